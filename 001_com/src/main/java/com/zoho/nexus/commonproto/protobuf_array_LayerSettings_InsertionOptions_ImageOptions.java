/*
 * Wraps a native array of LayerSettings_InsertionOptions_ImageOptions: the Java object keeps one
 * native handle and each public method forwards it, plus any element handle, to a private native
 * counterpart. at and get return a bare wrapper over the element handle or null for 0, while
 * getAsValue also populates the wrapper through NXPopulateCPPToJObject. push, replace and indexOf
 * send an element's handle as it stands, while pushAsValue calls WrapJObjectToCpp first.
 * Whole-array conversion goes through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray, which the
 * array constructor and splice rely on.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_InsertionOptions_ImageOptions

{
/**
 * Handle given to every native call; 0 before a constructor or setcppHandle sets it, and again
 * after nxCPPObjectToJavaArray deletes the native array.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
public protobuf_array_LayerSettings_InsertionOptions_ImageOptions(NXDatatype var)
{
cppHandle = var.getcppHandle();
}
/**
 * Sets the type field alone, leaving cppHandle at the Java default of 0 until setcppHandle is
 * called.
 */
public protobuf_array_LayerSettings_InsertionOptions_ImageOptions(NXType type)
{
_nxtype = type;
}
public protobuf_array_LayerSettings_InsertionOptions_ImageOptions()
{
cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions();
}
/**
 * Fills a temporary array made by the no-arg constructor, then passes that array's handle to the
 * one-argument init; when the Java array is null, 0 is passed.
 */
public protobuf_array_LayerSettings_InsertionOptions_ImageOptions(LayerSettings_InsertionOptions_ImageOptions[] in)
{
long temp_in = 0;
if(in != null)
{
protobuf_array_LayerSettings_InsertionOptions_ImageOptions temp_obj_in = new protobuf_array_LayerSettings_InsertionOptions_ImageOptions();
temp_obj_in.nxJavaArrayToCPPObject(in);
temp_in = temp_obj_in.getcppHandle();
}
cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions(temp_in);
}
public long getcppHandle()
{
return cppHandle;
}
public void setcppHandle(long _handle)
{
cppHandle = _handle;
}
private native long init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions();
private native long init_protobuf_array_LayerSettings_InsertionOptions_ImageOptions(long in);
public int getlength()
{
return native_getlength(cppHandle);
}
private native int native_getlength(long __cppthis);
/**
 * Produces a wrapper over the native element handle without NXPopulateCPPToJObject, or null when
 * the handle is 0.
 */
public LayerSettings_InsertionOptions_ImageOptions at(int index)
{
long temp_at = native_at(cppHandle, index);
if(temp_at == 0)
{
return null;
}
NXDatatype _temp_at = new NXDatatype(temp_at);
LayerSettings_InsertionOptions_ImageOptions _var_at = new LayerSettings_InsertionOptions_ImageOptions(_temp_at);
return _var_at;
}
private native long native_at(long __cppthis, int index);
public LayerSettings_InsertionOptions_ImageOptions get(int index)
{
long temp_get = native_get(cppHandle, index);
if(temp_get == 0)
{
return null;
}
NXDatatype _temp_get = new NXDatatype(temp_get);
LayerSettings_InsertionOptions_ImageOptions _var_get = new LayerSettings_InsertionOptions_ImageOptions(_temp_get);
return _var_get;
}
private native long native_get(long __cppthis, int index);
/**
 * Differs from get only in calling NXPopulateCPPToJObject(true) on the wrapper before returning
 * it.
 */
public LayerSettings_InsertionOptions_ImageOptions getAsValue(int index)
{
long temp_getAsValue = native_getAsValue(cppHandle, index);
if(temp_getAsValue == 0)
{
return null;
}
NXDatatype _temp_getAsValue = new NXDatatype(temp_getAsValue);
LayerSettings_InsertionOptions_ImageOptions _var_getAsValue = new LayerSettings_InsertionOptions_ImageOptions(_temp_getAsValue);
_var_getAsValue.NXPopulateCPPToJObject(true);
return _var_getAsValue;
}
private native long native_getAsValue(long __cppthis, int index);
public void push(int index, LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
native_push(cppHandle, index, temp_in);
}
private native void native_push(long __cppthis, int index, long in);
public void push(LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
native_push(cppHandle, temp_in);
}
private native void native_push(long __cppthis, long in);
/**
 * WrapJObjectToCpp is called before the handle is read, so the handle passed reflects that call; a
 * null element sends 0.
 */
public void pushAsValue(LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
in.WrapJObjectToCpp();
temp_in = in.getcppHandle();
}
native_pushAsValue(cppHandle, temp_in);
}
private native void native_pushAsValue(long __cppthis, long in);
public void pushAsValue(int index, LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
in.WrapJObjectToCpp();
temp_in = in.getcppHandle();
}
native_pushAsValue(cppHandle, index, temp_in);
}
private native void native_pushAsValue(long __cppthis, int index, long in);
/**
 * A null argument reaches native_indexOf as handle 0.
 */
public int indexOf(LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
return native_indexOf(cppHandle, temp_in);
}
private native int native_indexOf(long __cppthis, long in);
public void erase(int start, int end)
{
native_erase(cppHandle, start, end);
}
private native void native_erase(long __cppthis, int start, int end);
public void CopyFrom(protobuf_array_LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
native_CopyFrom(cppHandle, temp_in);
}
private native void native_CopyFrom(long __cppthis, long in);
public void clear()
{
native_clear(cppHandle);
}
private native void native_clear(long __cppthis);
public void replace(int index1, LayerSettings_InsertionOptions_ImageOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
native_replace(cppHandle, index1, temp_in);
}
private native void native_replace(long __cppthis, int index1, long in);
/**
 * The native result is wrapped and converted with shouldDestroy true, which copies the elements
 * out and deletes that native array; a 0 handle gives null.
 */
public LayerSettings_InsertionOptions_ImageOptions[] splice(int start, int number)
{
long temp_splice = native_splice(cppHandle, start, number);
if(temp_splice == 0)
{
return null;
}
NXDatatype _temp_splice = new NXDatatype(temp_splice);
protobuf_array_LayerSettings_InsertionOptions_ImageOptions _var_splice = new protobuf_array_LayerSettings_InsertionOptions_ImageOptions(_temp_splice);
LayerSettings_InsertionOptions_ImageOptions[] temp_var_splice = _var_splice.nxCPPObjectToJavaArray(true);
return temp_var_splice;
}
private native long native_splice(long __cppthis, int start, int number);
/**
 * Leaves cppHandle as it was; nxCPPObjectToJavaArray sets it to 0 straight after calling this.
 */
public void delete()
{
native_delete(cppHandle);
}
private native void native_delete(long __cppthis);
/**
 * Sizes the result from getlength() and fills it by index with getAsValue, leaving null wherever
 * native code returns 0. With length 1 and shouldDestroy true: getAsValue(0), delete, then
 * cppHandle set to 0.
 */
public LayerSettings_InsertionOptions_ImageOptions[] nxCPPObjectToJavaArray(boolean shouldDestroy)
{
LayerSettings_InsertionOptions_ImageOptions[] nxlistobj = new LayerSettings_InsertionOptions_ImageOptions[getlength()];
for(int i = 0; i < getlength(); i++)
{
nxlistobj[i] = getAsValue(i);
}
// Destruction happens only after the loop, because getAsValue needs the native array still alive.
if(shouldDestroy)
{
delete();
cppHandle = 0;
}
return nxlistobj;
}
/**
 * Forwards each element to pushAsValue in index order; a null array throws NullPointerException at
 * in.length, and null elements are passed as handle 0.
 */
public void nxJavaArrayToCPPObject(LayerSettings_InsertionOptions_ImageOptions[] in)
{
for(int i = 0; i < in.length; i++)
{
pushAsValue(in[i]);
}
}
}
