/*
 * Wraps a native message that holds one repeated list of Text entries, reached through a long
 * handle passed to each native method. The public texts array is a Java copy that moves across in
 * two places. WrapJObjectToCpp converts the array into a native array object.
 * NXPopulateCPPToJObject converts the native list back into the array, then optionally deletes the
 * native instance and resets the handle to 0.
 */
package com.zoho.nexus.collaborationproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class DocumentContentOperation_Component_AssociatedTexts extends Message{

    /**
     * Adopts an existing native instance by its handle; nothing is allocated.
     */
    public DocumentContentOperation_Component_AssociatedTexts(NXDatatype msg) {
        super();cppHandle = msg.getcppHandle();super.setcppHandle(cppHandle);    }

    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    public DocumentContentOperation_Component_Text texts[];
    public DocumentContentOperation_Component_AssociatedTexts(NXType nx){
        _nxtype = nx;
    }

    public DocumentContentOperation_Component_AssociatedTexts (){
        cppHandle = init_DocumentContentOperation_Component_AssociatedTexts();
        super.setcppHandle(cppHandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }

    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }



    private native long init_DocumentContentOperation_Component_AssociatedTexts();

    /**
     * Returns null when the native side returns handle 0; otherwise it returns a new array wrapper
     * on that handle.
     */
    public protobuf_array_DocumentContentOperation_Component_Text gettexts()
    {
        long handle = native_gettexts(cppHandle);
        if(handle==0)
            return null;
        return new protobuf_array_DocumentContentOperation_Component_Text(new NXDatatype(handle));
    }
    private native long native_gettexts(long cppHandle);


    /**
     * A null argument is sent as handle 0.
     */
    public void settexts(protobuf_array_DocumentContentOperation_Component_Text texts)
    {
        long handle = 0;
        if(texts!=null)
            handle = texts.getcppHandle();
        native_settexts(cppHandle, handle);
    }
    private native void native_settexts(long cppHandle, long texts);


    public void CopyFrom(DocumentContentOperation_Component_AssociatedTexts obj)
    {
        long handle = 0;
        if(obj!=null)
            handle = obj.getcppHandle();
        native_CopyFrom(cppHandle, handle);
    }
    private native void native_CopyFrom(long cppHandle, long obj);


    public void Clear()
    {
        native_Clear(cppHandle);
    }
    private native void native_Clear(long cppHandle);




    public void delete()
    {
        native_delete(cppHandle);
    }

    private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp()
    {
        // A new native instance is allocated first; a null texts array leaves its list as the
        // native side initialized it.
        _nxtype = NXType.PTR;cppHandle=init_DocumentContentOperation_Component_AssociatedTexts();
        if(texts!=null){
            protobuf_array_DocumentContentOperation_Component_Text _texts = new protobuf_array_DocumentContentOperation_Component_Text();
            _texts.nxJavaArrayToCPPObject(texts);
            settexts(_texts);
        }
    }
    public void NXPopulateCPPToJObject(boolean valueheap)
    {
        // The array is read before the optional delete, because reading needs the live handle.
        texts = gettexts().nxCPPObjectToJavaArray(false);
        if(valueheap)
            delete();
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
}
