/*
 * Descending comparator that swaps its arguments before compareTo; reversed() returns
 * NaturalOrder.
 */
package util.order

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int =
        (b as Comparable<Any>).compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
