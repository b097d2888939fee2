/*
 * Click listener for MenuFragment buttons, chosen by an action code. Code 0 finishes the host
 * activity. Codes 1 to 5 pass the clicked view and a matching action object to toggleFlashlight,
 * and any other code uses Button1PressedProperty.
 */
package app.clicklisteners

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ClickActionListener(
    val owner: MenuFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> owner.activity?.finish()
            // Every code except 0 casts the clicked view to ConstraintLayout, so such codes must
            // only be set on ConstraintLayout views or a ClassCastException is thrown.
            1 -> owner.toggleFlashlight(
                v as ConstraintLayout,
                OpenClosedFlashlightAction(owner)
            )
            2 -> owner.toggleFlashlight(
                v as ConstraintLayout,
                SecondButtonAction(owner)
            )
            3 -> owner.toggleFlashlight(
                v as ConstraintLayout,
                ThirdButtonAction(owner)
            )
            4 -> owner.toggleFlashlight(
                v as ConstraintLayout,
                FourthButtonAction(owner)
            )
            5 -> owner.toggleFlashlight(
                v as ConstraintLayout,
                FifthButtonAction(owner)
            )
            else -> owner.toggleFlashlight(
                v as ConstraintLayout,
                Button1PressedProperty(owner)
            )
        }
    }
}
