/*
 * Holds ten views of a settings panel rooted in a ConstraintLayout: three inner layouts, three
 * plain views and three switches besides the root. There is no inflate or bind, so the caller
 * passes all nineteen constructor arguments already resolved.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * divider, overlay and badge are typed as plain View, so a caller that needs a subclass must
     * cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View overlay;

    @NonNull
    public final View badge;

    @NonNull
    public final SwitchCompat notifySwitch;

    @NonNull
    public final SwitchCompat vibrateSwitch;

    @NonNull
    public final SwitchCompat soundSwitch;

    /**
     * icon, header, avatar, section2 and text1 to text5 are required arguments but are not stored,
     * so none of the panel's text views can be reached through this binding.
     */
    public SettingsPanelBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout, @NonNull ConstraintLayout footerLayout,
            @NonNull View divider, @NonNull View overlay, @NonNull View badge,
            @NonNull ImageView icon, @NonNull ImageView header, @NonNull ImageView avatar,
            @NonNull ConstraintLayout section2, @NonNull SwitchCompat notifySwitch,
            @NonNull SwitchCompat vibrateSwitch, @NonNull SwitchCompat soundSwitch,
            @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
            @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
            @NonNull AppCompatTextView text5) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.overlay = overlay;
        this.badge = badge;
        this.notifySwitch = notifySwitch;
        this.vibrateSwitch = vibrateSwitch;
        this.soundSwitch = soundSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
