/*
 * Shows a questionnaire as a list, with one row per Question offering five answer choices,
 * followed by one closing row. Tapping a choice writes a score from 1 to 5 into that Question
 * object and calls notifyDataSetChanged. That makes the list call getView again, so the chosen
 * option is redrawn highlighted. Answers must go in list order: on any row after the first, a
 * choice is refused with a toast while the row above still has score 0. The closing row hands the
 * whole list, with its scores, to an AchieveListener set by the caller.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.Question;

import java.util.List;

/**
 * Scores are kept on the Question objects themselves, so the caller's list reflects each answer as
 * soon as it is tapped.
 */
public class AskActListAdapter extends BaseAdapter{
    /**
     * Used to build toasts and to look up the colors and drawables for the highlighted answer.
     */
    private Activity context;
    /**
     * Stored as the caller's own reference, not a copy, so every setQuestScore call lands on
     * elements the caller also holds.
     */
    private List<Question> askList;
    LayoutInflater mInflater;
    /**
     * Offset subtracted from row positions when indexing askList. The constructor sets it to 0 and
     * nothing shown changes it, so row positions and list indices coincide.
     */
    private int showItem;

    /**
     * Stays null until setAchieveListener is called, and the closing row ignores taps while it is
     * null.
     */
    private AchieveListener mAchieveListener = null;

    public void setAchieveListener(AchieveListener AchieveListener) {
        this.mAchieveListener = AchieveListener;
    }

    public interface AchieveListener {

        /**
         * Receives the same list the adapter was built with, so the scores written by the answer
         * rows are already in it.
         */
        void onAchieveClick(List<Question> askList);
    }

    public AskActListAdapter(Activity context, List<Question> askList) {
        this.context = context;
        this.askList = askList;
        // Created once and reused for every row inflation.
        this.mInflater = LayoutInflater.from(context);
        showItem=0;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id.
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the Question at the same index. The closing row at index askList.size() has no
        // Question behind it.
        return askList.get(position);
    }

    @Override
    public int getCount() {
        // Adds one row for the closing button plus the showItem offset. With 10 questions and
        // showItem 0 this gives 11 rows: positions 0 to 9 are questions and 10 is the closing row.
        return askList.size() + 1+showItem;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // holder is filled only for question rows and is never stored with setTag, so it just
        // groups the views found during this one call.
        ViewHolder holder = null;

        // The row after the last question is the "finish" button
        if (askList.size() == position) {
            // A new view is inflated on every call instead of reusing convertView, so no highlight
            // or listener from an earlier row can carry over.
            convertView = mInflater.inflate(R.layout.item_quest_ache, null);
            View hitchSet = convertView.findViewById(R.id.quest_ache);
            hitchSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the list as it stands; nothing here checks that every question has a
                    // score.
                    if (mAchieveListener != null) {
                        mAchieveListener.onAchieveClick(askList);
                    }
                }
            });
        } else {

            // Because the layout is fresh, any option the switch below leaves untouched keeps its
            // layout defaults.
            convertView = mInflater.inflate(R.layout.item_question, null);
            holder = new ViewHolder();
            holder.qustContent = (TextView) convertView
                    .findViewById(R.id.qust_content);
            holder.qustKey = (TextView) convertView
                    .findViewById(R.id.qust_key);
            holder.answerNo = (TextView) convertView
                    .findViewById(R.id.answer_no);
            holder.answerLittle = (TextView) convertView
                    .findViewById(R.id.answer_little);
            holder.answerSome = (TextView) convertView
                    .findViewById(R.id.answer_some);
            holder.answerOften = (TextView) convertView
                    .findViewById(R.id.answer_often);
            holder.answerAlways = (TextView) convertView
                    .findViewById(R.id.answer_always);

            holder.qustContent.setText(askList.get(position - showItem).getQuestion());
            int firstNumber = 1;
            // The int addition runs before the string concatenation, so position 0 shows "1." and
            // position 4 shows "5.".
            holder.qustKey.setText(firstNumber + position - showItem + ".");
            // A question can only be answered once the previous one has a score
            holder.answerNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The first row has no predecessor and can always be answered.
                    if (position > 0) {
                        // Only the row directly above is checked. Since that row had to pass this
                        // same check when it was answered, answers still fill in from the top.
                        if (askList.get(position - 1 - showItem).getQuestScore() == 0) {
                            Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                        } else {
                            // Tapping a different option on a row that is already answered just
                            // overwrites the score, so earlier answers can still be changed.
                            askList.get(position - showItem).setQuestScore(1);
                            // Rebuilds all rows, so the highlight moves to the new choice and the
                            // rows below see the new score.
                            notifyDataSetChanged();
                        }
                    }else{
                        askList.get(position - showItem).setQuestScore(1);
                        notifyDataSetChanged();
                    }

                }
            });


            // Applies the same order check as above, scoring 2. The next three listeners score 3,
            // 4 and 5 in the same way.
            holder.answerLittle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 0) {
                        if (askList.get(position - 1 - showItem).getQuestScore() == 0) {
                            Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                        } else {
                            askList.get(position - showItem).setQuestScore(2);
                            notifyDataSetChanged();
                        }
                    }else{
                        askList.get(position - showItem).setQuestScore(2);
                        notifyDataSetChanged();
                    }

                }
            });
            holder.answerSome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 0) {
                        if (askList.get(position - 1-showItem).getQuestScore() == 0) {
                            Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                        } else {
                            askList.get(position-showItem).setQuestScore(3);
                            notifyDataSetChanged();
                        }
                    }else{
                        askList.get(position-showItem).setQuestScore(3);
                        notifyDataSetChanged();
                    }


                }
            });
            holder.answerOften.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 0) {
                        if (askList.get(position - 1-showItem).getQuestScore() == 0) {
                            Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                        } else {
                            askList.get(position-showItem).setQuestScore(4);
                            notifyDataSetChanged();
                        }
                    }else{
                        askList.get(position-showItem).setQuestScore(4);
                        notifyDataSetChanged();
                    }

                }
            });
            holder.answerAlways.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 0) {
                        if (askList.get(position - 1-showItem).getQuestScore() == 0) {
                            Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                        } else {
                            askList.get(position-showItem).setQuestScore(5);
                            notifyDataSetChanged();
                        }
                    }else{
                        askList.get(position-showItem).setQuestScore(5);
                        notifyDataSetChanged();
                    }

                }
            });

            // Picks the highlight from the stored score. It indexes askList by position directly,
            // without the showItem offset used above.
            switch (askList.get(position).getQuestScore()) {
                // The chosen option gets green text and the green stroke background, and the other
                // four get the plain text color. A score of 0, or anything outside 1 to 5, matches
                // no case and leaves the row unhighlighted.
                case 1:
                    holder.answerNo.setTextColor(context.getResources().getColor(R.color.quest_green_text));
                    holder.answerNo.setBackground(context.getResources().getDrawable(R.drawable.question_stroke_green));
                    holder.answerLittle.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerSome.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerOften.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerAlways.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    break;
                case 2:
                    holder.answerNo.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerLittle.setTextColor(context.getResources().getColor(R.color.quest_green_text));
                    holder.answerLittle.setBackground(context.getResources().getDrawable(R.drawable.question_stroke_green));
                    holder.answerSome.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerOften.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerAlways.setTextColor(context.getResources().getColor(R.color.sweets_text_333));

                    break;
                case 3:
                    holder.answerNo.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerLittle.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerSome.setTextColor(context.getResources().getColor(R.color.quest_green_text));
                    holder.answerSome.setBackground(context.getResources().getDrawable(R.drawable.question_stroke_green));
                    holder.answerOften.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerAlways.setTextColor(context.getResources().getColor(R.color.sweets_text_333));

                    break;
                case 4:
                    holder.answerNo.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerLittle.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerSome.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerOften.setTextColor(context.getResources().getColor(R.color.quest_green_text));
                    holder.answerOften.setBackground(context.getResources().getDrawable(R.drawable.question_stroke_green));
                    holder.answerAlways.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    break;
                case 5:
                    holder.answerNo.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerLittle.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerSome.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerOften.setTextColor(context.getResources().getColor(R.color.sweets_text_333));
                    holder.answerAlways.setTextColor(context.getResources().getColor(R.color.quest_green_text));
                    holder.answerAlways.setBackground(context.getResources().getDrawable(R.drawable.question_stroke_green));
                    break;

            }


        }
        // Returns a newly inflated view for both the closing row and the question rows.
        return convertView;
    }


    /**
     * Holds the question text, its number label and the five answer options, ordered from score 1
     * to score 5.
     */
    class ViewHolder {
        TextView qustContent;
        TextView qustKey;
        TextView answerNo;
        TextView answerLittle;
        TextView answerSome;
        TextView answerOften;
        TextView answerAlways;
    }
}
