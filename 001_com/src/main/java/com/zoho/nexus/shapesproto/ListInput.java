/*
 * Mirrors a native list-input message in Java. It holds the native object's address in cppHandle
 * and sends each getter, setter and presence test through a private native method that takes that
 * address. Data moves two ways: WrapJObjectToCpp builds a new native object from the public
 * fields, nesting the text array, the image array and the text-image list. NXPopulateCPPToJObject
 * copies the native values back into those fields and then drops the address. The getters return
 * new wrappers over native sub-objects rather than the public fields, so the fields and the native
 * state only meet when one of these two methods runs.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ListInput extends Message{

	/**
	 * Address of the native object; every native call passes it as the instance argument, and it
	 * is zero once NXPopulateCPPToJObject has run.
	 */
	private long cppHandle;
	/**
	 * Set to PTR by WrapJObjectToCpp and to VALUE by NXPopulateCPPToJObject; the NXType
	 * constructor sets it directly.
	 */
	private NXType _nxtype = NXType.PTR ;

	/**
	 * The public fields are a plain Java copy of the message, read by WrapJObjectToCpp and written
	 * by NXPopulateCPPToJObject; the accessor methods never touch them.
	 */
	public  ListInput_ListInputType	type;
	public  ListInput_TextList[] textLists;
	public  ListInput_ImageList[] imageLists;
	public  ListInput_TextImageList textImageList;

	/**
	 * Adopts an existing native object, such as one returned by a parent getter, without
	 * allocating a new one.
	 */
	public ListInput(NXDatatype handle) 
	{
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Leaves cppHandle at zero, so WrapJObjectToCpp or setcppHandle has to supply an address
	 * before the native accessors are called.
	 */
	public ListInput(NXType handle)
	{
		_nxtype=handle;
	}
	
	/**
	 * Allocates a fresh native object and registers its address with the Message base class.
	 */
	public ListInput()
	{
		cppHandle = init_ListInput();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	/**
	 * Updates both the base class copy and this class's own copy of the address so that they stay
	 * equal.
	 */
	public void setcppHandle(long nativePtr) {
		super.setcppHandle(nativePtr);
		this.cppHandle = nativePtr;
	}
	private native long init_ListInput();
	
	/**
	 * Returns null when the native value matches no constant of ListInput_ListInputType.
	 */
	public ListInput_ListInputType  gettype()
	{
		return  ListInput_ListInputType.getEnumFromOrdinal(native_gettype(cppHandle));
	}
	private native int native_gettype(long inst);
	/**
	 * A zero address from native means there is no array; otherwise the result is a new wrapper
	 * over the native array, not the textLists field.
	 */
	public protobuf_array_ListInput_TextList gettextLists()
	{
		long output = native_gettextLists(cppHandle);
		if(output == 0L){
			return null;
		}
		NXDatatype valhandle = new NXDatatype(output);
		protobuf_array_ListInput_TextList val = new protobuf_array_ListInput_TextList(valhandle);
		return val;
	}
	private native long native_gettextLists(long inst);
	public protobuf_array_ListInput_ImageList getimageLists()
	{
		long output = native_getimageLists(cppHandle);
		if(output == 0L){
			return null;
		}
		NXDatatype valhandle = new NXDatatype(output);
		protobuf_array_ListInput_ImageList val = new protobuf_array_ListInput_ImageList(valhandle);
		return val;
	}
	private native long native_getimageLists(long inst);
	public ListInput_TextImageList  gettextImageList()
	{
		long output = native_gettextImageList(cppHandle);
		if(output == 0L){
			return null;
		}
		NXDatatype valhandle = new NXDatatype(output);
		ListInput_TextImageList val = new ListInput_TextImageList(valhandle);
		return val;
	}
	private native long native_gettextImageList(long inst);
	/**
	 * val must not be null, because its native value is read before the call.
	 */
	public void settype(ListInput_ListInputType val)
	{
		native_settype(cppHandle,val.getOrdinal());
	}
	private native void native_settype(long inst,int val);
	/**
	 * A null argument passes address zero to the native setter.
	 */
	public void settextLists(protobuf_array_ListInput_TextList val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_settextLists(cppHandle, paramHandle);
	}
	private native void native_settextLists(long inst,long val);
	public void setimageLists(protobuf_array_ListInput_ImageList val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_setimageLists(cppHandle, paramHandle);
	}
	private native void native_setimageLists(long inst,long val);
	public void settextImageList(ListInput_TextImageList val)
	{
		long paramHandle = 0;
		if(val !=null)
		{
			paramHandle = val.getcppHandle();
		}
		native_settextImageList(cppHandle, paramHandle);
	}
	private native void native_settextImageList(long inst,long val);
	public void CopyFrom(ListInput val)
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
	public boolean has_type()
	{
		return native_has_type(cppHandle);
	}
	private native boolean native_has_type(long inst);
	public boolean has_textimagelist()
	{
		return native_has_textimagelist(cppHandle);
	}
	private native boolean native_has_textimagelist(long inst);
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long inst);
	
	/**
	 * The new native object is assigned to cppHandle directly, and type is written only when it is
	 * set. Each Java array is first converted into a native array wrapper and then attached. The
	 * text-image list is wrapped before settextImageList so that it has an address of its own to
	 * pass.
	 */
	public void WrapJObjectToCpp(){
		_nxtype= NXType.PTR ;
		cppHandle = init_ListInput();
		if( type!=null )
			{
			settype(type);
		}
		if( textLists!=null )
		{
			protobuf_array_ListInput_TextList val = new protobuf_array_ListInput_TextList();
			val.nxJavaArrayToCPPObject(textLists);
			settextLists(val);
		}
		if( imageLists!=null )
		{
			protobuf_array_ListInput_ImageList val = new protobuf_array_ListInput_ImageList();
			val.nxJavaArrayToCPPObject(imageLists);
			setimageLists(val);
		}
		if( textImageList!=null )
		{
			textImageList.WrapJObjectToCpp();
			settextImageList(textImageList);
		}
	}
	/**
	 * Type and both arrays are read without a check, but the text-image list only when
	 * has_textimagelist reports it. Nested conversions pass false so they do not delete their
	 * native parts. Every read finishes before delete, and cppHandle is then zeroed so the
	 * detached object keeps no address.
	 */
	public void  NXPopulateCPPToJObject(boolean autodelete){
		type=gettype();
		textLists=gettextLists().nxCPPObjectToJavaArray(false);
		imageLists=getimageLists().nxCPPObjectToJavaArray(false);
		if(has_textimagelist())
		{
			textImageList=gettextImageList();
			textImageList.NXPopulateCPPToJObject(false);
		}
		if(autodelete){
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
