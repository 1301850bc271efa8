/*
 * Wraps a native record for a font family name, a list of PostScript names and a text body count.
 * The name list crosses the boundary as a StringArray. Reading wraps the returned pointer and
 * converts it to String[], and writing builds a new native StringArray from the Java array.
 * WrapJObjectToCpp and NXPopulateCPPToJObject move all three values between the public fields and
 * a new or existing native object.
 */
package com.zoho.nexus.appnucleus;

import com.zoho.nexus.shapespainter.StringArray;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class MissingFontInfo {
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public MissingFontInfo(NXDatatype handle_wrapper) {
    this.cppHandle = handle_wrapper.getcppHandle();
  }
    
  public MissingFontInfo(NXType nx_type) {
    _nxtype = nx_type;
  }
    
  public MissingFontInfo() {
    this.cppHandle = init_MissingFontInfo();
  }
  
  
  
  
  public long getcppHandle () {
          return this.cppHandle;
  }
  
  public void setcppHandle (long cppHandle) {
          this.cppHandle = cppHandle;
  }
  
  private native long init_MissingFontInfo();
  
  
  
  public String getfamilyName () {
          return native_getfamilyName(this.cppHandle);
  }
  
  private native String native_getfamilyName (long ptr);
  
  /**
   * A 0 pointer means no list and gives null. Otherwise the StringArray is converted with
   * deleteCpp true, so the native list behind the pointer is freed after copying.
   */
  public String[] getpostScriptNames () {
          long ptr = native_getpostScriptNames(this.cppHandle);
          
    if(ptr == 0)
      return null;
    NXDatatype temp = new NXDatatype(ptr);
    StringArray tempStringArray = new StringArray(temp);
    return tempStringArray.nxCPPObjectToJavaArray(true);
  }
  
  private native long native_getpostScriptNames (long ptr);
  
  public int gettextBodyCount () {
          return native_gettextBodyCount(this.cppHandle);
  }
  
  private native int native_gettextBodyCount (long ptr);
  
  
  
  public void setfamilyName (String familyName) {
          native_setfamilyName(this.cppHandle,familyName);
  }
  
  private native void native_setfamilyName (long ptr,String familyName);
  
  /**
   * A null array sends handle 0. Otherwise a new native StringArray is filled element by element
   * and its handle is passed on.
   */
  public void setpostScriptNames (String[] array) {
    long jni_param2 = 0;
    if(array != null){
      StringArray temp = new StringArray();
      temp.nxJavaArrayToCPPObject(array);
      jni_param2 = temp.getcppHandle();
    }
          native_setpostScriptNames(this.cppHandle,jni_param2);
  }
  
  private native void native_setpostScriptNames (long ptr,long converted_value);
  
  public void settextBodyCount (int textBodyCount) {
          native_settextBodyCount(this.cppHandle,textBodyCount);
  }
  
  private native void native_settextBodyCount (long ptr,int textBodyCount);
  
  
  
  public void delete () {
          native_delete(this.cppHandle);
  }
  
  private native void native_delete (long ptr);
  
  
  
  public String familyName;
  
  public String[] postScriptNames;
  
  public int textBodyCount;
  
  
  
  
  /**
   * familyName and postScriptNames are skipped when null, leaving the native defaults;
   * textBodyCount is always written.
   */
  public void WrapJObjectToCpp () {
    
    _nxtype = NXType.PTR;
    cppHandle = init_MissingFontInfo();
    
    if(familyName != null)
    
      this.setfamilyName(familyName);
    
    if(postScriptNames != null)
    
      this.setpostScriptNames(postScriptNames);
    
    this.settextBodyCount(textBodyCount);
  }
  
  public void NXPopulateCPPToJObject (boolean deleteCpp) {
    
    this.familyName = this.getfamilyName();
    // Can set the field to null when native code returns no list.
    this.postScriptNames = this.getpostScriptNames();
    this.textBodyCount = this.gettextBodyCount();
    
    // Deletes the native record only after all three values are read, since the getters need it.
    if(deleteCpp)
      this.delete();
    
    _nxtype = NXType.VALUE;
    cppHandle = 0;
  }
}
