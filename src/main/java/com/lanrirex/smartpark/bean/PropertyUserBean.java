/*
 * Receives a member looked up by mobile. The member id sits at the top level, then there is one
 * ListBean per region, and inside each region one LiBean per estate, each of which nests its
 * building's name, location id and parent ids. Reaching a room takes a region index and then an
 * estate index, and either list is null when its key is absent.
 */
package com.lanrirex.smartpark.bean;

import java.util.List;

/**
 * JSON (app/member/findByMobile, inside data): {memberId, list: [{regionId, regionName, regionUniqueId,
 * li: [{estateId, estateType, roomName, liveType, residentType, buildingId, unit,
 * buildingName: {name, locationId, parentIds}}]}]}.
 */
public class PropertyUserBean {
    private String memberId;
    private List<ListBean> list;

    public String getMemberId() {
        return memberId;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String regionId;
        private String regionName;
        private String regionUniqueId;
        /**
         * Under the short key li are this region's estates, in the order the reply sends them.
         */
        private List<LiBean> li;

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRegionUniqueId() {
            return regionUniqueId;
        }

        public List<LiBean> getLi() {
            return li;
        }

        public static class LiBean {
            private String estateId;
            private String estateType;
            private String roomName;
            private String liveType;
            private String residentType;
            private String buildingId;
            private String unit;
            /**
             * Null when the row carries no buildingName object, so guard it before reading the
             * nested name or ids.
             */
            private BuildingNameBean buildingName;

            public String getEstateId() {
                return estateId;
            }

            public String getEstateType() {
                return estateType;
            }

            public String getRoomName() {
                return roomName;
            }

            public String getLiveType() {
                return liveType;
            }

            public String getResidentType() {
                return residentType;
            }

            public String getBuildingId() {
                return buildingId;
            }

            public String getUnit() {
                return unit;
            }

            public BuildingNameBean getBuildingName() {
                return buildingName;
            }

            public static class BuildingNameBean {
                private String name;
                private String locationId;
                /**
                 * Kept as one string, not a list, so any splitting is up to the caller.
                 */
                private String parentIds;

                public String getName() {
                    return name;
                }

                public String getLocationId() {
                    return locationId;
                }

                public String getParentIds() {
                    return parentIds;
                }
            }
        }
    }
}
