/*
 * Parses the default-address reply, while its nested DataBean serves as the shared shipping
 * address model. The outer reply is read-only. The bean has setters for most fields, so a screen
 * can fill or edit an address in place before sending it back.
 */
package com.lanmero.sweet.model;

/**
 * Reply of api/mobile/address/default.do. Its DataBean is the address bean used by the address
 * list, the address form and the order screen.
 */
public class AdressDefault {
    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** One shipping address. def_addr is 1 for the default address. */
    public static class DataBean {
        /**
         * addr_id has only a getter, so an edited bean keeps the id it was parsed with, and a bean
         * built empty has id 0.
         */
        private int addr_id;
        private String name;
        private String mobile;
        /**
         * Unlike mobile, tel has no setter and can only come from parsed data.
         */
        private String tel;
        /**
         * Each place level (province, city, region, town) is an id plus a name. The setters change
         * them independently, so a caller that updates one must also update the other to keep them
         * in step.
         */
        private int province_id;
        private String province;
        private int city_id;
        private String city;
        private int region_id;
        private String region;
        /**
         * The town level is the finest place division and sits below region.
         */
        private int town_id;
        private String town;
        private String addr;
        /**
         * An int flag rather than a boolean, read and written as the raw number.
         */
        private int def_addr;

        public int getAddr_id() {
            return addr_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTel() {
            return tel;
        }

        public int getProvince_id() {
            return province_id;
        }

        public void setProvince_id(int province_id) {
            this.province_id = province_id;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public int getCity_id() {
            return city_id;
        }

        public void setCity_id(int city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getRegion_id() {
            return region_id;
        }

        public void setRegion_id(int region_id) {
            this.region_id = region_id;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getTown_id() {
            return town_id;
        }

        public void setTown_id(int town_id) {
            this.town_id = town_id;
        }

        public String getTown() {
            return town;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public int getDef_addr() {
            return def_addr;
        }

        /**
         * Changes only this bean. Other addresses in a list keep their own flags, so several beans
         * can show 1 until the list is reloaded.
         */
        public void setDef_addr(int def_addr) {
            this.def_addr = def_addr;
        }
    }
}
