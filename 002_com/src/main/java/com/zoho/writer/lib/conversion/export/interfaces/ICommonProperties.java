/*
 * Base for the property interfaces that extend it, giving each one a border accessor and its
 * DocumentVisitor.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;

public interface ICommonProperties {
	public IBorder getBorders() throws Exception;
  public DocumentVisitor getVisitor() throws Exception;
}
