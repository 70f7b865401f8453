/*
 * String type codes, one each for text, image and voice messages.
 */
package com.yy.leopard.business.msg.constants;

public interface ITypeId {

    String TEXT = "10001";
    String IMAGE = "10002";
    String VOICE = "10003";

}
