/*
 * Wraps a native array of ShapeObject_CombinedObject elements, addressed by the long cppHandle
 * that each public method forwards to a private native counterpart. Elements cross the boundary in
 * two ways. The push, get and at methods pass or wrap a bare element handle, while pushAsValue
 * first calls WrapJObjectToCpp on the element and getAsValue calls NXPopulateCPPToJObject(true) on
 * the wrapper it builds. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java
 * arrays through those value variants, and the array constructor and splice are built on them. A
 * handle of 0 stands for a missing array or element.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_CombinedObject {

	  /**
	   * Native array address passed to every native_* call; it stays 0 after the NXType
	   * constructor and is set to 0 when nxCPPObjectToJavaArray releases the array.
	   */
	  private long cppHandle;
	  private NXType _nxtype  =  NXType.PTR;
	  public int length;
	  
	  /**
	   * Adopts the native array already held by obj instead of allocating a new one.
	   */
	  public protobuf_array_ShapeObject_CombinedObject(NXDatatype obj) {
		  cppHandle = obj.getcppHandle();
	  }
	  
	  /**
	   * Records the type only, so cppHandle keeps its default of 0 until setcppHandle supplies
	   * one.
	   */
	  public protobuf_array_ShapeObject_CombinedObject (NXType cls) {
	    _nxtype = cls;
	  }

	  public protobuf_array_ShapeObject_CombinedObject ()
	  {
	    cppHandle = init_protobuf_array_ShapeObject_CombinedObject();
	  }

	  /**
	   * Fills a temporary array t through pushAsValue, then passes t's handle to the one-argument
	   * native init; a null arr passes 0 instead.
	   */
	  public protobuf_array_ShapeObject_CombinedObject (ShapeObject_CombinedObject [] arr)
	  {
	    long cpparr = 0;
	    if (arr != null) {
	    	protobuf_array_ShapeObject_CombinedObject t = new protobuf_array_ShapeObject_CombinedObject();
	    	t.nxJavaArrayToCPPObject(arr);
	    	cpparr = t.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_ShapeObject_CombinedObject(cpparr);
	  }

	  public long getcppHandle()	{
		    return cppHandle;
	  }

	  public void setcppHandle(long obj) {
		    cppHandle = obj;
	  }


	  private native long init_protobuf_array_ShapeObject_CombinedObject();
	  private native long init_protobuf_array_ShapeObject_CombinedObject(long arr);
	  public int getlength()
	  {
	    int getValue = native_getlength(cppHandle);
	    return getValue;
	  }

	  private native int native_getlength(long cppHandle);

	  /**
	   * The returned wrapper shares the element's native handle and is not populated; a 0 handle
	   * yields null.
	   */
	  public ShapeObject_CombinedObject at (int index)
	  {
		long returnValue = native_at(cppHandle, index);
	    if (returnValue == 0) {
	       return null;
	    }
	    NXDatatype temp = new NXDatatype(returnValue);
	    return new ShapeObject_CombinedObject(temp);
	  }

	  private native long native_at(long cppHandle, int index);

	  public ShapeObject_CombinedObject get (int index)
	  {
		long gethandle = native_get(cppHandle, index);
	    if (gethandle  == 0) {
	      return null;
	    }
	    NXDatatype gettemp = new NXDatatype(gethandle);
	    return new ShapeObject_CombinedObject(gettemp);
	  }

	  private native long native_get(long cppHandle, int index);

	  /**
	   * Same lookup as get, but the wrapper is populated from its native object before it is
	   * returned.
	   */
	  public ShapeObject_CombinedObject getAsValue (int index)
	  {
		long gethandle = native_getAsValue(cppHandle, index);
	    if (gethandle  == 0) {
	      return null;
	    }
	    NXDatatype gettemp = new NXDatatype(gethandle);
	    ShapeObject_CombinedObject temp = new ShapeObject_CombinedObject(gettemp);
	    temp.NXPopulateCPPToJObject(true);
	    return temp; 
	  }

	  private native long native_getAsValue(long cppHandle, int index);

	  /**
	   * Sends the element's handle as it stands, without calling WrapJObjectToCpp first; null is
	   * sent as 0.
	   */
	  public void push (int index, ShapeObject_CombinedObject value)
	  {
			long temp = 0;
		    if (value != null)	{
		      temp    = value.getcppHandle();
		    }
		    native_push(cppHandle, index, temp);
	  }

	  private native void native_push(long cppHandle, int index, long obj);

	  public void push (ShapeObject_CombinedObject value)
	  {
			long temp = 0;
		    if (value != null)	{
		      temp    = value.getcppHandle();
		    }
		    native_push(cppHandle, temp);
	  }

	  private native void native_push(long cppHandle, long value);

	  public void pushAsValue (ShapeObject_CombinedObject value)
	  {
			long temp = 0;
		    if (value != null){
		      // Runs before the handle is read, so whatever handle the element holds after
		      // wrapping is the one pushed.
		      value.WrapJObjectToCpp();
		      temp = value.getcppHandle();
		    }
		    native_pushAsValue(cppHandle, temp);
	  }

	  private native void native_pushAsValue(long cppHandle, long temp);

	  public void pushAsValue (int index, ShapeObject_CombinedObject value)
	  {
			long temp = 0;
		    if (value != null){
		      value.WrapJObjectToCpp();
		      temp = value.getcppHandle();
		    }	    
			native_pushAsValue(cppHandle, index, temp);
	  }

	  private native void native_pushAsValue(long cppHandle, int index, long temp);

	  /**
	   * The element is looked up by its handle, so a null value is searched for as 0.
	   */
	  public int indexOf (ShapeObject_CombinedObject value)
	  {
		int returnValue = 0;
		long temp = 0;
		if(value != null) {
			temp = value.getcppHandle();
		}
		returnValue = native_indexOf(cppHandle, temp);
		return returnValue;
	  }

	  private native int native_indexOf(long cppHandle, long obj);

	  public void erase (int begin,int end)
	  {
	    native_erase(cppHandle, begin, end);
	  }

	  private native void native_erase(long cppHandle, int begin, int end);

	  public void CopyFrom (protobuf_array_ShapeObject_CombinedObject from)
	  {
			long temp = 0;
			if(from != null) {
				temp = from.getcppHandle();
			}
		    native_CopyFrom(cppHandle, temp);
	  }

	  private native void native_CopyFrom(long cppHandle, long temp);

	  public void clear() {
	    native_clear(cppHandle);
	  }

	  private native void native_clear(long cppHandle);

	  public void replace (int index, ShapeObject_CombinedObject obj)
	  {
		long value = 0;  
		if(obj != null) {
			value = obj.getcppHandle();
		}
	    native_replace(cppHandle, index, value);
	  }

	  private native void native_replace(long cppHandle, int index, long value);

	  /**
	   * A 0 from native_splice gives null; otherwise the returned native array is converted with
	   * release true, so it is deleted once its elements have been read as values.
	   */
	  public ShapeObject_CombinedObject[] splice (int index, int howMany)
	  {

	    long getValue = native_splice(cppHandle, index, howMany);
	    if(getValue == 0) {
	    	return null;
	    }
	    NXDatatype temp = new NXDatatype(getValue);
	    protobuf_array_ShapeObject_CombinedObject newarr = new protobuf_array_ShapeObject_CombinedObject(temp);
	    return (ShapeObject_CombinedObject[])newarr.nxCPPObjectToJavaArray(true);
	  }


	  private native long native_splice(long cppHandle, int index, int howMany);

	  /**
	   * cppHandle keeps its value here; nxCPPObjectToJavaArray sets it to 0 itself after calling
	   * this.
	   */
	  public void delete() {
		native_delete(cppHandle);
	  }

	  private native void native_delete(long cppHandle);

	  /**
	   * For a native length of 3 the result has three slots, filled by getAsValue(0) to
	   * getAsValue(2); a slot whose native handle is 0 stays null.
	   */
	  public ShapeObject_CombinedObject [] nxCPPObjectToJavaArray(boolean release)
	  {
		ShapeObject_CombinedObject value[] = new ShapeObject_CombinedObject[this.getlength()];	
		for (int i = 0; i < this.getlength(); i++)
		  {
			value[i] = this.getAsValue(i);
		  }
		if(release == true) {
			this.delete();
			cppHandle = 0;
		}
		return value;

	  }

	  /**
	   * Appends elements in order; a null array throws NullPointerException at value.length, and
	   * null elements go in as handle 0.
	   */
	  public void nxJavaArrayToCPPObject(ShapeObject_CombinedObject[] value)
	  {
		for (int i = 0; i < value.length; i++)
		  {
		    this.pushAsValue(value[i]);
		  }
	  }
}
