/*
 * Room entity that stores a JSON text payload under a string key in table "table_object_bean",
 * along with creation and update timestamps.
 */
package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity(tableName = "table_object_bean")
public class ObjectBean {

    /**
     * The primary key must be non-null, so call setId before inserting a row built with the
     * no-argument constructor.
     */
    @PrimaryKey
    @NonNull
    private String id;
    private long createdAt;
    private long updatedAt;
    private String json;


    @Ignore
    public ObjectBean(String id, long createdAt, long updatedAt, String json) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.json = json;
    }

    public ObjectBean() {
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getJson() {
        return json;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
