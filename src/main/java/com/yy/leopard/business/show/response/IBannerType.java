/*
 * Banner kinds 1 and 2, matching the item types of DynamicThemeResponse and ActionBean.
 */
package com.yy.leopard.business.show.response;

public interface IBannerType {

    int TOADY = 1;
    int ACTION = 2;
}
