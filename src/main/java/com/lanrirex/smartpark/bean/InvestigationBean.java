package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * Surveys from app/query: {"data":{"list":[...]}}.
 */
public class InvestigationBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        private String titlePic;
        /**
         * Epoch time as digits; the adapter runs it through Long.valueOf.
         */
        private String startTime;
        /**
         * Epoch time as digits; the adapter runs it through Long.valueOf.
         */
        private String endTime;
        private List<InvestigationSerializableBean> votes;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitlePic() {
            return titlePic;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<InvestigationSerializableBean> getVotes() {
            return votes;
        }
    }
}
