/*
 * Sends bottom-navigation selections to MainActivity's ScreenController: home shows Game, settings
 * shows Settings, and other items do nothing. Every selection returns true, so the tapped item is
 * always shown as selected.
 */
package ru.solritia.findphonebywhistle;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import common.DelayedScreenAction;

public class NavListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Held so each tap reaches the live activity's screenController.
     */
    public final MainActivity mainActivity;

    public NavListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default:
                break;

            case R.id.navigation_home: {
                mainActivity.screenController.showScreen(mainActivity, "Game", new DelayedScreenAction(mainActivity, 5));
                break;
            }
            case R.id.navigation_settings: {
                mainActivity.screenController.showScreen(mainActivity, "Settings", new ScreenAction(mainActivity, 6));
                break;
            }
        }
        return true;
    }
}
