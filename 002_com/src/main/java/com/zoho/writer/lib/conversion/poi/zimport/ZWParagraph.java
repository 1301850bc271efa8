/*
 * Builds the JSON format of one Word paragraph. getParaFormat starts from the current table cell's
 * paragraph format when one is set, then layers the paragraph style's indents and the direct pPr
 * on top. It zeroes the space before or after when contextual spacing applies between neighbouring
 * paragraphs of the same style, and strips list data that cannot be resolved. The result carries
 * type paragraph even when a step throws.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import com.zoho.writer.lib.conversion.poi.utils.PoiSettings;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.xmlbeans.XmlObject;
import org.json.JSONObject;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.w3c.dom.Node;

public class ZWParagraph
{

	private static final Logger LOGGER = Logger.getLogger(ZWParagraph.class.getName());
	PoiSettings poiSettings;

	public ZWParagraph(XWPFDocument document, PoiSettings pSetting)
	{
		this.poiSettings = pSetting;
	}

	public JSONObject getParaFormat(XWPFParagraph paragraph)
	{
	    JSONObject paraFormat = new JSONObject();
		try
		{
			
			if (poiSettings.getCurrentCellPPrJSON() != null)
			{
				// Copied through a string round trip so that edits made here do not change the
				// shared cell JSON.
				paraFormat = new JSONObject(poiSettings.getCurrentCellPPrJSON().toString());
			}			
			CTP ctp = paragraph.getCTP();
			CTPPr paraProp = ctp.getPPr();
			if(paraProp != null)
			{
				if(poiSettings.isUnsupportedInfoRequired())
				{
					// A random id from 0 to 999999 links this paragraph's unsupported-property
					// record to its JSON through imp_id.
					int id = new SecureRandom().nextInt(1000000);
					poiSettings.getConversionUnsupportedInfo().checkUnsupportedParaProps(ctp, id);
					paraFormat.put("imp_id" , id);
				}
				if(paraProp.getPStyle() != null)
				{
					String styleId = paraProp.getPStyle().getVal();
					JSONObject paraStyleFormat = poiSettings.getStylesJSON().optJSONObject(styleId);
					// Style indents are merged first, and ZWNodeFormats then fills the direct
					// properties into the same object.
					mergeParaStyleIndentInfoIntoParaFormat(paraFormat, paraStyleFormat);
				}
				ZWNodeFormats.getParaJSONStyle(paraProp, null, paraFormat, poiSettings);
			}
			
			processContextualSpacing(paraProp, paraFormat);
			
			// List cleanup runs in this order: list data without an id is removed, then list data
			// on a run-less paragraph that carries a section break. Next, ps_type without list
			// data goes. Last, list data whose id is missing from the document's list formats is
			// removed together with ps_type.
			if(paraFormat.has("ls_data")&&!paraFormat.getJSONObject("ls_data").has("id"))
			{
				paraFormat.remove("ls_data");
				paraFormat.remove("ps_type");
			}
			
			if(paraFormat.has("ls_data") && paraProp != null && paraProp.isSetSectPr() && paragraph.getRuns().size()==0)
			{
				paraFormat.remove("ls_data");
				paraFormat.remove("ps_type");
			}
			
			if(paraFormat.has("ps_type") && !paraFormat.has("ls_data"))
			{
				paraFormat.remove("ps_type");
			}
			
			JSONObject listInfo=paraFormat.optJSONObject("ls_data");
			if(listInfo== null || poiSettings.getListFormat().optJSONObject(listInfo.optString("id")) == null) {
				paraFormat.remove("ls_data");
				paraFormat.remove("ps_type");
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in paragraph format", e);
		}
		finally
		{
			try
			{
				paraFormat.put("type", "paragraph");
			}
			catch (Exception e)
			{
			}
		}
		return paraFormat;
	}

	/**
	 * Heading level hd maps to theme style h<hd>, otherwise to h0. Contextual spacing comes from
	 * the paragraph itself or is inherited through that style's basedOn chain. When it is on, a
	 * preceding w:p sibling with the same pStyle sets sb to 0pt and a following one sets sa to
	 * 0pt. So of three Heading1 paragraphs in a row, the middle one loses both.
	 */
	private void processContextualSpacing(CTPPr paraProp, JSONObject paraFormat)
	{
		try
		{
			JSONObject paraStyles = poiSettings.getThemeParaStyles();
			String styleId = "";
			if(paraFormat.has("hd"))
			{
				styleId="h"+paraFormat.optString("hd");
			}
			else
				styleId = "h0";
			
			if (paraFormat.has("isContextualSpacing") || getContextualSpacingInfoFromParagraphStyle(paraStyles, styleId,new ArrayList<>()))
			{
				Node previousNode = paraProp.getDomNode().getParentNode().getPreviousSibling();
				Node nextNode = paraProp.getDomNode().getParentNode().getNextSibling();
				if (previousNode != null && previousNode.getNodeName().equals("w:p"))
				{
					XmlObject o = XmlObject.Factory.parse(previousNode);
					XmlObject[] ParaPpr = o.selectPath("declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' " + ".//w:pPr");
					CTPPr previousNodePpr = ParaPpr.length > 0 ? CTPPr.Factory.parse(ParaPpr[0].xmlText()) : null;
					if (isSameStyleForParagraphs(paraProp, previousNodePpr))
					{
						paraFormat.put("sb", "0pt");
					}
				}
				if (nextNode != null && nextNode.getNodeName().equals("w:p"))
				{
					XmlObject o = XmlObject.Factory.parse(nextNode);
					XmlObject[] ParaPpr = o.selectPath("declare namespace w='http://schemas.openxmlformats.org/wordprocessingml/2006/main' " + ".//w:pPr");
					CTPPr nextNodePpr = ParaPpr.length > 0 ? CTPPr.Factory.parse(ParaPpr[0].xmlText()) : null;
					if (isSameStyleForParagraphs(paraProp, nextNodePpr))
					{
						paraFormat.put("sa", "0pt");
					}
				}
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.INFO, "CONVERSION_EXCEPTION:::Exception in processing paragraph contextual spacing info::", e);
		}
	}

	private boolean isSameStyleForParagraphs(CTPPr currentPpr, CTPPr siblingPpr)
	{	
		// A missing pPr or pStyle counts as Normal, so two unstyled paragraphs match.
		String currentParaStyle = (currentPpr != null && currentPpr.getPStyle() != null) ? currentPpr.getPStyle().getVal() : "Normal";
		String siblingParaStyle = (siblingPpr != null && siblingPpr.getPStyle() != null) ? siblingPpr.getPStyle().getVal() : "Normal";
		if (currentParaStyle.equals(siblingParaStyle))
		{
			return true;
		}
		return false;
	}

	/**
	 * Follows basedOn links recursively, and processedStyle records visited ids. A cycle such as A
	 * based on B based on A therefore stops and returns false.
	 */
	private boolean getContextualSpacingInfoFromParagraphStyle(JSONObject paraStyles, String styleId,List<String> processedStyle)
	{	
		boolean isContextualSpacing = false;
		JSONObject paragraphStyle = paraStyles.optJSONObject(styleId);
		if (paragraphStyle.has("isContextualSpacing"))
			return true;
		JSONObject styleInfo = paragraphStyle.optJSONObject("info");
		String basedOnStyleId = styleInfo.optString("basedOn");
		if (!isContextualSpacing && paraStyles.optJSONObject(basedOnStyleId) != null && !processedStyle.contains(styleId))
		{
			if (paragraphStyle.has("isContextualSpacing"))
				return true;
			else
				processedStyle.add(styleId);
				isContextualSpacing =  getContextualSpacingInfoFromParagraphStyle(paraStyles, basedOnStyleId,processedStyle);
				return isContextualSpacing;
		}
		else
			return isContextualSpacing;
	}

	/**
	 * Copies only ml, ti and pl from the style, overwriting any value taken from the cell format;
	 * a null or empty style leaves paraFormat untouched.
	 */
	private static void mergeParaStyleIndentInfoIntoParaFormat(JSONObject paraFormat, JSONObject paraStylFmt)
	{
		try
		{
			if (paraStylFmt != null && paraStylFmt.length() > 0)
			{
				if (paraStylFmt.has("ml"))
				{
					paraFormat.put("ml", paraStylFmt.optString("ml"));
				}
				if (paraStylFmt.has("ti"))
				{
					paraFormat.put("ti", paraStylFmt.optString("ti"));
				}
				if (paraStylFmt.has("pl"))
				{
					paraFormat.put("pl", paraStylFmt.optString("pl"));
				}
			}
		}
		catch (Exception e)
		{
		}
	}
}
