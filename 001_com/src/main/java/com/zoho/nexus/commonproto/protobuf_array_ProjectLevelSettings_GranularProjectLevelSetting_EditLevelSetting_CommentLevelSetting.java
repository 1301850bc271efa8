/*
 * Provides a Java-side handle object for a native array whose elements are
 * ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting. Instance
 * state is the native address in cppHandle, which every operation forwards to a matching private
 * native method together with an index or an element's handle. Building from a Java array goes
 * through nxJavaArrayToCPPObject and pushAsValue. Reading back goes through nxCPPObjectToJavaArray
 * and getAsValue, which can also delete the native array and zero the handle. Null elements travel
 * as 0, and 0 results come back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting {
	
    /**
     * Native array address. It is 0 after the NXType constructor and after a releasing
     * nxCPPObjectToJavaArray; otherwise it holds the value set by a constructor or setcppHandle.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public int length;
    
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(NXDatatype datatype)
    {
        this.cppHandle = datatype.getcppHandle();
    }
    
    /**
     * Records the type tag only; no native array is created or attached, so cppHandle keeps its
     * default of 0.
     */
    public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(NXType nxtype) {
    	
    	this._nxtype = nxtype;
    }
    
	/**
	 * Obtains a new native handle from the no-argument native init; the data constructor uses this
	 * to build its temporary array.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting() {
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting();
			
	}
	
	/**
	 * Example: with an array of three elements, the temporary array receives three pushAsValue
	 * calls in index order. Its handle is then passed to the one-argument init, and that init's
	 * result becomes this object's handle. With null data, the init receives 0.
	 */
	public protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting[] data) {
		long handle = 0;
		if(data != null) {
			protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting so = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting();				
			so.nxJavaArrayToCPPObject(data);
			handle = so.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(handle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		this.cppHandle = handle;
	}
	
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting();
	private native long init_protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(long handle);

	public int getlength() {
		return native_getlength(this.cppHandle);
	}
	private native int native_getlength(long handle);

	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting at(int index) {
		long rethandle = native_at(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(nxd);
	}
	private native long native_at(long handle, int index);

	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting get(int index) {
		long rethandle = native_get(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		return new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(nxd);
	}
	private native long native_get(long handle, int index);

	/**
	 * A 0 handle from native code returns null before any wrapper is created. Otherwise the new
	 * wrapper has NXPopulateCPPToJObject(true) called on it, which get omits.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting getAsValue(int index) {
		long rethandle = native_getAsValue(this.cppHandle, index);
		if(rethandle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(rethandle);
		ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting ret = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(nxd);
		
		ret.NXPopulateCPPToJObject(true);
		return ret;
	}
	private native long native_getAsValue(long handle, int index);

	public void push(int index, ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_push(this.cppHandle, index, _value);
	}
	private native void native_push(long handle, int index, long value);

	public void push(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_push(this.cppHandle, _value);
	}
	private native void native_push(long handle, long value);
	
	/**
	 * Appends after calling WrapJObjectToCpp on the element, so its handle is read only after that
	 * call; null is appended as 0 without that call.
	 */
	public void pushAsValue(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting value) {
		long _value = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, _value);
	}
	private native void native_pushAsValue(long handle, long value);
	/**
	 * Same ordering as the appending overload: WrapJObjectToCpp is called before the handle is
	 * read. The index is passed through unchanged to the native call.
	 */
	public void pushAsValue(int index, ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting value) {
		long _value = 0;
		if(value != null) {
			value.WrapJObjectToCpp();
			_value = value.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, _value);
	}
	private native void native_pushAsValue(long handle, int index, long value);

	/**
	 * Searches by the element's handle; a null argument is searched for as handle 0.
	 */
	public int indexOf(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting value) {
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
	 * Passes the source array's handle, or 0 when def is null; this object's own handle stays the
	 * same.
	 */
	public void CopyFrom(protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting def) {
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

	/**
	 * Passes the raw handle, as push does, with no WrapJObjectToCpp call; null becomes 0.
	 */
	public void replace(int index, ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting value) {
		long _value = 0;
		if(value != null) {
			_value = value.getcppHandle();
		}
		native_replace(this.cppHandle, index, _value);
	}
	private native void native_replace(long handle, int index, long value);

	/**
	 * The spliced native array is converted through nxCPPObjectToJavaArray(true), so it is deleted
	 * after its elements are copied into the Java array. If native code returns 0, the method
	 * returns null without creating a wrapper.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting[] splice(int indexFrom, int indexTo) {
		long handle = native_splice(this.cppHandle, indexFrom, indexTo);
		if(handle == 0) {	return null;	}
		NXDatatype nxd = new NXDatatype(handle);
		protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting ob = new protobuf_array_ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting(nxd);
		return ob.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long handle, int indexFrom, int indexTo);

	/**
	 * Leaves cppHandle unchanged.
	 */
	public void delete() {
		native_delete(this.cppHandle);
	}
	private native void native_delete(long handle);
	
	/**
	 * Array size comes from getlength at allocation, and the loop bound calls getlength again on
	 * each pass. For a length of 2, slots 0 and 1 are filled from getAsValue, and any slot whose
	 * handle is 0 stays null.
	 */
	public ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting[] nxCPPObjectToJavaArray(boolean release) {
		
		ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting[] jarray = new ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting[this.getlength()];
		for(int i = 0;i < this.getlength();i++) {
			
			jarray[i] = this.getAsValue(i);
		}
		
		// Deletion follows the copy loop, so all getAsValue calls run while the native array still
		// exists; zeroing afterwards leaves getcppHandle returning 0.
		if(release==true) {
			this.delete();
			this.cppHandle = 0;
		}
		
		return jarray;
	}
	
	/**
	 * Walks jarray from index 0 upward, appending each entry through pushAsValue, so null entries
	 * go in as 0. Passing a null jarray throws NullPointerException; the data constructor avoids
	 * this by checking for null first.
	 */
	public void nxJavaArrayToCPPObject(ProjectLevelSettings_GranularProjectLevelSetting_EditLevelSetting_CommentLevelSetting[] jarray) {
		
		for(int i = 0;i < jarray.length;i++) {
			
			this.pushAsValue(jarray[i]);
		}	
	}
}
