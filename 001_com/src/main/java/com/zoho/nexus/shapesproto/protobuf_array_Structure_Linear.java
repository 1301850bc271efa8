/*
 * Wraps a native list of Structure_Linear objects, referenced through the long cppHandle. Each
 * element is passed as its own handle, and 0 represents a null element. push, replace and indexOf
 * use an element's current handle directly. pushAsValue calls WrapJObjectToCpp on the element
 * first. Likewise at and get only wrap a returned handle, while getAsValue also runs
 * NXPopulateCPPToJObject(true) to fill the Java object. All calls forward cppHandle, which must be
 * set first.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure_Linear {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	public int length;

	/**
	 * Reuses the handle held by datatype rather than allocating a new native list.
	 */
	public protobuf_array_Structure_Linear(NXDatatype datatype) {
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Keeps only the type tag; cppHandle is 0 until setcppHandle provides a handle.
	 */
	public protobuf_array_Structure_Linear(NXType datatype) {
		_nxtype = datatype;
	}

	public protobuf_array_Structure_Linear() {
		this.cppHandle = init_protobuf_array_Structure_Linear();
	}

	/**
	 * Pushes each array element into a temporary native list with pushAsValue and initializes this
	 * list from that handle; a null array passes 0.
	 */
	public protobuf_array_Structure_Linear(Structure_Linear[] array) {
		long iHandle = 0;
		if (array != null) {
			protobuf_array_Structure_Linear nxarr = new protobuf_array_Structure_Linear();
			nxarr.nxJavaArrayToCPPObject(array);
			iHandle = nxarr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Structure_Linear(iHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	
	private native long init_protobuf_array_Structure_Linear();

	private native long init_protobuf_array_Structure_Linear(long cHandle);

	public int getlength() {
		int res = native_getlength(cppHandle);
		return res;
	}

	
	private native int native_getlength(long cppHandle);


	/**
	 * Returns a wrapper around the element handle with no field population; handle 0 returns null.
	 */
	public Structure_Linear at(int index) {
		long hndle = native_at(cppHandle, index);
		if (hndle == 0)
			return null;
		NXDatatype nx = new NXDatatype(hndle);
		Structure_Linear newObj = new Structure_Linear(nx);
		return newObj;
	}

	
	private native long native_at(long cppHandle, int index);


	public Structure_Linear get(int index) {
		long hndle = native_get(cppHandle, index);
		if (hndle == 0)
			return null;
		NXDatatype nx = new NXDatatype(hndle);
		Structure_Linear newObj = new Structure_Linear(nx);
		return newObj;
	}

	
	private native long native_get(long cppHandle, int index);


	/**
	 * Populates the new wrapper with NXPopulateCPPToJObject(true) before returning it, unlike at
	 * and get.
	 */
	public Structure_Linear getAsValue(int index) {
		long hndle = native_getAsValue(cppHandle, index);
		if (hndle == 0)
			return null;
		NXDatatype nx = new NXDatatype(hndle);
		Structure_Linear newObj = new Structure_Linear(nx);
		newObj.NXPopulateCPPToJObject(true);
		return newObj;
	}

	
	private native long native_getAsValue(long cppHandle, int index);


	/**
	 * Passes the value's handle as it stands, with no WrapJObjectToCpp step; null is sent as 0.
	 */
	public void push(int index, Structure_Linear value) {
		long valueHandle = 0;
		if (value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(cppHandle, index, valueHandle);
	}

	
	private native void native_push(long cppHandle, int index, long value);


	public void push(Structure_Linear value) {
		long valueHandle = 0;
		if (value != null) {
			valueHandle = value.getcppHandle();
		}
		native_push(cppHandle, valueHandle);
	}

	
	private native void native_push(long cppHandle, long value);


	/**
	 * Calls WrapJObjectToCpp before reading the handle, so the handle sent is taken after
	 * wrapping; null sends 0 without either call.
	 */
	public void pushAsValue(Structure_Linear value) {
		long valueHandle = 0;
		if (value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, valueHandle);
	}

	
	private native void native_pushAsValue(long cppHandle, long value);


	public void pushAsValue(int index, Structure_Linear value) {
		long valueHandle = 0;
		if (value != null) {
			value.WrapJObjectToCpp();
			valueHandle = value.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, valueHandle);
	}

	
	private native void native_pushAsValue(long cppHandle, int index, long value);


	/**
	 * Matching is by handle, using the value's current cppHandle; null is sent as 0.
	 */
	public int indexOf(Structure_Linear value) {
		long valueHandle = 0;
		if (value != null) {
			valueHandle = value.getcppHandle();
		}
		int res = native_indexOf(cppHandle, valueHandle);
		return res;
	}

	
	private native int native_indexOf(long cppHandle, long value);


	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	
	private native void native_erase(long cppHandle, int index, int count);


	public void CopyFrom(protobuf_array_Structure_Linear other) {
		long otherHandle = 0;
		// A null other becomes handle 0.
		if (other != null) {
			otherHandle = other.getcppHandle();
		}
		native_CopyFrom(cppHandle, otherHandle);
	}

	
	private native void native_CopyFrom(long cppHandle, long other);


	public void clear() {
		native_clear(cppHandle);
	}

	
	private native void native_clear(long cppHandle);


	public void replace(int index, Structure_Linear value) {
		long valueHandle = 0;
		if (value != null) {
			valueHandle = value.getcppHandle();
		}
		native_replace(cppHandle, index, valueHandle);
	}

	
	private native void native_replace(long cppHandle, int index, long value);


	/**
	 * Handle 0 from native_splice returns null; any other handle is wrapped and converted with
	 * free true, which deletes that native list after copying.
	 */
	public Structure_Linear[] splice(int index, int count) {
		long hndle = native_splice(cppHandle, index, count);
		if (hndle == 0)
			return null;
		NXDatatype nx = new NXDatatype(hndle);
		protobuf_array_Structure_Linear newObj = new protobuf_array_Structure_Linear(nx);
		return newObj.nxCPPObjectToJavaArray(true);
	}

	
	private native long native_splice(long cppHandle, int index, int count);


	public void delete() {
		native_delete(cppHandle);
	}

	
	private native void native_delete(long cppHandle);


	/**
	 * Fills every slot with getAsValue, so each element comes back populated; a 3-element list
	 * yields p[0], p[1] and p[2]. With free true the native list is deleted and cppHandle zeroed,
	 * so later calls pass handle 0.
	 */
	public Structure_Linear[] nxCPPObjectToJavaArray(boolean free) {
		Structure_Linear[] p = new Structure_Linear[getlength()];
		for (int i = 0; i < getlength(); i++) {
			p[i] = getAsValue(i);
		}
		if (free) {
			delete();
			cppHandle = 0;
		}
		return p;
	}

	/**
	 * Adds each element in array order via pushAsValue, wrapping it first; a null p throws
	 * NullPointerException at p.length.
	 */
	public void nxJavaArrayToCPPObject(Structure_Linear[] p) {
		for (int i = 0; i < p.length; i++) {
			pushAsValue(p[i]);
		}
	}

}
