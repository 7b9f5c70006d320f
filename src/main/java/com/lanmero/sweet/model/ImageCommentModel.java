/*
 * Holds one comment with an image: image path, an int fen, comment text, a long time, author name
 * and face.
 */
package com.lanmero.sweet.model;

/**
 * 带图片的评论
 */
public class ImageCommentModel
{
	private String image;

	private int fen;
	private String comment;
	private long time;
	private String name;
	private String face;

	/**
	 * Sets only image; fen and time stay 0 and the other strings stay null.
	 */
	public ImageCommentModel(String image)
	{
		this.image = image;
	}

	/**
	 * Parameters run face then name, the reverse of the field order, so callers must pass face
	 * fifth and name sixth; swapping them stores each in the other field without any error.
	 */
	public ImageCommentModel(String image, int fen, String comment, long time, String face, String name)
	{
		this.image = image;
		this.fen = fen;
		this.comment = comment;
		this.name = name;
		this.face = face;
		this.time = time;
	}

	public String getComment()
	{
		return comment;
	}

	public String getFace()
	{
		return face;
	}

	public int getFen()
	{
		return fen;
	}

	public String getImage()
	{
		return image;
	}

	public String getName()
	{
		return name;
	}

	public long getTime()
	{
		return time;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}

	public void setFace(String face)
	{
		this.face = face;
	}

	public void setFen(int fen)
	{
		this.fen = fen;
	}

	public void setImage(String image)
	{
		this.image = image;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setTime(long time)
	{
		this.time = time;
	}
}
