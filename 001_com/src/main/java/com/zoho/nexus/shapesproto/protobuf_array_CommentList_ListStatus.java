/*
 * Wraps a native array of CommentList_ListStatus objects through cppHandle, which each public
 * method forwards to a private native method. Elements travel as handles. Reads wrap a returned
 * handle in NXDatatype and then in a CommentList_ListStatus, returning null for 0. Writes send the
 * item's getcppHandle(), or 0L for a null item. The array constructor and splice both rely on the
 * element-by-element conversions nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentList_ListStatus {
   
   /**
    * Native handle passed to each native call. It remains 0L under the NXType constructor until
    * setcppHandle is called, and it is cleared by nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;
   /**
    * Adopts nxtype's existing handle, and no native array is allocated.
    */
   public protobuf_array_CommentList_ListStatus(NXDatatype nxtype) {
        cppHandle = nxtype.getcppHandle();
   }

   public protobuf_array_CommentList_ListStatus(NXType nxtype) {
        _nxtype = nxtype;
   }
   public protobuf_array_CommentList_ListStatus() {
          cppHandle = init_protobuf_array_CommentList_ListStatus();
   }
 /**
  * Builds a temporary native array through pushAsValue, then gives its handle to the one-argument
  * native init. A null javaArray sends 0L. For example, three statuses give three pushes, then one
  * init call.
  */
 public protobuf_array_CommentList_ListStatus(CommentList_ListStatus[] javaArray) {
   		long nxArrayHandle = 0L;
   		if(javaArray != null) {
   			protobuf_array_CommentList_ListStatus nxArray = new protobuf_array_CommentList_ListStatus();
   			nxArray.nxJavaArrayToCPPObject(javaArray);
   			nxArrayHandle = nxArray.getcppHandle();
   		}
         cppHandle = init_protobuf_array_CommentList_ListStatus(nxArrayHandle);
   }
   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_CommentList_ListStatus();

   private native long init_protobuf_array_CommentList_ListStatus(long rhsCppHandle);
   
   
  public int getlength(){
      return (int)native_getlength(cppHandle);
  }

  private native int native_getlength(long cppHandle);
  /**
   * Returns a wrapper over the raw handle without calling NXPopulateCPPToJObject; get behaves the
   * same.
   */
  public CommentList_ListStatus at( int idx){

      long nxcppHandle;
      nxcppHandle = native_at(cppHandle,idx); 
   if (nxcppHandle == 0 ) return null;
   NXDatatype obj = new NXDatatype(nxcppHandle);
   return new CommentList_ListStatus(obj);

  }

  private native long native_at(long cppHandle, int idx);
  public CommentList_ListStatus get( int idx){

      long nxcppHandle;
      nxcppHandle = native_get(cppHandle,idx); 
   if (nxcppHandle == 0 ) return null;
   NXDatatype obj = new NXDatatype(nxcppHandle);
   return new CommentList_ListStatus(obj);

  }

  private native long native_get(long cppHandle, int idx);

  /**
   * Calls NXPopulateCPPToJObject(true) on the wrapper before returning. This is the read path used
   * by nxCPPObjectToJavaArray.
   */
  public CommentList_ListStatus getAsValue( int idx){

      long nxcppHandle;
      nxcppHandle = native_getAsValue(cppHandle,idx); 
   if (nxcppHandle == 0 ) return null;
   NXDatatype obj = new NXDatatype(nxcppHandle);CommentList_ListStatus javaHandle = new CommentList_ListStatus(obj);javaHandle.NXPopulateCPPToJObject(true);return javaHandle;

  }

  private native long native_getAsValue(long cppHandle, int idx);

  public void push( int idx,CommentList_ListStatus item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      native_push(cppHandle,idx,item_handler);
  }

  private native void native_push(long cppHandle, int idx,long itemHandled);

  public void push(CommentList_ListStatus item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      native_push(cppHandle,item_handler);
  }

  private native void native_push(long cppHandle,long itemHandled);

  /**
   * WrapJObjectToCpp has to run before getcppHandle, so the handle sent reflects that call. A null
   * item skips both calls and sends 0L.
   */
  public void pushAsValue(CommentList_ListStatus item){
      long item_handler = 0L;
      if(item != null) {
          item.WrapJObjectToCpp();
         item_handler = item.getcppHandle();
      }
      native_pushAsValue(cppHandle,item_handler);
  }

  private native void native_pushAsValue(long cppHandle,long itemHandled);

  public void pushAsValue( int idx,CommentList_ListStatus item){
      long item_handler = 0L;
      if(item != null) {
          item.WrapJObjectToCpp();
         item_handler = item.getcppHandle();
      }
      native_pushAsValue(cppHandle,idx,item_handler);
  }

  private native void native_pushAsValue(long cppHandle, int idx,long itemHandled);

  /**
   * Searches by the item's handle value. A null item sends 0L.
   */
  public int indexOf(CommentList_ListStatus item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      return (int)native_indexOf(cppHandle,item_handler);
  }

  private native int native_indexOf(long cppHandle,long itemHandled);

  public void erase( int idx,int count){
      native_erase(cppHandle,idx,count);
  }

  private native void native_erase(long cppHandle,int idx,int count);

  public void CopyFrom(protobuf_array_CommentList_ListStatus rhs){
      long rhs_handler = 0L;
      if(rhs != null)
         rhs_handler = rhs.getcppHandle();
      native_CopyFrom(cppHandle,rhs_handler);
  }

  private native void native_CopyFrom(long cppHandle,long itemHandled);

  public void clear(){
      native_clear(cppHandle);
  }

  private native void native_clear(long cppHandle);

  public void replace( int idx,CommentList_ListStatus item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      native_replace(cppHandle,idx,item_handler);
  }

  private native void native_replace(long cppHandle, int idx,long itemHandled);

  /**
   * A 0L result yields null. Otherwise the spliced native array is wrapped and converted with
   * deleteCPPObj true, so it is deleted after its elements are read.
   */
  public CommentList_ListStatus[] splice( int idx,int count){

      long nxcppHandle;
      nxcppHandle = native_splice(cppHandle,idx,count); 
      if (nxcppHandle == 0L){
         return null;
      }
   NXDatatype obj = new NXDatatype(nxcppHandle);
   protobuf_array_CommentList_ListStatus nxArray = new protobuf_array_CommentList_ListStatus(obj);
   return nxArray.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long cppHandle,int idx,int count);
   /**
    * cppHandle is left as is here. nxCPPObjectToJavaArray zeroes it after this call.
    */
   public void delete(){
       native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   /**
    * The result length comes from getlength(), which is called again on every loop test, and each
    * slot is filled by getAsValue. For example, a length of 2 fills slots 0 and 1. Then, if
    * deleteCPPObj is true, the native array is deleted and cppHandle becomes 0L.
    */
   public CommentList_ListStatus[] nxCPPObjectToJavaArray(boolean deleteCPPObj){
      CommentList_ListStatus javaArray[] = new CommentList_ListStatus[getlength()];
      for(int i=0; i<getlength(); i++) {
         javaArray[i] = getAsValue(i);
      }
      if(deleteCPPObj == true) {
         delete();
         cppHandle = 0L;
      }
      return javaArray;
   }

   /**
    * Appends in order. A null array throws NullPointerException, and null elements go in as 0L.
    */
   public void nxJavaArrayToCPPObject(CommentList_ListStatus[] javaArray) {
      for(int i=0; i<javaArray.length; i++) {
         pushAsValue(javaArray[i]);
      }
  }


}
