/*
 * Holds a reply with a result code, a message and a list of DataBean image records for goods. Each
 * record carries five separate path strings (big, original, small, thumbnail, tiny) alongside id
 * and ordering ints; nothing here picks one record or one path over another.
 */
package com.lanmero.sweet.model;

import java.util.List;

/**
 * 商品图片
 *
 */
public class GoodsGallery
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
	 * One image record; field names and accessor names match one to one, underscores included.
	 */
	public static class DataBean
	{
		private String big;
		private int goods_id;
		private int img_id;
		/**
		 * isdefault is an int, not a boolean; its values are passed through unchanged.
		 */
		private int isdefault;
		private String original;
		private String small;
		/**
		 * sort is only stored; no method here orders the list by it, so any ordering must be done
		 * by callers.
		 */
		private int sort;
		private String thumbnail;
		private String tiny;

		public String getBig()
		{
			return big;
		}

		public int getGoods_id()
		{
			return goods_id;
		}

		public int getImg_id()
		{
			return img_id;
		}

		public int getIsdefault()
		{
			return isdefault;
		}

		public String getOriginal()
		{
			return original;
		}

		public String getSmall()
		{
			return small;
		}

		public int getSort()
		{
			return sort;
		}

		public String getThumbnail()
		{
			return thumbnail;
		}

		public String getTiny()
		{
			return tiny;
		}

		public void setBig(String big)
		{
			this.big = big;
		}

		public void setGoods_id(int goods_id)
		{
			this.goods_id = goods_id;
		}

		public void setImg_id(int img_id)
		{
			this.img_id = img_id;
		}

		public void setIsdefault(int isdefault)
		{
			this.isdefault = isdefault;
		}

		public void setOriginal(String original)
		{
			this.original = original;
		}

		public void setSmall(String small)
		{
			this.small = small;
		}

		public void setSort(int sort)
		{
			this.sort = sort;
		}

		public void setThumbnail(String thumbnail)
		{
			this.thumbnail = thumbnail;
		}

		public void setTiny(String tiny)
		{
			this.tiny = tiny;
		}
	}
}
