/*
 * Gives Java access to a native array of SliderInput messages through a long handle that each
 * method forwards to a private native counterpart. Reads return wrappers around element handles,
 * and getAsValue also fills in the element's Java fields. Writes send element handles, and
 * pushAsValue first has the item run WrapJObjectToCpp. Conversion to and from plain Java arrays
 * goes through nxCPPObjectToJavaArray and nxJavaArrayToCPPObject.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SliderInput {
	
	/**
	 * Zero unless set by the default, NXDatatype or array constructor or by setcppHandle;
	 * conversion with deletion resets it to 0.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;
	
	public int length ;
	
	
	public protobuf_array_SliderInput(NXDatatype instance){
		cppHandle = instance.getcppHandle();
	}
	
	public protobuf_array_SliderInput(NXType _nxtypetemp){		
			_nxtype = _nxtypetemp;
	}
	
	public protobuf_array_SliderInput()
	{
		cppHandle = init_protobuf_array_SliderInput();
	}
	
	/**
	 * The temporary wrapper's handle is what init receives, so the elements reach native code only
	 * by the pushes made here; a null array sends 0.
	 */
	public protobuf_array_SliderInput(SliderInput[] nxJavaArray)
	{
		long nxJavaArrayHandle = 0;
		if(nxJavaArray != null)
		{
			protobuf_array_SliderInput obj0 = new protobuf_array_SliderInput();
			obj0.nxJavaArrayToCPPObject(nxJavaArray);
			nxJavaArrayHandle = obj0.getcppHandle();
					
		}
		cppHandle = init_protobuf_array_SliderInput(nxJavaArrayHandle);
	}
	
	
	/**
	 * Returns the raw handle that other wrappers pass to native code, for example when this array
	 * is the CopyFrom source.
	 */
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandleTemp) {
		cppHandle=cppHandleTemp;
	}
	

	private native long init_protobuf_array_SliderInput();

	private native long init_protobuf_array_SliderInput(long nxJavaArrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long obj);	
	


	public SliderInput at(int _i)
	{
		long retVal = native_at(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			SliderInput obj1 = new SliderInput(obj0);
			return obj1;
		}
	}

	private native long native_at(long obj, int _i);	
	

	/**
	 * Same handling as at: the native element handle is wrapped, and 0 maps to null.
	 */
	public SliderInput get(int _i)
	{
		long retVal = native_get(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			SliderInput obj1 = new SliderInput(obj0);
			return obj1;
		}
	}

	private native long native_get(long obj, int _i);	

	public SliderInput getAsValue(int _i)
	{
		long retVal = native_getAsValue(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			SliderInput obj1 = new SliderInput(obj0);
						obj1.NXPopulateCPPToJObject(true);
			return obj1;
		}
	}

	
	private native long native_getAsValue(long obj, int _i);	
	

	public void push(int _i, SliderInput _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		native_push(cppHandle, _i, _obj_item_val);
	}

	private native void native_push(long obj, int _i, long _obj_item_val);
	
	
	/**
	 * Appends by handle without calling WrapJObjectToCpp, so the Java-side state of the item is
	 * not pushed by this call.
	 */
	public void push(SliderInput _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		native_push(cppHandle, _obj_item_val);
	}

	private native void native_push(long obj, long _obj_item_val);
	
	public void pushAsValue(SliderInput _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
		{
			_obj_item.WrapJObjectToCpp();
			_obj_item_val = _obj_item.getcppHandle();
		}
		native_pushAsValue(cppHandle, _obj_item_val);
	}

	private native void native_pushAsValue(long obj, long _obj_item_val);
	
	public void pushAsValue(int _i, SliderInput _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
		{
			_obj_item.WrapJObjectToCpp();
			_obj_item_val = _obj_item.getcppHandle();
		}
		native_pushAsValue(cppHandle, _i, _obj_item_val);
	}

	private native void native_pushAsValue(long obj,int _i,  long _obj_item_val);
	

	/**
	 * The item is identified by its handle, and null searches for handle 0; the int comes straight
	 * from native code.
	 */
	public int indexOf(SliderInput _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		return native_indexOf(cppHandle, _obj_item_val);
	}

	private native int native_indexOf(long obj, long _obj_item_val);
		

	public void erase(int _i, int len)
	{
		native_erase(cppHandle, _i, len);
	}

	private native void native_erase(long obj, int _i, int len);	
	

	public void CopyFrom(protobuf_array_SliderInput src)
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
	 * Replaces by handle, with null sent as 0.
	 */
	public void replace(int _i, SliderInput _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();

		native_replace(cppHandle, _i, _obj_item_val);
	}

	private native void native_replace(long obj, int _i, long _obj_item_val);	


	/**
	 * Native returns a handle to a new array holding the removed range, which is converted with
	 * deletion; a 0 handle gives null.
	 */
	public SliderInput[] splice(int _pos, int _range)
	{
		long retVal = native_splice(cppHandle, _pos, _range);
		if(retVal == 0)
			return null;
		else
		{
			
			NXDatatype obj0 = new NXDatatype(retVal);
			protobuf_array_SliderInput obj1 = new protobuf_array_SliderInput(obj0);
			SliderInput[] javaArray = obj1.nxCPPObjectToJavaArray(true);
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
	 * getlength() is re-read on every loop test, and each slot is a populated copy from
	 * getAsValue.
	 */
	public SliderInput[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		SliderInput[] javaArray = new SliderInput[getlength()];
		for(int i_ = 0; i_<getlength(); i_++)
		{
			javaArray[i_] = getAsValue(i_);
		}
		// Deleting and zeroing here prevents a second native delete on this wrapper from reaching
		// a freed handle through cppHandle.
		if(deleteCPPObject == true)
		{
			delete();
			cppHandle = 0;
		}
		return javaArray;
	}


	/**
	 * Each element goes through pushAsValue in order, so the native array ends with the same
	 * element order as javaArray.
	 */
	public void nxJavaArrayToCPPObject(SliderInput[] javaArray)
	{
		for(int i_ = 0; i_< javaArray.length; i_++)
		{
			pushAsValue(javaArray[i_]);
		}
	}
	
}
