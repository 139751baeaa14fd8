/*
 * Holds the two share lists read from the reply. Both father and son are made of SonBean rows, and
 * each row pairs a main party with a vice party, keeping only a name for each. Either list is null
 * when its key is missing, so check it before iterating.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * Comes under the envelope's "list" key, not "data": {"list":{"father":[...],"son":[...]}}.
 * Both lists hold SonBean rows.
 */
public class BalanceShareBean {

    private List<SonBean> father;
    private List<SonBean> son;

    public List<SonBean> getFather() {
        return father;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public static class SonBean {

        private int id;
        /**
         * Main and vice each carry only a name, so any other keys in those objects are not kept.
         */
        private MainBean main;
        private ViceBean vice;

        public int getId() {
            return id;
        }

        public MainBean getMain() {
            return main;
        }

        public ViceBean getVice() {
            return vice;
        }

        public static class MainBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ViceBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
