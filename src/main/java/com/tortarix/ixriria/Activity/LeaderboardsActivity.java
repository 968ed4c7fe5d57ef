package com.tortarix.ixriria.Activity;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import app.adapter.LeaderboardAdapter;
import model.LeaderboardEntry;

/** The podium and the ranks from 4 on. Its screen is filled by a later issue. */
public class LeaderboardsActivity extends g.f {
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
    public ArrayList<LeaderboardEntry> leaderboardEntries = new ArrayList<>();
    public LeaderboardAdapter leaderboardAdapter;
}
