/*
 * Serializable bean of four path strings, so one picture can travel in an Intent or Bundle as a
 * single object; each getter returns its field as stored, null included.
 */
package com.yy.leopard.business.show.model;

import java.io.Serializable;

/**
 * One picture in its sizes: picPath the original, picPathL, picPathM and picPathS large, middle and small.
 */
public class PicPaths implements Serializable {
    private String picPath;
    private String picPathL;
    private String picPathM;
    private String picPathS;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getPicPathL() {
        return picPathL;
    }

    public void setPicPathL(String picPathL) {
        this.picPathL = picPathL;
    }

    public String getPicPathM() {
        return picPathM;
    }

    public void setPicPathM(String picPathM) {
        this.picPathM = picPathM;
    }

    public String getPicPathS() {
        return picPathS;
    }

    public void setPicPathS(String picPathS) {
        this.picPathS = picPathS;
    }
}
