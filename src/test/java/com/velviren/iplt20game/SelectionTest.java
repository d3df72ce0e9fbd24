/*
 * Tests the two selection screens reached from the launcher: the team lists, then the overs list.
 * Each test picks rows with Player helpers and checks that Next starts nothing until a choice is
 * made, and that the started intent carries the choices as string extras.
 */
package com.velviren.iplt20game;

import static com.velviren.iplt20game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    @Test
    public void launcherShowsBothTeamLists() {
        Activity teams = launch();
        // The launcher activity is the team selection screen, and both of its lists hold the same
        // eight teams in the same order.
        assertEquals(activity_team_selection.class, teams.getClass());
        List<String> all = Arrays.asList("CSK", "DD", "KXIP", "KKR", "MI", "RR", "RCB", "SRH");
        for (int id : new int[] {R.id.lstDemo, R.id.lstDemo1}) {
            ListView list = (ListView) teams.findViewById(id);
            assertEquals(all.size(), list.getCount());
            for (int i = 0; i < all.size(); i++) {
                assertEquals(all.get(i), list.getItemAtPosition(i));
            }
        }
        assertEquals("Next", text(teams, R.id.next));
    }

    @Test
    public void nextGivesTeamPositionsOnceOpponentIsPicked() {
        Activity teams = launch();
        pick(teams, R.id.lstDemo, 2);
        // Choosing only your own team is not enough, so Next starts no activity.
        assertNull(next(teams));
        pick(teams, R.id.lstDemo1, 5);
        Intent intent = next(teams);
        assertEquals(activity_ovs_selection.class.getName(), intent.getComponent().getClassName());
        // Teams are passed on by list position as strings, not by team name.
        assertEquals("2", intent.getStringExtra("myteam"));
        assertEquals("5", intent.getStringExtra("opo"));
    }

    @Test
    public void nextGivesOversOnceOnePicked() {
        Activity teams = launch();
        pick(teams, R.id.lstDemo, 4);
        pick(teams, R.id.lstDemo1, 0);
        Activity overs = open(next(teams));
        assertEquals(3, ((ListView) overs.findViewById(R.id.list_overs)).getCount());
        // The overs screen also starts nothing until a row is picked.
        assertNull(next(overs));
        pick(overs, R.id.list_overs, 1);
        Intent intent = next(overs);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4", intent.getStringExtra("myteam"));
        assertEquals("0", intent.getStringExtra("opo"));
        // Overs are passed as a count, not a position: position 1 becomes "10", while both team
        // positions are passed on unchanged.
        assertEquals("10", intent.getStringExtra("ovs"));
    }
}
