package app.activity.jobs;

import android.os.Bundle;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.state.NavigationState;

public final class FragmentNavigator {

    public static void openDestination(
        final int destinationId, final MainActivity activity, final NavigationState state) {

        final Bundle bundle = new Bundle();
        // Consumed before any check, so it happens even when no navigation follows.
        activity.mainViewModel().showEmptyState();
        final int i = R.id.saleRewardFragment;
        final NavController navController = activity.navController;
        if (navController != null) {
            final NavDestination current = navController.getCurrentDestination();
            // An action the current screen does not have is ignored rather than passed to navigate.
            if (current != null && current.getAction(destinationId) != null) {
                final NavController navController1 = activity.navController;
                if (navController1 != null) {
                    navController1.navigate(destinationId, bundle, null);
                }

                // A consumed state then opens the sale reward screen on top, unless it is already
                // current.
                if (state.isConsumed()) {
                    activity.navigateIfNotCurrent(i);
                }
            }
        }
    }
}
