/*
 * Scores id 2 by summing the answers to eight listed questions.
 */
package com.lanmero.sweet.model.bodyType;

public class QixuBody extends BodyType {
	public QixuBody() {
		this.name = "气虚质";
		this.id = 2;
		this.AddQust = new int[] { 2, 9, 10, 11, 12, 13, 14, 15 };
	}
}
