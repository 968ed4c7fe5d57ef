/*
 * Lets the player change their username and profile picture, and shows one bottom banner chosen
 * from stored preferences. onCreate fills the form with the username and image URL saved in
 * SharedPreferences and wires three clicks: the permission icon, the image picker and the change
 * button. The change button posts the new name through EditProfileRequest to
 * "/api/players/username/change". Picking an image comes back through onActivityResult, which
 * decodes it into selectedBitmap and calls uploadImage. uploadImage posts the picture as Base64
 * with the stored email and id, saves the returned "image" URL and calls recreate, so onCreate
 * runs again and loads the new picture from preferences. The permission request and its result
 * share the code 786, and the image picker and onActivityResult share the code 1.
 */
package com.tortarix.ixriria.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.AuthFailureError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.R;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.LocaleUtils;

import i2.k_2;
import app.ads.core.l_2;
import app.ixriria.handlers.EditProfileRatingFormListener;
import app.ixriria.handlers.EditProfileRequest;
import app.ixriria.handlers.UsernameChangeErrorListener;
import app.ixriria.handlers.UsernameChangeResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import x3.g_2;
import x3.n_2;

public class EditProfileActivity extends AppCompatActivity {

    public TextInputLayout usernameLayout;
    public CircleImageView profileImage;
    public Button changeButton;
    public ImageView changeImageButton,allowPermissionImage;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Both are set only in onActivityResult. uploadImage reads selectedBitmap, so it must be set
     * before uploadImage runs.
     */
    public Uri selectedImageUri;
    public Bitmap selectedBitmap;
    /**
     * Shown when an upload starts and hidden again by the success listener or by ErrorLogger.
     */
    public ProgressBar progressBar;

    public SharedPreferences admobBannerPrefs,emailPrefs,usernamePrefs,imageUrlPrefs,userIdPrefs,facebookBannerPrefs;

    public LinearLayout bannerContainer;
    public g_2 admobBannerView;
    public String bannerType;

    public SharedPreferences adcolonyAppIdPrefs,adcolonyBannerPrefs,adcolonyInterstitialPrefs,adcolonyRewardPrefs;

    /**
     * Read in onCreate before any click listener can run. Both the username and image requests
     * build their URLs from it.
     */
    public String domainName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The language is applied before setContentView, so the inflated layout and later
        // getString calls use the locale from R.string.lang.
        Locale locale = new Locale(getApplicationContext().getResources().getString(R.string.lang));
        Configuration config = LocaleUtils.newConfiguration(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        super.onCreate(savedInstanceState);

        StartAppAd.disableSplash();

        getWindow().setStatusBarColor(getResources().getColor(R.color.accent));

        setContentView(R.layout.activity_edit_profile);

        allowPermissionImage = findViewById(R.id.allow_permission);
        SharedPreferences permissionsPrefs = getSharedPreferences(getString(R.string.my_permissions),MODE_PRIVATE);
        // The string "null" is the default used when nothing is stored. Any stored value, such as
        // the "INIT_OK" written in onRequestPermissionsResult, hides the permission icon on later
        // launches.
        String permissionValue = permissionsPrefs.getString(getString(R.string.my_permissions_key),"null");
        if (!permissionValue.equals("null")){
            allowPermissionImage.setVisibility(View.GONE);
        }

        facebookBannerPrefs = getSharedPreferences("facebookBanner",MODE_PRIVATE);

        Toolbar toolbar = findViewById(R.id.edit_profile_toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.edit_profile));

        progressBar = findViewById(R.id.image_progress_bar_edit);

        emailPrefs = getSharedPreferences("userEmail",MODE_PRIVATE);
        usernamePrefs = getSharedPreferences("userSituationUsername",MODE_PRIVATE);
        imageUrlPrefs = getSharedPreferences("userSituationImageUrl",MODE_PRIVATE);
        userIdPrefs = getSharedPreferences("userId",MODE_PRIVATE);

        adcolonyBannerPrefs = getSharedPreferences("adcolonyBanner",MODE_PRIVATE);
        adcolonyInterstitialPrefs = getSharedPreferences("adcolonyInterstitial",MODE_PRIVATE);
        adcolonyAppIdPrefs = getSharedPreferences("adcolonyAppId",MODE_PRIVATE);
        adcolonyRewardPrefs = getSharedPreferences("adcolonyReward",MODE_PRIVATE);

        getSharedPreferences("startappAppId",MODE_PRIVATE);

        SharedPreferences admobAppIdPrefs = getSharedPreferences("admobAppId",MODE_PRIVATE);
        String admobAppId = admobAppIdPrefs.getString("admobAppId","");

        // Called with the stored "admobAppId" value, or the empty string when none is stored.
        n_2.a(this,admobAppId);

        admobBannerPrefs = getSharedPreferences("admobBanner",MODE_PRIVATE);

        SharedPreferences bottomBannerTypePrefs = getSharedPreferences("bottomBannerType",MODE_PRIVATE);

        // All four values default to the empty string. Only bannerAdUnitId is used later, in the
        // "adcolony" branch.
        String bannerAdUnitId = adcolonyBannerPrefs.getString("adcolonyBanner","");
        String interstitialAdUnitId = adcolonyInterstitialPrefs.getString("adcolonyInterstitial","");
        String rewardAdUnitId = adcolonyRewardPrefs.getString("adcolonyReward","");
        String appID = adcolonyAppIdPrefs.getString("adcolonyAppId","");

        i2.g_2.c(this,appID);

        usernameLayout = findViewById(R.id.edit_username);
        profileImage = findViewById(R.id.edit_image);

        // The field starts with the last saved username, or is empty if none is stored.
        usernameLayout.getEditText().setText(usernamePrefs.getString("userSituationUsername",""));

        // Picasso loads the saved image URL. fit and centerCrop scale it to the view's size and
        // crop the overflow, and the null argument means no load callback.
        RequestCreator imageRequest = Picasso.get().load(imageUrlPrefs.getString("userSituationImageUrl",""));
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(profileImage,null);

        domainName = getResources().getString(R.string.domain_name);

        changeButton = findViewById(R.id.change_button);
        changeImageButton = findViewById(R.id.change_image_profile);

        allowPermissionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for the two storage permissions and fine location together. Code 786 is
                // what onRequestPermissionsResult matches.
                ActivityCompat.requestPermissions(EditProfileActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION},786);
            }
        });

        changeImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // Code 1 is the only request code onActivityResult acts on.
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
            }
        });

        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The name is read when the button is clicked, not when the screen opens, so it
                // holds whatever the player has typed.
                String newUsername = usernameLayout.getEditText().getText().toString();

                UsernameChangeResponseListener usernameChangeResponseListener = new UsernameChangeResponseListener(EditProfileActivity.this,newUsername);

                // Both the request and its response listener get the new name, along with this
                // activity as context.
                StringRequest request = new EditProfileRequest(EditProfileActivity.this,domainName+"/api/players/username/change",usernameChangeResponseListener,new UsernameChangeErrorListener(),newUsername);

                RequestQueue requestQueue = Volley.newRequestQueue(EditProfileActivity.this);
                // Each attempt waits up to 10000 ms, using Volley's default retry count and
                // backoff multiplier.
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);

            }
        });


        // An empty or unknown value matches none of the four case-sensitive branches, so no banner
        // code runs.
        bannerType = bottomBannerTypePrefs.getString("bottomBannerType","");

        if (bannerType.equals("admob")){

            admobBannerPrefs = getSharedPreferences("admobBanner",MODE_PRIVATE);

            // The container is made visible and the view is added and centred. The ad unit id
            // comes from "admobBanner", empty if missing.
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

            // Audience Network is initialised before the AdView is built. The placement id is null
            // when no "facebookBanner" value is stored.
            AudienceNetworkAds.initialize(this);

            AdView bannerView = new AdView(this,facebookBannerPrefs.getString("facebookBanner",null), AdSize.BANNER_HEIGHT_50);
            // This local variable hides the bannerContainer field, so the field stays null in the
            // "facebook" branch.
            LinearLayout bannerContainer = findViewById(R.id.banner_container_main_activity);
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.addView(bannerView);
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
            bannerView.loadAd();

        }
        else if (bannerType.equals("adcolony")){

            // Final so the anonymous listener can add the banner view that its callback receives.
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
            // In this branch the banner already in the layout is simply made visible.
            bannerView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns RESULT_CANCELED and other request codes are ignored. In both
        // cases the current image and selectedBitmap stay as they are.
        if (requestCode == 1 && resultCode == RESULT_OK){
            selectedImageUri = data.getData();

            // The resource block closes the stream even when decoding fails. An IOException, such
            // as an unreadable URI, is only printed, and nothing is uploaded.
            try (InputStream imageStream = getContentResolver().openInputStream(selectedImageUri)) {
                selectedBitmap = BitmapFactory.decodeStream(imageStream);
                // A file that decodes to no bitmap leaves the current image, as a cancel does.
                if (selectedBitmap != null) {
                    profileImage.setImageBitmap(selectedBitmap);

                    uploadImage();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Precondition: selectedBitmap is non-null. onActivityResult only calls this after checking
     * that.
     */
    public final void uploadImage(){

        progressBar.setVisibility(View.VISIBLE);

        final Bitmap bitmap = selectedBitmap;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality. Base64.DEFAULT grows the data by about 4/3 and
        // inserts line breaks, so a 300,000-byte JPEG becomes roughly 400,000 characters plus
        // newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
        final String encodedImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(),Base64.DEFAULT);

        // A POST whose body is the form-encoded map that getParams returns below.
        StringRequest request = new StringRequest(Request.Method.POST, domainName+"/api/players/image/upload", new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {

                // The success path hides the progress bar here, ErrorLogger on a failure.
                progressBar.setVisibility(View.GONE);

                try {
                    // Stores the "image" field of the JSON reply. If parsing fails, the error is
                    // printed but the screen is still recreated and the toast still shows, with
                    // the old URL kept.
                    imageUrlPrefs.edit().putString("userSituationImageUrl",new JSONObject(response).getString("image")).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // recreate runs onCreate again, which loads the picture from the URL just stored.
                recreate();
                Toast.makeText(EditProfileActivity.this,"Image changed successfully",Toast.LENGTH_SHORT).show();
            }
        }, new ErrorLogger(progressBar)){
            @Override
            protected final Map<String, String> getParams() throws AuthFailureError {

                // The map is built when Volley asks for the body. The email and id default to the
                // empty string if nothing is stored.
                HashMap<String, String> params = new HashMap<>();
                params.put("image",encodedImage);
                params.put("email",emailPrefs.getString("userEmail",""));
                params.put("id",userIdPrefs.getString("userId",""));


                return params;
            }
        };

        // A new queue is made for each upload, just as the username button makes a new one per
        // click.
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes lang_menu appear in the toolbar.
        getMenuInflater().inflate(R.menu.lang_menu,menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // Handled ids return true. Anything else goes to the superclass.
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

                // Every value comes from resources except 3.0F and the store link, which is built
                // from getPackageName at run time.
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
                ratingDialogBuilder.o = new EditProfileRatingFormListener();
                ratingDialogBuilder.a().show();

                return true;

            case android.R.id.home:

                // The toolbar's up arrow sends android.R.id.home, and finish returns to the
                // previous activity.
                finish();

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 786, the permission icon's request, is handled. Other codes do nothing.
        switch (requestCode) {
            case 786: {
                // Only the first two results are checked, matching read and write storage in the
                // request order. The location result does not affect the outcome.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences permissionsPrefs = getSharedPreferences(getString(R.string.my_permissions),MODE_PRIVATE);
                    SharedPreferences.Editor editor = permissionsPrefs.edit();
                    editor.putString(getString(R.string.my_permissions_key),"INIT_OK");
                    // commit writes synchronously, so "INIT_OK" is saved before the icon is
                    // hidden. Later launches then keep it hidden in onCreate.
                    editor.commit();
                    allowPermissionImage.setVisibility(View.GONE);
                }
            }
        }
    }
}
