/*
 * Wraps an Aspose OfficeMath node. Its node format is always null, so process() records no
 * character or paragraph format for it. It fills secfmt instead, which process() then turns into
 * the section string.
 */
package com.zoho.writer.lib.conversion.aspose.zimport;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONObject;

import com.aspose.words.OfficeMath;

public class ZWOfficeMath extends ZWNode{
	
//@formatter:off
	private static final Logger LOGGER = Logger.getLogger(ZWOfficeMath.class.getName());	
	
	public ZWOfficeMath(OfficeMath officeMath,int start){
		node=officeMath;
		this.start=start;
	}

	@Override
	public String getNodeChar() {
		return "\u0013";
	}

	@Override
	public JSONObject getNodeFormat() {
		JSONObject nFormat=null;
		try{
			JSONObject sfmt=null;
			sfmt=new JSONObject(ZImportConstants.SECTION_TEMPLATE);
			// The check below only looks at the node that comes next in a pre-order walk of the
			// whole document.
			com.aspose.words.Node next=((OfficeMath) node).nextPreOrder(node.getDocument());
			String type=next instanceof OfficeMath?"configMath":null;
			// When two math nodes follow each other, the length is the difference of their end
			// offsets. For example, end offsets 10 and 25 give a length of 15. Any other next node
			// gives -1.
			int length=next instanceof OfficeMath?((OfficeMath)next).getEndOffset()-((OfficeMath) node).getEndOffset():-1;
			// The config type and length are written only when the next node is math and the
			// length is positive. Otherwise the template's gen_format is stored unchanged.
			if(type!=null&&!type.equals("")&&length>0)
				sfmt.getJSONObject("gen_format").getJSONObject("config").put("type",type).put("length",length);
			secfmt=sfmt.getJSONObject("gen_format");
		}catch(Exception e){
			LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getNodeFormat",e);
		}
		return nFormat;
	}

	@Override
	public JSONObject getSectionFormat() {
        return null;
	}
}
