/*
 * Lists answered questions. Each row shows the answer, the category, the subcategory and the
 * points on buttons used as labels, plus a picture loaded with Picasso. The question's image file
 * name is appended to the domain_name string resource to build that picture's URL. Rows have no
 * click handling.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.tortarix.ixriria.R;

import java.util.ArrayList;

import model.CompletedQuestion;

public final class CompletedQuestionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Held by reference, and getItemCount reads its size on every call, so the caller's changes
     * need a notify call to show.
     */
    public final ArrayList<CompletedQuestion> items;

    public final class CompletedQuestionViewHolder extends RecyclerView.ViewHolder {
        public final TextView answerView;
        public final Button categoryButton;
        public final Button subcategoryButton;
        public final Button pointsButton;
        public final ImageView imageView;

        public CompletedQuestionViewHolder(View view) {
            super(view);

            answerView = view.findViewById(R.id.answer);
            categoryButton = view.findViewById(R.id.category);
            subcategoryButton = view.findViewById(R.id.subcategory);
            pointsButton = view.findViewById(R.id.points);
            imageView = view.findViewById(R.id.q_image);
        }
    }

    public CompletedQuestionAdapter(Context context, ArrayList<CompletedQuestion> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        CompletedQuestionViewHolder completedHolder = (CompletedQuestionViewHolder) holder;

        CompletedQuestion completedQuestion = this.items.get(position);

        completedHolder.answerView.setText(completedQuestion.answer);

        completedHolder.categoryButton.setText(completedQuestion.category);

        completedHolder.subcategoryButton.setText(completedQuestion.subcategory);

        // points goes through %s, so it prints via its string form, e.g. 10 becomes "10 pts".
        completedHolder.pointsButton.setText(String.format("%s pts", completedQuestion.points));

        // This yields domain_name + "/uploads/questions/" + image, so an image named q1.png gives
        // a URL ending in /uploads/questions/q1.png. A null image is appended as the text "null".
        String url = this.context.getResources().getString(R.string.domain_name) + "/uploads/questions/";

        url = url + completedQuestion.image;

        RequestCreator request = Picasso.get().load(url);

        // fit() resizes to the ImageView's measured bounds, so the request waits for layout, and
        // centerCrop() fills those bounds and crops what spills over.
        request.fit();

        request.centerCrop();

        request.into(completedHolder.imageView, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.single_completed_question_layout, parent, false);

        return new CompletedQuestionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
