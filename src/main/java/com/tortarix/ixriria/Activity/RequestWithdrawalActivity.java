/*
 * Runs a two-step withdrawal screen. onCreate forces the app language, builds the toolbar, starts
 * a fetch of payment methods handled by WithdrawalMethodsListener, and shows the balance taken
 * from the starting intent's "currency" and "amount" extras. The first button checks the typed
 * amount against that "amount" extra. Only when it passes does the screen switch to the method
 * spinner and payment-info field and give the send button its handler, which posts a
 * WithdrawalRequest. A stored "bottomBannerType" preference then picks which bottom banner, if
 * any, is set up, and the options menu opens profile, rating or leaderboard screens or closes this
 * one.
 */
package com.tortarix.ixriria.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.textfield.TextInputLayout;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import i2.k_2;
import app.ads.core.l_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import x3.g_2;

import app.ixriria.handlers.WithdrawalResponseListener;
import app.ixriria.handlers.WithdrawalRequestErrorListener;
import app.ixriria.handlers.WithdrawalRequest;
import app.ixriria.handlers.WithdrawalMethodsListener;
import app.ixriria.handlers.WithdrawalMethodsErrorListener;
import app.ixriria.handlers.RequestWithdrawalRatingFormListener;

public class RequestWithdrawalActivity extends AppCompatActivity {

    public Button chooseMethodButton,sendRequestButton;
    public String bannerType;
    public g_2 admobBannerView;
    public TextView availableAmountView,selectMethodView;
    public TextInputLayout withdrawalAmountInput,paymentInfoInput;
    public LinearLayout bannerContainer,spinnerLayout;
    public ArrayList<String>paymentMethods;
    public Spinner paymentMethodSpinner;
    /**
     * The ad preference files read in onCreate each keep a single string under a key equal to the
     * file name, so a key that was never saved yields the empty-string default given at the read.
     */
    public SharedPreferences userIdPrefs,admobBannerPrefs,facebookBannerPrefs, userEmailPrefs, adcolonyBannerPrefs, adcolonyInterstitialPrefs, adcolonyRewardPrefs, adcolonyAppIdPrefs;
    /**
     * Used only for the payment-methods fetch; the send handler builds a separate queue of its
     * own.
     */
    public RequestQueue requestQueue;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The language code comes from the lang string resource, so the locale follows whichever
        // resource set is active.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = utils.LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        // This runs before setContentView, so the inflated layout and every string read below
        // resolve in the forced locale.
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        super.onCreate(savedInstanceState);
        StartAppAd.disableSplash();
        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));
        setContentView(R.layout.activity_request_withdrawal);
        Toolbar toolbar = this.findViewById(R.id.request_toolbar);
        setSupportActionBar(toolbar);

        // setSupportActionBar has just run; requireNonNull makes a missing action bar fail here
        // instead of at a later null dereference.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.request_withdrawal_title));

        // Mode 0 is MODE_PRIVATE, the same mode that is spelled out for the banner files further
        // down.
        userIdPrefs = getSharedPreferences("userId",0);
        userEmailPrefs=getSharedPreferences("userEmail",0);
        requestQueue = Volley.newRequestQueue(this);
        facebookBannerPrefs = getSharedPreferences("facebookBanner",0);

        availableAmountView=findViewById(R.id.available_for_withdrawal);
        selectMethodView=findViewById(R.id.select_method);
        chooseMethodButton=findViewById(R.id.choose_withdrawal_method);
        withdrawalAmountInput=findViewById(R.id.withdrawal_amount);
        paymentInfoInput=findViewById(R.id.payment_infos);
        paymentMethodSpinner=findViewById(R.id.spinner_payment_methods);
        spinnerLayout=findViewById(R.id.spinner_linear);
        sendRequestButton=findViewById(R.id.send_request);

        // Loads the available payment methods
        String domainName = getResources().getString(R.string.domain_name);
        String paymentMethodsUrl = domainName + "/api/payments/methods/all";
        // Built from a URL and two listeners with no body, this request is a GET. It completes
        // asynchronously, possibly after the rest of onCreate, and the success listener is
        // constructed with this activity.
        JsonObjectRequest request = new JsonObjectRequest(paymentMethodsUrl, new WithdrawalMethodsListener(this), new WithdrawalMethodsErrorListener());
        requestQueue.add(request);

        // A missing extra is concatenated as the text null, for example "null 12.50".
        availableAmountView.setText(getIntent().getStringExtra("currency") + " "+ getIntent().getStringExtra("amount"));

        chooseMethodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first so parseDouble never sees an empty string; text that
                // still is no number, such as a lone ".", gets the same message.
                try {
                    if(withdrawalAmountInput.getEditText().getText().toString().isEmpty()){
                        Toast.makeText(RequestWithdrawalActivity.this,getResources().getString(R.string.valid_amount),Toast.LENGTH_SHORT).show();
                    } else if(Double.parseDouble(withdrawalAmountInput.getEditText().getText().toString()) >Double.parseDouble(Objects.requireNonNull(getIntent().getStringExtra("amount")))) {
                        Toast.makeText(RequestWithdrawalActivity.this,getResources().getString(R.string.enough_amount),Toast.LENGTH_SHORT).show();
                    }
                    else {
                        // Step two hides the amount field and this button, so the accepted amount
                        // can no longer be edited. The field is only hidden, and the send handler
                        // still reads its text.
                        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.withdrawal_method));
                        withdrawalAmountInput.setVisibility(View.GONE);
                        chooseMethodButton.setVisibility(View.GONE);
                        sendRequestButton.setVisibility(View.VISIBLE);
                        selectMethodView.setVisibility(View.VISIBLE);
                        spinnerLayout.setVisibility(View.VISIBLE);
                        paymentInfoInput.setVisibility(View.VISIBLE);

                        // The send button gets its handler only at this point, so before a valid
                        // amount has been accepted a tap on it does nothing.
                        sendRequestButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Taps while this request is under way send nothing more.
                                sendRequestButton.setEnabled(false);
                                // Amount and payment details go as raw field text.
                                // WithdrawalRequest also receives this activity, and so do both of
                                // its listeners.
                                String amount = withdrawalAmountInput.getEditText().getText().toString();
                                String paymentInfo = paymentInfoInput.getEditText().getText().toString();
                                String domainName = getResources().getString(R.string.domain_name);
                                String withdrawalRequestUrl = domainName + "/api/payments/withdrawals/request";
                                WithdrawalRequest request = new WithdrawalRequest(RequestWithdrawalActivity.this,withdrawalRequestUrl,
                                        new WithdrawalResponseListener(RequestWithdrawalActivity.this), new WithdrawalRequestErrorListener(RequestWithdrawalActivity.this),amount,paymentInfo);


                                RequestQueue requestQueue;
                                requestQueue = Volley.newRequestQueue(RequestWithdrawalActivity.this);
                                // Sends the request with a 10 s timeout
                                request.setRetryPolicy(new DefaultRetryPolicy(10_000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                                requestQueue.add(request);
                            }
                        });
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(RequestWithdrawalActivity.this,getResources().getString(R.string.valid_amount),Toast.LENGTH_SHORT).show();
                }
            }
        });


        adcolonyBannerPrefs=getSharedPreferences("adcolonyBanner",0);
        adcolonyInterstitialPrefs=getSharedPreferences("adcolonyInterstitial",0);
        adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId",0);
        adcolonyRewardPrefs = getSharedPreferences("adcolonyReward",0);
        SharedPreferences startAppIdPrefs = getSharedPreferences("startappAppId",0);
        SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId",0);
        // Receives the stored app id, or the empty string when none was saved.
        x3.n_2.a(RequestWithdrawalActivity.this, admobAppIdPrefs.getString("admobAppId",""));
        String adcolonyBanner = adcolonyBannerPrefs.getString("adcolonyBanner","");
        String adcolonyInterstitial = adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");
        String adcolonyReward = adcolonyRewardPrefs.getString("adcolonyReward","");
        i2.g_2.c(RequestWithdrawalActivity.this, adcolonyAppIdPrefs.getString("adcolonyAppId", ""));
        admobBannerPrefs=getSharedPreferences("admobBanner", MODE_PRIVATE);
        SharedPreferences bannerTypePrefs=getSharedPreferences("bottomBannerType", MODE_PRIVATE);
        // With the empty default, or with any value other than the four exact lowercase names,
        // none of the branches below runs.
        bannerType = bannerTypePrefs.getString("bottomBannerType", "");
        if(bannerType.equals("admob")) {
            admobBannerPrefs=getSharedPreferences("admobBanner", MODE_PRIVATE);
            // The field is set only in this branch; the adcolony branch uses a local of the same
            // name instead.
            bannerContainer= findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            admobBannerView=new g_2(this);
            admobBannerView.setAdUnitId(admobBannerPrefs.getString("admobBanner",""));
            admobBannerView.setAdSize(x3.f.g);
            // The view is added to the container and given its unit id and size before the load
            // call on the next lines.
            bannerContainer.addView(admobBannerView);
            bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            x3.e_2.a_2 builder = new x3.e_2.a_2();
            x3.e_2 adRequest = new x3.e_2(builder);
            admobBannerView.a(adRequest);
            // The listener is attached after the load call was issued, and its callback makes the
            // container visible.
            admobBannerView.setAdListener(new x3.c_2() {
                @Override
                public void g() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } else if (bannerType.equals("facebook")) {
            // Initialisation runs before the AdView is created and loaded, all within this branch.
            AudienceNetworkAds.initialize(this);
            AdView adView = new AdView(this,facebookBannerPrefs.getString("facebookBanner", null), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);
            // This registers a fixed device id as a test device before loadAd, so a device
            // matching it is served test ads.
            AdSettings.addTestDevice("c377b922-aa02-4425-a50b-af7a1f1ee1b6");
            adView.loadAd();
        } else if (bannerType.equals("adcolony")) {
            // This local shadows the bannerContainer field, and the anonymous callback below
            // captures the local, not the field.
            LinearLayout bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            // The container is made visible while still empty. The callback's a method adds
            // whatever view it is handed, so the banner appears only when that call arrives.
            l_2 adViewListener = new l_2() {
                @Override
                public void a(k_2 adView) {
                    bannerContainer.addView(adView);
                }
            };

            i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner", ""), adViewListener);
        } else if (bannerType.equals("startapp")) {
            // Only this branch uses the dedicated startapp_banner view from the layout instead of
            // the shared banner container.
            Banner startAppBanner = findViewById(R.id.startapp_banner);
            startAppBanner.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // The lang_menu resource supplies the item ids that onOptionsItemSelected switches on.
        menuInflater.inflate(R.menu.lang_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids not matched by any case fall through to the superclass handler.
        switch (item.getItemId()){
            case R.id.options_profile:

                // The profile screen opens on top, and this activity stays in the back stack
                // beneath it.
                Intent profileIntent = new Intent(RequestWithdrawalActivity.this, ProfileActivity.class);
                startActivity(profileIntent);
                return true;

            case R.id.options_rate:
                m2.c_2.a_2 builder = new m2.c_2.a_2(RequestWithdrawalActivity.this);
                builder.p = getDrawable(R.drawable.smart_rating);
                builder.q = 3.0f;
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
                // The store link is built from the running package, for example
                // ...details?id=com.tortarix.ixriria.
                builder.e = "http://play.google.com/store/apps/details?id="+getPackageName();
                // The listener is attached as the last builder setting, just before a() builds the
                // dialog and show() displays it.
                builder.o = new RequestWithdrawalRatingFormListener();

                builder.a().show();
                return true;

            case R.id.options_leaderboard:
                // Like the profile entry, this stacks the leaderboards screen without finishing
                // the withdrawal screen.
                Intent leaderboardIntent = new Intent(RequestWithdrawalActivity.this, LeaderboardsActivity.class);
                startActivity(leaderboardIntent);
                return true;

            // This id belongs to the up arrow enabled in onCreate; finishing here returns to
            // whatever screen started this one.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
