package com.lanmero.sweet.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * Member profile read from a JSON object. It is serializable, so changing its fields affects any
 * stored or passed copies. member_id is never set by toMember.
 */
public class MemberInfo implements Serializable {
    private Integer member_id;
    private String name;
    private Integer sex;
    private Long birthday;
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
     * Returns null only for a null argument. Otherwise it always returns an instance, even if
     * reading stops partway.
     */
    static public MemberInfo toMember(JSONObject json){

        if(json == null){
            return null;
        }

        MemberInfo info = new MemberInfo();

        // Every key is read with getString, getInt or getLong, which throw if the key is absent.
        // The catch then returns the object with only the fields read before that key; the rest
        // keep their defaults.
        try {
            if(!TextUtils.isEmpty(json.getString("name"))) info.setName(json.getString("name"));
            // sex has no empty check, so a missing or non-numeric value stops reading here.
            info.setSex(json.getInt("sex"));

            // An empty birthday string is stored as 0L rather than left null, so callers get a
            // number either way.
            if(!TextUtils.isEmpty(json.getString("birthday"))){
                info.setBirthday(json.getLong("birthday"));
            }else{
                info.setBirthday(0L);
            }

            // An empty id leaves the int field at 0. The Integer setters unbox, so passing null to
            // them throws NullPointerException.
            if(!TextUtils.isEmpty(json.getString("province_id"))) info.setProvince_id(json.getInt("province_id"));
            if(!TextUtils.isEmpty(json.getString("city_id"))) info.setCity_id(json.getInt("city_id"));
            if(!TextUtils.isEmpty(json.getString("region_id"))) info.setRegion_id(json.getInt("region_id"));
            if(!TextUtils.isEmpty(json.getString("province"))){
                info.setProvince(json.getString("province"));
                info.setCity(json.getString("city"));
                info.setRegion(json.getString("region"));
            }

            // These three are copied whether or not they are empty, so an empty string is stored
            // as is. The other text fields stay null when their value is empty.
            info.setProvince(json.getString("province"));
            info.setCity(json.getString("city"));
            info.setRegion(json.getString("region"));

            if(!TextUtils.isEmpty(json.getString("address"))) info.setAddress(json.getString("address"));
            if(!TextUtils.isEmpty(json.getString("zip"))) info.setZip(json.getString("zip"));
            if(!TextUtils.isEmpty(json.getString("mobile"))) info.setMobile(json.getString("mobile"));
            if(!TextUtils.isEmpty(json.getString("tel"))) info.setTel(json.getString("tel"));

        }catch (Exception e) {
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
     * The field is a primitive, so this never returns null; an unset id reads as 0.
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
