/*
 * Builds the questionnaire from string-array resources, one Question per entry with only its text
 * set. Sex 1 reads the man list, sex 2 the woman list, and any other value returns an empty list.
 */
package com.lanmero.sweet.other_utils;

import com.lanmero.sweet.R;
import com.lanmero.sweet.model.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionUtils {
    public static List<Question> getQuestionList(int Sex) {
        List<Question> quesList = new ArrayList<>();
        // List order follows the resource array order.
        if (Sex == 1) {
            String[] quesNameArray = UIUtils.getResources().getStringArray(R.array.man_queslist);
            for (int i = 0; i < quesNameArray.length; i++) {
                Question ManQust = new Question();
                ManQust.setQuestion(quesNameArray[i]);
                quesList.add(ManQust);
            }
        } else if (Sex == 2) {
            String[] quesNameArray = UIUtils.getResources().getStringArray(R.array.woman_queslist);
            for (int i = 0; i < quesNameArray.length; i++) {
                Question WomanQust = new Question();
                WomanQust.setQuestion(quesNameArray[i]);
                quesList.add(WomanQust);
            }
        }
        return quesList;
    }
}
