package com.lanrirex.smartpark.bean;

/**
 * Returned bare by api/home. Only the item types are read (by the shop-page adapters); nothing in
 * the tree reads the top level yet.
 */
public class ShopBean {
    public static class AdvanceBean {
        private int id;
        private String name;
        private String logo;
        private String price;
        private String ship_at;
        private int stock;
        private int sold_count;
        private int view_sold_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getShip_at() {
            return ship_at;
        }

        public int getStock() {
            return stock;
        }

        public int getSold_count() {
            return sold_count;
        }

        public int getView_sold_count() {
            return view_sold_count;
        }
    }

    public static class CrowdBean {
        private int id;
        private String name;
        private String logo;
        private String price;
        private int stock;
        private int sold_count;
        private int view_sold_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public int getSold_count() {
            return sold_count;
        }

        public int getView_sold_count() {
            return view_sold_count;
        }
    }

    public static class GroupBean {
        private int id;
        private String name;
        private String logo;
        private String price;
        private String original_price;
        private String ship_at;
        private long end_time;
        private int stock;
        private int sold_count;
        private int view_sold_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getShip_at() {
            return ship_at;
        }

        public long getEnd_time() {
            return end_time;
        }

        public int getStock() {
            return stock;
        }

        public int getSold_count() {
            return sold_count;
        }

        public int getView_sold_count() {
            return view_sold_count;
        }
    }

    public static class LikeBean {
        private int id;
        private String name;
        private String logo;
        private String price;
        private String sku_name;
        private int sold_count;
        private int view_sold_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getPrice() {
            return price;
        }

        public String getSku_name() {
            return sku_name;
        }

        public int getSold_count() {
            return sold_count;
        }

        public int getView_sold_count() {
            return view_sold_count;
        }
    }

    public static class PointsBean {
        private int id;
        private String name;
        private String logo;
        private int points;
        private String price;
        private int stock;
        private int sold_count;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getPoints() {
            return points;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }

        public int getSold_count() {
            return sold_count;
        }
    }
}
