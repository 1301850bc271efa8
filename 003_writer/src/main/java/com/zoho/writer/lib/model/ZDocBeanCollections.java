/*
 * Hands out one ZDocBeanCreation per id from a static table, creating it on first request, under a
 * class-wide lock.
 */
package com.zoho.writer.lib.model;

import java.util.Hashtable;

public class ZDocBeanCollections {

	private static Hashtable<String,ZDocBeanCreation> zDocBeanCache = new Hashtable<>();
	


	public static synchronized ZDocBeanCreation getInstance(String id) {
		ZDocBeanCreation zdocCreation = zDocBeanCache.get(id);
		if (zdocCreation == null) {
			zdocCreation = new ZDocBeanCreation(id);
			zDocBeanCache.put(id, zdocCreation);
		}
		return zdocCreation;
	}
}
