package com.zoho.officeplatform.lib.license.constants;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class LicenseAgentConstants {
	public static final String STORE = "STORE";
	public static final String ALL_FREE_ADDON_IDS_LIST = "ALL_FREE_ADDON_IDS_LIST";
	public static final String PUBLIC_SPACE_ID = "PUBLIC_SPACE_ID";
}
