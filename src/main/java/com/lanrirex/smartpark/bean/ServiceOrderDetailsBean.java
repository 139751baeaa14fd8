/*
 * Holds one service order as read from JSON: the top-level fields, the contact address, an
 * optional included store, and the line items. Each item points to its service and its optional
 * specification through the shared NamedBean wrapper. Every member has only a getter, so the
 * object is read-only after parsing. The field names are the JSON keys, so renaming one breaks the
 * mapping.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * A service order (GET api/serve/water/orders/{id}?include=items.serve,items.serve_sku, and the
 * answer of a booking): {id, no, status, total_amount, serve_time, remark, created_at,
 * address: {contact_name, contact_phone, full_address}, store: {data: {name, image}} (when
 * included), items: {data: [{amount, price, serve: {data: {name, image}},
 * serve_sku: {data: {name}} (data null without a specification)}]}}.
 */
public class ServiceOrderDetailsBean {

    private int id;
    private String no;
    private int status;
    /**
     * total_amount stays text as sent; turning it into a number is left to whoever shows or sums
     * it.
     */
    private String total_amount;
    private String serve_time;
    private String remark;
    private String created_at;
    private AddressBean address;
    private NamedBean store;
    /**
     * items is the {data: [...]} wrapper, not the list itself, so the rows are read through
     * getItems().getData(). Either level is null when its key is absent from the JSON.
     */
    private ItemsBean items;

    public int getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public int getStatus() {
        return status;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getServe_time() {
        return serve_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreated_at() {
        return created_at;
    }

    public AddressBean getAddress() {
        return address;
    }

    public NamedBean getStore() {
        return store;
    }

    public ItemsBean getItems() {
        return items;
    }

    public static class AddressBean {
        private String contact_name;
        private String contact_phone;
        private String full_address;

        public String getContact_name() {
            return contact_name;
        }

        public String getContact_phone() {
            return contact_phone;
        }

        public String getFull_address() {
            return full_address;
        }
    }

    /**
     * An included store, service or specification: {data: {name, image}}.
     */
    public static class NamedBean {
        /**
         * data is null when the included object is empty, as for serve_sku of an item without a
         * specification, so check getData() before reading name or image.
         */
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String name;
            private String image;

            public String getName() {
                return name;
            }

            public String getImage() {
                return image;
            }
        }
    }

    public static class ItemsBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * No line total is stored here; amount comes as an int and price as text, each read
             * separately.
             */
            private int amount;
            private String price;
            private NamedBean serve;
            private NamedBean serve_sku;

            public int getAmount() {
                return amount;
            }

            public String getPrice() {
                return price;
            }

            public NamedBean getServe() {
                return serve;
            }

            public NamedBean getServe_sku() {
                return serve_sku;
            }
        }
    }
}
