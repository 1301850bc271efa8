/*
 * Wraps a native code block message holding a text body and a language enum, with the same
 * handle-backed PTR mode and field-backed VALUE mode as the other messages here. WrapJObjectToCpp
 * copies the public fields into a new native object, and NXPopulateCPPToJObject copies them back
 * and clears the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class CodeBlock extends Message {


    private long cppHandle;

    private NXType _nxtype = nexus.support.NXType.PTR;

    public CodeBlock(NXDatatype datatype) {
        this.cppHandle = datatype.getcppHandle();
        super.setcppHandle(this.cppHandle);
    }

    /**
     * Value-only instance whose cppHandle stays 0 until WrapJObjectToCpp allocates one.
     */
    public CodeBlock(NXType nxtype){
        this._nxtype = nxtype;
    }

    public CodeBlock() {
        this.cppHandle = init_CodeBlock();
        super.setcppHandle(this.cppHandle);
    }
    public long getcppHandle() {
        return this.cppHandle;
    }

    public void setcppHandle(long handle){
        super.setcppHandle(handle);
        this.cppHandle = handle;
    }

    private native long init_CodeBlock() ;
    /**
     * Returns null when native reports handle 0; otherwise wraps the nested native text body in a
     * new TextBody.
     */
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
     * Returns null if the native value matches no constant's native ordinal.
     */
    public CodeBlock_CodeLanguage getlang() {

        return CodeBlock_CodeLanguage.getEnumFromOrdinal(native_getlang(this.cppHandle));
    }

    private native int native_getlang(long cppHandle) ;



    /**
     * A null textBody is passed to native as handle 0.
     */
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


    public void setlang(CodeBlock_CodeLanguage lang) {
        native_setlang(this.cppHandle,  lang.ordinal());
    }

    private native void native_setlang(long cppHandle,int lang) ;

    public void CopyFrom(CodeBlock from) {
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


    public  boolean has_textbody()
    {
        return native_has_textbody(this.cppHandle);
    }

    private native boolean native_has_textbody(long cppHandle);

    public  boolean has_lang()
    {
        return native_has_lang(this.cppHandle);
    }

    private native boolean native_has_lang(long cppHandle);

    public void delete()
    {
        native_delete(this.cppHandle);
    }

    private native void native_delete(long cppHandle);

    /**
     * The text body is wrapped before settextBody so it has a handle to pass; a null lang is not
     * written.
     */
    public void WrapJObjectToCpp(){
        this._nxtype = NXType.PTR;
        this.cppHandle = init_CodeBlock();
        if(this.textBody!=null){
            this.textBody.WrapJObjectToCpp();
            this.settextBody(this.textBody);
        }
        if(this.lang!=null){
            this.setlang(this.lang);
        }
    }
    /**
     * textBody is read only when has_textbody is true, while lang is always read. Afterwards the
     * object is in VALUE mode with handle 0, and release true also frees the native object first.
     */
    public void NXPopulateCPPToJObject(boolean release){
        if(this.has_textbody()){
            this.textBody = this.gettextBody();
            this.textBody.NXPopulateCPPToJObject(false);
        }
        this.lang = this.getlang();
        if(release){
            this.delete();
        }
        this._nxtype = NXType.VALUE;
        this.cppHandle = 0;
    }


    public TextBody textBody;
    public CodeBlock_CodeLanguage lang;

}
