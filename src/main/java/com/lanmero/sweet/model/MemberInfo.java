/*
 * Builds a serializable member profile from a JSON object and exposes each field through a getter
 * and setter. toMember is the only method that reads JSON. It copies each present key into a new
 * MemberInfo, writes birthday as 0 when that key is missing, and returns whatever it filled in
 * even if parsing stops early. The three id fields are primitive ints reached through Integer
 * getters and setters, so they box and unbox on every call.
 */
package com.lanmero.sweet.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class MemberInfo implements Serializable {
    private Integer member_id;
    private String name;
    private Integer sex;
    private Long birthday;
    /**
     * These three ids are primitive, so they read as 0 when toMember finds no key for them. Their
     * Integer setters throw NullPointerException if handed null.
     */
    private int province_id;
    private int city_id;
    private int region_id;
    private String province;
    private String city;
    private String region;
    private String address;
    private String zip;
    private String mobile;
    private String tel;

    /**
     * Returns null only for a null argument; otherwise it returns a new object. member_id is not
     * read from the JSON, so it stays null unless setMember_id is called afterwards.
     */
    static public MemberInfo toMember(JSONObject json){

        if(json == null){
            return null;
        }

        MemberInfo info = new MemberInfo();

        // An absent key reads as empty and leaves its field at the default. A number that does not
        // parse throws, and the catch then returns the object with only the fields read before it.
        try {
            if(!TextUtils.isEmpty(json.optString("name"))) info.setName(json.optString("name"));
            // sex is an Integer, so an absent or empty key leaves it null rather than 0.
            if(!TextUtils.isEmpty(json.optString("sex"))) info.setSex(json.getInt("sex"));

            // Unlike the other fields, birthday is always given a value here: a missing or empty
            // key gives 0L. getBirthday can therefore return null only when toMember stopped at
            // sex; for example, {"sex":"x"} leaves birthday null.
            if(!TextUtils.isEmpty(json.optString("birthday"))){
                info.setBirthday(json.getLong("birthday"));
            }else{
                info.setBirthday(0L);
            }

            if(!TextUtils.isEmpty(json.optString("province_id"))) info.setProvince_id(json.getInt("province_id"));
            if(!TextUtils.isEmpty(json.optString("city_id"))) info.setCity_id(json.getInt("city_id"));
            if(!TextUtils.isEmpty(json.optString("region_id"))) info.setRegion_id(json.getInt("region_id"));
            if(!TextUtils.isEmpty(json.optString("province"))){
                info.setProvince(json.optString("province"));
                info.setCity(json.optString("city"));
                info.setRegion(json.optString("region"));
            }

            // These three calls run whether or not the block above ran, so province, city and
            // region always end as the optString result. For example, {"city":"X"} with no
            // province key gives province "" and city "X".
            info.setProvince(json.optString("province"));
            info.setCity(json.optString("city"));
            info.setRegion(json.optString("region"));

            // The remaining strings are set only when non-empty, so an absent or empty key leaves
            // them null, unlike the three place names above, which end as "".
            if(!TextUtils.isEmpty(json.optString("address"))) info.setAddress(json.optString("address"));
            if(!TextUtils.isEmpty(json.optString("zip"))) info.setZip(json.optString("zip"));
            if(!TextUtils.isEmpty(json.optString("mobile"))) info.setMobile(json.optString("mobile"));
            if(!TextUtils.isEmpty(json.optString("tel"))) info.setTel(json.optString("tel"));

        }catch (Exception e) {
           // The exception is only printed, and the caller gets the partly filled object with no
           // sign that parsing failed.
           e.printStackTrace();
        }

        return info;
    }

    public Integer getMember_id() {
        return member_id;
    }

    public String getName() {
        return name;
    }

    public Integer getSex() {
        return sex;
    }

    public Long getBirthday() {
        return birthday;
    }

    /**
     * Wraps the primitive field, so this getter never returns null.
     */
    public Integer getProvince_id() {
        return province_id;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public Integer getRegion_id() {
        return region_id;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getAddress() {
        return address;
    }

    public String getZip() {
        return zip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTel() {
        return tel;
    }

    public void setMember_id(Integer member_id) {
        this.member_id = member_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException; the same holds for the
     * city and region id setters.
     */
    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setRegion_id(Integer region_id) {
        this.region_id = region_id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        // Prints every field, with null ones shown as the text "null".
        return "MemberInfo{" +
                "member_id=" + member_id +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", province_id=" + province_id +
                ", city_id=" + city_id +
                ", region_id=" + region_id +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", region='" + region + '\'' +
                ", address='" + address + '\'' +
                ", zip='" + zip + '\'' +
                ", mobile='" + mobile + '\'' +
                ", tel='" + tel + '\'' +
                '}';
    }
}
