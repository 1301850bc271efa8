/*
 * Wraps a native array of CommentList_CommentHandler_CommentState enum values through the handle
 * cppHandle, which each public method forwards to its private native counterpart. Values cross as
 * ints. Writes send item.ordinal(), and reads turn the returned int back into a constant with
 * getEnumFromOrdinal. Conversion to and from Java arrays goes one element at a time, and the array
 * constructor and splice depend on it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentList_CommentHandler_CommentState {
   
   /**
    * Native handle for every native call. It is 0L under the NXType constructor until setcppHandle
    * is called, and it is zeroed by nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;
   /**
    * Reuses nxtype's handle rather than creating a native array.
    */
   public protobuf_array_CommentList_CommentHandler_CommentState(NXDatatype nxtype) {
        cppHandle = nxtype.getcppHandle();
   }

   public protobuf_array_CommentList_CommentHandler_CommentState(NXType nxtype) {
        _nxtype = nxtype;
   }
   public protobuf_array_CommentList_CommentHandler_CommentState() {
          cppHandle = init_protobuf_array_CommentList_CommentHandler_CommentState();
   }
 /**
  * Pushes each value into a temporary native array, then passes its handle to the one-argument
  * init. A null javaArray passes 0L.
  */
 public protobuf_array_CommentList_CommentHandler_CommentState(CommentList_CommentHandler_CommentState[] javaArray) {
   		long nxArrayHandle = 0L;
   		if(javaArray != null) {
   			protobuf_array_CommentList_CommentHandler_CommentState nxArray = new protobuf_array_CommentList_CommentHandler_CommentState();
   			nxArray.nxJavaArrayToCPPObject(javaArray);
   			nxArrayHandle = nxArray.getcppHandle();
   		}
         cppHandle = init_protobuf_array_CommentList_CommentHandler_CommentState(nxArrayHandle);
   }
   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_CommentList_CommentHandler_CommentState();

   private native long init_protobuf_array_CommentList_CommentHandler_CommentState(long rhsCppHandle);
   
   
  public int getlength(){
      return (int)native_getlength(cppHandle);
  }

  private native int native_getlength(long cppHandle);
  /**
   * The native int goes through getEnumFromOrdinal, so it must match a constant's position in the
   * enum declaration.
   */
  public CommentList_CommentHandler_CommentState at( int idx){

      return (CommentList_CommentHandler_CommentState.getEnumFromOrdinal(native_at(cppHandle,idx)));

  }

  private native int native_at(long cppHandle, int idx);
  public CommentList_CommentHandler_CommentState get( int idx){

      return (CommentList_CommentHandler_CommentState.getEnumFromOrdinal(native_get(cppHandle,idx)));

  }

  private native int native_get(long cppHandle, int idx);

  /**
   * item.ordinal() is read with no null check, so a null item throws NullPointerException here and
   * in every other write and search method. For example, the third declared constant is sent as 2.
   */
  public void push( int idx,CommentList_CommentHandler_CommentState item){
      native_push(cppHandle,idx,item.ordinal());
  }

  private native void native_push(long cppHandle, int idx,int item);

  public void push(CommentList_CommentHandler_CommentState item){
      native_push(cppHandle,item.ordinal());
  }

  private native void native_push(long cppHandle,int item);

  public void pushAsValue(CommentList_CommentHandler_CommentState item){
      native_pushAsValue(cppHandle,item.ordinal());
  }

  private native void native_pushAsValue(long cppHandle,int item);

  public void pushAsValue( int idx,CommentList_CommentHandler_CommentState item){
      native_pushAsValue(cppHandle,idx,item.ordinal());
  }

  private native void native_pushAsValue(long cppHandle, int idx,int item);

  public int indexOf(CommentList_CommentHandler_CommentState item){
      return (int)native_indexOf(cppHandle,item.ordinal());
  }

  private native int native_indexOf(long cppHandle,int item);

  public void erase( int idx,int count){
      native_erase(cppHandle,idx,count);
  }

  private native void native_erase(long cppHandle,int idx,int count);

  /**
   * Unlike the element methods, a null rhs is accepted and sent as 0L.
   */
  public void CopyFrom(protobuf_array_CommentList_CommentHandler_CommentState rhs){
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

  public void replace( int idx,CommentList_CommentHandler_CommentState item){
      native_replace(cppHandle,idx,item.ordinal());
  }

  private native void native_replace(long cppHandle, int idx,int item);

  /**
   * Returns null for a 0L handle. Otherwise it converts the spliced native array with deleteCPPObj
   * true, so that array is deleted once its values are copied out.
   */
  public CommentList_CommentHandler_CommentState[] splice( int idx,int count){

      long nxcppHandle;
      nxcppHandle = native_splice(cppHandle,idx,count); 
      if (nxcppHandle == 0L){
         return null;
      }
   NXDatatype obj = new NXDatatype(nxcppHandle);
   protobuf_array_CommentList_CommentHandler_CommentState nxArray = new protobuf_array_CommentList_CommentHandler_CommentState(obj);
   return nxArray.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long cppHandle,int idx,int count);
   /**
    * Does not zero cppHandle. Only nxCPPObjectToJavaArray does that afterward.
    */
   public void delete(){
       native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   /**
    * Fills the array through get, because values need no populating. getlength() is re-evaluated
    * on each loop test. With deleteCPPObj true, the native array is deleted and cppHandle is set
    * to 0L, so later calls send 0L.
    */
   public CommentList_CommentHandler_CommentState[] nxCPPObjectToJavaArray(boolean deleteCPPObj){
      CommentList_CommentHandler_CommentState javaArray[] = new CommentList_CommentHandler_CommentState[getlength()];
      for(int i=0; i<getlength(); i++) {
         javaArray[i] = get(i);
      }
      if(deleteCPPObj == true) {
         delete();
         cppHandle = 0L;
      }
      return javaArray;
   }

   /**
    * Pushes values in order. A null array or a null element throws NullPointerException.
    */
   public void nxJavaArrayToCPPObject(CommentList_CommentHandler_CommentState[] javaArray) {
      for(int i=0; i<javaArray.length; i++) {
         pushAsValue(javaArray[i]);
      }
  }


}
