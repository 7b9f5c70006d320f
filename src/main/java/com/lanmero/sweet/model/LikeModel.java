/*
 * Holds a reply with an int result code, a message and an untyped data value, which callers must
 * check and cast before use.
 */
package com.lanmero.sweet.model;

public class LikeModel
{
	private Object data;
	private String message;
	private int result;

	public Object getData()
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

	public void setData(Object data)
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
