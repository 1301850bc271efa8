/*
 * Holds a native sequence of StyleReferenceDetails_ReferStyleFrom enum values behind the long
 * cppHandle, with each operation forwarded to a private native method. Values cross as ordinals:
 * writes send value.ordinal(), and reads map the returned int back with getEnumFromOrdinal.
 * CopyFrom, splice and the whole-array helpers follow the same handle pattern as the object
 * sequences, but reading goes through get because the elements are plain enum constants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleReferenceDetails_ReferStyleFrom
{

	/**
	 * Native sequence handle; stays 0 after the NXType constructor and is reset to 0 after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int  length ;
	public protobuf_array_StyleReferenceDetails_ReferStyleFrom(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}
	public protobuf_array_StyleReferenceDetails_ReferStyleFrom(NXType nxtype )
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_StyleReferenceDetails_ReferStyleFrom(){ cppHandle = init_protobuf_array_StyleReferenceDetails_ReferStyleFrom(); }
	/**
	 * A non-null array is pushed into a temporary sequence whose handle is passed to the
	 * one-argument native init; a null array passes 0.
	 */
	public protobuf_array_StyleReferenceDetails_ReferStyleFrom(StyleReferenceDetails_ReferStyleFrom array[])
	{
		long length = 0;
		if(array != null)
		{
			protobuf_array_StyleReferenceDetails_ReferStyleFrom  content = new protobuf_array_StyleReferenceDetails_ReferStyleFrom();
			content.nxJavaArrayToCPPObject(array);
			length = content.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleReferenceDetails_ReferStyleFrom(length);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	private native long init_protobuf_array_StyleReferenceDetails_ReferStyleFrom();
	private native long init_protobuf_array_StyleReferenceDetails_ReferStyleFrom(long length);



	private native int native_getlength(long cptr);
	public int getlength(){
		return native_getlength(getcppHandle());
	}



	/**
	 * Has no zero check: the native int is always mapped straight back through getEnumFromOrdinal.
	 */
	public StyleReferenceDetails_ReferStyleFrom  at(int index)
	{
		int retVal = native_at(getcppHandle(),index);
		return StyleReferenceDetails_ReferStyleFrom.getEnumFromOrdinal(retVal);
	}

	private native int native_at(long cptr ,int index );

	public StyleReferenceDetails_ReferStyleFrom  get(int index)
	{
		int retVal = native_get(getcppHandle(),index);
		return StyleReferenceDetails_ReferStyleFrom.getEnumFromOrdinal(retVal);
	}

	private native int native_get(long cptr ,int index );

	public void    push     (int index, StyleReferenceDetails_ReferStyleFrom  value)
	{
		// ordinal() is called before the native call, so a null value throws NullPointerException
		// here instead of being sent as 0.
		native_push(getcppHandle(),index, value.ordinal());
	}

	private native void native_push(long cptr ,int index,  int value);

	public void    push     (StyleReferenceDetails_ReferStyleFrom  value)
	{
		native_push(getcppHandle(),value.ordinal());
	}

	private native void native_push(long cptr ,int value);

	/**
	 * Sends the same ordinal as push; an enum has no wrapper to prepare, so no WrapJObjectToCpp
	 * call happens.
	 */
	public void    pushAsValue     ( StyleReferenceDetails_ReferStyleFrom  value){
		native_pushAsValue(getcppHandle(),value.ordinal());
	}
	private native void native_pushAsValue(long cptr ,  int value);

	public void    pushAsValue     (int index, StyleReferenceDetails_ReferStyleFrom  value)
	{
		native_pushAsValue(getcppHandle(),index, value.ordinal());
	}

	private native void native_pushAsValue(long cptr ,int index,  int value);

	/**
	 * Searches by ordinal, so a null value throws NullPointerException.
	 */
	public int     indexOf  ( StyleReferenceDetails_ReferStyleFrom  value)
	{
		return native_indexOf(getcppHandle(), value.ordinal());
	}

	private native int native_indexOf(long cptr ,  int value);

	public void    erase    (int index, int length)
	{
		native_erase(getcppHandle(),index, length);
	}

	private native void native_erase(long cptr ,int index, int length);

	public void    CopyFrom (protobuf_array_StyleReferenceDetails_ReferStyleFrom other)
	{
		// Source is another sequence, so its handle is passed; null becomes 0.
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

	public void    replace  (int index, StyleReferenceDetails_ReferStyleFrom  value)
	{
		// The element at index is overwritten with value's ordinal; null throws before the native
		// call.
		native_replace(getcppHandle(),index, value.ordinal());
	}

	private native void native_replace(long cptr ,int index,  int value);

	public StyleReferenceDetails_ReferStyleFrom [] splice (int index, int length)
	{

		long retVal = native_splice(getcppHandle(),index, length);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype mobjretval = new NXDatatype(retVal);

		// The spliced-out sequence is read through get, then deleted and its temporary handle
		// zeroed since true is passed.
		return  new protobuf_array_StyleReferenceDetails_ReferStyleFrom(mobjretval).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cptr ,int index, int length);

	public void delete(){
		native_delete(getcppHandle() );
	}

	private native void native_delete(long cptr );

	public StyleReferenceDetails_ReferStyleFrom[] nxCPPObjectToJavaArray (boolean retrun)
	{
		StyleReferenceDetails_ReferStyleFrom  []pArray = new StyleReferenceDetails_ReferStyleFrom[getlength()];
		for(int inxc01=0; inxc01 < getlength(); inxc01++)
		{
			// Example: a native sequence of length 2 gives get(0) and get(1), each converted from
			// its ordinal by getEnumFromOrdinal.
			pArray[inxc01]  = get(inxc01);
		}
		if(retrun)
		{
			// After delete, setcppHandle(0) keeps later calls from passing the freed handle.
			this.delete();
			setcppHandle(0);
		}

		return pArray;
	}

	public void nxJavaArrayToCPPObject(StyleReferenceDetails_ReferStyleFrom []pArray){

		// Appends in array order; a null element throws NullPointerException at ordinal() and
		// stops the loop, leaving earlier pushes in place.
		for( int inxc02 = 0; inxc02 < pArray.length; inxc02++ )
		{
			this.pushAsValue(pArray[inxc02]);
		}
	}


}
