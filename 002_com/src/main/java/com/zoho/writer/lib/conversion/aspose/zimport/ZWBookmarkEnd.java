/*
 * Adapts the end marker of an Aspose bookmark: getNodeChar and getNodeFormat both test the
 * bookmark name, so a "_GoBack" bookmark yields empty text and a null format, while any other
 * yields the lazy-annotation end character and an end record that pairs with ZWBookmarkStart's
 * record through bkmkname.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.BookmarkEnd;
import com.aspose.words.Node;

public class ZWBookmarkEnd extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWBookmarkEnd.class.getName());

	public ZWBookmarkEnd(BookmarkEnd bookmarkEnd, int level) {
		super(bookmarkEnd, level);
	}

	@Override
	public String getNodeChar() {
		// Both methods must apply the same prefix test, so that a skipped bookmark has neither a
		// marker character nor a format.
		if (((BookmarkEnd) getNode()).getName().startsWith("_GoBack")) {
			return "";
		} else {
			return Character.toString(Node.LAZYANNOTATIONEND);
		}
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject bkmknodfrmt = null;
		if (!((BookmarkEnd) getNode()).getName().startsWith("_GoBack")) {
			bkmknodfrmt = new JSONObject();
			try {
				String bkmkName = ((BookmarkEnd) getNode()).getName();
				bkmknodfrmt.put("lazytype", "bookmark");
				bkmknodfrmt.put("bkmkstatus", "end");
				bkmknodfrmt.put("bkmkid", getClientId());
				bkmknodfrmt.put("mediaid", getMediaId());
				bkmknodfrmt.put("bkmktype", "bkmk");
				bkmknodfrmt.put("bkmkname", bkmkName);
			} catch (Exception e) {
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
