/*
 * Bridges a native array of SliderInput_SliderInterval elements to Java, holding one native handle
 * per wrapper that every native method takes as its first argument. Element access either wraps
 * element handles directly (at, get) or also populates their Java fields (getAsValue), and
 * insertion either sends handles (push) or first calls WrapJObjectToCpp on the element
 * (pushAsValue). splice and nxCPPObjectToJavaArray hand back plain Java arrays, and with deletion
 * requested the native array is freed and the handle zeroed.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SliderInput_SliderInterval {
	
	/**
	 * Handle of the native array, shared by every native method of this wrapper.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;
	
	public int length ;
	
	
	/**
	 * Shares the handle held by instance, so two wrappers then point at the same native array.
	 */
	public protobuf_array_SliderInput_SliderInterval(NXDatatype instance){
		cppHandle = instance.getcppHandle();
	}
	
	public protobuf_array_SliderInput_SliderInterval(NXType _nxtypetemp){		
			_nxtype = _nxtypetemp;
	}
	
	/**
	 * The only constructor that creates a fresh native array directly.
	 */
	public protobuf_array_SliderInput_SliderInterval()
	{
		cppHandle = init_protobuf_array_SliderInput_SliderInterval();
	}
	
	/**
	 * With elements {a, b}, both are pushed by value into obj0, and the native init overload
	 * receives obj0's handle; with null, it receives 0.
	 */
	public protobuf_array_SliderInput_SliderInterval(SliderInput_SliderInterval[] nxJavaArray)
	{
		long nxJavaArrayHandle = 0;
		if(nxJavaArray != null)
		{
			protobuf_array_SliderInput_SliderInterval obj0 = new protobuf_array_SliderInput_SliderInterval();
			obj0.nxJavaArrayToCPPObject(nxJavaArray);
			nxJavaArrayHandle = obj0.getcppHandle();
					
		}
		cppHandle = init_protobuf_array_SliderInput_SliderInterval(nxJavaArrayHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandleTemp) {
		cppHandle=cppHandleTemp;
	}
	

	private native long init_protobuf_array_SliderInput_SliderInterval();

	private native long init_protobuf_array_SliderInput_SliderInterval(long nxJavaArrayHandle);
	
	
	/**
	 * Each call queries native code; the public length field is not read or updated here.
	 */
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long obj);	
	


	public SliderInput_SliderInterval at(int _i)
	{
		long retVal = native_at(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			SliderInput_SliderInterval obj1 = new SliderInput_SliderInterval(obj0);
			return obj1;
		}
	}

	private native long native_at(long obj, int _i);	
	

	public SliderInput_SliderInterval get(int _i)
	{
		long retVal = native_get(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			SliderInput_SliderInterval obj1 = new SliderInput_SliderInterval(obj0);
			return obj1;
		}
	}

	private native long native_get(long obj, int _i);	

	/**
	 * Wraps the handle, then calls NXPopulateCPPToJObject(true) so the returned element carries
	 * its Java fields rather than only a handle.
	 */
	public SliderInput_SliderInterval getAsValue(int _i)
	{
		long retVal = native_getAsValue(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			SliderInput_SliderInterval obj1 = new SliderInput_SliderInterval(obj0);
						obj1.NXPopulateCPPToJObject(true);
			return obj1;
		}
	}

	
	private native long native_getAsValue(long obj, int _i);	
	

	/**
	 * The indexed push sends the index and the item's handle together; a null item is sent as 0.
	 */
	public void push(int _i, SliderInput_SliderInterval _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		native_push(cppHandle, _i, _obj_item_val);
	}

	private native void native_push(long obj, int _i, long _obj_item_val);
	
	
	public void push(SliderInput_SliderInterval _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		native_push(cppHandle, _obj_item_val);
	}

	private native void native_push(long obj, long _obj_item_val);
	
	public void pushAsValue(SliderInput_SliderInterval _obj_item)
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
	
	/**
	 * The indexed variant also runs WrapJObjectToCpp before reading the handle, then sends the
	 * index with it.
	 */
	public void pushAsValue(int _i, SliderInput_SliderInterval _obj_item)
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
	

	public int indexOf(SliderInput_SliderInterval _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		return native_indexOf(cppHandle, _obj_item_val);
	}

	private native int native_indexOf(long obj, long _obj_item_val);
		

	/**
	 * The start index and count go to native code as given.
	 */
	public void erase(int _i, int len)
	{
		native_erase(cppHandle, _i, len);
	}

	private native void native_erase(long obj, int _i, int len);	
	

	/**
	 * The source handle is passed to native code, and a null source becomes 0.
	 */
	public void CopyFrom(protobuf_array_SliderInput_SliderInterval src)
	{
		long src_val = 0;
		if(src != null)
			src_val = src.getcppHandle();

		native_CopyFrom(cppHandle, src_val);
	}

	private native void native_CopyFrom(long obj, long src_val);	
	
	/**
	 * clear leaves the native array allocated, whereas delete is the call that frees it.
	 */
	public void clear()
	{
		native_clear(cppHandle);
	}

	private native void native_clear(long obj);	
	
	
	public void replace(int _i, SliderInput_SliderInterval _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();

		native_replace(cppHandle, _i, _obj_item_val);
	}

	private native void native_replace(long obj, int _i, long _obj_item_val);	


	public SliderInput_SliderInterval[] splice(int _pos, int _range)
	{
		long retVal = native_splice(cppHandle, _pos, _range);
		if(retVal == 0)
			return null;
		else
		{
			
			NXDatatype obj0 = new NXDatatype(retVal);
			// The wrapper adopts the spliced handle, and converting it with true frees that native
			// array after its elements are read.
			protobuf_array_SliderInput_SliderInterval obj1 = new protobuf_array_SliderInput_SliderInterval(obj0);
			SliderInput_SliderInterval[] javaArray = obj1.nxCPPObjectToJavaArray(true);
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
	 * For a length of 2, slots 0 and 1 are filled from getAsValue, and then the native array is
	 * deleted only if deleteCPPObject is true.
	 */
	public SliderInput_SliderInterval[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		SliderInput_SliderInterval[] javaArray = new SliderInput_SliderInterval[getlength()];
		for(int i_ = 0; i_<getlength(); i_++)
		{
			javaArray[i_] = getAsValue(i_);
		}
		if(deleteCPPObject == true)
		{
			delete();
			cppHandle = 0;
		}
		return javaArray;
	}


	/**
	 * The caller must have a live handle here, because each pushAsValue appends to cppHandle.
	 */
	public void nxJavaArrayToCPPObject(SliderInput_SliderInterval[] javaArray)
	{
		for(int i_ = 0; i_< javaArray.length; i_++)
		{
			pushAsValue(javaArray[i_]);
		}
	}
	
}
