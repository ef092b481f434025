package com.belvetix.kidsPoems;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belvetix.kidsPoems.adapter.ItemAdapter;
import com.belvetix.kidsPoems.helper.DataBaseHelper;
import com.belvetix.kidsPoems.models.ItemDetails;

import java.util.ArrayList;

import static com.belvetix.kidsPoems.interfaces.Extras.ALL_LIST;
import static com.belvetix.kidsPoems.interfaces.Extras.FAVOURITE_LIST;

public class MainActivity extends Activity {
    private DataBaseHelper db;
    private RecyclerView rvItems;
    private int mSelection = ALL_LIST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = new DataBaseHelper(this);
        db.createDatabase();
        rvItems = findViewById(R.id.rvItems);

        findViewById(R.id.btnAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelection = ALL_LIST;
                loadList();
            }
        });
        findViewById(R.id.btnFavourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelection = FAVOURITE_LIST;
                loadList();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadList();
    }

    private void loadList() {
        ArrayList<ItemDetails> items;
        if (mSelection == FAVOURITE_LIST) {
            items = db.getAllFavouritesRecords();
        } else {
            items = db.getAllRecords();
        }
        rvItems.setAdapter(new ItemAdapter(this, items, mSelection));
    }
}
