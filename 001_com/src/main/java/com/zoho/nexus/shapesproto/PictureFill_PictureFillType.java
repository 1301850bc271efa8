/*
 * Java view of the native picture-fill-type record: the placement mode (type), a frame offset,
 * tile settings and the noAspectChange flag. As in the sibling wrappers, accessors forward to
 * native methods through cppHandle. WrapJObjectToCpp pushes the public fields into a newly
 * allocated native object, and NXPopulateCPPToJObject pulls native values back before zeroing the
 * handle. type differs from the nested messages: it crosses the boundary as an int, converted
 * through the enum's native values with getOrdinal and getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureFill_PictureFillType extends Message {
	/**
	 * Native handle used by every accessor. It is zero after NXPopulateCPPToJObject, or when the
	 * NXType constructor was used, until WrapJObjectToCpp runs.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copies read by WrapJObjectToCpp and written by NXPopulateCPPToJObject; the
	 * accessors never use them.
	 */
	public PictureFill_PictureFillType_FillPictureAs type;
	public Offset frame;
	public PictureFill_PictureFillType_Tile tile;
	public boolean noAspectChange;

	public PictureFill_PictureFillType(NXDatatype nxDatatype) {

		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public PictureFill_PictureFillType(NXType nxType) {
		
		_nxtype = nxType;
	}
	
	public PictureFill_PictureFillType() {
		
		cppHandle = init_PictureFill_PictureFillType();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {

		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PictureFill_PictureFillType();

	/**
	 * Converts the native int with getEnumFromOrdinal, so an int that matches none of the
	 * constants' native values comes back as null.
	 */
	public com.zoho.nexus.shapesproto.PictureFill_PictureFillType_FillPictureAs gettype() {

		return PictureFill_PictureFillType_FillPictureAs.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long cppHandle);

	/**
	 * A zero native result means no frame and gives null; otherwise a new Offset wraps the native
	 * child's handle.
	 */
	public com.zoho.nexus.shapesproto.Offset getframe() {

		long ret = native_getframe(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.Offset data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.Offset(nXDatatype);
		return data;
	}

	private native long native_getframe(long cppHandle);

	public com.zoho.nexus.shapesproto.PictureFill_PictureFillType_Tile gettile() {

		long ret = native_gettile(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureFill_PictureFillType_Tile data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureFill_PictureFillType_Tile(nXDatatype);
		return data;
	}

	private native long native_gettile(long cppHandle);

	public boolean getnoAspectChange() {

		return native_getnoAspectChange(cppHandle);
	}

	private native boolean native_getnoAspectChange(long cppHandle);

	public void settype(com.zoho.nexus.shapesproto.PictureFill_PictureFillType_FillPictureAs data) {

		// Throws NullPointerException on null because getOrdinal() is called; WrapJObjectToCpp checks
		// for null first.
		native_settype(cppHandle, data.getOrdinal());
	}

	private native void native_settype(long cppHandle, int data);

	/**
	 * A null Offset is passed to the native side as handle zero.
	 */
	public void setframe(com.zoho.nexus.shapesproto.Offset data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setframe(cppHandle, ptr);
	}

	private native void native_setframe(long cppHandle, long nXDatatype_ptr);

	public void settile(com.zoho.nexus.shapesproto.PictureFill_PictureFillType_Tile data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_settile(cppHandle, ptr);
	}

	private native void native_settile(long cppHandle, long nXDatatype_ptr);

	public void setnoAspectChange(boolean data) {

		native_setnoAspectChange(cppHandle, data);
	}

	private native void native_setnoAspectChange(long cppHandle, boolean data);

	/**
	 * objectToCopy may be null, in which case handle zero is passed.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.PictureFill_PictureFillType objectToCopy) {

		long ptr = 0;
		if (objectToCopy != null){
			ptr = objectToCopy.getcppHandle();
		}
		native_CopyFrom(cppHandle, ptr);
	}

	private native void native_CopyFrom(long cppHandle, long nXDatatype_ptr);

	public void Clear() {

		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);

	public boolean has_type() {

		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public boolean has_frame() {

		return native_has_frame(cppHandle);
	}

	private native boolean native_has_frame(long cppHandle);

	public boolean has_tile() {

		return native_has_tile(cppHandle);
	}

	private native boolean native_has_tile(long cppHandle);

	public boolean has_noaspectchange() {

		return native_has_noaspectchange(cppHandle);
	}

	private native boolean native_has_noaspectchange(long cppHandle);

	public void delete() {

		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * frame and tile are wrapped first, so their setters receive the new native handles. type is
	 * skipped when null because settype would throw. noAspectChange is always written, false
	 * included.
	 */
	public void WrapJObjectToCpp() {
		
		_nxtype = NXType.PTR;
		this.cppHandle = init_PictureFill_PictureFillType();
		if (type != null) {
			
			settype(type);
		}
		if (frame != null) {
			
			frame.WrapJObjectToCpp();
			setframe(frame);
		}
		if (tile != null) {
			
			tile.WrapJObjectToCpp();
			settile(tile);
		}
		setnoAspectChange(noAspectChange);
	}
	
	/**
	 * type and noAspectChange are read without a has_ check, so type becomes whatever
	 * getEnumFromOrdinal gives for the int the native side returns, possibly null. Children are
	 * populated without deleting them; when delete is true only this handle is deleted, and it is
	 * zeroed afterwards.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		
		type = gettype();
		if (has_frame()) {
			
			frame = getframe();
			frame.NXPopulateCPPToJObject(false);
		}
		if (has_tile()) {
			
			tile = gettile();
			tile.NXPopulateCPPToJObject(false);
		}
		noAspectChange = getnoAspectChange();
		if (delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
