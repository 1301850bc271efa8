/*
 * Holds mutable state shared during an export to an XWPFDocument: the document itself, the current
 * numbering id and table look value, theme colors, style names and style JSON, user info and the
 * ZDocBean. Two stacks track nesting: table grids and group-shape properties are pushed on entry
 * and popped on exit. Their getters read only the innermost entry, so each push must be paired
 * with a pop.
 */
package com.zoho.writer.lib.conversion.poi.utils;

import com.zoho.writer.lib.conversion.ZDocBean;

import java.util.Stack;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGrid;

public class PoiExportSettings
{
    private String numId;
    private int tblLook;
    private XWPFDocument document;
    private Stack<CTTblGrid> tblGridCollection = new Stack<CTTblGrid>();
    private JSONObject themeColors;
    private Stack<JSONObject> groupShapeProps = new Stack<JSONObject>();
    private JSONObject userInfo = new JSONObject();
    private ZDocBean zdocBean = null;
    private JSONObject styleNames = new JSONObject();
    private JSONObject styleUIInfo;
    private JSONObject styleJSON = new JSONObject();

    /**
     * Returns the innermost group shape's properties, or null outside any group.
     */
    public JSONObject getGroupShapePropsTopElement()
    {
        return !groupShapeProps.isEmpty() ? groupShapeProps.peek() : null;
    }

    public void pushGroupShapeProps(JSONObject shapeProps)
    {
        groupShapeProps.push(shapeProps);
    }

    public void popGroupShapeProps()
    {
        if (!groupShapeProps.isEmpty())
        {
            groupShapeProps.pop();
        }
    }

    public JSONObject getUserInfo()
    {
        return userInfo;
    }

    /**
     * Stores the id under the key "zuId"; any exception from put is ignored.
     */
    public void setUserInfo(String zuid)
    {
        try
        {
            userInfo.put("zuId", zuid);
        }
        catch (Exception e)
        {

        }
    }

    public JSONObject getThemeColors()
    {
        return themeColors;
    }

    public void setThemeColors(JSONObject themeColors)
    {
        this.themeColors = themeColors;
    }

    public String getNumId()
    {
        return numId;
    }

    public void setNumId(String numId)
    {
        this.numId = numId;
    }

    public int getTblLook()
    {
        return tblLook;
    }

    public void setTblLook(int tblLook)
    {
        this.tblLook = tblLook;
    }

    public void setXWPFDocument(XWPFDocument document)
    {
        this.document = document;
    }

    public XWPFDocument getXWPFDocument()
    {
        return this.document;
    }

    public void setTblGrid(CTTblGrid tblGrid)
    {
        tblGridCollection.add(tblGrid);
    }

    /**
     * With no grid pushed, each call returns a new empty CTTblGrid that is not stored, so changes
     * made to it are not kept here.
     */
    public CTTblGrid getTblGrid()
    {
        if (tblGridCollection.size() != 0)
        {
            return tblGridCollection.peek();
        }
        return CTTblGrid.Factory.newInstance();
    }

    /**
     * Unlike popGroupShapeProps, this has no emptiness check, so Stack.pop throws
     * EmptyStackException when no grid is pushed.
     */
    public void removeTblGrid()
    {
        tblGridCollection.pop();
    }

    public void setZDocBean(ZDocBean zdocBean)
    {
        this.zdocBean = zdocBean;
    }

    public ZDocBean getZdocBean()
    {
        return this.zdocBean;
    }

    /**
     * Maps a style id to its display name; a repeated id overwrites the earlier name.
     */
    public void setStyleName(String styleId, String styleName)
    {
        try
        {
            styleNames.put(styleId, styleName);
        }
        catch (Exception e)
        {

        }
    }

    public JSONObject getStyleName()
    {
        return this.styleNames;
    }

    public void setStyleUIInfo(JSONObject styleUI)
    {
        this.styleUIInfo = styleUI;
    }

    public JSONObject getStyleUIInfo()
    {
        return this.styleUIInfo;
    }

    public JSONObject getStyleJSON()
    {
        return this.styleJSON;
    }

    public void setStyleJSON(JSONObject styleJSON)
    {
        this.styleJSON = styleJSON;
    }

}
