/*
 * Exposes a native array of Color objects through a long handle, with each public method
 * delegating to a private native method that receives that handle first. A Color crosses the
 * boundary as its handle: lookups wrap a non-zero handle in NXDatatype and a new Color, while
 * push, replace and indexOf send the element's handle or 0 for null. getAsValue and pushAsValue
 * also move field data between the Java and native sides, and the whole-array converters and
 * splice are built from them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Color {
	/**
	 * Zero until a constructor or setcppHandle supplies a handle, and zero again after
	 * nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	 public protobuf_array_Color(NXDatatype ptr){
		cppHandle = ptr.getcppHandle();
	}

	public protobuf_array_Color(NXType _nxtype){
		this._nxtype = _nxtype;
	}

	public protobuf_array_Color() {
		cppHandle = init_protobuf_array_Color();
	}

	/**
	 * Copies the Java array into a temporary native array via nxJavaArrayToCPPObject, then passes
	 * that array's handle, or 0 for a null argument, to the one-argument init.
	 */
	public protobuf_array_Color(Color[] jValue) {
		long handle = 0;

		if (jValue != null) {
			protobuf_array_Color cppObj = new protobuf_array_Color();
			cppObj.nxJavaArrayToCPPObject(jValue);
			handle = cppObj.getcppHandle();
		}

		cppHandle = init_protobuf_array_Color(handle);
	}

	public long getcppHandle() { return cppHandle; }

	public void setcppHandle(long cpphandle){ this.cppHandle = cpphandle; }

	private native long init_protobuf_array_Color();
	private native long init_protobuf_array_Color(long nSize);

	public int getlength() {
		int length = this.native_getlength(cppHandle);
		return length;
	}
	private native int native_getlength(long cppHandle);

	public Color at(int index) {
		long longVal = this.native_at(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		Color retVal = new Color(nxptr);
		return retVal;
	}
	private native long native_at(long cppHandle,int index);

	public Color get(int index) {
		long longVal = this.native_get(cppHandle, index);

		// get applies the same zero check as at and likewise returns a wrapper whose Java fields
		// are not populated.
		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		Color retVal = new Color(nxptr);
		return retVal;
	}
	private native long native_get(long cppHandle,int index);

	public Color getAsValue(int index) {
		long longVal = this.native_getAsValue(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		Color retVal = new Color(nxptr);
		// This populate step is what separates getAsValue from get: the returned Color has its
		// Java fields filled from the native data.
		retVal.NXPopulateCPPToJObject(true);
		return retVal;
	}
	private native long native_getAsValue(long cppHandle,int index);

	public void push(int index, Color value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		native_push(cppHandle, index, handle);
	}
	private native void native_push(long cppHandle,int index, long val);

	public void push(Color value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle,long val);

	public void pushAsValue(Color value) {
		long handle = 0;

		if (value != null) {
			value.WrapJObjectToCpp();
			handle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long val);

	public void pushAsValue(int index, Color value) {
		long handle = 0;

		if (value != null) {
			// WrapJObjectToCpp runs before getcppHandle so the handle sent is read only after the
			// Java object has been wrapped.
			value.WrapJObjectToCpp();
			handle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, index, handle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long val);

	public int indexOf(Color value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		int index = this.native_indexOf(cppHandle, handle);
		return index;
	}
	private native int native_indexOf(long cppHandle, long val);

	public void erase(int startIndex, int endIndex) {
		this.native_erase(cppHandle, startIndex, endIndex);
	}
	private native void native_erase(long cppHandle, int startIndex, int endIndex);

	public void CopyFrom(protobuf_array_Color obj) {
		long handle = 0;

		if (obj != null) {
			handle = obj.getcppHandle();
		}

		this.native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void clear() {
		this.native_clear(cppHandle);
	}
	private native void native_clear(long cppHandle);

	public void replace(int index, Color value) {
		long handle = 0;

		// The new element is given by handle without wrapping; a null value is sent as handle 0.
		if (value != null) {
			handle = value.getcppHandle();
		}

		this.native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long value);

	public Color[] splice(int start, int length) {
		long longVal = this.native_splice(cppHandle, start, length);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		// Wraps the returned handle and converts it with isrefType true, so every element is
		// copied out by value and that native array is then deleted.
		return new protobuf_array_Color(nxptr).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int length);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	
	public Color[] nxCPPObjectToJavaArray(boolean isrefType) {
		Color[] jArr = new Color[this.getlength()];

		for (int i = 0; i < this.getlength(); i++) {
			jArr[i] = this.getAsValue(i);
		}

		// After delete the handle is zeroed so this wrapper passes 0 to any later native call.
		if (isrefType) {
			delete();
			cppHandle = 0;
		}
		return jArr;
	}
	
	public void nxJavaArrayToCPPObject(Color[] value) {
		for (int i = 0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
	
}
