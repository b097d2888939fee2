/*
 * Natural ascending order. reversed returns the DescendingComparator object, not a wrapping
 * comparator.
 */
package app.util.ordering

object AscendingComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = DescendingComparator
}
