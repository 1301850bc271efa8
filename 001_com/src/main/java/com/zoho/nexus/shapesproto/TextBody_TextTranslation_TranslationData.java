/*
 * Mirrors a native message whose only field is a repeated list of translated paragraphs. The
 * getter and setter move the list as a native array wrapper tied to the object in cppHandle. The
 * public translatedParas array is a plain Java copy: WrapJObjectToCpp turns the array into a new
 * native array and attaches it to a new native object, and NXPopulateCPPToJObject turns the native
 * list back into the array before detaching.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class TextBody_TextTranslation_TranslationData extends  Message {
	private long cppHandle; 
	public TextBody_TextTranslation_TranslationData_TranslatedParas translatedParas[];

	/**
	 * _nxtype records the current form: PTR while native-backed, VALUE once NXPopulateCPPToJObject
	 * has detached the object.
	 */
	private NXType _nxtype=NXType.PTR;
    public TextBody_TextTranslation_TranslationData(NXDatatype obj) {
        this.cppHandle = obj.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    /**
     * Leaves cppHandle at 0, so native calls need a handle from WrapJObjectToCpp or setcppHandle
     * first.
     */
    public TextBody_TextTranslation_TranslationData(NXType nxtype) {
        _nxtype = nxtype;
    } 

    public TextBody_TextTranslation_TranslationData() {
        super(); 
        cppHandle = init_TextBody_TextTranslation_TranslationData();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle; 
    }

    public void setcppHandle(long handle) {
        super.setcppHandle(handle);
        cppHandle = handle;
    }

    private native long init_TextBody_TextTranslation_TranslationData();


    /**
     * A zero native handle means there is no list and gives null; any other handle is wrapped in a
     * new array object.
     */
    public protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas gettranslatedParas() {
        long obb = native_gettranslatedParas(cppHandle);
        if(obb==0)return null;
        NXDatatype nx = new NXDatatype(obb);
        return new protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas(nx);
    }
    private native long native_gettranslatedParas(long _cppObjHandler);


    public void settranslatedParas(protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas val) {
        long cppval=0;
        if(val != null)cppval= val.getcppHandle();
        native_settranslatedParas(cppHandle, cppval);
    }
    private native void native_settranslatedParas(long _cppObjHandler,long val) ;

    public void CopyFrom(TextBody_TextTranslation_TranslationData from_data) {
        long cppval=0;
        if(from_data != null)cppval= from_data.getcppHandle();
        native_CopyFrom(cppHandle,cppval);
    }
    private native void native_CopyFrom(long _cppObjHandler,long val) ;

    public void Clear() {
         native_Clear(cppHandle);
    } 
    private native void native_Clear(long _cppObjHandler);

    public void delete() { 
        native_delete(cppHandle);
    } 
    private native void native_delete(long _cppObjHandler); 

    public void WrapJObjectToCpp() {
        _nxtype=NXType.PTR;
        cppHandle = init_TextBody_TextTranslation_TranslationData();

        // A null array is skipped, which leaves the native list unset; otherwise the elements are
        // converted through a temporary native array before it is attached.
        if(translatedParas != null) {
            protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas arr = new protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas();
            arr.nxJavaArrayToCPPObject(translatedParas);
            settranslatedParas(arr);
        }
    }
    public void NXPopulateCPPToJObject(boolean deleteCPPData) {

                        // A missing native list becomes a null array, not an empty one.
                        protobuf_array_TextBody_TextTranslation_TranslationData_TranslatedParas tmp=this.gettranslatedParas();  
                translatedParas=(tmp != null) ? tmp.nxCPPObjectToJavaArray(false) : null; 


        if(deleteCPPData) {
            delete();
        }

        _nxtype=NXType.VALUE;
        cppHandle=0;

    }
}
