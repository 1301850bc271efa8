/*
 * Gives Java code access to a sequence kept in native memory, addressed through the long
 * cppHandle; each public operation passes that handle to a private native method. Elements cross
 * the boundary as handles of StyleReference wrappers: push, replace and indexOf send a wrapper's
 * current handle, while pushAsValue first calls WrapJObjectToCpp on it. Reads return element
 * handles that are wrapped in new StyleReference objects, with 0 turned into null.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in and out, and the
 * latter can free the native sequence once it has been read.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_StyleReference
{

	/**
	 * Handle of the native sequence; it stays 0 after the NXType constructor, and
	 * nxCPPObjectToJavaArray(true) sets it back to 0 after freeing.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int  length ;
	/**
	 * Adopts the handle already held by datatype instead of allocating, so this wrapper and
	 * datatype address the same native sequence.
	 */
	public protobuf_array_StyleReference(NXDatatype datatype)
	{
		this.cppHandle = datatype.getcppHandle();
	}
	/**
	 * Allocates nothing, so cppHandle keeps its default of 0 until setcppHandle is called.
	 */
	public protobuf_array_StyleReference(NXType nxtype )
	{
		this._nxtype = nxtype;
	}

	public protobuf_array_StyleReference(){ cppHandle = init_protobuf_array_StyleReference(); }
	/**
	 * Fills a temporary sequence from the Java array and passes that sequence's handle to the
	 * one-argument native init; a null array passes 0 instead.
	 */
	public protobuf_array_StyleReference(StyleReference array[])
	{
		long length = 0;
		if(array != null)
		{
			protobuf_array_StyleReference  content = new protobuf_array_StyleReference();
			content.nxJavaArrayToCPPObject(array);
			length = content.getcppHandle();
		}
		cppHandle = init_protobuf_array_StyleReference(length);
	}

	public long getcppHandle() { return cppHandle; }
	public void setcppHandle(long cppHandle) { this.cppHandle = cppHandle; }

	private native long init_protobuf_array_StyleReference();
	private native long init_protobuf_array_StyleReference(long length);



	private native int native_getlength(long cptr);
	public int getlength(){
		return native_getlength(getcppHandle());
	}



	/**
	 * Wraps the element handle without calling NXPopulateCPPToJObject, which only getAsValue does;
	 * a 0 handle gives null.
	 */
	public StyleReference  at (int index)
	{
		long retVal = native_at(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		return   new StyleReference(mobjretval);
	}

	private native long native_at(long cptr ,int index );

	public StyleReference  get (int index)
	{
		long retVal = native_get(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		return   new StyleReference(mobjretval);
	}

	private native long native_get(long cptr ,int index );

	public StyleReference  getAsValue (int index)
	{
		long retVal = native_getAsValue(getcppHandle(),index);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype  mobjretval = new NXDatatype(retVal);
		StyleReference  arrobjretval = new StyleReference(mobjretval);
		// Populates the new wrapper from the native element before it is returned; at and get skip
		// this step.
		arrobjretval.NXPopulateCPPToJObject(true);
		return arrobjretval;
	}

	private native long native_getAsValue(long cptr ,int index );

	public void    push     (int index, StyleReference  value)
	{
		// A null value is sent to native code as handle 0.
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_push(getcppHandle(),index, vcptr);
	}

	private native void native_push(long cptr ,int index, long vcptr);

	public void    push     (StyleReference  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_push(getcppHandle(), vcptr);
	}

	private native void native_push(long cptr , long  vcptr);

	public void    pushAsValue     (StyleReference  value){
		long vcptr = 0;
		if(value != null)
		{
			// Runs before the handle is read, so the handle passed on is the one in place after
			// WrapJObjectToCpp; plain push skips this call.
			value.WrapJObjectToCpp();
			vcptr = value.getcppHandle();
		}
		native_pushAsValue(getcppHandle(), vcptr);
	}

	private native void native_pushAsValue(long cptr ,  long vcptr);

	public void    pushAsValue     (int index,StyleReference  value){
		long vcptr = 0;
		if(value != null)
		{
			value.WrapJObjectToCpp();
			vcptr = value.getcppHandle();
		}
		native_pushAsValue(getcppHandle(),index, vcptr);
	}

	private native void native_pushAsValue(long cptr ,int index,  long vcptr);

	public int     indexOf  (StyleReference  value)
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
		native_erase(getcppHandle(),index, length);
	}

	private native void native_erase(long cptr ,int index, int length);

	public void    CopyFrom (protobuf_array_StyleReference other)
	{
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

	public void    replace  (int index, StyleReference  value)
	{
		long vcptr = 0;
		if(value != null)
		{
			vcptr = value.getcppHandle();
		}
		native_replace(getcppHandle(),index, vcptr);
	}

	private native void native_replace(long cptr ,int index,  long vcptr);

	public StyleReference [] splice (int index, int length)
	{

		long retVal = native_splice(getcppHandle(),index, length);
		if (retVal == 0)
		{
			return null;
		}
		NXDatatype mobjretval = new NXDatatype(retVal);

		// The native result is a separate sequence; converting it with true reads every element
		// through getAsValue, then deletes it and zeroes the temporary wrapper's handle.
		return  new protobuf_array_StyleReference(mobjretval).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long cptr ,int index, int length);

	/**
	 * Leaves cppHandle unchanged after freeing; nxCPPObjectToJavaArray zeroes it itself right
	 * after this call.
	 */
	public void delete(){
		native_delete(getcppHandle() );
	}

	private native void native_delete(long cptr );

	public StyleReference[] nxCPPObjectToJavaArray (boolean retrun)
	{
		// Example: with a native length of 3, a three-slot array is filled by getAsValue(0), (1)
		// and (2); with retrun true the sequence is then deleted and cppHandle set to 0.
		StyleReference  []pArray = new StyleReference[getlength()];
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

	public void nxJavaArrayToCPPObject(StyleReference []pArray){

		// Appends in array order through pushAsValue, so a null element goes in as handle 0; a
		// null array throws NullPointerException.
		for( int inxc02 = 0; inxc02 < pArray.length; inxc02++ )
		{
			this.pushAsValue(pArray[inxc02]);
		}
	}


}
