/*
 * Wraps the native details of a line chart: its repeated series, a drop-line flag with its
 * drop-line properties, and repeated category animation data. Repeated fields are held in Java as
 * arrays but cross to native code through protobuf_array wrapper objects. WrapJObjectToCpp
 * allocates a new native object and converts each non-null array into a new wrapper before setting
 * it. NXPopulateCPPToJObject converts the wrappers back into arrays, reads the scalar and nested
 * fields, and can delete the native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LineChartDetails extends Message {
/**
 * Java array form of the repeated series field; getseries and setseries use the
 * protobuf_array_LineChartSeries wrapper instead.
 */
public LineChartSeries[] series;
public boolean showDropLines;
public Properties dropLines;
public AnimationData[] catAnim;
private long cppHandle;
private NXType _nxtype;
{
_nxtype = NXType.PTR;
}
/**
 * Adopts an existing native object and stores its handle both here and in the base class.
 */
public LineChartDetails(NXDatatype nativeinstance)
{
cppHandle = nativeinstance.getcppHandle();
super.setcppHandle(cppHandle);
}

/**
 * Records only the type tag; no native object exists and cppHandle stays 0.
 */
public LineChartDetails(NXType nxtype)
{
_nxtype = nxtype;
}
public LineChartDetails()
{
cppHandle = init_LineChartDetails();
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
private native long init_LineChartDetails();
/**
 * A returned handle of 0 becomes null; any other handle is wrapped in a new array wrapper on each
 * call.
 */
public protobuf_array_LineChartSeries getseries() {
long ret;
ret = native_getseries(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
protobuf_array_LineChartSeries r2 = new protobuf_array_LineChartSeries(r1);
return r2;
}
private native long native_getseries(long nativeinstance);
public boolean getshowDropLines() {
boolean ret;
ret = native_getshowDropLines(cppHandle);
return ret;
}
private native boolean native_getshowDropLines(long nativeinstance);
public Properties getdropLines() {
long ret;
ret = native_getdropLines(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
Properties r2 = new Properties(r1);
return r2;
}
private native long native_getdropLines(long nativeinstance);
public protobuf_array_AnimationData getcatAnim() {
long ret;
ret = native_getcatAnim(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
protobuf_array_AnimationData r2 = new protobuf_array_AnimationData(r1);
return r2;
}
private native long native_getcatAnim(long nativeinstance);
/**
 * A null wrapper is sent as handle 0, otherwise the wrapper's own handle is sent.
 */
public void setseries(protobuf_array_LineChartSeries value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setseries(cppHandle, value_handle);
}
private native void native_setseries(long nativeinstance, long value_handle);
public void setshowDropLines(boolean value) {
native_setshowDropLines(cppHandle, value);
}
private native void native_setshowDropLines(long nativeinstance, boolean value);
public void setdropLines(Properties value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setdropLines(cppHandle, value_handle);
}
private native void native_setdropLines(long nativeinstance, long value_handle);
public void setcatAnim(protobuf_array_AnimationData value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setcatAnim(cppHandle, value_handle);
}
private native void native_setcatAnim(long nativeinstance, long value_handle);
public void CopyFrom(LineChartDetails from_value) {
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
/**
 * Only the two non-repeated fields have presence checks; the repeated fields have none.
 */
public boolean has_showdroplines() {
boolean ret;
ret = native_has_showdroplines(cppHandle);
return ret;
}
private native boolean native_has_showdroplines(long nativeinstance);
public boolean has_droplines() {
boolean ret;
ret = native_has_droplines(cppHandle);
return ret;
}
private native boolean native_has_droplines(long nativeinstance);
public void delete() {
native_delete(cppHandle);
}
private native void native_delete(long nativeinstance);
public void WrapJObjectToCpp()
{
_nxtype = NXType.PTR;
// Allocation must come first because every setter below passes cppHandle.
cppHandle = init_LineChartDetails();
if(series != null){
// The Java array is copied into a new native array object, and that object's handle is then stored
// in this record.
protobuf_array_LineChartSeries series_array = new protobuf_array_LineChartSeries();
series_array.nxJavaArrayToCPPObject(series);
setseries(series_array);
}
setshowDropLines(showDropLines);
if(dropLines != null){
dropLines.WrapJObjectToCpp();
setdropLines(dropLines);
}
if(catAnim != null){
protobuf_array_AnimationData catAnim_array = new protobuf_array_AnimationData();
catAnim_array.nxJavaArrayToCPPObject(catAnim);
setcatAnim(catAnim_array);
}
}
/**
 * The repeated fields are converted back through nxCPPObjectToJavaArray(false) without any
 * presence check. dropLines is read only when has_droplines() is true, so otherwise it keeps its
 * earlier value.
 */
public void NXPopulateCPPToJObject(boolean deletecppobj)
{
series = getseries().nxCPPObjectToJavaArray(false);
showDropLines = getshowDropLines();
if(has_droplines()){
dropLines = getdropLines();
dropLines.NXPopulateCPPToJObject(false);
}
catAnim = getcatAnim().nxCPPObjectToJavaArray(false);
// Deletion follows all reads, since each getter above needs the live handle.
if(deletecppobj){
delete();
}
_nxtype = NXType.VALUE;
cppHandle = 0;
}
}
