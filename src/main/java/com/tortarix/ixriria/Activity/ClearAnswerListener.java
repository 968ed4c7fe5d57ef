/*
 * Handles a tap on an answer slot. It frees one used suggested letter with the same text so it can
 * be picked again, returns the slot to the "*" blank, clears highlights and redraws both adapters.
 */
package com.tortarix.ixriria.Activity;

import android.view.View;

public final class ClearAnswerListener implements View.OnClickListener
{
    public final QuestionActivity.AnswerSlotAdapter owner;
    public final int position;

    @Override
    public final void onClick(View v)
    {
        for (int i = 0; i < owner.activity.suggestedLetters.size(); i++)
        {
            if (owner.activity.suggestedLetters.get(i).equals(owner.activity.userLetters.get(position)) && owner.activity.usedInputIndices.contains(i))
            {
                int index;

                // Finds where the value i sits in usedInputIndices, because remove(int) on an
                // Integer list removes by position, not by value. With suggested [A,B,A], used
                // [2,0] and slot A, i=0 is found at index 1, leaving [2].
                for (index = 0; index < owner.activity.usedInputIndices.size(); index++)
                {
                    if (owner.activity.usedInputIndices.get(index).equals(i))
                    {
                        break;
                    }
                }

                owner.activity.usedInputIndices.remove(index);

                break;
            }
        }

        owner.activity.userLetters.set(position, "*");
        // Mismatch marks set by SubmitAnswerListener are dropped because the slot's contents
        // changed.
        owner.activity.highlightedSlots.clear();

        owner.notifyDataSetChanged();

        owner.activity.answerInputAdapter.notifyDataSetChanged();
    }

    public ClearAnswerListener(QuestionActivity.AnswerSlotAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }
}
