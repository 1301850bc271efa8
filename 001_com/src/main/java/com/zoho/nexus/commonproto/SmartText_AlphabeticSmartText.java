/*
 * Wraps a native message that holds two strings, start and end. Getters and setters call native
 * code directly through cppHandle, while WrapJObjectToCpp and NXPopulateCPPToJObject move data
 * between that native object and the public fields, switching the instance between PTR and VALUE
 * modes.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartText_AlphabeticSmartText extends Message{

private long cppHandle;
public String start;
public String end;


	private NXType _nxtype = NXType.PTR;
	/**
	 * Adopts the handle held by ref without allocating a new native object.
	 */
	public SmartText_AlphabeticSmartText(NXDatatype ref)
	{
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Allocates nothing; the caller sets start and end, then calls WrapJObjectToCpp before using
	 * any getter or setter.
	 */
	public SmartText_AlphabeticSmartText(NXType v)
	{
		_nxtype 		= 	v;
	}

	
	public SmartText_AlphabeticSmartText()
	{
		cppHandle = init_SmartText_AlphabeticSmartText();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle()
	{
		return cppHandle;
	}

		public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		this.cppHandle = handle;
	}
	private native long init_SmartText_AlphabeticSmartText();

	public String getstart(){
		return native_getstart(cppHandle);

		}
	private native String native_getstart(long parenthandle);

	public String getend(){
		return native_getend(cppHandle);

		}
	private native String native_getend(long parenthandle);

	public void setstart(String value){
		native_setstart(cppHandle, value );

		}
	private native void native_setstart(long parenthandle, String value);

	public void setend(String value){
		native_setend(cppHandle, value );

		}
	private native void native_setend(long parenthandle, String value);

	public void CopyFrom(SmartText_AlphabeticSmartText value){
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_CopyFrom(cppHandle, valuehandle );

		}
	private native void native_CopyFrom(long parenthandle, long value);

	public void Clear(){
		native_Clear(cppHandle);

		}
	private native void native_Clear(long parenthandle);

	public boolean has_start(){
		return native_has_start(cppHandle);

		}
	private native boolean native_has_start(long parenthandle);

	public boolean has_end(){
		return native_has_end(cppHandle);

		}
	private native boolean native_has_end(long parenthandle);

	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void  native_delete(long handle);

	/**
	 * Allocates a new native object and copies in only the non-null strings, so a null field
	 * leaves that value unset.
	 */
	public  void WrapJObjectToCpp()
	{
			_nxtype 		= 	NXType.PTR;
			cppHandle = init_SmartText_AlphabeticSmartText();	




		if(this.start != null){ 
		setstart(this.start );}
 
		if(this.end != null){ 
		setend(this.end );}
 
	
	}

	public  void NXPopulateCPPToJObject(boolean deleteHandle)
	{

		// Reads both strings without consulting has_start or has_end.
		this.start = getstart();
 
		this.end = getend();
 
	
		// The handle is zeroed after the optional delete, leaving the instance as plain Java data.
		if(deleteHandle)
		{
			delete();
		}
			_nxtype = 	NXType.VALUE;
		cppHandle = 0;	
	}
}
