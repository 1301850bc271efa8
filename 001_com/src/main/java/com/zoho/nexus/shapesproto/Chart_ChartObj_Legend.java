/*
 * Wraps a chart legend message whose position, properties, overlay flag, manual layout and text
 * body live in native memory behind a long handle. _nxtype tracks the mode. In PTR mode the
 * getters and setters call native code through cppHandle. In VALUE mode the data sits in the
 * public fields. WrapJObjectToCpp moves the public fields into a newly allocated native object,
 * and NXPopulateCPPToJObject copies native data back into the fields and drops the handle, with
 * nested messages following the same two calls recursively.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ChartField_PositionElement;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class Chart_ChartObj_Legend extends Message {


    /**
     * Native address of the backing message; 0 for a value-only object, such as after
     * NXPopulateCPPToJObject or from the NXType constructor.
     */
    private long cppHandle;

    /**
     * PTR while cppHandle points at live native data, VALUE once the data has been copied into the
     * public fields.
     */
    private NXType _nxtype = nexus.support.NXType.PTR;

    /**
     * Adopts an existing native handle instead of allocating, which is how getters such as
     * getprops hand out nested native data.
     */
    public Chart_ChartObj_Legend(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Leaves cppHandle at 0, giving a value-only object to fill through the public fields and
     * later push out with WrapJObjectToCpp.
     */
    public Chart_ChartObj_Legend(NXType nxtype){
        this._nxtype = nxtype;
    }

    /**
     * Allocates a new native legend and records its handle both here and in the Message base.
     */
    public Chart_ChartObj_Legend() {
        this.cppHandle = init_Chart_ChartObj_Legend();
        super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_Chart_ChartObj_Legend() ;
    /**
     * Maps the native numeric value back to a constant through getEnumFromOrdinal, which yields
     * null if no constant carries that value.
     */
    public com.zoho.nexus.commonproto.ChartField_PositionElement getpos() {

        return ChartField_PositionElement.getEnumFromOrdinal(native_getpos(this.cppHandle));
    }

    private native int native_getpos(long cppHandle) ;

    /**
     * A 0 handle from native gives null; any other handle is wrapped in a new Properties without
     * allocating native data.
     */
    public Properties getprops() {

        long jHandle_Properties = native_getprops(this.cppHandle);
        if(jHandle_Properties==0) {
            return null;
        }
        NXDatatype datatype_props = new NXDatatype(jHandle_Properties);
        Properties jObject_Properties = new Properties(datatype_props);
        return jObject_Properties;
    }

    private native long native_getprops(long cppHandle) ;

    public boolean getoverlay() {

        return native_getoverlay(this.cppHandle);
    }

    private native boolean native_getoverlay(long cppHandle) ;

    public ManualLayout getlayout() {

        long jHandle_ManualLayout = native_getlayout(this.cppHandle);
        if(jHandle_ManualLayout==0) {
            return null;
        }
        NXDatatype datatype_layout = new NXDatatype(jHandle_ManualLayout);
        ManualLayout jObject_ManualLayout = new ManualLayout(datatype_layout);
        return jObject_ManualLayout;
    }

    private native long native_getlayout(long cppHandle) ;

    public TextBody gettextBody() {

        long jHandle_TextBody = native_gettextBody(this.cppHandle);
        if(jHandle_TextBody==0) {
            return null;
        }
        NXDatatype datatype_textBody = new NXDatatype(jHandle_TextBody);
        TextBody jObject_TextBody = new TextBody(datatype_textBody);
        return jObject_TextBody;
    }

    private native long native_gettextBody(long cppHandle) ;



    /**
     * pos must be non-null, since getOrdinal() on null throws.
     */
    public void setpos(com.zoho.nexus.commonproto.ChartField_PositionElement pos) {
        native_setpos(this.cppHandle,  pos.getOrdinal());
    }

    private native void native_setpos(long cppHandle,int pos) ;

    public void setprops(Properties props) {
        long cppObj_props;
        if(props != null) {
            cppObj_props= props.getcppHandle();
        } else {
            cppObj_props = 0;
        }
        native_setprops(this.cppHandle, cppObj_props);
    }

    private native void native_setprops(long cppHandle, long props) ;

    public void setoverlay(boolean overlay) {
        native_setoverlay(this.cppHandle, overlay);
    }

    private native void native_setoverlay(long cppHandle,boolean overlay) ;

    public void setlayout(ManualLayout layout) {
        long cppObj_layout;
        if(layout != null) {
            cppObj_layout= layout.getcppHandle();
        } else {
            cppObj_layout = 0;
        }
        native_setlayout(this.cppHandle, cppObj_layout);
    }

    private native void native_setlayout(long cppHandle, long layout) ;

    public void settextBody(TextBody textBody) {
        long cppObj_textBody;
        if(textBody != null) {
            cppObj_textBody= textBody.getcppHandle();
        } else {
            cppObj_textBody = 0;
        }
        native_settextBody(this.cppHandle, cppObj_textBody);
    }

    private native void native_settextBody(long cppHandle, long textBody) ;


    /**
     * Passes the source's handle, or 0 when from is null, and the native side performs the copy.
     */
    public void CopyFrom(Chart_ChartObj_Legend from) {
        long cppObj_from;
        if(from != null) {
            cppObj_from= from.getcppHandle();
        } else {
            cppObj_from = 0;
        }
        native_CopyFrom(this.cppHandle, cppObj_from);
    }

    private native void native_CopyFrom(long cppHandle, long from) ;

    public void Clear()
    {
        native_Clear(this.cppHandle);
    }

    private native void native_Clear(long cppHandle);


    public  boolean has_pos()
    {
        return native_has_pos(this.cppHandle);
    }

    private native boolean native_has_pos(long cppHandle);

    public  boolean has_props()
    {
        return native_has_props(this.cppHandle);
    }

    private native boolean native_has_props(long cppHandle);

    public  boolean has_overlay()
    {
        return native_has_overlay(this.cppHandle);
    }

    private native boolean native_has_overlay(long cppHandle);

    public  boolean has_layout()
    {
        return native_has_layout(this.cppHandle);
    }

    private native boolean native_has_layout(long cppHandle);

    public  boolean has_textbody()
    {
        return native_has_textbody(this.cppHandle);
    }

    private native boolean native_has_textbody(long cppHandle);

    /**
     * cppHandle keeps its value here; NXPopulateCPPToJObject zeroes it after calling this.
     */
    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * Allocates a fresh native legend and replays the public fields into it. Each nested message
     * is wrapped first so it has a native handle before its setter passes that handle on. overlay
     * is a primitive and is always written, while null references are skipped.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_Chart_ChartObj_Legend();
        if(this.pos!=null){
            this.setpos(this.pos);
        }
        if(this.props!=null){
            this.props.WrapJObjectToCpp();
            this.setprops(this.props);
        }
        this.setoverlay(this.overlay);
        if(this.layout!=null){
            this.layout.WrapJObjectToCpp();
            this.setlayout(this.layout);
        }
        if(this.textBody!=null){
            this.textBody.WrapJObjectToCpp();
            this.settextBody(this.textBody);
        }
    }
    /**
     * pos and overlay are read unconditionally, nested messages only when their has_ check passes,
     * so an absent one keeps whatever the field held before. Nested objects are populated with
     * release false. release true frees this native object, and in both cases the handle is then
     * cleared and the object becomes VALUE.
     */
    public void NXPopulateCPPToJObject(boolean release){
        this.pos = this.getpos();
        if(this.has_props()){
            this.props = this.getprops();
            this.props.NXPopulateCPPToJObject(false);
        }
        this.overlay = this.getoverlay();
        if(this.has_layout()){
            this.layout = this.getlayout();
            this.layout.NXPopulateCPPToJObject(false);
        }
        if(this.has_textbody()){
            this.textBody = this.gettextBody();
            this.textBody.NXPopulateCPPToJObject(false);
        }
        if(release){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }


    /**
     * Java-side copies of the message fields, meaningful in VALUE mode and read as input by
     * WrapJObjectToCpp.
     */
    public com.zoho.nexus.commonproto.ChartField_PositionElement pos;
    public Properties props;
    public boolean overlay;
    public ManualLayout layout;
    public TextBody textBody;

}
