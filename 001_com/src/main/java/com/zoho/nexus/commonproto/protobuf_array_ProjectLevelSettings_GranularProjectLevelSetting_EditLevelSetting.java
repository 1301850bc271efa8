/*
 * Gives Java code access to a native array of
 * ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting elements; the array is
 * identified only by the long held in cppHandle. Each public method reduces its arguments to
 * handles and calls a private native method, so all the work happens on the native side.
 * Converting between a Java array and the native one takes two steps. Elements are pushed one by
 * one after WrapJObjectToCpp, or read one by one through getAsValue, which calls
 * NXPopulateCPPToJObject(true). Null and 0 map onto each other at every handle crossing.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting {
	
    /**
     * Holds the native handle passed by every instance method; the NXType constructor leaves it at
     * 0.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    
    /**
     * Takes over an existing native handle without allocating; splice relies on this before
     * converting and releasing the array.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(NXDatatype datatype)
    {
        this.cppHandle = datatype.getcppHandle();
    }
    
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(NXType nxtype) {
    	
    	this._nxtype = nxtype;
    }
    
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting() {
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting();
			
	}
	
	/**
	 * With non-null data, a temporary array is populated element by element, and only its handle
	 * reaches the handle-taking init. With null data, that init is called with 0 instead.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting[] data) {
		long handle = 0;
		if(data != null) {
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting so = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting();				
			so.nxJavaArrayToCPPObject(data);
			handle = so.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(handle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		this.cppHandle = handle;
	}
	
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting();
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(long handle);

	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);

	/**
	 * Returns a fresh wrapper around the element handle each call, with no NXPopulateCPPToJObject
	 * step, so two calls for the same index give two distinct Java objects.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting at(int index) {
		long rethandle = native_at(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(nxd);
	}
	private native long native_at(long handle, int index);

	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting get(int index) {
		long rethandle = native_get(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(nxd);
	}
	private native long native_get(long handle, int index);

	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting getAsValue(int index) {
		long rethandle = native_getAsValue(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting ret = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(nxd);
		
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long handle, int index);

	/**
	 * Sends the element's current handle without calling WrapJObjectToCpp, unlike pushAsValue; a
	 * null value becomes handle 0.
	 */
	public void push(int index, ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_push(this.cppHandle, index, _value);
	}
	private native void native_push(long handle, int index, long value);

	public void push(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_push(this.cppHandle, _value);
	}
	private native void native_push(long handle, long value);
	
	/**
	 * Appends by value: WrapJObjectToCpp is called on the element first, so its handle is read
	 * only after that call has run.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting value) {
		long _value = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, _value);
	}
	private native void native_pushAsValue(long handle, long value);
	public void pushAsValue(int index, ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting value) {
		long _value = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, _value);
	}
	private native void native_pushAsValue(long handle, int index, long value);

	/**
	 * Matches by handle, so only a wrapper sharing an element's handle is compared against it;
	 * null is searched for as 0. The int result comes straight from native code.
	 */
	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting value) {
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

	/**
	 * A null source is passed as handle 0 rather than rejected.
	 */
	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting def) {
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

	public void replace(int index, ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_replace(this.cppHandle, index, _value);
	}
	private native void native_replace(long handle, int index, long value);

	/**
	 * When native code returns a handle, it is wrapped and converted with release set to true.
	 * That native array is then deleted once its elements have been read into the returned Java
	 * array. A 0 handle returns null, not an empty array.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting[] splice(int indexFrom, int indexTo) {
		long handle = native_splice(this.cppHandle, indexFrom, indexTo);
		if(handle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(handle);
		protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting ob = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting(nxd);
		return ob.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int indexFrom, int indexTo);

	/**
	 * Does not change cppHandle; callers that need the field cleared, such as
	 * nxCPPObjectToJavaArray, set it to 0 themselves.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long handle);
	
	/**
	 * Each element is read through getAsValue, so every non-null slot has had
	 * NXPopulateCPPToJObject(true) called on it. When release is true, the native array is deleted
	 * and the handle zeroed, but only after the loop completes.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting[] nxCPPObjectToJavaArray(boolean release) {
		
		ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting[] jarray = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting[this.getlength()];
		for(int i = 0;i < this.getlength();i++) {
			
			jarray[i] = this.getAsValue(i);
		}
		
		if(release==true) {
			this.delete();
			this.cppHandle = 0;
		}
		
		return jarray;
	}
	
	/**
	 * Pushes in index order with the single-argument pushAsValue, so elements land after any
	 * already in the native array.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting[] jarray) {
		
		for(int i = 0;i < jarray.length;i++) {
			
			this.pushAsValue(jarray[i]);
		}	
	}
}
