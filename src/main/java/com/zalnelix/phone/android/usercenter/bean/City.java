/*
 * City entries for a picker, held as name, jianPin and quanPin codes, first letter, id and a type
 * that marks hot or normal entries. Instances cannot be changed after construction. getCityList
 * builds the fixed sample list.
 */
package com.zalnelix.phone.android.usercenter.bean;

import java.util.ArrayList;

public class City {

    /**
     * Label for the hot-city group; the second form breaks the label over two lines.
     */
    public static final String STRING_CITY_HOT = "热门城市";
    public static final String STRING_CITY_HOT_WITH_NEWLINE = "热门\n城市";
    public static final int TYPE_CITY_HOT = 0;
    public static final int TYPE_CITY_NORMAL = 1;

    /**
     * Package-private constructor; it leaves every field null and cityType 0, which equals
     * TYPE_CITY_HOT.
     */
    City(){
    	
    }
    private String cityName;
    private String cityJianPin;
    private String cityQuanPin;
    private String cityFirstLetter;
    private String cityId;

    private int cityType;

    /**
     * Sets cityId to an empty string and leaves quanPin and firstLetter null, so
     * getCityFirstLetter returns null for every entry of getCityList.
     */
    public City(String name, String jianPin, int type) {
    	cityId = "";
        cityName = name;
        cityJianPin = jianPin;
        cityType = type;
    }

    public City(String cityId, String name, String jianPin, String quanPin, String firstLetter, int type) {
        this.cityId = cityId;
        cityName = name;
        cityJianPin = jianPin;
        cityQuanPin = quanPin;
        cityFirstLetter = firstLetter;
        cityType = type;
    }

    /**
     * Returns a new list on each call. Two hot entries with jianPin "#" come first, then normal
     * entries grouped A to D. Beijing appears both as hot and as normal, and two cities share
     * "CZ".
     */
    public static ArrayList<City> getCityList() {
        ArrayList<City> list = new ArrayList<City>();
        list.add(new City("北京", "#", TYPE_CITY_HOT));
        list.add(new City("上海", "#", TYPE_CITY_HOT));
        list.add(new City("安顺", "AS", TYPE_CITY_NORMAL));
        list.add(new City("安徽", "AH", TYPE_CITY_NORMAL));
        list.add(new City("北京", "BJ", TYPE_CITY_NORMAL));
        list.add(new City("包头", "BT", TYPE_CITY_NORMAL));
        list.add(new City("滨州", "BZ", TYPE_CITY_NORMAL));
        list.add(new City("长春", "CC", TYPE_CITY_NORMAL));
        list.add(new City("常德", "CD", TYPE_CITY_NORMAL));
        list.add(new City("从化", "CH", TYPE_CITY_NORMAL));
        list.add(new City("重庆", "CQ", TYPE_CITY_NORMAL));
        list.add(new City("常熟", "CS", TYPE_CITY_NORMAL));
        list.add(new City("常州", "CZ", TYPE_CITY_NORMAL));
        list.add(new City("郴州", "CZ", TYPE_CITY_NORMAL));
        list.add(new City("丹东", "DD", TYPE_CITY_NORMAL));
        list.add(new City("大连", "DL", TYPE_CITY_NORMAL));
        list.add(new City("大庆", "DQ", TYPE_CITY_NORMAL));
        list.add(new City("德州", "DZ", TYPE_CITY_NORMAL));
        return list;
    }

    public String getCityFirstLetter() {
        return cityFirstLetter;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityJianPin() {
        return cityJianPin;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityQuanPin() {
        return cityQuanPin;
    }

    public int getCityType() {
        return cityType;
    }
}
