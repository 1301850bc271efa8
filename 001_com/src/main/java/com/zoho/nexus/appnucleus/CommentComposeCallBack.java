/*
 * Lets Java code register and unregister callbacks on a native comment component reached through a
 * long handle, covering seven kinds: reset comment data, comment loaded, comment data, list,
 * access mapping, handler and association. Each register call passes the handle, a filename
 * string, a receiver object and a java.lang.reflect.Method straight to native code. Each
 * unregister call passes only the handle and the filename. The class keeps no Java-side state
 * besides the handle, so a live handle has to be installed, through the NXDatatype constructor or
 * setcppHandle, before any call.
 */
package com.zoho.nexus.appnucleus;

import java.lang.reflect.Method;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentComposeCallBack {
	/**
	 * Never allocated by this class; it stays 0 unless it is supplied from outside.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Package-private, and it allocates nothing, so the handle remains 0 here.
	 */
	CommentComposeCallBack(){
	super();
	}

	/**
	 * Wraps a handle that native code already owns.
	 */
	public CommentComposeCallBack(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	public CommentComposeCallBack(NXType type){
		super();
		_nxtype = type;
		}

	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	/**
	 * The receiver and the Method are handed over unchanged; the matching unregister call takes
	 * only the filename, so from Java the filename is the only value that identifies the
	 * registration.
	 */
	public void registerResetCommentDataCallback(String filename, Object obj, Method method) {
		native_registerResetCommentDataCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerResetCommentDataCallback(long cppHandle, String filename, Object obj, Method method);

	public void registerCommentLoadedCallback(String filename, Object obj, Method method) {
		native_registerCommentLoadedCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerCommentLoadedCallback(long cppHandle, String filename, Object obj, Method method);

	public void registerCommentDataCallback(String filename, Object obj, Method method) {
		native_registerCommentDataCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerCommentDataCallback(long cppHandle, String filename, Object obj, Method method);

	public void registerCommentListCallback(String filename, Object obj, Method method) {
		native_registerCommentListCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerCommentListCallback(long cppHandle, String filename, Object obj, Method method);

	public void registerCommentAccessMappingCallback(String filename, Object obj, Method method) {
		native_registerCommentAccessMappingCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerCommentAccessMappingCallback(long cppHandle, String filename, Object obj, Method method);

	public void registerCommentHandlerCallback(String filename, Object obj, Method method) {
		native_registerCommentHandlerCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerCommentHandlerCallback(long cppHandle, String filename, Object obj, Method method);

	public void registerCommentAssociationCallback(String filename, Object obj, Method method) {
		native_registerCommentAssociationCallback(cppHandle, filename, obj, method);
	}
	private native void native_registerCommentAssociationCallback(long cppHandle, String filename, Object obj, Method method);

	/**
	 * Unregister calls name the registration by filename alone, so they mirror the register calls
	 * above one for one.
	 */
	public void unregisterResetCommentDataCallback(String filename) {
		native_unregisterResetCommentDataCallback(cppHandle, filename);
	}
	private native void native_unregisterResetCommentDataCallback(long cppHandle, String filename);

	public void unregisterCommentLoadedCallback(String filename) {
		native_unregisterCommentLoadedCallback(cppHandle, filename);
	}
	private native void native_unregisterCommentLoadedCallback(long cppHandle, String filename);

	public void unregisterCommentDataCallback(String filename) {
		native_unregisterCommentDataCallback(cppHandle, filename);
	}
	private native void native_unregisterCommentDataCallback(long cppHandle, String filename);

	public void unregisterCommentListCallback(String filename) {
		native_unregisterCommentListCallback(cppHandle, filename);
	}
	private native void native_unregisterCommentListCallback(long cppHandle, String filename);

	public void unregisterCommentAccessMappingCallback(String filename) {
		native_unregisterCommentAccessMappingCallback(cppHandle, filename);
	}
	private native void native_unregisterCommentAccessMappingCallback(long cppHandle, String filename);

	public void unregisterCommentHandlerCallback(String filename) {
		native_unregisterCommentHandlerCallback(cppHandle, filename);
	}
	private native void native_unregisterCommentHandlerCallback(long cppHandle, String filename);

	public void unregisterCommentAssociationCallback(String filename) {
		native_unregisterCommentAssociationCallback(cppHandle, filename);
	}
	private native void native_unregisterCommentAssociationCallback(long cppHandle, String filename);

	/**
	 * Frees the native component through the handle; cppHandle is not cleared afterwards.
	 */
	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
}
