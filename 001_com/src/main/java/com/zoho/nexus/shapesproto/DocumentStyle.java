/*
 * Mirrors a native style record reached through the handle in cppHandle: the id, name and
 * versionId strings, a DocumentStyle_StyleType, and eight nested style messages. Every getter and
 * setter forwards that handle to a private native method. Nested messages cross as their own
 * handles, with 0 meaning absent, and the type crosses as an int. WrapJObjectToCpp builds a native
 * object from the public fields, recursing into nested ones. NXPopulateCPPToJObject does the
 * reverse, then optionally deletes the native object and zeroes the handle, so the data is left in
 * the public fields.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentStyle extends Message{
	private NXType _nxtype = NXType.PTR;
	/**
	 * Native object handle that all native_ methods receive; it is 0 after the NXType constructor
	 * or after NXPopulateCPPToJObject.
	 */
	private long cppHandle;

    /**
     * The public fields are a Java-side copy. Only WrapJObjectToCpp reads them and only
     * NXPopulateCPPToJObject fills them, while the get and set methods bypass them and talk to
     * native code.
     */
    public String id;
    public String name;
    /**
     * Can become null after NXPopulateCPPToJObject if the native int matches no constant, because
     * gettype then returns null.
     */
    public DocumentStyle_StyleType type;
    public Properties layerPropsStyle;
    public DocumentStyle_TextStyleProps textPropsStyle;
    public Fill fillStyle;
    public String versionId;
    public LayerStyle layerStyle;
    public FillsStyle fillsStyle;
    public StrokesStyle strokesStyle;
    public EffectsStyle effectsStyle;
    public ParaStyle paraStyle;

    /**
     * Wraps an existing native object, keeping the handle both here and in Message so the two
     * agree.
     */
    public DocumentStyle(NXDatatype cppdata){
    	cppHandle = cppdata.getcppHandle();
    	super.setcppHandle(cppHandle);
	}

    public DocumentStyle(NXType nxtype){
		_nxtype = nxtype;
	}

    public DocumentStyle(){
		cppHandle = init_DocumentStyle();
		super.setcppHandle(cppHandle);
	}

    @Override
    public long getcppHandle(){
    	return cppHandle;
    }

    @Override
    public void setcppHandle(long handle){
    	super.setcppHandle(handle);
    	cppHandle = handle;
    }

    /**
     * Returns the handle of a newly created native object; the no-argument constructor and
     * WrapJObjectToCpp both use it.
     */
    private native long init_DocumentStyle();

    public String getid(){
        return native_getid(cppHandle);
    }
    private native String native_getid(long jniHandle);

    public String getname(){
        return native_getname(cppHandle);
    }
    private native String native_getname(long jniHandle);

    public DocumentStyle_StyleType gettype(){
        // Native code returns an int, and getEnumFromOrdinal matches it against each constant's
        // native value; when nothing matches, the result is null.
        return DocumentStyle_StyleType.getEnumFromOrdinal(native_gettype(cppHandle));
    }
    private native int native_gettype(long jniHandle);

    public Properties getlayerPropsStyle(){
        // This null-on-0 pattern repeats in every message getter below: a nonzero handle is
        // wrapped via NXDatatype in a new object of the field's type.
        long componenthandle = native_getlayerPropsStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new Properties(cppData);
    }
    private native long native_getlayerPropsStyle(long jniHandle);

    public DocumentStyle_TextStyleProps gettextPropsStyle(){
        long componenthandle = native_gettextPropsStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new DocumentStyle_TextStyleProps(cppData);
    }
    private native long native_gettextPropsStyle(long jniHandle);

    public Fill getfillStyle(){
        long componenthandle = native_getfillStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new Fill(cppData);
    }
    private native long native_getfillStyle(long jniHandle);

    public String getversionId(){
        return native_getversionId(cppHandle);
    }
    private native String native_getversionId(long jniHandle);

    public LayerStyle getlayerStyle(){
        long componenthandle = native_getlayerStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new LayerStyle(cppData);
    }
    private native long native_getlayerStyle(long jniHandle);

    public FillsStyle getfillsStyle(){
        long componenthandle = native_getfillsStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new FillsStyle(cppData);
    }
    private native long native_getfillsStyle(long jniHandle);

    public StrokesStyle getstrokesStyle(){
        long componenthandle = native_getstrokesStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new StrokesStyle(cppData);
    }
    private native long native_getstrokesStyle(long jniHandle);

    public EffectsStyle geteffectsStyle(){
        long componenthandle = native_geteffectsStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new EffectsStyle(cppData);
    }
    private native long native_geteffectsStyle(long jniHandle);

    public ParaStyle getparaStyle(){
        long componenthandle = native_getparaStyle(cppHandle);
        if(componenthandle == 0){
            return null;
        }
        NXDatatype cppData = new NXDatatype(componenthandle);
        return new ParaStyle(cppData);
    }
    private native long native_getparaStyle(long jniHandle);

    public void setid(String value){
        native_setid(cppHandle,value);
    }
    private native void native_setid(long jniHandle, String value);

    public void setname(String value){
        native_setname(cppHandle,value);
    }
    private native void native_setname(long jniHandle, String value);

    /**
     * value must not be null because ordinal() is called on it; WrapJObjectToCpp checks type for
     * null before calling this.
     */
    public void settype(DocumentStyle_StyleType value){
        native_settype(cppHandle,value.ordinal());
    }
    private native void native_settype(long jniHandle, int value);

    public void setlayerPropsStyle(Properties value){
        // A null value is passed as handle 0, the same convention every nested setter here
        // follows. Because the value's current handle is read, a value whose handle is still 0 is
        // sent the same as null.
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setlayerPropsStyle(cppHandle, jniHandle);
    }
    private native void native_setlayerPropsStyle(long jniHandle, long value);

    public void settextPropsStyle(DocumentStyle_TextStyleProps value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_settextPropsStyle(cppHandle, jniHandle);
    }
    private native void native_settextPropsStyle(long jniHandle, long value);

    public void setfillStyle(Fill value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setfillStyle(cppHandle, jniHandle);
    }
    private native void native_setfillStyle(long jniHandle, long value);

    public void setversionId(String value){
        native_setversionId(cppHandle,value);
    }
    private native void native_setversionId(long jniHandle, String value);

    public void setlayerStyle(LayerStyle value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setlayerStyle(cppHandle, jniHandle);
    }
    private native void native_setlayerStyle(long jniHandle, long value);

    public void setfillsStyle(FillsStyle value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setfillsStyle(cppHandle, jniHandle);
    }
    private native void native_setfillsStyle(long jniHandle, long value);

    public void setstrokesStyle(StrokesStyle value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setstrokesStyle(cppHandle, jniHandle);
    }
    private native void native_setstrokesStyle(long jniHandle, long value);

    public void seteffectsStyle(EffectsStyle value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_seteffectsStyle(cppHandle, jniHandle);
    }
    private native void native_seteffectsStyle(long jniHandle, long value);

    public void setparaStyle(ParaStyle value){
        long jniHandle = 0;
        if(value != null){
            jniHandle = value.getcppHandle();
        }
        native_setparaStyle(cppHandle, jniHandle);
    }
    private native void native_setparaStyle(long jniHandle, long value);

    /**
     * A null source is sent as handle 0; only the two handles cross to native code.
     */
    public void CopyFrom(DocumentStyle strpc) {
        long jniHandle = 0;
        if(strpc != null){
            jniHandle = strpc.getcppHandle();
        }
        native_CopyFrom(cppHandle,jniHandle);
    }
    private native void native_CopyFrom(long jniHandle, long value);

        /**
         * Acts on the native object only; the public fields keep their values.
         */
        public void Clear() {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long jniHandle);

	/**
	 * The has_ methods query native presence flags, and NXPopulateCPPToJObject checks only those
	 * of the eight nested messages.
	 */
	public boolean has_id(){
        return native_has_id(cppHandle);
    }
    private native boolean native_has_id(long jniHandle);

	public boolean has_name(){
        return native_has_name(cppHandle);
    }
    private native boolean native_has_name(long jniHandle);

	public boolean has_type(){
        return native_has_type(cppHandle);
    }
    private native boolean native_has_type(long jniHandle);

	public boolean has_layerpropsstyle(){
        return native_has_layerpropsstyle(cppHandle);
    }
    private native boolean native_has_layerpropsstyle(long jniHandle);

	public boolean has_textpropsstyle(){
        return native_has_textpropsstyle(cppHandle);
    }
    private native boolean native_has_textpropsstyle(long jniHandle);

	public boolean has_fillstyle(){
        return native_has_fillstyle(cppHandle);
    }
    private native boolean native_has_fillstyle(long jniHandle);

	public boolean has_versionid(){
        return native_has_versionid(cppHandle);
    }
    private native boolean native_has_versionid(long jniHandle);

	public boolean has_layerstyle(){
        return native_has_layerstyle(cppHandle);
    }
    private native boolean native_has_layerstyle(long jniHandle);

	public boolean has_fillsstyle(){
        return native_has_fillsstyle(cppHandle);
    }
    private native boolean native_has_fillsstyle(long jniHandle);

	public boolean has_strokesstyle(){
        return native_has_strokesstyle(cppHandle);
    }
    private native boolean native_has_strokesstyle(long jniHandle);

	public boolean has_effectsstyle(){
        return native_has_effectsstyle(cppHandle);
    }
    private native boolean native_has_effectsstyle(long jniHandle);

	public boolean has_parastyle(){
        return native_has_parastyle(cppHandle);
    }
    private native boolean native_has_parastyle(long jniHandle);

    /**
     * Releases through the current handle without changing cppHandle; NXPopulateCPPToJObject
     * zeroes the handle itself after calling this.
     */
    @Override
    public void delete(){
        native_delete(cppHandle);
    }
    private native void native_delete(long jhandle);

    public void WrapJObjectToCpp(){
    	_nxtype = NXType.PTR;
    	// Null fields are skipped, so they stay unset in the new native object; the strings and
    	// the type go straight to their setters.
    	cppHandle = init_DocumentStyle();
        if(id != null){
           setid(id);
        }
        if(name != null){
           setname(name);
        }
        if(type != null){
           settype(type);
        }
        if(layerPropsStyle != null){
           // The nested message is wrapped first so that it has its own native object, and only
           // then is its handle attached; reversing the two would attach whatever handle it held
           // before.
           layerPropsStyle.WrapJObjectToCpp();
           setlayerPropsStyle(layerPropsStyle);
        }
        if(textPropsStyle != null){
           textPropsStyle.WrapJObjectToCpp();
           settextPropsStyle(textPropsStyle);
        }
        if(fillStyle != null){
           fillStyle.WrapJObjectToCpp();
           setfillStyle(fillStyle);
        }
        if(versionId != null){
           setversionId(versionId);
        }
        if(layerStyle != null){
           layerStyle.WrapJObjectToCpp();
           setlayerStyle(layerStyle);
        }
        if(fillsStyle != null){
           fillsStyle.WrapJObjectToCpp();
           setfillsStyle(fillsStyle);
        }
        if(strokesStyle != null){
           strokesStyle.WrapJObjectToCpp();
           setstrokesStyle(strokesStyle);
        }
        if(effectsStyle != null){
           effectsStyle.WrapJObjectToCpp();
           seteffectsStyle(effectsStyle);
        }
        if(paraStyle != null){
           paraStyle.WrapJObjectToCpp();
           setparaStyle(paraStyle);
        }
    }

    public void NXPopulateCPPToJObject(boolean deleteCPP){
        // id, name, type and versionId are read without presence checks, so they are always
        // overwritten. Each nested message is refreshed only when its has_ flag is set; otherwise
        // it keeps its old field value.
        id = getid();
        name = getname();
        type = gettype();
        if(has_layerpropsstyle()){
           layerPropsStyle = getlayerPropsStyle();
           // Children are populated with false, so they do not call their own delete; only this
           // object's delete is called below, when deleteCPP is true.
           layerPropsStyle.NXPopulateCPPToJObject(false);
        }
        if(has_textpropsstyle()){
           textPropsStyle = gettextPropsStyle();
           textPropsStyle.NXPopulateCPPToJObject(false);
        }
        if(has_fillstyle()){
           fillStyle = getfillStyle();
           fillStyle.NXPopulateCPPToJObject(false);
        }
        versionId = getversionId();
        if(has_layerstyle()){
           layerStyle = getlayerStyle();
           layerStyle.NXPopulateCPPToJObject(false);
        }
        if(has_fillsstyle()){
           fillsStyle = getfillsStyle();
           fillsStyle.NXPopulateCPPToJObject(false);
        }
        if(has_strokesstyle()){
           strokesStyle = getstrokesStyle();
           strokesStyle.NXPopulateCPPToJObject(false);
        }
        if(has_effectsstyle()){
           effectsStyle = geteffectsStyle();
           effectsStyle.NXPopulateCPPToJObject(false);
        }
        if(has_parastyle()){
           paraStyle = getparaStyle();
           paraStyle.NXPopulateCPPToJObject(false);
        }
        // Deletion waits until every getter has run, since each one still reads through cppHandle.
        if(deleteCPP){
            delete();
        }
    	// Switches to VALUE mode and zeroes the handle, so later native_ calls do not reuse a
    	// handle that may have been deleted.
    	_nxtype = NXType.VALUE;
    	cppHandle = 0;
    }
}
