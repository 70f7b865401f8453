/*
 * Holds an optional gray section made of an int action code and a click string. getGray is null
 * when unset, and both values come back as stored.
 */
package com.yy.leopard.business.msg.chat.bean;

public class SystemExtBean {

    private GrayBean gray;

    public GrayBean getGray() {
        return gray;
    }

    public void setGray(GrayBean gray) {
        this.gray = gray;
    }

    public static class GrayBean {

        private int action;
        private String click;

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public String getClick() {
            return click;
        }

        public void setClick(String click) {
            this.click = click;
        }
    }
}
