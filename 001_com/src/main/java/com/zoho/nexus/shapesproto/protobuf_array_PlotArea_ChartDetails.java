/*
 * Wraps a native array of PlotArea_ChartDetails objects held behind the long cppHandle. Each
 * public method passes that handle and the element's own cppHandle to a private native method,
 * sending 0 for a null element and returning null when native code returns 0. Reading and writing
 * by value add a step on each side: getAsValue populates the new wrapper, and pushAsValue calls
 * WrapJObjectToCpp first. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use these by-value
 * methods to move whole arrays, and splice returns its result through the second with freeing on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PlotArea_ChartDetails {
	private long cppHandle; private NXType _nxtype = NXType.PTR; public int length;
	/**
	 * Takes the handle from an existing native object, so this wrapper and that object share one
	 * native array.
	 */
	public protobuf_array_PlotArea_ChartDetails(NXDatatype nxdatatype) { this.cppHandle = nxdatatype.getcppHandle(); }
	/**
	 * Sets only the type; cppHandle remains 0 until setcppHandle replaces it.
	 */
	public protobuf_array_PlotArea_ChartDetails(NXType nxtype) { this._nxtype = nxtype; }

	public protobuf_array_PlotArea_ChartDetails() { cppHandle = init_protobuf_array_PlotArea_ChartDetails( ); }
	private native long init_protobuf_array_PlotArea_ChartDetails( );

	/**
	 * Elements are pushed by value into a temporary native array first, and that array's handle
	 * goes to the native initializer; a null Java array sends 0.
	 */
	public protobuf_array_PlotArea_ChartDetails(PlotArea_ChartDetails[] joa_array_PlotArea_ChartDetails) { long arrhandle = 0; if(joa_array_PlotArea_ChartDetails != null) { protobuf_array_PlotArea_ChartDetails tmobj_array_PlotArea_ChartDetails = new protobuf_array_PlotArea_ChartDetails(); tmobj_array_PlotArea_ChartDetails.nxJavaArrayToCPPObject(joa_array_PlotArea_ChartDetails); arrhandle = tmobj_array_PlotArea_ChartDetails.getcppHandle(); } cppHandle = init_protobuf_array_PlotArea_ChartDetails(arrhandle); }

	private native long init_protobuf_array_PlotArea_ChartDetails(long arrhandle);

	
	public long getcppHandle() { return this.cppHandle; } 	public void setcppHandle(long handle) { this.cppHandle = handle; }	
public int getlength() {
		return native_getlength(cppHandle);
		
}

private native int native_getlength(long cppHandle);

/**
 * Wraps the returned handle without calling NXPopulateCPPToJObject, as get also does; getAsValue
 * is the populating variant.
 */
public PlotArea_ChartDetails at(int index) {
	long retval = native_at(cppHandle, index);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	return new PlotArea_ChartDetails(jobject);
}

private native long native_at(long cppHandle, int index);

public PlotArea_ChartDetails get(int index) {
	long retval = native_get(cppHandle, index);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	return new PlotArea_ChartDetails(jobject);
}

private native long native_get(long cppHandle, int index);

public PlotArea_ChartDetails getAsValue(int index) {
	long retval = native_getAsValue(cppHandle, index);
	if(retval==0) return null;
	NXDatatype  jobject = new NXDatatype (retval);
	PlotArea_ChartDetails retobj = new PlotArea_ChartDetails(jobject);
	// Without this call the result would match get; each element that nxCPPObjectToJavaArray
	// copies goes through it.
	retobj.NXPopulateCPPToJObject(true);
	return retobj;
}

private native long native_getAsValue(long cppHandle, int index);

/**
 * Sends the element's existing handle without calling WrapJObjectToCpp; the pushAsValue overloads
 * make that call first.
 */
public void push(int index , PlotArea_ChartDetails pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	native_push(cppHandle, index , password);
}

private native void native_push(long cppHandle, int index , long pri); 

public void push( PlotArea_ChartDetails pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	native_push(cppHandle,  password);
}

private native void native_push(long cppHandle, long pri); 

public void pushAsValue( PlotArea_ChartDetails pri) {
	long password=0;
	
	if(pri!=null) {
		// Runs before getcppHandle so the handle sent reflects this call.
		pri.WrapJObjectToCpp();
		password=pri.getcppHandle();
	}
	native_pushAsValue(cppHandle,  password);
}

private native void native_pushAsValue(long cppHandle, long pri); 

public void pushAsValue(int index, PlotArea_ChartDetails pri) {
	long password=0;
	
	if(pri!=null) {
		pri.WrapJObjectToCpp();
		password=pri.getcppHandle();
	}
	native_pushAsValue(cppHandle, index, password);
}

private native void native_pushAsValue(long cppHandle, int index, long pri);

public int  indexOf(PlotArea_ChartDetails pri) {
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

/**
 * A null source sends handle 0 to native code.
 */
public void CopyFrom(protobuf_array_PlotArea_ChartDetails obj) {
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

public void replace(int index , PlotArea_ChartDetails  value) {
	long password=0;
	
	if(value!=null) {
		password=value.getcppHandle();
	}
	native_replace(cppHandle, index , password);
}

private native void native_replace(long cppHandle, int index ,  long value); 

/**
 * The returned native array is copied element by element and then freed, since
 * nxCPPObjectToJavaArray is called with true; a 0 return yields null instead of an empty array.
 */
public PlotArea_ChartDetails[]  splice(int _offset, int _length) {
	long retval = native_splice(cppHandle, _offset, _length);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	protobuf_array_PlotArea_ChartDetails pri = new protobuf_array_PlotArea_ChartDetails(jobject);
	return pri.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppHandle, int _offset, int _length); 

public void delete() {
	
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


	public PlotArea_ChartDetails[] nxCPPObjectToJavaArray(boolean isdeletable) {
		// Each loop test calls getlength in native code again, so an array of 4 costs 6 getlength
		// calls with the allocation.
		PlotArea_ChartDetails[] joa_array_PlotArea_ChartDetails = new PlotArea_ChartDetails[this.getlength()];
	for(int i = 0; i < this.getlength(); i++) {
			PlotArea_ChartDetails joobj = this.getAsValue(i);
			joa_array_PlotArea_ChartDetails[i] = joobj;
	}
	if(isdeletable) {
		delete();
		// Zeroing the field after delete keeps later calls on this wrapper from passing the freed
		// handle.
		this.cppHandle=0L;
	}
	return joa_array_PlotArea_ChartDetails;
}

	public void nxJavaArrayToCPPObject(PlotArea_ChartDetails[] _array) {
		
		// A null _array throws NullPointerException; null entries go through pushAsValue as handle
		// 0.
		for(int i = 0; i < _array.length; i++) {
			this.pushAsValue(_array[i]);
	}
}

}
