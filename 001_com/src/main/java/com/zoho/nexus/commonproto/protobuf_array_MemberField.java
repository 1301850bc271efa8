/*
 * Wraps a native array of MemberField messages held behind a long handle, exposing reads, inserts,
 * removal, search and copy through private native methods that all take cppHandle first. Items
 * travel as handles. pushAsValue calls WrapJObjectToCpp on the item before taking its handle, and
 * the plain push, replace and indexOf take the handle directly. getAsValue wraps a returned handle
 * and runs NXPopulateCPPToJObject(true) on it. That read path drives nxCPPObjectToJavaArray, which
 * splice also uses to hand back removed elements as a Java array.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_MemberField
{
	/**
	 * Native array handle, 0 until a constructor or setcppHandle sets it.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;

	/**
	 * Takes over obj's handle as is; no native allocation happens here.
	 */
	public protobuf_array_MemberField(NXDatatype obj)
	{
		this.cppHandle = obj.getcppHandle();
	}

	/**
	 * Stores the type tag only, so cppHandle remains 0 until set.
	 */
	public protobuf_array_MemberField(NXType nxtype)
	{
		this._nxtype=nxtype;
	}

	public protobuf_array_MemberField()
	{
		cppHandle = init_protobuf_array_MemberField();
	}

	/**
	 * Builds a temporary native array by pushing each element of arr as a value, then passes that
	 * handle to the one-argument initializer, or 0 when arr is null.
	 */
	public protobuf_array_MemberField(MemberField[] arr)
	{
		long ptr = 0;
		if(arr != null)
		{
			protobuf_array_MemberField arrObjTmp = new protobuf_array_MemberField();
			arrObjTmp.nxJavaArrayToCPPObject(arr);
			ptr = arrObjTmp.getcppHandle();
		}
		cppHandle = init_protobuf_array_MemberField(ptr);
	}

	/***
	* This section holds the method signature that is used to initialize the actual variable with some defualt values.
	*/

	public long getcppHandle()
	{
		return cppHandle;
	}

	public void setcppHandle(long cppHandle)
	{
		this.cppHandle = cppHandle;
	}

	private native long init_protobuf_array_MemberField();
	private native long init_protobuf_array_MemberField(long value);


	/**
	* This section holds the method signature that will contain the list of all the binded actual APIs from cpp.
	*/

	public int getlength()
	{
		return (int) native_getlength(this.cppHandle);
	}
	private native int native_getlength(long ptr);

	/**
	 * Returns null for a zero handle, otherwise a new MemberField over the element's handle with
	 * no populate call.
	 */
	public MemberField at ( int index)
	{
		long ptr;
		ptr =  native_at(this.cppHandle, index);
		if(ptr == 0)
			return null;

		NXDatatype nxdatatype = new NXDatatype(ptr);
		MemberField obj = new MemberField(nxdatatype);

		return (MemberField) obj;
	}
	private native long native_at(long ptr, int index);


	public MemberField get ( int index)
	{
		long ptr;
		ptr = native_get(this.cppHandle, index);
		if(ptr == 0)
			return null;

		NXDatatype nxdatatype = new NXDatatype(ptr);
		MemberField obj = new MemberField(nxdatatype);

		return (MemberField) obj;
	}
	private native long native_get(long ptr, int index);


	/**
	 * Like get, but also calls NXPopulateCPPToJObject(true) on the wrapper; this is the read used
	 * when converting to a Java array.
	 */
	public MemberField getAsValue ( int index)
	{
		long ptr;
		ptr = native_getAsValue(this.cppHandle, index);
		if(ptr == 0)
			return null;

		NXDatatype nxdatatype = new NXDatatype(ptr);
		MemberField obj = new MemberField(nxdatatype);
		obj.NXPopulateCPPToJObject(true);
		return (MemberField) obj;
	}
	private native long native_getAsValue(long ptr, int index);


	/**
	 * The item's handle is sent without WrapJObjectToCpp, and a null item becomes 0.
	 */
	public void push ( int index,  MemberField item)
	{
		long itemptr=0;
		if(item!=null)
			itemptr=item.getcppHandle();
		native_push(this.cppHandle, index, itemptr);
	}
	private native void native_push(long ptr, int index,  long item);


	public void push (MemberField item)
	{
		long itemptr=0;
		if(item!=null)
			itemptr=item.getcppHandle();
		native_push(this.cppHandle, itemptr);
	}
	private native void native_push(long ptr,  long item);


	/**
	 * The handle is read only after WrapJObjectToCpp has run on the item; a null item sends 0.
	 */
	public void pushAsValue (MemberField item)
	{
		long itemptr=0;
		if(item!=null)
		{
			item.WrapJObjectToCpp();
			itemptr=item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, itemptr);
	}
	private native void native_pushAsValue(long ptr,  long item);


	public void pushAsValue ( int index,  MemberField item)
	{
		long itemptr=0;
		if(item!=null)
		{
			item.WrapJObjectToCpp();
			itemptr=item.getcppHandle();
		}
		native_pushAsValue(this.cppHandle, index, itemptr);
	}
	private native void native_pushAsValue(long ptr, int index,  long item);


	/**
	 * Search key is the item's handle, or 0 for null, and the native index is returned unchanged.
	 */
	public int indexOf (MemberField item)
	{
		long itemptr=0;
		if(item!=null)
			itemptr=item.getcppHandle();
		int value;
		value = native_indexOf(this.cppHandle, itemptr);
		return value;
	}
	private native int native_indexOf(long ptr,  long item);


	public void erase ( int index,  int len)
	{
		native_erase(this.cppHandle, index, len);
	}
	private native void native_erase(long ptr, int index,  int len);


	/**
	 * A null org passes 0 as the source handle.
	 */
	public void CopyFrom ( protobuf_array_MemberField org)
	{
		long orgptr=0;
		if(org!=null)
			orgptr=org.getcppHandle();
		native_CopyFrom(this.cppHandle, orgptr);
	}
	private native void native_CopyFrom(long ptr,  long org);


	public void clear ()
	{
		native_clear(this.cppHandle);
	}
	private native void native_clear(long ptr);


	public void replace ( int index, MemberField item)
	{
		long itemptr=0;
		if(item!=null)
			itemptr=item.getcppHandle();
		native_replace(this.cppHandle, index, itemptr);
	}
	private native void native_replace(long ptr, int index, long item);


	/**
	 * A zero result from native_splice returns null; any other handle is wrapped, read out through
	 * getAsValue and freed by nxCPPObjectToJavaArray(true).
	 */
	public MemberField[] splice ( int pos,  int len)
	{
		long ptr;
		ptr = native_splice(this.cppHandle, pos, len);
		if(ptr == 0)
			return null;

		NXDatatype nxdatatype = new NXDatatype(ptr);
		protobuf_array_MemberField nxDataArray_temp = new protobuf_array_MemberField(nxdatatype);
		return nxDataArray_temp.nxCPPObjectToJavaArray(true);
	}
	private native long native_splice(long ptr,  int pos,  int len);


	public void delete ()
	{
		native_delete(this.cppHandle);
	}
	private native void native_delete(long ptr);

	/**
	* This section holds the method signature that will be used for conversion between the nexus array implementation
	* for interface with third party libraries with ease.
	*/


	public MemberField[] nxCPPObjectToJavaArray (boolean whetherToDelete)
	{
		// The array is sized from one getlength call; for example, a length of 4 reads
		// getAsValue(0) through getAsValue(3).
		int length = getlength();
		MemberField[] localarray = new MemberField[length];
		for(int i = 0;i <length;i++)
		{
			localarray[i] = (MemberField) this.getAsValue(i);
		}
		// When whetherToDelete is set, the native array is freed and cppHandle is zeroed, so this
		// wrapper no longer holds the freed handle.
		if(whetherToDelete)
		{
			this.delete();
			cppHandle = 0;
		}
		return localarray;
	}

	/**
	 * Pushes each element as a value in array order; a null arr throws NullPointerException at
	 * arr.length.
	 */
	public void nxJavaArrayToCPPObject (MemberField[] arr)
	{
		for(int i=0; i<arr.length; i++)
		{
			pushAsValue(arr[i]);
		}
	}
}
