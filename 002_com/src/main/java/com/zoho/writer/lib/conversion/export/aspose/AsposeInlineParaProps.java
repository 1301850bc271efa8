/*
 * Gives inline paragraphs a properties object that reuses AsposeParaProperties for every setting,
 * setBidi included, and returns null from getRun.
 */
package com.zoho.writer.lib.conversion.export.aspose;

import com.zoho.writer.lib.conversion.DocumentVisitor;
import com.zoho.writer.lib.conversion.export.interfaces.IRunProperties;
import com.zoho.writer.lib.conversion.export.interfaces.InlineParaProperties;

public class AsposeInlineParaProps extends AsposeParaProperties implements InlineParaProperties {
	public AsposeInlineParaProps(Object paraObj,DocumentVisitor docVisitor) {
		super(paraObj,docVisitor);
	}
	
	@Override
	public IRunProperties getRun() throws Exception {
		// Callers get null instead of a run object and must check for it before use.
		return null;
	}
	@Override
	public void paraPostProcessing() throws Exception {
		
	}
	@Override
	public void setBidi(boolean val) throws Exception {
		super.setBidi(val);
	}
}
