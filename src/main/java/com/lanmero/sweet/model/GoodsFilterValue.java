/*
 * Holds one option choice: a name, a value string and a selected flag that only setSelected or the
 * three-argument constructor change.
 */
package com.lanmero.sweet.model;

public class GoodsFilterValue
{
	private String name;
	private String value;
	private boolean selected;

	/**
	 * Leaves name and value null and selected false until the setters run.
	 */
	public GoodsFilterValue()
	{

	}

	public GoodsFilterValue(String name, String value, boolean selected)
	{
		this.name = name;
		this.value = value;
		this.selected = selected;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
