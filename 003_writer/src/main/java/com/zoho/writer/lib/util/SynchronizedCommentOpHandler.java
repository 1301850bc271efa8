/*
 * Keeps one CommentOpHandler per document resource id in a static table and creates it on first
 * request. The synchronized getter makes concurrent callers for a document share one instance.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.Hashtable;

public class SynchronizedCommentOpHandler extends Hashtable<String, CommentOpHandler> {

	private static Hashtable<String, CommentOpHandler> documents = new Hashtable<String, CommentOpHandler>();

	public static synchronized CommentOpHandler getDocument(DocumentDetailsBean docBean) throws Exception {
		String resourceId = docBean.getResourceId();
		CommentOpHandler comDoc = documents.get(resourceId);
		if (comDoc == null) {
			comDoc = new CommentOpHandler();
			documents.put(resourceId, comDoc);
		}
		return comDoc;
	}
}
