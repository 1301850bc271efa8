/*
 * Wraps a native array of Chart_ChartObj_Legend elements behind a long handle and forwards every
 * list operation to a private native method that takes that handle first. Elements cross as
 * handles: reads wrap a non-zero handle in NXDatatype and a new Chart_ChartObj_Legend, and writes
 * pass the element's handle or 0 for null. The AsValue variants also sync Java-side state, calling
 * WrapJObjectToCpp before a push and NXPopulateCPPToJObject after a read. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray convert whole arrays, and splice uses the latter on the array it gets
 * back.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Chart_ChartObj_Legend {
	/**
	 * Handle passed to every native call; it stays 0 after the NXType constructor and is set back
	 * to 0 once nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	 /**
	  * Adopts the handle held by ptr instead of allocating, so both objects refer to the same
	  * native array.
	  */
	 public protobuf_array_Chart_ChartObj_Legend(NXDatatype ptr){
		cppHandle = ptr.getcppHandle();
	}

	public protobuf_array_Chart_ChartObj_Legend(NXType _nxtype){
		this._nxtype = _nxtype;
	}

	public protobuf_array_Chart_ChartObj_Legend() {
		cppHandle = init_protobuf_array_Chart_ChartObj_Legend();
	}

	/**
	 * Fills a temporary array by value through nxJavaArrayToCPPObject and hands its handle to the
	 * one-argument init; a null jValue sends 0.
	 */
	public protobuf_array_Chart_ChartObj_Legend(Chart_ChartObj_Legend[] jValue) {
		long handle = 0;

		if (jValue != null) {
			protobuf_array_Chart_ChartObj_Legend cppObj = new protobuf_array_Chart_ChartObj_Legend();
			cppObj.nxJavaArrayToCPPObject(jValue);
			handle = cppObj.getcppHandle();
		}

		cppHandle = init_protobuf_array_Chart_ChartObj_Legend(handle);
	}

	public long getcppHandle() { return cppHandle; }

	public void setcppHandle(long cpphandle){ this.cppHandle = cpphandle; }

	private native long init_protobuf_array_Chart_ChartObj_Legend();
	private native long init_protobuf_array_Chart_ChartObj_Legend(long nSize);

	public int getlength() {
		int length = this.native_getlength(cppHandle);
		return length;
	}
	private native int native_getlength(long cppHandle);

	public Chart_ChartObj_Legend at(int index) {
		long longVal = this.native_at(cppHandle, index);

		// A zero handle from the native side means no element, so null is returned instead of a
		// wrapper around 0.
		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		Chart_ChartObj_Legend retVal = new Chart_ChartObj_Legend(nxptr);
		return retVal;
	}
	private native long native_at(long cppHandle,int index);

	public Chart_ChartObj_Legend get(int index) {
		long longVal = this.native_get(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		Chart_ChartObj_Legend retVal = new Chart_ChartObj_Legend(nxptr);
		return retVal;
	}
	private native long native_get(long cppHandle,int index);

	public Chart_ChartObj_Legend getAsValue(int index) {
		long longVal = this.native_getAsValue(cppHandle, index);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		Chart_ChartObj_Legend retVal = new Chart_ChartObj_Legend(nxptr);
		// Unlike at and get, which return a bare wrapper, this fills the new object's Java fields
		// from the native data before returning it.
		retVal.NXPopulateCPPToJObject(true);
		return retVal;
	}
	private native long native_getAsValue(long cppHandle,int index);

	public void push(int index, Chart_ChartObj_Legend value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		native_push(cppHandle, index, handle);
	}
	private native void native_push(long cppHandle,int index, long val);

	public void push(Chart_ChartObj_Legend value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		native_push(cppHandle, handle);
	}
	private native void native_push(long cppHandle,long val);

	public void pushAsValue(Chart_ChartObj_Legend value) {
		long handle = 0;

		if (value != null) {
			// Wrapping must happen before the handle is read, so the handle pushed is the one in
			// effect after the Java object was wrapped.
			value.WrapJObjectToCpp();
			handle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, handle);
	}
	private native void native_pushAsValue(long cppHandle, long val);

	public void pushAsValue(int index, Chart_ChartObj_Legend value) {
		long handle = 0;

		if (value != null) {
			value.WrapJObjectToCpp();
			handle = value.getcppHandle();
		}

		native_pushAsValue(cppHandle, index, handle);
	}
	private native void native_pushAsValue(long cppHandle, int index, long val);

	public int indexOf(Chart_ChartObj_Legend value) {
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

	public void CopyFrom(protobuf_array_Chart_ChartObj_Legend obj) {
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

	public void replace(int index, Chart_ChartObj_Legend value) {
		long handle = 0;

		if (value != null) {
			handle = value.getcppHandle();
		}

		this.native_replace(cppHandle, index, handle);
	}
	private native void native_replace(long cppHandle, int index, long value);

	public Chart_ChartObj_Legend[] splice(int start, int length) {
		long longVal = this.native_splice(cppHandle, start, length);

		if (longVal == 0) {
			return null;
		}

		NXDatatype nxptr = new NXDatatype(longVal);
		return new protobuf_array_Chart_ChartObj_Legend(nxptr).nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int start, int length);

	public void delete() {
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	
	/**
	 * For a native array of length 3 this creates a 3-slot array and fills it with getAsValue(0),
	 * getAsValue(1) and getAsValue(2); a zero element handle leaves null in that slot.
	 */
	public Chart_ChartObj_Legend[] nxCPPObjectToJavaArray(boolean isrefType) {
		Chart_ChartObj_Legend[] jArr = new Chart_ChartObj_Legend[this.getlength()];

		for (int i = 0; i < this.getlength(); i++) {
			jArr[i] = this.getAsValue(i);
		}

		// Deleting and zeroing the handle means later calls on this wrapper pass 0; with isrefType
		// false the native array is left as it was.
		if (isrefType) {
			delete();
			cppHandle = 0;
		}
		return jArr;
	}
	
	public void nxJavaArrayToCPPObject(Chart_ChartObj_Legend[] value) {
		for (int i = 0; i < value.length; i++) {
			this.pushAsValue(value[i]);
		}
	}
	
}
