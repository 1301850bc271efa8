package com.zoho.writer.lib.conversion.aspose.zimport;

import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import com.aspose.words.Comment;
import com.aspose.words.Node;

public class ZWComment extends ZWNode {
	private static final Logger LOGGER = Logger.getLogger(ZWComment.class.getName());
	private String zwcmntstr;

	public ZWComment(Comment annotation, int level) {
		super(annotation, level);
	}

	@Override
	public void process() {
		String cmntstr = "";

		try {
			Comment comment = (Comment) getNode();
			// collects the text of the comment's content nodes
			Iterator<?> it = comment.getChildNodes().iterator();

			while (it.hasNext()) {
				Node child = (Node) it.next();
				cmntstr = cmntstr + child.getText();
			}

		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:: Exception while processing comment", e);
		}
		zwcmntstr = cmntstr;
	}

	@Override
	public String getNodeChar() {
		return "\u0003";
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject cmtNodFrmt = new JSONObject();
		try {
			Comment comment = (Comment) getNode();
			String cmtType = "comment";
			String id = "cmt" + getDocument().trackObjCount++;
			String resolvedBy = "";
			String cretdAt = "";
			String author = comment.getAuthor();
			String izuid = getUserId(author);
			String initial = comment.getInitial();

			String cmntContent = zwcmntstr;
			String scope = "";

			cmtNodFrmt.put("lazytype", "annotation");
			cmtNodFrmt.put("annotype", cmtType);
			cmtNodFrmt.put("annotid", id);
			cmtNodFrmt.put("izuid", izuid);
			cmtNodFrmt.put("initial", initial);
			cmtNodFrmt.put("scope", scope);
			cmtNodFrmt.put("resolved_by", resolvedBy);
			cmtNodFrmt.put("tracking", 0);
			cmtNodFrmt.put("reply_content", new JSONArray());
			cmtNodFrmt.put("createdAt", cretdAt);
			cmtNodFrmt.put("content", cmntContent);
		} catch (Exception excp) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in getNodeFormat of ZWComment:", excp);
		}
		return cmtNodFrmt;
	}

	public String getUserId(String userName) {
		String userId = null;
		JSONObject autLst = getDocument().authorLists;
		int authorCount = getDocument().sequenceNo;
		DecimalFormat decimalFormat = new DecimalFormat("'I'0000");
		try {
			if (autLst.toString().contains(userName)) {
				Iterator<?> it = autLst.keys();
				while (it.hasNext()) {
					String key = (String) it.next();
					if (autLst.optString(key).equals(userName)) {
						userId = key;
					}
				}
				if (userId != null) {
					return userId;
				}
			}
			userId = decimalFormat.format(++authorCount);
			getDocument().sequenceNo = authorCount;
			autLst.put(userId, userName);
		} catch (Exception e) {
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in parseCommentDetails", e);
		}
		return userId;
	}

	@Override
	public JSONObject getSectionFormat() {
		return null;
	}
}
