/*
 * Mirrors a native message that holds an id string and a status enum. The message is reached
 * through a long handle kept in cppHandle and also handed to the Message base. Getters, setters,
 * has_ checks, CopyFrom, Clear and delete each pass that handle to a native method, so they need a
 * live handle. WrapJObjectToCpp builds a new native object from the public fields.
 * NXPopulateCPPToJObject does the reverse: it copies native values into those fields, can free the
 * native side, and then sets the handle to 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Value_ValueMeta extends Message{
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public String id;
	public Value_ValueMeta_Status status;

	/**
	 * Adopts the handle carried by message instead of allocating, so this object works on that
	 * existing native data.
	 */
	public Value_ValueMeta(NXDatatype message){
		super();

		cppHandle = message.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing and leaves cppHandle at 0, so native-backed calls need WrapJObjectToCpp or
	 * setcppHandle first.
	 */
	public Value_ValueMeta(NXType nxtype){
		super();

		_nxtype = nxtype;
	}

	public Value_ValueMeta(){
		super();

		cppHandle = init_Value_ValueMeta();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle(){
		return cppHandle;
	}

	/**
	 * Updates the base handle and the local copy together so both point at the same native object.
	 */
	public void setcppHandle(long cppHandle){
		super.setcppHandle(cppHandle);
		this.cppHandle = cppHandle;
	}

	private native long init_Value_ValueMeta();


	///-------------Getters------------------
	public String getid(){

		return native_getid(cppHandle);
	}

	private native String native_getid(long cppHandle);
	public Value_ValueMeta_Status getstatus(){

		// The native side returns its own enum code, which the lookup maps to a constant, or to
		// null when no constant carries that code.
		return Value_ValueMeta_Status.getEnumFromOrdinal(native_getstatus(cppHandle));
	}

	private native int native_getstatus(long cppHandle);

	///------------Getters ends------------

	///---------Setters---------------
	public void setid(String data){
		native_setid(cppHandle, data);
	}

	private native void native_setid(long cppHandle, String data);
	public void setstatus(Value_ValueMeta_Status data){
		// Sends Java's declaration ordinal, and a null data throws NullPointerException on
		// ordinal().
		native_setstatus(cppHandle,data.ordinal());
	}

	private native void native_setstatus(long cppHandle,int enum_ordinal);

	///---------Setters end-----------

	public void CopyFrom(Value_ValueMeta reference){
		long handle = 0L;
		// A null reference is sent to the native copy as handle 0.
		if(reference != null){
			handle = reference.getcppHandle();
		}
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long cppHandle1);
	public void Clear(){
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_id(){
		return native_has_id(cppHandle);
	}
	private native boolean native_has_id(long cppHandle);
	public boolean has_status(){
		return native_has_status(cppHandle);
	}
	private native boolean native_has_status(long cppHandle);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long objHandle);

	///serailizers

	public void WrapJObjectToCpp(){

		_nxtype = NXType.PTR;

		// Only fields that are non-null are written, so null fields stay unset on the new native
		// object.
		cppHandle = init_Value_ValueMeta();
		if(this.id != null){
			this.setid(this.id);
		}
		if(this.status != null){
			this.setstatus(this.status);
		}
	}

	public void NXPopulateCPPToJObject(boolean releaseCPPMemory){

		this.id = getid();
		this.status = getstatus();

		// delete reads cppHandle, so it has to run before the handle is zeroed below.
		if(releaseCPPMemory){
			this.delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
