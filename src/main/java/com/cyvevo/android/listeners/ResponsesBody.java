/*
 * Declares one callback that hands over an untyped response object with an integer request code.
 */
package com.cyvevo.android.listeners;

public interface ResponsesBody {
    void getResponseBody(Object responseBody, int requestCodes);
}
