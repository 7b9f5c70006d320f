/*
 * Scores id 3 from seven questions, sharing questions 5, 12 and 15 with other types.
 */
package com.lanmero.sweet.model.bodyType;

public class YangxuBody extends BodyType {
	public YangxuBody() {
		this.name = "阳虚质";
		this.id = 3;
		this.AddQust = new int[] { 15, 16, 17, 5, 12, 18, 19 };
	}
}
