/*
 * Builds CSVParser from UTF-8 bytes and checks what getFields and getRecords return: field ids and
 * types taken from the header and values, records keyed by field id, and empty input.
 */
package com.zoho.writer.lib.constants;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** CSVParser: a CSV file into the fields and records the mail merge reads. */
class CSVParserTest {

	@Test
	void readsTwoRecordsKeyedByFieldIdWithTypesFromTheValues() throws Exception {
		// The header "Age*" must give the id "Age", and the first row's values give the types: Ann
		// is text, 41 is a number, the address is email.
		String csv = "Name,Age*,Mail\nAnn,41,ann@example.com\nBob,37,bob@example.com\n";
		CSVParser parser = new CSVParser(csv.getBytes(StandardCharsets.UTF_8));

		JSONArray fields = parser.getFields();
		assertEquals(3, fields.length());
		assertEquals("Age", fields.getJSONObject(1).getString("id"));
		assertEquals("text", fields.getJSONObject(0).getString("type"));
		assertEquals("number", fields.getJSONObject(1).getString("type"));
		assertEquals("email", fields.getJSONObject(2).getString("type"));

		JSONArray records = parser.getRecords();
		assertEquals(2, records.length());
		JSONObject bob = records.getJSONObject(1);
		assertEquals("Bob", bob.getString("Name"));
		// The age stays the string "37" in the record even though its field is typed number.
		assertEquals("37", bob.getString("Age"));
	}

	@Test
	void anEmptyFileGivesNoFieldsAndNoRecords() throws Exception {
		// Zero bytes means no header at all, and both arrays must come back empty without an
		// exception.
		CSVParser parser = new CSVParser(new byte[0]);
		assertEquals(0, parser.getFields().length());
		assertEquals(0, parser.getRecords().length());
	}

	@Test
	void aTextColumnIsTypedFromItsFirstNonEmptyValue() throws Exception {
		// The first data row leaves both columns empty, so their types must come from the second
		// row: 7 gives number and the https address gives website.
		CSVParser parser = new CSVParser("Code,Site\n,\n7,https://example.com/a\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("number", parser.getFields().getJSONObject(0).getString("type"));
		assertEquals("website", parser.getFields().getJSONObject(1).getString("type"));
	}
}
