/*
 * Java-side wrapper over a native message holding an id, a repeated string list of children, an
 * override status and a nested overrides message; every accessor forwards the stored cppHandle to
 * a matching native method. An instance either points at a native object (PTR) or, after
 * NXPopulateCPPToJObject, holds plain values in its public fields with the handle reset to 0.
 * WrapJObjectToCpp goes the other way: it allocates a fresh native object and pushes each non-null
 * public field into it. The public fields and the native object therefore only agree right after
 * one of these two calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class ShapeObject_FollowerOverrides extends Message {

	/**
	 * Address of the native object that every native_ call receives; it is 0 once the values have
	 * been pulled into the public fields.
	 */
	private long cppHandle;
	private NXType _nxtype;
	public String id;
	public String[] child;
	public OverrideStatusField_OverrideStatus status;
	public ShapeObject_FollowerOverrides_ShapeObjectOverrides overrides;
	
	/**
	 * Adopts an existing native object instead of allocating one, so this wrapper and whoever
	 * supplied value point at the same native data.
	 */
	public ShapeObject_FollowerOverrides(NXDatatype value)	{
		this._nxtype = NXType.PTR;
		cppHandle = value.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Only records the type; cppHandle stays at its default 0 until setcppHandle or
	 * WrapJObjectToCpp gives it an object.
	 */
	public ShapeObject_FollowerOverrides(NXType type)	{
		this._nxtype = type;
	}

	public ShapeObject_FollowerOverrides()	{
		this._nxtype = NXType.PTR;
		cppHandle = init_ShapeObject_FollowerOverrides();
		super.setcppHandle(cppHandle);
	}		
	
	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Updates both the superclass copy and this field so getcppHandle and the native calls see the
	 * same handle.
	 */
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ShapeObject_FollowerOverrides();
	
	public java.lang.String getid()	{
		return native_getid(cppHandle);
	}

	private native java.lang.String native_getid(long cppHandle);
	
	public RepeatedField_string getchild()	{
		// A handle of 0 from native code means there is no list, and null is returned instead of a
		// wrapper.
		long handle = native_getchild(cppHandle);
		RepeatedField_string value = null;
		if(handle != 0){
			NXDatatype datatypeobj = new NXDatatype(handle);
			value = new RepeatedField_string(datatypeobj);
		}
		return value;
	}

	private native long native_getchild(long cppHandle);
	public OverrideStatusField_OverrideStatus getstatus()	{
		// The status crosses to native code as an int: getEnumFromOrdinal maps it back and
		// setstatus sends ordinal(). The order of the enum constants must therefore match the
		// native numbering.
		return OverrideStatusField_OverrideStatus.getEnumFromOrdinal(native_getstatus(cppHandle));
	}

	private native int native_getstatus(long cppHandle);
	
	public ShapeObject_FollowerOverrides_ShapeObjectOverrides getoverrides()	{
		long handle = native_getoverrides(cppHandle);
		ShapeObject_FollowerOverrides_ShapeObjectOverrides value = null;
		if(handle != 0){
			NXDatatype datatypeobj = new NXDatatype(handle);
			value = new ShapeObject_FollowerOverrides_ShapeObjectOverrides(datatypeobj);
		}
		return value;
	}

	private native long native_getoverrides(long cppHandle);
	
	public void setid(java.lang.String id)	{
		native_setid(cppHandle,id);
	}
	
	private native void native_setid(long cppHandle,java.lang.String id);
	
	public void setchild(RepeatedField_string value)	{
		// A null list is sent to native code as handle 0.
		long handle = 0;
		if(value != null){
			handle = value.getcppHandle();
		}
		native_setchild(cppHandle,handle);
	}
	
	private native void native_setchild(long cppHandle,long handle);
	public void setstatus(OverrideStatusField_OverrideStatus status)	{
		// status must be non-null, because ordinal() on null throws NullPointerException.
		native_setstatus(cppHandle,status.ordinal());
	}
	
	private native void native_setstatus(long cppHandle,int status);
	
	public void setoverrides(ShapeObject_FollowerOverrides_ShapeObjectOverrides overrides)	{
		long handle = 0;
		if(overrides != null){
			handle = overrides.getcppHandle();
		}
		native_setoverrides(cppHandle,handle);
	}
	
	private native void native_setoverrides(long cppHandle,long handle);
	
	public void CopyFrom(ShapeObject_FollowerOverrides overrides)	{
		long handle = 0;
		if(overrides != null){
			handle = overrides.getcppHandle();
		}
		native_CopyFrom(cppHandle,handle);
	}
	
	private native void native_CopyFrom(long cppHandle,long handle);
	
	public void Clear()	{
		native_Clear(cppHandle);

	}

	private native void native_Clear(long cppHandle);
	
	public boolean has_id()	{
		return native_has_id(cppHandle);
	}

	private native boolean native_has_id(long cppHandle);
	
	public boolean has_status()	{
		return native_has_status(cppHandle);
	}

	private native boolean native_has_status(long cppHandle);
	
	public boolean has_overrides()	{
		return native_has_overrides(cppHandle);
	}

	private native boolean native_has_overrides(long cppHandle);
	
	public void delete()	{
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = init_ShapeObject_FollowerOverrides();
		if( id != null){
		    setid(this.id);
		}
		if(child != null){
			// The Java array is copied into a newly built native string list, whose handle
			// setchild then attaches.
			RepeatedField_string _field = new RepeatedField_string();
			_field.nxJavaArrayToCPPObject(this.child);
		    setchild(_field);
	    }
		if(status != null){
		    setstatus(this.status);
		}
		if(overrides != null){
			// Wrapping the nested message first gives it a freshly built native handle before
			// setoverrides reads that handle.
			overrides.WrapJObjectToCpp();
		    setoverrides(this.overrides);
		}
		
	}
		   
	public void NXPopulateCPPToJObject(boolean deleteAfter){
		id = getid();
		child = getchild().nxCPPObjectToJavaArray(false);
		status = getstatus();
		// overrides is fetched only when present, because getoverrides returns null for handle 0
		// and the populate call would then throw. When it is absent, the field keeps its previous
		// value.
		if(has_overrides())	{
			overrides = getoverrides();
			// Passing false keeps the nested object from calling delete on its own handle.
			overrides.NXPopulateCPPToJObject(false);
		}
		// delete runs before cppHandle is cleared because it needs the handle; afterwards native
		// accessors receive 0.
		if(deleteAfter){
			delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}

}
