/*
 * Wraps a native text-and-image list that holds an array of items and a startWithPicture flag,
 * reaching the native object through cppHandle. WrapJObjectToCpp converts the items array into a
 * native array wrapper and attaches it to a newly allocated native list. NXPopulateCPPToJObject
 * turns the native array back into a Java array before dropping the address.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ListInput_TextImageList extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;

	/**
	 * Java-side copies of the list's fields, used only by the two conversion methods.
	 */
	public  ListInput_TextImageList_TextImageListItem[] items;
	public  boolean startWithPicture;

	/**
	 * Adopts an existing native list without allocating a new one.
	 */
	public ListInput_TextImageList(NXDatatype handle) 
	{
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public ListInput_TextImageList(NXType handle)
	{
		_nxtype=handle;
	}
	
	public ListInput_TextImageList()
	{
		cppHandle = init_ListInput_TextImageList();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long nativePtr) {
		super.setcppHandle(nativePtr);
		this.cppHandle = nativePtr;
	}
	private native long init_ListInput_TextImageList();
	
	/**
	 * Zero from native yields null; otherwise the result is a new array wrapper over the native
	 * items.
	 */
	public protobuf_array_ListInput_TextImageList_TextImageListItem getitems()
	{
		long output = native_getitems(cppHandle);
		if(output == 0L){
			return null;
		}
		NXDatatype valhandle = new NXDatatype(output);
		protobuf_array_ListInput_TextImageList_TextImageListItem val = new protobuf_array_ListInput_TextImageList_TextImageListItem(valhandle);
		return val;
	}
	private native long native_getitems(long inst);
	public boolean getstartWithPicture()
	{
		return native_getstartWithPicture(cppHandle);
	}
	private native boolean native_getstartWithPicture(long inst);
	/**
	 * A null array passes address zero to native.
	 */
	public void setitems(protobuf_array_ListInput_TextImageList_TextImageListItem val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_setitems(cppHandle, paramHandle);
	}
	private native void native_setitems(long inst,long val);
	public void setstartWithPicture(boolean val)
	{
		native_setstartWithPicture(cppHandle,val);
	}
	private native void native_setstartWithPicture(long inst,boolean val);
	public void CopyFrom(ListInput_TextImageList val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_CopyFrom(cppHandle, paramHandle);
	}
	private native void native_CopyFrom(long inst,long val);
	public void Clear()
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long inst);
	public boolean has_startwithpicture()
	{
		return native_has_startwithpicture(cppHandle);
	}
	private native boolean native_has_startwithpicture(long inst);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long inst);
	
	/**
	 * items is attached only when non-null, while startWithPicture is always written, so a default
	 * false also reaches native.
	 */
	public void WrapJObjectToCpp(){
		_nxtype= NXType.PTR ;
		cppHandle = init_ListInput_TextImageList();
		if( items!=null )
		{
			protobuf_array_ListInput_TextImageList_TextImageListItem val = new protobuf_array_ListInput_TextImageList_TextImageListItem();
			val.nxJavaArrayToCPPObject(items);
			setitems(val);
		}
		setstartWithPicture(startWithPicture);
	}
	/**
	 * The items array is fetched without a presence check and converted with false, so its
	 * elements keep their native parts. A requested delete runs only after both fields have been
	 * read.
	 */
	public void  NXPopulateCPPToJObject(boolean autodelete){
		items=getitems().nxCPPObjectToJavaArray(false);
		startWithPicture=getstartWithPicture();
		if(autodelete){
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
