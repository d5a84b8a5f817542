/*
 * Lists four status values: RUNNING, SUCCESS, FAILED and EMPTY.
 */
package com.sysarex.android.model;

public enum Status  {

    RUNNING,
    SUCCESS,
    FAILED,
    EMPTY
}
