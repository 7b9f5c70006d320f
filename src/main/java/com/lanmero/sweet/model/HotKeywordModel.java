/*
 * Holds a reply with an int result code, a message and a list of keyword strings; setters keep the
 * given references, so the list is shared with the caller.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * 热门搜索关键字
 * 
 */
public class HotKeywordModel
{
	private List<String> data;
	private String message;
	private int result;

	public List<String> getData()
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

	public void setData(List<String> data)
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
