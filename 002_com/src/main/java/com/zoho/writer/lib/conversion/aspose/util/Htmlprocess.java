/*
 * Turns imported HTML into a JSON object that holds the rewritten HTML bytes and the body margins,
 * and adds margins to the body of exported HTML. The HTML comes as a string, a byte array, a
 * stream, or a zip holding index.html and an images/ folder. start parses the content with
 * IEHTMLParser and runs a fixed series of passes over the same DOM: heading styles, images,
 * fields, page breaks, iframes, tables, page-number spans, then body margins. Each pass catches
 * and logs its own exceptions, so a bad node or pass does not stop the rest; only start's outer
 * catch turns a failure into a null result.
 */
package com.zoho.writer.lib.conversion.aspose.util;

import com.zoho.writer.lib.constants.ConversionConstants;
import com.zoho.writer.lib.conversion.util.FileUtil;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;
import com.zoho.writer.lib.conversion.util.IEHTMLParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Htmlprocess {

	/**
	 * Shared by every pass; failures are logged at WARNING rather than thrown to callers.
	 */
	private static final Logger LOGGER = Logger.getLogger(Htmlprocess.class.getName());

	/**
	 * Read and extract the zipped file to do the preprocess for each individual
	 * file in it , it contains the html file and all its images
	 *
	 * @param importDocStream
	 * @return JSONObject
	 */
	public static JSONObject zipHtmlPreprocess(InputStream importDocStream) {
		// readZipFile handles most of its own errors; this catch covers anything left and returns
		// null, so callers must expect null.
		try {
			LOGGER.info("ZipHtmlPreprocess Start");
			return readZipFile(importDocStream);
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, new StringBuilder(" ZipHtmlPreprocess failure").append(error).toString());
		}
		return null;
	}

	/**
	 * Reads the given input stream as html content and calls the Html
	 * processing functions internally
	 *
	 * @param importDocStream
	 * @return JSONObject
	 */
	public static JSONObject htmlPreprocess(InputStream importDocStream) {
		try {
			// The whole stream is read into one string before parsing; a failure here is printed,
			// not logged, and null is returned.
			String fileContent = FileUtil.readStreamAsString(importDocStream);
			return start(fileContent);
		} catch (Exception error) {
			error.printStackTrace();
		}
		return null;
	}

	/**
	 * Decodes the bytes as UTF-8 and has no catch of its own; start returns null both on null
	 * content and on any exception.
	 */
	public static JSONObject htmlPreprocess(byte[] docBytes) {
		String fileContent = new String(docBytes, StandardCharsets.UTF_8);
		return start(fileContent);
	}

	public static JSONObject start(String fileContent) {
		try {
			if (fileContent == null) {
				return null;
			}
			JSONObject docProp = new JSONObject();
			LOGGER.info(" HtmlPreprocess Start");
			IEHTMLParser domParser = new IEHTMLParser();

			// Tag case is changed before parsing; the XPath queries in every pass use upper-case
			// tag names such as //BODY and //IMG.
			fileContent = domParser.changeTagCase(fileContent);
			HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(fileContent);
			// Order matters: processWidget runs after processImages, so img elements it creates
			// from iframes are not in processImages' node list. They get their alt and title set
			// in processWidget instead.
			processStyles(domDoc, domParser);
			processImages(domDoc, domParser);
			processFields(domDoc, domParser);
			processPageBreak(domDoc, domParser);
			processWidget(domDoc, domParser);
			processTable(domDoc, domParser);
			// replace class based page numbers into actual
			processPageNumber(domDoc, domParser);
			// Get body Attributes
			JSONObject bodyObj = processBody(domDoc, domParser);
			// getDocumentAsBytes returns a string here; it is re-encoded as UTF-8 for htmlBytes,
			// while htmlBodyProp holds {"bodyMar":{top,right,bottom,left}}.
			fileContent = domParser.getDocumentAsBytes(domDoc);
			docProp.put("htmlBodyProp", bodyObj);
			docProp.put("htmlBytes", fileContent.getBytes(StandardCharsets.UTF_8));
			return docProp;
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in htmlPreprocess", error);
		}
		return null;
	}

	/**
	 * This will process Styles
	 *
	 * @param domDoc
	 * @param domParser
	 */
	private static void processStyles(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
		try {
			// Only STYLE elements directly under HEAD are rewritten.
			ArrayList<Node> styleNodes = IEHTMLParser.getXPathNodes(domDoc, "//HEAD/STYLE");
			for (Node styleNode : styleNodes) {
				try {
					NodeList childNodes = styleNode.getChildNodes();
					int length = childNodes.getLength();
					for (int i = 0; i < length; i++) {
						Node childNode = childNodes.item(i);
						// A child whose node value is null makes replaceAll throw; the inner catch
						// then skips the remaining children of that style node.
						String nodeValue = childNode.getNodeValue();
						for (Map.Entry<String, String> hMap : ConversionConstants.HTML_IMPORT.HEADING_STYLES.entrySet()) {
							// replaceAll treats each key as a regular expression and each value as
							// a replacement string, where $ and \ are special. Entries apply in
							// map iteration order, so a later key can match text produced by an
							// earlier one.
							nodeValue = nodeValue.replaceAll(hMap.getKey(), hMap.getValue());
						}
						childNode.setNodeValue(nodeValue);
					}
				} catch (Exception error) {
					LOGGER.log(Level.WARNING,
							"Exception in heading styles processing for individual style node in head::", error);
				}
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in heading styles processing for style node in head::", error);
		}
	}

	/**
	 * This preprocess will modify fields for html
	 *
	 * @param domDoc
	 * @param domParser
	 */
	private static void processFields(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
		try {
			ArrayList<Node> fldNodes = IEHTMLParser.getXPathNodes(domDoc, "//FIELDSTART");
			for (Node fldNode : fldNodes) {
				try {
					// The field start is replaced by an anchor whose href is "_NR_" plus
					// data-name; for example, data-name "total" gives href "_NR_total".
					String dataName = domParser.getNodeAttribute(fldNode, "data-name");
					Node anchorNode = domDoc.createElement("a");
					domParser.setNodeAttribute(anchorNode, "href", new StringBuilder("_NR_").append(dataName).toString());
					domParser.setNodeAttribute(anchorNode, "style", "text-decoration:none;");
					// Inserting anachor Node before field start
					domParser.insertNodeBefore(anchorNode, fldNode);
					// Walks the following siblings on the same level only. Each one is deep-cloned
					// into the anchor and the original removed; the next sibling is read before
					// removal because the removed node's sibling link is needed to continue.
					Node nextSibling = fldNode.getNextSibling();
					while (nextSibling != null && !nextSibling.getNodeName().equals("FIELDEND")) {
						Node clonedNode = nextSibling.cloneNode(true);
						anchorNode.appendChild(clonedNode);
						Node currentNode = nextSibling;
						nextSibling = nextSibling.getNextSibling();
						domParser.removeNode(currentNode);
					}
					// Drops the FIELDEND marker and then the FIELDSTART, so only the anchor
					// wrapping the field content remains.
					domParser.removeNode(nextSibling);
					domParser.removeNode(fldNode);
				} catch (Exception error) {
					LOGGER.log(Level.WARNING,
							"Exception in html fieldstart processing during named range fields preprocessing::", error);
				}
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in html named range fields preprocessing::", error);
		}
	}

	/**
	 * This Preprocess will modify page break for html
	 *
	 * @param domDoc
	 * @param domParser
	 */
	private static void processPageBreak(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
		try {
			// Matches the literal text break-after:page or break-before:page in the inline style;
			// a space after the colon does not match.
			ArrayList<Node> fldNodes = IEHTMLParser.getXPathNodes(domDoc,
					"//BR[contains(@style,\"break-after:page\") or contains(@style,\"break-before:page\")]");
			for (Node fldNode : fldNodes) {
				try {
					// Inserting pageBreak text before the break node
					Node spanNode = domDoc.createElement("span");
					// The BR is replaced by a span carrying the ZW_PAGEBREAK marker at the same
					// position.
					domParser.setNodeValue(spanNode, "ZW_PAGEBREAK");
					domParser.insertNodeBefore(spanNode, fldNode);
					domParser.removeNode(fldNode);
				} catch (Exception error) {
					LOGGER.log(Level.WARNING, "Exception in processing individual pageBreak Node::", error);
				}
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in processing manual page break::", error);
		}
	}

	/**
	 * This will modify the html content span based page number to fileds
	 *
	 * @param domDoc
	 * @param domParser
	 */
	private static void processPageNumber(HTMLDocumentImpl domDoc, IEHTMLParser domParser) {
		try {
			// Needs the class attribute to equal "autopno" exactly; a span with more than one
			// class is not selected.
			ArrayList<Node> pageNumberNodes = IEHTMLParser.getXPathNodes(domDoc, "//SPAN[@class=\"autopno\"]");
			for (Node pageNumberNode : pageNumberNodes) {
				try {
					Node anchorNode = domDoc.createElement("a");
					domParser.setNodeAttribute(anchorNode, "href", "autopno");
					domParser.insertNodeBefore(anchorNode, pageNumberNode);
					Node pgNumTextNode = pageNumberNode.cloneNode(true);
					// A black color is appended when the style lacks "color"; for example,
					// "font-size:10pt;" becomes "font-size:10pt; color: rgb(0, 0, 0);". Because
					// the check is a substring test, a style with only background-color gets no
					// text color added.
					String styleValue = domParser.getNodeAttribute(pgNumTextNode, "style").trim();
					if (!styleValue.contains("color")) {
						styleValue = new StringBuilder(styleValue).append(" color: rgb(0, 0, 0);").toString();
						domParser.setNodeAttribute(pgNumTextNode, "style", styleValue);
					}
					// The deep clone, not the original span, ends up inside the anchor with href
					// "autopno"; the original is then removed.
					anchorNode.appendChild(pgNumTextNode);
					domParser.removeNode(pageNumberNode);
				} catch (Exception error) {
					LOGGER.log(Level.WARNING, "Exception in individual html auto page number processing::", error);
				}
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in html auto page number preprocessing::", error);
		}
	}

	/**
	 * This post process will modify the exported html response
	 *
	 * @param docContent
	 * @param defaultStyles
	 * @return
	 */
	public static String htmlPostProcess(String docContent, JSONObject defaultStyles) {
		// If any step throws, the value last assigned to docContent is returned, so the caller
		// always gets a string; when parsing fails, that string is the input unchanged.
		try {
			IEHTMLParser domParser = new IEHTMLParser();
			HTMLDocumentImpl domDoc = domParser.getDocumentFromStr(docContent);
			processBody(domDoc, domParser, defaultStyles);
			docContent = domParser.getDocumentAsBytes(domDoc);
			// Tag case is changed after serialization here, the reverse of the import path in
			// start.
			docContent = domParser.changeTagCase(docContent);
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in ExpHtmlPosprocess", error);
		}
		return docContent;
	}

	/**
	 * This will set margin to html body tag
	 *
	 * @param domDoc
	 * @param parser
	 * @param defaultStyles
	 */
	private static void processBody(HTMLDocumentImpl domDoc, IEHTMLParser parser, JSONObject defaultStyles) {
		try {
			// Missing keys default to 0in.
			String marginTop = defaultStyles.optString("mt", "0in");
			String marginLeft = defaultStyles.optString("ml", "0in");
			String marginBottom = defaultStyles.optString("mb", "0in");
			String marginRight = defaultStyles.optString("mr", "0in");
			ArrayList<Node> bodyNodes = IEHTMLParser.getXPathNodes(domDoc, "//BODY");
			for (Node bodyNode : bodyNodes) {
				String style = parser.getNodeAttribute(bodyNode, "style").trim();
				// Appends the margin shorthand in CSS order: top, right, bottom, left. For
				// example, style "color:red" with mt=1in and no other keys gives
				// "color:red;margin:1in 0in 0in 0in"; an empty style gives a leading ";".
				style = new StringBuilder(style).append(";margin:").append(marginTop).append(" ").append(marginRight).append(" ")
						.append(marginBottom).append(" ").append(marginLeft).toString();
				parser.setNodeAttribute(bodyNode, "style", style);
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in html Pre process images ", error);
		}
	}

	/**
	 * This will preprocess images for html
	 *
	 * @param domDoc
	 * @param parser
	 */
	private static void processImages(HTMLDocumentImpl domDoc, IEHTMLParser parser) {
		try {
			ArrayList<Node> imgNodes = IEHTMLParser.getXPathNodes(domDoc, "//IMG");
			for (Node imgNode : imgNodes) {
				try {
					String imgSrc = parser.getNodeAttribute(imgNode, "src");
					// A src containing "../" is cleared, so it falls through to the NON_WRITER_IMG
					// branch and gets the title "NON_WRITER_IMG" with nothing after it.
					imgSrc = imgSrc.contains("../") ? "" : imgSrc;
					String attrValue = setNewImageStyleUnits(parser, imgNode);
					// The size string is stored in alt wrapped in braces, for example
					// "{width:50%,height:auto}"; an empty size string leaves alt untouched.
					if (!attrValue.isEmpty()) {
						attrValue = new StringBuilder("{").append(attrValue).append("}").toString();
						parser.setNodeAttribute(imgNode, "alt", attrValue);
					}
					// An http or https source gets a ZW_EXTIMG-prefixed title and skips the base64
					// check.
					if (imgSrc.startsWith("http")) {
						imgSrc = new StringBuilder("ZW_EXTIMG").append(imgSrc).toString();
						parser.setNodeAttribute(imgNode, "title", imgSrc);
						continue;
					}
					// Sources containing "base64", such as data URIs, are left without a title;
					// every other source is prefixed with NON_WRITER_IMG.
					if (!imgSrc.contains("base64")) {
						imgSrc = new StringBuilder("NON_WRITER_IMG").append(imgSrc).toString();
						parser.setNodeAttribute(imgNode, "title", imgSrc);//set title of Nonwriter image node
					}
				} catch (Exception error) {
					LOGGER.log(Level.WARNING, "Exception in html image preprocessing::", error);
				}
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in getting image nodes for html preprocessing:: ", error);
		}
	}

	/**
	 * This will apply image style in percentage or inch
	 *
	 * @param parser
	 * @param imgNode
	 * @return
	 */
	private static String setNewImageStyleUnits(IEHTMLParser parser, Node imgNode) {
		// Returns "" when neither branch appends anything; any exception yields
		// "width:null,height:null".
		String value = "";
		try {
			String imgFormatStr = parser.getNodeAttribute(imgNode, "data-fmt");
			// A data-fmt JSON takes priority and supplies wid and ht; a missing key gives "", so
			// {"wid":"2in"} produces "width:2in,height:".
			if (!imgFormatStr.isEmpty()) {
				JSONObject imgFormat = new JSONObject(imgFormatStr);
				String width = imgFormat.optString("wid");
				String height = imgFormat.optString("ht");
				value = new StringBuilder("width:").append(width).append(",").toString();
				value = new StringBuilder(value).append("height:").append(height).toString();
			} else {
				String style = parser.getNodeAttribute(imgNode, "style");
				String width = parser.getNodeAttribute(imgNode, "width");
				String height = parser.getNodeAttribute(imgNode, "height");
				// The inline style is wrapped in braces and parsed as a JSONObject; width and
				// height found there override the attributes of the same name, and a parse failure
				// drops to the catch below.
				JSONObject styleAttr = new JSONObject(new StringBuilder("{").append(style).append("}").toString());
				width = styleAttr.optString("width", width);
				height = styleAttr.optString("height", height);
				// Only a percentage width or a missing width is recorded; an absolute width such
				// as 100px is left out.
				if (width.endsWith("%")) {
					value = new StringBuilder(value).append("width:").append(width).toString();
				} else if (width.isEmpty()) {
					value = new StringBuilder(value).append("width:").append(JSONObject.NULL).toString();
				}
				// The comma is added only when a width part was written. For example, width 100px
				// with an empty height gives "height:null", and width 50% with height auto gives
				// "width:50%,height:auto".
				if (!value.isEmpty()) {
					value = new StringBuilder(value).append(",").toString();
				}
				if (height.equals("auto")) {
					value = new StringBuilder(value).append("height:auto").toString();
				} else if (height.isEmpty()) {
					value = new StringBuilder(value).append("height:").append(JSONObject.NULL).toString();
				}
			}
		} catch (Exception error) {
			value = new StringBuilder("width:").append(JSONObject.NULL).append(",").append("height:").append(JSONObject.NULL)
					.toString();
		}
		return value;
	}

	/**
	 * If the rules attribute of a table is "all", a border attribute is set on
	 * the table
	 *
	 * @param domDoc
	 * @param parser
	 */
	private static void processTable(HTMLDocumentImpl domDoc, IEHTMLParser parser) {
		try {
			ArrayList<Node> tblNodes = IEHTMLParser.getXPathNodes(domDoc, "//TABLE");
			for (Node tblNode : tblNodes) {
				String rules = parser.getNodeAttribute(tblNode, "rules");
				// An exact, case-sensitive comparison; only tables with rules="all" get the border
				// attribute.
				if (rules.equals("all")) {
					parser.getNodeAttribute(tblNode, "style");
					parser.setNodeAttribute(tblNode, "border", "1px solid black");
				}
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in html Pre process table ", error);
		}
	}

	/**
	 * replace all iframe nodes with image node and append its width and height for
	 * html format
	 *
	 * @param domDoc
	 * @param parser
	 */
	private static void processWidget(HTMLDocumentImpl domDoc, IEHTMLParser parser) {
		try {
			ArrayList<Node> iframeNodes = IEHTMLParser.getXPathNodes(domDoc, "//IFRAME");
			// There is no per-node catch here, so an exception on one iframe skips every remaining
			// iframe.
			for (Node iframeNode : iframeNodes) {
				String imgSrc = parser.getNodeAttribute(iframeNode, "src");
				String imgStyle = parser.getNodeAttribute(iframeNode, "style");
				String width = parser.getNodeAttribute(iframeNode, "width");
				String height = parser.getNodeAttribute(iframeNode, "height");
				// The width and height attributes are prepended to the style unless it already
				// declares them. For example, width="300", height="200" and an empty style give
				// "height:200;width:300;", with height first because it is prepended last.
				if (!width.isEmpty() && !imgStyle.contains("width:")) {
					width = new StringBuilder("width:").append(width).append(";").toString();
					imgStyle = new StringBuilder(width).append(imgStyle).toString();
				}
				if (!height.isEmpty() && !imgStyle.contains("height:")) {
					height = new StringBuilder("height:").append(height).append(";").toString();
					imgStyle = new StringBuilder(height).append(imgStyle).toString();
				}
				Node imgNode = domDoc.createElement("img");
				// Unlike processImages, alt is set even when the size string is empty.
				String attrValue = setNewImageStyleUnits(parser, iframeNode);
				if (!attrValue.isEmpty()) {
					attrValue = new StringBuilder("{").append(attrValue).append("}").toString();
				}
				parser.setNodeAttribute(imgNode, "alt", attrValue);
				// The iframe source is kept in the title with a "zw_ifr_" prefix, and the new img
				// takes the iframe's place.
				parser.setNodeAttribute(imgNode, "title", new StringBuilder("zw_ifr_").append(imgSrc).toString());
				parser.setNodeAttribute(imgNode, "style", imgStyle);
				parser.insertNodeBefore(imgNode, iframeNode);
				parser.removeNode(iframeNode);
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in html Pre process widget ", error);
		}
	}

	/**
	 * This will read the margins of the html body tag and clear its style
	 *
	 * @param domDoc
	 * @param parser
	 * @return
	 */
	private static JSONObject processBody(HTMLDocumentImpl domDoc, IEHTMLParser parser) {
		JSONObject bodyObj = new JSONObject();
		JSONObject marginObj = new JSONObject();
		try {
			ArrayList<Node> bodyNodes = IEHTMLParser.getXPathNodes(domDoc, "//BODY");
			for (Node bodyNode : bodyNodes) {
				// A data-layout containing marginTop is parsed as comma-separated pairs with the
				// old margin names. Otherwise the semicolon-separated form with the new names is
				// used, read from the style attribute only when data-layout is empty.
				String style = parser.getNodeAttribute(bodyNode, "data-layout").trim();
				if (style.contains("marginTop")) {
					processHtmlMargins(marginObj, style, ",", ConversionConstants.HTML_IMPORT.OLD_HTML_MARGINS);
				} else {
					if (style.isEmpty()) {
						style = parser.getNodeAttribute(bodyNode, "style").trim();
					}
					processHtmlMargins(marginObj, style, ";", ConversionConstants.HTML_IMPORT.NEW_HTML_MARGINS);
				}
				// The body style is always cleared after reading. With several bodies, each one
				// overwrites the margin keys, so the last body wins; with no body, bodyMar stays
				// an empty object.
				parser.setNodeAttribute(bodyNode, "style", "");
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in html Pre process in processBody ", error);
		}
		bodyObj.put("bodyMar", marginObj);
		return bodyObj;

	}

	/**
	 * This will process margin
	 *
	 * @param marginObj
	 * @param style
	 * @param separator
	 * @param htmlMargins
	 */
	private static void processHtmlMargins(JSONObject marginObj, String style, String separator, String[] htmlMargins) {
		// Each margin defaults to "0" and is reported in inches as a string.
		String left = "0";
		String right = "0";
		String top = "0";
		String bottom = "0";
		try {
			if (!style.isEmpty()) {
				String[] styleValue = style.split(separator);
				for (int i = 0; i < styleValue.length; i++) {
					// Each pair is split on ":", and its name is matched by substring against
					// htmlMargins indexes 0 to 3, taken as top, right, bottom and left. The value
					// has px removed and is divided by 96; for example, "margin-top:48px" gives
					// top "0.5".
					String[] marginValue = styleValue[i].split(":");
					if (marginValue[0].contains(htmlMargins[0])) {
						top = new StringBuilder(Double.parseDouble(marginValue[1].replace("px", "")) / 96 + "").toString();
					}
					if (marginValue[0].contains(htmlMargins[1])) {
						right = new StringBuilder(Double.parseDouble(marginValue[1].replace("px", "")) / 96 + "").toString();
					}
					if (marginValue[0].contains(htmlMargins[2])) {
						bottom = new StringBuilder(Double.parseDouble(marginValue[1].replace("px", "")) / 96 + "").toString();
					}
					if (marginValue[0].contains(htmlMargins[3])) {
						left = new StringBuilder(Double.parseDouble(marginValue[1].replace("px", "")) / 96 + "").toString();
					}
				}
			}
		} catch (Exception error) {
			// A value that is not a number, such as "1in", throws here; margins parsed before it
			// keep their values, and later ones stay "0".
			LOGGER.log(Level.WARNING, "Exception in html Pre process in processHtmlMargins ", error);
		}
		// The four keys are written even after a parse failure, so bodyMar always has top, right,
		// bottom and left once this runs.
		try {
			marginObj.put("top", top);
			marginObj.put("right", right);
			marginObj.put("bottom", bottom);
			marginObj.put("left", left);
		} catch (Exception error) {
		}
	}

	/**
	 * This will read zip file
	 *
	 * @param docStream
	 * @return
	 */
	public static JSONObject readZipFile(InputStream docStream) {
		JSONObject zipFilesObj = new JSONObject();
		JSONObject image = new JSONObject();
		try {
			ZipInputStream stream = new ZipInputStream(docStream);
			LOGGER.info("Zip file: has been opened");
			ZipEntry entry;
			boolean isIndexHtmlExist = false;
			while ((entry = stream.getNextEntry()) != null) {
				String fileName = entry.getName();
				// Only a root entry named exactly index.html is treated as the document; if it
				// appears more than once, the last copy wins.
				if (fileName.equals("index.html")) {
					isIndexHtmlExist = true;
					InputStream htmlIS = getFileBytes(stream);
					// htmlPreprocess may return null, in which case the null check below makes the
					// whole result null.
					zipFilesObj = htmlPreprocess(htmlIS);
				} else if (fileName.startsWith("images/")) {
					// Images are keyed by their full entry name, and each value is the in-memory
					// stream returned by getFileBytes; all other entries are ignored.
					image.put(fileName, getFileBytes(stream));
				}
			}
			// A zip without index.html yields null; the thrown exception only routes control to
			// the logging catch.
			if (!isIndexHtmlExist) {
				zipFilesObj = null;
				throw new Exception();
			}
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in readZipFile ", error);
		} finally {
			try {
				// The caller's stream is always closed here, whether or not reading succeeded.
				docStream.close();
			} catch (IOException error) {
			}
		}
		if (zipFilesObj == null) {
			return null;
		}
		zipFilesObj.put("imageBytes", image);
		return zipFilesObj;
	}

	/**
	 * This function writes each file of Zip file into byte stream
	 *
	 * @param zipStream
	 * @return
	 */
	public static InputStream getFileBytes(ZipInputStream zipStream) {
		// Returns null if reading fails, so callers can receive null.
		InputStream isFromFirstData = null;
		try {
			byte[] buffer = new byte[2048];
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			int len;
			// Reads the current zip entry until read returns -1 at its end, buffering the whole
			// entry in memory, and then wraps the bytes in a new stream.
			while ((len = zipStream.read(buffer)) > 0) {
				output.write(buffer, 0, len);
			}
			isFromFirstData = new ByteArrayInputStream(output.toByteArray());
		} catch (Exception error) {
			LOGGER.log(Level.WARNING, "Exception in writeZipFiles ", error);
		}
		return isFromFirstData;
	}
}
