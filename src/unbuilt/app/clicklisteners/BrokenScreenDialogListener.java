/*
 * Dialog button handler for BrokenScreenFragment. The which argument is ignored, so behaviour
 * depends only on action. Action 0 builds an intent for the platform's overlay-permission settings
 * screen and hands it to overlayPermissionLauncher. Any other value ends the prank with
 * closePrank.
 */
package app.clicklisteners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ru.solritia.findphonebywhistle.view.BrokenScreenFragment;

public final class BrokenScreenDialogListener implements DialogInterface.OnClickListener {
    public final BrokenScreenFragment fragment;
    public final int action;

    public BrokenScreenDialogListener(BrokenScreenFragment brokenScreenFragment, int action) {
        this.action = action;
        this.fragment = brokenScreenFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                // The action string is the platform value of
                // Settings.ACTION_MANAGE_OVERLAY_PERMISSION. The package: URI, built from the host
                // activity's package name, points the screen at this app's own entry.
                // requireActivity throws if the fragment is detached.
                Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + fragment.requireActivity().getPackageName()));
                fragment.overlayPermissionLauncher.a(intent, null);
                return;
            }
            default: {
                BrokenScreenFragment fragment = this.fragment;
                int defaultValue = BrokenScreenFragment.DEFAULT_VALUE;
                y7.c_2.h(fragment, "this$0");
                fragment.closePrank();
                return;
            }
        }
    }
}
