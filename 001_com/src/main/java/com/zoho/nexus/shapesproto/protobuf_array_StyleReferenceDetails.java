/*
 * Exposes a natively held sequence of StyleReferenceDetails elements to Java through the long
 * cppHandle, forwarding every operation to a private native method with that handle. Writes send
 * element wrapper handles, and pushAsValue calls WrapJObjectToCpp on the wrapper before its handle
 * is read. Reads turn returned element handles into new StyleReferenceDetails wrappers, returning
 * null for 0, and only getAsValue also populates the wrapper through NXPopulateCPPToJObject. The
 * whole-array helpers move Java arrays in by repeated pushAsValue and out by repeated getAsValue,
 * optionally deleting the native sequence afterwards.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleReferenceDetails
{

	/**
	 * Native sequence handle; 0 when built from an NXType alone or after
	 * nxCPPObjectToJavaArray(true) has freed the sequence.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int  length ;
	/**
	 * Shares the native sequence already referenced by datatype rather than creating a new one.
	 */
	public protobuf_array_StyleReferenceDetails(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Only records nxtype; no native sequence is allocated, so native calls get handle 0 until
	 * setcppHandle is used.
	 */
	public protobuf_array_StyleReferenceDetails(NXType nxtype )
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_StyleReferenceDetails(){ cppHandle = init_protobuf_array_StyleReferenceDetails(); }
	/**
	 * A non-null array is first pushed element by element into a fresh temporary sequence, whose
	 * handle is then given to the one-argument native init; null gives 0.
	 */
	public protobuf_array_StyleReferenceDetails(StyleReferenceDetails array[])
	{
		long length = 0;
		if(array != null)
		{
			protobuf_array_StyleReferenceDetails  content = new protobuf_array_StyleReferenceDetails();
			content.nxJavaArrayToCPPObject(array);
			length = content.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleReferenceDetails(length);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	private native long init_protobuf_array_StyleReferenceDetails();
	private native long init_protobuf_array_StyleReferenceDetails(long length);



	private native int native_getlength(long cptr);
	public int getlength(){
		return native_getlength(getcppHandle());
	}



	/**
	 * Returns a wrapper around the element's handle as is, with no population step; 0 from native
	 * code becomes null.
	 */
	public StyleReferenceDetails  at (int index)
	{
		long retVal = native_at(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		return   new StyleReferenceDetails(mobjretval);
	}

	private native long native_at(long cptr ,int index );

	public StyleReferenceDetails  get (int index)
	{
		long retVal = native_get(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		return   new StyleReferenceDetails(mobjretval);
	}

	private native long native_get(long cptr ,int index );

	public StyleReferenceDetails  getAsValue (int index)
	{
		long retVal = native_getAsValue(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		// Unlike at and get, the wrapper is filled from native data via
		// NXPopulateCPPToJObject(true) before being returned.
		StyleReferenceDetails  arrobjretval = new StyleReferenceDetails(mobjretval);
		arrobjretval.NXPopulateCPPToJObject(true);
		return arrobjretval;
	}

	private native long native_getAsValue(long cptr ,int index );

	public void    push     (int index, StyleReferenceDetails  value)
	{
		// A null value reaches native code as handle 0 rather than failing here.
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_push(getcppHandle(),index, vcptr);
	}

	private native void native_push(long cptr ,int index, long vcptr);

	public void    push     (StyleReferenceDetails  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_push(getcppHandle(), vcptr);
	}

	private native void native_push(long cptr , long  vcptr);

	public void    pushAsValue     (StyleReferenceDetails  value){
		long vcptr = 0;
		if(value != null)
		{
			// Must precede getcppHandle so the handle sent is the one left by WrapJObjectToCpp;
			// push sends the handle without this step.
			value.WrapJObjectToCpp();
			vcptr = value.getcppHandle();
		}
		native_pushAsValue(getcppHandle(), vcptr);
	}

	private native void native_pushAsValue(long cptr ,  long vcptr);

	public void    pushAsValue     (int index,StyleReferenceDetails  value){
		long vcptr = 0;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			vcptr = value.getcppHandle();
		}
		native_pushAsValue(getcppHandle(),index, vcptr);
	}

	private native void native_pushAsValue(long cptr ,int index,  long vcptr);

	public int     indexOf  (StyleReferenceDetails  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		// The lookup is keyed by the wrapper's handle as it stands, with no WrapJObjectToCpp call
		// first.
		return native_indexOf(getcppHandle(), vcptr);
	}

	private native int native_indexOf(long cptr ,  long vcptr);

	public void    erase    (int index, int length)
	{
		native_erase(getcppHandle(),index, length);
	}

	private native void native_erase(long cptr ,int index, int length);

	public void    CopyFrom (protobuf_array_StyleReferenceDetails other)
	{
		// A null source is passed as handle 0.
		long vcptr = 0;
		if(other != null)
		{
			vcptr = other.getcppHandle();
		}

		native_CopyFrom(getcppHandle(), vcptr);
	}

	private native void native_CopyFrom(long cptr ,  long vcptr);

	public void    clear    ()
	{
		native_clear(getcppHandle());
	}

	private native void native_clear(long cptr);

	public void    replace  (int index, StyleReferenceDetails  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_replace(getcppHandle(),index, vcptr);
	}

	private native void native_replace(long cptr ,int index,  long vcptr);

	public StyleReferenceDetails [] splice (int index, int length)
	{

		long retVal = native_splice(getcppHandle(),index, length);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype mobjretval = new NXDatatype(retVal);

		// native_splice returns a separate sequence; it is wrapped temporarily, read out with
		// getAsValue, then deleted because nxCPPObjectToJavaArray is given true.
		return  new protobuf_array_StyleReferenceDetails(mobjretval).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cptr ,int index, int length);

	/**
	 * Frees via native_delete without touching cppHandle; the field still holds the old value
	 * afterwards.
	 */
	public void delete(){
		native_delete(getcppHandle() );
	}

	private native void native_delete(long cptr );

	public StyleReferenceDetails[] nxCPPObjectToJavaArray (boolean retrun)
	{
		// The result is sized once from getlength, and the loop bound calls getlength again each
		// pass. Example: length 2 yields getAsValue(0) and getAsValue(1), then a delete and
		// cppHandle 0 when retrun is true.
		StyleReferenceDetails  []pArray = new StyleReferenceDetails[getlength()];
		for(int inxc01=0; inxc01 < getlength(); inxc01++)
		{
			pArray[inxc01]  = getAsValue(inxc01);
		}
		if(retrun)
		{
			this.delete();
			setcppHandle(0);
		}

		return pArray;
	}

	public void nxJavaArrayToCPPObject(StyleReferenceDetails []pArray){

		// Pushes each element in order with pushAsValue; null elements are sent as 0 and a null
		// array throws NullPointerException.
		for( int inxc02 = 0; inxc02 < pArray.length; inxc02++ )
		{
			this.pushAsValue(pArray[inxc02]);
		}
	}


}
