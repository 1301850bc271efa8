/*
 * Wraps a native table-cell style message with three child fields (fill, fill reference and
 * borders), passing each get, set, has, copy, clear and delete call to a native method keyed by
 * cppHandle. WrapJObjectToCpp allocates a fresh native object and fills it from whichever public
 * fields are non-null, wrapping each child before its setter reads the child's handle.
 * NXPopulateCPPToJObject does the reverse for the fields that are present, can free the native
 * object, and leaves the wrapper in VALUE mode with a zero handle. No ownership flag is kept here.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public class TableCellStyle extends Message  {
    /**
     * Native object address passed to every native call; it is 0 after NXPopulateCPPToJObject or
     * when the object was built from an NXType.
     */
    private long cppHandle;
    /**
     * PTR while the data lives in the native object, VALUE once NXPopulateCPPToJObject has moved
     * it into the public fields.
     */
    private NXType _nxtype = NXType.PTR;
    
    public TableCellStyle(nexus.support.NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    public TableCellStyle(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    
    
    
                        
        
                                                                                                                                    /**
                                                                                                                                     * These public fields are the Java-side copies used
                                                                                                                                     * only by WrapJObjectToCpp and
                                                                                                                                     * NXPopulateCPPToJObject; the get and set methods
                                                                                                                                     * bypass them.
                                                                                                                                     */
                                                                                                                                    public Fill fill;
        
                                                                        public Reference fillRef;
        
                                                    public TableCellBorders borders;
        
    
    public TableCellStyle()
    {
        cppHandle = init_TableCellStyle();
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {
        return cppHandle;
    }
    
    /**
     * Keeps the base class handle and this field equal, since getcppHandle reads only this field.
     */
    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
    }
    
    private native long init_TableCellStyle();

    
    /**
     * Zero from native means the fill is unset and yields null; otherwise each call returns a new
     * wrapper around the native child.
     */
    public Fill getfill()
    {
        long tPtr = native_getfill(cppHandle);
        if(tPtr == 0)
            return null; 
        	nexus.support.NXDatatype dt = new nexus.support.NXDatatype(tPtr);
        return new Fill(dt);
    }
    private native long native_getfill(long handle);
    
    public Reference getfillRef()
    {
        long tPtr = native_getfillRef(cppHandle);
        if(tPtr == 0)
            return null; 
        	nexus.support.NXDatatype dt = new nexus.support.NXDatatype(tPtr);
        return new Reference(dt);
    }
    private native long native_getfillRef(long handle);
    
    public TableCellBorders getborders()
    {
        long tPtr = native_getborders(cppHandle);
        if(tPtr == 0)
            return null; 
        	nexus.support.NXDatatype dt = new nexus.support.NXDatatype(tPtr);
        return new TableCellBorders(dt);
    }
    private native long native_getborders(long handle);
    
    
    /**
     * Null is sent as pointer 0; a non-null val must already have a native handle, for example
     * after its own WrapJObjectToCpp.
     */
    public void setfill( Fill val )
    {
    				        long tPtr = 0;
			        if (val != null)
			            tPtr = val.getcppHandle();
		        
		        native_setfill(cppHandle, tPtr);
    }

    private native void native_setfill(long handle, long tPtr);
                
    public void setfillRef( Reference val )
    {
    				        long tPtr = 0;
			        if (val != null)
			            tPtr = val.getcppHandle();
		        
		        native_setfillRef(cppHandle, tPtr);
    }

    private native void native_setfillRef(long handle, long tPtr);
    
            
    public void setborders( TableCellBorders val )
    {
    				        long tPtr = 0;
			        if (val != null)
			            tPtr = val.getcppHandle();
		        
		        native_setborders(cppHandle, tPtr);
    }

    private native void native_setborders(long handle, long tPtr);
	
    public void CopyFrom( com.zoho.nexus.shapesproto.TableCellStyle val )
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

    public boolean has_fill()
    {
    	return native_has_fill( cppHandle);
    }

    private native boolean native_has_fill(long handle);

    /**
     * The lowercase r in has_fillref differs from the getfillRef and setfillRef names.
     */
    public boolean has_fillref()
    {
    	return native_has_fillref( cppHandle);
    }

    private native boolean native_has_fillref(long handle);

    public boolean has_borders()
    {
    	return native_has_borders( cppHandle);
    }

    private native boolean native_has_borders(long handle);

    
    @Override
    public void delete()
    {
        native_delete(cppHandle);
    }
    
    private native void native_delete(long handle);
    
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        // Each field is set only when non-null, so missing fields stay in whatever state
        // init_TableCellStyle gives them.
        cppHandle = init_TableCellStyle();
                    					if(fill != null){
                    						// Wrapping the child first gives it a native handle,
                    						// which setfill then reads through getcppHandle.
                    						fill.WrapJObjectToCpp();
						setfill(fill);
                    					}
        	                    					if(fillRef != null){
                    						fillRef.WrapJObjectToCpp();
						setfillRef(fillRef);
                    					}
        	                    					if(borders != null){
                    						borders.WrapJObjectToCpp();
						setborders(borders);
                    					}
        	        
    }
    
    public void NXPopulateCPPToJObject(boolean freeNative)
    {
        // Generate Nexus Method Calls for non-repeated, non-enum fields
                    
        			if ( has_fill() )
            {
    				    				fill = getfill();
				fill.NXPopulateCPPToJObject(false );
            }
                    
        			if ( has_fillref() )
            {
    				    				fillRef = getfillRef();
				fillRef.NXPopulateCPPToJObject(false );
            }
                    
        			if ( has_borders() )
            {
    				    				borders = getborders();
				borders.NXPopulateCPPToJObject(false );
            }
                
        
        // delete runs before cppHandle is zeroed below, because it needs the live handle.
        if(freeNative)
            delete();
        
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
    
}
