/*
 * Wraps a native array of CommentAssociation_AssociatedParaObject elements that is addressed by
 * the long cppHandle, and forwards every operation to a private native method that takes that
 * handle first. Elements cross the boundary as their own handles: a null item is passed as 0, and
 * a 0 return becomes null. nxJavaArrayToCPPObject fills the native array through pushAsValue, and
 * nxCPPObjectToJavaArray reads it back through getAsValue. A handle must be set by the
 * no-argument, array or NXDatatype constructor before other calls, because the NXType constructor
 * leaves it at 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentAssociation_AssociatedParaObject
{
  /**
   * Every public operation passes this handle on; it stays 0 until a constructor or setcppHandle
   * assigns it.
   */
  private long cppHandle;
  private NXType _nxtype=NXType.PTR;
  
  public int length;  
  
  /**
   * Adopts the handle that nxObj already holds instead of allocating one, which is how splice
   * wraps a handle returned by native code.
   */
  public protobuf_array_CommentAssociation_AssociatedParaObject(NXDatatype nxObj)
  {
    this.cppHandle = nxObj.getcppHandle();
  }
 
  /**
   * Records only the type, so cppHandle keeps its default 0.
   */
  public protobuf_array_CommentAssociation_AssociatedParaObject(NXType nxt)
  {
     this._nxtype = nxt;
  }
 
  public protobuf_array_CommentAssociation_AssociatedParaObject()
  {
    this.cppHandle = init_protobuf_array_CommentAssociation_AssociatedParaObject();
    
  }
  
   /**
    * Fills a temporary wrapper element by element and gives its handle to the one-argument native
    * init; a null jobjs passes 0 instead.
    */
   public protobuf_array_CommentAssociation_AssociatedParaObject(CommentAssociation_AssociatedParaObject[] jobjs)
   {
    long cppPointer = 0;
    if( jobjs != null )
    {
      protobuf_array_CommentAssociation_AssociatedParaObject nxArray = new protobuf_array_CommentAssociation_AssociatedParaObject();      
      nxArray.nxJavaArrayToCPPObject(jobjs);
      cppPointer = nxArray.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_CommentAssociation_AssociatedParaObject(cppPointer);
   }
   
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long cppHdlVal)
  {
    cppHandle = cppHdlVal;
  }
  
      
  private native long init_protobuf_array_CommentAssociation_AssociatedParaObject();
  private native long init_protobuf_array_CommentAssociation_AssociatedParaObject(long cppHdlVal);

  public int getlength( )
  {
     return this.native_getlength(this.cppHandle);   
  }
  private native int native_getlength(long clzId);
    
  /**
   * Wraps the element handle at index i without populating the wrapper; a 0 handle from native
   * code yields null here, as it does in get.
   */
  public CommentAssociation_AssociatedParaObject at(int i)
  {
  
    long ret = this.native_at(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentAssociation_AssociatedParaObject retObj= new  CommentAssociation_AssociatedParaObject(nxr);
    
    return retObj;
  }
  
  private native long native_at(long clzId,int i);
  
  public CommentAssociation_AssociatedParaObject get(int i)
  {
  
    long ret = this.native_get(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentAssociation_AssociatedParaObject retObj= new  CommentAssociation_AssociatedParaObject(nxr);
    
    return retObj;
  }
  private native long native_get(long clzId,int i);
  
  /**
   * Differs from get only by calling NXPopulateCPPToJObject(true) on the new wrapper before
   * returning it; nxCPPObjectToJavaArray reads elements through this method.
   */
  public CommentAssociation_AssociatedParaObject getAsValue(int i)
  {
  
    long ret = this.native_getAsValue(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentAssociation_AssociatedParaObject retObj= new  CommentAssociation_AssociatedParaObject(nxr);
    retObj.NXPopulateCPPToJObject(true);
    return retObj;
  }
  private native long native_getAsValue(long clzId,int i);
  
  /**
   * Passes the item's current handle, or 0 for null, and skips the WrapJObjectToCpp step that
   * pushAsValue performs.
   */
  public void push(int i,CommentAssociation_AssociatedParaObject item )
  {
 
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    this.native_push(this.cppHandle,i,itemHdl);
  }
  private native void native_push(long clzId,int i,long itemHdl);

  public void push(CommentAssociation_AssociatedParaObject item )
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
    * Calls WrapJObjectToCpp before reading the item's handle, so the handle that is passed is
    * taken after that call; a null item skips the call and passes 0.
    */
   public void pushAsValue(CommentAssociation_AssociatedParaObject item )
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
  
public void pushAsValue(int i,CommentAssociation_AssociatedParaObject item )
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
  
  public int indexOf(CommentAssociation_AssociatedParaObject item )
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
   * The length parameter shadows the public field of the same name, so native_erase receives the
   * argument, not the field.
   */
  public void erase(int ptr,int length )
  {
    this.native_erase(this.cppHandle,ptr,length);
  }
   private native void native_erase(long cppHandle,int ptr,int length);

  public void CopyFrom(protobuf_array_CommentAssociation_AssociatedParaObject source )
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
   
  public void replace(int i,CommentAssociation_AssociatedParaObject itemData )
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
   * A 0 result gives null; otherwise the returned handle is wrapped, converted and released by
   * passing true, which leaves nxArray's handle at 0.
   */
  public CommentAssociation_AssociatedParaObject[] splice(int i,int num )
  {  
    long ret = this.native_splice(this.cppHandle,i,num);
     
    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    protobuf_array_CommentAssociation_AssociatedParaObject nxArray = new  protobuf_array_CommentAssociation_AssociatedParaObject(nxr);
    Object retObj = nxArray.nxCPPObjectToJavaArray(true);
  
    return (CommentAssociation_AssociatedParaObject[])retObj;
  }
  private native long native_splice(long clzId,int i,int num);
  
  public void delete()
  {
    this.native_delete(this.cppHandle);
    
  }
   private native void native_delete(long cppHandle);
   
  /**
   * Sizes the Java array from one getlength call, then fills it from index 0 upward with
   * getAsValue, so a slot is null wherever native code returned 0.
   */
  public CommentAssociation_AssociatedParaObject[] nxCPPObjectToJavaArray(boolean releaseHandle)
  {
    CommentAssociation_AssociatedParaObject[] jArray = new CommentAssociation_AssociatedParaObject[this.getlength()];
    for(int i=0;i<this.getlength();i++)
    {
      jArray[i]= this.getAsValue(i);    
    }
    
    
     // With true the native array is deleted and the handle is zeroed, so later calls pass 0; with
     // false the native array stays usable.
     if(releaseHandle)
     {
       this.delete();
      this.cppHandle=0;
     }
    
    return jArray;
  }
  
  /**
   * Appends the elements in order, e.g. a 3-element array makes pushAsValue calls for indices 0, 1
   * and 2; a null jArray throws NullPointerException at jArray.length.
   */
  public void nxJavaArrayToCPPObject(CommentAssociation_AssociatedParaObject[] jArray)
  {
     for(int i=0;i<jArray.length;i++)
    {     
      this.pushAsValue(jArray[i]);    
    }
  
  }

  
}
