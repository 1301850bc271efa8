/*
 * Exposes a native-side array of TableStyle values through a long handle, and each public
 * operation calls a private native counterpart with that handle as its first argument. The handle
 * is either adopted from an NXDatatype or setcppHandle, or created by init. When a TableStyle[] is
 * supplied, it is first loaded element by element into a temporary array with pushAsValue. at and
 * get return bare wrappers; getAsValue also calls NXPopulateCPPToJObject(true). push passes an
 * item's existing handle, while pushAsValue calls WrapJObjectToCpp first. nxCPPObjectToJavaArray
 * copies all elements out and can delete the native array, leaving cppHandle at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableStyle {

/**
 * Stays 0 when built from an NXType, and returns to 0 after nxCPPObjectToJavaArray(true) deletes
 * the native array; native calls then receive 0.
 */
private long cppHandle;
private NXType _nxtype=NXType.PTR;

public int length; // array type

public protobuf_array_TableStyle(NXDatatype nxDatatype)
{
   this.cppHandle = nxDatatype.getcppHandle();
}


/**
 * Stores the type tag only; no native array is created here.
 */
public protobuf_array_TableStyle(NXType nxType)
{
  _nxtype = nxType;
}

public protobuf_array_TableStyle()
{
   cppHandle = init_protobuf_array_TableStyle();
}

/**
 * Builds the contents in a temporary instance via nxJavaArrayToCPPObject, then hands that
 * instance's handle to init(long) to produce this instance's handle.
 */
public protobuf_array_TableStyle(TableStyle[] val) { 
  long cpp_pointer = 0;
  if(val != null)
  {
     protobuf_array_TableStyle protobuf_array_obj = new protobuf_array_TableStyle();
     protobuf_array_obj.nxJavaArrayToCPPObject(val);
     cpp_pointer = protobuf_array_obj.getcppHandle();
  }
  // For a null val, cpp_pointer stays 0 and init(0) is called.
  cppHandle = init_protobuf_array_TableStyle(cpp_pointer); }


  public long getcppHandle() {
    return cppHandle;
}

/**
 * Overwrites the handle without calling delete on the one it held.
 */
public void setcppHandle(long handle)
{
    this.cppHandle = handle;
}


  private native long init_protobuf_array_TableStyle();

  private native long init_protobuf_array_TableStyle(long j);

  public int getlength( ){
    return native_getlength( cppHandle );
  }
private native int native_getlength( long  cppHandle );

  
/**
 * Returns null when native_at yields 0; otherwise the wrapper is returned without
 * NXPopulateCPPToJObject.
 */
public TableStyle at(int i){
	long native_return = native_at( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle nx_return = new TableStyle(nxCPPHeapMem);
    return nx_return;
  }
private native long native_at( long  cppHandle ,int i);

  
public TableStyle get(int i){
	long native_return = native_get( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle nx_return = new TableStyle(nxCPPHeapMem);
    return nx_return;
  }
private native long native_get( long  cppHandle ,int i);

  
/**
 * Unlike get, the wrapper is populated with NXPopulateCPPToJObject(true) before return.
 */
public TableStyle getAsValue(int i){
	long native_return = native_getAsValue( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle nx_return = new TableStyle(nxCPPHeapMem);
	nx_return.NXPopulateCPPToJObject(true);
	return nx_return;
  }
private native long native_getAsValue( long  cppHandle ,int i);

  
public void push(int i , TableStyle _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }

      native_push( cppHandle ,i ,cpp_handle);
  }
private native void native_push( long  cppHandle ,int i , long cpp_handle );

 /**
  * Hands over the item's handle as it is, or 0 for null; no WrapJObjectToCpp call is made, unlike
  * pushAsValue.
  */
 public void push(TableStyle _arrayItem){
  long cpp_handle = 0L;
  if(_arrayItem != null)
  {
    cpp_handle =  _arrayItem.getcppHandle();
  }

  native_push( cppHandle , cpp_handle);
  }
private native void native_push( long  cppHandle , long cpp_handle );

/**
 * Calls WrapJObjectToCpp on the item first, so the handle read afterwards reflects the wrapped
 * state.
 */
public void pushAsValue(TableStyle  _arrayItem){
 long cpp_handle = 0L;
 if(_arrayItem != null)
 {
   _arrayItem.WrapJObjectToCpp();
   cpp_handle =  _arrayItem.getcppHandle();
 }

 native_pushAsValue( cppHandle , cpp_handle); }
private native void native_pushAsValue( long  cppHandle , long cpp_handle );

  
public void pushAsValue(int i , TableStyle  _arrayItem){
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
  * A null val becomes handle 0 before the native search.
  */
 public int indexOf(TableStyle val){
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
 * The source array travels by handle; a null source becomes 0.
 */
public void CopyFrom(protobuf_array_TableStyle _from_object){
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

  
public void replace(int i , TableStyle _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }
      native_replace( cppHandle ,i ,cpp_handle);
  }
private native void native_replace( long  cppHandle ,int i , long cpp_handle );

  
/**
 * Wraps the separate array that native_splice returns, converts it with deletion enabled, and
 * returns only the Java array. A returned native array of length 4 yields four getAsValue results.
 */
public TableStyle[] splice(int i , int i2){
	long native_return = native_splice( cppHandle ,i ,i2);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	protobuf_array_TableStyle array_obj = new protobuf_array_TableStyle(nxCPPHeapMem);
	return array_obj.nxCPPObjectToJavaArray(true);
  }
private native long native_splice( long  cppHandle ,int i , int i2 );

  
public void delete( ){

      native_delete( cppHandle );
  }
private native void native_delete( long  cppHandle );
  
  /**
   * The result length comes from getlength(); each slot k is filled by getAsValue(k), so slots
   * where native returned 0 hold null.
   */
  public TableStyle[] nxCPPObjectToJavaArray(boolean yDeleteCPPObject)
  {
	  TableStyle[] arrayItem = new TableStyle[getlength()];
	  for(int array_index =0; array_index < getlength(); array_index++ )
	  {
		  arrayItem[array_index] = getAsValue(array_index);
	  }
	  
	  // With deletion requested, delete() runs and cppHandle becomes 0, so further calls on this
	  // instance pass 0.
	  if(yDeleteCPPObject)
	  {
		  delete();
		  cppHandle = 0;
	  }
	  
	  return arrayItem;
  }
  
  /**
   * Each element goes through pushAsValue in index order. A null array throws
   * NullPointerException, and null elements are passed as handle 0.
   */
  public void nxJavaArrayToCPPObject(TableStyle[] arrayItem)
  {
	  for(int array_index = 0 ; array_index < arrayItem.length; array_index ++)
	  {
		  pushAsValue(arrayItem[array_index]);
	  }
  }
}
