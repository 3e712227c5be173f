/*
 * The parsed lists nest city entries, each holding its districts; to list a city's districts, scan
 * items for the entry whose cid equals that city's id.
 */
package com.elnenix.ok99.ui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The districts of each city, read from the asset chengshi.json:
 * {"items":[{"cid":1,"districts":[{"id":101,"name":"..."}]}]}; cid is the city id of sheng.json.
 * Pickers show toString(), the name.
 */
public class CityModel {

    /**
     * Starts as an empty list, so getItems returns an empty list rather than null unless parsing
     * assigns it.
     */
    private List<CityBean> items = new ArrayList<>();

    public List<CityBean> getItems() {
        return items;
    }

    public static class CityBean {

        private int cid;
        /**
         * Same default as items, for a city whose districts parsing leaves unset.
         */
        private List<DistrictsBean> districts = new ArrayList<>();

        public int getCid() {
            return cid;
        }

        public List<DistrictsBean> getDistricts() {
            return districts;
        }

        public static class DistrictsBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
