/*
 * Wraps a native array of FontFamily objects through the long handle cppHandle and forwards each
 * operation to a matching private native method. Methods without the AsValue suffix pass element
 * handles as they are. pushAsValue calls WrapJObjectToCpp before reading the element's handle, and
 * getAsValue calls NXPopulateCPPToJObject(true) on each returned wrapper. Java arrays convert in
 * and out through those by-value methods, and splice turns its native result into a Java array
 * through a temporary wrapper.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontFamily{
	/**
	 * Handle given to every native call; it stays 0 after the NXType constructor and is set to 0
	 * once nxCPPObjectToJavaArray(true) deletes it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;
	public int length;
	
	public protobuf_array_FontFamily(NXDatatype data) {
		cppHandle = data.getcppHandle();
	}
	
	/**
	 * No native allocation happens, so cppHandle remains 0 until setcppHandle is used.
	 */
	public protobuf_array_FontFamily(NXType type) {
		this._nxtype = type ;
	}
	
	public protobuf_array_FontFamily(){
		this.cppHandle = init_protobuf_array_FontFamily();
	}
	/**
	 * Copies arr by value into a temporary wrapper and hands that wrapper's handle to the native
	 * init overload; a null arr passes 0.
	 */
	public protobuf_array_FontFamily(FontFamily arr[]){
		long _cobj = 0;
		if(arr != null){
			protobuf_array_FontFamily _jobj = new protobuf_array_FontFamily();
			_jobj.nxJavaArrayToCPPObject(arr);
			_cobj = _jobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_FontFamily(_cobj);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_FontFamily();
	private native long init_protobuf_array_FontFamily(long arr);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);
	
	/**
	 * Returns null for a native 0, otherwise a wrapper over the element handle without copying
	 * fields into Java.
	 */
	public FontFamily at(int index){
		long _oobj = native_at(this.cppHandle, index);
		if(_oobj == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_oobj);
		return new FontFamily(in_obj);
		}

	private native long native_at(long cppHandle, int index);	
	
	/**
	 * Identical Java logic to at; only the native method called differs.
	 */
	public FontFamily get(int index)
	{
		long _co = native_get(this.cppHandle, index);
		if(_co == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_co);
		return new FontFamily(in_obj);
	}

	private native long native_get(long cppHandle, int index);
	/**
	 * After wrapping, NXPopulateCPPToJObject(true) is called, so the caller gets the by-value form
	 * that nxCPPObjectToJavaArray collects.
	 */
	public FontFamily getAsValue(int index){
		long _oobj = native_getAsValue(this.cppHandle, index);
		if(_oobj == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_oobj);
		FontFamily out_obj = new FontFamily(in_obj);
		out_obj.NXPopulateCPPToJObject(true);
		return out_obj;
		}

	private native long native_getAsValue(long cppHandle, int index);	
	
	/**
	 * Sends the element's handle as it is; null is sent as 0.
	 */
	public void push(int index , FontFamily nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		this.native_push(this.cppHandle , index, _co_nxobj);
	}
	
	private native void native_push(long cppHandle, int index, long nxobj);	
	public void push(FontFamily nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		this.native_push(this.cppHandle , _co_nxobj);
	}
	
	private native void native_push(long cppHandle, long nxobj);	
	/**
	 * WrapJObjectToCpp runs first and the handle is read afterward; a null element sends 0 without
	 * either step.
	 */
	public void pushAsValue(FontFamily nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null)
		{
			nxobj.WrapJObjectToCpp();
			_co_nxobj = nxobj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle, _co_nxobj);
	}

	private native void native_pushAsValue(long cppHandle, long nxobj);	

	public void pushAsValue(int index , FontFamily nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null)
		{
			nxobj.WrapJObjectToCpp();
			_co_nxobj = nxobj.getcppHandle();
		}
		this.native_pushAsValue(this.cppHandle ,index, _co_nxobj);
	}

	private native void native_pushAsValue(long cppHandle, int index, long nxobj);	
	
	/**
	 * Native code receives only the handle, with null as 0.
	 */
	public int indexOf(FontFamily nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		return this.native_indexOf(this.cppHandle , _co_nxobj);
	}
	
	private native int native_indexOf(long cppHandle, long nxobj);	
	public void erase(int start , int end)
	{
		this.native_erase(this.cppHandle , start,end);
	}
	
	private native void native_erase(long cppHandle, int start, int end);	
	public void CopyFrom(protobuf_array_FontFamily arr)
	{
		long _co_arr = 0;
		if(arr != null) {_co_arr = arr.getcppHandle();}
		this.native_CopyFrom(this.cppHandle , _co_arr);
	}
	
	private native void native_CopyFrom(long cppHandle, long cArr);	
	public void clear()
	{
		this.native_clear(this.cppHandle);
	}
	private native void native_clear(long cppHandle);	
	/**
	 * A null replacement is passed as handle 0.
	 */
	public void replace(int index , FontFamily values)
	{
		long _cobj = 0 ;
		if(values != null) _cobj = values.getcppHandle();
		this.native_replace(this.cppHandle , index, _cobj);
	}
	
	private native void native_replace(long cppHandle, int index,long cobj);	
	/**
	 * Non-zero results are copied out with release=true, deleting the temporary after the copy; 0
	 * gives null.
	 */
	public FontFamily[] splice(int start , int end)
	{
		long _co = native_splice(this.cppHandle , start , end);
		if(_co == 0){return null;}
		NXDatatype input_obj = new NXDatatype(_co);
		protobuf_array_FontFamily _arr =  new protobuf_array_FontFamily(input_obj);
		return _arr.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,  int start , int end);	
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);	
	/**
	 * The array size comes from the first getlength call; for length 3, slots 0 to 2 are filled
	 * with getAsValue. When release is true, delete follows the copy and cppHandle becomes 0.
	 */
	public FontFamily[] nxCPPObjectToJavaArray(boolean release)
	{
		FontFamily[] arr = new FontFamily[getlength()];
		for(int i = 0;i < getlength() ; i++){
			arr[i] = getAsValue(i);
		}
		if(release){delete(); this.cppHandle = 0 ; }
		return  arr;
	}
	
	/**
	 * Appends elements in order with pushAsValue; a null jarr throws NullPointerException at
	 * jarr.length.
	 */
	public void nxJavaArrayToCPPObject(FontFamily[] jarr)
	{ 
		for(int i = 0 ; i < jarr.length ;i++)
		{
			pushAsValue(jarr[i]);
		}
	}
	
	
}
