/*
 * Same native-backed wrapper pattern, here for an array of
 * LayerSettings_InsertionOptions_BoardOptions: the object stores one native handle and each public
 * method passes it, with any element handles, to a matching native method. Reads return null for a
 * 0 handle, else a wrapper around the element handle, and getAsValue also calls
 * NXPopulateCPPToJObject on it. Writes use the element's handle directly (push, replace, indexOf)
 * or call WrapJObjectToCpp first (pushAsValue). The array constructor and splice convert whole
 * arrays through nxJavaArrayToCPPObject and nxCPPObjectToJavaArray.
 */
package com.zoho.nexus.commonproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_LayerSettings_InsertionOptions_BoardOptions

{
/**
 * Native handle shared by every method; 0 before initialisation and after nxCPPObjectToJavaArray
 * destroys the native array.
 */
private long cppHandle;
private NXType _nxtype = NXType.PTR;
public int length;
public protobuf_array_LayerSettings_InsertionOptions_BoardOptions(NXDatatype var)
{
cppHandle = var.getcppHandle();
}
/**
 * Only records the type; cppHandle stays at the Java default of 0, so native calls receive 0 until
 * setcppHandle supplies a handle.
 */
public protobuf_array_LayerSettings_InsertionOptions_BoardOptions(NXType type)
{
_nxtype = type;
}
public protobuf_array_LayerSettings_InsertionOptions_BoardOptions()
{
cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_BoardOptions();
}
/**
 * Builds a temporary native array from the Java elements, then initialises this object from that
 * array's handle; a null array sends 0 to the one-argument init.
 */
public protobuf_array_LayerSettings_InsertionOptions_BoardOptions(LayerSettings_InsertionOptions_BoardOptions[] in)
{
long temp_in = 0;
if(in != null)
{
protobuf_array_LayerSettings_InsertionOptions_BoardOptions temp_obj_in = new protobuf_array_LayerSettings_InsertionOptions_BoardOptions();
temp_obj_in.nxJavaArrayToCPPObject(in);
temp_in = temp_obj_in.getcppHandle();
}
cppHandle = init_protobuf_array_LayerSettings_InsertionOptions_BoardOptions(temp_in);
}
public long getcppHandle()
{
return cppHandle;
}
public void setcppHandle(long _handle)
{
cppHandle = _handle;
}
private native long init_protobuf_array_LayerSettings_InsertionOptions_BoardOptions();
private native long init_protobuf_array_LayerSettings_InsertionOptions_BoardOptions(long in);
public int getlength()
{
return native_getlength(cppHandle);
}
private native int native_getlength(long __cppthis);
/**
 * Returns a wrapper over the element's native handle with no NXPopulateCPPToJObject call, or null
 * when native_at returns 0.
 */
public LayerSettings_InsertionOptions_BoardOptions at(int index)
{
long temp_at = native_at(cppHandle, index);
if(temp_at == 0)
{
return null;
}
NXDatatype _temp_at = new NXDatatype(temp_at);
LayerSettings_InsertionOptions_BoardOptions _var_at = new LayerSettings_InsertionOptions_BoardOptions(_temp_at);
return _var_at;
}
private native long native_at(long __cppthis, int index);
public LayerSettings_InsertionOptions_BoardOptions get(int index)
{
long temp_get = native_get(cppHandle, index);
if(temp_get == 0)
{
return null;
}
NXDatatype _temp_get = new NXDatatype(temp_get);
LayerSettings_InsertionOptions_BoardOptions _var_get = new LayerSettings_InsertionOptions_BoardOptions(_temp_get);
return _var_get;
}
private native long native_get(long __cppthis, int index);
/**
 * Like get, but the wrapper is passed to NXPopulateCPPToJObject(true) before it is returned.
 */
public LayerSettings_InsertionOptions_BoardOptions getAsValue(int index)
{
long temp_getAsValue = native_getAsValue(cppHandle, index);
if(temp_getAsValue == 0)
{
return null;
}
NXDatatype _temp_getAsValue = new NXDatatype(temp_getAsValue);
LayerSettings_InsertionOptions_BoardOptions _var_getAsValue = new LayerSettings_InsertionOptions_BoardOptions(_temp_getAsValue);
_var_getAsValue.NXPopulateCPPToJObject(true);
return _var_getAsValue;
}
private native long native_getAsValue(long __cppthis, int index);
public void push(int index, LayerSettings_InsertionOptions_BoardOptions in)
{
long temp_in = 0;
if(in != null)
{
temp_in = in.getcppHandle();
}
native_push(cppHandle, index, temp_in);
}
private native void native_push(long __cppthis, int index, long in);
public void push(LayerSettings_InsertionOptions_BoardOptions in)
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
 * Calls WrapJObjectToCpp on the element first and only then reads its handle; null goes through as
 * handle 0.
 */
public void pushAsValue(LayerSettings_InsertionOptions_BoardOptions in)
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
public void pushAsValue(int index, LayerSettings_InsertionOptions_BoardOptions in)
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
 * A null argument is sent to native_indexOf as handle 0.
 */
public int indexOf(LayerSettings_InsertionOptions_BoardOptions in)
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
public void CopyFrom(protobuf_array_LayerSettings_InsertionOptions_BoardOptions in)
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
public void replace(int index1, LayerSettings_InsertionOptions_BoardOptions in)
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
 * Takes the native array handle returned by native_splice, converts it with shouldDestroy true so
 * it is deleted after copying, and returns null when that handle is 0.
 */
public LayerSettings_InsertionOptions_BoardOptions[] splice(int start, int number)
{
long temp_splice = native_splice(cppHandle, start, number);
if(temp_splice == 0)
{
return null;
}
NXDatatype _temp_splice = new NXDatatype(temp_splice);
protobuf_array_LayerSettings_InsertionOptions_BoardOptions _var_splice = new protobuf_array_LayerSettings_InsertionOptions_BoardOptions(_temp_splice);
LayerSettings_InsertionOptions_BoardOptions[] temp_var_splice = _var_splice.nxCPPObjectToJavaArray(true);
return temp_var_splice;
}
private native long native_splice(long __cppthis, int start, int number);
/**
 * Frees the native array but leaves cppHandle unchanged; nxCPPObjectToJavaArray zeroes it
 * afterwards.
 */
public void delete()
{
native_delete(cppHandle);
}
private native void native_delete(long __cppthis);
/**
 * The result length is read from getlength() before the loop and each slot comes from getAsValue,
 * so a 0 handle leaves null in that slot. Example: length 3 with shouldDestroy false gives three
 * getAsValue calls and the handle stays as it was.
 */
public LayerSettings_InsertionOptions_BoardOptions[] nxCPPObjectToJavaArray(boolean shouldDestroy)
{
LayerSettings_InsertionOptions_BoardOptions[] nxlistobj = new LayerSettings_InsertionOptions_BoardOptions[getlength()];
for(int i = 0; i < getlength(); i++)
{
nxlistobj[i] = getAsValue(i);
}
// Runs only after every element has been read, because getAsValue uses the handle that delete
// frees.
if(shouldDestroy)
{
delete();
cppHandle = 0;
}
return nxlistobj;
}
/**
 * Sends each element through pushAsValue in index order; a null array throws NullPointerException
 * at in.length, while null elements are sent as handle 0.
 */
public void nxJavaArrayToCPPObject(LayerSettings_InsertionOptions_BoardOptions[] in)
{
for(int i = 0; i < in.length; i++)
{
pushAsValue(in[i]);
}
}
}
