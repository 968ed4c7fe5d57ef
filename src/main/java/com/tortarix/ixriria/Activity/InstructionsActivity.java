/*
 * Shows the game's instructions as formatted text on a screen with a back arrow in the toolbar.
 * onCreate applies the language from R.string.lang before inflating the layout. It then sets up
 * the toolbar title and fills one TextView from an HTML string resource. The options menu opens
 * the profile or leaderboard screens, shows a rating dialog, or closes the screen.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ixriria.handlers.InstructionsRatingFormListener;

import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;
import java.util.Objects;

public class InstructionsActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Applied before setContentView, so the layout, the toolbar title and the instructions
        // text all come from the resources of this locale.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();

        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

        setContentView(R.layout.activity_instructions);

        Toolbar toolbar = findViewById(R.id.instructions_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so requireNonNull only throws if no action bar was set
        // up.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.drawer_menu_instructions));

        TextView instructionsText = findViewById(R.id.instructions_text);
        // Html.fromHtml turns the tags in the string resource into styled text. The text does not
        // change again after this.
        instructionsText.setText(Html.fromHtml(getString(R.string.instructions_content)));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes lang_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.lang_menu,menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handled ids return true. Anything else is passed to the superclass.
        switch (item.getItemId()){

            case R.id.options_profile:

                Intent intent = new Intent(this,ProfileActivity.class);
                startActivity(intent);

                return true;

            case R.id.options_leaderboard:

                Intent toLeaders = new Intent(this,LeaderboardsActivity.class);
                startActivity(toLeaders);

                return true;

            case R.id.options_rate:

                // Every value comes from resources except the 3.0F float and the store link. That
                // link is built from getPackageName at run time, so it follows the installed
                // package name.
                m2.c_2.a_2 ratingDialogBuilder = new m2.c_2.a_2(this);
                ratingDialogBuilder.p = getDrawable(R.drawable.smart_rating);
                ratingDialogBuilder.q = 3.0F;
                ratingDialogBuilder.b = getString(R.string.rate_dialog_title);
                ratingDialogBuilder.l = R.color.black;
                ratingDialogBuilder.c = getString(R.string.rate_dialog_cancel);
                ratingDialogBuilder.d = getString(R.string.rate_dialog_no);
                ratingDialogBuilder.j = R.color.colorPrimaryDark;
                ratingDialogBuilder.k = R.color.grey_500;
                ratingDialogBuilder.f = getString(R.string.rate_dialog_suggest);
                ratingDialogBuilder.i = getString(R.string.rate_dialog_suggestion);
                ratingDialogBuilder.g = getString(R.string.rate_dialog_submit);
                ratingDialogBuilder.h = getString(R.string.rate_form_cancel);
                ratingDialogBuilder.e = "http://play.google.com/store/apps/details?id="+getPackageName();
                ratingDialogBuilder.o = new InstructionsRatingFormListener();
                ratingDialogBuilder.a().show();

                return true;

            case android.R.id.home:

                // The up arrow sends android.R.id.home, and finish returns to the previous
                // activity in the back stack.
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
