/*
 * Wraps a native array of Fill elements behind a long handle and forwards each call to a private
 * native method that takes that handle first. Elements move by handle (at, get, push, replace,
 * indexOf), which only wraps or passes a pointer, or by value (getAsValue, pushAsValue), which
 * also runs NXPopulateCPPToJObject or WrapJObjectToCpp on the element. nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray convert between Java arrays and the native array, and splice uses the
 * latter on the array it gets back. A releasing conversion zeroes the handle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Fill{
    /**
     * Native array pointer for all native calls; 0 after the NXType constructor or
     * nxCPPObjectToJavaArray(true).
     */
    private long cppHandle;
    /**
     * Default PTR, changed only by the NXType constructor and never read in shown code.
     */
    private NXType _nxtype= NXType.PTR;
    public int length;

    /**
     * Wraps an existing native handle without a new allocation.
     */
    public protobuf_array_Fill(NXDatatype obj) {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Records the type only; cppHandle is left at 0.
     */
    public protobuf_array_Fill(NXType nxtype) {
        _nxtype = nxtype;
    }

    public protobuf_array_Fill() {
        cppHandle = init_protobuf_array_Fill();
    }

    /**
     * Pushes the input by value into a scratch array (five fills, five pushAsValue calls), then
     * gives the scratch handle to the one-argument init; null input gives 0.
     */
    public protobuf_array_Fill(Fill[] input) {
        long nativehandle = 0;
        if(input != null){
            protobuf_array_Fill jarrobj = new protobuf_array_Fill();
            jarrobj.nxJavaArrayToCPPObject(input);
            nativehandle = jarrobj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Fill(nativehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Swaps in a new handle; the old one is not freed.
     */
    public void setcppHandle(long h) {
        cppHandle = h;
    }
    // PTR 
    private native long init_protobuf_array_Fill();
        
    private native long init_protobuf_array_Fill(long nativeobj);
        

    public int getlength() {
        return native_getlength( cppHandle);
    }

    private native int native_getlength(long cppHandle);
    

    
        /**
         * Wraps the native element as returned, without populating it; zero yields null.
         */
        public Fill at(int index){
            long temp = native_at(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Fill val = new Fill(tempObj);
            return val;
        }
        private native long native_at(long cppHandle, int index);
        

    
        public Fill get(int index){
            long temp = native_get(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Fill val = new Fill(tempObj);
            return val;
        }
        private native long native_get(long cppHandle, int index);
        

    
        /**
         * Populates the wrapper with NXPopulateCPPToJObject(true) before returning, unlike get.
         */
        public Fill getAsValue(int index){
            long temp = native_getAsValue(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Fill val = new Fill(tempObj);
            val.NXPopulateCPPToJObject(true);
            return val;
        }
        private native long native_getAsValue(long cppHandle, int index);
        

    
        /**
         * Null input goes to the native insert as handle 0.
         */
        public void push(int index, Fill input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, index, tempobj);
        }

        private native void native_push(long cppHandle, int index, long tempobj);
    
    
    
        public void push(Fill input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, tempobj);
        }

        private native void native_push(long cppHandle, long tempobj);
    
    
    
        /**
         * WrapJObjectToCpp is run on the element first, and the handle read afterwards is what
         * gets pushed.
         */
        public void pushAsValue(Fill input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, long tempobj);
    
    
    
        public void pushAsValue(int index, Fill input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, index, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * Searches by handle; null is searched as 0.
         */
        public int indexOf(Fill input) {
            long tempobj = 0;
            if (input != null){
                tempobj = input.getcppHandle();
            }
            return native_indexOf(cppHandle, tempobj);
        }
        private native int native_indexOf(long cppHandle, long tempobj);
    
    
    
        public void erase(int index1, int index2) {
            native_erase(cppHandle, index1, index2);
        }
        private native void native_erase(long cppHandle, int index1, int index2);
    
    
    
        public void CopyFrom(protobuf_array_Fill input) {
            long tempobj = 0;
            if (input != null){
                tempobj = input.getcppHandle();
            }
            native_CopyFrom(cppHandle, tempobj);
        }
        private native void native_CopyFrom(long cppHandle, long tempobj);
    
    
    
        public void clear() {
            native_clear(cppHandle);
        }
        private native void native_clear(long cppHandle);
    
    
    
        public void replace(int index, Fill input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_replace(cppHandle, index, tempobj);
        }

        private native void native_replace(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * Converts the returned array with release true so its native copy is deleted; zero
         * returns null.
         */
        public Fill[] splice(int index1, int index2){
            long temp = native_splice(cppHandle, index1, index2);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Fill[] jarray = new protobuf_array_Fill(tempObj).nxCPPObjectToJavaArray(true);
            return jarray;
        }
        private native long native_splice(long cppHandle, int index1, int index2);
        
    
    
        /**
         * Leaves cppHandle unchanged after the native free.
         */
        public void delete(){
            native_delete(cppHandle);
        }
        
        private native void native_delete(long cppHandle);
    
    
    
        /**
         * getlength is re-evaluated each iteration; a length of 2 fills slots 0 and 1 from
         * getAsValue.
         */
        public Fill[] nxCPPObjectToJavaArray(boolean release) {

            Fill[] jarr = new Fill[getlength()];
            for (int i = 0; i < getlength(); i++) {
                jarr[i] = getAsValue(i);
            }

            if(release) {
                delete();
                cppHandle = 0;
            }

            return jarr;
        }

        /**
         * Appends each element by value in order; a null array throws at jarr.length.
         */
        public void nxJavaArrayToCPPObject(Fill[] jarr) {

            for (int i = 0; i < jarr.length; i++) {
                pushAsValue(jarr[i]);
            }
        }

        
}
