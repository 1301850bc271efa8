/*
 * Wraps a native table element locator that holds three string ids (row, column and cell), with
 * each accessor forwarding to a native method keyed by cppHandle. WrapJObjectToCpp allocates a
 * native object and pushes in the non-null public strings. NXPopulateCPPToJObject pulls all three
 * strings back into the public fields, can free the native object, and zeroes the handle so the
 * wrapper then holds its data only in Java.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public class TableElementLocator extends Message  {
    /**
     * It is 0 when the object was built from an NXType or after NXPopulateCPPToJObject; native
     * calls made then receive 0.
     */
    private long cppHandle;
    private NXType _nxtype = NXType.PTR;
    
    public TableElementLocator(nexus.support.NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    public TableElementLocator(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    
    
    
                                        /**
                                         * Java-side copies used by WrapJObjectToCpp and
                                         * NXPopulateCPPToJObject; the getters and setters go
                                         * straight to the native object.
                                         */
                                        public String rowId;
                        
                                            public String colId;
                        
                                            public String cellId;
                        
    
    public TableElementLocator()
    {
        cppHandle = init_TableElementLocator();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {
        return cppHandle;
    }
    
    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    private native long init_TableElementLocator();

    
    public String getrowId()
    {
        // Strings cross as Java String values, so unlike the message-typed fields elsewhere there
        // is no zero-pointer check or wrapper.
        String tPtr = native_getrowId(cppHandle);
        return tPtr; 
    }
    private native String native_getrowId(long handle);
    
    public String getcolId()
    {
        String tPtr = native_getcolId(cppHandle);
        return tPtr; 
    }
    private native String native_getcolId(long handle);
    
    public String getcellId()
    {
        String tPtr = native_getcellId(cppHandle);
        return tPtr; 
    }
    private native String native_getcellId(long handle);
    
    /**
     * val is handed to native as is, including null; WrapJObjectToCpp itself calls this only with
     * non-null values.
     */
    public void setrowId( String val )
    {
    		        native_setrowId(cppHandle, val);
    }

    private native void native_setrowId(long handle, String val);
    
    public void setcolId( String val )
    {
    		        native_setcolId(cppHandle, val);
    }

    private native void native_setcolId(long handle, String val);
    
    public void setcellId( String val )
    {
    		        native_setcellId(cppHandle, val);
    }

    private native void native_setcellId(long handle, String val);
	
    /**
     * A null source is sent as pointer 0.
     */
    public void CopyFrom( com.zoho.nexus.shapesproto.TableElementLocator val )
    {
    			long tPtr = 0;
			if (val != null)
				tPtr = val.getcppHandle();
		
		native_CopyFrom(cppHandle, tPtr);
    }
    
    private native void native_CopyFrom(long handle, long tPtr);
    
    public void Clear()
    {
    	native_Clear(cppHandle);
    }
    
    private native void native_Clear(long handle);

    /**
     * Presence check for the row id; NXPopulateCPPToJObject does not consult it.
     */
    public boolean has_rowid()
    {
    	return native_has_rowid( cppHandle);
    }

    private native boolean native_has_rowid(long handle);


    public boolean has_colid()
    {
    	return native_has_colid( cppHandle);
    }

    private native boolean native_has_colid(long handle);


    public boolean has_cellid()
    {
    	return native_has_cellid( cppHandle);
    }

    private native boolean native_has_cellid(long handle);

    
    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        cppHandle = init_TableElementLocator();
                    					// Null fields are skipped, so the new object keeps
                    					// init_TableElementLocator's state for them; strings need
                    					// no child wrapping before being set.
                    					if(rowId != null){
                    						setrowId(rowId);
                    					}
        	                    					if(colId != null){
                    						setcolId(colId);
                    					}
        	                    					if(cellId != null){
                    						setcellId(cellId);
                    					}
        	        
    }
    
    public void NXPopulateCPPToJObject(boolean freeNative)
    {
        // Generate Nexus Method Calls for non-repeated, non-enum fields
                    
        				rowId = getrowId( );
                    
        				colId = getcolId( );
                    
        				cellId = getcellId( );
                
        
        // delete must run before cppHandle is cleared below, because it uses the handle.
        if(freeNative)
            delete();
        
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
    
}
