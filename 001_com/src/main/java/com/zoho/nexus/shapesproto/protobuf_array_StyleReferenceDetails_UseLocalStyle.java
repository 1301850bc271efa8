/*
 * Wraps a sequence stored in native memory, reached through the long cppHandle, and forwards each
 * operation to a private native method that takes that handle. Elements are
 * StyleReferenceDetails_UseLocalStyle wrappers passed by handle: push, replace and indexOf send
 * the handle as it is, while pushAsValue first calls WrapJObjectToCpp on the wrapper. Reads return
 * element handles wrapped in new objects, with null for 0, and getAsValue alone also runs
 * NXPopulateCPPToJObject(true). Whole Java arrays enter through nxJavaArrayToCPPObject and leave
 * through nxCPPObjectToJavaArray, which can free the native sequence after reading it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleReferenceDetails_UseLocalStyle
{

	/**
	 * Handle of the native sequence; 0 when the NXType constructor was used or after
	 * nxCPPObjectToJavaArray(true) has deleted the sequence.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int  length ;
	/**
	 * Reuses the native sequence behind datatype, so changes through either object act on the same
	 * native data.
	 */
	public protobuf_array_StyleReferenceDetails_UseLocalStyle(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Sets only the type tag; cppHandle stays 0, so any native call made before setcppHandle
	 * receives 0.
	 */
	public protobuf_array_StyleReferenceDetails_UseLocalStyle(NXType nxtype )
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_StyleReferenceDetails_UseLocalStyle(){ cppHandle = init_protobuf_array_StyleReferenceDetails_UseLocalStyle(); }
	/**
	 * Copies a non-null array into a temporary sequence via nxJavaArrayToCPPObject and gives that
	 * sequence's handle to the one-argument native init; a null array gives 0.
	 */
	public protobuf_array_StyleReferenceDetails_UseLocalStyle(StyleReferenceDetails_UseLocalStyle array[])
	{
		long length = 0;
		if(array != null)
		{
			protobuf_array_StyleReferenceDetails_UseLocalStyle  content = new protobuf_array_StyleReferenceDetails_UseLocalStyle();
			content.nxJavaArrayToCPPObject(array);
			length = content.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleReferenceDetails_UseLocalStyle(length);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	private native long init_protobuf_array_StyleReferenceDetails_UseLocalStyle();
	private native long init_protobuf_array_StyleReferenceDetails_UseLocalStyle(long length);



	private native int native_getlength(long cptr);
	public int getlength(){
		return native_getlength(getcppHandle());
	}



	/**
	 * Wraps the returned element handle directly, with no NXPopulateCPPToJObject call; 0 becomes
	 * null.
	 */
	public StyleReferenceDetails_UseLocalStyle  at (int index)
	{
		long retVal = native_at(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		return   new StyleReferenceDetails_UseLocalStyle(mobjretval);
	}

	private native long native_at(long cptr ,int index );

	/**
	 * Same steps as at, only through native_get; the wrapper is likewise left unpopulated.
	 */
	public StyleReferenceDetails_UseLocalStyle  get (int index)
	{
		long retVal = native_get(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		return   new StyleReferenceDetails_UseLocalStyle(mobjretval);
	}

	private native long native_get(long cptr ,int index );

	public StyleReferenceDetails_UseLocalStyle  getAsValue (int index)
	{
		long retVal = native_getAsValue(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		StyleReferenceDetails_UseLocalStyle  arrobjretval = new StyleReferenceDetails_UseLocalStyle(mobjretval);
		// The wrapper is populated from native data before being returned; this is what
		// nxCPPObjectToJavaArray relies on for each element.
		arrobjretval.NXPopulateCPPToJObject(true);
		return arrobjretval;
	}

	private native long native_getAsValue(long cptr ,int index );

	public void    push     (int index, StyleReferenceDetails_UseLocalStyle  value)
	{
		// null is sent as handle 0, so native code, not Java, decides what an empty slot means.
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_push(getcppHandle(),index, vcptr);
	}

	private native void native_push(long cptr ,int index, long vcptr);

	public void    push     (StyleReferenceDetails_UseLocalStyle  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_push(getcppHandle(), vcptr);
	}

	private native void native_push(long cptr , long  vcptr);

	public void    pushAsValue     (StyleReferenceDetails_UseLocalStyle  value){
		long vcptr = 0;
		if(value != null)
		{
			// Called before getcppHandle so the handle sent is the one in place after
			// WrapJObjectToCpp runs; push sends the current handle without it.
			value.WrapJObjectToCpp();
			vcptr = value.getcppHandle();
		}
		native_pushAsValue(getcppHandle(), vcptr);
	}

	private native void native_pushAsValue(long cptr ,  long vcptr);

	public void    pushAsValue     (int index,StyleReferenceDetails_UseLocalStyle  value){
		long vcptr = 0;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			vcptr = value.getcppHandle();
		}
		native_pushAsValue(getcppHandle(),index, vcptr);
	}

	private native void native_pushAsValue(long cptr ,int index,  long vcptr);

	public int     indexOf  (StyleReferenceDetails_UseLocalStyle  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		return native_indexOf(getcppHandle(), vcptr);
	}

	private native int native_indexOf(long cptr ,  long vcptr);

	public void    erase    (int index, int length)
	{
		// Index and length go to native code unchecked; Java does no range check here.
		native_erase(getcppHandle(),index, length);
	}

	private native void native_erase(long cptr ,int index, int length);

	public void    CopyFrom (protobuf_array_StyleReferenceDetails_UseLocalStyle other)
	{
		// A null source passes handle 0 to native_CopyFrom.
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

	public void    replace  (int index, StyleReferenceDetails_UseLocalStyle  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		// Overwrites the slot at index with value's handle, or with 0 when value is null, without
		// calling WrapJObjectToCpp.
		native_replace(getcppHandle(),index, vcptr);
	}

	private native void native_replace(long cptr ,int index,  long vcptr);

	public StyleReferenceDetails_UseLocalStyle [] splice (int index, int length)
	{

		long retVal = native_splice(getcppHandle(),index, length);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype mobjretval = new NXDatatype(retVal);

		// native_splice yields a separate sequence handle; the temporary wrapper reads it out
		// through getAsValue and, because true is passed, deletes it afterwards.
		return  new protobuf_array_StyleReferenceDetails_UseLocalStyle(mobjretval).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cptr ,int index, int length);

	/**
	 * Frees through native_delete but leaves cppHandle set; nxCPPObjectToJavaArray clears it
	 * itself afterwards.
	 */
	public void delete(){
		native_delete(getcppHandle() );
	}

	private native void native_delete(long cptr );

	public StyleReferenceDetails_UseLocalStyle[] nxCPPObjectToJavaArray (boolean retrun)
	{
		// The array is sized from one getlength call while the loop bound reads getlength again
		// each pass. Example: length 3 fills slots 0 to 2 via getAsValue, and with retrun true the
		// sequence is then deleted and cppHandle set to 0.
		StyleReferenceDetails_UseLocalStyle  []pArray = new StyleReferenceDetails_UseLocalStyle[getlength()];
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

	public void nxJavaArrayToCPPObject(StyleReferenceDetails_UseLocalStyle []pArray){

		// Each element is appended in order by pushAsValue; null elements go in as handle 0, and a
		// null array throws NullPointerException.
		for( int inxc02 = 0; inxc02 < pArray.length; inxc02++ )
		{
			this.pushAsValue(pArray[inxc02]);
		}
	}


}
