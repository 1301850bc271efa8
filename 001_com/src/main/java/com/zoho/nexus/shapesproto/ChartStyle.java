/*
 * Wraps a natively held chart style message behind a Java class, addressed through a long handle
 * kept in cppHandle and mirrored into the Message superclass. Each named part (axis, legend, walls
 * and so on) has a getter that turns the returned native pointer into a new Java wrapper, or into
 * null. Each also has a setter that passes the argument's handle, or 0 for null, back to native
 * code. The public fields hold the same parts as plain Java values: WrapJObjectToCpp pushes them
 * into a newly allocated native object, and NXPopulateCPPToJObject pulls native values into them
 * and then drops the handle. Every accessor sends cppHandle to native code, so it only reaches a
 * message while that handle names a live native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class ChartStyle extends Message{
	/**
	 * Native pointer for this message, passed as the first argument of every native_ call. It is 0
	 * after the NXType constructor and after NXPopulateCPPToJObject, so accessors called then send
	 * 0.
	 */
	private long cppHandle;
	/**
	 * Starts as PTR. WrapJObjectToCpp sets it to PTR again, and NXPopulateCPPToJObject switches it
	 * to VALUE in the same step that zeroes cppHandle, so it records which of those two methods
	 * last ran.
	 */
	private NXType _nxtype = NXType.PTR;
	
	/**
	 * Java-side copies of the singular parts. Within this class they are written only by
	 * NXPopulateCPPToJObject and read only by WrapJObjectToCpp. The get and set methods go
	 * straight to native code and neither read nor update these fields.
	 */
	public ChartStyle_StyleData axis;
	public ChartStyle_StyleData axisTitle;
	public ChartStyle_StyleData chartArea;
	public ChartStyle_StyleData chartTitle;
	public ChartStyle_StyleData dataLabels;
	public ChartStyle_StyleData dataTable;
	public ChartStyle_StyleData downBars;
	public ChartStyle_StyleData floor;
	public ChartStyle_StyleData legend;
	public ChartStyle_StyleData majorGridlines;
	public ChartStyle_StyleData minorGridlines;
	public ChartStyle_StyleData otherLines;
	public ChartStyle_StyleData plotArea;
	public ChartStyle_StyleData upBars;
	public ChartStyle_StyleData walls;
	/**
	 * Repeated parts, held in Java as plain arrays. Native code sees them as
	 * protobuf_array_ChartStyle_StyleData containers, and the wrap and populate methods convert
	 * between the two forms. A null array means nothing is pushed for that part.
	 */
	public ChartStyle_StyleData[] dataPoint;
	public ChartStyle_StyleData[] dataPointLine;
	public ChartStyle_StyleData[] dataPointMarker;
	public ChartStyle_StyleData[] categoryAxis;
	public ChartStyle_StyleData[] valueAxis;
	public ChartStyle_StyleData[] seriesAxis;
	public ChartStyle_StyleData[] dateAxis;
	public ChartStyle_StyleData[] dropLines;
	public ChartStyle_StyleData[] hiLowLine;
	public ChartStyle_StyleData[] leaderLine;
	/**
	 * Default portion properties: a nested PortionProps message, pushed and pulled with the same
	 * steps as the singular style parts.
	 */
	public PortionProps defPrProps;
	
	/**
	 * Wraps an existing native object without allocating one. The handle is taken from obj and
	 * stored both here and in the superclass, so the overridden getcppHandle and the superclass
	 * agree.
	 */
	public ChartStyle(NXDatatype obj){
		cppHandle = obj.getcppHandle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Sets only the type and allocates nothing, leaving cppHandle at 0. Such an instance can be
	 * filled through its public fields and then given a native object by WrapJObjectToCpp.
	 */
	public ChartStyle(NXType nxtype){
		_nxtype = nxtype;
	}
	
	/**
	 * Allocates a fresh native message and records its handle in both places, so every accessor
	 * works on it at once.
	 */
	public ChartStyle(){
		cppHandle = init_ChartStyle();
		super.setcppHandle(cppHandle);
	}
	
	/**
	 * Returns only the local field. CopyFrom reads it from the source message, and a parent's
	 * setter reads it from a child, so it must hold the current handle.
	 */
	@Override
	public long getcppHandle() {
		return cppHandle;
	}
	
	/**
	 * Updates the superclass copy first, then this class's field, keeping the two in step for
	 * callers of either.
	 */
	@Override
	public void setcppHandle(long _val) {
		super.setcppHandle(_val);
		cppHandle = _val;
	}
	
	/**
	 * Creates a new native ChartStyle and returns its pointer. Called by the no-argument
	 * constructor and by WrapJObjectToCpp.
	 */
	private native long init_ChartStyle();
	
	/**
	@return axis */
	
	public ChartStyle_StyleData getaxis(){
		// Asks native code for the axis pointer. A result of 0 becomes null. Any other value is
		// wrapped in a new NXDatatype and then a new ChartStyle_StyleData, so each call returns a
		// distinct Java object even when the pointer is unchanged.
		long _objectPointer = native_getaxis(cppHandle);
		// A zero pointer is reported as null rather than wrapped, so a caller never gets a wrapper
		// around address 0. NXPopulateCPPToJObject calls has_axis before this getter and
		// dereferences the result only when that check passed.
		if(_objectPointer == 0L)
			return null;
		// NXDatatype only carries the pointer into the child's constructor; no native allocation
		// happens here, unlike the no-argument constructor.
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getaxis(long _val);
	
	/**
	@return axisTitle */
	
	public ChartStyle_StyleData getaxisTitle(){
		long _objectPointer = native_getaxisTitle(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getaxisTitle(long _val);
	
	/**
	@return chartArea */
	
	public ChartStyle_StyleData getchartArea(){
		long _objectPointer = native_getchartArea(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getchartArea(long _val);
	
	/**
	@return chartTitle */
	
	public ChartStyle_StyleData getchartTitle(){
		// Same pointer-to-wrapper steps as getaxis. The result refers to native memory reached
		// through this message's handle, so it is only usable while this message's native object
		// exists.
		long _objectPointer = native_getchartTitle(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getchartTitle(long _val);
	
	/**
	@return dataLabels */
	
	public ChartStyle_StyleData getdataLabels(){
		long _objectPointer = native_getdataLabels(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getdataLabels(long _val);
	
	/**
	@return dataTable */
	
	public ChartStyle_StyleData getdataTable(){
		long _objectPointer = native_getdataTable(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getdataTable(long _val);
	
	/**
	@return downBars */
	
	public ChartStyle_StyleData getdownBars(){
		long _objectPointer = native_getdownBars(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getdownBars(long _val);
	
	/**
	@return floor */
	
	public ChartStyle_StyleData getfloor(){
		long _objectPointer = native_getfloor(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getfloor(long _val);
	
	/**
	@return legend */
	
	public ChartStyle_StyleData getlegend(){
		long _objectPointer = native_getlegend(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getlegend(long _val);
	
	/**
	@return majorGridlines */
	
	public ChartStyle_StyleData getmajorGridlines(){
		long _objectPointer = native_getmajorGridlines(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getmajorGridlines(long _val);
	
	/**
	@return minorGridlines */
	
	public ChartStyle_StyleData getminorGridlines(){
		long _objectPointer = native_getminorGridlines(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getminorGridlines(long _val);
	
	/**
	@return otherLines */
	
	public ChartStyle_StyleData getotherLines(){
		long _objectPointer = native_getotherLines(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getotherLines(long _val);
	
	/**
	@return plotArea */
	
	public ChartStyle_StyleData getplotArea(){
		long _objectPointer = native_getplotArea(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getplotArea(long _val);
	
	/**
	@return upBars */
	
	public ChartStyle_StyleData getupBars(){
		long _objectPointer = native_getupBars(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getupBars(long _val);
	
	/**
	@return walls */
	
	public ChartStyle_StyleData getwalls(){
		long _objectPointer = native_getwalls(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new ChartStyle_StyleData(_obj);
	}
	private native long native_getwalls(long _val);
	
	/**
	@return dataPoint */
	
	public protobuf_array_ChartStyle_StyleData getdataPoint(){
		// Repeated parts come back as one protobuf_array_ChartStyle_StyleData container wrapping
		// the native list, not as a Java array; nxCPPObjectToJavaArray turns it into one. A 0
		// pointer gives null, as with the singular getters.
		long _objectPointer = native_getdataPoint(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getdataPoint(long _val);
	
	/**
	@return dataPointLine */
	
	public protobuf_array_ChartStyle_StyleData getdataPointLine(){
		long _objectPointer = native_getdataPointLine(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getdataPointLine(long _val);
	
	/**
	@return dataPointMarker */
	
	public protobuf_array_ChartStyle_StyleData getdataPointMarker(){
		long _objectPointer = native_getdataPointMarker(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getdataPointMarker(long _val);
	
	/**
	@return categoryAxis */
	
	public protobuf_array_ChartStyle_StyleData getcategoryAxis(){
		long _objectPointer = native_getcategoryAxis(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getcategoryAxis(long _val);
	
	/**
	@return valueAxis */
	
	public protobuf_array_ChartStyle_StyleData getvalueAxis(){
		long _objectPointer = native_getvalueAxis(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getvalueAxis(long _val);
	
	/**
	@return seriesAxis */
	
	public protobuf_array_ChartStyle_StyleData getseriesAxis(){
		long _objectPointer = native_getseriesAxis(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getseriesAxis(long _val);
	
	/**
	@return dateAxis */
	
	public protobuf_array_ChartStyle_StyleData getdateAxis(){
		long _objectPointer = native_getdateAxis(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getdateAxis(long _val);
	
	/**
	@return dropLines */
	
	public protobuf_array_ChartStyle_StyleData getdropLines(){
		long _objectPointer = native_getdropLines(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getdropLines(long _val);
	
	/**
	@return hiLowLine */
	
	public protobuf_array_ChartStyle_StyleData gethiLowLine(){
		long _objectPointer = native_gethiLowLine(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_gethiLowLine(long _val);
	
	/**
	@return leaderLine */
	
	public protobuf_array_ChartStyle_StyleData getleaderLine(){
		// Like every repeated getter, this returns the container only; the public leaderLine array
		// is not updated by calling it.
		long _objectPointer = native_getleaderLine(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new protobuf_array_ChartStyle_StyleData(_obj);
	}
	private native long native_getleaderLine(long _val);
	
	/**
	@return defPrProps */
	
	public PortionProps getdefPrProps(){
		// defPrProps comes back as a PortionProps wrapper, built through its NXDatatype
		// constructor without allocating.
		long _objectPointer = native_getdefPrProps(cppHandle);
		if(_objectPointer == 0L)
			return null;
		NXDatatype _obj = new NXDatatype(_objectPointer);
		return new PortionProps(_obj);
	}
	private native long native_getdefPrProps(long _val);
	
	/**set ChartStyle_StyleData axis.*/
	public void setaxis(ChartStyle_StyleData obj) {
		// Passes the child's handle, not the Java object, so only what is already in the child's
		// native message reaches native code. Java fields on obj that its own WrapJObjectToCpp
		// never pushed are not seen. A null argument sends 0: setaxis(null) calls
		// native_setaxis(cppHandle, 0).
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setaxis(cppHandle,_objectPointers);
	}
	private native void native_setaxis(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData axisTitle.*/
	public void setaxisTitle(ChartStyle_StyleData obj) {
		// As with setaxis, the public axisTitle field is not touched. The field and the native
		// value can differ until WrapJObjectToCpp or NXPopulateCPPToJObject runs.
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setaxisTitle(cppHandle,_objectPointers);
	}
	private native void native_setaxisTitle(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData chartArea.*/
	public void setchartArea(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setchartArea(cppHandle,_objectPointers);
	}
	private native void native_setchartArea(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData chartTitle.*/
	public void setchartTitle(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setchartTitle(cppHandle,_objectPointers);
	}
	private native void native_setchartTitle(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData dataLabels.*/
	public void setdataLabels(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdataLabels(cppHandle,_objectPointers);
	}
	private native void native_setdataLabels(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData dataTable.*/
	public void setdataTable(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdataTable(cppHandle,_objectPointers);
	}
	private native void native_setdataTable(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData downBars.*/
	public void setdownBars(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdownBars(cppHandle,_objectPointers);
	}
	private native void native_setdownBars(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData floor.*/
	public void setfloor(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setfloor(cppHandle,_objectPointers);
	}
	private native void native_setfloor(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData legend.*/
	public void setlegend(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setlegend(cppHandle,_objectPointers);
	}
	private native void native_setlegend(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData majorGridlines.*/
	public void setmajorGridlines(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setmajorGridlines(cppHandle,_objectPointers);
	}
	private native void native_setmajorGridlines(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData minorGridlines.*/
	public void setminorGridlines(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setminorGridlines(cppHandle,_objectPointers);
	}
	private native void native_setminorGridlines(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData otherLines.*/
	public void setotherLines(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setotherLines(cppHandle,_objectPointers);
	}
	private native void native_setotherLines(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData plotArea.*/
	public void setplotArea(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setplotArea(cppHandle,_objectPointers);
	}
	private native void native_setplotArea(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData upBars.*/
	public void setupBars(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setupBars(cppHandle,_objectPointers);
	}
	private native void native_setupBars(long _val,long _objectPointers);
	
	/**set ChartStyle_StyleData walls.*/
	public void setwalls(ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setwalls(cppHandle,_objectPointers);
	}
	private native void native_setwalls(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData dataPoint.*/
	public void setdataPoint(protobuf_array_ChartStyle_StyleData obj) {
		// The array setters take the container wrapper, not a Java array. WrapJObjectToCpp builds
		// such a container from the matching public array before calling them.
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdataPoint(cppHandle,_objectPointers);
	}
	private native void native_setdataPoint(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData dataPointLine.*/
	public void setdataPointLine(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdataPointLine(cppHandle,_objectPointers);
	}
	private native void native_setdataPointLine(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData dataPointMarker.*/
	public void setdataPointMarker(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdataPointMarker(cppHandle,_objectPointers);
	}
	private native void native_setdataPointMarker(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData categoryAxis.*/
	public void setcategoryAxis(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setcategoryAxis(cppHandle,_objectPointers);
	}
	private native void native_setcategoryAxis(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData valueAxis.*/
	public void setvalueAxis(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setvalueAxis(cppHandle,_objectPointers);
	}
	private native void native_setvalueAxis(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData seriesAxis.*/
	public void setseriesAxis(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setseriesAxis(cppHandle,_objectPointers);
	}
	private native void native_setseriesAxis(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData dateAxis.*/
	public void setdateAxis(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdateAxis(cppHandle,_objectPointers);
	}
	private native void native_setdateAxis(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData dropLines.*/
	public void setdropLines(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdropLines(cppHandle,_objectPointers);
	}
	private native void native_setdropLines(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData hiLowLine.*/
	public void sethiLowLine(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_sethiLowLine(cppHandle,_objectPointers);
	}
	private native void native_sethiLowLine(long _val,long _objectPointers);
	
	/**set protobuf_array_ChartStyle_StyleData leaderLine.*/
	public void setleaderLine(protobuf_array_ChartStyle_StyleData obj) {
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setleaderLine(cppHandle,_objectPointers);
	}
	private native void native_setleaderLine(long _val,long _objectPointers);
	
	/**set PortionProps defPrProps.*/
	public void setdefPrProps(PortionProps obj) {
		// Same handle-or-0 rule, for the PortionProps child.
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_setdefPrProps(cppHandle,_objectPointers);
	}
	private native void native_setdefPrProps(long _val,long _objectPointers);
	
	public void CopyFrom(ChartStyle obj) {
		// Copies from another ChartStyle by handle, so both messages need native objects. A source
		// already detached by NXPopulateCPPToJObject has handle 0, which is sent exactly as a null
		// source would be.
		long _objectPointers = 0;
		if(obj != null){
			_objectPointers = obj.getcppHandle();
		}
		native_CopyFrom(cppHandle,_objectPointers);
	}
	
	private native void native_CopyFrom(long _val,long _objectPointers);
	
	/** Clears the message.*/
	public void Clear(){
		// Clears the native message only; the public Java fields keep whatever they hold.
		native_Clear(cppHandle);
	}
	
	private native void native_Clear(long _val);
	
	/** Check if the field axis is set as default value or already set by user.
	@return boolean.*/
	public boolean has_axis(){
		// Presence test on the native side. The singular parts and defPrProps have one each; the
		// repeated parts have none, and NXPopulateCPPToJObject reads those without any presence
		// check.
		return native_has_axis(cppHandle);
	}
	
	private native boolean native_has_axis(long _val);
	
	/** Check if the field axisTitle is set as default value or already set by user.
	@return boolean.*/
	public boolean has_axistitle(){
		// The method name uses the lower-case part name, unlike the getter getaxisTitle.
		// NXPopulateCPPToJObject pairs each has_ call with the getter for the same part.
		return native_has_axistitle(cppHandle);
	}
	
	private native boolean native_has_axistitle(long _val);
	
	/** Check if the field chartArea is set as default value or already set by user.
	@return boolean.*/
	public boolean has_chartarea(){
		return native_has_chartarea(cppHandle);
	}
	
	private native boolean native_has_chartarea(long _val);
	
	/** Check if the field chartTitle is set as default value or already set by user.
	@return boolean.*/
	public boolean has_charttitle(){
		return native_has_charttitle(cppHandle);
	}
	
	private native boolean native_has_charttitle(long _val);
	
	/** Check if the field dataLabels is set as default value or already set by user.
	@return boolean.*/
	public boolean has_datalabels(){
		return native_has_datalabels(cppHandle);
	}
	
	private native boolean native_has_datalabels(long _val);
	
	/** Check if the field dataTable is set as default value or already set by user.
	@return boolean.*/
	public boolean has_datatable(){
		return native_has_datatable(cppHandle);
	}
	
	private native boolean native_has_datatable(long _val);
	
	/** Check if the field downBars is set as default value or already set by user.
	@return boolean.*/
	public boolean has_downbars(){
		return native_has_downbars(cppHandle);
	}
	
	private native boolean native_has_downbars(long _val);
	
	/** Check if the field floor is set as default value or already set by user.
	@return boolean.*/
	public boolean has_floor(){
		return native_has_floor(cppHandle);
	}
	
	private native boolean native_has_floor(long _val);
	
	/** Check if the field legend is set as default value or already set by user.
	@return boolean.*/
	public boolean has_legend(){
		return native_has_legend(cppHandle);
	}
	
	private native boolean native_has_legend(long _val);
	
	/** Check if the field majorGridlines is set as default value or already set by user.
	@return boolean.*/
	public boolean has_majorgridlines(){
		return native_has_majorgridlines(cppHandle);
	}
	
	private native boolean native_has_majorgridlines(long _val);
	
	/** Check if the field minorGridlines is set as default value or already set by user.
	@return boolean.*/
	public boolean has_minorgridlines(){
		return native_has_minorgridlines(cppHandle);
	}
	
	private native boolean native_has_minorgridlines(long _val);
	
	/** Check if the field otherLines is set as default value or already set by user.
	@return boolean.*/
	public boolean has_otherlines(){
		return native_has_otherlines(cppHandle);
	}
	
	private native boolean native_has_otherlines(long _val);
	
	/** Check if the field plotArea is set as default value or already set by user.
	@return boolean.*/
	public boolean has_plotarea(){
		return native_has_plotarea(cppHandle);
	}
	
	private native boolean native_has_plotarea(long _val);
	
	/** Check if the field upBars is set as default value or already set by user.
	@return boolean.*/
	public boolean has_upbars(){
		return native_has_upbars(cppHandle);
	}
	
	private native boolean native_has_upbars(long _val);
	
	/** Check if the field walls is set as default value or already set by user.
	@return boolean.*/
	public boolean has_walls(){
		return native_has_walls(cppHandle);
	}
	
	private native boolean native_has_walls(long _val);
	
	/** Check if the field defPrProps is set as default value or already set by user.
	@return boolean.*/
	public boolean has_defprprops(){
		// Gates the defPrProps read in NXPopulateCPPToJObject, as the other has_ methods gate the
		// singular parts.
		return native_has_defprprops(cppHandle);
	}
	
	private native boolean native_has_defprprops(long _val);
	
	@Override
	public void delete() {
		// Releases through the current handle but does not zero it. NXPopulateCPPToJObject clears
		// the handle itself right after calling this.
		native_delete(cppHandle);
	}
	
	private native void native_delete(long _val);
	
	/**
	 * Pushes the public Java fields into a brand-new native message, replacing whatever handle
	 * this wrapper held before. The new handle must be in place before any setter runs, because
	 * each setter sends cppHandle as its target. Only non-null fields are pushed; null ones are
	 * left as init_ChartStyle created them.
	 */
	public void WrapJObjectToCpp() {
		_nxtype = NXType.PTR;
		// Assigned directly rather than through setcppHandle, so the superclass copy is not
		// changed here. getcppHandle reads this field and so returns the new handle.
		cppHandle = init_ChartStyle();
		// Each child is wrapped first so it has a native object of its own; only then does its
		// getcppHandle give the setter a real pointer. Swapping the two calls would pass whatever
		// handle the child held before wrapping.
		if (axis != null) {
			axis.WrapJObjectToCpp();
			setaxis(axis);
		}
		if (axisTitle != null) {
			axisTitle.WrapJObjectToCpp();
			setaxisTitle(axisTitle);
		}
		if (chartArea != null) {
			chartArea.WrapJObjectToCpp();
			setchartArea(chartArea);
		}
		if (chartTitle != null) {
			chartTitle.WrapJObjectToCpp();
			setchartTitle(chartTitle);
		}
		if (dataLabels != null) {
			dataLabels.WrapJObjectToCpp();
			setdataLabels(dataLabels);
		}
		if (dataTable != null) {
			dataTable.WrapJObjectToCpp();
			setdataTable(dataTable);
		}
		if (downBars != null) {
			downBars.WrapJObjectToCpp();
			setdownBars(downBars);
		}
		if (floor != null) {
			floor.WrapJObjectToCpp();
			setfloor(floor);
		}
		if (legend != null) {
			legend.WrapJObjectToCpp();
			setlegend(legend);
		}
		if (majorGridlines != null) {
			majorGridlines.WrapJObjectToCpp();
			setmajorGridlines(majorGridlines);
		}
		if (minorGridlines != null) {
			minorGridlines.WrapJObjectToCpp();
			setminorGridlines(minorGridlines);
		}
		if (otherLines != null) {
			otherLines.WrapJObjectToCpp();
			setotherLines(otherLines);
		}
		if (plotArea != null) {
			plotArea.WrapJObjectToCpp();
			setplotArea(plotArea);
		}
		if (upBars != null) {
			upBars.WrapJObjectToCpp();
			setupBars(upBars);
		}
		if (walls != null) {
			walls.WrapJObjectToCpp();
			setwalls(walls);
		}
		if (dataPoint != null) {
			// Arrays have no handle of their own. A temporary container is allocated, filled from
			// the Java array by nxJavaArrayToCPPObject, and its handle passed to the setter. An
			// empty array still produces a container and still calls the setter.
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(dataPoint);
			setdataPoint(_tempObj);
		}
		if (dataPointLine != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(dataPointLine);
			setdataPointLine(_tempObj);
		}
		if (dataPointMarker != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(dataPointMarker);
			setdataPointMarker(_tempObj);
		}
		if (categoryAxis != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(categoryAxis);
			setcategoryAxis(_tempObj);
		}
		if (valueAxis != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(valueAxis);
			setvalueAxis(_tempObj);
		}
		if (seriesAxis != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(seriesAxis);
			setseriesAxis(_tempObj);
		}
		if (dateAxis != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(dateAxis);
			setdateAxis(_tempObj);
		}
		if (dropLines != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(dropLines);
			setdropLines(_tempObj);
		}
		if (hiLowLine != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(hiLowLine);
			sethiLowLine(_tempObj);
		}
		if (leaderLine != null) {
			protobuf_array_ChartStyle_StyleData _tempObj = new protobuf_array_ChartStyle_StyleData();
			_tempObj.nxJavaArrayToCPPObject(leaderLine);
			setleaderLine(_tempObj);
		}
		// defPrProps is pushed with the same wrap-then-set steps as the singular style parts,
		// after all the arrays.
		if (defPrProps != null) {
			defPrProps.WrapJObjectToCpp();
			setdefPrProps(defPrProps);
		}
	}
	
	/**
	 * Copies the native message into the public fields, then detaches this wrapper from its native
	 * object. deleteNow chooses whether the native message is released first. With false it is
	 * left allocated, and only this wrapper's handle is dropped.
	 */
	public void NXPopulateCPPToJObject(boolean deleteNow) {
		// Singular parts are read only when has_ reports them present. An absent part leaves its
		// field at its previous value rather than setting it to null.
		if (has_axis()) {
			axis = getaxis();
			// Children get false, so they fill their own fields without calling delete on
			// themselves; their handles came from this message's getters.
			axis.NXPopulateCPPToJObject(false);
		}
		if (has_axistitle()) {
			axisTitle = getaxisTitle();
			axisTitle.NXPopulateCPPToJObject(false);
		}
		if (has_chartarea()) {
			chartArea = getchartArea();
			chartArea.NXPopulateCPPToJObject(false);
		}
		if (has_charttitle()) {
			chartTitle = getchartTitle();
			chartTitle.NXPopulateCPPToJObject(false);
		}
		if (has_datalabels()) {
			dataLabels = getdataLabels();
			dataLabels.NXPopulateCPPToJObject(false);
		}
		if (has_datatable()) {
			dataTable = getdataTable();
			dataTable.NXPopulateCPPToJObject(false);
		}
		if (has_downbars()) {
			downBars = getdownBars();
			downBars.NXPopulateCPPToJObject(false);
		}
		if (has_floor()) {
			floor = getfloor();
			floor.NXPopulateCPPToJObject(false);
		}
		if (has_legend()) {
			legend = getlegend();
			legend.NXPopulateCPPToJObject(false);
		}
		if (has_majorgridlines()) {
			majorGridlines = getmajorGridlines();
			majorGridlines.NXPopulateCPPToJObject(false);
		}
		if (has_minorgridlines()) {
			minorGridlines = getminorGridlines();
			minorGridlines.NXPopulateCPPToJObject(false);
		}
		if (has_otherlines()) {
			otherLines = getotherLines();
			otherLines.NXPopulateCPPToJObject(false);
		}
		if (has_plotarea()) {
			plotArea = getplotArea();
			plotArea.NXPopulateCPPToJObject(false);
		}
		if (has_upbars()) {
			upBars = getupBars();
			upBars.NXPopulateCPPToJObject(false);
		}
		if (has_walls()) {
			walls = getwalls();
			walls.NXPopulateCPPToJObject(false);
		}
		// Repeated parts are read with no presence check. The container each getter returns is
		// converted to a Java array, with false passed through as for the singular children.
		dataPoint = getdataPoint().nxCPPObjectToJavaArray(false);
		dataPointLine = getdataPointLine().nxCPPObjectToJavaArray(false);
		dataPointMarker = getdataPointMarker().nxCPPObjectToJavaArray(false);
		categoryAxis = getcategoryAxis().nxCPPObjectToJavaArray(false);
		valueAxis = getvalueAxis().nxCPPObjectToJavaArray(false);
		seriesAxis = getseriesAxis().nxCPPObjectToJavaArray(false);
		dateAxis = getdateAxis().nxCPPObjectToJavaArray(false);
		dropLines = getdropLines().nxCPPObjectToJavaArray(false);
		hiLowLine = gethiLowLine().nxCPPObjectToJavaArray(false);
		leaderLine = getleaderLine().nxCPPObjectToJavaArray(false);
		// Same presence check as the singular parts, so an absent defPrProps keeps its previous
		// Java value.
		if (has_defprprops()) {
			defPrProps = getdefPrProps();
			defPrProps.NXPopulateCPPToJObject(false);
		}
		// delete must run before the handle is cleared, since it sends cppHandle to native code.
		if (deleteNow) {
			delete();
		}
		// From here on every native accessor on this object sends a 0 handle, so the public fields
		// hold this wrapper's only copy of the data. WrapJObjectToCpp is the way back to a native
		// object.
		_nxtype = NXType.VALUE;
		// Only the local field is zeroed; the superclass copy keeps the old handle, as it also
		// does in WrapJObjectToCpp.
		cppHandle = 0;
	}
}
