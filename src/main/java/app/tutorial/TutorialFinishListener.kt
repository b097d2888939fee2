package app.tutorial

import android.view.View
import kotlinx.coroutines.launch
import ru.solritia.findphonebywhistle.view.tutorial.TutorialMainFragment

/**
 * Leaves the tutorial back to the screen it was opened from (the Game screen). kind 1 is the last
 * page's finish button, logged as the tutorial finish; kind 0 is skip.
 */
internal class TutorialFinishListener(private val fragment: TutorialMainFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val viewModel = fragment.primaryViewModel()
        if (kind == 1) {
            viewModel.scope.launch { fragment.analytics().sendBtnTutorialFinish() }
        }
        viewModel.popBackStack(null)
    }
}
