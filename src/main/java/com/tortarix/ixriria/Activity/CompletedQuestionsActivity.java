/*
 * Shows the player's completed questions in a single-column RecyclerView and puts one bottom
 * banner under it. onCreate first applies the language from R.string.lang and sets up the toolbar.
 * It then reads the stored user id and queues one Volley GET to
 * "/api/players/{userId}/completeds", with CompletedQuestionsListener (given this activity) and
 * CompletedQuestionsErrorListener handling the answer. Next it reads ad ids from several
 * SharedPreferences files, and the stored "bottomBannerType" value picks which banner branch runs.
 * The options menu opens the profile or leaderboard screens, shows a rating dialog, or closes the
 * screen from the up arrow.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import model.CompletedQuestion;

import utils.LocaleUtils;

import app.adapter.CompletedQuestionAdapter;
import app.ixriria.handlers.CompletedQuestionsErrorListener;
import app.ixriria.handlers.CompletedQuestionsListener;
import app.ixriria.handlers.CompletedQuestionsRatingFormListener;

import i2.k_2;
import app.ads.core.l_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import x3.g_2;

public class CompletedQuestionsActivity extends AppCompatActivity {

    /**
     * Public and set in onCreate. This class never changes their visibility itself.
     */
    public TextView emptyText;
    public ImageView emptyImage;

    /**
     * Read from the "userId" preferences file. It is the empty string when nothing is stored,
     * which gives the path "/api/players//completeds".
     */
    public String userId;

    public RecyclerView recyclerView;
    public CompletedQuestionAdapter completedQuestionAdapter;
    /**
     * Created in onCreate and handed to the adapter before the request is queued, so it is already
     * set when a response callback runs.
     */
    public ArrayList<CompletedQuestion> completedQuestionArrayList;
    public RequestQueue requestQueue;

    public String bannerType;
    public SharedPreferences admobBannerPrefs,facebookBannerPrefs,userIdPrefs;

    public LinearLayout bannerContainer;
    public g_2 admobBannerView;

    public SharedPreferences adcolonyAppIdPrefs,adcolonyBannerPrefs,adcolonyInterstitialPrefs,adcolonyRewardPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The language is applied to the base context's resources before setContentView. Views
        // inflated from the layout and later getString calls then use that locale.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();

        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

        setContentView(R.layout.activity_completed_questions);

        Toolbar toolbar = findViewById(R.id.toolbar_completed);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is expected to exist. requireNonNull
        // throws a NullPointerException if it does not.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.completed_toolbar));

        userIdPrefs = getSharedPreferences("userId",MODE_PRIVATE);
        userId = userIdPrefs.getString("userId","");

        facebookBannerPrefs = getSharedPreferences("facebookBanner",MODE_PRIVATE);

        requestQueue = Volley.newRequestQueue(this);
        emptyText = findViewById(R.id.completed_empty);
        emptyImage = findViewById(R.id.completed_image_empty);

        recyclerView = findViewById(R.id.completed_recycler);
        completedQuestionArrayList = new ArrayList<>();
        // The adapter, fixed-size flag and layout manager are all set before the request goes out.
        // A span count of 1 in the GridLayoutManager gives one item per row.
        completedQuestionAdapter = new CompletedQuestionAdapter(this,completedQuestionArrayList);
        recyclerView.setAdapter(completedQuestionAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));

        // With a userId of "42", the path after the domain name is "/api/players/42/completeds".
        String getUrl = getResources().getString(R.string.domain_name)+"/api/players/"+userId+"/completeds";

        // This Volley constructor passes no request body, so the request is sent as a GET. The
        // success listener gets this activity so it can reach the fields above.
        JsonObjectRequest completedRequest = new JsonObjectRequest(getUrl, new CompletedQuestionsListener(this), new CompletedQuestionsErrorListener());
        requestQueue.add(completedRequest);

        adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner",MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial",MODE_PRIVATE);
        adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId",MODE_PRIVATE);
        adcolonyRewardPrefs = getSharedPreferences("adcolonyReward",MODE_PRIVATE);

        getSharedPreferences("startappAppId",MODE_PRIVATE);

        SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId",MODE_PRIVATE);
        String admobAppId = admobAppIdPrefs.getString("admobAppId","");

        // Called with the stored "admobAppId" value, or the empty string when none is stored.
        x3.n_2.a(this,admobAppId);

        admobBannerPrefs = getSharedPreferences("admobBanner",MODE_PRIVATE);

        SharedPreferences bottomBannerTypePrefs = getSharedPreferences("bottomBannerType",MODE_PRIVATE);

        // All four values default to the empty string. Only bannerAdUnitId is passed on, in the
        // "adcolony" branch.
        String bannerAdUnitId = adcolonyBannerPrefs.getString("adcolonyBanner","");
        String interstitialAdUnitId = adcolonyInterstitialPrefs.getString("adcolonyInterstitial","");
        String rewardAdUnitId = adcolonyRewardPrefs.getString("adcolonyReward","");
        String appID = adcolonyAppIdPrefs.getString("adcolonyAppId","");

        i2.g_2.c(this,appID);

        // The comparisons below are case-sensitive. An empty or unknown value matches no branch,
        // so no banner code runs and the container keeps its layout visibility.
        bannerType = bottomBannerTypePrefs.getString("bottomBannerType","");

        if (bannerType.equals("admob")){

            admobBannerPrefs = getSharedPreferences("admobBanner",MODE_PRIVATE);

            // This branch shows the container and adds the view, centred horizontally. The view
            // gets the ad unit id stored under "admobBanner" (empty if missing).
            bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            admobBannerView = new g_2(this);
            admobBannerView.setAdUnitId(admobBannerPrefs.getString("admobBanner",""));
            admobBannerView.setAdSize(x3.f.g);
            bannerContainer.addView(admobBannerView);
            bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);

            x3.e_2.a_2 builder = new x3.e_2.a_2();
            x3.e_2 adRequest = new x3.e_2(builder);
            admobBannerView.a(adRequest);

            // The listener is attached after the load call. Its callback makes the container
            // visible again.
            admobBannerView.setAdListener(new x3.c_2() {
                @Override
                public void g() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });

        }
        else if (bannerType.equals("facebook")){

            // Audience Network is initialised before the AdView is built. The placement id
            // defaults to null when "facebookBanner" has no stored value.
            AudienceNetworkAds.initialize(this);

            AdView bannerView = new AdView(this,facebookBannerPrefs.getString("facebookBanner",null), AdSize.BANNER_HEIGHT_50);
            // This local variable hides the bannerContainer field, so the field stays null when
            // the "facebook" branch runs.
            LinearLayout bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.addView(bannerView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
            bannerView.loadAd();

        }
        else if (bannerType.equals("adcolony")){

            // Final so the anonymous listener can use it. The container is shown now, and the
            // banner view passed to the callback is added to it later.
            final LinearLayout linearLayout = findViewById(R.id.banner_container_main_activity);
            linearLayout.setVisibility(View.VISIBLE);

            l_2 listener = new l_2() {
                @Override
                public void a(k_2 banner) {
                    linearLayout.addView(banner);
                }
            };
            i2.g_2.e(bannerAdUnitId, listener);



        }
        else if (bannerType.equals("startapp")){

            Banner bannerView = findViewById(R.id.startapp_banner);
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated lang_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.lang_menu,menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Every item handled here returns true so the event stops. Any other id is passed to the
        // superclass.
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

                // Every builder value comes from resources except the 3.0F float and the store
                // link. That link is built from getPackageName at run time, so it follows the
                // installed package name.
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
                ratingDialogBuilder.o = new CompletedQuestionsRatingFormListener();
                ratingDialogBuilder.a().show();

                return true;

            case android.R.id.home:

                // The toolbar's up arrow sends android.R.id.home, and finish returns to whatever
                // activity is under this one in the back stack.
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
