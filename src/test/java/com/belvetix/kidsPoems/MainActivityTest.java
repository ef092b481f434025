/*
 * Checks the poem list screen against the bundled database. It covers the titles and favourite
 * icons shown, switching to favourites, reloading on resume, toggling a favourite, and keeping
 * that change across a second launch. Helpers read each row's title, the drawable resource of its
 * favourite icon, and the number of open connections to the database file.
 */
package com.belvetix.kidsPoems;

import android.content.Context;
import android.database.sqlite.SQLiteDebug;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvetix.kidsPoems.helper.DataBaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static List<String> titles(MainActivity activity) {
        ViewGroup list = activity.findViewById(R.id.rvItems);
        List<String> titles = new ArrayList<>();
        // Every item is an attached child of this list, so the child count equals the item count.
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    static int icon(MainActivity activity, int row) {
        ViewGroup list = activity.findViewById(R.id.rvItems);
        ImageView image = list.getChildAt(row).findViewById(R.id.ivFavorite);
        // Robolectric's shadow records which resource id a drawable was built from, so rows are
        // compared by resource id rather than by image.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    static int openConnections(Context context) {
        int open = 0;
        // getDatabaseInfo lists the open SQLite databases with their paths; matching the full path
        // of the app's database file counts only its own.
        for (SQLiteDebug.DbStats stats : SQLiteDebug.getDatabaseInfo().dbStats) {
            if (stats.dbName.equals(context.getDatabasePath(DataBaseHelper.DATABASE_NAME).getPath())) {
                open++;
            }
        }
        return open;
    }

    @Test
    public void startListsEveryPoemWithItsFavouriteIcon() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(Arrays.asList("Twinkle, Twinkle, Little Star", "Humpty Dumpty", "Jack and Jill",
                "Hey Diddle Diddle", "Baa, Baa, Black Sheep"), titles(activity));
        assertEquals(R.drawable.ic_action_list_unfavourite, icon(activity, 0));
        assertEquals(R.drawable.ic_detail_favourite_icon, icon(activity, 1));
    }

    @Test
    public void favouritesButtonShowsOnlyFavouritesAndListIsReadAgainOnResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btnFavourite).performClick();
        assertEquals(Arrays.asList("Humpty Dumpty", "Hey Diddle Diddle"), titles(activity));

        // Baa, Baa, Black Sheep (id "5") is marked through a separate helper, so the activity only
        // sees it by reading the database again. Pause and resume run onResume with mSelection
        // still FAVOURITE_LIST.
        new DataBaseHelper(activity).updateFavourite("5", true);
        controller.pause().resume();
        assertEquals(Arrays.asList("Humpty Dumpty", "Hey Diddle Diddle", "Baa, Baa, Black Sheep"), titles(activity));

        activity.findViewById(R.id.btnAll).performClick();
        assertEquals(5, titles(activity).size());
    }

    @Test
    public void favouriteClickSwapsIconAndIsStored() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup list = activity.findViewById(R.id.rvItems);

        // Each tap flips the row's state: row 0 becomes a favourite and row 1 stops being one.
        // That leaves Twinkle and Hey Diddle Diddle as the favourites.
        list.getChildAt(0).findViewById(R.id.llFavoriteClcik).performClick();
        assertEquals(R.drawable.ic_detail_favourite_icon, icon(activity, 0));
        list.getChildAt(1).findViewById(R.id.llFavoriteClcik).performClick();
        assertEquals(R.drawable.ic_action_list_unfavourite, icon(activity, 1));

        activity.findViewById(R.id.btnFavourite).performClick();
        assertEquals(Arrays.asList("Twinkle, Twinkle, Little Star", "Hey Diddle Diddle"), titles(activity));
        assertEquals(0, openConnections(activity));
    }

    @Test
    public void databaseIsCopiedOnceSoChangesOutliveARestart() {
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        ViewGroup list = first.findViewById(R.id.rvItems);
        list.getChildAt(2).findViewById(R.id.llFavoriteClcik).performClick();

        // The second activity runs createDatabase again. Jack and Jill still showing as a
        // favourite means the stored change was not replaced.
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals(R.drawable.ic_detail_favourite_icon, icon(second, 2));
    }
}
