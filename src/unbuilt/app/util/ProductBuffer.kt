/*
 * Multiplies the dimension array into one element count and allocates a float buffer of that
 * length.
 */
package app.util

// Float buffer sized to the product of all given dimensions.
class ProductBuffer(
    var values: IntArray,
) {

    var product = reduce(values)

    var buffer = FloatArray(product)

    companion object Reducer {

        fun reduce(values: IntArray): Int {
            if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
            var result = values[0]
            // For [2, 3, 4] the loop yields 2*3*4 = 24, and a one-element array returns that
            // element.
            for (i in 1..values.lastIndex) {
                result *= values[i]
            }
            return result
        }
    }
}
