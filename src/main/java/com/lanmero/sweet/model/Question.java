/*
 * Holds one question's key, text and score; the score starts at 0 until setQuestScore replaces it.
 */
package com.lanmero.sweet.model;

public class Question {
    private int questionKey;
    private String question;
    private int questScore = 0;
    
    /**
     * These are plain public values 1 to 5; nothing in this class reads them or checks questScore
     * against them.
     */
    public static final int ONE =1;
    public static final int TWO =2;
    public static final int THREE =3;
    public static final int FOUR =4;
    public static final int FIVE =5;

    /**
     * Shows the text and the score but leaves out questionKey, so two different questions can
     * print alike.
     */
    @Override
    public String toString() {
        return "Question{" +
                "question='" + question + '\'' +
                ", questScore=" + questScore +
                '}';
    }

    public int getQuestionKey() {
        return questionKey;
    }

    public void setQuestionKey(int questionKey) {
        this.questionKey = questionKey;
    }

    public int getQuestScore() {
        return questScore;
    }

    public void setQuestScore(int questScore) {
        this.questScore = questScore;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
