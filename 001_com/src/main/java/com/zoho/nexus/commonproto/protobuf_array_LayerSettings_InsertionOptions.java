/*
 * Wraps a native array of LayerSettings_InsertionOptions behind a Java object that holds only a
 * native handle, and forwards each operation to a private native method that takes that handle
 * first. Elements come back either as thin wrappers around native handles (at, get) or as
 * populated Java objects (getAsValue), and go in either by handle (push) or after WrapJObjectToCpp
 * (pushAsValue). nxCPPObjectToJavaArray and nxJavaArrayToCPPObject convert between whole Java
 * arrays and the native array, and splice and the array constructor are built on them.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_InsertionOptions

{
/**
 * Handle passed to every native call; it is 0 until set by a constructor or setcppHandle, and
 * nxCPPObjectToJavaArray resets it to 0 after deleting.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
public protobuf_array_LayerSettings_InsertionOptions(NXDatatype var)
{
cppHandle = var.getcppHandle();
}
/**
 * Sets only the type tag, so cppHandle keeps Java's default of 0 until setcppHandle is called.
 */
public protobuf_array_LayerSettings_InsertionOptions(NXType type)
{
_nxtype = type;
}
public protobuf_array_LayerSettings_InsertionOptions()
{
cppHandle = init_protobuf_array_LayerSettings_InsertionOptions();
}
/**
 * Fills a temporary array through the no-arg constructor and nxJavaArrayToCPPObject, then hands
 * its handle to the one-argument init; a null array passes 0 instead.
 */
public protobuf_array_LayerSettings_InsertionOptions(LayerSettings_InsertionOptions[] in)
{
long temp_in = 0;
if(in != null)
{
protobuf_array_LayerSettings_InsertionOptions temp_obj_in = new protobuf_array_LayerSettings_InsertionOptions();
temp_obj_in.nxJavaArrayToCPPObject(in);
temp_in = temp_obj_in.getcppHandle();
}
cppHandle = init_protobuf_array_LayerSettings_InsertionOptions(temp_in);
}
public long getcppHandle()
{
return cppHandle;
}
public void setcppHandle(long _handle)
{
cppHandle = _handle;
}
private native long init_protobuf_array_LayerSettings_InsertionOptions();
private native long init_protobuf_array_LayerSettings_InsertionOptions(long in);
public int getlength()
{
return native_getlength(cppHandle);
}
private native int native_getlength(long __cppthis);
/**
 * A 0 handle from native code becomes null; otherwise the element handle is wrapped without
 * NXPopulateCPPToJObject, unlike getAsValue.
 */
public LayerSettings_InsertionOptions at(int index)
{
long temp_at = native_at(cppHandle, index);
if(temp_at == 0)
{
return null;
}
NXDatatype _temp_at = new NXDatatype(temp_at);
LayerSettings_InsertionOptions _var_at = new LayerSettings_InsertionOptions(_temp_at);
return _var_at;
}
private native long native_at(long __cppthis, int index);
public LayerSettings_InsertionOptions get(int index)
{
long temp_get = native_get(cppHandle, index);
if(temp_get == 0)
{
return null;
}
NXDatatype _temp_get = new NXDatatype(temp_get);
LayerSettings_InsertionOptions _var_get = new LayerSettings_InsertionOptions(_temp_get);
return _var_get;
}
private native long native_get(long __cppthis, int index);
public LayerSettings_InsertionOptions getAsValue(int index)
{
long temp_getAsValue = native_getAsValue(cppHandle, index);
if(temp_getAsValue == 0)
{
return null;
}
NXDatatype _temp_getAsValue = new NXDatatype(temp_getAsValue);
LayerSettings_InsertionOptions _var_getAsValue = new LayerSettings_InsertionOptions(_temp_getAsValue);
// Called on the new wrapper before it is returned, which is the step at and get leave out.
_var_getAsValue.NXPopulateCPPToJObject(true);
return _var_getAsValue;
}
private native long native_getAsValue(long __cppthis, int index);
public void push(int index, LayerSettings_InsertionOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
native_push(cppHandle, index, temp_in);
}
private native void native_push(long __cppthis, int index, long in);
public void push(LayerSettings_InsertionOptions in)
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
 * WrapJObjectToCpp runs before getcppHandle so the handle read reflects that call; a null element
 * passes handle 0.
 */
public void pushAsValue(LayerSettings_InsertionOptions in)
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
public void pushAsValue(int index, LayerSettings_InsertionOptions in)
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
public int indexOf(LayerSettings_InsertionOptions in)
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
public void CopyFrom(protobuf_array_LayerSettings_InsertionOptions in)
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
public void replace(int index1, LayerSettings_InsertionOptions in)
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
 * The native result is wrapped and converted with shouldDestroy true, so that native array is
 * deleted once copied; a 0 result gives null.
 */
public LayerSettings_InsertionOptions[] splice(int start, int number)
{
long temp_splice = native_splice(cppHandle, start, number);
if(temp_splice == 0)
{
return null;
}
NXDatatype _temp_splice = new NXDatatype(temp_splice);
protobuf_array_LayerSettings_InsertionOptions _var_splice = new protobuf_array_LayerSettings_InsertionOptions(_temp_splice);
LayerSettings_InsertionOptions[] temp_var_splice = _var_splice.nxCPPObjectToJavaArray(true);
return temp_var_splice;
}
private native long native_splice(long __cppthis, int start, int number);
/**
 * Does not clear cppHandle; nxCPPObjectToJavaArray sets it to 0 itself right after.
 */
public void delete()
{
native_delete(cppHandle);
}
private native void native_delete(long __cppthis);
/**
 * Sizes the result from getlength() and fills each slot with getAsValue, so a slot is null where
 * native code returns 0. With length 2 and shouldDestroy true: getAsValue(0), getAsValue(1), then
 * delete and cppHandle becomes 0.
 */
public LayerSettings_InsertionOptions[] nxCPPObjectToJavaArray(boolean shouldDestroy)
{
LayerSettings_InsertionOptions[] nxlistobj = new LayerSettings_InsertionOptions[getlength()];
for(int i = 0; i < getlength(); i++)
{
nxlistobj[i] = getAsValue(i);
}
// Deletion comes only after every element has been copied out, since getAsValue needs the live
// handle.
if(shouldDestroy)
{
delete();
cppHandle = 0;
}
return nxlistobj;
}
/**
 * Calls pushAsValue once per element in array order; a null array throws NullPointerException at
 * in.length, while null elements pass handle 0.
 */
public void nxJavaArrayToCPPObject(LayerSettings_InsertionOptions[] in)
{
for(int i = 0; i < in.length; i++)
{
pushAsValue(in[i]);
}
}
}
