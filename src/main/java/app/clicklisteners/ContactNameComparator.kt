package app.clicklisteners

import model.Contact

/**
 * Sorts items by Contact name; a non-Contact item throws ClassCastException.
 */
class ContactNameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as Contact).name, (b as Contact).name)
    }
}
