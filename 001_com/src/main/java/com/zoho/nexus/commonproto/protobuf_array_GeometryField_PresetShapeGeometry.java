/*
 * Wraps a native array of GeometryField_PresetShapeGeometry enum values behind a long handle, and
 * each Java method forwards to a native method that takes that handle first. Elements cross as
 * ordinals: writers pass value.ordinal(), and readers map the returned int back through
 * getEnumFromOrdinal. The Java-array constructor and nxCPPObjectToJavaArray move whole arrays
 * between the two sides, and splice chains a native splice into that conversion. A live handle
 * must be in place before any accessor runs, and the wrapper must not be used after delete or a
 * deleting conversion.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GeometryField_PresetShapeGeometry {
   public int length;

   private long cppHandle;

   /**
    * Defaults to PTR and changes only through the NXType constructor, which leaves cppHandle at 0
    * so that instance has no native array behind it.
    */
   private NXType _nxtype = NXType.PTR;

   /**
    * Adopts the handle of an existing native object instead of allocating one; splice depends on
    * this to read and then delete the array it receives.
    */
   public protobuf_array_GeometryField_PresetShapeGeometry(NXDatatype nxDatatype) 
   {
        cppHandle = nxDatatype.getcppHandle();
   }

   public protobuf_array_GeometryField_PresetShapeGeometry(NXType type) 
   {
      this._nxtype=type;
   }

   public protobuf_array_GeometryField_PresetShapeGeometry() 
   {
      cppHandle = init_protobuf_array_GeometryField_PresetShapeGeometry();
   }

   /**
    * Fills a temporary native array through pushAsValue and hands its handle to the one-argument
    * init; when values is null, init receives 0.
    */
   public protobuf_array_GeometryField_PresetShapeGeometry(GeometryField_PresetShapeGeometry[] values) 
   {
      long tempCppHandle = 0;

     if(values!= null)
     {
        protobuf_array_GeometryField_PresetShapeGeometry Linkobj = new protobuf_array_GeometryField_PresetShapeGeometry();
        Linkobj.nxJavaArrayToCPPObject(values);
        tempCppHandle = Linkobj.getcppHandle();
      }

      cppHandle = init_protobuf_array_GeometryField_PresetShapeGeometry(tempCppHandle);
   }

   public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long setHandler) {
    cppHandle = setHandler;
  }
   
   private native long init_protobuf_array_GeometryField_PresetShapeGeometry();
   
   private native long init_protobuf_array_GeometryField_PresetShapeGeometry(long sourceHandle);

   public int getlength() 
   {
      return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

   public GeometryField_PresetShapeGeometry at(int index) {
      return GeometryField_PresetShapeGeometry.getEnumFromOrdinal(native_at(cppHandle, index));
   }

  private native int native_at(long handle, int index);

  public GeometryField_PresetShapeGeometry get(int index) {
     return GeometryField_PresetShapeGeometry.getEnumFromOrdinal(native_get(cppHandle, index));
  }

  private native int native_get(long handle, int index);

  /**
   * A null geometry throws NullPointerException at ordinal() before native code is reached, and
   * the same holds for every method here that takes an element.
   */
  public void push(int index, GeometryField_PresetShapeGeometry geometry) {
     native_push(cppHandle, index, geometry.ordinal());
  }

  private native void native_push(long handle, int index, int ordinal);

  public void push(GeometryField_PresetShapeGeometry geometry) {
      native_push(cppHandle, geometry.ordinal());
  }

  private native void native_push(long handle, int ordinal);

  public void pushAsValue(GeometryField_PresetShapeGeometry geometry) {
     native_pushAsValue(cppHandle, geometry.ordinal());
  }

  private native void native_pushAsValue(long handle, int ordinal);

  public void pushAsValue(int index, GeometryField_PresetShapeGeometry geometry) {
    native_pushAsValue(cppHandle, index, geometry.ordinal());
  }

  private native void native_pushAsValue(long handle, int index, int ordinal);

  public int indexOf(GeometryField_PresetShapeGeometry geometry) {
    return  native_indexOf(cppHandle,  geometry.ordinal());
  }

  private native int native_indexOf(long handle, int ordinal);

  public void erase(int from, int to) {
    native_erase(cppHandle, from, to);
  }

  private native void native_erase(long handle, int from, int to);

  /**
   * A null other reaches native code as handle 0.
   */
  public void CopyFrom(protobuf_array_GeometryField_PresetShapeGeometry other) {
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

  public void replace(int index, GeometryField_PresetShapeGeometry geometry) {
      native_replace(cppHandle, index, geometry.ordinal());
  }

  private native void native_replace(long handle, int index, int ordinal);

  /**
   * A 0 handle from native_splice gives null rather than an empty array; otherwise the removed
   * range is wrapped, copied into a Java array and deleted by the conversion because deleteAfter
   * is true.
   */
  public GeometryField_PresetShapeGeometry[] splice(int from, int to) {
     long splicedHandle = native_splice(cppHandle, from, to);
   
      if (splicedHandle == 0L) {
        return null;
      }

      NXDatatype datatype = new NXDatatype(splicedHandle);
      protobuf_array_GeometryField_PresetShapeGeometry protobuf_array_GeometryField_PresetShapeGeometry = new protobuf_array_GeometryField_PresetShapeGeometry(datatype);
      return protobuf_array_GeometryField_PresetShapeGeometry.nxCPPObjectToJavaArray(true);
  }

 private native long native_splice(long handle, int from, int to);

  public void delete() {
     native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * The result is sized from the length read at the start, so a native array of 3 elements yields
   * {get(0), get(1), get(2)}.
   */
  public GeometryField_PresetShapeGeometry[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
        int i = 0;
        int j = getlength();
        GeometryField_PresetShapeGeometry[] geometries = new GeometryField_PresetShapeGeometry[j];

        while (i < getlength()) {
            geometries[i] = get(i);
            i++;
        }

        // delete() leaves cppHandle untouched, so it is zeroed here to keep a deleted native array
        // from being reached through this wrapper.
        if (deleteAfter) {
            delete();
            cppHandle = 0L;
        }
        return geometries;
  }

  /**
   * values must be non-null because values.length is read first; elements are appended in order
   * through pushAsValue.
   */
  public void nxJavaArrayToCPPObject(GeometryField_PresetShapeGeometry[] values)
  {
        int i = 0;
        int j = values.length;
        while (i < j) {
	            pushAsValue(values[i]);
	            i++;
        }
  }
}
