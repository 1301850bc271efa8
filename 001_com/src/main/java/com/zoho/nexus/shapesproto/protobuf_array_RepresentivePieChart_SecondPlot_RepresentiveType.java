/*
 * Wraps a native array of RepresentivePieChart_SecondPlot_RepresentiveType values behind a long
 * handle, with each operation forwarded to a private native method. Values cross as ints:
 * ordinal() on the way in and RepresentivePieChart_SecondPlot_RepresentiveType.getEnumFromOrdinal
 * on the way out. Because elements are plain ints, the AsValue calls do no extra sync step. The
 * array constructor and splice convert between Java arrays and native arrays through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType
{
  /**
   * Handle sent with every native call; it stays 0 after the NXType constructor and is cleared
   * after a deleting conversion.
   */
  private long cppHandle;
  private NXType _nxtype = NXType.PTR;

  public protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType(NXDatatype pointer)
  {
    this.cppHandle=pointer.getcppHandle();
  }

  /**
   * Sets only the type; cppHandle remains 0 because no native init is called.
   */
  public protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType(NXType nxType)
  {
    _nxtype = nxType;
  }

  public protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType()
    {
      this.cppHandle=init_protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType();
    }

  /**
   * With a null array the native init gets 0; otherwise a scratch native array is filled by
   * pushAsValue and its handle is passed to the native init.
   */
  public protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType(RepresentivePieChart_SecondPlot_RepresentiveType[] nxJavaArr)
    {
      
      long newhandle = 0;
      if(nxJavaArr!=null)
      {
        protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType nxWrapArray = new protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType();
        nxWrapArray.nxJavaArrayToCPPObject(nxJavaArr);
        newhandle = nxWrapArray.getcppHandle();
      }
      this.cppHandle=init_protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType(newhandle);
    }

  public long getcppHandle()
  {
    return this.cppHandle;
  }
   public void setcppHandle(long cppHandle)
   {
    this.cppHandle = cppHandle;
   }
   private native long init_protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType();
   private native long init_protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType(long cppobj);


   public int length;
   public int getlength()
   {
   
   return native_getlength(this.cppHandle);

  }
  private native int native_getlength(long cppObjHandle);
   /**
    * The int from native code is mapped back through getEnumFromOrdinal; get does the same through
    * its own native call.
    */
   public RepresentivePieChart_SecondPlot_RepresentiveType at (int param1)
  {
    return RepresentivePieChart_SecondPlot_RepresentiveType.getEnumFromOrdinal(native_at(this.cppHandle,param1));

  }
   private native int native_at(long cppObjHandle,int param1);
   public RepresentivePieChart_SecondPlot_RepresentiveType get (int param1)
  {
    return RepresentivePieChart_SecondPlot_RepresentiveType.getEnumFromOrdinal(native_get(this.cppHandle,param1));

  }
   private native int native_get(long cppObjHandle,int param1);
   /**
    * param2 is sent as its ordinal, so passing null throws NullPointerException before native code
    * runs.
    */
   public void push (int param1,RepresentivePieChart_SecondPlot_RepresentiveType param2)
  {
  
   native_push(this.cppHandle,param1,param2.ordinal());

  }
   private native void native_push(long cppObjHandle,int param1,int param2);
   public void push (RepresentivePieChart_SecondPlot_RepresentiveType param1)
  {
  
   native_push(this.cppHandle,param1.ordinal());

  }
   private native void native_push(long cppObjHandle,int param1);
   public void pushAsValue (RepresentivePieChart_SecondPlot_RepresentiveType param1)
  {
  
   native_pushAsValue(this.cppHandle,param1.ordinal());

  }
   private native void native_pushAsValue(long cppObjHandle,int param1);
   public void pushAsValue (int param1,RepresentivePieChart_SecondPlot_RepresentiveType param2)
  {
  
   native_pushAsValue(this.cppHandle,param1,param2.ordinal());

  }
   private native void native_pushAsValue(long cppObjHandle,int param1,int param2);
   /**
    * The search key is the ordinal, so a null argument throws NullPointerException.
    */
   public int indexOf (RepresentivePieChart_SecondPlot_RepresentiveType param1)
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
    * A null source is forwarded as handle 0.
    */
   public void CopyFrom(protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType param1)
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
   public void replace(int param1,RepresentivePieChart_SecondPlot_RepresentiveType param2)
  {
  
   native_replace(this.cppHandle,param1,param2.ordinal());

  }
   private native void native_replace(long cppObjHandle,int param1,int param2);
   /**
    * A 0 result returns null; otherwise the removed values are wrapped, copied into a Java array
    * and the native array deleted.
    */
   public RepresentivePieChart_SecondPlot_RepresentiveType[] splice (int param1,int param2)
  {
    long retDescClass = native_splice(this.cppHandle,param1,param2);
    if(retDescClass==0)
    {
      return null;
    }
    NXDatatype retObject = new NXDatatype(retDescClass);
    protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType return_wrapped_obj = new protobuf_array_RepresentivePieChart_SecondPlot_RepresentiveType(retObject);
    return return_wrapped_obj.nxCPPObjectToJavaArray(true);

  }
   private native long native_splice(long cppObjHandle,int param1,int param2);
   public void delete ()
  {
   native_delete(this.cppHandle);

  }
   private native void native_delete(long cppObjHandle);
   /**
    * getlength runs once for the allocation and once per loop test, so 2 elements take 1 + 3 = 4
    * native length calls. shouldDelete deletes the native array and zeroes the handle afterwards.
    */
   public RepresentivePieChart_SecondPlot_RepresentiveType[] nxCPPObjectToJavaArray(boolean shouldDelete)
    {
      RepresentivePieChart_SecondPlot_RepresentiveType[] return_array = new RepresentivePieChart_SecondPlot_RepresentiveType[this.getlength()];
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
     * Appends each value in order by ordinal; a null entry or a null array throws
     * NullPointerException.
     */
    public void nxJavaArrayToCPPObject(RepresentivePieChart_SecondPlot_RepresentiveType[] nxJavaArr)
    {
      for (int __i=0;__i<nxJavaArr.length;__i++)
        {
          this.pushAsValue(nxJavaArr[__i]);
        }
    }
  
  }
