package com.zoho.officeplatform.lib.iam;

import com.adventnet.iam.ServiceOrg;

import java.io.*;
import java.util.*;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called.
 */
public class ZIamApiImpl extends ZIamApi {
	public static class SERVICEORG_ACCOUNT_TYPE {
		public static final String BUNDLE_ID = "bundle_id";
		public static final String WRITER_AUTOMATION_ADDON = "writer_automation_addon";
	}
	private static final ZIamApiImpl INSTANCE = new ZIamApiImpl();

	public static ZIamApiImpl getInstance() {
		return INSTANCE;
	}
	public static ServiceOrg getServiceOrg(Long a0) {
		return null;
	}
	public static String getServiceNameForZid(long a0) {
		return null;
	}
	public static boolean isServiceOrgAdmin(String a0, long a1, Long a2) {
		return false;
	}
}
