/*
 * Wraps a native array of RepresentivePieChart objects behind a long handle and forwards each
 * operation to a private native method keyed by that handle. Elements are passed as their own
 * handles: a null element is sent as 0, and a 0 handle coming back becomes null. The AsValue
 * variants add a sync step, calling WrapJObjectToCpp before sending an element or
 * NXPopulateCPPToJObject(true) after wrapping a returned one. The whole-array conversions
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray use only these AsValue variants.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_RepresentivePieChart
{
  /**
   * Native handle shared by all methods; 0 when built from an NXType and after a deleting
   * conversion.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  /**
   * Adopts the handle already held by the NXDatatype without calling the native init.
   */
  public protobuf_array_RepresentivePieChart(NXDatatype pointer)
  {
    this.cppHandle=pointer.getcppHandle();
  }

  public protobuf_array_RepresentivePieChart(NXType nxType)
  {
    _nxtype = nxType;
  }

  public protobuf_array_RepresentivePieChart()
    {
      this.cppHandle=init_protobuf_array_RepresentivePieChart();
    }

  /**
   * With a null array the native init receives 0; otherwise each element is pushed by value into a
   * scratch native array whose handle is passed on.
   */
  public protobuf_array_RepresentivePieChart(RepresentivePieChart[] nxJavaArr)
    {
      
      long newhandle = 0;
      if(nxJavaArr!=null)
      {
        protobuf_array_RepresentivePieChart nxWrapArray = new protobuf_array_RepresentivePieChart();
        nxWrapArray.nxJavaArrayToCPPObject(nxJavaArr);
        newhandle = nxWrapArray.getcppHandle();
      }
      this.cppHandle=init_protobuf_array_RepresentivePieChart(newhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle;
  }
   public void setcppHandle(long cppHandle)
   {
    this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_RepresentivePieChart();
   private native long init_protobuf_array_RepresentivePieChart(long cppobj);


   public int length;
   public int getlength()
   {
   
   return native_getlength(this.cppHandle);

  }
  private native int native_getlength(long cppObjHandle);
   /**
    * The returned handle is wrapped without calling NXPopulateCPPToJObject, unlike getAsValue; 0
    * becomes null.
    */
   public RepresentivePieChart at (int param1)
  {
   long retDescClass = native_at(this.cppHandle,param1);
   if(retDescClass==0)
    {
      return null;
    }
  NXDatatype retObject = new NXDatatype(retDescClass);
  return new RepresentivePieChart(retObject);

  }
   private native long native_at(long cppObjHandle,int param1);
   public RepresentivePieChart get (int param1)
  {
   long retDescClass = native_get(this.cppHandle,param1);
   if(retDescClass==0)
    {
      return null;
    }
  NXDatatype retObject = new NXDatatype(retDescClass);
  return new RepresentivePieChart(retObject);

  }
   private native long native_get(long cppObjHandle,int param1);
   /**
    * After wrapping the handle, NXPopulateCPPToJObject(true) is called, so the wrapper returned
    * has gone through that step; 0 still gives null.
    */
   public RepresentivePieChart getAsValue (int param1)
  {
   long retDescClass = native_getAsValue(this.cppHandle,param1);
   if(retDescClass==0)
    {
      return null;
    }
  NXDatatype retObject = new NXDatatype(retDescClass);
  RepresentivePieChart return_wrapped_obj = new RepresentivePieChart(retObject);
  return_wrapped_obj.NXPopulateCPPToJObject(true);
  return return_wrapped_obj;

  }
   private native long native_getAsValue(long cppObjHandle,int param1);
   /**
    * The element's current handle is sent as it is, with no WrapJObjectToCpp call first.
    */
   public void push (int param1,RepresentivePieChart param2)
  {
   long iparam2 = 0;
    if(param2!=null)
    {
      iparam2 = param2.getcppHandle();
    }
  
   native_push(this.cppHandle,param1,iparam2);

  }
   private native void native_push(long cppObjHandle,int param1,long param2);
   public void push (RepresentivePieChart param1)
  {
   long iparam1 = 0;
    if(param1!=null)
    {
      iparam1 = param1.getcppHandle();
    }
   native_push(this.cppHandle,iparam1);

  }
   private native void native_push(long cppObjHandle,long param1);
   /**
    * WrapJObjectToCpp runs before getcppHandle is read, so the handle sent is whatever that call
    * leaves on the element.
    */
   public void pushAsValue (RepresentivePieChart param1)
  {
   long iparam1 = 0;
    if(param1!=null)
    {
      param1.WrapJObjectToCpp();
      iparam1 = param1.getcppHandle();
    }
   native_pushAsValue(this.cppHandle,iparam1);

  }
   private native void native_pushAsValue(long cppObjHandle,long param1);
   public void pushAsValue (int param1,RepresentivePieChart param2)
  {
   long iparam2 = 0;
    if(param2!=null)
    {
      param2.WrapJObjectToCpp();
      iparam2 = param2.getcppHandle();
    }
  
   native_pushAsValue(this.cppHandle,param1,iparam2);

  }
   private native void native_pushAsValue(long cppObjHandle,int param1,long param2);
   /**
    * The search key is the element's handle, with 0 for null.
    */
   public int indexOf (RepresentivePieChart param1)
  {
   long iparam1 = 0;
    if(param1!=null)
    {
      iparam1 = param1.getcppHandle();
    }
    return native_indexOf(this.cppHandle,iparam1);

  }
   private native int native_indexOf(long cppObjHandle,long param1);
   public void erase (int param1,int param2)
  {
   native_erase(this.cppHandle,param1,param2);

  }
   private native void native_erase(long cppObjHandle,int param1,int param2);
   /**
    * A null source reaches native code as handle 0.
    */
   public void CopyFrom(protobuf_array_RepresentivePieChart param1)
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
   public void replace(int param1,RepresentivePieChart param2)
  {
   long iparam2 = 0;
    if(param2!=null)
    {
      iparam2 = param2.getcppHandle();
    }
  
   native_replace(this.cppHandle,param1,iparam2);

  }
   private native void native_replace(long cppObjHandle,int param1,long param2);
   /**
    * A 0 result from the native splice returns null; otherwise the removed native array is
    * wrapped, read element by element through getAsValue, and then deleted.
    */
   public RepresentivePieChart[] splice (int param1,int param2)
  {
    long retDescClass = native_splice(this.cppHandle,param1,param2);
    if(retDescClass==0)
    {
      return null;
    }
    NXDatatype retObject = new NXDatatype(retDescClass);
    protobuf_array_RepresentivePieChart return_wrapped_obj = new protobuf_array_RepresentivePieChart(retObject);
    return return_wrapped_obj.nxCPPObjectToJavaArray(true);

  }
   private native long native_splice(long cppObjHandle,int param1,int param2);
   public void delete ()
  {
   native_delete(this.cppHandle);

  }
   private native void native_delete(long cppObjHandle);
   /**
    * Each entry comes from getAsValue, so a 0 handle at some index leaves null in that slot. With
    * shouldDelete the native array is deleted and the handle zeroed after copying.
    */
   public RepresentivePieChart[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
      RepresentivePieChart[] return_array = new RepresentivePieChart[this.getlength()];
      for (int __i=0;__i<this.getlength();__i++)
      {
        return_array[__i] = this.getAsValue(__i);
      }
      
      if(shouldDelete)
      {
        this.delete();
        this.cppHandle = 0;
      }
      return return_array;
    }
    /**
     * Pushes entries by value in index order; a null entry is sent as handle 0, and a null array
     * throws NullPointerException.
     */
    public void nxJavaArrayToCPPObject(RepresentivePieChart[] nxJavaArr)
    {
      for (int __i=0;__i<nxJavaArr.length;__i++)
        {
          this.pushAsValue(nxJavaArr[__i]);
        }
    }
  
  }
