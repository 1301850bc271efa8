/*
 * ModifiedFollower_ModificationDetails wraps a native message holding three nested messages and a
 * repeated Portion field, all reached through the handle in cppHandle. Each nested getter turns a
 * native handle into a new Java wrapper, or null for 0, and each setter sends a wrapper's handle,
 * or 0 for null. WrapJObjectToCpp recursively wraps the public nested fields and copies the
 * Portion array into a new protobuf_array_Portion before attaching them; NXPopulateCPPToJObject
 * reads them back, recursing into nested messages that has_ checks report, and then drops the
 * handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ModifiedFollower_ModificationDetails extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public ModifiedFollower_ModificationDetails(NXDatatype datatype) {
		cppHandle = datatype.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Creates no native object; cppHandle stays 0 until WrapJObjectToCpp allocates one.
	 */
	public ModifiedFollower_ModificationDetails(NXType type)
	{
		_nxtype = type;												   
	}
	public ModifiedFollower_ModificationDetails()
	{
		cppHandle = this.init_ModifiedFollower_ModificationDetails();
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

	private native long init_ModifiedFollower_ModificationDetails();

	public Properties getprops()
	{
		long n_props =  this.native_getprops(cppHandle);
		if(n_props == 0)return null;
		NXDatatype objprops = new NXDatatype(n_props);
		return new Properties(objprops);
	} 

	private native long native_getprops(long cppHandle);
	/**
	 * A zero handle gives null; otherwise a fresh protobuf_array_Portion wraps the native repeated
	 * field.
	 */
	public protobuf_array_Portion getportions()
	{
		long n_portions =  this.native_getportions(cppHandle);
		if(n_portions == 0)return null;
		NXDatatype objportions = new NXDatatype(n_portions);
		return new protobuf_array_Portion(objportions);
	} 

	private native long native_getportions(long cppHandle);
	public UpdatedLeader getupdatedLeader()
	{
		long n_updatedLeader =  this.native_getupdatedLeader(cppHandle);
		if(n_updatedLeader == 0)return null;
		NXDatatype objupdatedLeader = new NXDatatype(n_updatedLeader);
		return new UpdatedLeader(objupdatedLeader);
	} 

	private native long native_getupdatedLeader(long cppHandle);
	public ModifiedFollower_ModificationDetails_TextModficationDetails gettext()
	{
		long n_text =  this.native_gettext(cppHandle);
		if(n_text == 0)return null;
		NXDatatype objtext = new NXDatatype(n_text);
		return new ModifiedFollower_ModificationDetails_TextModficationDetails(objtext);
	} 

	private native long native_gettext(long cppHandle);

	public void setprops(Properties d)
	{
		long nprops = 0;
		if(d != null) {
			nprops = d.getcppHandle();
		} 
		this.native_setprops(cppHandle, nprops);
	} 

	private native void native_setprops(long cppHandle,  long d);

	/**
	 * The array wrapper's own handle is sent; null becomes 0.
	 */
	public void setportions(protobuf_array_Portion d)
	{
		long nportions = 0;
		if(d != null) {
			nportions = d.getcppHandle();
		} 
		this.native_setportions(cppHandle, nportions);
	} 

	private native void native_setportions(long cppHandle,  long d);

	public void setupdatedLeader(UpdatedLeader d)
	{
		long nupdatedLeader = 0;
		if(d != null) {
			nupdatedLeader = d.getcppHandle();
		} 
		this.native_setupdatedLeader(cppHandle, nupdatedLeader);
	} 

	private native void native_setupdatedLeader(long cppHandle,  long d);

	public void settext(ModifiedFollower_ModificationDetails_TextModficationDetails d)
	{
		long ntext = 0;
		if(d != null) {
			ntext = d.getcppHandle();
		} 
		this.native_settext(cppHandle, ntext);
	} 

	private native void native_settext(long cppHandle,  long d);

	public void CopyFrom(ModifiedFollower_ModificationDetails d)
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
	 * Repeated portions have no has_ check, unlike the three nested messages.
	 */
	public boolean has_props()
	{
		return this.native_has_props(cppHandle);
	} 
	private native boolean native_has_props(long cppHandle); 

	public boolean has_updatedleader()
	{
		return this.native_has_updatedleader(cppHandle);
	} 
	private native boolean native_has_updatedleader(long cppHandle); 

	public boolean has_text()
	{
		return this.native_has_text(cppHandle);
	} 
	private native boolean native_has_text(long cppHandle); 

	public void delete()
	{
		this.native_delete(cppHandle); 
	} 
	private native void native_delete(long cppHandle);
	public Properties props;
	public Portion[] portions;
	public UpdatedLeader updatedLeader;
	public ModifiedFollower_ModificationDetails_TextModficationDetails text;
	/**
	 * The native object must exist before the setters, which write through cppHandle; each nested
	 * message gets its own native object before its handle is attached.
	 */
	public void WrapJObjectToCpp(){
		_nxtype = NXType.PTR;
		cppHandle = this.init_ModifiedFollower_ModificationDetails();
		if(props != null) {
			props.WrapJObjectToCpp();
			this.setprops(props);
		}
		// The Java Portion array is copied into a new native repeated field, and that field's
		// handle is attached.
		if(portions != null) {
			protobuf_array_Portion newportions = new protobuf_array_Portion();
			newportions.nxJavaArrayToCPPObject(portions);
			this.setportions(newportions);
		}
		if(updatedLeader != null) {
			updatedLeader.WrapJObjectToCpp();
			this.setupdatedLeader(updatedLeader);
		}
		if(text != null) {
			text.WrapJObjectToCpp();
			this.settext(text);
		}		}
	public void NXPopulateCPPToJObject(boolean inDeleteOnCleanup){
		// Nested messages are read only when has_ reports them, because their getters give null
		// for a missing handle; each is populated with false regardless of this call's flag.
		if(this.has_props()) {
			props = this.getprops();
			props.NXPopulateCPPToJObject(false);
		}
		// portions has no has_ check and is converted on every call.
		portions = this.getportions().nxCPPObjectToJavaArray(false);
		if(this.has_updatedleader()) {
			updatedLeader = this.getupdatedLeader();
			updatedLeader.NXPopulateCPPToJObject(false);
		}
		if(this.has_text()) {
			text = this.gettext();
			text.NXPopulateCPPToJObject(false);
		}
		// delete uses the current handle, so it must precede zeroing cppHandle.
		if(inDeleteOnCleanup)delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
