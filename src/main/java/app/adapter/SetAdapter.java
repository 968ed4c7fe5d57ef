/*
 * Shows the questions of one set as image cells, each of which asks the server whether the player
 * has completed it and is marked done by SetCompletedListener. A tap is routed by the interstitial
 * type stored in the hosting activity's preferences: depending on that value and on ad readiness,
 * it either shows an interstitial whose listener is given the position, or opens QuestionActivity
 * directly with the tapped question's fields and finishes the set screen. The click handler reads
 * the question list, preferences and ad objects from the activity reached through listener, which
 * must be a SetsActivityListener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.startapp.sdk.adsbase.StartAppAd;
import com.tortarix.ixriria.Activity.AdColonyQuestionAdListener;
import com.tortarix.ixriria.Activity.AdmobQuestionAdListener;
import com.tortarix.ixriria.Activity.FacebookQuestionAdListener;
import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.Activity.SetsActivityListener;
import com.tortarix.ixriria.R;

import java.util.ArrayList;

import model.Question;
import i2.g_2;

public final class SetAdapter extends RecyclerView.Adapter
{

    /**
     * Used to inflate cells, build the request queue, read the domain and load images; the check
     * request reaches it through holder.adapter.
     */
    public final Context context;
    /**
     * Kept as passed; drives binding and the item count, while clicks index the activity's own
     * questions list.
     */
    public final ArrayList<Question> questions;
    /**
     * Holders copy this at creation, so it must be set before the list first lays out its cells; a
     * holder made while it is null ignores every tap.
     */
    public SetListener listener;

    /**
     * Stores both references as given; listener stays null until the caller sets it.
     */
    public SetAdapter(Context context, ArrayList<Question> questions)
    {
        this.context = context;
        this.questions = questions;
    }

    /**
     * Has no methods; the click handler casts it to SetsActivityListener to reach the activity.
     */
    public interface SetListener
    {

    }

    /**
     * Finds the cell's views once and installs the click routing, which stays with the holder
     * across binds.
     */
    public final class SetViewHolder extends RecyclerView.ViewHolder
    {
        // Enclosing adapter, read by the completion check request.
        final SetAdapter adapter = SetAdapter.this;
        public final ImageView questionImage, completed;
        public final CardView card;

        /**
         * listener is the adapter's value when this holder is created; the click handler closes
         * over it.
         */
        public SetViewHolder(View view, final SetListener listener)
        {
            super(view);

            // The three ids belong to single_set_layout; completed is the done mark that
            // SetCompletedListener shows.
            questionImage = view.findViewById(R.id.question_image_single);
            completed = view.findViewById(R.id.completed);
            card = view.findViewById(R.id.single_card_view);

            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (listener != null)
                    {
                        // getAdapterPosition is NO_POSITION while data changes await layout; such
                        // taps are dropped.
                        final int position = getAdapterPosition();

                        if (position != RecyclerView.NO_POSITION)
                        {
                            // Each branch rereads interstitialTypeShared; a value matching none of
                            // facebook, admob, adcolony or startapp leaves the tap without effect.
                            if (((SetsActivityListener) listener).activity.interstitialTypePrefs.getString
                                    ("interstitialTypeShared", "").equals
                                    ("facebook"))
                            {
                                // When the facebook ad is loaded it is shown and reloaded with a
                                // FacebookQuestionAdListener holding this position, and the question
                                // screen is not started here.
                                if (((SetsActivityListener) listener).activity.facebookInterstitialAd.isAdLoaded())
                                {
                                    ((SetsActivityListener) listener).activity.facebookInterstitialAd.show();

                                    // A new listener is made per tap, so the one attached to the
                                    // reload always carries the latest tapped position.
                                    FacebookQuestionAdListener adListener = new FacebookQuestionAdListener((SetsActivityListener) listener, position);

                                    ((SetsActivityListener) listener).activity.facebookInterstitialAd.loadAd(
                                            ((SetsActivityListener) listener).activity.facebookInterstitialAd.buildLoadAdConfig()
                                            .withAdListener(adListener).build());

                                    ((SetsActivityListener) listener).activity.loadFacebookInterstitial();

                                } else
                                {
                                    // Every direct launch sends the same extras. The position
                                    // indexes the activity's questions list, which must stay in
                                    // step with this adapter's questions. questionNumber, allQuestions
                                    // and questionPoints go as Strings, e.g. a set of 10 sends
                                    // allQuestions "10".
                                    Intent intent = new Intent(((SetsActivityListener) listener).activity, QuestionActivity.class);

                                    intent.putExtra("questionId", ((SetsActivityListener) listener).activity.questions.get(position).id);
                                    intent.putExtra("questionNumber", String.valueOf(((SetsActivityListener) listener).activity.questions.get(position).number));
                                    // allQuestions is the size of the activity's whole list, so
                                    // every question of the set sends the same value.
                                    intent.putExtra("allQuestions", String.valueOf(((SetsActivityListener) listener).activity.questions.size()));
                                    // points is sent as text, e.g. 5 becomes "5", so
                                    // QuestionActivity has to read it as a String extra.
                                    intent.putExtra("questionPoints", String.valueOf(((SetsActivityListener) listener).activity.questions.get(position).points));
                                    intent.putExtra("questionImage", ((SetsActivityListener) listener).activity.questions.get(position).image);
                                    intent.putExtra("questionAnswer", ((SetsActivityListener) listener).activity.questions.get(position).answer);
                                    intent.putExtra("questionSuggested", ((SetsActivityListener) listener).activity.questions.get(position).suggested);
                                    intent.putExtra("questionHint", ((SetsActivityListener) listener).activity.questions.get(position).hint);
                                    intent.putExtra("questionLevel", ((SetsActivityListener) listener).activity.questions.get(position).level);
                                    intent.putExtra("subcategoryId", ((SetsActivityListener) listener).activity.questions.get(position).subcategoryId);
                                    // subcategoryName is passed through from the intent that
                                    // opened the set screen, not taken from the question, and is
                                    // null if that intent lacked it.
                                    intent.putExtra("subcategoryName", ((SetsActivityListener) listener).activity.getIntent().getStringExtra("subcategoryName"));

                                    ((SetsActivityListener) listener).activity.startActivity(intent);

                                    ((SetsActivityListener) listener).activity.finish();
                                }

                            } else if (((SetsActivityListener) listener).activity.interstitialTypePrefs.getString
                                    ("interstitialTypeShared", "").equals
                                            ("admob"))
                            {

                                // On the admob path the question opens directly only when
                                // admobInterstitial.a() is false; otherwise
                                // AdmobQuestionAdListener receives the position.
                                if ( ((SetsActivityListener) listener).activity.admobInterstitial.a())
                                {
                                    ((SetsActivityListener) listener).activity.admobInterstitial.e();

                                    ((SetsActivityListener) listener).activity.admobInterstitial.c(
                                            new AdmobQuestionAdListener((SetsActivityListener) listener, position));

                                    ((SetsActivityListener) listener).activity.loadAdmobInterstitial();

                                } else
                                {
                                    // Same extras as the direct launch in the facebook branch,
                                    // built from the same activity fields.
                                    Intent intent = new Intent(((SetsActivityListener) listener).activity, QuestionActivity.class);

                                    intent.putExtra("questionId", ((SetsActivityListener) listener).activity.questions.get(position).id);
                                    intent.putExtra("questionNumber", String.valueOf(((SetsActivityListener) listener).activity.questions.get(position).number));
                                    intent.putExtra("allQuestions", String.valueOf(((SetsActivityListener) listener).activity.questions.size()));
                                    intent.putExtra("questionPoints", String.valueOf(((SetsActivityListener) listener).activity.questions.get(position).points));
                                    intent.putExtra("questionImage", ((SetsActivityListener) listener).activity.questions.get(position).image);
                                    intent.putExtra("questionAnswer", ((SetsActivityListener) listener).activity.questions.get(position).answer);
                                    intent.putExtra("questionSuggested", ((SetsActivityListener) listener).activity.questions.get(position).suggested);
                                    intent.putExtra("questionHint", ((SetsActivityListener) listener).activity.questions.get(position).hint);
                                    intent.putExtra("questionLevel", ((SetsActivityListener) listener).activity.questions.get(position).level);
                                    intent.putExtra("subcategoryId", ((SetsActivityListener) listener).activity.questions.get(position).subcategoryId);
                                    intent.putExtra("subcategoryName", ((SetsActivityListener) listener).activity.getIntent().getStringExtra("subcategoryName"));

                                    ((SetsActivityListener) listener).activity.startActivity(intent);

                                    ((SetsActivityListener) listener).activity.finish();
                                }

                            } else if (((SetsActivityListener) listener).activity.interstitialTypePrefs.getString
                                    ("interstitialTypeShared", "").equals
                                            ("adcolony"))
                            {
                                // The adcolony path starts nothing here; AdColonyQuestionAdListener
                                // gets the position, and the zone id is an empty string when none
                                // is stored.
                                AdColonyQuestionAdListener interstitialListener = new AdColonyQuestionAdListener((SetsActivityListener) listener, position);

                                String zoneId = ((SetsActivityListener) listener).activity.adcolonyInterstitialPrefs.getString("adcolonyInterstitial", "");

                                // Called on every adcolony tap with a new listener, so each
                                // listener holds the position of its own tap.
                                g_2.f(zoneId, interstitialListener, null);

                            } else if (((SetsActivityListener) listener).activity.interstitialTypePrefs.getString
                                    ("interstitialTypeShared", "").equals
                                            ("startapp"))
                            {
                                // The startapp branch launches the question at once with the same
                                // extras and finishes the set screen before calling
                                // StartAppAd.showAd.
                                Intent intent = new Intent(((SetsActivityListener) listener).activity, QuestionActivity.class);

                                intent.putExtra("questionId", ((SetsActivityListener) listener).activity.questions.get(position).id);
                                intent.putExtra("questionNumber", String.valueOf(((SetsActivityListener) listener).activity.questions.get(position).number));
                                intent.putExtra("allQuestions", String.valueOf(((SetsActivityListener) listener).activity.questions.size()));
                                intent.putExtra("questionPoints", String.valueOf(((SetsActivityListener) listener).activity.questions.get(position).points));
                                intent.putExtra("questionImage", ((SetsActivityListener) listener).activity.questions.get(position).image);
                                intent.putExtra("questionAnswer", ((SetsActivityListener) listener).activity.questions.get(position).answer);
                                intent.putExtra("questionSuggested", ((SetsActivityListener) listener).activity.questions.get(position).suggested);
                                intent.putExtra("questionHint", ((SetsActivityListener) listener).activity.questions.get(position).hint);
                                intent.putExtra("questionLevel", ((SetsActivityListener) listener).activity.questions.get(position).level);
                                intent.putExtra("subcategoryId", ((SetsActivityListener) listener).activity.questions.get(position).subcategoryId);
                                intent.putExtra("subcategoryName", ((SetsActivityListener) listener).activity.getIntent().getStringExtra("subcategoryName"));

                                ((SetsActivityListener) listener).activity.startActivity(intent);

                                ((SetsActivityListener) listener).activity.finish();

                                // showAd runs after finish() was requested, with the set activity
                                // as its argument.
                                StartAppAd.showAd(((SetsActivityListener) listener).activity);
                            }
                        }
                    }
                }
            });
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate((R.layout.single_set_layout), parent, false);
        return new SetViewHolder(view, listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Every holder is a SetViewHolder, since onCreateViewHolder makes only that type.
        SetViewHolder setViewHolder = (SetViewHolder) holder;
        // Binds by position in this adapter's list; a tapped position later indexes the activity's
        // list.
        Question question = questions.get(position);

        // The check URL and the image URL both start from domain_name.
        final String domainName = context.getResources().getString(R.string.domain_name);
        final String url = domainName + "/api/questions/completed/check";

        // The response listener updates this holder when the request completes, after the bind
        // returns, if the holder still shows this cell. A reused holder may still show an earlier
        // question's done mark, so the cell starts unmarked.
        setViewHolder.completed.setVisibility(View.GONE);
        // The card becomes clickable and focusable again because an earlier bind that found the
        // question completed turned both off.
        setViewHolder.card.setClickable(true);
        setViewHolder.card.setFocusable(true);
        // The listener records the holder's layout position now; the request gets the holder so
        // getParams can read the player id through its adapter.
        StringRequest request = new SetCompletedCheckRequest(setViewHolder, url,
                new SetCompletedListener(setViewHolder), new SetCompletedErrorListener(), question);

        // Volley delivers the reply on the main thread, so the listener may change views directly.
        RequestQueue queue = Volley.newRequestQueue(context);
        // 10 second retry policy
        request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // With Volley's defaults of one retry and a backoff multiplier of 1, a first attempt that
        // times out after 10000 ms is retried with a 20000 ms timeout.
        queue.add(request);

        // e.g. an image q7.jpg loads from domain_name followed by /uploads/questions/q7.jpg.
        String image = context.getResources().getString(R.string.domain_name) +
                "/uploads/questions/" + question.image;

        RequestCreator imageRequest = Picasso.get().load(image);
        // fit() defers the load until the ImageView is measured and scales to it; centerCrop fills
        // it and crops the rest.
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(setViewHolder.questionImage, null);
    }

    @Override
    public final int getItemCount()
    {
        // Counts this adapter's list, not the activity's list the click handler indexes.
        return questions.size();
    }


}
