/*
 * Scores id 7 from questions 41 through 47; QiyuBody also counts question 47.
 */
package com.lanmero.sweet.model.bodyType;

public class XueyuBody extends BodyType {
	public XueyuBody() {
		this.name = "血瘀质";
		this.id = 7;
		this.AddQust = new int[] { 41, 42, 43, 44, 45, 46, 47 };
	}
}
