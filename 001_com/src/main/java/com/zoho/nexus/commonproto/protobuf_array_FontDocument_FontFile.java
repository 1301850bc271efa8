/*
 * Wraps a native array of FontDocument_FontFile elements behind the long handle cppHandle, and
 * every operation passes that handle to a private native method. Elements cross the boundary in
 * two ways: push, at and get pass or receive native element handles as they are, while pushAsValue
 * first calls WrapJObjectToCpp on the element and getAsValue calls NXPopulateCPPToJObject(true) on
 * the element it returns. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use these by-value
 * calls to convert whole Java arrays. splice reuses nxCPPObjectToJavaArray to turn a native result
 * into a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontDocument_FontFile{
	/**
	 * Native handle given to every native call; it stays 0 after the NXType constructor until
	 * setcppHandle is called, and nxCPPObjectToJavaArray(true) resets it to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;
	public int length;
	
	public protobuf_array_FontDocument_FontFile(NXDatatype data) {
		cppHandle = data.getcppHandle();
	}
	
	/**
	 * No native init runs here, so cppHandle keeps its default 0 and only the type is stored.
	 */
	public protobuf_array_FontDocument_FontFile(NXType type) {
		this._nxtype = type ;
	}
	
	public protobuf_array_FontDocument_FontFile(){
		this.cppHandle = init_protobuf_array_FontDocument_FontFile();
	}
	/**
	 * Fills a temporary wrapper with each element by value, then passes that wrapper's handle to
	 * the native init overload; a null arr skips the temporary and passes 0 instead.
	 */
	public protobuf_array_FontDocument_FontFile(FontDocument_FontFile arr[]){
		long _cobj = 0;
		if(arr != null){
			protobuf_array_FontDocument_FontFile _jobj = new protobuf_array_FontDocument_FontFile();
			_jobj.nxJavaArrayToCPPObject(arr);
			_cobj = _jobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_FontDocument_FontFile(_cobj);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_FontDocument_FontFile();
	private native long init_protobuf_array_FontDocument_FontFile(long arr);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);
	
	/**
	 * A 0 from native_at yields null. Otherwise the handle is wrapped without copying its fields
	 * into Java, unlike getAsValue.
	 */
	public FontDocument_FontFile at(int index){
		long _oobj = native_at(this.cppHandle, index);
		if(_oobj == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_oobj);
		return new FontDocument_FontFile(in_obj);
		}

	private native long native_at(long cppHandle, int index);	
	
	/**
	 * Same Java path as at; only the native entry point differs.
	 */
	public FontDocument_FontFile get(int index)
	{
		long _co = native_get(this.cppHandle, index);
		if(_co == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_co);
		return new FontDocument_FontFile(in_obj);
	}

	private native long native_get(long cppHandle, int index);
	/**
	 * Calls NXPopulateCPPToJObject(true) on the new wrapper before returning it, and
	 * nxCPPObjectToJavaArray uses this read for every element.
	 */
	public FontDocument_FontFile getAsValue(int index){
		long _oobj = native_getAsValue(this.cppHandle, index);
		if(_oobj == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_oobj);
		FontDocument_FontFile out_obj = new FontDocument_FontFile(in_obj);
		out_obj.NXPopulateCPPToJObject(true);
		return out_obj;
		}

	private native long native_getAsValue(long cppHandle, int index);	
	
	/**
	 * Passes the element's current handle unchanged; a null element is sent as handle 0.
	 */
	public void push(int index , FontDocument_FontFile nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		this.native_push(this.cppHandle , index, _co_nxobj);
	}
	
	private native void native_push(long cppHandle, int index, long nxobj);	
	public void push(FontDocument_FontFile nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		this.native_push(this.cppHandle , _co_nxobj);
	}
	
	private native void native_push(long cppHandle, long nxobj);	
	/**
	 * WrapJObjectToCpp is called before getcppHandle is read, so the handle sent is whatever that
	 * call leaves on the element; a null element skips both steps and sends 0.
	 */
	public void pushAsValue(FontDocument_FontFile nxobj)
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

	public void pushAsValue(int index , FontDocument_FontFile nxobj)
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
	 * Only the element's handle reaches native code, with null sent as 0, so the native side
	 * decides any match.
	 */
	public int indexOf(FontDocument_FontFile nxobj)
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
	public void CopyFrom(protobuf_array_FontDocument_FontFile arr)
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
	public void replace(int index , FontDocument_FontFile values)
	{
		long _cobj = 0 ;
		if(values != null) _cobj = values.getcppHandle();
		this.native_replace(this.cppHandle , index, _cobj);
	}
	
	private native void native_replace(long cppHandle, int index,long cobj);	
	/**
	 * The native result is wrapped in a temporary array and converted with release=true, so that
	 * temporary is deleted after its elements are copied out; a 0 result returns null.
	 */
	public FontDocument_FontFile[] splice(int start , int end)
	{
		long _co = native_splice(this.cppHandle , start , end);
		if(_co == 0){return null;}
		NXDatatype input_obj = new NXDatatype(_co);
		protobuf_array_FontDocument_FontFile _arr =  new protobuf_array_FontDocument_FontFile(input_obj);
		return _arr.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,  int start , int end);	
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);	
	/**
	 * The Java array takes its size from the first getlength call, while the loop rereads
	 * getlength on each pass; a native length of 3 gives getAsValue(0), (1) and (2). With release
	 * set, delete runs after copying and cppHandle becomes 0, so later calls pass 0 rather than
	 * the handle given to native_delete.
	 */
	public FontDocument_FontFile[] nxCPPObjectToJavaArray(boolean release)
	{
		FontDocument_FontFile[] arr = new FontDocument_FontFile[getlength()];
		for(int i = 0;i < getlength() ; i++){
			arr[i] = getAsValue(i);
		}
		if(release){delete(); this.cppHandle = 0 ; }
		return  arr;
	}
	
	/**
	 * Appends each element in array order through pushAsValue. A null jarr throws
	 * NullPointerException at jarr.length, and null elements are sent as handle 0.
	 */
	public void nxJavaArrayToCPPObject(FontDocument_FontFile[] jarr)
	{ 
		for(int i = 0 ; i < jarr.length ;i++)
		{
			pushAsValue(jarr[i]);
		}
	}
	
	
}
