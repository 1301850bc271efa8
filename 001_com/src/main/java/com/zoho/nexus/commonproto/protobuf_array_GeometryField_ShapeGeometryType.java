package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GeometryField_ShapeGeometryType {
   public int length;

   private long cppHandle;

   /**
    * Only the NXType constructor overrides the PTR default, and that path allocates no native
    * array.
    */
   private NXType _nxtype = NXType.PTR;

   /**
    * Reuses the handle from nxDatatype instead of calling init, which lets splice free the
    * returned array through this wrapper.
    */
   public protobuf_array_GeometryField_ShapeGeometryType(NXDatatype nxDatatype) 
   {
        cppHandle = nxDatatype.getcppHandle();
   }

   public protobuf_array_GeometryField_ShapeGeometryType(NXType type) 
   {
      this._nxtype=type;
   }

   public protobuf_array_GeometryField_ShapeGeometryType() 
   {
      cppHandle = init_protobuf_array_GeometryField_ShapeGeometryType();
   }

   /**
    * Pushes values into a temporary native array, passes its handle to init, and then deletes the
    * temporary handle so only cppHandle remains; with null values init gets 0 and nothing is
    * deleted.
    */
   public protobuf_array_GeometryField_ShapeGeometryType(GeometryField_ShapeGeometryType[] values) 
   {
      long tempCppHandle = 0;

     if(values!= null)
     {
        protobuf_array_GeometryField_ShapeGeometryType Linkobj = new protobuf_array_GeometryField_ShapeGeometryType();
        Linkobj.nxJavaArrayToCPPObject(values);
        tempCppHandle = Linkobj.getcppHandle();
      }

      cppHandle = init_protobuf_array_GeometryField_ShapeGeometryType(tempCppHandle);

      // The 0 check skips deletion when values was null and no temporary array was made.
      if (tempCppHandle != 0) {
        native_delete(tempCppHandle);
      }
   }

   public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long setHandler) {
    cppHandle = setHandler;
  }
   
   private native long init_protobuf_array_GeometryField_ShapeGeometryType();
   
   private native long init_protobuf_array_GeometryField_ShapeGeometryType(long sourceHandle);

   public int getlength() 
   {
      return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

   public GeometryField_ShapeGeometryType at(int index) {
      return GeometryField_ShapeGeometryType.getEnumFromOrdinal(native_at(cppHandle, index));
   }

  private native int native_at(long handle, int index);

  public GeometryField_ShapeGeometryType get(int index) {
     return GeometryField_ShapeGeometryType.getEnumFromOrdinal(native_get(cppHandle, index));
  }

  private native int native_get(long handle, int index);

  /**
   * A null type throws NullPointerException at ordinal() before the native call, as in every other
   * method taking an element.
   */
  public void push(int index, GeometryField_ShapeGeometryType type) {
     native_push(cppHandle, index, type.ordinal());
  }

  private native void native_push(long handle, int index, int ordinal);

  public void push(GeometryField_ShapeGeometryType type) {
      native_push(cppHandle, type.ordinal());
  }

  private native void native_push(long handle, int ordinal);

  public void pushAsValue(GeometryField_ShapeGeometryType type) {
     native_pushAsValue(cppHandle, type.ordinal());
  }

  private native void native_pushAsValue(long handle, int ordinal);

  public void pushAsValue(int index, GeometryField_ShapeGeometryType type) {
    native_pushAsValue(cppHandle, index, type.ordinal());
  }

  private native void native_pushAsValue(long handle, int index, int ordinal);

  public int indexOf(GeometryField_ShapeGeometryType type) {
    return  native_indexOf(cppHandle,  type.ordinal());
  }

  private native int native_indexOf(long handle, int ordinal);

  public void erase(int from, int to) {
    native_erase(cppHandle, from, to);
  }

  private native void native_erase(long handle, int from, int to);

  /**
   * A null argument is forwarded as handle 0.
   */
  public void CopyFrom(protobuf_array_GeometryField_ShapeGeometryType other) {
    long tempHandle = 0;

    if(other!= null)
    {
        tempHandle = other.getcppHandle();
     }

    native_CopyFrom(cppHandle,tempHandle);
  }

 private native void native_CopyFrom(long handle, long otherHandle);

  public void clear() {
    native_clear(cppHandle);
  }

 private native void native_clear(long handle);

  public void replace(int index, GeometryField_ShapeGeometryType type) {
      native_replace(cppHandle, index, type.ordinal());
  }

  private native void native_replace(long handle, int index, int ordinal);

  /**
   * A 0 result from native_splice returns null; any other handle is wrapped, read out element by
   * element and deleted, since nxCPPObjectToJavaArray is called with true.
   */
  public GeometryField_ShapeGeometryType[] splice(int from, int to) {
     long splicedHandle = native_splice(cppHandle, from, to);
   
      if (splicedHandle == 0L) {
        return null;
      }

      NXDatatype datatype = new NXDatatype(splicedHandle);
      protobuf_array_GeometryField_ShapeGeometryType protobuf_array_GeometryField_ShapeGeometryType = new protobuf_array_GeometryField_ShapeGeometryType(datatype);
      return protobuf_array_GeometryField_ShapeGeometryType.nxCPPObjectToJavaArray(true);
  }

 private native long native_splice(long handle, int from, int to);

  public void delete() {
     native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Allocates the result from the starting length; with 4 native elements it reads get(0) through
   * get(3).
   */
  public GeometryField_ShapeGeometryType[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
        int i = 0;
        int j = getlength();
        GeometryField_ShapeGeometryType[] types = new GeometryField_ShapeGeometryType[j];

        while (i < getlength()) {
            types[i] = get(i);
            i++;
        }

        // cppHandle is set to 0 here because delete() does not change it.
        if (deleteAfter) {
            delete();
            cppHandle = 0L;
        }
        return types;
  }

  /**
   * Throws on a null array when reading values.length; otherwise pushes every element with
   * pushAsValue in order.
   */
  public void nxJavaArrayToCPPObject(GeometryField_ShapeGeometryType[] values)
  {
        int i = 0;
        int j = values.length;
        while (i < j) {
	            pushAsValue(values[i]);
	            i++;
        }
  }
}
