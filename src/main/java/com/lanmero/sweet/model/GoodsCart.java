/*
 * Holds an int result code, a message and a list of GoodsFilter option groups; setters store the
 * given references as is, so a list passed in stays shared with the caller.
 */
package com.lanmero.sweet.model;

import java.util.List;

//购物车规格选择属性
public class GoodsCart
{
	private List<GoodsFilter> data;
	private String message;
	private int result;

	public List<GoodsFilter> getData()
	{
		return data;
	}

	public String getMessage()
	{
		return message;
	}

	public int getResult()
	{
		return result;
	}

	public void setData(List<GoodsFilter> data)
	{
		this.data = data;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setResult(int result)
	{
		this.result = result;
	}
}
