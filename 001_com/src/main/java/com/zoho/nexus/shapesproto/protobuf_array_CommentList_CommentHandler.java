/*
 * Wraps a native array of CommentList_CommentHandler objects through the handle cppHandle, which
 * each public method passes to its matching private native method. Elements cross as handles.
 * Reads wrap a returned handle in NXDatatype and then in a CommentList_CommentHandler. Writes send
 * the item's getcppHandle(), or 0L for a null item. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray copy between a Java array and the native array one element at a time, and
 * the array constructor and splice are built on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentList_CommentHandler {
   
   /**
    * Native handle sent to every native call. It stays 0L under the NXType constructor until
    * setcppHandle is called, and it is reset to 0L by nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;
   /**
    * Takes over the handle already held by nxtype, so no new native array is created.
    */
   public protobuf_array_CommentList_CommentHandler(NXDatatype nxtype) {
        cppHandle = nxtype.getcppHandle();
   }

   public protobuf_array_CommentList_CommentHandler(NXType nxtype) {
        _nxtype = nxtype;
   }
   public protobuf_array_CommentList_CommentHandler() {
          cppHandle = init_protobuf_array_CommentList_CommentHandler();
   }
 /**
  * Fills a temporary native array with pushAsValue and hands its handle to the one-argument native
  * init. A null javaArray sends 0L. For example, two handlers cause two pushes on the temporary
  * array, then one init call with the temporary array's handle.
  */
 public protobuf_array_CommentList_CommentHandler(CommentList_CommentHandler[] javaArray) {
   		long nxArrayHandle = 0L;
   		if(javaArray != null) {
   			protobuf_array_CommentList_CommentHandler nxArray = new protobuf_array_CommentList_CommentHandler();
   			nxArray.nxJavaArrayToCPPObject(javaArray);
   			nxArrayHandle = nxArray.getcppHandle();
   		}
         cppHandle = init_protobuf_array_CommentList_CommentHandler(nxArrayHandle);
   }
   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_CommentList_CommentHandler();

   private native long init_protobuf_array_CommentList_CommentHandler(long rhsCppHandle);
   
   
  public int getlength(){
      return (int)native_getlength(cppHandle);
  }

  private native int native_getlength(long cppHandle);
  /**
   * Like get, returns null for a 0 handle and skips NXPopulateCPPToJObject.
   */
  public CommentList_CommentHandler at( int idx){

      long nxcppHandle;
      nxcppHandle = native_at(cppHandle,idx); 
   if (nxcppHandle == 0 ) return null;
   NXDatatype obj = new NXDatatype(nxcppHandle);
   return new CommentList_CommentHandler(obj);

  }

  private native long native_at(long cppHandle, int idx);
  public CommentList_CommentHandler get( int idx){

      long nxcppHandle;
      nxcppHandle = native_get(cppHandle,idx); 
   if (nxcppHandle == 0 ) return null;
   NXDatatype obj = new NXDatatype(nxcppHandle);
   return new CommentList_CommentHandler(obj);

  }

  private native long native_get(long cppHandle, int idx);

  /**
   * Unlike get, calls NXPopulateCPPToJObject(true) on the new wrapper. nxCPPObjectToJavaArray
   * reads elements through this method.
   */
  public CommentList_CommentHandler getAsValue( int idx){

      long nxcppHandle;
      nxcppHandle = native_getAsValue(cppHandle,idx); 
   if (nxcppHandle == 0 ) return null;
   NXDatatype obj = new NXDatatype(nxcppHandle);CommentList_CommentHandler javaHandle = new CommentList_CommentHandler(obj);javaHandle.NXPopulateCPPToJObject(true);return javaHandle;

  }

  private native long native_getAsValue(long cppHandle, int idx);

  public void push( int idx,CommentList_CommentHandler item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      native_push(cppHandle,idx,item_handler);
  }

  private native void native_push(long cppHandle, int idx,long itemHandled);

  public void push(CommentList_CommentHandler item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      native_push(cppHandle,item_handler);
  }

  private native void native_push(long cppHandle,long itemHandled);

  /**
   * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one that call leaves on
   * the item. A null item skips both calls and sends 0L.
   */
  public void pushAsValue(CommentList_CommentHandler item){
      long item_handler = 0L;
      if(item != null) {
          item.WrapJObjectToCpp();
         item_handler = item.getcppHandle();
      }
      native_pushAsValue(cppHandle,item_handler);
  }

  private native void native_pushAsValue(long cppHandle,long itemHandled);

  public void pushAsValue( int idx,CommentList_CommentHandler item){
      long item_handler = 0L;
      if(item != null) {
          item.WrapJObjectToCpp();
         item_handler = item.getcppHandle();
      }
      native_pushAsValue(cppHandle,idx,item_handler);
  }

  private native void native_pushAsValue(long cppHandle, int idx,long itemHandled);

  /**
   * Only the item's handle is sent, so the search is on that value, and a null item searches for
   * 0L.
   */
  public int indexOf(CommentList_CommentHandler item){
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

  public void CopyFrom(protobuf_array_CommentList_CommentHandler rhs){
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

  public void replace( int idx,CommentList_CommentHandler item){
      long item_handler = 0L;
      if(item != null)
         item_handler = item.getcppHandle();
      native_replace(cppHandle,idx,item_handler);
  }

  private native void native_replace(long cppHandle, int idx,long itemHandled);

  /**
   * Returns null when the native call yields 0L. Otherwise it wraps the result in a second array
   * wrapper and converts it with deleteCPPObj true. That native array is then deleted after its
   * elements are read, and the caller keeps only Java objects.
   */
  public CommentList_CommentHandler[] splice( int idx,int count){

      long nxcppHandle;
      nxcppHandle = native_splice(cppHandle,idx,count); 
      if (nxcppHandle == 0L){
         return null;
      }
   NXDatatype obj = new NXDatatype(nxcppHandle);
   protobuf_array_CommentList_CommentHandler nxArray = new protobuf_array_CommentList_CommentHandler(obj);
   return nxArray.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long cppHandle,int idx,int count);
   /**
    * Leaves cppHandle unchanged. nxCPPObjectToJavaArray zeroes it after calling this.
    */
   public void delete(){
       native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   /**
    * Sizes the result from getlength() and fills it through getAsValue, calling getlength() again
    * on each loop test. For example, a native length of 3 fills slots 0 to 2. With deleteCPPObj
    * true, the native array is then deleted and cppHandle becomes 0L.
    */
   public CommentList_CommentHandler[] nxCPPObjectToJavaArray(boolean deleteCPPObj){
      CommentList_CommentHandler javaArray[] = new CommentList_CommentHandler[getlength()];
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
    * Appends elements in order. A null array throws NullPointerException at javaArray.length,
    * while null elements are pushed as 0L.
    */
   public void nxJavaArrayToCPPObject(CommentList_CommentHandler[] javaArray) {
      for(int i=0; i<javaArray.length; i++) {
         pushAsValue(javaArray[i]);
      }
  }


}
