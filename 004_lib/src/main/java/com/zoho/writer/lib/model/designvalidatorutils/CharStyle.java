/*
 * Getter and setter contract for a character style's text format and its InfoObject.
 */
package com.zoho.writer.lib.model.designvalidatorutils;

import org.json.JSONObject;

interface CharStyle {
    JSONObject getTextFormat();

    void setTextFormat(JSONObject textFormat);

    InfoObject getInfo();

    void setInfo(InfoObject info);

}
