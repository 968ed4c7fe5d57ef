/*
 * Shows every category in a two-column grid and mixes up to three AdMob native ads into it.
 * onCreate builds the adapter over the categories list and then queues the category request and
 * the ad load. The listeners for both are handed this activity, whose public lists categories and
 * nativeAds are the state that showNativeAds merges and redraws.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdLoader;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.adapter.MixedCategoryAdapter;
import app.ixriria.handlers.CategoriesErrorListener;
import app.ixriria.handlers.CategoriesLoadListener;
import app.ixriria.handlers.CategoriesResponseListener;

/** All categories, with AdMob native ads among them; a tap opens CategoryActivity. */
public class CategoriesActivity extends AppCompatActivity {
    public ArrayList<Object> categories = new ArrayList<>();
    public MixedCategoryAdapter adapter;
    public List<Object> nativeAds = new ArrayList<>();
    public AdLoader adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The resources are updated before super.onCreate and setContentView, so the layout is
        // inflated in the language named by R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_categories);

        setSupportActionBar(findViewById(R.id.categories_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.all_categories));

        RecyclerView list = findViewById(R.id.categories_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter holds this same list object, so later additions to categories appear after
        // notifyDataSetChanged without building a new adapter.
        adapter = new MixedCategoryAdapter(this, categories);
        list.setAdapter(adapter);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JsonObjectRequest request = new JsonObjectRequest(getString(R.string.domain_name) + "/api/categories/all",
                new CategoriesResponseListener(this), new CategoriesErrorListener());
        requestQueue.add(request);

        x3.n_2.a(this, getSharedPreferences("admobAppId", MODE_PRIVATE).getString("admobAppId", ""));
        adLoader = new AdLoader.Builder(this, getSharedPreferences("admobBanner", MODE_PRIVATE).getString("admobBanner", ""))
                .forUnifiedNativeAd(new CategoriesLoadListener(this)).build();
        // loadAds asks for up to three native ads in a single call.
        adLoader.loadAds(new x3.e_2.a_2().a(), 3);
    }

    /** Puts the loaded native ads among the categories, one after every four. */
    public static void showNativeAds(CategoriesActivity activity) {
        // Worked example with 10 categories and 3 ads: the ads land at indexes 4 and 9, and the
        // third asks for 14. Math.min clamps that to 12, the list's size by then, so the third ad
        // goes at the end.
        int position = 4;
        for (Object ad : activity.nativeAds) {
            // Math.min keeps the index in range. With few or no categories loaded yet, the ads are
            // simply appended in order.
            activity.categories.add(Math.min(position, activity.categories.size()), ad);
            position += 5;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
