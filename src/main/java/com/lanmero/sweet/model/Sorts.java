/*
 * Three-level category tree read by Gson: each top category holds second-level groups, which hold
 * the third-level entries that carry ids and images. Every nested class implements Serializable
 * too, because Java serialization of the whole tree fails with NotSerializableException if any
 * reachable object's class does not.
 */
package com.lanmero.sweet.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods category tree (api/mobile/goodscat/list.do): top categories, their second level and the
 * third level with images. Serializable because SortsFragment caches it in ACache.
 */
public class Sorts implements Serializable {

    private int result;
    private String message;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int cat_id;
        private String name;
        private List<ChildrenBean2> children;

        public int getCat_id() {
            return cat_id;
        }

        public String getName() {
            return name;
        }

        public List<ChildrenBean2> getChildren() {
            return children;
        }

        /**
         * Second-level category.
         */
        public static class ChildrenBean2 implements Serializable {
            private String name;
            private List<ChildrenBean> children;

            public String getName() {
                return name;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            /**
             * Third-level category, the one that opens a goods list.
             */
            public static class ChildrenBean implements Serializable {
                /**
                 * This cat_id is the one a third-level entry carries; the top-level cat_id lives
                 * on DataBean.
                 */
                private int cat_id;
                private String name;
                private String image;

                public int getCat_id() {
                    return cat_id;
                }

                public String getName() {
                    return name;
                }

                public String getImage() {
                    return image;
                }
            }
        }
    }
}
