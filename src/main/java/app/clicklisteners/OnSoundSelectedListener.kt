/*
 * Callback taking a nullable sound Uri and a nullable Boolean about file selection.
 */
package app.clicklisteners

import android.net.Uri

interface OnSoundSelectedListener {
    fun onSoundSelected(sound: Uri?, isFileSelected: Boolean?)
}
