/*
 * Reads the leaderboard reply and fills three fixed podium slots on the leaderboard screen, each
 * with a name, a points label and two images. Every slot follows the same steps: read the entry,
 * start two Picasso loads of its image path into the avatar and banner views, then set the texts.
 * The slots are processed strictly in order, so a parse failure in one leaves the slots before it
 * updated. Picasso loads the images asynchronously, so the texts can appear before the pictures
 * do.
 */
package app.ixriria.handlers;

import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.Activity.LeaderboardsActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the top three leaderboard slots from "data": entry 0 goes to first place, 1 to second and
 * 2 to third.
 */
public final class TopPlayersResponseListener implements Response.Listener<JSONObject> {

    /**
     * Supplies every target view. The listener writes to them directly and keeps no state of its
     * own.
     */
    public final LeaderboardsActivity activity;

    public TopPlayersResponseListener(LeaderboardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject jsonResponse) {
        try {
            // A missing "data" key throws here, before any slot changes.
            JSONArray jsonArray = jsonResponse.getJSONArray("data");
            // With fewer than three entries, reading a missing index throws JSONException. Slots
            // filled before that keep their new content; later slots are left unchanged.
            JSONObject firstPlayer = jsonArray.getJSONObject(0);

            // All three keys must exist. getInt also accepts a numeric string such as "1250".
            String firstUsername = firstPlayer.getString("username");
            String firstImagePath = firstPlayer.getString("image");
            int firstPlayerPoints = firstPlayer.getInt("total_points");

            // The same image path is loaded into both the avatar and the banner, each through its
            // own request.
            RequestCreator avatarRequest = Picasso.get().load(firstImagePath);
            // Both settings are applied before into() attaches the request to its view.
            avatarRequest.fit();
            // centerCrop needs a target size, which fit supplies by waiting until the view has
            // been measured.
            avatarRequest.centerCrop();
            // With a null callback, nothing is notified whether the image loaded or failed.
            avatarRequest.into(activity.firstAvatar, null);

            RequestCreator bannerRequest = Picasso.get().load(firstImagePath);
            bannerRequest.fit();
            bannerRequest.centerCrop();
            bannerRequest.into(activity.firstBanner, null);

            activity.firstName.setText(firstUsername);
            // Points are shown as the number followed by " pts."; 1250 becomes "1250 pts.".
            activity.firstPoints.setText(firstPlayerPoints + " pts.");


            // Example: a one-entry array throws here, so the first slot shows new data while the
            // second and third slots are left untouched.
            JSONObject secondPlayer = jsonArray.getJSONObject(1);
            String secondPlayerUsername = secondPlayer.getString("username");
            String secondImagePath = secondPlayer.getString("image");
            int secondPlayerPoints = secondPlayer.getInt("total_points");

            RequestCreator secondAvatarRequest = Picasso.get().load(secondImagePath);
            secondAvatarRequest.fit();
            secondAvatarRequest.centerCrop();
            secondAvatarRequest.into(activity.secondAvatar, null);

            RequestCreator secondBannerRequest = Picasso.get().load(secondImagePath);
            secondBannerRequest.fit();
            secondBannerRequest.centerCrop();
            secondBannerRequest.into(activity.secondBanner, null);

            activity.secondName.setText(secondPlayerUsername);
            activity.secondPoints.setText(secondPlayerPoints + " pts.");

            // Entries beyond index 2 are ignored; only the first three are read.
            JSONObject thirdPlayer = jsonArray.getJSONObject(2);
            String thirdUsername = thirdPlayer.getString("username");
            String thirdImagePath = thirdPlayer.getString("image");
            int thirdPoints = thirdPlayer.getInt("total_points");

            RequestCreator thirdAvatarRequest = Picasso.get().load(thirdImagePath);
            thirdAvatarRequest.fit();
            thirdAvatarRequest.centerCrop();
            thirdAvatarRequest.into(activity.thirdAvatar, null);

            RequestCreator thirdBannerRequest = Picasso.get().load(thirdImagePath);
            thirdBannerRequest.fit();
            thirdBannerRequest.centerCrop();
            thirdBannerRequest.into(activity.thirdBanner, null);

            activity.thirdName.setText(thirdUsername);
            activity.thirdPoints.setText(thirdPoints + " pts.");


        } catch (JSONException e) {
            // Only the print follows; there is no retry and no message to the user.
            e.printStackTrace();
        }
    }
}
