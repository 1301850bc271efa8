/*
 * Adjusts HTML for an editor and for export by parsing it into an HTML DOM, changing elements or
 * attributes, and writing it back to a string. setZtagIds adds editor style blocks, print
 * stylesheet links and a UTF-8 content-type meta to the head, then serializes through DOMToString.
 * changeImgSrcForExport rewrites image sources and writes the tree out through write and
 * getDocumentAsBytes, which use a JAXP Transformer. The remaining methods rewrite raw markup with
 * regular expressions or string indexes and need no DOM.
 */
package com.zoho.writer.lib.conversion.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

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

	/**
	 * The string is turned into bytes with the platform default charset before parsing. The cast
	 * assumes the parser yields an HTML document and fails with a ClassCastException otherwise.
	 */
	public static HTMLDocumentImpl parseDOM(String htmlStr) throws Exception {
		ByteArrayInputStream bis = null;
		HTMLDocumentImpl doc = null;

		try {
			DOMParser parser = new DOMParser();
			bis = new ByteArrayInputStream(htmlStr.getBytes());
			parser.parse(new InputSource(bis));
			doc = (HTMLDocumentImpl) parser.getDocument();
		} 
		finally {
			if (bis != null)
				bis.close();
		}
		return doc;
	}


	/**
	 * On any exception the warning is logged and the input string is returned unchanged, so
	 * callers always get usable markup.
	 */
	public String setZtagIds(String htmlStrInBytes, String docName,boolean addstylecheck,boolean isPdfDoc)
	{
		try 
		{
			HTMLDocumentImpl doc = parseDOM(htmlStrInBytes);
			// Each flag set to false marks an element that was created here and still has to be
			// appended to the head. Existing style blocks keep their flag true, so they are not
			// added twice.
			boolean style1=true,style2=true,link1=true,link2=true;
			Element stfe=null,sttfe=null,linkprint=null,linkprintpreview=null;

			if(addstylecheck) 
			{
				stfe = doc.getElementById("styletagforeditor");
				if(stfe == null)
				{
					stfe = doc.createElement("style");
					stfe.setAttribute("id","styletagforeditor");
					stfe.setAttribute("type","text/css");
					stfe.appendChild(doc.createTextNode("body { border: 0px; font-family: verdana; font-size: 10pt; background-color: #FFFFFF; padding: 0.4in 1in 0.4in 1in; }"));
					style1=false;
				}

				sttfe = doc.getElementById("styletagtwoforeditor");
				if(sttfe == null)
				{
					sttfe = doc.createElement("style");
					sttfe.setAttribute("id","styletagtwoforeditor");
					sttfe.setAttribute("type","text/css");
					sttfe.appendChild(doc.createTextNode("table { font-size: 10pt; } table p, li p { margin : 0px; }"));
					style2=false;
				}

				// The two link elements are created every time the check is on, without looking
				// for existing ones.
				linkprint = doc.createElement("link");
				linkprint.setAttribute("type","text/css");
				linkprint.setAttribute("id","stylesheetforpreview");
				linkprint.setAttribute("href","/styles/print.css");
				linkprint.setAttribute("media","print");
				linkprint.setAttribute("rel","stylesheet");
				link1=false;

				linkprintpreview = doc.createElement("link");
				linkprintpreview.setAttribute("type","text/css");
				linkprintpreview.setAttribute("id","stylesheetforprintpreview");
				linkprintpreview.setAttribute("href","/styles/print_preview.css");
				linkprintpreview.setAttribute("media","screen");
				linkprintpreview.setAttribute("rel","stylesheet");
				link2=false;

			}


			NodeList headlist = doc.getElementsByTagName("head");
			Node head = null;
			if(headlist.getLength() <= 0)
				head = doc.createElement("head");
			else
				head = headlist.item(0);

			if(!style1)
				head.appendChild(stfe);

			if(!style2)
				head.appendChild(sttfe);

			if(!link1)
				head.appendChild(linkprint);

			if(!link2)
				head.appendChild(linkprintpreview);

			// The meta step runs after the styles and links are appended, so the charset meta ends
			// up after them in the head.
			head = generateUTF8Meta(headlist,head,doc);
			String result = DOMToString(doc);

			return result;
		} 

		catch (Exception e) 
		{
			LOGGER.log(Level.WARNING,"Exception in setZtagIds",e);
		}
		return htmlStrInBytes;
	}

	/**
	 * Removes every meta element with a non-empty http-equiv and appends one content-type meta
	 * with id metaid. It uses the head passed in only when the document already has one.
	 */
	public Node generateUTF8Meta(NodeList headlist, Node head, Document doc1) 
	{
		NodeList metalist = doc1.getElementsByTagName("meta");
		Element metautf = doc1.createElement("meta");
		Element metanode = null;
		// The list from getElementsByTagName is live, so it is walked backwards; removing while
		// walking forwards would shift later items down and skip some.
		for(int kk=metalist.getLength()-1; kk >= 0; kk--)
		{
			metanode = (Element) metalist.item(kk);
			if(metanode.getAttribute("http-equiv").length() != 0)
			{
				metanode.getParentNode().removeChild(metanode);
			}
		}
		metautf.setAttribute("http-equiv","Content-Type");
		metautf.setAttribute("content", "text/html;charset=utf-8");
		metautf.setAttribute("id", "metaid");

		// With no head, a new one is inserted before the first body element of the first html
		// element.
		if(headlist.getLength() <= 0)
		{
			head = doc1.createElement("head");
			NodeList html = doc1.getElementsByTagName("html");
			Node htmlnode = html.item(0);
			NodeList htmlbody = doc1.getElementsByTagName("body");
			Node htmlbodynode = htmlbody.item(0);
			htmlnode.insertBefore(head,htmlbodynode);
			head.appendChild(metautf);

		}
		else
		{
			head = headlist.item(0);
			head.appendChild(metautf);

		}

		return head;
	}



	/**
	 * Returns null when the node has no attributes, lacks the named one, or the entry is not an
	 * attribute node.
	 */
	public static String getAttributeValue(Node node,String attrName)
	{
		NamedNodeMap attributes = node.getAttributes();

		if(attributes==null || attributes.getLength()==0)
			return null;

		Node attrNode = attributes.getNamedItem(attrName);
		if(attrNode==null)
			return null;

		short nodeType = attrNode.getNodeType();
		if(nodeType!=Node.ATTRIBUTE_NODE)
			return null;

		return attrNode.getNodeValue();
	}


	/**
	 * Only changes an attribute that already exists; a missing attribute is not created.
	 */
	public void setAttributeValue(Node node,String attrName,String val)
	{
		NamedNodeMap attributes = node.getAttributes();

		if(attributes==null || attributes.getLength()==0)
			return;

		Node attrNode = attributes.getNamedItem(attrName);
		if(attrNode==null)
			return;

		short nodeType = attrNode.getNodeType();
		if(nodeType!=Node.ATTRIBUTE_NODE)
			return;

		attrNode.setNodeValue(val);

	}


	/**
	 * * This method converts the DOM Node to String.
	 */
	public static String DOMToString(Document doc) {
		try {
			// The DOCTYPE is left out, and serialization starts at the root element. On failure
			// the warning is logged and null is returned.
			OutputFormat format = new OutputFormat( doc );
			format.setOmitDocumentType( true );

			StringWriter stringOut = new StringWriter();
			HTMLSerializer serial = new HTMLSerializer( stringOut, format );
			serial.serialize( doc.getDocumentElement() );

			return stringOut.toString();
		}
		catch( Exception e ) {
			LOGGER.log(Level.WARNING,"Exception in DOMToString",e);
		}
		return null;
	}

	public String changeTagCase(String s)
	{
		// The first pass lowercases only tags with no attributes, for example "<P>" to "<p>" and
		// "</DIV>" to "</div>".
		Pattern p = Pattern.compile("(<[/]?[A-z0-9]+?>)");
		Matcher m = p.matcher(s);
		StringBuffer sb = new StringBuffer();

	    while (m.find()) {
	    	String lowerStr = m.group(1).toLowerCase();
	        m.appendReplacement(sb, lowerStr);
	    }
	    m.appendTail(sb);
	    s = sb != null ? sb.toString() : null;
	    
	    // The second pass lowercases a tag name that is followed by a space and leaves its
	    // attributes as they are, for example "<TD class=X>" to "<td class=X>".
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

	public String replaceSpace(String content)
	{
		// Removes runs of two or more whitespace characters between tags, so ">\n  <" becomes
		// "><", while a single space between tags is kept.
		Pattern p = Pattern.compile("(>[\\s]{2,}<)",Pattern.MULTILINE);
		Matcher m = p.matcher(content);
		StringBuffer sb = new StringBuffer();

		while (m.find()) {
			m.appendReplacement(sb, "><");
		}
		m.appendTail(sb);
		content = sb != null ? sb.toString() : null;
		return content;
	}

	/**
	 * Moves the tag containing the first "utf-8" match (the "UTF-8" form is tried only if the
	 * lowercase one is absent) to just after "<head>". The four substrings rebuild the text as
	 * prefix, meta, the part between head and meta, and the rest. This holds only when the meta
	 * comes after "<head>". If an index step throws, the original text is returned.
	 */
	public String replaceUTF8MetaAfterHead(String cont)
	{
		String content = cont; 
		try
		{
			int id1 = cont.indexOf("utf-8");
			if(id1 == -1)
				id1 = cont.indexOf("UTF-8");
			if(id1 != -1 && cont.indexOf("<head>") != -1)
			{
				int startmeta = cont.lastIndexOf(60, id1);
				int endmeta = cont.indexOf(62, id1) + 1;
				int headindex = cont.indexOf("<head>") + "<head>".length();

				content = cont.substring(0, headindex) + cont.substring(startmeta, endmeta) + cont.substring(headindex, startmeta) + cont.substring(endmeta);
			}
		}
		catch (Exception e)
		{
			LOGGER.log(Level.WARNING,null,e);
		}
		return content;
	}

	public static void main(String args[]) throws Exception
	{
	}

	public String changeImgSrcForExport(String content) throws Exception 
	{
		// The UTF-8 bytes are turned back into a String with the default charset before parsing.
		byte[] data = content.getBytes("UTF-8");
		ByteArrayOutputStream bos = null;
		try
		{
			Document document = HTMLParserUtil.parseDOM(new String(data));

			NodeList nlist = document.getElementsByTagName("img");
			int len = nlist.getLength();
			for(int j = 0; j < len ; j++)
			{
				Node n = nlist.item(j);
				String imgURL = getAttributeValue(n,"src");
				String correctURL = imgURL;
				if(imgURL != null)
				{
					// Example: "/x?name=a/b.png&amp;accId=1" becomes "/x?name=a/b.png&accId=1",
					// then "?name=a/b.png" is taken from it, and then "images/b.png". If either
					// marker is missing, substring throws and the whole content is returned
					// unchanged.
					correctURL = correctURL.replaceAll("&amp;", "&");
					correctURL = correctURL.substring(correctURL.indexOf("?name="), correctURL.indexOf("&accId="));
					correctURL = "images" + correctURL.substring(correctURL.indexOf('/'));
					setAttributeValue(n,"src", correctURL);
				}
			}

			// The rewritten document is decoded as UTF-8, while write encodes it with the default
			// charset.
			bos = new ByteArrayOutputStream();
			write(document,bos);

			byte[] result = bos.toByteArray();
			if(result!=null)
			{
				return new String(result,"UTF-8");
			}
		}
		catch (Exception e) 
		{
			LOGGER.log(Level.WARNING,"Exception",e);
		}
		finally 
		{
			if(bos!=null)
			{
				bos.close();
			}
		}
		return content;
	}

	/**
	 * Copies the bytes of the serialized document to the stream without closing it.
	 */
	public void write(Document document, OutputStream os) throws Exception 
	{
		byte[] result = getDocumentAsBytes(document);
		String res = new String(result);

		os.write(res.getBytes());

	}

	/**
	 * Serializes from the root element with an identity Transformer. A content-type meta that
	 * matches either of the two exact spellings is then removed from the text. Errors are logged
	 * and give null.
	 */
	public byte[] getDocumentAsBytes(Document doc) throws Exception 
	{
		ByteArrayOutputStream out = null;
		try 
		{
			out = new ByteArrayOutputStream();
			Element root = doc.getDocumentElement();
			DOMSource source = new DOMSource(root);
			TransformerFactory tFactory = TransformerFactory.newInstance();
			Transformer transformer = tFactory.newTransformer();

			StreamResult result = new StreamResult(out);

			transformer.setParameter("output", "html");
			transformer.transform(source, result);

			byte[] bArr = out.toByteArray();
			String contents = new String(bArr);

			contents = contents.replaceAll("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">","");
			contents = contents.replaceAll("<META http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">","");

			bArr = contents.getBytes();
			out.close();
			return bArr;
		}
		catch (FactoryConfigurationError err) 
		{
			LOGGER.log(Level.WARNING,null,err);
			return null;
		} 
		catch (Exception exp) 
		{
			LOGGER.log(Level.WARNING,null,exp);
			return null;
		}
		finally
		{
			if(out!=null)
			{
				out.close();
			}
		}
	}

	/**
	 * Every node is removed from the parent of the first node. The loop runs backwards so that a
	 * live list stays indexed correctly while it shrinks.
	 */
	public static void removeChildNodes(NodeList nodes) 
	{
		if (nodes == null || nodes.getLength() == 0) {
			return;
		}
		Node parent = nodes.item(0).getParentNode();
		for (int i = nodes.getLength() - 1; i >= 0; i--) {
			if (parent != null) {
				parent.removeChild(nodes.item(i));
			}
		}
	}
}
