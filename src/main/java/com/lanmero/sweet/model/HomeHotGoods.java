package com.lanmero.sweet.model;

/**
 * Hot or new goods entry of the home page. HomeVFragment only keeps lists of it; no field is read
 * in this code.
 */
public class HomeHotGoods {
}
