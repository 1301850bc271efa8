/*
 * Contract for an entity with a type and value that can say whether a user is admitted for a
 * document.
 */
package com.zoho.writer.lib.visibility;

import com.zoho.writer.lib.constants.DocumentDetailsBean;

public interface EntityInterface {

	String getType();

	String getValue();

	boolean allowsUser(String zuid, DocumentDetailsBean docBean) throws Exception;

	/**
	 * Overloads Object.equals rather than overriding it.
	 */
	boolean equals(EntityInterface entity);
}
