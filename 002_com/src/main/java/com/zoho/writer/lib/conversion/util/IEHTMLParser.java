/*
 * Parses an HTML string with a DOMParser into an HTMLDocumentImpl, edits that DOM with small
 * helpers, and turns it back into text, either with HTMLSerializer or with a hand-built markup
 * walk, after which a regex pass lowercases tag names. Parsing and tag lookup share the tagFormat
 * field: getDocumentFromStr sets it to upper case, and otherwise formTagFormat works it out from
 * the document on first use. getElementsByTagName uses it to choose the case of the name it looks
 * up. main runs the full chain from an input file to an output file, and setInnerHtml parses a
 * fragment in a separate parser and imports its body children.
 */
package com.zoho.writer.lib.conversion.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathFactory;

import org.apache.xml.serialize.HTMLSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class IEHTMLParser {
    /**
     * 0 means not yet known; after the first parse or detection it holds LOWER_CASE_FORMAT or
     * UPPER_CASE_FORMAT and is never re-detected, so an instance keeps the case of the first
     * document it saw.
     */
    public int tagFormat;

    public static final int LOWER_CASE_FORMAT = 1;
    public static final int UPPER_CASE_FORMAT = 2;

    private static final Logger LOGGER = Logger.getLogger(IEHTMLParser.class.getName());

    public IEHTMLParser() {
        tagFormat = 0;
    }

    /**
     * argv[0] is the input path and argv[1] the output path; a missing input file yields null
     * bytes, and the resulting exception is logged, not thrown.
     */
    public static void main(String argv[]) throws Exception {
        try {
            IEHTMLParser parser = new IEHTMLParser();
            byte htmlInBytes[] = parser.getArrayFromFile(argv[0]);
            HTMLDocumentImpl doc = parser.getDocumentFromStr(new String(htmlInBytes, "UTF-8"));
            String contentStr = parser.getDocumentAsBytes(doc);
            contentStr = parser.changeTagCase(contentStr);
            formFileFromString(contentStr, argv[1]);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in main", ex);
        }
    }

    public HTMLDocumentImpl getDocumentFromStr(String htmlStr) {
        DOMParser parser = null;
        ByteArrayInputStream bis = null;
        InputSource inputSrc = null;
        HTMLDocumentImpl doc = null;
        try {
            // The string is encoded as UTF-8 and the InputSource is told the same encoding, so the
            // parser decodes the bytes back to the original characters.
            parser = new DOMParser();
            bis = new ByteArrayInputStream(htmlStr.getBytes("UTF-8"));
            inputSrc = new InputSource(bis);
            inputSrc.setEncoding("UTF-8");
            parser.parse(inputSrc);
            doc = (HTMLDocumentImpl) parser.getDocument();
            // Set only after a successful parse, which makes later formTagFormat calls skip the
            // BODY probe; on failure the method returns null and tagFormat is left as it was.
            tagFormat = IEHTMLParser.UPPER_CASE_FORMAT;			
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getDocumentFromStr", e);
        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (Exception e) {
                    LOGGER.info("bis Exception" + e);
                }
            }
            inputSrc = null;
            parser = null;
        }
        return doc;
    }

    public int getTagFormat(Document doc) {
        if (tagFormat == 0) {
            formTagFormat(doc);
        }
        return tagFormat;
    }

    /**
     * An element named exactly "BODY" marks the document as upper case; anything else, including a
     * document with no body at all, is taken as lower case.
     */
    public void formTagFormat(Document doc) {
        if (tagFormat == 0) {
            NodeList bodyNodes = doc.getElementsByTagName("BODY");
            if (bodyNodes != null && bodyNodes.getLength() > 0) {
                tagFormat = IEHTMLParser.UPPER_CASE_FORMAT;
            } else {
                tagFormat = IEHTMLParser.LOWER_CASE_FORMAT;
            }
        }
    }

    public NodeList getElementsByTagName(Document doc, String tagName) {
        if (tagFormat == 0) {
            formTagFormat(doc);
        }
        try {
            NodeList nodes = null;
            // The lowercase result is kept only when the format is not upper case; for tagName
            // "Body" with format 2 the lookup actually used is "BODY". Null is returned only when
            // an exception occurs.
            nodes = doc.getElementsByTagName(tagName.toLowerCase());
            if (tagFormat == IEHTMLParser.UPPER_CASE_FORMAT) {
                nodes = doc.getElementsByTagName(tagName.toUpperCase());
            }
            return nodes;
        } catch (Exception ex) {
            LOGGER.info("get NodeElementsByTagName Exception" + ex);
        }
        return null;
    }

    /**
    *	remove an element from the document.
    **/
    public HTMLDocumentImpl removeElement(HTMLDocumentImpl doc, String tagName, String attrName, String attrValue) {
        try {
            // Only the first element whose attribute equals attrValue is removed, and the loop
            // stops there, so the shrinking list is never read again; DOM getAttribute gives ""
            // for an absent attribute, so attrValue "" matches elements that lack it.
            NodeList nodes = getElementsByTagName(doc, tagName);
            if (nodes != null) {
                Node curNode = null;
                String value = null;
                for (int i = 0; i < nodes.getLength(); i++) {
                    curNode = nodes.item(i);
                    if (curNode == null) {
                        continue;
                    }
                    value = getNodeAttribute(curNode, attrName);
                    if (attrValue.equals(value)) {
                        Node pNode = curNode.getParentNode();
                        pNode.removeChild(curNode);
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in removeElement", ex);
        }
        return doc;
    }

    public Document appendChildsToBody(Document domDoc, ArrayList childNodes) {
        // appendChild moves each node from wherever it currently sits, so the nodes must belong to
        // domDoc.
        Node bodyNode = getElementsByTagName(domDoc, "BODY").item(0);
        if (bodyNode != null) {
            bodyNode = addChilds(bodyNode, childNodes);
        }
        return domDoc;
    }

    public Node addChilds(Node parentNode, ArrayList childNodes) {
        if (childNodes == null) {
            return parentNode;
        }
        for (int i = 0; i < childNodes.size(); i++) {
            parentNode.appendChild((Node) childNodes.get(i));
        }
        return parentNode;
    }

    public void removeNodes(ArrayList nodes) {
        if (nodes == null) {
            return;
        }
        for (int i = 0; i < nodes.size(); i++) {
            removeNode((Node) nodes.get(i));
        }
    }
	
    public void removeNode(Node node) {
        Node parent = node.getParentNode();
        if (parent != null) {
            parent.removeChild(node);
        }
    }
	
    /**
     * Each node is deep-cloned, so the source nodes stay in place, and because every clone goes
     * just before beforeNode, the clones keep the list's order.
     */
    public void insertAllNodesBefore(NodeList nodes, Node beforeNode) {
        if (nodes == null) {
            return;
        }
        Node curNode, newNode;
        for (int i = 0; i < nodes.getLength(); i++) {
                curNode = nodes.item(i);
                newNode = curNode.cloneNode(true);
                insertNodeBefore(newNode, beforeNode);
        }
    }
	
    public void insertNodeBefore(Node node, Node beforeNode) {
        Node parent = beforeNode.getParentNode();
        if (parent != null) {
            parent.insertBefore(node, beforeNode);
        }
    }

	
    public void insertNodeAfter(Node node, Node refNode) {
        Node parent = refNode.getParentNode();
        if (parent != null) {
            // For a last child getNextSibling is null, and insertBefore with a null reference
            // appends at the end.
            parent.insertBefore(node, refNode.getNextSibling());
        }
    }
    public String getNodeAttribute(Node node, String attrName) {
        // A node that is not an Element throws ClassCastException to the caller here, unlike
        // setNodeAttribute, which logs it.
        Element element = (Element) node;
        return element.getAttribute(attrName);
    }

    public String getNodeId(Node node) {
        Element element = (Element) node;
        return element.getAttribute("id");
    }

    public Node setNodeAttribute(Node node, String attrName, String attrValue) {
        try {
            Element element = (Element) node;
            element.setAttribute(attrName, attrValue);
        } catch (Exception ex) {
            LOGGER.info("setNodeAttribute Exception" + ex);
        }
        return node;
    }

    public String getNodeInnerText(Node node) {
        StringBuilder innerText = new StringBuilder();
        if (node != null) {
            Node childNode = null;
            NodeList childNodes = node.getChildNodes();
            if (childNodes != null && childNodes.getLength() > 0) {
                for (int i = 0; i < childNodes.getLength(); i++) {
                    childNode = childNodes.item(i);
                    // Only TEXT_NODE values are collected, in document order; comments and CDATA
                    // sections have no children, so they add nothing.
                    if (childNode.getNodeType() == Node.TEXT_NODE) {
                        innerText.append(childNode.getNodeValue());
                    } else {
                        innerText.append(getNodeInnerText(childNode));
                    }
                }
            }
        }
        return innerText.toString();
    }

    public Node setNodeValue(Node node, String value) {
        try {
            Element element = (Element) node;
            // setTextContent replaces all existing children with a single text node.
            element.setTextContent(value);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in setting node value::{0}.Exception is::{1}", ex);
        }
        return node;
    }

    public String getDocumentAsBytes(HTMLDocumentImpl doc) throws Exception {
        try {
            // The output settings are derived from doc, the doctype is left out, and only the
            // document element is written; failures return null.
            OutputFormat format = new OutputFormat(doc);
            format.setOmitDocumentType(true);
            StringWriter stringOut = new StringWriter();
            HTMLSerializer serial = new HTMLSerializer(stringOut, format);
            serial.serialize(doc.getDocumentElement());
            return stringOut.toString();
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, "Exception in getDocumentAsBytes", e);
        }
        return null;
    }

    /**
    * Changes the tag names in s to lower case
    **/
    public String changeTagCase(String s) {
        // The first pass lowercases whole tags without attributes, so "</TD>" becomes "</td>".
        Pattern p = Pattern.compile("(<[/]?[A-z0-9]+?>)");
        Matcher m = p.matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String lowerStr = m.group(1).toLowerCase();
            m.appendReplacement(sb, lowerStr);
        }
        m.appendTail(sb);
        s = sb != null ? sb.toString() : null;
        // The second pass lowercases only the name and the following space of tags that have
        // attributes, so `<TD ALIGN="X">` becomes `<td ALIGN="X">` with the attributes unchanged.
        // A tag like "<BR/>" matches neither pattern and keeps its case.
        p = Pattern.compile("(<[A-z0-9]+? )");
        m = p.matcher(s);
        sb = new StringBuffer();
        while (m.find()) {
            String lowerStr = m.group(1).toLowerCase();
            m.appendReplacement(sb, lowerStr);
        }
        m.appendTail(sb);
        s = sb != null ? sb.toString() : null;
		
        return s;
    }

    private byte[] getArrayFromFile(String srcFilePath) throws Exception {
		InputStream fis = null;
		BufferedInputStream bis = null;
		ByteArrayOutputStream bos = null;
        byte byteArr[] = null;
        try {
			final int BUF_LEN = 1024;
			int c = 0;
			File file = new File(srcFilePath);
			// A missing file gives no stream, and the method returns null rather than throwing.
			if (file.exists()) {
				fis = new FileInputStream(file);
			}
			if (fis != null) {
				bis = new BufferedInputStream(fis);
				bos = new ByteArrayOutputStream();
	            byte[] bufr = new byte[BUF_LEN];
	            // The file is copied in chunks of up to 1024 bytes until read returns -1 at end of
	            // stream.
	            while ((c = bis.read(bufr, 0, BUF_LEN)) != -1) {
	                bos.write(bufr, 0, c);
	            }
				byteArr = bos.toByteArray();
			}
      } catch (Exception e) {
    	  LOGGER.log(Level.WARNING, "Exception in getArrayFromFile", e);
          throw e;
      } finally {
            if (fis != null) {
                fis.close();
            }
            if (bis != null) {
                bis.close();
            }
            if (bos != null) {
                bos.close();
            }
      }
        return byteArr;
    }

    public static void formFileFromString(String content, String destFilePath) throws Exception {
        FileOutputStream fos = null;
        byte b[] = null;
        try {
            b = content.getBytes("UTF-8");
            File destFile = new File(destFilePath);
            // An existing file at destFilePath is overwritten; errors are logged and then
            // rethrown.
            fos = new FileOutputStream(destFile);
            fos.write(b);
        } catch (Exception ex) {
            LOGGER.log(Level.WARNING, "Exception in formFileFromString", ex);
            throw ex;
        } finally {
             if (fos != null) {
                 fos.close();
             }
        }
    }
	
    public void filter(Document document, String[] tags) throws Exception {
       try {
    	   for (String tag : tags) {
    		   // Names are passed straight to the DOM, not through the case-adjusting lookup, so
    		   // they must match the document's case. An exception stops the run but keeps the
    		   // removals already made.
    		   NodeList nlist = document.getElementsByTagName(tag);
    		   int len = nlist.getLength();
    		   // the list is live, so remove from the end
    		   for (int j = len - 1; j >= 0; j--) {
    			   Node n = nlist.item(j);
    			   n.getParentNode().removeChild(n);
    		   }
           }
      } catch (Exception e) {
    	  LOGGER.log(Level.WARNING, "Exception in filter", e);
      }
   }
	
    public void prefixRelativeImgSrc(Document document, String prefix) throws Exception {
        try {
     	    HTMLParserUtil pUtil = new HTMLParserUtil();
            NodeList nlist = document.getElementsByTagName("img");
            int len = nlist.getLength();
             // Only attributes change, so the list keeps its length and a forward loop is fine.
             for (int j = 0; j < len; j++) {
                 Node n = nlist.item(j);
                 String imgURL = HTMLParserUtil.getAttributeValue(n, "src");
                 String correctURL = imgURL;
                 // Any src starting with "http", including "https", is left alone. With prefix
                 // "/base", "img/x.png" becomes "/base/img/x.png" and "/x.png" becomes
                 // "/base/x.png".
                 if (imgURL != null && imgURL.indexOf("http") != 0) {
                     correctURL = prefix;
                     // An empty src is treated as relative and gets the prefix and a slash.
                     if (imgURL.startsWith("/")) {
                         correctURL = correctURL + imgURL;
                     } else {
                         correctURL = correctURL + '/' + imgURL;
                     }
                     // Runs on the joined value, so an "&amp;" in the prefix is unescaped too.
                     correctURL = correctURL.replaceAll("&amp;", "&");
                     pUtil.setAttributeValue(n, "src", correctURL);
                 }
             }
        } catch (Exception e) {
     	  LOGGER.log(Level.WARNING, "Exception in prefixRelativeImgSrc", e);
        }
     }
    
    public String toString(Node node) {
    	// isParent true stops the sibling walk, so only this node and its subtree are written.
    	return getInnerHtml(node, true);
    }
    
    public String getInnerHtml(Node node) {
        // Starts at the first child with isParent false, which also walks all of that child's
        // following siblings.
        return getInnerHtml(node.getFirstChild(), false);
    }
    
    /**
     * Elements give an open tag with their attributes, then their children, then a close tag; text
     * is trimmed, so whitespace-only text becomes "". Other node types add nothing, but their
     * siblings are still followed, one call level per sibling.
     */
    private String getInnerHtml(Node node, boolean isParent) {
        String s = "";
        if (node != null) {
        	switch (node.getNodeType()) {
            case Node.ELEMENT_NODE:
                String nodeName = node.getNodeName();
                s = "<" + nodeName + getNodeAttributeString(node) + ">";                
                s += getInnerHtml(node.getFirstChild(), false);
                s += "</" + nodeName + ">";
                break;
            case Node.TEXT_NODE:
                s = node.getNodeValue().trim();
                // Script and style text is raw text, not markup, and is written as it is.
                if (node.getParentNode() == null || !node.getParentNode().getNodeName().matches("(?i)script|style")) {
                    s = escapeMarkup(s);
                }
                break;
            }
        	if (!isParent) {
        		s += getInnerHtml(node.getNextSibling(), false);
        	}
        }
        return s;
    }
    
    private String getNodeAttributeString(Node node) {
        StringBuilder attrStr = new StringBuilder();
        if (node.hasAttributes()) {
            NamedNodeMap attributes = node.getAttributes();
            // Attributes come out in NamedNodeMap order, each with a leading space, so a node
            // without attributes adds "" and `<p>` stays compact.
            for (int i = 0; i < attributes.getLength(); i++) {
                Node attr = attributes.item(i);
                attrStr.append(new StringBuilder(" ").append(attr.getNodeName()).append("=\"").append(escapeMarkup(attr.getNodeValue())).append("\""));
            }
        }
        return attrStr.toString();
    }

    private static String escapeMarkup(String value) {
        if (value == null) {
            return null;
        }
        // "&" is replaced first so the entities added after it are not escaped again; `a<b & "c"`
        // becomes `a&lt;b &amp; &quot;c&quot;`. Single quotes are left as they are.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
    
    /**
     * aAttr="attrValue"
     */
    public static String getAttribute(String aNodeString, String aAttr) {
    	String attrValue = null;
    	try {    		
	        String str = aAttr + "=\""; 
	        int len = str.length();
	        // A hit counts only when whitespace comes before it, or when it is at index 0. For
	        // `<img data-src="a" src="b">` and "src", the hit inside "data-src" follows '-' and is
	        // skipped, so the result is "b". The loop ends once indexOf returns -1.
	        int startIdx = aNodeString.indexOf(str);
	        while (startIdx > 0 && !Character.isWhitespace(aNodeString.charAt(startIdx - 1))) {
	        	startIdx = aNodeString.indexOf(str, startIdx + 1);
	        }
	        if (startIdx == -1) {
	        	return attrValue;
	        }
	        startIdx += len;
	        // Only double-quoted values are read, up to the next quote; a missing attribute, a
	        // missing closing quote or a null input gives null.
	        int endIdx = aNodeString.indexOf('"', startIdx);
	        if (endIdx == -1) {
	        	return attrValue;
	        }
	        attrValue = aNodeString.substring(startIdx, endIdx);
    	} catch (Exception e) {
    		LOGGER.log(Level.WARNING, "Exception in getAttribute", e);
    	}
    	return attrValue;
    }

    public static ArrayList getXPathNodes(Document doc, String xpr) {
		try {
			ArrayList nodeList = new ArrayList();			
            XPathFactory factory = XPathFactory.newInstance();
			XPath xpath = factory.newXPath();
            XPathExpression expr = xpath.compile(xpr);
            // Matches are copied into an ArrayList, so no matches give an empty list, while a bad
            // expression or an evaluation error gives null. A new XPathFactory is created on each
            // call.
            Object result = expr.evaluate(doc, XPathConstants.NODESET);
            NodeList selectedNodes = (NodeList) result;
            if (selectedNodes != null) {
                Node curNode = null;
            	for (int i = 0; i < selectedNodes.getLength(); i++) {
            		curNode = selectedNodes.item(i);
            		nodeList.add(curNode);
            	}
            	return nodeList;
            }
            return nodeList;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getXPathNodes", e);
		}
		return null;
    }
    
    public static ArrayList getXPathNodes(Node node, String xpr) {
		try {
			ArrayList nodeList = new ArrayList();			
            XPathFactory factory = XPathFactory.newInstance();
			XPath xpath = factory.newXPath();
            XPathExpression expr = xpath.compile(xpr);
            // Relative expressions are evaluated from node, not from the document root.
            Object result = expr.evaluate(node, XPathConstants.NODESET);
            NodeList selectedNodes = (NodeList) result;
            if (selectedNodes != null) {
                Node curNode = null;
            	for (int i = 0; i < selectedNodes.getLength(); i++) {
            		curNode = selectedNodes.item(i);
            		nodeList.add(curNode);
            	}
            	return nodeList;
            }
            return nodeList;
		} catch (Exception e) {
			LOGGER.log(Level.WARNING, "Exception in getXPathNodes", e);
		}
		return null;
    }
		
    public void setInnerHtml (HTMLDocumentImpl aDoc, Node aRefNode, String aInnerHTML) {
    	// A separate parser is used, so this instance's tagFormat is not changed by the fragment.
    	IEHTMLParser parser = new IEHTMLParser();
    	HTMLDocumentImpl tempDoc = parser.getDocumentFromStr(aInnerHTML);
		parser.formTagFormat(tempDoc);
    	// XPath names are case-sensitive; "//BODY" relies on the upper case format that
    	// getDocumentFromStr sets for parsed fragments.
    	ArrayList nodes = getXPathNodes(tempDoc, "//BODY");
    	Node tempBody = (nodes != null && !nodes.isEmpty()) ? (Node)nodes.get(0) : null;
		if (tempBody != null) {
	    	NodeList children = tempBody.getChildNodes();
	    	int length = children.getLength();
			Node childNode = aRefNode.getFirstChild();
			// Existing children of aRefNode are cleared only when the fragment body has at least
			// one child, so an empty fragment leaves aRefNode unchanged.
			if (length > 0 ) {
			    if (childNode != null) {
			    	do{
			    		aRefNode.removeChild(childNode);
						childNode = aRefNode.getFirstChild();
			    	}while(childNode != null);
			    }
			}
	    	int idx = 0;
	    	Node newNode = null;
		    for (; idx < length; idx++) {
		    	// importNode deep-copies into aDoc, leaving tempBody's list intact while the loop
		    	// reads it by index.
		    	newNode = aDoc.importNode(children.item(idx), true);
		    	aRefNode.appendChild(newNode);
		    }
		}	
		parser = null;
		tempDoc = null;
    }
    
}
