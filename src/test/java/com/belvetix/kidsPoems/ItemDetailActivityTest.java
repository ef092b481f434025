/*
 * Drives the detail screen the way a user reaches it. clickRow opens MainActivity, picks a list,
 * taps a row and returns the intent that was started. open then launches ItemDetailActivity with
 * that intent through setup. The tests step with the static next and previous buttons, which point
 * at the last activity created.
 */
package com.belvetix.kidsPoems;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belvetix.kidsPoems.interfaces.Extras.DATA;
import static com.belvetix.kidsPoems.interfaces.Extras.FAVOURITE_LIST;
import static com.belvetix.kidsPoems.interfaces.Extras.SELECTION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest {

    static Intent clickRow(int listButton, int row) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(listButton).performClick();
        ((ViewGroup) main.findViewById(R.id.rvItems)).getChildAt(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static ItemDetailActivity open(int listButton, int row) {
        return Robolectric.buildActivity(ItemDetailActivity.class, clickRow(listButton, row)).setup().get();
    }

    static String title(ItemDetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void rowClickOpensThatPoem() {
        Intent intent = clickRow(R.id.btnFavourite, 1);
        assertEquals(ItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The favourites list is Humpty Dumpty then Hey Diddle Diddle, so row 1 carries id "4" as
        // a string.
        assertEquals("4", intent.getStringExtra(DATA));
        assertEquals(FAVOURITE_LIST, intent.getIntExtra(SELECTION, -1));

        ItemDetailActivity activity = Robolectric.buildActivity(ItemDetailActivity.class, intent).setup().get();
        assertEquals("Hey Diddle Diddle", title(activity));
        assertTrue(((TextView) activity.findViewById(R.id.tvDescription)).getText().toString()
                .startsWith("Hey diddle diddle,\nThe cat and the fiddle,"));
        // No connection to the poem database stays open after a poem is shown.
        assertEquals(0, MainActivityTest.openConnections(activity));
    }

    @Test
    public void nextAndPreviousWalkAllPoemsAndStayAtTheEnds() {
        // Row 0 of all poems is the first, so previous stays put. From Humpty Dumpty, four nexts
        // pass Jack and Jill, Hey Diddle Diddle and Baa, Baa, Black Sheep, and the last press
        // stays there.
        ItemDetailActivity activity = open(R.id.btnAll, 0);
        ItemDetailActivity.previous.performClick();
        assertEquals("Twinkle, Twinkle, Little Star", title(activity));
        ItemDetailActivity.next.performClick();
        assertEquals("Humpty Dumpty", title(activity));
        for (int i = 0; i < 4; i++) {
            ItemDetailActivity.next.performClick();
        }
        assertEquals("Baa, Baa, Black Sheep", title(activity));
        ItemDetailActivity.previous.performClick();
        assertEquals("Hey Diddle Diddle", title(activity));
    }

    @Test
    public void nextAndPreviousFromFavouritesMoveAmongFavouritesOnly() {
        // Favourites are only Humpty Dumpty and Hey Diddle Diddle, so Jack and Jill is skipped.
        // Both ends hold: the second next and the second previous change nothing.
        ItemDetailActivity activity = open(R.id.btnFavourite, 0);
        ItemDetailActivity.next.performClick();
        assertEquals("Hey Diddle Diddle", title(activity));
        ItemDetailActivity.next.performClick();
        assertEquals("Hey Diddle Diddle", title(activity));
        ItemDetailActivity.previous.performClick();
        ItemDetailActivity.previous.performClick();
        assertEquals("Humpty Dumpty", title(activity));
    }
}
