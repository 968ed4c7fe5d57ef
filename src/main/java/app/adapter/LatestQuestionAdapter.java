/*
 * Shows the latest questions in a RecyclerView list that mixes question rows with native ad rows,
 * choosing the row type from each entry's runtime class. A question row is reset, filled with
 * category, level and image, and sends its own completion check; LatestCompletedListener later
 * marks the row done if the reply says completed and the holder still shows the same position. Ad
 * rows register their asset views once in AdViewHolder and are filled by populateNativeAdView.
 * Tapping a question row opens QuestionActivity with the question's fields as extras and finishes
 * the current activity, so the context must be an Activity.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.m2_2;

import model.Question;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.R;

import java.util.ArrayList;
import java.util.List;

import z3.j;

public final class LatestQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Entries that are not j are cast to Question on bind, so any other type fails there.
     */
    public final List<Object> items;

    private static final int QUESTION_VIEW_TYPE = 0;

    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;

    /**
     * Used for resources, the request queue, the preferences read by the check request, and to
     * start and finish the question screen.
     */
    public final Context context;

    public interface ItemCallback
    {
        void onAction();
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to it show once the caller
     * notifies the adapter.
     */
    public LatestQuestionAdapter(Context context, ArrayList items)
    {
        this.context = context;
        this.items = items;
    }

    /**
     * Looks up the row's views once; its click listener is replaced by the one set in each bind.
     */
    public final class QuestionViewHolder extends RecyclerView.ViewHolder
    {
        // Enclosing adapter, read by the completion check request.
        final LatestQuestionAdapter adapter = LatestQuestionAdapter.this;
        public final CardView card;
        public final TextView category, subcategory, level;
        public final ImageView questionImage, playIt, completed;

        public QuestionViewHolder(View view)
        {
            super(view);

            Button button = view.findViewById(R.id.play_button);
            card = view.findViewById(R.id.latest_card);
            category = view.findViewById(R.id.category);
            subcategory = view.findViewById(R.id.subcategory);
            level = view.findViewById(R.id.level);
            questionImage = view.findViewById(R.id.question_image);
            playIt = view.findViewById(R.id.play_it);
            completed = view.findViewById(R.id.completed);

            view.setOnClickListener(new LatestItemClickListener(this));
        }
    }

    /**
     * Registers each asset view with the ad view once, so populateNativeAdView can fetch them back
     * through the getters and cast them to TextView, Button, ImageView or RatingBar; the layout's
     * views must have those types.
     */
    public final class AdViewHolder extends RecyclerView.ViewHolder
    {
        public final UnifiedNativeAdView adView;

        public AdViewHolder(View view)
        {
            super(view);

            adView = view.findViewById(R.id.ad_view);

            MediaView mediaView = adView.findViewById(R.id.ad_media);
            adView.setMediaView(mediaView);

            // Register the view used for each individual asset.
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * Only the runtime type of the entry picks the row type: j gives UNIFIED_NATIVE_AD_VIEW_TYPE,
     * anything else QUESTION_VIEW_TYPE.
     */
    @Override
    public final int getItemViewType(int position)
    {
        Object recyclerViewItem = items.get(position);
        if (recyclerViewItem instanceof j)
        {
            return UNIFIED_NATIVE_AD_VIEW_TYPE;
        }
        return QUESTION_VIEW_TYPE;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position)
    {
        // viewType comes from the entry at this position, so it matches the holder created for
        // that type.
        int viewType = getItemViewType(position);
        switch (viewType)
        {
            case UNIFIED_NATIVE_AD_VIEW_TYPE -> {
                j nativeAd = (j) items.get(position);
                populateNativeAdView(nativeAd, ((AdViewHolder) viewHolder).adView);
            }
            default -> {
                QuestionViewHolder holder = (QuestionViewHolder) viewHolder;
                // Any entry that is not j reaches here and must be a Question.
                final Question question = (Question) items.get(position);

                final String domainName = context.getResources().getString(R.string.domain_name);
                // domain_name is the base of both this check URL and the image URL below.
                final String url = domainName + "/api/questions/completed/check";

                // Every bind sends a new completion check, so scrolling back to a row repeats the
                // request; the listener holds this holder past the bind. A reused holder may still
                // show an earlier question's done mark, so the row starts unmarked.
                holder.completed.setVisibility(View.GONE);
                holder.playIt.setVisibility(View.VISIBLE);
                holder.card.setClickable(true);
                holder.card.setFocusable(true);
                StringRequest request = new LatestCompletedCheckRequest(holder, url, new LatestCompletedListener(holder), new LatestCompletedErrorListener(), question);

                // Volley starts the request once it is added; the retry policy is set first so the
                // first attempt uses it.
                RequestQueue queue = Volley.newRequestQueue(context);
                // 10 second retry policy
                request.setRetryPolicy(new DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // With Volley's defaults of one retry and a backoff multiplier of 1, a first
                // attempt that times out after 10000 ms is retried with a 20000 ms timeout.
                queue.add(request);

                holder.subcategory.setText(question.subcategoryName);
                holder.category.setText(question.categoryName);

                // Only the four exact lowercase levels set a label and tint; any other value
                // leaves the text and tint from the holder's previous bind, and a null level
                // throws here.
                if (question.level.equals("easy")) {
                    holder.level.setText("Easy");
                    holder.level.setBackgroundTintList(context.getResources().getColorStateList(R.color.easy));
                }
                if (question.level.equals("medium")) {
                    holder.level.setText("Medium");
                    holder.level.setBackgroundTintList(context.getResources().getColorStateList(R.color.medium));
                }
                if (question.level.equals("hard")) {
                    holder.level.setText("Hard");
                    holder.level.setBackgroundTintList(context.getResources().getColorStateList(R.color.hard));
                }
                if (question.level.equals("expert")) {
                    holder.level.setText("Expert");
                    holder.level.setBackgroundTintList(context.getResources().getColorStateList(R.color.expert));
                }

                // The image name is appended to the upload path, e.g. an image q1.png loads from
                // domain_name followed by /uploads/questions/q1.png.
                String image = context.getResources().getString(R.string.domain_name) + "/uploads/questions/" + question.image;
                RequestCreator imageRequest = Picasso.get().load(image);
                // fit() waits for the ImageView to be measured and resizes to it; centerCrop fills
                // the bounds and crops the overflow; no callback is passed.
                imageRequest.fit();
                imageRequest.centerCrop();
                imageRequest.into(holder.questionImage, null);

                // Replaces the LatestItemClickListener set in the holder's constructor; the new
                // listener captures this bind's question, so each rebind installs a fresh one.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent = new Intent(context, QuestionActivity.class);

                        // The latest list sends the text latest for questionNumber, from and
                        // allQuestions, and sends points as a String, e.g. 5 as "5".
                        intent.putExtra("questionId", question.id);
                        intent.putExtra("questionNumber", "latest");
                        intent.putExtra("from", "latest");
                        intent.putExtra("allQuestions", "latest");
                        intent.putExtra("questionPoints", String.valueOf(question.points));
                        intent.putExtra("questionImage", question.image);
                        intent.putExtra("questionAnswer", question.answer);
                        intent.putExtra("questionSuggested", question.suggested);
                        intent.putExtra("questionHint", question.hint);
                        intent.putExtra("questionLevel", question.level);
                        intent.putExtra("subcategoryId", question.subcategoryId);
                        intent.putExtra("subcategoryName", question.subcategoryName);

                        // startActivity runs before finish(); the cast to Activity throws
                        // ClassCastException unless context is an Activity.
                        context.startActivity(intent);

                        ((Activity) context).finish();
                    }
                });
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {

        // Any unknown view type falls through to the question layout, since default shares the
        // first case.
        switch (viewType) {
            case QUESTION_VIEW_TYPE:
            default:

                // Question rows inflate with the adapter's context, ad rows with the parent's.
                View view = LayoutInflater.from(context).inflate(R.layout.single_latest_question_layout, parent, false);
                QuestionViewHolder holder = new QuestionViewHolder(view);
                return holder;

            case UNIFIED_NATIVE_AD_VIEW_TYPE:

                View unifiedNativeLayoutView = LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.ad_unified,
                        parent, false);
                return new AdViewHolder(unifiedNativeLayoutView);
        }
    }

    @Override
    public final int getItemCount()
    {
        return items.size();
    }

    /**
     * Headline, body and call to action are set without a null check; the optional assets below
     * use INVISIBLE rather than GONE, so the layout keeps their space. The ad object is attached
     * only after every asset view is filled.
     */
    private void populateNativeAdView(j nativeAd,
                                      UnifiedNativeAdView adView)
    {

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // Optional assets are hidden when the ad does not provide them.
        m2_2 icon = nativeAd.e();

        // icon.b holds the drawable shown when an icon exists.
        if (icon == null)
        {
            adView.getIconView().setVisibility(View.INVISIBLE);
        } else
        {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.f() == null)
        {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.f());
        }

        if (nativeAd.h() == null)
        {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else
        {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.h());
        }

        // g() yields a number, converted with floatValue for the RatingBar.
        if (nativeAd.g() == null)
        {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else
        {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.g().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null)
        {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else
        {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }
}
