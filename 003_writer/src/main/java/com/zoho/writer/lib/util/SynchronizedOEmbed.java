/*
 * Keeps one OEmbedHandler per document resource id in a static table and creates it on first
 * request. Synchronization ensures concurrent callers for a document get the same handler.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

import java.util.Hashtable;

public class SynchronizedOEmbed extends Hashtable<String, OEmbedHandler> {

	private static Hashtable<String, OEmbedHandler> documents = new Hashtable<String, OEmbedHandler>();

	public static synchronized OEmbedHandler getDocument(DocumentDetailsBean docBean) throws Exception {
		String resourceId = docBean.getResourceId();
		OEmbedHandler sync = null;
		sync = documents.get(resourceId);
		if (sync == null) {
			sync = new OEmbedHandler();
			documents.put(resourceId, sync);
		}
		return sync;
	}

}
