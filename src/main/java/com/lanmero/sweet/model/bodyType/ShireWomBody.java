package com.lanmero.sweet.model.bodyType;

public class ShireWomBody extends BodyType {
	public ShireWomBody() {
		// Uses the same questions 35 to 40 as ShireManBody.
		this.AddQust = new int[] { 35, 36, 37, 38, 39, 40 };
	}
}
