/*
 * Wraps a native array of Effects_Shadow elements behind a long handle and forwards each operation
 * to a private native method, always passing that handle first. Elements cross over either by
 * handle (at, get, push, replace, indexOf), where only a pointer is wrapped or passed, or by value
 * (getAsValue, pushAsValue), where NXPopulateCPPToJObject or WrapJObjectToCpp also runs on the
 * element. nxJavaArrayToCPPObject and nxCPPObjectToJavaArray convert whole Java arrays in and out,
 * and splice reuses the second on a freshly wrapped handle. After nxCPPObjectToJavaArray(true) the
 * handle is zero until setcppHandle is called.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

public class protobuf_array_Effects_Shadow{
    /**
     * Native pointer given to every native call; it stays 0 when built through the NXType
     * constructor and is reset to 0 after a releasing conversion.
     */
    private long cppHandle;
    /**
     * Defaults to PTR; only the NXType constructor changes it, and no shown method reads it.
     */
    private NXType _nxtype= NXType.PTR;
    public int length;

    /**
     * Adopts the handle of an existing native object without allocating, as splice does with the
     * array it gets back.
     */
    public protobuf_array_Effects_Shadow(NXDatatype obj) {
        cppHandle = obj.getcppHandle();
    }

    /**
     * Sets only the type tag; no native array is allocated, so cppHandle keeps its default 0.
     */
    public protobuf_array_Effects_Shadow(NXType nxtype) {
        _nxtype = nxtype;
    }

    public protobuf_array_Effects_Shadow() {
        cppHandle = init_protobuf_array_Effects_Shadow();
    }

    /**
     * Fills a scratch array first: for an input of two shadows the scratch array gets two
     * pushAsValue calls, and its handle goes to the one-argument init. A null input passes 0 to
     * that init instead.
     */
    public protobuf_array_Effects_Shadow(Effects_Shadow[] input) {
        long nativehandle = 0;
        if(input != null){
            protobuf_array_Effects_Shadow jarrobj = new protobuf_array_Effects_Shadow();
            jarrobj.nxJavaArrayToCPPObject(input);
            nativehandle = jarrobj.getcppHandle();
        }
        cppHandle = init_protobuf_array_Effects_Shadow(nativehandle);
    }

    public long getcppHandle() {
        return cppHandle;
    }
    /**
     * Overwrites the handle without deleting the previous one, so the caller keeps responsibility
     * for the old pointer.
     */
    public void setcppHandle(long h) {
        cppHandle = h;
    }
    // PTR 
    private native long init_protobuf_array_Effects_Shadow();
        
    private native long init_protobuf_array_Effects_Shadow(long nativeobj);
        

    public int getlength() {
        return native_getlength( cppHandle);
    }

    private native int native_getlength(long cppHandle);
    

    
        /**
         * Wraps the returned native element as is, without populating Java-side fields; a zero
         * result gives null.
         */
        public Effects_Shadow at(int index){
            long temp = native_at(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Shadow val = new Effects_Shadow(tempObj);
            return val;
        }
        private native long native_at(long cppHandle, int index);
        

    
        public Effects_Shadow get(int index){
            long temp = native_get(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Shadow val = new Effects_Shadow(tempObj);
            return val;
        }
        private native long native_get(long cppHandle, int index);
        

    
        /**
         * Unlike at and get, calls NXPopulateCPPToJObject(true) on the wrapper before returning
         * it.
         */
        public Effects_Shadow getAsValue(int index){
            long temp = native_getAsValue(cppHandle, index);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Shadow val = new Effects_Shadow(tempObj);
            val.NXPopulateCPPToJObject(true);
            return val;
        }
        private native long native_getAsValue(long cppHandle, int index);
        

    
        /**
         * A null input is sent to the native side as handle 0.
         */
        public void push(int index, Effects_Shadow input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, index, tempobj);
        }

        private native void native_push(long cppHandle, int index, long tempobj);
    
    
    
        public void push(Effects_Shadow input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_push(cppHandle, tempobj);
        }

        private native void native_push(long cppHandle, long tempobj);
    
    
    
        /**
         * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element
         * holds after that call.
         */
        public void pushAsValue(Effects_Shadow input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, long tempobj);
    
    
    
        public void pushAsValue(int index, Effects_Shadow input){
            long tempobj = 0;
            if(input != null){
                input.WrapJObjectToCpp();
                tempobj = input.getcppHandle();
            }
            native_pushAsValue(cppHandle, index, tempobj);
        }

        private native void native_pushAsValue(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * Matching goes by handle; a null input is looked up as handle 0.
         */
        public int indexOf(Effects_Shadow input) {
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
    
    
    
        /**
         * Hands over the other array's handle; a null argument is sent as 0.
         */
        public void CopyFrom(protobuf_array_Effects_Shadow input) {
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
    
    
    
        public void replace(int index, Effects_Shadow input){
            long tempobj = 0;
            if(input != null){
                tempobj = input.getcppHandle();
            }
            native_replace(cppHandle, index, tempobj);
        }

        private native void native_replace(long cppHandle, int index, long tempobj);
    
    
    
        /**
         * The returned array handle is wrapped and converted with release true, so the native
         * result is deleted once copied and only the Java array survives; a zero handle gives
         * null.
         */
        public Effects_Shadow[] splice(int index1, int index2){
            long temp = native_splice(cppHandle, index1, index2);
            if (temp == 0) {
                return null;
            }
            NXDatatype tempObj = new NXDatatype(temp);
            Effects_Shadow[] jarray = new protobuf_array_Effects_Shadow(tempObj).nxCPPObjectToJavaArray(true);
            return jarray;
        }
        private native long native_splice(long cppHandle, int index1, int index2);
        
    
    
        /**
         * Frees through the native call but leaves cppHandle unchanged; only
         * nxCPPObjectToJavaArray(true) also zeroes it.
         */
        public void delete(){
            native_delete(cppHandle);
        }
        
        private native void native_delete(long cppHandle);
    
    
    
        /**
         * getlength is a native call and runs on each loop test; with length 3 the result has
         * three slots filled by getAsValue(0), (1) and (2), any of which may be null.
         */
        public Effects_Shadow[] nxCPPObjectToJavaArray(boolean release) {

            Effects_Shadow[] jarr = new Effects_Shadow[getlength()];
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
         * Appends in order through pushAsValue; a null array throws NullPointerException at
         * jarr.length, and a null element is pushed as handle 0.
         */
        public void nxJavaArrayToCPPObject(Effects_Shadow[] jarr) {

            for (int i = 0; i < jarr.length; i++) {
                pushAsValue(jarr[i]);
            }
        }

        
}
