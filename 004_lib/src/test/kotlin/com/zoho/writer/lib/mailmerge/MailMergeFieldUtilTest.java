/*
 * Exercises two MailMergeFieldUtil functions on hand-built JSON: getFieldsPresentInSettings
 * finding the fields mapped in the email settings, and replaceProperFieldNamesInShape renaming
 * field ids inside a shape's text portions.
 */
package com.zoho.writer.lib.mailmerge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Merge fields that a document's settings refer to. */
class MailMergeFieldUtilTest {

	@Test
	void aPlainFieldMappedInTheEmailSettingsIsReturned() throws Exception {
		JSONObject mfMapping = new JSONObject().put("Email", new JSONObject().put("id", "Email").put("type", "text"));
		// The mapping sits at merge.email.mf_mapping, one entry keyed by the field id.
		JSONObject settings = new JSONObject().put("merge", new JSONObject().put("email", new JSONObject().put("mf_mapping", mfMapping)));

		JSONArray fields = MailMergeFieldUtil.getFieldsPresentInSettings(null, settings);

		// Exactly one field must come back; the message shows the array on failure.
		assertEquals(1, fields.length(), fields.toString());
		assertEquals("Email", fields.getJSONObject(0).getString("id"));
	}

	@Test
	void aFieldIdWithParenthesesIsRenamedInsideAValue() throws Exception {
		// The value holds the field between the marks U+00AB and U+00BB, and the id contains
		// parentheses.
		JSONObject mminfo = new JSONObject().put("id", "Outer").put("display_name", "Outer").put("value", "\u00ABAmount(USD)\u00BB")
				.put("mapping", new JSONObject().put("Amount(USD)", new JSONObject().put("id", "Amount(USD)").put("display_name", "Amount")));
		JSONObject portion = new JSONObject().put("t", "\u00ABOuter\u00BB").put("mminfo", mminfo);
		JSONObject shape = new JSONObject().put("textBody", new JSONObject().put("paras",
				new JSONArray().put(new JSONObject().put("portions", new JSONArray().put(portion)))));
		// Amount(USD) maps to the id Total, so the reference inside the value must become «Total»;
		// Outer maps to itself.
		JSONObject fieldMapping = new JSONObject().put("Outer", new JSONObject().put("id", "Outer").put("display_name", "Outer"))
				.put("Amount(USD)", new JSONObject().put("id", "Total").put("display_name", "Total"));

		MailMergeFieldUtil.replaceProperFieldNamesInShape(shape, fieldMapping);

		// The same portion object is read back, since the shape is changed in place.
		assertEquals("\u00ABTotal\u00BB", portion.getJSONObject("mminfo").getString("value"));
	}
}
