/*
 * Wraps a native array of FontDocument_FontFile_FontVariant objects, held through the long handle
 * cppHandle that each method passes to its own native counterpart. By-reference calls (push, at,
 * get, replace, indexOf) exchange raw element handles. The by-value calls differ: pushAsValue runs
 * WrapJObjectToCpp on the element before reading its handle, and getAsValue runs
 * NXPopulateCPPToJObject(true) on the wrapper it builds. Whole-array conversion in both directions
 * uses those by-value calls. splice and the array constructor both go through a temporary wrapper.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontDocument_FontFile_FontVariant{
	/**
	 * Shared by all native calls; the NXType constructor leaves it 0, and a released
	 * nxCPPObjectToJavaArray sets it back to 0.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;
	public int length;
	
	public protobuf_array_FontDocument_FontFile_FontVariant(NXDatatype data) {
		cppHandle = data.getcppHandle();
	}
	
	/**
	 * Stores the type without allocating, so cppHandle stays 0 until setcppHandle gives it a
	 * handle.
	 */
	public protobuf_array_FontDocument_FontFile_FontVariant(NXType type) {
		this._nxtype = type ;
	}
	
	public protobuf_array_FontDocument_FontFile_FontVariant(){
		this.cppHandle = init_protobuf_array_FontDocument_FontFile_FontVariant();
	}
	/**
	 * A temporary wrapper receives every element through pushAsValue, and its handle then goes to
	 * the one-argument native init; when arr is null the temporary is never built and 0 is passed.
	 */
	public protobuf_array_FontDocument_FontFile_FontVariant(FontDocument_FontFile_FontVariant arr[]){
		long _cobj = 0;
		if(arr != null){
			protobuf_array_FontDocument_FontFile_FontVariant _jobj = new protobuf_array_FontDocument_FontFile_FontVariant();
			_jobj.nxJavaArrayToCPPObject(arr);
			_cobj = _jobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_FontDocument_FontFile_FontVariant(_cobj);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_FontDocument_FontFile_FontVariant();
	private native long init_protobuf_array_FontDocument_FontFile_FontVariant(long arr);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);
	
	/**
	 * Native 0 becomes null. Any other value is wrapped directly as an element handle, with no
	 * NXPopulateCPPToJObject step.
	 */
	public FontDocument_FontFile_FontVariant at(int index){
		long _oobj = native_at(this.cppHandle, index);
		if(_oobj == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_oobj);
		return new FontDocument_FontFile_FontVariant(in_obj);
		}

	private native long native_at(long cppHandle, int index);	
	
	/**
	 * Follows the same steps as at and differs only in calling native_get.
	 */
	public FontDocument_FontFile_FontVariant get(int index)
	{
		long _co = native_get(this.cppHandle, index);
		if(_co == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_co);
		return new FontDocument_FontFile_FontVariant(in_obj);
	}

	private native long native_get(long cppHandle, int index);
	/**
	 * The extra NXPopulateCPPToJObject(true) call is what distinguishes this by-value read from at
	 * and get.
	 */
	public FontDocument_FontFile_FontVariant getAsValue(int index){
		long _oobj = native_getAsValue(this.cppHandle, index);
		if(_oobj == 0){return null;}
		NXDatatype in_obj = new NXDatatype(_oobj);
		FontDocument_FontFile_FontVariant out_obj = new FontDocument_FontFile_FontVariant(in_obj);
		out_obj.NXPopulateCPPToJObject(true);
		return out_obj;
		}

	private native long native_getAsValue(long cppHandle, int index);	
	
	/**
	 * The element is passed by its existing handle with no WrapJObjectToCpp step; null becomes 0.
	 */
	public void push(int index , FontDocument_FontFile_FontVariant nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		this.native_push(this.cppHandle , index, _co_nxobj);
	}
	
	private native void native_push(long cppHandle, int index, long nxobj);	
	/**
	 * Same as the indexed push except that no position is passed.
	 */
	public void push(FontDocument_FontFile_FontVariant nxobj)
	{
		long _co_nxobj = 0;
		if(nxobj != null) {_co_nxobj = nxobj.getcppHandle();}
		this.native_push(this.cppHandle , _co_nxobj);
	}
	
	private native void native_push(long cppHandle, long nxobj);	
	/**
	 * The element's handle is read only after WrapJObjectToCpp has run on it; a null element sends
	 * 0 and skips that call.
	 */
	public void pushAsValue(FontDocument_FontFile_FontVariant nxobj)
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

	/**
	 * Indexed form of pushAsValue, with the same wrap-then-read order.
	 */
	public void pushAsValue(int index , FontDocument_FontFile_FontVariant nxobj)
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
	
	public int indexOf(FontDocument_FontFile_FontVariant nxobj)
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
	/**
	 * A null source array is sent to native code as handle 0.
	 */
	public void CopyFrom(protobuf_array_FontDocument_FontFile_FontVariant arr)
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
	 * The replacement is given by its current handle, with null sent as 0.
	 */
	public void replace(int index , FontDocument_FontFile_FontVariant values)
	{
		long _cobj = 0 ;
		if(values != null) _cobj = values.getcppHandle();
		this.native_replace(this.cppHandle , index, _cobj);
	}
	
	private native void native_replace(long cppHandle, int index,long cobj);	
	/**
	 * The handle returned by native code is read out by value and then released through a
	 * temporary wrapper; native 0 gives null.
	 */
	public FontDocument_FontFile_FontVariant[] splice(int start , int end)
	{
		long _co = native_splice(this.cppHandle , start , end);
		if(_co == 0){return null;}
		NXDatatype input_obj = new NXDatatype(_co);
		protobuf_array_FontDocument_FontFile_FontVariant _arr =  new protobuf_array_FontDocument_FontFile_FontVariant(input_obj);
		return _arr.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,  int start , int end);	
	/**
	 * Passes the handle to native_delete but leaves cppHandle unchanged; only
	 * nxCPPObjectToJavaArray(true) zeroes it afterward.
	 */
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);	
	/**
	 * Allocates from the first getlength result while the loop condition calls getlength again on
	 * each pass; a length of 2 fills slots 0 and 1 with getAsValue. When release is true, deletion
	 * follows the copy and cppHandle is set to 0.
	 */
	public FontDocument_FontFile_FontVariant[] nxCPPObjectToJavaArray(boolean release)
	{
		FontDocument_FontFile_FontVariant[] arr = new FontDocument_FontFile_FontVariant[getlength()];
		for(int i = 0;i < getlength() ; i++){
			arr[i] = getAsValue(i);
		}
		if(release){delete(); this.cppHandle = 0 ; }
		return  arr;
	}
	
	/**
	 * Pushes elements one at a time in array order; null jarr throws NullPointerException, while
	 * null entries go through as 0.
	 */
	public void nxJavaArrayToCPPObject(FontDocument_FontFile_FontVariant[] jarr)
	{ 
		for(int i = 0 ; i < jarr.length ;i++)
		{
			pushAsValue(jarr[i]);
		}
	}
	
	
}
