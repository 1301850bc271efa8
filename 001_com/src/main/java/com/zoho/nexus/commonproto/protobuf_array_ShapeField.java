/*
 * Wraps a native collection of ShapeField elements reached through the long handle in cppHandle,
 * with operations passing that handle to corresponding native methods. nxJavaArrayToCPPObject
 * fills the collection from a Java array via pushAsValue. nxCPPObjectToJavaArray rebuilds a Java
 * array via getAsValue and can delete the native collection when done. Elements move as their
 * handles, with zero passed for null.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ShapeField  {
  public int length;

  /**
   * Native collection handle. It is copied from NXDatatype, obtained from native init, or left at
   * zero by the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Shares the handle held by nxDatatype instead of initialising a new native collection.
   */
  public protobuf_array_ShapeField(NXDatatype nxDatatype) {
      cppHandle = nxDatatype.getcppHandle();
  }

  /**
   * Sets only the type tag. cppHandle stays zero until setcppHandle is called.
   */
  public protobuf_array_ShapeField(NXType nxtype) {
      _nxtype = nxtype;
  }

  public long getcppHandle() {return cppHandle;}

  public void setcppHandle( long handle) {cppHandle = handle;}

  public protobuf_array_ShapeField() {
  cppHandle = init_protobuf_array_ShapeField();
  }

  private native long init_protobuf_array_ShapeField();

  /**
   * Loads the shapes into a temporary collection, then passes its handle to the one-argument
   * native init. For example, four shapes mean four pushAsValue calls before that handle is
   * passed. A null array passes zero.
   */
  public protobuf_array_ShapeField(ShapeField[] nxjobject) {
    long handle = 0;
    if( nxjobject != null ) {
    protobuf_array_ShapeField  cppobject = new protobuf_array_ShapeField();
    cppobject.nxJavaArrayToCPPObject(nxjobject);
    handle = cppobject.getcppHandle();
    }
    cppHandle = init_protobuf_array_ShapeField(handle);
  }

  private native long init_protobuf_array_ShapeField(long handle );

  public int getlength() {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  /**
   * A zero handle returns null. Otherwise the handle is wrapped without the NXPopulateCPPToJObject
   * call used by getAsValue.
   */
  public ShapeField at( int i) {
    long objectHandle = native_at(cppHandle, i);
     if(objectHandle == 0 ) return null;
     NXDatatype returnValue = new NXDatatype(objectHandle);
     return new ShapeField(returnValue);
  }
  private native long native_at(long handle, int i);

  

  /**
   * Same wrap-or-null behaviour as at, via another native entry point.
   */
  public ShapeField get( int i) {
     long retHandleFunctionCall = native_get(cppHandle, i);
      if(retHandleFunctionCall == 0 )  return null;
      NXDatatype nxFunctionCallReturn = new NXDatatype(retHandleFunctionCall);
      
	  	return new ShapeField(nxFunctionCallReturn);
	
  }
  private native long native_get(long handle, int i);

  /**
   * Adds NXPopulateCPPToJObject(true) on the wrapper before returning it. nxCPPObjectToJavaArray
   * reads elements this way.
   */
  public ShapeField getAsValue( int i) {
     long retHandleFunctionCall = native_getAsValue(cppHandle, i);
      if(retHandleFunctionCall == 0 )  return null;
      NXDatatype nxFunctionCallReturn = new NXDatatype(retHandleFunctionCall);
      
	  	ShapeField temp = new ShapeField(nxFunctionCallReturn);
		 temp.NXPopulateCPPToJObject(true);
		 return temp;
	
  }
  private native long native_getAsValue(long handle, int i);

  /**
   * Passes the value's current handle without WrapJObjectToCpp. A null value passes zero.
   */
  public  void push( int i, ShapeField value ) {
    long mHandleShapeField = 0 ;
  if( value != null ) {
    mHandleShapeField = value.getcppHandle();
  }
    native_push(cppHandle, i,mHandleShapeField );
  }
  private native void native_push(long handle, int i, long ptrOfShapeField);


  public  void push( ShapeField value ) {
    long mHandleShapeField = 0 ;
  if( value != null ) {
    mHandleShapeField = value.getcppHandle();
  }
    native_push(cppHandle, mHandleShapeField );
  }
  private native void native_push(long handle, long ptrOfShapeField);

  /**
   * WrapJObjectToCpp runs first, and the handle is read after it. A null value skips this and
   * sends zero.
   */
  public void pushAsValue( ShapeField value ) {
    long NxShapeFieldHandle = 0 ;
    if( value != null ) {
	value.WrapJObjectToCpp();
        NxShapeFieldHandle =  value.getcppHandle();
    }
    native_pushAsValue(cppHandle, NxShapeFieldHandle );
  }
  private native void native_pushAsValue(long handle, long ptrOfShapeField);

  public void pushAsValue( int i, ShapeField value ) {
    long NxShapeFieldHandle = 0 ;
    if( value != null ) {
	value.WrapJObjectToCpp();
        NxShapeFieldHandle =  value.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, NxShapeFieldHandle );
  }
  private native void native_pushAsValue(long handle, int i, long ptrOfShapeField);


  /**
   * Lookup is by handle, so null searches for zero, and native supplies the index.
   */
  public int indexOf( ShapeField value ) {
    long mHandleShapeField = 0 ;
    if( value != null ) {
     mHandleShapeField = value.getcppHandle();
    }
    return native_indexOf(cppHandle, mHandleShapeField);
  }

  private native int native_indexOf(long handle, long valueHandle);


  /**
   * No range checks are made here.
   */
  public  void erase( int startIndex, int count ) {
    native_erase(cppHandle, startIndex,count );
  }
  private native void native_erase(long handle, int startIndex,int count);


  /**
   * A null source passes zero to the native copy.
   */
  public  void CopyFrom( protobuf_array_ShapeField fromRepeatedField ) {
    long mHandlefromRepeatedField =0;
    if( fromRepeatedField  != null ) {
      mHandlefromRepeatedField = fromRepeatedField.getcppHandle();
    }
    native_CopyFrom(cppHandle, mHandlefromRepeatedField );
  }
  private native void native_CopyFrom(long handle, long ptrOfRepeatedField);

  public  void clear() {
    native_clear(cppHandle);
  }
  private native void native_clear(long handle);


  public  void replace( int index, ShapeField value ) {
    long mHandleShapeField = 0 ;
  if( value != null ) {
    mHandleShapeField = value.getcppHandle();
  }
    native_replace(cppHandle, index,mHandleShapeField );
  }
  private native void native_replace(long handle, int index,long value);


  /**
   * Converts the native splice result with getAsValue and then deletes it through release=true. A
   * zero handle returns null, not an empty array.
   */
  public ShapeField[] splice( int from, int to ) {
    long nativeHandle = native_splice( cppHandle,from,to );
    if (nativeHandle == 0 ) return null;
    NXDatatype nxFunctionCallReturn =new NXDatatype(nativeHandle);
    return new protobuf_array_ShapeField(nxFunctionCallReturn).nxCPPObjectToJavaArray(true);
     
  }
  private native long native_splice( long handle,int from,int to);


  /**
   * cppHandle is left as it was after the native delete.
   */
  public void delete() {
	native_delete(cppHandle);
  }
	
  private native void native_delete( long handle );
  
  /**
   * One getlength call sizes the array, and the loop re-reads it on each pass. For example, length
   * 3 calls getAsValue(0) through getAsValue(2). With release true, the native collection is
   * deleted and cppHandle is set to zero.
   */
  public ShapeField[] nxCPPObjectToJavaArray(boolean release) {
	ShapeField[] j0 = new ShapeField[(int)getlength()];
	for( int i0 = 0; i0 < getlength( ); i0++) {
		j0[i0] = getAsValue(i0); 
	}
	if(release) {
		delete();
		cppHandle = 0;
	}
	return j0;
  }

  /**
   * Appends in order through pushAsValue. A null entry sends zero, and a null array throws
   * NullPointerException.
   */
  public void nxJavaArrayToCPPObject(ShapeField[] arg0) {
	for(int i0 = 0; i0 < arg0.length; i0++) {
		pushAsValue(arg0[i0]);
	}
  }
};
