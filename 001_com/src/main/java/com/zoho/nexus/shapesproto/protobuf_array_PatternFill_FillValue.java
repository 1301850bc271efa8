/*
 * Wraps a native list of PatternFill_FillValue elements held outside the Java heap, reachable only
 * through the long cppHandle that public methods hand to their native counterparts. Some
 * operations exchange bare handles (at, get, push, replace, indexOf), with the Java wrapper
 * holding the handle it received or passes on, while getAsValue and pushAsValue first sync the
 * element between its Java fields and its native side. Whole arrays move in with
 * nxJavaArrayToCPPObject and out with nxCPPObjectToJavaArray, which splice reuses. Only delete, or
 * nxCPPObjectToJavaArray(true) calling it, invokes native_delete.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_PatternFill_FillValue{
	/**
	 * Native list address handed unchanged to each native call; it stays 0 after the NXType
	 * constructor and becomes 0 after nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Takes over the handle held by datatype; no new native list is requested.
	 */
	public protobuf_array_PatternFill_FillValue(NXDatatype datatype)
	{
		cppHandle = datatype.getcppHandle();
	}
	/**
	 * Stores only the type tag, leaving cppHandle at its default 0 until setcppHandle is called.
	 */
	public protobuf_array_PatternFill_FillValue(NXType neptype)
	{
		_nxtype = neptype;
	}
	public protobuf_array_PatternFill_FillValue()
	{
		// Requests a new native list and stores its handle.
		this.cppHandle = init_protobuf_array_PatternFill_FillValue();
	}
	private native long init_protobuf_array_PatternFill_FillValue();
	public  protobuf_array_PatternFill_FillValue(PatternFill_FillValue[] val)
	{
		// When val is null, list stays 0 and init(long) receives 0 as its source.
		long list = 0;
		if(val != null)
		{
			// Builds a temporary list by pushing each element by value, then passes its handle to
			// init(long), whose result becomes this object's handle.
			protobuf_array_PatternFill_FillValue nxlist = new protobuf_array_PatternFill_FillValue();
			nxlist.nxJavaArrayToCPPObject(val);
			list = nxlist.getcppHandle();
		}
		cppHandle = init_protobuf_array_PatternFill_FillValue(list);
	}
	
	private native long init_protobuf_array_PatternFill_FillValue(long val);
	public long getcppHandle()
	{
		return this.cppHandle;
	}
	/**
	 * Replaces the handle without calling delete on the previous one.
	 */
	public void setcppHandle(long val)
	{
		this.cppHandle = val;
	}
	
	/**
	 * Fetched from native code each time; the public length field is neither read nor set here.
	 */
	public int getlength()
	{
		return native_getlength(cppHandle);
	}
	private native int native_getlength(long handle);
	
	/**
	 * Returns a wrapper over the native element without populating its Java fields; a 0 handle
	 * yields null.
	 */
	public PatternFill_FillValue at(int i)
	{
		long value = native_at(cppHandle, i);
		if( value == 0 )
		{
			return null;
		}
		
		NXDatatype datatype = new NXDatatype(value);
		return new PatternFill_FillValue(datatype);
	}
	private native long native_at(long handle,  int i );

	
	
	public PatternFill_FillValue get(int index)
	{
		long value = native_get(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype retval = new NXDatatype(value);
		return new PatternFill_FillValue(retval);

	}
	private native long native_get(long cppHandle, int index);
	
	
	/**
	 * Populates the wrapper from its native element through NXPopulateCPPToJObject(true) before
	 * returning it, which at and get do not do.
	 */
	public PatternFill_FillValue getAsValue(int index)
	{
		long value = native_getAsValue(cppHandle, index);
		if(value == 0)
		{
			return null;
		}
		NXDatatype datatype = new NXDatatype(value);
		PatternFill_FillValue retval = new PatternFill_FillValue(datatype);
		retval.NXPopulateCPPToJObject(true);
		
		return retval;
	}
	private native long native_getAsValue(long cppHandle, int index);
	

	/**
	 * Inserts at index by handle, with no sync of val; null is sent as 0.
	 */
	public void push(int index, PatternFill_FillValue val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, index , dObject);
		
	}
	private native void native_push(long handle, int index , long dObject);
	
	public void push(PatternFill_FillValue val){
		long dObject = 0;
		if(val != null)
		{
			dObject = val.getcppHandle();
		}
		native_push(cppHandle, dObject);
		
	}
	private native void native_push(long handle, long dObject);

	/**
	 * Calls WrapJObjectToCpp before reading the handle so the native element matches the Java
	 * fields of val; null bypasses this and is appended as 0.
	 */
	public void pushAsValue(PatternFill_FillValue val)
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

	public void pushAsValue(int index, PatternFill_FillValue val)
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
	 * Matches by handle; null searches for 0.
	 */
	public int indexOf(PatternFill_FillValue val)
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
	
		public void CopyFrom(protobuf_array_PatternFill_FillValue val)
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
	 * Passes the handle of val as is, without the WrapJObjectToCpp step that pushAsValue performs.
	 */
	public void replace(int index, PatternFill_FillValue val)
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
	 * Turns the native list from native_splice for startIndex and count into a Java array; a 0
	 * handle gives null, not an empty array.
	 */
	public PatternFill_FillValue[] splice(int startIndex, int count)
	{
		long native_obj = native_splice(cppHandle, startIndex, count);
		if(native_obj == 0)
		{
			return null;
		}
		NXDatatype dt = new NXDatatype(native_obj);
		protobuf_array_PatternFill_FillValue list = new protobuf_array_PatternFill_FillValue(dt);
		// With shouldDelete true, the spliced native list is deleted once copied, e.g. a 4-element
		// result returns a 4-slot array and frees that list's handle.
		return list.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long cppHandle, int startIndex, int count);
	
	/**
	 * cppHandle is not reset here; nxCPPObjectToJavaArray zeroes it after this call.
	 */
	public void delete()
	{
		native_delete(cppHandle);
	}
	private native void native_delete(long cppHandle);
	
	public PatternFill_FillValue[] nxCPPObjectToJavaArray(boolean shouldDelete)
	{
		
		// Array length is taken once here; for length 2, slots 0 and 1 are filled through
		// getAsValue, and a slot is null where native returns 0.
		int len = this.getlength();
		PatternFill_FillValue[] neparr = new PatternFill_FillValue[len];
		for(int index = 0; index < getlength() ; index++)
		{
			neparr[index] = this.getAsValue(index);
		}
		// Zeroing right after delete keeps later calls from passing the deleted list's address.
		if(shouldDelete)
		{
			this.delete();
			this.cppHandle = 0;
		}
		return neparr;
	}
	
	/**
	 * Appends every element by value in order; a null array throws NullPointerException at
	 * val.length, while null elements go in as handle 0.
	 */
	public void nxJavaArrayToCPPObject(PatternFill_FillValue[] val)
	{
		
		for(int index = 0; index < val.length; index ++)
		{
			this.pushAsValue(val[index]);
		}
	}

}
