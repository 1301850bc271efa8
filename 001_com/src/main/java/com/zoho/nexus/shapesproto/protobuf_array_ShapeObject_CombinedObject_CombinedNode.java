/*
 * Gives Java access to a native array of ShapeObject_CombinedObject_CombinedNode elements through
 * the long cppHandle, which every public method hands to a matching private native method. Reads
 * come in two forms: get and at only wrap the returned element handle, while getAsValue also
 * populates the wrapper from native data. Writes likewise come in two forms: push sends an
 * element's handle directly, while pushAsValue runs WrapJObjectToCpp on it first. Whole Java
 * arrays move in and out through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which use the
 * value forms, and 0 marks an absent array or element throughout.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_CombinedObject_CombinedNode {

	  /**
	   * Handle of the native array; every native_* call receives it, and it is 0 when built from
	   * an NXType or after a releasing nxCPPObjectToJavaArray.
	   */
	  private long cppHandle;
	  private NXType _nxtype  =  NXType.PTR;
	  public int length;
	  
	  /**
	   * Takes over obj's existing native array by copying its handle; nothing is allocated.
	   */
	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode(NXDatatype obj) {
		  cppHandle = obj.getcppHandle();
	  }
	  
	  /**
	   * Leaves cppHandle at 0, so native calls receive 0 until setcppHandle is called.
	   */
	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode (NXType cls) {
	    _nxtype = cls;
	  }

	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode ()
	  {
	    cppHandle = init_protobuf_array_ShapeObject_CombinedObject_CombinedNode();
	  }

	  /**
	   * Builds the native contents in a throwaway array t, pushing each element as a value, then
	   * initialises this array from t's handle; a null arr gives handle 0.
	   */
	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode (ShapeObject_CombinedObject_CombinedNode [] arr)
	  {
	    long cpparr = 0;
	    if (arr != null) {
	    	protobuf_array_ShapeObject_CombinedObject_CombinedNode t = new protobuf_array_ShapeObject_CombinedObject_CombinedNode();
	    	t.nxJavaArrayToCPPObject(arr);
	    	cpparr = t.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_ShapeObject_CombinedObject_CombinedNode(cpparr);
	  }

	  public long getcppHandle()	{
		    return cppHandle;
	  }

	  /**
	   * Overwrites the handle without deleting the native array it held before.
	   */
	  public void setcppHandle(long obj) {
		    cppHandle = obj;
	  }


	  private native long init_protobuf_array_ShapeObject_CombinedObject_CombinedNode();
	  private native long init_protobuf_array_ShapeObject_CombinedObject_CombinedNode(long arr);
	  public int getlength()
	  {
	    int getValue = native_getlength(cppHandle);
	    return getValue;
	  }

	  private native int native_getlength(long cppHandle);

	  /**
	   * Wraps the element's native handle without populating it; a 0 handle returns null.
	   */
	  public ShapeObject_CombinedObject_CombinedNode at (int index)
	  {
		long returnValue = native_at(cppHandle, index);
	    if (returnValue == 0) {
	       return null;
	    }
	    NXDatatype temp = new NXDatatype(returnValue);
	    return new ShapeObject_CombinedObject_CombinedNode(temp);
	  }

	  private native long native_at(long cppHandle, int index);

	  public ShapeObject_CombinedObject_CombinedNode get (int index)
	  {
		long gethandle = native_get(cppHandle, index);
	    if (gethandle  == 0) {
	      return null;
	    }
	    NXDatatype gettemp = new NXDatatype(gethandle);
	    return new ShapeObject_CombinedObject_CombinedNode(gettemp);
	  }

	  private native long native_get(long cppHandle, int index);

	  /**
	   * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper so its Java-side fields
	   * are filled before returning.
	   */
	  public ShapeObject_CombinedObject_CombinedNode getAsValue (int index)
	  {
		long gethandle = native_getAsValue(cppHandle, index);
	    if (gethandle  == 0) {
	      return null;
	    }
	    NXDatatype gettemp = new NXDatatype(gethandle);
	    ShapeObject_CombinedObject_CombinedNode temp = new ShapeObject_CombinedObject_CombinedNode(gettemp);
	    temp.NXPopulateCPPToJObject(true);
	    return temp; 
	  }

	  private native long native_getAsValue(long cppHandle, int index);

	  /**
	   * The element's handle is forwarded unchanged, with no WrapJObjectToCpp step; null is
	   * forwarded as 0.
	   */
	  public void push (int index, ShapeObject_CombinedObject_CombinedNode value)
	  {
			long temp = 0;
		    if (value != null)	{
		      temp    = value.getcppHandle();
		    }
		    native_push(cppHandle, index, temp);
	  }

	  private native void native_push(long cppHandle, int index, long obj);

	  public void push (ShapeObject_CombinedObject_CombinedNode value)
	  {
			long temp = 0;
		    if (value != null)	{
		      temp    = value.getcppHandle();
		    }
		    native_push(cppHandle, temp);
	  }

	  private native void native_push(long cppHandle, long value);

	  /**
	   * The element is wrapped into its native object before its handle is taken, so the pushed
	   * handle reflects that step; null is pushed as 0.
	   */
	  public void pushAsValue (ShapeObject_CombinedObject_CombinedNode value)
	  {
			long temp = 0;
		    if (value != null){
		      value.WrapJObjectToCpp();
		      temp = value.getcppHandle();
		    }
		    native_pushAsValue(cppHandle, temp);
	  }

	  private native void native_pushAsValue(long cppHandle, long temp);

	  public void pushAsValue (int index, ShapeObject_CombinedObject_CombinedNode value)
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
	   * Searches by element handle; a null value is searched for as 0.
	   */
	  public int indexOf (ShapeObject_CombinedObject_CombinedNode value)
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
	   * A null source array is forwarded as handle 0.
	   */
	  public void CopyFrom (protobuf_array_ShapeObject_CombinedObject_CombinedNode from)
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

	  public void replace (int index, ShapeObject_CombinedObject_CombinedNode obj)
	  {
		long value = 0;  
		if(obj != null) {
			value = obj.getcppHandle();
		}
	    native_replace(cppHandle, index, value);
	  }

	  private native void native_replace(long cppHandle, int index, long value);

	  /**
	   * native_splice yields a handle to another native array, or 0, which returns null; a
	   * non-zero result is read out with release true, so that array is deleted after its elements
	   * are copied out as populated wrappers.
	   */
	  public ShapeObject_CombinedObject_CombinedNode[] splice (int index, int howMany)
	  {

	    long getValue = native_splice(cppHandle, index, howMany);
	    if(getValue == 0) {
	    	return null;
	    }
	    NXDatatype temp = new NXDatatype(getValue);
	    protobuf_array_ShapeObject_CombinedObject_CombinedNode newarr = new protobuf_array_ShapeObject_CombinedObject_CombinedNode(temp);
	    return (ShapeObject_CombinedObject_CombinedNode[])newarr.nxCPPObjectToJavaArray(true);
	  }


	  private native long native_splice(long cppHandle, int index, int howMany);

	  /**
	   * Only frees the native side; cppHandle is left unchanged here.
	   */
	  public void delete() {
		native_delete(cppHandle);
	  }

	  private native void native_delete(long cppHandle);

	  /**
	   * With a native length of 2, the result is {getAsValue(0), getAsValue(1)}; the loop asks
	   * native for the length on every pass. When release is true the native array is deleted and
	   * cppHandle reset to 0.
	   */
	  public ShapeObject_CombinedObject_CombinedNode [] nxCPPObjectToJavaArray(boolean release)
	  {
		ShapeObject_CombinedObject_CombinedNode value[] = new ShapeObject_CombinedObject_CombinedNode[this.getlength()];	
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
	   * Pushes the elements in array order through pushAsValue; a null array throws
	   * NullPointerException, while a null element is pushed as 0.
	   */
	  public void nxJavaArrayToCPPObject(ShapeObject_CombinedObject_CombinedNode[] value)
	  {
		for (int i = 0; i < value.length; i++)
		  {
		    this.pushAsValue(value[i]);
		  }
	  }
}
