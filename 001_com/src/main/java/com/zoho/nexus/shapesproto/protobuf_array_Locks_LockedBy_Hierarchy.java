/*
 * Wraps a native array of Locks_LockedBy_Hierarchy enum constants held through the long handle
 * cppHandle. Elements cross the boundary as ints: writes send ordinal() and reads turn the
 * returned int back into a constant with getEnumFromOrdinal. Reordering the enum constants
 * therefore changes the numbers stored on the native side. Whole-array conversion uses pushAsValue
 * going in and get coming out, and the native array can be deleted once it has been read.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Locks_LockedBy_Hierarchy {

  private NXType __nxtype = NXType.PTR;



  public  int length;

  public protobuf_array_Locks_LockedBy_Hierarchy()
  {
    cppHandle=init_protobuf_array_Locks_LockedBy_Hierarchy();

  }  
  
  /**
   * Pushes each constant's ordinal into a temporary native array, then passes that array's handle,
   * or 0 when value is null, to the one-argument native init and keeps its result.
   */
  public  protobuf_array_Locks_LockedBy_Hierarchy(Locks_LockedBy_Hierarchy[] value)
  {
    cppHandle = 0L;
    if(value != null) {
      protobuf_array_Locks_LockedBy_Hierarchy temp = new protobuf_array_Locks_LockedBy_Hierarchy();
      temp.nxJavaArrayToCPPObject(value);
      cppHandle = temp.getcppHandle();
    }
    
    cppHandle = init_protobuf_array_Locks_LockedBy_Hierarchy(cppHandle);
  }

  private native long init_protobuf_array_Locks_LockedBy_Hierarchy(long retArr);

  

  private native long init_protobuf_array_Locks_LockedBy_Hierarchy();

  /**
   * Takes other's handle as is; no native array is created.
   */
  public protobuf_array_Locks_LockedBy_Hierarchy(NXDatatype other)
  {
    cppHandle = other.getcppHandle();
  }

  /**
   * Only the type tag changes; cppHandle stays 0 until setcppHandle sets it.
   */
  public protobuf_array_Locks_LockedBy_Hierarchy(NXType __nxtypeinfo)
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
 * The native result is an ordinal, not a handle, so there is no 0-to-null test. A stored 2 becomes
 * the constant whose ordinal is 2.
 */
public  Locks_LockedBy_Hierarchy  at(int _nxindex1)
{
  
  int temp = native_at(this.cppHandle, _nxindex1);
  return Locks_LockedBy_Hierarchy.getEnumFromOrdinal(temp);
}

public  Locks_LockedBy_Hierarchy  get(int _nxindex1)
{
  
  int temp = native_get(this.cppHandle, _nxindex1);
  return Locks_LockedBy_Hierarchy.getEnumFromOrdinal(temp);
}

/**
 * Sends _nxvalue1.ordinal(), so a null value throws NullPointerException before any native call.
 */
public  void  push(int _nxindex1 , Locks_LockedBy_Hierarchy _nxvalue1)
{
  
  native_push(this.cppHandle, _nxindex1 , _nxvalue1.ordinal());
}

public  void  push( Locks_LockedBy_Hierarchy _nxvalue1)
{
  
  native_push(this.cppHandle, _nxvalue1.ordinal());
}

/**
 * Sends the ordinal just as push does, with no WrapJObjectToCpp step; only the native method
 * called differs.
 */
public  void  pushAsValue( Locks_LockedBy_Hierarchy _nxvalue1)
{
  
  native_pushAsValue(this.cppHandle, _nxvalue1.ordinal());
}

public  void  pushAsValue(int _nxindex1 , Locks_LockedBy_Hierarchy _nxvalue1)
{
  
  native_pushAsValue(this.cppHandle, _nxindex1 , _nxvalue1.ordinal());
}

/**
 * Searches by ordinal and returns the native int unchanged; a null value throws
 * NullPointerException.
 */
public  int  indexOf( Locks_LockedBy_Hierarchy _nxvalue1)
{
  
  int temp = native_indexOf(this.cppHandle, _nxvalue1.ordinal());
  return temp;
}

public  void  erase(int _nxstart1  , int _nxend1)
{
  
  native_erase(this.cppHandle, _nxstart1  , _nxend1);
}

/**
 * The other array is still passed by handle, with 0 when it is null.
 */
public  void  CopyFrom( protobuf_array_Locks_LockedBy_Hierarchy _nxother1)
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
 * Overwrites the slot with the value's ordinal; null throws NullPointerException.
 */
public  void  replace(int _nxindex1 , Locks_LockedBy_Hierarchy _nxvalue1)
{
  
  native_replace(this.cppHandle, _nxindex1 , _nxvalue1.ordinal());
}

/**
 * The result is an array, so it comes back as a handle, and 0 gives null. Otherwise it is wrapped
 * and converted with isptr true, so its ordinals become constants and that native array is
 * deleted.
 */
public  Locks_LockedBy_Hierarchy[] splice(int _nxstart1  , int _nxend1)
{
  
  long temp = native_splice(this.cppHandle, _nxstart1  , _nxend1);
  if(temp == 0L)
    return null;
  NXDatatype _nxobjreturn = new NXDatatype(temp);
  protobuf_array_Locks_LockedBy_Hierarchy _jobjreturn=new protobuf_array_Locks_LockedBy_Hierarchy(_nxobjreturn);
  return  _jobjreturn.nxCPPObjectToJavaArray(true);
}



  private native void native_push(long cppHandle1 ,int _nxindex1, int _nxvalue1);

  private native void native_push(long cppHandle1 , int _nxvalue1);

  private native void native_pushAsValue(long cppHandle1 , int _nxvalue1);

  private native void native_pushAsValue(long cppHandle1 ,int _nxindex1, int _nxvalue1);

  private native int native_indexOf(long cppHandle1 , int _nxvalue1);

  private native void native_erase(long cppHandle1 ,int _nxstart1  , int _nxend1);

  private native void native_CopyFrom(long cppHandle1 , long _nxother1);

  private native void native_clear(long cppHandle1);

  private native void native_replace(long cppHandle1 ,int _nxindex1, int _nxvalue1);

  private native long native_splice(long cppHandle1,int _nxstart1  , int _nxend1);



  /**
   * Does not reset cppHandle; nxCPPObjectToJavaArray sets it to 0 after calling delete.
   */
  public  void  delete()
  {
    native_delete(this.cppHandle);
  }

  private native void native_delete(long cppHandle1);

  private  native  int native_at(long cppHandle1 ,int _nxindex1);

  private  native  int native_get(long cppHandle1 ,int _nxindex1);


  /**
   * Reads each slot with get because an element is only an ordinal and has no native object to
   * populate. Deletion waits until after the loop, which still reads through cppHandle.
   */
  public Locks_LockedBy_Hierarchy[] nxCPPObjectToJavaArray(boolean isptr) 
  {
    int size = getlength();
    Locks_LockedBy_Hierarchy[] valueArray =new Locks_LockedBy_Hierarchy[size];

    for(int i=0 ; i < size ; i++)
    {
      valueArray[i]  = get(i) ;
    }
    if(isptr)
    {
      delete();
      this.cppHandle = 0;
    }
    return valueArray;

  }

  /**
   * Appends every constant in order through pushAsValue. A null entry throws NullPointerException
   * at ordinal(), unlike object arrays where null is sent as handle 0.
   */
  public void nxJavaArrayToCPPObject(Locks_LockedBy_Hierarchy[] valueArray) 
  {
    int size = valueArray.length;
    for(int i =0 ; i <size ;i++)
    {
      pushAsValue(valueArray[i]);
    }

  }


}
