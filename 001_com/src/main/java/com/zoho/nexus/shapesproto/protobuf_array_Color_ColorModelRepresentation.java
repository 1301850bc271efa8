/*
 * Wraps a native array of Color_ColorModelRepresentation enum values reached through the long
 * handle cppHandle. Each array operation forwards to a private native method whose first argument
 * is that handle. Elements cross as plain ints: writes send value.ordinal(), and reads turn the
 * returned int back into a constant with Color_ColorModelRepresentation.getEnumFromOrdinal.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays, and the second can
 * also delete the native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Color_ColorModelRepresentation
{
	/**
	 * Native address used by every native call. It is 0 after the NXType constructor, and again
	 * after nxCPPObjectToJavaArray(true) frees the array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes over an existing native array by copying the handle out of the NXDatatype, with no
	 * init call.
	 */
	public protobuf_array_Color_ColorModelRepresentation(NXDatatype cppHandle) 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = cppHandle.getcppHandle();
	}

	public protobuf_array_Color_ColorModelRepresentation(NXType nxtype) 
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_Color_ColorModelRepresentation() 
	{
		this._nxtype = NXType.PTR;
		this.cppHandle = init_protobuf_array_Color_ColorModelRepresentation();
	}

	/**
	 * Builds a temporary array by pushing each constant's ordinal, then gives its handle to the
	 * one-argument init and stores what init returns. A null jdata sends 0 instead.
	 */
	public protobuf_array_Color_ColorModelRepresentation(Color_ColorModelRepresentation[] jdata) 
	{
		long handle = 0;
		if (jdata != null) {
			protobuf_array_Color_ColorModelRepresentation jo = new protobuf_array_Color_ColorModelRepresentation();
			jo.nxJavaArrayToCPPObject(jdata);
			handle = jo.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Color_ColorModelRepresentation(handle);
	}

	public long getcppHandle()
	{
		return this.cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_Color_ColorModelRepresentation();
	private native long init_protobuf_array_Color_ColorModelRepresentation(long nxCPP);

	public int getlength()
	{
		return (int)native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cpp);

	/**
	 * getEnumFromOrdinal converts the native int, so the value stored there must be an ordinal
	 * this enum defines. at and get differ here only in which native method they call.
	 */
	public Color_ColorModelRepresentation at(int index0)
	{
		return Color_ColorModelRepresentation.getEnumFromOrdinal(native_at(this.cppHandle, index0));
	}

	private native int native_at(long cpp, int index0);

	public Color_ColorModelRepresentation get(int index0)
	{
		return Color_ColorModelRepresentation.getEnumFromOrdinal(native_get(this.cppHandle, index0));
	}

	private native int native_get(long cpp, int index0);

	/**
	 * value.ordinal() makes a null value throw NullPointerException before any native call. The
	 * same holds for both push overloads, both pushAsValue overloads, indexOf and replace.
	 */
	public void push(int index0, Color_ColorModelRepresentation value)
	{
		native_push(this.cppHandle, index0, value.ordinal());
	}

	private native void native_push(long cpp, int index0, int value);

	public void push(Color_ColorModelRepresentation value)
	{
		native_push(this.cppHandle, value.ordinal());
	}

	private native void native_push(long cpp, int value);

	/**
	 * Enums have no WrapJObjectToCpp step, so the ordinal is passed unchanged, just as push passes
	 * it, only through a different native method.
	 */
	public void pushAsValue(Color_ColorModelRepresentation value)
	{
		native_pushAsValue(this.cppHandle, value.ordinal());
	}

	private native void native_pushAsValue(long cpp, int value);

	public void pushAsValue(int index0, Color_ColorModelRepresentation value)
	{
		native_pushAsValue(this.cppHandle, index0, value.ordinal());
	}

	private native void native_pushAsValue(long cpp, int index0, int value);

	public int indexOf(Color_ColorModelRepresentation value)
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
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_Color_ColorModelRepresentation fromAnother)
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

	public void replace(int index0, Color_ColorModelRepresentation value)
	{
		native_replace(this.cppHandle, index0, value.ordinal());
	}

	private native void native_replace(long cpp, int index0, int value);

	/**
	 * The native result is a handle to a separate array holding start..end, and 0 gives null. It
	 * is converted with freeCPPHandle true, so that array is deleted after its values are copied
	 * out.
	 */
	public Color_ColorModelRepresentation [] splice(int start, int end)
	{
		long tempRes = native_splice(this.cppHandle, start, end);
		if (tempRes == 0)
			return null;
		NXDatatype cppObject = new NXDatatype(tempRes);
		protobuf_array_Color_ColorModelRepresentation result = new protobuf_array_Color_ColorModelRepresentation(cppObject);
		return result.nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cpp, int start, int end);

	public void delete()
	{
		native_delete(this.cppHandle);
	}

	private native void native_delete(long cpp);

	/**
	 * Fills slot i with get(i) for i from 0 to getlength() - 1, querying the length again on each
	 * pass. With freeCPPHandle, delete() runs and cppHandle is set to 0, so later calls on this
	 * wrapper pass 0.
	 */
	public Color_ColorModelRepresentation [] nxCPPObjectToJavaArray(boolean freeCPPHandle)
	{
		Color_ColorModelRepresentation [] jdata = new Color_ColorModelRepresentation[getlength()];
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
	 * Pushes each constant's ordinal in array order. A null jdata fails at jdata.length, and a
	 * null element fails at ordinal().
	 */
	public void nxJavaArrayToCPPObject(Color_ColorModelRepresentation [] jdata)
	{
		for (int i = 0; i < jdata.length; i++) {
			pushAsValue(jdata[i]);
		}
	}
};
