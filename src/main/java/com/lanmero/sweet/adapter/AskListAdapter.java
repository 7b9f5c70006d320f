/*
 * Builds the rows of a questionnaire list: some header rows, a gender selector row, one row per
 * question with five graded answers, and a last row that hands the answered list to a listener.
 * getView picks the row kind from the position. It uses showType to decide which headers appear
 * and showItem as the count of rows before the first question. An answer tap writes a score from 1
 * to 5 into the shared Question objects and refreshes the list, but it refuses when the previous
 * question still has score 0. A gender tap replaces the question list, switches to showType 3 with
 * showItem 2 and refreshes, so only the hint header remains.
 */
package com.lanmero.sweet.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmero.sweet.R;
import com.lanmero.sweet.activity.LoginActivity;
import com.lanmero.sweet.fragment.RecommendFragment;
import com.lanmero.sweet.model.Question;
import com.lanmero.sweet.other_utils.QuestionUtils;
import com.lanmero.sweet.other_utils.UIUtils;

import java.util.List;

public class AskListAdapter extends BaseAdapter {

    public boolean WaitGone = true;
    public boolean NoBodyLogined = false;
    /**
     * Chooses the header rows: 1 shows the login, medical and hint rows, 2 shows medical and hint,
     * and 3 shows only hint. It starts at 1 and becomes 3 after a gender tap.
     */
    public int showType = 1;
    private Activity context;
    private RecommendFragment recommendFragment;
    private List<Question> askList;
    LayoutInflater mInflater;
    /**
     * Number of rows ahead of the first question. The gender row sits at showItem - 1 and question
     * i sits at position showItem + i. It is 4 at construction, becomes 3 when a showType 2 row is
     * rendered and becomes 2 after a gender tap.
     */
    public int showItem;
    /**
     * Views of the most recently inflated gender row, overwritten each time that row is built.
     */
    private TextView checkMan, checkWoman;
    /**
     * Which gender button is highlighted; true until the woman button is tapped.
     */
    private boolean selMan = true;
    /**
     * Optional receiver for the last row's tap; null until setAchieveListener is called.
     */
    private AchieveListener mAchieveListener = null;

    public AskListAdapter(Activity context, RecommendFragment frg, List<Question> askList) {

        this.context = context;
        this.recommendFragment = frg;
        this.askList = askList;
        this.mInflater = LayoutInflater.from(context);
        // Three header rows plus the gender row, matching the initial showType 1.
        showItem = 3 + 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Indexes askList by the raw list position, without the showItem offset that getView
        // subtracts for question rows.
        return askList.get(position);
    }

    @Override
    public int getCount() {
        // Counts the leading rows (showItem), one row per question and the last row. For example,
        // 10 questions with showItem 4 give 15 rows: 0 to 2 are headers, 3 is the gender row, 4 to
        // 13 are questions and 14 is the last row.
        return askList.size() + showItem + 1;
    }

    /**
     * Each row is inflated anew on every call and convertView is never reused, so every row starts
     * from its layout's default look.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        View view;
        // Header positions return early. Every other position breaks out to the shared gender,
        // question and last-row logic below.
        switch (showType) {
            case 1:
                if (position == 0) {
                    view = mInflater.inflate(R.layout.item_asklist_login, null);
                    view.findViewById(R.id.to_login).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The login row's button opens LoginActivity.
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }
                    });
                    return view;
                } else if (position == 1) {
                    view = mInflater.inflate(R.layout.item_asklist_medical, null);
                    return view;
                } else if (position == 2) {
                    view = mInflater.inflate(R.layout.item_asklist_hint, null);
                    return view;
                }
                break;
            case 2:
                // Mode 2 has one fewer header, so showItem drops to 3 and the gender row moves to
                // position 2.
                showItem = 3;
                if (position == 0) {
                    view = mInflater.inflate(R.layout.item_asklist_medical, null);
                    return view;
                } else if (position == 1) {
                    view = mInflater.inflate(R.layout.item_asklist_hint, null);
                    return view;
                }
                break;
            case 3:
                if (position == 0) {
                    view = mInflater.inflate(R.layout.item_asklist_hint, null);
                    return view;
                }
                break;
        }

        // The gender row: position 3 while showItem is 4, position 1 once showItem is 2.
        if (position == showItem - 1) {
            view = mInflater.inflate(R.layout.item_asklist_sex, null);
            checkMan = (TextView) view.findViewById(R.id.question_check_man);
            checkWoman = (TextView) view.findViewById(R.id.question_check_woman);
            // The selected gender gets the green stroke and green text. The other gets the plain
            // stroke and black text.
            if (selMan) {
                checkWoman.setBackground(UIUtils.getResources().getDrawable(R.drawable.question_stroke));
                checkWoman.setTextColor(UIUtils.getResources().getColor(R.color.black));
                checkMan.setBackground(UIUtils.getResources().getDrawable(R.drawable.question_stroke_green));
                checkMan.setTextColor(UIUtils.getResources().getColor(R.color.quest_green_text));

            } else {

                checkWoman.setBackground(UIUtils.getResources().getDrawable(R.drawable.question_stroke_green));
                checkWoman.setTextColor(UIUtils.getResources().getColor(R.color.quest_green_text));
                checkMan.setBackground(UIUtils.getResources().getDrawable(R.drawable.question_stroke));
                checkMan.setTextColor(UIUtils.getResources().getColor(R.color.black));

            }
            // Choosing a gender loads that gender's questions and cuts the headers to the hint row
            // alone, so questions then start at position 2. notifyDataSetChanged makes the list
            // recount and rebuild its rows with the new offset.
            checkMan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType = 3;
                    showItem = 2;
                    askList = QuestionUtils.getQuestionList(1);
                    selMan = true;
                    notifyDataSetChanged();
                }
            });

            // Same as the man button, but loads list 2 and highlights the woman button.
            checkWoman.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showType = 3;
                    askList = QuestionUtils.getQuestionList(2);
                    showItem = 2;
                    selMan = false;
                    notifyDataSetChanged();
                }
            });
        } else if (askList.size() + showItem == position) {
            // The last position, one past the final question, holds the button that hands the
            // answers on.
            view = mInflater.inflate(R.layout.item_quest_ache, null);
            view.findViewById(R.id.quest_ache).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mAchieveListener != null) {
                        // Passes the live list, so the receiver sees every score set by the answer
                        // taps.
                        mAchieveListener.onAchieveClick(askList);
                    }
                }
            });
        } else {
            // All remaining positions are questions, read from askList at index position -
            // showItem.
            view = mInflater.inflate(R.layout.item_question, null);
            final ViewHolder holder = new ViewHolder();

            holder.qustContent = (TextView) view.findViewById(R.id.qust_content);
            holder.qustKey = (TextView) view.findViewById(R.id.qust_key);
            holder.answerNo = (TextView) view.findViewById(R.id.answer_no);
            holder.answerLittle = (TextView) view.findViewById(R.id.answer_little);
            holder.answerSome = (TextView) view.findViewById(R.id.answer_some);
            holder.answerOften = (TextView) view.findViewById(R.id.answer_often);
            holder.answerAlways = (TextView) view.findViewById(R.id.answer_always);
            holder.qustContent.setText(askList.get(position - showItem).getQuestion());
            // Numbers questions from 1. The integer part 1 - showItem + position is computed
            // before "." is appended, so with showItem 4, position 4 shows "1." and position 6
            // shows "3.".
            holder.qustKey.setText(1 - showItem + position + ".");


            // Each answer button stores its own score: 1 here, 2, 3 and 4 for the next buttons, 5
            // for the last. For any question after the first, a previous score of 0 shows a toast
            // saying questions must be answered in order, and nothing is stored.
            holder.answerNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position > showItem means a previous question exists at index position - 1 -
                    // showItem. The first question (position == showItem) is scored without any
                    // check.
                    if (position > showItem) {
                        if (position - 1 - showItem >= 0) {
                            if (askList.get(position - 1 - showItem).getQuestScore() == 0) {
                                Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                            } else {
                                askList.get(position - showItem).setQuestScore(1);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        askList.get(position - showItem).setQuestScore(1);
                        notifyDataSetChanged();
                    }
                }
            });

            // Stores score 2 under the same ordering rule.
            holder.answerLittle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (position > showItem) {
                        if (position - 1 - showItem >= 0) {
                            if (askList.get(position - 1 - showItem).getQuestScore() == 0) {
                                Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                            } else {
                                askList.get(position - showItem).setQuestScore(2);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        askList.get(position - showItem).setQuestScore(2);
                        notifyDataSetChanged();
                    }
                }
            });

            // Stores score 3 under the same ordering rule.
            holder.answerSome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > showItem) {
                        if (position - 1 - showItem >= 0) {
                            if (askList.get(position - 1 - showItem).getQuestScore() == 0) {
                                Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                            } else {
                                askList.get(position - showItem).setQuestScore(3);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        askList.get(position - showItem).setQuestScore(3);
                        notifyDataSetChanged();
                    }
                }
            });

            // Stores score 4 under the same ordering rule.
            holder.answerOften.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > showItem) {
                        if (position - 1 - showItem >= 0) {
                            if (askList.get(position - 1 - showItem).getQuestScore() == 0) {
                                Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                            } else {
                                askList.get(position - showItem).setQuestScore(4);
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        askList.get(position - showItem).setQuestScore(4);
                        notifyDataSetChanged();
                    }
                }
            });

            // Score 5 uses a combined guard. For the first question, for example showItem 2 and
            // position 2, the index position - 1 - showItem is -1, so the condition is false and
            // the score is stored directly, the same outcome as the other buttons.
            holder.answerAlways.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position > 0) {
                        if (position - 1 - showItem >= 0
                                && askList.get(position - 1 - showItem).getQuestScore() == 0) {
                            Toast.makeText(context, "您必须按照顺序回答问题", Toast.LENGTH_SHORT).show();
                        } else {
                            askList.get(position - showItem).setQuestScore(5);
                            notifyDataSetChanged();
                        }
                    } else {
                        askList.get(position - showItem).setQuestScore(5);
                        notifyDataSetChanged();
                    }
                }
            });

            // Highlights the stored answer with green text and the green stroke, and sets the
            // other answers' text to sweets_text_333. A score of 0 matches no case, so an
            // unanswered row keeps its layout defaults. The other buttons' backgrounds need no
            // reset because the row was just inflated.
            switch (askList.get(position - showItem).getQuestScore()) {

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


        return view;
    }

    public void setAchieveListener(AchieveListener mAchieveListener) {
        // Passing null makes taps on the last row do nothing, since the click handler checks for
        // null.
        this.mAchieveListener = mAchieveListener;
    }

    /**
     * Receives the current question list, with the scores chosen so far, when the last row's
     * button is tapped.
     */
    public interface AchieveListener {
        void onAchieveClick(List<Question> askList);
    }


    /**
     * Holds one question row's views. It is built for each row and never stored on the view.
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
