/*
 * Shows the user's stored referral code and lets them copy it or share it with an invitation text.
 * onCreate applies the app language, sets up the toolbar with an Up arrow, reads the code from a
 * private preferences file and attaches the click handlers. The options menu finishes the screen,
 * opens the leaderboard or profile screens, or builds and shows a rating prompt.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;
import java.util.Objects;

import app.ixriria.handlers.InviteFriendsRatingFormListener;

public class InviteFriendsActivity extends AppCompatActivity {
    /**
     * referralCodeView holds the displayed code; both click handlers read it back from its text.
     */
    public TextView referralCodeView, shareCodeView;
    public SharedPreferences prefs;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        // Status bar is tinted with the accent color to match this screen's toolbar.
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

        setContentView(R.layout.activity_invite_friends);

        Toolbar toolbar = findViewById(R.id.invite_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here
        // and the later unchecked calls rely on that.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.drawer_menu_invite));

        // User SharedPreferences
        prefs = getSharedPreferences("userSituationReferralCode", MODE_PRIVATE);

        referralCodeView = findViewById(R.id.referral_code);
        shareCodeView = findViewById(R.id.share_code);

        // With no stored code the view is empty, and copy or share then carries an empty code.
        referralCodeView.setText(prefs.getString("userSituationReferralCode", ""));

        referralCodeView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The clip is plain text labelled "ReferralCode", taken from what the view
                // currently shows.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("ReferralCode", referralCodeView.getText().toString());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(InviteFriendsActivity.this, "Code Copied", Toast.LENGTH_SHORT).show();
            }
        });

        shareCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String subject = getResources().getString(R.string.app_name);
                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
                // The message builds a store link from this app's package name and appends the
                // referral code; the chooser lets the user pick the target app.
                shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Download Quiz Rewards App From : http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + " & use the following referral code while registering to get free points " + referralCodeView.getText().toString());
                startActivity(Intent.createChooser(shareIntent, "Share Now"));
            }
        });

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.lang_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow closes this screen rather than starting a parent activity.
            case android.R.id.home:
                finish();
                return true;
            case R.id.options_leaderboard:
                Intent leaderboardIntent = new Intent(this, LeaderboardsActivity.class);
                startActivity(leaderboardIntent);
                return true;
            case R.id.options_profile:
                Intent profileIntent = new Intent(this, ProfileActivity.class);
                startActivity(profileIntent);
                return true;
            case R.id.options_rate:
                // Fills the builder with a drawable, rate_dialog strings, color resource ids and a
                // store link for this package, attaches InviteFriendsRatingFormListener, then
                // shows the object builder.a() returns.
                m2.c_2.a_2 builder = new m2.c_2.a_2(this);
                builder.p = getDrawable(R.drawable.smart_rating);
                builder.q = 3.0F;
                builder.b = getString(R.string.rate_dialog_title);
                builder.l = R.color.black;
                builder.c = getString(R.string.rate_dialog_cancel);
                builder.d = getString(R.string.rate_dialog_no);
                builder.j = R.color.colorPrimaryDark;
                builder.k = R.color.grey_500;
                builder.f = getString(R.string.rate_dialog_suggest);
                builder.i = getString(R.string.rate_dialog_suggestion);
                builder.g = getString(R.string.rate_dialog_submit);
                builder.h = getString(R.string.rate_form_cancel);
                builder.e = "http://play.google.com/store/apps/details?id=" + getPackageName();
                builder.o = new InviteFriendsRatingFormListener();
                builder.a().show();
                return true;
            default:
                // Unhandled items fall back to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
