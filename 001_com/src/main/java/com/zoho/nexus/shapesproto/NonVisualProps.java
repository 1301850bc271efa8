/*
 * Java mirror of a native non-visual properties record with two sub-records, two flags, three
 * repeated fields and a drawing-type enum. Each accessor sends cppHandle to a native method:
 * message and array results come back as handles wrapped in new objects, and the enum comes back
 * as a native integer mapped through NonVisualProps_DrawingType. WrapJObjectToCpp builds a new
 * native record from the public fields, converting each Java array through a temporary native
 * array wrapper. NXPopulateCPPToJObject does the reverse and then sets the handle to 0, so native
 * accessors need a fresh WrapJObjectToCpp afterwards.
 */
package com.zoho.nexus.shapesproto;

import com.zoho.nexus.commonproto.ExportOption;
import com.zoho.nexus.commonproto.Reaction;
import com.zoho.nexus.commonproto.protobuf_array_ExportOption;
import com.zoho.nexus.commonproto.protobuf_array_Reaction;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;
import nexus.support.RepeatedField_string;

public class NonVisualProps extends Message {

    /**
     * Address of the native record; 0 after the NXType constructor or after
     * NXPopulateCPPToJObject.
     */
    private long cppHandle; // c++ handle
    private NXType _nxtype = NXType.PTR;

    public NonVisualProps(NXDatatype wrapperobject) {
        this.cppHandle = wrapperobject.getcppHandle();
        super.setcppHandle(cppHandle);
    }

    /**
     * Java-only instance: there is no native record until WrapJObjectToCpp.
     */
    public NonVisualProps(NXType nxtype) {
        _nxtype = nxtype;
    }

    /**
     * Allocates a native record and also passes its handle to Message.
     */
    public NonVisualProps() {
        this.cppHandle = init_NonVisualProps();
        super.setcppHandle(cppHandle);
    }

    @Override
    public long getcppHandle() {
        return this.cppHandle;
    }

    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }

    /* Create Protobuf Object */
    private native long init_NonVisualProps();


    /* Getters */
    public PlaceHolder getplaceHolder(){

        // Pointer 0 means no placeholder and yields null; otherwise the result wraps the native
        // pointer.
        long ptr =  native_getplaceHolder(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new PlaceHolder(nxobj);
    }
    private native long native_getplaceHolder(long ptr);

    public NonVisualProps_EmbedFile getembed(){

        long ptr =  native_getembed(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new NonVisualProps_EmbedFile(nxobj);
    }
    private native long native_getembed(long ptr);

    /**
     * Plain booleans come straight from native code; has_userdrawn is the separate presence test.
     */
    public boolean getuserDrawn(){
        return native_getuserDrawn(cppHandle);
    }
    private native boolean native_getuserDrawn(long ptr);

    public RepeatedField_string getcommentIds(){

        // The repeated strings arrive as a native array handle wrapped in RepeatedField_string; a
        // 0 handle gives null.
        long ptr =  native_getcommentIds(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new RepeatedField_string(nxobj);
    }
    private native long native_getcommentIds(long ptr);

    public boolean getmarkedForExport(){
        return native_getmarkedForExport(cppHandle);
    }
    private native boolean native_getmarkedForExport(long ptr);

    public protobuf_array_Reaction getreactions(){

        // Reactions come back as a native array wrapper rather than a Java array; conversion
        // happens in NXPopulateCPPToJObject.
        long ptr =  native_getreactions(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new protobuf_array_Reaction(nxobj);
    }
    private native long native_getreactions(long ptr);

    public protobuf_array_ExportOption getexportOptions(){

        long ptr =  native_getexportOptions(cppHandle);
        if (ptr == 0)
            return null;

        NXDatatype nxobj = new NXDatatype(ptr);
        return new protobuf_array_ExportOption(nxobj);
    }
    private native long native_getexportOptions(long ptr);

    public NonVisualProps_DrawingType getdrawingType(){

        // The native integer is compared with each constant's native value; a number that no
        // constant holds gives null.
        int val = native_getdrawingType(cppHandle);
        return NonVisualProps_DrawingType.getEnumFromOrdinal(val);
    }
    private native int native_getdrawingType(long ptr);


    /* Setters */
    public void setplaceHolder(PlaceHolder value){

        // A null value is sent as handle 0.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setplaceHolder(cppHandle, value_c);
    }
    private native void native_setplaceHolder(long ptr, long value);

    public void setembed(NonVisualProps_EmbedFile value){

        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setembed(cppHandle, value_c);
    }
    private native void native_setembed(long ptr, long value);

    public void setuserDrawn(boolean value){
        native_setuserDrawn(cppHandle, value);
    }
    private native void native_setuserDrawn(long ptr, boolean value);

    public void setcommentIds(RepeatedField_string value){

        // Only the wrapper's native handle is passed, so the caller must first fill a
        // RepeatedField_string, as WrapJObjectToCpp does.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setcommentIds(cppHandle, value_c);
    }
    private native void native_setcommentIds(long ptr, long value);

    public void setmarkedForExport(boolean value){
        native_setmarkedForExport(cppHandle, value);
    }
    private native void native_setmarkedForExport(long ptr, boolean value);

    public void setreactions(protobuf_array_Reaction value){

        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setreactions(cppHandle, value_c);
    }
    private native void native_setreactions(long ptr, long value);

    public void setexportOptions(protobuf_array_ExportOption value){

        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_setexportOptions(cppHandle, value_c);
    }
    private native void native_setexportOptions(long ptr, long value);

    public void setdrawingType(NonVisualProps_DrawingType value ){
        // A null value throws NullPointerException here, which is why WrapJObjectToCpp tests
        // drawingType first.
        native_setdrawingType(cppHandle, value.ordinal());
    }
    private native void native_setdrawingType(long ptr, int value);

    /* Other function */
    public void CopyFrom(NonVisualProps value){

        // The source's handle is passed; a null source becomes 0.
        long value_c = 0;
        if (value != null)
            value_c = value.getcppHandle();

        native_CopyFrom(cppHandle, value_c);
    }
    private native void native_CopyFrom(long ptr, long value);

    public void Clear(){
        native_Clear(cppHandle);
    }
    private native void native_Clear(long ptr);

    /* Has Methods in Protobuf */

    public boolean has_placeholder() {
        return native_has_placeholder(cppHandle);
    }
    private native boolean native_has_placeholder(long ptr);

    public boolean has_embed() {
        return native_has_embed(cppHandle);
    }
    private native boolean native_has_embed(long ptr);

    public boolean has_userdrawn() {
        return native_has_userdrawn(cppHandle);
    }
    private native boolean native_has_userdrawn(long ptr);

    public boolean has_markedforexport() {
        return native_has_markedforexport(cppHandle);
    }
    private native boolean native_has_markedforexport(long ptr);

    public boolean has_drawingtype() {
        return native_has_drawingtype(cppHandle);
    }
    private native boolean native_has_drawingtype(long ptr);

    @Override
    public void delete() {
        native_delete(cppHandle);
    }
    private native void native_delete(long ptr);

    public void WrapJObjectToCpp() {
        _nxtype = NXType.PTR;

        // A new native record replaces cppHandle before any field is written.
        cppHandle = init_NonVisualProps();

        // Child messages are wrapped before their setters run, because the setters read the
        // children's handles.
        if (placeHolder != null) {
            placeHolder.WrapJObjectToCpp();
            setplaceHolder(placeHolder);
        }

        if (embed != null) {
            embed.WrapJObjectToCpp();
            setembed(embed);
        }

        // Booleans have no null state, so they are written unconditionally.
        setuserDrawn(userDrawn);

        if (commentIds != null) {
            // The Java array is copied into a temporary native array, and its handle is passed to
            // the setter; a null array is skipped.
            RepeatedField_string tmpcommentIds = new RepeatedField_string();
            tmpcommentIds.nxJavaArrayToCPPObject(commentIds);
            setcommentIds(tmpcommentIds);
        }

        setmarkedForExport(markedForExport);

        if (reactions != null) {
            protobuf_array_Reaction tmpreactions = new protobuf_array_Reaction();
            tmpreactions.nxJavaArrayToCPPObject(reactions);
            setreactions(tmpreactions);
        }

        if (exportOptions != null) {
            protobuf_array_ExportOption tmpexportOptions = new protobuf_array_ExportOption();
            tmpexportOptions.nxJavaArrayToCPPObject(exportOptions);
            setexportOptions(tmpexportOptions);
        }

        // Guarded because setdrawingType dereferences its argument.
        if (drawingType != null)
            setdrawingType(drawingType);
    }

    public void NXPopulateCPPToJObject(boolean isLocal) {
        // Fields with presence tests keep their earlier Java values when absent. Children get
        // false, so they do not delete their own handles.
        if (has_placeholder()) {
            placeHolder = getplaceHolder();
            placeHolder.NXPopulateCPPToJObject(false);
        }
        if (has_embed()) {
            embed = getembed();
            embed.NXPopulateCPPToJObject(false);
        }

        userDrawn = getuserDrawn();

        // The repeated fields have no presence test and are read unconditionally, so the native
        // getter must return a non-zero handle. A 0 would make getcommentIds return null and this
        // line throw NullPointerException.
        commentIds = getcommentIds().nxCPPObjectToJavaArray(false);

        markedForExport = getmarkedForExport();

        reactions = getreactions().nxCPPObjectToJavaArray(false);

        exportOptions = getexportOptions().nxCPPObjectToJavaArray(false);

        // A native value that matches no constant sets drawingType to null.
        drawingType = getdrawingType();

        // Only this record's handle goes to native_delete, and only when isLocal is true.
        if (isLocal) {
            delete();
        }

        // So that it is not deleted twice
        _nxtype = NXType.VALUE;
        // Later native accessors receive 0 until WrapJObjectToCpp runs again.
        cppHandle = 0;
    }


    /* User defined fields are below... */

    public PlaceHolder placeHolder; // Place Holder
    public NonVisualProps_EmbedFile embed; // Embed file
    public boolean userDrawn; // Is User Drawn
    public String[] commentIds; // Associated Comment Ids
    public boolean markedForExport; // Marked for exported
    public Reaction[] reactions; // Reactions
    public ExportOption[] exportOptions; // Export Options
    public NonVisualProps_DrawingType drawingType; // Drawing Type

}
