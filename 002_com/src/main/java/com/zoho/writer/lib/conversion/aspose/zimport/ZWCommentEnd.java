package com.zoho.writer.lib.conversion.aspose.zimport;

import java.text.SimpleDateFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.CommentRangeEnd;

public class ZWCommentEnd extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWCommentEnd.class.getName());

	public ZWCommentEnd(CommentRangeEnd comment, int level) {
		super(comment, level);
	}

	@Override
	public String getNodeChar() {
		return "\u000f";
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject cmtNodFrmt = new JSONObject();
		try {
			String id = "cmt" + getDocument().trackObjCount;
			String commentid = String.valueOf(((CommentRangeEnd) getNode()).getId());

			String cuurdate = "";
			try {
				SimpleDateFormat ft = new SimpleDateFormat("yyyyMMddHHmmss");
				java.util.Date curDate = new java.util.Date();
				cuurdate = ft.format(curDate);
			} catch (Exception e) {
				LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::Exception in getting current date", e);
			}

			cmtNodFrmt.put("lazytype", "commentend");
			cmtNodFrmt.put("cmtid", id);
			cmtNodFrmt.put("cmtrid", commentid);
			cmtNodFrmt.put("newid", "");
			cmtNodFrmt.put("type", "endref");
			cmtNodFrmt.put("istracked", false);
			cmtNodFrmt.put("endlinkid", "null");
			cmtNodFrmt.put("cmnttype", "");
			cmtNodFrmt.put("authorname", "");
			cmtNodFrmt.put("initial", "");
			cmtNodFrmt.put("datetime", cuurdate);
		} catch (Exception excp) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION::Exception in getNodeFormat of ZWCommentEnd:", excp);
		}
		return cmtNodFrmt;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
}
