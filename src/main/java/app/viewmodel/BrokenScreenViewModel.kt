package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The cracked screen chosen on the broken-screen screen (1 to 4), null when none is shown; kept by
 * the activity so the overlay-permission result can read it back.
 */
class BrokenScreenViewModel : ViewModel() {
    val screen = MutableLiveData<Int?>()
}
