/*
 * Wraps a native record for one line chart series: a nested SeriesDetails, a smooth flag and a
 * nested DataMarker. Getters wrap any nonzero returned handle, and setters pass their argument's
 * handle, or 0 for null. WrapJObjectToCpp allocates a native object and pushes the Java fields
 * into it, wrapping each nested record first. NXPopulateCPPToJObject reads the fields back,
 * optionally deletes the native object, and zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LineChartSeries extends Message {
public SeriesDetails details;
public boolean smooth;
public DataMarker marker;
private long cppHandle;
private NXType _nxtype;
{
_nxtype = NXType.PTR;
}
/**
 * Adopts an existing native object rather than allocating one.
 */
public LineChartSeries(NXDatatype nativeinstance)
{
cppHandle = nativeinstance.getcppHandle();
super.setcppHandle(cppHandle);
}

/**
 * Only the type tag is set; cppHandle stays 0 until a handle is assigned.
 */
public LineChartSeries(NXType nxtype)
{
_nxtype = nxtype;
}
public LineChartSeries()
{
cppHandle = init_LineChartSeries();
super.setcppHandle(cppHandle);
}
public long getcppHandle()
{
return cppHandle;
}

/**
 * Updates the base class handle and the local field together, since getcppHandle reads only the
 * local one.
 */
public void setcppHandle(long handle)
{
super.setcppHandle(handle);
cppHandle = handle;
}
private native long init_LineChartSeries();
/**
 * Returns null for handle 0, otherwise a new SeriesDetails wrapper over the returned handle.
 */
public SeriesDetails getdetails() {
long ret;
ret = native_getdetails(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
SeriesDetails r2 = new SeriesDetails(r1);
return r2;
}
private native long native_getdetails(long nativeinstance);
public boolean getsmooth() {
boolean ret;
ret = native_getsmooth(cppHandle);
return ret;
}
private native boolean native_getsmooth(long nativeinstance);
public DataMarker getmarker() {
long ret;
ret = native_getmarker(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
DataMarker r2 = new DataMarker(r1);
return r2;
}
private native long native_getmarker(long nativeinstance);
/**
 * A null value is sent as handle 0, so nested values must be wrapped before they are passed in.
 */
public void setdetails(SeriesDetails value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setdetails(cppHandle, value_handle);
}
private native void native_setdetails(long nativeinstance, long value_handle);
public void setsmooth(boolean value) {
native_setsmooth(cppHandle, value);
}
private native void native_setsmooth(long nativeinstance, boolean value);
public void setmarker(DataMarker value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setmarker(cppHandle, value_handle);
}
private native void native_setmarker(long nativeinstance, long value_handle);
public void CopyFrom(LineChartSeries from_value) {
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
public boolean has_details() {
boolean ret;
ret = native_has_details(cppHandle);
return ret;
}
private native boolean native_has_details(long nativeinstance);
public boolean has_smooth() {
boolean ret;
ret = native_has_smooth(cppHandle);
return ret;
}
private native boolean native_has_smooth(long nativeinstance);
public boolean has_marker() {
boolean ret;
ret = native_has_marker(cppHandle);
return ret;
}
private native boolean native_has_marker(long nativeinstance);
public void delete() {
native_delete(cppHandle);
}
private native void native_delete(long nativeinstance);
public void WrapJObjectToCpp()
{
_nxtype = NXType.PTR;
// The handle is replaced before any setter runs, since each setter passes cppHandle.
cppHandle = init_LineChartSeries();
// Each nested record is wrapped before it is set, so it has its own native handle to pass; smooth
// is always sent.
if(details != null){
details.WrapJObjectToCpp();
setdetails(details);
}
setsmooth(smooth);
if(marker != null){
marker.WrapJObjectToCpp();
setmarker(marker);
}
}
public void NXPopulateCPPToJObject(boolean deletecppobj)
{
// A nested record is copied only when present; an absent one leaves its Java field unchanged,
// while smooth is always read.
if(has_details()){
details = getdetails();
details.NXPopulateCPPToJObject(false);
}
smooth = getsmooth();
if(has_marker()){
marker = getmarker();
marker.NXPopulateCPPToJObject(false);
}
if(deletecppobj){
delete();
}
// The Java fields now hold the data, and cppHandle of 0 marks the object as no longer tied to a
// native record.
_nxtype = NXType.VALUE;
cppHandle = 0;
}
}
