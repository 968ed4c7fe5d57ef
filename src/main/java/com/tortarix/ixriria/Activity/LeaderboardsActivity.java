/*
 * Shows a leaderboard made of three fixed podium slots and a vertical list of further entries.
 * Each podium slot has an avatar, a banner, a name and a points view. onCreate binds all the views
 * and builds the list adapter over leaderboardEntries with a click callback. It then sends two
 * independent requests whose listeners are handed this activity, and the podium views and the list
 * are public fields those listeners can reach.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import app.adapter.BestPlayerAdapter;
import app.adapter.LeaderboardAdapter;
import app.ixriria.handlers.OtherPlayersErrorListener;
import app.ixriria.handlers.OtherPlayersResponseListener;
import app.ixriria.handlers.TopPlayersErrorListener;
import app.ixriria.handlers.TopPlayersResponseListener;
import model.LeaderboardEntry;

/** The podium of the top three players and the list from rank 4 on; a player opens SinglePlayerActivity. */
public class LeaderboardsActivity extends AppCompatActivity {
    /**
     * Bound once in onCreate; nothing in this class writes to these views afterwards.
     */
    public ImageView firstAvatar;
    public ImageView secondAvatar;
    public ImageView thirdAvatar;
    public ImageView firstBanner;
    public ImageView secondBanner;
    public ImageView thirdBanner;
    public TextView firstName;
    public TextView secondName;
    public TextView thirdName;
    public TextView firstPoints;
    public TextView secondPoints;
    public TextView thirdPoints;
    /**
     * Shared with leaderboardAdapter. The click callback indexes this list with the adapter
     * position, so entries must be added here, in display order, and not to a copy.
     */
    public ArrayList<LeaderboardEntry> leaderboardEntries = new ArrayList<>();
    public LeaderboardAdapter leaderboardAdapter;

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
        setContentView(R.layout.activity_leaderboards);

        setSupportActionBar(findViewById(R.id.leaderboards_toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.leaderboard));

        firstAvatar = findViewById(R.id.first_avatar);
        secondAvatar = findViewById(R.id.second_avatar);
        thirdAvatar = findViewById(R.id.third_avatar);
        firstBanner = findViewById(R.id.first_banner);
        secondBanner = findViewById(R.id.second_banner);
        thirdBanner = findViewById(R.id.third_banner);
        firstName = findViewById(R.id.first_name);
        secondName = findViewById(R.id.second_name);
        thirdName = findViewById(R.id.third_name);
        firstPoints = findViewById(R.id.first_points);
        secondPoints = findViewById(R.id.second_points);
        thirdPoints = findViewById(R.id.third_points);

        RecyclerView list = findViewById(R.id.leaderboard_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        leaderboardAdapter = new LeaderboardAdapter(this, leaderboardEntries);
        // The callback type comes from BestPlayerAdapter but is assigned to
        // LeaderboardAdapter.listener, and it is set before setAdapter.
        leaderboardAdapter.listener = new BestPlayerAdapter.BestPlayerClickCallback() {
            @Override
            public void onPlayerClick(int position) {
                LeaderboardEntry entry = leaderboardEntries.get(position);
                Intent intent = new Intent(LeaderboardsActivity.this, SinglePlayerActivity.class);
                intent.putExtra("username", entry.username);
                intent.putExtra("imageUrl", entry.imageUrl);
                intent.putExtra("email", entry.email);
                intent.putExtra("memberSince", entry.memberSince);
                // totalPoints goes in as a String like the other extras. The profile screen is
                // opened only from these fields; no request is made here.
                intent.putExtra("totalPoints", String.valueOf(entry.totalPoints));
                startActivity(intent);
            }
        };
        list.setAdapter(leaderboardAdapter);

        String domain = getString(R.string.domain_name);
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Both requests go on the same queue and run independently. The top three and the rest can
        // arrive in either order, and an error in one does not stop the other.
        requestQueue.add(new JsonObjectRequest(domain + "/api/players/leaderboard/top", new TopPlayersResponseListener(this), new TopPlayersErrorListener()));
        requestQueue.add(new JsonObjectRequest(domain + "/api/players/leaderboard/others", new OtherPlayersResponseListener(this), new OtherPlayersErrorListener()));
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
