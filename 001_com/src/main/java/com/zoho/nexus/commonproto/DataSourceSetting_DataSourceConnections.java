/*
 * Wraps a native message that holds a data source service type and a nested DataSource, addressed
 * through a long handle. The getters, setters, has_ checks, CopyFrom, Clear and delete each pass
 * cppHandle to a native method, so they act on the native object and not on the public fields. The
 * public fields are a detached Java copy. WrapJObjectToCpp pushes them into a newly allocated
 * native object. NXPopulateCPPToJObject pulls the native values into them and then sets cppHandle
 * to 0, so any handle-based call must come before it.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DataSourceSetting_DataSourceConnections extends nexus.support.Message {

	/**
	 * Address of the native object; it is 0 after NXPopulateCPPToJObject, or when the object was
	 * built with the NXType constructor.
	 */
	private long cppHandle ;
	private NXType _nxtype = NXType.PTR ;

	public com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType dataSourceServiceType;
	public com.zoho.nexus.commonproto.DataSource dataSourceInfo;

	public DataSourceSetting_DataSourceConnections(NXDatatype obj)  
	{
		cppHandle = obj.getcppHandle() ;
		super.setcppHandle(cppHandle);
	}

	public DataSourceSetting_DataSourceConnections(NXType _ntyp)  
	{
		// No native object is allocated here, so cppHandle stays 0 until WrapJObjectToCpp or
		// setcppHandle sets it.
		_nxtype = _ntyp ;
	}
	public DataSourceSetting_DataSourceConnections()
	{
		cppHandle = init_DataSourceSetting_DataSourceConnections() ;
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle ;
	}
	public void setcppHandle(long _handle)
	{
		// Updates the base class handle and this class's copy together, because getcppHandle here
		// reads only the local field.
		super.setcppHandle(_handle);
		cppHandle = _handle ;
	}
	private native long init_DataSourceSetting_DataSourceConnections() ;

	public com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType getdataSourceServiceType() {
		// Maps the native number back through the enum's native-assigned values; a number that no
		// constant holds gives null.
		return com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType.getEnumFromOrdinal(native_getdataSourceServiceType(cppHandle));
	}
	private native int native_getdataSourceServiceType(long cppHandle);
	public com.zoho.nexus.commonproto.DataSource getdataSourceInfo()
	{
		// A zero handle means the nested message is absent, so null is returned instead of a
		// wrapper around address 0.
		long handle = native_getdataSourceInfo(cppHandle) ;		if(handle == 0) { return null; }
		NXDatatype obj = new NXDatatype(handle);
		return new com.zoho.nexus.commonproto.DataSource(obj);
	}
	private native long native_getdataSourceInfo(long cppHandle);
	public void setdataSourceServiceType(com.zoho.nexus.commonproto.DataSourceField_DataSourceServiceType val)
	{
		// A null val throws NullPointerException here, because getOrdinal is called on it.
		native_setdataSourceServiceType(cppHandle, val.getOrdinal());
	}
	private native void native_setdataSourceServiceType(long cppHandle, int val);

	public void setdataSourceInfo(com.zoho.nexus.commonproto.DataSource val)
	{
		long handle = 0;
	    // A null val is sent to native code as handle 0.
	    if ( val != null ){ handle = val.getcppHandle();}
		native_setdataSourceInfo(cppHandle, handle);
	}
	private native void native_setdataSourceInfo(long cppHandle, long handle);

	public void CopyFrom(DataSourceSetting_DataSourceConnections new_value)
	{
		long handle = 0;
	    if ( new_value != null ){ handle = new_value.getcppHandle();}
		native_CopyFrom(cppHandle, handle);
	}
	private native void native_CopyFrom(long cppHandle, long handle);

	public void Clear() 
	{
		native_Clear(cppHandle);
	}
	private native void native_Clear(long cppHandle);

	public boolean has_datasourceservicetype() 
	{
		return native_has_datasourceservicetype(cppHandle);
	}
	private native boolean native_has_datasourceservicetype(long cppHandle);

	public boolean has_datasourceinfo() 
	{
		return native_has_datasourceinfo(cppHandle);
	}
	private native boolean native_has_datasourceinfo(long cppHandle);

	public void delete() 
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);

	/* Allocates a native object and copies the Java-side fields into it. */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR ;
		// Replaces cppHandle with a new native object and does not delete any object the handle
		// pointed to before.
		cppHandle = init_DataSourceSetting_DataSourceConnections() ;
		if( dataSourceServiceType != null ) setdataSourceServiceType(dataSourceServiceType);
		// The nested object is wrapped first so its cppHandle is nonzero when passed to
		// setdataSourceInfo; otherwise the setter would send 0.
		if( dataSourceInfo != null ) { dataSourceInfo.WrapJObjectToCpp() ; setdataSourceInfo(dataSourceInfo); }
	}
	/* Copies the native values into the Java-side fields and detaches from the native object. */
	public void NXPopulateCPPToJObject(boolean isDeleteObjects)
	{
		// Read without a has_ check, so an unset type becomes whatever the native getter's number
		// maps to, possibly null.
		dataSourceServiceType =  getdataSourceServiceType();
		// Passing false leaves the nested wrapper's native object undeleted; only this object's
		// delete below can run.
		if( has_datasourceinfo() ) { dataSourceInfo =  getdataSourceInfo();dataSourceInfo.NXPopulateCPPToJObject(false); }
		// delete must run before cppHandle is zeroed below, because it passes the handle to native
		// code.
		if(isDeleteObjects)
			delete();	
		_nxtype = NXType.VALUE ;
		cppHandle = 0 ; 
	}
}
