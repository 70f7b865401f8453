/*
 * A picture path with an int target; getPath gives an empty string in place of null.
 */
package com.yy.leopard.business.show.response;

public class PicBean {
    private String path;
    private int target;

    public String getPath() {
        if(path == null) {
            return "";
        }
        return path;
    }

    public int getTarget() {
        return target;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTarget(int target) {
        this.target = target;
    }
}
