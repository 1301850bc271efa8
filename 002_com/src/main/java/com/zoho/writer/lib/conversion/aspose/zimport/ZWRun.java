/*
 * Wraps an Aspose Words Run as a ZWNode and turns it into JSON formatting and text. getNodeFormat
 * reads the run's font colour and shading and passes them to setJSONStyle. setJSONStyle builds the
 * font keys through setFontStyle, then adds colours, a page-break flag and borders. getNodeFormat
 * also adds a drop-cap object for the first run of a drop-cap paragraph. spilitPageColumnBreaks
 * edits the document tree itself: it cuts the run at its first page or column break and moves what
 * follows into a new paragraph.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import com.aspose.words.BreakType;
import com.aspose.words.ControlChar;
import com.aspose.words.DropCapPosition;
import com.aspose.words.NodeCollection;
import com.aspose.words.NodeType;
import com.aspose.words.ParagraphFormat;
import com.aspose.words.Run;
import com.aspose.words.Underline;

import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import com.aspose.words.Font;
import com.aspose.words.Node;
import com.aspose.words.Paragraph;

public class ZWRun extends ZWNode {
    private final static Logger LOGGER = Logger.getLogger(ZWRun.class.getName());

    private final static String RGBSTR = "rgb(0,0,0)";

    private final static String NODESTR = "node";
    private final static String INDEXSTR = "index";



    /**
     * start holds the position index given by the caller; the one-argument constructor leaves it
     * as ZWNode sets it.
     */
    public ZWRun(Run aNode, int aNodeIndex) {
    	super();
    	this.node = aNode;
    	this.descendant = aNode;
    	this.start = aNodeIndex;
    }

    /**
     * This constructor takes the Run alone, while the one above takes the Run
     * together with its index. Both call ZWNode's no-argument constructor first.
     */
    public ZWRun(Run aNode) {
    	super();
    	this.node = aNode;
    	this.descendant = aNode;
    }

    public JSONObject setJSONStyle(Run aNode, int aColorRGB, int aBackColorRGB) {
    	JSONObject style = new JSONObject();
    	try {
    		// If reading the font throws, the empty object made above is returned.
    		style = setFontStyle(aNode.getFont());
    		// Each colour int is split into its red, green and blue bytes, so 0x336699 gives
    		// rgb(51,102,153); a background of -1 writes no bg_color key.
    		style.put("font_color", aColorRGB == 0 ? RGBSTR : "rgb(" + ((aColorRGB >> 16) & 0xff) + "," + ((aColorRGB >> 8) & 0xff) + "," + (aColorRGB & 0xff) + ")");
    		if (aBackColorRGB != -1) {
    			style.put("bg_color", "rgb(" + ((aBackColorRGB >> 16) & 0xff) + "," + ((aBackColorRGB >> 8) & 0xff) + "," + (aBackColorRGB & 0xff) + ")");
    		}
    		// a run right before a page break carries the break for its paragraph
    		Node next = aNode.getNextSibling();
    		if (next != null && next.getNodeType() == NodeType.RUN && next.getText().startsWith(ControlChar.PAGE_BREAK)) {
    			style.put("break", BreakType.PAGE_BREAK);
    		}
    		// Border keys go into the same style object, so a failure here still returns the keys
    		// already set.
    		getRunBorderCollection(aNode.getFont(), style);
    	} catch (Exception e) {
    		LOGGER.info("CONVERSION_EXCEPTION:::Exception in setJSONStyle " + e);
    	}
    	return style;
    }

    public static JSONObject setFontStyle(Font font) throws JSONException {
    	JSONObject style = new JSONObject();
    	style.put("font_name", font.getName());
    	style.put("font_size", font.getSize());
    	style.put("bold", font.getBold());
    	style.put("italic", font.getItalic());
    	style.put("underline", font.getUnderline() != Underline.NONE);
    	style.put("strike", font.getStrikethrough());
    	style.put("superscript", font.getSuperscript());
    	style.put("subscript", font.getSubscript());
    	style.put("smallcaps", font.getSmallCaps());
    	style.put("allcaps", font.getAllCaps());
    	// A missing spacing key means zero spacing.
    	if (font.getSpacing() != 0) {
    		style.put("spacing", font.getSpacing());
    	}
    	return style;
    }

    static JSONObject getRunBorderCollection(Font font, JSONObject context) {
    	// Fills context in place under the "border" name and hands back that same object.
    	ZWBorderCollection.getBorderStyles(font.getBorder(), context, "border");
    	return context;
    }

    @Override
    public JSONObject getSectionFormat() {
        return null;
    }

    @Override
    public JSONObject getNodeFormat() {
    	JSONObject nodeFormat = new JSONObject();
    	try {
    		Run run = (Run) node;
    		Font font = run.getFont();
    		// Masking keeps the low 24 bits and drops alpha; a null colour becomes 0, which prints
    		// as black.
    		int color = font.getColor() == null ? 0 : font.getColor().getRGB() & 0xffffff;
    		// A null or pure white background becomes -1, so no bg_color is written for it.
    		int back = font.getShading().getBackgroundPatternColor() == null || java.awt.Color.WHITE.equals(font.getShading().getBackgroundPatternColor()) ? -1
    				: font.getShading().getBackgroundPatternColor().getRGB() & 0xffffff;
    		JSONObject style = setJSONStyle(run, color, back);
    		// the first run of a drop cap paragraph carries the drop cap
    		Node parent = run.getParentNode();
    		if (parent instanceof Paragraph && parent.isComposite() && ((Paragraph) parent).getFirstChild() == run
    				&& ((Paragraph) parent).getParagraphFormat().getDropCapPosition() != DropCapPosition.NONE) {
    			style.put("drop_cap", getDropCapFormat((Paragraph) parent));
    		}
    		// On error the returned object may lack this key.
    		nodeFormat.put(JSONConstants.CF.KEY, style);
    	} catch (Exception e) {
    		LOGGER.info("CONVERSION_EXCEPTION:::Exception in getNodeFormat " + e);
    	}
    	return nodeFormat;
    }
    JSONObject getDropCapFormat(Paragraph pn) {
    	JSONObject dropCap = new JSONObject();
    	try {
    		ParagraphFormat pf = pn.getParagraphFormat();
    		NodeCollection runs = pn.getChildNodes(NodeType.RUN, false);
    		Run first = runs.getCount() > 0 ? (Run) runs.get(0) : null;
    		// Any position other than margin maps to large; this is only reached when the position
    		// is not NONE.
    		dropCap.put("position", pf.getDropCapPosition() == DropCapPosition.DROP_MARGIN ? "margin" : "large");
    		// A lines count of 0 falls back to 3.
    		dropCap.put("lines", pf.getLinesToDrop() == 0 ? 3 : pf.getLinesToDrop());
    		dropCap.put("startindex", 0);
    		// The drop cap spans the whole first run, so a first run "W" gives endindex 1; a
    		// paragraph with no runs gives 0.
    		dropCap.put("endindex", first == null ? 0 : first.getText().length());
    		if (first != null) {
    			Font font = first.getFont();
    			dropCap.put("font_name", font.getName());
    		}
    	} catch (Exception e) {
    		LOGGER.info("CONVERSION_EXCEPTION:::Exception in getDropCapFormat " + e);
    	}
    	return dropCap;
    }


    private String splitPageBreak(String aRunStr) {
    	// a page break (or section break) in a run ends the paragraph there
    	return aRunStr.replace(ControlChar.PAGE_BREAK, ControlChar.CR).replace(ControlChar.SECTION_BREAK, ControlChar.CR);
    }

    String spilitPageColumnBreaks(Run aNode, String aNodeJSON, String aRunStr) {
    	// page and column breaks split the run's paragraph: what follows the break goes to a new paragraph
    	int pageAt = aRunStr.indexOf(ControlChar.PAGE_BREAK);
    	int columnAt = aRunStr.indexOf(ControlChar.COLUMN_BREAK);
    	// Takes the earlier of the two breaks and ignores one that is missing (-1).
    	int at = pageAt < 0 ? columnAt : (columnAt < 0 ? pageAt : Math.min(pageAt, columnAt));
    	if (at < 0 || !(aNode.getParentNode() instanceof Paragraph)) {
    		return aRunStr;
    	}
    	// The break character itself is dropped. For text ab, then a break, then cd, at is 2: this
    	// run keeps ab, a clone holding cd goes after it, and ab is returned.
    	String after = aRunStr.substring(at + 1);
    	aNode.setText(aRunStr.substring(0, at));
    	if (!after.isEmpty()) {
    		Run rest = (Run) aNode.deepClone(true);
    		rest.setText(after);
    		aNode.getParentNode().insertAfter(rest, aNode);
    	}
    	// The new paragraph is created even when nothing follows the break.
    	moveSibilingsToNewPara(aNode, (Paragraph) aNode.getParentNode());
    	return aNode.getText();
    }

    void moveSibilingsToNewPara(Node aNode, Paragraph aNodeParent) {
    	// The shallow clone keeps the paragraph's formatting without its children and is placed
    	// right after the original.
    	Paragraph newPara = (Paragraph) aNodeParent.deepClone(false);
    	aNodeParent.getParentNode().insertAfter(newPara, aNodeParent);
    	Node sibling = aNode.getNextSibling();
    	while (sibling != null) {
    		// The next sibling is saved first because appendChild moves the node and changes its
    		// sibling links.
    		Node next = sibling.getNextSibling();
    		newPara.appendChild(sibling);
    		sibling = next;
    	}
    }

    @Override
    public String getNodeChar() {
    	String text = ((Run) node).getText();
    	return text.indexOf(ControlChar.PAGE_BREAK_CHAR) >= 0 ? splitPageBreak(text) : text;
    }
}
