/*
 * Wraps a native message that holds a repeated string field. The Java side keeps it as a String[],
 * and the native side exposes it as a RepeatedField_string. The two conversion methods translate
 * between them with nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class SmartText_ContentSmartText extends Message{

private long cppHandle;
/**
 * Java copy of the list, used only by the two conversion methods; getcontent returns the native
 * list instead.
 */
public String[] content;


	private NXType _nxtype = NXType.PTR;
	public SmartText_ContentSmartText(NXDatatype ref)
	{
		cppHandle = ref.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public SmartText_ContentSmartText(NXType v)
	{
		_nxtype 		= 	v;
	}

	
	public SmartText_ContentSmartText()
	{
		cppHandle = init_SmartText_ContentSmartText();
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
	private native long init_SmartText_ContentSmartText();

	/**
	 * Returns a wrapper over the native list handle, or null when native code reports handle 0.
	 */
	public RepeatedField_string getcontent(){
		long chandle = native_getcontent(cppHandle);
		if(chandle == 0)
		return null;
	
	NXDatatype tmpjobject = new NXDatatype(chandle);
	RepeatedField_string cobj = new RepeatedField_string(tmpjobject);
	return cobj;
		}
	private native long native_getcontent(long parenthandle);

	public void setcontent(RepeatedField_string value){
		long valuehandle = 0 ;
		if(value != null)
		valuehandle = value.getcppHandle();
		native_setcontent(cppHandle, valuehandle );

		}
	private native void native_setcontent(long parenthandle, long value);

	public void CopyFrom(SmartText_ContentSmartText value){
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

	
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void  native_delete(long handle);

	public  void WrapJObjectToCpp()
	{
			_nxtype 		= 	NXType.PTR;
			cppHandle = init_SmartText_ContentSmartText();	




		// A null array leaves the native list unset; otherwise a temporary RepeatedField_string is
		// filled from the array and handed to setcontent.
		if(this.content != null){ 
		RepeatedField_string tmpcontent = new RepeatedField_string();
		tmpcontent.nxJavaArrayToCPPObject(this.content);
		setcontent(tmpcontent );}
 
	
	}

	public  void NXPopulateCPPToJObject(boolean deleteHandle)
	{

		// Converts the native list into a new String[] before the optional delete, which must come
		// later because getcontent reads through cppHandle.
		this.content = getcontent().nxCPPObjectToJavaArray(false);
 
	
		if(deleteHandle)
		{
			delete();
		}
			_nxtype = 	NXType.VALUE;
		cppHandle = 0;	
	}
}
