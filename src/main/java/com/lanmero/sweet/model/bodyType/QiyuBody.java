/*
 * Scores id 8 from questions 47 through 53, none reversed.
 */
package com.lanmero.sweet.model.bodyType;

public class QiyuBody extends BodyType {
	public QiyuBody() {
		this.name = "气郁质";
		this.id = 8;
		this.AddQust = new int[] { 47, 48, 49, 50, 51, 52, 53 };
	}
}
