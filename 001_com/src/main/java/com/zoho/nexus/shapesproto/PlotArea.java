/*
 * Wraps a native plot-area object reached through cppHandle, exposing its chart list, axis list,
 * layout, data table and properties. Getters wrap the pointers native code returns in fresh Java
 * wrappers, and setters pass a child's handle down, so both work on native state rather than on
 * the public fields. The public fields are a detached Java copy: WrapJObjectToCpp builds a new
 * native object from them, and NXPopulateCPPToJObject fills them from native state and then drops
 * the handle. Once populated, cppHandle is 0, and a later WrapJObjectToCpp is what gives
 * native-backed calls a live handle again.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public  class PlotArea extends Message{
private long cppHandle;
/**
 * Public fields are read only by WrapJObjectToCpp and written only by NXPopulateCPPToJObject; the
 * getters and setters never touch them.
 */
public ChartAxis[] axis;
public PlotArea_DataTable dataTable;
public ManualLayout layout;
public PlotArea_ChartDetails[] chart;
public Properties props;
/**
 * PTR while backed by a native object; NXPopulateCPPToJObject switches it to VALUE when it
 * detaches.
 */
private NXType _nxtype = NXType.PTR;

//constructor for chaining the classes without copying.
public PlotArea(NXDatatype native_data)
{
	cppHandle = native_data.getcppHandle();
	super.setcppHandle(cppHandle);
}

/**
 * Allocates no native object, so cppHandle stays 0 until WrapJObjectToCpp or setcppHandle supplies
 * one.
 */
public PlotArea(NXType nxType)
{
    this._nxtype = nxType; 
}

public PlotArea(){
	cppHandle = init_PlotArea();
	super.setcppHandle(cppHandle);
}

private native long init_PlotArea();
public long getcppHandle(){
    return this.cppHandle;
}
/**
 * Updates the base class as well, so both copies of the handle agree.
 */
public void setcppHandle(long cppHandle){
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
}

public protobuf_array_PlotArea_ChartDetails getchart(){
	long returnobject = native_getchart(cppHandle);
	// A zero pointer from native code means there is no chart list, and it is reported as null
	// rather than as a wrapper around 0.
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	protobuf_array_PlotArea_ChartDetails javadata = new protobuf_array_PlotArea_ChartDetails(native_data);
	return javadata;
}
private native long native_getchart(long cppHandle);public protobuf_array_ChartAxis getaxis(){
	long returnobject = native_getaxis(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	protobuf_array_ChartAxis javadata = new protobuf_array_ChartAxis(native_data);
	return javadata;
}
private native long native_getaxis(long cppHandle);public ManualLayout getlayout(){
	long returnobject = native_getlayout(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	ManualLayout javadata = new ManualLayout(native_data);
	return javadata;
}
private native long native_getlayout(long cppHandle);public PlotArea_DataTable getdataTable(){
	long returnobject = native_getdataTable(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	PlotArea_DataTable javadata = new PlotArea_DataTable(native_data);
	return javadata;
}
private native long native_getdataTable(long cppHandle);public Properties getprops(){
	long returnobject = native_getprops(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	Properties javadata = new Properties(native_data);
	return javadata;
}
private native long native_getprops(long cppHandle);
public void setchart(protobuf_array_PlotArea_ChartDetails value){
    // A null value is sent as handle 0, and native code decides what 0 means.
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setchart(this.cppHandle,inputobject);
}
private native void native_setchart(long cppHandle,long objecthandle);public void setaxis(protobuf_array_ChartAxis value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setaxis(this.cppHandle,inputobject);
}
private native void native_setaxis(long cppHandle,long objecthandle);public void setlayout(ManualLayout value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setlayout(this.cppHandle,inputobject);
}
private native void native_setlayout(long cppHandle,long objecthandle);public void setdataTable(PlotArea_DataTable value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setdataTable(this.cppHandle,inputobject);
}
private native void native_setdataTable(long cppHandle,long objecthandle);public void setprops(Properties value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setprops(this.cppHandle,inputobject);
}
private native void native_setprops(long cppHandle,long objecthandle);
/**
 * Passes 0 when otherobject is null; the copy itself happens entirely in native code.
 */
public void CopyFrom(PlotArea otherobject){
	long inputobject=0;
	if(otherobject !=null){
		inputobject=otherobject.getcppHandle();
	}
	native_CopyFrom(this.cppHandle,inputobject);
}

private native void native_CopyFrom(long cppHandle, long objecthandle);
public void Clear(){ 
    native_Clear(this.cppHandle); 
 } 
 
 private native void native_Clear(long cppHandle);
 
public boolean has_layout(){ 
    return native_has_layout(this.cppHandle); 
 } 
 private native boolean native_has_layout(long cppHandle);
public boolean has_datatable(){ 
    return native_has_datatable(this.cppHandle); 
 } 
 private native boolean native_has_datatable(long cppHandle);
public boolean has_props(){ 
    return native_has_props(this.cppHandle); 
 } 
 private native boolean native_has_props(long cppHandle);

@Override
public void delete()
{
	native_delete(this.cppHandle);
}

private native void native_delete(long cppHandle);

public void WrapJObjectToCpp(){
// Always allocates a fresh native object, then pushes only the non-null fields into it. Arrays go
// through a temporary repeated wrapper, while nested messages are wrapped recursively first, so
// setlayout and the others receive a live handle.
this._nxtype = NXType.PTR;    this.cppHandle = init_PlotArea();
	if(this.chart != null){
	protobuf_array_PlotArea_ChartDetails newchart = new protobuf_array_PlotArea_ChartDetails();
	newchart.nxJavaArrayToCPPObject(this.chart);
	this.setchart(newchart);
	}

	
	if(this.axis != null){
	protobuf_array_ChartAxis newaxis = new protobuf_array_ChartAxis();
	newaxis.nxJavaArrayToCPPObject(this.axis);
	this.setaxis(newaxis);
	}

	
	if(this.layout != null){
	this.layout.WrapJObjectToCpp();
	this.setlayout(this.layout);
	}

	if(this.dataTable != null){
	this.dataTable.WrapJObjectToCpp();
	this.setdataTable(this.dataTable);
	}

	if(this.props != null){
	this.props.WrapJObjectToCpp();
	this.setprops(this.props);
	}

	}public void NXPopulateCPPToJObject(boolean deleteAfter){

		// The two lists are read without a presence check, whereas each nested message is fetched
		// only when its has_ call reports it set; an unset one keeps whatever Java value it had
		// before.
		this.chart = this.getchart().nxCPPObjectToJavaArray(false);
		this.axis = this.getaxis().nxCPPObjectToJavaArray(false);
		if(has_layout()){
		this.layout = this.getlayout();
		this.layout.NXPopulateCPPToJObject(false);
		}
		if(has_datatable()){
		this.dataTable = this.getdataTable();
		this.dataTable.NXPopulateCPPToJObject(false);
		}
		if(has_props()){
		this.props = this.getprops();
		this.props.NXPopulateCPPToJObject(false);
		}
	if(deleteAfter)
		{
			this.delete(); //Without setting cppHandle = 0
		}
		// Zeroing the handle, whether or not deletion ran, detaches this object so that it now
		// stands only as a Java value.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
}




}
