/*
 * Groups static helpers, exposed to Java through @JvmStatic, for system properties, file I/O,
 * coroutine and flow wrappers, animation, color and selector strings. The property getters all go
 * through getLongSystemProperty or getSystemProperty, which read JVM system properties and treat a
 * SecurityException as an absent property. The flow helpers first and firstWhere share the private
 * NO_VALUE marker and AbortFlowException to stop collecting after a match while still allowing
 * null elements.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import app.logging.Logger
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.hypot
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import org.json.JSONObject
import ub.f_2

object AppUtils {

    /**
     * Reads the value as a Long checked against min..max and narrows it to Int; because the bounds
     * come from Int, a checked value always fits. The default is returned without a range check
     * when the property is absent.
     */
    @JvmStatic
    @JvmOverloads
    fun getIntProperty(name: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
        getLongSystemProperty(name, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()

    /**
     * @see [getIntProperty]
     */
    @JvmStatic
    @JvmOverloads
    fun getLongProperty(name: String, defaultValue: Long, min: Long = 1L, max: Long = Long.MAX_VALUE): Long =
        getLongSystemProperty(name, defaultValue, min, max)

    /**
     * Alpha becomes a fraction with three decimals, and Locale.ROOT keeps a dot as the decimal
     * separator; 0x80FF0000 gives "rgba(255,0,0,0.502)" since 128/255 is about 0.50196.
     */
    @JvmStatic
    fun colorToRgbaString(color: Int): String =
        "rgba(%d,%d,%d,%.3f)".format(
            Locale.ROOT,
            Color.red(color),
            Color.green(color),
            Color.blue(color),
            Color.alpha(color).toDouble() / 255
        )

    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    @JvmStatic
    fun writeBytes(file: File, bytes: ByteArray) {
        // outputStream truncates an existing file, and use closes the stream even when write
        // throws.
        file.outputStream().use {
            it.write(bytes)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun writeText(file: File, text: String, charset: Charset = Charsets.UTF_8) =
        writeBytes(file, text.toByteArray(charset))

    @JvmStatic
    fun createEmpty(parent: Job, i: Int): Job = Job()

    @JvmStatic
    fun hasPermission(permission: String): Boolean {
        // Returns false when AppHolder.context is null; otherwise checks whether the calling
        // process or this app holds the permission.
        AppHolder.context?.also {
            return it.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
        }

        return false
    }

    @JvmStatic
    fun <T> asStateFlow(flow :MutableStateFlow<T>) : StateFlow<T> =
        flow.asStateFlow()

    @JvmStatic
    fun <T> asSharedFlow(flow :MutableSharedFlow<T>) : SharedFlow<T> =
        flow.asSharedFlow()

    /**
     * Needs at least 12 bytes, or indexing throws. Returns the unchanged header, then the skip and
     * a fixed pre-roll, each as 8 native-order bytes; bytes 0x38,0x01 give pre-skip 312 and 312 *
     * 1e9 / 48000 = 6,500,000 ns.
     */
    @JvmStatic
    fun buildCodecPrivateData(bs: ByteArray): List<ByteArray?> {
        // Pre-skip sample count is stored little-endian in bytes 10-11, converted to nanoseconds at 48 kHz.
        val preSkip = ((bs[10].toInt() and 0xFF) or ((bs[11].toInt() and 0xFF) shl 8)).toLong()
        // Multiplying before dividing keeps precision, and even 65535 * 1e9 fits in a Long.
        val skipSamples = 1_000_000_000L * preSkip / 48_000L
        val preRollNs = 80_000_000L // 80 ms
        return arrayListOf(bs, longToNativeBytes(skipSamples), longToNativeBytes(preRollNs))
    }

    @JvmStatic
    fun longToNativeBytes(l: Long): ByteArray {
        return ByteBuffer
            .allocate(8)
            .order(ByteOrder.nativeOrder())
            .putLong(l)
            .array()
    }

    /**
     * Collects [flow] into [collector] and returns the upstream exception, or null when it completed normally.
     * Exceptions from the collector or from cancellation of the current coroutine are rethrown.
     */
    @OptIn(InternalCoroutinesApi::class)
    @JvmStatic
    suspend fun <T> catchUpstream(flow: Flow<T>, collector: FlowCollector<T>): Throwable? {
        // Records a collector failure so the outer catch can tell it apart from one raised
        // upstream.
        var fromDownstream: Throwable? = null
        try {
            flow.collect { value ->
                try {
                    collector.emit(value)
                } catch (t: Throwable) {
                    fromDownstream = t
                    throw t
                }
            }
        } catch (t: Throwable) {
            val downstream = fromDownstream
            // The collector's own exception came through unchanged, so it is rethrown as is.
            if (downstream != null && downstream == t) throw t
            val job = coroutineContext[Job]
            if (job != null && job.isCancelled && job.getCancellationException() == t) throw t
            // No collector failure was seen, so t came from upstream and is returned rather than
            // thrown.
            if (downstream == null) return t
            // Both sides failed with different exceptions. A cancellation is demoted to suppressed
            // under the collector's failure; any other upstream exception stays primary and
            // carries the collector's failure as suppressed.
            if (t is CancellationException) {
                downstream.addSuppressed(t)
                throw downstream
            }
            t.addSuppressed(downstream)
            throw t
        }
        return null
    }

    @JvmStatic
    fun requireNonNullEntry(key: Any?, value: Any?) {
        if (key == null) throw NullPointerException("null key in entry: null=$value")
        if (value == null) throw NullPointerException("null value in entry: $key=null")
    }

    @JvmStatic
    fun requireNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value
    }

    /**
     * "foo" gives ".foo,.foo *", matching the class and every descendant. The capacity covers s
     * twice plus the five fixed characters.
     */
    @JvmStatic
    fun buildDescendantSelector(s: String): String {
        return buildString(s.length * 2 + 5) {
            append("."); append(s)
            append(",."); append(s)
            append(" *")
        }
    }

    @JvmStatic
    fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float =
        hypot(x2 - x1, y2 - y1)

    /**
     * Treats px as a count of dp and scales it by the system display density, truncating toward
     * zero; 16 at density 2.0 gives 32.
     */
    @JvmStatic
    fun dpToPx(px: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        px.toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()

    @JvmStatic
    suspend fun <T> first(flow: Flow<T>): T {
        // NO_VALUE separates "nothing collected" from a collected null element.
        var result: Any? = NO_VALUE
        // A fresh owner per call ensures only this call's abort is swallowed; an abort from a
        // nested first or firstWhere is rethrown.
        val owner = Any()
        try {
            flow.collect { value ->
                result = value
                // Throwing stops the upstream right after the first element.
                throw AbortFlowException(owner)
            }
        } catch (e: AbortFlowException) {
            if (e.owner !== owner) throw e
        }
        // Reached only when the flow completed without emitting.
        if (result === NO_VALUE) throw NoSuchElementException("Expected at least one element")
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @JvmStatic
    suspend fun <T> firstWhere(flow: Flow<T>, predicate: suspend T.() -> Boolean): T {
        var result: Any? = NO_VALUE
        val owner = Any()
        try {
            // Elements failing the predicate are skipped; the first match is stored and collection
            // is aborted as in first.
            flow.collect { value ->
                if (predicate(value)) {
                    result = value
                    throw AbortFlowException(owner)
                }
            }
        } catch (e: AbortFlowException) {
            if (e.owner !== owner) throw e
        }
        if (result === NO_VALUE) throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    @JvmStatic
    fun <T> iteratorOf(array: Array<T>): Iterator<T> {
        return array.iterator()
    }

    @JvmStatic
    @JvmOverloads
    fun launchCoroutine(
        scope : CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context, start, block)
    }

    @JvmStatic
    fun <T> produceIn(flow : Flow<T>, scope: CoroutineScope) :Job =
         flow.launchIn(scope)

    /**
     * t = 0.25 between 10 and 20 gives 12.5; t outside 0..1 extrapolates.
     */
    @JvmStatic
    fun lerp(a: Float, b: Float, t: Float): Float = a * (1f - t) + b * t

    /**
     * The comparison is case-sensitive, so "get" counts as unsafe, as does every method other than
     * exactly "GET" or "HEAD".
     */
    @JvmStatic
    fun isUnsafeMethod(method: String): Boolean =
        method != "GET" && method != "HEAD"

    @JvmStatic
    fun playAllTogether(set: AnimatorSet, list: MutableList<Animator>) {
        // Span is the largest duration plus startDelay; children of 300 ms with 100 ms delay and
        // 500 ms give 500.
        var totalDuration = 0L
        list.forEach {
            totalDuration = max(totalDuration, it.duration + it.startDelay)
        }
        // A no-op animator spanning the longest child keeps the set running for the full duration.
        val dummy = ValueAnimator.ofInt(0, 0).apply { duration = totalDuration }
        // Inserts into the caller's list, so the list grows by one element.
        list.add(0, dummy)
        set.playTogether(list)
    }

    /**
     * The reader is closed after the whole file is read into memory.
     */
    @JvmStatic
    @JvmOverloads
    fun readText (file: File, charset: Charset = Charsets.UTF_8): String? =
        file.inputStream().reader(charset).use { it.readText() }


    /**
     * With original null: null tagIds gives null, one id gives the tagMap entry directly, which is
     * null if missing, and several ids give a new f_2 with each looked-up entry passed to a. An
     * empty array falls through and returns null. With original non-null, each looked-up entry is
     * passed to original.a and original is returned.
     */
    @JvmStatic
    fun combineSelectors(original: f_2?, tagIds: Array<String>?, tagMap: Map<String, f_2>): f_2? {
        fun tag (id: String) = tagMap[id]

        when {
            original == null -> when {
                tagIds == null -> return null//No tags specified
                tagIds.size == 1 -> {
                    val result = tag(tagIds[0])

                    return result
                }
                tagIds.size > 1 -> {
                    val result = f_2()
                    tagIds.forEach { result.a(tag(it)) }

                    return result
                }
            }
            tagIds != null && tagIds.size == 1 -> {
                original.a(tag(tagIds[0]))

                return original
            }
            tagIds != null && tagIds.size > 1 -> {
                tagIds.forEach { original.a(tag(it)) }

                return original
            }
        }

        return original
    }

    @JvmStatic
    fun getLongSystemProperty(
        name: String,
        defaultValue: Long,
        min: Long,
        max: Long,
    ): Long {
        // An absent property returns the default without checking it against min..max.
        val property = getSystemProperty(name) ?: return defaultValue

        // A non-numeric value such as "10ms" throws IllegalStateException instead of falling back
        // to the default.
        val result = property.toLongOrNull()
            ?: throw IllegalStateException("System property '$name' has unrecognized value '$property'")

        // Both bounds are inclusive, and a value outside them throws IllegalStateException.
        check(result in min..max) { "System property '$name' should be in range $min..$max, but is '$result'" }

        return result
    }

    @JvmStatic
    fun getSystemProperty(name: String): String? {
        // A SecurityException is reported as an absent property, so callers fall back to their
        // defaults.
        val r: String? = try {
            System.getProperty(name)
        } catch (e: SecurityException) {
            null
        }

        return r
    }

    @JvmStatic
    fun getBooleanProperty(name: String, defaultValue: Boolean): Boolean {
        val stringValue = getSystemProperty(name) ?: return defaultValue

        // Only "true", in any letter case, gives true; any other present value gives false.
        return stringValue.toBoolean()
    }

    @JvmStatic
    fun optColor(obj: JSONObject, key: String?, defaultValue: Int): Int {
        var defaultValue = defaultValue
        // optString yields an empty string for a missing key, which keeps the default.
        val s = obj.optString(key)

        if (!TextUtils.isEmpty(s)) {
            // Color.parseColor takes forms such as "#RRGGBB" or a color name; any failure is
            // logged and the default is returned.
            defaultValue = try {
                Color.parseColor(s)
            } catch (e: Throwable) {
                Logger.error("JsonParser: Error parsing color $s")
                return defaultValue
            }
        }
        return defaultValue
    }

    // Used as an out value for flows that can emit null
    private val NO_VALUE = Any()

    /**
     * Internal exception used to abort once the first element is seen.
     * Not intended to escape [AppUtils.first] / [AppUtils.firstWhere].
     */
    private class AbortFlowException(val owner: Any) :
        CancellationException("Flow was aborted, no more elements needed")
}
