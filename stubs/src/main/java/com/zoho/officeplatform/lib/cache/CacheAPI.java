/*
 * Holds every cached value in two static maps within this process, so nothing survives a restart
 * and the maps show nothing about how the real library stores or shares data. Every method that
 * touches the maps is static and synchronized on the class, and CacheAPIFactory instances carry no
 * state of their own. Expired entries are dropped only when a read reaches them through get.
 */
package com.zoho.officeplatform.lib.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import redis.clients.jedis.Jedis;

/**
 * Stand-in for the maker's cache library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Keeps strings, hashes and lists in
 * memory, in one store shared by every pool; expiry times are kept and honoured on reads.
 * getConnection opens a real Redis connection (host and port from the redis.host and redis.port
 * system properties) for the few callers that talk to Redis directly.
 */
public class CacheAPI {
	private static final Map<String, Object> STORE = new HashMap<>();
	private static final Map<String, Long> EXPIRY = new HashMap<>();

	public static Jedis getConnection() {
		return new Jedis(System.getProperty("redis.host", "localhost"), Integer.getInteger("redis.port", 6379));
	}

	public static void returnConnection(Jedis jedis) {
		if (jedis != null) {
			jedis.close();
		}
	}

	private static synchronized Object get(String key) {
		Long expiry = EXPIRY.get(key);
		if (expiry != null && expiry < System.currentTimeMillis()) {
			STORE.remove(key);
			EXPIRY.remove(key);
		}
		return STORE.get(key);
	}

	@SuppressWarnings("unchecked")
	private static synchronized Map<String, String> hash(String key, boolean create) {
		Object value = get(key);
		if (value == null && create) {
			value = new LinkedHashMap<String, String>();
			STORE.put(key, value);
		}
		return (Map<String, String>) value;
	}

	@SuppressWarnings("unchecked")
	private static synchronized List<String> list(String key, boolean create) {
		Object value = get(key);
		if (value == null && create) {
			value = new ArrayList<String>();
			STORE.put(key, value);
		}
		return (List<String>) value;
	}

	public static synchronized List<String> getMultipleStringValues(String[] keys) {
		List<String> values = new ArrayList<>();
		for (String key : keys) {
			values.add(getStringValue(key));
		}
		return values;
	}

	public static synchronized void setStringValue(String key, String value) {
		STORE.put(key, value);
		EXPIRY.remove(key);
	}

	public static synchronized String getStringValue(String key) {
		Object value = get(key);
		return value instanceof String ? (String) value : null;
	}

	public static synchronized void setStringValueWithExpiryInSecond(String key, int seconds, String value) {
		setStringValue(key, value);
		expire(key, seconds);
	}

	public static synchronized Map<String, String> getMap(String key) {
		Map<String, String> map = hash(key, false);
		return map != null ? new LinkedHashMap<>(map) : new LinkedHashMap<>();
	}

	public static synchronized boolean setMap(String key, Map<String, String> map, boolean replace) {
		if (replace) {
			STORE.remove(key);
		}
		hash(key, true).putAll(map);
		return true;
	}

	public static synchronized boolean setMapValue(String key, String field, String value) {
		hash(key, true).put(field, value);
		return true;
	}

	public static synchronized String getValueFromMap(String key, String field) {
		Map<String, String> map = hash(key, false);
		return map != null ? map.get(field) : null;
	}

	public static synchronized boolean removeHashMap(String key, String field) {
		Map<String, String> map = hash(key, false);
		return map != null && map.remove(field) != null;
	}

	public static synchronized void removeHashMapKeys(String key, String[] fields) {
		for (String field : fields) {
			removeHashMap(key, field);
		}
	}

	public static synchronized Long getMapLength(String key) {
		Map<String, String> map = hash(key, false);
		return map != null ? (long) map.size() : 0L;
	}

	public static synchronized long incrementHashMapValue(String key, String field, long by) {
		Map<String, String> map = hash(key, true);
		long value = Long.parseLong(map.getOrDefault(field, "0")) + by;
		map.put(field, String.valueOf(value));
		return value;
	}

	/**
	 * One page of the hash's fields matching the glob pattern (all when null), from the cursor on;
	 * the next cursor is "0" when the scan is done.
	 */
	public static synchronized ScanResultBean scanHashMapKeys(String key, String pattern, String cursor, int count) {
		Map<String, String> map = hash(key, false);
		List<Map.Entry<String, String>> entries = map != null ? new ArrayList<>(map.entrySet()) : new ArrayList<>();
		int start = cursor != null ? Integer.parseInt(cursor) : 0;
		String regex = pattern == null ? ".*" : pattern.replace(".", "\\.").replace("*", ".*").replace("?", ".");
		Map<String, String> page = new LinkedHashMap<>();
		int i = start;
		for (; i < entries.size() && page.size() < count; i++) {
			if (entries.get(i).getKey().matches(regex)) {
				page.put(entries.get(i).getKey(), entries.get(i).getValue());
			}
		}
		return new ScanResultBean(i >= entries.size() ? "0" : String.valueOf(i), page);
	}

	public static synchronized List<String> getListValues(String key) {
		List<String> list = list(key, false);
		return list != null ? new ArrayList<>(list) : new ArrayList<>();
	}

	public static synchronized boolean appendListItem(String key, String value) {
		return list(key, true).add(value);
	}

	public static synchronized void removeListItem(String key, String value) {
		List<String> list = list(key, false);
		if (list != null) {
			list.removeIf(value::equals);
		}
	}

	public static synchronized void removeListItem(String key, String value, long count) {
		removeListItem(key, value, (int) count);
	}

	/** Removes up to count occurrences (all when count is 0), as Redis LREM does from the head. */
	public static synchronized boolean removeListItem(String key, String value, int count) {
		List<String> list = list(key, false);
		if (list == null) {
			return false;
		}
		int removed = 0;
		for (int i = 0; i < list.size() && (count == 0 || removed < Math.abs(count));) {
			if (list.get(i).equals(value)) {
				list.remove(i);
				removed++;
			} else {
				i++;
			}
		}
		return removed > 0;
	}

	public static synchronized long getListLength(String key) {
		List<String> list = list(key, false);
		return list != null ? list.size() : 0;
	}

	public static synchronized String getValuefromListAtIndex(String key, int index) {
		List<String> list = list(key, false);
		return list != null && index < list.size() ? list.get(index) : null;
	}

	public static synchronized void incrementLongValueWithTransaction(String key, int by) {
		String value = getStringValue(key);
		STORE.put(key, String.valueOf((value != null ? Long.parseLong(value) : 0) + by));
	}

	public static synchronized void decrementLongValueWithTransaction(String key, int by) {
		incrementLongValueWithTransaction(key, -by);
	}

	public static synchronized boolean removeKey(String key) {
		EXPIRY.remove(key);
		return STORE.remove(key) != null;
	}

	public static synchronized void removeKeys(String[] keys) {
		for (String key : keys) {
			removeKey(key);
		}
	}

	public static synchronized boolean exists(String key) {
		return get(key) != null;
	}

	public static synchronized void expire(String key, int seconds) {
		EXPIRY.put(key, System.currentTimeMillis() + seconds * 1000L);
	}

	public static synchronized int getTimeToExpireInSeconds(String key) {
		Long expiry = EXPIRY.get(key);
		if (get(key) == null) {
			return -2;
		}
		return expiry == null ? -1 : (int) ((expiry - System.currentTimeMillis()) / 1000);
	}
}
