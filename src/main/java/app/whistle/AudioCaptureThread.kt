/*
 * Records mono 16-bit audio at 44100 Hz into one reusable 2048-byte buffer and lets callers pull
 * chunks that pass a loudness gate. The constructor catches failures, so the recorder or buffer
 * can stay null; run only starts recording, then the thread ends. loudBuffer refills the same
 * array on each call, so a returned buffer is overwritten by the next read.
 */
package app.whistle

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import kotlin.math.abs

@SuppressLint("MissingPermission")
class AudioCaptureThread : Thread() {
    var recorder: AudioRecord? = null
    var buffer: ByteArray? = null

    override fun run() {
        super.run()
        try {
            if (recorder?.state == AudioRecord.STATE_INITIALIZED) {
                recorder?.startRecording()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reads the next chunk and returns it only when it is loud enough
    val loudBuffer: ByteArray?
        get() {
            // Each little-endian sample joins a low byte masked to 0..255 with a sign-extended
            // high byte, and its absolute value is summed. The chunk passes when total / 2048
            // (whole-number division) halved reaches 30, i.e. total of at least 122880: 1024
            // samples of magnitude 120 give 60, then 30.0, which passes. With no buffer the total
            // stays 0 and null is returned.
            var total = 0
            if (buffer != null) {
                recorder?.read(buffer!!, 0, buffer!!.size)
                var s = 0
                while (s < buffer!!.size) {
                    total += abs((buffer!![s].toInt() and 0xFF) or (buffer!![s + 1].toInt() shl 8))
                    s += 2
                }
            }
            if (total / 2048 / 2.0f < INPUT_AMPLITUDE) return null
            return buffer
        }

    companion object {
        const val INPUT_AMPLITUDE = 30f
    }

    init {
        try {
            val recordingRate = AudioRecord.getMinBufferSize(
                    44100,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
                )
            recorder = AudioRecord(
                1,
                44100,
                android.media.AudioFormat.CHANNEL_IN_MONO,
                android.media.AudioFormat.ENCODING_PCM_16BIT,
                recordingRate
            )
            buffer = ByteArray(2048)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
