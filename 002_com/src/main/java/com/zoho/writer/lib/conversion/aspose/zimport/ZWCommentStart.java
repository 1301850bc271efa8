package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.CommentRangeStart;

public class ZWCommentStart extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWCommentStart.class.getName());

	public ZWCommentStart(CommentRangeStart comment, int level) {
		super(comment, level);
	}

	@Override
	public String getNodeChar() {
		return "\u000e";
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject cmtNodFrmt = new JSONObject();
		try {
			String id = "cmt" + getDocument().trackObjCount;
			String commentid = String.valueOf(((CommentRangeStart) getNode()).getId());
			cmtNodFrmt.put("lazytype", "commentstart");
			cmtNodFrmt.put("cmtid", id);
			cmtNodFrmt.put("cmtrid", commentid);
			cmtNodFrmt.put("newid", "");
			cmtNodFrmt.put("type", "startref");
			cmtNodFrmt.put("istracked", false);
			cmtNodFrmt.put("endlinkid", "null");
			cmtNodFrmt.put("scope", "cmtstart");
			cmtNodFrmt.put("cmnttype", "");
			cmtNodFrmt.put("authorname", "");
			cmtNodFrmt.put("initial", "");
		} catch (Exception excp) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::Exception in getNodeFormat of ZWCommentStart:", excp);
		}
		return cmtNodFrmt;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
}
