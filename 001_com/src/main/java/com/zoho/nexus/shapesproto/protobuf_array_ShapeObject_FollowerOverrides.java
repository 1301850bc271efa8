/*
 * Holds a native array of ShapeObject_FollowerOverrides elements behind the long cppHandle, which
 * each public method passes to its private native counterpart. There are two ways to move an
 * element across. The bare forms (push, get, at) only pass or wrap a handle, while pushAsValue
 * first calls WrapJObjectToCpp on the element and getAsValue calls NXPopulateCPPToJObject(true) on
 * the new wrapper. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays
 * with the value forms, and both the array constructor and splice rely on them. A 0 handle means
 * no array or no element.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_FollowerOverrides {

	  /**
	   * Address of the native array, forwarded to every native_* call; 0 after the NXType
	   * constructor or after nxCPPObjectToJavaArray releases the array.
	   */
	  private long cppHandle;
	  private NXType _nxtype  =  NXType.PTR;
	  public int length;
	  
	  /**
	   * Takes obj's native array handle as its own; no allocation happens here.
	   */
	  public protobuf_array_ShapeObject_FollowerOverrides(NXDatatype obj) {
		  cppHandle = obj.getcppHandle();
	  }
	  
	  /**
	   * Only the type is recorded; cppHandle stays 0 until setcppHandle gives it a value.
	   */
	  public protobuf_array_ShapeObject_FollowerOverrides (NXType cls) {
	    _nxtype = cls;
	  }

	  public protobuf_array_ShapeObject_FollowerOverrides ()
	  {
	    cppHandle = init_protobuf_array_ShapeObject_FollowerOverrides();
	  }

	  /**
	   * Pushes each element as a value into a temporary array t and initialises this array from
	   * t's handle; a null arr passes 0 instead.
	   */
	  public protobuf_array_ShapeObject_FollowerOverrides (ShapeObject_FollowerOverrides [] arr)
	  {
	    long cpparr = 0;
	    if (arr != null) {
	    	protobuf_array_ShapeObject_FollowerOverrides t = new protobuf_array_ShapeObject_FollowerOverrides();
	    	t.nxJavaArrayToCPPObject(arr);
	    	cpparr = t.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_ShapeObject_FollowerOverrides(cpparr);
	  }

	  public long getcppHandle()	{
		    return cppHandle;
	  }

	  /**
	   * Replaces the handle without deleting the previously held native array.
	   */
	  public void setcppHandle(long obj) {
		    cppHandle = obj;
	  }


	  private native long init_protobuf_array_ShapeObject_FollowerOverrides();
	  private native long init_protobuf_array_ShapeObject_FollowerOverrides(long arr);
	  public int getlength()
	  {
	    int getValue = native_getlength(cppHandle);
	    return getValue;
	  }

	  private native int native_getlength(long cppHandle);

	  /**
	   * The wrapper shares the native element's handle and is not populated; a 0 handle gives
	   * null.
	   */
	  public ShapeObject_FollowerOverrides at (int index)
	  {
		long returnValue = native_at(cppHandle, index);
	    if (returnValue == 0) {
	       return null;
	    }
	    NXDatatype temp = new NXDatatype(returnValue);
	    return new ShapeObject_FollowerOverrides(temp);
	  }

	  private native long native_at(long cppHandle, int index);

	  public ShapeObject_FollowerOverrides get (int index)
	  {
		long gethandle = native_get(cppHandle, index);
	    if (gethandle  == 0) {
	      return null;
	    }
	    NXDatatype gettemp = new NXDatatype(gethandle);
	    return new ShapeObject_FollowerOverrides(gettemp);
	  }

	  private native long native_get(long cppHandle, int index);

	  /**
	   * Same lookup as get, followed by NXPopulateCPPToJObject(true) so the wrapper's Java-side
	   * fields are filled before return.
	   */
	  public ShapeObject_FollowerOverrides getAsValue (int index)
	  {
		long gethandle = native_getAsValue(cppHandle, index);
	    if (gethandle  == 0) {
	      return null;
	    }
	    NXDatatype gettemp = new NXDatatype(gethandle);
	    ShapeObject_FollowerOverrides temp = new ShapeObject_FollowerOverrides(gettemp);
	    temp.NXPopulateCPPToJObject(true);
	    return temp; 
	  }

	  private native long native_getAsValue(long cppHandle, int index);

	  /**
	   * Forwards the element's handle as it stands, with no WrapJObjectToCpp call; null goes as 0.
	   */
	  public void push (int index, ShapeObject_FollowerOverrides value)
	  {
			long temp = 0;
		    if (value != null)	{
		      temp    = value.getcppHandle();
		    }
		    native_push(cppHandle, index, temp);
	  }

	  private native void native_push(long cppHandle, int index, long obj);

	  public void push (ShapeObject_FollowerOverrides value)
	  {
			long temp = 0;
		    if (value != null)	{
		      temp    = value.getcppHandle();
		    }
		    native_push(cppHandle, temp);
	  }

	  private native void native_push(long cppHandle, long value);

	  public void pushAsValue (ShapeObject_FollowerOverrides value)
	  {
			long temp = 0;
		    if (value != null){
		      // Runs before the handle is taken, so the handle pushed is the one the element holds
		      // after wrapping.
		      value.WrapJObjectToCpp();
		      temp = value.getcppHandle();
		    }
		    native_pushAsValue(cppHandle, temp);
	  }

	  private native void native_pushAsValue(long cppHandle, long temp);

	  public void pushAsValue (int index, ShapeObject_FollowerOverrides value)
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
	   * Finds the element by handle; a null value is searched for as 0.
	   */
	  public int indexOf (ShapeObject_FollowerOverrides value)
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

	  /**
	   * A null source is passed on as handle 0.
	   */
	  public void CopyFrom (protobuf_array_ShapeObject_FollowerOverrides from)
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

	  public void replace (int index, ShapeObject_FollowerOverrides obj)
	  {
		long value = 0;  
		if(obj != null) {
			value = obj.getcppHandle();
		}
	    native_replace(cppHandle, index, value);
	  }

	  private native void native_replace(long cppHandle, int index, long value);

	  /**
	   * native_splice returns a handle to another native array, or 0 for null; that array is read
	   * out with release true, so it is deleted after its elements are populated into wrappers.
	   */
	  public ShapeObject_FollowerOverrides[] splice (int index, int howMany)
	  {

	    long getValue = native_splice(cppHandle, index, howMany);
	    if(getValue == 0) {
	    	return null;
	    }
	    NXDatatype temp = new NXDatatype(getValue);
	    protobuf_array_ShapeObject_FollowerOverrides newarr = new protobuf_array_ShapeObject_FollowerOverrides(temp);
	    return (ShapeObject_FollowerOverrides[])newarr.nxCPPObjectToJavaArray(true);
	  }


	  private native long native_splice(long cppHandle, int index, int howMany);

	  /**
	   * Frees the native array but leaves cppHandle set; nxCPPObjectToJavaArray zeroes it itself
	   * after calling this.
	   */
	  public void delete() {
		native_delete(cppHandle);
	  }

	  private native void native_delete(long cppHandle);

	  /**
	   * For a native length of 3 the loop fills slots 0 to 2 with getAsValue, re-querying the
	   * length on each pass; a slot whose handle is 0 stays null.
	   */
	  public ShapeObject_FollowerOverrides [] nxCPPObjectToJavaArray(boolean release)
	  {
		ShapeObject_FollowerOverrides value[] = new ShapeObject_FollowerOverrides[this.getlength()];	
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
	   * Appends elements in order via pushAsValue; a null array throws NullPointerException at
	   * value.length, and null elements are pushed as handle 0.
	   */
	  public void nxJavaArrayToCPPObject(ShapeObject_FollowerOverrides[] value)
	  {
		for (int i = 0; i < value.length; i++)
		  {
		    this.pushAsValue(value[i]);
		  }
	  }
}
