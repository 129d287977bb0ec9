/*
 * Holds one pharmacy record, with every attribute, including coordinates and distance, kept as a
 * public String that defaults to null. Unlike the two entity types beside it, it does not
 * implement Serializable.
 */
package com.zalnelix.phone.android.plugin.globalsearch.entity;

public class PharmacyInfo {

	public String id;

	public String name;

	public String district;

	public String bussdist;

	public String address;

	public String contact;

	/**
	 * Position is held both here as one string and split into longitude and latitude below;
	 * nothing in this class keeps them in step.
	 */
	public String coords;

	public String bbdtekDistance;

	public String unikey;

	public String tname;

	public String country;

	public String province;

	public String city;

	public String opentime;

	public String popularity;

	public String source;

	public String lastmodified;

	public String status;

	public String class1;

	public String class2;

	public String longitude;

	public String latitude;

	public String valid;

	public String elevated;

	public String price;

	public String lookups;

	public String comments;

	public String describe;

	/**
	 * Lists every field in declaration order; bbdtekDistance appears under the label
	 * bbdtek_distance, so a log search must use that spelling.
	 */
	@Override
	public String toString() {
		return "Pharmacy [id=" + id + ", name=" + name + ", district="
				+ district + ", bussdist=" + bussdist + ", address=" + address
				+ ", contact=" + contact + ", coords=" + coords
				+ ", bbdtek_distance=" + bbdtekDistance + ", unikey=" + unikey
				+ ", tname=" + tname + ", country=" + country + ", province="
				+ province + ", city=" + city + ", opentime=" + opentime
				+ ", popularity=" + popularity + ", source=" + source
				+ ", lastmodified=" + lastmodified + ", status=" + status
				+ ", class1=" + class1 + ", class2=" + class2 + ", longitude="
				+ longitude + ", latitude=" + latitude + ", valid=" + valid
				+ ", elevated=" + elevated + ", price=" + price + ", lookups="
				+ lookups + ", comments=" + comments + ", describe=" + describe
				+ "]";
	}

}
