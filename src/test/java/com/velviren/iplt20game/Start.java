package com.velviren.iplt20game;

import android.app.Activity;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app in Robolectric as a device launcher does and prints what its first screen shows.
// Not part of the default test run: mvn -B -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = Player.launch();
        // Prints the simple name of the launched activity.
        System.out.println(activity.getClass().getSimpleName());
        for (int id : new int[] {R.id.lstDemo, R.id.lstDemo1}) {
            ListView list = (ListView) activity.findViewById(id);
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < list.getCount(); i++) {
                // Each list prints on one line, with items separated by single spaces.
                line.append(i == 0 ? "" : " ").append(list.getItemAtPosition(i));
            }
            System.out.println(line);
        }
    }
}
