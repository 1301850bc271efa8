/*
 * Gives Java code a handle-based view of a native list of TableCellBorders values, where cppHandle
 * names the native list and travels as the first argument to every native method. Lookups return 0
 * for "no element", which is turned into null before any wrapper is built, and inserts send 0 for
 * a null argument. Whole Java arrays move into the list through repeated pushAsValue calls and
 * come back out through repeated getAsValue calls. The optional cppDelete flag on the way out,
 * which splice always sets, frees the native list after copying.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableCellBorders {
private long cppHandle;
public long getcppHandle() {return cppHandle;}
public void setcppHandle(long _cppHandle) {cppHandle = _cppHandle;}
private NXType _nxtype = NXType.PTR;
private native long init_protobuf_array_TableCellBorders();

public protobuf_array_TableCellBorders(NXDatatype object) {
cppHandle = object.getcppHandle();
}
/**
 * Records the given type in _nxtype and creates no native object, leaving cppHandle at 0.
 */
public protobuf_array_TableCellBorders(NXType type) {
super();_nxtype = type;}

/**
 * Gets a fresh native list from the no-argument init and stores its handle.
 */
public protobuf_array_TableCellBorders() {
cppHandle = init_protobuf_array_TableCellBorders();}

private native long init_protobuf_array_TableCellBorders(long cppHandle);

/**
 * Builds the elements in a scratch list first, one pushAsValue per entry, and only then calls the
 * init overload that takes a handle; with a null array that overload gets 0.
 */
public protobuf_array_TableCellBorders( TableCellBorders[] val) {
long arraycppHandle = 0;
if(val != null)
{
    protobuf_array_TableCellBorders obj = new protobuf_array_TableCellBorders();
    obj.nxJavaArrayToCPPObject(val);
    arraycppHandle = obj.getcppHandle();
}
cppHandle = init_protobuf_array_TableCellBorders(arraycppHandle);};
public int length;
public int getlength(){return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);

/**
 * Returns a new TableCellBorders around the native element handle, or null when native code
 * returns 0; at and get differ only in which native method they call.
 */
public TableCellBorders at(int pos){long returnnexcolcppHandle=native_at(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new TableCellBorders(returnnexcol);}private native long native_at(long cppHandle, int pos);

public TableCellBorders get(int pos){long returnnexcolcppHandle=native_get(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new TableCellBorders(returnnexcol);}private native long native_get(long cppHandle, int pos);

public TableCellBorders getAsValue(int pos){long returnnexcolcppHandle=native_getAsValue(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); TableCellBorders retColobj = new TableCellBorders(returnnexcol); retColobj.NXPopulateCPPToJObject(true); return retColobj;}private native long native_getAsValue(long cppHandle, int pos);

/**
 * Sends value unchanged alongside maxSize's handle, using 0 when maxSize is null; unlike
 * pushAsValue(int, TableCellBorders) it does not call WrapJObjectToCpp first.
 */
public void push(int value, TableCellBorders maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_push(cppHandle, value, maxSizecppHandle);}
private native void native_push(long cppHandle, int value, long maxSize);

public void push(TableCellBorders value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_push(cppHandle, valuecppHandle);}
private native void native_push(long cppHandle, long value);

public void pushAsValue(TableCellBorders value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
  value.WrapJObjectToCpp();
 valuecppHandle = value.getcppHandle();
 }
 native_pushAsValue(cppHandle, valuecppHandle);}
private native void native_pushAsValue(long cppHandle, long value);

public void pushAsValue(int value, TableCellBorders maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
  maxSize.WrapJObjectToCpp();
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_pushAsValue(cppHandle, value, maxSizecppHandle);}
private native void native_pushAsValue(long cppHandle, int value, long maxSize);

/**
 * Returns the native result directly; a null value is searched for as handle 0.
 */
public int indexOf(TableCellBorders value)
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

/**
 * A null other is passed as handle 0, and the copy happens entirely in native code.
 */
public void CopyFrom(protobuf_array_TableCellBorders other)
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

public void replace(int index, TableCellBorders value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_replace(cppHandle, index, valuecppHandle);}
private native void native_replace(long cppHandle, int index, long value);

/**
 * With a non-zero result, for example from splice(1, 2), the returned list is copied element by
 * element into a new array and then deleted, so only Java objects survive.
 */
public TableCellBorders[] splice(int start, int deleteCount)
{
 long returnnexcolcppHandle=native_splice(cppHandle, start, deleteCount);
if(returnnexcolcppHandle == 0) return null;
NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle);
protobuf_array_TableCellBorders obj = new protobuf_array_TableCellBorders(returnnexcol);
return obj.nxCPPObjectToJavaArray(true);}private native long native_splice(long cppHandle, int start, int deleteCount);

/**
 * Frees the native list but leaves cppHandle holding its old value; only nxCPPObjectToJavaArray
 * resets it to 0.
 */
public void delete() {
 native_delete(cppHandle);}
private native void native_delete(long cppHandle);

public TableCellBorders[] nxCPPObjectToJavaArray(boolean cppDelete)
{
 // Array size comes from the native length at this moment, and the loop bound asks again each
 // pass.
 TableCellBorders[] nxarrobj_nexus = new TableCellBorders[this.getlength()];
 for(int i = 0; i < this.getlength(); i++)
  {
   nxarrobj_nexus[i] = this.getAsValue(i);
  }
 if(cppDelete == true)
 {
  this.delete();
  cppHandle = 0;
 }
 return nxarrobj_nexus;
}
/**
 * Appends in index order, so val[0] goes in first; entries already in the list stay ahead of them.
 */
public void nxJavaArrayToCPPObject(TableCellBorders[] val)
{
for(int i = 0; i < val.length; i++)
 {
  this.pushAsValue(val[i]);
 }
}

  }
