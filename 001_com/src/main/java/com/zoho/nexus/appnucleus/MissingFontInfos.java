/*
 * Wraps a native list of MissingFontInfo records. get turns each element into a value-form
 * MissingFontInfo, name list included, and deletes that element's native object. push_back
 * allocates a native object for a Java element and appends its handle. The two array methods loop
 * over these calls.
 */
package com.zoho.nexus.appnucleus;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MissingFontInfos {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public MissingFontInfos(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  public MissingFontInfos(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  public MissingFontInfos() {
    this.cppHandle = init_MissingFontInfos();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_MissingFontInfos();
  
  
  
  public int size () {
          return native_size(this.cppHandle);
  }
  
  private native int native_size (long ptr);
  
  /**
   * Null for a 0 pointer. Otherwise the fields, including the PostScript name array, are copied
   * out and the native object behind the pointer is deleted.
   */
  public MissingFontInfo get (int index) {
          long ptr = native_get(this.cppHandle, index);
          
    if(ptr == 0)
      return null;
    NXDatatype temp = new NXDatatype(ptr);
    MissingFontInfo temp_missing_font_info = new MissingFontInfo(temp);
    temp_missing_font_info.NXPopulateCPPToJObject(true);
    return temp_missing_font_info;
          
  }
  
  private native long native_get (long ptr, int index);
  
  /**
   * Converting the element rewrites its cppHandle; a null element is sent as 0.
   */
  public void push_back (MissingFontInfo wrapped_missing_font_info) {
    long jni_param2 = 0;
    if(wrapped_missing_font_info != null){
      wrapped_missing_font_info.WrapJObjectToCpp();
      jni_param2 = wrapped_missing_font_info.getcppHandle();
    }
          native_push_back(this.cppHandle,jni_param2);
  }
  
  private native void native_push_back (long ptr,long converted_value);
  
  
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  /**
   * The array length comes from size() before the loop, and size() is read again on each test.
   * With deleteCpp the native list is freed and cppHandle reset to 0.
   */
  public MissingFontInfo[] nxCPPObjectToJavaArray(boolean deleteCpp) {
    MissingFontInfo[] missing_font_info_arr = new MissingFontInfo[size()];
    for(int i = 0; i < size(); i++) {
      missing_font_info_arr[i] = get(i);
    }
    if(deleteCpp) {
      delete(); cppHandle = 0;
    }
    return missing_font_info_arr;
  }
  
  /**
   * Elements are appended in array order; a null array throws NullPointerException.
   */
  public void nxJavaArrayToCPPObject(MissingFontInfo[] missing_font_info_arr) {
    for(int i = 0; i < missing_font_info_arr.length; i++) {
      push_back(missing_font_info_arr[i]);
    }
  }
}
