/*
 * Wraps a native message with two float fields, brightness and contrast, behind a long handle
 * passed to each native accessor. The public brightness and contrast fields mirror the native
 * values: WrapJObjectToCpp allocates fresh native storage and writes both fields into it, and
 * NXPopulateCPPToJObject reads both back and then drops the handle. Because the fields are
 * primitives, the Java side has no notion of an unset value, although the native side reports
 * presence through has_brightness and has_contrast.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureProperties_Luminance extends nexus.support.Message
{
	/**
	 * Handle forwarded to every native call; it is reset to 0 when the object is detached.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	/**
	 * Reuses an existing native object's handle without allocating, and stores it both here and in
	 * the base class.
	 */
	public PictureProperties_Luminance(NXDatatype nxdatatype) {
		cppHandle = nxdatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Sets only the type, so no native object exists until WrapJObjectToCpp allocates one.
	 */
	public PictureProperties_Luminance(NXType type) {
		_nxtype = type;
	}
	private native long init_PictureProperties_Luminance();
	public PictureProperties_Luminance() {
		cppHandle = init_PictureProperties_Luminance();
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

	public float getbrightness() {
		float temp = native_getbrightness(cppHandle);

		return temp;
	}
	private native float native_getbrightness(long cPtr);
	public float getcontrast() {
		float temp = native_getcontrast(cppHandle);

		return temp;
	}
	private native float native_getcontrast(long cPtr);

	public void setbrightness(float value) {
		native_setbrightness(cppHandle, value);
	}
	private native void native_setbrightness(long cPtr, float propVal);
	public void setcontrast(float value) {
		native_setcontrast(cppHandle, value);
	}
	private native void native_setcontrast(long cPtr, float propVal);

	public void CopyFrom(final PictureProperties_Luminance from)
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

	public boolean has_brightness() {
		boolean temp = native_has_brightness(cppHandle);

		return temp;
	}
	private native boolean native_has_brightness(long cPtr);
	public boolean has_contrast() {
		boolean temp = native_has_contrast(cppHandle);

		return temp;
	}
	private native boolean native_has_contrast(long cPtr);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cPtr);
	public float brightness;
	public float contrast;

	/**
	 * Both values are always sent, even at their default 0.0f, since a float field cannot be null.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PictureProperties_Luminance();
		setbrightness(brightness);
		setcontrast(contrast);
	}

	/**
	 * Copies both values without checking presence. When flag is true it deletes the native
	 * object, and it always ends with _nxtype set to VALUE and the handle at 0.
	 */
	public void NXPopulateCPPToJObject(boolean flag) {
		brightness = getbrightness();
		contrast = getcontrast();
		if(flag) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
