/*
 * Scores id 4 from questions 20–26 plus 14, which QixuBody also uses.
 */
package com.lanmero.sweet.model.bodyType;

public class YinxuBody extends BodyType {
	public YinxuBody() {
		this.name = "阴虚质";
		this.id = 4;
		this.AddQust = new int[] { 20, 21, 22, 23, 24, 25, 26, 14 };
	}
}
