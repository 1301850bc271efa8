/*
 * Wraps a native array of ProjectLevelSettings_GranularProjectLevelSetting elements that is
 * reached only through a long handle; each public method passes that handle to a private native
 * counterpart. Elements cross the boundary in two ways. The plain paths (at, get, push, replace,
 * indexOf) pass or wrap raw element handles. The value paths (getAsValue, pushAsValue) also call
 * NXPopulateCPPToJObject or WrapJObjectToCpp on the element. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole Java arrays through the value paths, and splice hands back
 * its result through the same conversion. A null element is sent to native code as handle 0, and a
 * 0 handle returned from native code becomes null in Java.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting {
	
    /**
     * Address of the native array. It is 0 until a constructor or setcppHandle assigns it, and
     * nxCPPObjectToJavaArray(true) sets it back to 0 after deleting.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    
    /**
     * Adopts the handle that datatype already holds instead of creating a native array; splice
     * uses this to wrap the array it gets back.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(NXDatatype datatype)
    {
        this.cppHandle = datatype.getcppHandle();
    }
    
    /**
     * Sets only _nxtype; cppHandle stays 0 until setcppHandle is called.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(NXType nxtype) {
    	
    	this._nxtype = nxtype;
    }
    
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting() {
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting();
	}
	
	/**
	 * Fills a temporary array, built with the no-arg constructor, through pushAsValue, then passes
	 * its handle to the one-argument native init. For a two-element data, the temporary receives
	 * two pushAsValue calls first; for null data, the init receives 0.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(ProjectLevelSettings_GranularProjectLevelSetting[] data) {
		long handle = 0;
		if(data != null) {
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting so = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting();				
			so.nxJavaArrayToCPPObject(data);
			handle = so.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(handle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		this.cppHandle = handle;
	}
	
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting();
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(long handle);

	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);

	public ProjectLevelSettings_GranularProjectLevelSetting at(int index) {
		long rethandle = native_at(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		return new ProjectLevelSettings_GranularProjectLevelSetting(nxd);
	}
	private native long native_at(long handle, int index);

	public ProjectLevelSettings_GranularProjectLevelSetting get(int index) {
		long rethandle = native_get(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		return new ProjectLevelSettings_GranularProjectLevelSetting(nxd);
	}
	private native long native_get(long handle, int index);

	/**
	 * Uses the same lookup and null rule as get, but calls NXPopulateCPPToJObject(true) on the
	 * wrapper before returning it; at and get return the wrapper without that call.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting getAsValue(int index) {
		long rethandle = native_getAsValue(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		ProjectLevelSettings_GranularProjectLevelSetting ret = new ProjectLevelSettings_GranularProjectLevelSetting(nxd);
		
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long handle, int index);

	public void push(int index, ProjectLevelSettings_GranularProjectLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_push(this.cppHandle, index, _value);
	}
	private native void native_push(long handle, int index, long value);

	public void push(ProjectLevelSettings_GranularProjectLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_push(this.cppHandle, _value);
	}
	private native void native_push(long handle, long value);
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle passed on is whichever one the
	 * element holds after that call.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting value) {
		long _value = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, _value);
	}
	private native void native_pushAsValue(long handle, long value);
	public void pushAsValue(int index, ProjectLevelSettings_GranularProjectLevelSetting value) {
		long _value = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, _value);
	}
	private native void native_pushAsValue(long handle, int index, long value);

	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		 return native_indexOf(this.cppHandle, _value);
	}
	private native int native_indexOf(long handle, long value);

	public void erase(int indexFrom, int indexTo) {
		native_erase(this.cppHandle, indexFrom, indexTo);
	}
	private native void native_erase(long handle, int indexFrom, int indexTo);

	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting def) {
		long _def = 0;
		if(def != null) {
			_def = def.getcppHandle();
		}
		native_CopyFrom(this.cppHandle, _def);
	}
	private native void native_CopyFrom(long handle, long def);

	public void clear() {
		native_clear(this.cppHandle);
	}
	private native void native_clear(long handle);

	public void replace(int index, ProjectLevelSettings_GranularProjectLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_replace(this.cppHandle, index, _value);
	}
	private native void native_replace(long handle, int index, long value);

	public ProjectLevelSettings_GranularProjectLevelSetting[] splice(int indexFrom, int indexTo) {
		long handle = native_splice(this.cppHandle, indexFrom, indexTo);
		if(handle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(handle);
		protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting ob = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting(nxd);
		return ob.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int indexFrom, int indexTo);

	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long handle);
	
	/**
	 * Allocates the Java array at the current native length and fills slot i from getAsValue(i).
	 * With length 3, this yields slots 0 to 2, and a slot is null wherever native code returns
	 * handle 0.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting[] nxCPPObjectToJavaArray(boolean release) {
		
		ProjectLevelSettings_GranularProjectLevelSetting[] jarray = new ProjectLevelSettings_GranularProjectLevelSetting[this.getlength()];
		for(int i = 0;i < this.getlength();i++) {
			
			jarray[i] = this.getAsValue(i);
		}
		
		// The handle is deleted only after every element has been read. Zeroing it afterwards
		// means getcppHandle reports 0 rather than the deleted address.
		if(release==true) {
			this.delete();
			this.cppHandle = 0;
		}
		
		return jarray;
	}
	
	/**
	 * Appends the elements in order after any that are already present; a null entry is pushed as
	 * handle 0. A null jarray throws NullPointerException on its length.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting[] jarray) {
		
		for(int i = 0;i < jarray.length;i++) {
			
			this.pushAsValue(jarray[i]);
		}	
	}
}
