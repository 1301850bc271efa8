/*
 * Declares the callbacks an exporter uses to build automatic fields: author, formula, merge, next,
 * date, created and modified date, date text, page number, page reference, page count, document
 * name, version and custom fields. Each visit method, and addPageRefField, takes the field's data
 * as strings, or as a JSONObject for the next field. Each returns an Object to the caller, and
 * each may throw a checked Exception. getVisitor exposes the DocumentVisitor behind the
 * implementation.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;

import org.json.JSONObject;

public interface IAutoFields {
  public Object visitAuthorField(String memberId) throws Exception;
  public Object visitFormulaField(String formula, String result) throws Exception;
  public Object visitMergeField(String mergeFieldCode, String mergefieldValue) throws Exception;
  public Object visitNextField(JSONObject next_field) throws Exception;
  public Object visitDateField(String type) throws Exception;
  public Object visitCreatedDateField(String type) throws Exception;
  public Object visitLastModifiedDateField(String type) throws Exception;
  public Object visitDateText(String dateText) throws Exception;
  public Object visitPageNoField(String pageNumberJasonData) throws Exception;
  public Object addPageRefField(String bookMarkName, String refStatus) throws Exception;
  public Object visitPageCountField(String totalPageCountObjectData) throws Exception;
  public Object visitDocumentNameField(String field_json) throws Exception;
  public Object visitDocumentversionField(String field_json) throws Exception;
  public DocumentVisitor getVisitor() throws Exception;
  public void createFieldsRange() throws Exception;
  public Object visitCustomField(String customFieldName, String customFieldText) throws Exception;
}
