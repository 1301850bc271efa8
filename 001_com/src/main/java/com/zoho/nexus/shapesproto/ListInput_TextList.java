/*
 * Wraps a native text-list entry made of a label and a def flag. WrapJObjectToCpp allocates a
 * native entry and fills it from the public fields. NXPopulateCPPToJObject reads the label, when
 * present, and the flag back into those fields before dropping the native address.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ListInput_TextList extends Message{

	private long cppHandle;
	private NXType _nxtype = NXType.PTR ;

	public  LabelElement label;
	public  boolean def;

	/**
	 * Takes over an existing native entry instead of allocating one.
	 */
	public ListInput_TextList(NXDatatype handle) 
	{
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public ListInput_TextList(NXType handle)
	{
		_nxtype=handle;
	}
	
	public ListInput_TextList()
	{
		cppHandle = init_ListInput_TextList();
		super.setcppHandle(cppHandle);
	}
	
	public long getcppHandle() {
		return cppHandle;
	}
	public void setcppHandle(long nativePtr) {
		super.setcppHandle(nativePtr);
		this.cppHandle = nativePtr;
	}
	private native long init_ListInput_TextList();
	
	/**
	 * Returns null when native reports no label address.
	 */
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
	public boolean getdef()
	{
		return native_getdef(cppHandle);
	}
	private native boolean native_getdef(long inst);
	/**
	 * Null is sent to native as address zero.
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
	public void setdef(boolean val)
	{
		native_setdef(cppHandle,val);
	}
	private native void native_setdef(long inst,boolean val);
	public void CopyFrom(ListInput_TextList val)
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
	 * The label is wrapped into its own native object before it is attached; def is always
	 * written.
	 */
	public void WrapJObjectToCpp(){
		_nxtype= NXType.PTR ;
		cppHandle = init_ListInput_TextList();
		if( label!=null )
		{
			label.WrapJObjectToCpp();
			setlabel(label);
		}
		setdef(def);
	}
	/**
	 * All reads finish before the optional delete, and cppHandle is zeroed afterwards so the
	 * object no longer carries an address.
	 */
	public void  NXPopulateCPPToJObject(boolean autodelete){
		if(has_label())
		{
			label=getlabel();
			label.NXPopulateCPPToJObject(false);
		}
		def=getdef();
		if(autodelete){
			delete();
		}
		_nxtype=NXType.VALUE;
		cppHandle=0;
	}
}
