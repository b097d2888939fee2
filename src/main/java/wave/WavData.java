package wave;

/**
 * PCM wave data under a header: turns the raw little-endian bytes into sample amplitudes.
 */
public class WavData {

    public final WavFormat format;
    public final byte[] data;

    public WavData(WavFormat format, byte[] data) {
        this.format = format;
        this.data = data;
    }

    /** One amplitude per sample: 16-bit signed little-endian, or 8-bit unsigned shifted to signed. */
    public short[] readSamples() {
        int bytesPerSample = format.bitsPerSample / 8;
        short[] samples = new short[data.length / bytesPerSample];
        for (int i = 0; i < samples.length; i++) {
            if (bytesPerSample == 2) {
                samples[i] = (short) ((data[2 * i] & 0xFF) | (data[2 * i + 1] << 8));
            } else {
                samples[i] = (short) (((data[i] & 0xFF) - 128) << 8);
            }
        }
        return samples;
    }
}
