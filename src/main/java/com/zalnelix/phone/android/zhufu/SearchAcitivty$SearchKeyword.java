package com.zalnelix.phone.android.zhufu;

import java.io.Serializable;

/**
 * A search keyword with its use count. It is serialized into the history file, so changing its
 * fields or serialVersionUID makes older saved files unreadable.
 */
public class SearchAcitivty$SearchKeyword implements Serializable, Comparable<SearchAcitivty$SearchKeyword> {
	private static final long serialVersionUID = -3861386289366546824L;
	private String keyword = null;
	private int times = 0;

	public SearchAcitivty$SearchKeyword(String keyword, int times) {
		super();
		this.keyword = keyword;
		this.times = times;
	}

	@Override
	public int compareTo(SearchAcitivty$SearchKeyword another) {
		// Ascending by use count. The subtraction stays in range as long as counts are
		// non-negative.
		return this.times - another.times;
	}

	@Override
	public boolean equals(Object o) {
		return keyword.equals(o);
	}

	public String getKeyword() {
		return keyword;
	}

	public int getTimes() {
		return times;
	}

	@Override
	public int hashCode() {
		// Hashes only the keyword text, so keywords that differ only in count share a hash.
		return this.keyword.hashCode();
	}

	public void setTimes(int times) {
		this.times = times;
	}

	@Override
	public String toString() {
		return this.keyword.toString();
	}
	

}
