package com.elnenix.ok99.ui.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and their cities, read from the asset sheng.json:
 * {"items":[{"id":1,"name":"...","citys":[{"id":1,"name":"..."}]}]}. City ids are unique across
 * all provinces and are the CityId the server stores. Pickers show toString(), the name.
 */
public class ProvinceModel {

    private List<ProvinceBean> items = new ArrayList<>();

    public List<ProvinceBean> getItems() {
        return items;
    }

    public static class ProvinceBean {

        private int id;
        private String name;
        private List<CitysBean> citys = new ArrayList<>();

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<CitysBean> getCitys() {
            return citys;
        }

        /** Whether one of this province's cities has this id (compared as a string). */
        public boolean hasCity(String cityId) {
            for (CitysBean city : citys) {
                if (String.valueOf(city.getId()).equals(cityId)) return true;
            }
            return false;
        }

        @Override
        public String toString() {
            return name;
        }

        public static class CitysBean {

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
