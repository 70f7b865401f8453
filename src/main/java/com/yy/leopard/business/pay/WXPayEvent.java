/*
 * Declares an empty type with no fields or methods; instances carry no data.
 */
package com.yy.leopard.business.pay;

public class WXPayEvent {
}
