/*
 * Handle-backed wrapper for a native message with no fields of its own: it can be created, copied,
 * cleared and deleted through its handle, and its two conversion methods only update the recorded
 * kind.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class UIElement_ButtonElement extends Message{

   private long cppHandle;
   private NXType _nxtype = NXType.PTR;

   public long getcppHandle() { return cppHandle;}
   public void setcppHandle(long handle) { super.setcppHandle(handle); cppHandle= handle;}

   public UIElement_ButtonElement(NXDatatype nxd) {
        this.cppHandle =  nxd.getcppHandle(); 
        super.setcppHandle(this.cppHandle);
   }

   public UIElement_ButtonElement(NXType otype) {
     _nxtype = otype;
   }

   public UIElement_ButtonElement() {
     this.cppHandle = init_UIElement_ButtonElement();
     super.setcppHandle(this.cppHandle);
   }
   
   private native long init_UIElement_ButtonElement ();


   public void CopyFrom(com.zoho.nexus.shapesproto.UIElement_ButtonElement rhs) {
    long rhsptr=0;
    if (rhs!= null) rhsptr = rhs.getcppHandle();
    native_CopyFrom(cppHandle, rhsptr);
   }
   private native void native_CopyFrom(long jni_handle, long rhs);

   public void Clear() {
     native_Clear(cppHandle);
   }

   private native void native_Clear(long lcpp_handle);

   public void delete() {
     native_delete(cppHandle);
   }

   private native void native_delete(long lcpp_handle);

  /**
   * Allocates no native object, so a button made with the NXType constructor still has handle 0
   * after this call, and a parent's setbuttonElement then passes 0.
   */
  public void WrapJObjectToCpp() {
     _nxtype = NXType.PTR;
 }

 public void NXPopulateCPPToJObject(boolean delete) {
   if (delete) this.delete();
   _nxtype = NXType.VALUE;
   this.cppHandle = 0;
}
  
};
