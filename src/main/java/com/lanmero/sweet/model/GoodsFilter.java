/*
 * Describes one choosable option group: its name and type, the list of GoodsFilterValue choices,
 * and a separately stored selectedValue.
 */
package com.lanmero.sweet.model;

import java.util.List;

//商品选择项
public class GoodsFilter
{
	private String name;// 商品名称
	private GoodsFilterValue selectedValue;// 已选择
	private String type;// 商品类型
	private List<GoodsFilterValue> valueList;// 可选项

	public String getName()
	{
		return name;
	}

	public GoodsFilterValue getSelectedValue()
	{
		return selectedValue;
	}

	public String getType()
	{
		return type;
	}

	public List<GoodsFilterValue> getValues()
	{
		return valueList;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * Only replaces this reference; the selected flags inside the valueList entries are not
	 * touched, so keeping the two in step is up to callers.
	 */
	public void setSelectedValue(GoodsFilterValue selectedValue)
	{
		this.selectedValue = selectedValue;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setValues(List<GoodsFilterValue> valueList)
	{
		this.valueList = valueList;
	}
}
