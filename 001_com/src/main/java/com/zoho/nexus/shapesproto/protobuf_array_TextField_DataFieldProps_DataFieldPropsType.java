/*
 * Wraps a native array of TextField_DataFieldProps_DataFieldPropsType enum values behind a long
 * handle, with each public method forwarding that handle to a private native method. Values cross
 * the boundary as ints: writes send ordinal() and reads rebuild the constant with
 * getEnumFromOrdinal. A usable handle comes from the no-argument constructor, the array
 * constructor, an NXDatatype or setcppHandle. Conversion between Java arrays and the native array
 * goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the array constructor and
 * splice also use.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_DataFieldProps_DataFieldPropsType
{
	/**
	 * Native array handle for every call. It remains 0 under the NXType constructor and becomes 0
	 * after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Reuses the handle of an existing NXDatatype instead of creating a native array.
	 */
	public protobuf_array_TextField_DataFieldProps_DataFieldPropsType(NXDatatype arp) { cppHandle = arp.getcppHandle(); }
    public protobuf_array_TextField_DataFieldProps_DataFieldPropsType(NXType arpt) { _nxtype = arpt; }
    public protobuf_array_TextField_DataFieldProps_DataFieldPropsType() { cppHandle = init_protobuf_array_TextField_DataFieldProps_DataFieldPropsType();
	}
    
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long p1) { cppHandle = p1; }

	private native long init_protobuf_array_TextField_DataFieldProps_DataFieldPropsType();
	
    /**
     * Converts the Java array through a temporary wrapper and initializes from its handle. When
     * the argument is null, 0 is passed.
     */
    public protobuf_array_TextField_DataFieldProps_DataFieldPropsType(TextField_DataFieldProps_DataFieldPropsType[] v1_IFields) {
    long cppHandleLocal_v1 = 0;
	if(v1_IFields != null) {
		protobuf_array_TextField_DataFieldProps_DataFieldPropsType p = new protobuf_array_TextField_DataFieldProps_DataFieldPropsType();
		p.nxJavaArrayToCPPObject(v1_IFields);
		cppHandleLocal_v1 = p.getcppHandle();
	}
	cppHandle = init_protobuf_array_TextField_DataFieldProps_DataFieldPropsType(cppHandleLocal_v1);
	}
		private native long init_protobuf_array_TextField_DataFieldProps_DataFieldPropsType(long cppHandle_v1);
    
	public int getlength() {
	return native_getlength(cppHandle);
}	
private native int native_getlength(long cppHandle);

/**
 * The native int is turned back into a constant by ordinal. For example, a constant with ordinal 3
 * that was pushed is returned as 3 and mapped back to that constant.
 */
public TextField_DataFieldProps_DataFieldPropsType at(int v1_i_p) {
	return TextField_DataFieldProps_DataFieldPropsType.getEnumFromOrdinal(native_at(cppHandle, v1_i_p));
	}
	private native int native_at(long cppHandle, int p1);

public TextField_DataFieldProps_DataFieldPropsType get(int v1_i_p) {
	return TextField_DataFieldProps_DataFieldPropsType.getEnumFromOrdinal(native_get(cppHandle, v1_i_p));
	}
	private native int native_get(long cppHandle, int p1);

/**
 * ordinal() is called on the value, so it must be non-null here and in every other method taking
 * this enum.
 */
public void push(int v1_i_p, TextField_DataFieldProps_DataFieldPropsType v2_cppHandleFields) {
	native_push(cppHandle, v1_i_p, v2_cppHandleFields.ordinal());
	}
	private native void native_push(long cppHandle, int p1, int v2_cppHandleFields);

public void push(TextField_DataFieldProps_DataFieldPropsType v1_cppHandleFields) {
	native_push(cppHandle, v1_cppHandleFields.ordinal());
	}
	private native void native_push(long cppHandle, int p1);

public void pushAsValue(TextField_DataFieldProps_DataFieldPropsType v1_cppHandleFields) {
	native_pushAsValue(cppHandle, v1_cppHandleFields.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int p1);

public void pushAsValue(int v1_i_p, TextField_DataFieldProps_DataFieldPropsType v2_cppHandleFields) {
	native_pushAsValue(cppHandle, v1_i_p, v2_cppHandleFields.ordinal());
	}
	private native void native_pushAsValue(long cppHandle, int p1, int v2_cppHandleFields);

public int indexOf(TextField_DataFieldProps_DataFieldPropsType v1_cppHandleFields) {
	return native_indexOf(cppHandle, v1_cppHandleFields.ordinal());
}
private native int native_indexOf(long cppHandle, int p1);

public void erase(int v1_firstIndex_p, int v2_lastIndex_p) {
	native_erase(cppHandle, v1_firstIndex_p, v2_lastIndex_p);
}
private native void native_erase(long cppHandle, int p1, int p2);

/**
 * A null source becomes handle 0 for the native copy.
 */
public void CopyFrom(protobuf_array_TextField_DataFieldProps_DataFieldPropsType v1_cppHandleFrom) {
  long cppHandleLocal_v1 = 0;
  	if(v1_cppHandleFrom != null) { cppHandleLocal_v1 = v1_cppHandleFrom.getcppHandle(); }
	  native_CopyFrom(cppHandle, cppHandleLocal_v1);
}
private native void native_CopyFrom(long cppHandle, long cppHandleFrom);

public void clear() {
	native_clear(cppHandle);
}
private native void native_clear(long cppHandle);


public void replace(int index, TextField_DataFieldProps_DataFieldPropsType val) {
	 native_replace(cppHandle, index, val.ordinal());
}
private native void native_replace(long cppHandle, int index, int val);

/**
 * A 0 handle gives null. Otherwise the returned native array is wrapped, read into a Java array
 * with freeMem true and deleted.
 */
public TextField_DataFieldProps_DataFieldPropsType[] splice(int v1_position_p, int v2_range_p) {
	long sPtr = native_splice(cppHandle, v1_position_p, v2_range_p);
	if (sPtr == 0) return null;
	NXDatatype sublJ = new NXDatatype(sPtr);
	protobuf_array_TextField_DataFieldProps_DataFieldPropsType resultF = new protobuf_array_TextField_DataFieldProps_DataFieldPropsType(sublJ);
	TextField_DataFieldProps_DataFieldPropsType[] result = resultF.nxCPPObjectToJavaArray(true);
	return result;
}
private native long native_splice(long cppHandle, int v1_position_p, int v2_range_p);

public void delete() {
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * Fills each slot through get while re-reading getlength() in the loop test. With freeMem true the
 * native array is deleted and cppHandle zeroed, so the wrapper must not be reused.
 */
public TextField_DataFieldProps_DataFieldPropsType[] nxCPPObjectToJavaArray(boolean freeMem) {
    TextField_DataFieldProps_DataFieldPropsType[] arr = new TextField_DataFieldProps_DataFieldPropsType[getlength()];
 	for(int i=0;i < getlength();i++) {
		arr[(int)i] = get(i);
	}
	if(freeMem) {
		delete();
		cppHandle = 0;
	}
	return arr;
	}

	/**
	 * Sends each element's ordinal through pushAsValue in index order; neither arr nor its
	 * elements may be null.
	 */
	public void nxJavaArrayToCPPObject(TextField_DataFieldProps_DataFieldPropsType[] arr) {
	for(int i=0; i < arr.length; i++) {
		pushAsValue(arr[i]);
	}
}

}
