/*
 * Represents a native-side array of TableStyle_TableCellTextStyle values through a long handle,
 * delegating every operation to a private native method that takes that handle first. A handle can
 * be adopted from an NXDatatype or setcppHandle, or allocated by init. When a Java array is given,
 * a temporary instance is first filled with pushAsValue and its handle is passed to init(long). at
 * and get return unpopulated wrappers, while getAsValue also calls NXPopulateCPPToJObject(true).
 * push sends an item's existing handle, while pushAsValue calls WrapJObjectToCpp first.
 * nxCPPObjectToJavaArray reads every element through getAsValue and can then delete the native
 * array and clear the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableStyle_TableCellTextStyle {

/**
 * First argument of every instance native call. It is 0 after the NXType constructor and again
 * after a deleting nxCPPObjectToJavaArray, in which case native calls receive 0.
 */
private long cppHandle;
private NXType _nxtype=NXType.PTR;

public int length; // array type

public protobuf_array_TableStyle_TableCellTextStyle(NXDatatype nxDatatype)
{
   this.cppHandle = nxDatatype.getcppHandle();
}


/**
 * Records the type tag only; no native array exists for this instance until a handle is set.
 */
public protobuf_array_TableStyle_TableCellTextStyle(NXType nxType)
{
  _nxtype = nxType;
}

public protobuf_array_TableStyle_TableCellTextStyle()
{
   cppHandle = init_protobuf_array_TableStyle_TableCellTextStyle();
}

/**
 * Loads the elements by value into a temporary instance, then calls init(long) with that temporary
 * instance's handle to obtain this instance's handle.
 */
public protobuf_array_TableStyle_TableCellTextStyle(TableStyle_TableCellTextStyle[] val) { 
  long cpp_pointer = 0;
  if(val != null)
  {
     protobuf_array_TableStyle_TableCellTextStyle protobuf_array_obj = new protobuf_array_TableStyle_TableCellTextStyle();
     protobuf_array_obj.nxJavaArrayToCPPObject(val);
     cpp_pointer = protobuf_array_obj.getcppHandle();
  }
  // A null val leaves cpp_pointer at 0, so init receives 0.
  cppHandle = init_protobuf_array_TableStyle_TableCellTextStyle(cpp_pointer); }


  public long getcppHandle() {
    return cppHandle;
}

/**
 * Swaps in a new handle; delete is not called on the previous one.
 */
public void setcppHandle(long handle)
{
    this.cppHandle = handle;
}


  private native long init_protobuf_array_TableStyle_TableCellTextStyle();

  private native long init_protobuf_array_TableStyle_TableCellTextStyle(long j);

  public int getlength( ){
    return native_getlength( cppHandle );
  }
private native int native_getlength( long  cppHandle );

  
/**
 * No population step is taken here, unlike getAsValue, and a 0 handle returns null.
 */
public TableStyle_TableCellTextStyle at(int i){
	long native_return = native_at( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle_TableCellTextStyle nx_return = new TableStyle_TableCellTextStyle(nxCPPHeapMem);
    return nx_return;
  }
private native long native_at( long  cppHandle ,int i);

  
public TableStyle_TableCellTextStyle get(int i){
	long native_return = native_get( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle_TableCellTextStyle nx_return = new TableStyle_TableCellTextStyle(nxCPPHeapMem);
    return nx_return;
  }
private native long native_get( long  cppHandle ,int i);

  
/**
 * After wrapping the returned handle, NXPopulateCPPToJObject(true) is called, so the caller
 * receives a populated object; a 0 handle gives null.
 */
public TableStyle_TableCellTextStyle getAsValue(int i){
	long native_return = native_getAsValue( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle_TableCellTextStyle nx_return = new TableStyle_TableCellTextStyle(nxCPPHeapMem);
	nx_return.NXPopulateCPPToJObject(true);
	return nx_return;
  }
private native long native_getAsValue( long  cppHandle ,int i);

  
/**
 * Sends the item's current handle, or 0 for null, at position i; WrapJObjectToCpp is not called,
 * unlike pushAsValue.
 */
public void push(int i , TableStyle_TableCellTextStyle _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }

      native_push( cppHandle ,i ,cpp_handle);
  }
private native void native_push( long  cppHandle ,int i , long cpp_handle );

 public void push(TableStyle_TableCellTextStyle _arrayItem){
  long cpp_handle = 0L;
  if(_arrayItem != null)
  {
    cpp_handle =  _arrayItem.getcppHandle();
  }

  native_push( cppHandle , cpp_handle);
  }
private native void native_push( long  cppHandle , long cpp_handle );

/**
 * The handle is read only after WrapJObjectToCpp, so native_pushAsValue sees the item as wrapped.
 * A null item sends 0 without wrapping.
 */
public void pushAsValue(TableStyle_TableCellTextStyle  _arrayItem){
 long cpp_handle = 0L;
 if(_arrayItem != null)
 {
   _arrayItem.WrapJObjectToCpp();
   cpp_handle =  _arrayItem.getcppHandle();
 }

 native_pushAsValue( cppHandle , cpp_handle); }
private native void native_pushAsValue( long  cppHandle , long cpp_handle );

  
public void pushAsValue(int i , TableStyle_TableCellTextStyle  _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        _arrayItem.WrapJObjectToCpp();
        cpp_handle =  _arrayItem.getcppHandle();
    }

      native_pushAsValue( cppHandle ,i ,cpp_handle);
  }
private native void native_pushAsValue( long  cppHandle ,int i , long cpp_handle );

 /**
  * A null val is passed as handle 0; the int from native_indexOf is returned unchanged.
  */
 public int indexOf(TableStyle_TableCellTextStyle val){
  long cpp_handle = 0L;
  if(val != null)
    cpp_handle =  val.getcppHandle();

  int native_return = native_indexOf( cppHandle ,cpp_handle);

  return native_return;}
 
private native int native_indexOf( long  cppHandle ,long cpp_handle );

  
public void erase(int i , int i2){

      native_erase( cppHandle ,i ,i2);
  }
private native void native_erase( long  cppHandle ,int i , int i2 );

  
/**
 * The source array is passed by handle, and a null source becomes 0.
 */
public void CopyFrom(protobuf_array_TableStyle_TableCellTextStyle _from_object){
    long cpp_handle = 0L;
    if(_from_object != null)
    {
        cpp_handle =  _from_object.getcppHandle();
    }

      native_CopyFrom( cppHandle ,cpp_handle);
  }
private native void native_CopyFrom( long  cppHandle ,long cpp_handle );

  
public void clear( ){

      native_clear( cppHandle );
  }
private native void native_clear( long  cppHandle );

  
public void replace(int i , TableStyle_TableCellTextStyle _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }
      native_replace( cppHandle ,i ,cpp_handle);
  }
private native void native_replace( long  cppHandle ,int i , long cpp_handle );

  
/**
 * Turns the separate native array from native_splice into a Java array and deletes it, returning
 * null only when the native handle is 0. If that array has length 3, the result holds
 * getAsValue(0), getAsValue(1) and getAsValue(2).
 */
public TableStyle_TableCellTextStyle[] splice(int i , int i2){
	long native_return = native_splice( cppHandle ,i ,i2);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	protobuf_array_TableStyle_TableCellTextStyle array_obj = new protobuf_array_TableStyle_TableCellTextStyle(nxCPPHeapMem);
	return array_obj.nxCPPObjectToJavaArray(true);
  }
private native long native_splice( long  cppHandle ,int i , int i2 );

  
public void delete( ){

      native_delete( cppHandle );
  }
private native void native_delete( long  cppHandle );
  
  /**
   * The result size is getlength(), and slot k receives getAsValue(k). A slot is null where
   * native_getAsValue returned 0.
   */
  public TableStyle_TableCellTextStyle[] nxCPPObjectToJavaArray(boolean yDeleteCPPObject)
  {
	  TableStyle_TableCellTextStyle[] arrayItem = new TableStyle_TableCellTextStyle[getlength()];
	  for(int array_index =0; array_index < getlength(); array_index++ )
	  {
		  arrayItem[array_index] = getAsValue(array_index);
	  }
	  
	  // Once deleted, cppHandle is set to 0, so later calls on this object pass 0 to native.
	  if(yDeleteCPPObject)
	  {
		  delete();
		  cppHandle = 0;
	  }
	  
	  return arrayItem;
  }
  
  /**
   * Runs pushAsValue on each element in order. A null arrayItem throws NullPointerException at
   * arrayItem.length, and a null element is passed as handle 0.
   */
  public void nxJavaArrayToCPPObject(TableStyle_TableCellTextStyle[] arrayItem)
  {
	  for(int array_index = 0 ; array_index < arrayItem.length; array_index ++)
	  {
		  pushAsValue(arrayItem[array_index]);
	  }
  }
}
