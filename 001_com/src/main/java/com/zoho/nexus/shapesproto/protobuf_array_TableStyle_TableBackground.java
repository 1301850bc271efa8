/*
 * Holds a native array of TableStyle_TableBackground values by a long handle and turns every
 * public call into a private native call that takes that handle first. Construction adopts a
 * handle from NXDatatype, allocates one with init, or takes a Java array. In the last case, a
 * temporary instance is filled through nxJavaArrayToCPPObject and its handle is given to
 * init(long). Element access has two styles: at and get wrap the raw returned handle, whereas
 * getAsValue also runs NXPopulateCPPToJObject(true). Insertion mirrors this, with push using an
 * item's current handle and pushAsValue calling WrapJObjectToCpp first. Returned handles of 0 are
 * mapped to null.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableStyle_TableBackground {

/**
 * Every instance native method takes this value first. It is 0 after the NXType constructor and
 * after nxCPPObjectToJavaArray(true) has deleted the array.
 */
private long cppHandle;
private NXType _nxtype=NXType.PTR;

public int length; // array type

public protobuf_array_TableStyle_TableBackground(NXDatatype nxDatatype)
{
   this.cppHandle = nxDatatype.getcppHandle();
}


/**
 * Only the type tag is set; cppHandle keeps its default 0 until setcppHandle is called.
 */
public protobuf_array_TableStyle_TableBackground(NXType nxType)
{
  _nxtype = nxType;
}

public protobuf_array_TableStyle_TableBackground()
{
   cppHandle = init_protobuf_array_TableStyle_TableBackground();
}

/**
 * The Java array is not handed to native directly. Its elements are pushed by value into a fresh
 * temporary instance, and that instance's handle is what init(long) receives.
 */
public protobuf_array_TableStyle_TableBackground(TableStyle_TableBackground[] val) { 
  long cpp_pointer = 0;
  if(val != null)
  {
     protobuf_array_TableStyle_TableBackground protobuf_array_obj = new protobuf_array_TableStyle_TableBackground();
     protobuf_array_obj.nxJavaArrayToCPPObject(val);
     cpp_pointer = protobuf_array_obj.getcppHandle();
  }
  // When val is null, cpp_pointer remains 0 and that is what init gets.
  cppHandle = init_protobuf_array_TableStyle_TableBackground(cpp_pointer); }


  public long getcppHandle() {
    return cppHandle;
}

/**
 * Replaces the handle; the native array referenced before is not deleted here.
 */
public void setcppHandle(long handle)
{
    this.cppHandle = handle;
}


  private native long init_protobuf_array_TableStyle_TableBackground();

  private native long init_protobuf_array_TableStyle_TableBackground(long j);

  public int getlength( ){
    return native_getlength( cppHandle );
  }
private native int native_getlength( long  cppHandle );

  
/**
 * Wraps the handle from native_at as is; a 0 handle gives null rather than a wrapper around 0.
 */
public TableStyle_TableBackground at(int i){
	long native_return = native_at( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle_TableBackground nx_return = new TableStyle_TableBackground(nxCPPHeapMem);
    return nx_return;
  }
private native long native_at( long  cppHandle ,int i);

  
public TableStyle_TableBackground get(int i){
	long native_return = native_get( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle_TableBackground nx_return = new TableStyle_TableBackground(nxCPPHeapMem);
    return nx_return;
  }
private native long native_get( long  cppHandle ,int i);

  
/**
 * Returns a wrapper that NXPopulateCPPToJObject(true) has already been run on, which separates it
 * from at and get; a 0 handle still gives null.
 */
public TableStyle_TableBackground getAsValue(int i){
	long native_return = native_getAsValue( cppHandle ,i);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	TableStyle_TableBackground nx_return = new TableStyle_TableBackground(nxCPPHeapMem);
	nx_return.NXPopulateCPPToJObject(true);
	return nx_return;
  }
private native long native_getAsValue( long  cppHandle ,int i);

  
public void push(int i , TableStyle_TableBackground _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }

      native_push( cppHandle ,i ,cpp_handle);
  }
private native void native_push( long  cppHandle ,int i , long cpp_handle );

 /**
  * Passes the item's existing handle, or 0 for null, and unlike pushAsValue never calls
  * WrapJObjectToCpp.
  */
 public void push(TableStyle_TableBackground _arrayItem){
  long cpp_handle = 0L;
  if(_arrayItem != null)
  {
    cpp_handle =  _arrayItem.getcppHandle();
  }

  native_push( cppHandle , cpp_handle);
  }
private native void native_push( long  cppHandle , long cpp_handle );

/**
 * WrapJObjectToCpp must run before getcppHandle so that native_pushAsValue receives the handle
 * after wrapping; a null item skips both and sends 0.
 */
public void pushAsValue(TableStyle_TableBackground  _arrayItem){
 long cpp_handle = 0L;
 if(_arrayItem != null)
 {
   _arrayItem.WrapJObjectToCpp();
   cpp_handle =  _arrayItem.getcppHandle();
 }

 native_pushAsValue( cppHandle , cpp_handle); }
private native void native_pushAsValue( long  cppHandle , long cpp_handle );

  
public void pushAsValue(int i , TableStyle_TableBackground  _arrayItem){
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
  * A null val is looked up as handle 0, and the native result is returned unchanged.
  */
 public int indexOf(TableStyle_TableBackground val){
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
 * Passes the source by handle, with null becoming 0.
 */
public void CopyFrom(protobuf_array_TableStyle_TableBackground _from_object){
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

  
public void replace(int i , TableStyle_TableBackground _arrayItem){
    long cpp_handle = 0L;
    if(_arrayItem != null)
    {
        cpp_handle =  _arrayItem.getcppHandle();
    }
      native_replace( cppHandle ,i ,cpp_handle);
  }
private native void native_replace( long  cppHandle ,int i , long cpp_handle );

  
/**
 * native_splice yields a handle to a separate array. That array is copied into Java objects
 * through nxCPPObjectToJavaArray(true) and then deleted, so only the Java array remains. A 0
 * handle returns null instead of an empty array.
 */
public TableStyle_TableBackground[] splice(int i , int i2){
	long native_return = native_splice( cppHandle ,i ,i2);
    if (native_return == 0) return null;
    NXDatatype nxCPPHeapMem = new NXDatatype(native_return);
	protobuf_array_TableStyle_TableBackground array_obj = new protobuf_array_TableStyle_TableBackground(nxCPPHeapMem);
	return array_obj.nxCPPObjectToJavaArray(true);
  }
private native long native_splice( long  cppHandle ,int i , int i2 );

  
public void delete( ){

      native_delete( cppHandle );
  }
private native void native_delete( long  cppHandle );
  
  /**
   * Allocates getlength() slots and fills slot k from getAsValue(k). With a length of 2, slots 0
   * and 1 are filled, and any slot whose native lookup returned 0 is null.
   */
  public TableStyle_TableBackground[] nxCPPObjectToJavaArray(boolean yDeleteCPPObject)
  {
	  TableStyle_TableBackground[] arrayItem = new TableStyle_TableBackground[getlength()];
	  for(int array_index =0; array_index < getlength(); array_index++ )
	  {
		  arrayItem[array_index] = getAsValue(array_index);
	  }
	  
	  // Deletion is followed by zeroing cppHandle, so any later call on this wrapper passes 0.
	  if(yDeleteCPPObject)
	  {
		  delete();
		  cppHandle = 0;
	  }
	  
	  return arrayItem;
  }
  
  /**
   * Pushes each element by value in index order. Passing null throws NullPointerException at
   * arrayItem.length, and null elements are sent as handle 0.
   */
  public void nxJavaArrayToCPPObject(TableStyle_TableBackground[] arrayItem)
  {
	  for(int array_index = 0 ; array_index < arrayItem.length; array_index ++)
	  {
		  pushAsValue(arrayItem[array_index]);
	  }
  }
}
