/*
 * Binds an already inflated fragment_policy tree; there is no inflate, so the caller inflates the
 * layout and passes its root to bind. bind walks seven required ids through nested checks,
 * recording the current id before each lookup, and builds the binding only when all of them
 * resolve. Any failure falls through to one throw after the nesting. contentLayout is not searched
 * for but filled from the cast root view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.solritia.findphonebywhistle.R;

/**
 * Binds fragment_policy. The root is itself content_layout, so root and contentLayout are the same
 * view.
 */
public final class PrivacyPolicyBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Button buttonAccept;

    @NonNull
    public final TextView buttonPrivacyPolicy;

    @NonNull
    public final CheckBox checkPersonalAds;

    @NonNull
    public final CheckBox checkPolicyStatus;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView privacyScrollView;

    @NonNull
    public final TextView textPrivacyPolicy;

    @NonNull
    public final TextView textRules;

    /**
     * Takes root and contentLayout as separate arguments, although bind supplies the same object
     * for both.
     */
    public PrivacyPolicyBinding(@NonNull ConstraintLayout root, @NonNull Button buttonAccept,
            @NonNull TextView buttonPrivacyPolicy, @NonNull CheckBox checkPersonalAds,
            @NonNull CheckBox checkPolicyStatus, @NonNull ConstraintLayout contentLayout,
            @NonNull ScrollView privacyScrollView, @NonNull TextView textPrivacyPolicy,
            @NonNull TextView textRules) {
        this.root = root;
        this.buttonAccept = buttonAccept;
        this.buttonPrivacyPolicy = buttonPrivacyPolicy;
        this.checkPersonalAds = checkPersonalAds;
        this.checkPolicyStatus = checkPolicyStatus;
        this.contentLayout = contentLayout;
        this.privacyScrollView = privacyScrollView;
        this.textPrivacyPolicy = textPrivacyPolicy;
        this.textRules = textRules;
    }

    /**
     * Binds an inflated fragment_policy. Every listed id must be present, or a NullPointerException
     * names the first missing one.
     */
    @NonNull
    public static PrivacyPolicyBinding bind(@NonNull View view) {
        int id = R.id.button_accept;
        Button buttonAccept = ViewBindings.findChildViewById(view, id);
        if (buttonAccept != null) {
            id = R.id.button_privacy_policy;
            TextView buttonPrivacyPolicy = ViewBindings.findChildViewById(view, id);
            if (buttonPrivacyPolicy != null) {
                id = R.id.check_personal_ads;
                CheckBox checkPersonalAds = ViewBindings.findChildViewById(view, id);
                if (checkPersonalAds != null) {
                    id = R.id.check_policy_status;
                    CheckBox checkPolicyStatus = ViewBindings.findChildViewById(view, id);
                    if (checkPolicyStatus != null) {
                        // The root doubles as content_layout, so it is cast rather than searched
                        // for; findChildViewById looks only among descendants of view and would
                        // not find view itself.
                        ConstraintLayout contentLayout = (ConstraintLayout) view;
                        id = R.id.privacy_scroll_view;
                        // Lookups resume after the cast; a missing scroll view still sets id
                        // first, so the message names privacy_scroll_view.
                        ScrollView privacyScrollView = ViewBindings.findChildViewById(view, id);
                        if (privacyScrollView != null) {
                            id = R.id.text_privacy_policy;
                            TextView textPrivacyPolicy = ViewBindings.findChildViewById(view, id);
                            if (textPrivacyPolicy != null) {
                                id = R.id.text_rules;
                                TextView textRules = ViewBindings.findChildViewById(view, id);
                                if (textRules != null) {
                                    // Reached only after every one of the seven lookups returned a
                                    // non-null view.
                                    return new PrivacyPolicyBinding((ConstraintLayout) view, buttonAccept,
                                            buttonPrivacyPolicy, checkPersonalAds, checkPolicyStatus,
                                            contentLayout, privacyScrollView, textPrivacyPolicy, textRules);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that failed, so the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        // The message carries the full resource name, for example the package-qualified id of
        // text_rules when that view is absent.
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
