/*
 * Holds a reply with an int result code, a message and one DataBean of member profile data.
 * DataBean stores address, region, contact, order-count and point fields; most getters return
 * fields as they are, but getCity, getProvince and getRegion turn null into an empty string, and
 * face, mobile and sex start with defaults set in their declarations.
 */
package com.lanmero.sweet.model;

/**
 * 用户
 * 
 */
public class Member
{
	private DataBean data;
	private String message;
	private int result;

	public DataBean getData()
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

	public void setData(DataBean data)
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
	 * Profile record; string getters other than getCity, getProvince, getRegion and the defaulted
	 * face and mobile can return null, so callers need a null check before use.
	 */
	public static class DataBean
	{
		private String address;
		/**
		 * birthday is a raw long; nothing here fixes its unit.
		 */
		private long birthday;
		private String city;
		private int city_id;
		/**
		 * collectNum and favoriteCount are separate fields; no code here links them or keeps them
		 * equal.
		 */
		private int collectNum;// 收藏
		private int commentOrderCount;// 等待评论
		/**
		 * face starts as an empty string, so getFace returns "" rather than null unless setFace is
		 * passed null.
		 */
		private String face = "";
		private int favoriteCount;// 收藏
		private String level;
		private int level_id;
		/**
		 * mobile likewise starts empty; setMobile(null) makes getMobile return null, unlike
		 * getCity.
		 */
		private String mobile = "";
		private int mp;
		private String name;// 姓名
		private String nick_name;// 昵称
		private int paymentOrderCount;// 等待付款
		private int point;// 点数
		private String province;
		private int province_id;
		private String region;
		private int region_id;
		private int returnedOrderCount;// 退货订单
		/**
		 * sex starts at 1 rather than 0, so a record whose setSex is never called reports 1.
		 */
		private int sex = 1;// 性别
		private int shippingOrderCount;// 等待收货
		private String tel;// 电话
		private String username;

		/**
		 * member_id is a String while city_id, level_id and the other ids are ints; its
		 * declaration sits below these accessors, which Java allows since field order within a
		 * class does not affect access.
		 */
		public String getMember_id()
		{
			return member_id;
		}

		public void setMember_id(String member_id)
		{
			this.member_id = member_id;
		}

		private String member_id; // 会员 id
		private String zip;

		public String getAddress()
		{
			return address;
		}

		public long getBirthday()
		{
			return birthday;
		}

		/**
		 * Maps a null city to "", so for example a record with only province set gives
		 * getProvince() + getCity() as the province text alone, with no "null" appended.
		 */
		public String getCity()
		{
			return city == null ? "" : city;
		}

		public int getCity_id()
		{
			return city_id;
		}

		public int getCollectNum()
		{
			return collectNum;
		}

		public int getCommentOrderCount()
		{
			return commentOrderCount;
		}

		public String getFace()
		{
			return face;
		}

		public int getFavoriteCount()
		{
			return favoriteCount;
		}

		public String getLevel()
		{
			return level;
		}

		public int getLevel_id()
		{
			return level_id;
		}

		public String getMobile()
		{
			return mobile;
		}

		public int getMp()
		{
			return mp;
		}

		public String getName()
		{
			return name;
		}

		public String getNick_name()
		{
			return nick_name;
		}

		public int getPaymentOrderCount()
		{
			return paymentOrderCount;
		}

		public int getPoint()
		{
			return point;
		}

		/**
		 * Same null-to-empty mapping as getCity.
		 */
		public String getProvince()
		{
			return province == null ? "" : province;
		}

		public int getProvince_id()
		{
			return province_id;
		}

		/**
		 * Same null-to-empty mapping, applied to region.
		 */
		public String getRegion()
		{
			return region == null ? "" : region;
		}

		public int getRegion_id()
		{
			return region_id;
		}

		public int getReturnedOrderCount()
		{
			return returnedOrderCount;
		}

		public int getSex()
		{
			return sex;
		}

		public int getShippingOrderCount()
		{
			return shippingOrderCount;
		}

		public String getTel()
		{
			return tel;
		}

		public String getUsername()
		{
			return username;
		}

		public String getZip()
		{
			return zip;
		}

		public void setAddress(String address)
		{
			this.address = address;
		}

		public void setBirthday(long birthday)
		{
			this.birthday = birthday;
		}

		public void setCity(String city)
		{
			this.city = city;
		}

		public void setCity_id(int city_id)
		{
			this.city_id = city_id;
		}

		public void setCollectNum(int collectNum)
		{
			this.collectNum = collectNum;
		}

		public void setCommentOrderCount(int commentOrderCount)
		{
			this.commentOrderCount = commentOrderCount;
		}

		public void setFace(String face)
		{
			this.face = face;
		}

		public void setFavoriteCount(int favoriteCount)
		{
			this.favoriteCount = favoriteCount;
		}

		public void setLevel(String level)
		{
			this.level = level;
		}

		public void setLevel_id(int level_id)
		{
			this.level_id = level_id;
		}

		public void setMobile(String mobile)
		{
			this.mobile = mobile;
		}

		public void setMp(int mp)
		{
			this.mp = mp;
		}

		public void setName(String name)
		{
			this.name = name;
		}

		public void setNick_name(String nick_name)
		{
			this.nick_name = nick_name;
		}

		public void setPaymentOrderCount(int paymentOrderCount)
		{
			this.paymentOrderCount = paymentOrderCount;
		}

		public void setPoint(int point)
		{
			this.point = point;
		}

		public void setProvince(String province)
		{
			this.province = province;
		}

		public void setProvince_id(int province_id)
		{
			this.province_id = province_id;
		}

		public void setRegion(String region)
		{
			this.region = region;
		}

		public void setRegion_id(int region_id)
		{
			this.region_id = region_id;
		}

		public void setReturnedOrderCount(int returnedOrderCount)
		{
			this.returnedOrderCount = returnedOrderCount;
		}

		public void setSex(int sex)
		{
			this.sex = sex;
		}

		public void setShippingOrderCount(int shippingOrderCount)
		{
			this.shippingOrderCount = shippingOrderCount;
		}

		public void setTel(String tel)
		{
			this.tel = tel;
		}

		public void setUsername(String username)
		{
			this.username = username;
		}

		public void setZip(String zip)
		{
			this.zip = zip;
		}
	}
}
