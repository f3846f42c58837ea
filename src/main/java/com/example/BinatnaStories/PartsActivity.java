/*
 * Lists the parts of the story whose id is in Utils.SELECTED_STORY_ID, with each row showing a
 * part's name and text from the stories database. onCreate starts the ads, creates and opens the
 * database, then attaches the inner adapter, whose constructor queries the parts from that open
 * database; onDestroy closes it.
 */
package com.example.BinatnaStories;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.utils.AdsManager;
import com.example.utils.AdsUtils;
import com.example.utils.DBHelperStories;
import com.example.utils.Utils;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PartsActivity extends Activity {
    private DBHelperStories database;
    private AdsManager adsManager;
    private NativeExpressAdView nativeExpressAdView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts);

        nativeExpressAdView = findViewById(R.id.nativeView);
        adsManager = new AdsManager(PartsActivity.this);
        adsManager.LoadAdsNativeWithInterstitial(nativeExpressAdView);

        database = new DBHelperStories(this);
        try {
            database.createDataBase();
            database.openDataBase();
        } catch (IOException e) {
            e.printStackTrace();
            // If the database cannot be prepared, the screen closes and returns here, so no ads
            // are shown and no adapter queries a database that failed to open.
            finish();
            return;
        }

        AdsUtils.showInterstitialAd(this);

        AdsUtils.showBanner(this, findViewById(R.id.adView));

        ListView partsList = findViewById(R.id.partsList);

        partsList.setAdapter(new PartsAdapter());
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    class PartsAdapter extends BaseAdapter {
        private final ArrayList<ArrayList<Object>> parts;
        private final int width;
        private final int height;

        public PartsAdapter() {

            // Parts are fetched once here, so a later change to the selected story id does not
            // show until a new adapter is built.
            parts = database.getPartsByStoryId(Utils.SELECTED_STORY_ID);

            Display display = getWindowManager().getDefaultDisplay();
            width = display.getWidth();
            height = display.getHeight();
        }

        @Override
        public int getCount() {
            return parts.size();
        }

        @Override
        public Object getItem(int position) {
            return parts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled rows are reused, and a new row is inflated only when none is passed in.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.parts_layout, null);
            }

            List<Object> part = parts.get(position);

            TextView partName = convertView.findViewById(R.id.partName);
            TextView partText = convertView.findViewById(R.id.partText);

            // Each part row is read by position: entry 2 fills the name and entry 3 the text, so
            // every row needs at least four entries or get throws.
            partName.setText(part.get(2).toString());
            partText.setText(part.get(3).toString());


            return convertView;
        }
    }

}
