package com.belvetix.kidsPoems;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's start under its host: launches MainActivity and prints the poem titles its first screen shows.
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Prints the activity label, then each title; nothing is asserted, so it fails only if
        // startup throws.
        System.out.println(activity.getTitle());
        for (String title : MainActivityTest.titles(activity)) {
            System.out.println("  " + title);
        }
    }
}
