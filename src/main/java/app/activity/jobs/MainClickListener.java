/*
 * Handles three kinds of click on the main activity, chosen by the action given at construction.
 * For action 0 (back), it finds the nearest earlier screen on the navigation back stack and turns
 * it into a screen name with the activity's soundMapper. It then asks the main view model to pop
 * the back stack with that name, or with null when there is none. For action 1, it hides
 * navigation and opens the tutorial screen. Any other action emits the billing view model's
 * default event.
 */
package app.activity.jobs;

import android.view.View;

import java.util.Iterator;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;

import mapping.ScreenNameMapper;

import kotlin.sequences.SequencesKt;

public final class MainClickListener implements View.OnClickListener {

    /**
     * 0 goes back, 1 opens the tutorial, and any other value emits the billing default event.
     */
    public final int action;
    public final MainActivity activity;

    // Constructors
    public MainClickListener(final MainActivity activity, final int action) {
        super();
        this.action = action;
        if (action != 1) {
            this.activity = activity;
        } else {
            this.activity = activity;
        }
    }

    @Override
    public final void onClick(final View view) {

        int action = this.action;
        MainActivity activity;
        switch (action) {
            case 0: {
                activity = this.activity;
                action = MainActivity.DEFAULT_DESTINATION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String screenName = null;
                final NavController navController = activity.navController;
                if (navController != null) {
                    // Reversing puts the newest entry first, and that entry is the current screen,
                    // so it is skipped to start from the one before it.
                    Iterator iterator = CollectionsKt.reversed(navController.getCurrentBackStack().getValue()).iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                    }
                    // Previous back stack entry whose destination is not a graph
                    final Iterator entries = SequencesKt.asSequence(iterator).iterator();
                    Object object;
                    do {
                        if (!entries.hasNext()) {
                            object = null;
                            break;
                        }
                        object = entries.next();
                    } while (((NavBackStackEntry) object).getDestination() instanceof NavGraph);
                    final NavBackStackEntry entry = (NavBackStackEntry) object;
                    if (entry != null) {
                        final ScreenNameMapper screenNameMapper = activity.soundMapper;
                        if (screenNameMapper != null) {
                            screenName = screenNameMapper.map(entry);
                        } else {
                            // Reached when soundMapper was never set, so a back click before that
                            // point throws instead of popping.
                            Intrinsics.throwUninitializedPropertyAccessException("soundMapper");

                            throw null;
                        }
                    }
                }
                // screenName stays null when there is no navController or no earlier screen entry.
                activity.mainViewModel().popBackStack(screenName);

                return;
            }

            case 1: {
                final MainActivity activity2 = this.activity;
                final int destination = MainActivity.DEFAULT_DESTINATION;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.hideNavigation();
                final NavController navController2 = activity2.navController;
                if (navController2 != null) {
                    // Runs only when the activity has a navController; the navigation has already
                    // been hidden either way.
                    navController2.navigate(R.id.tutorialMainFragment, null, null);
                }

                return;
            }

            default: {
                this.activity.getBillingViewModel().emitDefaultEvent();

                return;
            }
        }
    }
}
