/*
 * Records mono 16-bit microphone audio at 44100 Hz and hands out 2048-byte chunks only when they
 * are loud enough. The init block builds the AudioRecord and buffer, printing and swallowing
 * failures so either may stay null. run() starts recording on this thread, and readBuffer() is
 * then polled for chunks.
 */
package app.whistle

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder.AudioSource
import kotlin.math.abs

@SuppressLint("MissingPermission")
class AudioRecorderThread : Thread() {
    var audioRecord: AudioRecord? = null
        private set
    private var buffer: ByteArray? = null

    fun readBuffer(): ByteArray? {
        if (buffer != null) {
            audioRecord?.read(buffer!!, 0, 2048)
            val b = 2048
            var ampSum = 0
            var i = 0
            while (i < b) {
                // Joins each little-endian byte pair into a signed 16-bit sample; bytes 0x10, 0x02
                // give 0x0210 = 528.
                ampSum += abs((buffer!![i + 1].toInt() shl 8) or (buffer!![i].toInt() and 0xFF))
                i += 2
            }
            // Integer division by 2048 runs before the float division by 2, so a sum of 122880
            // gives 60 then 30.0, just passing the threshold of 30.
            val amplitude = ampSum / 2048 / 2.0f
            if (amplitude < 30) {
                return null
            }
        }
        return buffer
    }

    override fun run() {
        super.run()
        try {
            // A failed init leaves audioRecord null or uninitialized, so the thread ends without
            // recording.
            if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
                audioRecord?.startRecording()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    init {
        try {
            val sizeInBytes = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT
            )
            audioRecord = AudioRecord(
                AudioSource.MIC, 44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, sizeInBytes
            )
            val maxBufferSize = 2048
            buffer = ByteArray(maxBufferSize)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e1: IllegalArgumentException) {
            e1.printStackTrace()
        } catch (e3: RuntimeException) {
            e3.printStackTrace()
        }
    }
}
