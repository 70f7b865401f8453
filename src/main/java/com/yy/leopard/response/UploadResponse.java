/*
 * Reply that adds a photoIds list to the BaseResponse fields; the list is whatever the parser
 * sets, and it stays null when the reply omits it.
 */
package com.yy.leopard.response;

import com.yy.leopard.http.model.BaseResponse;

import java.util.List;

/**
 * 图片上传（/upload/uploadImage）的返回：上传后的图片 id
 */
public class UploadResponse extends BaseResponse {
    private List<String> photoIds;

    public List<String> getPhotoIds() {
        return photoIds;
    }

    public void setPhotoIds(List<String> photoIds) {
        this.photoIds = photoIds;
    }
}
