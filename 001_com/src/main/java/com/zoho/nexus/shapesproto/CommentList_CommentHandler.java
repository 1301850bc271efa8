/*
 * Binding for one comment entry held in native memory, following the same two-way flow as
 * CommentList. Accessors forward cppHandle to native methods. WrapJObjectToCpp copies the public
 * Java fields into a newly allocated native object, and NXPopulateCPPToJObject reads them back and
 * then detaches. The nested CommentDetail values and the reactions array are converted
 * recursively, and state crosses the boundary as an int that
 * CommentList_CommentHandler_CommentState maps back to a constant.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.Reaction;
import com.zoho.nexus.commonproto.protobuf_array_Reaction;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CommentList_CommentHandler extends Message 
{
	/**
	 * Set to PTR when WrapJObjectToCpp allocates a native object and to VALUE after
	 * NXPopulateCPPToJObject detaches.
	 */
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native object that all accessors address, or 0 when none is attached.
	 */
	private long cppHandle;
	// Native constructor
	private native long init_CommentList_CommentHandler();

	public CommentList_CommentHandler(NXDatatype nxobj)
	{
		cppHandle = nxobj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Stores only the type and allocates nothing, so cppHandle remains 0 until a handle is
	 * assigned.
	 */
	public CommentList_CommentHandler(NXType type) 
	{
		_nxtype = type;
	}

	public CommentList_CommentHandler() 
	{
		cppHandle = init_CommentList_CommentHandler();
		super.setcppHandle(cppHandle);
	}
	public long getcppHandle()
	{
		return cppHandle;
	}
	/**
	 * Keeps the superclass handle and this class's handle identical.
	 */
	public void setcppHandle(long cHandle)
	{
		super.setcppHandle(cHandle);
		cppHandle = cHandle;
	}

	private native String native_getid(long cppHandle);
	public String getid()
	{
		return native_getid( cppHandle);
	}

	private native int native_getstate(long cppHandle);
	/**
	 * The native int is matched against each constant's native value; an int that matches no
	 * constant gives null.
	 */
	public CommentList_CommentHandler_CommentState getstate()
	{
		return CommentList_CommentHandler_CommentState.getEnumFromOrdinal(native_getstate(cppHandle));
	}

	private native long native_getcomplete(long cppHandle);
	/**
	 * Returns null when the native side reports handle 0; otherwise returns a new CommentDetail
	 * over the returned handle.
	 */
	public CommentDetail getcomplete()
	{
		long _nxobj = native_getcomplete( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		CommentDetail retObj = new CommentDetail(datatype);
		return retObj;
	}

	private native long native_getediting(long cppHandle);
	public CommentDetail getediting()
	{
		long _nxobj = native_getediting( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		CommentDetail retObj = new CommentDetail(datatype);
		return retObj;
	}

	private native long native_getreactions(long cppHandle);
	/**
	 * A handle of 0 yields null; any other value is wrapped in a new protobuf_array_Reaction.
	 */
	public protobuf_array_Reaction getreactions()
	{
		long _nxobj = native_getreactions( cppHandle);
		if (_nxobj == 0) { return null; }
		NXDatatype datatype = new NXDatatype(_nxobj);
		protobuf_array_Reaction retObj = new protobuf_array_Reaction(datatype);
		return retObj;
	}

	private native void native_setid(long cppHandle, String value);
	public void setid(String value)
	{
		native_setid( cppHandle, value);
	}

	private native void native_setstate(long cppHandle, int value);
	public void setstate(CommentList_CommentHandler_CommentState value)
	{
		native_setstate( cppHandle, value.ordinal());
	}

	private native void native_setcomplete(long cppHandle, long value);
	/**
	 * A null argument is sent to native code as 0. A non-null one must already have a native
	 * handle, for example after its WrapJObjectToCpp.
	 */
	public void setcomplete(CommentDetail value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setcomplete( cppHandle, valRef);;
	}

	private native void native_setediting(long cppHandle, long value);
	public void setediting(CommentDetail value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setediting( cppHandle, valRef);;
	}

	private native void native_setreactions(long cppHandle, long value);
	/**
	 * Passes the array's native handle, or 0 for null.
	 */
	public void setreactions(protobuf_array_Reaction value)
	{
		long valRef = 0;
		if (value != null) { valRef = value.getcppHandle(); }
		native_setreactions( cppHandle, valRef);;
	}

	private native void native_CopyFrom(long cppHandle, long value);
	/**
	 * A null source is passed to native code as handle 0.
	 */
	public void CopyFrom(CommentList_CommentHandler value)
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

	private native boolean native_has_id(long cppHandle);
	public boolean has_id()
	{
		return native_has_id( cppHandle);
	}

	private native boolean native_has_state(long cppHandle);
	public boolean has_state()
	{
		return native_has_state( cppHandle);
	}

	private native boolean native_has_complete(long cppHandle);
	public boolean has_complete()
	{
		return native_has_complete( cppHandle);
	}

	private native boolean native_has_editing(long cppHandle);
	public boolean has_editing()
	{
		return native_has_editing( cppHandle);
	}

	private native void native_delete(long cppHandle);
	/**
	 * Releases the native object but leaves cppHandle unchanged.
	 */
	public void delete()
	{
		native_delete( cppHandle);
	}

	/**
	 * Java-side copies of the fields, used as input by WrapJObjectToCpp and as output by
	 * NXPopulateCPPToJObject.
	 */
	public String id;
	public CommentList_CommentHandler_CommentState state;
	public CommentDetail complete;
	public CommentDetail editing;
	public Reaction[] reactions;

	/**
	 * Allocates a new native object every call and sets only the non-null fields. complete and
	 * editing are each wrapped before their setter so that their handles exist. reactions goes
	 * through a temporary protobuf_array_Reaction built from the Java array.
	 */
	public void WrapJObjectToCpp()
	{
		_nxtype = NXType.PTR;
		this.cppHandle = init_CommentList_CommentHandler();
		if (this.id != null) {
			setid(this.id);
		}
		if (this.state != null) {
			setstate(this.state);
		}
		if (complete != null) {
			this.complete.WrapJObjectToCpp();
			setcomplete(this.complete);
		}
		if (editing != null) {
			this.editing.WrapJObjectToCpp();
			setediting(this.editing);
		}
		if (this.reactions != null) {
			protobuf_array_Reaction reactions = new protobuf_array_Reaction();
			reactions.nxJavaArrayToCPPObject(this.reactions);
			setreactions(reactions);
		}
	}

	/**
	 * id, state and reactions are read unconditionally. complete and editing are read only when
	 * their has_ checks are true; otherwise those fields keep whatever they held before. Nested
	 * objects are populated without deallocation.
	 */
	public void NXPopulateCPPToJObject(boolean dealloc)
	{
		this.id = getid();
		this.state = getstate();
		if (has_complete()) {
			this.complete = getcomplete();
			this.complete.NXPopulateCPPToJObject(false);
		}
		if (has_editing()) {
			this.editing = getediting();
			this.editing.NXPopulateCPPToJObject(false);
		}
		this.reactions = getreactions().nxCPPObjectToJavaArray(false);

		// The native object is deleted, when asked, before cppHandle is cleared, since the delete
		// needs the handle.
		if (dealloc == true) { delete();}
		_nxtype = NXType.VALUE;
		cppHandle = 0;
	}
}
