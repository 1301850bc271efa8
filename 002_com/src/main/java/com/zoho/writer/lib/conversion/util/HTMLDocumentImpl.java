/*
 * Extends the Apache HTML DOM document with lookups by class or id over elements taken from
 * getElementsByTagName, either all elements via "*" or one tag name. Every overload funnels into
 * one matcher. By default a value matches when it equals the search string ignoring case or, for
 * classes, when any whitespace-separated class token does. With canBeSubString it matches when the
 * attribute contains the string, case-sensitively. Elements with a missing or empty attribute
 * never match, and results come back in document order as a raw ArrayList.
 */
package com.zoho.writer.lib.conversion.util;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.NodeList;
import org.w3c.dom.html.HTMLElement;

public class HTMLDocumentImpl extends org.apache.html.dom.HTMLDocumentImpl 
{
  private Collection getElementsByClassNameOrId(NodeList childNodes, String classNameOrID, boolean isClassName, boolean canBeSubString)
  {
    int len = childNodes.getLength();
    ArrayList htmlEleNodes = new ArrayList();
    for (int i = 0; i < len; i++)
    {
    	// Each node is cast to HTMLElement, so every element from the tag lookup must be an HTML
    	// DOM element or a ClassCastException follows.
    	HTMLElement childNode = (HTMLElement)childNodes.item(i);
    	String cName;
    	if (isClassName){
    		cName = childNode.getClassName();
    	} else{
    		cName = childNode.getId();
    	}
    	// Example: class="title main" searched with "MAIN" matches by token in exact mode; in
    	// substring mode "mai" matches but "MAI" does not.
    	if (canBeSubString){
    		if (cName != null && cName.length() > 0 && cName.contains(classNameOrID)){
    			htmlEleNodes.add(childNode);
    		}
    	} else {
    		if (cName != null && cName.length() > 0 && (classNameOrID.equalsIgnoreCase(cName) || (isClassName && hasClassToken(cName, classNameOrID)))){
    			htmlEleNodes.add(childNode);
    		}
    	}
    }
    return htmlEleNodes;
  }
  private static boolean hasClassToken(String cName, String className)
  {
    // Trims before splitting on whitespace runs so padding yields no empty leading token: "  a   b
    // " becomes [a, b].
    String[] tokens = cName.trim().split("\\s+");
    for (String token : tokens)
    {
      if (className.equalsIgnoreCase(token)){
        return true;
      }
    }
    return false;
  }
  public Collection getElementsByClassName(String className)
  {
    NodeList nodeList = getElementsByTagName("*");
    return getElementsByClassNameOrId(nodeList, className, true, false);
  }
  public Collection getElementsByClassName(String className, boolean canBeSubString)
  {
    NodeList nodeList = getElementsByTagName("*");
    return getElementsByClassNameOrId(nodeList, className, true, canBeSubString);
  }
  public Collection getElementsById(String id)
  {
    NodeList nodeList = getElementsByTagName("*");
    return getElementsByClassNameOrId(nodeList, id, false, false);
  }
  public Collection getElementsById(String id, boolean canBeSubString)
  {
    NodeList nodeList = getElementsByTagName("*");
    return getElementsByClassNameOrId(nodeList, id, false, canBeSubString);
  }
  public Collection getElementsByClassName(String tagName, String className)
  {
    NodeList nodeList = getElementsByTagName(tagName);
    return getElementsByClassNameOrId(nodeList, className, true, false);
  }
  public Collection getElementsById(String tagName, String id)
  {
    NodeList nodeList = getElementsByTagName(tagName);
    return getElementsByClassNameOrId(nodeList, id, false, false);
  }
}
