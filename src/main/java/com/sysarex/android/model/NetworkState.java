/*
 * Holds a Status paired with a message. The four shared constants cover the common states, and
 * callers build a new instance when they need a custom message.
 */
package com.sysarex.android.model;

/**
 * Load state of a request. Observers compare states by their message.
 */
public class NetworkState {

    /**
     * Shared instances, so code can hand out one object per common state instead of allocating a
     * new one each time.
     */
    public static final NetworkState LOADED = new NetworkState(Status.SUCCESS, "Success");
    public static final NetworkState LOADING = new NetworkState(Status.RUNNING, "Running");
    public static final NetworkState ERROR = new NetworkState(Status.FAILED, "Failed");
    public static final NetworkState EMPTY = new NetworkState(Status.EMPTY, "Empty");

    private final Status status;
    private final String msg;

    public NetworkState(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public Status getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
