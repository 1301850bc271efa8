/*
 * Wraps the native up/down bar settings of a line chart: properties for up bars and down bars, and
 * a float gap. Getters fetch values from native code through the handle, wrapping any nonzero
 * nested handle as Properties. Setters pass the argument's handle, or 0 for null. WrapJObjectToCpp
 * allocates a native object and pushes the fields. NXPopulateCPPToJObject reads them back before
 * an optional delete and resets the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LineChart_UpDownBars extends Message {
public Properties upBar;
public Properties downBar;
/**
 * Float copied to native as is on wrap and read back on populate; no range is enforced in Java.
 */
public float gap;
private long cppHandle;
private NXType _nxtype;
{
_nxtype = NXType.PTR;
}
/**
 * Adopts an existing native object and records its handle in both places.
 */
public LineChart_UpDownBars(NXDatatype nativeinstance)
{
cppHandle = nativeinstance.getcppHandle();
super.setcppHandle(cppHandle);
}

/**
 * Only the type tag is set here; no native object is created.
 */
public LineChart_UpDownBars(NXType nxtype)
{
_nxtype = nxtype;
}
public LineChart_UpDownBars()
{
cppHandle = init_LineChart_UpDownBars();
super.setcppHandle(cppHandle);
}
public long getcppHandle()
{
return cppHandle;
}

public void setcppHandle(long handle)
{
super.setcppHandle(handle);
cppHandle = handle;
}
private native long init_LineChart_UpDownBars();
/**
 * Both bar getters return null for handle 0 and otherwise a new Properties wrapper on every call.
 */
public Properties getupBar() {
long ret;
ret = native_getupBar(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
Properties r2 = new Properties(r1);
return r2;
}
private native long native_getupBar(long nativeinstance);
public Properties getdownBar() {
long ret;
ret = native_getdownBar(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
Properties r2 = new Properties(r1);
return r2;
}
private native long native_getdownBar(long nativeinstance);
public float getgap() {
float ret;
ret = native_getgap(cppHandle);
return ret;
}
private native float native_getgap(long nativeinstance);
/**
 * Null is sent as handle 0; a non-null value must already carry a native handle.
 */
public void setupBar(Properties value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setupBar(cppHandle, value_handle);
}
private native void native_setupBar(long nativeinstance, long value_handle);
public void setdownBar(Properties value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setdownBar(cppHandle, value_handle);
}
private native void native_setdownBar(long nativeinstance, long value_handle);
public void setgap(float value) {
native_setgap(cppHandle, value);
}
private native void native_setgap(long nativeinstance, float value);
public void CopyFrom(LineChart_UpDownBars from_value) {
long from_value_handle;
if(from_value == null)
{
from_value_handle = 0;
}
else
{
from_value_handle = from_value.getcppHandle();
}
native_CopyFrom(cppHandle, from_value_handle);
}
private native void native_CopyFrom(long nativeinstance, long from_value_handle);
public void Clear() {
native_Clear(cppHandle);
}
private native void native_Clear(long nativeinstance);
public boolean has_upbar() {
boolean ret;
ret = native_has_upbar(cppHandle);
return ret;
}
private native boolean native_has_upbar(long nativeinstance);
public boolean has_downbar() {
boolean ret;
ret = native_has_downbar(cppHandle);
return ret;
}
private native boolean native_has_downbar(long nativeinstance);
/**
 * The gap presence check is exposed here, but NXPopulateCPPToJObject reads gap without it.
 */
public boolean has_gap() {
boolean ret;
ret = native_has_gap(cppHandle);
return ret;
}
private native boolean native_has_gap(long nativeinstance);
public void delete() {
native_delete(cppHandle);
}
private native void native_delete(long nativeinstance);
public void WrapJObjectToCpp()
{
_nxtype = NXType.PTR;
// Allocation comes first so that the setters below target the new native object.
cppHandle = init_LineChart_UpDownBars();
if(upBar != null){
upBar.WrapJObjectToCpp();
setupBar(upBar);
}
if(downBar != null){
downBar.WrapJObjectToCpp();
setdownBar(downBar);
}
// gap is always sent, so a Java value of 0.0f is written too.
setgap(gap);
}
public void NXPopulateCPPToJObject(boolean deletecppobj)
{
// Each bar is read only when present, so an absent bar leaves the Java field unchanged; nested
// populate gets false so only this object can be deleted.
if(has_upbar()){
upBar = getupBar();
upBar.NXPopulateCPPToJObject(false);
}
if(has_downbar()){
downBar = getdownBar();
downBar.NXPopulateCPPToJObject(false);
}
gap = getgap();
// Deletion happens only after all reads, which need the live handle.
if(deletecppobj){
delete();
}
_nxtype = NXType.VALUE;
cppHandle = 0;
}
}
