/*
 * Inflates the fragment_game layout and binds its views through one helper that looks up an id and
 * throws when it is absent. inflate builds the tree and hands it to bind. bind resolves fourteen
 * ids, and the constructor stores exactly the slots that receive a view, with the root as a
 * fifteenth field. The field names do not follow the ids, so the argument order in bind decides
 * what each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.solritia.findphonebywhistle.R;

public final class PreferencesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final ConstraintLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ConstraintLayout rowFive;

    @NonNull
    public final ConstraintLayout rowSix;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView iconFive;

    @NonNull
    public final SwitchCompat alertSwitch;

    @NonNull
    public final SwitchCompat syncSwitch;

    @NonNull
    public final AppCompatTextView summary;

    /**
     * The constructor shifts the icons. The iconOne to iconThree fields take the iconTwo to
     * iconFour parameters, and iconFour and iconFive take icon6 and icon7. The iconFive parameter
     * itself is not stored.
     */
    public PreferencesBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rowOne,
            @NonNull ConstraintLayout rowTwo, @NonNull ConstraintLayout rowThree,
            @NonNull ConstraintLayout section4, @NonNull ConstraintLayout rowFour,
            @NonNull ConstraintLayout rowFive, @NonNull ConstraintLayout rowSix,
            @NonNull AppCompatImageView icon1, @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive, @NonNull AppCompatImageView icon6,
            @NonNull AppCompatImageView icon7, @NonNull ConstraintLayout section5,
            @NonNull SwitchCompat alertSwitch, @NonNull SwitchCompat syncSwitch,
            @NonNull AppCompatTextView text1, @NonNull AppCompatTextView text2,
            @NonNull AppCompatTextView text3, @NonNull AppCompatTextView text4,
            @NonNull ConstraintLayout section6, @NonNull AppCompatTextView summary,
            @NonNull AppCompatTextView text5) {
        this.root = root;
        // bind fills rowOne to rowSix with btn_sound_prank, btn_sound_search, button_flashlight,
        // button_pranks, button_service and button_vibration, in that order.
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.rowFive = rowFive;
        this.rowSix = rowSix;
        // Through bind, this gives iconOne = icon_flashlight, iconTwo = icon_lock_flashlight,
        // iconThree = icon_lock_vibration, iconFour = icon_service and iconFive = icon_vibration.
        this.iconOne = iconTwo;
        this.iconTwo = iconThree;
        this.iconThree = iconFour;
        this.iconFour = icon6;
        this.iconFive = icon7;
        // bind fills alertSwitch with switch_flashlight, syncSwitch with switch_vibration, and
        // summary with text_service.
        this.alertSwitch = alertSwitch;
        this.syncSwitch = syncSwitch;
        this.summary = summary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** The game screen (fragment_game); its layout holds only the bound views. */
    @NonNull
    public static PreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Using attach set to false with a parent keeps the inflated root as the return value,
        // which bind casts. attachToParent true then needs a non-null parent for addView.
        View view = inflater.inflate(R.layout.fragment_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** The dropped constructor arguments (no such views in the layout) are passed as null. */
    @NonNull
    public static PreferencesBinding bind(@NonNull View view) {
        // Java evaluates arguments left to right. The root cast runs first, so a
        // non-ConstraintLayout root fails before any lookup; the ids are then checked in the order
        // written, and the first missing one throws before the constructor runs.
        return new PreferencesBinding((ConstraintLayout) view, required(view, R.id.btn_sound_prank),
                required(view, R.id.btn_sound_search), required(view, R.id.button_flashlight), null,
                required(view, R.id.button_pranks), required(view, R.id.button_service),
                required(view, R.id.button_vibration), null, required(view, R.id.icon_flashlight),
                required(view, R.id.icon_lock_flashlight), required(view, R.id.icon_lock_vibration), null,
                required(view, R.id.icon_service), required(view, R.id.icon_vibration), null,
                required(view, R.id.switch_flashlight), required(view, R.id.switch_vibration), null, null, null,
                null, null, required(view, R.id.text_service), null);
    }

    /**
     * T is inferred from the constructor parameter that each call feeds. A view of the wrong class
     * fails with ClassCastException at that argument, while a missing one throws
     * NullPointerException naming its resource.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
