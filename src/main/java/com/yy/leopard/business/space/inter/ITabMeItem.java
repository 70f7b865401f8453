/*
 * Constant string keys for the seven "me_" items, which callers compare item keys against.
 */
package com.yy.leopard.business.space.inter;

public interface ITabMeItem {

    String TASK = "me_task";
    String SETTING = "me_setting";
    String VISITOR = "me_visitor";
    String GIFT = "me_gift";
    String MEMBER = "me_member";
    String CERTIFICATION = "me_certification";
    String POINT = "me_point";

}
