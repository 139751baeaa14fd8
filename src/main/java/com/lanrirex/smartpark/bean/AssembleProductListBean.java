/*
 * Carries one crowd product read from JSON: id, name, image, price and stock, plus the crowd terms
 * reached as getCrowd().getData(). The product price and the crowd price are separate String
 * fields, one on the product and one inside CrowdBean.DataBean.
 */
package com.lanrirex.smartpark.bean;

/**
 * One crowd (拼团) product. The crowd terms come wrapped as {"crowd":{"data":{...}}}.
 */
public class AssembleProductListBean {

    private int id;
    private String name;
    private String image;
    private String price;
    private int stock;
    private CrowdBean crowd;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getStock() {
        return stock;
    }

    public CrowdBean getCrowd() {
        return crowd;
    }

    public static class CrowdBean {

        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private int min_number;
            /**
             * The crowd's own price, kept apart from the product-level price field.
             */
            private String price;

            public int getMin_number() {
                return min_number;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
