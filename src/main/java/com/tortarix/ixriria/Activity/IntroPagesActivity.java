/*
 * Runs a first-launch slideshow of three layouts in a ViewPager, with a row of dots marking the
 * current page and Next/Skip buttons. onCreate applies the app language, then sends the user
 * straight on to SplashScreenActivity if a marker is already stored in shared preferences.
 * Otherwise it wires the pager, the buttons and a page listener. The listener keeps the dots and
 * button labels in step with the page. Finishing the last page or pressing Skip stores the marker,
 * so later launches go past the intro.
 */
package com.tortarix.ixriria.Activity;

import utils.LocaleUtils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import java.util.Locale;

import app.adapter.LayoutPagerAdapter;

public class IntroPagesActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Page whose dot is drawn active before any page-change event arrives.
     */
    public static final int START_INDEX = 0;
    /**
     * Order here is the page order; its length also sets the dot count and which page counts as
     * last.
     */
    public final int[] slideLayouts = {
            R.layout.slider1,
            R.layout.slider2,
            R.layout.slider3
    };

    public ViewPager pager;
    public LinearLayout dotsLayout;
    public Button nextButton;
    public Button skipButton;

    @Override
    public void onClick(View v) {
        // Both buttons end on the splash screen, but Next only does so from the last page.
        switch (v.getId()) {
            case R.id.bnNext: {
                // With 3 slides, pressing Next on index 1 gives 2 (< 3) and pages forward; on
                // index 2 it gives 3 and ends the intro.
                int current = pager.getCurrentItem() + 1;
                if (current < slideLayouts.length) {
                    pager.setCurrentItem(current);
                } else {
                    Intent splashIntent = new Intent(this, SplashScreenActivity.class);
                    startActivity(splashIntent);
                    finish();

                    // commit() writes synchronously, so the marker is on disk before this handler
                    // returns; onCreate treats any stored value as already introduced.
                    SharedPreferences sharedPreferences = this.getSharedPreferences(getString(R.string.my_preference), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString(getString(R.string.my_preference_key), "INIT_OK");
                    editor.commit();
                }
                break;
            }
            case R.id.bnSkip: {
                // Skip ends the intro the same way as finishing the last page, marker included.
                Intent splashIntent = new Intent(this, SplashScreenActivity.class);
                startActivity(splashIntent);
                finish();

                SharedPreferences sharedPreferences = this.getSharedPreferences(getString(R.string.my_preference), Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString(getString(R.string.my_preference_key), "INIT_OK");
                editor.commit();
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The locale is pushed into the base resources before super.onCreate so views inflated
        // afterwards use the R.string.lang language.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();

        SharedPreferences sharedPreferences = this.getSharedPreferences(getString(R.string.my_preference), Context.MODE_PRIVATE);
        // The "null" default stands for an absent key, so any saved value, such as "INIT_OK",
        // skips the intro; finish() does not return from this method, so the setup below still
        // runs.
        if (!sharedPreferences.getString(getString(R.string.my_preference_key), "null").equals("null")) {
            Intent splashIntent = new Intent(this, SplashScreenActivity.class);
            startActivity(splashIntent);
            finish();
        }

        // making notification bar transparent
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        );

        setContentView(R.layout.activity_intro_pages);

        // Hooks
        dotsLayout = findViewById(R.id.dotsLayout);
        pager = findViewById(R.id.viewPager);
        nextButton = findViewById(R.id.bnNext);
        skipButton = findViewById(R.id.bnSkip);

        nextButton.setOnClickListener(this);
        skipButton.setOnClickListener(this);

        // The adapter gets the same array, so page count and dot count match.
        LayoutPagerAdapter adapter = new LayoutPagerAdapter(this, slideLayouts);
        pager.setAdapter(adapter);
        // The pager listener only fires on a change, so the first page's dots are drawn here.
        updateDots(START_INDEX);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                updateDots(position);
                // On the last page Next becomes Start and Skip is hidden; INVISIBLE keeps its
                // space, so the layout does not shift.
                if (position == slideLayouts.length - 1) {
                    nextButton.setText(getResources().getString(R.string.start));
                    skipButton.setVisibility(View.INVISIBLE);
                } else {
                    // Labels are reset on every non-last page so going back from the last page
                    // restores them.
                    nextButton.setText(getResources().getString(R.string.next));
                    skipButton.setText(getResources().getString(R.string.skip));
                    skipButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        };
        // register the listener in the pager's listener list
        pager.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Rebuilds every dot on each call rather than updating one, so the row always has exactly
     * slideLayouts.length dots; a position outside 0..length-1 leaves none active.
     */
    public final void updateDots(int position) {
        if (dotsLayout != null)
            dotsLayout.removeAllViews();

        ImageView dots[] = new ImageView[slideLayouts.length];
        for (int i = 0; i < slideLayouts.length; i++) {
            dots[i] = new ImageView(this);
            if (i == position) {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_dots));
            } else {
                dots[i].setImageDrawable(ContextCompat.getDrawable(this, R.drawable.default_dots));
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels, not dp.
            params.setMargins(4, 0, 4, 0);
            dotsLayout.addView(dots[i], params);
        }
    }

}
