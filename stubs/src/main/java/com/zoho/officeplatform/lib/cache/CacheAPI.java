package com.zoho.officeplatform.lib.cache;

import java.io.*;
import redis.clients.jedis.Jedis;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class CacheAPI {
	public static Jedis getConnection() {
		return null;
	}
	public static void returnConnection(Jedis a0) {
	}
	public List<String> getMultipleStringValues(String[] a0) {
		return null;
	}
	public void setStringValue(String a0, String a1) {
	}
	public String getStringValue(String a0) {
		return null;
	}
	public static Map<String, String> getMap(String a0) {
		return null;
	}
	public void setMapValue(String a0, String a1, String a2) {
	}
	public static List<String> getListValues(String a0) {
		return null;
	}
	public void removeHashMap(String a0, String a1) {
	}
	public String getValueFromMap(String a0, String a1) {
		return null;
	}
	public static Long getMapLength(String a0) {
		return null;
	}
	public static boolean appendListItem(String a0, String a1) {
		return false;
	}
	public static void removeListItem(String a0, String a1) {
	}
	public void removeListItem(String a0, String a1, long a2) {
	}
	public static long incrementHashMapValue(String a0, String a1, long a2) {
		return 0;
	}
	public boolean removeKey(String a0) {
		return false;
	}
	public <T> T exists(String a0) {
		return null;
	}
	public void expire(String a0, int a1) {
	}
	public void setStringValueWithExpiryInSecond(String a0, int a1, String a2) {
	}
	public ScanResultBean scanHashMapKeys(String a0, Object a1, String a2, int a3) {
		return null;
	}
	public static void setMap(String a0, Map<String,String> a1, boolean a2) {
	}
	public void removeHashMapKeys(String a0, String[] a1) {
	}
	public static void incrementLongValueWithTransaction(String a0, int a1) {
	}
	public static void decrementLongValueWithTransaction(String a0, int a1) {
	}
	public int getTimeToExpireInSeconds(String a0) {
		return 0;
	}
	public <T> T getListLength(String a0) {
		return null;
	}
	public String getValuefromListAtIndex(String a0, int a1) {
		return null;
	}
	public boolean removeListItem(String a0, String a1, int a2) {
		return false;
	}
	public void removeKeys(String[] a0) {
	}
}
