package com.yy.util.ui;

/**
 * Stand-in for the maker's com.yy.util library, written from the app's callers. Gives list rows
 * a colour string for Color.parseColor, cycling through a fixed palette by position.
 */
public class ColorUtil {

    private static final String[] COLORS = {"#6638C2", "#FF6A8B", "#33B5E5", "#FFA726", "#4CAF50"};

    /**
     * Position 0 gets the first colour, position 5 the first again. Negative positions (a holder
     * not laid out yet) count from 0 as well.
     */
    public static String getColorByPosition(int position) {
        return COLORS[Math.abs(position) % COLORS.length];
    }
}
