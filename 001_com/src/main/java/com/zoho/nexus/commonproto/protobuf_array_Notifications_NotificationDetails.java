/*
 * Wraps a natively held list of Notifications_NotificationDetails behind a Java object that stores
 * only a native handle in cppHandle. Each list operation passes that handle, and any element
 * handles taken from getcppHandle, to a private native method. Element results come back as
 * handles, which are wrapped in new Notifications_NotificationDetails objects, and a returned 0
 * becomes null. Two helpers convert to and from plain Java arrays: nxJavaArrayToCPPObject pushes
 * each element by value, and nxCPPObjectToJavaArray reads each element back by value and, if
 * asked, deletes the native list and zeroes the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Notifications_NotificationDetails
{
	/**
	 * Native handle that every operation acts on. It stays 0 after the NXType constructor, and it
	 * is set to 0 after a deep-copy conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
  
   /**
    * Takes over the handle already held by obj and does not create a new native list.
    */
   public protobuf_array_Notifications_NotificationDetails(NXDatatype obj)
   {
      this.cppHandle = obj.getcppHandle();
   }
   /**
    * Sets only the type tag, so cppHandle keeps its default of 0 and later list calls pass 0 to
    * native code.
    */
   public protobuf_array_Notifications_NotificationDetails(NXType obj)
   {
      this._nxtype = obj;
   }
   /**
    * Asks native code for a fresh list and keeps the handle it returns.
    */
   public protobuf_array_Notifications_NotificationDetails()
   {
      this.cppHandle = init_protobuf_array_Notifications_NotificationDetails();
   }
   /**
    * Builds the list in two steps: a temporary instance is filled from source_array by value, then
    * its handle is passed to the one-argument native init, whose result becomes this handle. A
    * null source_array passes 0 instead.
    */
   public protobuf_array_Notifications_NotificationDetails(Notifications_NotificationDetails[] source_array)
   {
      long temp_cpp_handle = 0L;
      if (source_array != null) {
        protobuf_array_Notifications_NotificationDetails temp_obj = new protobuf_array_Notifications_NotificationDetails();
        temp_obj.nxJavaArrayToCPPObject(source_array);
        temp_cpp_handle = temp_obj.getcppHandle();
      }
      this.cppHandle = init_protobuf_array_Notifications_NotificationDetails( temp_cpp_handle );
   }
  
  	public long getcppHandle() 
	{
		return this.cppHandle;
	}
	public void setcppHandle(long value) 
	{
		this.cppHandle = value;
	}
  
   private native long init_protobuf_array_Notifications_NotificationDetails();
   private native long init_protobuf_array_Notifications_NotificationDetails(long obj_from_cpp);
  
  /**
   * Reads the element count from native code on every call instead of from a Java field.
   */
  public int getlength(  )
  {
	 int cpp_returnVal = native_getlength( this.cppHandle );
	 int returnVal = cpp_returnVal;
     return returnVal;
  }
  private native int native_getlength(long cpp_instance );
  
  /**
   * Wraps the returned element handle, and a handle of 0 gives null. Unlike getAsValue, it does
   * not call NXPopulateCPPToJObject on the wrapper.
   */
  public Notifications_NotificationDetails  at(int  index)
  {
	 long cpp_returnVal = native_at( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    Notifications_NotificationDetails returnVal = new Notifications_NotificationDetails(nx_obj);
     return returnVal;
  }
  private native long native_at(long cpp_instance , int  index);
  
  /**
   * Wraps the result the same way as at, but goes through native_get.
   */
  public Notifications_NotificationDetails  get(int  index)
  {
	 long cpp_returnVal = native_get( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    Notifications_NotificationDetails returnVal = new Notifications_NotificationDetails(nx_obj);
     return returnVal;
  }
  private native long native_get(long cpp_instance , int  index);
  
  /**
   * After wrapping, calls NXPopulateCPPToJObject(true) so the wrapper is filled from the native
   * element before it is returned. nxCPPObjectToJavaArray reads elements this way.
   */
  public Notifications_NotificationDetails  getAsValue(int  index)
  {
	 long cpp_returnVal = native_getAsValue( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    Notifications_NotificationDetails returnVal = new Notifications_NotificationDetails(nx_obj);
    returnVal.NXPopulateCPPToJObject(true);
     return returnVal;
  }
  private native long native_getAsValue(long cpp_instance , int  index);
  
  /**
   * Passes the element's handle as it is, or 0 for null. Unlike pushAsValue, it does not call
   * WrapJObjectToCpp first.
   */
  public  void push(int  index, Notifications_NotificationDetails value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_push( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_push(long cpp_instance , int  index, long value_cpp_obj);
  
  public  void push(Notifications_NotificationDetails value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_push( this.cppHandle , cpp_value_temp);
  }
  private native  void native_push(long cpp_instance ,long value_cpp_obj);
  
  /**
   * WrapJObjectToCpp runs before the handle is read, so the handle sent reflects that call. A null
   * value still sends 0.
   */
  public  void pushAsValue(Notifications_NotificationDetails value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
     value.WrapJObjectToCpp();
		 cpp_value_temp = value.getcppHandle();
	 }
	native_pushAsValue( this.cppHandle , cpp_value_temp);
  }
  private native  void native_pushAsValue(long cpp_instance ,long value_cpp_obj);
  
  public  void pushAsValue(int  index, Notifications_NotificationDetails value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
     value.WrapJObjectToCpp();
		 cpp_value_temp = value.getcppHandle();
	 }
	native_pushAsValue( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_pushAsValue(long cpp_instance , int  index, long value_cpp_obj);
  
  /**
   * Looks up the element by its handle, using 0 for null, and returns the index straight from
   * native code.
   */
  public int indexOf(Notifications_NotificationDetails value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	 int cpp_returnVal = native_indexOf( this.cppHandle , cpp_value_temp);
	 int returnVal = cpp_returnVal;
     return returnVal;
  }
  private native int native_indexOf(long cpp_instance ,long value_cpp_obj);
  
  /**
   * Removes length elements starting at offset in native code. The Java side does no bounds check.
   */
  public  void erase(int  offset, int  length)
  {
	native_erase( this.cppHandle , offset, length);
  }
  private native  void native_erase(long cpp_instance , int  offset, int  length);
  
  /**
   * A null src is sent as handle 0 instead of being rejected.
   */
  public  void CopyFrom(protobuf_array_Notifications_NotificationDetails src)
  {
	 long cpp_src_temp = 0L;
	 if (src != null) {
		 cpp_src_temp = src.getcppHandle();
	 }
	native_CopyFrom( this.cppHandle , cpp_src_temp);
  }
  private native  void native_CopyFrom(long cpp_instance ,long src_cpp_obj);
  
  public  void clear()
  {
	native_clear( this.cppHandle );
  }
  private native  void native_clear(long cpp_instance );
  
  /**
   * Overwrites the slot at index with value's handle as it is, or 0 for null, with no
   * WrapJObjectToCpp call.
   */
  public  void replace(int  index, Notifications_NotificationDetails value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_replace( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_replace(long cpp_instance , int  index, long value_cpp_obj);
  
  /**
   * Native code returns a handle to a separate list that holds the removed range. A 0 handle gives
   * null.
   */
  public Notifications_NotificationDetails[]  splice(int  offset, int  length)
  {
	 long cpp_returnVal = native_splice( this.cppHandle , offset, length);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    protobuf_array_Notifications_NotificationDetails temp_nx_obj = new protobuf_array_Notifications_NotificationDetails(nx_obj); 
     // The deep copy reads each element by value and then deletes that temporary list, so the
     // caller gets only Java objects.
     Notifications_NotificationDetails[] returnVal = temp_nx_obj.nxCPPObjectToJavaArray(true);
     return returnVal;
  }
  private native long native_splice(long cpp_instance , int  offset, int  length);
  
  /**
   * Frees the native list but leaves cppHandle unchanged. nxCPPObjectToJavaArray sets the handle
   * to 0 itself after calling this.
   */
  public  void delete()
  {
	native_delete( this.cppHandle );
  }
  private native  void native_delete(long cpp_instance );
  
   /**
    * Sizes the array from getlength and fills it with getAsValue. For example, a list of 3 fills
    * slots 0 to 2 from getAsValue(0), (1) and (2). With is_deep_copy true, the list is then
    * deleted and the handle set to 0.
    */
   public Notifications_NotificationDetails[] nxCPPObjectToJavaArray(boolean is_deep_copy)
   {
      Notifications_NotificationDetails[] org_array = new Notifications_NotificationDetails[this.getlength()];
      // The loop test calls getlength again on every pass, which is one native call per iteration.
      for(int i=0 ; i < this.getlength(); i++)
      {
         org_array[i] = this.getAsValue(i);
      }
      if(is_deep_copy == true)
      {
         this.delete();
         this.cppHandle = 0;
      }
      return org_array;
   }
   /**
    * Pushes each element in source order through pushAsValue, sending 0 for a null entry. A null
    * source throws NullPointerException at source.length.
    */
   public void nxJavaArrayToCPPObject(Notifications_NotificationDetails[] source)
   {
      for(int i=0; i < source.length; i++ )
      {
         this.pushAsValue(source[i]); 
      }
   }
}
