package com.zoho.officeplatform.lib.sku.constants;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maker's licence and store library, which no registry serves. Written from the
 * calls in the server library (003_writer, 004_lib): only the members called. Ids of the metered operations (SKUs).
 */
public class SkuAgentConstants {
	private static final Map<String, Long> SKU_IDS = new HashMap<>();
	static {
		String[] names = { "zdoc", "pdf", "pdfform", "pdfform_import", "fillable_data_collection", "docx", "doc",
				"odt", "rtf", "txt", "html", "epub", "md" };
		for (int i = 0; i < names.length; i++) {
			SKU_IDS.put(names[i], (long) (i + 1));
		}
	}

	public static final List<Long> CREDIT_POINTS_ADDON_ID_LIST = Collections.emptyList();
	public static final boolean IS_CACHE_ENABLED = false;
	public static final String REDIS_POOL_NAME = "sku";

	public static class REDIS_KEYS {
		public static final String[] ZOHO_LOGS_PUSH_FAILED_ARRAY = { "logs_push_failed", "logs_push_complete_failure",
				"logs_partial_failure_dfs_failure", "logs_partial_failure_dfs_success" };
	}

	/** The id of a metered operation, -1 for one not metered. */
	public static long getSkuIdByName(String name) {
		return SKU_IDS.getOrDefault(name, -1L);
	}
}
