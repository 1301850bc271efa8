/*
 * Exposes a natively stored message with two optional Color fields, from and to, through a long
 * handle that every accessor passes to its native counterpart. While the handle is live, the get,
 * set, has, CopyFrom and Clear methods read and write native memory, and the public from and to
 * fields hold a detached Java copy. WrapJObjectToCpp builds new native storage from those fields.
 * NXPopulateCPPToJObject copies the native values into the fields and then zeroes the handle,
 * deleting the native object first only when asked.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureProperties_ColorChange extends nexus.support.Message
{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Adopts the handle of an existing native object instead of allocating one, and records it
	 * both here and in the base class.
	 */
	public PictureProperties_ColorChange(NXDatatype nxdatatype) {
		cppHandle = nxdatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Only records the type and allocates nothing, so cppHandle stays 0 until WrapJObjectToCpp
	 * runs.
	 */
	public PictureProperties_ColorChange(NXType type) {
		_nxtype = type;
	}
	private native long init_PictureProperties_ColorChange();
	public PictureProperties_ColorChange() {
		cppHandle = init_PictureProperties_ColorChange();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	public com.zoho.nexus.shapesproto.Color getfrom() { 
		// A handle of 0 means there is no Color and maps to null; any other handle is wrapped in a
		// new Color view.
		long temp = native_getfrom(cppHandle);
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.shapesproto.Color(tempObj);
	}
	private native long native_getfrom(long cPtr);
	public com.zoho.nexus.shapesproto.Color getto() { 
		long temp = native_getto(cppHandle);
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new com.zoho.nexus.shapesproto.Color(tempObj);
	}
	private native long native_getto(long cPtr);

	public void setfrom(com.zoho.nexus.shapesproto.Color value) {
		// A null value reaches native code as handle 0.
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setfrom(cppHandle, childCPtr);
	}
	private native void native_setfrom(long cPtr, long propVal);
	public void setto(com.zoho.nexus.shapesproto.Color value) {
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setto(cppHandle, childCPtr);
	}
	private native void native_setto(long cPtr, long propVal);

	public void CopyFrom(final PictureProperties_ColorChange from)
	{
		long childCPtr = 0;
		if (from != null) {
			childCPtr = from.getcppHandle();
		}
		native_CopyFrom(cppHandle, childCPtr);
	}
	private native void native_CopyFrom(long cPtr, long propVal);

	public void Clear() {
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cPtr);

	public boolean has_from() {
		boolean temp = native_has_from(cppHandle);

		return temp;
	}
	private native boolean native_has_from(long cPtr);

	public boolean has_to() {
		boolean temp = native_has_to(cppHandle);

		return temp;
	}
	private native boolean native_has_to(long cPtr);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cPtr);
	public com.zoho.nexus.shapesproto.Color from;
	public com.zoho.nexus.shapesproto.Color to;

	/**
	 * Each non-null child is wrapped first so that its getcppHandle returns a live handle for the
	 * setter to attach.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PictureProperties_ColorChange();
		if(from != null){
			from.WrapJObjectToCpp();
			setfrom(from);
		}
		if(to != null){
			to.WrapJObjectToCpp();
			setto(to);
		}
	}

	/**
	 * When flag is true, the native object is deleted after copying. Children are populated with
	 * false, so their own delete is not called. A child that has_from or has_to reports absent
	 * leaves its field at its previous value.
	 */
	public void NXPopulateCPPToJObject(boolean flag) {
		if (has_from()) {
			from = getfrom();
			from.NXPopulateCPPToJObject(false);
		}
		if (has_to()) {
			to = getto();
			to.NXPopulateCPPToJObject(false);
		}
		if(flag) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
