/*
 * Java-side binding for a comment list record held in a native object. Each accessor passes the
 * long cppHandle to a native method, and nested message fields come back as new Java wrappers
 * around the handles the native side returns. Data moves both ways: WrapJObjectToCpp allocates a
 * fresh native object and pushes the non-null public Java fields into it, wrapping nested messages
 * first. NXPopulateCPPToJObject reads the native values back into those public fields, can delete
 * the native object, and then sets cppHandle to 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentList extends Message 
{
	/**
	 * Set to PTR each time WrapJObjectToCpp creates a native object, and set to VALUE once
	 * NXPopulateCPPToJObject has moved the data into the public fields and dropped the handle.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Handle of the native object that every accessor forwards to, or 0 when none is attached. The
	 * constructors and setcppHandle keep it equal to the superclass copy.
	 */
	private long cppHandle;
	// Native constructor
	private native long init_CommentList();

	/**
	 * Adopts an existing native object by handle instead of allocating one; the getters for nested
	 * message fields build their results this way.
	 */
	public CommentList(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Records only the type. No native object is created, so cppHandle stays 0 until
	 * WrapJObjectToCpp or setcppHandle supplies one.
	 */
	public CommentList(NXType type) 
	{
		_nxtype = type;
	}

	/**
	 * Allocates a new native object and registers its handle with the superclass as well.
	 */
	public CommentList() 
	{
		cppHandle = init_CommentList();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Writes the handle to both the superclass and this class so the two copies stay the same.
	 */
	public void setcppHandle(long cHandle)
	{
		super.setcppHandle(cHandle);
		cppHandle = cHandle;
	}

	private native String native_getlistId(long cppHandle);
	public String getlistId()
	{
		return native_getlistId( cppHandle);
	}

	private native long native_getcomments(long cppHandle);
	/**
	 * A native result of 0 means no array is available and gives null. Any other value is wrapped
	 * in a new protobuf_array_CommentList_CommentHandler over that handle.
	 */
	public protobuf_array_CommentList_CommentHandler getcomments()
	{
		long _nxobj = native_getcomments( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		protobuf_array_CommentList_CommentHandler retObj = new protobuf_array_CommentList_CommentHandler(datatype);
		return retObj;
	}

	private native long native_getcurrentStatus(long cppHandle);
	public CommentList_ListStatus getcurrentStatus()
	{
		long _nxobj = native_getcurrentStatus( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		CommentList_ListStatus retObj = new CommentList_ListStatus(datatype);
		return retObj;
	}

	private native String native_gettitle(long cppHandle);
	public String gettitle()
	{
		return native_gettitle( cppHandle);
	}

	private native String native_getassociatedText(long cppHandle);
	public String getassociatedText()
	{
		return native_getassociatedText( cppHandle);
	}

	private native void native_setlistId(long cppHandle, String value);
	public void setlistId(String value)
	{
		native_setlistId( cppHandle, value);
	}

	private native void native_setcomments(long cppHandle, long value);
	/**
	 * A null argument is sent to native code as handle 0. Otherwise the argument's own handle is
	 * passed, so it must already be backed by a native object, for example after WrapJObjectToCpp.
	 */
	public void setcomments(protobuf_array_CommentList_CommentHandler value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setcomments( cppHandle, valRef);;
	}

	private native void native_setcurrentStatus(long cppHandle, long value);
	public void setcurrentStatus(CommentList_ListStatus value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setcurrentStatus( cppHandle, valRef);;
	}

	private native void native_settitle(long cppHandle, String value);
	public void settitle(String value)
	{
		native_settitle( cppHandle, value);
	}

	private native void native_setassociatedText(long cppHandle, String value);
	public void setassociatedText(String value)
	{
		native_setassociatedText( cppHandle, value);
	}

	private native void native_CopyFrom(long cppHandle, long value);
	/**
	 * The source is passed by its native handle, and a null source is sent as 0.
	 */
	public void CopyFrom(CommentList value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_CopyFrom( cppHandle, valRef);
	}

	private native void native_Clear(long cppHandle);
	public void Clear()
	{
		native_Clear( cppHandle);
	}

	private native boolean native_has_listid(long cppHandle);
	public boolean has_listid()
	{
		return native_has_listid( cppHandle);
	}

	private native boolean native_has_currentstatus(long cppHandle);
	public boolean has_currentstatus()
	{
		return native_has_currentstatus( cppHandle);
	}

	private native boolean native_has_title(long cppHandle);
	public boolean has_title()
	{
		return native_has_title( cppHandle);
	}

	private native boolean native_has_associatedtext(long cppHandle);
	public boolean has_associatedtext()
	{
		return native_has_associatedtext( cppHandle);
	}

	private native void native_delete(long cppHandle);
	/**
	 * Only the native object is released here and cppHandle is not cleared; NXPopulateCPPToJObject
	 * zeroes it after its own delete call.
	 */
	public void delete()
	{
		native_delete( cppHandle);
	}

	/**
	 * Plain Java copies of the record's fields. NXPopulateCPPToJObject fills them and
	 * WrapJObjectToCpp reads them; a null field is skipped when wrapping.
	 */
	public String listId;
	public CommentList_CommentHandler[] comments;
	public CommentList_ListStatus currentStatus;
	public String title;
	public String associatedText;

	/**
	 * Each call allocates a new native object and points cppHandle at it. currentStatus is wrapped
	 * before setcurrentStatus so it already has a handle to hand over, and the comments array is
	 * converted through a temporary array wrapper.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_CommentList();
		if (this.listId != null) {
			setlistId(this.listId);
		}
		if (this.comments != null) {
			protobuf_array_CommentList_CommentHandler comments = new protobuf_array_CommentList_CommentHandler();
			comments.nxJavaArrayToCPPObject(this.comments);
			setcomments(comments);
		}
		if (currentStatus != null) {
			this.currentStatus.WrapJObjectToCpp();
			setcurrentStatus(this.currentStatus);
		}
		if (this.title != null) {
			settitle(this.title);
		}
		if (this.associatedText != null) {
			setassociatedText(this.associatedText);
		}
	}

	/**
	 * listId, comments, title and associatedText are read unconditionally. currentStatus is read
	 * only when has_currentstatus is true, so otherwise the field keeps its earlier value. Nested
	 * objects are populated with dealloc false, so only this object's native delete runs.
	 */
	public void NXPopulateCPPToJObject(boolean dealloc)
	{
		this.listId = getlistId();
		this.comments = getcomments().nxCPPObjectToJavaArray(false);
		if (has_currentstatus()) {
			this.currentStatus = getcurrentStatus();
			this.currentStatus.NXPopulateCPPToJObject(false);
		}
		this.title = gettitle();
		this.associatedText = getassociatedText();

		// delete must run before cppHandle is zeroed, because native_delete is given the current
		// handle.
		if (dealloc == true) { delete();}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
