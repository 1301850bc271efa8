package com.zoho.writer.lib.mailmerge;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import com.zoho.writer.lib.model.Doc;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/** Repeat blocks in mail merge tables. */
class MailMergeRepeatFieldUtilTest {

	@Test
	void aRepeatStartWithoutAnEndIsNoRepeatRow() throws Exception {
		// one table row of two cells; the first cell opens a repeat block that no row closes
		Doc doc = new Doc(new JSONObject("{'content':'\\u0003\\n\\u0010\\u0012\\u001cA\\n\\u001cB\\n\\u0011C\\n','rev':0,'ver':1,'defaults':{},'styles':["
				+ "{'type':'section'},{'type':'paragraph'},{'type':'table'},{'type':'row'},{'type':'cell','repeat_block':'start'},"
				+ "{'type':'text'},{'type':'paragraph'},{'type':'cell'},{'type':'text'},{'type':'paragraph'},{'type':'tableend'},"
				+ "{'type':'text'},{'type':'paragraph'}]}"));
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> assertFalse(MailMergeRepeatFieldUtil.isCellRepeatRow(doc, 3)));
	}
}
