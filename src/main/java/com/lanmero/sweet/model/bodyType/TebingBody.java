/*
 * Scores id 9 from questions 54 through 60, none reversed.
 */
package com.lanmero.sweet.model.bodyType;

public class TebingBody extends BodyType {
	public TebingBody() {
		this.name = "特禀质";
		this.id = 9;
		this.AddQust = new int[] { 54, 55, 56, 57, 58, 59, 60 };
	}
}
