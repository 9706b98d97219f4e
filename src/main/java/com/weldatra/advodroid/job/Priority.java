package com.weldatra.advodroid.job;

/** Job priorities for birbit's Params(int): a higher value runs first. */
public final class Priority {
    public static final int HIGH = 1000;
}
