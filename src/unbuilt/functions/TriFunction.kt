/*
 * Functional interface for three-argument calls, so lambdas convert to it directly.
 */
package functions

fun interface TriFunction<P1, P2, P3, R> : Function<R> {
    fun invoke(parameterOne: P1, parameterTwo: P2, parameterThree: P3): R
}
