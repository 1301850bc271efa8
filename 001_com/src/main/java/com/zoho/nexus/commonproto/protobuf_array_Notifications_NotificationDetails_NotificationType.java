/*
 * Wraps a natively held list of Notifications_NotificationDetails_NotificationType values, which
 * are exchanged with native code as int ordinals through the handle in cppHandle. Writes send
 * value.ordinal() to a private native method. Reads turn the returned int back into the enum
 * through getEnumFromOrdinal, so no element handles or wrapper objects are involved. Whole-list
 * work still uses list handles: CopyFrom and splice exchange them. The two conversion helpers move
 * values between this list and a Java array, and nxCPPObjectToJavaArray can delete the native list
 * and zero the handle.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_Notifications_NotificationDetails_NotificationType
{
	/**
	 * Native list handle. It stays 0 after the NXType constructor and is set to 0 by a deep-copy
	 * conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
  
   public protobuf_array_Notifications_NotificationDetails_NotificationType(NXDatatype obj)
   {
      this.cppHandle = obj.getcppHandle();
   }
   public protobuf_array_Notifications_NotificationDetails_NotificationType(NXType obj)
   {
      this._nxtype = obj;
   }
   public protobuf_array_Notifications_NotificationDetails_NotificationType()
   {
      this.cppHandle = init_protobuf_array_Notifications_NotificationDetails_NotificationType();
   }
   /**
    * A temporary instance is filled from source_array, and its handle is then passed to the
    * one-argument native init. A null source_array passes 0 instead.
    */
   public protobuf_array_Notifications_NotificationDetails_NotificationType(Notifications_NotificationDetails_NotificationType[] source_array)
   {
      long temp_cpp_handle = 0L;
      if (source_array != null) {
        protobuf_array_Notifications_NotificationDetails_NotificationType temp_obj = new protobuf_array_Notifications_NotificationDetails_NotificationType();
        temp_obj.nxJavaArrayToCPPObject(source_array);
        temp_cpp_handle = temp_obj.getcppHandle();
      }
      this.cppHandle = init_protobuf_array_Notifications_NotificationDetails_NotificationType( temp_cpp_handle );
   }
  
  	public long getcppHandle() 
	{
		return this.cppHandle;
	}
	public void setcppHandle(long value) 
	{
		this.cppHandle = value;
	}
  
   private native long init_protobuf_array_Notifications_NotificationDetails_NotificationType();
   private native long init_protobuf_array_Notifications_NotificationDetails_NotificationType(long obj_from_cpp);
  
  /**
   * Asks native code for the count each time it is called.
   */
  public int getlength(  )
  {
	 int cpp_returnVal = native_getlength( this.cppHandle );
	 int returnVal = cpp_returnVal;
     return returnVal;
  }
  private native int native_getlength(long cpp_instance );
  
  /**
   * Maps the int from native code back to a constant. For example, a stored 2 becomes the constant
   * whose ordinal is 2. The cast turns getEnumFromOrdinal's result into this enum type.
   */
  public Notifications_NotificationDetails_NotificationType  at(int  index)
  {
	 int cpp_returnVal = native_at( this.cppHandle , index);
	 Notifications_NotificationDetails_NotificationType returnVal = (Notifications_NotificationDetails_NotificationType)Notifications_NotificationDetails_NotificationType.getEnumFromOrdinal(cpp_returnVal);
     return returnVal;
  }
  private native int native_at(long cpp_instance , int  index);
  
  /**
   * Uses the same mapping as at, but through native_get. nxCPPObjectToJavaArray reads elements
   * with this method.
   */
  public Notifications_NotificationDetails_NotificationType  get(int  index)
  {
	 int cpp_returnVal = native_get( this.cppHandle , index);
	 Notifications_NotificationDetails_NotificationType returnVal = (Notifications_NotificationDetails_NotificationType)Notifications_NotificationDetails_NotificationType.getEnumFromOrdinal(cpp_returnVal);
     return returnVal;
  }
  private native int native_get(long cpp_instance , int  index);
  
  /**
   * Sends value.ordinal(), so a null value throws NullPointerException before native code is
   * reached. The same holds for every method below that takes an enum value.
   */
  public  void push(int  index, Notifications_NotificationDetails_NotificationType value)
  {
	native_push( this.cppHandle , index, value.ordinal());
  }
  private native  void native_push(long cpp_instance , int  index, int value);
  
  public  void push(Notifications_NotificationDetails_NotificationType value)
  {
	native_push( this.cppHandle , value.ordinal());
  }
  private native  void native_push(long cpp_instance ,int value);
  
  /**
   * There is no WrapJObjectToCpp step here, because only the ordinal is sent.
   */
  public  void pushAsValue(Notifications_NotificationDetails_NotificationType value)
  {
	native_pushAsValue( this.cppHandle , value.ordinal());
  }
  private native  void native_pushAsValue(long cpp_instance ,int value);
  
  public  void pushAsValue(int  index, Notifications_NotificationDetails_NotificationType value)
  {
	native_pushAsValue( this.cppHandle , index, value.ordinal());
  }
  private native  void native_pushAsValue(long cpp_instance , int  index, int value);
  
  /**
   * Searches by ordinal, so the result depends only on which constant is passed.
   */
  public int indexOf(Notifications_NotificationDetails_NotificationType value)
  {
	 int cpp_returnVal = native_indexOf( this.cppHandle , value.ordinal());
	 int returnVal = cpp_returnVal;
     return returnVal;
  }
  private native int native_indexOf(long cpp_instance , int value);
  
  /**
   * Passes offset and length to native code without checking them.
   */
  public  void erase(int  offset, int  length)
  {
	native_erase( this.cppHandle , offset, length);
  }
  private native  void native_erase(long cpp_instance , int  offset, int  length);
  
  /**
   * A null src is sent as handle 0.
   */
  public  void CopyFrom(protobuf_array_Notifications_NotificationDetails_NotificationType src)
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
  
  public  void replace(int  index, Notifications_NotificationDetails_NotificationType value)
  {
	native_replace( this.cppHandle , index, value.ordinal());
  }
  private native  void native_replace(long cpp_instance , int  index, int value);
  
  /**
   * The returned handle names a separate native list that holds the removed range, and a 0 handle
   * gives null. The deep-copy conversion reads each ordinal back as a constant and then deletes
   * that list.
   */
  public Notifications_NotificationDetails_NotificationType[]  splice(int  offset, int  length)
  {
	 long cpp_returnVal = native_splice( this.cppHandle , offset, length);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    protobuf_array_Notifications_NotificationDetails_NotificationType temp_nx_obj = new protobuf_array_Notifications_NotificationDetails_NotificationType(nx_obj); 
     Notifications_NotificationDetails_NotificationType[] returnVal = temp_nx_obj.nxCPPObjectToJavaArray(true);
     return returnVal;
  }
  private native long native_splice(long cpp_instance , int  offset, int  length);
  
  /**
   * Frees the native list but does not reset cppHandle to 0.
   */
  public  void delete()
  {
	native_delete( this.cppHandle );
  }
  private native  void native_delete(long cpp_instance );
  
   /**
    * For a list holding ordinals 0, 2 and 1, this gives the matching constants in that order
    * through get, and calls getlength again on every loop test. With is_deep_copy true, the native
    * list is then deleted and cppHandle set to 0.
    */
   public Notifications_NotificationDetails_NotificationType[] nxCPPObjectToJavaArray(boolean is_deep_copy)
   {
      Notifications_NotificationDetails_NotificationType[] org_array = new Notifications_NotificationDetails_NotificationType[this.getlength()];
      for(int i=0 ; i < this.getlength(); i++)
      {
         org_array[i] = this.get(i);
      }
      if(is_deep_copy == true)
      {
         this.delete();
         this.cppHandle = 0;
      }
      return org_array;
   }
   /**
    * Pushes each constant's ordinal in source order. A null element or a null source throws
    * NullPointerException.
    */
   public void nxJavaArrayToCPPObject(Notifications_NotificationDetails_NotificationType[] source)
   {
      for(int i=0; i < source.length; i++ )
      {
         this.pushAsValue(source[i]); 
      }
   }
}
