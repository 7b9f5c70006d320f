/*
 * Scores one constitution type from questionnaire answers; each subclass sets its id, name and the
 * 1-based question numbers in AddQust and, optionally, InverseQust. getScore adds up those
 * answers, counting each InverseQust answer as 6 minus the answer, then maps the total onto a
 * 0–100 scale.
 */
package com.lanmero.sweet.model.bodyType;

import com.lanmero.sweet.model.Question;

import java.util.List;

public abstract class BodyType {
	private int nub;
	protected int id;
	protected String name;
	protected int[] AddQust;
	protected int[] InverseQust;
	private double score = 0;

	public double getScore(List<Question> qustList) {
		score = 0;
		for (int i = 0; i < AddQust.length; i++) {
			nub = qustList.get(AddQust[i] - 1).getQuestScore();
			score = score + nub;
		}
		// Inverse questions are scored reversed (6 - answer) and normalised together with the others
		if (InverseQust != null) {
			for (int i = 0; i < InverseQust.length; i++) {
				nub = 6 - qustList.get(InverseQust[i] - 1).getQuestScore();
				score = score + nub;
			}
			// With eight questions all scored 5: (40 - 8) * 100 / 32 = 100. With all scored 1, the
			// result is 0.
			score = ((score - (AddQust.length + InverseQust.length)) * 100)
					/ ((AddQust.length + InverseQust.length) * 4);
		} else {
			score = ((score - AddQust.length) * 100) / (AddQust.length * 4);
		}
		return score;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
