/*
 * Response holding a list of AuthDetailViewListBean entries plus a prompt text. None of its
 * getters returns null; they give an empty list or an empty string instead.
 */
package com.yy.leopard.business.space.bean;

import com.yy.leopard.http.model.BaseResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCertificationListBean extends BaseResponse implements Serializable {

    private List<AuthDetailViewListBean> authDetailViewList;
    /**
     * Reads as "" when it has not been set.
     */
    private String promptTxt;

    public List<AuthDetailViewListBean> getAuthDetailViewList() {
        // The empty list is created fresh on each call and never stored, so adding to it does not
        // change this bean; setAuthDetailViewList must be called to keep items.
        if (null == authDetailViewList) {
            return new ArrayList<>();
        }
        return authDetailViewList;
    }

    public String getPromptTxt() {
        return promptTxt == null ? "" : promptTxt;
    }

    public void setAuthDetailViewList(List<AuthDetailViewListBean> authDetailViewList) {
        this.authDetailViewList = authDetailViewList;
    }

    public void setPromptTxt(String promptTxt) {
        this.promptTxt = promptTxt;
    }

    /**
     * Static nested entry; each String getter turns null into "", and type is 0 until set.
     */
    public static class AuthDetailViewListBean {

        private String iconPath;
        /**
         * setPageValue and zonePageValue are kept as plain strings, and this class does not
         * interpret either of them.
         */
        private String setPageValue;
        /**
         * Free text; nothing here limits it to a fixed set of values.
         */
        private String status;
        private String title;
        private int type;
        private String zonePageValue;

        public String getIconPath() {
            return iconPath == null ? "" : iconPath;
        }

        public String getSetPageValue() {
            return setPageValue == null ? "" : setPageValue;
        }

        public String getStatus() {
            return status == null ? "" : status;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public int getType() {
            return type;
        }

        public String getZonePageValue() {
            return zonePageValue == null ? "" : zonePageValue;
        }

        public void setIconPath(String iconPath) {
            this.iconPath = iconPath;
        }

        public void setSetPageValue(String setPageValue) {
            this.setPageValue = setPageValue;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setZonePageValue(String zonePageValue) {
            this.zonePageValue = zonePageValue;
        }
    }
}
