/*
 * Wraps a native array of CommentList_ListStatus_ListState enum values behind cppHandle, which
 * each public method forwards to a private native method. Values move as ints. Writes send
 * item.ordinal(), and reads map the returned int back with getEnumFromOrdinal. The array
 * constructor and splice rely on element-by-element conversion to and from Java arrays.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentList_ListStatus_ListState {
   
   /**
    * Handle for all native calls. It is 0L under the NXType constructor until setcppHandle is
    * called, and it is reset by nxCPPObjectToJavaArray(true).
    */
   private long cppHandle;
   private NXType _nxtype = NXType.PTR;
   public int length;
   /**
    * Shares nxtype's handle, and no native array is created.
    */
   public protobuf_array_CommentList_ListStatus_ListState(NXDatatype nxtype) {
        cppHandle = nxtype.getcppHandle();
   }

   public protobuf_array_CommentList_ListStatus_ListState(NXType nxtype) {
        _nxtype = nxtype;
   }
   public protobuf_array_CommentList_ListStatus_ListState() {
          cppHandle = init_protobuf_array_CommentList_ListStatus_ListState();
   }
 /**
  * Pushes each value into a temporary native array, then passes its handle to the one-argument
  * init. A null javaArray passes 0L.
  */
 public protobuf_array_CommentList_ListStatus_ListState(CommentList_ListStatus_ListState[] javaArray) {
   		long nxArrayHandle = 0L;
   		if(javaArray != null) {
   			protobuf_array_CommentList_ListStatus_ListState nxArray = new protobuf_array_CommentList_ListStatus_ListState();
   			nxArray.nxJavaArrayToCPPObject(javaArray);
   			nxArrayHandle = nxArray.getcppHandle();
   		}
         cppHandle = init_protobuf_array_CommentList_ListStatus_ListState(nxArrayHandle);
   }
   public long getcppHandle() {
      return cppHandle;
   }
   public void setcppHandle(long cppHandle) {
      this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_CommentList_ListStatus_ListState();

   private native long init_protobuf_array_CommentList_ListStatus_ListState(long rhsCppHandle);
   
   
  public int getlength(){
      return (int)native_getlength(cppHandle);
  }

  private native int native_getlength(long cppHandle);
  /**
   * The returned int is mapped by getEnumFromOrdinal, so it must equal a constant's declaration
   * position.
   */
  public CommentList_ListStatus_ListState at( int idx){

      return (CommentList_ListStatus_ListState.getEnumFromOrdinal(native_at(cppHandle,idx)));

  }

  private native int native_at(long cppHandle, int idx);
  public CommentList_ListStatus_ListState get( int idx){

      return (CommentList_ListStatus_ListState.getEnumFromOrdinal(native_get(cppHandle,idx)));

  }

  private native int native_get(long cppHandle, int idx);

  /**
   * A null item throws NullPointerException at item.ordinal(), as in every write and search
   * method. For example, the first declared constant is sent as 0.
   */
  public void push( int idx,CommentList_ListStatus_ListState item){
      native_push(cppHandle,idx,item.ordinal());
  }

  private native void native_push(long cppHandle, int idx,int item);

  public void push(CommentList_ListStatus_ListState item){
      native_push(cppHandle,item.ordinal());
  }

  private native void native_push(long cppHandle,int item);

  public void pushAsValue(CommentList_ListStatus_ListState item){
      native_pushAsValue(cppHandle,item.ordinal());
  }

  private native void native_pushAsValue(long cppHandle,int item);

  public void pushAsValue( int idx,CommentList_ListStatus_ListState item){
      native_pushAsValue(cppHandle,idx,item.ordinal());
  }

  private native void native_pushAsValue(long cppHandle, int idx,int item);

  public int indexOf(CommentList_ListStatus_ListState item){
      return (int)native_indexOf(cppHandle,item.ordinal());
  }

  private native int native_indexOf(long cppHandle,int item);

  public void erase( int idx,int count){
      native_erase(cppHandle,idx,count);
  }

  private native void native_erase(long cppHandle,int idx,int count);

  /**
   * Only this method accepts null, sending 0L for a null rhs.
   */
  public void CopyFrom(protobuf_array_CommentList_ListStatus_ListState rhs){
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

  public void replace( int idx,CommentList_ListStatus_ListState item){
      native_replace(cppHandle,idx,item.ordinal());
  }

  private native void native_replace(long cppHandle, int idx,int item);

  /**
   * Returns null on a 0L handle. Otherwise it converts the spliced native array with deleteCPPObj
   * true, so that array is deleted after its values are copied.
   */
  public CommentList_ListStatus_ListState[] splice( int idx,int count){

      long nxcppHandle;
      nxcppHandle = native_splice(cppHandle,idx,count); 
      if (nxcppHandle == 0L){
         return null;
      }
   NXDatatype obj = new NXDatatype(nxcppHandle);
   protobuf_array_CommentList_ListStatus_ListState nxArray = new protobuf_array_CommentList_ListStatus_ListState(obj);
   return nxArray.nxCPPObjectToJavaArray(true);

  }

  private native long native_splice(long cppHandle,int idx,int count);
   /**
    * Does not reset cppHandle. nxCPPObjectToJavaArray zeroes it afterward.
    */
   public void delete(){
       native_delete(cppHandle);
   }
   private native void native_delete(long cppHandle);
   /**
    * Uses get for each slot and re-reads getlength() on each loop test. If deleteCPPObj is true,
    * the native array is deleted and cppHandle is set to 0L.
    */
   public CommentList_ListStatus_ListState[] nxCPPObjectToJavaArray(boolean deleteCPPObj){
      CommentList_ListStatus_ListState javaArray[] = new CommentList_ListStatus_ListState[getlength()];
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
    * Pushes in order. A null array or element throws NullPointerException.
    */
   public void nxJavaArrayToCPPObject(CommentList_ListStatus_ListState[] javaArray) {
      for(int i=0; i<javaArray.length; i++) {
         pushAsValue(javaArray[i]);
      }
  }


}
