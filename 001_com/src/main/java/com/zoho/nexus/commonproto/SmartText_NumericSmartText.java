/*
 * Wraps a native message that holds a float start and end. Getters and setters call native code
 * through cppHandle, and two methods copy values between the native object and the public fields,
 * switching the instance between PTR and VALUE modes.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class SmartText_NumericSmartText extends Message{

private long cppHandle;
/**
 * Primitive floats default to 0.0f, so a field that was never assigned is still sent by
 * WrapJObjectToCpp.
 */
public float start;
public float end;


	private NXType _nxtype = NXType.PTR;
	public SmartText_NumericSmartText(NXDatatype ref)
	{
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public SmartText_NumericSmartText(NXType v)
	{
		_nxtype 		= 	v;
	}

	
	public SmartText_NumericSmartText()
	{
		cppHandle = init_SmartText_NumericSmartText();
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
	private native long init_SmartText_NumericSmartText();

	public float getstart(){
		return native_getstart(cppHandle);

		}
	private native float native_getstart(long parenthandle);

	public float getend(){
		return native_getend(cppHandle);

		}
	private native float native_getend(long parenthandle);

	public void setstart(float value){
		native_setstart(cppHandle, value );

		}
	private native void native_setstart(long parenthandle, float value);

	public void setend(float value){
		native_setend(cppHandle, value );

		}
	private native void native_setend(long parenthandle, float value);

	public void CopyFrom(SmartText_NumericSmartText value){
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

	public  void WrapJObjectToCpp()
	{
			_nxtype 		= 	NXType.PTR;
			cppHandle = init_SmartText_NumericSmartText();	




			// Both setters are always called with no null or presence check, so an unassigned
			// field writes 0.0f.
			setstart(this.start );
 
			setend(this.end );
 
	
	}

	public  void NXPopulateCPPToJObject(boolean deleteHandle)
	{

		// Reads both values without consulting has_start or has_end.
		this.start = getstart();
 
		this.end = getend();
 
	
		// cppHandle is cleared only after the optional delete, which still needs it.
		if(deleteHandle)
		{
			delete();
		}
			_nxtype = 	NXType.VALUE;
		cppHandle = 0;	
	}
}
