package spectrum;

import wave.WavData;

/**
 * Magnitude spectrogram of a wave: the samples are cut into frames of fftSampleSize (a power of
 * two), each frame is Hamming-windowed and transformed by a radix-2 FFT. spectrum[frame][bin]
 * holds |X(bin)| for the bins 0 .. fftSampleSize / 2 - 1; bin k lies at k * sampleRate /
 * fftSampleSize Hz. An overlapFactor above 1 advances the frames by fftSampleSize / overlapFactor.
 */
public class Spectrogram {

    public final double[][] spectrum;

    public Spectrogram(WavData wave, int fftSampleSize, int overlapFactor) {
        short[] samples = wave.readSamples();
        int hop = overlapFactor > 1 ? fftSampleSize / overlapFactor : fftSampleSize;
        int frames = samples.length < fftSampleSize ? 0 : (samples.length - fftSampleSize) / hop + 1;
        spectrum = new double[frames][];
        double[] re = new double[fftSampleSize];
        double[] im = new double[fftSampleSize];
        for (int f = 0; f < frames; f++) {
            for (int i = 0; i < fftSampleSize; i++) {
                double window = 0.54 - 0.46 * Math.cos(2 * Math.PI * i / (fftSampleSize - 1));
                re[i] = samples[f * hop + i] * window;
                im[i] = 0;
            }
            fft(re, im);
            double[] magnitudes = new double[fftSampleSize / 2];
            for (int k = 0; k < magnitudes.length; k++) {
                magnitudes[k] = Math.sqrt(re[k] * re[k] + im[k] * im[k]);
            }
            spectrum[f] = magnitudes;
        }
    }

    public double[][] getSpectrum() {
        return spectrum;
    }

    /** In-place iterative radix-2 FFT. */
    static void fft(double[] re, double[] im) {
        int n = re.length;
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i]; re[i] = re[j]; re[j] = t;
                t = im[i]; im[i] = im[j]; im[j] = t;
            }
        }
        for (int len = 2; len <= n; len <<= 1) {
            double angle = -2 * Math.PI / len;
            double wRe = Math.cos(angle), wIm = Math.sin(angle);
            for (int i = 0; i < n; i += len) {
                double uRe = 1, uIm = 0;
                for (int k = 0; k < len / 2; k++) {
                    int a = i + k, b = i + k + len / 2;
                    double vRe = re[b] * uRe - im[b] * uIm;
                    double vIm = re[b] * uIm + im[b] * uRe;
                    re[b] = re[a] - vRe; im[b] = im[a] - vIm;
                    re[a] += vRe; im[a] += vIm;
                    double nextRe = uRe * wRe - uIm * wIm;
                    uIm = uRe * wIm + uIm * wRe;
                    uRe = nextRe;
                }
            }
        }
    }
}
