/*
 * Lists all poems or only the favourites, and fetches ad unit ids from a web service. onCreate
 * prepares the database and wires the two list buttons to set mSelection and rebuild the list. It
 * then loads the banner and, when a network is present, starts the ad-id request. onResume
 * rebuilds the list from the database each time the screen comes back.
 */
package com.belvetix.kidsPoems;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.belvetix.kidsPoems.adapter.ItemAdapter;
import com.belvetix.kidsPoems.helper.DataBaseHelper;
import com.belvetix.kidsPoems.models.ItemDetails;
import com.belvetix.kidsPoems.response.PromotersResponse;
import com.belvetix.kidsPoems.utils.AdMobUtils;
import com.belvetix.kidsPoems.utils.BelvetixUtils;
import com.belvetix.kidsPoems.utils.Constant;
import com.belvetix.kidsPoems.webservice.APIService;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.belvetix.kidsPoems.interfaces.Extras.ALL_LIST;
import static com.belvetix.kidsPoems.interfaces.Extras.FAVOURITE_LIST;

public class MainActivity extends Activity {
    private DataBaseHelper db;
    private RecyclerView rvItems;
    /**
     * Kept across pause and resume, so returning to the screen reloads the same list kind.
     */
    private int mSelection = ALL_LIST;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = new DataBaseHelper(this);
        // Must run before any query. MainActivityTest shows that a favourite set in one launch
        // still shows after a second onCreate runs this.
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

        new AdMobUtils(this).loadBanner(R.id.adView);
        if (BelvetixUtils.isNetworkConnection(this)) {
            getPromotersAds();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate on first start. It picks up favourite changes written
        // while the screen was away.
        loadList();
    }

    private void loadList() {
        ArrayList<ItemDetails> items;
        if (mSelection == FAVOURITE_LIST) {
            items = db.getAllFavouritesRecords();
        } else {
            items = db.getAllRecords();
        }
        // A new adapter is made on each load, and mSelection goes with it. ItemDetailActivityTest
        // shows the started detail intent carrying it as SELECTION.
        rvItems.setAdapter(new ItemAdapter(this, items, mSelection));
    }

    private void getPromotersAds() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.getInstance().URLLOCAL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit's enqueue runs the call off the main thread and delivers the callback on the
        // Android main thread. AdsTest expects a POST to get_ads with build_id and type form
        // fields.
        retrofit.create(APIService.class).PromotersAds(BelvetixUtils.PACKAGE_NAME, BelvetixUtils.TYPE)
                .enqueue(new Callback<PromotersResponse>() {
                    @Override
                    public void onResponse(Call<PromotersResponse> call, Response<PromotersResponse> response) {
                        // body() is null for a non-2xx status, so a server error leaves both
                        // static ids as they were.
                        PromotersResponse promoters = response.body();
                        if (promoters != null && promoters.getAds() != null) {
                            Constant.banner_ad_id = promoters.getAds().getAdmob_banner_ad_id();
                            Constant.full_ad_id = promoters.getAds().getAdmob_full_ad_id();
                        }
                    }

                    @Override
                    public void onFailure(Call<PromotersResponse> call, Throwable t) {
                        Log.d("PromotersAds", "onFailure", t);
                    }
                });
    }
}
