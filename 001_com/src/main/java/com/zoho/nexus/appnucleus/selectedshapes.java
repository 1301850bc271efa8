/*
 * Wraps a native list of SelectedShape items behind a long handle. get builds a SelectedShape from
 * an element's handle, and push_back hands a wrapped SelectedShape's handle to native code. The
 * array converters loop over these two calls.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class selectedshapes  {

	private long cppHandle;

	private NXType _nxtype;

	public selectedshapes(NXDatatype datatype){

		cppHandle = datatype.getcppHandle();
		_nxtype = NXType.PTR;
	}

	public selectedshapes(NXType type){

		_nxtype = type;
	}

	public selectedshapes(){

		_nxtype = NXType.PTR;
		cppHandle = init_selectedshapes();
	}

	public long getcppHandle(){
		return cppHandle;
	}

	public void setcppHandle(long handle){
		cppHandle = handle;
	}

	private native long init_selectedshapes();

	public int size(){
		return native_size(cppHandle);
	}

	private native int native_size(long cppHandle);

	/**
	 * A 0 handle returns null; otherwise the shape is created from the handle and
	 * NXPopulateCPPToJObject(true) runs on it before it is returned.
	 */
	public SelectedShape get(int index){
		long val = native_get(cppHandle, index);
		if(val == 0)
			return null;

		NXDatatype dataType = new NXDatatype(val);
		SelectedShape resultObject = new SelectedShape(dataType);
		resultObject.NXPopulateCPPToJObject(true);
		return resultObject;
	}

	private native long native_get(long cppHandle, int i);

	/**
	 * WrapJObjectToCpp runs before getcppHandle so that the appended handle reflects the shape's
	 * current fields; null appends 0.
	 */
	public void push_back(SelectedShape i){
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
	 * The array is sized from size() before filling, and deleteHandle frees the list and zeroes
	 * the handle afterward.
	 */
	public SelectedShape[] nxCPPObjectToJavaArray(boolean deleteHandle) {
		SelectedShape[] jarr = new SelectedShape[size()];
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
	 * Each entry is appended in order after existing elements; null entries become handle 0.
	 */
	public void nxJavaArrayToCPPObject(SelectedShape[] jarr){
		for(int i = 0; i < jarr.length; i++){
			push_back(jarr[i]);
		}
	}

}
