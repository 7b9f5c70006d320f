package com.lanmero.sweet.model;

import java.util.List;

/** Reply of api/mobile/goods/spec.do: the specs of one goods and its skus. */
public class GoodSpec {
    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /** have_spec is 1 when the goods has specs to choose. */
    public static class DataBean {
        private int have_spec;
        private List<SpecParent> specList;
        private List<ProductListBean> productList;

        public int getHave_spec() {
            return have_spec;
        }

        public List<SpecParent> getSpecList() {
            return specList;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        /** One sku. Its spec list holds the value ids that pick it. */
        public static class ProductListBean extends CartModel.DataBean {
            private int sku_id;
            private String sn;

            public int getSku_id() {
                return sku_id;
            }

            public String getSn() {
                return sn;
            }
        }
    }

    /** One spec (e.g. colour) and its values. */
    public static class SpecParent {
        private int specParentId;
        private String specName;
        private List<SpecValue> values;

        public int getSpecParentId() {
            return specParentId;
        }

        public String getSpecName() {
            return specName;
        }

        public List<SpecValue> getValues() {
            return values;
        }

        public static class SpecValue {
            private int spec_value_id;
            private String spec_value;

            public int getSpec_value_id() {
                return spec_value_id;
            }

            public String getSpec_value() {
                return spec_value;
            }
        }
    }
}
