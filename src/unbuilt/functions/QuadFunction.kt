/*
 * Marker type for four-argument functions; unlike TriFunction, it declares no invoke.
 */
package functions

interface QuadFunction<P1, P2, P3, P4, R> : Function<R>
