/*
 * Has no fields, so an instance conveys nothing beyond its type.
 */
package com.lanmero.sweet.event;

public class PostReturnedOrderEvent {
}
