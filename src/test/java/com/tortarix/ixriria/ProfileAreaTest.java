/*
 * Drives the profile area's screens under Robolectric against a backend that is started for each
 * test with the player signed in. Withdrawals and referrals are seeded in the backend's arrays,
 * and the stored user id is switched to reach players who have no records. Navigation is checked
 * by tapping a row and reading the intent the screen started, once for every ad network that puts
 * an interstitial between screens. Money follows from points: 5400 points show as 5.4 USD against
 * a withdrawal minimum of 1, and a changed conversion rate carries through to the amounts. Uploads
 * and withdrawals are checked by reading the backend's state afterwards.
 */
package com.tortarix.ixriria;

import static com.tortarix.ixriria.AppTestSupport.NETWORKS;
import static com.tortarix.ixriria.AppTestSupport.ads;
import static com.tortarix.ixriria.AppTestSupport.click;
import static com.tortarix.ixriria.AppTestSupport.loaded;
import static com.tortarix.ixriria.AppTestSupport.nextStarted;
import static com.tortarix.ixriria.AppTestSupport.open;
import static com.tortarix.ixriria.AppTestSupport.prefs;
import static com.tortarix.ixriria.AppTestSupport.putPrefs;
import static com.tortarix.ixriria.AppTestSupport.row;
import static com.tortarix.ixriria.AppTestSupport.signIn;
import static com.tortarix.ixriria.AppTestSupport.text;
import static com.tortarix.ixriria.AppTestSupport.type;
import static com.tortarix.ixriria.AppTestSupport.waitForToast;
import static com.tortarix.ixriria.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;


import com.tortarix.ixriria.Activity.CompletedQuestionsActivity;
import com.tortarix.ixriria.Activity.EditProfileActivity;
import com.tortarix.ixriria.Activity.MainActivity;
import com.tortarix.ixriria.Activity.MyEarningsActivity;
import com.tortarix.ixriria.Activity.MyReferralsActivity;
import com.tortarix.ixriria.Activity.ProfileActivity;
import com.tortarix.ixriria.Activity.RequestWithdrawalActivity;
import com.tortarix.ixriria.Activity.SinglePlayerActivity;
import com.tortarix.ixriria.Activity.WithdrawalsActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The profile area: profile, edit profile, earnings, withdrawals, referrals and single player. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAreaTest {
    /**
     * The default avatar served by the backend, passed as a best player's image extra so the test
     * can check that it loads.
     */
    private static final String AVATAR = "http://127.0.0.1:18631/uploads/players/default.png";
    private BackendServer backend;

    /**
     * The backend must be running before signIn, which depends on it; one network is set so
     * screens that show an interstitial have one configured.
     */
    @Before
    public void signedIn() throws Exception {
        backend = AppTestSupport.startBackend();
        signIn();
        ads("startapp");
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void profileShowsNameAndAvatarItsRowsOpenTheirScreensThroughEachNetworkAndUpReturnsToMain() throws Exception {
        // The two arrays are parallel: the row at index i must start the screen class at index i.
        int[] rows = {R.id.edit_profile_linear, R.id.my_earnings_linear, R.id.linear_all_withdrawals, R.id.my_referrals_linear, R.id.completed_linear};
        Class<?>[] screens = {EditProfileActivity.class, MyEarningsActivity.class, WithdrawalsActivity.class, MyReferralsActivity.class,
                CompletedQuestionsActivity.class};
        // Declared outside the loop so the name, avatar and Up checks run on the screen opened for
        // the last network.
        ProfileActivity profile = null;
        for (String network : NETWORKS) {
            ads(network);
            profile = open(ProfileActivity.class);
            for (int i = 0; i < rows.length; i++) {
                click(profile, rows[i]);
                Intent next = nextStarted(profile);
                // A null intent is reported as a null class name, so the failure message names the
                // network instead of throwing a null pointer error.
                assertEquals(network, screens[i].getName(), next == null ? null : next.getComponent().getClassName());
            }
        }
        assertEquals("Amina", text(profile, R.id.my_username));
        assertTrue(loaded(profile.findViewById(R.id.my_image)));

        // Up from the profile starts Main and finishes the profile.
        shadowOf(profile).clickMenuItem(android.R.id.home);
        Intent up = nextStarted(profile);
        assertEquals(MainActivity.class.getName(), up.getComponent().getClassName());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void requestWithdrawalFromProfileOrMyEarningsOpensWithTheAmountOrShowsTheMinimum() throws Exception {
        for (String network : NETWORKS) {
            ads(network);
            ProfileActivity profile = open(ProfileActivity.class);
            // The profile row is tapped before the earnings screen opens, and the loop below reads
            // each screen's started intent in turn.
            click(profile, R.id.linear_request_withdraw);
            MyEarningsActivity earnings = open(MyEarningsActivity.class);
            // The request row is tapped only once the balance text is set, because the screen
            // loads its figures asynchronously.
            assertTrue(waitUntil(() -> earnings.balanceView.getText().length() > 0, 10000));
            click(earnings, R.id.request_withdraw_linear);
            for (Activity from : new Activity[] {profile, earnings}) {
                Intent request = nextStarted(from);
                assertEquals(network, RequestWithdrawalActivity.class.getName(), request == null ? null : request.getComponent().getClassName());
                // Both screens pass the player's 5400 points as 5.4 with the currency, and the
                // request screen shows them as the currency followed by the amount.
                assertEquals(5.4, Double.parseDouble(request.getStringExtra("amount")), 1e-9);
                assertEquals("USD", request.getStringExtra("currency"));
                assertEquals("USD 5.4", text(AppTestSupport.open(request), R.id.available_for_withdrawal));
            }
        }

        // 500 points are 0.5 USD, below the 1 USD minimum, so both screens show the minimum toast
        // and start nothing.
        putPrefs("userActualPoints", "500");
        String minimum = RuntimeEnvironment.getApplication().getString(R.string.min_to_withdraw) + " : 1 USD";
        ProfileActivity profile = open(ProfileActivity.class);
        click(profile, R.id.linear_request_withdraw);
        assertTrue(waitForToast(minimum));
        // Resetting the toasts keeps the second wait from passing on the profile's toast.
        ShadowToast.reset();
        MyEarningsActivity earnings = open(MyEarningsActivity.class);
        assertTrue(waitUntil(() -> earnings.balanceView.getText().length() > 0, 10000));
        click(earnings, R.id.request_withdraw_linear);
        assertTrue(waitForToast(minimum));
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertNull(shadowOf(earnings).getNextStartedActivity());

        // a conversion rate below one
        backend.settings.put("conversion_rate", 0.5);
        // The rate just set divides the points: 500 / 0.5 gives 1000.0 as the extra and 1000.00
        // USD on the earnings screen, which clears the minimum.
        ProfileActivity fractional = open(ProfileActivity.class);
        click(fractional, R.id.linear_request_withdraw);
        assertEquals("1000.0", nextStarted(fractional).getStringExtra("amount"));
        MyEarningsActivity fractionalEarnings = open(MyEarningsActivity.class);
        assertTrue(waitUntil(() -> fractionalEarnings.balanceView.getText().length() > 0, 10000));
        assertEquals("1000.00 USD", text(fractionalEarnings, R.id.my_balance_available));
    }

    @Test
    public void requestWithdrawalChecksTheAmountAndAValidRequestIsRecordedAndOpensMain() throws Exception {
        // Opened with the extras the earlier screens pass, so 5.4 is available.
        RequestWithdrawalActivity request = open(RequestWithdrawalActivity.class, "amount", "5.4", "currency", "USD");
        // The payment methods come from the backend, so the test polls until the spinner has an
        // adapter.
        assertTrue(waitUntil(() -> request.paymentMethodSpinner.getAdapter() != null, 10000));
        assertEquals(Arrays.asList("PayPal", "Bank transfer"), request.paymentMethods);

        // An empty amount is refused as invalid, 6 as more than the 5.4 available, and a lone
        // point as invalid. The send button stays hidden until an amount passes.
        click(request, R.id.choose_withdrawal_method);
        assertTrue(waitForToast(R.string.valid_amount));
        type(request, R.id.withdrawal_amount, "6");
        click(request, R.id.choose_withdrawal_method);
        assertTrue(waitForToast(R.string.enough_amount));
        type(request, R.id.withdrawal_amount, ".");
        click(request, R.id.choose_withdrawal_method);
        assertTrue(waitForToast(R.string.valid_amount));
        assertEquals(View.GONE, request.sendRequestButton.getVisibility());

        // 2 is within 5.4, so choosing a method now reveals the send button.
        type(request, R.id.withdrawal_amount, "2");
        click(request, R.id.choose_withdrawal_method);
        assertEquals(View.VISIBLE, request.sendRequestButton.getVisibility());
        request.paymentMethodSpinner.setSelection(1);
        type(request, R.id.payment_infos, "IBAN DE00 1234");
        // Lowering the player's points on the backend to 1000 makes the server refuse the 2.00
        // request. The button is disabled while the request runs and enabled again after the
        // problem toast.
        JSONObject player = backend.playerByEmail("amina@example.com");
        player.put("actual_points", 1000);
        click(request, R.id.send_request);
        assertFalse(request.sendRequestButton.isEnabled());
        assertTrue(waitForToast(R.string.withdrawal_problem));
        assertTrue(request.sendRequestButton.isEnabled());
        // With 5400 points restored the request succeeds. The app opens Main and shows the success
        // toast. The backend records one withdrawal for player 1, with the amount written to two
        // decimals, and takes 2000 points, leaving 3400.
        player.put("actual_points", 5400);
        click(request, R.id.send_request);
        assertFalse(request.sendRequestButton.isEnabled());
        Intent main = nextStarted(request);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(waitForToast(R.string.withdrawal_success));
        assertEquals(1, backend.withdrawals.length());
        JSONObject recorded = backend.withdrawals.getJSONObject(0);
        assertEquals("1", recorded.getString("player_id"));
        assertEquals("2.00", recorded.getString("amount"));
        assertEquals("Bank transfer", recorded.getString("payment_method"));
        assertEquals("IBAN DE00 1234", recorded.getString("infos"));
        assertEquals(3400, backend.playerByEmail("amina@example.com").getInt("actual_points"));
    }

    /**
     * Seeds a withdrawal record straight into the backend; its date is shown after "Sent :".
     */
    private void withdrawal(int playerId, String amount, String method, String status, String date) throws Exception {
        backend.withdrawals.put(new JSONObject().put("player_id", playerId).put("amount", amount).put("currency", "USD")
                .put("payment_method", method).put("infos", "x").put("status", status).put("date", date));
    }

    @Test
    public void withdrawalsListsThePlayersRequestsWithStatusColoursOrTheEmptyState() throws Exception {
        // Three of the four records belong to player 1, the signed-in player, so the list must
        // hold exactly those three, in record order.
        withdrawal(1, "5.00", "PayPal", "paid", "2024-03-01");
        withdrawal(2, "9.00", "PayPal", "paid", "2024-03-02");
        withdrawal(1, "2.50", "Bank transfer", "rejected", "2024-04-01");
        withdrawal(1, "1.00", "PayPal", "pending", "2024-05-01");
        WithdrawalsActivity withdrawals = open(WithdrawalsActivity.class);
        assertTrue(waitUntil(() -> withdrawals.adapter.getItemCount() == 3, 10000));
        assertEquals(View.GONE, withdrawals.emptyText.getVisibility());
        View paid = row(withdrawals.recyclerView, 0);
        assertEquals("5.00 USD", text(paid, R.id.amount));
        assertEquals(withdrawals.getString(R.string.payment_method) + " : PayPal", text(paid, R.id.method));
        assertEquals("Sent : 2024-03-01", text(paid, R.id.date));
        assertEquals("paid", text(paid, R.id.status));
        // Paid is shown with a green status background and rejected with a red one.
        assertEquals(withdrawals.getColor(R.color.trueGreen), ((ColorDrawable) paid.findViewById(R.id.status).getBackground()).getColor());
        View rejected = row(withdrawals.recyclerView, 1);
        assertEquals("2.50 USD", text(rejected, R.id.amount));
        assertEquals(withdrawals.getColor(R.color.red), ((ColorDrawable) rejected.findViewById(R.id.status).getBackground()).getColor());
        assertEquals("pending", text(row(withdrawals.recyclerView, 2), R.id.status));
        // the paid row's holder bound to the pending entry loses the green
        withdrawals.adapter.onBindViewHolder(withdrawals.recyclerView.getChildViewHolder(paid), 2);
        assertEquals(withdrawals.getColor(R.color.grey_500), ((ColorDrawable) paid.findViewById(R.id.status).getBackground()).getColor());

        // Player 4 has no withdrawals, so the empty text and image show over an empty adapter.
        putPrefs("userId", "4");
        WithdrawalsActivity none = open(WithdrawalsActivity.class);
        assertTrue(waitUntil(() -> none.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, none.emptyImage.getVisibility());
        assertEquals(0, none.adapter.getItemCount());
    }

    @Test
    public void myEarningsShowsPointsCoinsBalanceAndTheMinimum() throws Exception {
        MyEarningsActivity earnings = open(MyEarningsActivity.class);
        assertTrue(waitUntil(() -> earnings.balanceView.getText().length() > 0, 10000));
        // Points, coins and balance come from the backend. The balance here is written with two
        // decimals, unlike the 5.4 passed to the request screen.
        assertEquals("5400", text(earnings, R.id.current_point));
        assertEquals("120", text(earnings, R.id.my_coins));
        assertEquals("5.40 USD", text(earnings, R.id.my_balance_available));
        assertEquals(earnings.getString(R.string.min_to_withdraw) + " : 1 USD", text(earnings, R.id.min_to_withdraw));
    }

    @Test
    public void editProfileSavesTheUsernameUploadsThePickedImageAndAsksForTheStoragePermission() throws Exception {
        // Built through a controller because saving a name or an image recreates the screen, after
        // which controller.get() returns the new instance.
        ActivityController<EditProfileActivity> controller = Robolectric.buildActivity(EditProfileActivity.class).setup();
        EditProfileActivity edit = controller.get();
        assertEquals("Amina", edit.usernameLayout.getEditText().getText().toString());
        // The new name is saved on the backend, and the recreated screen shows it.
        type(edit, R.id.edit_username, "Amina K");
        click(edit, R.id.change_button);
        assertTrue(waitForToast(R.string.username_changed));
        assertEquals("Amina K", backend.playerByEmail("amina@example.com").getString("username"));
        assertTrue(waitUntil(() -> controller.get() != edit, 10000));
        EditProfileActivity reloaded = controller.get();
        assertEquals("Amina K", reloaded.usernameLayout.getEditText().getText().toString());

        // The image picker is started for a result with request code 1, which the results below
        // answer.
        click(reloaded, R.id.change_image_profile);
        ShadowActivity.IntentForResult picker = shadowOf(reloaded).getNextStartedActivityForResult();
        assertEquals(1, picker.requestCode);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: no bitmap from a file that is no image
        // A picked file that is not an image gives no bitmap, so no upload starts and the progress
        // bar stays hidden.
        Uri notAnImage = Uri.parse("content://com.example.gallery/files/3");
        shadowOf(reloaded.getContentResolver()).registerInputStream(notAnImage, new ByteArrayInputStream("no image".getBytes()));
        shadowOf(reloaded).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(notAnImage));
        assertEquals(View.GONE, reloaded.progressBar.getVisibility());
        // A real 7 by 5 PNG is uploaded. The backend stores it under a name starting with the
        // player id and an underscore, and reading the file back shows the same size.
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        shadowOf(reloaded.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(reloaded).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(waitForToast("Image changed successfully"));
        String image = backend.playerByEmail("amina@example.com").getString("image");
        assertTrue(image, image.startsWith("http://127.0.0.1:18631/uploads/players/1_"));
        BufferedImage kept = ImageIO.read(new URL(image));
        assertEquals(7, kept.getWidth());
        assertEquals(5, kept.getHeight());
        // After the upload the screen recreates itself, the new URL is stored in preferences, and
        // both the edit and profile screens load it.
        assertTrue(waitUntil(() -> controller.get() != reloaded, 10000));
        assertEquals(image, prefs("userSituationImageUrl"));
        assertTrue(loaded(controller.get().profileImage));
        assertTrue(loaded(open(ProfileActivity.class).profileImageView));

        // A newly opened screen shows the permission prompt image while storage access has not
        // been granted.
        EditProfileActivity permission = open(EditProfileActivity.class);
        assertEquals(View.VISIBLE, permission.allowPermissionImage.getVisibility());
        click(permission, R.id.allow_permission);
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        assertEquals(786, asked.requestCode);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Each 0 is PERMISSION_GRANTED. After this result the prompt image hides, and a screen
        // opened afterwards hides it too.
        permission.onRequestPermissionsResult(786, asked.requestedPermissions, new int[] {0, 0, 0});
        assertEquals(View.GONE, permission.allowPermissionImage.getVisibility());
        assertEquals(View.GONE, open(EditProfileActivity.class).allowPermissionImage.getVisibility());
    }

    /**
     * Seeds a referral record in which the first id referred the second.
     */
    private void referral(int referrer, int referred) throws Exception {
        backend.referrals.put(new JSONObject().put("referrer_id", referrer).put("referred_id", referred));
    }

    @Test
    public void myReferralsListsThePlayersWhoEnteredTheCodeOrTheEmptyState() throws Exception {
        // Player 1 referred players 2 and 3, so only those two are listed, and the record of
        // player 2 referring 4 is left out.
        referral(1, 2);
        referral(1, 3);
        referral(2, 4);
        MyReferralsActivity referrals = open(MyReferralsActivity.class);
        assertTrue(waitUntil(() -> referrals.referralAdapter.getItemCount() == 2, 10000));
        assertEquals(View.GONE, referrals.emptyText.getVisibility());
        assertEquals("Bruno", text(row(referrals.referralsRecycler, 0), R.id.referral_username));
        assertEquals("Chen", text(row(referrals.referralsRecycler, 1), R.id.referral_username));

        // Player 3 referred nobody, so the empty state shows.
        putPrefs("userId", "3");
        MyReferralsActivity none = open(MyReferralsActivity.class);
        assertTrue(waitUntil(() -> none.emptyText.getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.VISIBLE, none.emptyImage.getVisibility());
    }

    @Test
    public void singlePlayerShowsTheBestPlayersProfileEarningsAndCounts() throws Exception {
        // Player 2 gets one referral and two withdrawals, while the last withdrawal belongs to
        // player 1.
        referral(2, 4);
        withdrawal(2, "1.00", "PayPal", "paid", "2024-03-01");
        withdrawal(2, "0.50", "PayPal", "pending", "2024-03-02");
        withdrawal(1, "0.50", "PayPal", "pending", "2024-03-03");
        // The extras BestPlayerProfileOpener puts for a best player.
        SinglePlayerActivity player = open(SinglePlayerActivity.class, "username", "Bruno", "imageUrl", AVATAR,
                "email", "bruno@example.com", "memberSince", "2024-02-03", "totalPoints", "3100");
        // Earnings, referral count and completed count arrive in separate backend replies, so the
        // test polls until all three are set.
        assertTrue(waitUntil(() -> player.earningsView.getText().length() > 0 && player.referredUsersView.getText().length() > 0
                && player.completedQuizView.getText().length() > 0, 10000));
        assertEquals("Bruno", text(player, R.id.player_username));
        assertEquals("3100", text(player, R.id.points));
        assertEquals(player.getString(R.string.member_since) + " 2024-02-03", text(player, R.id.member_since));
        // Earnings follow from the 3100 points passed in: 3.10 USD, at the same rate that turns
        // 5400 points into 5.40 USD.
        assertEquals(player.getString(R.string.total_earnings) + " : 3.10 USD", text(player, R.id.earnings));
        // Player 2 made exactly one referral.
        assertEquals("1", text(player, R.id.referred_users));
        assertEquals("2", text(player, R.id.completed_quiz));
        assertTrue(loaded(player.findViewById(R.id.player_image)));
    }
}
