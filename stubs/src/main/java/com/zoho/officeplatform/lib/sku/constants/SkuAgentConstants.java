package com.zoho.officeplatform.lib.sku.constants;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class SkuAgentConstants {
	public static <T> T getSkuIdByName(String a0) {
		return null;
	}
	public static final String CREDIT_POINTS_ADDON_ID_LIST = "CREDIT_POINTS_ADDON_ID_LIST";
	public static final String IS_CACHE_ENABLED = "IS_CACHE_ENABLED";
	public static final String REDIS_POOL_NAME = "REDIS_POOL_NAME";
	public static final String REDIS_KEYS = "REDIS_KEYS";
}
