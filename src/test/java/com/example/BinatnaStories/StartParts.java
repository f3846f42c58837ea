/*
 * Prints, for one chosen story, the rows PartsActivity shows and the Ads log lines, and holds
 * rows, which PartsActivityTest shares to read the list.
 */
package com.example.BinatnaStories;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the parts screen as the host does: selects the story given by -Dstory=N, starts
 * PartsActivity under Robolectric and prints each row as the screen shows it, then what the ad
 * stand-in logged. Not named like a test, so that `mvn test` skips it; see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartParts {

    @Test
    public void start() {
        // Without -Dstory the story is 1; a value that is not a number makes parseInt throw before
        // the screen starts.
        Utils.SELECTED_STORY_ID = Integer.parseInt(System.getProperty("story", "1"));
        List<String> rows = rows(Robolectric.buildActivity(PartsActivity.class).setup().get());
        System.out.println("Story " + Utils.SELECTED_STORY_ID + ", " + rows.size() + " parts:");
        for (String row : rows) {
            System.out.println("  " + row);
        }
        // Only entries logged under tag "Ads" are printed, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            System.out.println("Ads: " + item.msg);
        }
    }

    /**
     * Each row of the parts list as the screen shows it: "name: text".
     */
    static List<String> rows(Activity activity) {
        // If the layout has no partsList, findViewById gives null and getAdapter throws
        // NullPointerException.
        ListView partsList = activity.findViewById(R.id.partsList);
        ListAdapter adapter = partsList.getAdapter();
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView asks the adapter for a fresh row, so every row is read, not only
            // those laid out.
            View row = adapter.getView(i, null, partsList);
            rows.add(((TextView) row.findViewById(R.id.partName)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.partText)).getText());
        }
        return rows;
    }
}
