/*
 * Holds the FAQ topics in insertion order and serializes together with them.
 */
package com.sysalio.connected.base.ui.main.model;

import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.List;

public class FAQCollection implements Serializable {

    private static final long serialVersionUID = 4606685875631986907L;

    private final List<FAQTopic> mTopics;

    /**
     * Construct a new instance.
     */
    public FAQCollection() {
        mTopics = Lists.newArrayList();
    }

    public void addTopic(FAQTopic topic) {
        mTopics.add(topic);
    }

    /**
     * @return the listing of the FAQ topics
     */
    public List<FAQTopic> getTopics() {
        // Returns the live list, so changes made by callers show up here.
        return mTopics;
    }

}
