/*
 * Java wrapper for a text-translation message held in a native object; it pairs language details
 * and a translation type with separate user and automatic translation data. Accessors pass
 * cppHandle to native methods, turning returned handles into wrappers or null and enum codes into
 * constants. WrapJObjectToCpp and NXPopulateCPPToJObject move the four public fields into a new
 * native object and back, recursing into the three sub-messages. After population the handle is 0
 * and the object is a VALUE.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextTranslation  extends Message {
	
	
	/**
	 * Pure-Java copies of the message's fields, read only by WrapJObjectToCpp and filled by
	 * NXPopulateCPPToJObject.
	 */
	public TextBody_TextTranslation_LanguageDetails languageDetails;
	public TextBody_TextTranslation_TranslationType translationType;
	/**
	 * userTranslated and autoTranslated share one type but map to separate native fields, each
	 * with its own getter, setter and has_ check.
	 */
	public TextBody_TextTranslation_TranslationData userTranslated;
	public TextBody_TextTranslation_TranslationData autoTranslated;
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	private native long init_TextBody_TextTranslation();
	
	/**
	 * Wraps a handle returned by another message's getter; nothing is allocated.
	 */
	public TextBody_TextTranslation(NXDatatype m)
	{
		this.cppHandle = m.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	/**
	 * Leaves cppHandle at 0, so WrapJObjectToCpp must run before any method that uses the native
	 * object.
	 */
	public TextBody_TextTranslation(NXType n)
	{
		_nxtype = n;
	}
	public TextBody_TextTranslation()
	{
		this.cppHandle = init_TextBody_TextTranslation();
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
	 * Returns null for a native result of 0; otherwise a new wrapper around that address, so each
	 * call creates a distinct Java object for one native object.
	 */
	public TextBody_TextTranslation_LanguageDetails getlanguageDetails()
	{
		long rval = native_getlanguageDetails(cppHandle);
		if( rval == 0) { return null; }
		NXDatatype handle = new NXDatatype(rval);
		TextBody_TextTranslation_LanguageDetails rvi= new TextBody_TextTranslation_LanguageDetails(handle);
		return rvi;
	}
	
	private native long native_getlanguageDetails(long h);
	
	/**
	 * Null when the native code matches no constant in getEnumFromOrdinal.
	 */
	public TextBody_TextTranslation_TranslationType gettranslationType()
	{
		TextBody_TextTranslation_TranslationType rVal = TextBody_TextTranslation_TranslationType.getEnumFromOrdinal(this.native_gettranslationType(cppHandle));
		return rVal;
	}
	
	private native int native_gettranslationType(long h);
	
	public TextBody_TextTranslation_TranslationData getuserTranslated()
	{
		long rval = native_getuserTranslated(cppHandle);
		if( rval == 0) { return null; }
		NXDatatype handle = new NXDatatype(rval);
		TextBody_TextTranslation_TranslationData rvi= new TextBody_TextTranslation_TranslationData(handle);
		return rvi;
	}
	
	private native long native_getuserTranslated(long h);
	
	public TextBody_TextTranslation_TranslationData getautoTranslated()
	{
		long rval = native_getautoTranslated(cppHandle);
		if( rval == 0) { return null; }
		NXDatatype handle = new NXDatatype(rval);
		TextBody_TextTranslation_TranslationData rvi= new TextBody_TextTranslation_TranslationData(handle);
		return rvi;
	}
	
	private native long native_getautoTranslated(long h);
	
	
	/**
	 * Passing null sends handle 0 to native code.
	 */
	public void setlanguageDetails(TextBody_TextTranslation_LanguageDetails val)
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_setlanguageDetails(cppHandle, _long);
	}
	
	private native void native_setlanguageDetails(long h, long _temp);
	
	public void settranslationType(TextBody_TextTranslation_TranslationType val)
	{
		this.native_settranslationType(cppHandle, val.ordinal());
	}
	
	private native void native_settranslationType(long h, int val);
	
	public void setuserTranslated(TextBody_TextTranslation_TranslationData val)
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_setuserTranslated(cppHandle, _long);
	}
	
	private native void native_setuserTranslated(long h, long _temp);
	
	public void setautoTranslated(TextBody_TextTranslation_TranslationData val)
	{
		long _long;
		if(val == null)
			_long = 0L;
		else
			_long = val.getcppHandle();
		this.native_setautoTranslated(cppHandle, _long);
	}
	
	private native void native_setautoTranslated(long h, long _temp);
	
	/**
	 * Passes both handles to native code, sending the source as 0 when it is null.
	 */
	public void CopyFrom( TextBody_TextTranslation val )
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
	public boolean has_languagedetails() 
	{
		return this.native_has_languagedetails(cppHandle);
	}
	
	private native boolean native_has_languagedetails(long h);
	public boolean has_translationtype() 
	{
		return this.native_has_translationtype(cppHandle);
	}
	
	private native boolean native_has_translationtype(long h);
	public boolean has_usertranslated() 
	{
		return this.native_has_usertranslated(cppHandle);
	}
	
	private native boolean native_has_usertranslated(long h);
	public boolean has_autotranslated() 
	{
		return this.native_has_autotranslated(cppHandle);
	}
	
	private native boolean native_has_autotranslated(long h);

	@Override
	public void delete() 
	{
		this.native_delete(cppHandle);
	}
	
	private native void native_delete(long h);
	/**
	 * Creates a new native object on each call. Children are wrapped before their setter runs, so
	 * the handle passed to the setter is the child's new one rather than 0.
	 */
	public void WrapJObjectToCpp()
	{
		this._nxtype = NXType.PTR;
		cppHandle = this.init_TextBody_TextTranslation();
		if( this.languageDetails != null)
			{
				this.languageDetails.WrapJObjectToCpp();
				this.setlanguageDetails(this.languageDetails);
			}
		// translationType is the only field that is not a message, and it is written only when
		// non-null.
		if( this.translationType != null)
			{
				this.settranslationType(this.translationType);
			}
		if( this.userTranslated != null)
			{
				this.userTranslated.WrapJObjectToCpp();
				this.setuserTranslated(this.userTranslated);
			}
		if( this.autoTranslated != null)
			{
				this.autoTranslated.WrapJObjectToCpp();
				this.setautoTranslated(this.autoTranslated);
			}
	}
	/**
	 * Sub-messages are fetched only when their has_ check is true, and each is populated with
	 * false so it does not delete its own native object. translationType is read unconditionally.
	 */
	public void NXPopulateCPPToJObject(boolean remove)
	{
		if(this.has_languagedetails())
		{
			this.languageDetails = getlanguageDetails();
			this.languageDetails.NXPopulateCPPToJObject(false);
		}
		this.translationType = gettranslationType();
		if(this.has_usertranslated())
		{
			this.userTranslated = getuserTranslated();
			this.userTranslated.NXPopulateCPPToJObject(false);
		}
		if(this.has_autotranslated())
		{
			this.autoTranslated = getautoTranslated();
			this.autoTranslated.NXPopulateCPPToJObject(false);
		}
		// delete must run before cppHandle is cleared, because it passes the handle to
		// native_delete.
		if( remove == true) {
			this.delete();
		}
		// From here on this object is a plain value, and native-backed methods would pass handle
		// 0.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0L;
	}
}
