/*
 * Handles clicks on a ThemesFragment by passing a style resource to selectSkin, with the style
 * chosen by kind. Kinds come in pairs that select the same style: 0 and 1 select Theme0, 2 and 3
 * select Theme1, 4 and 5 select Theme2, and 6, like any unmatched value, selects Theme3.
 */
package app.ui;

import android.view.View;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.ThemesFragment;

public final class ThemesClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Example: kind 5 runs onTheme2AltClick, which selects R.style.Theme2. Kind 9 or -1 falls
        // to default and selects Theme3.
        switch (kind) {
            case 0: onTheme0Click(v); return;
            case 1: onTheme0AltClick(v); return;
            case 2: onTheme1Click(v); return;
            case 3: onTheme1AltClick(v); return;
            case 4: onTheme2Click(v); return;
            case 5: onTheme2AltClick(v); return;
            case 6: onTheme3Click(v); return;
            default: onTheme3AltClick(v); return;
        }
    }

    public final ThemesFragment fragment;
    public final int kind;

    public ThemesClickListener(ThemesFragment fragment, int kind) {
        // The switch has only a default branch, so every kind stores the fragment.
        switch (this.kind = kind) {
            default: this.fragment = fragment;
        }
    }

    private void onTheme0Click(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        // selectSkin receives the style resource id itself, not a theme number.
        fragment.selectSkin(R.style.Theme0);
    }

    private void onTheme0AltClick(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        // Each Alt helper passes the same style as its partner, so both kinds of a pair behave the
        // same.
        fragment.selectSkin(R.style.Theme0);
    }

    private void onTheme1Click(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        // Kinds 2 and 3 lead here and to onTheme1AltClick, both with Theme1.
        fragment.selectSkin(R.style.Theme1);
    }

    private void onTheme1AltClick(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        fragment.selectSkin(R.style.Theme1);
    }

    private void onTheme2Click(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        // Kinds 4 and 5 select Theme2.
        fragment.selectSkin(R.style.Theme2);
    }

    private void onTheme2AltClick(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        fragment.selectSkin(R.style.Theme2);
    }

    private void onTheme3Click(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        // Kind 6 and every unmatched kind end in Theme3.
        fragment.selectSkin(R.style.Theme3);
    }

    private void onTheme3AltClick(View v) {
        ThemesFragment fragment = this.fragment;
        int defaultTheme = ThemesFragment.DEFAULT_THEME;
        xh.m_2.f(fragment, "this$0");
        fragment.selectSkin(R.style.Theme3);
    }
}
