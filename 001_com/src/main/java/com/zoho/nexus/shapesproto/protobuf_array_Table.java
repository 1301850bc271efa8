/*
 * Wraps a native sequence of Table elements, reached only through the long handle in cppHandle,
 * which each native method receives as its first argument. Elements cross the boundary as handles:
 * reads wrap a returned handle in NXDatatype and then in a Table, and writes pass an element's
 * handle, with 0 standing in for null. nxJavaArrayToCPPObject copies a whole Java array in,
 * nxCPPObjectToJavaArray copies it back out, and splice is built on the second.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Table {
/**
 * Stays 0 until a constructor or setcppHandle assigns it; the NXType constructor never sets it.
 */
private long cppHandle;
public long getcppHandle() {return cppHandle;}
public void setcppHandle(long _cppHandle) {cppHandle = _cppHandle;}
private NXType _nxtype = NXType.PTR;
private native long init_protobuf_array_Table();

/**
 * Adopts the handle of an existing native object instead of creating one, so this wrapper and the
 * NXDatatype point at the same native sequence.
 */
public protobuf_array_Table(NXDatatype object) {
cppHandle = object.getcppHandle();
}
public protobuf_array_Table(NXType type) {
super();_nxtype = type;}

public protobuf_array_Table() {
cppHandle = init_protobuf_array_Table();}

private native long init_protobuf_array_Table(long cppHandle);

/**
 * Fills a temporary wrapper from val through pushAsValue, then passes that wrapper's handle to the
 * one-argument native init; a null val makes that init receive 0.
 */
public protobuf_array_Table( Table[] val) {
long arraycppHandle = 0;
if(val != null)
{
    protobuf_array_Table obj = new protobuf_array_Table();
    obj.nxJavaArrayToCPPObject(val);
    arraycppHandle = obj.getcppHandle();
}
cppHandle = init_protobuf_array_Table(arraycppHandle);};
public int length;
/**
 * Asks native code on every call, so the count reflects pushes and erases made since.
 */
public int getlength(){return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);

public Table at(int pos){long returnnexcolcppHandle=native_at(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new Table(returnnexcol);}private native long native_at(long cppHandle, int pos);

public Table get(int pos){long returnnexcolcppHandle=native_get(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new Table(returnnexcol);}private native long native_get(long cppHandle, int pos);

/**
 * Same lookup as get but through native_getAsValue, and the new Table also gets
 * NXPopulateCPPToJObject(true) before it is returned; a 0 handle still gives null.
 */
public Table getAsValue(int pos){long returnnexcolcppHandle=native_getAsValue(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); Table retColobj = new Table(returnnexcol); retColobj.NXPopulateCPPToJObject(true); return retColobj;}private native long native_getAsValue(long cppHandle, int pos);

public void push(int value, Table maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_push(cppHandle, value, maxSizecppHandle);}
private native void native_push(long cppHandle, int value, long maxSize);

public void push(Table value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_push(cppHandle, valuecppHandle);}
private native void native_push(long cppHandle, long value);

/**
 * WrapJObjectToCpp runs before the handle is read, so the handle sent is the one present after
 * that call; a null value sends 0 and skips it.
 */
public void pushAsValue(Table value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
  value.WrapJObjectToCpp();
 valuecppHandle = value.getcppHandle();
 }
 native_pushAsValue(cppHandle, valuecppHandle);}
private native void native_pushAsValue(long cppHandle, long value);

public void pushAsValue(int value, Table maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
  maxSize.WrapJObjectToCpp();
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_pushAsValue(cppHandle, value, maxSizecppHandle);}
private native void native_pushAsValue(long cppHandle, int value, long maxSize);

public int indexOf(Table value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
{return native_indexOf(cppHandle, valuecppHandle);}}
private native int native_indexOf(long cppHandle, long value);

public void erase(int pos, int len)
{
 native_erase(cppHandle, pos, len);}
private native void native_erase(long cppHandle, int pos, int len);

public void CopyFrom(protobuf_array_Table other)
{
 long othercppHandle = 0;
 if (other != null)
 {
othercppHandle = other.getcppHandle();
 }
 native_CopyFrom(cppHandle, othercppHandle);}
private native void native_CopyFrom(long cppHandle, long other);

public void clear()
{
 native_clear(cppHandle);}
private native void native_clear(long cppHandle);

public void replace(int index, Table value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_replace(cppHandle, index, valuecppHandle);}
private native void native_replace(long cppHandle, int index, long value);

/**
 * A 0 result becomes null; otherwise the handle is wrapped and converted with cppDelete true, so
 * the caller gets Java elements and that native sequence is deleted.
 */
public Table[] splice(int start, int deleteCount)
{
 long returnnexcolcppHandle=native_splice(cppHandle, start, deleteCount);
if(returnnexcolcppHandle == 0) return null;
NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle);
protobuf_array_Table obj = new protobuf_array_Table(returnnexcol);
return obj.nxCPPObjectToJavaArray(true);}private native long native_splice(long cppHandle, int start, int deleteCount);

public void delete() {
 native_delete(cppHandle);}
private native void native_delete(long cppHandle);

/**
 * Length is re-read from native on each loop test; a length of 3 yields getAsValue(0), (1) and (2)
 * in order, and length 0 gives an empty array.
 */
public Table[] nxCPPObjectToJavaArray(boolean cppDelete)
{
 Table[] nxarrobj_nexus = new Table[this.getlength()];
 for(int i = 0; i < this.getlength(); i++)
  {
   nxarrobj_nexus[i] = this.getAsValue(i);
  }
 if(cppDelete == true)
 {
  this.delete();
  // After the delete, later calls through this wrapper pass handle 0 instead of the freed one.
  cppHandle = 0;
 }
 return nxarrobj_nexus;
}
public void nxJavaArrayToCPPObject(Table[] val)
{
// A null val throws NullPointerException here; null elements reach native code as handle 0.
for(int i = 0; i < val.length; i++)
 {
  this.pushAsValue(val[i]);
 }
}

  }
