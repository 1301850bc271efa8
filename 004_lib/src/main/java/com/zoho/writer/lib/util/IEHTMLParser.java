/*
 * Parses HTML text into DOM documents, edits them, and writes them back out as HTML text. Editing
 * covers finding, inserting and removing nodes and attributes, replacing a node's inner HTML, and
 * prefixing relative image sources. The instance field tagFormat records whether element names
 * should be looked up in upper or lower case. getDocumentFromStr sets it to upper case; otherwise
 * formTagFormat infers it from whether a "BODY" element exists, and getElementsByTagName uses it
 * to pick the case of the name it searches for. main reads a file, parses it, serializes it with
 * HTMLSerializer, lowercases tag names with regexes, and writes the result to a second file.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.conversion.util.DOMParser;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;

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
import org.htmlunit.cyberneko.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class IEHTMLParser {

	/**
	 * 0 means not yet decided, 1 lower case, 2 upper case. Once non-zero it is never recomputed,
	 * because formTagFormat only acts while it is 0, so one instance keeps the case chosen for the
	 * first document it saw.
	 */
	public int tagFormat = 0;
	public static final int LOWER_CASE_FORMAT = 1;
	public static final int UPPER_CASE_FORMAT = 2;
	private static final Logger LOGGER = Logger.getLogger(IEHTMLParser.class.getName());
	/**
	 * argv[0] is the source path and argv[1] the destination. A missing source file yields null
	 * bytes, so the String constructor throws and the exception is only logged.
	 */
	public static void main(String[] argv) throws Exception {
		try {
			IEHTMLParser parser = new IEHTMLParser();
			byte[] htmlInBytes = parser.getArrayFromFile(argv[0]);
			HTMLDocumentImpl doc = parser.getDocumentFromStr(new String(htmlInBytes,"UTF-8"));
			String contentStr = parser.getDocumentAsBytes(doc);
			contentStr = parser.changeTagCase(contentStr);
			formFileFromString(contentStr, argv[1]);
		}catch(Exception ex) {
			LOGGER.log(Level.WARNING,"Exception in main", ex);
		}
		
	}
	
	/**
	 * Returns null if parsing fails, in which case tagFormat keeps its previous value. On success
	 * it marks the instance upper case without inspecting the parsed names.
	 */
	public HTMLDocumentImpl getDocumentFromStr(String htmlStr) {
		ByteArrayInputStream bis = null;
		HTMLDocumentImpl doc = null;
		try{
			DOMParser parser = new DOMParser();
			bis = new ByteArrayInputStream(htmlStr.getBytes("UTF-8"));
			InputSource inputSrc = new InputSource(bis);
			// The string is encoded to UTF-8 bytes just above, so the source declares the same
			// encoding for the parser to decode them with.
			inputSrc.setEncoding("UTF-8");
			parser.parse(inputSrc);
	  		doc = (HTMLDocumentImpl)parser.getDocument();
	  		tagFormat = UPPER_CASE_FORMAT;
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in getDocumentFromStr", e);
		} finally{
			if(bis!=null) {
				try {
					bis.close();
				}catch(Exception e) {
					LOGGER.info("bis Exception"+e);
				}
			}
	}
		return doc;
	}
	
	/**
	 * Decides the format lazily from the given document only when nothing has set it yet.
	 */
	public int getTagFormat(Document doc) {
		if(tagFormat == 0) {
			formTagFormat(doc);
		}
		return tagFormat;
	}
	
	/**
	 * Upper case is chosen when the document reports any element under the exact name BODY;
	 * otherwise lower case, including for documents with no body at all.
	 */
	public void formTagFormat(Document doc) {
		if(tagFormat == 0) {
			NodeList bodyNodes = doc.getElementsByTagName("BODY");
			if(bodyNodes != null && bodyNodes.getLength() > 0) {
				tagFormat = UPPER_CASE_FORMAT;
			}else {
				tagFormat = LOWER_CASE_FORMAT;
			}
		}
	}
	
	/**
	 * Always builds the lowercase lookup, then replaces it with the uppercase one when the format
	 * is 2. For example "Body" is searched as "body" under format 1 and as "BODY" under format 2.
	 * Returns null if the lookup throws.
	 */
	public NodeList getElementsByTagName(Document doc, String tagName) {
		if(tagFormat == 0) {
			formTagFormat(doc);
		}
		try {
			NodeList nodes = null;
			nodes = doc.getElementsByTagName(tagName.toLowerCase());
			if(tagFormat == UPPER_CASE_FORMAT) {
				nodes = doc.getElementsByTagName(tagName.toUpperCase());
			}
			return nodes;
		}catch(Exception ex){
			LOGGER.info("get NodeElementsByTagName Exception"+ex);
			return null;
		}
	}
	
	/**
	 * Removes only the first element whose attribute equals attrValue, then returns. A null
	 * attrValue throws inside the loop, and that exception is logged with the document returned
	 * unchanged.
	 */
	public HTMLDocumentImpl removeElement(HTMLDocumentImpl doc, String tagName, String attrName, String attrValue) {
		try{
			NodeList nodes = getElementsByTagName(doc, tagName);
			if(nodes != null) {
				for(int i = 0; i < nodes.getLength(); i ++) {
					Node curNode = nodes.item(i);
					if(curNode != null) {
						String value = getNodeAttribute(curNode, attrName);
						if(attrValue.equals(value)) {
							Node pNode = curNode.getParentNode();
							pNode.removeChild(curNode);
							return doc;
						}
					}
				}
			}
		}catch(Exception ex) {
			LOGGER.log(Level.WARNING,"Exception in removeElement", ex);
		}
		return doc;
	}

	/**
	 * Appends the given nodes to the first body element found by the case rule above. item(0)
	 * yields null on an empty list, leaving the document unchanged.
	 */
	public Document appendChildsToBody(Document domDoc, ArrayList childNodes) {
		Node bodyNode = getElementsByTagName(domDoc, "BODY").item(0);
		if(bodyNode != null) {
			bodyNode = addChilds(bodyNode, childNodes);
		}
		return domDoc;
	}
	
	/**
	 * DOM appendChild moves a node that is already in a tree, and it rejects nodes owned by
	 * another document. The list must therefore hold nodes of the parent's document.
	 */
	public Node addChilds(Node parentNode, ArrayList childNodes) {
		if(childNodes == null) {
			return parentNode;
		}
		for(int i = 0; i < childNodes.size(); i ++) {
			parentNode.appendChild((Node)childNodes.get(i));
		}
		return parentNode;
	}
	
	public void removeNodes(ArrayList nodes) {
		if(nodes == null) {
			return;
		}
		for(int i = 0; i < nodes.size(); i ++) {
			removeNode((Node)nodes.get(i));
		}
	}
	
	/**
	 * A node without a parent is left alone.
	 */
	public void removeNode(Node node) {
		Node parent = node.getParentNode();
		if(parent != null) {
			parent.removeChild(node);
		}
	}
	
	/**
	 * Each node is deep-cloned, so the originals stay where they are. Inserting every clone before
	 * the same reference keeps them in list order.
	 */
	public void insertAllNodesBefore(NodeList nodes, Node beforeNode) {
		if(nodes != null) {
			for(int i = 0; i < nodes.getLength(); i ++) {
				Node curNode = nodes.item(i);
				Node newNode = curNode.cloneNode(true);
				insertNodeBefore(newNode, beforeNode);
			}
		}
	}
	
	public void insertNodeBefore(Node node, Node beforeNode) {
		Node parent = beforeNode.getParentNode();
		if(parent != null) {
			parent.insertBefore(node, beforeNode);
		}
	}
	
	/**
	 * When refNode is the last child, getNextSibling is null and DOM insertBefore with null
	 * appends at the end.
	 */
	public void insertNodeAfter(Node node, Node refNode) {
		Node parent = refNode.getParentNode();
		if(parent != null) {
			parent.insertBefore(node, refNode.getNextSibling());
		}
	}

	/**
	 * Non-element nodes fail the cast. DOM getAttribute returns an empty string, not null, when
	 * the attribute is absent.
	 */
	public String getNodeAttribute(Node node, String attrName) {
		Element element = (Element) node;
		return element.getAttribute(attrName);
	}
	
	public String getNodeId(Node node) {
		Element element = (Element) node;
		return element.getAttribute("id");
	}
	
	/**
	 * Failures, such as a non-element node, are logged and swallowed. The same node is returned
	 * either way.
	 */
	public Node setNodeAttribute(Node node, String attrName,String attrValue) {
		try{
			Element element = (Element) node;
			element.setAttribute(attrName, attrValue);
		}catch(Exception ex) {
			LOGGER.info("setNodeAttribute Exception"+ex);
		}
		return node;
	}
	
	public Node removeNodeAttribute(Node node, String attrName) {
		try {
			Element element = (Element) node;
			element.removeAttribute(attrName);
		}catch(Exception ex) {
			LOGGER.log(Level.INFO,"removeNodeAttribute Exception :",ex);
		}
		return node;
	}
	
	/**
	 * Concatenates text nodes depth-first in document order, so <p>a<b>b</b>c</p> gives "abc".
	 * Comment and CDATA nodes are not TEXT_NODE and have no children, so their text adds nothing.
	 */
	public String getNodeInnerText(Node node) {
		StringBuilder innerText = new StringBuilder();
		if(node != null) {
			NodeList childNodes = node.getChildNodes();
			if(childNodes != null && childNodes.getLength() > 0) {
				for(int i = 0; i < childNodes.getLength(); i ++) {
					Node childNode = childNodes.item(i);
					if(childNode.getNodeType() == Node.TEXT_NODE) {
						innerText.append(childNode.getNodeValue());
					}else {
						innerText.append(getNodeInnerText(childNode));
					}
				}
			}
		}
		return innerText.toString();
	}
	
	/**
	 * Serializes from the document element with the doctype left out. Errors are logged and give
	 * null rather than being thrown.
	 */
	public String getDocumentAsBytes(HTMLDocumentImpl doc) throws Exception {
		try{
			OutputFormat format = new OutputFormat(doc);
			format.setOmitDocumentType(true);
			StringWriter stringOut = new StringWriter();
			HTMLSerializer serial = new HTMLSerializer(stringOut, format);
			serial.serialize(doc.getDocumentElement());
	        return stringOut.toString();
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in getDocumentAsBytes", e);
			return null;
		}
	}
	
	/**
	 * Same serialization as the overload above, for a DocumentImpl.
	 */
	public String getDocumentAsBytes(DocumentImpl doc) throws Exception {
		try{
			OutputFormat format = new OutputFormat(doc);
			format.setOmitDocumentType(true);
			StringWriter stringOut = new StringWriter();
			HTMLSerializer serial = new HTMLSerializer(stringOut, format);
			serial.serialize(doc.getDocumentElement());
	        return stringOut.toString();
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in getDocumentAsBytes", e);
			return null;
		}
	}
	
	/**
	 * Runs two regex passes. The first lowercases whole tags without attributes; the second
	 * lowercases the "<NAME " prefix of tags that have attributes, leaving attribute names and
	 * values as they are. Example: "<P CLASS=X>Hi</P><BR>" becomes "<P CLASS=X>Hi</p><br>" after
	 * the first pass and "<p CLASS=X>Hi</p><br>" after the second.
	 */
	public String changeTagCase( String s ) {
	// FOR CASE < ... >
	Pattern p = Pattern.compile( "(<[/]?[A-z0-9]+?>)" );
	Matcher m = p.matcher( s );
	StringBuffer sb = new StringBuffer();
	while( m.find() ) {
	String lowerStr = m.group(1).toLowerCase();
	m.appendReplacement(sb, lowerStr );
	}
	m.appendTail( sb );
	s = sb != null ? sb.toString() : null;
	
	// FOR CASE < ...ATTR...
	p = Pattern.compile( "(<[A-z0-9]+? )" );
	m = p.matcher( s );
	sb = new StringBuffer();
	while( m.find() ) {
	String lowerStr = m.group(1).toLowerCase();
	m.appendReplacement(sb, lowerStr );
	}
	m.appendTail( sb );
	s = sb != null ? sb.toString() : null;
	return s;
	}
	
	/**
	 * Returns null without reading when the file does not exist. Otherwise it copies the file in
	 * 1024-byte chunks into memory. Read errors are logged and rethrown after the streams are
	 * closed.
	 */
	private byte[] getArrayFromFile(String srcFilePath) throws Exception{
		InputStream fis=null;
		BufferedInputStream bis=null;
		ByteArrayOutputStream bos=null;
		byte[] byteArr=null;
		try{
			int BUF_LEN = 1024;
			File file = new File(srcFilePath);
			if(file.exists()){
				fis=new FileInputStream(file);	
			}
			if(fis!=null){
				bis=new BufferedInputStream(fis);
				bos=new ByteArrayOutputStream();
				byte[] bufr = new byte[BUF_LEN];
				int c = 0;
				while ((c = bis.read(bufr, 0, BUF_LEN)) != -1) {
					bos.write(bufr, 0, c);
				}
				byteArr=bos.toByteArray();
			}
		}catch(Exception e){
			LOGGER.log(Level.WARNING,"Exception in getArrayFromFile", e);
			throw e;
		}finally{
			if(fis!=null){
				fis.close();
			}
			if(bis!=null){
				bis.close();
			}
			if(bos!=null){
				bos.close();
			}
		}
		return byteArr;
	}
	
	/**
	 * Writes the content as UTF-8, replacing any existing file at the path.
	 */
	public static void formFileFromString(String content, String destFilePath)throws Exception{
	FileOutputStream fos=null;
	try{
		byte[] b = content.getBytes("UTF-8");
		File destFile = new File(destFilePath);
		fos = new FileOutputStream(destFile);
		fos.write(b);
	}catch(Exception ex){
		LOGGER.log(Level.WARNING,"Exception in formFileFromString", ex);
		throw ex;
	}finally{
		if(fos!=null){
			fos.close();
		}
	}
	}	
	
	/**
	 * Tag names are passed to the DOM exactly as given, without the tagFormat case rule. Errors
	 * stop the remaining tags and are only logged.
	 */
	public void filter(Document document, String[] tags) throws Exception {
        try {
            for (String tag : tags) {
                NodeList nlist = document.getElementsByTagName(tag);
                int len = nlist.getLength();
                // Walk backwards since the node list shrinks as nodes are removed
                for (int j = len - 1; j >= 0; --j) {
                    Node n = nlist.item(j);
                    n.getParentNode().removeChild(n);
                }
            }
        }
        catch (Exception e) {
            LOGGER.log(Level.WARNING,"Exception in filter", e);
        }
    }
	
	 /**
	  * A src is prefixed when it is non-null and does not begin with "http". With prefix "/files",
	  * "a.png" becomes "/files/a.png" and "/img/a.png" becomes "/files/img/a.png"; a slash is
	  * added only when the src lacks one. Any "&amp;" in the result is then turned back into "&".
	  */
	 public void prefixRelativeImgSrc(Document document, String prefix) throws Exception {
	        try {
	            final HTMLParserUtil pUtil = new HTMLParserUtil();
	            NodeList nlist = document.getElementsByTagName("img");
	            int len = nlist.getLength();
	            for (int j = 0; j < len; ++j) {
	                Node n = nlist.item(j);
	                String imgURL = HTMLParserUtil.getAttributeValue(n, "src");
	                String correctURL = imgURL;
	                if (imgURL != null && imgURL.indexOf("http") != 0) {
	                    correctURL = prefix;
	                    if (imgURL.startsWith("/")) {
	                        correctURL = String.valueOf(correctURL) + imgURL;
	                    }
	                    else {
	                        correctURL = String.valueOf(correctURL) + "/" + imgURL;
	                    }
	                    correctURL = correctURL.replaceAll("&amp;", "&");
	                    pUtil.setAttributeValue(n, "src", correctURL);
	                }
	            }
	        }
	        catch (Exception e) {
	            LOGGER.log(Level.WARNING,"Exception in prefixRelativeImgSrc", e);
	        }
	    }
	
	 /**
	  * Passing isParent true writes the node itself with its subtree but not the siblings that
	  * follow it.
	  */
	 public String toString(Node node) {
			return (this.getInnerHtml(node, true));
		}

		/**
		 * Starts at the first child and walks its sibling chain, so only the node's content is
		 * written, not its own tag.
		 */
		public String getInnerHtml (Node node) {
			return this.getInnerHtml(node.getFirstChild(), false);
		}
			
		/**
		 * Elements are written as an open tag with attributes, then their child chain, then a
		 * close tag. Text is trimmed and escaped; other node types add nothing. When isParent is
		 * false the call recurses into the next sibling, which is how a whole child list is
		 * covered.
		 */
		private String getInnerHtml (Node node, boolean isParent) {
			String s = "";
			if (node != null) {
				switch (node.getNodeType()) {
				case Node.TEXT_NODE:
					// Trimming drops surrounding whitespace from each text node, so "a " followed
					// by <b>b</b> is written as "a<b>b</b>".
					s = node.getNodeValue().trim();
					// Script and style text is raw text, not markup, and is written as it is.
					if (node.getParentNode() == null || !node.getParentNode().getNodeName().matches("(?i)script|style")) {
						s = escapeMarkup(s);
					}
					break;
				case Node.ELEMENT_NODE: {
					String nodeName = node.getNodeName();
					s = "<" + nodeName + this.getNodeAttributeString(node) + ">";
					s += this.getInnerHtml(node.getFirstChild(), false);
					s += "</" + nodeName + ">";
					break;
				}
				default:
					break;
				}
				if (!isParent) {
					s += this.getInnerHtml(node.getNextSibling(), false);
				}
			}
			return s;
		}
		
		/**
		 * Each attribute is written with a leading space and a double-quoted, escaped value, in
		 * the order the attribute map returns them.
		 */
		private String getNodeAttributeString(Node node) {
			StringBuilder attrStr = new StringBuilder();
			if (node.hasAttributes()) {
				NamedNodeMap attributes = node.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++) {
					Node attr = attributes.item(i);
					attrStr.append(" " + attr.getNodeName() + "=\"" + escapeMarkup(attr.getNodeValue()) + "\"");
				}
			}
			return attrStr.toString();
		}

		/**
		 * "&" is replaced first so the ampersands added by the later replacements are not escaped
		 * again. Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
		 */
		private static String escapeMarkup(String value) {
			if (value == null) {
				return null;
			}
			return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
		}
		
		/**
		 * Scans raw tag text for attr=" and returns the text up to the next double quote (char
		 * 34). A match is accepted only at index 0 or after whitespace. Searching "id" in <img
		 * data-id="x" id="y"> skips the match after "-" and returns "y". Single-quoted or unquoted
		 * values, and any error, give null.
		 */
		public static String getAttribute(final String aNodeString, final String aAttr) {
	        String attrValue = null;
	        
	        try {
	        final String str = String.valueOf(aAttr) + "=\"";
	        final int len = str.length();
	        int startIdx = aNodeString.indexOf(str);
	        while (startIdx > 0 && !Character.isWhitespace(aNodeString.charAt(startIdx - 1))) {
	        	startIdx = aNodeString.indexOf(str, startIdx + 1);
	        }
	        if (startIdx == -1) {
	            return attrValue;
	        }
	        startIdx += len;
	        final int endIdx = aNodeString.indexOf(34, startIdx);
	        if (endIdx == -1) {
	            return attrValue;
	        }
	        attrValue = aNodeString.substring(startIdx, endIdx);
	        
	        }
	        catch (Exception e) {
	            LOGGER.log(Level.WARNING,"Exception in getAttribute", e);
	        }
	        return attrValue;
	    }
		
		/**
	     * Returns the list of nodes selected by the given XPath expression using {@link javax.xml.xpath.XPath}
	     * @param  doc
	     * @param  xpr
	     * @return the selected nodes, or null on error
	     */
	    public static ArrayList getXPathNodes(Document doc, String xpr) {
	        // Copies the evaluated node set into a list. A new XPath is built per call, and a bad
	        // expression or evaluation error yields null.
	        try {
	        ArrayList nodeList = new ArrayList();
		        XPathFactory factory = XPathFactory.newInstance();
		        XPath xpath = factory.newXPath();
		        
		        
		        XPathExpression expr = xpath.compile(xpr);
		
		        //evaluate expression result on XML document
		        Object result1 = expr.evaluate(doc, XPathConstants.NODESET);
		        
		        NodeList selectedNodes = (NodeList) result1;
		      
		        if(selectedNodes != null) {
	        		for(int i = 0; i < selectedNodes.getLength(); i ++) {
	        			Node curNode = selectedNodes.item(i);
		        		nodeList.add(curNode);
	        		}
	        	}
		        return nodeList;
	        }catch(Exception e) {
	        	LOGGER.log(Level.WARNING,"Exception in getXPathNodes", e);
	        	return null;
	        }
	    }
	    
	    /**
	     * Evaluates relative to the given node, so relative paths start from it rather than from
	     * the document root.
	     */
	    public static ArrayList getXPathNodes(Node node, String xpr) {
	        try {
	        ArrayList nodeList = new ArrayList();
		        XPathFactory factory = XPathFactory.newInstance();
		        XPath xpath = factory.newXPath();
		        XPathExpression expr = xpath.compile(xpr);
		
		        //evaluate expression result on the node
		        Object result1 = expr.evaluate(node, XPathConstants.NODESET);
		        
		        NodeList selectedNodes = (NodeList) result1;
		      
		        if(selectedNodes != null) {
	        		for(int i = 0; i < selectedNodes.getLength(); i ++) {
	        			Node curNode = selectedNodes.item(i);
		        		nodeList.add(curNode);
	        		}
	        	}
		        return nodeList;
	        }catch(Exception e) {
	        	LOGGER.log(Level.WARNING,"Exception in getXPathNodes", e);
	        	return null;
	        }
	    }
	    
	    /**
	     * Parses the new HTML with a separate instance, so this instance's tagFormat is not
	     * changed.
	     */
	    public void setInnerHtml(HTMLDocumentImpl aDoc, Node aRefNode, String aInnerHTML) {
	        IEHTMLParser parser = new IEHTMLParser();
	        HTMLDocumentImpl tempDoc = parser.getDocumentFromStr(aInnerHTML);
	        if (tempDoc == null) {
	            return;
	        }
	        // getDocumentFromStr has already set this instance to upper case, so this call leaves
	        // it as is and the body is looked up as "BODY".
	        parser.formTagFormat(tempDoc);  // Form the tag format from the temp document for getting nodes from it
	        
	        IEHTMLParser parser1 = null;
	        
	        // Identify the body node in the temp-doc
	        parser1 = parser;
	        NodeList bodyNodes = parser.getElementsByTagName(tempDoc, "BODY");
	        Node tempBody = (bodyNodes != null) ? bodyNodes.item(0) : null;

	        // Import the body node to the actual document and append its children to the ref-node, i.e. replace
	        // the inner-html of the ref-node with the given HTML
	        if (tempBody != null) {
	            NodeList children = tempBody.getChildNodes();
	            int length = children.getLength();
	            
	            Node childNode = aRefNode.getFirstChild();
	            // Existing children are cleared only when the new body has content. Empty new HTML
	            // therefore leaves the reference node unchanged.
	            if((length > 0) && (childNode != null)){  // Remove all childes before appending the new ones.
	                do {
	                	aRefNode.removeChild(childNode);
	                	childNode=aRefNode.getFirstChild();
	                } while (childNode != null);
	            }
	            
	            for(int idx = 0; idx < length; idx ++) {
	                // importNode copies rather than moves, so the temp body's child list keeps its
	                // length and the loop can index it safely.
	                Node newNode = aDoc.importNode(children.item(idx), true);
	                aRefNode.appendChild(newNode);
	            }
	        }
	        
	        // Clearing up the memory
	        parser = null;
	        // Only drops the local reference to the temporary document.
	        tempDoc = null;
	    }
}
