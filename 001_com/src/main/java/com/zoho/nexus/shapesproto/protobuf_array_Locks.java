/*
 * Gives Java code access to a native array of Locks elements through the long handle in cppHandle.
 * Each operation forwards that handle to a private native method. Reads turn non-zero element
 * handles into Locks wrappers and writes send an element's handle, with 0 standing in for null.
 * The AsValue variants add a synchronisation step between the Java and native sides of each
 * element, and the whole-array converters rely on those variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Locks {

  private NXType __nxtype = NXType.PTR;



  public  int length;

  public protobuf_array_Locks()
  {
    cppHandle=init_protobuf_array_Locks();

  }  
  
  /**
   * Builds the elements in a temporary native array through pushAsValue. The one-argument native
   * init then receives that array's handle, or 0 when value is null, and its result becomes this
   * wrapper's handle.
   */
  public  protobuf_array_Locks(Locks[] value)
  {
    cppHandle = 0L;
    if(value != null) {
      protobuf_array_Locks temp = new protobuf_array_Locks();
      temp.nxJavaArrayToCPPObject(value);
      cppHandle = temp.getcppHandle();
    }
    
    cppHandle = init_protobuf_array_Locks(cppHandle);
  }

  private native long init_protobuf_array_Locks(long retArr);

  

  private native long init_protobuf_array_Locks();

  /**
   * Uses the handle held by other directly; no native array is created here.
   */
  public protobuf_array_Locks(NXDatatype other)
  {
    cppHandle = other.getcppHandle();
  }

  /**
   * Sets only the type tag, so cppHandle remains 0 until setcppHandle assigns one.
   */
  public protobuf_array_Locks(NXType __nxtypeinfo)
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

  public  int getlength()
  {
    return native_getlength(this.cppHandle);
  }

  private  native  int native_getlength(long cppHandle1);

/**
 * Returns null for a 0 handle. Otherwise a Locks is built around the handle, and its fields are
 * not populated from native data as they are in getAsValue.
 */
public  Locks  at(int _nxindex1)
{
  
  long temp = native_at(this.cppHandle, _nxindex1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  return new Locks(_nxobj);
}

public  Locks  get(int _nxindex1)
{
  
  long temp = native_get(this.cppHandle, _nxindex1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  return new Locks(_nxobj);
}

/**
 * After wrapping the handle, NXPopulateCPPToJObject(true) runs on the new Locks so it is filled
 * from the native element. A 0 handle returns null before that step.
 */
public  Locks  getAsValue(int _nxindex1)
{
  
  long temp = native_getAsValue(this.cppHandle, _nxindex1);

  if(temp == 0L)
    return null;
  NXDatatype _nxobj = new NXDatatype(temp);
  Locks _wrapper = new Locks(_nxobj);
  _wrapper.NXPopulateCPPToJObject(true);
  return _wrapper;
}

/**
 * Inserts by handle without calling WrapJObjectToCpp, so Java-side changes to the element are not
 * written to its native object first; null becomes handle 0.
 */
public  void  push(int _nxindex1 , Locks _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_push(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

public  void  push( Locks _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_push(this.cppHandle, _nxvalue1Handle);
}

/**
 * WrapJObjectToCpp must run before getcppHandle so the native object reflects the Java element
 * when the handle is read.
 */
public  void  pushAsValue( Locks _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1.WrapJObjectToCpp();
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_pushAsValue(this.cppHandle, _nxvalue1Handle);
}

public  void  pushAsValue(int _nxindex1 , Locks _nxvalue1)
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
 * The native side receives only a handle, 0 for null, and its int result is returned as is.
 */
public  int  indexOf( Locks _nxvalue1)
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
 * A null _nxother1 is passed as handle 0.
 */
public  void  CopyFrom( protobuf_array_Locks _nxother1)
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

public  void  replace(int _nxindex1 , Locks _nxvalue1)
{
  long _nxvalue1Handle = 0 ;

  if(_nxvalue1 != null)
  {
    _nxvalue1Handle = _nxvalue1.getcppHandle();
  }

  
  native_replace(this.cppHandle, _nxindex1 , _nxvalue1Handle);
}

/**
 * A 0 result gives null. Otherwise the returned native array is wrapped and converted with isptr
 * true, so its elements are copied out by value and the array is deleted.
 */
public  Locks[] splice(int _nxstart1  , int _nxend1)
{
  
  long temp = native_splice(this.cppHandle, _nxstart1  , _nxend1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobjreturn = new NXDatatype(temp);
  protobuf_array_Locks _jobjreturn=new protobuf_array_Locks(_nxobjreturn);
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



  public  void  delete()
  {
    native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle1);

  private  native  long native_at(long cppHandle1 ,int _nxindex1);

  private  native  long native_get(long cppHandle1 ,int _nxindex1);

  private  native  long native_getAsValue(long cppHandle1 ,int _nxindex1);


  /**
   * Each slot comes from getAsValue, so an element with a 0 handle becomes null. With isptr true
   * the array is deleted only after the loop, since the loop still reads through cppHandle, and
   * cppHandle is then set to 0.
   */
  public Locks[] nxCPPObjectToJavaArray(boolean isptr) 
  {
    int size = getlength();
    Locks[] valueArray =new Locks[size];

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
   * Pushes every entry in order with pushAsValue, and null entries are sent as handle 0. A null
   * valueArray throws NullPointerException.
   */
  public void nxJavaArrayToCPPObject(Locks[] valueArray) 
  {
    int size = valueArray.length;
    for(int i =0 ; i <size ;i++)
    {
      pushAsValue(valueArray[i]);
    }

  }


}
