/*
 * Wraps the native message that describes one chart axis: its identifiers, position, scaling,
 * crossing, title, grids, tick marks, label position, properties, text body, hidden flag and
 * number format. Strings, floats and booleans cross the native boundary directly. Enums cross as
 * ints, using ordinal() on the way in and each enum's getEnumFromOrdinal on the way out. Nested
 * messages cross as handles, with 0 meaning absent. The public fields mirror the native fields for
 * the two bulk transfers: WrapJObjectToCpp builds a native message from them and
 * NXPopulateCPPToJObject fills them from native data, then drops the handle. Every other method
 * operates on whatever cppHandle currently holds.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_LabelPos;
import com.zoho.nexus.commonproto.ChartField_PositionElement;
import com.zoho.nexus.commonproto.ChartField_TickMarkType;
import com.zoho.nexus.commonproto.NumberFormat;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

//////////////////////////////////////////
////////// ChartAxis_AxisDetails //////////
//////////////////////////////////////////
public class ChartAxis_AxisDetails extends Message {

    /**
     * Handle passed to every native call. It is 0 after the NXType constructor and after
     * NXPopulateCPPToJObject.
     */
    private long    cppHandle;

	/**
	 * PTR while native-backed and VALUE after NXPopulateCPPToJObject. Only the two bulk-transfer
	 * methods write it.
	 */
	private NXType _nxtype = NXType.PTR;

	/**
	 * Java-side mirrors of the native fields. Only WrapJObjectToCpp and NXPopulateCPPToJObject use
	 * them; the individual getters and setters bypass them.
	 */
	public String axisId;
	public ChartField_PositionElement axPos;
	public String crossAxisId;
	public ChartAxis_AxisDetails_Scaling scaling;
	public ChartAxis_AxisDetails_Cross cross;
	public TitleElement title;
	public Properties majorGrid;
	public Properties minorGrid;
	public ChartField_TickMarkType majorTickMark;
	public ChartField_TickMarkType minorTickMark;
	public ChartField_LabelPos labelPos;
	public Properties props;
	public TextBody textBody;
	/**
	 * Primitive, so it defaults to false and has no absent state on the Java side, unlike the
	 * object-typed fields.
	 */
	public boolean hidden;
	public NumberFormat numberFormat;

    ////////// Wraps an existing native handle //////////
    public ChartAxis_AxisDetails(NXDatatype nxDatatype){
        // Wraps a handle without allocating; the message getters use this for child handles.
        this.cppHandle = nxDatatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

	////////// Constructor taking an NXType //////////
	public ChartAxis_AxisDetails(NXType type){
		// Creates a value-only object with no native message; the public fields must be set before
		// calling WrapJObjectToCpp.
		this._nxtype = type;
    }
    
    ////////// Constructor for singular message //////////
    public ChartAxis_AxisDetails(){
        // Allocates a new native message, and this object holds its handle.
        this.cppHandle = init_ChartAxis_AxisDetails();
        super.setcppHandle(this.cppHandle);
    }
	
	@Override
    public long getcppHandle(){
        return this.cppHandle;
    }
    
	@Override
	public void setcppHandle(long _cppHandle){
        // Updates the superclass copy and then this class's own field so both refer to the same
        // handle.
        super.setcppHandle(_cppHandle);
		this.cppHandle = _cppHandle;
	}

	//////////////////////////////////////////
	//////////  Methods //////////
	//////////////////////////////////////////

	private native long init_ChartAxis_AxisDetails();

	////////// Accessors //////////
	public String getaxisId(){
		// Returns the native string as given, without checking has_axisid first.
		String out = this.native_getaxisId(this.cppHandle);
		return out;
	}
	private native String native_getaxisId(long cppHandle);

	public ChartField_PositionElement getaxPos(){
		// The native int is turned back into an enum by
		// ChartField_PositionElement.getEnumFromOrdinal; what it returns for an unmatched int
		// depends on that enum.
		int nativeOutput = this.native_getaxPos(this.cppHandle);
		ChartField_PositionElement out = ChartField_PositionElement.getEnumFromOrdinal(nativeOutput);
		return out;
	}
	private native int native_getaxPos(long cppHandle);

	public String getcrossAxisId(){
		String out = this.native_getcrossAxisId(this.cppHandle);
		return out;
	}
	private native String native_getcrossAxisId(long cppHandle);

	public ChartAxis_AxisDetails_Scaling getscaling(){
		// A handle of 0 means no scaling and yields null. Any other handle is wrapped in a new
		// object on each call, sharing native data rather than copying it.
		long nativeOutput = this.native_getscaling(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		ChartAxis_AxisDetails_Scaling out = new ChartAxis_AxisDetails_Scaling(nx_nativeOutput);
		return out;
	}
	private native long native_getscaling(long cppHandle);

	public ChartAxis_AxisDetails_Cross getcross(){
		long nativeOutput = this.native_getcross(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		ChartAxis_AxisDetails_Cross out = new ChartAxis_AxisDetails_Cross(nx_nativeOutput);
		return out;
	}
	private native long native_getcross(long cppHandle);

	public TitleElement gettitle(){
		long nativeOutput = this.native_gettitle(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		TitleElement out = new TitleElement(nx_nativeOutput);
		return out;
	}
	private native long native_gettitle(long cppHandle);

	/**
	 * Follows the same 0-to-null rule as the other message getters; majorGrid, minorGrid and props
	 * all share the Properties type.
	 */
	public Properties getmajorGrid(){
		long nativeOutput = this.native_getmajorGrid(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		Properties out = new Properties(nx_nativeOutput);
		return out;
	}
	private native long native_getmajorGrid(long cppHandle);

	public Properties getminorGrid(){
		long nativeOutput = this.native_getminorGrid(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		Properties out = new Properties(nx_nativeOutput);
		return out;
	}
	private native long native_getminorGrid(long cppHandle);

	public ChartField_TickMarkType getmajorTickMark(){
		int nativeOutput = this.native_getmajorTickMark(this.cppHandle);
		ChartField_TickMarkType out = ChartField_TickMarkType.getEnumFromOrdinal(nativeOutput);
		return out;
	}
	private native int native_getmajorTickMark(long cppHandle);

	public ChartField_TickMarkType getminorTickMark(){
		int nativeOutput = this.native_getminorTickMark(this.cppHandle);
		ChartField_TickMarkType out = ChartField_TickMarkType.getEnumFromOrdinal(nativeOutput);
		return out;
	}
	private native int native_getminorTickMark(long cppHandle);

	public ChartField_LabelPos getlabelPos(){
		int nativeOutput = this.native_getlabelPos(this.cppHandle);
		ChartField_LabelPos out = ChartField_LabelPos.getEnumFromOrdinal(nativeOutput);
		return out;
	}
	private native int native_getlabelPos(long cppHandle);

	/**
	 * Same shape as the grid getters, with the same Properties type.
	 */
	public Properties getprops(){
		long nativeOutput = this.native_getprops(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		Properties out = new Properties(nx_nativeOutput);
		return out;
	}
	private native long native_getprops(long cppHandle);

	public TextBody gettextBody(){
		long nativeOutput = this.native_gettextBody(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		TextBody out = new TextBody(nx_nativeOutput);
		return out;
	}
	private native long native_gettextBody(long cppHandle);

	public boolean gethidden(){
		boolean out = this.native_gethidden(this.cppHandle);
		return out;
	}
	private native boolean native_gethidden(long cppHandle);

	public NumberFormat getnumberFormat(){
		long nativeOutput = this.native_getnumberFormat(this.cppHandle);
		if ( nativeOutput == 0 )
			return null;

		NXDatatype nx_nativeOutput = new NXDatatype(nativeOutput);
		NumberFormat out = new NumberFormat(nx_nativeOutput);
		return out;
	}
	private native long native_getnumberFormat(long cppHandle);

	////////// Mutators //////////
	public void setaxisId(String axisId){
		// The string goes to native code unchanged. WrapJObjectToCpp skips this call when the
		// field is null, but a direct caller may pass null.
		this.native_setaxisId(this.cppHandle, axisId );
	}
	private native void native_setaxisId(long cppHandle, String axisId);

	public void setaxPos(ChartField_PositionElement axPos){
		// Precondition: axPos must not be null, because ordinal() on null throws
		// NullPointerException. The value sent is the Java declaration index of the constant.
		int nativeinput = axPos.ordinal();
		this.native_setaxPos(this.cppHandle, nativeinput );
	}
	private native void native_setaxPos(long cppHandle, int axPos);

	public void setcrossAxisId(String crossAxisId){
		// The string goes to native code unchanged, as in setaxisId.
		this.native_setcrossAxisId(this.cppHandle, crossAxisId );
	}
	private native void native_setcrossAxisId(long cppHandle, String crossAxisId);

	public void setscaling(ChartAxis_AxisDetails_Scaling scaling){
		long nativeinput_AxisDetails_Scaling = 0;
		if ( scaling != null )
			nativeinput_AxisDetails_Scaling = scaling.getcppHandle();
		// A null scaling is sent as handle 0; a non-null one must already own a native handle, or
		// 0 is sent anyway.
		this.native_setscaling(this.cppHandle, nativeinput_AxisDetails_Scaling );
	}
	private native void native_setscaling(long cppHandle, long scalingHandle);

	public void setcross(ChartAxis_AxisDetails_Cross cross){
		long nativeinput_AxisDetails_Cross = 0;
		if ( cross != null )
			nativeinput_AxisDetails_Cross = cross.getcppHandle();
		this.native_setcross(this.cppHandle, nativeinput_AxisDetails_Cross );
	}
	private native void native_setcross(long cppHandle, long crossHandle);

	public void settitle(TitleElement title){
		long nativeinput_TitleElement = 0;
		if ( title != null )
			nativeinput_TitleElement = title.getcppHandle();
		this.native_settitle(this.cppHandle, nativeinput_TitleElement );
	}
	private native void native_settitle(long cppHandle, long titleHandle);

	public void setmajorGrid(Properties majorGrid){
		// The local name is shared by the three Properties setters; only the native target
		// differs.
		long nativeinput_Properties = 0;
		if ( majorGrid != null )
			nativeinput_Properties = majorGrid.getcppHandle();
		this.native_setmajorGrid(this.cppHandle, nativeinput_Properties );
	}
	private native void native_setmajorGrid(long cppHandle, long majorGridHandle);

	public void setminorGrid(Properties minorGrid){
		long nativeinput_Properties = 0;
		if ( minorGrid != null )
			nativeinput_Properties = minorGrid.getcppHandle();
		this.native_setminorGrid(this.cppHandle, nativeinput_Properties );
	}
	private native void native_setminorGrid(long cppHandle, long minorGridHandle);

	public void setmajorTickMark(ChartField_TickMarkType majorTickMark){
		// The same non-null precondition as setaxPos applies, and also to setminorTickMark and
		// setlabelPos.
		int nativeinput = majorTickMark.ordinal();
		this.native_setmajorTickMark(this.cppHandle, nativeinput );
	}
	private native void native_setmajorTickMark(long cppHandle, int majorTickMark);

	public void setminorTickMark(ChartField_TickMarkType minorTickMark){
		int nativeinput = minorTickMark.ordinal();
		this.native_setminorTickMark(this.cppHandle, nativeinput );
	}
	private native void native_setminorTickMark(long cppHandle, int minorTickMark);

	public void setlabelPos(ChartField_LabelPos labelPos){
		int nativeinput = labelPos.ordinal();
		this.native_setlabelPos(this.cppHandle, nativeinput );
	}
	private native void native_setlabelPos(long cppHandle, int labelPos);

	public void setprops(Properties props){
		long nativeinput_Properties = 0;
		if ( props != null )
			nativeinput_Properties = props.getcppHandle();
		this.native_setprops(this.cppHandle, nativeinput_Properties );
	}
	private native void native_setprops(long cppHandle, long propsHandle);

	public void settextBody(TextBody textBody){
		long nativeinput_TextBody = 0;
		if ( textBody != null )
			nativeinput_TextBody = textBody.getcppHandle();
		this.native_settextBody(this.cppHandle, nativeinput_TextBody );
	}
	private native void native_settextBody(long cppHandle, long textBodyHandle);

	public void sethidden(boolean hidden){
		// A boolean has no null, so every call sends a definite value, false included.
		this.native_sethidden(this.cppHandle, hidden );
	}
	private native void native_sethidden(long cppHandle, boolean hidden);

	public void setnumberFormat(NumberFormat numberFormat){
		long nativeinput_NumberFormat = 0;
		if ( numberFormat != null )
			nativeinput_NumberFormat = numberFormat.getcppHandle();
		this.native_setnumberFormat(this.cppHandle, nativeinput_NumberFormat );
	}
	private native void native_setnumberFormat(long cppHandle, long numberFormatHandle);

	////////// Copy Methods //////////
	public void CopyFrom(ChartAxis_AxisDetails message){
		// A null source is sent as handle 0; what native code then does is up to it.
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
	public boolean has_axisid(){
		// Every has method asks native code directly and ignores the public Java fields.
		boolean out = this.native_has_axisid(this.cppHandle);
		return out;
	}
	private native boolean native_has_axisid(long cppHandle);

	public boolean has_axpos(){
		boolean out = this.native_has_axpos(this.cppHandle);
		return out;
	}
	private native boolean native_has_axpos(long cppHandle);

	public boolean has_crossaxisid(){
		boolean out = this.native_has_crossaxisid(this.cppHandle);
		return out;
	}
	private native boolean native_has_crossaxisid(long cppHandle);

	public boolean has_scaling(){
		boolean out = this.native_has_scaling(this.cppHandle);
		return out;
	}
	private native boolean native_has_scaling(long cppHandle);

	public boolean has_cross(){
		boolean out = this.native_has_cross(this.cppHandle);
		return out;
	}
	private native boolean native_has_cross(long cppHandle);

	public boolean has_title(){
		boolean out = this.native_has_title(this.cppHandle);
		return out;
	}
	private native boolean native_has_title(long cppHandle);

	public boolean has_majorgrid(){
		boolean out = this.native_has_majorgrid(this.cppHandle);
		return out;
	}
	private native boolean native_has_majorgrid(long cppHandle);

	public boolean has_minorgrid(){
		boolean out = this.native_has_minorgrid(this.cppHandle);
		return out;
	}
	private native boolean native_has_minorgrid(long cppHandle);

	public boolean has_majortickmark(){
		boolean out = this.native_has_majortickmark(this.cppHandle);
		return out;
	}
	private native boolean native_has_majortickmark(long cppHandle);

	public boolean has_minortickmark(){
		boolean out = this.native_has_minortickmark(this.cppHandle);
		return out;
	}
	private native boolean native_has_minortickmark(long cppHandle);

	public boolean has_labelpos(){
		boolean out = this.native_has_labelpos(this.cppHandle);
		return out;
	}
	private native boolean native_has_labelpos(long cppHandle);

	public boolean has_props(){
		boolean out = this.native_has_props(this.cppHandle);
		return out;
	}
	private native boolean native_has_props(long cppHandle);

	/**
	 * Lowercase has names such as has_textbody and has_numberformat pair with the camel-case
	 * getters gettextBody and getnumberFormat.
	 */
	public boolean has_textbody(){
		boolean out = this.native_has_textbody(this.cppHandle);
		return out;
	}
	private native boolean native_has_textbody(long cppHandle);

	/**
	 * Reports whether native code holds hidden; NXPopulateCPPToJObject ignores it and reads
	 * gethidden unconditionally.
	 */
	public boolean has_hidden(){
		boolean out = this.native_has_hidden(this.cppHandle);
		return out;
	}
	private native boolean native_has_hidden(long cppHandle);

	public boolean has_numberformat(){
		boolean out = this.native_has_numberformat(this.cppHandle);
		return out;
	}
	private native boolean native_has_numberformat(long cppHandle);

	////////// Delete Method //////////
	@Override
	public void delete(){
		this.native_delete(this.cppHandle);
	}
	private native void native_delete(long cppHandle);

	public void WrapJObjectToCpp(){
		this._nxtype = NXType.PTR;
		// The old handle is overwritten, not deleted, so a newly allocated native message receives
		// every non-null field.
		this.cppHandle = this.init_ChartAxis_AxisDetails();
		// Null strings and enums are skipped, which avoids the NullPointerException the enum
		// setters would throw.
		if ( axisId != null )
		this.setaxisId( axisId );
		if ( axPos != null )
		this.setaxPos( axPos );
		if ( crossAxisId != null )
		this.setcrossAxisId( crossAxisId );
		// Each nested message builds its own native message first so the setter can read a
		// non-zero handle from it. The same wrap-then-set order repeats for cross, title, grids,
		// props, textBody and numberFormat.
		if ( scaling != null )
		{
		 scaling.WrapJObjectToCpp();
		this.setscaling( scaling );
		}
		if ( cross != null )
		{
		 cross.WrapJObjectToCpp();
		this.setcross( cross );
		}
		if ( title != null )
		{
		 title.WrapJObjectToCpp();
		this.settitle( title );
		}
		if ( majorGrid != null )
		{
		 majorGrid.WrapJObjectToCpp();
		this.setmajorGrid( majorGrid );
		}
		if ( minorGrid != null )
		{
		 minorGrid.WrapJObjectToCpp();
		this.setminorGrid( minorGrid );
		}
		// Only non-null tick marks and the label position are sent, because their setters call
		// ordinal().
		if ( majorTickMark != null )
		this.setmajorTickMark( majorTickMark );
		if ( minorTickMark != null )
		this.setminorTickMark( minorTickMark );
		if ( labelPos != null )
		this.setlabelPos( labelPos );
		if ( props != null )
		{
		 props.WrapJObjectToCpp();
		this.setprops( props );
		}
		if ( textBody != null )
		{
		 textBody.WrapJObjectToCpp();
		this.settextBody( textBody );
		}
		// Always sent, so a never-assigned field writes false into the new native message.
		this.sethidden( hidden );
		if ( numberFormat != null )
		{
		 numberFormat.WrapJObjectToCpp();
		this.setnumberFormat( numberFormat );
		}

	}

	public void NXPopulateCPPToJObject(boolean zkDeleteCppFlag){
		// Strings and the position enum are read without a has check, so the fields take whatever
		// native code returns, even for unset values.
		this.axisId = this.getaxisId();
		this.axPos = this.getaxPos();
		this.crossAxisId = this.getcrossAxisId();
		// Nested messages are read only when present, so an absent one leaves its Java field as it
		// was. Children get false, so they keep their handles; the parent alone decides on
		// deletion.
		if(this.has_scaling()) {
			scaling = this.getscaling();
			scaling.NXPopulateCPPToJObject(false);
		}
		if(this.has_cross()) {
			cross = this.getcross();
			cross.NXPopulateCPPToJObject(false);
		}
		if(this.has_title()) {
			title = this.gettitle();
			title.NXPopulateCPPToJObject(false);
		}
		if(this.has_majorgrid()) {
			majorGrid = this.getmajorGrid();
			majorGrid.NXPopulateCPPToJObject(false);
		}
		if(this.has_minorgrid()) {
			minorGrid = this.getminorGrid();
			minorGrid.NXPopulateCPPToJObject(false);
		}
		// The tick marks and label position are read unconditionally, like axPos.
		this.majorTickMark = this.getmajorTickMark();
		this.minorTickMark = this.getminorTickMark();
		this.labelPos = this.getlabelPos();
		if(this.has_props()) {
			props = this.getprops();
			props.NXPopulateCPPToJObject(false);
		}
		if(this.has_textbody()) {
			textBody = this.gettextBody();
			textBody.NXPopulateCPPToJObject(false);
		}
		// Read without consulting has_hidden, so an unset native value still overwrites the field.
		this.hidden = this.gethidden();
		if(this.has_numberformat()) {
			numberFormat = this.getnumberFormat();
			numberFormat.NXPopulateCPPToJObject(false);
		}

		// Deletion runs while cppHandle still names the native message; the handle is zeroed only
		// afterwards.
		if ( zkDeleteCppFlag )
			this.delete();
		// From here on the object counts as value-only, and any native-backed call passes handle
		// 0.
		this._nxtype = NXType.VALUE;
		this.cppHandle = 0;
	}


}
