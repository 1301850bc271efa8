/*
 * Maintains a native array of TableCellBorders_CellBorder entries behind the handle in cppHandle,
 * and every public operation forwards to a native method that takes that handle. Element wrappers
 * carry their own handles, so pushes, replace, indexOf and CopyFrom reduce their object arguments
 * to longs, and a null argument becomes 0. Reads turn a non-zero returned handle into NXDatatype
 * and then into a TableCellBorders_CellBorder. The value-style variants add a WrapJObjectToCpp
 * call before an element's handle is sent, or a NXPopulateCPPToJObject(true) call after an element
 * is built. Bulk conversion in both directions loops over these single-element calls.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_TableCellBorders_CellBorder {
/**
 * Shared by every method here; after nxCPPObjectToJavaArray(true) it becomes 0.
 */
private long cppHandle;
public long getcppHandle() {return cppHandle;}
public void setcppHandle(long _cppHandle) {cppHandle = _cppHandle;}
/**
 * Defaults to PTR and changes only in the NXType constructor; no method shown reads it.
 */
private NXType _nxtype = NXType.PTR;
private native long init_protobuf_array_TableCellBorders_CellBorder();

/**
 * Takes the handle out of the NXDatatype and owns no separate native copy, so changes through
 * either wrapper affect the same array.
 */
public protobuf_array_TableCellBorders_CellBorder(NXDatatype object) {
cppHandle = object.getcppHandle();
}
public protobuf_array_TableCellBorders_CellBorder(NXType type) {
super();_nxtype = type;}

public protobuf_array_TableCellBorders_CellBorder() {
cppHandle = init_protobuf_array_TableCellBorders_CellBorder();}

private native long init_protobuf_array_TableCellBorders_CellBorder(long cppHandle);

/**
 * Example: two elements produce two pushAsValue calls on a scratch array, whose handle is then
 * given to init(long); a null array skips the scratch array and passes 0.
 */
public protobuf_array_TableCellBorders_CellBorder( TableCellBorders_CellBorder[] val) {
long arraycppHandle = 0;
if(val != null)
{
    protobuf_array_TableCellBorders_CellBorder obj = new protobuf_array_TableCellBorders_CellBorder();
    obj.nxJavaArrayToCPPObject(val);
    arraycppHandle = obj.getcppHandle();
}
cppHandle = init_protobuf_array_TableCellBorders_CellBorder(arraycppHandle);};
public int length;
public int getlength(){return native_getlength(cppHandle);}
private native int native_getlength(long cppHandle);

/**
 * A 0 handle from native code means no element and gives null; any other handle is wrapped without
 * copying any fields.
 */
public TableCellBorders_CellBorder at(int pos){long returnnexcolcppHandle=native_at(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new TableCellBorders_CellBorder(returnnexcol);}private native long native_at(long cppHandle, int pos);

public TableCellBorders_CellBorder get(int pos){long returnnexcolcppHandle=native_get(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); return new TableCellBorders_CellBorder(returnnexcol);}private native long native_get(long cppHandle, int pos);

/**
 * Differs from get by calling native_getAsValue and by running NXPopulateCPPToJObject(true) on the
 * result before handing it back.
 */
public TableCellBorders_CellBorder getAsValue(int pos){long returnnexcolcppHandle=native_getAsValue(cppHandle, pos); if(returnnexcolcppHandle == 0) return null; NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle); TableCellBorders_CellBorder retColobj = new TableCellBorders_CellBorder(returnnexcol); retColobj.NXPopulateCPPToJObject(true); return retColobj;}private native long native_getAsValue(long cppHandle, int pos);

public void push(int value, TableCellBorders_CellBorder maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_push(cppHandle, value, maxSizecppHandle);}
private native void native_push(long cppHandle, int value, long maxSize);

public void push(TableCellBorders_CellBorder value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_push(cppHandle, valuecppHandle);}
private native void native_push(long cppHandle, long value);

/**
 * A null value skips WrapJObjectToCpp and pushes handle 0; otherwise the handle is read only after
 * that call returns.
 */
public void pushAsValue(TableCellBorders_CellBorder value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
  value.WrapJObjectToCpp();
 valuecppHandle = value.getcppHandle();
 }
 native_pushAsValue(cppHandle, valuecppHandle);}
private native void native_pushAsValue(long cppHandle, long value);

/**
 * maxSize, when not null, goes through WrapJObjectToCpp before its handle is taken; value is
 * passed as given.
 */
public void pushAsValue(int value, TableCellBorders_CellBorder maxSize)
{
 long maxSizecppHandle = 0;
 if (maxSize != null)
 {
  maxSize.WrapJObjectToCpp();
maxSizecppHandle = maxSize.getcppHandle();
 }
 native_pushAsValue(cppHandle, value, maxSizecppHandle);}
private native void native_pushAsValue(long cppHandle, int value, long maxSize);

public int indexOf(TableCellBorders_CellBorder value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
{return native_indexOf(cppHandle, valuecppHandle);}}
private native int native_indexOf(long cppHandle, long value);

/**
 * Both pos and len go straight to native code; any range checks happen there.
 */
public void erase(int pos, int len)
{
 native_erase(cppHandle, pos, len);}
private native void native_erase(long cppHandle, int pos, int len);

public void CopyFrom(protobuf_array_TableCellBorders_CellBorder other)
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
 * index and the element's handle, or 0 for null, are passed unchanged to native_replace.
 */
public void replace(int index, TableCellBorders_CellBorder value)
{
 long valuecppHandle = 0;
 if (value != null)
 {
valuecppHandle = value.getcppHandle();
 }
 native_replace(cppHandle, index, valuecppHandle);}
private native void native_replace(long cppHandle, int index, long value);

/**
 * The spliced elements come back as a separate native array; it is converted with cppDelete true,
 * so its native storage is freed once copied, and a 0 handle yields null.
 */
public TableCellBorders_CellBorder[] splice(int start, int deleteCount)
{
 long returnnexcolcppHandle=native_splice(cppHandle, start, deleteCount);
if(returnnexcolcppHandle == 0) return null;
NXDatatype returnnexcol= new NXDatatype(returnnexcolcppHandle);
protobuf_array_TableCellBorders_CellBorder obj = new protobuf_array_TableCellBorders_CellBorder(returnnexcol);
return obj.nxCPPObjectToJavaArray(true);}private native long native_splice(long cppHandle, int start, int deleteCount);

public void delete() {
 native_delete(cppHandle);}
private native void native_delete(long cppHandle);

/**
 * Each slot is filled by getAsValue, so every returned element has had
 * NXPopulateCPPToJObject(true) applied; with cppDelete false the native array is left intact.
 */
public TableCellBorders_CellBorder[] nxCPPObjectToJavaArray(boolean cppDelete)
{
 TableCellBorders_CellBorder[] nxarrobj_nexus = new TableCellBorders_CellBorder[this.getlength()];
 for(int i = 0; i < this.getlength(); i++)
  {
   nxarrobj_nexus[i] = this.getAsValue(i);
  }
 if(cppDelete == true)
 {
  // Handle reset follows so this wrapper no longer refers to the freed native array.
  this.delete();
  cppHandle = 0;
 }
 return nxarrobj_nexus;
}
public void nxJavaArrayToCPPObject(TableCellBorders_CellBorder[] val)
{
// Throws NullPointerException for a null val; each element, null or not, goes through pushAsValue.
for(int i = 0; i < val.length; i++)
 {
  this.pushAsValue(val[i]);
 }
}

  }
