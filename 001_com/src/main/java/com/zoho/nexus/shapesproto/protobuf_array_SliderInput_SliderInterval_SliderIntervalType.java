/*
 * Wraps a native array of the SliderInput_SliderInterval_SliderIntervalType enum, in which
 * elements cross the boundary as int ordinals rather than object handles. Writes send ordinal(),
 * and reads turn the returned int back into a constant through getEnumFromOrdinal. The array
 * itself is still reached through a long handle, which the constructors, CopyFrom, splice and
 * delete manage as they do for object arrays. nxCPPObjectToJavaArray reads elements with get,
 * since enums need no value population.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SliderInput_SliderInterval_SliderIntervalType {
	
	/**
	 * Handle of the native enum array; only the array has a handle, while elements are ints.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;
	
	public int length ;
	
	
	public protobuf_array_SliderInput_SliderInterval_SliderIntervalType(NXDatatype instance){
		cppHandle = instance.getcppHandle();
	}
	
	public protobuf_array_SliderInput_SliderInterval_SliderIntervalType(NXType _nxtypetemp){		
			_nxtype = _nxtypetemp;
	}
	
	public protobuf_array_SliderInput_SliderInterval_SliderIntervalType()
	{
		cppHandle = init_protobuf_array_SliderInput_SliderInterval_SliderIntervalType();
	}
	
	/**
	 * Each constant is pushed as its ordinal into a temporary array, whose handle is then given to
	 * init; a null array sends 0.
	 */
	public protobuf_array_SliderInput_SliderInterval_SliderIntervalType(SliderInput_SliderInterval_SliderIntervalType[] nxJavaArray)
	{
		long nxJavaArrayHandle = 0;
		if(nxJavaArray != null)
		{
			protobuf_array_SliderInput_SliderInterval_SliderIntervalType obj0 = new protobuf_array_SliderInput_SliderInterval_SliderIntervalType();
			obj0.nxJavaArrayToCPPObject(nxJavaArray);
			nxJavaArrayHandle = obj0.getcppHandle();
					
		}
		cppHandle = init_protobuf_array_SliderInput_SliderInterval_SliderIntervalType(nxJavaArrayHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandleTemp) {
		cppHandle=cppHandleTemp;
	}
	

	private native long init_protobuf_array_SliderInput_SliderInterval_SliderIntervalType();

	private native long init_protobuf_array_SliderInput_SliderInterval_SliderIntervalType(long nxJavaArrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long obj);	
	


	/**
	 * Native returns an int, and getEnumFromOrdinal maps it to the constant with that ordinal.
	 */
	public SliderInput_SliderInterval_SliderIntervalType at(int _i)
	{
		int retVal = native_at(cppHandle, _i);
		return SliderInput_SliderInterval_SliderIntervalType.getEnumFromOrdinal(retVal);
	}

	private native int native_at(long obj, int _i);	
	

	public SliderInput_SliderInterval_SliderIntervalType get(int _i)
	{
		int retVal = native_get(cppHandle, _i);
		return SliderInput_SliderInterval_SliderIntervalType.getEnumFromOrdinal(retVal);
	}

	private native int native_get(long obj, int _i);	

	/**
	 * The constant is sent as its ordinal; the item is dereferenced without a null check, unlike
	 * in the object arrays.
	 */
	public void push(int _i, SliderInput_SliderInterval_SliderIntervalType _obj_item)
	{
		int _obj_item_val = _obj_item.ordinal();
		native_push(cppHandle, _i, _obj_item_val);
	}

	private native void native_push(long obj, int _i, int _obj_item_val);
	
	
	public void push(SliderInput_SliderInterval_SliderIntervalType _obj_item)
	{
		int _obj_item_val = _obj_item.ordinal();
		native_push(cppHandle, _obj_item_val);
	}

	private native void native_push(long obj, int _obj_item_val);
	
	/**
	 * Enums carry no native object, so this sends the same ordinal as push and differs only in the
	 * native method it calls.
	 */
	public void pushAsValue(SliderInput_SliderInterval_SliderIntervalType _obj_item)
	{
		int _obj_item_val = _obj_item.ordinal();
		native_pushAsValue(cppHandle, _obj_item_val);
	}

	private native void native_pushAsValue(long obj, int _obj_item_val);
	
	public void pushAsValue(int _i, SliderInput_SliderInterval_SliderIntervalType _obj_item)
	{
		int _obj_item_val = _obj_item.ordinal();
		native_pushAsValue(cppHandle, _i, _obj_item_val);
	}

	private native void native_pushAsValue(long obj,int _i,  int _obj_item_val);
	

	/**
	 * The search is by ordinal, so any item with the same constant matches.
	 */
	public int indexOf(SliderInput_SliderInterval_SliderIntervalType _obj_item)
	{
		int _obj_item_val = _obj_item.ordinal();
		return native_indexOf(cppHandle, _obj_item_val);
	}

	private native int native_indexOf(long obj, int _obj_item_val);
		

	public void erase(int _i, int len)
	{
		native_erase(cppHandle, _i, len);
	}

	private native void native_erase(long obj, int _i, int len);	
	

	/**
	 * A null source is passed as handle 0.
	 */
	public void CopyFrom(protobuf_array_SliderInput_SliderInterval_SliderIntervalType src)
	{
		long src_val = 0;
		if(src != null)
			src_val = src.getcppHandle();

		native_CopyFrom(cppHandle, src_val);
	}

	private native void native_CopyFrom(long obj, long src_val);	
	
	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long obj);	
	
	
	/**
	 * The element at _i is replaced by the ordinal of _obj_item.
	 */
	public void replace(int _i, SliderInput_SliderInterval_SliderIntervalType _obj_item)
	{
		int _obj_item_val = _obj_item.ordinal();

		native_replace(cppHandle, _i, _obj_item_val);
	}

	private native void native_replace(long obj, int _i, int _obj_item_val);	


	public SliderInput_SliderInterval_SliderIntervalType[] splice(int _pos, int _range)
	{
		// Native returns a handle to a new enum array that is converted and then freed; a 0 handle
		// gives null.
		long retVal = native_splice(cppHandle, _pos, _range);
		if(retVal == 0)
			return null;
		else
		{
			
			NXDatatype obj0 = new NXDatatype(retVal);
			protobuf_array_SliderInput_SliderInterval_SliderIntervalType obj1 = new protobuf_array_SliderInput_SliderInterval_SliderIntervalType(obj0);
			SliderInput_SliderInterval_SliderIntervalType[] javaArray = obj1.nxCPPObjectToJavaArray(true);
			return  javaArray;

		}
	}

	private native long native_splice(long obj, int _pos, int _range);


	public void delete()
	{
		native_delete(cppHandle);
	}

	private native void native_delete(long obj);	


	/**
	 * Every slot is filled through get, which maps ordinals back to constants; for a length of 3,
	 * ordinals at indices 0, 1 and 2 are read.
	 */
	public SliderInput_SliderInterval_SliderIntervalType[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		SliderInput_SliderInterval_SliderIntervalType[] javaArray = new SliderInput_SliderInterval_SliderIntervalType[getlength()];
		for(int i_ = 0; i_<getlength(); i_++)
		{
			javaArray[i_] = get(i_);
		}
		// After delete, cppHandle is zeroed so this wrapper no longer holds the freed handle.
		if(deleteCPPObject == true)
		{
			delete();
			cppHandle = 0;
		}
		return javaArray;
	}


	/**
	 * Appends each constant's ordinal in array order through pushAsValue.
	 */
	public void nxJavaArrayToCPPObject(SliderInput_SliderInterval_SliderIntervalType[] javaArray)
	{
		for(int i_ = 0; i_< javaArray.length; i_++)
		{
			pushAsValue(javaArray[i_]);
		}
	}
	
}
