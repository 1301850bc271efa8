/*
 * Wraps a native collection of SettingLevelField_SettingLevelType enum values held through the
 * long handle in cppHandle. Values cross to native as their ordinal() ints and return through
 * getEnumFromOrdinal. nxJavaArrayToCPPObject pushes each enum with pushAsValue, and
 * nxCPPObjectToJavaArray reads each index with get and can delete the native collection afterward.
 * Unlike the object collections, element arguments are not null-checked, so a null enum throws
 * NullPointerException at ordinal().
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SettingLevelField_SettingLevelType  {
  public int length;

  /**
   * Native collection handle. It is taken from NXDatatype, created by native init, or left at zero
   * by the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts the existing handle from nxDatatype without creating a native collection.
   */
  public protobuf_array_SettingLevelField_SettingLevelType(NXDatatype nxDatatype) {
      cppHandle = nxDatatype.getcppHandle();
  }

  /**
   * Only the type tag is set, and cppHandle stays zero until setcppHandle supplies one.
   */
  public protobuf_array_SettingLevelField_SettingLevelType(NXType nxtype) {
      _nxtype = nxtype;
  }

  public long getcppHandle() {return cppHandle;}

  public void setcppHandle( long handle) {cppHandle = handle;}

  public protobuf_array_SettingLevelField_SettingLevelType() {
  cppHandle = init_protobuf_array_SettingLevelField_SettingLevelType();
  }

  private native long init_protobuf_array_SettingLevelField_SettingLevelType();

  /**
   * Pushes the enums into a temporary collection, then hands its handle to the one-argument native
   * init. A null array passes zero.
   */
  public protobuf_array_SettingLevelField_SettingLevelType(SettingLevelField_SettingLevelType[] nxjobject) {
    long handle = 0;
    if( nxjobject != null ) {
    protobuf_array_SettingLevelField_SettingLevelType  cppobject = new protobuf_array_SettingLevelField_SettingLevelType();
    cppobject.nxJavaArrayToCPPObject(nxjobject);
    handle = cppobject.getcppHandle();
    }
    cppHandle = init_protobuf_array_SettingLevelField_SettingLevelType(handle);
  }

  private native long init_protobuf_array_SettingLevelField_SettingLevelType(long handle );

  public int getlength() {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  /**
   * Native returns an int, which getEnumFromOrdinal turns back into the enum. What an unknown
   * ordinal gives depends on that method.
   */
  public SettingLevelField_SettingLevelType at( int i) {
    int native_ret_val = native_at(cppHandle, i);
	return SettingLevelField_SettingLevelType .getEnumFromOrdinal(native_ret_val);
  }
  private native int native_at(long handle, int i);

  /**
   * Same ordinal-to-enum conversion as at, via a separate native call. nxCPPObjectToJavaArray uses
   * this method.
   */
  public SettingLevelField_SettingLevelType get( int i) {
     int native_ret_val =  native_get(cppHandle, i);
	return SettingLevelField_SettingLevelType .getEnumFromOrdinal(native_ret_val);
  }
  private native int native_get(long handle, int i);

  /**
   * Sends value.ordinal(), so a null value throws before reaching native.
   */
  public  void push( int i, SettingLevelField_SettingLevelType value ) {
    native_push(cppHandle, i,value.ordinal() );
  }
  private native void native_push(long handle, int i, int enumValueOrdinal);


  public  void push( SettingLevelField_SettingLevelType value ) {
    native_push(cppHandle, value.ordinal() );
  }
  private native void native_push(long handle, int enumValueOrdinal);

  /**
   * No wrapping step is needed for an enum, so this sends the ordinal just as push does, through a
   * separate native method.
   */
  public void pushAsValue( SettingLevelField_SettingLevelType value ) {
    native_pushAsValue(cppHandle, value.ordinal( ) );
  }
  private native void native_pushAsValue(long handle, int enumValueOridnal);

  public void pushAsValue( int i, SettingLevelField_SettingLevelType value ) {
    native_pushAsValue(cppHandle, i, value.ordinal( ) );
  }
  private native void native_pushAsValue(long handle, int i, int enumValueOridnal);


  /**
   * Searches by ordinal, and a null value throws at ordinal().
   */
  public int indexOf( SettingLevelField_SettingLevelType value ) {
    return native_indexOf(cppHandle, value.ordinal( ));
  }

  private native int native_indexOf(long handle, int valueHandle);


  /**
   * Start index and count are forwarded unchecked.
   */
  public  void erase( int startIndex, int count ) {
    native_erase(cppHandle, startIndex,count );
  }
  private native void native_erase(long handle, int startIndex,int count);


  /**
   * A null source sends handle zero to the native copy.
   */
  public  void CopyFrom( protobuf_array_SettingLevelField_SettingLevelType fromRepeatedField ) {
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


  /**
   * Replaces by ordinal, and a null value throws NullPointerException.
   */
  public  void replace( int index, SettingLevelField_SettingLevelType value ) {
    native_replace(cppHandle, index,value.ordinal( ) );
  }
  private native void native_replace(long handle, int index,int enumValueOrdinal);


  /**
   * Wraps the handle native splice returns, reads it out with get, and deletes it through
   * release=true. A zero handle gives null.
   */
  public SettingLevelField_SettingLevelType[] splice( int from, int to ) {
    long nativeHandle = native_splice( cppHandle,from,to );
    if (nativeHandle == 0 ) return null;
    NXDatatype nxFunctionCallReturn =new NXDatatype(nativeHandle);
    return new protobuf_array_SettingLevelField_SettingLevelType(nxFunctionCallReturn).nxCPPObjectToJavaArray(true);
     
  }
  private native long native_splice( long handle,int from,int to);


  /**
   * cppHandle keeps its value after this call.
   */
  public void delete() {
	native_delete(cppHandle);
  }
	
  private native void native_delete( long handle );
  
  /**
   * Sizes the array from one getlength call and re-reads it each pass. For example, length 2
   * yields get(0) and get(1). With release set, the native side is deleted and cppHandle is
   * zeroed.
   */
  public SettingLevelField_SettingLevelType[] nxCPPObjectToJavaArray(boolean release) {
	SettingLevelField_SettingLevelType[] j0 = new SettingLevelField_SettingLevelType[(int)getlength()];
	for( int i0 = 0; i0 < getlength( ); i0++) {
		j0[i0] = get(i0); 
	}
	if(release) {
		delete();
		cppHandle = 0;
	}
	return j0;
  }

  /**
   * Pushes each enum in order, and a null entry throws at ordinal().
   */
  public void nxJavaArrayToCPPObject(SettingLevelField_SettingLevelType[] arg0) {
	for(int i0 = 0; i0 < arg0.length; i0++) {
		pushAsValue(arg0[i0]);
	}
  }
};
