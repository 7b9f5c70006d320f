/*
 * Scores id 6 from questions 35–40, with the same settings as ShireManBody.
 */
package com.lanmero.sweet.model.bodyType;

public class ShireWomBody extends BodyType {
	public ShireWomBody() {
		this.name = "湿热质";
		this.id = 6;
		this.AddQust = new int[] { 35, 36, 37, 38, 39, 40 };
	}
}
