/*
 * Mirrors a native picture-fill record in Java. An instance either fronts a native object through
 * cppHandle, with every get, set, has_, Clear and delete call forwarded to a native method, or
 * holds plain copies of the data in its public fields. WrapJObjectToCpp moves the public fields
 * into a newly allocated native object, wrapping the nested value, props and type first so their
 * handles exist before they are attached. NXPopulateCPPToJObject goes the other way: it reads
 * native fields into the public ones, recurses into nested objects, optionally deletes the native
 * object, and then zeroes the handle. The accessors and both conversions share the single
 * cppHandle, so whatever handle is current decides which native object every call touches.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureFill extends Message {
	/**
	 * Address of the native object that every native_ call acts on. It is zero for instances built
	 * with the NXType constructor, and again after NXPopulateCPPToJObject, until WrapJObjectToCpp
	 * runs.
	 */
	private long cppHandle;
	/**
	 * PTR while the instance fronts a native object; VALUE once its data has been pulled into the
	 * public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Java-side copies of the native fields. Only WrapJObjectToCpp and NXPopulateCPPToJObject read
	 * or write them; the getters and setters ignore them.
	 */
	public PictureValue value;
	public PictureProperties props;
	public float transparency;
	public PictureFill_PictureFillType type;

	/**
	 * Adopts an existing native object by its handle, without allocating a new one.
	 */
	public PictureFill(NXDatatype nxDatatype) {

		cppHandle = nxDatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves cppHandle at zero, so the instance starts as a value object to be filled through its
	 * public fields.
	 */
	public PictureFill(NXType nxType) {
		
		_nxtype = nxType;
	}
	
	/**
	 * Allocates a fresh native object and stores its handle both here and in Message.
	 */
	public PictureFill() {
		
		cppHandle = init_PictureFill();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {

		return cppHandle;
	}

	/**
	 * Updates the Message copy and this field together so the two stay in step.
	 */
	public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_PictureFill();

	/**
	 * A zero result from the native side means the field is absent and gives null. Otherwise a new
	 * wrapper shares the native child, so two calls return two Java objects over the same native
	 * data.
	 */
	public com.zoho.nexus.shapesproto.PictureValue getvalue() {

		long ret = native_getvalue(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureValue data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureValue(nXDatatype);
		return data;
	}

	private native long native_getvalue(long cppHandle);

	public com.zoho.nexus.shapesproto.PictureProperties getprops() {

		long ret = native_getprops(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureProperties data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureProperties(nXDatatype);
		return data;
	}

	private native long native_getprops(long cppHandle);

	/**
	 * transparency has no null case; it crosses as a plain float, with no range check in Java.
	 */
	public float gettransparency() {

		return native_gettransparency(cppHandle);
	}

	private native float native_gettransparency(long cppHandle);

	public com.zoho.nexus.shapesproto.PictureFill_PictureFillType gettype() {

		long ret = native_gettype(cppHandle);
		if (ret == 0) {
			return null;
		}
		com.zoho.nexus.shapesproto.PictureFill_PictureFillType data = null;
		NXDatatype nXDatatype = new NXDatatype(ret);
		data = new com.zoho.nexus.shapesproto.PictureFill_PictureFillType(nXDatatype);
		return data;
	}

	private native long native_gettype(long cppHandle);

	/**
	 * A null argument is sent to the native side as handle zero.
	 */
	public void setvalue(com.zoho.nexus.shapesproto.PictureValue data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setvalue(cppHandle, ptr);
	}

	private native void native_setvalue(long cppHandle, long nXDatatype_ptr);

	public void setprops(com.zoho.nexus.shapesproto.PictureProperties data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_setprops(cppHandle, ptr);
	}

	private native void native_setprops(long cppHandle, long nXDatatype_ptr);

	public void settransparency(float data) {

		native_settransparency(cppHandle, data);
	}

	private native void native_settransparency(long cppHandle, float data);

	public void settype(com.zoho.nexus.shapesproto.PictureFill_PictureFillType data) {

		long ptr = 0;
		if (data != null){
			ptr = data.getcppHandle();
		}
		native_settype(cppHandle, ptr);
	}

	private native void native_settype(long cppHandle, long nXDatatype_ptr);

	/**
	 * Copies from objectToCopy's native handle, or passes zero when objectToCopy is null.
	 */
	public void CopyFrom(com.zoho.nexus.shapesproto.PictureFill objectToCopy) {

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

	public boolean has_value() {

		return native_has_value(cppHandle);
	}

	private native boolean native_has_value(long cppHandle);

	public boolean has_props() {

		return native_has_props(cppHandle);
	}

	private native boolean native_has_props(long cppHandle);

	public boolean has_transparency() {

		return native_has_transparency(cppHandle);
	}

	private native boolean native_has_transparency(long cppHandle);

	public boolean has_type() {

		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);

	public void delete() {

		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);
	
	/**
	 * Each nested object is wrapped before its setter, so getcppHandle returns the child's new
	 * native handle rather than zero. transparency has no null state and is always written, even
	 * when it is 0.
	 */
	public void WrapJObjectToCpp() {
		
		_nxtype = NXType.PTR;
		this.cppHandle = init_PictureFill();
		if (value != null) {
			
			value.WrapJObjectToCpp();
			setvalue(value);
		}
		if (props != null) {
			
			props.WrapJObjectToCpp();
			setprops(props);
		}
		settransparency(transparency);
		if (type != null) {
			
			type.WrapJObjectToCpp();
			settype(type);
		}
	}
	
	/**
	 * Nested objects are populated with false, so when delete is true only this object's native
	 * data is deleted. Unset nested fields keep whatever Java value they already held. The handle
	 * is zeroed last, so delete still sees the live handle.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
		
		if (has_value()) {
			
			value = getvalue();
			value.NXPopulateCPPToJObject(false);
		}
		if (has_props()) {
			
			props = getprops();
			props.NXPopulateCPPToJObject(false);
		}
		transparency = gettransparency();
		if (has_type()) {
			
			type = gettype();
			type.NXPopulateCPPToJObject(false);
		}
		if (delete) {
			delete();
		}
		_nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
