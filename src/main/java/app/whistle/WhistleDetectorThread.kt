/*
 * Decides frame by frame whether microphone audio holds a whistle and tells a listener after three
 * hits in a row. The constructor derives a WAV description from the capture thread's recorder and
 * wraps it in a DetectionConfig. start launches a worker that pulls loud chunks from
 * AudioCaptureThread and feeds each to processAudio. A frame counts as a hit only if its spectrum
 * level, spread, zero-crossing count and peak frequency all fall within DetectionConfig limits.
 */
package app.whistle

import com.google.ads.mediation.unity.b_2
import detect.DetectionConfig
import spectrum.Spectrogram
import wave.WavData
import wave.WavFormat
import java.util.LinkedList
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

class WhistleDetectorThread(private val audioCapture: AudioCaptureThread) : Thread() {
    /**
     * Stays null when the capture thread has no recorder; processAudio then returns at once
     * without touching the window.
     */
    private var detector: DetectionConfig? = null

    interface WhistleListener {
        fun onWhistleDetected()
    }

    var listener: WhistleListener? = null
    private var detectionCount = 0
    /**
     * Holds the last three frame results, oldest first. detectionCount matches the number of true
     * entries because run decrements it when the oldest is true, just before that entry is
     * dropped.
     */
    private val resultHistory = LinkedList<Boolean>()

    /**
     * Volatile so a change made from another thread is seen by the loop in run; assigning any
     * other thread or null ends the loop after the current pass.
     */
    @Volatile
    var workerThread: Thread? = null

    init {
        val audioRecord = audioCapture.recorder
        if (audioRecord != null) {
            val wavFormat = WavFormat()
            wavFormat.audioFormat = 1
            wavFormat.channelCount = audioRecord.channelCount
            // The recorder's encoding code 2 maps to 16 bits and 3 to 8; any other code leaves 0
            // bits per sample.
            val i = when (audioRecord.audioFormat) {
                2 -> 16
                3 -> 8
                else -> 0
            }
            wavFormat.bitsPerSample = i
            // Uses the sample rate WavFormat holds before it is overwritten below, scaling its
            // prior duration to the recorder's rate.
            var length = (wavFormat.duration * audioRecord.sampleRate /
                    wavFormat.sampleRate).toInt()

            // With 16 (or 0) bits per sample, an odd length is rounded up so it covers whole
            // 2-byte samples, e.g. 44101 becomes 44102; 8-bit lengths are left as is.
            if ((i / 8) % 2 == 0 && length % 2 != 0) {
                length++
            }

            wavFormat.sampleRate = audioRecord.sampleRate.toLong()
            // At 44100 Hz and 16 bits this is 44100 * 16 / 8 = 88200; chunkSize adds the 36 bytes
            // a standard PCM WAV header counts on top of the data size.
            wavFormat.byteRate = audioRecord.sampleRate * i / 8
            wavFormat.chunkSize = length + 36
            wavFormat.duration = length.toLong()
            detector = DetectionConfig(wavFormat)
        }
    }

    /**
     * Must run before processAudio, whose removeFirst would throw NoSuchElementException on an
     * empty list; run calls it first.
     */
    fun reset() {
        detectionCount = 0
        resultHistory.clear()
        for (i in 0..2) {
            resultHistory.add(false)
        }
    }

    fun processAudio(buffer: ByteArray?) {
        if (detector == null) return
        val detected = run analysis@{
            // A 2048-byte buffer of 16-bit samples gives 1024 samples, a power of two since 1024
            // and 1023 share no bits; 1000 samples would be rejected.
            val divisor = detector!!.source.bitsPerSample / 8
            val sampleSize: Int = buffer!!.size / divisor
            if (sampleSize <= 0 || sampleSize and sampleSize - 1 != 0) {
                println("The sample size must be a power of 2")
                return@analysis false
            }
            detector!!.channelCount = sampleSize
            // For 1024 samples fftSize is 512, so peak, the width of one bin, is 44100 / 2 / 512,
            // about 43.07 Hz; count and index turn windowSize and maxSamples into bin numbers by
            // dividing by that width.
            val fftSize = sampleSize / 2
            detector!!.peak =
                detector!!.source.sampleRate.toInt() / 2.0 / fftSize
            detector!!.count =
                (detector!!.windowSize / detector!!.peak).toInt()
            detector!!.index =
                (detector!!.maxSamples / detector!!.peak).toInt()
            val samples = WavData(detector!!.source, buffer)
            val amplitudes = samples.readSamples()
            val spectrogram = Spectrogram(samples, detector!!.channelCount, 0)
            val data = spectrogram.spectrum
            // partial takes bins count through index of the first spectrum row, copied before the
            // normalisation below, so it keeps raw values.
            val partial = DoubleArray(detector!!.index - detector!!.count + 1)
            if (partial.size > data[0].size || detector!!.index >= data[0].size) {
                System.err.println("is error: the wave needed to be higher sample rate")
                return@analysis false
            }
            System.arraycopy(
                data[0],
                detector!!.count,
                partial,
                0,
                detector!!.index - detector!!.count + 1
            )
            var total = 0.0
            for (`val` in data[0]) {
                total += `val`
            }
            // The mean of the raw first row must lie above minLevel and at most maxValue, or the
            // frame is rejected.
            val amplitudeInHz = total / data[0].size
            if (!(amplitudeInHz > detector!!.minLevel && amplitudeInHz <= detector!!.maxValue)) return@analysis false
            var min = Double.MAX_VALUE
            var max = Double.MIN_VALUE
            for (i in data.indices) {
                for (j in data[i].indices) {
                    if (data[i][j] > max) {
                        max = data[i][j]
                    }
                    if (data[i][j] < min) {
                        min = data[i][j]
                    }
                }
            }
            // Replacing a zero minimum keeps the division and log finite. Each value becomes
            // log10(v / min) / log10(max / min), putting min at 0 and max at 1: with min 0.01 and
            // max 100 the ratio is 4, and v = 1 becomes 2 / 4 = 0.5.
            if (min == 0.0) min = 9.999999960041972E-12
            val ratio = log10(max / min)
            for (i in data.indices) {
                for (j in data[i].indices) {
                    if (data[i][j] < 9.999999960041972E-12) data[i][j] = 0.0 else {
                        data[i][j] = log10(data[i][j] / min) / ratio
                    }
                }
            }
            val freqData = data[data.size - 1]
            val modifiedData = DoubleArray(detector!!.bufferSize)
            var index = 0
            val bd = b_2(1)
            // Only the normalised last row is used here; values at or above threshold are copied
            // in order until bufferSize slots are filled, and unfilled slots stay 0 but still
            // count in the mean and deviation.
            var peaks = if (modifiedData.size > freqData.size) freqData.size else modifiedData.size
            val threshold = bd.b(freqData, freqData.size - peaks)
            for (value in freqData) {
                if (value >= threshold) {
                    modifiedData[index] = value
                    if (++index >= detector!!.bufferSize) break
                }
            }
            var mean = 0.0
            for (i in 0 until modifiedData.size) mean += modifiedData[i]
            mean /= modifiedData.size.toDouble()
            var stdDev = 0.0
            for (i in 0 until modifiedData.size) stdDev += (modifiedData[i] - mean).pow(2.0)
            // Population standard deviation of the slots; with bufferSize 0 it is NaN, which fails
            // both comparisons and rejects the frame.
            stdDev =
                if (modifiedData.size > 0) sqrt(stdDev / modifiedData.size.toDouble()) else Double.NaN
            if (!(stdDev >= detector!!.smoothing && stdDev <= detector!!.gain)) return@analysis false
            var zeroCrossings = 0
            // Counts sign changes between neighbouring samples; since duration is 1.0, the count
            // is used directly and must lie within minSamples to holdCount.
            for (i in 0 until amplitudes.size - 1) {
                if (amplitudes[i] >= 0 && amplitudes[i + 1] < 0) zeroCrossings++ else if (amplitudes[i] < 0 && amplitudes[i + 1] >= 0) zeroCrossings++
            }
            val duration = 1.0
            peaks = (zeroCrossings / duration).toInt()
            if (peaks < detector!!.minSamples || peaks > detector!!.holdCount) return@analysis false
            // maxIndex is a position in partial, and frequency multiplies it by peak: maxIndex 10
            // at 43.07 Hz gives about 430.7 Hz, which must lie within threshold to maxLevel.
            var maxIndex = 0
            var maxAmplitude = -2147483648.0
            for (i in 0 until partial.size) {
                if (partial[i] > maxAmplitude) {
                    maxAmplitude = partial[i]
                    maxIndex = i
                }
            }
            val frequency = maxIndex * detector!!.peak
            frequency >= detector!!.threshold && frequency <= detector!!.maxLevel
        }
        // Sliding window of the last three frames; three hits report a whistle
        resultHistory.removeFirst()
        resultHistory.add(detected)
        if (detected) {
            detectionCount++
        }
        // Resetting before the listener call means the next report needs three new hits.
        if (detectionCount >= 3) {
            reset()
            listener?.onWhistleDetected()
        }
    }

    override fun run() {
        super.run()
        if (workerThread === currentThread()) reset()
        // Only the thread held in workerThread resets and loops; the thread started by
        // super.start() finds a different object and returns.
        while (workerThread === currentThread()) {
            try {
                // The oldest entry leaves the window on this pass, through processAudio or the
                // branch below, so a true there is taken off detectionCount first.
                if (resultHistory.first) detectionCount--
                val buffer = audioCapture.loudBuffer
                buffer?.let {
                    processAudio(buffer)
                } ?: try {
                    resultHistory.removeFirst()
                    resultHistory.add(false)
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                }
            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The listener and processAudio run on the worker created here, not on the caller's thread.
     */
    override fun start() {
        super.start()
        workerThread = Thread(this)
        workerThread?.start()
    }
}
