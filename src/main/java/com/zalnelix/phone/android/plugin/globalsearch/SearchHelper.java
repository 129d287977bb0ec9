/*
 * Each getInstance call makes a new SearchHelper wrapping YaodianApi's instance for the context.
 * publishComment forwards its eight strings in the same order and returns that call's Boolean
 * unchanged.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

import android.content.Context;

/**
 * 药品评论发表：交给 YaodianApi.submitComment，参数依评论界面给出的顺序填入 public_medical_comment_url
 */
public class SearchHelper {

	private final YaodianApi api;

	private SearchHelper(Context context) {
		api = YaodianApi.getInstance(context);
	}

	public static SearchHelper getInstance(Context context) {
		return new SearchHelper(context);
	}

	public Boolean publishComment(String ypId, String price, String userName, String score,
			String disease, String pharmacy, String region, String content) {
		return api.submitComment(ypId, price, userName, score, disease, pharmacy, region, content);
	}
}
