package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_GeometryField_PresetSmartShapeGeometry {
   public int length;

   private long cppHandle;

   /**
    * PTR unless the NXType constructor sets it; that constructor never assigns cppHandle, so it
    * stays 0.
    */
   private NXType _nxtype = NXType.PTR;

   /**
    * Takes over the handle held by the NXDatatype rather than creating a native array, so the
    * wrapper and the datatype refer to the same native object.
    */
   public protobuf_array_GeometryField_PresetSmartShapeGeometry(NXDatatype nxDatatype) 
   {
        cppHandle = nxDatatype.getcppHandle();
   }

   public protobuf_array_GeometryField_PresetSmartShapeGeometry(NXType type) 
   {
      this._nxtype=type;
   }

   public protobuf_array_GeometryField_PresetSmartShapeGeometry() 
   {
      cppHandle = init_protobuf_array_GeometryField_PresetSmartShapeGeometry();
   }

   /**
    * The elements are first appended to a temporary wrapper, whose handle is then the source for
    * the one-argument init; a null values array sends 0 instead.
    */
   public protobuf_array_GeometryField_PresetSmartShapeGeometry(GeometryField_PresetSmartShapeGeometry[] values) 
   {
      long tempCppHandle = 0;

     if(values!= null)
     {
        protobuf_array_GeometryField_PresetSmartShapeGeometry Linkobj = new protobuf_array_GeometryField_PresetSmartShapeGeometry();
        Linkobj.nxJavaArrayToCPPObject(values);
        tempCppHandle = Linkobj.getcppHandle();
      }

      cppHandle = init_protobuf_array_GeometryField_PresetSmartShapeGeometry(tempCppHandle);
   }

   public long getcppHandle() {
    return cppHandle;
  }

  public void setcppHandle(long setHandler) {
    cppHandle = setHandler;
  }
   
   private native long init_protobuf_array_GeometryField_PresetSmartShapeGeometry();
   
   private native long init_protobuf_array_GeometryField_PresetSmartShapeGeometry(long sourceHandle);

   public int getlength() 
   {
      return native_getlength(cppHandle);
   }

   private native int native_getlength(long handle);

   public GeometryField_PresetSmartShapeGeometry at(int index) {
      return GeometryField_PresetSmartShapeGeometry.getEnumFromOrdinal(native_at(cppHandle, index));
   }

  private native int native_at(long handle, int index);

  public GeometryField_PresetSmartShapeGeometry get(int index) {
     return GeometryField_PresetSmartShapeGeometry.getEnumFromOrdinal(native_get(cppHandle, index));
  }

  private native int native_get(long handle, int index);

  /**
   * Passing null throws NullPointerException from ordinal() on the Java side; the other
   * element-taking methods behave the same way.
   */
  public void push(int index, GeometryField_PresetSmartShapeGeometry geometry) {
     native_push(cppHandle, index, geometry.ordinal());
  }

  private native void native_push(long handle, int index, int ordinal);

  public void push(GeometryField_PresetSmartShapeGeometry geometry) {
      native_push(cppHandle, geometry.ordinal());
  }

  private native void native_push(long handle, int ordinal);

  public void pushAsValue(GeometryField_PresetSmartShapeGeometry geometry) {
     native_pushAsValue(cppHandle, geometry.ordinal());
  }

  private native void native_pushAsValue(long handle, int ordinal);

  public void pushAsValue(int index, GeometryField_PresetSmartShapeGeometry geometry) {
    native_pushAsValue(cppHandle, index, geometry.ordinal());
  }

  private native void native_pushAsValue(long handle, int index, int ordinal);

  public int indexOf(GeometryField_PresetSmartShapeGeometry geometry) {
    return  native_indexOf(cppHandle,  geometry.ordinal());
  }

  private native int native_indexOf(long handle, int ordinal);

  public void erase(int from, int to) {
    native_erase(cppHandle, from, to);
  }

  private native void native_erase(long handle, int from, int to);

  /**
   * With other null, the copy is requested from handle 0.
   */
  public void CopyFrom(protobuf_array_GeometryField_PresetSmartShapeGeometry other) {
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

  public void replace(int index, GeometryField_PresetSmartShapeGeometry geometry) {
      native_replace(cppHandle, index, geometry.ordinal());
  }

  private native void native_replace(long handle, int index, int ordinal);

  /**
   * Returns null when native_splice yields 0; otherwise the spliced native array is wrapped
   * through the NXDatatype constructor, converted, and deleted by that conversion.
   */
  public GeometryField_PresetSmartShapeGeometry[] splice(int from, int to) {
     long splicedHandle = native_splice(cppHandle, from, to);
   
      if (splicedHandle == 0L) {
        return null;
      }

      NXDatatype datatype = new NXDatatype(splicedHandle);
      protobuf_array_GeometryField_PresetSmartShapeGeometry protobuf_array_GeometryField_PresetSmartShapeGeometry = new protobuf_array_GeometryField_PresetSmartShapeGeometry(datatype);
      return protobuf_array_GeometryField_PresetSmartShapeGeometry.nxCPPObjectToJavaArray(true);
  }

 private native long native_splice(long handle, int from, int to);

  public void delete() {
     native_delete(cppHandle);
  }

  private native void native_delete(long handle);

  /**
   * Array length comes from the first getlength call; for a native length of 2 the loop fills
   * indices 0 and 1 using get, then stops.
   */
  public GeometryField_PresetSmartShapeGeometry[] nxCPPObjectToJavaArray(boolean deleteAfter)
  {
        int i = 0;
        int j = getlength();
        GeometryField_PresetSmartShapeGeometry[] geometries = new GeometryField_PresetSmartShapeGeometry[j];

        while (i < getlength()) {
            geometries[i] = get(i);
            i++;
        }

        // Zeroing cppHandle after delete() matters because delete() itself keeps the old value.
        if (deleteAfter) {
            delete();
            cppHandle = 0L;
        }
        return geometries;
  }

  /**
   * Appends each element with pushAsValue in order; a null values array throws before anything is
   * pushed.
   */
  public void nxJavaArrayToCPPObject(GeometryField_PresetSmartShapeGeometry[] values)
  {
        int i = 0;
        int j = values.length;
        while (i < j) {
	            pushAsValue(values[i]);
	            i++;
        }
  }
}
