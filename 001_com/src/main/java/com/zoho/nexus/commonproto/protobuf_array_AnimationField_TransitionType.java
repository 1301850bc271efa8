/*
 * Exposes a native array of AnimationField_TransitionType values, referenced by cppHandle, through
 * Java methods that each call a private native method with that handle. Values go to the native
 * side as ordinal() and return as ordinals mapped back by
 * AnimationField_TransitionType.getEnumFromOrdinal. nxJavaArrayToCPPObject pushes a Java array's
 * elements in order, and nxCPPObjectToJavaArray copies the elements out with get. Only
 * nxCPPObjectToJavaArray(true) sets cppHandle to 0 after deleting; delete alone leaves the handle
 * as it was.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_TransitionType {

  
  private NXType _nxtype = NXType.PTR;
  
  private long cppHandle;
  
  /**
   * Creates no native array; only the type is kept, and cppHandle is 0 until setcppHandle gives it
   * a value.
   */
  public protobuf_array_AnimationField_TransitionType(NXType ptr) {
    _nxtype  = ptr;
  } 

  public protobuf_array_AnimationField_TransitionType() {
    cppHandle = init_protobuf_array_AnimationField_TransitionType();
  }
  
  /**
   * For a non-null array, a temporary native array is created and filled in order, and its handle
   * goes to the one-argument init; a null array sends 0.
   */
  public protobuf_array_AnimationField_TransitionType(AnimationField_TransitionType[] nxarray) {
    long dereferencedHandle_nxarray=0;
    if(nxarray!=null)
    {
      protobuf_array_AnimationField_TransitionType _nxarray = new protobuf_array_AnimationField_TransitionType();
      _nxarray.nxJavaArrayToCPPObject(nxarray);
      dereferencedHandle_nxarray = _nxarray.getcppHandle();
    }
    cppHandle = init_protobuf_array_AnimationField_TransitionType(dereferencedHandle_nxarray);
  }
  
  public protobuf_array_AnimationField_TransitionType(NXDatatype data) {
    // The new wrapper points at the same native array as data.
    cppHandle = data.getcppHandle();
  }

  public long getcppHandle()
  {
    return cppHandle;
  } 

  public void setcppHandle(long cppHandle)
  {
    this.cppHandle = cppHandle;
  } 

  private native long init_protobuf_array_AnimationField_TransitionType();
  private native long init_protobuf_array_AnimationField_TransitionType(long dereferencedHandle_nxarray); 

  // length -- start 
  public int length;

  public int getlength() { 
    int dereferenced_result;
    // The length is always fetched from the native side.
    dereferenced_result =  native_getlength( cppHandle );
    return dereferenced_result;
  }

  private native int native_getlength( long cppHandle ); 
  // length -- end 

  // at -- start 
  public AnimationField_TransitionType at( int index) { 
    int dereferenced_result;
    dereferenced_result =  native_at( cppHandle, index );
    // Maps the native ordinal back to its enum constant; for example, 0 gives the first constant.
    return AnimationField_TransitionType.getEnumFromOrdinal(dereferenced_result);
  }

  private native int native_at( long cppHandle, int index ); 
  // at -- end 

  // get -- start 
  public AnimationField_TransitionType get( int index ) { 

    int dereferenced_result;
    dereferenced_result =  native_get( cppHandle, index );
    return AnimationField_TransitionType.getEnumFromOrdinal(dereferenced_result);
  }

  private native int native_get( long cppHandle, int index ); 
  // get -- end 

  // push -- start 

  public void push( int index, AnimationField_TransitionType param1 ) { 
    // A null param1 throws NullPointerException at ordinal() before reaching native code.
    native_push( cppHandle, index, param1.ordinal() );
  }

  private native void native_push( long cppHandle, int index, int param1 );
  // push -- end 

  // push -- start 

  public void push( AnimationField_TransitionType params ) { 
    native_push( cppHandle, params.ordinal() );
  }

  private native void native_push( long cppHandle, int params );
  // push -- end 

  // pushAsValue -- start 

  public void pushAsValue( AnimationField_TransitionType params ) { 
    // Append form called by nxJavaArrayToCPPObject for each element.
    native_pushAsValue( cppHandle, params.ordinal() );
  }

  private native void native_pushAsValue( long cppHandle, int params );
  // pushAsValue -- end 

  // pushAsValue -- start 

  public void pushAsValue( int index, AnimationField_TransitionType params ) { 
    native_pushAsValue( cppHandle, index, params.ordinal() );
  }

  private native void native_pushAsValue( long cppHandle, int index, int params );
  // pushAsValue -- end 

  // indexOf -- start 

  public int indexOf( AnimationField_TransitionType val ) { 
    int dereferenced_result;
    // val must be non-null because its ordinal is what gets sent; the native result is returned
    // unchanged.
    dereferenced_result =  native_indexOf( cppHandle, val.ordinal() );
    return dereferenced_result;
  }

  private native int native_indexOf( long cppHandle, int val );
  // indexOf -- end 

  // erase -- start 

  public void erase( int pos, int len ) { 
    native_erase( cppHandle, pos, len );
  }

  private native void native_erase( long cppHandle, int pos, int len );
  // erase -- end 

  // CopyFrom -- start 
  public void CopyFrom( protobuf_array_AnimationField_TransitionType object_ ) { 
    long dereferenced_object_ = 0;
    // A null source is passed on as handle 0 rather than checked in Java.
    if(object_ != null)
      dereferenced_object_ = object_.getcppHandle();
    native_CopyFrom( cppHandle, dereferenced_object_ );
  }

  private native void native_CopyFrom( long cppHandle, long object_ ); 
  // CopyFrom -- end 

  // clear -- start 
  public void clear() { 
    native_clear( cppHandle );
  }

  private native void native_clear( long cppHandle ); 
  // clear -- end 

  // replace -- start 

  public void replace( int pos, AnimationField_TransitionType param1 ) { 
    native_replace( cppHandle, pos, param1.ordinal() );
  }

  private native void native_replace( long cppHandle, int pos, int param1 );
  // replace -- end 

  // splice -- start 

  public AnimationField_TransitionType[] splice( int pos, int len ) { 
    long dereferenced_result;
    dereferenced_result =  native_splice( cppHandle, pos, len );
    // Returns null when the native side gives back handle 0 instead of a spliced array.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
    protobuf_array_AnimationField_TransitionType nxresult = new protobuf_array_AnimationField_TransitionType(obj_dereferenced_result);
    // Copies the spliced elements into a Java array and, because true is passed, deletes the
    // native array that held them; the array this wrapper holds is kept.
    return nxresult.nxCPPObjectToJavaArray(true);
}

  private native long native_splice( long cppHandle, int pos, int len ); 
  // splice -- end 


  // delete -- start
  public void delete() { 
    native_delete( cppHandle );
  }

  private native void native_delete( long cppHandle ); 
  // delete -- end 
  
  
  public AnimationField_TransitionType[] nxCPPObjectToJavaArray(boolean deleteCbject) {
    // The array size comes from the native length; for example, length 4 gives four slots filled
    // by get(0) through get(3).
    AnimationField_TransitionType[] arr = new AnimationField_TransitionType[getlength()];
    // getlength is called again for every loop test, which means one native call each time.
    for(int i=0;i<getlength();i++)
      arr[i]= get(i);
    if(deleteCbject){
      // Deleting before zeroing passes the live handle to native_delete; afterwards the 0 keeps
      // the deleted handle from being reused.
      delete();
      cppHandle=0;
    }
    return arr;
  }

  public void nxJavaArrayToCPPObject(AnimationField_TransitionType[] arr) {
    // arr must be non-null. Elements are appended in index order through pushAsValue, and any null
    // element throws NullPointerException at ordinal().
    for (int i=0;i<arr.length;i++)
      pushAsValue(arr[i]);
  }
   
}
