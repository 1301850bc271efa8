/*
 * Gives Java access to a native array of AnimationField_TransitionDirection values held through
 * cppHandle. Every public operation forwards that handle to a private native counterpart. Enums
 * are sent as ordinal() and rebuilt from returned ordinals with
 * AnimationField_TransitionDirection.getEnumFromOrdinal. Whole-array transfer goes through
 * nxJavaArrayToCPPObject (Java to native, via pushAsValue) and nxCPPObjectToJavaArray (native to
 * Java, via get). Only the latter, when called with true, zeroes cppHandle after deleting; a plain
 * delete keeps the old handle value.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_AnimationField_TransitionDirection {

  
  private NXType _nxtype = NXType.PTR;
  
  private long cppHandle;
  
  /**
   * Stores the type only; no native array is created, so cppHandle remains 0 until setcppHandle is
   * called.
   */
  public protobuf_array_AnimationField_TransitionDirection(NXType ptr) {
    _nxtype  = ptr;
  } 

  public protobuf_array_AnimationField_TransitionDirection() {
    cppHandle = init_protobuf_array_AnimationField_TransitionDirection();
  }
  
  /**
   * A non-null array is first loaded into a fresh temporary native array element by element, and
   * that array's handle is given to the one-argument init; for null, handle 0 is given.
   */
  public protobuf_array_AnimationField_TransitionDirection(AnimationField_TransitionDirection[] nxarray) {
    long dereferencedHandle_nxarray=0;
    if(nxarray!=null)
    {
      protobuf_array_AnimationField_TransitionDirection _nxarray = new protobuf_array_AnimationField_TransitionDirection();
      _nxarray.nxJavaArrayToCPPObject(nxarray);
      dereferencedHandle_nxarray = _nxarray.getcppHandle();
    }
    cppHandle = init_protobuf_array_AnimationField_TransitionDirection(dereferencedHandle_nxarray);
  }
  
  public protobuf_array_AnimationField_TransitionDirection(NXDatatype data) {
    // Shares data's handle rather than creating a new native array.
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

  private native long init_protobuf_array_AnimationField_TransitionDirection();
  private native long init_protobuf_array_AnimationField_TransitionDirection(long dereferencedHandle_nxarray); 

  // length -- start 
  public int length;

  public int getlength() { 
    int dereferenced_result;
    // Each call goes to the native side; the length is not stored in Java.
    dereferenced_result =  native_getlength( cppHandle );
    return dereferenced_result;
  }

  private native int native_getlength( long cppHandle ); 
  // length -- end 

  // at -- start 
  public AnimationField_TransitionDirection at( int index) { 
    int dereferenced_result;
    dereferenced_result =  native_at( cppHandle, index );
    // Converts the returned ordinal back to the enum; for example, a returned 2 yields the
    // constant with ordinal() 2.
    return AnimationField_TransitionDirection.getEnumFromOrdinal(dereferenced_result);
  }

  private native int native_at( long cppHandle, int index ); 
  // at -- end 

  // get -- start 
  public AnimationField_TransitionDirection get( int index ) { 

    int dereferenced_result;
    dereferenced_result =  native_get( cppHandle, index );
    return AnimationField_TransitionDirection.getEnumFromOrdinal(dereferenced_result);
  }

  private native int native_get( long cppHandle, int index ); 
  // get -- end 

  // push -- start 

  public void push( int index, AnimationField_TransitionDirection param1 ) { 
    // param1.ordinal() runs before the native call, so a null param1 fails with
    // NullPointerException in Java.
    native_push( cppHandle, index, param1.ordinal() );
  }

  private native void native_push( long cppHandle, int index, int param1 );
  // push -- end 

  // push -- start 

  public void push( AnimationField_TransitionDirection params ) { 
    native_push( cppHandle, params.ordinal() );
  }

  private native void native_push( long cppHandle, int params );
  // push -- end 

  // pushAsValue -- start 

  public void pushAsValue( AnimationField_TransitionDirection params ) { 
    // Appends one value; this is the form nxJavaArrayToCPPObject uses for each element.
    native_pushAsValue( cppHandle, params.ordinal() );
  }

  private native void native_pushAsValue( long cppHandle, int params );
  // pushAsValue -- end 

  // pushAsValue -- start 

  public void pushAsValue( int index, AnimationField_TransitionDirection params ) { 
    native_pushAsValue( cppHandle, index, params.ordinal() );
  }

  private native void native_pushAsValue( long cppHandle, int index, int params );
  // pushAsValue -- end 

  // indexOf -- start 

  public int indexOf( AnimationField_TransitionDirection val ) { 
    int dereferenced_result;
    // A null val throws NullPointerException at ordinal(); otherwise the native result is returned
    // as it is.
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
  public void CopyFrom( protobuf_array_AnimationField_TransitionDirection object_ ) { 
    long dereferenced_object_ = 0;
    // A null source becomes handle 0 and is passed through to the native side unchanged.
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

  public void replace( int pos, AnimationField_TransitionDirection param1 ) { 
    native_replace( cppHandle, pos, param1.ordinal() );
  }

  private native void native_replace( long cppHandle, int pos, int param1 );
  // replace -- end 

  // splice -- start 

  public AnimationField_TransitionDirection[] splice( int pos, int len ) { 
    long dereferenced_result;
    dereferenced_result =  native_splice( cppHandle, pos, len );
    // A zero handle signals that no spliced array came back, and null is returned.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
    protobuf_array_AnimationField_TransitionDirection nxresult = new protobuf_array_AnimationField_TransitionDirection(obj_dereferenced_result);
    // The native array holding the spliced elements is read into Java and then deleted because
    // true is passed; this wrapper's array is not the one deleted.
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
  
  
  public AnimationField_TransitionDirection[] nxCPPObjectToJavaArray(boolean deleteCbject) {
    // Allocates one slot per native element; for example, a length of 2 produces an array filled
    // by get(0) and get(1).
    AnimationField_TransitionDirection[] arr = new AnimationField_TransitionDirection[getlength()];
    // The loop bound calls getlength again each time, so the native length is rechecked on every
    // iteration.
    for(int i=0;i<getlength();i++)
      arr[i]= get(i);
    if(deleteCbject){
      // The delete must come before cppHandle is zeroed so that it receives the real handle; the
      // zero then stops later calls from reusing the deleted one.
      delete();
      cppHandle=0;
    }
    return arr;
  }

  public void nxJavaArrayToCPPObject(AnimationField_TransitionDirection[] arr) {
    // Appends every element in order with pushAsValue. A null arr fails at arr.length, and a null
    // element fails at ordinal().
    for (int i=0;i<arr.length;i++)
      pushAsValue(arr[i]);
  }
   
}
