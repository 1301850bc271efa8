/*
 * Wraps a native repeated int field by a long handle, and each method forwards to a native call
 * with that handle and plain int values. Built with NXType.VALUE, getlength and setlength use the
 * Java length field and skip native code, while every other method still uses the handle.
 * Conversion between int[] and the native field goes through nxJavaArrayToCPPObject and
 * nxCPPObjectToJavaArray, which the array constructor and splice rely on.
 */
package nexus.support;

public class RepeatedField_int {
    
    private long cppHandle;
    /**
     * Only the NXType constructor changes this from PTR; the NXDatatype and no-argument
     * constructors keep PTR.
     */
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Read and written only in VALUE mode.
     */
    private int length;
    
    public RepeatedField_int(NXDatatype nxData){
        cppHandle = nxData.getcppHandle();
    }
    
        /**
         * Leaves cppHandle at 0, and no native object is created.
         */
        public RepeatedField_int(NXType nxtype)  {
            this._nxtype = nxtype;
        }

        public RepeatedField_int() {	
            this.cppHandle = init_RepeatedField_int();
        }

        /**
         * Fills a temporary native field with pushAsValue, then passes its handle to the
         * one-argument init. A null array throws NullPointerException at nxarr.length.
         */
        public RepeatedField_int(int[] optVal) {
            RepeatedField_int temp_cls = new RepeatedField_int();   
            temp_cls.nxJavaArrayToCPPObject(optVal);
            this.cppHandle = init_RepeatedField_int(temp_cls.getcppHandle());
        }
        
        public long getcppHandle() {
            return cppHandle;
        }
    
        void setcppHandle(long cppHandle) {
            this.cppHandle = cppHandle;
        }

    private native long init_RepeatedField_int();

    private native long init_RepeatedField_int(long optcppHandle);


    /**
     * For example, in VALUE mode after setlength(6) this returns 6 without native code; in PTR
     * mode it asks native_getlength.
     */
    public int getlength() {
            if(_nxtype == NXType.VALUE) 
                return length;	
            
            return native_getlength(cppHandle);
    }

    private native int native_getlength(long cppHandle);

        /**
         * In VALUE mode this only stores the Java field, and nothing is sent to native code.
         */
        public void setlength(int optVal) {
            if (_nxtype == NXType.VALUE) {
                length = optVal;
            } else {                
                native_setlength(cppHandle, optVal);
            }
        }
    private native void native_setlength(long cppHandle, int length);
    

    public int at(int optidx) {
            int retval = native_at(cppHandle, optidx);
            return retval;
    }

    private native int native_at(long cppHandle,int optidx);

    public int get(int optidx) {
            int retval = native_get(cppHandle, optidx);
            return retval;
    }

    private native int native_get(long cppHandle,int optidx);

    /**
     * Both arguments are ints here, so push(1, 5) picks this indexed form, while push(5) picks the
     * one-argument append; pushAsValue resolves the same way.
     */
    public void push(int optidx,int optValue) {
        native_push(cppHandle,optidx,optValue);

    }

    private native void native_push(long cppHandle,int optidx,int  optValue);

    public void push(int optValue) {
        native_push(cppHandle,optValue);

    }

    private native void native_push(long cppHandle,int  optValue);

    public void pushAsValue(int optValue) {
        native_pushAsValue(cppHandle,optValue);

    }

    private native void native_pushAsValue(long cppHandle,int  optValue);

    public void pushAsValue(int optidx,int optValue) {
            native_pushAsValue(cppHandle,optidx,optValue);
    }

    private native void native_pushAsValue(long cppHandle,int optidx,int  optValue);

    public int indexOf(int optSearch) {
            int retval = native_indexOf(cppHandle,optSearch);
            return retval;
    }

    private native int native_indexOf(long cppHandle,int  optSearch);

    public void erase(int optPointer,int optStart) {
        native_erase(cppHandle,optPointer,optStart);
    }

    private native void native_erase(long cppHandle,int optPointer,int optStart);

    /**
     * Reads optSource's handle directly, so a null source throws NullPointerException before any
     * native call.
     */
    public void CopyFrom(RepeatedField_int optSource) {
                long nxCPPObj=optSource.getcppHandle();
		native_CopyFrom(cppHandle,nxCPPObj);

    }

    private native void native_CopyFrom(long cppHandle,long nxCPPObj);

    public void clear() {
            native_clear(cppHandle);

    }

    private native void native_clear(long cppHandle);

    public void replace(int optidx,int  optnewVal) {
        native_replace(cppHandle,optidx,optnewVal);

    }

    private native void native_replace(long cppHandle,int optidx,int  optnewVal);

    /**
     * The returned handle is wrapped without a zero check, copied into an int[] with get, and then
     * its native object is deleted.
     */
    public int[] splice(int optidx,int optlen) {
                long nxCPPObj = native_splice(cppHandle, optidx,optlen);
                NXDatatype nxData = new NXDatatype(nxCPPObj);
                RepeatedField_int retval = new RepeatedField_int(nxData);                        
                return retval.nxCPPObjectToJavaArray(true);
    }

    private native long native_splice(long cppHandle,int optidx,int optlen);

    public void delete() {
                native_delete(cppHandle);                        
    }

    private native void native_delete(long cppHandle);
        /**
         * The loop re-reads getlength on each test; in VALUE mode that is the Java length, while
         * get still passes cppHandle. For example, length 2 gives get(0), get(1), then delete and
         * cppHandle = 0 when freecppobject is true.
         */
        public int[] nxCPPObjectToJavaArray(boolean freecppobject) {
                int nxarr[] = new int[getlength()];	
		for(int i = 0; i < getlength() ; i++) {
			nxarr[i] = get(i);
		}
                if(freecppobject) {
                        this.delete();
                        cppHandle = 0;
                }
                return nxarr;
        }
        
        /**
         * Appends in index order through the one-argument pushAsValue.
         */
        public void nxJavaArrayToCPPObject(int nxarr[]) {
                for(int i = 0; i < nxarr.length; i++) {
			pushAsValue(nxarr[i]);
                }
        }

}
