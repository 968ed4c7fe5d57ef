package com.tortarix.ixriria.Activity;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdLoader;

import java.util.ArrayList;
import java.util.List;

import app.adapter.BestPlayerAdapter;
import app.adapter.InterstitialCategoryAdapter;
import app.adapter.LatestQuestionAdapter;
import model.Category;
import model.LeaderboardEntry;

/** The signed-in home screen. Its screen is filled by a later issue. */
public class MainActivity extends g.f {
    public ArrayList<Category> categories = new ArrayList<>();
    public ArrayList<Category> categoryList = categories;
    public InterstitialCategoryAdapter categoriesAdapter;
    public String categoryId;
    public String categoryName;
    public String categoryImage;

    public SharedPreferences interstitialTypePrefs;
    public SharedPreferences adTypePreferences;
    public SharedPreferences adcolonyInterstitialPrefs;
    public SharedPreferences adIdPreferences;
    public InterstitialAd facebookInterstitial;
    public InterstitialAd facebookInterstitialAd;
    public x3.k_2 admobInterstitial;
    public x3.k_2 admobInterstitialAd;
    public x3.k_2 interstitialAd;

    public ArrayList<LeaderboardEntry> leaderboardUsers = new ArrayList<>();
    public ArrayList<LeaderboardEntry> bestPlayers = leaderboardUsers;
    public BestPlayerAdapter leaderboardAdapter;

    public ArrayList<Object> questions = new ArrayList<>();
    public LatestQuestionAdapter questionsAdapter;
    public List<Object> nativeAds = new ArrayList<>();
    public AdLoader adLoader;

    public SharedPreferences hintCoinsPrefs;
    public SharedPreferences removeCoinsPrefs;
    public SharedPreferences dailyRewardPrefs;
    public SharedPreferences userPointsPrefs;
    public SharedPreferences userEmailPrefs;
    public String signedInEmail;
    public String username;
    public String email;
    public String userId;
    public String imageUrl;
    public String referralCode;
    public String coins;
    public String actualPoints;
    public SharedPreferences userIdPrefs;
    public SharedPreferences coinsPrefs;
    public SharedPreferences actualPointsPrefs;
    public SharedPreferences usernamePrefs;
    public SharedPreferences imageUrlPrefs;
    public SharedPreferences referralCodePrefs;
    public SharedPreferences conversionRatePrefs;
    public SharedPreferences currencyPrefs;

    public TextView headerUsernameText;
    public TextView headerEmailText;
    public TextView profileUsernameText;
    public TextView profileEmailText;
    public ImageView headerImage;
    public ImageView profileImage;
    public TextView earningsText;
    public View adLayout;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;

    public static void insertNativeAds(MainActivity activity) {
    }

    public void onFacebookInterstitialShown() {
    }

    public void onAdmobInterstitialShown() {
    }

    public void onRewardsLoaded() {
    }

    public void refreshBalance() {
    }
}
