/*
 * Shows one poem and steps through the list the user opened it from. onCreate reads the list kind
 * and starting id from the intent and wires both buttons to ask the helper for the neighbouring
 * id. showItem loads that record and stores its id as the base for the next step.
 */
package com.belvetix.kidsPoems;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvetix.kidsPoems.helper.DataBaseHelper;
import com.belvetix.kidsPoems.models.ItemDetails;
import com.belvetix.kidsPoems.utils.AdMobUtils;

import static com.belvetix.kidsPoems.interfaces.Extras.ALL_LIST;
import static com.belvetix.kidsPoems.interfaces.Extras.DATA;
import static com.belvetix.kidsPoems.interfaces.Extras.SELECTION;

public class ItemDetailActivity extends Activity {
    /**
     * Static, so each onCreate overwrites them with the newest activity's buttons.
     */
    public static Button next;
    public static Button previous;
    private DataBaseHelper db;
    private TextView tvTitle;
    private TextView tvDescription;
    private int mSelection;
    private int mItemId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);

        db = new DataBaseHelper(this);
        mSelection = getIntent().getIntExtra(SELECTION, ALL_LIST);
        tvTitle = findViewById(R.id.tvTitle);
        tvDescription = findViewById(R.id.tvDescription);
        next = findViewById(R.id.btnNext);
        previous = findViewById(R.id.btnPrevious);

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItem(db.getNextItemId(mSelection, mItemId));
            }
        });
        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showItem(db.getPrevItemId(mSelection, mItemId));
            }
        });
        // parseInt throws NumberFormatException when DATA is missing or not numeric.
        showItem(Integer.parseInt(getIntent().getStringExtra(DATA)));

        // Left disabled here; AdsTest shows them enabled only after the main looper runs its
        // queued work following loadInterstitial.
        next.setEnabled(false);
        previous.setEnabled(false);
        new AdMobUtils(this).loadInterstitial();
    }

    private void showItem(int itemId) {
        // 0 means there is no neighbour, so at either end the current poem and mItemId stay
        // unchanged.
        if (itemId == 0) {
            return;
        }
        ItemDetails item = db.getRecordUsingid(String.valueOf(itemId));
        mItemId = itemId;
        tvTitle.setText(item.getTitle());
        tvDescription.setText(item.getDescription());
    }
}
