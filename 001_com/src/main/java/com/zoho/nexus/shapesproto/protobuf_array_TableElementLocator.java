/*
 * Wraps an array of TableElementLocator values held on the native side behind a long handle, and
 * forwards each operation to a private native method that takes that handle first. An instance
 * gets its handle in one of three ways: it adopts one (NXDatatype constructor or setcppHandle),
 * creates an empty array (no-argument constructor), or builds a filled temporary array from a Java
 * array and passes its handle to the one-argument init. Reads split into at/get, which only wrap
 * the returned handle, and getAsValue, which also populates the wrapper. Writes split the same way
 * into push and pushAsValue. A returned handle of 0 becomes null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableElementLocator {

/**
 * Passed as the first argument to every instance native call; it is 0 until a constructor or
 * setcppHandle sets it, and is reset to 0 after nxCPPObjectToJavaArray(true) deletes the native
 * array.
 */
private long cppHandle;
private NXType _nxtype=NXType.PTR;

public int length; // array type

public protobuf_array_TableElementLocator(NXDatatype nxDatatype)
{
   this.cppHandle = nxDatatype.getcppHandle();
}


/**
 * Sets only the type tag, so cppHandle stays 0 and native calls made before setcppHandle receive
 * 0.
 */
public protobuf_array_TableElementLocator(NXType nxType)
{
  _nxtype = nxType;
}

public protobuf_array_TableElementLocator()
{
   cppHandle = init_protobuf_array_TableElementLocator();
}

/**
 * Fills a temporary array by calling pushAsValue on each element, then passes that temporary
 * array's handle to the one-argument init, whose result becomes this instance's handle.
 */
public protobuf_array_TableElementLocator(TableElementLocator[] val) { 
  long cpp_pointer = 0;
  if(val != null)
  {
     protobuf_array_TableElementLocator protobuf_array_obj = new protobuf_array_TableElementLocator();
     protobuf_array_obj.nxJavaArrayToCPPObject(val);
     cpp_pointer = protobuf_array_obj.getcppHandle();
  }
  // A null val skips the temporary array and passes 0 to init.
  cppHandle = init_protobuf_array_TableElementLocator(cpp_pointer); }


  public long getcppHandle() {
    return cppHandle;
}

/**
 * Replaces the handle without calling delete on the previous one.
 */
public void setcppHandle(long handle)
{
    this.cppHandle = handle;
}


  private native long init_protobuf_array_TableElementLocator();

  private native long init_protobuf_array_TableElementLocator(long j);

  public int getlength( ){
    return native_getlength( cppHandle );
  }
private native int native_getlength( long  cppHandle );

  
/**
 * Wraps the native element handle without populating the wrapper; a 0 handle, for whatever reason
 * native returns it, gives null.
 */
public TableElementLocator at(int i){
	long native_return = native_at( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableElementLocator nx_return = new TableElementLocator(nxCPPHeapMem);
    return nx_return;
  }
private native long native_at( long  cppHandle ,int i);

  
public TableElementLocator get(int i){
	long native_return = native_get( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableElementLocator nx_return = new TableElementLocator(nxCPPHeapMem);
    return nx_return;
  }
private native long native_get( long  cppHandle ,int i);

  
/**
 * Same lookup pattern as get, but NXPopulateCPPToJObject(true) runs on the wrapper before it is
 * returned, which at and get never do.
 */
public TableElementLocator getAsValue(int i){
	long native_return = native_getAsValue( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableElementLocator nx_return = new TableElementLocator(nxCPPHeapMem);
	nx_return.NXPopulateCPPToJObject(true);
	return nx_return;
  }
private native long native_getAsValue( long  cppHandle ,int i);

  
public void push(int i , TableElementLocator _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }

      native_push( cppHandle ,i ,cpp_handle);
  }
private native void native_push( long  cppHandle ,int i , long cpp_handle );

 /**
  * Passes the item's current handle unchanged, or 0 for a null item, without the WrapJObjectToCpp
  * step that pushAsValue performs.
  */
 public void push(TableElementLocator _arrayItem){
  long cpp_handle = 0L;
  if(_arrayItem != null)
  {
    cpp_handle =  _arrayItem.getcppHandle();
  }

  native_push( cppHandle , cpp_handle);
  }
private native void native_push( long  cppHandle , long cpp_handle );

/**
 * WrapJObjectToCpp runs before the handle is read, so native_pushAsValue receives the handle as it
 * stands after wrapping.
 */
public void pushAsValue(TableElementLocator  _arrayItem){
 long cpp_handle = 0L;
 if(_arrayItem != null)
 {
   _arrayItem.WrapJObjectToCpp();
   cpp_handle =  _arrayItem.getcppHandle();
 }

 native_pushAsValue( cppHandle , cpp_handle); }
private native void native_pushAsValue( long  cppHandle , long cpp_handle );

  
public void pushAsValue(int i , TableElementLocator  _arrayItem){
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
  * A null val is searched for as handle 0; the result is whatever native_indexOf returns.
  */
 public int indexOf(TableElementLocator val){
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

  
public void CopyFrom(protobuf_array_TableElementLocator _from_object){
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

  
public void replace(int i , TableElementLocator _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }
      native_replace( cppHandle ,i ,cpp_handle);
  }
private native void native_replace( long  cppHandle ,int i , long cpp_handle );

  
/**
 * The native result is a separate array. It is wrapped, copied out through
 * nxCPPObjectToJavaArray(true), and deleted, so the caller gets only a Java array. If that array
 * has length 2, the result holds getAsValue(0) and getAsValue(1).
 */
public TableElementLocator[] splice(int i , int i2){
	long native_return = native_splice( cppHandle ,i ,i2);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	protobuf_array_TableElementLocator array_obj = new protobuf_array_TableElementLocator(nxCPPHeapMem);
	return array_obj.nxCPPObjectToJavaArray(true);
  }
private native long native_splice( long  cppHandle ,int i , int i2 );

  
public void delete( ){

      native_delete( cppHandle );
  }
private native void native_delete( long  cppHandle );
  
  /**
   * Sizes the result from getlength() and fills slot k with getAsValue(k). For length 3 these are
   * slots 0, 1 and 2. A slot stays null where native_getAsValue returned 0.
   */
  public TableElementLocator[] nxCPPObjectToJavaArray(boolean yDeleteCPPObject)
  {
	  TableElementLocator[] arrayItem = new TableElementLocator[getlength()];
	  for(int array_index =0; array_index < getlength(); array_index++ )
	  {
		  arrayItem[array_index] = getAsValue(array_index);
	  }
	  
	  // After delete the handle is zeroed, so later calls on this wrapper pass 0 to native.
	  if(yDeleteCPPObject)
	  {
		  delete();
		  cppHandle = 0;
	  }
	  
	  return arrayItem;
  }
  
  /**
   * Calls pushAsValue for each element in index order. A null arrayItem throws
   * NullPointerException at arrayItem.length, and a null element is pushed as handle 0.
   */
  public void nxJavaArrayToCPPObject(TableElementLocator[] arrayItem)
  {
	  for(int array_index = 0 ; array_index < arrayItem.length; array_index ++)
	  {
		  pushAsValue(arrayItem[array_index]);
	  }
  }
}
