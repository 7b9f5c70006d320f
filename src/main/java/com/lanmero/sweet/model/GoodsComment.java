/*
 * Holds one comment on a goods item: text, grade, date, the commenting member's id, name and face
 * path, plus image paths in images and Bitmap objects in imageFiles. The two image lists are
 * separate fields; no code here fills one from the other or keeps their sizes equal, so callers
 * that need both must set each.
 */
package com.lanmero.sweet.model;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 商品评论
 */
public class GoodsComment
{
	private String content;
	/**
	 * date is a raw long copied in and out unchanged; nothing here fixes its unit or range.
	 */
	private long date;
	private int goodsId;
	/**
	 * grade is stored as given; no bounds are checked.
	 */
	private int grade;
	private int id;
	private String memberFace;// 用户头像
	private int memberId;
	private String memberName;
	// 图片路径
	private List<String> images;
	// 图片
	private List<Bitmap> imageFiles;

	public String getContent()
	{
		return content;
	}

	public long getDate()
	{
		return date;
	}

	public int getGoodsId()
	{
		return goodsId;
	}

	public int getGrade()
	{
		return grade;
	}

	public int getId()
	{
		return id;
	}

	public List<Bitmap> getImageFiles()
	{
		return imageFiles;
	}

	public List<String> getImages()
	{
		return images;
	}

	public String getMemberFace()
	{
		return memberFace;
	}

	public int getMemberId()
	{
		return memberId;
	}

	public String getMemberName()
	{
		return memberName;
	}

	public void setContent(String content)
	{
		this.content = content;
	}

	public void setDate(long date)
	{
		this.date = date;
	}

	public void setGoodsId(int goodsId)
	{
		this.goodsId = goodsId;
	}

	public void setGrade(int grade)
	{
		this.grade = grade;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setImageFiles(List<Bitmap> imageFiles)
	{
		this.imageFiles = imageFiles;
	}

	public void setImages(List<String> images)
	{
		this.images = images;
	}

	public void setMemberFace(String memberFace)
	{
		this.memberFace = memberFace;
	}

	public void setMemberId(int memberId)
	{
		this.memberId = memberId;
	}

	public void setMemberName(String memberName)
	{
		this.memberName = memberName;
	}
}
