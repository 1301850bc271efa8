/*
 * Wraps a native message whose only field is a repeated string list, reached through a long
 * handle, and mirrors that list in the public array t. WrapJObjectToCpp allocates a fresh native
 * object and copies t into it through a RepeatedField_string. NXPopulateCPPToJObject reads the
 * list back into t, optionally deletes the native object, and zeroes the handle so the wrapper
 * then holds only Java data.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class StringReference_StrCache extends Message
{
   private long cppHandle; 
   private NXType _nxtype = NXType.PTR; 
   //java user level class 
   public String[] t;
   /**
    * Adopts a handle that native code already holds and allocates nothing.
    */
   public StringReference_StrCache(NXDatatype nxdata)
   {
      cppHandle = nxdata.getcppHandle(); 
      super.setcppHandle(cppHandle); 
   }
   /**
    * Leaves the handle at 0, so native accessors receive 0 until setcppHandle or WrapJObjectToCpp
    * supplies one.
    */
   public StringReference_StrCache(NXType type)
   {
      _nxtype = type;
   }
   public StringReference_StrCache() 
   {
      cppHandle = init_StringReference_StrCache();
      super.setcppHandle(cppHandle);
   }
   public long getcppHandle()
   {
      return cppHandle;
   }
   public void setcppHandle(long handle)
   {
      super.setcppHandle(handle); 
      cppHandle = handle;
   }
   private native long init_StringReference_StrCache();
   public RepeatedField_string gett()
   {
      long jnirc = native_gett(cppHandle);
      // A zero handle from native code means there is no list, so null is returned instead of a
      // wrapper.
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      RepeatedField_string cf = new RepeatedField_string(jnics);
      return cf;
   }
   private native long native_gett(long handle);
   public void sett(RepeatedField_string jnicfield)
   {
      // A null argument is sent to native code as handle 0.
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_sett(cppHandle,jnicfieldhandle);
   }
   private native void native_sett(long handle, long fieldnexusdataype);
   public void CopyFrom(StringReference_StrCache jnimsg)
   {
      java.lang.Long jnimsghandle = Long.valueOf(0);
      if(jnimsg != null)
      {
         jnimsghandle = jnimsg.getcppHandle();
      }
      native_CopyFrom(this.cppHandle,jnimsghandle);
   }
   private native void native_CopyFrom(long cppHandle, long jnimsghandle);
   public void Clear()
   {
      native_Clear(this.cppHandle);
   }
   private native void native_Clear(long cppHandle);
   //java user level methods 
   public void delete()
   {
      native_delete(cppHandle);
   }
   private native void native_delete(long handle);
   public void WrapJObjectToCpp()  
   {
      _nxtype = NXType.PTR;
      // Each call allocates a new native object and overwrites cppHandle, so t must be set before
      // calling.
      cppHandle = init_StringReference_StrCache(); 

        if(this.t != null)
        {


          RepeatedField_string fp_t = new RepeatedField_string();
          fp_t.nxJavaArrayToCPPObject(this.t);
          sett(fp_t);
        }
   }
   public void NXPopulateCPPToJObject(boolean delete) 
   {
       // The result of gett is used without a check, so the native list handle must be non-zero
       // here.
       this.t = gett().nxCPPObjectToJavaArray(false);

      if(delete == true){
        delete();
      }
      _nxtype = NXType.VALUE;
      // Once the handle is 0, later accessor calls pass 0 to native code, and WrapJObjectToCpp
      // must be called again to get a native object.
      cppHandle = 0;
   }
}
