/*
 * Wraps a natively held list of NumberField objects behind the handle in cppHandle, and forwards
 * each list operation to a private native method. Elements travel as handles: writes pass the
 * value's getcppHandle(), or 0 for null, and reads wrap a returned handle in a new NumberField, or
 * return null for 0. The AsValue variants add a sync step: WrapJObjectToCpp before a write and
 * NXPopulateCPPToJObject(true) after a read. The array helpers use those variants to move elements
 * between this list and a NumberField[].
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_NumberField
{
	/**
	 * Handle to the native list. It is 0 when built through the NXType constructor and after
	 * nxCPPObjectToJavaArray(true).
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
  
   /**
    * Shares obj's existing handle, so no new native list is made.
    */
   public protobuf_array_NumberField(NXDatatype obj)
   {
      this.cppHandle = obj.getcppHandle();
   }
   /**
    * Sets only the type tag and leaves cppHandle at 0.
    */
   public protobuf_array_NumberField(NXType obj)
   {
      this._nxtype = obj;
   }
   public protobuf_array_NumberField()
   {
      this.cppHandle = init_protobuf_array_NumberField();
   }
   /**
    * Fills a temporary list from source_array with pushAsValue, then passes its handle to the
    * one-argument init and keeps the result. A null array passes 0 instead.
    */
   public protobuf_array_NumberField(NumberField[] source_array)
   {
      long temp_cpp_handle = 0L;
      if (source_array != null) {
        protobuf_array_NumberField temp_obj = new protobuf_array_NumberField();
        temp_obj.nxJavaArrayToCPPObject(source_array);
        temp_cpp_handle = temp_obj.getcppHandle();
      }
      this.cppHandle = init_protobuf_array_NumberField( temp_cpp_handle );
   }
  
  	public long getcppHandle() 
	{
		return this.cppHandle;
	}
	public void setcppHandle(long value) 
	{
		this.cppHandle = value;
	}
  
   private native long init_protobuf_array_NumberField();
   private native long init_protobuf_array_NumberField(long obj_from_cpp);
  
  /**
   * Gets the count from native code on every call.
   */
  public int getlength(  )
  {
	 int cpp_returnVal = native_getlength( this.cppHandle );
	 int returnVal = cpp_returnVal;
     return returnVal;
  }
  private native int native_getlength(long cpp_instance );
  
  /**
   * Returns a NumberField around the native element handle, without calling
   * NXPopulateCPPToJObject. A handle of 0 gives null.
   */
  public NumberField  at(int  index)
  {
	 long cpp_returnVal = native_at( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    NumberField returnVal = new NumberField(nx_obj);
     return returnVal;
  }
  private native long native_at(long cpp_instance , int  index);
  
  public NumberField  get(int  index)
  {
	 long cpp_returnVal = native_get( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    NumberField returnVal = new NumberField(nx_obj);
     return returnVal;
  }
  private native long native_get(long cpp_instance , int  index);
  
  /**
   * After wrapping, calls NXPopulateCPPToJObject(true) so the result is filled from the native
   * element. nxCPPObjectToJavaArray reads elements this way.
   */
  public NumberField  getAsValue(int  index)
  {
	 long cpp_returnVal = native_getAsValue( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    NumberField returnVal = new NumberField(nx_obj);
    returnVal.NXPopulateCPPToJObject(true);
     return returnVal;
  }
  private native long native_getAsValue(long cpp_instance , int  index);
  
  /**
   * Takes the handle as it is, or 0 for null, with no WrapJObjectToCpp call before it.
   */
  public  void push(int  index, NumberField value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_push( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_push(long cpp_instance , int  index, long value_cpp_obj);
  
  public  void push(NumberField value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_push( this.cppHandle , cpp_value_temp);
  }
  private native  void native_push(long cpp_instance ,long value_cpp_obj);
  
  /**
   * Calls WrapJObjectToCpp on value before reading its handle, so the sync happens first. A null
   * value still sends 0.
   */
  public  void pushAsValue(NumberField value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
     value.WrapJObjectToCpp();
		 cpp_value_temp = value.getcppHandle();
	 }
	native_pushAsValue( this.cppHandle , cpp_value_temp);
  }
  private native  void native_pushAsValue(long cpp_instance ,long value_cpp_obj);
  
  public  void pushAsValue(int  index, NumberField value)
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
   * Native code does the match on the handle, using 0 for null.
   */
  public int indexOf(NumberField value)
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
   * Offset and length go to native code without a Java-side check.
   */
  public  void erase(int  offset, int  length)
  {
	native_erase( this.cppHandle , offset, length);
  }
  private native  void native_erase(long cpp_instance , int  offset, int  length);
  
  /**
   * A null src is not rejected and goes down as handle 0.
   */
  public  void CopyFrom(protobuf_array_NumberField src)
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
   * Like push, passes the handle without calling WrapJObjectToCpp.
   */
  public  void replace(int  index, NumberField value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_replace( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_replace(long cpp_instance , int  index, long value_cpp_obj);
  
  /**
   * Native code returns a handle to a new list of the removed elements, and a 0 handle gives null.
   * The deep-copy conversion reads that list by value and then deletes it.
   */
  public NumberField[]  splice(int  offset, int  length)
  {
	 long cpp_returnVal = native_splice( this.cppHandle , offset, length);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    protobuf_array_NumberField temp_nx_obj = new protobuf_array_NumberField(nx_obj); 
     NumberField[] returnVal = temp_nx_obj.nxCPPObjectToJavaArray(true);
     return returnVal;
  }
  private native long native_splice(long cpp_instance , int  offset, int  length);
  
  /**
   * cppHandle keeps its old value after this call. nxCPPObjectToJavaArray resets it to 0 itself.
   */
  public  void delete()
  {
	native_delete( this.cppHandle );
  }
  private native  void native_delete(long cpp_instance );
  
   /**
    * For example, with 2 native elements the array has 2 slots, filled by getAsValue(0) and
    * getAsValue(1), and getlength is read again on each loop test. With is_deep_copy true, the
    * native list is then deleted and cppHandle set to 0.
    */
   public NumberField[] nxCPPObjectToJavaArray(boolean is_deep_copy)
   {
      NumberField[] org_array = new NumberField[this.getlength()];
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
    * Adds each element in order through pushAsValue, sending 0 for a null entry. A null source
    * throws NullPointerException.
    */
   public void nxJavaArrayToCPPObject(NumberField[] source)
   {
      for(int i=0; i < source.length; i++ )
      {
         this.pushAsValue(source[i]); 
      }
   }
}
