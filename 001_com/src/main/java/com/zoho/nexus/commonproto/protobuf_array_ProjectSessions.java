/*
 * Wraps a native array of ProjectSessions objects behind the long handle in cppHandle, which the
 * length, element, search, range and lifecycle methods pass to matching private native methods.
 * Elements go in either by their current handle (push, replace, indexOf) or after WrapJObjectToCpp
 * has run on them (pushAsValue). They come out either as bare wrappers (at, get) or as wrappers
 * filled through NXPopulateCPPToJObject (getAsValue). A handle of 0 stands for null both ways:
 * null element arguments are sent as 0, and a 0 result becomes a null return. Whole Java arrays
 * are converted by looping over the per-element calls.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ProjectSessions {
	/**
	 * Address of the native array; 0 until a constructor or setcppHandle supplies one, and set
	 * back to 0 after nxCPPObjectToJavaArray(true) deletes the native object.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_ProjectSessions (NXDatatype datatype)	{
		// Adopts the handle already held by datatype instead of allocating; splice uses this to
		// wrap the native array it gets back.
		cppHandle = datatype.getcppHandle();
	}

	public protobuf_array_ProjectSessions (NXType t)	{
		// Sets only the type tag; cppHandle stays 0, so native-backed calls receive a 0 handle
		// until setcppHandle is used.
		this._nxtype = t;
	}

	public protobuf_array_ProjectSessions ()	{
		cppHandle = init_protobuf_array_ProjectSessions ();
	}

	public protobuf_array_ProjectSessions (ProjectSessions[] arr) {
		// Builds a temporary wrapper, pushes each element of arr into it by value, then passes the
		// temporary's handle to the one-argument init; a null arr gives the init 0. For example,
		// two elements mean two pushAsValue calls on the temporary before init runs.
		long handless = 0;
		if (arr != null) {
			protobuf_array_ProjectSessions obj = new protobuf_array_ProjectSessions();
			obj.nxJavaArrayToCPPObject(arr);
			handless = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_ProjectSessions (handless);
	}

	public long getcppHandle () {
		return cppHandle;
	}

	public void setcppHandle (long cpphandle) {
		this.cppHandle=cpphandle;
	}

	private native long init_protobuf_array_ProjectSessions ();

	private native long init_protobuf_array_ProjectSessions (long v);

	public int getlength	()	{
		int length = native_getlength(cppHandle);
		return length ;
	}

	private native int native_getlength (long cpphandle);

	public ProjectSessions at	(int ind)	{
		long val = native_at(cppHandle, ind);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		return new ProjectSessions(datatype);
	}

	private native long native_at (long cpphandle, int ind);

	public  ProjectSessions get	(int ind)	{
		long val = native_get(cppHandle, ind);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		return new ProjectSessions(datatype);
	}

	private native long native_get (long cpphandle, int ind);


	public ProjectSessions  getAsValue (int index) {
		long val = native_getAsValue(cppHandle, index);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		ProjectSessions objjav = new ProjectSessions(datatype);
		// Fills the Java-side fields from the native element before returning, whereas at and get
		// hand back the wrapper unfilled.
		objjav.NXPopulateCPPToJObject(true); 
		return objjav;
	}

	private native long native_getAsValue (long cpphandle, int index);
	public void  push (int index, ProjectSessions ProjectSessions_val) {
		long val = 0;
    	if (ProjectSessions_val != null) {
			val = ProjectSessions_val.getcppHandle();
		}
		native_push(cppHandle, index, val);
	}

	private native void native_push (long cpphandle, int index, long val);

	public void  push (ProjectSessions ProjectSessions_val) {
		long val = 0;
    	if (ProjectSessions_val != null) {
			val = ProjectSessions_val.getcppHandle();
		}
		native_push(cppHandle, val);
	}

	private native void native_push (long cpphandle, long val);

	public void pushAsValue (ProjectSessions val) {
		long sval = 0;
    	if (val != null) {
			// The handle is read only after the element's WrapJObjectToCpp has run; push reads it
			// without that call.
			val.WrapJObjectToCpp();
			sval = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, sval);
	}

	private native void native_pushAsValue (long cpphandle, long val);

	public void pushAsValue (int ind, ProjectSessions val) {
		long sval = 0;
    	if (val != null) {
			val.WrapJObjectToCpp();
			sval = val.getcppHandle();
		}
		native_pushAsValue (cppHandle, ind, sval);
	}

	private native void native_pushAsValue (long cpphandle, int ind, long val);

	public int  indexOf (ProjectSessions ProjectSessions_val) {
		long val = 0;
    	if (ProjectSessions_val != null) {
			val = ProjectSessions_val.getcppHandle();
		}
		int ind = native_indexOf(cppHandle, val);
		return ind ;
	}

	private native int native_indexOf (long cpphandle, long val);


	public void erase (int start, int end) {
		native_erase(cppHandle, start, end);
	}

	private native void native_erase (long cpphandle, int start, int end);


	public void CopyFrom (protobuf_array_ProjectSessions source) {
		long val = 0;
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


	public void replace (int i, ProjectSessions ProjectSessions_val) {
		long val = 0;
    	if (ProjectSessions_val != null) {
			val = ProjectSessions_val.getcppHandle();
		}
		native_replace(cppHandle, i, val);
	}

	private native void native_replace (long cpphandle, int i, long val);

	public ProjectSessions[] splice	(int start, int end) {
		long val =  native_splice (cppHandle, start, end);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		// The native splice returns a handle to a separate array, which is wrapped, converted
		// element by element and deleted in this one step because true is passed, so the caller
		// receives only Java objects.
		return new protobuf_array_ProjectSessions(datatype).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice (long cpphandle, int start, int end);

	public void delete () {
		native_delete(cppHandle);
	}

	private native void native_delete (long cpphandle);

	public ProjectSessions[]	nxCPPObjectToJavaArray(boolean deletecppobj) {
		// The result is sized from getlength at entry, and each slot is filled through getAsValue,
		// so an element whose native value comes back as 0 leaves a null slot. A native length of
		// 3 yields slots 0, 1 and 2.
		ProjectSessions[] rtnobj = new ProjectSessions[this.getlength()];
		for (int idxjava=0; idxjava<this.getlength(); idxjava++)	{
			rtnobj[idxjava] = this.getAsValue(idxjava);
		}
		if(deletecppobj) {
			// Deleting and then zeroing cppHandle means later calls on this wrapper pass 0 instead
			// of the freed address.
			this.delete();
			cppHandle=0;
		}
	   return rtnobj;
	}

	public void nxJavaArrayToCPPObject(ProjectSessions[] samp) {
		// samp must be non-null because samp.length is read directly; null entries reach
		// pushAsValue and are sent as handle 0.
		for (int idxjava=0; idxjava<samp.length; idxjava++)	{
			this.pushAsValue(samp[idxjava]);
		}
	}

}
