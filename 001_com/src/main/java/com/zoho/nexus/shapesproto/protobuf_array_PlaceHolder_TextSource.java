/*
 * Wraps a native array of PlaceHolder_TextSource enum values reached through the long cppHandle.
 * Each value goes to native code as its ordinal(), and each returned int is turned back into a
 * constant with PlaceHolder_TextSource.getEnumFromOrdinal. There are no element handles, so
 * reading by value is just get and there is no getAsValue. Whole-array conversion goes through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, and splice uses the second of these with
 * freeing turned on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PlaceHolder_TextSource {
	private long cppHandle; private NXType _nxtype = NXType.PTR; public int length;
	/**
	 * Takes over the handle held by the given object without allocating.
	 */
	public protobuf_array_PlaceHolder_TextSource(NXDatatype nxdatatype) { this.cppHandle = nxdatatype.getcppHandle(); }
	public protobuf_array_PlaceHolder_TextSource(NXType nxtype) { this._nxtype = nxtype; }

	public protobuf_array_PlaceHolder_TextSource() { cppHandle = init_protobuf_array_PlaceHolder_TextSource( ); }
	private native long init_protobuf_array_PlaceHolder_TextSource( );

	/**
	 * Builds a temporary native array from the Java values and passes its handle to the native
	 * initializer; a null array passes 0.
	 */
	public protobuf_array_PlaceHolder_TextSource(PlaceHolder_TextSource[] joa_array_PlaceHolder_TextSource) { long arrhandle = 0; if(joa_array_PlaceHolder_TextSource != null) { protobuf_array_PlaceHolder_TextSource tmobj_array_PlaceHolder_TextSource = new protobuf_array_PlaceHolder_TextSource(); tmobj_array_PlaceHolder_TextSource.nxJavaArrayToCPPObject(joa_array_PlaceHolder_TextSource); arrhandle = tmobj_array_PlaceHolder_TextSource.getcppHandle(); } cppHandle = init_protobuf_array_PlaceHolder_TextSource(arrhandle); }

	private native long init_protobuf_array_PlaceHolder_TextSource(long arrhandle);

	
	public long getcppHandle() { return this.cppHandle; } 	public void setcppHandle(long handle) { this.cppHandle = handle; }	
public int getlength() {
		return native_getlength(cppHandle);
		
}

private native int native_getlength(long cppHandle);

/**
 * The returned int goes to getEnumFromOrdinal with no range check here, so what an unmatched value
 * yields is up to that method.
 */
public PlaceHolder_TextSource at(int index) {
	int retval = native_at(cppHandle, index);
	return PlaceHolder_TextSource.getEnumFromOrdinal(retval);
}

private native int native_at(long cppHandle, int index);

public PlaceHolder_TextSource get(int index) {
	int retval = native_get(cppHandle, index);
	return PlaceHolder_TextSource.getEnumFromOrdinal(retval);
}

private native int native_get(long cppHandle, int index);

/**
 * pri.ordinal() has no null guard, so a null value throws NullPointerException before native code
 * runs; push, pushAsValue, indexOf and replace all behave this way. An enum's ordinal is its
 * declaration position, so the third constant is sent as 2.
 */
public void push(int index , PlaceHolder_TextSource pri) {
	
	native_push(cppHandle, index , pri.ordinal());
}

private native void native_push(long cppHandle, int index , int pri); 

public void push( PlaceHolder_TextSource  pri) {
	
	native_push(cppHandle, pri.ordinal());
}

private native void native_push(long cppHandle,  int pri); 

public void pushAsValue( PlaceHolder_TextSource  pri) {
	
	native_pushAsValue(cppHandle,  pri.ordinal());
}

private native void native_pushAsValue(long cppHandle,  int pri); 

public void pushAsValue(int index, PlaceHolder_TextSource pri) {
	
	native_pushAsValue(cppHandle, index, pri.ordinal());
}

private native void native_pushAsValue(long cppHandle, int index, int pri);

public int  indexOf(PlaceHolder_TextSource pri) {
	int retval = native_indexOf(cppHandle, pri.ordinal());
	return retval;
}

private native int native_indexOf(long cppHandle, int pri); 

public void erase(int _pos, int _len) {
	
	native_erase(cppHandle, _pos, _len);
}

private native void native_erase(long cppHandle, int _pos, int _len); 

/**
 * Unlike the element methods, this passes a handle because its argument is another array wrapper;
 * a null argument sends 0.
 */
public void CopyFrom(protobuf_array_PlaceHolder_TextSource obj) {
	long password=0;
	
	if(obj!=null) {
		password=obj.getcppHandle();
	}
	native_CopyFrom(cppHandle, password);
}

private native void native_CopyFrom(long cppHandle, long obj); 

public void clear() {
	
	native_clear(cppHandle);
}

private native void native_clear(long cppHandle); 

public void replace(int index , PlaceHolder_TextSource  value) {
	
	native_replace(cppHandle, index ,  value.ordinal());
}

private native void native_replace(long cppHandle, int index ,  int value); 

/**
 * A 0 result gives null; otherwise the returned native array is copied to Java and then freed.
 */
public PlaceHolder_TextSource[]  splice(int _offset, int _length) {
	long retval = native_splice(cppHandle, _offset, _length);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	protobuf_array_PlaceHolder_TextSource pri = new protobuf_array_PlaceHolder_TextSource(jobject);
	return pri.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppHandle, int _offset, int _length); 

public void delete() {
	
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


	public PlaceHolder_TextSource[] nxCPPObjectToJavaArray(boolean isdeletable) {
		// The length is re-read from native code at every loop test, on top of the call made for
		// the allocation.
		PlaceHolder_TextSource[] joa_array_PlaceHolder_TextSource = new PlaceHolder_TextSource[this.getlength()];
	for(int i = 0; i < this.getlength(); i++) {
			PlaceHolder_TextSource joobj = this.get(i);
			joa_array_PlaceHolder_TextSource[i] = joobj;
	}
	if(isdeletable) {
		delete();
		// The handle is cleared after delete so this wrapper no longer passes the freed one.
		this.cppHandle=0L;
	}
	return joa_array_PlaceHolder_TextSource;
}

	public void nxJavaArrayToCPPObject(PlaceHolder_TextSource[] _array) {
		
		for(int i = 0; i < _array.length; i++) {
			// A null entry throws NullPointerException inside pushAsValue through its ordinal()
			// call.
			this.pushAsValue(_array[i]);
	}
}

}
