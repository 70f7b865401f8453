/*
 * Event with no fields; its type alone serves as the signal.
 */
package com.yy.leopard.event;

public class SendGiftEvent {
}
