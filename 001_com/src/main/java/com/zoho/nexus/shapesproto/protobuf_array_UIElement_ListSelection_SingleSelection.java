/*
 * Wraps a native array of UIElement_ListSelection_SingleSelection objects behind the long
 * cppHandle, with most public methods passing it and any element handle to a matching private
 * native method. Element access comes in two forms. at, get, push and replace exchange bare
 * handles. getAsValue and pushAsValue also run NXPopulateCPPToJObject(true) or WrapJObjectToCpp on
 * the element. The whole-array converters use the by-value calls. cppHandle must be set before
 * use; delete releases the native array but does not clear the field.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_UIElement_ListSelection_SingleSelection {
  /**
   * Handle of the native array given to the native methods; 0 after the NXType constructor and
   * after nxCPPObjectToJavaArray(true).
   */
  private long cppHandle;

  private NXType _nxtype = NXType.PTR;
  public int length;
  /**
   * Takes over the handle held by nxobj; splice wraps its native result this way.
   */
  public protobuf_array_UIElement_ListSelection_SingleSelection(NXDatatype nxobj)
  {
    cppHandle = nxobj.getcppHandle();
  }
  /**
   * Assigns only the type, leaving cppHandle at 0 until setcppHandle is called.
   */
  public protobuf_array_UIElement_ListSelection_SingleSelection(NXType type)
  {
    _nxtype = type;
  }

  public protobuf_array_UIElement_ListSelection_SingleSelection()
  {
    cppHandle = init_protobuf_array_UIElement_ListSelection_SingleSelection();
  }
  /**
   * Fills a temporary container by value through nxJavaArrayToCPPObject, then passes its handle to
   * the one-argument init; null sends 0.
   */
  public protobuf_array_UIElement_ListSelection_SingleSelection(UIElement_ListSelection_SingleSelection[] array) {
    long __cppHandle = 0;
    if(array != null) {
        protobuf_array_UIElement_ListSelection_SingleSelection container = new protobuf_array_UIElement_ListSelection_SingleSelection();
        container.nxJavaArrayToCPPObject(array);
        __cppHandle = container.getcppHandle();
    }
    cppHandle = init_protobuf_array_UIElement_ListSelection_SingleSelection(__cppHandle);
  }

  public long getcppHandle()
  {
    return cppHandle;
  }
  public void setcppHandle(long __handle)
  {
    this.cppHandle = __handle;
  }
  private native long init_protobuf_array_UIElement_ListSelection_SingleSelection();
  private native long init_protobuf_array_UIElement_ListSelection_SingleSelection(long __handle);

public int getlength(){return native_getlength(cppHandle);}
private native int native_getlength(long handle);
/**
 * Returns a wrapper around the element handle, or null for 0; NXPopulateCPPToJObject is not called
 * here.
 */
public  UIElement_ListSelection_SingleSelection at(int index){
    long returnVal=native_at(cppHandle,index);
    if(returnVal==0)
    {
    return null;
    }
    NXDatatype nxobj=new NXDatatype(returnVal);
    return new UIElement_ListSelection_SingleSelection(nxobj);

    }
  private native long native_at(long handle,int index);
public  UIElement_ListSelection_SingleSelection get(int index){
    long returnVal=native_get(cppHandle,index);
    if(returnVal==0)
    {
    return null;
    }
    NXDatatype nxobj=new NXDatatype(returnVal);
    return new UIElement_ListSelection_SingleSelection(nxobj);

    }
  private native long native_get(long handle,int index);
/**
 * Differs from get by running NXPopulateCPPToJObject(true) on the new wrapper before returning it.
 */
public  UIElement_ListSelection_SingleSelection getAsValue(int index){
    long returnVal=native_getAsValue(cppHandle,index);
    if(returnVal==0)
    {
    return null;
    }
    NXDatatype nxobj=new NXDatatype(returnVal);
    UIElement_ListSelection_SingleSelection paramVal=new UIElement_ListSelection_SingleSelection(nxobj);
    paramVal.NXPopulateCPPToJObject(true);
    return paramVal;
    }
  private native long native_getAsValue(long handle,int index);
/**
 * Null val is sent as 0; otherwise val's handle goes through as it is.
 */
public void push(int index,UIElement_ListSelection_SingleSelection val){
long val_handle=0;
if(val!=null){
val_handle=val.getcppHandle();
}
native_push(cppHandle,index,val_handle);
}
  private native void native_push(long handle,int index,long val_handle);
public void push(UIElement_ListSelection_SingleSelection val){
long val_handle=0;
if(val!=null){
val_handle=val.getcppHandle();
}
native_push(cppHandle,val_handle);
}
  private native void native_push(long handle,long val_handle);
/**
 * The handle is read only after WrapJObjectToCpp, so native code sees the handle that call leaves
 * on val; null is sent as 0.
 */
public void pushAsValue(UIElement_ListSelection_SingleSelection val){
long val_handle=0;
if(val!=null){
val.WrapJObjectToCpp();
val_handle=val.getcppHandle();
}
native_pushAsValue(cppHandle,val_handle);
}
  private native void native_pushAsValue(long handle,long val_handle);
public void pushAsValue(int index,UIElement_ListSelection_SingleSelection val){
long val_handle=0;
if(val!=null){
val.WrapJObjectToCpp();
val_handle=val.getcppHandle();
}
native_pushAsValue(cppHandle,index,val_handle);
}
  private native void native_pushAsValue(long handle,int index,long val_handle);
/**
 * Matches by handle; null is sent as 0.
 */
public int indexOf(UIElement_ListSelection_SingleSelection val){
long val_handle=0;
if(val!=null){
val_handle=val.getcppHandle();
}
return native_indexOf(cppHandle,val_handle);
}
  private native int native_indexOf(long handle,long val_handle);
public void erase(int start,int newcount){native_erase(cppHandle,start,newcount);}
  private native void native_erase(long handle,int start,int newcount);
/**
 * A null source becomes handle 0.
 */
public void CopyFrom(protobuf_array_UIElement_ListSelection_SingleSelection value){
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
 * Null val is sent as 0; no WrapJObjectToCpp call happens here.
 */
public void replace(int index,UIElement_ListSelection_SingleSelection val){
long val_handle=0;
if(val!=null){
val_handle=val.getcppHandle();
}
native_replace(cppHandle,index,val_handle);
}
  private native void native_replace(long handle,int index,long val_handle);
/**
 * Gives null on a 0 result; otherwise a 2-element native result, for example, becomes a length-2
 * Java array read through getAsValue(0) and getAsValue(1), after which the native array is
 * deleted.
 */
public UIElement_ListSelection_SingleSelection [] splice(int start,int deleteCount){
  long returnVal=native_splice(cppHandle,start,deleteCount);
  if(returnVal==0)
  {
  return null;
  }
NXDatatype nxpatchobj=new NXDatatype(returnVal);
protobuf_array_UIElement_ListSelection_SingleSelection container=new protobuf_array_UIElement_ListSelection_SingleSelection(nxpatchobj);
                  return container.nxCPPObjectToJavaArray(true);}
  private native long native_splice(long handle,int start,int deleteCount);
/**
 * Releases the native array; cppHandle keeps its old value.
 */
public void delete(){native_delete(cppHandle);}
  private native void native_delete(long handle);
  public UIElement_ListSelection_SingleSelection[] nxCPPObjectToJavaArray(boolean deallocate){

    // The array length comes from the first getlength call, and getlength is called again on every
    // loop pass.
    UIElement_ListSelection_SingleSelection[] javaarray=new UIElement_ListSelection_SingleSelection[this.getlength()];
    for(int i=0;i<this.getlength();i++)
    {
      javaarray[i]=getAsValue(i);
    }
    if(deallocate)
    {
      // Deletion waits until every element is read; resetting cppHandle to 0 keeps the released
      // handle off this object.
      this.delete();
      this.cppHandle=0;
    }
    return javaarray;
  }
  /**
   * array must not be null, since its length is read; elements are appended in order and null ones
   * are sent as 0.
   */
  public void nxJavaArrayToCPPObject(UIElement_ListSelection_SingleSelection[] array){

    for(int i=0;i<array.length;i++)
    {
      this.pushAsValue(array[i]);
    }
  }
}
