/*
 * Wraps a native image-list entry made of a picture and a def flag, with accessors that pass
 * cppHandle to private native methods. WrapJObjectToCpp builds a native entry from the public
 * fields, and NXPopulateCPPToJObject copies the native values back into them before dropping the
 * address.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ListInput_ImageList extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;

	/**
	 * Plain Java copies of the entry's fields, filled and read only by the two conversion methods.
	 */
	public  PictureValue	picture;
	public  boolean def;

	public ListInput_ImageList(NXDatatype handle) 
	{
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public ListInput_ImageList(NXType handle)
	{
		_nxtype=handle;
	}
	
	public ListInput_ImageList()
	{
		cppHandle = init_ListInput_ImageList();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long nativePtr) {
		super.setcppHandle(nativePtr);
		this.cppHandle = nativePtr;
	}
	private native long init_ListInput_ImageList();
	
	/**
	 * Returns null when native reports no picture address, otherwise a new PictureValue over that
	 * address.
	 */
	public PictureValue  getpicture()
	{
		long output = native_getpicture(cppHandle);
		if(output == 0L){
			return null;
		}
		NXDatatype valhandle = new NXDatatype(output);
		PictureValue val = new PictureValue(valhandle);
		return val;
	}
	private native long native_getpicture(long inst);
	public boolean getdef()
	{
		return native_getdef(cppHandle);
	}
	private native boolean native_getdef(long inst);
	/**
	 * Passing null sends address zero to the native setter.
	 */
	public void setpicture(PictureValue val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_setpicture(cppHandle, paramHandle);
	}
	private native void native_setpicture(long inst,long val);
	public void setdef(boolean val)
	{
		native_setdef(cppHandle,val);
	}
	private native void native_setdef(long inst,boolean val);
	public void CopyFrom(ListInput_ImageList val)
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
	public boolean has_picture()
	{
		return native_has_picture(cppHandle);
	}
	private native boolean native_has_picture(long inst);
	public boolean has_def()
	{
		return native_has_def(cppHandle);
	}
	private native boolean native_has_def(long inst);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long inst);
	
	/**
	 * def is always written, even when false, while picture is wrapped into its own native object
	 * and attached only when it is non-null.
	 */
	public void WrapJObjectToCpp(){
		_nxtype= NXType.PTR ;
		cppHandle = init_ListInput_ImageList();
		if( picture!=null )
		{
			picture.WrapJObjectToCpp();
			setpicture(picture);
		}
		setdef(def);
	}
	/**
	 * picture is read only when has_picture is true, so an absent picture leaves the field as it
	 * was; def is always read. All reads happen before the optional delete, and the address is
	 * cleared afterwards.
	 */
	public void  NXPopulateCPPToJObject(boolean autodelete){
		if(has_picture())
		{
			picture=getpicture();
			picture.NXPopulateCPPToJObject(false);
		}
		def=getdef();
		if(autodelete){
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
