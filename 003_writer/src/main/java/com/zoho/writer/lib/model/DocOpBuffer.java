/*
 * Holds an ordered list of DocOp steps plus lock and redact state for the batch. clone builds a
 * new list by passing each op through DocOp.clone and copies the lock and redact fields. It does
 * not copy zuid, sessionId or mc, and it shares prev_op_doc_lk with the source. toLogString
 * rebuilds each op from its JSON form, and ArrayList.toString then prints each op through
 * DocOp.toString.
 */
package com.zoho.writer.lib.model;

import java.util.ArrayList;

import org.json.JSONArray;

public class DocOpBuffer extends ArrayList<DocOp>
{
	
	/**
	 * These fields are package-private, so other classes in this package set them directly.
	 */
	String zuid = null;
	String sessionId = null;
	String mc = null;
	boolean isLock = false;
	boolean isInsideRedact = false;
	Boolean isRedact = null;
	JSONArray prev_op_doc_lk = null;
	
	public static DocOpBuffer clone(DocOpBuffer opbldr) throws Exception
	{
		DocOpBuffer cloned = new DocOpBuffer();
		ArrayList ops = opbldr;
		for (int i = 0; i < ops.size(); i++)
		{
			cloned.add(DocOp.clone((DocOp) ops.get(i)));
		}
		cloned.isLock = opbldr.isLock;
		cloned.isInsideRedact = opbldr.isInsideRedact;
		cloned.isRedact = opbldr.isRedact;
		cloned.prev_op_doc_lk = opbldr.prev_op_doc_lk;
		
		return cloned;
	}
	
	public static String toLogString(DocOpBuffer incomingOps)
	{
		DocOpBuffer modifiedOps = new DocOpBuffer();
		for (int i = 0; i < incomingOps.size(); i++)
		{
			DocOp modifiedDocOp = incomingOps.get(i).toLogString();
			modifiedOps.add(modifiedDocOp);
		}
		
		return modifiedOps.toString();
		
	}
	
	public boolean isLockBuffer()
	{
		return this.isLock;
	}
}
