/*
 * Shows the terms-of-use text as formatted HTML under a toolbar whose up arrow closes the screen.
 * The language named by R.string.lang is applied to the base context's resources before the
 * activity is created, so the layout and strings loaded afterwards use that locale.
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

public class TermsOfUseActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale tag is read through the application context. It must be applied before
        // setContentView, or the layout and getString calls would use the device locale instead.
        Locale locale = new Locale(this.getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

        setContentView(R.layout.activity_terms_of_use);

        Toolbar toolbar = findViewById(R.id.terms_toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails fast if no action bar was installed, and the two calls after it
        // depend on this check having passed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.drawer_menu_terms));

        TextView terms = findViewById(R.id.terms_text);
        // The string resource holds HTML markup, and Html.fromHtml turns it into styled text so
        // the tags are rendered rather than shown as text.
        terms.setText(Html.fromHtml(getString(R.string.terms_of_use_content)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home){
            // The toolbar's up arrow sends android.R.id.home, and finishing returns to the
            // previous screen. Every other id goes to the default handling.
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
