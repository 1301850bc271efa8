/*
 * Wraps a native chart-axis message that holds four optional sub-axes: category, value, date and
 * series. Accessors, mutators and has methods all pass the stored cppHandle to a native
 * counterpart, so the Java object is a view over native state while it is in PTR mode.
 * WrapJObjectToCpp builds a new native message from the public fields, and NXPopulateCPPToJObject
 * copies native data back into those fields. After NXPopulateCPPToJObject the object is in VALUE
 * mode with handle 0, so a maintainer should call WrapJObjectToCpp again before using the
 * native-backed methods.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

//////////////////////////////////////////
////////// ChartAxis //////////
//////////////////////////////////////////
public class ChartAxis extends Message {

    /**
     * Native handle passed to every native method here. It stays 0 after the NXType constructor
     * until WrapJObjectToCpp assigns one, and NXPopulateCPPToJObject resets it to 0.
     */
    private long    cppHandle;

	/**
	 * PTR while the object is backed by a native message; NXPopulateCPPToJObject switches it to
	 * VALUE once the data lives in the public fields.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Plain Java copies of the sub-axes: NXPopulateCPPToJObject fills them and WrapJObjectToCpp
	 * reads them, while the get and set methods never touch them.
	 */
	public ChartAxis_CategoryAxis category;
	public ChartAxis_ValueAxis value;
	public ChartAxis_DateAxis date;
	public ChartAxis_SeriesAxis series;

    ////////// Wraps an existing native handle //////////
    public ChartAxis(NXDatatype nxDatatype){
        // Adopts an existing handle without allocating; the getters use this to wrap child handles
        // returned by native code.
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

	////////// Constructor taking an NXType //////////
	public ChartAxis(NXType type){
		// Allocates no native message, so cppHandle stays 0 until WrapJObjectToCpp is called.
		this._nxtype = type;
    }
    
    ////////// Constructor for singular message //////////
    public ChartAxis(){
        // Allocates a fresh native message and records its handle both here and in the superclass.
        this.cppHandle = init_ChartAxis();
        super.setcppHandle(this.cppHandle);
    }
	
	@Override
    public long getcppHandle(){
        return this.cppHandle;
    }
    
	@Override
	public void setcppHandle(long _cppHandle){
        // Writes both the superclass copy and this class's own field so the two handles stay
        // equal.
        super.setcppHandle(_cppHandle);
		this.cppHandle = _cppHandle;
	}

	//////////////////////////////////////////
	//////////  Methods //////////
	//////////////////////////////////////////

	private native long init_ChartAxis();

	////////// Accessors //////////
	public ChartAxis_CategoryAxis getcategory(){
		// A returned handle of 0 means the category is absent and yields null. Otherwise every
		// call builds a new wrapper, so two calls give two distinct Java objects over the same
		// child handle.
		long nativeOutput = this.native_getcategory(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		ChartAxis_CategoryAxis out = new ChartAxis_CategoryAxis(nx_nativeOutput);
		return out;
	}
	private native long native_getcategory(long cppHandle);

	public ChartAxis_ValueAxis getvalue(){
		long nativeOutput = this.native_getvalue(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		ChartAxis_ValueAxis out = new ChartAxis_ValueAxis(nx_nativeOutput);
		return out;
	}
	private native long native_getvalue(long cppHandle);

	public ChartAxis_DateAxis getdate(){
		long nativeOutput = this.native_getdate(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		ChartAxis_DateAxis out = new ChartAxis_DateAxis(nx_nativeOutput);
		return out;
	}
	private native long native_getdate(long cppHandle);

	public ChartAxis_SeriesAxis getseries(){
		long nativeOutput = this.native_getseries(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		ChartAxis_SeriesAxis out = new ChartAxis_SeriesAxis(nx_nativeOutput);
		return out;
	}
	private native long native_getseries(long cppHandle);

	////////// Mutators //////////
	public void setcategory(ChartAxis_CategoryAxis category){
		// A null argument reaches native code as handle 0.
		long nativeinput_CategoryAxis = 0;
		if ( category != null )
			nativeinput_CategoryAxis = category.getcppHandle();
		this.native_setcategory(this.cppHandle, nativeinput_CategoryAxis );
	}
	private native void native_setcategory(long cppHandle, long categoryHandle);

	public void setvalue(ChartAxis_ValueAxis value){
		long nativeinput_ValueAxis = 0;
		if ( value != null )
			nativeinput_ValueAxis = value.getcppHandle();
		this.native_setvalue(this.cppHandle, nativeinput_ValueAxis );
	}
	private native void native_setvalue(long cppHandle, long valueHandle);

	public void setdate(ChartAxis_DateAxis date){
		long nativeinput_DateAxis = 0;
		if ( date != null )
			nativeinput_DateAxis = date.getcppHandle();
		this.native_setdate(this.cppHandle, nativeinput_DateAxis );
	}
	private native void native_setdate(long cppHandle, long dateHandle);

	public void setseries(ChartAxis_SeriesAxis series){
		long nativeinput_SeriesAxis = 0;
		if ( series != null )
			nativeinput_SeriesAxis = series.getcppHandle();
		this.native_setseries(this.cppHandle, nativeinput_SeriesAxis );
	}
	private native void native_setseries(long cppHandle, long seriesHandle);

	////////// Copy Methods //////////
	public void CopyFrom(ChartAxis message){
		// A null source message is sent as handle 0, as in the setters.
		long nativeinput = 0;
		if ( message != null )
			nativeinput = message.getcppHandle();
		this.native_CopyFrom(this.cppHandle, nativeinput );
	}
	private native void native_CopyFrom(long cppHandle, long messageHandle);

	public void Clear(){
		this.native_Clear(this.cppHandle);
	}
	private native void native_Clear(long cppHandle);

	////////// has Methods //////////
	public boolean has_category(){
		boolean out = this.native_has_category(this.cppHandle);
		return out;
	}
	private native boolean native_has_category(long cppHandle);

	public boolean has_value(){
		boolean out = this.native_has_value(this.cppHandle);
		return out;
	}
	private native boolean native_has_value(long cppHandle);

	public boolean has_date(){
		boolean out = this.native_has_date(this.cppHandle);
		return out;
	}
	private native boolean native_has_date(long cppHandle);

	public boolean has_series(){
		boolean out = this.native_has_series(this.cppHandle);
		return out;
	}
	private native boolean native_has_series(long cppHandle);

	////////// Delete Method //////////
	@Override
	public void delete(){
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		// Replaces the handle with a newly allocated native message, then attaches each non-null
		// sub-axis. Each child is wrapped before its setter runs because the setter reads the
		// child's handle, which would still be 0 for a value-only child.
		this.cppHandle = this.init_ChartAxis();
		if ( category != null )
		{
		 category.WrapJObjectToCpp();
		this.setcategory( category );
		}
		if ( value != null )
		{
		 value.WrapJObjectToCpp();
		this.setvalue( value );
		}
		if ( date != null )
		{
		 date.WrapJObjectToCpp();
		this.setdate( date );
		}
		if ( series != null )
		{
		 series.WrapJObjectToCpp();
		this.setseries( series );
		}

	}

	public void NXPopulateCPPToJObject(boolean zkDeleteCppFlag){
		// A sub-axis is fetched only when has_ reports it present, so an absent sub-axis leaves
		// its Java field unchanged. Children get false, so they never delete their own handles;
		// only this object may delete, and only when the flag is set.
		if(this.has_category()) {
			category = this.getcategory();
			category.NXPopulateCPPToJObject(false);
		}
		if(this.has_value()) {
			value = this.getvalue();
			value.NXPopulateCPPToJObject(false);
		}
		if(this.has_date()) {
			date = this.getdate();
			date.NXPopulateCPPToJObject(false);
		}
		if(this.has_series()) {
			series = this.getseries();
			series.NXPopulateCPPToJObject(false);
		}

		// Deletion happens before the handle is zeroed, so it still targets the right native
		// message. After that the object reads as VALUE and the native-backed methods see handle
		// 0.
		if ( zkDeleteCppFlag )
			this.delete();
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}
