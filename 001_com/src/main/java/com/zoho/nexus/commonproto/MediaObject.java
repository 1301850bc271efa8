/*
 * Wraps a native media message so Java code can read and write it, with every accessor passing the
 * stored handle to a matching native method. Nested messages cross the boundary as handles wrapped
 * in NXDatatype, and a handle of 0 stands for no object. Two conversion paths share the public
 * fields. WrapJObjectToCpp builds a fresh native object from those fields. NXPopulateCPPToJObject
 * copies the native values into the fields and then zeroes the handle, after which any accessor
 * would pass 0 to native code until setcppHandle supplies a new handle.
 */
package com.zoho.nexus.commonproto;

public class MediaObject extends nexus.support.Message {
	/**
	 * Handle of the native message, kept equal to the base class copy. It stays 0 after the NXType
	 * constructor and is reset to 0 by NXPopulateCPPToJObject.
	 */
	private long cppHandle;

	/**
	 * PTR while the object is backed by a native message, VALUE once NXPopulateCPPToJObject has
	 * moved the data into the public fields.
	 */
	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	/**
	 * Attaches to an existing native object whose handle is carried by datatypeOb, the same way
	 * the getters wrap nested messages, rather than allocating a new one.
	 */
	public MediaObject(nexus.support.NXDatatype datatypeOb) {
		cppHandle = datatypeOb.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Records only the kind and leaves the handle at 0, so no native object exists until
	 * WrapJObjectToCpp or setcppHandle provides one.
	 */
	public MediaObject(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	/**
	 * Allocates a new native message and stores its handle both here and in the base class.
	 */
	public MediaObject() {
		cppHandle = init_MediaObject();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Writes both copies of the handle so the base class and this class always refer to the same
	 * native object.
	 */
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_MediaObject();

	public String getmediaId() {
		return native_getmediaId(cppHandle);
	}

	private native String native_getmediaId(long cppHandle);
	/**
	 * Returns null when native code reports handle 0; otherwise it returns a Time built on the
	 * returned handle.
	 */
	public Time getstartTime() {
		long cppvalue = native_getstartTime(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new Time(nxdtype);
	}

	private native long native_getstartTime(long cppHandle);
	public Time getendTime() {
		long cppvalue = native_getendTime(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new Time(nxdtype);
	}

	private native long native_getendTime(long cppHandle);
	/**
	 * The repeated bookmark field comes back as a handle to a native array wrapper, or null for
	 * handle 0.
	 */
	public protobuf_array_MediaObject_BookMark getbookMarks() {
		long cppvalue = native_getbookMarks(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new protobuf_array_MediaObject_BookMark(nxdtype);
	}

	private native long native_getbookMarks(long cppHandle);
	public boolean getautoPlay() {
		return native_getautoPlay(cppHandle);
	}

	private native boolean native_getautoPlay(long cppHandle);
	public boolean getloop() {
		return native_getloop(cppHandle);
	}

	private native boolean native_getloop(long cppHandle);
	public boolean getrewind() {
		return native_getrewind(cppHandle);
	}

	private native boolean native_getrewind(long cppHandle);
	public boolean getplayInFullscreen() {
		return native_getplayInFullscreen(cppHandle);
	}

	private native boolean native_getplayInFullscreen(long cppHandle);
	public boolean getplayInBackground() {
		return native_getplayInBackground(cppHandle);
	}

	private native boolean native_getplayInBackground(long cppHandle);
	public void setmediaId(String value) {
		native_setmediaId(cppHandle,value);
	}

	private native void native_setmediaId(long cppHandle, String value);
	/**
	 * A null Time is passed to native code as handle 0 rather than skipped.
	 */
	public void setstartTime(Time value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_setstartTime(cppHandle,cppvalue);
	}

	private native void native_setstartTime(long cppHandle, long value);
	public void setendTime(Time value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_setendTime(cppHandle,cppvalue);
	}

	private native void native_setendTime(long cppHandle, long value);
	public void setbookMarks(protobuf_array_MediaObject_BookMark value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_setbookMarks(cppHandle,cppvalue);
	}

	private native void native_setbookMarks(long cppHandle, long value);
	public void setautoPlay(boolean value) {
		native_setautoPlay(cppHandle,value);
	}

	private native void native_setautoPlay(long cppHandle, boolean value);
	public void setloop(boolean value) {
		native_setloop(cppHandle,value);
	}

	private native void native_setloop(long cppHandle, boolean value);
	public void setrewind(boolean value) {
		native_setrewind(cppHandle,value);
	}

	private native void native_setrewind(long cppHandle, boolean value);
	public void setplayInFullscreen(boolean value) {
		native_setplayInFullscreen(cppHandle,value);
	}

	private native void native_setplayInFullscreen(long cppHandle, boolean value);
	public void setplayInBackground(boolean value) {
		native_setplayInBackground(cppHandle,value);
	}

	private native void native_setplayInBackground(long cppHandle, boolean value);
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(MediaObject value) {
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
	public boolean has_mediaid() {
		return native_has_mediaid(cppHandle);
	}

	private native boolean native_has_mediaid(long cppHandle);
	public boolean has_starttime() {
		return native_has_starttime(cppHandle);
	}

	private native boolean native_has_starttime(long cppHandle);
	public boolean has_endtime() {
		return native_has_endtime(cppHandle);
	}

	private native boolean native_has_endtime(long cppHandle);
	public boolean has_autoplay() {
		return native_has_autoplay(cppHandle);
	}

	private native boolean native_has_autoplay(long cppHandle);
	public boolean has_loop() {
		return native_has_loop(cppHandle);
	}

	private native boolean native_has_loop(long cppHandle);
	public boolean has_rewind() {
		return native_has_rewind(cppHandle);
	}

	private native boolean native_has_rewind(long cppHandle);
	public boolean has_playinfullscreen() {
		return native_has_playinfullscreen(cppHandle);
	}

	private native boolean native_has_playinfullscreen(long cppHandle);
	public boolean has_playinbackground() {
		return native_has_playinbackground(cppHandle);
	}

	private native boolean native_has_playinbackground(long cppHandle);
	/**
	 * Releases the native object but leaves cppHandle holding the old value.
	 */
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	/**
	 * Plain Java copies of the message fields, read by WrapJObjectToCpp and written by
	 * NXPopulateCPPToJObject; nothing else keeps them in step with the native object.
	 */
	public String mediaId;

	public Time startTime;

	public Time endTime;

	public MediaObject_BookMark[] bookMarks;

	public boolean autoPlay;

	public boolean loop;

	public boolean rewind;

	public boolean playInFullscreen;

	public boolean playInBackground;

	/**
	 * Replaces the current handle with a newly allocated native message, then copies each field
	 * across. Null strings and messages are skipped, so their native fields stay unset. Nested
	 * Time objects are wrapped first so that they have a handle to attach.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = nexus.support.NXType.PTR;
		setcppHandle(init_MediaObject());
		if (null!=mediaId) {
			setmediaId(mediaId);
		}
		if (null!=startTime) {
			startTime.WrapJObjectToCpp();
			setstartTime(startTime);
		}
		if (null!=endTime) {
			endTime.WrapJObjectToCpp();
			setendTime(endTime);
		}
		if (null!=bookMarks) {
			// Builds a native array from the Java bookmark array and attaches it by its handle.
			protobuf_array_MediaObject_BookMark cppbookMarks = new protobuf_array_MediaObject_BookMark();
			cppbookMarks.nxJavaArrayToCPPObject(bookMarks);
			setbookMarks(cppbookMarks);
		}
		
		// Booleans have no null case and are always written, so false is sent as an explicit
		// value.
		setautoPlay(autoPlay);
		setloop(loop);
		setrewind(rewind);
		setplayInFullscreen(playInFullscreen);
		setplayInBackground(playInBackground);
	}

	/**
	 * Pulls every field from the native object into the public fields; passing del as true also
	 * deletes the native object once all reads are done.
	 */
	public void NXPopulateCPPToJObject(boolean del) {
		mediaId = getmediaId();
		// Time fields are read only when present, so an absent one keeps whatever Java value it
		// held before instead of becoming null. Nested objects are populated with false so they
		// are not deleted separately.
		if (has_starttime())
		{
		startTime = getstartTime();
		startTime.NXPopulateCPPToJObject(false);
		}
		if (has_endtime())
		{
		endTime = getendTime();
		endTime.NXPopulateCPPToJObject(false);
		}
		// The bookmark array is read with no presence check and converted into a Java array of
		// MediaObject_BookMark.
		protobuf_array_MediaObject_BookMark bookMarksobj = getbookMarks();
		bookMarks = bookMarksobj.nxCPPObjectToJavaArray(false);
		
		autoPlay = getautoPlay();
		loop = getloop();
		rewind = getrewind();
		playInFullscreen = getplayInFullscreen();
		playInBackground = getplayInBackground();
		// Deletion must follow the reads above, since each getter needs the native object.
		if(del) delete();
		// The object now holds values only, and the handle is zeroed whether or not it was
		// deleted.
		_nxtype=nexus.support.NXType.VALUE;
		cppHandle=0;
		
	}

}
