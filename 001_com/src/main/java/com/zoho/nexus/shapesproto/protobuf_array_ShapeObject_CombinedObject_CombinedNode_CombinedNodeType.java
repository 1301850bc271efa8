/*
 * Wraps a native array of ShapeObject_CombinedObject_CombinedNode_CombinedNodeType enum values
 * through the long cppHandle that every method passes to a private native counterpart. Elements
 * cross as ints: writes send value.ordinal() and reads turn the returned int back through
 * getEnumFromOrdinal. Because of that, the stored numbers follow the declaration order of the enum
 * constants, and reordering the constants changes how stored data reads back. The value and plain
 * variants differ only in which native method receives the ordinal. Whole-array conversion pushes
 * with pushAsValue and reads back with get, and splice builds on that read path.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType {

	  /**
	   * Native array handle given to each native_* call; it is 0 after the NXType constructor and
	   * after a releasing nxCPPObjectToJavaArray.
	   */
	  private long cppHandle;
	  private NXType _nxtype  =  NXType.PTR;
	  public int length;
	  
	  /**
	   * Adopts obj's native array handle rather than allocating a new array.
	   */
	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType(NXDatatype obj) {
		  cppHandle = obj.getcppHandle();
	  }
	  
	  /**
	   * Sets only the type, leaving cppHandle at 0 until setcppHandle is called.
	   */
	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType (NXType cls) {
	    _nxtype = cls;
	  }

	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType ()
	  {
	    cppHandle = init_protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType();
	  }

	  /**
	   * Collects the ordinals in a temporary array t, then initialises this array from t's handle;
	   * a null arr passes 0.
	   */
	  public protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType (ShapeObject_CombinedObject_CombinedNode_CombinedNodeType [] arr)
	  {
	    long cpparr = 0;
	    if (arr != null) {
	    	protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType t = new protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType();
	    	t.nxJavaArrayToCPPObject(arr);
	    	cpparr = t.getcppHandle();
	    }
	    cppHandle = init_protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType(cpparr);
	  }

	  public long getcppHandle()	{
		    return cppHandle;
	  }

	  public void setcppHandle(long obj) {
		    cppHandle = obj;
	  }


	  private native long init_protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType();
	  private native long init_protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType(long arr);
	  public int getlength()
	  {
	    int getValue = native_getlength(cppHandle);
	    return getValue;
	  }

	  private native int native_getlength(long cppHandle);

	  /**
	   * The native int is turned back into a constant by getEnumFromOrdinal; there is no
	   * 0-means-null check as in the object arrays.
	   */
	  public ShapeObject_CombinedObject_CombinedNode_CombinedNodeType at (int index)
	  {
		int returnValue = native_at(cppHandle, index);
	    return ShapeObject_CombinedObject_CombinedNode_CombinedNodeType.getEnumFromOrdinal(returnValue);
	  }

	  private native int native_at(long cppHandle, int index);

	  public ShapeObject_CombinedObject_CombinedNode_CombinedNodeType get (int index)
	  {
		int gethandle = native_get(cppHandle, index);
	    return ShapeObject_CombinedObject_CombinedNode_CombinedNodeType.getEnumFromOrdinal(gethandle);
	  }

	  private native int native_get(long cppHandle, int index);

	  /**
	   * value.ordinal() is evaluated first, so a null value throws NullPointerException before any
	   * native call.
	   */
	  public void push (int index, ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value)
	  {
		    native_push(cppHandle, index, value.ordinal());
	  }

	  private native void native_push(long cppHandle, int index, int obj);

	  public void push (ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value)
	  {
	    native_push(cppHandle, value.ordinal());
	  }

	  private native void native_push(long cppHandle, int value);

	  /**
	   * Sends the same ordinal as push; no element wrapping step exists for enum values.
	   */
	  public void pushAsValue (ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value)
	  {
		    native_pushAsValue(cppHandle, value.ordinal());
	  }

	  private native void native_pushAsValue(long cppHandle, int temp);

	  public void pushAsValue (int index, ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value)
	  {
			native_pushAsValue(cppHandle, index, value.ordinal());
	  }

	  private native void native_pushAsValue(long cppHandle, int index, int temp);

	  /**
	   * Searches by ordinal; a null value throws NullPointerException.
	   */
	  public int indexOf (ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value)
	  {
		int returnValue = 0;
		returnValue = native_indexOf(cppHandle, value.ordinal());
		return returnValue;
	  }

	  private native int native_indexOf(long cppHandle, int obj);

	  public void erase (int begin,int end)
	  {
	    native_erase(cppHandle, begin, end);
	  }

	  private native void native_erase(long cppHandle, int begin, int end);

	  /**
	   * A null source array is forwarded as handle 0.
	   */
	  public void CopyFrom (protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType from)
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

	  /**
	   * The new value is stored as its ordinal; a null value throws NullPointerException.
	   */
	  public void replace (int index, ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value)
	  {
	    native_replace(cppHandle, index, value.ordinal());
	  }

	  private native void native_replace(long cppHandle, int index, int value);

	  /**
	   * A 0 from native_splice gives null; otherwise the returned native array is converted with
	   * release true, which deletes it after reading.
	   */
	  public ShapeObject_CombinedObject_CombinedNode_CombinedNodeType[] splice (int index, int howMany)
	  {

	    long getValue = native_splice(cppHandle, index, howMany);
	    if(getValue == 0) {
	    	return null;
	    }
	    NXDatatype temp = new NXDatatype(getValue);
	    protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType newarr = new protobuf_array_ShapeObject_CombinedObject_CombinedNode_CombinedNodeType(temp);
	    return (ShapeObject_CombinedObject_CombinedNode_CombinedNodeType[])newarr.nxCPPObjectToJavaArray(true);
	  }


	  private native long native_splice(long cppHandle, int index, int howMany);

	  /**
	   * Frees the native array; cppHandle keeps its value unless the caller resets it.
	   */
	  public void delete() {
		native_delete(cppHandle);
	  }

	  private native void native_delete(long cppHandle);

	  /**
	   * Reads each slot with get, since this class has no getAsValue; for a native length of 2 the
	   * result is {get(0), get(1)}. With release true the native array is deleted and cppHandle
	   * set to 0.
	   */
	  public ShapeObject_CombinedObject_CombinedNode_CombinedNodeType [] nxCPPObjectToJavaArray(boolean release)
	  {
		ShapeObject_CombinedObject_CombinedNode_CombinedNodeType value[] = new ShapeObject_CombinedObject_CombinedNode_CombinedNodeType[this.getlength()];	
		for (int i = 0; i < this.getlength(); i++)
		  {
			value[i] = this.get(i);
		  }
		if(release == true) {
			this.delete();
			cppHandle = 0;
		}
		return value;

	  }

	  /**
	   * Appends in order through pushAsValue; a null array or a null element throws
	   * NullPointerException.
	   */
	  public void nxJavaArrayToCPPObject(ShapeObject_CombinedObject_CombinedNode_CombinedNodeType[] value)
	  {
		for (int i = 0; i < value.length; i++)
		  {
		    this.pushAsValue(value[i]);
		  }
	  }
}
