package app.activity.jobs;

import android.os.Bundle;

import ru.solritia.findphonebywhistle.R;
import ru.solritia.findphonebywhistle.view.activity.MainActivity;

import app.contacts.NavigationController;
import app.contacts.NavigationNode;

import app.state.NavigationState;

public final class FragmentNavigator {

    public static void openDestination(
        final int destinationId, final MainActivity activity, final NavigationState state) {

        final Bundle bundle = new Bundle();
        // Reported before any check, so it fires even when no navigation follows.
        activity.getScreenViewModel().onOpenScreen();
        final int i = R.id.saleRewardFragment;
        final NavigationController navController = activity.navController;
        if (navController != null) {
            final NavigationNode graph = navController.getRootNode();
            // An id absent from the graph is ignored rather than passed to navigate.
            if (graph != null && graph.findNode(destinationId) != null) {
                final NavigationController navController1 = activity.navController;
                if (navController1 != null) {
                    navController1.navigate(destinationId, bundle, null);
                }

                // A consumed state then opens the sale reward screen on top, unless it is already
                // current.
                if (state.consumed) {
                    activity.navigateIfNotCurrent(i);
                }
            }
        }
    }
}
