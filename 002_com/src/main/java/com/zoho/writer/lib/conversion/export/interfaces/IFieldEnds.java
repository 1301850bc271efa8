/*
 * Declares callbacks for field ends: hyperlink, bookmark and form field, each taking an Object
 * with the field's data. visitHyperlink alone is not declared to throw.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;

import org.json.JSONObject;

public interface IFieldEnds {
  public void visitHyperlink(Object endNode, JSONObject endField);
  public void visitBookMark(String bookMarkId, Object object) throws Exception;
  public void visitFormField(String fieldCode, Object object) throws Exception;
  public DocumentVisitor getVisitor() throws Exception;
}
