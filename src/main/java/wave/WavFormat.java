package wave;

/**
 * Header of a PCM wave: the fields of a RIFF "fmt " chunk plus the data length. A new header
 * describes an empty 16-bit PCM stream at 44100 Hz; the caller sets the channel count.
 */
public class WavFormat {

    public int audioFormat = 1;
    public int channelCount;
    public long sampleRate = 44100;
    public int byteRate;
    public int bitsPerSample = 16;
    public int chunkSize = 36;
    /** Length of the data chunk in bytes. */
    public long duration;
}
