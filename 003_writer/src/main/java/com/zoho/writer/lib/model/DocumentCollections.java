/*
 * Keeps one RedisDocumentBuilder per resource id in a static concurrent map and hands out
 * documents through it. Removal clears the builder's document and then the map entry, so the next
 * getDocument for that resource starts with a fresh builder.
 */
package com.zoho.writer.lib.model;

import com.zoho.writer.lib.constants.DocumentDetailsBean;
import com.zoho.writer.lib.model.api.DocumentCollectionsInterface;

import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public class DocumentCollections  {
    
    private static final Logger LOGGER = Logger.getLogger(DocumentCollections.class.getName());
	// maps resource id to document builder
	static ConcurrentHashMap<String, RedisDocumentBuilder> documentCollections = new ConcurrentHashMap<String, RedisDocumentBuilder>();

	static DocumentCollectionsInterface documentCollectionsInterface;

	
	public static Document getDocument(DocumentDetailsBean userBean) throws Exception {
		String resourceId = userBean.getResourceId();
		RedisDocumentBuilder builder = documentCollections.get(resourceId);
		if (builder == null) {
			builder = new RedisDocumentBuilder();
			// putIfAbsent settles a race between two first requests for the same resource: the
			// loser drops its new builder and uses the stored one, so both callers share one
			// builder.
			RedisDocumentBuilder existing = documentCollections.putIfAbsent(resourceId, builder);
			if (existing != null) {
				builder = existing;
			}
		}
		
		return builder.getDocument(userBean);
	}
	
	/**
	 * remove document from memory and other components
	 * @param userBean
	 */
	public static void removeDocument(DocumentDetailsBean userBean) {
		String resourceId = userBean.getResourceId();
		RedisDocumentBuilder builder  = documentCollections.get(resourceId);
		
		if(builder!=null) {
			builder.removeDocument(userBean);
		}
			
		// The map entry is removed even when no builder was found.
		documentCollections.remove(resourceId);
	}
	
	public static void removeDocumentInMemory(DocumentDetailsBean userBean) {
		String resourceId = userBean.getResourceId();
		RedisDocumentBuilder builder = documentCollections.get(resourceId);
		builder.removeDocumentInMemory(userBean);
		documentCollections.remove(resourceId);
	}

}
