/*
 * Robolectric tests that start PartsActivity and check what it shows, reading its list through
 * StartParts.rows as "name: text" strings. Each test puts the story id in Utils.SELECTED_STORY_ID
 * before the activity is built. They cover a story's parts, an empty result, a database file
 * already in place, a copy that cannot be written, closing on destroy, and the order of ad log
 * lines.
 */
package com.example.BinatnaStories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import com.example.utils.DBHelperStories;
import com.example.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PartsActivityTest {

    /**
     * setup() creates, starts and resumes the activity at once, so the id must be set before it.
     */
    private static PartsActivity start(int storyId) {
        Utils.SELECTED_STORY_ID = storyId;
        return Robolectric.buildActivity(PartsActivity.class).setup().get();
    }

    @Test
    public void listsTheSelectedStorysPartsFromTheShippedDatabase() {
        assertEquals(Arrays.asList(
                "The Letter: A letter arrives with no name on it.",
                "The Reply: He writes back to the address on the stamp."), StartParts.rows(start(2)));
    }

    @Test
    public void storyWithoutPartsOpensAnEmptyList() {
        // A story id with no parts must give an empty list, not an error.
        assertEquals(Collections.emptyList(), StartParts.rows(start(99)));
    }

    @Test
    public void createDataBaseKeepsTheCopyThatIsThere() {
        File copy = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir,
                "databases/stories.db");
        copy.getParentFile().mkdirs();
        // Writes its own database where the screen's copy goes, so createDataBase finds a file and
        // keeps it.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(copy, null);
        db.execSQL("CREATE TABLE parts (id INTEGER PRIMARY KEY, story_id INTEGER, name TEXT, text TEXT)");
        db.execSQL("INSERT INTO parts (story_id, name, text) VALUES (2, 'Kept', 'The copy already there.')");
        db.close();

        assertEquals(Arrays.asList("Kept: The copy already there."), StartParts.rows(start(2)));
    }

    @Test
    public void closesWhenTheDatabaseCannotBeCopied() throws Exception {
        // A file where the databases folder belongs, so the copy cannot be written.
        File folder = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir,
                "databases");
        folder.getParentFile().mkdirs();
        // createNewFile is false if anything already holds that name, so the folder must not exist
        // yet.
        assertTrue(folder.createNewFile());

        // The failed copy must make the activity finish itself.
        assertTrue(start(2).isFinishing());
    }

    @Test
    public void closesTheDatabaseWhenTheScreenIsDestroyed() throws Exception {
        Utils.SELECTED_STORY_ID = 2;
        ActivityController<PartsActivity> controller =
                Robolectric.buildActivity(PartsActivity.class).setup();
        Field field = PartsActivity.class.getDeclaredField("database");
        field.setAccessible(true);
        DBHelperStories database = (DBHelperStories) field.get(controller.get());
        controller.destroy();
        try {
            // A query on a closed SQLiteDatabase throws IllegalStateException; reaching fail means
            // destroy left it open.
            database.getPartsByStoryId(2);
            fail("the database is still open");
        } catch (IllegalStateException closed) {
        }
    }

    @Test
    public void requestsTheNativeAdAndBannerAndShowsTheInterstitial() {
        start(1);
        List<String> logged = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            logged.add(item.msg);
        }
        // Each unit id here is the text of the matching string resource; the interstitial shows
        // only because InterstitialAd.loadAd here marks it loaded at once.
        assertEquals(Arrays.asList(
                "NativeExpressAdView native-placeholder: requested, blank ad loaded",
                "InterstitialAd interstitial-placeholder: requested, blank ad loaded",
                "InterstitialAd interstitial-placeholder: shown",
                "AdView banner-placeholder: requested, blank ad loaded"), logged);
    }
}
