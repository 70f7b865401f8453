package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "table_setting")
public class SettingBean {

    /**
     * With autoGenerate, a row inserted while _id is 0 gets the next key from the database, and
     * the key is written back into this field when the row is read.
     */
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String id;
    private String localPath;
    private String url;
    private int version;

    public String getId() {
        return id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public int get_id() {
        return _id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        return "SettingBean{" +
                "id='" + id + '\'' +
                "localPath='" + localPath + '\'' +
                ", url='" + url + '\'' +
                ", version=" + version +
                '}';
    }
}
