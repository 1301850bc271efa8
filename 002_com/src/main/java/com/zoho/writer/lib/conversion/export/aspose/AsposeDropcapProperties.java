/*
 * Applies drop-cap settings to one Aspose paragraph. The position and the number of lines go to
 * the paragraph format. The letters become a run put in front of the paragraph's content. setSize
 * and getRun both act on whatever node is the paragraph's first child. So they reach the drop-cap
 * run only after setText has run; before that they touch the paragraph's existing first run or its
 * paragraph-break font.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.aspose.words.DropCapPosition;
import com.aspose.words.LineSpacingRule;
import com.aspose.words.Node;
import com.aspose.words.Run;
import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IBorder;
import com.zoho.writer.lib.conversion.export.interfaces.IDropcapProperties;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;

import com.aspose.words.Paragraph;

public class AsposeDropcapProperties implements IDropcapProperties{

    Paragraph para;
    DocumentVisitor visitor;
    public AsposeDropcapProperties(Object para, DocumentVisitor visitor) {
    	this.para = (Paragraph) para;
    	this.visitor = visitor;
    }

    @Override
    public void setType(String type) {
    	// "margin" gives DROP_MARGIN and "none" gives NONE; any other value, null included, gives
    	// DROP_NORMAL. equals is called on the literals, so a null type does not throw.
    	para.getParagraphFormat().setDropCapPosition("margin".equals(type) ? DropCapPosition.DROP_MARGIN : "none".equals(type) ? DropCapPosition.NONE : DropCapPosition.DROP_NORMAL);
    }

    @Override
    public void setLines(int lines) {
    	para.getParagraphFormat().setLinesToDrop(lines);
    }

    @Override
    public void setWrap(String wrap) {
    	// a drop cap always wraps around its lines
    }

    @Override
    public void setVAnchor(String vAnchor) {
    	// anchored to its paragraph
    }

    @Override
    public void setHAnchor(String hAnchor) {
    	// anchored to its paragraph
    }

    @Override
    public void setText(String text) {
    	// the letters go in a run of their own at the paragraph's start
    	Run run = new Run(para.getDocument(), text);
    	// Prepending puts the letters before all existing content. A second call to setText would
    	// put its text in front of the first.
    	para.prependChild(run);
    }

    @Override
    public void setSize(int size) {
    	Node first = para.getFirstChild();
    	// Only a Run gets the size; if the paragraph starts with some other node, nothing changes.
    	if (first instanceof Run) {
    		((Run) first).getFont().setSize(size);
    	}
    }

    @Override
    public IBorder getBorders() throws Exception {
    	return null;
    }

    @Override
    public DocumentVisitor getVisitor() throws Exception {
    	return visitor;
    }

    @Override
    public void setHMargin(double hMargin) {
    	// the distance from the text is the paragraph's own
    }

    @Override
    public void setVMargin(double vMargin) {
    	// the distance from the text is the paragraph's own
    }

    @Override
    public IRunProperties getRun() {
    	Node first = para.getFirstChild();
    	// When the first child is not a Run, the wrapper falls back to the paragraph-break font,
    	// so callers always get an object.
    	return first instanceof Run ? new AsposeRunProperties(first, visitor) : new AsposeRunProperties(para.getParagraphBreakFont(), visitor);
    }

    @Override
    public void setSpacingExactly(double i) {
    	// The rule is set before the value, so the number given is read as an exact line height
    	// for the paragraph.
    	para.getParagraphFormat().setLineSpacingRule(LineSpacingRule.EXACTLY);
    	para.getParagraphFormat().setLineSpacing(i);
    }

}
