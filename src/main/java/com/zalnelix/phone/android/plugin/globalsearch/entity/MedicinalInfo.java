/*
 * Carries one medicine record as public string fields plus a list of FactoryInfo entries, and can
 * be serialized along with that list because both ArrayList and FactoryInfo are Serializable.
 * Callers pick a constructor by how much they know: nothing, a five-field summary, or the full
 * detail set; any field that no constructor takes must be assigned directly.
 */
package com.zalnelix.phone.android.plugin.globalsearch.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MedicinalInfo implements Serializable {

	public String id = null;

	public String name = null;

	public String merchname = null;

	public String englishname = null;

	public String type1 = null;

	public String type2 = null;

	public String type3 = null;

	public String usagetype1 = null;

	public String usagetype2 = null;

	public String subform = null;

	public String elements = null;

	public String usage = null;

	public String usagedesc = null;

	public String description = null;

	public String price = null;

	public String pricelimit = null;

	public String type = null;

	public String title = null;

	public String content = null;

	public String usagetype_1 = null;

	public String pizhun = null;

	public String tongyongming = null;

	public String buliang = null;

	public String form = null;

	public String otc = null;

	public String zhucang = null;

	public String xianghuzuoyong = null;

	public String jinji = null;

	public String zhuyi = null;

	public String guige = null;

	public String dianping = null;

	public String picname = null;

	public String yaoli = null;

	public String yibao = null;

	/**
	 * The only field with a non-null default: a new object reports an empty string here, so code
	 * reading it gets no null unless one is assigned.
	 */
	public String jiage = "";

	public String ypid = null;

	public ArrayList<FactoryInfo> factoryinfo = null;

	public MedicinalInfo() {

	}

	/**
	 * Fills only id, type, type1, content and title; every other field keeps its default.
	 */
	public MedicinalInfo(String id, String type, String type1, String content,
			String title) {
		this.id = id;
		this.type = type;
		this.type1 = type1;
		this.content = content;
		this.title = title;

	}

	/**
	 * Fills the detail fields and stores the given factory list by reference, so later changes to
	 * that list show through this object; type, title, content and the remaining fields keep their
	 * defaults.
	 */
	public MedicinalInfo(String id, String name, String merchname,
			String englishname, String price, String pricelimit, String type1,
			String type2, String type3, String usagetype1, String usagetype2,
			String subform, String elements, String usage, String usagedesc,
			String description, ArrayList<FactoryInfo> factoryinfo) {
		this.id = id;
		this.name = name;
		this.merchname = merchname;
		this.englishname = englishname;
		this.price = price;
		this.pricelimit = pricelimit;
		this.type1 = type1;
		this.type2 = type2;
		this.type3 = type3;
		this.usagetype1 = usagetype1;
		this.usagetype2 = usagetype2;
		this.subform = subform;
		this.elements = elements;
		this.usage = usage;
		this.usagedesc = usagedesc;
		this.description = description;
		this.factoryinfo = factoryinfo;

	}

}
