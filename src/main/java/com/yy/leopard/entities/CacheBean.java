package com.yy.leopard.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "table_cache")
public class CacheBean {
    //主键+自增
    @PrimaryKey(autoGenerate = true)
    private int _id;
    private String cacheBeanName;
    private String cacheBeanInfo;

    public String getCacheBeanInfo() {
        return cacheBeanInfo == null ? "" : cacheBeanInfo;
    }

    public String getCacheBeanName() {
        return cacheBeanName == null ? "" : cacheBeanName;
    }

    public int get_id() {
        return _id;
    }

    public void setCacheBeanInfo(String cacheBeanInfo) {
        this.cacheBeanInfo = cacheBeanInfo;
    }

    public void setCacheBeanName(String cacheBeanName) {
        this.cacheBeanName = cacheBeanName;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null name or info shows as null here even though the getters
        // return an empty string.
        return "CacheBean{" +
                "_id=" + _id +
                ", cacheBeanName='" + cacheBeanName + '\'' +
                ", cacheBeanInfo='" + cacheBeanInfo + '\'' +
                '}';
    }
}
