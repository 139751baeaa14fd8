/*
 * Maps the shop tab's home response, whose sections sit as top-level lists instead of inside a
 * Result wrapper. Each list key becomes one field here, and its elements are either shared bean
 * types or the nested classes below. A section missing from the JSON stays null rather than empty,
 * so readers check it before iterating. Prices stay text throughout while counts are ints, and
 * every member is read-only.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * Returned bare by api/home: the shop tab's sections at the top level. The item types are read by
 * the shop-page adapters.
 */
public class ShopBean {
    /**
     * banner and image share the BannerBean element type but come from two different keys, so the
     * same row layout can serve both lists.
     */
    private List<BannerBean> banner;
    private List<BannerBean> image;
    private List<MerchantListBean> merchant;
    private List<CouponCoreBean> coupon;
    /**
     * seckill_time is kept as text exactly as sent, apart from the seckill list it belongs beside.
     */
    private String seckill_time;
    private List<SeckillProductListBean> seckill;
    /**
     * group and odds are two separate lists that share GroupBean, so a change to that class
     * affects both sections.
     */
    private List<GroupBean> group;
    private List<GroupBean> odds;
    private List<CrowdBean> crowd;
    private List<AdvanceBean> advance;
    private List<PointsBean> points;
    private List<LikeBean> like;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<BannerBean> getImage() {
        return image;
    }

    public List<MerchantListBean> getMerchant() {
        return merchant;
    }

    public List<CouponCoreBean> getCoupon() {
        return coupon;
    }

    public String getSeckill_time() {
        return seckill_time;
    }

    public List<SeckillProductListBean> getSeckill() {
        return seckill;
    }

    public List<GroupBean> getGroup() {
        return group;
    }

    public List<GroupBean> getOdds() {
        return odds;
    }

    public List<CrowdBean> getCrowd() {
        return crowd;
    }

    public List<AdvanceBean> getAdvance() {
        return advance;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    public List<LikeBean> getLike() {
        return like;
    }

    /**
     * Unlike GroupBean, this type has ship_at but no original_price or end_time, so it cannot
     * stand in for a group item.
     */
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
        /**
         * end_time is the only long here, and the only time value in this file that is not text.
         */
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

    /**
     * LikeBean carries sku_name but no stock, so nothing stock-based can be shown for these items.
     */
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

    /**
     * PointsBean has both an int points value and a text price; the two are separate fields and
     * neither is derived from the other here.
     */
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
