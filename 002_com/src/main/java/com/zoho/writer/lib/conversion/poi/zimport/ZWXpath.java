/*
 * Runs XMLBeans XPath selections on an XML bean and returns the first matching node's attribute
 * value, the name of its first child, a matching XmlObject, or whether any match exists. Each
 * method casts its argument to XmlTokenSource, opens a new cursor, and builds the query as
 * "declare namespace " plus the caller's namespace argument plus a relative path. The namespace
 * argument must therefore be a complete prefix binding for the prefix used in the node name. The
 * string-returning methods store their result in the shared instance field before returning it.
 * Failures in the XmlObject-returning methods are logged and reported as null or an empty list.
 */
package com.zoho.writer.lib.conversion.poi.zimport;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlTokenSource;

public class ZWXpath {

    /**
     * Holds the most recent string result. getValue and getFirstChild reset it to empty when
     * nothing is found, while getLastValueOfAttribute overwrites it only when the attribute is
     * present.
     */
    String value = "";
    
    private static final Logger LOGGER = Logger.getLogger(ZWXpath.class.getName());

    public String getValue(Object obj, String identifier, String attrName, String val) {

        XmlCursor cursor = ((XmlTokenSource) obj).newCursor();
        // The ".//" path matches descendants at any depth below the object, in document order.
        cursor.selectPath("declare namespace " + identifier + " " + ".//" + attrName);
        value = "";
        // Only the first match is examined; no match, or a match without the attribute, leaves the
        // empty string set just above.
        if (cursor.toNextSelection()) {
            if (cursor.getDomNode().getAttributes().getNamedItem(val) != null) {
                value = cursor.getDomNode().getAttributes().getNamedItem(val).getNodeValue();
            }
        }
        return value;
    }

    /**
     * Walks every descendant match and returns true at the first one that carries the attribute
     * and whose value passes the predicate; a null predicate makes the result false for every
     * input.
     */
    public boolean nodeContainsAttributeValue(Object obj, String namespacePrefix, String nodeName, String attributeName,  Predicate<String> predicate) {
        XmlCursor cursor = ((XmlTokenSource) obj).newCursor();
        cursor.selectPath("declare namespace " + namespacePrefix + " " + ".//" + nodeName);
        while(cursor.hasNextSelection()) {
        	cursor.toNextSelection();
            if (cursor.getDomNode().getAttributes().getNamedItem(attributeName) != null) {
            	String attributeValue = cursor.getDomNode().getAttributes().getNamedItem(attributeName).getNodeValue();
            	if(predicate != null && predicate.test(attributeValue)) {
            		 return true;
            	}
            }
        }
        return false;
    }

    public String getLastValueOfAttribute(Object obj, String identifier, String attrName, String val) {

        XmlCursor cursor = ((XmlTokenSource) obj).newCursor();
        cursor.selectPath("declare namespace " + identifier + " " + ".//" + attrName);
        // No selection move happens here, so the attribute is read from the node the cursor was
        // opened on, which is the passed object itself and not a path match.
        if (cursor.getDomNode().getAttributes().getNamedItem(val) != null) {
            value = cursor.getDomNode().getAttributes().getNamedItem(val).getNodeValue();
        }
        return value;
    }

    public String getFirstChild(Object object, String id, String nodeName) {
        XmlCursor cursor = ((XmlTokenSource) object).newCursor();
        cursor.selectPath("declare namespace " + id + " " + ".//" + nodeName);
        if (cursor.toNextSelection()) {
            // Uses the DOM first child, which may be a text node (DOM name "#text") rather than an
            // element; a match with no children gives the empty string.
            value = cursor.getDomNode().getFirstChild() != null ? cursor.getDomNode().getFirstChild().getNodeName() : "";
            return value;
        }
        value = "";
        return value;
    }

    public XmlObject getObject(Object object, String nodeName, String url) {
        try {
            XmlCursor cursor = ((XmlTokenSource) object).newCursor();
            cursor.selectPath("declare namespace " + url + " " + ".//" + nodeName);
            // Before any selection move the cursor still sits on the passed object, so the object
            // itself is returned when its own qualified name equals nodeName.
            if (cursor.getObject().getDomNode().getNodeName().equals(nodeName)) {
                return cursor.getObject();
            }
            while (cursor.hasNextSelection()) {
                cursor.toNextSelection();
                String name = cursor.getObject().getDomNode().getNodeName();
                // Compares the DOM node name, which includes the prefix as written in the
                // document, so nodeName must carry that same prefix.
                if (name.equals(nodeName)) {
                    return cursor.getObject();
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getObject__NodeName:::" + nodeName + "___URL::::" +  url,e);
        }
        return null;
    }

    public XmlObject getImmediateChildObject(Object object, String nodeName, String url) {
        try {
            XmlCursor cursor = ((XmlTokenSource) object).newCursor();
            // Unlike getObject, "./" limits matches to direct children of the object.
            cursor.selectPath("declare namespace " + url + " " + "./" + nodeName);
            if (cursor.getObject().getDomNode().getNodeName().equals(nodeName)) {
                return cursor.getObject();
            }
            while (cursor.hasNextSelection()) {
                cursor.toNextSelection();
                String name = cursor.getObject().getDomNode().getNodeName();
                if (name.equals(nodeName)) {
                    return cursor.getObject();
                }
            }
        } catch (Exception e) {
            LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getObject__NodeName:::" + nodeName + "___URL::::" +  url,e);
        }
        return null;
    }
    
    public List<XmlObject> getChildObject(Object object,String url,String nodeName, Predicate<XmlObject> predicate) {
    	List<XmlObject> childObjectsList = new ArrayList<>();
    	try {
    		XmlCursor cursor = ((XmlTokenSource)object).newCursor();
    		cursor.selectPath("declare namespace "+url+" "+".//"+nodeName);
    		// At most one element is ever added: the first descendant match.
    		if(cursor.toNextSelection()) {
    			childObjectsList.add(cursor.getObject());
    		}
    		if(predicate != null) {
    			// The predicate runs on the cursor's current object (the first match, or the start
    			// object when nothing matched), and its result does not change the returned list.
    			predicate.test(cursor.getObject());
    		}
    	}catch(Exception e) {
    		LOGGER.log(Level.INFO,"CONVERSION_EXCEPTION:::Exception in getObject__NodeName:::" + nodeName + "___URL::::" +  url,e);
    	}
    	return childObjectsList;
    }
    
    public boolean hasNode(String url, String node, XmlObject object) {
    	try {
    		XmlCursor cursor = object.newCursor();
        	cursor.selectPath("declare namespace " + url + " " + ".//" + node);
        	// True when the path yields at least one match; any exception while building or
        	// running the query gives false.
        	if (cursor.hasNextSelection()) {
        		return true;
        	}
        	return false;
    	}catch(Exception exe) {
    	}
    	return false;
    }

}
