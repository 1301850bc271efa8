/*
 * Wraps a native message holding a string t, a nested AnimateElement and a string datafieldId,
 * reached through a long handle, and mirrors them in the public fields. ownsHandle records whether
 * this wrapper allocated the current handle: the no-argument constructor and WrapJObjectToCpp set
 * it, while setcppHandle and delete clear it. WrapJObjectToCpp deletes a handle it owns before
 * allocating a new one and copying the non-null fields into it. NXPopulateCPPToJObject copies the
 * native values out, optionally deletes the native object, and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StringReference_StringCache extends Message
{
   private long cppHandle; 
   private NXType _nxtype = NXType.PTR; 
   /**
    * Stays false for handles adopted through the NXDatatype constructor or setcppHandle, so
    * WrapJObjectToCpp deletes only native objects this wrapper allocated itself.
    */
   private boolean ownsHandle;
   //java user level class 
   public String t;
   public AnimateElement animation;
   public String datafieldId;
   public StringReference_StringCache(NXDatatype nxdata)
   {
      cppHandle = nxdata.getcppHandle(); 
      super.setcppHandle(cppHandle); 
   }
   public StringReference_StringCache(NXType type)
   {
      _nxtype = type;
   }
   public StringReference_StringCache() 
   {
      cppHandle = init_StringReference_StringCache();
      super.setcppHandle(cppHandle);
      ownsHandle = true;
   }
   public long getcppHandle()
   {
      return cppHandle;
   }
   public void setcppHandle(long handle)
   {
      super.setcppHandle(handle); 
      cppHandle = handle;
      // An adopted handle counts as owned elsewhere, and the handle held before is not deleted
      // here, whether or not this wrapper owned it.
      ownsHandle = false;
   }
   private native long init_StringReference_StringCache();
   public String gett()
   {
      return native_gett(cppHandle);
   }
   private native String native_gett(long handle);
   public com.zoho.nexus.shapesproto.AnimateElement getanimation()
   {
      long jnirc = native_getanimation(cppHandle);
      // Zero from native code means no animation and yields null; any other handle is wrapped in a
      // new AnimateElement through its NXDatatype constructor.
      if (jnirc == 0)
      {
        return null;
      }
      NXDatatype jnics = new NXDatatype(jnirc);
      com.zoho.nexus.shapesproto.AnimateElement cf = new com.zoho.nexus.shapesproto.AnimateElement(jnics);
      return cf;
   }
   private native long native_getanimation(long handle);
   public String getdatafieldId()
   {
      return native_getdatafieldId(cppHandle);
   }
   private native String native_getdatafieldId(long handle);
   public void sett(String jniString)
   {
      native_sett(cppHandle, jniString);
   }
   private native void native_sett(long handle, String jniString);
   public void setanimation(com.zoho.nexus.shapesproto.AnimateElement jnicfield)
   {
      // Passes the element's current handle, so the element must already have one; a null element
      // is sent as 0.
      long jnicfieldhandle = 0;
      if(jnicfield != null)
      {
        jnicfieldhandle = jnicfield.getcppHandle();
      }
      native_setanimation(cppHandle,jnicfieldhandle);
   }
   private native void native_setanimation(long handle, long fieldnexusdataype);
   public void setdatafieldId(String jniString)
   {
      native_setdatafieldId(cppHandle, jniString);
   }
   private native void native_setdatafieldId(long handle, String jniString);
   public void CopyFrom(StringReference_StringCache jnimsg)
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
   public  boolean has_t()
   {
      return native_has_t(cppHandle);
   }
   private native boolean  native_has_t(long handle);
   public  boolean has_animation()
   {
      return native_has_animation(cppHandle);
   }
   private native boolean  native_has_animation(long handle);
   public  boolean has_datafieldid()
   {
      return native_has_datafieldid(cppHandle);
   }
   private native boolean  native_has_datafieldid(long handle);
   //java user level methods 
   public void delete()
   {
      native_delete(cppHandle);
      // Cleared so that a later WrapJObjectToCpp does not delete the same native object a second
      // time.
      ownsHandle = false;
   }
   private native void native_delete(long handle);
   public void WrapJObjectToCpp()  
   {
      _nxtype = NXType.PTR;
      // Allocates a new native object each call; an earlier handle this object allocated is
      // deleted first.
      if(ownsHandle && cppHandle != 0)
      {
        native_delete(cppHandle);
      }
      cppHandle = init_StringReference_StringCache(); 
      ownsHandle = true;

        if(this.t != null)
        {
          sett(this.t);
        }

        if(this.animation != null)
        {
          // The child is wrapped first so that setanimation hands over its fresh native handle
          // rather than 0 or an older one.
          this.animation.WrapJObjectToCpp(); 
          setanimation(this.animation);
        }

        if(this.datafieldId != null)
        {
          setdatafieldId(this.datafieldId);
        }
   }
   public void NXPopulateCPPToJObject(boolean delete) 
   {
       // t and datafieldId are read without a presence check, while animation is read only when
       // has_animation reports it. An absent animation leaves the Java field as it was, not null.
       this.t = gett();

      if(has_animation())
      {
         this.animation = getanimation();
        this.animation.NXPopulateCPPToJObject(false);
      }

       this.datafieldId = getdatafieldId();

      // Deletion comes only after every value, including the nested animation, has been copied
      // out.
      if(delete == true){
        delete();
      }
      _nxtype = NXType.VALUE;
      // With the handle zeroed, a later WrapJObjectToCpp skips the delete check even if ownsHandle
      // is still true, and then allocates a new native object.
      cppHandle = 0;
   }
}
