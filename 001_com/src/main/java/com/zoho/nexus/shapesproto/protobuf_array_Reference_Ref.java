/*
 * Wraps a native array of Reference_Ref values behind a long handle, and each operation passes
 * that handle to a private native method. Elements cross as ints: outgoing values are sent as
 * their ordinal() and incoming ints are mapped back with Reference_Ref.getEnumFromOrdinal. A Java
 * array comes in through the array constructor, which fills a scratch native array with
 * pushAsValue and passes its handle to the one-argument init. nxCPPObjectToJavaArray turns the
 * native array back into a Java array and can also delete it.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Reference_Ref
{
  /**
   * Handle passed to every native call; it is 0 after the NXType constructor and is reset to 0
   * after a deleting conversion.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_Reference_Ref(NXDatatype pointer)
  {
    this.cppHandle=pointer.getcppHandle();
  }

  /**
   * Only records the type, so cppHandle keeps its default 0 until setcppHandle is called.
   */
  public protobuf_array_Reference_Ref(NXType nxType)
  {
    _nxtype = nxType;
  }

  public protobuf_array_Reference_Ref()
    {
      this.cppHandle=init_protobuf_array_Reference_Ref();
    }

  /**
   * A null array sends handle 0 to the native init; otherwise the elements are first pushed into a
   * fresh native array and its handle is sent instead.
   */
  public protobuf_array_Reference_Ref(Reference_Ref[] nxJavaArr)
    {
      
      long newhandle = 0;
      if(nxJavaArr!=null)
      {
        protobuf_array_Reference_Ref nxWrapArray = new protobuf_array_Reference_Ref();
        nxWrapArray.nxJavaArrayToCPPObject(nxJavaArr);
        newhandle = nxWrapArray.getcppHandle();
      }
      this.cppHandle=init_protobuf_array_Reference_Ref(newhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle;
  }
   public void setcppHandle(long cppHandle)
   {
    this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_Reference_Ref();
   private native long init_protobuf_array_Reference_Ref(long cppobj);


   public int length;
   public int getlength()
   {
   
   return native_getlength(this.cppHandle);

  }
  private native int native_getlength(long cppObjHandle);
   public Reference_Ref at (int param1)
  {
    return Reference_Ref.getEnumFromOrdinal(native_at(this.cppHandle,param1));

  }
   private native int native_at(long cppObjHandle,int param1);
   public Reference_Ref get (int param1)
  {
    return Reference_Ref.getEnumFromOrdinal(native_get(this.cppHandle,param1));

  }
   private native int native_get(long cppObjHandle,int param1);
   /**
    * The element is sent as its ordinal, so a null param2 throws NullPointerException before the
    * native call.
    */
   public void push (int param1,Reference_Ref param2)
  {
  
   native_push(this.cppHandle,param1,param2.ordinal());

  }
   private native void native_push(long cppObjHandle,int param1,int param2);
   public void push (Reference_Ref param1)
  {
  
   native_push(this.cppHandle,param1.ordinal());

  }
   private native void native_push(long cppObjHandle,int param1);
   public void pushAsValue (Reference_Ref param1)
  {
  
   native_pushAsValue(this.cppHandle,param1.ordinal());

  }
   private native void native_pushAsValue(long cppObjHandle,int param1);
   public void pushAsValue (int param1,Reference_Ref param2)
  {
  
   native_pushAsValue(this.cppHandle,param1,param2.ordinal());

  }
   private native void native_pushAsValue(long cppObjHandle,int param1,int param2);
   public int indexOf (Reference_Ref param1)
  {
    return native_indexOf(this.cppHandle,param1.ordinal());

  }
   private native int native_indexOf(long cppObjHandle,int param1);
   public void erase (int param1,int param2)
  {
   native_erase(this.cppHandle,param1,param2);

  }
   private native void native_erase(long cppObjHandle,int param1,int param2);
   /**
    * A null source is not rejected here; it is passed to native code as handle 0.
    */
   public void CopyFrom(protobuf_array_Reference_Ref param1)
  {
    long iparam1 = 0;
    if(param1!=null)
    {
     iparam1 = param1.getcppHandle();
    }
   native_CopyFrom(this.cppHandle,iparam1);

  }
   private native void native_CopyFrom(long cppObjHandle,long param1);
   public void clear()
  {
   native_clear(this.cppHandle);

  }
   private native void native_clear(long cppObjHandle);
   public void replace(int param1,Reference_Ref param2)
  {
  
   native_replace(this.cppHandle,param1,param2.ordinal());

  }
   private native void native_replace(long cppObjHandle,int param1,int param2);
   /**
    * A 0 result from the native splice returns null; otherwise the returned native array is
    * wrapped, copied out through nxCPPObjectToJavaArray(true) and deleted, so the caller keeps no
    * handle.
    */
   public Reference_Ref[] splice (int param1,int param2)
  {
    long retDescClass = native_splice(this.cppHandle,param1,param2);
    if(retDescClass==0)
    {
      return null;
    }
    NXDatatype retObject = new NXDatatype(retDescClass);
    protobuf_array_Reference_Ref return_wrapped_obj = new protobuf_array_Reference_Ref(retObject);
    return return_wrapped_obj.nxCPPObjectToJavaArray(true);

  }
   private native long native_splice(long cppObjHandle,int param1,int param2);
   public void delete ()
  {
   native_delete(this.cppHandle);

  }
   private native void native_delete(long cppObjHandle);
   /**
    * getlength sizes the result and is called again at every loop test, so a 3-element array costs
    * 1 + 4 = 5 native length calls. When shouldDelete is set, the handle is zeroed after delete so
    * later calls pass 0.
    */
   public Reference_Ref[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
      Reference_Ref[] return_array = new Reference_Ref[this.getlength()];
      for (int __i=0;__i<this.getlength();__i++)
      {
        return_array[__i] = this.get(__i);
      }
      
      if(shouldDelete)
      {
        this.delete();
        this.cppHandle = 0;
      }
      return return_array;
    }
    /**
     * Appends in index order; an empty array adds nothing, and a null array throws
     * NullPointerException on its length.
     */
    public void nxJavaArrayToCPPObject(Reference_Ref[] nxJavaArr)
    {
      for (int __i=0;__i<nxJavaArr.length;__i++)
        {
          this.pushAsValue(nxJavaArr[__i]);
        }
    }
  
  }
