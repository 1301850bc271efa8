/*
 * Wraps a native list of ZConnectorCDP records behind a long handle. get copies one element into a
 * standalone Java object, and push_back copies a Java object into a new native element. The two
 * array methods loop over these calls to convert a whole list.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ZConnectorCDPs  {

	private long cppHandle;

	private NXType _nxtype;

	public ZConnectorCDPs(NXDatatype datatype){

		cppHandle = datatype.getcppHandle();
		_nxtype = NXType.PTR;
	}

	public ZConnectorCDPs(NXType type){

		_nxtype = type;
	}

	public ZConnectorCDPs(){

		_nxtype = NXType.PTR;
		cppHandle = init_ZConnectorCDPs();
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private native long init_ZConnectorCDPs();

	public int size(){
		return native_size(cppHandle);
	}

	private native int native_size(long cppHandle);

	/**
	 * Returns null when the slot yields 0; a non-null result holds only Java fields, and its
	 * native copy has been freed.
	 */
	public ZConnectorCDP get(int index){
		long val = native_get(cppHandle, index);
		if(val == 0)
			return null;

		NXDatatype dataType = new NXDatatype(val);
		ZConnectorCDP resultObject = new ZConnectorCDP(dataType);
		resultObject.NXPopulateCPPToJObject(true);
		return resultObject;
	}

	private native long native_get(long cppHandle, int i);

	/**
	 * A null item is appended as handle 0.
	 */
	public void push_back(ZConnectorCDP i){
		long val = 0;
		if(i != null){
			i.WrapJObjectToCpp();
			val = i.getcppHandle();
		}
		native_push_back(cppHandle, val);
	}

	private native void native_push_back(long cppHandle, long i);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/**
	 * When deleteHandle is set, the list is freed and the handle is zeroed, so later calls pass 0
	 * instead of the freed handle.
	 */
	public ZConnectorCDP[] nxCPPObjectToJavaArray(boolean deleteHandle) {
		ZConnectorCDP[] jarr = new ZConnectorCDP[size()];
		for(int i = 0; i < size(); i++){
			jarr[i] = get(i);
		}
		if(deleteHandle)
		{
			delete();
			cppHandle = 0;
		}
		return jarr;
	}

	/**
	 * Appends after any existing elements; a null array throws NullPointerException at
	 * jarr.length.
	 */
	public void nxJavaArrayToCPPObject(ZConnectorCDP[] jarr){
		for(int i = 0; i < jarr.length; i++){
			push_back(jarr[i]);
		}
	}

}
