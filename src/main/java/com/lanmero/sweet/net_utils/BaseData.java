/*
 * Abstract base for network response data, exposing an integer result and a message.
 */
package com.lanmero.sweet.net_utils;

/**
 * 网络访问数据基类
 */
public abstract class BaseData {

    public abstract int getResult();

    public abstract String getMessage();
}
