/*
 * Wraps a native array of TextField objects behind a long handle, passing that handle to a private
 * native method for each operation. Elements cross the boundary as handles: reads wrap a returned
 * pointer in an NXDatatype and then a TextField, while writes send the element's getcppHandle(),
 * with null becoming 0. The AsValue variants add a conversion step, WrapJObjectToCpp before a
 * write and NXPopulateCPPToJObject(true) after a read. The bulk converters nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray are built on those variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField
{
	/**
	 * Handle for all native calls. It stays 0 under the NXType constructor and is set to 0 by
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	public protobuf_array_TextField(NXDatatype arp) { cppHandle = arp.getcppHandle(); }
    public protobuf_array_TextField(NXType arpt) { _nxtype = arpt; }
    public protobuf_array_TextField() { cppHandle = init_protobuf_array_TextField();
	}
    
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long p1) { cppHandle = p1; }

	private native long init_protobuf_array_TextField();
	
    /**
     * A temporary wrapper is filled element by element with pushAsValue, and its handle is handed
     * to the native initializer; null input hands over 0.
     */
    public protobuf_array_TextField(TextField[] v1_IFields) {
    long cppHandleLocal_v1 = 0;
	if(v1_IFields != null) {
		protobuf_array_TextField p = new protobuf_array_TextField();
		p.nxJavaArrayToCPPObject(v1_IFields);
		cppHandleLocal_v1 = p.getcppHandle();
	}
	cppHandle = init_protobuf_array_TextField(cppHandleLocal_v1);
	}
		private native long init_protobuf_array_TextField(long cppHandle_v1);
    
	public int getlength() {
	return native_getlength(cppHandle);
}	
private native int native_getlength(long cppHandle);

/**
 * A 0 pointer means null. Otherwise the TextField wraps the returned pointer directly, with no
 * populate step, unlike getAsValue.
 */
public TextField at(int v1_i_p) {
	long dPtr = native_at(cppHandle, v1_i_p);
	if (dPtr == 0) return null;
	NXDatatype m_obj1 = new NXDatatype(dPtr);
	TextField m_JObj1 =new TextField(m_obj1);
    return m_JObj1;
}
	private native long native_at(long cppHandle, int p1);

public TextField get(int v1_i_p) {
	long dPtr = native_get(cppHandle, v1_i_p);
	if (dPtr == 0) return null;
	NXDatatype m_obj1 = new NXDatatype(dPtr);
	TextField m_JObj1 =new TextField(m_obj1);
    return m_JObj1;
}
	private native long native_get(long cppHandle, int p1);

/**
 * Same lookup as get, after which NXPopulateCPPToJObject(true) runs on the new wrapper before it
 * is returned.
 */
public TextField getAsValue(int v1_i_p) {
	long dPtr = native_getAsValue(cppHandle, v1_i_p);
	if (dPtr == 0) return null;
	NXDatatype m_obj1 = new NXDatatype(dPtr);
	TextField m_JObj1 =new TextField(m_obj1);
	m_JObj1.NXPopulateCPPToJObject(true);
    return m_JObj1;
}
	private native long native_getAsValue(long cppHandle, int p1);

public void push(int v1_i_p, TextField v2_cppHandleFields) {
	native_push(cppHandle, v1_i_p, v2_cppHandleFields != null ? v2_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_push(long cppHandle, int p1, long v2_cppHandleFields);

public void push(TextField v1_cppHandleFields) {
	native_push(cppHandle, v1_cppHandleFields != null ? v1_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_push(long cppHandle, long v1_cppHandleFields);

/**
 * WrapJObjectToCpp runs before getcppHandle() is read, so the handle sent is the one present after
 * that call. A null element skips that call and sends 0.
 */
public void pushAsValue(TextField v1_cppHandleFields) {
	if (v1_cppHandleFields != null) v1_cppHandleFields.WrapJObjectToCpp();	
	native_pushAsValue(cppHandle, v1_cppHandleFields != null ? v1_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_pushAsValue(long cppHandle, long v1_cppHandleFields);

public void pushAsValue(int v1_i_p, TextField v2_cppHandleFields) {
	if (v2_cppHandleFields != null) v2_cppHandleFields.WrapJObjectToCpp();	
	native_pushAsValue(cppHandle, v1_i_p, v2_cppHandleFields != null ? v2_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_pushAsValue(long cppHandle, int p1, long v2_cppHandleFields);

/**
 * A null argument is searched for as handle 0.
 */
public int indexOf(TextField v1_cppHandleFields) {
	return native_indexOf(cppHandle, v1_cppHandleFields != null ? v1_cppHandleFields.getcppHandle() : 0);
}
private native int native_indexOf(long cppHandle, long v1_cppHandleFields);

public void erase(int v1_firstIndex_p, int v2_lastIndex_p) {
	native_erase(cppHandle, v1_firstIndex_p, v2_lastIndex_p);
}
private native void native_erase(long cppHandle, int p1, int p2);

public void CopyFrom(protobuf_array_TextField v1_cppHandleFrom) {
  long cppHandleLocal_v1 = 0;
  	if(v1_cppHandleFrom != null) { cppHandleLocal_v1 = v1_cppHandleFrom.getcppHandle(); }
	  native_CopyFrom(cppHandle, cppHandleLocal_v1);
}
private native void native_CopyFrom(long cppHandle, long cppHandleFrom);

public void clear() {
	native_clear(cppHandle);
}
private native void native_clear(long cppHandle);


/**
 * A null value is sent as handle 0.
 */
public void replace(int index, TextField val) {
	 native_replace(cppHandle, index, val != null ? val.getcppHandle() : 0);
}
private native void native_replace(long cppHandle, int index, long val);

/**
 * When native_splice returns 0 the result is null. Any other handle is wrapped and converted with
 * freeMem true, and is thereby deleted after its elements are copied out.
 */
public TextField[] splice(int v1_position_p, int v2_range_p) {
	long sPtr = native_splice(cppHandle, v1_position_p, v2_range_p);
	if (sPtr == 0) return null;
	NXDatatype sublJ = new NXDatatype(sPtr);
	protobuf_array_TextField resultF = new protobuf_array_TextField(sublJ);
	TextField[] result = resultF.nxCPPObjectToJavaArray(true);
	return result;
}
private native long native_splice(long cppHandle, int v1_position_p, int v2_range_p);

public void delete() {
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * Uses getAsValue for each index, so every returned element has been through
 * NXPopulateCPPToJObject(true). With freeMem the native array is deleted and the handle zeroed.
 */
public TextField[] nxCPPObjectToJavaArray(boolean freeMem) {
    TextField[] arr = new TextField[getlength()];
 	for(int i=0;i < getlength();i++) {
		arr[(int)i] = getAsValue(i);
	}
	if(freeMem) {
		delete();
		cppHandle = 0;
	}
	return arr;
	}

	/**
	 * Null elements are accepted and reach native code as handle 0; arr itself must be non-null
	 * because its length is read.
	 */
	public void nxJavaArrayToCPPObject(TextField[] arr) {
	for(int i=0; i < arr.length; i++) {
		pushAsValue(arr[i]);
	}
}

}
