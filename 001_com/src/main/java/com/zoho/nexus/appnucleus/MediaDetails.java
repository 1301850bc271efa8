/*
 * Wraps a native list of MediaDetail records and converts it to and from Java arrays. get returns
 * value-form copies and deletes their native objects. push_back gives each element a new native
 * object before appending its handle.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MediaDetails {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public MediaDetails(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  public MediaDetails(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  public MediaDetails() {
    this.cppHandle = init_MediaDetails();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_MediaDetails();
  
  
  
  public int size () {
          return native_size(this.cppHandle);
  }
  
  private native int native_size (long ptr);
  
  /**
   * Returns null for a 0 pointer. Otherwise the record's fields are read out and the native object
   * the pointer names is deleted.
   */
  public MediaDetail get (int index) {
          long ptr = native_get(this.cppHandle, index);
          
    if(ptr == 0)
      return null;
    NXDatatype temp = new NXDatatype(ptr);
    MediaDetail temp_media_detail = new MediaDetail(temp);
    temp_media_detail.NXPopulateCPPToJObject(true);
    return temp_media_detail;
          
  }
  
  private native long native_get (long ptr, int index);
  
  /**
   * A null element is appended as handle 0; a non-null one is converted in place, so its own
   * cppHandle changes.
   */
  public void push_back (MediaDetail wrapped_media_detail) {
    long jni_param2 = 0;
    if(wrapped_media_detail != null){
      wrapped_media_detail.WrapJObjectToCpp();
      jni_param2 = wrapped_media_detail.getcppHandle();
    }
          native_push_back(this.cppHandle,jni_param2);
  }
  
  private native void native_push_back (long ptr,long converted_value);
  
  
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  /**
   * For a list of 3, the array has 3 slots filled by get(0), get(1) and get(2). With deleteCpp the
   * native list is freed and the handle set to 0.
   */
  public MediaDetail[] nxCPPObjectToJavaArray(boolean deleteCpp) {
    MediaDetail[] media_detail_arr = new MediaDetail[size()];
    for(int i = 0; i < size(); i++) {
      media_detail_arr[i] = get(i);
    }
    if(deleteCpp) {
      delete(); cppHandle = 0;
    }
    return media_detail_arr;
  }
  
  /**
   * A null array throws NullPointerException; elements are appended in array order.
   */
  public void nxJavaArrayToCPPObject(MediaDetail[] media_detail_arr) {
    for(int i = 0; i < media_detail_arr.length; i++) {
      push_back(media_detail_arr[i]);
    }
  }
}
