/*
 * Wraps a native array of PlaceHolder objects that Java code reaches only through the long
 * cppHandle. Each public method passes that handle to a matching private native method. Elements
 * cross over as their own cppHandle values: a null element is sent as 0, and a 0 coming back
 * becomes null. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray move whole arrays by value, and
 * splice reuses the second of these with freeing turned on.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PlaceHolder {
	private long cppHandle; private NXType _nxtype = NXType.PTR; public int length;
	/**
	 * Adopts the handle the given object already holds, so no new native array is allocated.
	 */
	public protobuf_array_PlaceHolder(NXDatatype nxdatatype) { this.cppHandle = nxdatatype.getcppHandle(); }
	/**
	 * Only records the type; cppHandle stays 0, so native calls pass 0 until setcppHandle supplies
	 * a handle.
	 */
	public protobuf_array_PlaceHolder(NXType nxtype) { this._nxtype = nxtype; }

	public protobuf_array_PlaceHolder() { cppHandle = init_protobuf_array_PlaceHolder( ); }
	private native long init_protobuf_array_PlaceHolder( );

	/**
	 * A non-null Java array is first copied by value into a temporary native array, whose handle
	 * goes to the native initializer; a null array sends 0 instead.
	 */
	public protobuf_array_PlaceHolder(PlaceHolder[] joa_array_PlaceHolder) { long arrhandle = 0; if(joa_array_PlaceHolder != null) { protobuf_array_PlaceHolder tmobj_array_PlaceHolder = new protobuf_array_PlaceHolder(); tmobj_array_PlaceHolder.nxJavaArrayToCPPObject(joa_array_PlaceHolder); arrhandle = tmobj_array_PlaceHolder.getcppHandle(); } cppHandle = init_protobuf_array_PlaceHolder(arrhandle); }

	private native long init_protobuf_array_PlaceHolder(long arrhandle);

	
	public long getcppHandle() { return this.cppHandle; } 	public void setcppHandle(long handle) { this.cppHandle = handle; }	
public int getlength() {
		return native_getlength(cppHandle);
		
}

private native int native_getlength(long cppHandle);

/**
 * at and get both wrap the returned handle in a new PlaceHolder without calling
 * NXPopulateCPPToJObject; getAsValue makes that extra call.
 */
public PlaceHolder at(int index) {
	long retval = native_at(cppHandle, index);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	return new PlaceHolder(jobject);
}

private native long native_at(long cppHandle, int index);

public PlaceHolder get(int index) {
	long retval = native_get(cppHandle, index);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	return new PlaceHolder(jobject);
}

private native long native_get(long cppHandle, int index);

public PlaceHolder getAsValue(int index) {
	long retval = native_getAsValue(cppHandle, index);
	if(retval==0) return null;
	NXDatatype  jobject = new NXDatatype (retval);
	PlaceHolder retobj = new PlaceHolder(jobject);
	retobj.NXPopulateCPPToJObject(true);
	return retobj;
}

private native long native_getAsValue(long cppHandle, int index);

public void push(int index , PlaceHolder pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	native_push(cppHandle, index , password);
}

private native void native_push(long cppHandle, int index , long pri); 

public void push( PlaceHolder pri) {
	long password=0;
	
	if(pri!=null) {
		password=pri.getcppHandle();
	}
	native_push(cppHandle,  password);
}

private native void native_push(long cppHandle, long pri); 

public void pushAsValue( PlaceHolder pri) {
	long password=0;
	
	if(pri!=null) {
		// WrapJObjectToCpp runs before the handle is read, so the handle sent is whatever the
		// element holds after that call.
		pri.WrapJObjectToCpp();
		password=pri.getcppHandle();
	}
	native_pushAsValue(cppHandle,  password);
}

private native void native_pushAsValue(long cppHandle, long pri); 

public void pushAsValue(int index, PlaceHolder pri) {
	long password=0;
	
	if(pri!=null) {
		pri.WrapJObjectToCpp();
		password=pri.getcppHandle();
	}
	native_pushAsValue(cppHandle, index, password);
}

private native void native_pushAsValue(long cppHandle, int index, long pri);

public int  indexOf(PlaceHolder pri) {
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

public void CopyFrom(protobuf_array_PlaceHolder obj) {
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

public void replace(int index , PlaceHolder  value) {
	long password=0;
	
	if(value!=null) {
		password=value.getcppHandle();
	}
	native_replace(cppHandle, index , password);
}

private native void native_replace(long cppHandle, int index ,  long value); 

/**
 * The native result is a separate array handle. Converting it with isdeletable true frees it after
 * copying, so the caller gets only Java objects; a 0 result returns null, not an empty array.
 */
public PlaceHolder[]  splice(int _offset, int _length) {
	long retval = native_splice(cppHandle, _offset, _length);
	if(retval==0) return null;
	NXDatatype jobject = new NXDatatype(retval);
	protobuf_array_PlaceHolder pri = new protobuf_array_PlaceHolder(jobject);
	return pri.nxCPPObjectToJavaArray(true);
}


private native long native_splice(long cppHandle, int _offset, int _length); 

public void delete() {
	
	native_delete(cppHandle);
}
private native void native_delete(long cppHandle);


	public PlaceHolder[] nxCPPObjectToJavaArray(boolean isdeletable) {
		// getlength is a native call made once for the allocation and again at each loop test, so
		// a 3-element array costs 5 getlength calls and 3 getAsValue calls.
		PlaceHolder[] joa_array_PlaceHolder = new PlaceHolder[this.getlength()];
	for(int i = 0; i < this.getlength(); i++) {
			PlaceHolder joobj = this.getAsValue(i);
			joa_array_PlaceHolder[i] = joobj;
	}
	if(isdeletable) {
		// Zeroing the handle after delete makes later calls on this wrapper pass 0 rather than the
		// freed handle.
		delete();
		this.cppHandle=0L;
	}
	return joa_array_PlaceHolder;
}

	public void nxJavaArrayToCPPObject(PlaceHolder[] _array) {
		
		// A null _array throws NullPointerException here; null elements are pushed as handle 0.
		for(int i = 0; i < _array.length; i++) {
			this.pushAsValue(_array[i]);
	}
}

}
