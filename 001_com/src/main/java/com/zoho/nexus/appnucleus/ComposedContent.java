/*
 * Java mirror of a native composed-content entry describing one shape: its render operation,
 * index, id, parent id and shape type. Getters and setters hand the held handle to native methods,
 * and both enums are carried as ints. WrapJObjectToCpp creates a native entry filled from the
 * public fields. NXPopulateCPPToJObject copies the entry back, optionally deletes it and zeroes
 * the handle. ComposedContents uses these two methods to move elements in and out of its native
 * list.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.Type;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ComposedContent {
	/**
	 * Native address; it becomes 0 once NXPopulateCPPToJObject has run, after which the native
	 * accessors have nothing to act on.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Public fields are the detached copy used by the bulk methods; the getters and setters do not
	 * read or write them.
	 */
	public RenderOperationType renderOperationType;
	public int shapeIndex;
	public String shapeId;
	public String parentId;
	public Type shapeType;

	/**
	 * Wraps an existing native entry, as ComposedContents.get does before copying it out.
	 */
	public ComposedContent(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	public ComposedContent(NXType type){
		super();
		_nxtype = type;
		}

	/**
	 * Allocates a fresh native entry immediately.
	 */
	public ComposedContent(){
		super();
		this.cppHandle = init_ComposedContent();
		}	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	private native long init_ComposedContent();
	public RenderOperationType getRenderOperationType() {
		return RenderOperationType.getEnumFromOrdinal(native_getRenderOperationType(cppHandle));
	}
	private native int native_getRenderOperationType(long cppHandle);

	public int getshapeIndex() {
		return native_getshapeIndex(cppHandle);
	}
	private native int native_getshapeIndex(long cppHandle);

	public String getshapeId() {
		return native_getshapeId(cppHandle);
	}
	private native String native_getshapeId(long cppHandle);

	public String getparentId() {
		return native_getparentId(cppHandle);
	}
	private native String native_getparentId(long cppHandle);

	/**
	 * The native int is mapped back to a shapespainter Type through its getEnumFromOrdinal.
	 */
	public Type getshapeType() {
		return Type.getEnumFromOrdinal(native_getshapeType(cppHandle));
	}
	private native int native_getshapeType(long cppHandle);

	/**
	 * Passes Java's ordinal(), so the argument must be non-null; setshapeType below has the same
	 * requirement.
	 */
	public void setRenderOperationType(RenderOperationType renderOperationType) {
		native_setRenderOperationType(cppHandle, renderOperationType.ordinal());
	}
	private native void native_setRenderOperationType(long cppHandle, int renderOperationType);

	public void setshapeIndex(int shapeIndex) {
		native_setshapeIndex(cppHandle, shapeIndex);
	}
	private native void native_setshapeIndex(long cppHandle, int shapeIndex);

	public void setshapeId(String shapeId) {
		native_setshapeId(cppHandle, shapeId);
	}
	private native void native_setshapeId(long cppHandle, String shapeId);

	public void setparentId(String parentId) {
		native_setparentId(cppHandle, parentId);
	}
	private native void native_setparentId(long cppHandle, String parentId);

	public void setshapeType(Type shapeType) {
		native_setshapeType(cppHandle, shapeType.ordinal());
	}
	private native void native_setshapeType(long cppHandle, int shapeType);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * Replaces cppHandle with a newly allocated entry; shapeIndex is always sent, and any null
	 * enum or string is skipped.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
			cppHandle = init_ComposedContent();

		if(renderOperationType != null)
			setRenderOperationType(renderOperationType);
			setshapeIndex(shapeIndex);
		if(shapeId != null)
			setshapeId(shapeId);
		if(parentId != null)
			setparentId(parentId);
		if(shapeType != null)
			setshapeType(shapeType);
		}
		/**
		 * With flag true the entry is deleted after every field has been read; either way the
		 * handle is then dropped.
		 */
		public void NXPopulateCPPToJObject(boolean flag){
			renderOperationType = getRenderOperationType();
			shapeIndex = getshapeIndex();
			shapeId = getshapeId();
			parentId = getparentId();
			shapeType = getshapeType();
			if(flag)
			delete();
			_nxtype = NXType.VALUE;
			cppHandle = 0;
		}
}
