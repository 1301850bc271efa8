package com.zoho.officeplatform.lib.cache;

import java.util.Map;

/**
 * Stand-in for the maker's cache library: one page of a hash scan (see CacheAPI.scanHashMapKeys).
 */
public class ScanResultBean {
	private final String nextCursorIndex;
	private final Map<String, String> hashMap;

	public ScanResultBean(String nextCursorIndex, Map<String, String> hashMap) {
		this.nextCursorIndex = nextCursorIndex;
		this.hashMap = hashMap;
	}

	public String getNextCursorIndex() {
		return nextCursorIndex;
	}

	public Map<String, String> getHashMap() {
		return hashMap;
	}
}
