/*
 * Holds a natively stored list of NumberFormat values through the handle in cppHandle, and each
 * Java method delegates to a matching private native method. Values cross as handles: outgoing
 * values give getcppHandle(), or 0 when null, and incoming handles are wrapped in new NumberFormat
 * objects, or returned as null when 0. The AsValue methods sync the element around that exchange,
 * calling WrapJObjectToCpp before writing and NXPopulateCPPToJObject(true) after reading. The two
 * array converters are built on those methods.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class protobuf_array_NumberFormat
{
	/**
	 * Native list handle used by every call. It is 0 after the NXType constructor or after a
	 * deep-copy conversion.
	 */
	private long cppHandle;
	private NXType _nxtype = NXType.PTR;
	public int length;
  
   /**
    * Adopts obj's handle and does not allocate a new list.
    */
   public protobuf_array_NumberFormat(NXDatatype obj)
   {
      this.cppHandle = obj.getcppHandle();
   }
   /**
    * Records only the type tag, so cppHandle stays at its default of 0.
    */
   public protobuf_array_NumberFormat(NXType obj)
   {
      this._nxtype = obj;
   }
   public protobuf_array_NumberFormat()
   {
      this.cppHandle = init_protobuf_array_NumberFormat();
   }
   /**
    * Builds a temporary list from source_array by value, then gives its handle to the one-argument
    * native init, whose result becomes this handle. A null source_array gives 0 instead.
    */
   public protobuf_array_NumberFormat(NumberFormat[] source_array)
   {
      long temp_cpp_handle = 0L;
      if (source_array != null) {
        protobuf_array_NumberFormat temp_obj = new protobuf_array_NumberFormat();
        temp_obj.nxJavaArrayToCPPObject(source_array);
        temp_cpp_handle = temp_obj.getcppHandle();
      }
      this.cppHandle = init_protobuf_array_NumberFormat( temp_cpp_handle );
   }
  
  	public long getcppHandle() 
	{
		return this.cppHandle;
	}
	public void setcppHandle(long value) 
	{
		this.cppHandle = value;
	}
  
   private native long init_protobuf_array_NumberFormat();
   private native long init_protobuf_array_NumberFormat(long obj_from_cpp);
  
  /**
   * The count comes from native code on each call.
   */
  public int getlength(  )
  {
	 int cpp_returnVal = native_getlength( this.cppHandle );
	 int returnVal = cpp_returnVal;
     return returnVal;
  }
  private native int native_getlength(long cpp_instance );
  
  /**
   * Wraps the element handle without calling NXPopulateCPPToJObject. A handle of 0 returns null.
   */
  public NumberFormat  at(int  index)
  {
	 long cpp_returnVal = native_at( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    NumberFormat returnVal = new NumberFormat(nx_obj);
     return returnVal;
  }
  private native long native_at(long cpp_instance , int  index);
  
  public NumberFormat  get(int  index)
  {
	 long cpp_returnVal = native_get( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    NumberFormat returnVal = new NumberFormat(nx_obj);
     return returnVal;
  }
  private native long native_get(long cpp_instance , int  index);
  
  /**
   * Calls NXPopulateCPPToJObject(true) on the new wrapper so it is filled from the native element.
   * This is the read that nxCPPObjectToJavaArray uses.
   */
  public NumberFormat  getAsValue(int  index)
  {
	 long cpp_returnVal = native_getAsValue( this.cppHandle , index);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    NumberFormat returnVal = new NumberFormat(nx_obj);
    returnVal.NXPopulateCPPToJObject(true);
     return returnVal;
  }
  private native long native_getAsValue(long cpp_instance , int  index);
  
  /**
   * Sends the handle unchanged, or 0 for null, without calling WrapJObjectToCpp first.
   */
  public  void push(int  index, NumberFormat value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_push( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_push(long cpp_instance , int  index, long value_cpp_obj);
  
  public  void push(NumberFormat value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_push( this.cppHandle , cpp_value_temp);
  }
  private native  void native_push(long cpp_instance ,long value_cpp_obj);
  
  /**
   * WrapJObjectToCpp is called before getcppHandle, so the sync comes before the handle is passed.
   * A null value sends 0.
   */
  public  void pushAsValue(NumberFormat value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
     value.WrapJObjectToCpp();
		 cpp_value_temp = value.getcppHandle();
	 }
	native_pushAsValue( this.cppHandle , cpp_value_temp);
  }
  private native  void native_pushAsValue(long cpp_instance ,long value_cpp_obj);
  
  public  void pushAsValue(int  index, NumberFormat value)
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
   * Returns whatever index native code finds for this handle, using 0 for null.
   */
  public int indexOf(NumberFormat value)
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
   * Both arguments go to native code unchecked.
   */
  public  void erase(int  offset, int  length)
  {
	native_erase( this.cppHandle , offset, length);
  }
  private native  void native_erase(long cpp_instance , int  offset, int  length);
  
  /**
   * A null source is passed as handle 0.
   */
  public  void CopyFrom(protobuf_array_NumberFormat src)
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
   * Replaces the element with value's handle as it is, or 0 for null, with no WrapJObjectToCpp
   * step.
   */
  public  void replace(int  index, NumberFormat value)
  {
	 long cpp_value_temp = 0L;
	 if (value != null) {
		 cpp_value_temp = value.getcppHandle();
	 }
	native_replace( this.cppHandle , index, cpp_value_temp);
  }
  private native  void native_replace(long cpp_instance , int  index, long value_cpp_obj);
  
  /**
   * The native result is a handle to a list of the removed range, and 0 returns null. Converting
   * it with a deep copy reads each element by value and then deletes that list.
   */
  public NumberFormat[]  splice(int  offset, int  length)
  {
	 long cpp_returnVal = native_splice( this.cppHandle , offset, length);
	 if(cpp_returnVal == 0){
		return null;
	}
	NXDatatype nx_obj = new NXDatatype(cpp_returnVal);
    protobuf_array_NumberFormat temp_nx_obj = new protobuf_array_NumberFormat(nx_obj); 
     NumberFormat[] returnVal = temp_nx_obj.nxCPPObjectToJavaArray(true);
     return returnVal;
  }
  private native long native_splice(long cpp_instance , int  offset, int  length);
  
  /**
   * Leaves cppHandle unchanged after freeing the native list.
   */
  public  void delete()
  {
	native_delete( this.cppHandle );
  }
  private native  void native_delete(long cpp_instance );
  
   /**
    * For example, 4 native elements give a 4-slot array filled by getAsValue(0) to getAsValue(3),
    * with getlength re-read on each loop test. With is_deep_copy true, the native list is then
    * deleted and cppHandle zeroed.
    */
   public NumberFormat[] nxCPPObjectToJavaArray(boolean is_deep_copy)
   {
      NumberFormat[] org_array = new NumberFormat[this.getlength()];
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
    * Pushes elements in array order through pushAsValue, with 0 sent for null entries. A null
    * source throws NullPointerException.
    */
   public void nxJavaArrayToCPPObject(NumberFormat[] source)
   {
      for(int i=0; i < source.length; i++ )
      {
         this.pushAsValue(source[i]); 
      }
   }
}
