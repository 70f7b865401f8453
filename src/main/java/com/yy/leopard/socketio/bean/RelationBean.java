package com.yy.leopard.socketio.bean;

/**
 * The "relation" object of a message's ext JSON. Nothing in the app reads its fields.
 */
public class RelationBean {
}
