/*
 * Wraps a native list item that combines a label, a picture and a def flag; it is the element type
 * of the text-and-image list. Each accessor forwards cppHandle to a private native method. The
 * label and picture getters return new wrappers over native sub-objects, or null when native
 * returns address zero. WrapJObjectToCpp builds a native item from the public fields, wrapping
 * label and picture first, and NXPopulateCPPToJObject copies the values back and drops the
 * address.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ListInput_TextImageList_TextImageListItem extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;

	/**
	 * Java-side copies of the item's fields, read and written only by the conversion methods.
	 */
	public  LabelElement label;
	public  PictureValue picture;
	public  boolean def;

	public ListInput_TextImageList_TextImageListItem(NXDatatype handle) 
	{
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Only records the type; cppHandle stays zero until an address is supplied.
	 */
	public ListInput_TextImageList_TextImageListItem(NXType handle)
	{
		_nxtype=handle;
	}
	
	public ListInput_TextImageList_TextImageListItem()
	{
		cppHandle = init_ListInput_TextImageList_TextImageListItem();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long nativePtr) {
		super.setcppHandle(nativePtr);
		this.cppHandle = nativePtr;
	}
	private native long init_ListInput_TextImageList_TextImageListItem();
	
	public LabelElement  getlabel()
	{
		long output = native_getlabel(cppHandle);
		if(output == 0L){
			return null;
		}
		NXDatatype valhandle = new NXDatatype(output);
		LabelElement val = new LabelElement(valhandle);
		return val;
	}
	private native long native_getlabel(long inst);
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
	 * A null label passes address zero to native.
	 */
	public void setlabel(LabelElement val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_setlabel(cppHandle, paramHandle);
	}
	private native void native_setlabel(long inst,long val);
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
	public void CopyFrom(ListInput_TextImageList_TextImageListItem val)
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
	public boolean has_label()
	{
		return native_has_label(cppHandle);
	}
	private native boolean native_has_label(long inst);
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
	 * label and picture must be wrapped before their setters run, because the setters pass their
	 * addresses. def is written whatever its value.
	 */
	public void WrapJObjectToCpp(){
		_nxtype= NXType.PTR ;
		cppHandle = init_ListInput_TextImageList_TextImageListItem();
		if( label!=null )
		{
			label.WrapJObjectToCpp();
			setlabel(label);
		}
		if( picture!=null )
		{
			picture.WrapJObjectToCpp();
			setpicture(picture);
		}
		setdef(def);
	}
	/**
	 * label and picture are read only when their has_ checks are true, so absent ones leave the
	 * fields untouched. Nested conversions pass false to keep their native parts. After the
	 * optional delete, the object is marked VALUE with a zero address.
	 */
	public void  NXPopulateCPPToJObject(boolean autodelete){
		if(has_label())
		{
			label=getlabel();
			label.NXPopulateCPPToJObject(false);
		}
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
