/*
 * Wraps a native message carrying a placeholder Relationship and a content language, reached
 * through the handle in cppHandle. The relationship travels as a nested message handle. The
 * language crosses the native boundary as an int, which the ContentLanguage enum maps to and from
 * its constants. WrapJObjectToCpp builds a native object from the public fields, and
 * NXPopulateCPPToJObject reads it back and then drops the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectMapping_DocumentMapping_DocumentPlaceHolderData extends Message
{

	private native long init_ProjectMapping_DocumentMapping_DocumentPlaceHolderData();
	private native long native_getplaceholderRel(long handle);
	private native int native_getcontentLanguage(long handle);
	private native void native_setplaceholderRel(long handle , long arg);
	private native void native_setcontentLanguage(long handle ,int arg);

	private native void native_CopyFrom(long handle, long arg0);
	private native void native_Clear(long handle);
	private native boolean  native_has_placeholderrel(long handle);
	private native boolean  native_has_contentlanguage(long handle);

	private native void native_delete(long handle);
	/**
	 * Handle for all native calls; 0 when no native object is attached.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR;
	public Relationship placeholderRel ;

	/**
	 * When this is null, WrapJObjectToCpp does not set the language, because only non-null values
	 * are passed to setcontentLanguage.
	 */
	public ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage contentLanguage ;


	@Override
	public long getcppHandle()
	{
		return cppHandle ;
	}
	@Override
	public void setcppHandle(long arg)
	{
		super.setcppHandle(arg);
		this.cppHandle = arg ;
	}
	public ProjectMapping_DocumentMapping_DocumentPlaceHolderData (NXDatatype _ndt)
	{
		this.cppHandle = _ndt.getcppHandle();
		super.setcppHandle(cppHandle) ;
	}
	
	public ProjectMapping_DocumentMapping_DocumentPlaceHolderData(NXType arg)
	{
		this._nxtype = arg;
	}
	
	public ProjectMapping_DocumentMapping_DocumentPlaceHolderData()
	{
		cppHandle = init_ProjectMapping_DocumentMapping_DocumentPlaceHolderData();
		super.setcppHandle(cppHandle);
		
		
	}
	
	
	public Relationship getplaceholderRel()
	{
		long reth = native_getplaceholderRel(cppHandle);
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new Relationship(_ndt);
	}
	
	public ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage getcontentLanguage()
	{
		// The native int is matched against each constant's native value, and getEnumFromOrdinal
		// returns null when none matches.
		int arg = native_getcontentLanguage(cppHandle);
		return ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage.getEnumFromOrdinal(arg);
	}
	
	public void setplaceholderRel(Relationship arg)
	{
		// Null becomes handle 0; a non-null Relationship needs a native object before this call.
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_setplaceholderRel(cppHandle, enc_arg);
	}
	
	/**
	 * arg must not be null because arg.getOrdinal() is called on it. Its native value is what
	 * gets sent.
	 */
	public void setcontentLanguage(ProjectMapping_DocumentMapping_DocumentPlaceHolderData_ContentLanguage arg)
	{
		native_setcontentLanguage(cppHandle , arg.getOrdinal());
	}
	
	public void CopyFrom(ProjectMapping_DocumentMapping_DocumentPlaceHolderData arg0){
		long _gpa_arg0 = 0 ;
		if (arg0 != null)
		{
			_gpa_arg0 = arg0.getcppHandle();
		}
		 native_CopyFrom(cppHandle, _gpa_arg0);
	}
		public void Clear() {
		 native_Clear(cppHandle);
	}
	public boolean has_placeholderrel() {
		return  native_has_placeholderrel(cppHandle);
	}
	public boolean has_contentlanguage() {
		return  native_has_contentlanguage(cppHandle);
	}
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		
		// A fresh native object is allocated, replacing any earlier handle in this field.
		cppHandle = init_ProjectMapping_DocumentMapping_DocumentPlaceHolderData();
		
		if(placeholderRel != null)
		{
			placeholderRel.WrapJObjectToCpp();
			
			setplaceholderRel(placeholderRel);
		}
		
		// The null check matters because setcontentLanguage calls getOrdinal on its argument.
		if(contentLanguage != null)
		{	
			setcontentLanguage(contentLanguage);
		}
		
	}
	
	
	public void NXPopulateCPPToJObject(boolean isChild)
	{
		// Only the relationship is guarded, because getplaceholderRel returns null when it is
		// missing and the next line calls a method on it.
		if(has_placeholderrel())
		{
			placeholderRel = getplaceholderRel();
			placeholderRel.NXPopulateCPPToJObject(false);
		}
		
		// Read unconditionally, so a native value that matches no constant leaves contentLanguage
		// null.
		contentLanguage = getcontentLanguage();
		
		// Runs before cppHandle is zeroed because delete needs the handle.
		if(isChild)
			delete();
		
		_nxtype = NXType.VALUE;
		
		cppHandle = 0 ;
		
	}
	
}
