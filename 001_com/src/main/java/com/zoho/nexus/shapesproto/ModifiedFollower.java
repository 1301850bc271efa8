/*
 * ModifiedFollower wraps a native object through the handle in cppHandle; getters and setters pass
 * that handle to native methods, moving enums as ints and nested messages or repeated fields as
 * handles. The public fields hold a plain Java copy: WrapJObjectToCpp builds a new native object
 * from them, turning the String array into a RepeatedField_string and wrapping the nested details
 * first. NXPopulateCPPToJObject copies native values back, recursing into the details only when
 * present, and then zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class ModifiedFollower extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ModifiedFollower(NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Allocates nothing; no native object exists until WrapJObjectToCpp creates one.
	 */
	public ModifiedFollower(NXType type)
	{
		_nxtype = type;												   
	}
	public ModifiedFollower()
	{
		cppHandle = this.init_ModifiedFollower();
		super.setcppHandle(cppHandle);
	}

	@Override
	public long getcppHandle() {
		return cppHandle;
	}

	@Override
	public void setcppHandle(long cppHandle) {
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_ModifiedFollower();

	public String getid()
	{
		return this.native_getid(cppHandle);
	} 

	private native String native_getid(long cppHandle);
	/**
	 * A zero handle gives null; otherwise each call makes a new RepeatedField_string around the
	 * native list.
	 */
	public RepeatedField_string getchild()
	{
		long n_child =  this.native_getchild(cppHandle);
		if(n_child == 0)return null;
		NXDatatype objchild = new NXDatatype(n_child);
		return new RepeatedField_string(objchild);
	} 

	private native long native_getchild(long cppHandle);
	public ModifiedFollower_FollowerModificationStatus getstatus()
	{
		return ModifiedFollower_FollowerModificationStatus.getEnumFromOrdinal(this.native_getstatus(cppHandle));
	} 

	private native int native_getstatus(long cppHandle);
	/**
	 * Null when the native side reports no details handle; a new wrapper otherwise.
	 */
	public ModifiedFollower_ModificationDetails getmodified()
	{
		long n_modified =  this.native_getmodified(cppHandle);
		if(n_modified == 0)return null;
		NXDatatype objmodified = new NXDatatype(n_modified);
		return new ModifiedFollower_ModificationDetails(objmodified);
	} 

	private native long native_getmodified(long cppHandle);
	public boolean getcontainerTransformModified()
	{
		return this.native_getcontainerTransformModified(cppHandle);
	} 

	private native boolean native_getcontainerTransformModified(long cppHandle);
	public ModifiedFollower_ContainerModificationParam getcontainerModificationParam()
	{
		return ModifiedFollower_ContainerModificationParam.getEnumFromOrdinal(this.native_getcontainerModificationParam(cppHandle));
	} 

	private native int native_getcontainerModificationParam(long cppHandle);

	public void setid(String d)
	{
		this.native_setid(cppHandle,d); 
	} 

	private native void native_setid(long cppHandle, String  d);

	/**
	 * Null is sent as handle 0; otherwise the repeated field's own handle is passed.
	 */
	public void setchild(RepeatedField_string d)
	{
		long nchild = 0;
		if(d != null) {
			nchild = d.getcppHandle();
		} 
		this.native_setchild(cppHandle, nchild);
	} 

	private native void native_setchild(long cppHandle,  long d);

	/**
	 * A null argument throws NullPointerException at d.ordinal().
	 */
	public void setstatus(ModifiedFollower_FollowerModificationStatus d)
	{
		this.native_setstatus(cppHandle,d.ordinal()); 
	} 

	private native void native_setstatus(long cppHandle, int  d);

	public void setmodified(ModifiedFollower_ModificationDetails d)
	{
		long nmodified = 0;
		if(d != null) {
			nmodified = d.getcppHandle();
		} 
		this.native_setmodified(cppHandle, nmodified);
	} 

	private native void native_setmodified(long cppHandle,  long d);

	public void setcontainerTransformModified(boolean d)
	{
		this.native_setcontainerTransformModified(cppHandle,d); 
	} 

	private native void native_setcontainerTransformModified(long cppHandle, boolean  d);

	public void setcontainerModificationParam(ModifiedFollower_ContainerModificationParam d)
	{
		this.native_setcontainerModificationParam(cppHandle,d.ordinal()); 
	} 

	private native void native_setcontainerModificationParam(long cppHandle, int  d);

	public void CopyFrom(ModifiedFollower d)
	{
		long nobj = 0;
		if(d != null) {
			nobj = d.getcppHandle();
		} 
		this.native_CopyFrom(cppHandle, nobj);
	} 
	private native void native_CopyFrom(long cppHandle,long to);

	public void Clear()
	{
		this.native_Clear(cppHandle); 
	} 
	private native void native_Clear(long cppHandle);

	/**
	 * The repeated child field has no has_ check, so NXPopulateCPPToJObject converts it
	 * unconditionally.
	 */
	public boolean has_id()
	{
		return this.native_has_id(cppHandle);
	} 
	private native boolean native_has_id(long cppHandle); 

	public boolean has_status()
	{
		return this.native_has_status(cppHandle);
	} 
	private native boolean native_has_status(long cppHandle); 

	public boolean has_modified()
	{
		return this.native_has_modified(cppHandle);
	} 
	private native boolean native_has_modified(long cppHandle); 

	public boolean has_containertransformmodified()
	{
		return this.native_has_containertransformmodified(cppHandle);
	} 
	private native boolean native_has_containertransformmodified(long cppHandle); 

	public boolean has_containermodificationparam()
	{
		return this.native_has_containermodificationparam(cppHandle);
	} 
	private native boolean native_has_containermodificationparam(long cppHandle); 

	public void delete()
	{
		this.native_delete(cppHandle); 
	} 
	private native void native_delete(long cppHandle);
	public String id;
	public String[] child;
	public ModifiedFollower_FollowerModificationStatus status;
	public ModifiedFollower_ModificationDetails modified;
	public boolean containerTransformModified;
	public ModifiedFollower_ContainerModificationParam containerModificationParam;
	/**
	 * The native object is allocated first because each setter writes through cppHandle.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = this.init_ModifiedFollower();
		if(id != null)
			this.setid(id);
		// The Java array is copied into a newly created native RepeatedField_string, whose handle
		// setchild then attaches.
		if(child != null) {
			RepeatedField_string newchild = new RepeatedField_string();
			newchild.nxJavaArrayToCPPObject(child);
			this.setchild(newchild);
		}
		if(status != null)
			this.setstatus(status);
		// modified is wrapped before setmodified so its cppHandle points at a live native object.
		if(modified != null) {
			modified.WrapJObjectToCpp();
			this.setmodified(modified);
		}
		// A primitive boolean cannot be null, so this field is always written, false included.
		this.setcontainerTransformModified(containerTransformModified);
		if(containerModificationParam != null)
			this.setcontainerModificationParam(containerModificationParam);
		}
	public void NXPopulateCPPToJObject(boolean inDeleteOnCleanup){
		id = this.getid();
		child = this.getchild().nxCPPObjectToJavaArray(false);
		status = this.getstatus();
		// modified is read only when has_modified reports it, since getmodified gives null
		// otherwise; it is populated with false regardless of this call's flag.
		if(this.has_modified()) {
			modified = this.getmodified();
			modified.NXPopulateCPPToJObject(false);
		}
		containerTransformModified = this.getcontainerTransformModified();
		containerModificationParam = this.getcontainerModificationParam();
		// delete runs before the handle is zeroed because it sends the current handle; afterwards
		// the instance is marked VALUE and holds only Java fields.
		if(inDeleteOnCleanup)delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
