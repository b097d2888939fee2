/*
 * Maps taps on the theme screen to ThemesFragment.selectTheme. Ids come in pairs that apply the
 * same style: 0 and 1 give Theme0, 2 and 3 give Theme1, and 4 and 5 give Theme2. Id 6 or any other
 * value gives Theme3.
 */
package app.clicklisteners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.ThemesFragment;

public final class ThemeOptionClickListener implements View.OnClickListener {
    // Selects which theme button this listener serves
    public final int actionId;
    public final ThemesFragment themesFragment;

    public ThemeOptionClickListener(ThemesFragment themesFragment, int i) {
        this.actionId = i;
        this.themesFragment = themesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ThemesFragment themesFragment = this.themesFragment;
                int defaultFlag = ThemesFragment.defaultTheme;
                // Throws if themesFragment is null. Every branch repeats this check before
                // selecting a theme.
                Intrinsics.checkNotNullParameter(themesFragment, "this$0");
                // selectTheme receives a style resource id, not the actionId.
                themesFragment.selectTheme(R.style.Theme0);
                return;
            case 1:
                ThemesFragment themesFragment2 = this.themesFragment;
                int defaultFlag2 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment2, "this$0");
                // Applies the same style as id 0, so both buttons of a pair lead to the same
                // theme.
                themesFragment2.selectTheme(R.style.Theme0);
                return;
            case 2:
                ThemesFragment themesFragment3 = this.themesFragment;
                int defaultFlag3 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment3, "this$0");
                themesFragment3.selectTheme(R.style.Theme1);
                return;
            case 3:
                ThemesFragment themesFragment4 = this.themesFragment;
                int defaultFlag4 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment4, "this$0");
                themesFragment4.selectTheme(R.style.Theme1);
                return;
            case 4:
                ThemesFragment themesFragment5 = this.themesFragment;
                int defaultFlag5 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment5, "this$0");
                themesFragment5.selectTheme(R.style.Theme2);
                return;
            case 5:
                ThemesFragment themesFragment6 = this.themesFragment;
                int defaultFlag6 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment6, "this$0");
                themesFragment6.selectTheme(R.style.Theme2);
                return;
            case 6:
                ThemesFragment themesFragment7 = this.themesFragment;
                int defaultFlag7 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment7, "this$0");
                // Id 6 and the default branch both apply Theme3.
                themesFragment7.selectTheme(R.style.Theme3);
                return;
            default:
                ThemesFragment themesFragment8 = this.themesFragment;
                int defaultFlag8 = ThemesFragment.defaultTheme;
                Intrinsics.checkNotNullParameter(themesFragment8, "this$0");
                themesFragment8.selectTheme(R.style.Theme3);
                return;
        }
    }
}
