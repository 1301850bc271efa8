/*
 * Wraps a native spacing record whose two fields, horizontal and vertical, are themselves Spacing
 * messages. Getters wrap the native pointer returned for a field in a new Spacing, and setters
 * pass a child's handle down, sending 0 for null. WrapJObjectToCpp allocates this object's native
 * storage and first wraps each non-null child so that it has a handle to attach.
 * NXPopulateCPPToJObject copies only the present children into the public fields, populating each
 * one recursively, before optionally deleting this native object and zeroing the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ObjectSpacing extends Message {
	private long cppHandle;
	private NXType _nxtype;
	{
		_nxtype = NXType.PTR;
	}

	//instance creator using NXinstanceDatatype
	public ObjectSpacing(NXDatatype datatype){
		super();
		this.cppHandle = datatype.getcppHandle();
		super.setcppHandle(this.cppHandle); 
	}
	
	//instance creator using NXType
	public ObjectSpacing(NXType nxtype){
		// No native object is allocated here, and cppHandle remains 0 until WrapJObjectToCpp runs.
		super();
		this._nxtype = nxtype;
	}

	// Create  a instance for your datatype
	public ObjectSpacing(){
		super();
		this.cppHandle = init_ObjectSpacing();
		super.setcppHandle(this.cppHandle); 
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}  

	@Override
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}

	private native long init_ObjectSpacing();

	
	//public variables for Spacing horizontal
	public Spacing horizontal;

	public Spacing gethorizontal() {
		long pos = native_gethorizontal(this.cppHandle);
		// A zero pointer from native code means the field holds no sub-message. It is returned as
		// null rather than as a wrapper around handle 0.
		if(pos == 0) return null;
		NXDatatype dt = new NXDatatype(pos);
		
		// Each call builds a new Spacing wrapper around the returned pointer.
		return new Spacing(dt);
	}

	private native long native_gethorizontal(long handle);

	
	//public variables for Spacing vertical
	public Spacing vertical;

	public Spacing getvertical() {
		long pos = native_getvertical(this.cppHandle);
		if(pos == 0) return null;
		NXDatatype dt = new NXDatatype(pos);
		
		return new Spacing(dt);
	}

	private native long native_getvertical(long handle);

	public void sethorizontal(Spacing fieldValue) {
		long fieldValueHandle = 0;
		// A null value is sent to native code as handle 0.
		if(fieldValue != null){
			fieldValueHandle = fieldValue.getcppHandle();
		}
		native_sethorizontal(this.cppHandle, fieldValueHandle);
	}

	private native void native_sethorizontal(long handle, long fieldValueHandle);

	public void setvertical(Spacing fieldValue) {
		long fieldValueHandle = 0;
		if(fieldValue != null){
			fieldValueHandle = fieldValue.getcppHandle();
		}
		native_setvertical(this.cppHandle, fieldValueHandle);
	}

	private native void native_setvertical(long handle, long fieldValueHandle);

	public void CopyFrom(ObjectSpacing source){
		long sourcecppHandle = 0;
		if(source!=null)
			sourcecppHandle = source.getcppHandle();
		native_CopyFrom(this.cppHandle, sourcecppHandle);
	}

	private native void native_CopyFrom(long offset, long sourcecppHandle);

	public void Clear(){
		native_Clear(this.cppHandle);

	}

	private native void native_Clear(long handle);


	public boolean has_horizontal(){
		boolean isExist = native_has_horizontal(this.cppHandle);
		return isExist;
	}
	private native boolean native_has_horizontal(long handle);


	public boolean has_vertical(){
		boolean isExist = native_has_vertical(this.cppHandle);
		return isExist;
	}
	private native boolean native_has_vertical(long handle);


	@Override
	public void delete(){
		native_delete(this.cppHandle);

	}

	private native void native_delete(long handle);


	public void WrapJObjectToCpp() {
		this._nxtype = NXType.PTR;
		
		this.cppHandle = init_ObjectSpacing();
		if(this.horizontal != null) {
			// The child is wrapped first so that sethorizontal reads the handle the child has just
			// built rather than its earlier one.
			this.horizontal.WrapJObjectToCpp();
			this.sethorizontal(this.horizontal); 
		}
		if(this.vertical != null) {
			this.vertical.WrapJObjectToCpp();
			this.setvertical(this.vertical); 
		}
	}
	public void NXPopulateCPPToJObject(boolean enableDelete) {
		// Only present fields are read, so an absent field keeps whatever Java value it already
		// held.
		if(has_horizontal()) {
			this.horizontal = this.gethorizontal();
			// This passes false so the child deletes nothing itself. Only this object's own delete
			// below may run, and only after both children have been read.
			this.horizontal.NXPopulateCPPToJObject(false);
		}
		
		if(has_vertical()) {
			this.vertical = this.getvertical();
			this.vertical.NXPopulateCPPToJObject(false);
		}
		
		if(enableDelete) this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}
}
