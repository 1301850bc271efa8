/*
 * Wraps a native cell-border message that holds a border stroke and a reference, passing each get,
 * set, has, copy, clear and delete call to a native method keyed by cppHandle. Data moves two
 * ways. WrapJObjectToCpp builds a new native object from the public fields, wrapping each child
 * first so its handle can be set. NXPopulateCPPToJObject copies the present native fields back
 * into the public fields and then detaches by zeroing the handle. ownsNative records whether this
 * wrapper allocated its native object.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXType;

public class TableCellBorders_CellBorder extends Message  {
    private long cppHandle;
    /**
     * True only after the no-arg constructor or WrapJObjectToCpp allocates; setcppHandle and
     * delete reset it, and WrapJObjectToCpp checks it before freeing an earlier object.
     */
    private boolean ownsNative = false;
    private NXType _nxtype = NXType.PTR;
    
    /**
     * Adopts a pointer already held by the NXDatatype, so ownsNative stays false.
     */
    public TableCellBorders_CellBorder(nexus.support.NXDatatype dt) {
        this.cppHandle = dt.getcppHandle();
        super.setcppHandle(cppHandle);
    }
    
    /**
     * Leaves cppHandle at 0, so native calls need a later WrapJObjectToCpp or setcppHandle first.
     */
    public TableCellBorders_CellBorder(NXType _nxtype) {
        this._nxtype = _nxtype;
    }
    
    
    
                                        /**
                                         * Java-side copy read by WrapJObjectToCpp and written by
                                         * NXPopulateCPPToJObject; getborder and setborder work on
                                         * the native object and never touch it.
                                         */
                                        public Stroke border;
                        
                                                    public Reference ref;
        
    
    public TableCellBorders_CellBorder()
    {
        cppHandle = init_TableCellBorders_CellBorder();
        ownsNative = true;
        super.setcppHandle(cppHandle);
    }
    
    @Override
    public long getcppHandle() {
        return cppHandle;
    }
    
    /**
     * The handle comes from outside, so this wrapper drops ownership and WrapJObjectToCpp will not
     * free it.
     */
    @Override
    public void setcppHandle(long cppHandle) {
        super.setcppHandle(cppHandle);
        this.cppHandle = cppHandle;
        ownsNative = false;
    }
    
    private native long init_TableCellBorders_CellBorder();

    
    /**
     * A zero pointer from native means no border and gives null; otherwise each call returns a new
     * non-owning wrapper around the native child.
     */
    public Stroke getborder()
    {
        long tPtr = native_getborder(cppHandle);
        if(tPtr == 0)
            return null; 
        	nexus.support.NXDatatype dt = new nexus.support.NXDatatype(tPtr);
        return new Stroke(dt);
    }
    private native long native_getborder(long handle);
    
    public Reference getref()
    {
        long tPtr = native_getref(cppHandle);
        if(tPtr == 0)
            return null; 
        	nexus.support.NXDatatype dt = new nexus.support.NXDatatype(tPtr);
        return new Reference(dt);
    }
    private native long native_getref(long handle);
    
    /**
     * Null is sent as pointer 0; otherwise val's current handle is passed, so val must already be
     * backed by a native object.
     */
    public void setborder( Stroke val )
    {
    				        long tPtr = 0;
			        if (val != null)
			            tPtr = val.getcppHandle();
		        
		        native_setborder(cppHandle, tPtr);
    }

    private native void native_setborder(long handle, long tPtr);
    
    public void setref( Reference val )
    {
    				        long tPtr = 0;
			        if (val != null)
			            tPtr = val.getcppHandle();
		        
		        native_setref(cppHandle, tPtr);
    }

    private native void native_setref(long handle, long tPtr);
	
    public void CopyFrom( com.zoho.nexus.shapesproto.TableCellBorders_CellBorder val )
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

    public boolean has_border()
    {
    	return native_has_border( cppHandle);
    }

    private native boolean native_has_border(long handle);


    public boolean has_ref()
    {
    	return native_has_ref( cppHandle);
    }

    private native boolean native_has_ref(long handle);

    
    @Override
    public void delete()
    {
        native_delete(cppHandle);
        ownsNative = false;
    }
    
    private native void native_delete(long handle);
    
    public void WrapJObjectToCpp()
    {
        _nxtype = NXType.PTR;
        // Frees the previous object only if this wrapper allocated it and it is nonzero, so a
        // handle adopted through setcppHandle or the NXDatatype constructor is left alone.
        if (ownsNative && cppHandle != 0)
            delete();
        cppHandle = init_TableCellBorders_CellBorder();
        ownsNative = true;
                    					if(border != null){
                    						// The child is wrapped first so setborder reads a
                    						// fresh native handle rather than the 0 a VALUE-mode
                    						// child holds.
                    						border.WrapJObjectToCpp();
						setborder(border);
                    					}
        	                    					if(ref != null){
                    						ref.WrapJObjectToCpp();
						setref(ref);
                    					}
        	        
    }
    
    /**
     * Fields whose has_ check is false keep their old Java values; children are populated with
     * false, so only this object's own handle can reach delete.
     */
    public void NXPopulateCPPToJObject(boolean freeNative)
    {
        // Generate Nexus Method Calls for non-repeated, non-enum fields
                    
        			if ( has_border() )
            {
    				    				border = getborder();
				border.NXPopulateCPPToJObject(false );
            }
                    
        			if ( has_ref() )
            {
    				    				ref = getref();
				ref.NXPopulateCPPToJObject(false );
            }
                
        
        if(freeNative)
            delete();
        
        // From here cppHandle is 0 and the data lives only in the public fields.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }
    
}
