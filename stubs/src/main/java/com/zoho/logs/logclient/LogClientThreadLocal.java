package com.zoho.logs.logclient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's platform library, which no registry serves. Written from the calls in the
 * server library (003_writer, 004_lib): only the members called. Extra fields the current thread adds to its log lines, by log
 * type.
 */
public class LogClientThreadLocal {
	private static final ThreadLocal<Map<String, Map<String, String>>> FIELDS = ThreadLocal.withInitial(HashMap::new);

	public static void addCustomField(String logType, String field, String value) {
		FIELDS.get().computeIfAbsent(logType, type -> new HashMap<>()).put(field, value);
	}

	public static void removeCustomFields(String logType, String[] fields) {
		Map<String, String> typeFields = FIELDS.get().get(logType);
		if (typeFields != null) {
			for (String field : fields) {
				typeFields.remove(field);
			}
		}
	}

	public static Map<String, String> getCustomFields(String logType) {
		return FIELDS.get().getOrDefault(logType, new HashMap<>());
	}
}
