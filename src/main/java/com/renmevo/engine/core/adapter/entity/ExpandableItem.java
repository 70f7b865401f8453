package com.renmevo.engine.core.adapter.entity;

import java.util.List;

/**
 * An item of a nested list. Level 0 is the top; getParentPosition looks upward for the nearest
 * item of a lower level.
 */
public interface ExpandableItem<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
