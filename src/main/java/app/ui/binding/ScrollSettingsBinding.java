/*
 * Holds typed references for a settings screen rooted in a ScrollView: row layouts, nine dividers,
 * icons, section layouts, an inner ScrollView, a seek bar, three switches and four text views. The
 * constructor takes sixty-three views and stores thirty-two, and several fields take a parameter
 * with a different name. There is no inflate or bind, so the caller supplies every view already
 * resolved, in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ScrollSettingsBinding implements ViewBinding {
    @NonNull
    public final ScrollView root;

    @NonNull
    public final ConstraintLayout headerRow;

    @NonNull
    public final ConstraintLayout notifyRow;

    @NonNull
    public final ConstraintLayout accountRow;

    @NonNull
    public final ConstraintLayout privacyRow;

    @NonNull
    public final ConstraintLayout aboutRow;

    /** The privacy policy row (the constructor's section3). */
    @NonNull
    public final ConstraintLayout footerRow;

    /**
     * dividerOne to dividerNine map one to one to divider1 to divider9 and are typed as plain
     * View.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    @NonNull
    public final View dividerThree;

    @NonNull
    public final View dividerFour;

    @NonNull
    public final View dividerFive;

    @NonNull
    public final View dividerSix;

    @NonNull
    public final View dividerSeven;

    @NonNull
    public final View dividerEight;

    @NonNull
    public final View dividerNine;

    /**
     * Assigned from the icon1 parameter, not from the parameter named iconTwo.
     */
    @NonNull
    public final ImageView iconTwo;

    /**
     * Assigned from the iconTwo parameter; iconFour likewise takes the iconThree parameter.
     */
    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    /**
     * sectionOne to sectionFour are kept, while the sectionFive parameter is dropped.
     */
    @NonNull
    public final ConstraintLayout sectionOne;

    @NonNull
    public final ConstraintLayout sectionTwo;

    @NonNull
    public final ConstraintLayout sectionThree;

    @NonNull
    public final ConstraintLayout sectionFour;

    /**
     * A second ScrollView nested inside the root; getRoot never returns it.
     */
    @NonNull
    public final ScrollView innerScroll;

    @NonNull
    public final AppCompatSeekBar seek;

    @NonNull
    public final SwitchCompat switch1;

    @NonNull
    public final SwitchCompat switch2;

    @NonNull
    public final SwitchCompat switch3;

    /**
     * Of the twenty-one text parameters, only text1, text3, text9 and text14 are kept, each under
     * its own name.
     */
    @NonNull
    public final AppCompatTextView text1;

    @NonNull
    public final AppCompatTextView text3;

    @NonNull
    public final AppCompatTextView text9;

    @NonNull
    public final AppCompatTextView text14;

    /**
     * Dropped parameters are iconLeft, iconRight, arrowLeft, arrowRight, header, section2,
     * section4, badge, icon4 to icon8, sectionFive and the seventeen other text views. They must
     * be non-null according to the annotations but cannot be reached afterwards.
     */
    public ScrollSettingsBinding(@NonNull ScrollView root, @NonNull ImageView iconLeft,
            @NonNull ImageView iconRight, @NonNull ImageView arrowLeft,
            @NonNull ImageView arrowRight, @NonNull ImageView header,
            @NonNull ConstraintLayout headerRow, @NonNull ConstraintLayout section2,
            @NonNull ConstraintLayout section3, @NonNull ConstraintLayout notifyRow,
            @NonNull ConstraintLayout accountRow, @NonNull ConstraintLayout privacyRow,
            @NonNull ConstraintLayout aboutRow,
            @NonNull LinearLayout section4, @NonNull View divider1, @NonNull View divider2,
            @NonNull View divider3, @NonNull View divider4, @NonNull View divider5,
            @NonNull View divider6, @NonNull View divider7, @NonNull View divider8,
            @NonNull View divider9, @NonNull ImageView badge, @NonNull ImageView icon1,
            @NonNull ImageView iconTwo, @NonNull ImageView iconThree, @NonNull ImageView icon4,
            @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon7,
            @NonNull ImageView icon8, @NonNull ConstraintLayout sectionOne,
            @NonNull ConstraintLayout sectionTwo, @NonNull ConstraintLayout sectionThree,
            @NonNull ConstraintLayout sectionFour, @NonNull ConstraintLayout sectionFive,
            @NonNull ScrollView innerScroll, @NonNull AppCompatSeekBar seek,
            @NonNull SwitchCompat switch1, @NonNull SwitchCompat switch2,
            @NonNull SwitchCompat switch3, @NonNull AppCompatTextView text1,
            @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
            @NonNull AppCompatTextView text4, @NonNull AppCompatTextView text5,
            @NonNull AppCompatTextView text6, @NonNull AppCompatTextView text7,
            @NonNull AppCompatTextView text8, @NonNull AppCompatTextView text9,
            @NonNull AppCompatTextView text10, @NonNull AppCompatTextView text11,
            @NonNull AppCompatTextView text12, @NonNull AppCompatTextView text13,
            @NonNull AppCompatTextView text14, @NonNull AppCompatTextView text15,
            @NonNull AppCompatTextView text16, @NonNull AppCompatTextView text17,
            @NonNull AppCompatTextView text18, @NonNull AppCompatTextView text19,
            @NonNull AppCompatTextView text20, @NonNull AppCompatTextView text21) {
        this.root = root;
        this.headerRow = headerRow;
        this.notifyRow = notifyRow;
        this.accountRow = accountRow;
        this.privacyRow = privacyRow;
        this.aboutRow = aboutRow;
        // section3 is the only numbered section parameter that is stored, and it goes into
        // footerRow.
        this.footerRow = section3;
        this.dividerOne = divider1;
        this.dividerTwo = divider2;
        this.dividerThree = divider3;
        this.dividerFour = divider4;
        this.dividerFive = divider5;
        this.dividerSix = divider6;
        this.dividerSeven = divider7;
        this.dividerEight = divider8;
        this.dividerNine = divider9;
        // The three icon fields are shifted by one: icon1 fills iconTwo, iconTwo fills iconThree,
        // and iconThree fills iconFour. A caller passing views by name must follow this order.
        this.iconTwo = icon1;
        this.iconThree = iconTwo;
        this.iconFour = iconThree;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionFour = sectionFour;
        this.innerScroll = innerScroll;
        this.seek = seek;
        this.switch1 = switch1;
        this.switch2 = switch2;
        this.switch3 = switch3;
        this.text1 = text1;
        this.text3 = text3;
        this.text9 = text9;
        this.text14 = text14;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer ScrollView, not innerScroll.
        return root;
    }
}
