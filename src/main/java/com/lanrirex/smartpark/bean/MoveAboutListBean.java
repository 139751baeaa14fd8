package com.lanrirex.smartpark.bean;

import java.io.Serializable;
import java.util.List;

/**
 * JSON (property backend, inside data): {"list": [{id, name, place, thumb, time, dueTime, detail}]}.
 */
public class MoveAboutListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Passed as the Serializable extra "dataBean". time and dueTime are epoch
     * milliseconds held as text, for example "1561520000000".
     */
    public static class ListBean implements Serializable {
        private String id;
        private String name;
        private String place;
        private String thumb;
        private String time;
        private String dueTime;
        private String detail;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPlace() {
            return place;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTime() {
            return time;
        }

        public String getDueTime() {
            return dueTime;
        }

        public String getDetail() {
            return detail;
        }
    }
}
