/*
 * Wraps a native array of Locks_LockedBy elements identified by the long handle cppHandle and
 * forwards every array operation to a private native method with that handle. An element is passed
 * either by its existing handle (push, replace, indexOf) or after WrapJObjectToCpp (pushAsValue).
 * It is read either as a bare wrapper (at, get) or as one populated through
 * NXPopulateCPPToJObject(true) (getAsValue). Whole Java arrays are built from the native array,
 * and copied into it, element by element through those value forms.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Locks_LockedBy {

  private NXType __nxtype = NXType.PTR;



  public  int length;

  public protobuf_array_Locks_LockedBy()
  {
    cppHandle=init_protobuf_array_Locks_LockedBy();

  }  
  
  /**
   * Pushes every element by value into a temporary native array, then gives that array's handle to
   * the one-argument native init and adopts its result. When value is null, init is called with 0
   * instead.
   */
  public  protobuf_array_Locks_LockedBy(Locks_LockedBy[] value)
  {
    cppHandle = 0L;
    if(value != null) {
      protobuf_array_Locks_LockedBy temp = new protobuf_array_Locks_LockedBy();
      temp.nxJavaArrayToCPPObject(value);
      cppHandle = temp.getcppHandle();
    }
    
    cppHandle = init_protobuf_array_Locks_LockedBy(cppHandle);
  }

  private native long init_protobuf_array_Locks_LockedBy(long retArr);

  

  private native long init_protobuf_array_Locks_LockedBy();

  /**
   * Shares other's handle value; no native init runs.
   */
  public protobuf_array_Locks_LockedBy(NXDatatype other)
  {
    cppHandle = other.getcppHandle();
  }

  /**
   * Only the type tag is set, so cppHandle is 0 until setcppHandle is called.
   */
  public protobuf_array_Locks_LockedBy(NXType __nxtypeinfo)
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
   * The count is fetched from native code each time; the public length field is not used for it.
   */
  public  int getlength()
  {
    return native_getlength(this.cppHandle);
  }

  private  native  int native_getlength(long cppHandle1);

/**
 * Maps a 0 handle to null. Any other handle is wrapped in an NXDatatype and then in a
 * Locks_LockedBy, without the populate call that getAsValue makes.
 */
public  Locks_LockedBy  at(int _nxindex1)
{
  
  long temp = native_at(this.cppHandle, _nxindex1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  return new Locks_LockedBy(_nxobj);
}

public  Locks_LockedBy  get(int _nxindex1)
{
  
  long temp = native_get(this.cppHandle, _nxindex1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  return new Locks_LockedBy(_nxobj);
}

/**
 * The populate call runs only for a non-zero handle and fills the returned wrapper from its native
 * element before the caller sees it.
 */
public  Locks_LockedBy  getAsValue(int _nxindex1)
{
  
  long temp = native_getAsValue(this.cppHandle, _nxindex1);

  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  Locks_LockedBy _wrapper = new Locks_LockedBy(_nxobj);
  _wrapper.NXPopulateCPPToJObject(true);
  return _wrapper;
}

/**
 * Sends the element's current handle, or 0 for null, without first writing the Java state through
 * WrapJObjectToCpp.
 */
public  void  push(int _nxindex1 , Locks_LockedBy _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_push(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

public  void  push( Locks_LockedBy _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_push(this.cppHandle, _nxvalue1Handle);
}

/**
 * Calling WrapJObjectToCpp first makes the handle read next refer to a native object that carries
 * the element's Java state; null is still sent as 0.
 */
public  void  pushAsValue( Locks_LockedBy _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1.WrapJObjectToCpp();
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_pushAsValue(this.cppHandle, _nxvalue1Handle);
}

public  void  pushAsValue(int _nxindex1 , Locks_LockedBy _nxvalue1)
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
 * Returns the native int as is; a null argument is looked up as handle 0.
 */
public  int  indexOf( Locks_LockedBy _nxvalue1)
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
 * The other array is passed by handle, with 0 when it is null.
 */
public  void  CopyFrom( protobuf_array_Locks_LockedBy _nxother1)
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

/**
 * Replaces by handle without WrapJObjectToCpp; null is sent as 0.
 */
public  void  replace(int _nxindex1 , Locks_LockedBy _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_replace(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

/**
 * A 0 handle from native_splice gives null. Otherwise the handle is wrapped and read out with
 * isptr true, which copies each element by value and then deletes that native array.
 */
public  Locks_LockedBy[] splice(int _nxstart1  , int _nxend1)
{
  
  long temp = native_splice(this.cppHandle, _nxstart1  , _nxend1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobjreturn = new NXDatatype(temp);
  protobuf_array_Locks_LockedBy _jobjreturn=new protobuf_array_Locks_LockedBy(_nxobjreturn);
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
   * cppHandle keeps its value after this call; only nxCPPObjectToJavaArray resets it to 0.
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
   * Allocates one slot per native element, for example 4 slots when getlength returns 4, and fills
   * each with getAsValue. Any element whose native handle is 0 becomes null. When isptr is true
   * the native array is deleted after the copy and cppHandle is set to 0.
   */
  public Locks_LockedBy[] nxCPPObjectToJavaArray(boolean isptr) 
  {
    int size = getlength();
    Locks_LockedBy[] valueArray =new Locks_LockedBy[size];

    for(int i=0 ; i < size ; i++)
    {
      valueArray[i]  = getAsValue(i) ;
    }
    if(isptr)
    {
      delete();
      this.cppHandle = 0;
    }
    return valueArray;

  }

  /**
   * Appends each entry in order with pushAsValue, sending null entries as 0. An empty array adds
   * nothing, and a null array throws NullPointerException.
   */
  public void nxJavaArrayToCPPObject(Locks_LockedBy[] valueArray) 
  {
    int size = valueArray.length;
    for(int i =0 ; i <size ;i++)
    {
      pushAsValue(valueArray[i]);
    }

  }


}
