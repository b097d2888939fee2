/*
 * Serves as a function returning each SelectorItem's possibly null title.
 */
package app.contacts

object ItemSelector : Function1<SelectorItem, String?> {
    override fun invoke(it: SelectorItem): String? = it.title
}
