/*
 * Wraps a native array of PlotArea objects, forwarding each operation to a private native method
 * keyed by the long cppHandle. Each element is sent as its cppHandle, with null sent as 0 and a
 * returned 0 mapped back to null. The by-value methods add a step: pushAsValue calls
 * WrapJObjectToCpp before reading the handle, and getAsValue calls NXPopulateCPPToJObject(true)
 * after wrapping. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray apply these to whole arrays,
 * and splice converts its result that way.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PlotArea {
	private long cppHandle; private NXType _nxtype = NXType.PTR; public int length;
	/**
	 * Reuses the given object's handle directly; nothing is allocated.
	 */
	public protobuf_array_PlotArea(NXDatatype nxdatatype) { this.cppHandle = nxdatatype.getcppHandle(); }
	/**
	 * cppHandle keeps its default 0 here, so native calls get 0 until setcppHandle is called.
	 */
	public protobuf_array_PlotArea(NXType nxtype) { this._nxtype = nxtype; }

	public protobuf_array_PlotArea() { cppHandle = init_protobuf_array_PlotArea( ); }
	private native long init_protobuf_array_PlotArea( );

	/**
	 * Non-null input is pushed by value into a temporary native array, and that array's handle is
	 * what the native initializer receives; null input sends 0.
	 */
	public protobuf_array_PlotArea(PlotArea[] joa_array_PlotArea) { long arrhandle = 0; if(joa_array_PlotArea != null) { protobuf_array_PlotArea tmobj_array_PlotArea = new protobuf_array_PlotArea(); tmobj_array_PlotArea.nxJavaArrayToCPPObject(joa_array_PlotArea); arrhandle = tmobj_array_PlotArea.getcppHandle(); } cppHandle = init_protobuf_array_PlotArea(arrhandle); }

	private native long init_protobuf_array_PlotArea(long arrhandle);

	
	public long getcppHandle() { return this.cppHandle; } 	public void setcppHandle(long handle) { this.cppHandle = handle; }	
public int getlength() {
		return native_getlength(cppHandle);
		
}

private native int native_getlength(long cppHandle);

/**
 * Returns a fresh wrapper around the native element handle without populating it; get behaves the
 * same.
 */
public PlotArea at(int index) {
	long retval = native_at(cppHandle, index);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	return new PlotArea(jobject);
}

private native long native_at(long cppHandle, int index);

public PlotArea get(int index) {
	long retval = native_get(cppHandle, index);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	return new PlotArea(jobject);
}

private native long native_get(long cppHandle, int index);

public PlotArea getAsValue(int index) {
	long retval = native_getAsValue(cppHandle, index);
	if(retval==0) return null;
	NXDatatype  jobject = new NXDatatype (retval);
	PlotArea retobj = new PlotArea(jobject);
	// This populate step is the one difference from get, and nxCPPObjectToJavaArray depends on it
	// for each element.
	retobj.NXPopulateCPPToJObject(true);
	return retobj;
}

private native long native_getAsValue(long cppHandle, int index);

public void push(int index , PlotArea pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	native_push(cppHandle, index , password);
}

private native void native_push(long cppHandle, int index , long pri); 

public void push( PlotArea pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	native_push(cppHandle,  password);
}

private native void native_push(long cppHandle, long pri); 

public void pushAsValue( PlotArea pri) {
	long password=0;
	
	if(pri!=null) {
		// The handle is read only after WrapJObjectToCpp returns, so any handle that call assigns
		// is the one sent.
		pri.WrapJObjectToCpp();
		password=pri.getcppHandle();
	}
	native_pushAsValue(cppHandle,  password);
}

private native void native_pushAsValue(long cppHandle, long pri); 

public void pushAsValue(int index, PlotArea pri) {
	long password=0;
	
	if(pri!=null) {
		pri.WrapJObjectToCpp();
		password=pri.getcppHandle();
	}
	native_pushAsValue(cppHandle, index, password);
}

private native void native_pushAsValue(long cppHandle, int index, long pri);

public int  indexOf(PlotArea pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	int retval = native_indexOf(cppHandle, password);
	return retval;
}

private native int native_indexOf(long cppHandle, long pri); 

public void erase(int _pos, int _len) {
	
	native_erase(cppHandle, _pos, _len);
}

private native void native_erase(long cppHandle, int _pos, int _len); 

public void CopyFrom(protobuf_array_PlotArea obj) {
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

public void replace(int index , PlotArea  value) {
	long password=0;
	
	if(value!=null) {
		password=value.getcppHandle();
	}
	native_replace(cppHandle, index , password);
}

private native void native_replace(long cppHandle, int index ,  long value); 

/**
 * The native call returns a new array handle. Converting it with isdeletable true copies the
 * elements out and frees that array; a 0 result returns null, not an empty array.
 */
public PlotArea[]  splice(int _offset, int _length) {
	long retval = native_splice(cppHandle, _offset, _length);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	protobuf_array_PlotArea pri = new protobuf_array_PlotArea(jobject);
	return pri.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppHandle, int _offset, int _length); 

public void delete() {
	
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


	public PlotArea[] nxCPPObjectToJavaArray(boolean isdeletable) {
		// getlength crosses into native code once for the allocation and once per loop test, so 2
		// elements cost 4 getlength calls.
		PlotArea[] joa_array_PlotArea = new PlotArea[this.getlength()];
	for(int i = 0; i < this.getlength(); i++) {
			PlotArea joobj = this.getAsValue(i);
			joa_array_PlotArea[i] = joobj;
	}
	if(isdeletable) {
		delete();
		// Clearing the handle stops later calls from passing the freed array.
		this.cppHandle=0L;
	}
	return joa_array_PlotArea;
}

	public void nxJavaArrayToCPPObject(PlotArea[] _array) {
		
		// A null _array throws NullPointerException at the length read; each null element is
		// pushed as 0.
		for(int i = 0; i < _array.length; i++) {
			this.pushAsValue(_array[i]);
	}
}

}
