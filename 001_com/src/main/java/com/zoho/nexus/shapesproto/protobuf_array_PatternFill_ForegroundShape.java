/*
 * Presents a native list of PatternFill_ForegroundShape elements, stored outside the Java heap,
 * through the long cppHandle that public methods pass to native counterparts. Access by handle
 * (at, get, push, replace, indexOf) has the Java wrapper simply hold the handle it received or
 * passes on; access by value (getAsValue, pushAsValue) first syncs the element between its Java
 * fields and native side. nxJavaArrayToCPPObject fills the native list from a Java array,
 * nxCPPObjectToJavaArray does the reverse, and splice builds on the latter. native_delete runs
 * only through delete, which nxCPPObjectToJavaArray(true) also calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PatternFill_ForegroundShape{
	/**
	 * Native list address given unchanged to every native call; it is 0 after the NXType
	 * constructor and after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Uses the handle already in datatype; no native list is created.
	 */
	public protobuf_array_PatternFill_ForegroundShape(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	/**
	 * Keeps only the type tag; cppHandle remains 0 until setcppHandle sets it.
	 */
	public protobuf_array_PatternFill_ForegroundShape(NXType neptype)
	{
		_nxtype = neptype;
	}
	public protobuf_array_PatternFill_ForegroundShape()
	{
		// Has native code create a list and keeps the returned handle.
		this.cppHandle = init_protobuf_array_PatternFill_ForegroundShape();
	}
	private native long init_protobuf_array_PatternFill_ForegroundShape();
	public  protobuf_array_PatternFill_ForegroundShape(PatternFill_ForegroundShape[] val)
	{
		// A null array means list stays 0 and init(long) gets 0 as its source.
		long list = 0;
		if(val != null)
		{
			// Builds a temporary list through pushAsValue for each element, then passes its handle
			// to init(long), whose result is the handle kept here.
			protobuf_array_PatternFill_ForegroundShape nxlist = new protobuf_array_PatternFill_ForegroundShape();
			nxlist.nxJavaArrayToCPPObject(val);
			list = nxlist.getcppHandle();
		}
		cppHandle = init_protobuf_array_PatternFill_ForegroundShape(list);
	}
	
	private native long init_protobuf_array_PatternFill_ForegroundShape(long val);
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	/**
	 * Swaps in a new handle without calling delete on the old one.
	 */
	public void setcppHandle(long val)
	{
		this.cppHandle = val;
	}
	
	/**
	 * Asked of native code every time; the public length field plays no part.
	 */
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	
	/**
	 * Wraps the returned element handle with no NXPopulateCPPToJObject call, so Java fields stay
	 * unfilled; 0 becomes null.
	 */
	public PatternFill_ForegroundShape at(int i)
	{
		long value = native_at(cppHandle, i);
		if( value == 0 )
		{
			return null;
		}
		
		NXDatatype datatype = new NXDatatype(value);
		return new PatternFill_ForegroundShape(datatype);
	}
	private native long native_at(long handle,  int i );

	
	
	public PatternFill_ForegroundShape get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype retval = new NXDatatype(value);
		return new PatternFill_ForegroundShape(retval);

	}
	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * NXPopulateCPPToJObject(true) fills the wrapper from its native element before return, the
	 * step that separates this from get and at.
	 */
	public PatternFill_ForegroundShape getAsValue(int index)
	{
		long value = native_getAsValue(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype datatype = new NXDatatype(value);
		PatternFill_ForegroundShape retval = new PatternFill_ForegroundShape(datatype);
		retval.NXPopulateCPPToJObject(true);
		
		return retval;
	}
	private native long native_getAsValue(long cppHandle, int index);
	

	/**
	 * Inserts by handle at index without syncing val; null is passed as 0.
	 */
	public void push(int index, PatternFill_ForegroundShape val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, index , dObject);
		
	}
	private native void native_push(long handle, int index , long dObject);
	
	public void push(PatternFill_ForegroundShape val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, dObject);
		
	}
	private native void native_push(long handle, long dObject);

	/**
	 * WrapJObjectToCpp runs first so the native element carries the current Java fields of val; a
	 * null val skips it and is appended as 0.
	 */
	public void pushAsValue(PatternFill_ForegroundShape val)
	{
		long dObject = 0;
		if(val != null)
		{
			val.WrapJObjectToCpp();
			dObject = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, dObject);
	}
	private native void native_pushAsValue(long handle, long dObject);

	public void pushAsValue(int index, PatternFill_ForegroundShape val)
	{
		long dObject = 0;
		if(val != null)
		{
			val.WrapJObjectToCpp();
			dObject = val.getcppHandle();
		}
		native_pushAsValue(cppHandle, index, dObject);
	}
	private native void native_pushAsValue(long handle, int index, long dObject);
	/**
	 * Compares by handle; null searches for 0.
	 */
	public int indexOf(PatternFill_ForegroundShape val)
	{
		long dObject = 0;
		if( val != null)
		{
			dObject = val.getcppHandle();
		}
		
		return native_indexOf(cppHandle, dObject);
	}
	private native int native_indexOf(long cppHandle, long dObject);
	
	public void erase(int index, int count)
	{
		native_erase(cppHandle, index, count);
	}
	private native void native_erase(long cppHandle, int index, int count);
	
		public void CopyFrom(protobuf_array_PatternFill_ForegroundShape val)
	{
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_CopyFrom(cppHandle, dObject);
	}
	private native void native_CopyFrom(long cppHandle, long dObject);
	
	public void clear()
	{
		native_clear(cppHandle);
		
	}
	private native void native_clear(long cppHandle);
	
	/**
	 * Sends the handle of val without first calling WrapJObjectToCpp, unlike pushAsValue.
	 */
	public void replace(int index, PatternFill_ForegroundShape val)
	{
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		
		native_replace(cppHandle, index, dObject);
		
	}
	
	private native void native_replace(long cppHandle, int index, long dObject);
	
	/**
	 * Converts the native list that native_splice returns for startIndex and count into a Java
	 * array; a 0 handle returns null, not an empty array.
	 */
	public PatternFill_ForegroundShape[] splice(int startIndex, int count)
	{
		long native_obj = native_splice(cppHandle, startIndex, count);
		if(native_obj == 0)
		{
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj);
		protobuf_array_PatternFill_ForegroundShape list = new protobuf_array_PatternFill_ForegroundShape(dt);
		// shouldDelete is true, so that native list is deleted after copying, e.g. a 1-element
		// result gives a 1-slot array and a deleted temporary list.
		return list.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startIndex, int count);
	
	/**
	 * Does not reset cppHandle; nxCPPObjectToJavaArray sets it to 0 afterwards.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PatternFill_ForegroundShape[] nxCPPObjectToJavaArray(boolean shouldDelete)
	{
		
		// The array size is fixed from this read; for length 3, slots 0, 1 and 2 come from
		// getAsValue, and any slot where native returns 0 stays null.
		int len = this.getlength();
		PatternFill_ForegroundShape[] neparr = new PatternFill_ForegroundShape[len];
		for(int index = 0; index < getlength() ; index++)
		{
			neparr[index] = this.getAsValue(index);
		}
		// Zeroing right after delete stops later calls from passing the deleted list's address.
		if(shouldDelete)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return neparr;
	}
	
	/**
	 * Appends each element by value, first to last; a null array throws NullPointerException at
	 * val.length, and a null element is pushed as 0.
	 */
	public void nxJavaArrayToCPPObject(PatternFill_ForegroundShape[] val)
	{
		
		for(int index = 0; index < val.length; index ++)
		{
			this.pushAsValue(val[index]);
		}
	}

}
