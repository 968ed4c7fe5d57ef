/*
 * Handles a tap on one suggested letter. If the activity's userLetters still hold a "*" blank, the
 * letter's text is written into the first blank, the tapped position is added to usedInputIndices,
 * and both adapters are redrawn. ClearAnswerListener later removes the position recorded here.
 */
package com.tortarix.ixriria.Activity;

import android.view.View;

public final class BlankFillListener implements View.OnClickListener
{
    public final QuestionActivity.AnswerInputAdapter owner;
    public final QuestionActivity.AnswerInputAdapter.InputViewHolder item;
    public final int position;

    @Override
    public final void onClick(View v)
    {
        int blankCount = 0;
        int nextBlankIndex;

        // "*" marks an empty answer slot
        for (int i = 0; i < owner.activity.userLetters.size(); i++)
        {
            if (owner.activity.userLetters.get(i).equals("*"))
            {
                blankCount++;
            }
        }

        // With no blank left the tap does nothing, so a letter is never marked used when there is
        // no slot to fill.
        if (blankCount > 0)
        {
            for (nextBlankIndex = 0; nextBlankIndex < owner.activity.userLetters.size(); nextBlankIndex++)
            {
                if (owner.activity.userLetters.get(nextBlankIndex) == "*")
                {
                    // Copies the text shown in the tapped view, then stops so only one slot
                    // changes per tap.
                    owner.activity.userLetters.set(nextBlankIndex, item.textView.getText().toString());
                    owner.activity.answerSlotAdapter.notifyDataSetChanged();
                    break;
                }
            }

            owner.activity.usedInputIndices.add(position);
            owner.notifyDataSetChanged();
            owner.activity.answerInputAdapter.notifyDataSetChanged();
        }
    }

    public BlankFillListener(QuestionActivity.AnswerInputAdapter owner, QuestionActivity.AnswerInputAdapter.InputViewHolder item, int position)
    {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }
}
