/*
 * Holds a reply with a result code, a message and a list of DataBean comment records. Each record
 * holds comment text, grade, member and store fields and a gallery of image entries; getImages
 * flattens that gallery into a new list of original paths. Two nested types share the name
 * GalleryBean, one directly under HotComment and one inside DataBean, and the gallery field uses
 * the inner one.
 */
package com.lanmero.sweet.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门评论
 *
 */
public class HotComment
{
	private List<DataBean> data;
	private String message;
	private int result;

	public List<DataBean> getData()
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

	public void setData(List<DataBean> data)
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

	/**
	 * Nested GalleryBean with comment_id, img_id, original and sort; it is a different type from
	 * DataBean.GalleryBean despite the same fields, so its instances cannot be put into DataBean's
	 * gallery list.
	 */
	public static class GalleryBean
	{
		private int comment_id;
		private int img_id;
		private String original;
		private int sort;

		public int getComment_id()
		{
			return comment_id;
		}

		public int getImg_id()
		{
			return img_id;
		}

		public String getOriginal()
		{
			return original;
		}

		public int getSort()
		{
			return sort;
		}

		public void setComment_id(int comment_id)
		{
			this.comment_id = comment_id;
		}

		public void setImg_id(int img_id)
		{
			this.img_id = img_id;
		}

		public void setOriginal(String original)
		{
			this.original = original;
		}

		public void setSort(int sort)
		{
			this.sort = sort;
		}
	}

	/**
	 * One comment record; inside this class the simple name GalleryBean resolves to the member
	 * class declared below, which shadows HotComment.GalleryBean.
	 */
	public static class DataBean
	{
		private int comment_id;
		private String content;
		/**
		 * dateline is a long while replytime is an int; both are stored as given, with no unit
		 * conversion here.
		 */
		private long dateline;
		private String face;
		private List<GalleryBean> gallery;
		private int goods_id;
		private int grade;
		/**
		 * img is typed Object, so callers must test its runtime type before casting.
		 */
		private Object img;
		private String ip;
		private int is_top;
		private int lv_id;
		private int member_id;
		private String reply;
		private int replystatus;
		private int replytime;
		private int sex;
		private int status;
		/**
		 * The three store_* credit values are kept as strings, not numbers, so any arithmetic
		 * needs parsing by the caller.
		 */
		private String store_deliverycredit;
		private String store_desccredit;
		private int store_id;
		private String store_servicecredit;
		private int type;
		private String uname;

		public int getComment_id()
		{
			return comment_id;
		}

		public String getContent()
		{
			return content;
		}

		public long getDateline()
		{
			return dateline;
		}

		public String getFace()
		{
			return face;
		}

		public List<GalleryBean> getGallery()
		{
			return gallery;
		}

		public int getGoods_id()
		{
			return goods_id;
		}

		public int getGrade()
		{
			return grade;
		}

		/**
		 * Builds a fresh list on each call by adding getOriginal() of every gallery entry in list
		 * order; for entries with originals "a" then "b" it returns ["a", "b"], and for an empty
		 * gallery an empty list. gallery must be set first, since a null field makes
		 * gallery.size() throw NullPointerException; a null entry throws in getOriginal(), and a
		 * null original is added as null.
		 */
		public ArrayList<String> getImages()
		{
			ArrayList<String> images = new ArrayList<>();
			if (gallery.size() > 0)
			{
				// The loop variable shadows the field only inside the loop body; the expression
				// after the colon still reads the gallery field.
				for (GalleryBean gallery : gallery)
				{
					images.add(gallery.getOriginal());
				}
			}
			return images;
		}

		public Object getImg()
		{
			return img;
		}

		public String getIp()
		{
			return ip;
		}

		public int getIs_top()
		{
			return is_top;
		}

		public int getLv_id()
		{
			return lv_id;
		}

		public int getMember_id()
		{
			return member_id;
		}

		public String getReply()
		{
			return reply;
		}

		public int getReplystatus()
		{
			return replystatus;
		}

		public int getReplytime()
		{
			return replytime;
		}

		public int getSex()
		{
			return sex;
		}

		public int getStatus()
		{
			return status;
		}

		public String getStore_deliverycredit()
		{
			return store_deliverycredit;
		}

		public String getStore_desccredit()
		{
			return store_desccredit;
		}

		public int getStore_id()
		{
			return store_id;
		}

		public String getStore_servicecredit()
		{
			return store_servicecredit;
		}

		public int getType()
		{
			return type;
		}

		public String getUname()
		{
			return uname;
		}

		public void setComment_id(int comment_id)
		{
			this.comment_id = comment_id;
		}

		public void setContent(String content)
		{
			this.content = content;
		}

		public void setDateline(long dateline)
		{
			this.dateline = dateline;
		}

		public void setFace(String face)
		{
			this.face = face;
		}

		public void setGallery(List<GalleryBean> gallery)
		{
			this.gallery = gallery;
		}

		public void setGoods_id(int goods_id)
		{
			this.goods_id = goods_id;
		}

		public void setGrade(int grade)
		{
			this.grade = grade;
		}

		public void setImg(Object img)
		{
			this.img = img;
		}

		public void setIp(String ip)
		{
			this.ip = ip;
		}

		public void setIs_top(int is_top)
		{
			this.is_top = is_top;
		}

		public void setLv_id(int lv_id)
		{
			this.lv_id = lv_id;
		}

		public void setMember_id(int member_id)
		{
			this.member_id = member_id;
		}

		public void setReply(String reply)
		{
			this.reply = reply;
		}

		public void setReplystatus(int replystatus)
		{
			this.replystatus = replystatus;
		}

		public void setReplytime(int replytime)
		{
			this.replytime = replytime;
		}

		public void setSex(int sex)
		{
			this.sex = sex;
		}

		public void setStatus(int status)
		{
			this.status = status;
		}

		public void setStore_deliverycredit(String store_deliverycredit)
		{
			this.store_deliverycredit = store_deliverycredit;
		}

		public void setStore_desccredit(String store_desccredit)
		{
			this.store_desccredit = store_desccredit;
		}

		public void setStore_id(int store_id)
		{
			this.store_id = store_id;
		}

		public void setStore_servicecredit(String store_servicecredit)
		{
			this.store_servicecredit = store_servicecredit;
		}

		public void setType(int type)
		{
			this.type = type;
		}

		public void setUname(String uname)
		{
			this.uname = uname;
		}

		/**
		 * Entry type for the gallery field; getImages reads only its original path.
		 */
		public static class GalleryBean
		{
			private int comment_id;
			private int img_id;
			private String original;
			private int sort;

			public int getComment_id()
			{
				return comment_id;
			}

			public int getImg_id()
			{
				return img_id;
			}

			public String getOriginal()
			{
				return original;
			}

			public int getSort()
			{
				return sort;
			}

			public void setComment_id(int comment_id)
			{
				this.comment_id = comment_id;
			}

			public void setImg_id(int img_id)
			{
				this.img_id = img_id;
			}

			public void setOriginal(String original)
			{
				this.original = original;
			}

			public void setSort(int sort)
			{
				this.sort = sort;
			}
		}
	}
}
