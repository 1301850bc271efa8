/*
 * Wraps a native list of ComposedContent entries through a long handle. Elements never stay linked
 * to the list: get copies each one out with its delete flag set, and push_back gives each element
 * a fresh native entry before appending it. nxCPPObjectToJavaArray and nxJavaArrayToCPPObject
 * convert the whole list in each direction.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ComposedContents {
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;

	public ComposedContents(NXDatatype nxobj){
	cppHandle = nxobj.getcppHandle();
		}
	public ComposedContents(NXType type){
		super();
		_nxtype = type;
		}

	public ComposedContents(){
		super();
		this.cppHandle = init_ComposedContents();
		}	public long getcppHandle(){
	return cppHandle;
	}

	public void setcppHandle(long comp){
	this.cppHandle = comp;
	}
	private native long init_ComposedContents();
	public int size() {
		return native_size(cppHandle);
	}
	private native int native_size(long cppHandle);
	/**
	 * A native result of 0 gives null; otherwise the returned object is a detached copy with
	 * handle 0.
	 */
	public ComposedContent get(int index) {
		long result = native_get(cppHandle, index);
		if(result != 0){
		NXDatatype childComp = new NXDatatype(result);
		ComposedContent res = new ComposedContent(childComp);
		res.NXPopulateCPPToJObject(true);
		return res;
		}
		return null;
	}
	private native long native_get(long cppHandle, int index);
	/**
	 * A null element is appended as handle 0; otherwise the caller's object is rewrapped, so it
	 * ends up holding the new native entry.
	 */
	public void push_back(ComposedContent pushBack) {
		long param = 0;
		if(pushBack != null){
				pushBack.WrapJObjectToCpp();
			param = pushBack.getcppHandle();
		}
		native_push_back(cppHandle, param);
	}
	private native void native_push_back(long cppHandle, long pushBack);

	public void delete(){
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	/**
	 * The array length comes from size() at the start; with flag true the native list is deleted
	 * and the handle zeroed after copying.
	 */
	public ComposedContent[] nxCPPObjectToJavaArray(boolean flag){
		ComposedContent[] arr = new ComposedContent[size()];
		int i;
		for(i=0;i<size();i++)
		{
			arr[i] = get(i);
		}
		if(flag){
		delete();
		cppHandle = 0;
		}
		return arr;
	}
	/**
	 * arr must be non-null; its elements are appended in array order.
	 */
	public void nxJavaArrayToCPPObject(ComposedContent []arr){
		int i;
		for(i=0;i<arr.length;i++)
		{
			push_back(arr[i]);
		}
	}
}
