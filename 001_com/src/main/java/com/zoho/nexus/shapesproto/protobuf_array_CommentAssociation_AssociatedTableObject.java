/*
 * Gives Java code a handle-based view of a native array of
 * CommentAssociation_AssociatedTableObject items, and each method hands cppHandle to a matching
 * private native method. Items go in and out as handles, with 0 standing for null in both
 * directions. Whole arrays move between the two sides only through nxJavaArrayToCPPObject, which
 * pushes each item by value, and nxCPPObjectToJavaArray, which reads each index by value and can
 * delete the native array afterwards. Calls made before a handle is assigned, as after the NXType
 * constructor, pass 0.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_CommentAssociation_AssociatedTableObject
{
  /**
   * Long handle of the native array; it is shared by every method and is zeroed only by
   * nxCPPObjectToJavaArray when releasing.
   */
  private long cppHandle;
  private NXType _nxtype=NXType.PTR;
  
  public int length;  
  
  /**
   * Takes over a handle that already exists rather than creating a native array.
   */
  public protobuf_array_CommentAssociation_AssociatedTableObject(NXDatatype nxObj)
  {
    this.cppHandle = nxObj.getcppHandle();
  }
 
  public protobuf_array_CommentAssociation_AssociatedTableObject(NXType nxt)
  {
     this._nxtype = nxt;
  }
 
  public protobuf_array_CommentAssociation_AssociatedTableObject()
  {
    this.cppHandle = init_protobuf_array_CommentAssociation_AssociatedTableObject();
    
  }
  
   /**
    * A non-null jobjs is first copied into a fresh wrapper via pushAsValue, and that wrapper's
    * handle seeds the native init; null seeds it with 0.
    */
   public protobuf_array_CommentAssociation_AssociatedTableObject(CommentAssociation_AssociatedTableObject[] jobjs)
   {
    long cppPointer = 0;
    if( jobjs != null )
    {
      protobuf_array_CommentAssociation_AssociatedTableObject nxArray = new protobuf_array_CommentAssociation_AssociatedTableObject();      
      nxArray.nxJavaArrayToCPPObject(jobjs);
      cppPointer = nxArray.getcppHandle();
    }
    this.cppHandle = init_protobuf_array_CommentAssociation_AssociatedTableObject(cppPointer);
   }
   
  public long getcppHandle()
  {
    return cppHandle;
  }

  public void setcppHandle(long cppHdlVal)
  {
    cppHandle = cppHdlVal;
  }
  
      
  private native long init_protobuf_array_CommentAssociation_AssociatedTableObject();
  private native long init_protobuf_array_CommentAssociation_AssociatedTableObject(long cppHdlVal);

  public int getlength( )
  {
     return this.native_getlength(this.cppHandle);   
  }
  private native int native_getlength(long clzId);
    
  /**
   * Returns a wrapper around the element's handle only, with no call to NXPopulateCPPToJObject; a
   * 0 handle gives null.
   */
  public CommentAssociation_AssociatedTableObject at(int i)
  {
  
    long ret = this.native_at(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentAssociation_AssociatedTableObject retObj= new  CommentAssociation_AssociatedTableObject(nxr);
    
    return retObj;
  }
  
  private native long native_at(long clzId,int i);
  
  public CommentAssociation_AssociatedTableObject get(int i)
  {
  
    long ret = this.native_get(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentAssociation_AssociatedTableObject retObj= new  CommentAssociation_AssociatedTableObject(nxr);
    
    return retObj;
  }
  private native long native_get(long clzId,int i);
  
  /**
   * Wraps the returned handle and then calls NXPopulateCPPToJObject(true) on it, unlike at and
   * get; null is returned for a 0 handle.
   */
  public CommentAssociation_AssociatedTableObject getAsValue(int i)
  {
  
    long ret = this.native_getAsValue(this.cppHandle,i);

    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    CommentAssociation_AssociatedTableObject retObj= new  CommentAssociation_AssociatedTableObject(nxr);
    retObj.NXPopulateCPPToJObject(true);
    return retObj;
  }
  private native long native_getAsValue(long clzId,int i);
  
  public void push(int i,CommentAssociation_AssociatedTableObject item )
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
   * Appends by handle without calling WrapJObjectToCpp, so the handle the item holds at call time
   * is the one stored.
   */
  public void push(CommentAssociation_AssociatedTableObject item )
  {
    long itemHdl = 0;
    if(item != null)
    {
       itemHdl = item.getcppHandle();
    }
    this.native_push(this.cppHandle,itemHdl);
  }
  private native void native_push(long  cppHandle,long itemHdl);
  
   public void pushAsValue(CommentAssociation_AssociatedTableObject item )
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
 * Indexed form of pushAsValue: WrapJObjectToCpp runs on a non-null item before its handle and i go
 * to native code.
 */
public void pushAsValue(int i,CommentAssociation_AssociatedTableObject item )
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
  
  /**
   * Searches by handle, so the result depends on which native object the item's handle points to;
   * a null item searches for 0.
   */
  public int indexOf(CommentAssociation_AssociatedTableObject item )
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

  public void CopyFrom(protobuf_array_CommentAssociation_AssociatedTableObject source )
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
   
  /**
   * A null itemData sends handle 0 for index i.
   */
  public void replace(int i,CommentAssociation_AssociatedTableObject itemData )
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
   * A 0 handle from native_splice yields null; any other handle is converted through a temporary
   * wrapper with releaseHandle true.
   */
  public CommentAssociation_AssociatedTableObject[] splice(int i,int num )
  {  
    long ret = this.native_splice(this.cppHandle,i,num);
     
    if(ret == 0)
    {
      return null;
    }

    NXDatatype nxr = new NXDatatype(ret);
    protobuf_array_CommentAssociation_AssociatedTableObject nxArray = new  protobuf_array_CommentAssociation_AssociatedTableObject(nxr);
    Object retObj = nxArray.nxCPPObjectToJavaArray(true);
  
    return (CommentAssociation_AssociatedTableObject[])retObj;
  }
  private native long native_splice(long clzId,int i,int num);
  
  /**
   * Calls native_delete but leaves cppHandle unchanged; only nxCPPObjectToJavaArray zeroes the
   * field after calling this.
   */
  public void delete()
  {
    this.native_delete(this.cppHandle);
    
  }
   private native void native_delete(long cppHandle);
   
  /**
   * Reads each index through getAsValue into an array sized by getlength, so null slots mark
   * indices where native code returned 0.
   */
  public CommentAssociation_AssociatedTableObject[] nxCPPObjectToJavaArray(boolean releaseHandle)
  {
    CommentAssociation_AssociatedTableObject[] jArray = new CommentAssociation_AssociatedTableObject[this.getlength()];
    for(int i=0;i<this.getlength();i++)
    {
      jArray[i]= this.getAsValue(i);    
    }
    
    
     // Releasing deletes the native array and sets cppHandle to 0, so this wrapper must not be
     // used for further element access.
     if(releaseHandle)
     {
       this.delete();
      this.cppHandle=0;
     }
    
    return jArray;
  }
  
  /**
   * Pushes every element by value in index order; a null element passes handle 0 without
   * WrapJObjectToCpp, and a null array throws NullPointerException.
   */
  public void nxJavaArrayToCPPObject(CommentAssociation_AssociatedTableObject[] jArray)
  {
     for(int i=0;i<jArray.length;i++)
    {     
      this.pushAsValue(jArray[i]);    
    }
  
  }

  
}
