/*
 * Wraps a user reply as public result, message and UserMessage data fields. It overrides
 * BaseData's getMessage and getResult to return the fields here, so the public fields and the
 * accessors reach the same values.
 */
package com.lanmero.sweet.model;

import com.lanmero.sweet.net_utils.BaseData;

import java.io.Serializable;

public class Person extends BaseData implements Serializable {

    public UserMessage data;
    public String message;
    public int result;

    public UserMessage getData() {
        return data;
    }

    public void setData(UserMessage data) {
        this.data = data;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * UserMessage must itself be Serializable, because Person serializes its data field. Every
     * field starts as "", so an unset one reads as empty rather than null.
     */
    public static class UserMessage implements Serializable{

        public String face = "";
        public String impass = "";
        public String imuser = "";
        public String level = "";
        public String username = "";
        public String member_id = "";
    }
}
