/*
 * Formats a card name for display: a name of exactly four characters is split into two lines of
 * two.
 */
package com.yy.leopard.business.game.utils;

public class PokerNameUtil {
    //四个字的牌名分两行显示
    public static String getPokerName(String name) {
        StringBuilder sb = new StringBuilder();
        // Names of any other length, including an empty one, come back unchanged; a null name
        // throws on length().
        if (name.length() == 4) {
            sb.append(name.toCharArray()[0]);
            sb.append(name.toCharArray()[1]);
            sb.append("\n");
            sb.append(name.toCharArray()[2]);
            sb.append(name.toCharArray()[3]);
        } else {
            sb.append(name);
        }
        return sb.toString();
    }
}
