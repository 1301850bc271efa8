/*
 * Two tests: getRecordsToMerge picking records by the request's from and to parameters, and
 * DocumentUtil counting a table's columns and judging the document complex. The request is a
 * dynamic proxy whose getParameter answers from a map and whose other methods all return null.
 */
package com.zoho.writer.lib.mailmerge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.adventnet.iam.security.SecurityRequestWrapper;
import com.zoho.writer.lib.common.constants.DocumentConstants;
import com.zoho.writer.lib.util.DocumentUtil;
import com.zoho.writer.lib.util.MailMergeDataModel;

import java.lang.reflect.Proxy;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** The records a merge request picks from the data. */
class MailMergeJobUtilTest {

	@Test
	void recordsPickedFromAnIndexKeepTheirOwnSequenceNumbers() throws Exception {
		JSONArray records = new JSONArray();
		for (int i = 1; i <= 5; i++) {
			records.put(new JSONObject().put("Name", "Name " + i));
		}
		// Five records, "Name 1" to "Name 5".
		MailMergeDataModel jsonModel = new MailMergeDataModel(new JSONArray(), records, 1, new JSONObject());
		Map<String, String> params = Map.of("from", "2", "to", "3");
		// Only getParameter has an answer; every other request method returns null.
		HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { HttpServletRequest.class },
				(proxy, method, args) -> "getParameter".equals(method.getName()) ? params.get(args[0]) : null);

		JSONArray selected = MailMergeJobUtil.getRecordsToMerge(new SecurityRequestWrapper(request), jsonModel, new JSONObject());

		// from 2 and to 3 give two records beginning at "Name 3", the third record.
		assertEquals(2, selected.length());
		assertEquals("Name 3", selected.getJSONObject(0).getString("Name"));
		// SEQUENCE keeps the record's place in the full list, 3 and 4, rather than counting again
		// from 1.
		assertEquals(3, selected.getJSONObject(0).getInt("SEQUENCE"));
		assertEquals(4, selected.getJSONObject(1).getInt("SEQUENCE"));
	}

	@Test
	void aTableWiderThanFiftyColumnsMakesTheMergeDocumentComplex() throws Exception {
		JSONArray cols = new JSONArray();
		for (int i = 0; i < 60; i++) {
			cols.put(new JSONObject());
		}
		// The content is one table character, matched by a single table style of 60 empty column
		// objects.
		JSONObject fileContent = new JSONObject().put("content", String.valueOf(DocumentConstants.UNICODE.TABLE.getCode()))
				.put("styles", new JSONArray().put(new JSONObject().put("type", "table").put("cols", cols)))
				.put("defaults", new JSONObject());

		JSONObject stats = DocumentUtil.getDocumentFeatureUsageStats(fileContent);

		// 60 columns is above the fifty named in the test, and evaluateComplexityFromStats must
		// then return true.
		assertEquals(60, stats.getInt("colsCount"));
		assertTrue(DocumentUtil.evaluateComplexityFromStats(stats));
	}
}
