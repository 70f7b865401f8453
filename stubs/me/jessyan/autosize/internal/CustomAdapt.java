package me.jessyan.autosize.internal;

/**
 * Stand-in for me.jessyan:autosize's CustomAdapt (the AndroidAutoSize screen adapter is not on the
 * class path). An activity that implements it tells on which side, and against what design size in
 * dp, its layout is scaled.
 */
public interface CustomAdapt {

    /**
     * true: scale against the screen width; false: against the height.
     */
    boolean isBaseOnWidth();

    /**
     * Design size in dp of the side named by isBaseOnWidth().
     */
    float getSizeInDp();
}
