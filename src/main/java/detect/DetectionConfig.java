/*
 * Holds the tuning values for sound detection on a WAV source. The constructor fills the defaults
 * only for a single-channel source. For any other source it prints an error, and all fields keep
 * Java defaults of zero or null.
 */
package detect;

import wave.WavFormat;

public class DetectionConfig {

    public int channelCount;
    public double maxValue;

    public double threshold;
    public double maxLevel;
    public double minLevel;
    public double smoothing;
    public double gain;
    public int windowSize;
    public int minSamples;
    public int maxSamples;
    public int holdCount;
    public int bufferSize;

    public WavFormat source;
    public int index;
    public int count;
    public double peak;

    public DetectionConfig(WavFormat wavFormat) {
        if (wavFormat.channelCount == 1) {
            this.source = wavFormat;
            this.threshold = 600.0;
            this.minLevel = 100.0;
            this.maxLevel = Double.MAX_VALUE;
            this.maxValue = 100000.0;
            // The float literal widens to about 0.10000000149 as a double, not exactly 0.1.
            this.smoothing = 0.10f;
            this.gain = 1.00f;
            this.windowSize = 100;
            this.maxSamples = 10000;
            this.minSamples = 50;
            this.holdCount = 200;
            this.bufferSize = 10;
        }else {
            // No exception is thrown, so the caller gets an object with a null source and zero
            // thresholds.
            System.err.println("DetectionAPI supports mono Wav only");
        }
    }
}
