package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.Run;

import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Font;
import unnamed.Node;
import unnamed.Paragraph;

/**
 * This is the import-side node for a single text run. It supplies ZWNode's format and character
 * hooks through the overrides below.
 */
public class ZWRun extends ZWNode {
    private final static Logger LOGGER = Logger.getLogger(ZWRun.class.getName());

    /**
     * This is CSS functional notation for black, with each channel in the range 0 to 255. It
     * matches the packed RGB integer 0x000000, which is 0.
     */
    private final static String RGBSTR = "rgb(0,0,0)";

    private final static String NODESTR = "node";
    private final static String INDEXSTR = "index";



    public ZWRun(Run aNode, int aNodeIndex) {
        super();
        throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tNode cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tcom.aspose cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNodeType cannot be resolved to a variable\n\tNode cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tBreakType cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNodeCollection cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNodeType cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tParagraphFormat cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n");
    }

    /**
     * This constructor takes the unnamed Run type, while the one above takes the Aspose Run
     * together with its index. Both call ZWNode's no-argument constructor first.
     */
    public ZWRun(unnamed.Run aNode) {
     super();
     throw new Error("Unresolved compilation problems: \n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tThe import com.aspose cannot be resolved\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tNode cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tcom.aspose cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNodeType cannot be resolved to a variable\n\tNode cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tBreakType cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNodeCollection cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNodeType cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tParagraphFormat cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n");
    }

    public JSONObject setJSONStyle(unnamed.Run aNode, int aColorRGB, int aBackColorRGB) {
        throw new Error("Unresolved compilation problems: \n\tRun cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNodeType cannot be resolved to a variable\n\tNode cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tBreakType cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n");
    }

    /**
     * This is static, so it needs no ZWRun instance and reads only the Font it is given. It
     * declares the checked JSONException, so every caller must catch it or declare it too.
     */
    public static JSONObject setFontStyle(Font font) throws JSONException {
        throw new Error("Unresolved compilation problem: \n\tFont cannot be resolved to a type\n");
    }

    /**
     * This is package-private and static. The context object is passed in by the caller rather
     * than kept on the instance.
     */
    static JSONObject getRunBorderCollection(Font font, JSONObject context) {
        throw new Error("Unresolved compilation problem: \n\tFont cannot be resolved to a type\n");
    }

    @Override
    public JSONObject getSectionFormat() {
        // This always returns null because a run supplies no section-level formatting. Callers
        // reached through ZWNode must check for null before reading it.
        return null;
    }

    @Override
    public JSONObject getNodeFormat() {
        throw new Error("Unresolved compilation problems: \n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tNode cannot be resolved to a type\n");
    }
    JSONObject getDropCapFormat(Paragraph pn) {
        throw new Error("Unresolved compilation problems: \n\tParagraph cannot be resolved to a type\n\tNodeCollection cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNodeType cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tFont cannot be resolved to a type\n\tParagraphFormat cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n");
    }


    /**
     * This is private and used only inside this class. The package-private split and move helpers
     * below stay reachable from the rest of this package.
     */
    private String splitPageBreak(String aRunStr) {
        throw new Error("Unresolved compilation problems: \n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n");
    }

    String spilitPageColumnBreaks(unnamed.Run aNode, String aNodeJSON, String aRunStr) {
        throw new Error("Unresolved compilation problems: \n\tRun cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tControlChar cannot be resolved to a variable\n\tControlChar cannot be resolved to a variable\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n");
    }

    void moveSibilingsToNewPara(Node aNode, Paragraph aNodeParent) {
        throw new Error("Unresolved compilation problems: \n\tNode cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tParagraph cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tNode cannot be resolved to a type\n");
    }

    @Override
    public String getNodeChar() {
        throw new Error("Unresolved compilation problems: \n\tNode cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n\tDropCapPosition cannot be resolved to a variable\n\tFont cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tRun cannot be resolved to a type\n\tNode cannot be resolved to a type\n");
    }
}
