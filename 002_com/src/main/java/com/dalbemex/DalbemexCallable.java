/*
 * Callback contract for asynchronous requests, reporting a Response on success or a Throwable on
 * failure.
 */
package com.dalbemex;

public interface DalbemexCallable {

    void onSuccess(Response response);

    default void onSuccess(Response response, Object requestId) {
    }

    void onFailure(Throwable thrown);

    default void onFailure(Throwable thrown, Object requestId) {
    }
}
