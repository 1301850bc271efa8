/*
 * Wraps a native array of UIElement_ListSelection_SelectionFunction enum values behind the long
 * cppHandle. Each value travels as an int: outgoing calls send val.ordinal(), and incoming ints go
 * through UIElement_ListSelection_SelectionFunction.getEnumFromOrdinal. Most public methods pass
 * cppHandle to a matching private native method. The bulk converters move whole arrays through
 * pushAsValue and get.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_ListSelection_SelectionFunction {
  /**
   * Native array handle handed to the native methods; it remains 0 after the NXType constructor,
   * and nxCPPObjectToJavaArray(true) sets it back to 0.
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR;
  public int length;
  public protobuf_array_UIElement_ListSelection_SelectionFunction(NXDatatype nxobj)
  {
    cppHandle = nxobj.getcppHandle();
  }
  /**
   * Stores only the type; cppHandle is left at its default of 0.
   */
  public protobuf_array_UIElement_ListSelection_SelectionFunction(NXType type)
  {
    _nxtype = type;
  }

  public protobuf_array_UIElement_ListSelection_SelectionFunction()
  {
    cppHandle = init_protobuf_array_UIElement_ListSelection_SelectionFunction();
  }
  /**
   * Builds a temporary container from the constants by value, then passes its handle to the
   * one-argument init; a null array sends 0.
   */
  public protobuf_array_UIElement_ListSelection_SelectionFunction(UIElement_ListSelection_SelectionFunction[] array) {
    long __cppHandle = 0;
    if(array != null) {
        protobuf_array_UIElement_ListSelection_SelectionFunction container = new protobuf_array_UIElement_ListSelection_SelectionFunction();
        container.nxJavaArrayToCPPObject(array);
        __cppHandle = container.getcppHandle();
    }
    cppHandle = init_protobuf_array_UIElement_ListSelection_SelectionFunction(__cppHandle);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long __handle)
  {
    this.cppHandle = __handle;
  }
  private native long init_protobuf_array_UIElement_ListSelection_SelectionFunction();
  private native long init_protobuf_array_UIElement_ListSelection_SelectionFunction(long __handle);

public int getlength(){return native_getlength(cppHandle);}
private native int native_getlength(long handle);
/**
 * Because the exchanged int is the constant's declaration position, reordering the enum's
 * constants would remap values already stored natively.
 */
public  UIElement_ListSelection_SelectionFunction at(int index){return UIElement_ListSelection_SelectionFunction.getEnumFromOrdinal(native_at(cppHandle,index));}
  private native int native_at(long handle,int index);
public  UIElement_ListSelection_SelectionFunction get(int index){return UIElement_ListSelection_SelectionFunction.getEnumFromOrdinal(native_get(cppHandle,index));}
  private native int native_get(long handle,int index);
/**
 * val.ordinal() is read before the native call, so a null val throws NullPointerException.
 */
public void push(int index,UIElement_ListSelection_SelectionFunction val){native_push(cppHandle,index,val.ordinal());}
  private native void native_push(long handle,int index,int val);
public void push(UIElement_ListSelection_SelectionFunction val){native_push(cppHandle,val.ordinal());}
  private native void native_push(long handle,int val);
/**
 * Sends the ordinal exactly as push does; only the native method reached differs.
 */
public void pushAsValue(UIElement_ListSelection_SelectionFunction val){native_pushAsValue(cppHandle,val.ordinal());}
  private native void native_pushAsValue(long handle,int val);
public void pushAsValue(int index,UIElement_ListSelection_SelectionFunction val){native_pushAsValue(cppHandle,index,val.ordinal());}
  private native void native_pushAsValue(long handle,int index,int val);
/**
 * Searches by ordinal; val must be non-null.
 */
public int indexOf(UIElement_ListSelection_SelectionFunction val){return native_indexOf(cppHandle,val.ordinal());}
  private native int native_indexOf(long handle,int val);
public void erase(int start,int newcount){native_erase(cppHandle,start,newcount);}
  private native void native_erase(long handle,int start,int newcount);
/**
 * A null source becomes handle 0.
 */
public void CopyFrom(protobuf_array_UIElement_ListSelection_SelectionFunction value){
long value_handle=0;
if(value!=null){
value_handle=value.getcppHandle();
}
native_CopyFrom(cppHandle,value_handle);
}
  private native void native_CopyFrom(long handle,long value_handle);
public void clear(){native_clear(cppHandle);}
  private native void native_clear(long handle);
/**
 * Replaces by ordinal; null val throws before reaching native code.
 */
public void replace(int index,UIElement_ListSelection_SelectionFunction val){native_replace(cppHandle,index,val.ordinal());}
  private native void native_replace(long handle,int index,int val);
/**
 * Returns null when native code gives 0; otherwise the returned array is copied into Java
 * constants and its native side deleted.
 */
public UIElement_ListSelection_SelectionFunction [] splice(int start,int deleteCount){
  long returnVal=native_splice(cppHandle,start,deleteCount);
  if(returnVal==0)
  {
  return null;
  }
NXDatatype nxpatchobj=new NXDatatype(returnVal);
protobuf_array_UIElement_ListSelection_SelectionFunction container=new protobuf_array_UIElement_ListSelection_SelectionFunction(nxpatchobj);
                  return container.nxCPPObjectToJavaArray(true);}
  private native long native_splice(long handle,int start,int deleteCount);
public void delete(){native_delete(cppHandle);}
  private native void native_delete(long handle);
  /**
   * Elements are read with get because they are enum constants; with a native length of 3 the
   * result holds get(0), get(1) and get(2).
   */
  public UIElement_ListSelection_SelectionFunction[] nxCPPObjectToJavaArray(boolean deallocate){

    UIElement_ListSelection_SelectionFunction[] javaarray=new UIElement_ListSelection_SelectionFunction[this.getlength()];
    for(int i=0;i<this.getlength();i++)
    {
      javaarray[i]=get(i);
    }
    if(deallocate)
    {
      // Only after the loop finishes is the native array deleted, and clearing cppHandle stops
      // this object from keeping the released handle.
      this.delete();
      this.cppHandle=0;
    }
    return javaarray;
  }
  /**
   * Appends in array order; a null element throws at ordinal(), and any earlier elements remain
   * pushed.
   */
  public void nxJavaArrayToCPPObject(UIElement_ListSelection_SelectionFunction[] array){

    for(int i=0;i<array.length;i++)
    {
      this.pushAsValue(array[i]);
    }
  }
}
