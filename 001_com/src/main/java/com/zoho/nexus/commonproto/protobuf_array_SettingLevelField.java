/*
 * Wraps a native collection of SettingLevelField elements identified by the long handle in
 * cppHandle, forwarding each operation to a native method along with that handle. Java arrays are
 * loaded by nxJavaArrayToCPPObject, which calls pushAsValue for each element. They are read back
 * by nxCPPObjectToJavaArray, which uses getAsValue per index and can release the native collection
 * afterward. Element arguments travel as their handles, and null becomes zero.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SettingLevelField  {
  public int length;

  /**
   * Native collection handle. It is adopted from NXDatatype, created by native init in the
   * no-argument and array constructors, or left at zero by the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Takes over the handle inside nxDatatype without calling native init, so both objects point at
   * the same native collection.
   */
  public protobuf_array_SettingLevelField(NXDatatype nxDatatype) {
      cppHandle = nxDatatype.getcppHandle();
  }

  /**
   * Records only the type tag. cppHandle remains zero until setcppHandle provides a handle.
   */
  public protobuf_array_SettingLevelField(NXType nxtype) {
      _nxtype = nxtype;
  }

  public long getcppHandle() {return cppHandle;}

  public void setcppHandle( long handle) {cppHandle = handle;}

  public protobuf_array_SettingLevelField() {
  cppHandle = init_protobuf_array_SettingLevelField();
  }

  private native long init_protobuf_array_SettingLevelField();

  /**
   * Builds the elements into a temporary collection and passes its handle to the one-argument
   * native init. For example, three fields produce three pushAsValue calls on the temporary first.
   * A null array passes zero.
   */
  public protobuf_array_SettingLevelField(SettingLevelField[] nxjobject) {
    long handle = 0;
    if( nxjobject != null ) {
    protobuf_array_SettingLevelField  cppobject = new protobuf_array_SettingLevelField();
    cppobject.nxJavaArrayToCPPObject(nxjobject);
    handle = cppobject.getcppHandle();
    }
    cppHandle = init_protobuf_array_SettingLevelField(handle);
  }

  private native long init_protobuf_array_SettingLevelField(long handle );

  public int getlength() {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  /**
   * Returns null for a zero native handle. Otherwise it wraps the handle directly, without the
   * populate call that getAsValue makes.
   */
  public SettingLevelField at( int i) {
    long objectHandle = native_at(cppHandle, i);
     if(objectHandle == 0 ) return null;
     NXDatatype returnValue = new NXDatatype(objectHandle);
     return new SettingLevelField(returnValue);
  }
  private native long native_at(long handle, int i);

  

  /**
   * Same wrap-or-null path as at, through its own native entry point.
   */
  public SettingLevelField get( int i) {
     long retHandleFunctionCall = native_get(cppHandle, i);
      if(retHandleFunctionCall == 0 )  return null;
      NXDatatype nxFunctionCallReturn = new NXDatatype(retHandleFunctionCall);
      
	  	return new SettingLevelField(nxFunctionCallReturn);
	
  }
  private native long native_get(long handle, int i);

  /**
   * Runs NXPopulateCPPToJObject(true) on the wrapper before returning it, which get does not.
   * nxCPPObjectToJavaArray reads through this method.
   */
  public SettingLevelField getAsValue( int i) {
     long retHandleFunctionCall = native_getAsValue(cppHandle, i);
      if(retHandleFunctionCall == 0 )  return null;
      NXDatatype nxFunctionCallReturn = new NXDatatype(retHandleFunctionCall);
      
	  	SettingLevelField temp = new SettingLevelField(nxFunctionCallReturn);
		 temp.NXPopulateCPPToJObject(true);
		 return temp;
	
  }
  private native long native_getAsValue(long handle, int i);

  /**
   * Sends the value's existing handle directly, with no WrapJObjectToCpp call. A null value sends
   * zero.
   */
  public  void push( int i, SettingLevelField value ) {
    long mHandleSettingLevelField = 0 ;
  if( value != null ) {
    mHandleSettingLevelField = value.getcppHandle();
  }
    native_push(cppHandle, i,mHandleSettingLevelField );
  }
  private native void native_push(long handle, int i, long ptrOfSettingLevelField);


  public  void push( SettingLevelField value ) {
    long mHandleSettingLevelField = 0 ;
  if( value != null ) {
    mHandleSettingLevelField = value.getcppHandle();
  }
    native_push(cppHandle, mHandleSettingLevelField );
  }
  private native void native_push(long handle, long ptrOfSettingLevelField);

  /**
   * WrapJObjectToCpp is called before getcppHandle, so the handle sent is the one present after
   * that call. A null value sends zero without it.
   */
  public void pushAsValue( SettingLevelField value ) {
    long NxSettingLevelFieldHandle = 0 ;
    if( value != null ) {
	value.WrapJObjectToCpp();
        NxSettingLevelFieldHandle =  value.getcppHandle();
    }
    native_pushAsValue(cppHandle, NxSettingLevelFieldHandle );
  }
  private native void native_pushAsValue(long handle, long ptrOfSettingLevelField);

  public void pushAsValue( int i, SettingLevelField value ) {
    long NxSettingLevelFieldHandle = 0 ;
    if( value != null ) {
	value.WrapJObjectToCpp();
        NxSettingLevelFieldHandle =  value.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, NxSettingLevelFieldHandle );
  }
  private native void native_pushAsValue(long handle, int i, long ptrOfSettingLevelField);


  /**
   * Searches by handle, so null looks for handle zero. The index is returned as native gives it.
   */
  public int indexOf( SettingLevelField value ) {
    long mHandleSettingLevelField = 0 ;
    if( value != null ) {
     mHandleSettingLevelField = value.getcppHandle();
    }
    return native_indexOf(cppHandle, mHandleSettingLevelField);
  }

  private native int native_indexOf(long handle, long valueHandle);


  /**
   * Indices are not checked here, so out-of-range values are left to native.
   */
  public  void erase( int startIndex, int count ) {
    native_erase(cppHandle, startIndex,count );
  }
  private native void native_erase(long handle, int startIndex,int count);


  /**
   * A null source sends handle zero to the native copy.
   */
  public  void CopyFrom( protobuf_array_SettingLevelField fromRepeatedField ) {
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


  public  void replace( int index, SettingLevelField value ) {
    long mHandleSettingLevelField = 0 ;
  if( value != null ) {
    mHandleSettingLevelField = value.getcppHandle();
  }
    native_replace(cppHandle, index,mHandleSettingLevelField );
  }
  private native void native_replace(long handle, int index,long value);


  /**
   * Wraps the collection handle that native splice returns, converts it with getAsValue, and
   * deletes it through release=true. A zero handle returns null instead of an empty array.
   */
  public SettingLevelField[] splice( int from, int to ) {
    long nativeHandle = native_splice( cppHandle,from,to );
    if (nativeHandle == 0 ) return null;
    NXDatatype nxFunctionCallReturn =new NXDatatype(nativeHandle);
    return new protobuf_array_SettingLevelField(nxFunctionCallReturn).nxCPPObjectToJavaArray(true);
     
  }
  private native long native_splice( long handle,int from,int to);


  /**
   * Leaves cppHandle unchanged, so the old handle stays stored after deletion.
   */
  public void delete() {
	native_delete(cppHandle);
  }
	
  private native void native_delete( long handle );
  
  /**
   * Sizes the array with one getlength call and re-reads it on each loop pass. For example, length
   * 2 fills indices 0 and 1 via getAsValue. With release true, it deletes the native side and
   * zeroes cppHandle.
   */
  public SettingLevelField[] nxCPPObjectToJavaArray(boolean release) {
	SettingLevelField[] j0 = new SettingLevelField[(int)getlength()];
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
   * Pushes each element in order through pushAsValue. A null entry pushes zero, and a null array
   * throws NullPointerException at arg0.length.
   */
  public void nxJavaArrayToCPPObject(SettingLevelField[] arg0) {
	for(int i0 = 0; i0 < arg0.length; i0++) {
		pushAsValue(arg0[i0]);
	}
  }
};
