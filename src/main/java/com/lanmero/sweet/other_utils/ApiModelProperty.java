/*
 * Annotation with one required string element, value; without @Retention it is not readable at
 * runtime.
 */
package com.lanmero.sweet.other_utils;

public @interface ApiModelProperty {
    //属性名默认就是value
    //无默认值就必须在使用时指定
    String value();
}
