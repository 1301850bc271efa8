/*
 * Wraps a native object holding a single language code. The getter and setter pass cppHandle to
 * native methods, and the getter maps the code back through getEnumFromOrdinal. WrapJObjectToCpp
 * creates a native object from the public language field; NXPopulateCPPToJObject reads it back,
 * optionally deletes the native object and resets the handle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextTranslation_LanguageDetails  extends Message {
	
	
	/**
	 * Java-side copy of the code, used only by the two conversion methods.
	 */
	public TextBody_TextTranslation_LanguageDetails_LanguageCode language;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	private native long init_TextBody_TextTranslation_LanguageDetails();
	
	public TextBody_TextTranslation_LanguageDetails(NXDatatype m)
	{
		this.cppHandle = m.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	public TextBody_TextTranslation_LanguageDetails(NXType n)
	{
		_nxtype = n;
	}
	public TextBody_TextTranslation_LanguageDetails()
	{
		this.cppHandle = init_TextBody_TextTranslation_LanguageDetails();
		super.setcppHandle(cppHandle);
	}
	@Override
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	
	@Override
	public void setcppHandle(long handle)
	{
		super.setcppHandle(handle);
		this.cppHandle=handle;
	}
	
	
	/**
	 * Null when the native value matches no constant.
	 */
	public TextBody_TextTranslation_LanguageDetails_LanguageCode getlanguage()
	{
		TextBody_TextTranslation_LanguageDetails_LanguageCode rVal = TextBody_TextTranslation_LanguageDetails_LanguageCode.getEnumFromOrdinal(this.native_getlanguage(cppHandle));
		return rVal;
	}
	
	private native int native_getlanguage(long h);
	
	
	public void setlanguage(TextBody_TextTranslation_LanguageDetails_LanguageCode val)
	{
		this.native_setlanguage(cppHandle, val.ordinal());
	}
	
	private native void native_setlanguage(long h, int val);
	
	public void CopyFrom( TextBody_TextTranslation_LanguageDetails val )
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_CopyFrom(cppHandle, _long);
	}
	
	private native void native_CopyFrom(long h, long _temp);
	
	public void  Clear()
	{
		this.native_Clear(cppHandle);
	}
	
	private native void native_Clear(long h);
	public boolean has_language() 
	{
		return this.native_has_language(cppHandle);
	}
	
	private native boolean native_has_language(long h);

	@Override
	public void delete() 
	{
		this.native_delete(cppHandle);
	}
	
	private native void native_delete(long h);
	/**
	 * When language is null no setter call is made, so the new native object keeps its initial
	 * value for that field.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		cppHandle = this.init_TextBody_TextTranslation_LanguageDetails();
		if( this.language != null)
			{
				this.setlanguage(this.language);
			}
	}
	/**
	 * Reads language even when has_language is false. With remove set to true, the native object
	 * is deleted before the handle is zeroed.
	 */
	public void NXPopulateCPPToJObject(boolean remove)
	{
		this.language = getlanguage();
		if( remove == true) {
			this.delete();
		}
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0L;
	}
}
