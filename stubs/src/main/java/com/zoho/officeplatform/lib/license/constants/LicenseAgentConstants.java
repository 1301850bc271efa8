package com.zoho.officeplatform.lib.license.constants;

import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONObject;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called.
 */
public class LicenseAgentConstants {
	/** The space id under which org-wide licence records are audited. */
	public static final String PUBLIC_SPACE_ID = "-1";
	/** No add-on is given for free. */
	public static final List<Long> ALL_FREE_ADDON_IDS_LIST = Collections.emptyList();

	public static class STORE {
		/** No store here: the widget gets no configuration, so nothing can be bought through it. */
		public static JSONObject getStoreWidgetConfiguration(HttpServletRequest request, String serviceName) {
			return new JSONObject();
		}
	}
}
