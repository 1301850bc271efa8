/*
 * Holds a native array of ProjectSessions_DiscussionDetails objects through the handle in
 * cppHandle and forwards length, element, search, range, copy and delete operations to private
 * native methods. Elements cross the boundary as handles: push, replace and indexOf send an
 * element's existing handle, while pushAsValue first runs WrapJObjectToCpp on it. Reads wrap the
 * returned handle in NXDatatype and a new element object, populating it only in getAsValue. A 0
 * handle is the null marker, so null arguments go out as 0 and a 0 result comes back as null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectSessions_DiscussionDetails {
	/**
	 * Native array address shared by every forwarding call; stays 0 when built from an NXType, and
	 * is cleared to 0 when nxCPPObjectToJavaArray deletes the native array.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_ProjectSessions_DiscussionDetails (NXDatatype datatype)	{
		// Wraps an existing native array without allocating, taking whatever handle datatype
		// carries.
		cppHandle = datatype.getcppHandle();
	}

	public protobuf_array_ProjectSessions_DiscussionDetails (NXType t)	{
		// Leaves cppHandle at 0; only the type tag is recorded, and native calls see 0 until
		// setcppHandle assigns a handle.
		this._nxtype = t;
	}

	public protobuf_array_ProjectSessions_DiscussionDetails ()	{
		// Allocates a fresh native array through the no-argument init and keeps its handle.
		cppHandle = init_protobuf_array_ProjectSessions_DiscussionDetails ();
	}

	public protobuf_array_ProjectSessions_DiscussionDetails (ProjectSessions_DiscussionDetails[] arr) {
		// A null arr skips the temporary entirely and the one-argument init gets 0; otherwise each
		// element is pushed by value into a temporary array whose handle is handed to init.
		long handless = 0;
		if (arr != null) {
			protobuf_array_ProjectSessions_DiscussionDetails obj = new protobuf_array_ProjectSessions_DiscussionDetails();
			obj.nxJavaArrayToCPPObject(arr);
			handless = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ProjectSessions_DiscussionDetails (handless);
	}

	public long getcppHandle () {
		return cppHandle;
	}

	public void setcppHandle (long cpphandle) {
		this.cppHandle=cpphandle;
	}

	private native long init_protobuf_array_ProjectSessions_DiscussionDetails ();

	private native long init_protobuf_array_ProjectSessions_DiscussionDetails (long v);

	public int getlength	()	{
		int length = native_getlength(cppHandle);
		return length ;
	}

	private native int native_getlength (long cpphandle);

	public ProjectSessions_DiscussionDetails at	(int ind)	{
		// Returns a wrapper over the native element's handle without populating it; a 0 from
		// native_at becomes null.
		long val = native_at(cppHandle, ind);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		return new ProjectSessions_DiscussionDetails(datatype);
	}

	private native long native_at (long cpphandle, int ind);

	public  ProjectSessions_DiscussionDetails get	(int ind)	{
		long val = native_get(cppHandle, ind);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		return new ProjectSessions_DiscussionDetails(datatype);
	}

	private native long native_get (long cpphandle, int ind);


	public ProjectSessions_DiscussionDetails  getAsValue (int index) {
		long val = native_getAsValue(cppHandle, index);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		ProjectSessions_DiscussionDetails objjav = new ProjectSessions_DiscussionDetails(datatype);
		// Populates the new wrapper's Java fields from the native element, which at and get do not
		// do.
		objjav.NXPopulateCPPToJObject(true); 
		return objjav;
	}

	private native long native_getAsValue (long cpphandle, int index);
	public void  push (int index, ProjectSessions_DiscussionDetails ProjectSessions_DiscussionDetails_val) {
		long val = 0;
    	// The element's handle is sent as is, without WrapJObjectToCpp; a null element is sent as
    	// 0.
    	if (ProjectSessions_DiscussionDetails_val != null) {
			val = ProjectSessions_DiscussionDetails_val.getcppHandle();
		}
		native_push(cppHandle, index, val);
	}

	private native void native_push (long cpphandle, int index, long val);

	public void  push (ProjectSessions_DiscussionDetails ProjectSessions_DiscussionDetails_val) {
		long val = 0;
    	if (ProjectSessions_DiscussionDetails_val != null) {
			val = ProjectSessions_DiscussionDetails_val.getcppHandle();
		}
		native_push(cppHandle, val);
	}

	private native void native_push (long cpphandle, long val);

	public void pushAsValue (ProjectSessions_DiscussionDetails val) {
		long sval = 0;
    	if (val != null) {
			// WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one that exists
			// after wrapping.
			val.WrapJObjectToCpp();
			sval = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, sval);
	}

	private native void native_pushAsValue (long cpphandle, long val);

	public void pushAsValue (int ind, ProjectSessions_DiscussionDetails val) {
		long sval = 0;
    	if (val != null) {
			val.WrapJObjectToCpp();
			sval = val.getcppHandle();
		}
		native_pushAsValue (cppHandle, ind, sval);
	}

	private native void native_pushAsValue (long cpphandle, int ind, long val);

	public int  indexOf (ProjectSessions_DiscussionDetails ProjectSessions_DiscussionDetails_val) {
		long val = 0;
    	if (ProjectSessions_DiscussionDetails_val != null) {
			// Matching is done natively against the handle value, 0 for a null element; the index
			// returned is passed through unchanged.
			val = ProjectSessions_DiscussionDetails_val.getcppHandle();
		}
		int ind = native_indexOf(cppHandle, val);
		return ind ;
	}

	private native int native_indexOf (long cpphandle, long val);


	public void erase (int start, int end) {
		native_erase(cppHandle, start, end);
	}

	private native void native_erase (long cpphandle, int start, int end);


	public void CopyFrom (protobuf_array_ProjectSessions_DiscussionDetails source) {
		long val = 0;
    	// A null source is not rejected here; it reaches the native copy as handle 0.
    	if (source != null) {
			val = source.getcppHandle();
		}
		native_CopyFrom(cppHandle, val);
	}

	private native void native_CopyFrom (long cpphandle, long val);

	public void  clear	()	{
		native_clear(cppHandle);
		return ;
	}

	private native void native_clear (long cpphandle);


	public void replace (int i, ProjectSessions_DiscussionDetails ProjectSessions_DiscussionDetails_val) {
		long val = 0;
    	if (ProjectSessions_DiscussionDetails_val != null) {
			val = ProjectSessions_DiscussionDetails_val.getcppHandle();
		}
		native_replace(cppHandle, i, val);
	}

	private native void native_replace (long cpphandle, int i, long val);

	public ProjectSessions_DiscussionDetails[] splice	(int start, int end) {
		long val =  native_splice (cppHandle, start, end);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		// The spliced elements arrive as a separate native array that is converted and then
		// deleted, because true is passed, so only Java objects reach the caller.
		return new protobuf_array_ProjectSessions_DiscussionDetails(datatype).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice (long cpphandle, int start, int end);

	public void delete () {
		native_delete(cppHandle);
	}

	private native void native_delete (long cpphandle);

	public ProjectSessions_DiscussionDetails[]	nxCPPObjectToJavaArray(boolean deletecppobj) {
		// Array size is fixed from getlength at entry; each slot comes from getAsValue and is null
		// where the native value is 0. For a length of 2, slots 0 and 1 are filled.
		ProjectSessions_DiscussionDetails[] rtnobj = new ProjectSessions_DiscussionDetails[this.getlength()];
		for (int idxjava=0; idxjava<this.getlength(); idxjava++)	{
			rtnobj[idxjava] = this.getAsValue(idxjava);
		}
		if(deletecppobj) {
			// Zeroing the handle after delete keeps later calls on this wrapper from passing the
			// freed address.
			this.delete();
			cppHandle=0;
		}
	   return rtnobj;
	}

	public void nxJavaArrayToCPPObject(ProjectSessions_DiscussionDetails[] samp) {
		// samp must be non-null since its length is read directly; a null entry is pushed as
		// handle 0.
		for (int idxjava=0; idxjava<samp.length; idxjava++)	{
			this.pushAsValue(samp[idxjava]);
		}
	}

}
