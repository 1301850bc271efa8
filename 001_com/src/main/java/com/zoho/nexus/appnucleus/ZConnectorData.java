/*
 * Mirrors a native connector record of three strings (pos, shapeId, connectorId) behind a long
 * handle. The accessors forward cppHandle to native code. WrapJObjectToCpp builds a new native
 * record from the public fields, and NXPopulateCPPToJObject reads it back, optionally frees it,
 * and resets the handle to 0.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ZConnectorData  {

	/**
	 * This is 0 once the record has been read into Java fields, or when the object was constructed
	 * from an NXType only.
	 */
	private long cppHandle;

	private NXType _nxtype;
	public String pos;
	public String shapeId;
	public String connectorId;
	

	public ZConnectorData(NXDatatype datatype){

		cppHandle = datatype.getcppHandle();
		_nxtype = NXType.PTR;
	}

	/**
	 * No native record is allocated, so cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public ZConnectorData(NXType type){

		_nxtype = type;
	}

	public ZConnectorData(){

		_nxtype = NXType.PTR;
		cppHandle = init_ZConnectorData();
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private native long init_ZConnectorData();

	public String getpos(){
		return native_getpos(cppHandle);
	}

	private native String native_getpos(long cppHandle);

	public String getshapeId(){
		return native_getshapeId(cppHandle);
	}

	private native String native_getshapeId(long cppHandle);

	public String getconnectorId(){
		return native_getconnectorId(cppHandle);
	}

	private native String native_getconnectorId(long cppHandle);

	public void setpos(String i){

		native_setpos(cppHandle, i);
	}

	private native void native_setpos(long cppHandle, String i);

	public void setshapeId(String i){

		native_setshapeId(cppHandle, i);
	}

	private native void native_setshapeId(long cppHandle, String i);

	public void setconnectorId(String i){

		native_setconnectorId(cppHandle, i);
	}

	private native void native_setconnectorId(long cppHandle, String i);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * Null fields are skipped, leaving the new record's initial values in place.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ZConnectorData();
		if(pos!=null)
			setpos(pos);
		if(shapeId!=null)
			setshapeId(shapeId);
		if(connectorId!=null)
			setconnectorId(connectorId);
	}

	/**
	 * The getters run before delete() because they need the live handle; the handle is cleared
	 * whether or not the record was freed.
	 */
	public void NXPopulateCPPToJObject(boolean deleteHandle) {
		pos = getpos();
		shapeId = getshapeId();
		connectorId = getconnectorId();
		if(deleteHandle)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
