/*
 * Pairs a theme record with an action record and, as a BaseResponse, can be the whole body of a
 * reply. Neither getter substitutes a default, so either may return null.
 */
package com.yy.leopard.business.show.response;

import com.yy.leopard.http.model.BaseResponse;

public class BannerListResponse extends BaseResponse {
    private DynamicThemeResponse dynamicShowThemeView;
    private ActionBean dynamicTopicView;

    public DynamicThemeResponse getDynamicShowThemeView() {
        return dynamicShowThemeView;
    }

    public ActionBean getDynamicTopicView() {
        return dynamicTopicView;
    }

    public void setDynamicShowThemeView(DynamicThemeResponse dynamicShowThemeView) {
        this.dynamicShowThemeView = dynamicShowThemeView;
    }

    public void setDynamicTopicView(ActionBean dynamicTopicView) {
        this.dynamicTopicView = dynamicTopicView;
    }
}
