/*
 * Wraps a native array of Reaction objects behind cppHandle and forwards length, element, search,
 * range, copy and delete requests to private native methods. Writes send each Reaction's handle,
 * after WrapJObjectToCpp only in pushAsValue. Reads rebuild a Reaction around the returned handle,
 * filling it through NXPopulateCPPToJObject only in getAsValue. Handle 0 marks null on input and
 * output alike.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Reaction {
	/**
	 * 0 until a constructor or setcppHandle provides a native address; reset to 0 after
	 * nxCPPObjectToJavaArray(true) frees the native array.
	 */
	private long cppHandle=0;
	private NXType _nxtype=NXType.PTR;
	public int length;
	public protobuf_array_Reaction (NXDatatype datatype)	{
		// Reuses the handle in datatype rather than creating a native array.
		cppHandle = datatype.getcppHandle();
	}

	public protobuf_array_Reaction (NXType t)	{
		// Records the type tag only; cppHandle remains 0.
		this._nxtype = t;
	}

	public protobuf_array_Reaction ()	{
		cppHandle = init_protobuf_array_Reaction ();
	}

	public protobuf_array_Reaction (Reaction[] arr) {
		// Each element of arr is pushed by value into a temporary native array, whose handle then
		// goes to the one-argument init; a null arr sends 0 instead. With three Reactions, the
		// temporary receives three pushAsValue calls first.
		long handless = 0;
		if (arr != null) {
			protobuf_array_Reaction obj = new protobuf_array_Reaction();
			obj.nxJavaArrayToCPPObject(arr);
			handless = obj.getcppHandle();
		}
		cppHandle = init_protobuf_array_Reaction (handless);
	}

	public long getcppHandle () {
		return cppHandle;
	}

	public void setcppHandle (long cpphandle) {
		this.cppHandle=cpphandle;
	}

	private native long init_protobuf_array_Reaction ();

	private native long init_protobuf_array_Reaction (long v);

	public int getlength	()	{
		int length = native_getlength(cppHandle);
		return length ;
	}

	private native int native_getlength (long cpphandle);

	public Reaction at	(int ind)	{
		long val = native_at(cppHandle, ind);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		// The returned Reaction is not populated; getAsValue is the read that fills its fields.
		return new Reaction(datatype);
	}

	private native long native_at (long cpphandle, int ind);

	public  Reaction get	(int ind)	{
		long val = native_get(cppHandle, ind);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		return new Reaction(datatype);
	}

	private native long native_get (long cpphandle, int ind);


	public Reaction  getAsValue (int index) {
		long val = native_getAsValue(cppHandle, index);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		Reaction objjav = new Reaction(datatype);
		objjav.NXPopulateCPPToJObject(true); 
		return objjav;
	}

	private native long native_getAsValue (long cpphandle, int index);
	public void  push (int index, Reaction Reaction_val) {
		long val = 0;
    	if (Reaction_val != null) {
			// Sends the Reaction's existing handle without wrapping first; null becomes 0.
			val = Reaction_val.getcppHandle();
		}
		native_push(cppHandle, index, val);
	}

	private native void native_push (long cpphandle, int index, long val);

	public void  push (Reaction Reaction_val) {
		long val = 0;
    	if (Reaction_val != null) {
			val = Reaction_val.getcppHandle();
		}
		native_push(cppHandle, val);
	}

	private native void native_push (long cpphandle, long val);

	public void pushAsValue (Reaction val) {
		long sval = 0;
    	if (val != null) {
			// Wrapping happens before the handle is read, which is the difference from push.
			val.WrapJObjectToCpp();
			sval = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, sval);
	}

	private native void native_pushAsValue (long cpphandle, long val);

	public void pushAsValue (int ind, Reaction val) {
		long sval = 0;
    	if (val != null) {
			val.WrapJObjectToCpp();
			sval = val.getcppHandle();
		}
		native_pushAsValue (cppHandle, ind, sval);
	}

	private native void native_pushAsValue (long cpphandle, int ind, long val);

	public int  indexOf (Reaction Reaction_val) {
		long val = 0;
    	if (Reaction_val != null) {
			val = Reaction_val.getcppHandle();
		}
		// The native search is given a handle, 0 for null, and its result is returned unchanged.
		int ind = native_indexOf(cppHandle, val);
		return ind ;
	}

	private native int native_indexOf (long cpphandle, long val);


	public void erase (int start, int end) {
		native_erase(cppHandle, start, end);
	}

	private native void native_erase (long cpphandle, int start, int end);


	public void CopyFrom (protobuf_array_Reaction source) {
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


	public void replace (int i, Reaction Reaction_val) {
		long val = 0;
    	if (Reaction_val != null) {
			val = Reaction_val.getcppHandle();
		}
		native_replace(cppHandle, i, val);
	}

	private native void native_replace (long cpphandle, int i, long val);

	public Reaction[] splice	(int start, int end) {
		long val =  native_splice (cppHandle, start, end);
		if (val == 0) {
			return null;
		}
		NXDatatype datatype = new NXDatatype(val);
		// The native splice's result is a separate array that is converted and then deleted
		// because true is passed.
		return new protobuf_array_Reaction(datatype).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice (long cpphandle, int start, int end);

	public void delete () {
		native_delete(cppHandle);
	}

	private native void native_delete (long cpphandle);

	public Reaction[]	nxCPPObjectToJavaArray(boolean deletecppobj) {
		// Sized from getlength at entry and filled through getAsValue, so a 0 native value leaves
		// a null slot; a length of 4 fills slots 0 to 3.
		Reaction[] rtnobj = new Reaction[this.getlength()];
		for (int idxjava=0; idxjava<this.getlength(); idxjava++)	{
			rtnobj[idxjava] = this.getAsValue(idxjava);
		}
		if(deletecppobj) {
			// Clearing cppHandle after delete stops this wrapper from passing a freed address on
			// later calls.
			this.delete();
			cppHandle=0;
		}
	   return rtnobj;
	}

	public void nxJavaArrayToCPPObject(Reaction[] samp) {
		// samp must be non-null; null entries are pushed as handle 0.
		for (int idxjava=0; idxjava<samp.length; idxjava++)	{
			this.pushAsValue(samp[idxjava]);
		}
	}

}
