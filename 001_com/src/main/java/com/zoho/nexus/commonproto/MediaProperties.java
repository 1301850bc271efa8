/*
 * Wraps a native media-properties message made of strings, two enum fields and optional nested
 * audio, video and record messages, forwarding every accessor to native code with the stored
 * handle. Enum fields cross as ints, which the enums' getOrdinal and getEnumFromOrdinal translate.
 * Nested messages cross as handles, and strings go across directly. WrapJObjectToCpp builds a
 * native object from the public fields, while NXPopulateCPPToJObject copies the native state back
 * into them, optionally deletes it, and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

public class MediaProperties extends nexus.support.Message {
	private long cppHandle;

	private nexus.support.NXType _nxtype = nexus.support.NXType.PTR;

	/**
	 * Attaches to an existing native object carried by datatypeOb, as getaudio, getvideo and
	 * getrecordInfo do for nested messages.
	 */
	public MediaProperties(nexus.support.NXDatatype datatypeOb) {
		cppHandle = datatypeOb.getcppHandle();
		super.setcppHandle(cppHandle);
	}

	/**
	 * Leaves the handle at 0, so no native object exists until one is allocated or set.
	 */
	public MediaProperties(nexus.support.NXType nxtype) {
		_nxtype = nxtype;
	}

	/**
	 * Allocates a new native object and records its handle here and in the base class.
	 */
	public MediaProperties() {
		cppHandle = init_MediaProperties();
		super.setcppHandle(cppHandle);
	}

	public long getcppHandle() {
		return cppHandle;
	}

	/**
	 * Keeps the base class handle and this class's handle equal.
	 */
	public void setcppHandle(long handle) {
		super.setcppHandle(handle);
		cppHandle = handle;
	}

	private native long init_MediaProperties();

	public String getkey() {
		return native_getkey(cppHandle);
	}

	private native String native_getkey(long cppHandle);
	public String getname() {
		return native_getname(cppHandle);
	}

	private native String native_getname(long cppHandle);
	/**
	 * Maps the native int to a constant through getEnumFromOrdinal, which returns null when no
	 * constant carries that number.
	 */
	public MediaProperties_MediaFormat getformat() {
		return MediaProperties_MediaFormat.getEnumFromOrdinal(native_getformat(cppHandle));
	}

	private native int native_getformat(long cppHandle);
	/**
	 * Returns null for handle 0; otherwise it returns a wrapper on the nested native message.
	 */
	public MediaProperties_AudioMedia getaudio() {
		long cppvalue = native_getaudio(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new MediaProperties_AudioMedia(nxdtype);
	}

	private native long native_getaudio(long cppHandle);
	public MediaProperties_VideoMedia getvideo() {
		long cppvalue = native_getvideo(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new MediaProperties_VideoMedia(nxdtype);
	}

	private native long native_getvideo(long cppHandle);
	public String getduration() {
		return native_getduration(cppHandle);
	}

	private native String native_getduration(long cppHandle);
	/**
	 * Uses the same int-to-constant mapping as getformat, so an unmatched number yields null.
	 */
	public MediaProperties_MediaInsertType gettype() {
		return MediaProperties_MediaInsertType.getEnumFromOrdinal(native_gettype(cppHandle));
	}

	private native int native_gettype(long cppHandle);
	public MediaProperties_RecordMetadata getrecordInfo() {
		long cppvalue = native_getrecordInfo(cppHandle);
		if (0==cppvalue) return null;
		nexus.support.NXDatatype nxdtype = new nexus.support.NXDatatype(cppvalue);
		return new MediaProperties_RecordMetadata(nxdtype);
	}

	private native long native_getrecordInfo(long cppHandle);
	public String getaltText() {
		return native_getaltText(cppHandle);
	}

	private native String native_getaltText(long cppHandle);
	public void setkey(String value) {
		native_setkey(cppHandle,value);
	}

	private native void native_setkey(long cppHandle, String value);
	public void setname(String value) {
		native_setname(cppHandle,value);
	}

	private native void native_setname(long cppHandle, String value);
	/**
	 * Sends the constant's native number from getOrdinal; a null value throws
	 * NullPointerException.
	 */
	public void setformat(MediaProperties_MediaFormat value) {
		native_setformat(cppHandle,value.getOrdinal());
	}

	private native void native_setformat(long cppHandle, int value);
	/**
	 * A null value is sent as handle 0; the same holds for setvideo and setrecordInfo.
	 */
	public void setaudio(MediaProperties_AudioMedia value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_setaudio(cppHandle,cppvalue);
	}

	private native void native_setaudio(long cppHandle, long value);
	public void setvideo(MediaProperties_VideoMedia value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_setvideo(cppHandle,cppvalue);
	}

	private native void native_setvideo(long cppHandle, long value);
	public void setduration(String value) {
		native_setduration(cppHandle,value);
	}

	private native void native_setduration(long cppHandle, String value);
	/**
	 * Sends the native number of the constant, so value must not be null.
	 */
	public void settype(MediaProperties_MediaInsertType value) {
		native_settype(cppHandle,value.getOrdinal());
	}

	private native void native_settype(long cppHandle, int value);
	public void setrecordInfo(MediaProperties_RecordMetadata value) {
		long cppvalue = 0;
		if (null!=value) {
			cppvalue = value.getcppHandle();
		}
		native_setrecordInfo(cppHandle,cppvalue);
	}

	private native void native_setrecordInfo(long cppHandle, long value);
	public void setaltText(String value) {
		native_setaltText(cppHandle,value);
	}

	private native void native_setaltText(long cppHandle, String value);
	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(MediaProperties value) {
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
	public boolean has_key() {
		return native_has_key(cppHandle);
	}

	private native boolean native_has_key(long cppHandle);
	public boolean has_name() {
		return native_has_name(cppHandle);
	}

	private native boolean native_has_name(long cppHandle);
	public boolean has_format() {
		return native_has_format(cppHandle);
	}

	private native boolean native_has_format(long cppHandle);
	public boolean has_audio() {
		return native_has_audio(cppHandle);
	}

	private native boolean native_has_audio(long cppHandle);
	public boolean has_video() {
		return native_has_video(cppHandle);
	}

	private native boolean native_has_video(long cppHandle);
	public boolean has_duration() {
		return native_has_duration(cppHandle);
	}

	private native boolean native_has_duration(long cppHandle);
	public boolean has_type() {
		return native_has_type(cppHandle);
	}

	private native boolean native_has_type(long cppHandle);
	public boolean has_recordinfo() {
		return native_has_recordinfo(cppHandle);
	}

	private native boolean native_has_recordinfo(long cppHandle);
	public boolean has_alttext() {
		return native_has_alttext(cppHandle);
	}

	private native boolean native_has_alttext(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

	public String key;

	public String name;

	public MediaProperties_MediaFormat format;

	public MediaProperties_AudioMedia audio;

	public MediaProperties_VideoMedia video;

	public String duration;

	public MediaProperties_MediaInsertType type;

	public MediaProperties_RecordMetadata recordInfo;

	public String altText;

	/**
	 * Allocates a new native object, replacing the handle, then copies each non-null field across.
	 * Skipping null enums also keeps setformat and settype from being called with null. Nested
	 * messages are wrapped first so they have handles to attach.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = nexus.support.NXType.PTR;
		cppHandle = init_MediaProperties();
		if (null!=key) {
			setkey(key);
		}
		if (null!=name) {
			setname(name);
		}
		if (null!=format) {
			setformat(format);
		}
		if (null!=audio) {
			audio.WrapJObjectToCpp();
			setaudio(audio);
		}
		if (null!=video) {
			video.WrapJObjectToCpp();
			setvideo(video);
		}
		if (null!=duration) {
			setduration(duration);
		}
		if (null!=type) {
			settype(type);
		}
		if (null!=recordInfo) {
			recordInfo.WrapJObjectToCpp();
			setrecordInfo(recordInfo);
		}
		if (null!=altText) {
			setaltText(altText);
		}
		
	}

	/**
	 * Reads every field back from native code. Strings and enums are read unconditionally, and an
	 * enum field becomes null when its number matches no constant. Nested messages are read only
	 * when present and are populated with false so they are not deleted on their own; an absent
	 * one keeps its previous Java value.
	 */
	public void NXPopulateCPPToJObject(boolean del) {
		key = getkey();
		name = getname();
		format = getformat();
		if (has_audio())
		{
		audio = getaudio();
		audio.NXPopulateCPPToJObject(false);
		}
		if (has_video())
		{
		video = getvideo();
		video.NXPopulateCPPToJObject(false);
		}
		duration = getduration();
		type = gettype();
		if (has_recordinfo())
		{
		recordInfo = getrecordInfo();
		recordInfo.NXPopulateCPPToJObject(false);
		}
		altText = getaltText();
		// Deletion must follow all the reads, and the handle is zeroed either way so the object
		// holds values only.
		if(del) delete();
		_nxtype=nexus.support.NXType.VALUE;
		cppHandle=0;
		
	}

}
