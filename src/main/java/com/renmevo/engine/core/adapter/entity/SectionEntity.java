package com.renmevo.engine.core.adapter.entity;

/**
 * A row of a sectioned list: either a section header carrying its title, or a content row
 * carrying its bean in t.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
