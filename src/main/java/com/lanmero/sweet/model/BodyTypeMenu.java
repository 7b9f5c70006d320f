package com.lanmero.sweet.model;

import java.util.List;

/**
 * Reply of /api/mobile/he/get-constitution-health.do: articles and recipes recommended for one body
 * type.
 */
public class BodyTypeMenu {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** The same article or recipe entry as the cookbook list's. */
    public static class DataBean extends CookbookList.DataBean {
    }
}
