/*
 * Two varargs callbacks through which request results or error messages are delivered.
 */
package com.fenbevan.app.net.api;

/**
 * Description: API用回调
 */

public interface HttpRequestBack {
    void hrbSuccess(Object... model);

    void hrbFailure(Object... model);
}
