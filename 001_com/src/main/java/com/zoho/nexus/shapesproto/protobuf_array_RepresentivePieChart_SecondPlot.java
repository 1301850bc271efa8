/*
 * Wraps a native array of RepresentivePieChart_SecondPlot objects behind a long handle and
 * forwards every operation to a private native method that takes the handle first. Elements travel
 * as handles, with null mapped to 0 going out and a 0 handle mapped to null coming back. The plain
 * push, get and at calls pass handles unchanged. pushAsValue calls WrapJObjectToCpp on the element
 * first, and getAsValue calls NXPopulateCPPToJObject(true) on the new wrapper. Converting a whole
 * Java array in either direction goes through these AsValue methods, and splice returns its result
 * through the same path.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_RepresentivePieChart_SecondPlot
{
  /**
   * Handle used by all native calls; zeroed after nxCPPObjectToJavaArray(true) and left at 0 by
   * the NXType constructor.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_RepresentivePieChart_SecondPlot(NXDatatype pointer)
  {
    this.cppHandle=pointer.getcppHandle();
  }

  /**
   * Records the type only; no native init runs, so cppHandle stays 0.
   */
  public protobuf_array_RepresentivePieChart_SecondPlot(NXType nxType)
  {
    _nxtype = nxType;
  }

  public protobuf_array_RepresentivePieChart_SecondPlot()
    {
      this.cppHandle=init_protobuf_array_RepresentivePieChart_SecondPlot();
    }

  /**
   * A null array gives the native init handle 0; a non-null array is first copied by value into a
   * scratch native array, and that array's handle is passed instead.
   */
  public protobuf_array_RepresentivePieChart_SecondPlot(RepresentivePieChart_SecondPlot[] nxJavaArr)
    {
      
      long newhandle = 0;
      if(nxJavaArr!=null)
      {
        protobuf_array_RepresentivePieChart_SecondPlot nxWrapArray = new protobuf_array_RepresentivePieChart_SecondPlot();
        nxWrapArray.nxJavaArrayToCPPObject(nxJavaArr);
        newhandle = nxWrapArray.getcppHandle();
      }
      this.cppHandle=init_protobuf_array_RepresentivePieChart_SecondPlot(newhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle;
  }
   public void setcppHandle(long cppHandle)
   {
    this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_RepresentivePieChart_SecondPlot();
   private native long init_protobuf_array_RepresentivePieChart_SecondPlot(long cppobj);


   public int length;
   public int getlength()
   {
   
   return native_getlength(this.cppHandle);

  }
  private native int native_getlength(long cppObjHandle);
   /**
    * Wraps the returned handle as is, with no populate step; a 0 handle returns null.
    */
   public RepresentivePieChart_SecondPlot at (int param1)
  {
   long retDescClass = native_at(this.cppHandle,param1);
   if(retDescClass==0)
    {
      return null;
    }
  NXDatatype retObject = new NXDatatype(retDescClass);
  return new RepresentivePieChart_SecondPlot(retObject);

  }
   private native long native_at(long cppObjHandle,int param1);
   public RepresentivePieChart_SecondPlot get (int param1)
  {
   long retDescClass = native_get(this.cppHandle,param1);
   if(retDescClass==0)
    {
      return null;
    }
  NXDatatype retObject = new NXDatatype(retDescClass);
  return new RepresentivePieChart_SecondPlot(retObject);

  }
   private native long native_get(long cppObjHandle,int param1);
   /**
    * Differs from get only in calling NXPopulateCPPToJObject(true) on the new wrapper before
    * returning it.
    */
   public RepresentivePieChart_SecondPlot getAsValue (int param1)
  {
   long retDescClass = native_getAsValue(this.cppHandle,param1);
   if(retDescClass==0)
    {
      return null;
    }
  NXDatatype retObject = new NXDatatype(retDescClass);
  RepresentivePieChart_SecondPlot return_wrapped_obj = new RepresentivePieChart_SecondPlot(retObject);
  return_wrapped_obj.NXPopulateCPPToJObject(true);
  return return_wrapped_obj;

  }
   private native long native_getAsValue(long cppObjHandle,int param1);
   /**
    * Sends the element's existing handle at position param1, with 0 for null; the element is not
    * synced with WrapJObjectToCpp.
    */
   public void push (int param1,RepresentivePieChart_SecondPlot param2)
  {
   long iparam2 = 0;
    if(param2!=null)
    {
      iparam2 = param2.getcppHandle();
    }
  
   native_push(this.cppHandle,param1,iparam2);

  }
   private native void native_push(long cppObjHandle,int param1,long param2);
   public void push (RepresentivePieChart_SecondPlot param1)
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
    * WrapJObjectToCpp must run before the handle is read, because the handle passed to native code
    * is taken after that call.
    */
   public void pushAsValue (RepresentivePieChart_SecondPlot param1)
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
   /**
    * Same order as the one-argument form: sync the element first, then read its handle and pass it
    * with position param1.
    */
   public void pushAsValue (int param1,RepresentivePieChart_SecondPlot param2)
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
    * Looks up by handle, so the element must already have a native handle; null is searched as 0.
    */
   public int indexOf (RepresentivePieChart_SecondPlot param1)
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
    * A null source is passed on as handle 0.
    */
   public void CopyFrom(protobuf_array_RepresentivePieChart_SecondPlot param1)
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
   /**
    * The replacement is sent by its current handle without the WrapJObjectToCpp step that
    * pushAsValue performs.
    */
   public void replace(int param1,RepresentivePieChart_SecondPlot param2)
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
    * A 0 from native splice returns null; any other handle is wrapped, copied out through
    * getAsValue and deleted, so only the Java array remains.
    */
   public RepresentivePieChart_SecondPlot[] splice (int param1,int param2)
  {
    long retDescClass = native_splice(this.cppHandle,param1,param2);
    if(retDescClass==0)
    {
      return null;
    }
    NXDatatype retObject = new NXDatatype(retDescClass);
    protobuf_array_RepresentivePieChart_SecondPlot return_wrapped_obj = new protobuf_array_RepresentivePieChart_SecondPlot(retObject);
    return return_wrapped_obj.nxCPPObjectToJavaArray(true);

  }
   private native long native_splice(long cppObjHandle,int param1,int param2);
   public void delete ()
  {
   native_delete(this.cppHandle);

  }
   private native void native_delete(long cppObjHandle);
   /**
    * The array is sized from one getlength call, and the loop re-reads getlength each pass.
    * Deleting also zeroes cppHandle so later calls pass 0 rather than the freed handle.
    */
   public RepresentivePieChart_SecondPlot[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
      RepresentivePieChart_SecondPlot[] return_array = new RepresentivePieChart_SecondPlot[this.getlength()];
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
     * Appends by value in order; empty input adds nothing and null input throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(RepresentivePieChart_SecondPlot[] nxJavaArr)
    {
      for (int __i=0;__i<nxJavaArr.length;__i++)
        {
          this.pushAsValue(nxJavaArr[__i]);
        }
    }
  
  }
