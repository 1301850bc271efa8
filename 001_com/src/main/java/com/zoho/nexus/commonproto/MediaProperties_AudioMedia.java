/*
 * Wraps a native audio message that holds a single format field, forwarding its accessors to
 * native methods through the stored handle. WrapJObjectToCpp and NXPopulateCPPToJObject convert
 * between that native object and the public format field.
 */
package com.zoho.nexus.commonproto;

public class MediaProperties_AudioMedia extends nexus.support.Message {
	private long cppHandle;

	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	/**
	 * Attaches to an existing native object instead of allocating one.
	 */
	public MediaProperties_AudioMedia(nexus.support.NXDatatype datatypeOb) {
		cppHandle = datatypeOb.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	public MediaProperties_AudioMedia(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	public MediaProperties_AudioMedia() {
		cppHandle = init_MediaProperties_AudioMedia();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_MediaProperties_AudioMedia();

	/**
	 * Maps the native int through getEnumFromOrdinal and returns null when nothing matches.
	 */
	public MediaProperties_AudioMedia_AudioFormat getformat() {
		return MediaProperties_AudioMedia_AudioFormat.getEnumFromOrdinal(native_getformat(cppHandle));
	}

	private native int native_getformat(long cppHandle);
	public void setformat(MediaProperties_AudioMedia_AudioFormat value) {
		native_setformat(cppHandle,value.ordinal());
	}

	private native void native_setformat(long cppHandle, int value);
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(MediaProperties_AudioMedia value) {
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
	public boolean has_format() {
		return native_has_format(cppHandle);
	}

	private native boolean native_has_format(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public MediaProperties_AudioMedia_AudioFormat format;

	/**
	 * Allocates a new native object and writes format only when it is non-null.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = nexus.support.NXType.PTR;
		cppHandle = init_MediaProperties_AudioMedia();
		if (null!=format) {
			setformat(format);
		}
		
	}

	/**
	 * Copies format back, deletes the native object when del is true, then zeroes the handle.
	 */
	public void NXPopulateCPPToJObject(boolean del) {
		format = getformat();
		if(del) delete();
		_nxtype=nexus.support.NXType.VALUE;
		cppHandle=0;
		
	}

}
