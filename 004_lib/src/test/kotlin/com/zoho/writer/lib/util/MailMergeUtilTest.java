/*
 * Checks that getFields moves an entry typed related_list out of the plain fields and into the
 * related-list names and sub-field map.
 */
package com.zoho.writer.lib.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zoho.writer.lib.mailmerge.MailMergeFieldsResponseBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Splitting a data source's field list into fields and related lists. */
class MailMergeUtilTest {

	@Test
	void aRelatedListWithoutFieldsIsListedWithNoSubFields() throws Exception {
		// Name has no type, and Notes is a related list that carries no sub-fields.
		JSONArray totalFields = new JSONArray().put(new JSONObject().put("id", "Name"))
				.put(new JSONObject().put("id", "Notes").put("type", "related_list"));

		MailMergeFieldsResponseBean response = MailMergeUtil.getFields(totalFields);

		assertEquals(1, response.getFields().length(), response.getFields().toString());
		assertEquals("Notes", response.getRLNames().getJSONObject(0).getString("id"));
		// Notes must still get an entry, an empty array, because getJSONArray throws when the key
		// is missing.
		assertEquals(0, response.getRLFields().getJSONArray("Notes").length());
	}
}
