/*
 * Wraps a native list of Structure_Hierarchical_HierarchicalType enum values, held through the
 * long cppHandle. Values travel to the native side as ordinals and return through
 * getEnumFromOrdinal. Each public method forwards cppHandle to a private native counterpart, so a
 * constructor or setcppHandle must set the handle before use. Conversion to and from Java arrays
 * goes through nxCPPObjectToJavaArray and nxJavaArrayToCPPObject, which the array constructor and
 * splice reuse.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Structure_Hierarchical_HierarchicalType {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	

	public int length;

	/**
	 * Takes over the handle from datatype instead of creating a native list.
	 */
	public protobuf_array_Structure_Hierarchical_HierarchicalType(NXDatatype datatype) {
		this.cppHandle = datatype.getcppHandle();
	}

	/**
	 * Sets only the type tag; cppHandle remains 0 until setcppHandle is called.
	 */
	public protobuf_array_Structure_Hierarchical_HierarchicalType(NXType datatype) {
		_nxtype = datatype;
	}

	public protobuf_array_Structure_Hierarchical_HierarchicalType() {
		this.cppHandle = init_protobuf_array_Structure_Hierarchical_HierarchicalType();
	}

	/**
	 * Copies the array into a temporary native list through pushAsValue and initializes this list
	 * from that list's handle; a null array passes 0.
	 */
	public protobuf_array_Structure_Hierarchical_HierarchicalType(Structure_Hierarchical_HierarchicalType[] array) {
		long iHandle = 0;
		if (array != null) {
			protobuf_array_Structure_Hierarchical_HierarchicalType nxarr = new protobuf_array_Structure_Hierarchical_HierarchicalType();
			nxarr.nxJavaArrayToCPPObject(array);
			iHandle = nxarr.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_Structure_Hierarchical_HierarchicalType(iHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandle) {
		this.cppHandle = cppHandle;
	}

	
	private native long init_protobuf_array_Structure_Hierarchical_HierarchicalType();

	private native long init_protobuf_array_Structure_Hierarchical_HierarchicalType(long cHandle);

	public int getlength() {
		int res = native_getlength(cppHandle);
		return res;
	}

	
	private native int native_getlength(long cppHandle);


	public Structure_Hierarchical_HierarchicalType at(int index) {
		// native_at answers with an ordinal, which is turned back into a constant here.
		Structure_Hierarchical_HierarchicalType enumObj = Structure_Hierarchical_HierarchicalType.getEnumFromOrdinal(native_at(cppHandle, index));
		return enumObj;
	}

	
	private native int native_at(long cppHandle, int index);


	public Structure_Hierarchical_HierarchicalType get(int index) {
		Structure_Hierarchical_HierarchicalType enumObj = Structure_Hierarchical_HierarchicalType.getEnumFromOrdinal(native_get(cppHandle, index));
		return enumObj;
	}

	
	private native int native_get(long cppHandle, int index);


	public void push(int index, Structure_Hierarchical_HierarchicalType value) {
		// Only the ordinal crosses to the native side; a null value throws NullPointerException
		// before the native call.
		native_push(cppHandle, index, value.ordinal());
	}

	
	private native void native_push(long cppHandle, int index, int value);


	public void push(Structure_Hierarchical_HierarchicalType value) {
		native_push(cppHandle, value.ordinal());
	}

	
	private native void native_push(long cppHandle, int value);


	public void pushAsValue(Structure_Hierarchical_HierarchicalType value) {
		native_pushAsValue(cppHandle, value.ordinal());
	}

	
	private native void native_pushAsValue(long cppHandle, int value);


	public void pushAsValue(int index, Structure_Hierarchical_HierarchicalType value) {
		native_pushAsValue(cppHandle, index, value.ordinal());
	}

	
	private native void native_pushAsValue(long cppHandle, int index, int value);


	public int indexOf(Structure_Hierarchical_HierarchicalType value) {
		int res = native_indexOf(cppHandle, value.ordinal());
		return res;
	}

	
	private native int native_indexOf(long cppHandle, int value);


	public void erase(int index, int count) {
		native_erase(cppHandle, index, count);
	}

	
	private native void native_erase(long cppHandle, int index, int count);


	public void CopyFrom(protobuf_array_Structure_Hierarchical_HierarchicalType other) {
		long otherHandle = 0;
		// A null other is sent as handle 0.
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


	public void replace(int index, Structure_Hierarchical_HierarchicalType value) {
		native_replace(cppHandle, index, value.ordinal());
	}

	
	private native void native_replace(long cppHandle, int index, int value);


	/**
	 * Returns null when native_splice gives handle 0; otherwise the returned list is read into a
	 * Java array and then deleted because free is true.
	 */
	public Structure_Hierarchical_HierarchicalType[] splice(int index, int count) {
		long hndle = native_splice(cppHandle, index, count);
		if (hndle == 0)
			return null;
		NXDatatype nx = new NXDatatype(hndle);
		protobuf_array_Structure_Hierarchical_HierarchicalType newObj = new protobuf_array_Structure_Hierarchical_HierarchicalType(nx);
		return newObj.nxCPPObjectToJavaArray(true);
	}

	
	private native long native_splice(long cppHandle, int index, int count);


	public void delete() {
		native_delete(cppHandle);
	}

	
	private native void native_delete(long cppHandle);


	/**
	 * The array is sized from getlength() and filled by get(i), so 4 elements give indices 0 to 3.
	 * Passing free true deletes the native list and zeroes cppHandle, so any later call sends
	 * handle 0.
	 */
	public Structure_Hierarchical_HierarchicalType[] nxCPPObjectToJavaArray(boolean free) {
		Structure_Hierarchical_HierarchicalType[] p = new Structure_Hierarchical_HierarchicalType[getlength()];
		for (int i = 0; i < getlength(); i++) {
			p[i] = get(i);
		}
		if (free) {
			delete();
			cppHandle = 0;
		}
		return p;
	}

	/**
	 * Elements go in array order via pushAsValue; a null p throws NullPointerException at
	 * p.length.
	 */
	public void nxJavaArrayToCPPObject(Structure_Hierarchical_HierarchicalType[] p) {
		for (int i = 0; i < p.length; i++) {
			pushAsValue(p[i]);
		}
	}

}
