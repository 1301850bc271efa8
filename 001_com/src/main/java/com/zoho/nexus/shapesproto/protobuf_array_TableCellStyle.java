/*
 * Bridges Java and a native array of TableCellStyle objects, keeping just the long cppHandle on
 * the Java side and passing it into every native call. Element arguments are reduced to their own
 * handles (0 when null), and handles returned for elements are rebuilt into TableCellStyle objects
 * via NXDatatype, or into null when they are 0. Conversion between whole Java arrays and the
 * native array runs one element at a time through pushAsValue and getAsValue, and splice reuses
 * the outbound conversion with deletion of the temporary native array.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableCellStyle {
/**
 * Zero after the NXType constructor or after nxCPPObjectToJavaArray(true); otherwise it holds a
 * handle from native init or from an NXDatatype.
 */
private long cppHandle;
public long getcppHandle() {return cppHandle;}
public void setcppHandle(long _cppHandle) {cppHandle = _cppHandle;}
private NXType _nxtype = NXType.PTR;
private native long init_protobuf_array_TableCellStyle();

public protobuf_array_TableCellStyle(NXDatatype object) {
cppHandle = object.getcppHandle();
}
public protobuf_array_TableCellStyle(NXType type) {
super();_nxtype = type;}

/**
 * Creates an empty native array through the no-argument init.
 */
public protobuf_array_TableCellStyle() {
cppHandle = init_protobuf_array_TableCellStyle();}

private native long init_protobuf_array_TableCellStyle(long cppHandle);

/**
 * val is pushed into a helper instance first, and only that helper's handle reaches init(long);
 * for a null val the handle is 0.
 */
public protobuf_array_TableCellStyle( TableCellStyle[] val) {
long arraycppHandle = 0;
if(val != null)
{
    protobuf_array_TableCellStyle obj = new protobuf_array_TableCellStyle();
    obj.nxJavaArrayToCPPObject(val);
    arraycppHandle = obj.getcppHandle();
}
cppHandle = init_protobuf_array_TableCellStyle(arraycppHandle);};
public int length;
public int getlength(){return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);

public TableCellStyle at(int pos){long returnnexcolcppHandle=native_at(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new TableCellStyle(returnnexcol);}private native long native_at(long cppHandle, int pos);

/**
 * Wraps the returned handle as is, with no NXPopulateCPPToJObject call, and returns null for 0.
 */
public TableCellStyle get(int pos){long returnnexcolcppHandle=native_get(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new TableCellStyle(returnnexcol);}private native long native_get(long cppHandle, int pos);

public TableCellStyle getAsValue(int pos){long returnnexcolcppHandle=native_getAsValue(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); TableCellStyle retColobj = new TableCellStyle(returnnexcol); retColobj.NXPopulateCPPToJObject(true); return retColobj;}private native long native_getAsValue(long cppHandle, int pos);

/**
 * maxSize contributes its handle, or 0 when null, and value is forwarded unchanged.
 */
public void push(int value, TableCellStyle maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_push(cppHandle, value, maxSizecppHandle);}
private native void native_push(long cppHandle, int value, long maxSize);

public void push(TableCellStyle value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_push(cppHandle, valuecppHandle);}
private native void native_push(long cppHandle, long value);

/**
 * Order matters: WrapJObjectToCpp runs first, then the handle is read and pushed; for null neither
 * call is made and 0 is pushed.
 */
public void pushAsValue(TableCellStyle value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
  value.WrapJObjectToCpp();
 valuecppHandle = value.getcppHandle();
 }
 native_pushAsValue(cppHandle, valuecppHandle);}
private native void native_pushAsValue(long cppHandle, long value);

public void pushAsValue(int value, TableCellStyle maxSize)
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
 * The native index is returned as is; a null argument is looked up as handle 0.
 */
public int indexOf(TableCellStyle value)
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
 * Passes other's handle, or 0 for null, and leaves the copying to native code.
 */
public void CopyFrom(protobuf_array_TableCellStyle other)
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

/**
 * Null value is sent as handle 0; index is not checked on the Java side.
 */
public void replace(int index, TableCellStyle value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_replace(cppHandle, index, valuecppHandle);}
private native void native_replace(long cppHandle, int index, long value);

/**
 * For a non-zero handle, builds a wrapper through the NXDatatype constructor and converts it with
 * cppDelete true, so the returned TableCellStyle[] outlives its freed native array; 0 gives null.
 */
public TableCellStyle[] splice(int start, int deleteCount)
{
 long returnnexcolcppHandle=native_splice(cppHandle, start, deleteCount);
if(returnnexcolcppHandle == 0) return null;
NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle);
protobuf_array_TableCellStyle obj = new protobuf_array_TableCellStyle(returnnexcol);
return obj.nxCPPObjectToJavaArray(true);}private native long native_splice(long cppHandle, int start, int deleteCount);

/**
 * cppHandle is left as it was after the native delete.
 */
public void delete() {
 native_delete(cppHandle);}
private native void native_delete(long cppHandle);

public TableCellStyle[] nxCPPObjectToJavaArray(boolean cppDelete)
{
 // For a native length of 4, this creates a 4-slot array and calls getAsValue for indexes 0 to 3.
 TableCellStyle[] nxarrobj_nexus = new TableCellStyle[this.getlength()];
 for(int i = 0; i < this.getlength(); i++)
  {
   nxarrobj_nexus[i] = this.getAsValue(i);
  }
 if(cppDelete == true)
 {
  // Clearing the handle means later calls through this wrapper pass 0 instead of the freed handle.
  this.delete();
  cppHandle = 0;
 }
 return nxarrobj_nexus;
}
/**
 * Appends each entry by value in order; a null array throws NullPointerException at val.length.
 */
public void nxJavaArrayToCPPObject(TableCellStyle[] val)
{
for(int i = 0; i < val.length; i++)
 {
  this.pushAsValue(val[i]);
 }
}

  }
