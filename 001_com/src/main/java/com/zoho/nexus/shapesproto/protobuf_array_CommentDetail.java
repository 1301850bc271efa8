/*
 * Gives access, through the long cppHandle, to a native array of CommentDetail items, and each
 * method passes that handle to a private native counterpart. Items cross as handles, and 0 stands
 * for null. Conversion between a Java array and the native array goes through
 * nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which rely on pushAsValue and getAsValue. A
 * handle must exist before use, which the NXType constructor does not provide.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentDetail
{
  /**
   * Used by every method; only nxCPPObjectToJavaArray with releaseHandle true resets it to 0.
   */
  private long cppHandle;
  private NXType _nxtype=NXType.PTR;
  
  public int length;  
  
  /**
   * Reuses nxObj's handle, as splice does with the handle native code returns.
   */
  public protobuf_array_CommentDetail(NXDatatype nxObj)
  {
    this.cppHandle = nxObj.getcppHandle();
  }
 
  public protobuf_array_CommentDetail(NXType nxt)
  {
     this._nxtype = nxt;
  }
 
  public protobuf_array_CommentDetail()
  {
    this.cppHandle = init_protobuf_array_CommentDetail();
    
  }
  
   /**
    * A non-null jobjs is pushed by value into a fresh wrapper, whose handle is handed to the
    * native init; null hands over 0.
    */
   public protobuf_array_CommentDetail(CommentDetail[] jobjs)
   {
    long cppPointer = 0;
    if( jobjs != null )
    {
      protobuf_array_CommentDetail nxArray = new protobuf_array_CommentDetail();      
      nxArray.nxJavaArrayToCPPObject(jobjs);
      cppPointer = nxArray.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_CommentDetail(cppPointer);
   }
   
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long cppHdlVal)
  {
    cppHandle = cppHdlVal;
  }
  
      
  private native long init_protobuf_array_CommentDetail();
  private native long init_protobuf_array_CommentDetail(long cppHdlVal);

  public int getlength( )
  {
     return this.native_getlength(this.cppHandle);   
  }
  private native int native_getlength(long clzId);
    
  /**
   * Wraps the element handle as is, without populating it; 0 gives null.
   */
  public CommentDetail at(int i)
  {
  
    long ret = this.native_at(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentDetail retObj= new  CommentDetail(nxr);
    
    return retObj;
  }
  
  private native long native_at(long clzId,int i);
  
  public CommentDetail get(int i)
  {
  
    long ret = this.native_get(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentDetail retObj= new  CommentDetail(nxr);
    
    return retObj;
  }
  private native long native_get(long clzId,int i);
  
  /**
   * Also calls NXPopulateCPPToJObject(true) on the wrapper before returning it, which at and get
   * do not do.
   */
  public CommentDetail getAsValue(int i)
  {
  
    long ret = this.native_getAsValue(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentDetail retObj= new  CommentDetail(nxr);
    retObj.NXPopulateCPPToJObject(true);
    return retObj;
  }
  private native long native_getAsValue(long clzId,int i);
  
  public void push(int i,CommentDetail item )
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
   * Stores the item's existing handle, or 0 for null, with no WrapJObjectToCpp call.
   */
  public void push(CommentDetail item )
  {
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    this.native_push(this.cppHandle,itemHdl);
  }
  private native void native_push(long  cppHandle,long itemHdl);
  
   public void pushAsValue(CommentDetail item )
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
  
/**
 * Calls WrapJObjectToCpp on a non-null item, then passes i and the item's handle to native code.
 */
public void pushAsValue(int i,CommentDetail item )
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
  
  public int indexOf(CommentDetail item )
  {
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    return this.native_indexOf(this.cppHandle,itemHdl);
  }
  private native int native_indexOf(long cppHandle,long itemHdl);
  
  public void erase(int ptr,int length )
  {
    this.native_erase(this.cppHandle,ptr,length);
  }
   private native void native_erase(long cppHandle,int ptr,int length);

  /**
   * A null source reaches native_CopyFrom as handle 0.
   */
  public void CopyFrom(protobuf_array_CommentDetail source )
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
   
  public void replace(int i,CommentDetail itemData )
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
   * Null comes back for a 0 handle; otherwise a temporary wrapper converts the result and releases
   * its native array.
   */
  public CommentDetail[] splice(int i,int num )
  {  
    long ret = this.native_splice(this.cppHandle,i,num);
     
    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    protobuf_array_CommentDetail nxArray = new  protobuf_array_CommentDetail(nxr);
    Object retObj = nxArray.nxCPPObjectToJavaArray(true);
  
    return (CommentDetail[])retObj;
  }
  private native long native_splice(long clzId,int i,int num);
  
  /**
   * Leaves cppHandle as it was; zeroing happens only in nxCPPObjectToJavaArray.
   */
  public void delete()
  {
    this.native_delete(this.cppHandle);
    
  }
   private native void native_delete(long cppHandle);
   
  /**
   * Builds an array of getlength slots filled by getAsValue in index order; any slot is null where
   * native code returned 0.
   */
  public CommentDetail[] nxCPPObjectToJavaArray(boolean releaseHandle)
  {
    CommentDetail[] jArray = new CommentDetail[this.getlength()];
    for(int i=0;i<this.getlength();i++)
    {
      jArray[i]= this.getAsValue(i);    
    }
    
    
     // With true, the native array is deleted and the handle is set to 0; with false, both stay as
     // they were.
     if(releaseHandle)
     {
       this.delete();
      this.cppHandle=0;
     }
    
    return jArray;
  }
  
  /**
   * Appends each element through pushAsValue in order; a null jArray throws NullPointerException.
   */
  public void nxJavaArrayToCPPObject(CommentDetail[] jArray)
  {
     for(int i=0;i<jArray.length;i++)
    {     
      this.pushAsValue(jArray[i]);    
    }
  
  }

  
}
