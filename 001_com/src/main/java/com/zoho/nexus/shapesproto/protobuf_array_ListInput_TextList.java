/*
 * Wraps a native array of ListInput_TextList elements that is reachable only through the long
 * handle in cppHandle. Each public operation passes that handle to a private native method and
 * adapts the result for Java. Elements cross in two ways: push, at, get, replace and indexOf use
 * an element's handle as it stands, while pushAsValue first calls WrapJObjectToCpp and getAsValue
 * calls NXPopulateCPPToJObject(true) on the wrapper it builds. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray use these value forms to move whole Java arrays in and out.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_ListInput_TextList {

  private NXType __nxtype = NXType.PTR;



  public  int length;

  /**
   * Asks the no-argument native init for a new native array and keeps the handle it returns.
   */
  public protobuf_array_ListInput_TextList()
  {
    cppHandle=init_protobuf_array_ListInput_TextList();

  }  
  
  /**
   * Fills a temporary native array by pushing each element as a value, then passes that array's
   * handle to the one-argument native init and keeps the handle it returns. A null value skips the
   * temporary array, so init receives 0.
   */
  public  protobuf_array_ListInput_TextList(ListInput_TextList[] value)
  {
    cppHandle = 0L;
    if(value != null) {
      protobuf_array_ListInput_TextList temp = new protobuf_array_ListInput_TextList();
      temp.nxJavaArrayToCPPObject(value);
      cppHandle = temp.getcppHandle();
    }
    
    cppHandle = init_protobuf_array_ListInput_TextList(cppHandle);
  }

  private native long init_protobuf_array_ListInput_TextList(long retArr);

  

  private native long init_protobuf_array_ListInput_TextList();

  /**
   * Takes other's handle without calling native init, so both wrappers hold the same handle value.
   */
  public protobuf_array_ListInput_TextList(NXDatatype other)
  {
    cppHandle = other.getcppHandle();
  }

  /**
   * Records only the type tag; cppHandle stays at its default 0 until setcppHandle is called.
   */
  public protobuf_array_ListInput_TextList(NXType __nxtypeinfo)
  {
    __nxtype = __nxtypeinfo;
  }

  private long cppHandle;
  
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long handle)
  {
    this.cppHandle = handle;
  }

  /**
   * Asks the native array for its count on every call instead of reading the length field.
   */
  public  int getlength()
  {
    return native_getlength(this.cppHandle);
  }

  private  native  int native_getlength(long cppHandle1);

/**
 * A 0 handle from the native side gives null. Otherwise the handle is wrapped in an NXDatatype and
 * an element is built from it, without the NXPopulateCPPToJObject step that getAsValue adds.
 */
public  ListInput_TextList  at(int _nxindex1)
{
  
  long temp = native_at(this.cppHandle, _nxindex1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  return new ListInput_TextList(_nxobj);
}

public  ListInput_TextList  get(int _nxindex1)
{
  
  long temp = native_get(this.cppHandle, _nxindex1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  return new ListInput_TextList(_nxobj);
}

/**
 * Wraps the handle the same way as get, then calls NXPopulateCPPToJObject(true) on the wrapper
 * before returning it; a 0 handle still gives null.
 */
public  ListInput_TextList  getAsValue(int _nxindex1)
{
  
  long temp = native_getAsValue(this.cppHandle, _nxindex1);

  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  ListInput_TextList _wrapper = new ListInput_TextList(_nxobj);
  _wrapper.NXPopulateCPPToJObject(true);
  return _wrapper;
}

/**
 * A null value is sent as handle 0. The element's handle is passed unchanged, with no
 * WrapJObjectToCpp call first.
 */
public  void  push(int _nxindex1 , ListInput_TextList _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_push(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

public  void  push( ListInput_TextList _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_push(this.cppHandle, _nxvalue1Handle);
}

/**
 * Unlike push, this calls WrapJObjectToCpp before reading the handle, so the element's Java state
 * is written to its native object first; a null value is sent as 0.
 */
public  void  pushAsValue( ListInput_TextList _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1.WrapJObjectToCpp();
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_pushAsValue(this.cppHandle, _nxvalue1Handle);
}

public  void  pushAsValue(int _nxindex1 , ListInput_TextList _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1.WrapJObjectToCpp();
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_pushAsValue(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

/**
 * Passes only the element's handle, or 0 for null, and returns the native result unchanged.
 */
public  int  indexOf( ListInput_TextList _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  int temp = native_indexOf(this.cppHandle, _nxvalue1Handle);
  return temp;
}

public  void  erase(int _nxstart1  , int _nxend1)
{
  
  native_erase(this.cppHandle, _nxstart1  , _nxend1);
}

/**
 * Sends the other array's handle, or 0 when _nxother1 is null, to the native copy.
 */
public  void  CopyFrom( protobuf_array_ListInput_TextList _nxother1)
{
  long _nxother1Handle = 0 ;

  if(_nxother1 != null)
  {
    _nxother1Handle = _nxother1.getcppHandle();
  }

  
  native_CopyFrom(this.cppHandle, _nxother1Handle);
}

public  void  clear()
{
  
  native_clear(this.cppHandle);
}

public  void  replace(int _nxindex1 , ListInput_TextList _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_replace(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

/**
 * The native call returns an array handle, and 0 gives null. The result is wrapped and converted
 * with isptr true, so each element is read through getAsValue and that native array is then
 * deleted, leaving only the Java array.
 */
public  ListInput_TextList[] splice(int _nxstart1  , int _nxend1)
{
  
  long temp = native_splice(this.cppHandle, _nxstart1  , _nxend1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobjreturn = new NXDatatype(temp);
  protobuf_array_ListInput_TextList _jobjreturn=new protobuf_array_ListInput_TextList(_nxobjreturn);
  return  _jobjreturn.nxCPPObjectToJavaArray(true);
}



  private native void native_push(long cppHandle1 ,int _nxindex1, long _nxvalue1);

  private native void native_push(long cppHandle1 , long _nxvalue1);

  private native void native_pushAsValue(long cppHandle1 , long _nxvalue1);

  private native void native_pushAsValue(long cppHandle1 ,int _nxindex1, long _nxvalue1);

  private native int native_indexOf(long cppHandle1 , long _nxvalue1);

  private native void native_erase(long cppHandle1 ,int _nxstart1  , int _nxend1);

  private native void native_CopyFrom(long cppHandle1 , long _nxother1);

  private native void native_clear(long cppHandle1);

  private native void native_replace(long cppHandle1 ,int _nxindex1, long _nxvalue1);

  private native long native_splice(long cppHandle1,int _nxstart1  , int _nxend1);



  /**
   * Leaves cppHandle unchanged; nxCPPObjectToJavaArray sets it to 0 itself after calling delete.
   */
  public  void  delete()
  {
    native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle1);

  private  native  long native_at(long cppHandle1 ,int _nxindex1);

  private  native  long native_get(long cppHandle1 ,int _nxindex1);

  private  native  long native_getAsValue(long cppHandle1 ,int _nxindex1);


  /**
   * Reads the length once and fills slot i from getAsValue(i). A length of 3 gives a three-slot
   * array, and any element whose native handle is 0 becomes null.
   */
  public ListInput_TextList[] nxCPPObjectToJavaArray(boolean isptr) 
  {
    int size = getlength();
    ListInput_TextList[] valueArray =new ListInput_TextList[size];

    for(int i=0 ; i < size ; i++)
    {
      valueArray[i]  = getAsValue(i) ;
    }
    // Deletion must come after the loop because every getAsValue call reads through cppHandle;
    // clearing the handle afterwards means later calls pass 0.
    if(isptr)
    {
      delete();
      this.cppHandle = 0;
    }
    return valueArray;

  }

  /**
   * Appends the entries in order through pushAsValue, so a null entry goes in as handle 0. An
   * empty array pushes nothing, and a null array throws NullPointerException at valueArray.length.
   */
  public void nxJavaArrayToCPPObject(ListInput_TextList[] valueArray) 
  {
    int size = valueArray.length;
    for(int i =0 ; i <size ;i++)
    {
      pushAsValue(valueArray[i]);
    }

  }


}
