/*
 * Plays the app's screens through Robolectric for the tests. launch starts the launcher activity,
 * pick taps list rows, next presses Next and returns the started intent, and open builds the
 * activity that an intent names. game chains these through team and overs selection into
 * MainActivity; ball and press then play tiles and answer dialogs.
 */
package com.velviren.iplt20game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

// Drives the app's screens from the launcher on, as a player does.
class Player {

    static Activity launch() {
        return open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.velviren.iplt20game"));
    }

    /**
     * The class named in the intent's component is built and taken through its full lifecycle with
     * setup; a missing class fails the test as an AssertionError.
     */
    static Activity open(Intent intent) {
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void pick(Activity activity, int list_id, int position) {
        ListView list = (ListView) activity.findViewById(list_id);
        // getChildAt needs the row to be laid out, so positions are limited to rows the list has
        // already drawn.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    }

    static Intent next(Activity activity) {
        activity.findViewById(R.id.next).performClick();
        // Returns null when Next started nothing, for example before a required pick.
        return shadowOf(activity).getNextStartedActivity();
    }

    // list positions: my team, opponent, overs (0: 5, 1: 10, 2: 20)
    static MainActivity game(int myteam, int opo, int ovs) {
        Activity teams = launch();
        pick(teams, R.id.lstDemo, myteam);
        pick(teams, R.id.lstDemo1, opo);
        Activity overs = open(next(teams));
        pick(overs, R.id.list_overs, ovs);
        return (MainActivity) open(next(overs));
    }

    // taps a tile, then try again; gives "title|message" of each dialog that the ball showed
    static List<String> ball(MainActivity game, int tile_id) {
        // The dialog count is taken before the tap, so only the dialogs this ball showed are
        // collected.
        int shown = ShadowDialog.getShownDialogs().size();
        game.findViewById(tile_id).performClick();
        List<String> dialogs = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            dialogs.add(shadowOf((AlertDialog) d).getTitle() + "|" + shadowOf((AlertDialog) d).getMessage());
        }
        // Try again is pressed after the dialogs are read, so the next ball starts with the tiles
        // unlocked.
        game.findViewById(R.id.try_again_layout).performClick();
        return dialogs;
    }

    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Idling the main looper runs work posted by the button, such as dismissing the dialog or
        // finishing the activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
