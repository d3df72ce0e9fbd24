/*
 * Robolectric tests that play the game screen through the Player helpers. Each test reaches
 * MainActivity through team and overs selection, taps tiles with ball, and checks the TextViews
 * and the titles and messages of the dialogs each ball shows. Ending dialogs are found afterwards
 * with lastTitled and answered with press, and the test then checks that the activity is
 * finishing.
 */
package com.velviren.iplt20game;

import static com.velviren.iplt20game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * TILES and NUMBERS are parallel: index i is a tappable tile and the number text revealed on
     * it, so TILES[b % 6] with NUMBERS[b % 6] reads the run of the tile just tapped.
     */
    static final int[] TILES = {R.id.layout_one, R.id.layout_two, R.id.layout_three,
            R.id.layout_four, R.id.layout_five, R.id.layout_six};
    static final int[] NUMBERS = {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six};

    /**
     * The label format is asserted before parsing, so a changed label fails here with a clear
     * assertion rather than a NumberFormatException; for example "Target : 87" gives 87.
     */
    static int target(MainActivity game) {
        String shown = text(game, R.id.target);
        assertTrue(shown.matches("Target : \\d+"));
        return Integer.parseInt(shown.substring("Target : ".length()));
    }

    /**
     * Scans every dialog shown in the test without stopping at a match, so the latest one with
     * that title is returned, or null if none was shown.
     */
    static AlertDialog lastTitled(String title) {
        AlertDialog found = null;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (title.contentEquals(shadowOf((AlertDialog) d).getTitle())) {
                found = (AlertDialog) d;
            }
        }
        return found;
    }

    @Test
    public void setUpShowsOversTargetAndFirstBatsman() {
        // my team's list position, overs (list position i), lowest and highest target
        int[][] cases = {{0, 5, 50, 99}, {4, 10, 70, 129}, {7, 20, 90, 139}};
        String[] first = {"MS Dhoni", "Rohit Sharma", "Shikhar Dhawan"};
        for (int i = 0; i < cases.length; i++) {
            // The opponent is always list position 1, and the overs position equals i, so the
            // three cases cover 5, 10 and 20 overs.
            MainActivity game = game(cases[i][0], 1, i);
            assertEquals(String.valueOf(cases[i][1]), text(game, R.id.total_ovs));
            // Only a range is checked because the target differs from game to game.
            assertTrue(target(game) >= cases[i][2] && target(game) <= cases[i][3]);
            assertEquals(first[i], text(game, R.id.name));
        }
    }

    @Test
    public void ballShowsNumbersScoresAndLocksTilesUntilTryAgain() {
        MainActivity game = game(6, 1, 2);
        game.findViewById(R.id.layout_three).performClick();
        for (int i = 0; i < 6; i++) {
            assertEquals(View.VISIBLE, game.findViewById(NUMBERS[i]).getVisibility());
            // One tap reveals all six numbers, each a run from 0 to 5, and locks every tile.
            assertTrue(text(game, NUMBERS[i]).matches("[0-5]"));
            assertFalse(game.findViewById(TILES[i]).isClickable());
        }
        String tapped = text(game, R.id.three);
        // On the first ball the ball score, the grand total and the ball count all come from the
        // tapped tile, so the score equals its number and the count is 1.
        assertEquals(tapped, text(game, R.id.score));
        assertEquals(tapped, text(game, R.id.grandtotal));
        assertEquals("1", text(game, R.id.count_ovs));
        game.findViewById(R.id.try_again_layout).performClick();
        for (int i = 0; i < 6; i++) {
            assertEquals(View.INVISIBLE, game.findViewById(NUMBERS[i]).getVisibility());
            assertTrue(game.findViewById(TILES[i]).isClickable());
        }
        // Try again clears the ball score to 0 and unlocks the tiles, but the grand total carries
        // over.
        assertEquals("0", text(game, R.id.score));
        assertEquals(tapped, text(game, R.id.grandtotal));
    }

    @Test
    public void outsNameNextBatsmanAndFifthIsAllOut() {
        MainActivity game = game(0, 1, 2);
        String[] batsmen = {"MS Dhoni", "Suresh Raina", "Ravindra Jadeja", "Kedar Jadhav", "Dwayne Bravo"};
        int outs = 0;
        // The 2000-ball cap stops the loop if zeros never come up; five outs are expected long
        // before it.
        for (int b = 0; outs < 5 && b < 2000; b++) {
            int tile = b % 6;
            List<String> dialogs = ball(game, TILES[tile]);
            // A ball is out exactly when the tapped tile shows 0, so any other number must not
            // bring the OUT dialog.
            if (!text(game, NUMBERS[tile]).equals("0")) {
                assertFalse(dialogs.contains("|Player OUT!!!"));
                continue;
            }
            outs++;
            if (outs < 5) {
                assertTrue(dialogs.contains("|Player OUT!!!"));
                // After the first out the name moves to batsmen[1], "Suresh Raina", and the wicket
                // count reads "1"; the fifth out shows ALL TEAM OUT instead.
                assertEquals(batsmen[outs], text(game, R.id.name));
                assertEquals(String.valueOf(outs), text(game, R.id.count_wickets));
            } else {
                assertTrue(dialogs.contains("ALL TEAM OUT|you lose game!!!"));
            }
        }
        assertEquals(5, outs);
        press(lastTitled("ALL TEAM OUT"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void overIsSixBallsAndGameEndsWithLastOver() {
        // Overs position 0 means 5 overs, so the game lasts 30 balls.
        MainActivity game = game(1, 2, 0);
        for (int b = 1; b <= 30; b++) {
            List<String> dialogs = ball(game, TILES[(b - 1) % 6]);
            // The ball count wraps at each over: ball 6 shows "0" and ball 7 shows "1".
            assertEquals(String.valueOf(b % 6), text(game, R.id.count_ovs));
            // showedToast looks at every toast shown so far, so once the first over ends at ball 6
            // the check stays true.
            assertEquals(b >= 6, ShadowToast.showedToast("Overs Up "));
            // The end-of-game dialog appears only on ball 30, which is 5 overs of 6 balls.
            assertEquals(b == 30, dialogs.contains("GAME IS OVER|Click yes to exit!"));
            if (b == 6) {
                // After one of the five overs, 4 overs remain.
                assertEquals("4", text(game, R.id.total_ovs));
            }
        }
        press(lastTitled("GAME IS OVER"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void winComesOnBallThatReachesTarget() {
        MainActivity game = game(3, 2, 2);
        int target = target(game);
        int total = 0;
        // Plays until the grand total reaches the target; the win dialog must appear on that ball
        // and on no earlier one.
        for (int b = 0; total < target; b++) {
            List<String> dialogs = ball(game, TILES[b % 6]);
            total = Integer.parseInt(text(game, R.id.grandtotal));
            assertEquals(total >= target, dialogs.contains("You win Game|Click yes to exit!"));
        }
        press(lastTitled("You win Game"), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void backAsksToRateOrCloses() {
        MainActivity game = game(5, 6, 0);
        game.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Confirmation", shadowOf(dialog).getTitle());
        assertEquals(game.getString(R.string.rating), shadowOf(dialog).getMessage());
        // The neutral button opens the rating page with ACTION_VIEW and leaves the game open; a
        // second back press followed by the negative button closes it.
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        Intent rate = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(ServerJsonsUrls.APP_URL, rate.getDataString());
        assertFalse(game.isFinishing());
        game.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(game.isFinishing());
    }

    @Test
    public void adIsRequestedOnlyWhenOnline() {
        assertNotNull(game(0, 1, 0).mInterstitial);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the device offline, so the second game must not create
        // the interstitial.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(game(0, 1, 0).mInterstitial);
    }
}
