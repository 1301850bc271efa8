/*
 * Wraps a native array of Reaction_ReactionStatus enum values behind cppHandle and forwards
 * length, element, search, range, copy and delete calls to private native methods. Values cross
 * the boundary as ints: writes send ordinal() and reads pass the returned int to
 * getEnumFromOrdinal. Elements have no handle and no 0-for-null mapping, so enum arguments must be
 * non-null. Whole arrays still travel as handles in CopyFrom and splice.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Reaction_ReactionStatus {
	/**
	 * Native array address; stays 0 when built from an NXType and is reset to 0 after
	 * nxCPPObjectToJavaArray(true) deletes the native array.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_Reaction_ReactionStatus (NXDatatype datatype)	{
		cppHandle = datatype.getcppHandle();
	}

	public protobuf_array_Reaction_ReactionStatus (NXType t)	{
		this._nxtype = t;
	}

	public protobuf_array_Reaction_ReactionStatus ()	{
		cppHandle = init_protobuf_array_Reaction_ReactionStatus ();
	}

	public protobuf_array_Reaction_ReactionStatus (Reaction_ReactionStatus[] arr) {
		// A null arr gives the one-argument init 0; otherwise every value is pushed by ordinal
		// into a temporary array whose handle is passed on.
		long handless = 0;
		if (arr != null) {
			protobuf_array_Reaction_ReactionStatus obj = new protobuf_array_Reaction_ReactionStatus();
			obj.nxJavaArrayToCPPObject(arr);
			handless = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_Reaction_ReactionStatus (handless);
	}

	public long getcppHandle () {
		return cppHandle;
	}

	public void setcppHandle (long cpphandle) {
		this.cppHandle=cpphandle;
	}

	private native long init_protobuf_array_Reaction_ReactionStatus ();

	private native long init_protobuf_array_Reaction_ReactionStatus (long v);

	public int getlength	()	{
		int length = native_getlength(cppHandle);
		return length ;
	}

	private native int native_getlength (long cpphandle);

	public Reaction_ReactionStatus at	(int ind)	{
		// The int from the native side is not checked here; turning it back into a constant is
		// left to getEnumFromOrdinal.
		int val =  native_at (cppHandle, ind);
		return Reaction_ReactionStatus.getEnumFromOrdinal(val);
	}

	private native int native_at (long cpphandle, int ind);

	public Reaction_ReactionStatus get (int ind) {
		int val =  native_get (cppHandle, ind);
		return Reaction_ReactionStatus.getEnumFromOrdinal(val);
	}

	private native int native_get (long cpphandle, int ind);

	public void push (int index, Reaction_ReactionStatus Reaction_ReactionStatus_val) {
		// ordinal() is called on the argument, so a null value throws NullPointerException before
		// any native call. A constant whose ordinal() is 2 is sent as the int 2.
		native_push (cppHandle, index, Reaction_ReactionStatus_val.ordinal());
	}

	private native void native_push (long cpphandle, int index, int val);

	public void push (Reaction_ReactionStatus Reaction_ReactionStatus_val) {
		native_push (cppHandle, Reaction_ReactionStatus_val.ordinal());
	}

	private native void native_push (long cpphandle, int val);

	public void pushAsValue (Reaction_ReactionStatus val) {
		// Like push, this sends only the ordinal; enum values have no WrapJObjectToCpp step.
		native_pushAsValue (cppHandle, val.ordinal());
	}

	private native void native_pushAsValue (long cpphandle, int val);

	public void pushAsValue (int ind, Reaction_ReactionStatus val) {
		native_pushAsValue (cppHandle, ind, val.ordinal());
	}

	private native void native_pushAsValue (long cpphandle, int ind, int val);

	public int indexOf (Reaction_ReactionStatus val) {
		// The search runs on the ordinal, so a null argument throws before reaching the native
		// side.
		int ind= native_indexOf (cppHandle, val.ordinal());
		return ind ;
	}

	private native int native_indexOf (long cpphandle, int val);

	public void erase (int start, int end) {
		native_erase (cppHandle, start, end);
	}

	private native void native_erase (long cpphandle, int start, int end);

	public void CopyFrom (protobuf_array_Reaction_ReactionStatus source) {
		long val=0;
    	// A null source is passed as handle 0 rather than rejected.
    	if(source != null) {
			val=source.getcppHandle();
		}
		native_CopyFrom (cppHandle, val);
	}

	private native void native_CopyFrom (long cpphandle, long val);

	public void clear () {
		native_clear (cppHandle);
		return ;
	}

	private native void native_clear (long cpphandle);

	public void replace (int i, Reaction_ReactionStatus Reaction_ReactionStatus_val) {
		native_replace (cppHandle, i, Reaction_ReactionStatus_val.ordinal());
	}

	private native void native_replace (long cpphandle, int i, int val);

	public Reaction_ReactionStatus[] splice (int start, int end) {
		long val =  native_splice (cppHandle, start, end);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		// The spliced values come back as a separate native array, converted through get and then
		// deleted because true is passed.
		return new protobuf_array_Reaction_ReactionStatus(datatype).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice (long cpphandle, int start, int end);

	public void delete () {
		native_delete(cppHandle);
	}

	private native void native_delete (long cpphandle);

	public Reaction_ReactionStatus[]	nxCPPObjectToJavaArray(boolean deletecppobj) {
		// Slots are filled through get rather than getAsValue, since each element is an enum
		// constant rebuilt from its int; a length of 3 fills slots 0, 1 and 2.
		Reaction_ReactionStatus[] rtnobj = new Reaction_ReactionStatus[this.getlength()];
		for (int i=0; i<this.getlength(); i++)	{
			rtnobj[i] = this.get(i);
		}
		if(deletecppobj) {
			// Zeroing cppHandle after delete keeps later calls from passing the freed address.
			this.delete();
			cppHandle=0;
		}
	   return rtnobj;
	}

	public void nxJavaArrayToCPPObject(Reaction_ReactionStatus[] samp) {
		// Both samp and each of its entries must be non-null, as samp.length and each entry's
		// ordinal() are used directly.
		for (int i=0; i<samp.length; i++) {
			this.pushAsValue(samp[i]);
		}
	}

}
