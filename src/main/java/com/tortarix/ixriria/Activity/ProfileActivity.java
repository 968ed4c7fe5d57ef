/*
 * Shows the current user's profile screen, with a stored username and avatar, and links six rows
 * to other screens. Five of those rows put an interstitial ad in front of the navigation, chosen
 * by a stored provider name. onCreate first applies the app language, then reads ad settings and
 * user data from many single-key preference files. It preloads an interstitial for the chosen
 * provider, wires the row click handlers and finally builds the bottom banner for a separately
 * stored provider. The interstitial fields are shared between onCreate, the click handlers and the
 * two load methods: after each shown ad a load method replaces the field, so the next tap checks a
 * fresh instance. The options menu returns to the main screen, opens leaderboards or shows a
 * rating dialog.
 */
package com.tortarix.ixriria.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.core.l_2;

import utils.LocaleUtils;

import java.util.Locale;
import java.util.Objects;

import x3.g_2;
import x3.k_2;

import app.ixriria.handlers.WithdrawalSettingsErrorListener;
import app.ixriria.handlers.ProfileRatingFormListener;
import app.ixriria.handlers.ProfileWithdrawalHandler;

/**
 * Only onCreate and the two menu callbacks are overridden, so every view, preference handle and ad
 * object here is set up once per activity creation and kept in public fields.
 */
public class ProfileActivity extends AppCompatActivity {

    public CircleImageView profileImageView;
    /**
     * Each preference file this class reads stores one value under a key equal to the file's own
     * name, so each read passes the same string as the file name and the key.
     */
    public SharedPreferences usernamePrefs, imageUrlPrefs, pointsPrefs;

    public TextView usernameView;

    /**
     * Created once in onCreate and used only by the withdrawal row, which adds one request to it
     * per tap.
     */
    public RequestQueue requestQueue;

    /**
     * Copy of the bottomBannerType preference read in onCreate. Only "admob", "facebook",
     * "adcolony" and "startapp" build a banner; any other value leaves the banner views as the
     * layout defines them.
     */
    public String bannerType;

    public SharedPreferences admobBannerPrefs;
    /**
     * Assigned only on the "admob" banner path, so it stays null when another banner provider is
     * stored.
     */
    public g_2 adMobBanner;

    public SharedPreferences facebookBannerPrefs;

    /**
     * interstitialTypePrefs holds the provider name that every row handler re-reads on each tap,
     * but only the provider that was preloaded in onCreate has an ad object ready for those
     * handlers to use.
     */
    public SharedPreferences adcolonyBannerPrefs, adcolonyInterstitialPrefs, adcolonyAppIdPrefs, adcolonyRewardPrefs,
            interstitialTypePrefs;

    public SharedPreferences admobInterstitialPrefs, facebookInterstitialPrefs;
    /**
     * Assigned only by loadFacebookInterstitial, which onCreate calls only when the stored type is
     * "facebook". The facebook branch of each row handler dereferences this field, so that branch
     * depends on the preload having run.
     */
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    /**
     * Assigned only by loadAdmobInterstitial, called from onCreate when the stored type is "admob"
     * and again after each shown ad on that path. The admob branch of each handler dereferences
     * it.
     */
    public k_2 admobInterstitialAd;

    /**
     * Assigned only on the "admob" banner path; the other banner paths look up the same layout
     * view into local variables instead.
     */
    public LinearLayout bannerContainer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The locale comes from the lang string resource. It is pushed into the base context's
        // resources before super.onCreate and setContentView, so the layout inflated below already
        // resolves its strings in that language.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);

        // Disables the StartApp splash ad before any content is set for this screen.
        StartAppAd.disableSplash();

        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

        setContentView(R.layout.activity_profile);

        Toolbar toolbar = findViewById(R.id.profile_toolbar);
        setSupportActionBar(toolbar);

        // requireNonNull cannot trip here because setSupportActionBar has just installed the
        // toolbar. The up arrow enabled here arrives in onOptionsItemSelected as
        // android.R.id.home.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.my_profile));

        getResources().getString(R.string.domain_name);

        // One Volley queue per activity creation; it is not shared with other screens through this
        // class.
        requestQueue = Volley.newRequestQueue(this);

        facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);

        pointsPrefs = getSharedPreferences("userActualPoints", Context.MODE_PRIVATE);
        usernamePrefs = getSharedPreferences("userSituationUsername", Context.MODE_PRIVATE);
        imageUrlPrefs = getSharedPreferences("userSituationImageUrl", Context.MODE_PRIVATE);

        usernameView = findViewById(R.id.my_username);
        profileImageView = findViewById(R.id.my_image);
        // Username and avatar address come only from preferences written elsewhere; this screen
        // makes no network call to refresh them.
        usernameView.setText(usernamePrefs.getString("userSituationUsername", ""));

        RequestCreator imgRequest = Picasso.get().load(imageUrlPrefs.getString("userSituationImageUrl", ""));
        // fit() defers the load until the circular view has been measured and resizes the image to
        // its bounds. centerCrop then fills that box, and Picasso accepts centerCrop only together
        // with fit or an explicit resize.
        imgRequest.fit();
        imgRequest.centerCrop();
        // The callback passed is null, so success or failure of the avatar load is not observed
        // here.
        imgRequest.into(profileImageView, null);

        // PREFS START
        interstitialTypePrefs = getSharedPreferences("interstitialTypeShared", Context.MODE_PRIVATE);
        getSharedPreferences("videoTypeShared", Context.MODE_PRIVATE);
        getSharedPreferences("FbVideo", Context.MODE_PRIVATE);

        adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner", Context.MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);
        adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId", Context.MODE_PRIVATE);
        adcolonyRewardPrefs = getSharedPreferences("adcolonyReward", Context.MODE_PRIVATE);

        getSharedPreferences("startappAppId", Context.MODE_PRIVATE);

        SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId", Context.MODE_PRIVATE);

        // Receives this activity and the stored admobAppId value, and runs before
        // loadAdmobInterstitial or the banner code further down.
        x3.n_2.a(this, admobAppIdPrefs.getString("admobAppId", ""));

        admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
        getSharedPreferences("bottomBannerType", Context.MODE_PRIVATE);
        getSharedPreferences("admobVideo", Context.MODE_PRIVATE);
        admobInterstitialPrefs = getSharedPreferences("admobInterstitial", Context.MODE_PRIVATE);
        facebookBannerPrefs = getSharedPreferences("facebookBanner", Context.MODE_PRIVATE);
        facebookInterstitialPrefs = getSharedPreferences("facebookInterstitial", Context.MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial", Context.MODE_PRIVATE);

        // ADS
        if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("facebook")) {
            loadFacebookInterstitial();
        } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("admob")) {
            loadAdmobInterstitial();
        }

        adcolonyBannerPrefs.getString("adcolonyBanner","");
        adcolonyInterstitialPrefs.getString("adcolonyInterstitial","");
        adcolonyRewardPrefs.getString("adcolonyReward","");
        String adcolonyAppId = adcolonyAppIdPrefs.getString("adcolonyAppId","");
        // Runs on every creation whatever provider is stored, passing this activity and the
        // adcolonyAppId value read on the line above.
        i2.g_2.c(ProfileActivity.this, adcolonyAppId);

        // The five ad-gated rows share one scheme and differ only in target screen; this one opens
        // EditProfileActivity. Each tap re-reads the provider name and picks one of four branches,
        // each ending in navigation directly or from an ad callback. Any other stored name makes
        // the tap do nothing.
        LinearLayout editProfileRow = findViewById(R.id.edit_profile_linear);
        editProfileRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADS
                if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("facebook")) {
                    // If the preloaded ad reports it is loaded, it is shown and navigation moves
                    // into the listener below. Otherwise the screen opens at once, so a tap with
                    // no ready ad still navigates.
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                        // Navigation is deferred to this listener: dismissal or an error opens the
                        // edit screen.
                        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };
                        // The listener is attached by loading the shown ad object again with a
                        // config that carries it. Only its dismissal and error callbacks act, and
                        // both open the edit screen.
                        facebookInterstitialAd.loadAd(
                                facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        // This must come after the loadAd call above: it replaces the field with a
                        // new, loading ad for the next tap. The listener stays on the instance
                        // that was just shown. Swapping the two lines would attach the listener to
                        // the new, unshown ad instead.
                        loadFacebookInterstitial();
                    } else {
                        // ad not loaded yet
                        Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                        startActivity(intent);
                    }
                } else  if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("admob")) {
                    // Mirrors the facebook branch. When a() returns true, e() is called and then a
                    // listener is set through c(...). In that listener, c(int) and b() open the
                    // edit screen, g() calls e() again, and f(), h() and o() do nothing.
                    if (admobInterstitialAd.a()) {
                        admobInterstitialAd.e();
                        admobInterstitialAd.c(new x3.c_2() {
                            @Override
                            public void c(int errorCode) {
                                Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void f() {
                            }

                            @Override
                            public void g() {
                                admobInterstitialAd.e();
                            }

                            @Override
                            public void h() {
                            }

                            @Override
                            public void o() {
                            }

                            @Override
                            public void b() {
                                Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                                startActivity(intent);
                            }

                        });
                        // Builds a fresh object in the field for the next tap; the listener set
                        // just above remains on the previous object.
                        loadAdmobInterstitial();
                    } else {
                        // When a() returns false no listener is set and the edit screen opens
                        // directly.
                        Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                        startActivity(intent);
                    }
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("adcolony")) {
                    // Nothing is preloaded for this provider. Each tap builds a listener whose
                    // b(), e() and c() each open the edit screen, while d(ad) calls c() on the
                    // object it receives. The listener is then passed to i2.g_2.f with the stored
                    // adcolonyInterstitial value.
                    android.support.v4.media.a_2 adColonyInterstitialListener = new android.support.v4.media.a_2() {
                        @Override
                        public void b() {
                            Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void d(i2.p ad) {
                            ad.c();
                        }

                        @Override
                        public void e() {
                            Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void c() {
                            Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                            startActivity(intent);
                        }
                    };
                    i2.g_2.f(adcolonyInterstitialPrefs.getString("adcolonyInterstitial",""),
                            adColonyInterstitialListener, null);
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("startapp")) {
                    // The target screen is started before the static StartAppAd.showAd call, so
                    // this branch does not wait on any ad callback.
                    Intent intent = new Intent(ProfileActivity.this, EditProfileActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(ProfileActivity.this);
                }
            }
        });
        // Same four-branch scheme as the edit-profile row, with MyEarningsActivity as the target
        // in every callback and every fallback.
        LinearLayout earningsRow = findViewById(R.id.my_earnings_linear);
        earningsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADS
                if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("facebook")) {
                    // Navigation waits for dismissal or error only when an ad was ready; otherwise
                    // the else branch opens the earnings screen at once.
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };
                        facebookInterstitialAd.loadAd(
                                facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        // Same order rule as in the edit-profile handler: the listener goes onto
                        // the shown instance first, then the field is replaced.
                        loadFacebookInterstitial();
                    } else {
                        // ad not loaded yet
                        Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                        startActivity(intent);
                    }
                } else  if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("admob")) {
                    // Same structure as the edit-profile admob branch, with the earnings screen
                    // opened from c(int) and b().
                    if (admobInterstitialAd.a()) {
                        admobInterstitialAd.e();
                        admobInterstitialAd.c(new x3.c_2() {
                            @Override
                            public void c(int errorCode) {
                                Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void f() {
                            }

                            @Override
                            public void g() {
                                // Repeats the e() call already made before the listener was set.
                                admobInterstitialAd.e();
                            }

                            @Override
                            public void h() {
                            }

                            @Override
                            public void o() {
                            }

                            @Override
                            public void b() {
                                Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                                startActivity(intent);
                            }

                        });
                        loadAdmobInterstitial();
                    } else {
                        Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                        startActivity(intent);
                    }
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("adcolony")) {
                    // Built fresh on every tap, like the edit-profile version, with every
                    // navigating callback opening MyEarningsActivity.
                    android.support.v4.media.a_2 adColonyInterstitialListener = new android.support.v4.media.a_2() {
                        @Override
                        public void b() {
                            Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void d(i2.p ad) {
                            ad.c();
                        }

                        @Override
                        public void e() {
                            Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void c() {
                            Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                            startActivity(intent);
                        }
                    };
                    i2.g_2.f(adcolonyInterstitialPrefs.getString("adcolonyInterstitial",""),
                            adColonyInterstitialListener, null);
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("startapp")) {
                    // Starts the earnings screen first, then calls showAd with this activity as
                    // context.
                    Intent intent = new Intent(ProfileActivity.this, MyEarningsActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(ProfileActivity.this);
                }
            }
        });
        // Same scheme again, targeting WithdrawalsActivity, the list of past withdrawals.
        // Requesting a new withdrawal is handled by a separate row further down.
        LinearLayout withdrawalsRow = findViewById(R.id.linear_all_withdrawals);
        withdrawalsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADS
                if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("facebook")) {
                    // Only a ready ad delays navigation; in that case WithdrawalsActivity opens
                    // from onInterstitialDismissed or onError.
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };
                        facebookInterstitialAd.loadAd(
                                facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        // Refreshes the field for the next tap after the listener has been
                        // attached to the shown ad.
                        loadFacebookInterstitial();
                    } else {
                        // ad not loaded yet
                        Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                        startActivity(intent);
                    }
                } else  if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("admob")) {
                    // Same a()/e()/c(...) sequence as the other rows, with navigation in the
                    // listener's c(int) and b().
                    if (admobInterstitialAd.a()) {
                        admobInterstitialAd.e();
                        admobInterstitialAd.c(new x3.c_2() {
                            @Override
                            public void c(int errorCode) {
                                Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void f() {
                            }

                            @Override
                            public void g() {
                                admobInterstitialAd.e();
                            }

                            @Override
                            public void h() {
                            }

                            @Override
                            public void o() {
                            }

                            @Override
                            public void b() {
                                Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                                startActivity(intent);
                            }

                        });
                        // A new object is built for the next tap, as in every admob branch.
                        loadAdmobInterstitial();
                    } else {
                        Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                        startActivity(intent);
                    }
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("adcolony")) {
                    // Per-tap listener; b(), e() and c() open WithdrawalsActivity and d(ad) calls
                    // c() on the received object.
                    android.support.v4.media.a_2 adColonyInterstitialListener = new android.support.v4.media.a_2() {
                        @Override
                        public void b() {
                            Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void d(i2.p ad) {
                            ad.c();
                        }

                        @Override
                        public void e() {
                            Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void c() {
                            Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                            startActivity(intent);
                        }
                    };
                    i2.g_2.f(adcolonyInterstitialPrefs.getString("adcolonyInterstitial",""),
                            adColonyInterstitialListener, null);
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("startapp")) {
                    // No ad callback is involved on this path; the withdrawals screen opens
                    // immediately.
                    Intent intent = new Intent(ProfileActivity.this, WithdrawalsActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(ProfileActivity.this);
                }
            }
        });
        // Same scheme, targeting MyReferralsActivity from every callback and fallback.
        LinearLayout referralsRow = findViewById(R.id.my_referrals_linear);
        referralsRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADS
                if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("facebook")) {
                    // If the ad is not reported loaded, the referrals screen opens directly from
                    // the else branch.
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };
                        facebookInterstitialAd.loadAd(
                                facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        // Replaces the field only after the listener-carrying load on the shown
                        // ad, as in the other rows.
                        loadFacebookInterstitial();
                    } else {
                        // ad not loaded yet
                        Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                        startActivity(intent);
                    }
                } else  if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("admob")) {
                    // Navigation in this branch comes from the listener's c(int) or b() once a()
                    // has returned true.
                    if (admobInterstitialAd.a()) {
                        admobInterstitialAd.e();
                        admobInterstitialAd.c(new x3.c_2() {
                            @Override
                            public void c(int errorCode) {
                                Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void f() {
                            }

                            @Override
                            public void g() {
                                admobInterstitialAd.e();
                            }

                            @Override
                            public void h() {
                            }

                            @Override
                            public void o() {
                            }

                            @Override
                            public void b() {
                                Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                                startActivity(intent);
                            }

                        });
                        loadAdmobInterstitial();
                    } else {
                        Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                        startActivity(intent);
                    }
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("adcolony")) {
                    // Built per tap and passed to i2.g_2.f with the stored adcolonyInterstitial
                    // value, like the other rows.
                    android.support.v4.media.a_2 adColonyInterstitialListener = new android.support.v4.media.a_2() {


                        @Override
                        public void b() {
                            Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void d(i2.p ad) {
                            ad.c();
                        }

                        @Override
                        public void e() {
                            Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void c() {
                            Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                            startActivity(intent);
                        }
                    };
                    i2.g_2.f(adcolonyInterstitialPrefs.getString("adcolonyInterstitial",""),
                            adColonyInterstitialListener, null);
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("startapp")) {
                    // The referrals screen is started before showAd is called.
                    Intent intent = new Intent(ProfileActivity.this, MyReferralsActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(ProfileActivity.this);
                }
            }
        });
        // Last ad-gated row, targeting CompletedQuestionsActivity with the same four branches.
        LinearLayout completedRow = findViewById(R.id.completed_linear);
        completedRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADS
                if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("facebook")) {
                    // Only this readiness check decides whether navigation waits on the facebook
                    // listener or happens right away.
                    if (facebookInterstitialAd.isAdLoaded()) {
                        facebookInterstitialAd.show();
                        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        };
                        facebookInterstitialAd.loadAd(
                                facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                        // Prepares a fresh ad in the field for the next tap on any row, since all
                        // rows share the field.
                        loadFacebookInterstitial();
                    } else {
                        // ad not loaded yet
                        Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                        startActivity(intent);
                    }
                } else  if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("admob")) {
                    // Shares admobInterstitialAd with the other rows, so a tap here can consume
                    // the ad another row would have used.
                    if (admobInterstitialAd.a()) {
                        admobInterstitialAd.e();
                        admobInterstitialAd.c(new x3.c_2() {
                            @Override
                            public void c(int errorCode) {
                                Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                                startActivity(intent);
                            }

                            @Override
                            public void f() {
                            }

                            @Override
                            public void g() {
                                admobInterstitialAd.e();
                            }

                            @Override
                            public void h() {
                            }

                            @Override
                            public void o() {
                            }

                            @Override
                            public void b() {
                                Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                                startActivity(intent);
                            }

                        });
                        // Rebuilds the shared object after this tap, ready for any row.
                        loadAdmobInterstitial();
                    } else {
                        Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                        startActivity(intent);
                    }
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("adcolony")) {
                    // b(), e() and c() open CompletedQuestionsActivity; d(ad) calls c() on the
                    // object it receives.
                    android.support.v4.media.a_2 adColonyInterstitialListener = new android.support.v4.media.a_2() {
                        @Override
                        public void b() {
                            Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void d(i2.p ad) {
                            ad.c();
                        }

                        @Override
                        public void e() {
                            Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                            startActivity(intent);
                        }

                        @Override
                        public void c() {
                            Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                            startActivity(intent);
                        }
                    };
                    i2.g_2.f(adcolonyInterstitialPrefs.getString("adcolonyInterstitial",""),
                            adColonyInterstitialListener, null);
                } else if (interstitialTypePrefs.getString("interstitialTypeShared","").equals("startapp")) {
                    // Same order as the other startapp branches: navigate first, then call showAd.
                    Intent intent = new Intent(ProfileActivity.this, CompletedQuestionsActivity.class);
                    startActivity(intent);
                    StartAppAd.showAd(ProfileActivity.this);
                }
            }
        });
        // Unlike the other rows this one shows no interstitial. Each tap sends a Volley GET to the
        // settings path under the domain_name resource. What happens next is decided by
        // ProfileWithdrawalHandler, which receives this activity, or by
        // WithdrawalSettingsErrorListener if the request fails.
        LinearLayout requestWithdrawalRow = findViewById(R.id.linear_request_withdraw);
        requestWithdrawalRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getResources().getString(R.string.domain_name) + "/api/settings/all";
                JsonObjectRequest withdrawalSettingsRequest = new JsonObjectRequest(url,
                        new ProfileWithdrawalHandler(ProfileActivity.this),
                        new WithdrawalSettingsErrorListener());
                // Each tap adds a new request and nothing de-duplicates them, so quick repeated
                // taps yield one handler call per completed request.
                requestQueue.add(withdrawalSettingsRequest);
            }
        });

        // BottomBanner
        SharedPreferences bannerTypePrefs = getSharedPreferences("bottomBannerType", Context.MODE_PRIVATE);
        // Read once per creation and independent of the interstitial provider, so the banner and
        // interstitial providers may differ.
        bannerType = bannerTypePrefs.getString("bottomBannerType","");
        if (bannerType.equals("admob")) {
            admobBannerPrefs = getSharedPreferences("admobBanner", Context.MODE_PRIVATE);
            bannerContainer = findViewById(R.id.banner_container_main_activity);
            // Shown before any ad arrives; the listener's g() below sets it visible again.
            bannerContainer.setVisibility(View.VISIBLE);
            adMobBanner = new g_2(this);
            adMobBanner.setAdUnitId(admobBannerPrefs.getString("admobBanner",""));
            // The view receives the stored admobBanner unit id and the size value x3.f.g. It is
            // then added to the container, whose children are centered horizontally.
            adMobBanner.setAdSize(x3.f.g);
            bannerContainer.addView(adMobBanner);
            bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL);
            // The request comes from a fresh, unconfigured builder and is passed to adMobBanner.a.
            // The listener is set afterwards, and its only override is g().
            x3.e_2.a_2 adRequestBuilder = new x3.e_2.a_2();
            x3.e_2 adRequest = new x3.e_2(adRequestBuilder);
            adMobBanner.a(adRequest);

            adMobBanner.setAdListener(new x3.c_2() {
                @Override
                public void g() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }
            });
        } else if (bannerType.equals("facebook")) {
            AdView adView;
            AudienceNetworkAds.initialize(this);
            // Unlike the other preference reads, this one uses null rather than an empty string as
            // its default. The view uses the fixed 50-dp-high banner size.
            adView = new AdView(this,facebookBannerPrefs.getString("facebookBanner", null), AdSize.BANNER_HEIGHT_50);
            LinearLayout adContainer = findViewById(R.id.banner_container_main_activity);
            adContainer.setVisibility(View.VISIBLE);
            adContainer.addView(adView);

            String deviceId = "YOUR_TEST_DEVICE_ID";
            AdSettings.addTestDevice(deviceId);
            // The banner is added to the visible container before loadAd is called.
            adView.loadAd();
        } else if (bannerType.equals("adcolony")) {
            LinearLayout container;
            container = findViewById(R.id.banner_container_main_activity);
            container.setVisibility(View.VISIBLE);
            // The container is shown at once, but a banner view is added only when the listener's
            // a() delivers one. The listener is passed to i2.g_2.e with the stored adcolonyBanner
            // value.
            l_2 adColonyBannerListener = new l_2() {
                @Override
                public void a(i2.k_2 banner) {
                    container.addView(banner);
                }
            };
            i2.g_2.e(adcolonyBannerPrefs.getString("adcolonyBanner",""),
                    adColonyBannerListener);
        } else if (bannerType.equals("startapp")) {
            // The StartApp banner sits in the layout under its own id, separate from the shared
            // container, and is only made visible here.
            Banner startAppBanner = findViewById(R.id.startapp_banner);
            startAppBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Inflates lang_menu and returns true so the menu is shown; its items are handled in
     * onOptionsItemSelected.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.lang_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP and finishes this
            // screen. Because this case uses break rather than return, control then reaches the
            // superclass call at the end and its result is returned.
            case android.R.id.home:
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mainIntent);
                finish();
                break;
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing LeaderboardsActivity in the task has the
            // activities above it closed instead of a second copy being stacked. finish() also
            // removes this profile screen.
            case R.id.options_leaderboard:
                Intent intent = new Intent(this, LeaderboardsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                return true;
            case R.id.options_rate:
                // The builder's fields are assigned directly: the smart_rating drawable and the
                // float stars (3). Then come the title, button and form strings, three color
                // resources, a store listing address built from getPackageName() and a
                // ProfileRatingFormListener. a() then builds the dialog, which is shown at once
                // and the item reported handled.
                m2.c_2.a_2 builder;
                builder = new m2.c_2.a_2(this);
                builder.p = getDrawable(R.drawable.smart_rating);
                float stars = 3f;
                builder.q = stars;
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
                builder.o = new ProfileRatingFormListener();
                m2.c_2 ratingDialog = builder.a();
                ratingDialog.show();
                return true;
        }
        // Items not matched above, and the home item after its break, reach the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Initialises the Audience Network SDK on every call, then creates an interstitial for the
     * stored facebookInterstitial placement and starts loading it with no listener. Called from
     * onCreate and after each shown ad, so the field always points at the most recently created
     * instance.
     */
    public final void loadFacebookInterstitial() {
        AudienceNetworkAds.initialize(this);
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(this, facebookInterstitialPrefs.getString("facebookInterstitial",""));
        String deviceId = "YOUR_TEST_DEVICE_ID";
        AdSettings.addTestDevice(deviceId);
        // No listener is passed, so readiness is seen only later, when a row handler calls
        // isAdLoaded() on this instance.
        facebookInterstitialAd.loadAd();
    }

    /**
     * Creates a new k_2 for this activity and passes the stored admobInterstitial value to d(). It
     * then calls b() with a request built by a_2().a(). Each call replaces the shared field, as
     * the row handlers expect after every shown ad.
     */
    public final void loadAdmobInterstitial() {
        admobInterstitialAd = new k_2(this);
        admobInterstitialAd.d(admobInterstitialPrefs.getString("admobInterstitial",""));
        x3.e_2 adRequest = new x3.e_2.a_2()
                .a();
        admobInterstitialAd.b(adRequest);
    }
}
