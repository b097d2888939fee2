/*
 * Holds typed references to the children of fragment_dialog_fakecall_melody so callers skip
 * repeated id lookups. inflate builds the view tree and hands it to bind. bind finds each required
 * child by id, stops with a NullPointerException naming the first absent id, and passes the views
 * to the constructor. getRoot returns the view bind received, so the layout's top element has to
 * be a ConstraintLayout.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import android.view.View;
import ru.solritia.findphonebywhistle.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the fake call's melody dialog (fragment_dialog_fakecall_melody): choose a melody, take the
 * default ringtone, close, and the two frames marking the current choice.
 */
public final class FakeCallMelodyBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout buttonChooseMelody;

    @NonNull
    public final ConstraintLayout buttonClose;

    @NonNull
    public final ConstraintLayout buttonDefaultMelody;

    @NonNull
    public final AppCompatImageView defaultMelodyFrame;

    @NonNull
    public final AppCompatImageView melodyFrame;

    public FakeCallMelodyBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout buttonChooseMelody,
            @NonNull ConstraintLayout buttonClose, @NonNull ConstraintLayout buttonDefaultMelody,
            @NonNull AppCompatImageView defaultMelodyFrame, @NonNull AppCompatImageView melodyFrame) {
        this.root = root;
        this.buttonChooseMelody = buttonChooseMelody;
        this.buttonClose = buttonClose;
        this.buttonDefaultMelody = buttonDefaultMelody;
        this.defaultMelodyFrame = defaultMelodyFrame;
        this.melodyFrame = melodyFrame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FakeCallMelodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the layout's own root
        // rather than parent, which the cast in bind needs; parent still supplies the layout
        // params.
        View view = inflater.inflate(R.layout.fragment_dialog_fakecall_melody, parent, false);
        // attachToParent true needs a non-null parent, since addView is called on it directly
        // despite the Nullable mark.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FakeCallMelodyBinding bind(@NonNull View view) {
        // Lookups search only below view and run in field order; the first null throws at once, so
        // later ids are never checked and only one missing view is reported.
        ConstraintLayout buttonChooseMelody = ViewBindings.findChildViewById(view, R.id.button_choose_melody);
        if (buttonChooseMelody == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_choose_melody));
        }
        ConstraintLayout buttonClose = ViewBindings.findChildViewById(view, R.id.button_close);
        if (buttonClose == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_close));
        }
        ConstraintLayout buttonDefaultMelody = ViewBindings.findChildViewById(view, R.id.button_default_melody);
        if (buttonDefaultMelody == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_default_melody));
        }
        AppCompatImageView defaultMelodyFrame = ViewBindings.findChildViewById(view, R.id.default_melody_frame);
        if (defaultMelodyFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.default_melody_frame));
        }
        AppCompatImageView melodyFrame = ViewBindings.findChildViewById(view, R.id.melody_frame);
        if (melodyFrame == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.melody_frame));
        }
        // The cast assumes view is the layout root ConstraintLayout; any other view type here
        // throws ClassCastException.
        return new FakeCallMelodyBinding((ConstraintLayout) view, buttonChooseMelody, buttonClose, buttonDefaultMelody, defaultMelodyFrame, melodyFrame);
    }
}
