/*
 * Runs replaceMergeFieldsInFillSettings over onsubmit.email_info settings that have a subject but
 * no messageHTML, with a data model of one empty record, and checks that the subject stays and no
 * HTML message appears.
 */
package com.zoho.writer.lib.mailmerge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.zoho.writer.lib.util.MailMergeDataModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Merge fields replaced in the settings that a fillable document runs on submit. */
class MailMergeSettingsUtilTest {

	@Test
	void emailSettingsWithoutAnHtmlMessageGetNoHtmlMessage() throws Exception {
		JSONObject emailInfo = new JSONObject().put("mf_mapping", new JSONObject()).put("subject", "Your form");
		JSONObject settings = new JSONObject().put("onsubmit", new JSONObject().put("email_info", emailInfo));
		// One record with no fields, so there is nothing to merge into the subject.
		MailMergeDataModel jsonModel = new MailMergeDataModel(new JSONArray(), new JSONArray().put(new JSONObject()), 1, new JSONObject());

		// The settings are changed in place, so the result is read through the emailInfo
		// reference.
		MailMergeSettingsUtil.replaceMergeFieldsInFillSettings(null, jsonModel, settings, "job1", false);

		assertEquals("Your form", emailInfo.getString("subject"));
		// The key must not be created when the settings had none; the message shows the object on
		// failure.
		assertFalse(emailInfo.has("messageHTML"), emailInfo.toString());
	}
}
