/*
 * Scores id 6 from questions 35 through 40, none reversed.
 */
package com.lanmero.sweet.model.bodyType;

public class ShireManBody extends BodyType {
	public ShireManBody() {
		this.name = "湿热质";
		this.id = 6;
		this.AddQust = new int[] { 35, 36, 37, 38, 39, 40 };
	}
}
