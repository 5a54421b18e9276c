/*
 * Callbacks a presenter uses to drive a screen's loading state, messages and placeholder views.
 */
package com.fenbevan.app.base;

import com.fenbevan.app.entity.type.PlaceHolderType;

/**
 * View层公共接口
 */
public interface BaseView {

    void startLoading();

    void stopLoading();

    void showMeaasge(String msg);

    void showError(PlaceHolderType type);
}
