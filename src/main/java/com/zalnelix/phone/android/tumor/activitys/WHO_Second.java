/*
 * Builds the child rows for one toxicity category as a list of maps, each holding its display text
 * under the key "name". WHO calls loadCategoryItems once per category, each time on a new
 * instance; the class overrides no Activity lifecycle method.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class WHO_Second extends Activity {
	/**
	 * These are scratch maps refilled on each call. A category fills only as many of them as it
	 * has items, starting from firstRow.
	 */
	private HashMap firstRow = null, secondRow = null, thirdRow = null,
			fourthRow = null, fifthRow = null, sixthRow = null,
			seventhRow = null, eighthRow = null, ninthRow = null,
			tenthRow = null;
	private ArrayList rows = null;

	/**
	 * Creates every row map and the list anew on each call, so lists returned earlier are not
	 * changed by later calls. The categories yield 5, 6, 10, 3 and 4 rows. An unmatched name
	 * returns an empty list, and a null name throws at the first equals.
	 */
	public ArrayList loadCategoryItems(String itemName) {
		firstRow = new HashMap();
		secondRow = new HashMap();
		thirdRow = new HashMap();
		fourthRow = new HashMap();
		fifthRow = new HashMap();
		sixthRow = new HashMap();
		seventhRow = new HashMap();
		eighthRow = new HashMap();
		ninthRow = new HashMap();
		tenthRow = new HashMap();
		rows = new ArrayList();
		// Row names here must match the names WHO_Third tests, character for character, for a
		// detail page to get its grade text.
		if (itemName.equals("血液系统")) {
			firstRow.put("name", "血红蛋白(g/L)");
			secondRow.put("name", "白细胞(×109/L)");
			thirdRow.put("name", "粒细胞(×109/L)");
			fourthRow.put("name", "血小板(×109/L)");
			fifthRow.put("name", "出血");
			rows.add(firstRow);
			rows.add(secondRow);
			rows.add(thirdRow);
			rows.add(fourthRow);
			rows.add(fifthRow);
		} else if (itemName.equals("胃肠道")) {
			firstRow.put("name", "胆红素");
			secondRow.put("name", "谷丙转氨酶");
			thirdRow.put("name", "碱性磷酸酶");
			fourthRow.put("name", "口腔");
			fifthRow.put("name", "恶心呕吐");
			sixthRow.put("name", "腹泻");
			rows.add(firstRow);
			rows.add(secondRow);
			rows.add(thirdRow);
			rows.add(fourthRow);
			rows.add(fifthRow);
			rows.add(sixthRow);
		} else if (itemName.equals("肾、膀胱")) {
			firstRow.put("name", "尿素氮");
			secondRow.put("name", "肌酐");
			thirdRow.put("name", "蛋白尿");
			fourthRow.put("name", "血尿");
			fifthRow.put("name", "肺");
			sixthRow.put("name", "发热（药物性）");
			seventhRow.put("name", "过敏");
			eighthRow.put("name", "皮肤");
			ninthRow.put("name", "头发");
			tenthRow.put("name", "感染(特殊部位)");
			rows.add(firstRow);
			rows.add(secondRow);
			rows.add(thirdRow);
			rows.add(fourthRow);
			rows.add(fifthRow);
			rows.add(sixthRow);
			rows.add(seventhRow);
			rows.add(eighthRow);
			rows.add(ninthRow);
			rows.add(tenthRow);
		} else if (itemName.equals("心脏")) {
			firstRow.put("name", "节率");
			secondRow.put("name", "心功能");
			thirdRow.put("name", "心包炎");
			rows.add(firstRow);
			rows.add(secondRow);
			rows.add(thirdRow);
		} else if (itemName.equals("神经系统")) {
			firstRow.put("name", "神志");
			secondRow.put("name", "周围神经");
			thirdRow.put("name", "便秘");
			fourthRow.put("name", "疼痛（非肿瘤引起）");
			rows.add(firstRow);
			rows.add(secondRow);
			rows.add(thirdRow);
			rows.add(fourthRow);
		}
		return rows;
	}

}
