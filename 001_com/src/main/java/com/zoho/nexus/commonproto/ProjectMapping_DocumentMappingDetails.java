/*
 * Wraps a native message holding a document id, one mapping message and a repeated list of
 * component details, reached through the native handle in cppHandle. Data moves two ways.
 * WrapJObjectToCpp builds a fresh native object from the public fields. NXPopulateCPPToJObject
 * reads the native object back into those fields and then drops the handle. Accessors, CopyFrom,
 * Clear and delete all act on whatever handle cppHandle holds when they are called.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ProjectMapping_DocumentMappingDetails extends Message
{

	private native long init_ProjectMapping_DocumentMappingDetails();
	private native String native_getdocumentId(long handle);
	private native long native_getmapping(long handle);
	private native long native_getcomponentDetails(long handle);
	private native void native_setdocumentId(long handle , String arg);
	private native void native_setmapping(long handle , long arg);
	private native void native_setcomponentDetails(long handle , long arg);
	private native void native_CopyFrom(long handle, long arg0);
	private native void native_Clear(long handle);
	private native boolean  native_has_documentid(long handle);
	private native boolean  native_has_mapping(long handle);

	private native void native_delete(long handle);
	/**
	 * Native handle used by every accessor; it stays 0 after the NXType constructor and is reset
	 * to 0 by NXPopulateCPPToJObject.
	 */
	private long cppHandle ;
	/**
	 * PTR while the object is backed by a native handle; switched to VALUE once its data has been
	 * copied into the public fields.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * The public fields are the Java-side copy of the message: WrapJObjectToCpp reads them and
	 * NXPopulateCPPToJObject fills them, while the get/set methods never touch them.
	 */
	public String documentId ;

	public ProjectMapping_DocumentMapping mapping ;

	public ProjectMapping_DocumentMappingDetails_ComponentDetail[] componentDetails ;


	@Override
	public long getcppHandle()
	{
		return cppHandle ;
	}
	@Override
	public void setcppHandle(long arg)
	{
		// Keeps the superclass's handle and this class's field in step, since the accessors here
		// read only the field.
		super.setcppHandle(arg);
		this.cppHandle = arg ;
	}
	public ProjectMapping_DocumentMappingDetails (NXDatatype _ndt)
	{
		this.cppHandle = _ndt.getcppHandle();
		super.setcppHandle(cppHandle) ;
	}
	
	/**
	 * Does not allocate a native object, so cppHandle stays 0 until WrapJObjectToCpp or
	 * setcppHandle supplies one.
	 */
	public ProjectMapping_DocumentMappingDetails(NXType arg)
	{
		this._nxtype = arg;
	}
	
	public ProjectMapping_DocumentMappingDetails()
	{
		cppHandle = init_ProjectMapping_DocumentMappingDetails();
		super.setcppHandle(cppHandle);
		
		
	}
	
	
	public String getdocumentId()
	{
		return native_getdocumentId(cppHandle);
		}
	
	public ProjectMapping_DocumentMapping getmapping()
	{
		long reth = native_getmapping(cppHandle);
		// A 0 handle from the native side means no mapping and is reported as null; otherwise a
		// new wrapper is built around the returned handle.
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new ProjectMapping_DocumentMapping(_ndt);
	}
	
	public protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail getcomponentDetails()
	{
		long reth = native_getcomponentDetails(cppHandle);
		if(reth == 0)
		{
			return null;
		}
		NXDatatype _ndt = new NXDatatype(reth);
		return new protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail(_ndt);
	}
	
	public void setdocumentId(String arg)
	{
		 native_setdocumentId(cppHandle,arg);
	}
	
	public void setmapping(ProjectMapping_DocumentMapping arg)
	{
		// A null argument is sent as handle 0; a non-null one must already have a native object,
		// which WrapJObjectToCpp arranges for nested messages.
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_setmapping(cppHandle, enc_arg);
	}
	
	public void setcomponentDetails(protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail arg)
	{
		long enc_arg = 0 ;
		if(arg != null)
		{
			enc_arg = arg.getcppHandle(); 
		}
		native_setcomponentDetails(cppHandle, enc_arg);
	}
	
	public void CopyFrom(ProjectMapping_DocumentMappingDetails arg0){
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
	public boolean has_documentid() {
		return  native_has_documentid(cppHandle);
	}
	public boolean has_mapping() {
		return  native_has_mapping(cppHandle);
	}
	@Override
	public void delete() {
		 native_delete(cppHandle);
	}
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		
		// Allocates a new native object on each call and replaces the handle held before; only
		// this class's field is updated, and getcppHandle returns it.
		cppHandle = init_ProjectMapping_DocumentMappingDetails();
		
		if(documentId != null)
		{	
			setdocumentId(documentId);
		}
		
		if(mapping != null)
		{
			// The nested message is wrapped first so that it has a native handle by the time
			// setmapping reads it.
			mapping.WrapJObjectToCpp();
			
			setmapping(mapping);
		}
		
		if(componentDetails != null)
		{
			// The Java array is packed into a native repeated container, and that container's
			// handle is then stored in this message.
			protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail pjap0 = new protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail();
			pjap0.nxJavaArrayToCPPObject(componentDetails);
			
			setcomponentDetails(pjap0);
			
		}
		
	}
	
	
	public void NXPopulateCPPToJObject(boolean isChild)
	{
		// Read without a has_documentid check, so the field takes whatever the native getter
		// returns, even when the value is unset.
		documentId = getdocumentId();
		
		if(has_mapping())
		{
			mapping = getmapping();
			// Passing false stops the nested call from deleting the mapping's native object, but
			// it still turns the nested wrapper into a plain value.
			mapping.NXPopulateCPPToJObject(false);
		}
		
		{
			 protobuf_array_ProjectMapping_DocumentMappingDetails_ComponentDetail pjap0 = getcomponentDetails() ;
			componentDetails = pjap0.nxCPPObjectToJavaArray(false);
			
		}
		
		// delete must run before cppHandle is cleared, because it uses the handle to free the
		// native object.
		if(isChild)
			delete();
		
		_nxtype = NXType.VALUE;
		
		cppHandle = 0 ;
		
	}
	
}
