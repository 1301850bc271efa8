/*
 * Wraps a native array of ShapeObject_ParagraphShape elements behind a long handle, and each
 * public method passes that handle to a matching private native method. Elements move across
 * either as handles (at, get, push, replace) or as values (getAsValue, pushAsValue); for values,
 * the element's own NXPopulateCPPToJObject or WrapJObjectToCpp also runs. nxJavaArrayToCPPObject
 * and nxCPPObjectToJavaArray convert whole Java arrays in and out, and both the array constructor
 * and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_ParagraphShape {
	
	/**
	 * Native array handle passed to every native call; nxCPPObjectToJavaArray sets it to 0 after
	 * deleting the native object.
	 */
	private long cppHandle;
	
	private NXType _nxtype = NXType.PTR;
	
	public int length ;
	
	
	/**
	 * Adopts the handle that instance already holds, without creating a native array.
	 */
	public protobuf_array_ShapeObject_ParagraphShape(NXDatatype instance){
		cppHandle = instance.getcppHandle();
	}
	
	/**
	 * Only the type tag is set and no init call runs, so cppHandle stays at its default of 0.
	 */
	public protobuf_array_ShapeObject_ParagraphShape(NXType _nxtypetemp){		
			_nxtype = _nxtypetemp;
	}
	
	public protobuf_array_ShapeObject_ParagraphShape()
	{
		cppHandle = init_protobuf_array_ShapeObject_ParagraphShape();
	}
	
	/**
	 * Fills a temporary wrapper by pushing each element by value, then passes that wrapper's
	 * handle to the native init overload; a null array passes 0 instead.
	 */
	public protobuf_array_ShapeObject_ParagraphShape(ShapeObject_ParagraphShape[] nxJavaArray)
	{
		long nxJavaArrayHandle = 0;
		if(nxJavaArray != null)
		{
			protobuf_array_ShapeObject_ParagraphShape obj0 = new protobuf_array_ShapeObject_ParagraphShape();
			obj0.nxJavaArrayToCPPObject(nxJavaArray);
			nxJavaArrayHandle = obj0.getcppHandle();
					
		}
		cppHandle = init_protobuf_array_ShapeObject_ParagraphShape(nxJavaArrayHandle);
	}
	
	
	public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long cppHandleTemp) {
		cppHandle=cppHandleTemp;
	}
	

	private native long init_protobuf_array_ShapeObject_ParagraphShape();

	private native long init_protobuf_array_ShapeObject_ParagraphShape(long nxJavaArrayHandle);
	
	
	public int getlength()
	{
		return native_getlength(cppHandle);
	}

	private native int native_getlength(long obj);	
	


	/**
	 * The returned element wraps the native handle, but its Java fields are not filled; a 0 result
	 * from native gives null.
	 */
	public ShapeObject_ParagraphShape at(int _i)
	{
		long retVal = native_at(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			ShapeObject_ParagraphShape obj1 = new ShapeObject_ParagraphShape(obj0);
			return obj1;
		}
	}

	private native long native_at(long obj, int _i);	
	

	public ShapeObject_ParagraphShape get(int _i)
	{
		long retVal = native_get(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			ShapeObject_ParagraphShape obj1 = new ShapeObject_ParagraphShape(obj0);
			return obj1;
		}
	}

	private native long native_get(long obj, int _i);	

	public ShapeObject_ParagraphShape getAsValue(int _i)
	{
		long retVal = native_getAsValue(cppHandle, _i);
		if(retVal == 0)
			return null;
		else
		{
			NXDatatype obj0 = new NXDatatype(retVal);
			ShapeObject_ParagraphShape obj1 = new ShapeObject_ParagraphShape(obj0);
						// Fills the new element's Java fields from its native object, which at and
						// get do not do.
						obj1.NXPopulateCPPToJObject(true);
			return obj1;
		}
	}

	
	private native long native_getAsValue(long obj, int _i);	
	

	public void push(int _i, ShapeObject_ParagraphShape _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		native_push(cppHandle, _i, _obj_item_val);
	}

	private native void native_push(long obj, int _i, long _obj_item_val);
	
	
	public void push(ShapeObject_ParagraphShape _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();
		native_push(cppHandle, _obj_item_val);
	}

	private native void native_push(long obj, long _obj_item_val);
	
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle passed is the one the item holds
	 * after that call; a null item sends 0.
	 */
	public void pushAsValue(ShapeObject_ParagraphShape _obj_item)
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
	
	public void pushAsValue(int _i, ShapeObject_ParagraphShape _obj_item)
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
	

	public int indexOf(ShapeObject_ParagraphShape _obj_item)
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
	

	/**
	 * A null source is sent as handle 0.
	 */
	public void CopyFrom(protobuf_array_ShapeObject_ParagraphShape src)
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
	
	
	public void replace(int _i, ShapeObject_ParagraphShape _obj_item)
	{
		long _obj_item_val = 0;
		if(_obj_item != null)
			_obj_item_val = _obj_item.getcppHandle();

		native_replace(cppHandle, _i, _obj_item_val);
	}

	private native void native_replace(long obj, int _i, long _obj_item_val);	


	public ShapeObject_ParagraphShape[] splice(int _pos, int _range)
	{
		long retVal = native_splice(cppHandle, _pos, _range);
		if(retVal == 0)
			return null;
		else
		{
			
			NXDatatype obj0 = new NXDatatype(retVal);
			protobuf_array_ShapeObject_ParagraphShape obj1 = new protobuf_array_ShapeObject_ParagraphShape(obj0);
			// Passing true releases the spliced native array once its elements are copied out, so
			// only the Java array survives.
			ShapeObject_ParagraphShape[] javaArray = obj1.nxCPPObjectToJavaArray(true);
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
	 * The result is sized by getlength(), and each slot is filled by getAsValue; for a length of
	 * 3, indices 0, 1 and 2 are read.
	 */
	public ShapeObject_ParagraphShape[] nxCPPObjectToJavaArray(boolean deleteCPPObject)
	{
		ShapeObject_ParagraphShape[] javaArray = new ShapeObject_ParagraphShape[getlength()];
		for(int i_ = 0; i_<getlength(); i_++)
		{
			javaArray[i_] = getAsValue(i_);
		}
		// After delete, the handle is zeroed, so any later call on this wrapper passes 0 to native
		// code.
		if(deleteCPPObject == true)
		{
			delete();
			cppHandle = 0;
		}
		return javaArray;
	}


	/**
	 * Appends in array order through pushAsValue, so a null entry is pushed as handle 0.
	 */
	public void nxJavaArrayToCPPObject(ShapeObject_ParagraphShape[] javaArray)
	{
		for(int i_ = 0; i_< javaArray.length; i_++)
		{
			pushAsValue(javaArray[i_]);
		}
	}
	
}
