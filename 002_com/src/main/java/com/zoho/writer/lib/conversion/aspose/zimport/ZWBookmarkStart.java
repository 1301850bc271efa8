/*
 * Adapts the start marker of an Aspose bookmark, mirroring ZWBookmarkEnd: a name starting with
 * "_GoBack" gives empty text and a null format, and any other gives the lazy-annotation start
 * character and a record with bkmkstatus "start".
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.BookmarkStart;
import com.aspose.words.Node;

public class ZWBookmarkStart extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWBookmarkStart.class.getName());

	public ZWBookmarkStart(BookmarkStart bookmarkStart, int level) {
		super(bookmarkStart, level);
	}

	@Override
	public String getNodeChar() {
		// The test is a prefix match, so names such as "_GoBack2" are skipped as well.
		if (((BookmarkStart) getNode()).getName().startsWith("_GoBack")) {
			return "";
		} else {
			return Character.toString(Node.LAZYANNOTATIONSTART);
		}
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject bkmknodfrmt = null;
		if (!((BookmarkStart) getNode()).getName().startsWith("_GoBack")) {
			bkmknodfrmt = new JSONObject();
			try {
				String bkmkName = ((BookmarkStart) getNode()).getName();
				bkmknodfrmt.put("lazytype", "bookmark");
				bkmknodfrmt.put("bkmkstatus", "start");
				bkmknodfrmt.put("bkmkid", getClientId());
				bkmknodfrmt.put("mediaid", getMediaId());
				bkmknodfrmt.put("bkmktype", "bkmk");
				bkmknodfrmt.put("bkmkname", bkmkName);
			} catch (Exception e) {
				// A failing put is only logged, so callers can receive a partly filled record, for
				// example one missing bkmkname, which is put last.
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in push node format", e);
			}
		}
		return bkmknodfrmt;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}

}
