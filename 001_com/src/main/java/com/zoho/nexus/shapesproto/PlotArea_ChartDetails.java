/*
 * Wraps one native chart-details record: the chart type and grouping enums, a vary-colors flag,
 * axis id strings, data labels and one optional sub-message per chart kind, such as bar, pie or
 * scatter. Getters and setters go straight to the native object through cppHandle. The public
 * fields form a detached Java copy, moved across by WrapJObjectToCpp (Java to native) and
 * NXPopulateCPPToJObject (native to Java). ownsHandle records whether this wrapper allocated its
 * current native object, which decides whether WrapJObjectToCpp releases that object before
 * allocating a new one. Populating ends with cppHandle at 0 and the type marker at VALUE.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_ChartType;
import com.zoho.nexus.commonproto.ChartField_Grouping;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public  class PlotArea_ChartDetails extends Message{
private long cppHandle;
/**
 * True only after this wrapper allocates through init_PlotArea_ChartDetails; adopting a handle
 * through the NXDatatype constructor or setcppHandle, or calling delete, leaves it false.
 */
private boolean ownsHandle;
public DataLabels dataLabel;
/**
 * Enum fields may be null, meaning unset on the Java side, and WrapJObjectToCpp then skips them.
 */
public ChartField_ChartType type;
public Pie3DChart pie3d;
/**
 * Being primitive, this has no unset state, so WrapJObjectToCpp always writes it, false included.
 */
public boolean varyColors;
public LineChart line;
public BubbleChart bubble;
public BarChart bar;
/**
 * Java-side copy of the repeated string list, converted through RepeatedField_string in both
 * directions.
 */
public String[] axisId;
public ChartField_Grouping grouping;
public DoughnutChart doughnut;
public Bar3DChart bar3d;
public Line3DChart line3d;
public ScatterChart scatter;
public RepresentivePieChart reppie;
public AreaChart area;
public PieChart pie;
/**
 * PTR while backed by native memory; set to VALUE once NXPopulateCPPToJObject detaches this
 * object.
 */
private NXType _nxtype = NXType.PTR;

//constructor for chaining the classes without copying.
public PlotArea_ChartDetails(NXDatatype native_data)
{
	// Borrows the handle without taking ownership, so ownsHandle stays false and WrapJObjectToCpp
	// will not release it.
	cppHandle = native_data.getcppHandle();
	super.setcppHandle(cppHandle);
}

/**
 * Sets only the type marker; no native object is allocated and ownsHandle stays false.
 */
public PlotArea_ChartDetails(NXType nxType)
{
    this._nxtype = nxType; 
}

public PlotArea_ChartDetails(){
	cppHandle = init_PlotArea_ChartDetails();
	super.setcppHandle(cppHandle);
	// This is the one constructor that marks its handle as owned.
	ownsHandle = true;
}

private native long init_PlotArea_ChartDetails();
public long getcppHandle(){
    return this.cppHandle;
}
public void setcppHandle(long cppHandle){
    super.setcppHandle(cppHandle);
    this.cppHandle = cppHandle;
    // Any handle passed in from outside is treated as borrowed; WrapJObjectToCpp relies on this by
    // setting ownsHandle back to true right after its own call.
    this.ownsHandle = false;
}

public ChartField_ChartType gettype(){
	ChartField_ChartType returnobject = ChartField_ChartType.getEnumFromOrdinal(native_gettype(cppHandle));
	return returnobject;

}
private native int native_gettype(long cppHandle);public RepeatedField_string getaxisId(){
	long returnobject = native_getaxisId(cppHandle);
	// A 0 from native code means there is no list, and it is reported as null.
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	RepeatedField_string javadata = new RepeatedField_string(native_data);
	return javadata;
}
private native long native_getaxisId(long cppHandle);public boolean getvaryColors(){
	boolean returnobject = native_getvaryColors(cppHandle);
	return returnobject;

}
private native boolean native_getvaryColors(long cppHandle);public DataLabels getdataLabel(){
	// Each call builds a new wrapper around the pointer that native code returns, so two calls
	// give two distinct Java objects.
	long returnobject = native_getdataLabel(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	DataLabels javadata = new DataLabels(native_data);
	return javadata;
}
private native long native_getdataLabel(long cppHandle);public ChartField_Grouping getgrouping(){
	ChartField_Grouping returnobject = ChartField_Grouping.getEnumFromOrdinal(native_getgrouping(cppHandle));
	return returnobject;

}
private native int native_getgrouping(long cppHandle);public BarChart getbar(){
	long returnobject = native_getbar(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	BarChart javadata = new BarChart(native_data);
	return javadata;
}
private native long native_getbar(long cppHandle);public Bar3DChart getbar3d(){
	long returnobject = native_getbar3d(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	Bar3DChart javadata = new Bar3DChart(native_data);
	return javadata;
}
private native long native_getbar3d(long cppHandle);public LineChart getline(){
	long returnobject = native_getline(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	LineChart javadata = new LineChart(native_data);
	return javadata;
}
private native long native_getline(long cppHandle);public Line3DChart getline3d(){
	long returnobject = native_getline3d(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	Line3DChart javadata = new Line3DChart(native_data);
	return javadata;
}
private native long native_getline3d(long cppHandle);public AreaChart getarea(){
	long returnobject = native_getarea(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	AreaChart javadata = new AreaChart(native_data);
	return javadata;
}
private native long native_getarea(long cppHandle);public PieChart getpie(){
	long returnobject = native_getpie(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	PieChart javadata = new PieChart(native_data);
	return javadata;
}
private native long native_getpie(long cppHandle);public Pie3DChart getpie3d(){
	long returnobject = native_getpie3d(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	Pie3DChart javadata = new Pie3DChart(native_data);
	return javadata;
}
private native long native_getpie3d(long cppHandle);public RepresentivePieChart getreppie(){
	long returnobject = native_getreppie(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	RepresentivePieChart javadata = new RepresentivePieChart(native_data);
	return javadata;
}
private native long native_getreppie(long cppHandle);public DoughnutChart getdoughnut(){
	long returnobject = native_getdoughnut(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	DoughnutChart javadata = new DoughnutChart(native_data);
	return javadata;
}
private native long native_getdoughnut(long cppHandle);public ScatterChart getscatter(){
	long returnobject = native_getscatter(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	ScatterChart javadata = new ScatterChart(native_data);
	return javadata;
}
private native long native_getscatter(long cppHandle);public BubbleChart getbubble(){
	long returnobject = native_getbubble(cppHandle);
	if(returnobject==0){return null;}
	NXDatatype native_data = new NXDatatype(returnobject);
	BubbleChart javadata = new BubbleChart(native_data);
	return javadata;
}
private native long native_getbubble(long cppHandle);
public void settype(ChartField_ChartType value){
	// value is dereferenced here, so a null argument throws NullPointerException; WrapJObjectToCpp
	// checks for null before calling.
	native_settype(this.cppHandle,(int)value.ordinal());
}
private native void native_settype(long cppHandle, int value);public void setaxisId(RepeatedField_string value){
    // A null value is passed as handle 0, and native code decides what 0 means.
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setaxisId(this.cppHandle,inputobject);
}
private native void native_setaxisId(long cppHandle,long objecthandle);public void setvaryColors(boolean value){
	native_setvaryColors(this.cppHandle,value);
}
private native void native_setvaryColors(long cppHandle, boolean value);public void setdataLabel(DataLabels value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setdataLabel(this.cppHandle,inputobject);
}
private native void native_setdataLabel(long cppHandle,long objecthandle);public void setgrouping(ChartField_Grouping value){
	// Same null rule as settype: a null grouping throws here.
	native_setgrouping(this.cppHandle,(int)value.ordinal());
}
private native void native_setgrouping(long cppHandle, int value);public void setbar(BarChart value){
    // Like every message setter here, it passes only the child's handle. A child whose handle is
    // 0, for example one left detached by NXPopulateCPPToJObject, is sent exactly as null would
    // be. WrapJObjectToCpp wraps each child first to avoid that.
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setbar(this.cppHandle,inputobject);
}
private native void native_setbar(long cppHandle,long objecthandle);public void setbar3d(Bar3DChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setbar3d(this.cppHandle,inputobject);
}
private native void native_setbar3d(long cppHandle,long objecthandle);public void setline(LineChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setline(this.cppHandle,inputobject);
}
private native void native_setline(long cppHandle,long objecthandle);public void setline3d(Line3DChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setline3d(this.cppHandle,inputobject);
}
private native void native_setline3d(long cppHandle,long objecthandle);public void setarea(AreaChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setarea(this.cppHandle,inputobject);
}
private native void native_setarea(long cppHandle,long objecthandle);public void setpie(PieChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setpie(this.cppHandle,inputobject);
}
private native void native_setpie(long cppHandle,long objecthandle);public void setpie3d(Pie3DChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setpie3d(this.cppHandle,inputobject);
}
private native void native_setpie3d(long cppHandle,long objecthandle);public void setreppie(RepresentivePieChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setreppie(this.cppHandle,inputobject);
}
private native void native_setreppie(long cppHandle,long objecthandle);public void setdoughnut(DoughnutChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setdoughnut(this.cppHandle,inputobject);
}
private native void native_setdoughnut(long cppHandle,long objecthandle);public void setscatter(ScatterChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setscatter(this.cppHandle,inputobject);
}
private native void native_setscatter(long cppHandle,long objecthandle);public void setbubble(BubbleChart value){
    long inputobject=0;
    if(value !=null){
        inputobject=value.getcppHandle();
    }
    native_setbubble(this.cppHandle,inputobject);
}
private native void native_setbubble(long cppHandle,long objecthandle);
public void CopyFrom(PlotArea_ChartDetails otherobject){
	// A null otherobject is passed as handle 0; the copy itself happens in native code.
	long inputobject=0;
	if(otherobject !=null){
		inputobject=otherobject.getcppHandle();
	}
	native_CopyFrom(this.cppHandle,inputobject);
}

private native void native_CopyFrom(long cppHandle, long objecthandle);
/**
 * Clears native state only; the public Java fields keep their values.
 */
public void Clear(){ 
    native_Clear(this.cppHandle); 
 } 
 
 private native void native_Clear(long cppHandle);
 
/**
 * The has_ checks ask the native object whether a field is present; NXPopulateCPPToJObject uses
 * them to decide which nested messages to fetch.
 */
public boolean has_type(){ 
    return native_has_type(this.cppHandle); 
 } 
 private native boolean native_has_type(long cppHandle);
public boolean has_varycolors(){ 
    return native_has_varycolors(this.cppHandle); 
 } 
 private native boolean native_has_varycolors(long cppHandle);
public boolean has_datalabel(){ 
    return native_has_datalabel(this.cppHandle); 
 } 
 private native boolean native_has_datalabel(long cppHandle);
public boolean has_grouping(){ 
    return native_has_grouping(this.cppHandle); 
 } 
 private native boolean native_has_grouping(long cppHandle);
public boolean has_bar(){ 
    return native_has_bar(this.cppHandle); 
 } 
 private native boolean native_has_bar(long cppHandle);
public boolean has_bar3d(){ 
    return native_has_bar3d(this.cppHandle); 
 } 
 private native boolean native_has_bar3d(long cppHandle);
public boolean has_line(){ 
    return native_has_line(this.cppHandle); 
 } 
 private native boolean native_has_line(long cppHandle);
public boolean has_line3d(){ 
    return native_has_line3d(this.cppHandle); 
 } 
 private native boolean native_has_line3d(long cppHandle);
public boolean has_area(){ 
    return native_has_area(this.cppHandle); 
 } 
 private native boolean native_has_area(long cppHandle);
public boolean has_pie(){ 
    return native_has_pie(this.cppHandle); 
 } 
 private native boolean native_has_pie(long cppHandle);
public boolean has_pie3d(){ 
    return native_has_pie3d(this.cppHandle); 
 } 
 private native boolean native_has_pie3d(long cppHandle);
public boolean has_reppie(){ 
    return native_has_reppie(this.cppHandle); 
 } 
 private native boolean native_has_reppie(long cppHandle);
public boolean has_doughnut(){ 
    return native_has_doughnut(this.cppHandle); 
 } 
 private native boolean native_has_doughnut(long cppHandle);
public boolean has_scatter(){ 
    return native_has_scatter(this.cppHandle); 
 } 
 private native boolean native_has_scatter(long cppHandle);
public boolean has_bubble(){ 
    return native_has_bubble(this.cppHandle); 
 } 
 private native boolean native_has_bubble(long cppHandle);

@Override
public void delete()
{
	native_delete(this.cppHandle);
	// ownsHandle is cleared but cppHandle is kept, so a following WrapJObjectToCpp does not
	// release the same native object a second time.
	this.ownsHandle = false;
}

private native void native_delete(long cppHandle);

/**
 * Worked case: after NXPopulateCPPToJObject(false), ownsHandle may still be true but cppHandle is
 * 0, so the release check skips; after delete(), ownsHandle is false, so it skips as well.
 */
public void WrapJObjectToCpp(){
// Releases a handle this object allocated itself, then replaces cppHandle with the new object.
if(this.ownsHandle && this.cppHandle != 0){
	native_delete(this.cppHandle);
}
this._nxtype = NXType.PTR;    this.setcppHandle(init_PlotArea_ChartDetails());
// Must follow setcppHandle, which clears ownsHandle; swapping the two lines would leave the newly
// allocated object marked as borrowed and never released by a later wrap.
this.ownsHandle = true;
	
	// Each setter below writes into the object allocated just above, never into the one released
	// before it.
	if(this.type != null){
	this.settype(this.type); 
	}
	
	// The string array is copied into a temporary RepeatedField_string, whose handle is then
	// handed to setaxisId.
	if(this.axisId != null){
	RepeatedField_string newaxisId = new RepeatedField_string();
	newaxisId.nxJavaArrayToCPPObject(this.axisId);
	this.setaxisId(newaxisId);
	}
	
	this.setvaryColors(varyColors); 

	if(this.dataLabel != null){
	this.dataLabel.WrapJObjectToCpp();
	this.setdataLabel(this.dataLabel);
	}

	
	if(this.grouping != null){
	this.setgrouping(this.grouping); 
	}
	
	// Each chart-kind sub-message is pushed independently, so, as far as this code goes, several
	// kinds can be set on one record; each one is wrapped into its own fresh native object before
	// its handle is set.
	if(this.bar != null){
	this.bar.WrapJObjectToCpp();
	this.setbar(this.bar);
	}

	if(this.bar3d != null){
	this.bar3d.WrapJObjectToCpp();
	this.setbar3d(this.bar3d);
	}

	if(this.line != null){
	this.line.WrapJObjectToCpp();
	this.setline(this.line);
	}

	if(this.line3d != null){
	this.line3d.WrapJObjectToCpp();
	this.setline3d(this.line3d);
	}

	if(this.area != null){
	this.area.WrapJObjectToCpp();
	this.setarea(this.area);
	}

	if(this.pie != null){
	this.pie.WrapJObjectToCpp();
	this.setpie(this.pie);
	}

	if(this.pie3d != null){
	this.pie3d.WrapJObjectToCpp();
	this.setpie3d(this.pie3d);
	}

	if(this.reppie != null){
	this.reppie.WrapJObjectToCpp();
	this.setreppie(this.reppie);
	}

	if(this.doughnut != null){
	this.doughnut.WrapJObjectToCpp();
	this.setdoughnut(this.doughnut);
	}

	if(this.scatter != null){
	this.scatter.WrapJObjectToCpp();
	this.setscatter(this.scatter);
	}

	if(this.bubble != null){
	this.bubble.WrapJObjectToCpp();
	this.setbubble(this.bubble);
	}

	}public void NXPopulateCPPToJObject(boolean deleteAfter){

		// type, axisId, varyColors and grouping are read without a presence check, so unset ones
		// take whatever the native getters return. Nested messages are fetched only when their
		// has_ call is true, and an unset one keeps its previous Java value.
		this.type = this.gettype();
		this.axisId = this.getaxisId().nxCPPObjectToJavaArray(false);  
		this.varyColors = this.getvaryColors();
		if(has_datalabel()){
		this.dataLabel = this.getdataLabel();
		this.dataLabel.NXPopulateCPPToJObject(false);
		}
		this.grouping = this.getgrouping();
		// Children are populated with deleteAfter false, so they never call delete on their own
		// handles; only this object's delete below may run.
		if(has_bar()){
		this.bar = this.getbar();
		this.bar.NXPopulateCPPToJObject(false);
		}
		if(has_bar3d()){
		this.bar3d = this.getbar3d();
		this.bar3d.NXPopulateCPPToJObject(false);
		}
		if(has_line()){
		this.line = this.getline();
		this.line.NXPopulateCPPToJObject(false);
		}
		if(has_line3d()){
		this.line3d = this.getline3d();
		this.line3d.NXPopulateCPPToJObject(false);
		}
		if(has_area()){
		this.area = this.getarea();
		this.area.NXPopulateCPPToJObject(false);
		}
		if(has_pie()){
		this.pie = this.getpie();
		this.pie.NXPopulateCPPToJObject(false);
		}
		if(has_pie3d()){
		this.pie3d = this.getpie3d();
		this.pie3d.NXPopulateCPPToJObject(false);
		}
		if(has_reppie()){
		this.reppie = this.getreppie();
		this.reppie.NXPopulateCPPToJObject(false);
		}
		if(has_doughnut()){
		this.doughnut = this.getdoughnut();
		this.doughnut.NXPopulateCPPToJObject(false);
		}
		if(has_scatter()){
		this.scatter = this.getscatter();
		this.scatter.NXPopulateCPPToJObject(false);
		}
		if(has_bubble()){
		this.bubble = this.getbubble();
		this.bubble.NXPopulateCPPToJObject(false);
		}
	// When deleteAfter is false, the native object is left alive and ownsHandle is untouched,
	// though cppHandle is cleared below either way.
	if(deleteAfter)
		{
			this.delete(); //Without setting cppHandle = 0
		}
		this._nxtype = NXType.VALUE;
		// After this, the getters and setters pass 0 to native code until a new handle is set.
		this.cppHandle = 0;
}




}
