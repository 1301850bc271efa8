/*
 * Java view of the native tile settings: a horizontal offset, a vertical offset and a nested
 * Scale. Accessors forward through cppHandle to native methods. WrapJObjectToCpp copies offsetX,
 * offsetY and scale into a newly allocated native object. NXPopulateCPPToJObject copies them back
 * out, then optionally deletes the native object and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureFill_PictureFillType_Tile extends Message {
	/**
	 * Native handle used by every accessor; it is zero once NXPopulateCPPToJObject finishes, and
	 * stays zero until WrapJObjectToCpp runs.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public float offsetX;
	public float offsetY;
	public Scale scale;

	/**
	 * Adopts an existing native tile by handle; no native allocation happens here.
	 */
	public PictureFill_PictureFillType_Tile(NXDatatype nxDatatype) {

		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public PictureFill_PictureFillType_Tile(NXType nxType) {
		
		_nxtype = nxType;
	}
	
	public PictureFill_PictureFillType_Tile() {
		
		cppHandle = init_PictureFill_PictureFillType_Tile();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {

		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PictureFill_PictureFillType_Tile();

	public float getoffsetX() {

		return native_getoffsetX(cppHandle);
	}

	private native float native_getoffsetX(long cppHandle);

	public float getoffsetY() {

		return native_getoffsetY(cppHandle);
	}

	private native float native_getoffsetY(long cppHandle);

	/**
	 * A zero native result means no scale and yields null; otherwise a new Scale shares the native
	 * child's handle.
	 */
	public com.zoho.nexus.shapesproto.Scale getscale() {

		long ret = native_getscale(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.Scale data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.Scale(nXDatatype);
		return data;
	}

	private native long native_getscale(long cppHandle);

	public void setoffsetX(float data) {

		native_setoffsetX(cppHandle, data);
	}

	private native void native_setoffsetX(long cppHandle, float data);

	public void setoffsetY(float data) {

		native_setoffsetY(cppHandle, data);
	}

	private native void native_setoffsetY(long cppHandle, float data);

	/**
	 * Passing null sends handle zero to the native side.
	 */
	public void setscale(com.zoho.nexus.shapesproto.Scale data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setscale(cppHandle, ptr);
	}

	private native void native_setscale(long cppHandle, long nXDatatype_ptr);

	/**
	 * A null objectToCopy is passed as handle zero.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.PictureFill_PictureFillType_Tile objectToCopy) {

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

	public boolean has_offsetx() {

		return native_has_offsetx(cppHandle);
	}

	private native boolean native_has_offsetx(long cppHandle);

	public boolean has_offsety() {

		return native_has_offsety(cppHandle);
	}

	private native boolean native_has_offsety(long cppHandle);

	public boolean has_scale() {

		return native_has_scale(cppHandle);
	}

	private native boolean native_has_scale(long cppHandle);

	public void delete() {

		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Both offsets are always written, zeros included, because a float field has no unset state.
	 * scale is wrapped before setscale so the handle passed on is non-zero.
	 */
	public void WrapJObjectToCpp() {
		
		_nxtype = NXType.PTR;
		this.cppHandle = init_PictureFill_PictureFillType_Tile();
		setoffsetX(offsetX);
		setoffsetY(offsetY);
		if (scale != null) {
			
			scale.WrapJObjectToCpp();
			setscale(scale);
		}
	}
	
	/**
	 * Offsets are read without a has_offsetx or has_offsety check, so an unset native offset comes
	 * back as whatever the native getter returns. scale is replaced only when has_scale is true,
	 * and its native data is not deleted here.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		
		offsetX = getoffsetX();
		offsetY = getoffsetY();
		if (has_scale()) {
			
			scale = getscale();
			scale.NXPopulateCPPToJObject(false);
		}
		if (delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
