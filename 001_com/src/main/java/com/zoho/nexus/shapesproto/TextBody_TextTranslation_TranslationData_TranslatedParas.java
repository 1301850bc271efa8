/*
 * Mirrors a native message with two optional strings, a translated text and a paragraph id. The
 * getters, setters and has_ checks act on the native object named by cppHandle. The public string
 * fields are a detached copy that NXPopulateCPPToJObject fills and WrapJObjectToCpp pushes back.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextTranslation_TranslationData_TranslatedParas extends  Message {
	private long cppHandle; 
	public String  translatedText;	public String  paraId;
	private NXType _nxtype=NXType.PTR;
    /**
     * Adopts an existing native object by handle and records it both here and in Message; no new
     * native object is allocated.
     */
    public TextBody_TextTranslation_TranslationData_TranslatedParas(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    public TextBody_TextTranslation_TranslationData_TranslatedParas(NXType nxtype) {
        _nxtype = nxtype;
    } 

    public TextBody_TextTranslation_TranslationData_TranslatedParas() {
        super(); 
        cppHandle = init_TextBody_TextTranslation_TranslationData_TranslatedParas();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle; 
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_TextBody_TextTranslation_TranslationData_TranslatedParas();

    /**
     * Reads come straight from the native object, never from the public fields, so the two can
     * differ until one of the transfer methods runs.
     */
    public String gettranslatedText() {
        return native_gettranslatedText(cppHandle);
    }
	private native String native_gettranslatedText(long _cppObjHandler);
	public String getparaId() {
        return native_getparaId(cppHandle);
    }
	private native String native_getparaId(long _cppObjHandler);



    public void settranslatedText(String val) {
         native_settranslatedText(cppHandle,val);
    } 
    private native void native_settranslatedText(long _cppObjHandler,String val) ;
    public void setparaId(String val) {
         native_setparaId(cppHandle,val);
    } 
    private native void native_setparaId(long _cppObjHandler,String val) ;


    public void CopyFrom(TextBody_TextTranslation_TranslationData_TranslatedParas from_data) {
        long cppval=0;
        if(from_data != null)cppval= from_data.getcppHandle();
        native_CopyFrom(cppHandle,cppval);
    }
    private native void native_CopyFrom(long _cppObjHandler,long val) ;

    public void Clear() {
         native_Clear(cppHandle);
    } 
    private native void native_Clear(long _cppObjHandler);
	/**
	 * Presence is answered by the native object. Because WrapJObjectToCpp skips null strings, a
	 * null Java field leaves the native field unset, while an empty string is set.
	 */
	public boolean has_translatedtext() { 
         return native_has_translatedtext(cppHandle);
    }
	private native boolean native_has_translatedtext(long _cppObjHandler);
	public boolean has_paraid() { 
         return native_has_paraid(cppHandle);
    }
	private native boolean native_has_paraid(long _cppObjHandler);

    public void delete() { 
        native_delete(cppHandle);
    } 
    private native void native_delete(long _cppObjHandler); 

    /**
     * Allocates a fresh native object on each call and copies across only the non-null strings.
     */
    public void WrapJObjectToCpp() {
        _nxtype=NXType.PTR;
        cppHandle = init_TextBody_TextTranslation_TranslationData_TranslatedParas(); 
            
        if(translatedText != null) {
            settranslatedText(translatedText);
        }
        if(paraId != null) {
            setparaId(paraId);
        }
    }
    /**
     * Both strings are read without a presence check. They must be read before the optional delete
     * because the reads use cppHandle, which is zeroed afterwards, leaving a detached value.
     */
    public void NXPopulateCPPToJObject(boolean deleteCPPData) { 
        
                    translatedText=this.gettranslatedText();
        
                    paraId=this.getparaId();  


        if(deleteCPPData) {
            delete();
        }

        _nxtype=NXType.VALUE;
        cppHandle=0;

    }
}
