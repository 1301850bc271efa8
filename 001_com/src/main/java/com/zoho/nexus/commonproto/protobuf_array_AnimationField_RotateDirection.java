/*
 * Wraps a native array of AnimationField_RotateDirection values, held through the long cppHandle,
 * so Java code can read and edit it. Each public method passes cppHandle and its arguments to a
 * matching private native method. Enum values cross the boundary as ordinals and come back through
 * AnimationField_RotateDirection.getEnumFromOrdinal. nxJavaArrayToCPPObject fills the native array
 * from a Java array, and nxCPPObjectToJavaArray reads it back, optionally deleting the native
 * array. delete itself leaves cppHandle unchanged; only nxCPPObjectToJavaArray(true) resets it to
 * 0.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_RotateDirection {

  
  private NXType _nxtype = NXType.PTR;
  
  private long cppHandle;
  
  /**
   * Records the given type and creates no native array, so cppHandle stays 0 until setcppHandle
   * supplies one.
   */
  public protobuf_array_AnimationField_RotateDirection(NXType ptr) {
    _nxtype  = ptr;
  } 

  public protobuf_array_AnimationField_RotateDirection() {
    cppHandle = init_protobuf_array_AnimationField_RotateDirection();
  }
  
  /**
   * With a non-null Java array, builds a temporary native array by pushing every element in order,
   * then hands that array's handle to the one-argument init; a null array passes handle 0 instead.
   */
  public protobuf_array_AnimationField_RotateDirection(AnimationField_RotateDirection[] nxarray) {
    long dereferencedHandle_nxarray=0;
    if(nxarray!=null)
    {
      protobuf_array_AnimationField_RotateDirection _nxarray = new protobuf_array_AnimationField_RotateDirection();
      _nxarray.nxJavaArrayToCPPObject(nxarray);
      dereferencedHandle_nxarray = _nxarray.getcppHandle();
    }
    cppHandle = init_protobuf_array_AnimationField_RotateDirection(dereferencedHandle_nxarray);
  }
  
  public protobuf_array_AnimationField_RotateDirection(NXDatatype data) {
    // Adopts the handle already held by data, so this wrapper and data refer to the same native
    // array.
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

  private native long init_protobuf_array_AnimationField_RotateDirection();
  private native long init_protobuf_array_AnimationField_RotateDirection(long dereferencedHandle_nxarray); 

  // length -- start 
  public int length;

  public int getlength() { 
    int dereferenced_result;
    // The count is asked of the native side on every call and is never cached in Java.
    dereferenced_result =  native_getlength( cppHandle );
    return dereferenced_result;
  }

  private native int native_getlength( long cppHandle ); 
  // length -- end 

  // at -- start 
  public AnimationField_RotateDirection at( int index) { 
    int dereferenced_result;
    dereferenced_result =  native_at( cppHandle, index );
    // The native side answers with an ordinal, which is turned back into the enum here; for
    // example, 1 maps to the constant whose ordinal() is 1.
    return AnimationField_RotateDirection.getEnumFromOrdinal(dereferenced_result);
  }

  private native int native_at( long cppHandle, int index ); 
  // at -- end 

  // get -- start 
  public AnimationField_RotateDirection get( int index ) { 

    int dereferenced_result;
    dereferenced_result =  native_get( cppHandle, index );
    return AnimationField_RotateDirection.getEnumFromOrdinal(dereferenced_result);
  }

  private native int native_get( long cppHandle, int index ); 
  // get -- end 

  // push -- start 

  public void push( int index, AnimationField_RotateDirection param1 ) { 
    // The enum is sent as ordinal(), so a null param1 throws NullPointerException before any
    // native call is made.
    native_push( cppHandle, index, param1.ordinal() );
  }

  private native void native_push( long cppHandle, int index, int param1 );
  // push -- end 

  // push -- start 

  public void push( AnimationField_RotateDirection params ) { 
    native_push( cppHandle, params.ordinal() );
  }

  private native void native_push( long cppHandle, int params );
  // push -- end 

  // pushAsValue -- start 

  public void pushAsValue( AnimationField_RotateDirection params ) { 
    // Single-argument form used by nxJavaArrayToCPPObject to append each element.
    native_pushAsValue( cppHandle, params.ordinal() );
  }

  private native void native_pushAsValue( long cppHandle, int params );
  // pushAsValue -- end 

  // pushAsValue -- start 

  public void pushAsValue( int index, AnimationField_RotateDirection params ) { 
    native_pushAsValue( cppHandle, index, params.ordinal() );
  }

  private native void native_pushAsValue( long cppHandle, int index, int params );
  // pushAsValue -- end 

  // indexOf -- start 

  public int indexOf( AnimationField_RotateDirection val ) { 
    int dereferenced_result;
    // val must be non-null for ordinal(); the int returned is whatever native_indexOf reports.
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
  public void CopyFrom( protobuf_array_AnimationField_RotateDirection object_ ) { 
    long dereferenced_object_ = 0;
    // A null source is not rejected in Java; it is sent to the native side as handle 0.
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

  public void replace( int pos, AnimationField_RotateDirection param1 ) { 
    native_replace( cppHandle, pos, param1.ordinal() );
  }

  private native void native_replace( long cppHandle, int pos, int param1 );
  // replace -- end 

  // splice -- start 

  public AnimationField_RotateDirection[] splice( int pos, int len ) { 
    long dereferenced_result;
    dereferenced_result =  native_splice( cppHandle, pos, len );
    // Handle 0 from the native side means there is no spliced array, and this is reported as null.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
    protobuf_array_AnimationField_RotateDirection nxresult = new protobuf_array_AnimationField_RotateDirection(obj_dereferenced_result);
    // Passing true deletes the separate native array that holds the spliced elements once they
    // have been copied into Java; this wrapper's own array is not touched by that delete.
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
  
  
  public AnimationField_RotateDirection[] nxCPPObjectToJavaArray(boolean deleteCbject) {
    // The result is sized from the current native length; for example, length 3 gives a three-slot
    // array filled by get(0), get(1) and get(2).
    AnimationField_RotateDirection[] arr = new AnimationField_RotateDirection[getlength()];
    // getlength is queried again on every pass, so each loop check makes one native call.
    for(int i=0;i<getlength();i++)
      arr[i]= get(i);
    if(deleteCbject){
      // Deleting first and then zeroing cppHandle makes any later call on this wrapper pass 0
      // rather than the deleted handle.
      delete();
      cppHandle=0;
    }
    return arr;
  }

  public void nxJavaArrayToCPPObject(AnimationField_RotateDirection[] arr) {
    // arr must be non-null. Each element is appended in order through pushAsValue, so a null
    // element throws NullPointerException at ordinal().
    for (int i=0;i<arr.length;i++)
      pushAsValue(arr[i]);
  }
   
}
