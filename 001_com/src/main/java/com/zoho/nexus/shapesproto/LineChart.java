/*
 * Wraps a native line chart record, held through a long handle, and moves its values between
 * public Java fields and that native object. Each getter passes the handle to a native method and
 * wraps any nonzero returned handle in a new Java wrapper. Each setter passes its argument's
 * handle, or 0 for null. WrapJObjectToCpp pushes the fields, nested records included, into a newly
 * allocated native object. NXPopulateCPPToJObject reads them back and can delete the native
 * object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class LineChart extends Message {
/**
 * Within this class these fields are read only by WrapJObjectToCpp and written only by
 * NXPopulateCPPToJObject; the getters and setters never touch them.
 */
public LineChartDetails details;
public boolean showUpDownBars;
public boolean showHighLowLines;
public boolean showMarker;
public boolean smooth;
public LineChart_UpDownBars upDownBars;
public Properties highLowLines;
/**
 * Handle passed to every native call; NXPopulateCPPToJObject resets it to 0.
 */
private long cppHandle;
private NXType _nxtype;
{
// Runs before each constructor body, so every instance starts as PTR unless the NXType constructor
// replaces it.
_nxtype = NXType.PTR;
}
/**
 * Adopts an existing native object instead of allocating one, and records its handle both here and
 * in the base class.
 */
public LineChart(NXDatatype nativeinstance)
{
cppHandle = nativeinstance.getcppHandle();
super.setcppHandle(cppHandle);
}

/**
 * Sets only the type tag; no native object is allocated and cppHandle stays 0.
 */
public LineChart(NXType nxtype)
{
_nxtype = nxtype;
}
public LineChart()
{
cppHandle = init_LineChart();
super.setcppHandle(cppHandle);
}
public long getcppHandle()
{
return cppHandle;
}

/**
 * Keeps the base class handle and the local copy in step, since getcppHandle reads only the local
 * one.
 */
public void setcppHandle(long handle)
{
super.setcppHandle(handle);
cppHandle = handle;
}
private native long init_LineChart();
/**
 * A returned handle of 0 becomes null; any other handle is wrapped in a new LineChartDetails on
 * every call.
 */
public LineChartDetails getdetails() {
long ret;
ret = native_getdetails(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
LineChartDetails r2 = new LineChartDetails(r1);
return r2;
}
private native long native_getdetails(long nativeinstance);
public boolean getshowUpDownBars() {
boolean ret;
ret = native_getshowUpDownBars(cppHandle);
return ret;
}
private native boolean native_getshowUpDownBars(long nativeinstance);
public boolean getshowHighLowLines() {
boolean ret;
ret = native_getshowHighLowLines(cppHandle);
return ret;
}
private native boolean native_getshowHighLowLines(long nativeinstance);
public boolean getshowMarker() {
boolean ret;
ret = native_getshowMarker(cppHandle);
return ret;
}
private native boolean native_getshowMarker(long nativeinstance);
public boolean getsmooth() {
boolean ret;
ret = native_getsmooth(cppHandle);
return ret;
}
private native boolean native_getsmooth(long nativeinstance);
public LineChart_UpDownBars getupDownBars() {
long ret;
ret = native_getupDownBars(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
LineChart_UpDownBars r2 = new LineChart_UpDownBars(r1);
return r2;
}
private native long native_getupDownBars(long nativeinstance);
public Properties gethighLowLines() {
long ret;
ret = native_gethighLowLines(cppHandle);
if(ret == 0)
{
return null;
}
NXDatatype r1;
r1 = new NXDatatype(ret);
Properties r2 = new Properties(r1);
return r2;
}
private native long native_gethighLowLines(long nativeinstance);
/**
 * A null value reaches native code as handle 0; otherwise the argument must already hold a native
 * handle, which WrapJObjectToCpp arranges before calling here.
 */
public void setdetails(LineChartDetails value) {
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
public void setshowUpDownBars(boolean value) {
native_setshowUpDownBars(cppHandle, value);
}
private native void native_setshowUpDownBars(long nativeinstance, boolean value);
public void setshowHighLowLines(boolean value) {
native_setshowHighLowLines(cppHandle, value);
}
private native void native_setshowHighLowLines(long nativeinstance, boolean value);
public void setshowMarker(boolean value) {
native_setshowMarker(cppHandle, value);
}
private native void native_setshowMarker(long nativeinstance, boolean value);
public void setsmooth(boolean value) {
native_setsmooth(cppHandle, value);
}
private native void native_setsmooth(long nativeinstance, boolean value);
public void setupDownBars(LineChart_UpDownBars value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_setupDownBars(cppHandle, value_handle);
}
private native void native_setupDownBars(long nativeinstance, long value_handle);
public void sethighLowLines(Properties value) {
long value_handle;
if(value == null)
{
value_handle = 0;
}
else
{
value_handle = value.getcppHandle();
}
native_sethighLowLines(cppHandle, value_handle);
}
private native void native_sethighLowLines(long nativeinstance, long value_handle);
public void CopyFrom(LineChart from_value) {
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
 * NXPopulateCPPToJObject uses these presence checks to skip nested records that are absent.
 */
public boolean has_details() {
boolean ret;
ret = native_has_details(cppHandle);
return ret;
}
private native boolean native_has_details(long nativeinstance);
public boolean has_showupdownbars() {
boolean ret;
ret = native_has_showupdownbars(cppHandle);
return ret;
}
private native boolean native_has_showupdownbars(long nativeinstance);
public boolean has_showhighlowlines() {
boolean ret;
ret = native_has_showhighlowlines(cppHandle);
return ret;
}
private native boolean native_has_showhighlowlines(long nativeinstance);
public boolean has_showmarker() {
boolean ret;
ret = native_has_showmarker(cppHandle);
return ret;
}
private native boolean native_has_showmarker(long nativeinstance);
public boolean has_smooth() {
boolean ret;
ret = native_has_smooth(cppHandle);
return ret;
}
private native boolean native_has_smooth(long nativeinstance);
public boolean has_updownbars() {
boolean ret;
ret = native_has_updownbars(cppHandle);
return ret;
}
private native boolean native_has_updownbars(long nativeinstance);
public boolean has_highlowlines() {
boolean ret;
ret = native_has_highlowlines(cppHandle);
return ret;
}
private native boolean native_has_highlowlines(long nativeinstance);
public void delete() {
native_delete(cppHandle);
}
private native void native_delete(long nativeinstance);
/**
 * The native object is allocated first because every setter below passes cppHandle. Each nested
 * record is wrapped before it is set, so its getcppHandle returns its own new handle. The booleans
 * are always set, even when false.
 */
public void WrapJObjectToCpp()
{
_nxtype = NXType.PTR;
cppHandle = init_LineChart();
if(details != null){
details.WrapJObjectToCpp();
setdetails(details);
}
setshowUpDownBars(showUpDownBars);
setshowHighLowLines(showHighLowLines);
setshowMarker(showMarker);
setsmooth(smooth);
if(upDownBars != null){
upDownBars.WrapJObjectToCpp();
setupDownBars(upDownBars);
}
if(highLowLines != null){
highLowLines.WrapJObjectToCpp();
sethighLowLines(highLowLines);
}
}
/**
 * Booleans are copied unconditionally, but a nested record is read only when its has_ check is
 * true. For example, when has_details() is false, details keeps whatever it held before the call.
 */
public void NXPopulateCPPToJObject(boolean deletecppobj)
{
if(has_details()){
details = getdetails();
// Nested records get false, so the only delete this method can trigger is this object's own.
details.NXPopulateCPPToJObject(false);
}
showUpDownBars = getshowUpDownBars();
showHighLowLines = getshowHighLowLines();
showMarker = getshowMarker();
smooth = getsmooth();
if(has_updownbars()){
upDownBars = getupDownBars();
upDownBars.NXPopulateCPPToJObject(false);
}
if(has_highlowlines()){
highLowLines = gethighLowLines();
highLowLines.NXPopulateCPPToJObject(false);
}
// Deletion comes after every read, because the getters above need the live handle.
if(deletecppobj){
delete();
}
// From here on the object acts as a plain value, and any further native call would pass handle 0.
_nxtype = NXType.VALUE;
cppHandle = 0;
}
}
