/*
 * Parses HTML text into a DOM, edits the head, meta tags and attributes of that DOM, and writes it
 * back out as text. It also cleans raw markup strings with regular expressions. parseDOM produces
 * the HTMLDocumentImpl that the DOM methods work on, and DOMToString serialises a Document back to
 * a string. changeTagCase, replaceSpace and replaceUTF8MetaAfterHead work on plain strings apart
 * from the DOM. No method keeps state between calls.
 */
package com.zoho.writer.lib.util;

import com.zoho.writer.lib.conversion.util.DOMParser;
import com.zoho.writer.lib.conversion.util.HTMLDocumentImpl;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xml.serialize.HTMLSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class HTMLParserUtil {
	private static final Logger LOGGER = Logger.getLogger(HTMLParserUtil.class.getName());
	public static HTMLDocumentImpl parseDOM(String html) throws Exception {
		ByteArrayInputStream bis =null;
		HTMLDocumentImpl doc = null;
		try {
		DOMParser parser = new DOMParser();
		// getBytes uses the platform default charset to turn the markup into bytes.
		bis = new ByteArrayInputStream(html.getBytes());
		parser.parse(new InputSource(bis));
		doc = (HTMLDocumentImpl) parser.getDocument();
		}
		finally {
			if(bis != null){
			bis.close();
			}
		}		
		return doc;
	}
	
	public Node generateUTF8Meta(NodeList headlist, Node head, Document doc){
		NodeList metalist = doc.getElementsByTagName("meta");
		Element metautf = doc.createElement("meta");
		Element metanode = null;
		// getElementsByTagName returns a live list, so removal runs from the end; walking forward
		// while removing would skip the element after each removed one.
		for(int i=metalist.getLength()-1;i>=0;i--){
			metanode = (Element)metalist.item(i);
			// getAttribute returns an empty string when the attribute is absent, so only meta tags
			// that carry an http-equiv value are dropped, keeping one charset declaration.
			if(metanode.getAttribute("http-equiv").length() != 0 )
				metanode.getParentNode().removeChild(metanode);
			}
			metautf.setAttribute("http-equiv","Content-Type");
			metautf.setAttribute("content","text/html;charset=utf-8");
			metautf.setAttribute("id","metaid");
			// With no head element, a new head is inserted before the first body inside the first
			// html element; if there is no body, insertBefore with null appends it at the end. The
			// head argument is overwritten in both branches, and the returned node is the head
			// that received the meta.
			if(headlist.getLength() <= 0 ){
				head = doc.createElement("head");
				NodeList html = doc.getElementsByTagName("html");
				Node htmlnode = html.item(0);
				NodeList htmlbody = doc.getElementsByTagName("body");
				Node htmlbodynode = htmlbody.item(0);
				htmlnode.insertBefore(head, htmlbodynode);
				head.appendChild(metautf);
			}
			else{
				head = headlist.item(0);
				
				head.appendChild(metautf);
			}
			return head;
	}
	
	/**
	 * Returns null when the node has no attributes, lacks the named one, or the found item is not
	 * an attribute node; otherwise returns its value.
	 */
	public static String getAttributeValue(Node node, String attrName) {
		String val;
		NamedNodeMap attributes = node.getAttributes();
		if (attributes == null || attributes.getLength() == 0)
			return null;
		Node attrNode = attributes.getNamedItem(attrName);
		if  (attrNode == null)
			return null;
		short nodeType = attrNode.getNodeType();
		if (nodeType != Node.ATTRIBUTE_NODE)
			return null;
		val = attrNode.getNodeValue();
		return val;
	}
	
	/**
	 * Only changes an attribute that already exists; it never creates one and otherwise returns
	 * without any change.
	 */
	public void setAttributeValue(Node node, String attrName, String val) {
		NamedNodeMap attributes = node.getAttributes();
		if (attributes == null || attributes.getLength() == 0)
			return;
		Node attrNode = attributes.getNamedItem(attrName);
		if  (attrNode == null)
			return;
		short nodeType = attrNode.getNodeType();
		if (nodeType != Node.ATTRIBUTE_NODE)
			return;
		attrNode.setNodeValue(val);
		return;
	}
	
	public static String DOMToString(Document doc) {
		try {
			OutputFormat format  = new OutputFormat( doc );
			// The document element is serialised without a doctype, so the output begins at the
			// root html tag.
			format.setOmitDocumentType(true);
			StringWriter stringOut = new StringWriter();
			HTMLSerializer serial = new HTMLSerializer(stringOut, format);
			serial.serialize(doc.getDocumentElement());
			return stringOut.toString();
		}
		catch(Exception e) {
			LOGGER.log(Level.WARNING, "Exception in DOMToString", e);
			return null;
		}
	}
	
	public String changeTagCase(String s){				
		// The first pass lowercases bare tags without attributes, e.g. "<P>x</P>" becomes
		// "<p>x</p>"; the second pass lowercases only the tag name before a space, e.g. "<DIV
		// class=A>" becomes "<div class=A>" and leaves attribute text unchanged.
		Pattern p = Pattern.compile( "(<[/]?[A-z0-9]+?>)" );	
		Matcher m = p.matcher(s);		
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String lowerStr = m.group(1).toLowerCase();
			m.appendReplacement(sb, lowerStr);
		}
		m.appendTail(sb);
		s = sb != null ? sb.toString(): null;

		p = Pattern.compile( "(<[A-z0-9]+? )" );
		m = p.matcher(s);
		sb = new StringBuffer();
		while (m.find()) {
			String lowerStr = m.group(1).toLowerCase();
			m.appendReplacement(sb, lowerStr);
		}
		m.appendTail(sb);
		s = sb != null ? sb.toString(): null;
	     

	      return s;
	}
	
	public String replaceSpace(String content){
		// Only runs of two or more whitespace characters between a closing and an opening bracket
		// collapse: "</p>\n  <p>" becomes "</p><p>", while "</p> <p>" is kept.
		Pattern p = Pattern.compile( "(>[\\s]{2,}<)",Pattern.MULTILINE );
		Matcher m = p.matcher(content); 													
		
		StringBuffer sb = new StringBuffer();
		while (m.find()) { 												
			m.appendReplacement(sb, "><");	 										
		}																			
		m.appendTail(sb);															
		content = sb != null ? sb.toString(): null;
		return content;
	}
	
		
	/**
	 * Moves the tag holding the first "utf-8" (or "UTF-8" if no lowercase form is found) to just
	 * after the first "<head>". For "<head><title>T</title><meta charset=utf-8></head>", startmeta
	 * is the meta's '<', endmeta is just past its '>', and the result is "<head><meta
	 * charset=utf-8><title>T</title></head>". A mixed case such as "Utf-8" is not found.
	 */
	public String replaceUTF8MetaAfterHead(String cont) {
		String content = cont;
		try {
			int utfIndex = cont.indexOf("utf-8"); // utf-8
			if (utfIndex == -1) {
				utfIndex = cont.indexOf("UTF-8"); // UTF-8
			}

			if (utfIndex != -1 && cont.indexOf("<head>") != -1) {
				int startmeta = cont.lastIndexOf('<', utfIndex);
				int endmeta = cont.indexOf('>', utfIndex) + 1;
				int headindex = cont.indexOf("<head>")
						+ "<head>".length();
				content = cont.substring(0, headindex)
						+ cont.substring(startmeta, endmeta)
						+ cont.substring(headindex, startmeta)
						+ cont.substring(endmeta);
			}

		} catch (Exception e) {
			// If the tag sits before "<head>", substring throws; the exception is logged here and
			// the input is returned unchanged.
			LOGGER.log(Level.WARNING, null, e);
		}
		return content;
	}
	
	public static void main(String[] args) throws Exception {
		
	
	
	}
	
	/**
	 * Every node is removed from the parent of the first node, so all nodes must be children of
	 * that parent. The loop runs backwards because a live list shrinks as nodes are removed.
	 */
	public static void removeChildNodes(NodeList nodes) {
		
		if(nodes == null || nodes.getLength() == 0) {
			return;
		}
		
		Node parent = nodes.item(0).getParentNode();
		
		for (int i=nodes.getLength()-1; i>=0;  i--) {
			
			if(parent != null) {
				
				parent.removeChild(nodes.item(i));

			}
		}
	}


}
