/*
 * Wraps a native message holding a colour mode, a duotone array of Color and a float bilevel
 * value, reached through one long handle. The accessors forward to native methods. The public
 * mode, duotone and bilevel fields form a Java-side copy: WrapJObjectToCpp pushes them into newly
 * allocated native storage, and NXPopulateCPPToJObject pulls the native values back into them and
 * then detaches by zeroing the handle. The mode travels as the enum's native integer value and is
 * mapped back through PictureProperties_ColorMode_Mode.getEnumFromOrdinal.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class PictureProperties_ColorMode extends nexus.support.Message
{
	/**
	 * Handle used by every accessor; it becomes 0 once NXPopulateCPPToJObject detaches the object.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public PictureProperties_ColorMode(NXDatatype nxdatatype) {
		cppHandle = nxdatatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public PictureProperties_ColorMode(NXType type) {
		_nxtype = type;
	}
	private native long init_PictureProperties_ColorMode();
	public PictureProperties_ColorMode() {
		cppHandle = init_PictureProperties_ColorMode();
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

	public com.zoho.nexus.shapesproto.PictureProperties_ColorMode_Mode getmode() {
		int temp = native_getmode(cppHandle);

		// Matches against the natively assigned values, not Java ordinal(); an integer that no
		// constant carries yields null.
		return PictureProperties_ColorMode_Mode.getEnumFromOrdinal(temp);
	}
	private native int native_getmode(long cPtr);
	public protobuf_array_Color getduotone() { 
		long temp = native_getduotone(cppHandle);
		// A handle of 0 means there is no array object and maps to null.
		if(temp == 0) return null;
		NXDatatype tempObj = new NXDatatype(temp);
		return new protobuf_array_Color(tempObj);
	}
	private native long native_getduotone(long cPtr);
	public float getbilevel() {
		float temp = native_getbilevel(cppHandle);

		return temp;
	}
	private native float native_getbilevel(long cPtr);

	public void setmode(com.zoho.nexus.shapesproto.PictureProperties_ColorMode_Mode value) {
		// Sends value.getOrdinal(), the native value of the constant. A null mode throws
		// NullPointerException.
		native_setmode(cppHandle, value.getOrdinal());
	}
	private native void native_setmode(long cPtr, int propVal);
	public void setduotone(protobuf_array_Color value) {
		long childCPtr = 0;
		if (value != null) {
			childCPtr = value.getcppHandle();
		}
		native_setduotone(cppHandle, childCPtr);
	}
	private native void native_setduotone(long cPtr, long propVal);
	public void setbilevel(float value) {
		native_setbilevel(cppHandle, value);
	}
	private native void native_setbilevel(long cPtr, float propVal);

	public void CopyFrom(final PictureProperties_ColorMode from)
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

	public boolean has_mode() {
		boolean temp = native_has_mode(cppHandle);

		return temp;
	}
	private native boolean native_has_mode(long cPtr);
	public boolean has_bilevel() {
		boolean temp = native_has_bilevel(cppHandle);

		return temp;
	}
	private native boolean native_has_bilevel(long cPtr);

	@Override
	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cPtr);
	public com.zoho.nexus.shapesproto.PictureProperties_ColorMode_Mode mode;
	public com.zoho.nexus.shapesproto.Color[] duotone;
	public float bilevel;

	/**
	 * mode and duotone are sent only when non-null, but bilevel is a primitive with no null state,
	 * so it is always sent, including its default 0.0f.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_PictureProperties_ColorMode();
		if(mode != null){
			setmode(mode);
		}
		if(duotone != null){
			// The Java array is copied into a new native array object, and that object's handle is
			// what setduotone attaches.
			protobuf_array_Color _protobuf_array_Color = new protobuf_array_Color();
			_protobuf_array_Color.nxJavaArrayToCPPObject(duotone);
			setduotone(_protobuf_array_Color);
		}
		setbilevel(bilevel);
	}

	/**
	 * Reads mode and bilevel without consulting has_mode or has_bilevel, so the values come
	 * straight from native storage. The array is converted with false, and the native object is
	 * deleted only when flag is true.
	 */
	public void NXPopulateCPPToJObject(boolean flag) {
		mode = getmode();
		duotone = getduotone().nxCPPObjectToJavaArray(false);
		bilevel = getbilevel();
		if(flag) {
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
