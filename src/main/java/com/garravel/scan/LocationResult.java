/*
 * Holds one resolved location: a result string, a center point, a radius, and description and
 * region codes, all filled in through setters after construction. Strings start empty and numbers
 * start at zero, so an unset field is not null unless a setter stores null. toString writes each
 * field as a name:value line.
 */
package com.garravel.scan;

public class LocationResult {
    private String result;
    /**
     * The setters apply no checks, so any double, including NaN, is stored as given.
     */
    private double centerX;
    private double centerY;
    private double radius;
    private String rdesc;
    private String cityCode;
    private String adCode;
    private String desc;

    public LocationResult() {
        result = "";
        rdesc = "";
        centerX = 0;
        centerY = 0;
        radius = 0;
        cityCode = "";
        desc = "";
        adCode = "";
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityc) {
        cityCode = cityc;
    }

    public void setCenterX(double centx) {
        centerX = centx;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String des) {
        desc = des;
    }

    public void setCenterY(double centy) {
        centerY = centy;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adc) {
        adCode = adc;
    }

    public void setRadius(double rad) {
        radius = rad;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String rslt) {
        this.result = rslt;
    }

    public String getRdesc() {
        return rdesc;
    }

    public void setRdesc(String rdsc) {
        this.rdesc = rdsc;
    }

    public double getCenterX() {
        return centerX;
    }

    public double getCenterY() {
        return centerY;
    }

    public double getRadius() {
        return radius;
    }

    /**
     * Fields appear in a fixed order, each followed by a newline; the doubles use Java's default
     * formatting, so an unset center prints as cenx:0.0.
     */
    @Override
    public final String toString() {
        String vss = "result:" + result + "\n";
        vss = vss + "rdesc:" + rdesc + "\n";
        vss = vss + "cenx:" + centerX + "\n";
        vss = vss + "ceny:" + centerY + "\n";
        vss = vss + "radius:" + radius + "\n";
        vss = vss + "citycode:" + cityCode + "\n";
        vss = vss + "adcode:" + adCode + "\n";
        vss = vss + "desc:" + desc + "\n";
        return vss;
    }
}
