/*
 * Selects the elements with a given tag under an HTML element whose class name contains cn, and
 * exposes them as a DOM NodeList. Lists come from the public constructor or from getElements,
 * which refills one shared static list under a lock and returns a copy.
 */
package com.zoho.writer.lib.util;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.html.HTMLElement;

public class MergeNodeList implements NodeList {
	ArrayList<Node> nodes = new ArrayList<Node>();
	private static  MergeNodeList nodeList = null;
	private MergeNodeList(){
		
	}
	public MergeNodeList(HTMLElement parent,String tag,String cn,boolean startsWith){
		parse(parent,tag,cn,startsWith);
	}
	public static synchronized NodeList getElements(HTMLElement parent,String tag,String cn,boolean startsWith){
		
		// Every call reuses one shared instance. It is cleared and refilled each time, and a copy
		// is returned, so a list returned earlier does not change.
		if(null == MergeNodeList.nodeList){
			MergeNodeList.nodeList = new MergeNodeList();
		}
		else{
			MergeNodeList.nodeList.clear();
		}
		MergeNodeList.nodeList.parse(parent,tag,cn,startsWith);
		MergeNodeList result = new MergeNodeList();
		result.nodes.addAll(MergeNodeList.nodeList.nodes);
		return result;
	}
	
	/**
	 * Elements with a null or empty class name are skipped; a class starting with cn is added once
	 * thanks to continue, and any other class containing cn is added whatever startsWith is.
	 */
	private void parse(HTMLElement parent,String tag,String cn,boolean startsWith){
		 
		NodeList nl = parent.getElementsByTagName(tag);
		for(int i=0;i<nl.getLength();i++){
			String className = ((HTMLElement)nl.item(i)).getClassName();
			if(null == className || className.length() <= 0){
				continue;
			}
			if(startsWith && className.startsWith(cn)){
				nodes.add(nl.item(i));
				continue;
			}
			if(-1 != className.indexOf(cn)){
				nodes.add(nl.item(i));
			}
		}
	}

	@Override
	public int getLength() {
		return (null != nodes)?nodes.size():0;
	}

	/**
	 * An index past the end gives null; a negative index reaches ArrayList.get and throws.
	 */
	@Override
	public Node item(int index) {
		if(null == nodes){
			return null;
		}
		if(index >= nodes.size()){
			return null;
		}
		return nodes.get(index);
	}
	public void clear(){
		if(null != nodes){
			nodes.removeAll(nodes);
		}	
	}

}
