/*
 * Holds a native array of CommentData through the long cppHandle and forwards every call, with
 * that handle, to a private native method. Items are exchanged as handles, with 0 meaning null.
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole arrays through pushAsValue and
 * getAsValue, and the array constructor and splice use them. The NXType constructor assigns no
 * handle, so its calls pass 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentData
{
  /**
   * Handle shared by all operations; it is zeroed only after nxCPPObjectToJavaArray releases the
   * native array.
   */
  private long cppHandle;
  private NXType _nxtype=NXType.PTR;
  
  public int length;  
  
  /**
   * Wraps an existing handle without allocating a new native array.
   */
  public protobuf_array_CommentData(NXDatatype nxObj)
  {
    this.cppHandle = nxObj.getcppHandle();
  }
 
  public protobuf_array_CommentData(NXType nxt)
  {
     this._nxtype = nxt;
  }
 
  public protobuf_array_CommentData()
  {
    this.cppHandle = init_protobuf_array_CommentData();
    
  }
  
   /**
    * Builds the native array in a temporary wrapper first, then passes that wrapper's handle to
    * the native init; null input passes 0.
    */
   public protobuf_array_CommentData(CommentData[] jobjs)
   {
    long cppPointer = 0;
    if( jobjs != null )
    {
      protobuf_array_CommentData nxArray = new protobuf_array_CommentData();      
      nxArray.nxJavaArrayToCPPObject(jobjs);
      cppPointer = nxArray.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_CommentData(cppPointer);
   }
   
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long cppHdlVal)
  {
    cppHandle = cppHdlVal;
  }
  
      
  private native long init_protobuf_array_CommentData();
  private native long init_protobuf_array_CommentData(long cppHdlVal);

  public int getlength( )
  {
     return this.native_getlength(this.cppHandle);   
  }
  private native int native_getlength(long clzId);
    
  /**
   * No population step runs on the returned wrapper; getAsValue is the variant that adds one.
   */
  public CommentData at(int i)
  {
  
    long ret = this.native_at(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentData retObj= new  CommentData(nxr);
    
    return retObj;
  }
  
  private native long native_at(long clzId,int i);
  
  public CommentData get(int i)
  {
  
    long ret = this.native_get(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentData retObj= new  CommentData(nxr);
    
    return retObj;
  }
  private native long native_get(long clzId,int i);
  
  /**
   * Calls NXPopulateCPPToJObject(true) on the wrapper before returning it; a 0 handle returns null
   * without that call.
   */
  public CommentData getAsValue(int i)
  {
  
    long ret = this.native_getAsValue(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentData retObj= new  CommentData(nxr);
    retObj.NXPopulateCPPToJObject(true);
    return retObj;
  }
  private native long native_getAsValue(long clzId,int i);
  
  public void push(int i,CommentData item )
  {
 
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    this.native_push(this.cppHandle,i,itemHdl);
  }
  private native void native_push(long clzId,int i,long itemHdl);

  /**
   * Unlike pushAsValue, this stores the item's handle as it is, with no WrapJObjectToCpp call
   * first.
   */
  public void push(CommentData item )
  {
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    this.native_push(this.cppHandle,itemHdl);
  }
  private native void native_push(long  cppHandle,long itemHdl);
  
   /**
    * Runs WrapJObjectToCpp on a non-null item before taking its handle; null passes 0.
    */
   public void pushAsValue(CommentData item )
  {
    long itemHdl = 0;
    if(item != null)
    {
      item.WrapJObjectToCpp();
       itemHdl = item.getcppHandle();
    }
      this.native_pushAsValue(this.cppHandle,itemHdl);
  }
 
 private native void native_pushAsValue(long cppHandle,long itemHdl);  
  
public void pushAsValue(int i,CommentData item )
  {
 
    long itemHdl = 0;
    if(item != null)
    {
      item.WrapJObjectToCpp();
       itemHdl = item.getcppHandle();
    }
    this.native_pushAsValue(this.cppHandle,i,itemHdl);
  }
  private native void native_pushAsValue(long clzId,int i,long itemHdl);
  
  public int indexOf(CommentData item )
  {
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    return this.native_indexOf(this.cppHandle,itemHdl);
  }
  private native int native_indexOf(long cppHandle,long itemHdl);
  
  /**
   * The parameter named length hides the public field, so only the argument is passed.
   */
  public void erase(int ptr,int length )
  {
    this.native_erase(this.cppHandle,ptr,length);
  }
   private native void native_erase(long cppHandle,int ptr,int length);

  public void CopyFrom(protobuf_array_CommentData source )
  {
    long paramHdl = 0;
    if( source != null )
    { 
      paramHdl = source.getcppHandle();
    }   
    this.native_CopyFrom(this.cppHandle,paramHdl);
  }
   private native void native_CopyFrom(long clzId,long paramHdl);

  
  public void clear()
  {
    this.native_clear(this.cppHandle);
  }
   private native void native_clear(long cppHandle);
   
  public void replace(int i,CommentData itemData )
  {
    long itemHdl = 0;
    if( itemData != null )
    { 
      itemHdl = itemData.getcppHandle();
    }     
    this.native_replace(this.cppHandle,i,itemHdl);
  }
 private native void native_replace(long clzId,int i,long itemhdl);
 
  /**
   * Returns null for a 0 handle; otherwise it converts through a temporary wrapper and deletes
   * that wrapper's native array by passing true.
   */
  public CommentData[] splice(int i,int num )
  {  
    long ret = this.native_splice(this.cppHandle,i,num);
     
    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    protobuf_array_CommentData nxArray = new  protobuf_array_CommentData(nxr);
    Object retObj = nxArray.nxCPPObjectToJavaArray(true);
  
    return (CommentData[])retObj;
  }
  private native long native_splice(long clzId,int i,int num);
  
  public void delete()
  {
    this.native_delete(this.cppHandle);
    
  }
   private native void native_delete(long cppHandle);
   
  /**
   * The result length comes from getlength, and each slot comes from getAsValue, which can leave
   * null entries.
   */
  public CommentData[] nxCPPObjectToJavaArray(boolean releaseHandle)
  {
    CommentData[] jArray = new CommentData[this.getlength()];
    for(int i=0;i<this.getlength();i++)
    {
      jArray[i]= this.getAsValue(i);    
    }
    
    
     // Deleting and then zeroing leaves getcppHandle returning 0 afterwards, so later calls pass
     // 0.
     if(releaseHandle)
     {
       this.delete();
      this.cppHandle=0;
     }
    
    return jArray;
  }
  
  /**
   * Pushes the elements in order with pushAsValue; a null array fails at jArray.length with
   * NullPointerException.
   */
  public void nxJavaArrayToCPPObject(CommentData[] jArray)
  {
     for(int i=0;i<jArray.length;i++)
    {     
      this.pushAsValue(jArray[i]);    
    }
  
  }

  
}
