package com.yy.leopard.business.show.response;

import com.renmevo.engine.core.adapter.entity.SectionEntity;

import java.util.List;

/**
 * A row of the running show's list: a section title, or one entry. ts holds the entries a title
 * features above its section (the first three of the "Top 9").
 */
public class DynamicSection extends SectionEntity<DynamicListBean> {

    public List<DynamicListBean> ts;

    public DynamicSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public DynamicSection(DynamicListBean bean) {
        super(bean);
    }
}
