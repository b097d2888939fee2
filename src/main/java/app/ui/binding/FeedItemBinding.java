/*
 * Inflates the fake_call_in_progress layout, binds twenty child views by id, and keeps ten of them
 * plus the root as fields. inflate builds the view tree and hands it to bind. bind looks up each
 * id in a fixed order, throws at the first one that is missing, then passes all views by position
 * to the constructor, which drops those it has no field for. The field names do not match the ids,
 * so the argument order in bind's final constructor call decides which view each field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import ru.solritia.findphonebywhistle.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class FeedItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * When built through bind, this holds button_add.
     */
    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ConstraintLayout footer;

    @NonNull
    public final ConstraintLayout left;

    @NonNull
    public final ConstraintLayout center;

    @NonNull
    public final ConstraintLayout right;

    @NonNull
    public final ConstraintLayout top;

    @NonNull
    public final ConstraintLayout bottom;

    /**
     * Holds image_caller_photo, the only image child that is kept.
     */
    @NonNull
    public final ShapeableImageView preview;

    /**
     * When built through bind, this holds text_caller_name; secondaryText holds
     * text_caller_number.
     */
    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Arguments are matched by position. bind passes button_add, button_end_call, button_hold,
     * button_keypad, button_mute, button_speaker and button_video as header through bottom.
     * image_caller_photo becomes preview, and text_caller_name and text_caller_number become
     * primaryText and secondaryText. caller_photo (section3), the seven icons, call_panel
     * (section4) and text_call_time (text1) are required but not stored.
     */
    public FeedItemBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout header,
            @NonNull ConstraintLayout footer, @NonNull ConstraintLayout left,
            @NonNull ConstraintLayout center, @NonNull ConstraintLayout right,
            @NonNull ConstraintLayout top, @NonNull ConstraintLayout bottom,
            @NonNull ConstraintLayout section3, @NonNull AppCompatImageView icon1,
            @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
            @NonNull AppCompatImageView icon4, @NonNull AppCompatImageView icon5,
            @NonNull AppCompatImageView icon6, @NonNull AppCompatImageView icon7,
            @NonNull ShapeableImageView preview, @NonNull ConstraintLayout section4,
            @NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatTextView text1) {
        this.root = root;
        this.header = header;
        this.footer = footer;
        this.left = left;
        this.center = center;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.preview = preview;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Builds a fresh view tree and binds it. parent may be null only when attachToParent is false,
     * because attaching calls parent.addView.
     */
    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attach set to false. The inflater can then take the root's layout
        // parameters from parent while still returning the inflated root rather than parent, and
        // bind needs that root to search and cast.
        View view = inflater.inflate(R.layout.fake_call_in_progress, parent, false);
        if (attachToParent) {
            // The view is attached before bind runs. If a lookup then fails, the view has already
            // joined parent's hierarchy.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Expects the root of this layout itself; its children are searched for each id below.
     */
    @NonNull
    public static FeedItemBinding bind(@NonNull View view) {
        // Each lookup searches the children of view. The first missing id ends the method with a
        // NullPointerException naming that resource, so later ids are never checked.
        ConstraintLayout buttonAdd = ViewBindings.findChildViewById(view, R.id.button_add);
        if (buttonAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_add));
        }
        ConstraintLayout buttonEndCall = ViewBindings.findChildViewById(view, R.id.button_end_call);
        if (buttonEndCall == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_end_call));
        }
        ConstraintLayout buttonHold = ViewBindings.findChildViewById(view, R.id.button_hold);
        if (buttonHold == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_hold));
        }
        ConstraintLayout buttonKeypad = ViewBindings.findChildViewById(view, R.id.button_keypad);
        if (buttonKeypad == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_keypad));
        }
        ConstraintLayout buttonMute = ViewBindings.findChildViewById(view, R.id.button_mute);
        if (buttonMute == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_mute));
        }
        ConstraintLayout buttonSpeaker = ViewBindings.findChildViewById(view, R.id.button_speaker);
        if (buttonSpeaker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_speaker));
        }
        ConstraintLayout buttonVideo = ViewBindings.findChildViewById(view, R.id.button_video);
        if (buttonVideo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.button_video));
        }
        // caller_photo is a ConstraintLayout and is separate from image_caller_photo, the
        // ShapeableImageView that becomes preview.
        ConstraintLayout callerPhoto = ViewBindings.findChildViewById(view, R.id.caller_photo);
        if (callerPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.caller_photo));
        }
        // All seven icons must be present for binding to succeed, even though none of them is
        // stored.
        AppCompatImageView iconAdd = ViewBindings.findChildViewById(view, R.id.icon_add);
        if (iconAdd == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_add));
        }
        AppCompatImageView iconEndCall = ViewBindings.findChildViewById(view, R.id.icon_end_call);
        if (iconEndCall == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_end_call));
        }
        AppCompatImageView iconHold = ViewBindings.findChildViewById(view, R.id.icon_hold);
        if (iconHold == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_hold));
        }
        AppCompatImageView iconKeypad = ViewBindings.findChildViewById(view, R.id.icon_keypad);
        if (iconKeypad == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_keypad));
        }
        AppCompatImageView iconMute = ViewBindings.findChildViewById(view, R.id.icon_mute);
        if (iconMute == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_mute));
        }
        AppCompatImageView iconSpeaker = ViewBindings.findChildViewById(view, R.id.icon_speaker);
        if (iconSpeaker == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_speaker));
        }
        AppCompatImageView iconVideo = ViewBindings.findChildViewById(view, R.id.icon_video);
        if (iconVideo == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.icon_video));
        }
        ShapeableImageView imageCallerPhoto = ViewBindings.findChildViewById(view, R.id.image_caller_photo);
        if (imageCallerPhoto == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.image_caller_photo));
        }
        // call_panel fills the constructor's section4 slot and is dropped.
        ConstraintLayout callPanel = ViewBindings.findChildViewById(view, R.id.call_panel);
        if (callPanel == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.call_panel));
        }
        AppCompatTextView textCallerName = ViewBindings.findChildViewById(view, R.id.text_caller_name);
        if (textCallerName == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_caller_name));
        }
        AppCompatTextView textCallerNumber = ViewBindings.findChildViewById(view, R.id.text_caller_number);
        if (textCallerNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_caller_number));
        }
        // text_call_time fills the last parameter, text1, which the constructor ignores.
        AppCompatTextView textCallTime = ViewBindings.findChildViewById(view, R.id.text_call_time);
        if (textCallTime == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.text_call_time));
        }
        // Casting view to ConstraintLayout throws ClassCastException for any other root type. The
        // cast runs only after every child lookup has passed.
        return new FeedItemBinding((ConstraintLayout) view, buttonAdd, buttonEndCall, buttonHold, buttonKeypad, buttonMute, buttonSpeaker, buttonVideo, callerPhoto, iconAdd, iconEndCall, iconHold, iconKeypad, iconMute, iconSpeaker, iconVideo, imageCallerPhoto, callPanel, textCallerName, textCallerNumber, textCallTime);
    }
}
