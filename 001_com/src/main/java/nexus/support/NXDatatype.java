/*
 * Carries a raw native handle between wrappers, whose NXDatatype constructors copy it into their
 * own cppHandle.
 */
package nexus.support;

public class NXDatatype {
        
        private long cppHandle;
        
        public NXDatatype(long handle){
            cppHandle = handle;
        }          
        
        public void setcppHandle(long cppHandle) {
            this.cppHandle = cppHandle;
        }

        public long getcppHandle() {
            return cppHandle;
        }        
            
        
    
}
