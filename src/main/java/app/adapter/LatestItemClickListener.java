/*
 * Click handler built with a question row's holder; its onClick does nothing, and each bind
 * replaces it on the row.
 */
package app.adapter;

import android.view.View;

public final class LatestItemClickListener implements View.OnClickListener
{

    public final LatestQuestionAdapter.QuestionViewHolder holder;

    public LatestItemClickListener(LatestQuestionAdapter.QuestionViewHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {

    }

}
