/*
 * Wraps a native array of ApplicationVersion objects held through cppHandle, with every operation
 * forwarded to a private native method. Elements cross the boundary as long handles: on the way in
 * they are taken from getcppHandle, and on the way out they are wrapped in NXDatatype and then
 * ApplicationVersion. There are two element styles. push, at and get move handles as they are.
 * pushAsValue first calls WrapJObjectToCpp on the element, and getAsValue calls
 * NXPopulateCPPToJObject(true) on the result. The whole-array converters use the value style in
 * both directions.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ApplicationVersion {

  
  private NXType _nxtype = NXType.PTR;
  
  private long cppHandle;
  
  /**
   * Keeps the type only; cppHandle stays 0 until setcppHandle sets it.
   */
  public protobuf_array_ApplicationVersion(NXType ptr) {
    _nxtype  = ptr;
  } 

  public protobuf_array_ApplicationVersion() {
    cppHandle = init_protobuf_array_ApplicationVersion();
  }
  
  /**
   * A non-null array is pushed element by element into a temporary native array, whose handle is
   * given to the one-argument init; null gives 0.
   */
  public protobuf_array_ApplicationVersion(ApplicationVersion[] nxarray) {
    long dereferencedHandle_nxarray=0;
    if(nxarray!=null)
    {
      protobuf_array_ApplicationVersion _nxarray = new protobuf_array_ApplicationVersion();
      _nxarray.nxJavaArrayToCPPObject(nxarray);
      dereferencedHandle_nxarray = _nxarray.getcppHandle();
    }
    cppHandle = init_protobuf_array_ApplicationVersion(dereferencedHandle_nxarray);
  }
  
  public protobuf_array_ApplicationVersion(NXDatatype data) {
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

  private native long init_protobuf_array_ApplicationVersion();
  private native long init_protobuf_array_ApplicationVersion(long dereferencedHandle_nxarray); 

  // length -- start 
  public int length;

  public int getlength() { 
    int dereferenced_result;
    dereferenced_result =  native_getlength( cppHandle );
    return dereferenced_result;
  }

  private native int native_getlength( long cppHandle ); 
  // length -- end 

  // at -- start 
  public ApplicationVersion at( int index) { 
    long dereferenced_result;
    dereferenced_result =  native_at( cppHandle, index );
    // Handle 0 means there is no element, and null is returned. Otherwise the handle is wrapped
    // through NXDatatype into an ApplicationVersion that refers to the native element.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
	return new ApplicationVersion(obj_dereferenced_result);
  }

  private native long native_at( long cppHandle, int index ); 
  // at -- end 

  // get -- start 
  public ApplicationVersion get( int index) { 
    long dereferenced_result;
    dereferenced_result =  native_get( cppHandle, index );
    // Same null-on-zero rule as at, and likewise no NXPopulateCPPToJObject call.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
	return new ApplicationVersion(obj_dereferenced_result);
  }

  private native long native_get( long cppHandle, int index ); 
  // get -- end 

  // getAsValue -- start 
  public ApplicationVersion getAsValue( int index) { 
    long dereferenced_result;
    dereferenced_result =  native_getAsValue( cppHandle, index );
    // A zero handle again yields null.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
	ApplicationVersion temp = new ApplicationVersion(obj_dereferenced_result);
	// This populate call is what separates getAsValue from at and get, which return the wrapper
	// without it.
	temp.NXPopulateCPPToJObject(true);
	return temp;
  }

  private native long native_getAsValue( long cppHandle, int index ); 
  // getAsValue -- end 

  // push -- start 

  public void push( int index, ApplicationVersion param1 ) { 
    // Despite its name, dereferenced_index holds param1's handle, not the index; a null param1
    // sends 0.
    long dereferenced_index = 0;
    if(param1 != null)
      dereferenced_index = param1.getcppHandle();
    native_push( cppHandle, index, dereferenced_index );
  }

  private native void native_push( long cppHandle, int index, long param1 );
  // push -- end 

  // push -- start 

  public void push( ApplicationVersion param1 ) { 
    // The handle is sent as it stands, with no WrapJObjectToCpp call; null sends 0.
    long dereferenced_param1 = 0;
    if(param1 != null)
      dereferenced_param1 = param1.getcppHandle();
    native_push( cppHandle, dereferenced_param1 );
  }

  private native void native_push( long cppHandle, long param1 );
  // push -- end 

  // pushAsValue -- start 

  public void pushAsValue( ApplicationVersion param1 ) { 
    long dereferenced_param1 = 0;
    if(param1 != null) { 
      // WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
      // after that call.
      param1.WrapJObjectToCpp();
      dereferenced_param1 = param1.getcppHandle();
    }
    native_pushAsValue( cppHandle, dereferenced_param1 );
  }

  private native void native_pushAsValue( long cppHandle, long param1 );
  // pushAsValue -- end 

  // pushAsValue -- start 

  public void pushAsValue( int index, ApplicationVersion params ) { 
    long dereferenced_params = 0;
    if(params != null) { 
      // Same order as the one-argument pushAsValue: wrap first, then read the handle; a null
      // params sends 0.
      params.WrapJObjectToCpp();
      dereferenced_params = params.getcppHandle();
    }
    native_pushAsValue( cppHandle, index, dereferenced_params );
  }

  private native void native_pushAsValue( long cppHandle, int index, long params );
  // pushAsValue -- end 

  // indexOf -- start 

  public int indexOf( ApplicationVersion val ) { 
    long dereferenced_val = 0;
    // The element is identified to the native side by its handle, and a null val is sent as 0.
    if(val != null)
      dereferenced_val = val.getcppHandle();
    int dereferenced_result;
    dereferenced_result =  native_indexOf( cppHandle, dereferenced_val );
    return dereferenced_result;
  }

  private native int native_indexOf( long cppHandle, long val );
  // indexOf -- end 

  // erase -- start 

  public void erase( int pos, int len ) { 
    native_erase( cppHandle, pos, len );
  }

  private native void native_erase( long cppHandle, int pos, int len );
  // erase -- end 

  // CopyFrom -- start 
  public void CopyFrom( protobuf_array_ApplicationVersion object_ ) { 
    long dereferenced_object_ = 0;
    // A null source is passed as handle 0.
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

  public void replace( int pos, ApplicationVersion param1 ) { 
    long dereferenced_param1 = 0;
    // Like push, this passes the handle without calling WrapJObjectToCpp; null sends 0.
    if(param1 != null)
      dereferenced_param1 = param1.getcppHandle();
    native_replace( cppHandle, pos, dereferenced_param1 );
  }

  private native void native_replace( long cppHandle, int pos, long param1 );
  // replace -- end 

  // splice -- start 

  public ApplicationVersion[] splice( int pos, int len ) { 
    long dereferenced_result;
    dereferenced_result =  native_splice( cppHandle, pos, len );
    // Null is returned when the native side gives no spliced array.
    if( dereferenced_result == 0 )
      return null;
    NXDatatype obj_dereferenced_result = new NXDatatype(dereferenced_result);
    protobuf_array_ApplicationVersion nxresult = new protobuf_array_ApplicationVersion(obj_dereferenced_result);
    // The spliced elements are read out with getAsValue, and then their native array is deleted
    // because true is passed.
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
  
  
  public ApplicationVersion[] nxCPPObjectToJavaArray(boolean deleteCbject) {
    // One slot per native element; for example, length 2 produces getAsValue(0) and getAsValue(1),
    // and any zero handle leaves that slot null.
    ApplicationVersion[] arr = new ApplicationVersion[getlength()];
    for(int i=0;i<getlength();i++)
      arr[i]= getAsValue(i);
    if(deleteCbject){
      // The delete uses the current handle, and zeroing afterwards keeps later calls from reusing
      // it.
      delete();
      cppHandle=0;
    }
    return arr;
  }

  public void nxJavaArrayToCPPObject(ApplicationVersion[] arr) {
    // arr must be non-null, but null elements are accepted, since pushAsValue sends them as handle
    // 0.
    for (int i=0;i<arr.length;i++)
      pushAsValue(arr[i]);
  }
   
}
