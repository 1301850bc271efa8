/*
 * Runs native JSON and byte conversions on Message objects. Each Message is passed by its
 * cppHandle, and a null Message is sent as handle 0.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.Message;
import nexus.support.NXDatatype;

public class Global
{
	
	public String pb2json(Message message) {
		long __message = 0L;
		if(null != message) {
			__message = message.getcppHandle();
		}
		return native_pb2json(__message);
	}
	private native String native_pb2json(long message);
	
	/**
	 * The Java bytes are first loaded into a new native byteArray, and its handle is passed along.
	 * A null array sends 0.
	 */
	public boolean parseFromBytes(Message dst, byte[] jb) {
		long __dst = 0L;
		if(null != dst) {
			__dst = dst.getcppHandle();
		}
		long __jb = 0L;
		if(null != jb) {
			byteArray jbByteArray = new byteArray();
			jbByteArray.nxJavaArrayToCPPObject(jb);
			__jb = jbByteArray.getcppHandle();
		}
		return native_parseFromBytes(__dst,__jb);
	}
	private native boolean native_parseFromBytes(long dst,long jb);
	
	/**
	 * A 0 result yields null. Otherwise the native array is wrapped and converted to a Java byte[]
	 * with its delete flag set to true.
	 */
	public byte[] parseToBytes(Message message) {
		long __message = 0L;
		if(null != message) {
			__message = message.getcppHandle();
		}
		long __return = native_parseToBytes(__message);
		if(0L == __return) return null;
		byteArray byteArray = new byteArray(new NXDatatype(__return));
		return byteArray.nxCPPObjectToJavaArray(true);
	}
	private native long native_parseToBytes(long message);
	
	public void json2pb(String json, Message dst) {
		long __dst = 0L;
		if(null != dst) {
			__dst = dst.getcppHandle();
		}
		native_json2pb(json,__dst);
	}
	private native void native_json2pb(String json,long dst);
	
	/**
	 * Works like the two-argument overload but also forwards clearMessage to the native side.
	 */
	public void json2pb(String json, Message dst, boolean clearMessage) {
		long __dst = 0L;
		if(null != dst) {
			__dst = dst.getcppHandle();
		}
		native_json2pb(json,__dst,clearMessage);
	}
	private native void native_json2pb(String json,long dst,boolean clearMessage);
}
