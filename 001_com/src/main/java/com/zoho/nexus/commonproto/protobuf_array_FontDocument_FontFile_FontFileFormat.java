/*
 * Wraps a native array of FontDocument_FontFile_FontFileFormat enum values behind the handle
 * cppHandle. Values cross the boundary as int ordinals: every write sends the constant's
 * ordinal(), and every read maps the returned int back through getEnumFromOrdinal. The by-value
 * and by-reference methods therefore carry the same int. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert whole arrays through pushAsValue and get.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_FontDocument_FontFile_FontFileFormat{
	/**
	 * Handle passed to each native call; it is 0 after the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;
	public int length;
	
	public protobuf_array_FontDocument_FontFile_FontFileFormat(NXDatatype data) {
		cppHandle = data.getcppHandle();
	}
	
	public protobuf_array_FontDocument_FontFile_FontFileFormat(NXType type) {
		this._nxtype = type ;
	}
	
	public protobuf_array_FontDocument_FontFile_FontFileFormat(){
		this.cppHandle = init_protobuf_array_FontDocument_FontFile_FontFileFormat();
	}
	/**
	 * Builds and fills a temporary wrapper from arr, then passes its handle to the native init
	 * overload; a null arr sends 0.
	 */
	public protobuf_array_FontDocument_FontFile_FontFileFormat(FontDocument_FontFile_FontFileFormat arr[]){
		long _cobj = 0;
		if(arr != null){
			protobuf_array_FontDocument_FontFile_FontFileFormat _jobj = new protobuf_array_FontDocument_FontFile_FontFileFormat();
			_jobj.nxJavaArrayToCPPObject(arr);
			_cobj = _jobj.getcppHandle();
		}
		this.cppHandle = init_protobuf_array_FontDocument_FontFile_FontFileFormat(_cobj);
	}
	
	public long getcppHandle(){
		return this.cppHandle;
	}
	
	public void setcppHandle(long cppHandle){
		this.cppHandle = cppHandle;
	}
	
	private native long init_protobuf_array_FontDocument_FontFile_FontFileFormat();
	private native long init_protobuf_array_FontDocument_FontFile_FontFileFormat(long arr);
	
	public int getlength(){
		return native_getlength(this.cppHandle);
	}

	private native int native_getlength(long cppHandle);
	
	/**
	 * The native int is turned back into a constant by getEnumFromOrdinal, with no 0 or null check
	 * here.
	 */
	public FontDocument_FontFile_FontFileFormat at(int index){
		return FontDocument_FontFile_FontFileFormat.getEnumFromOrdinal(native_at(this.cppHandle, index));
		}

	private native int native_at(long cppHandle, int index);	
	
	public FontDocument_FontFile_FontFileFormat get(int index)
	{
		return FontDocument_FontFile_FontFileFormat.getEnumFromOrdinal(native_get(this.cppHandle, index));
	}

	private native int native_get(long cppHandle, int index);

	/**
	 * Unlike the object arrays, a null value is not mapped to 0, because nxobj.ordinal() throws
	 * NullPointerException. The ordinal is widened to long and narrowed back to int without loss,
	 * so ordinal 2 reaches native code as 2.
	 */
	public void push(int index , FontDocument_FontFile_FontFileFormat nxobj)
	{
		long _co_nxobj = nxobj.ordinal();
		this.native_push(this.cppHandle , index, (int)_co_nxobj);
	}
	
	private native void native_push(long cppHandle, int index, int nxobj);	
	/**
	 * The stored number is the constant's ordinal, so it depends on the order in which the enum
	 * constants are declared.
	 */
	public void push(FontDocument_FontFile_FontFileFormat nxobj)
	{
		long _co_nxobj = nxobj.ordinal();
		this.native_push(this.cppHandle , (int)_co_nxobj);
	}
	
	private native void native_push(long cppHandle, int nxobj);	
	public void pushAsValue(FontDocument_FontFile_FontFileFormat nxobj)
	{
		long _co_nxobj = nxobj.ordinal();
		this.native_pushAsValue(this.cppHandle, (int)_co_nxobj);
	}

	private native void native_pushAsValue(long cppHandle, int nxobj);	

	public void pushAsValue(int index , FontDocument_FontFile_FontFileFormat nxobj)
	{
		long _co_nxobj = nxobj.ordinal();
		this.native_pushAsValue(this.cppHandle ,index, (int)_co_nxobj);
	}

	private native void native_pushAsValue(long cppHandle, int index, int nxobj);	
	
	/**
	 * Looks up by ordinal, so a null value throws before any native call.
	 */
	public int indexOf(FontDocument_FontFile_FontFileFormat nxobj)
	{
		long _co_nxobj = nxobj.ordinal();
		return this.native_indexOf(this.cppHandle , (int)_co_nxobj);
	}
	
	private native int native_indexOf(long cppHandle, int nxobj);	
	public void erase(int start , int end)
	{
		this.native_erase(this.cppHandle , start,end);
	}
	
	private native void native_erase(long cppHandle, int start, int end);	
	public void CopyFrom(protobuf_array_FontDocument_FontFile_FontFileFormat arr)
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
	 * The initial 0 is always overwritten by values.ordinal(), so a null value throws
	 * NullPointerException here as well.
	 */
	public void replace(int index , FontDocument_FontFile_FontFileFormat values)
	{
		long _cobj = 0 ;
		_cobj = values.ordinal();
		this.native_replace(this.cppHandle , index, (int)_cobj);
	}
	
	private native void native_replace(long cppHandle, int index, int cobj);	
	/**
	 * A 0 from native_splice returns null; otherwise the result is wrapped and converted with
	 * release=true, which deletes that temporary after reading it.
	 */
	public FontDocument_FontFile_FontFileFormat[] splice(int start , int end)
	{
		long _co = native_splice(this.cppHandle , start , end);
		if(_co == 0){return null;}
		NXDatatype input_obj = new NXDatatype(_co);
		protobuf_array_FontDocument_FontFile_FontFileFormat _arr =  new protobuf_array_FontDocument_FontFile_FontFileFormat(input_obj);
		return _arr.nxCPPObjectToJavaArray(true);
	}
	
	private native long native_splice(long cppHandle,  int start , int end);	
	public void delete()
	{
		this.native_delete(this.cppHandle);
	}
	
	private native void native_delete(long cppHandle);	
	/**
	 * Uses get because the elements are plain ordinals with no by-value form. The length comes
	 * from the first getlength call, so 3 stored values give get(0) through get(2). With release
	 * set, the handle is deleted after copying and then set to 0.
	 */
	public FontDocument_FontFile_FontFileFormat[] nxCPPObjectToJavaArray(boolean release)
	{
		FontDocument_FontFile_FontFileFormat[] arr = new FontDocument_FontFile_FontFileFormat[getlength()];
		for(int i = 0;i < getlength() ; i++){
			arr[i] = get(i);
		}
		if(release){delete(); this.cppHandle = 0 ; }
		return  arr;
	}
	
	/**
	 * Appends in array order through pushAsValue; a null jarr or any null element throws
	 * NullPointerException.
	 */
	public void nxJavaArrayToCPPObject(FontDocument_FontFile_FontFileFormat[] jarr)
	{ 
		for(int i = 0 ; i < jarr.length ;i++)
		{
			pushAsValue(jarr[i]);
		}
	}
	
	
}
