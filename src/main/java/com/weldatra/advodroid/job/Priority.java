package com.weldatra.advodroid.job;

/**
 * Job priorities for birbit's Params(int): a higher value runs first.
 */
public final class Priority {
    public static final int LOW = 0;
    public static final int MID = 500;
    public static final int HIGH = 1000;

    private Priority() {
    }
}
