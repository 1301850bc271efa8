/*
 * Holds the "current" part of document metadata, meaning version, time, modifier and application
 * version, in a native record addressed by cppHandle. It also keeps a Java field copy of the same
 * values. Handle-mode accessors forward cppHandle to private native methods. WrapJObjectToCpp
 * builds a new native record from the fields, wrapping the nested Time and ApplicationVersion
 * first so their handles exist when passed to the setters. NXPopulateCPPToJObject reads the record
 * back into the fields, may delete it, and then marks the object VALUE with cppHandle 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocBaseMeta_CurrentDetails extends Message {

	/**
	 * The handle is mirrored into Message by the constructors and setcppHandle so both hold the
	 * same value; _nxtype switches from PTR to VALUE once values are copied out.
	 */
	private long cppHandle; private NXType _nxtype = NXType.PTR; 

	public DocBaseMeta_CurrentDetails(NXDatatype handle) {
		cppHandle = handle.getcppHandle();
		super.setcppHandle(cppHandle); 
	}
	
	/**
	 * No native record is allocated; cppHandle stays 0 until WrapJObjectToCpp runs.
	 */
	public DocBaseMeta_CurrentDetails(NXType nxtype) {
		_nxtype = nxtype;
	}
		
	public DocBaseMeta_CurrentDetails() {
		cppHandle = init_DocBaseMeta_CurrentDetails();
		super.setcppHandle(cppHandle); 
	}	
	
	public long getcppHandle() {
		return cppHandle;
	}	
	
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}
	
	private native long init_DocBaseMeta_CurrentDetails();
	
	public int getversion() {
				return native_getversion(cppHandle); 
	}	

	private native int native_getversion(long cppHandle);	
	
	/**
	 * Handle 0 from the native side maps to null instead of a Time wrapper.
	 */
	public Time gettime() {
		long ret_handle = native_gettime(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new Time(handle); 
	}
	
	private native long native_gettime(long cpphandle);
	
	public String getmodifiedBy() {
				return native_getmodifiedBy(cppHandle); 
	}	

	private native String native_getmodifiedBy(long cppHandle);	
	
	/**
	 * Same null-on-zero rule as gettime, producing an ApplicationVersion over the returned handle.
	 */
	public ApplicationVersion getappversion() {
		long ret_handle = native_getappversion(cppHandle);
		if(ret_handle == 0) return null;
		NXDatatype handle = new NXDatatype(ret_handle);
		 return new ApplicationVersion(handle); 
	}
	
	private native long native_getappversion(long cpphandle);	
	

	public void setversion(int aversion) {
			native_setversion(cppHandle, aversion); 
	}

	private native void native_setversion(long cppHandle, int param);

	/**
	 * A null Time becomes handle 0; a non-null one must already be backed by a native record.
	 */
	public void settime(Time atime) {
		long cppParam = 0;
		if(atime != null) {
			cppParam = atime.getcppHandle();
		}
		native_settime(cppHandle, cppParam);
	}
	
	private native void native_settime(long cppHandle, long cppParam);
	
	public void setmodifiedBy(String amodifiedBy) {
			native_setmodifiedBy(cppHandle, amodifiedBy); 
	}

	private native void native_setmodifiedBy(long cppHandle, String param);

	/**
	 * A null ApplicationVersion becomes handle 0.
	 */
	public void setappversion(ApplicationVersion aApplicationVersion) {
		long cppParam = 0;
		if(aApplicationVersion != null) {
			cppParam = aApplicationVersion.getcppHandle();
		}
		native_setappversion(cppHandle, cppParam);
	}		

	private native void native_setappversion(long cppHandle, long cppParam);
	
	public void CopyFrom(DocBaseMeta_CurrentDetails aDocBaseMeta_CurrentDetails) {
		long cppParam = 0;
		if(aDocBaseMeta_CurrentDetails != null) {
			cppParam = aDocBaseMeta_CurrentDetails.getcppHandle();
		}
		native_CopyFrom(cppHandle, cppParam);
	}			
	
	private native void native_CopyFrom(long cppHandle, long cppParam);
	
	public void Clear() {
		native_Clear(cppHandle);
	}			
	
	private native void native_Clear(long cppHandle);				
	
	public boolean has_version() {
			 return native_has_version(cppHandle) ; 
	}

	private native boolean native_has_version(long cppHandle);		
	
	public boolean has_time() {
			 return native_has_time(cppHandle) ; 
	}
	
	private native boolean native_has_time(long cppHandle);	
	
	public boolean has_modifiedby() {
			 return native_has_modifiedby(cppHandle) ; 
	}

	private native boolean native_has_modifiedby(long cppHandle);		

	public boolean has_appversion() {
			 return native_has_appversion(cppHandle) ; 
	}
	
	private native boolean native_has_appversion(long cppHandle);	
	
	/**
	 * Leaves cppHandle unchanged after deleting.
	 */
	public void delete() {
		native_delete(cppHandle);
	}
	
	private native void native_delete(long cppHandle);
	
	/**
	 * version is a primitive with no null state, so it defaults to 0 when never assigned.
	 */
	public int version;	
	public Time time;	
	public String modifiedBy;
	public ApplicationVersion appversion;	
	

	/**
	 * version has no null check because it is an int, so it is always written. Example: a fresh
	 * object with only modifiedBy set produces a record with version 0, a modifiedBy value, and no
	 * time or appversion.
	 */
	public void WrapJObjectToCpp() {

		_nxtype = NXType.PTR;
		cppHandle = init_DocBaseMeta_CurrentDetails();
				setversion(version);
		if(time != null) {
			time.WrapJObjectToCpp();
			settime(time);			
		}
		if(modifiedBy != null) {
			setmodifiedBy(modifiedBy);			
		}
		if(appversion != null) {
			appversion.WrapJObjectToCpp();
			setappversion(appversion);			
		}
	}
	
	/**
	 * version and modifiedBy are read unconditionally, while time and appversion are copied only
	 * when their has_ check is true. An unset time therefore leaves the previous Java value in
	 * place rather than clearing it. Children are populated with false, so only this record is
	 * deleted when delete is true.
	 */
	public void NXPopulateCPPToJObject(boolean delete) {
				version = getversion();
		if(has_time()) {
			time = gettime();
			time.NXPopulateCPPToJObject(false);
		}
		modifiedBy = getmodifiedBy();
		if(has_appversion()) {
			appversion = getappversion();
			appversion.NXPopulateCPPToJObject(false);
		}
		if(delete) delete();
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}

}
