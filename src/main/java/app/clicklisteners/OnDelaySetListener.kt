/*
 * Single-method callback that hands over a delay as a Long value.
 */
package app.clicklisteners

interface OnDelaySetListener {
    fun onDelaySet(mills: Long)
}
