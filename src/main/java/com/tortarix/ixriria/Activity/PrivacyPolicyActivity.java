/*
 * Shows the privacy policy text from a string resource in the language named by the lang resource,
 * under a toolbar whose up arrow closes the screen.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;
import java.util.Objects;

public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
        Configuration configuration = LocaleUtils.newConfiguration(locale);
        configuration.locale = locale;
        // Applied before super.onCreate, so the toolbar title and the policy text load in that
        // locale.
        this.getBaseContext().getResources().updateConfiguration(configuration, this.getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_privacy_policy);

        Toolbar toolbar = findViewById(R.id.privacy_toolbar);

        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.drawer_menu_privacy));

        TextView textView = findViewById(R.id.privacy_text);
        // Html.fromHtml turns the HTML markup stored in the resource into styled text before it is
        // set on the view.
        textView.setText(Html.fromHtml(getString(R.string.privacy_policy_content)));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the up arrow is handled here, because this screen inflates no options menu;
        // anything else goes to the superclass.
        if(id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
