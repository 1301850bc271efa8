/*
 * Wraps a native bookmark message holding a Time and name and description strings, and forwards
 * each accessor to a native method with the stored handle. WrapJObjectToCpp builds a new native
 * bookmark from the public fields. NXPopulateCPPToJObject copies the native values back into those
 * fields and then detaches by zeroing the handle.
 */
package com.zoho.nexus.commonproto;

public class MediaObject_BookMark extends nexus.support.Message {
	private long cppHandle;

	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	public MediaObject_BookMark(nexus.support.NXDatatype datatypeOb) {
		cppHandle = datatypeOb.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public MediaObject_BookMark(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	public MediaObject_BookMark() {
		cppHandle = init_MediaObject_BookMark();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_MediaObject_BookMark();

	/**
	 * Returns null when native code reports handle 0; otherwise it returns a Time built on that
	 * handle.
	 */
	public Time gettime() {
		long cppvalue = native_gettime(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new Time(nxdtype);
	}

	private native long native_gettime(long cppHandle);
	public String getname() {
		return native_getname(cppHandle);
	}

	private native String native_getname(long cppHandle);
	public String getdescription() {
		return native_getdescription(cppHandle);
	}

	private native String native_getdescription(long cppHandle);
	/**
	 * A null Time is sent as handle 0.
	 */
	public void settime(Time value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_settime(cppHandle,cppvalue);
	}

	private native void native_settime(long cppHandle, long value);
	public void setname(String value) {
		native_setname(cppHandle,value);
	}

	private native void native_setname(long cppHandle, String value);
	public void setdescription(String value) {
		native_setdescription(cppHandle,value);
	}

	private native void native_setdescription(long cppHandle, String value);
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(MediaObject_BookMark value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_CopyFrom(cppHandle,cppvalue);
	}

	private native void native_CopyFrom(long cppHandle, long value);
	public void Clear() {
		native_Clear(cppHandle);
	}

	private native void native_Clear(long cppHandle);
	public boolean has_time() {
		return native_has_time(cppHandle);
	}

	private native boolean native_has_time(long cppHandle);
	public boolean has_name() {
		return native_has_name(cppHandle);
	}

	private native boolean native_has_name(long cppHandle);
	public boolean has_description() {
		return native_has_description(cppHandle);
	}

	private native boolean native_has_description(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public Time time;

	public String name;

	public String description;

	/**
	 * Creates a new native bookmark and sets both copies of the handle. The Time is wrapped before
	 * its handle is attached, and null fields are skipped so they stay unset natively.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = nexus.support.NXType.PTR;
		cppHandle = init_MediaObject_BookMark();
		super.setcppHandle(cppHandle);
		if (null!=time) {
			time.WrapJObjectToCpp();
			settime(time);
		}
		if (null!=name) {
			setname(name);
		}
		if (null!=description) {
			setdescription(description);
		}
		
	}

	public void NXPopulateCPPToJObject(boolean del) {
		// Time is read only when present, but both strings are read every time, so they are
		// refreshed even when absent.
		if (has_time())
		{
		time = gettime();
		time.NXPopulateCPPToJObject(false);
		}
		name = getname();
		description = getdescription();
		// Deletion comes after all reads, and the handle is zeroed whether or not del was set.
		if(del) delete();
		_nxtype=nexus.support.NXType.VALUE;
		cppHandle=0;
		
	}

}
