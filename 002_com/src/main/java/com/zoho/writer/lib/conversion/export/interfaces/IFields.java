/*
 * Declares callbacks that start fields. visitHyperlink takes link JSON and text and returns an
 * Object, and visitBookMark takes an id, a name and an Object. The two note methods take a
 * position and a parent Object and declare no exception.
 */
package com.zoho.writer.lib.conversion.export.interfaces;

import com.zoho.writer.lib.conversion.DocumentVisitor;

import org.json.JSONObject;

public interface IFields {
    public Object visitHyperlink(JSONObject linkData, String linkText) throws Exception;
    public void visitBookMark(String bookMarkId, String bookMarkName, Object object) throws Exception;
    public DocumentVisitor getVisitor() throws Exception;
    public void createFieldsRange() throws Exception;
    public Object visitFootNoteField(int position, Object parent);
    public Object visitEndNoteField(int position, Object parent);
}
