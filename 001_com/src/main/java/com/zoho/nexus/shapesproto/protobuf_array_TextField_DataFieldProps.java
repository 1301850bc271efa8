/*
 * Holds TextField_DataFieldProps objects in a native array addressed by a long handle, with each
 * public method delegating to a private native counterpart that receives that handle first.
 * Objects are exchanged as handles: a returned pointer of 0 reads as null, otherwise it is wrapped
 * in NXDatatype and then TextField_DataFieldProps, and outgoing objects send getcppHandle() or 0
 * for null. Conversion in both directions runs through the AsValue methods, which call
 * WrapJObjectToCpp before writing and NXPopulateCPPToJObject(true) after reading. The array
 * constructor and splice both depend on the bulk converters at the end of the class.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TextField_DataFieldProps
{
	/**
	 * Shared by every native call. The NXType constructor leaves it 0, and
	 * nxCPPObjectToJavaArray(true) resets it to 0 after deleting.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	
	/**
	 * Takes over the handle of an existing native array rather than allocating one.
	 */
	public protobuf_array_TextField_DataFieldProps(NXDatatype arp) { cppHandle = arp.getcppHandle(); }
    public protobuf_array_TextField_DataFieldProps(NXType arpt) { _nxtype = arpt; }
    public protobuf_array_TextField_DataFieldProps() { cppHandle = init_protobuf_array_TextField_DataFieldProps();
	}
    
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long p1) { cppHandle = p1; }

	private native long init_protobuf_array_TextField_DataFieldProps();
	
    /**
     * Fills a fresh temporary wrapper from the Java array, then initializes this array from that
     * wrapper's handle. A null array initializes from handle 0.
     */
    public protobuf_array_TextField_DataFieldProps(TextField_DataFieldProps[] v1_IFields) {
    long cppHandleLocal_v1 = 0;
	if(v1_IFields != null) {
		protobuf_array_TextField_DataFieldProps p = new protobuf_array_TextField_DataFieldProps();
		p.nxJavaArrayToCPPObject(v1_IFields);
		cppHandleLocal_v1 = p.getcppHandle();
	}
	cppHandle = init_protobuf_array_TextField_DataFieldProps(cppHandleLocal_v1);
	}
		private native long init_protobuf_array_TextField_DataFieldProps(long cppHandle_v1);
    
	public int getlength() {
	return native_getlength(cppHandle);
}	
private native int native_getlength(long cppHandle);

/**
 * Returns a wrapper that points at the element's native pointer as returned, without running
 * NXPopulateCPPToJObject.
 */
public TextField_DataFieldProps at(int v1_i_p) {
	long dPtr = native_at(cppHandle, v1_i_p);
	if (dPtr == 0) return null;
	NXDatatype m_obj1 = new NXDatatype(dPtr);
	TextField_DataFieldProps m_JObj1 =new TextField_DataFieldProps(m_obj1);
    return m_JObj1;
}
	private native long native_at(long cppHandle, int p1);

public TextField_DataFieldProps get(int v1_i_p) {
	long dPtr = native_get(cppHandle, v1_i_p);
	if (dPtr == 0) return null;
	NXDatatype m_obj1 = new NXDatatype(dPtr);
	TextField_DataFieldProps m_JObj1 =new TextField_DataFieldProps(m_obj1);
    return m_JObj1;
}
	private native long native_get(long cppHandle, int p1);

/**
 * Differs from get only in calling native_getAsValue and then NXPopulateCPPToJObject(true) on the
 * wrapper.
 */
public TextField_DataFieldProps getAsValue(int v1_i_p) {
	long dPtr = native_getAsValue(cppHandle, v1_i_p);
	if (dPtr == 0) return null;
	NXDatatype m_obj1 = new NXDatatype(dPtr);
	TextField_DataFieldProps m_JObj1 =new TextField_DataFieldProps(m_obj1);
	m_JObj1.NXPopulateCPPToJObject(true);
    return m_JObj1;
}
	private native long native_getAsValue(long cppHandle, int p1);

public void push(int v1_i_p, TextField_DataFieldProps v2_cppHandleFields) {
	native_push(cppHandle, v1_i_p, v2_cppHandleFields != null ? v2_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_push(long cppHandle, int p1, long v2_cppHandleFields);

public void push(TextField_DataFieldProps v1_cppHandleFields) {
	native_push(cppHandle, v1_cppHandleFields != null ? v1_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_push(long cppHandle, long v1_cppHandleFields);

/**
 * The element's WrapJObjectToCpp is called first so that getcppHandle() reflects its state
 * afterwards; null skips the call and passes 0.
 */
public void pushAsValue(TextField_DataFieldProps v1_cppHandleFields) {
	if (v1_cppHandleFields != null) v1_cppHandleFields.WrapJObjectToCpp();	
	native_pushAsValue(cppHandle, v1_cppHandleFields != null ? v1_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_pushAsValue(long cppHandle, long v1_cppHandleFields);

public void pushAsValue(int v1_i_p, TextField_DataFieldProps v2_cppHandleFields) {
	if (v2_cppHandleFields != null) v2_cppHandleFields.WrapJObjectToCpp();	
	native_pushAsValue(cppHandle, v1_i_p, v2_cppHandleFields != null ? v2_cppHandleFields.getcppHandle() : 0);
	}
	private native void native_pushAsValue(long cppHandle, int p1, long v2_cppHandleFields);

/**
 * A null element is looked up as handle 0.
 */
public int indexOf(TextField_DataFieldProps v1_cppHandleFields) {
	return native_indexOf(cppHandle, v1_cppHandleFields != null ? v1_cppHandleFields.getcppHandle() : 0);
}
private native int native_indexOf(long cppHandle, long v1_cppHandleFields);

public void erase(int v1_firstIndex_p, int v2_lastIndex_p) {
	native_erase(cppHandle, v1_firstIndex_p, v2_lastIndex_p);
}
private native void native_erase(long cppHandle, int p1, int p2);

/**
 * Copies from the other array's handle, or from handle 0 when the argument is null.
 */
public void CopyFrom(protobuf_array_TextField_DataFieldProps v1_cppHandleFrom) {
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
 * Null stores handle 0.
 */
public void replace(int index, TextField_DataFieldProps val) {
	 native_replace(cppHandle, index, val != null ? val.getcppHandle() : 0);
}
private native void native_replace(long cppHandle, int index, long val);

/**
 * For example, a non-zero handle from native_splice whose native array holds two elements becomes
 * a Java array of length 2, after which that native array is deleted. A zero handle returns null
 * instead of an empty array.
 */
public TextField_DataFieldProps[] splice(int v1_position_p, int v2_range_p) {
	long sPtr = native_splice(cppHandle, v1_position_p, v2_range_p);
	if (sPtr == 0) return null;
	NXDatatype sublJ = new NXDatatype(sPtr);
	protobuf_array_TextField_DataFieldProps resultF = new protobuf_array_TextField_DataFieldProps(sublJ);
	TextField_DataFieldProps[] result = resultF.nxCPPObjectToJavaArray(true);
	return result;
}
private native long native_splice(long cppHandle, int v1_position_p, int v2_range_p);

public void delete() {
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);

/**
 * The result length is fixed from getlength() before the loop, and each slot is filled by
 * getAsValue. Passing freeMem true deletes the native array and sets cppHandle to 0.
 */
public TextField_DataFieldProps[] nxCPPObjectToJavaArray(boolean freeMem) {
    TextField_DataFieldProps[] arr = new TextField_DataFieldProps[getlength()];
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
	 * Each element, null or not, goes through pushAsValue in order; a null arr throws when its
	 * length is read.
	 */
	public void nxJavaArrayToCPPObject(TextField_DataFieldProps[] arr) {
	for(int i=0; i < arr.length; i++) {
		pushAsValue(arr[i]);
	}
}

}
