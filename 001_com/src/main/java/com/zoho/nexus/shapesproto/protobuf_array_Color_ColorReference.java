/*
 * Wraps a native array of Color_ColorReference enum values behind the long handle cppHandle, and
 * forwards each array operation to a matching private native method. Values travel as ints:
 * value.ordinal() going in, and Color_ColorReference.getEnumFromOrdinal on the int coming back.
 * nxJavaArrayToCPPObject fills the native array from a Java array. nxCPPObjectToJavaArray copies
 * it back out and can delete it afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Color_ColorReference
{
	/**
	 * Address handed to every native call. It is 0 when built from an NXType alone or after a
	 * freeing conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Reuses the native array named by the NXDatatype rather than creating one.
	 */
	public protobuf_array_Color_ColorReference(NXDatatype cppHandle) 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = cppHandle.getcppHandle();
	}

	public protobuf_array_Color_ColorReference(NXType nxtype) 
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_Color_ColorReference() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_protobuf_array_Color_ColorReference();
	}

	/**
	 * Pushes every ordinal into a temporary array made by the no-argument constructor. Its handle
	 * then goes to init_protobuf_array_Color_ColorReference(long), whose result becomes this
	 * wrapper's handle. Null input passes 0.
	 */
	public protobuf_array_Color_ColorReference(Color_ColorReference[] jdata) 
	{
		long handle = 0;
		if (jdata != null) {
			protobuf_array_Color_ColorReference jo = new protobuf_array_Color_ColorReference();
			jo.nxJavaArrayToCPPObject(jdata);
			handle = jo.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Color_ColorReference(handle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Color_ColorReference();
	private native long init_protobuf_array_Color_ColorReference(long nxCPP);

	public int getlength()
	{
		return (int)native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cpp);

	/**
	 * The returned int must be an ordinal Color_ColorReference defines for getEnumFromOrdinal to
	 * map it. get follows the same path through native_get.
	 */
	public Color_ColorReference at(int index0)
	{
		return Color_ColorReference.getEnumFromOrdinal(native_at(this.cppHandle, index0));
	}

	private native int native_at(long cpp, int index0);

	public Color_ColorReference get(int index0)
	{
		return Color_ColorReference.getEnumFromOrdinal(native_get(this.cppHandle, index0));
	}

	private native int native_get(long cpp, int index0);

	/**
	 * Any method here that takes a value calls value.ordinal(), so null throws
	 * NullPointerException instead of being sent as 0.
	 */
	public void push(int index0, Color_ColorReference value)
	{
		native_push(this.cppHandle, index0, value.ordinal());
	}

	private native void native_push(long cpp, int index0, int value);

	public void push(Color_ColorReference value)
	{
		native_push(this.cppHandle, value.ordinal());
	}

	private native void native_push(long cpp, int value);

	/**
	 * There is no Java-side sync for enum values, so this passes the same ordinal as push, through
	 * native_pushAsValue.
	 */
	public void pushAsValue(Color_ColorReference value)
	{
		native_pushAsValue(this.cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cpp, int value);

	public void pushAsValue(int index0, Color_ColorReference value)
	{
		native_pushAsValue(this.cppHandle, index0, value.ordinal());
	}

	private native void native_pushAsValue(long cpp, int index0, int value);

	public int indexOf(Color_ColorReference value)
	{
		return (int)native_indexOf(this.cppHandle, value.ordinal());
	}

	private native int native_indexOf(long cpp, int value);

	public void erase(int start, int end)
	{
		native_erase(this.cppHandle, start, end);
	}

	private native void native_erase(long cpp, int start, int end);

	/**
	 * Null is forwarded as handle 0.
	 */
	public void CopyFrom(protobuf_array_Color_ColorReference fromAnother)
	{
		long tempcppHandle0 = 0;
		if (fromAnother != null) {
			tempcppHandle0 = fromAnother.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, tempcppHandle0);
	}

	private native void native_CopyFrom(long cpp, long fromAnother);

	public void clear()
	{
		native_clear(this.cppHandle);
	}

	private native void native_clear(long cpp);

	public void replace(int index0, Color_ColorReference value)
	{
		native_replace(this.cppHandle, index0, value.ordinal());
	}

	private native void native_replace(long cpp, int index0, int value);

	/**
	 * Converts the native array of start..end with freeCPPHandle true, so that intermediate array
	 * is deleted after copying. A 0 handle gives null.
	 */
	public Color_ColorReference [] splice(int start, int end)
	{
		long tempRes = native_splice(this.cppHandle, start, end);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		protobuf_array_Color_ColorReference result = new protobuf_array_Color_ColorReference(cppObject);
		return result.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpp, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cpp);

	/**
	 * Sizes the result by getlength() and reads slot i with get(i). getlength() is asked again on
	 * every loop pass. Freeing calls delete() and then zeroes cppHandle.
	 */
	public Color_ColorReference [] nxCPPObjectToJavaArray(boolean freeCPPHandle)
	{
		Color_ColorReference [] jdata = new Color_ColorReference[getlength()];
		for (int i = 0; i < getlength(); i++) {
			jdata[i] = get(i);
		}
		if (freeCPPHandle) {
			delete();
			this.cppHandle = 0;
		}
		return jdata;
	}

	/**
	 * Appends the ordinals in array order. A null array or null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(Color_ColorReference [] jdata)
	{
		for (int i = 0; i < jdata.length; i++) {
			pushAsValue(jdata[i]);
		}
	}
};
