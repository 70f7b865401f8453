/*
 * Holds no state; every instance is interchangeable, so only its type matters.
 */
package com.yy.leopard.business.square.event;

public class TalkGoToTopEvent {
}
