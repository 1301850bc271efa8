/*
 * Mirrors a native connector record (an index, two string ids and a point) that lives behind a
 * long handle, and copies it in either direction. Each getter and setter forwards cppHandle to its
 * native counterpart. WrapJObjectToCpp allocates a new native record from the public fields, and
 * NXPopulateCPPToJObject reads that record back into those fields before zeroing the handle.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.GLPoint;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ZConnectorCDP  {

	/**
	 * Passed to every native call; it is 0 after NXPopulateCPPToJObject or when the object was
	 * built from an NXType alone.
	 */
	private long cppHandle;

	private NXType _nxtype;
	public int index;
	public String id;
	public String paraId;
	public GLPoint point;
	

	public ZConnectorCDP(NXDatatype datatype){

		cppHandle = datatype.getcppHandle();
		_nxtype = NXType.PTR;
	}

	/**
	 * cppHandle stays 0 here, so there is no native record until WrapJObjectToCpp creates one.
	 */
	public ZConnectorCDP(NXType type){

		_nxtype = type;
	}

	public ZConnectorCDP(){

		_nxtype = NXType.PTR;
		cppHandle = init_ZConnectorCDP();
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private native long init_ZConnectorCDP();

	public int getindex(){
		return native_getindex(cppHandle);
	}

	private native int native_getindex(long cppHandle);

	public String getid(){
		return native_getid(cppHandle);
	}

	private native String native_getid(long cppHandle);

	public String getparaId(){
		return native_getparaId(cppHandle);
	}

	private native String native_getparaId(long cppHandle);

	/**
	 * A native result of 0 yields null; otherwise the point is copied into Java fields and its
	 * native object is freed.
	 */
	public GLPoint getpoint(){
		long val = native_getpoint(cppHandle);
		if(val == 0)
			return null;

		NXDatatype dataType = new NXDatatype(val);
		GLPoint resultObject = new GLPoint(dataType);
		resultObject.NXPopulateCPPToJObject(true);
		return resultObject;
	}

	private native long native_getpoint(long cppHandle);

	public void setindex(int i){

		native_setindex(cppHandle, i);
	}

	private native void native_setindex(long cppHandle, int i);

	public void setid(String i){

		native_setid(cppHandle, i);
	}

	private native void native_setid(long cppHandle, String i);

	public void setparaId(String i){

		native_setparaId(cppHandle, i);
	}

	private native void native_setparaId(long cppHandle, String i);

	/**
	 * A null point is sent as handle 0; a non-null one is first copied into a newly allocated
	 * native point.
	 */
	public void setpoint(GLPoint i){
		long val = 0;
		if(i != null){
			i.WrapJObjectToCpp();
			val = i.getcppHandle();
		}
		native_setpoint(cppHandle, val);
	}

	private native void native_setpoint(long cppHandle, long i);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * index is always written because an int cannot be null, while null strings or a null point
	 * are skipped and keep the native defaults.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		cppHandle = init_ZConnectorCDP();
		setindex(index);
		if(id!=null)
			setid(id);
		if(paraId!=null)
			setparaId(paraId);
		if(point!=null)
			setpoint(point);
	}

	/**
	 * Every field is read before delete(), since the getters need the live handle.
	 */
	public void NXPopulateCPPToJObject(boolean deleteHandle) {
		index = getindex();
		id = getid();
		paraId = getparaId();
		point = getpoint();
		if(deleteHandle)
		{
			delete();
		}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
