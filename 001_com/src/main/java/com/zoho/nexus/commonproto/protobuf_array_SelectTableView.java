/*
 * Keeps a native collection of SelectTableView elements behind the long handle in cppHandle, and
 * almost every method hands that handle to a matching native method. A Java array goes into the
 * native collection through nxJavaArrayToCPPObject, which appends each element with pushAsValue.
 * It comes back through nxCPPObjectToJavaArray, which reads each index with getAsValue and can
 * then delete the native side. Elements cross as their own handles, and zero is passed for a null
 * element.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_SelectTableView  {
  public int length;

  /**
   * Handle of the native collection. The NXDatatype constructor adopts an existing handle, and the
   * no-argument and array constructors obtain one from native init. The NXType constructor leaves
   * it at zero.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts the handle nxDatatype already holds, with no native init call, so this wrapper and
   * nxDatatype refer to the same native object.
   */
  public protobuf_array_SelectTableView(NXDatatype nxDatatype) {
      cppHandle = nxDatatype.getcppHandle();
  }

  /**
   * Sets only the type tag, so cppHandle stays zero and native-backed calls pass a zero handle
   * until setcppHandle supplies one.
   */
  public protobuf_array_SelectTableView(NXType nxtype) {
      _nxtype = nxtype;
  }

  public long getcppHandle() {return cppHandle;}

  public void setcppHandle( long handle) {cppHandle = handle;}

  public protobuf_array_SelectTableView() {
  cppHandle = init_protobuf_array_SelectTableView();
  }

  private native long init_protobuf_array_SelectTableView();

  /**
   * Fills a temporary collection first and then passes its handle to the one-argument native init.
   * For example, an array of two views causes two pushAsValue calls on the temporary before its
   * handle is passed on. A null array sends zero to init instead.
   */
  public protobuf_array_SelectTableView(SelectTableView[] nxjobject) {
    long handle = 0;
    if( nxjobject != null ) {
    protobuf_array_SelectTableView  cppobject = new protobuf_array_SelectTableView();
    cppobject.nxJavaArrayToCPPObject(nxjobject);
    handle = cppobject.getcppHandle();
    }
    cppHandle = init_protobuf_array_SelectTableView(handle);
  }

  private native long init_protobuf_array_SelectTableView(long handle );

  public int getlength() {
    return native_getlength(cppHandle);
  }
  private native int native_getlength(long handle);

  /**
   * A zero handle from native comes back as null. Otherwise the handle is wrapped as-is, without
   * the NXPopulateCPPToJObject step that getAsValue adds.
   */
  public SelectTableView at( int i) {
    long objectHandle = native_at(cppHandle, i);
     if(objectHandle == 0 ) return null;
     NXDatatype returnValue = new NXDatatype(objectHandle);
     return new SelectTableView(returnValue);
  }
  private native long native_at(long handle, int i);

  

  /**
   * Same wrap-or-null path as at, through a separate native entry point.
   */
  public SelectTableView get( int i) {
     long retHandleFunctionCall = native_get(cppHandle, i);
      if(retHandleFunctionCall == 0 )  return null;
      NXDatatype nxFunctionCallReturn = new NXDatatype(retHandleFunctionCall);
      
	  	return new SelectTableView(nxFunctionCallReturn);
	
  }
  private native long native_get(long handle, int i);

  /**
   * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper before returning it.
   * nxCPPObjectToJavaArray reads elements through this method.
   */
  public SelectTableView getAsValue( int i) {
     long retHandleFunctionCall = native_getAsValue(cppHandle, i);
      if(retHandleFunctionCall == 0 )  return null;
      NXDatatype nxFunctionCallReturn = new NXDatatype(retHandleFunctionCall);
      
	  	SelectTableView temp = new SelectTableView(nxFunctionCallReturn);
		 temp.NXPopulateCPPToJObject(true);
		 return temp;
	
  }
  private native long native_getAsValue(long handle, int i);

  /**
   * Sends the value's current handle without calling WrapJObjectToCpp first, unlike pushAsValue. A
   * null value sends zero.
   */
  public  void push( int i, SelectTableView value ) {
    long mHandleSelectTableView = 0 ;
  if( value != null ) {
    mHandleSelectTableView = value.getcppHandle();
  }
    native_push(cppHandle, i,mHandleSelectTableView );
  }
  private native void native_push(long handle, int i, long ptrOfSelectTableView);


  public  void push( SelectTableView value ) {
    long mHandleSelectTableView = 0 ;
  if( value != null ) {
    mHandleSelectTableView = value.getcppHandle();
  }
    native_push(cppHandle, mHandleSelectTableView );
  }
  private native void native_push(long handle, long ptrOfSelectTableView);

  /**
   * WrapJObjectToCpp runs before the handle is read, so the handle passed to native is taken after
   * that call. A null value skips it and sends zero.
   */
  public void pushAsValue( SelectTableView value ) {
    long NxSelectTableViewHandle = 0 ;
    if( value != null ) {
	value.WrapJObjectToCpp();
        NxSelectTableViewHandle =  value.getcppHandle();
    }
    native_pushAsValue(cppHandle, NxSelectTableViewHandle );
  }
  private native void native_pushAsValue(long handle, long ptrOfSelectTableView);

  public void pushAsValue( int i, SelectTableView value ) {
    long NxSelectTableViewHandle = 0 ;
    if( value != null ) {
	value.WrapJObjectToCpp();
        NxSelectTableViewHandle =  value.getcppHandle();
    }
    native_pushAsValue(cppHandle, i, NxSelectTableViewHandle );
  }
  private native void native_pushAsValue(long handle, int i, long ptrOfSelectTableView);


  /**
   * Matches by handle. A null value searches for handle zero, and the returned index comes
   * straight from native.
   */
  public int indexOf( SelectTableView value ) {
    long mHandleSelectTableView = 0 ;
    if( value != null ) {
     mHandleSelectTableView = value.getcppHandle();
    }
    return native_indexOf(cppHandle, mHandleSelectTableView);
  }

  private native int native_indexOf(long handle, long valueHandle);


  /**
   * Start index and count go to native unchecked, so range handling rests there.
   */
  public  void erase( int startIndex, int count ) {
    native_erase(cppHandle, startIndex,count );
  }
  private native void native_erase(long handle, int startIndex,int count);


  /**
   * A null source passes handle zero to the native copy.
   */
  public  void CopyFrom( protobuf_array_SelectTableView fromRepeatedField ) {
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


  public  void replace( int index, SelectTableView value ) {
    long mHandleSelectTableView = 0 ;
  if( value != null ) {
    mHandleSelectTableView = value.getcppHandle();
  }
    native_replace(cppHandle, index,mHandleSelectTableView );
  }
  private native void native_replace(long handle, int index,long value);


  /**
   * The native splice returns a handle to a separate collection. That collection is wrapped, read
   * out with getAsValue, and deleted through release=true, so the caller receives only Java
   * objects. A zero handle yields null rather than an empty array.
   */
  public SelectTableView[] splice( int from, int to ) {
    long nativeHandle = native_splice( cppHandle,from,to );
    if (nativeHandle == 0 ) return null;
    NXDatatype nxFunctionCallReturn =new NXDatatype(nativeHandle);
    return new protobuf_array_SelectTableView(nxFunctionCallReturn).nxCPPObjectToJavaArray(true);
     
  }
  private native long native_splice( long handle,int from,int to);


  /**
   * cppHandle is not reset here, so the wrapper still holds the handle it had before the call.
   */
  public void delete() {
	native_delete(cppHandle);
  }
	
  private native void native_delete( long handle );
  
  /**
   * The array is sized from one getlength call, while the loop re-reads getlength on each pass.
   * For example, length 3 gives getAsValue(0), (1) and (2). With release set, the native
   * collection is deleted and cppHandle is zeroed afterward.
   */
  public SelectTableView[] nxCPPObjectToJavaArray(boolean release) {
	SelectTableView[] j0 = new SelectTableView[(int)getlength()];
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
   * Appends elements in array order with pushAsValue. A null entry pushes zero, and a null array
   * throws NullPointerException at arg0.length.
   */
  public void nxJavaArrayToCPPObject(SelectTableView[] arg0) {
	for(int i0 = 0; i0 < arg0.length; i0++) {
		pushAsValue(arg0[i0]);
	}
  }
};
