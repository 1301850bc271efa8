/*
 * Holds a native handle and frees it through native_delete. The no-argument and NXType
 * constructors leave cppHandle at 0, and only the NXDatatype constructor or setcppHandle gives it
 * a value.
 */
package nexus.support;

public class Message {
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public Message() {
    }
    
    public Message(NXDatatype nxData){
        cppHandle = nxData.getcppHandle();
    }
    
    public Message(NXType nxtype)  {
		this._nxtype = nxtype;
	}
        
        public long getcppHandle() {
            return cppHandle;
        }
    
        public void setcppHandle(long cppHandle) {
            this.cppHandle = cppHandle;
        }
    
    /**
     * cppHandle keeps its value after this call.
     */
    public void delete() {
                native_delete(cppHandle);                        
    }

    private native void native_delete(long cppHandle);

}
