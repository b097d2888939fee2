/*
 * Gives IndexedCollection an iterator that reads valueAt from index zero while it is below size().
 */
package app.util.iter

fun <T> IndexedCollection<T>.iterator(): Iterator<T> = object : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < size()

    override fun next(): T = valueAt(index++)
}
