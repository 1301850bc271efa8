/*
 * Java mirror of a native message with two strings, a nested StringReference_StrCache and a
 * repeated StringReference_StringCache, all accessed through the handle in cppHandle. The repeated
 * field is held in Java as an array and natively as a protobuf_array_StringReference_StringCache
 * wrapper. It is converted with nxJavaArrayToCPPObject on the way in and nxCPPObjectToJavaArray on
 * the way out. WrapJObjectToCpp builds a native object from the public fields, and
 * NXPopulateCPPToJObject copies everything back and zeroes cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StringReference extends Message {
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public java.lang.String formula ;
//Attribute field
public com.zoho.nexus.shapesproto.StringReference_StrCache strCache ;
	/**
	 * Java-side array of the repeated field. It is converted to and from the native array wrapper
	 * only in WrapJObjectToCpp and NXPopulateCPPToJObject, so it is not kept in step with native
	 * edits.
	 */
	public com.zoho.nexus.shapesproto.StringReference_StringCache[] stringCache;
	//Attribute field
public java.lang.String datafieldId ;

  public StringReference(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  public StringReference(NXType obj) {
    _nxtype = obj;
  }


	public StringReference() {
		cppHandle = init_StringReference();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_StringReference();
    public java.lang.String getformula(){
        return native_getformula(cppHandle);
    }
    private native java.lang.String native_getformula(long cppHandle);
    public StringReference_StrCache getstrCache(){
        long handler = native_getstrCache(cppHandle);
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new StringReference_StrCache(data);
    }
    private native long native_getstrCache(long cppHandle);
    /**
     * Returns a wrapper around the native repeated field, or null when native reports handle 0.
     */
    public protobuf_array_StringReference_StringCache getstringCache(){
        long handler = native_getstringCache(cppHandle);
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new protobuf_array_StringReference_StringCache(data);
    }
    private native long native_getstringCache(long cppHandle);
    public java.lang.String getdatafieldId(){
        return native_getdatafieldId(cppHandle);
    }
    private native java.lang.String native_getdatafieldId(long cppHandle);

	public void setformula(java.lang.String obj) {
		native_setformula(cppHandle, obj);
	}
	
    private native void native_setformula(long cppHandle, java.lang.String obj);
	public void setstrCache(StringReference_StrCache obj) {
		// A null cache is sent as handle 0.
		long _SC = 0;
		if (obj != null) {
			_SC = obj.getcppHandle();
		}
		native_setstrCache(cppHandle, _SC);
	}
	
    private native void native_setstrCache(long cppHandle, long obj);
    
	/**
	 * Takes the native array wrapper, not the Java array; a null wrapper is sent as handle 0.
	 */
	public void setstringCache(protobuf_array_StringReference_StringCache obj) {
		long _SC = 0;
		if (obj != null) {
			_SC = obj.getcppHandle();
		}
		native_setstringCache(cppHandle, _SC);
	}


    private native void native_setstringCache(long cppHandle, long obj);
	public void setdatafieldId(java.lang.String obj) {
		native_setdatafieldId(cppHandle, obj);
	}
	
    private native void native_setdatafieldId(long cppHandle, java.lang.String obj);
    public void CopyFrom(StringReference obj) {
        long _StringReference = 0;
        if (obj != null) {
            _StringReference= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_StringReference);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_formula(){
          return native_has_formula(cppHandle);
      }
  
          private native boolean native_has_formula(long cppHandle);
    public boolean has_strcache(){
          return native_has_strcache(cppHandle);
      }
  
          private native boolean native_has_strcache(long cppHandle);
    public boolean has_datafieldid(){
          return native_has_datafieldid(cppHandle);
      }
  
          private native boolean native_has_datafieldid(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_StringReference();
       if(formula !=null)
           setformula(formula);
        if(strCache !=null){
        strCache.WrapJObjectToCpp();
        setstrCache(strCache);
        }
        // The Java array is copied into a newly allocated native array wrapper, and that wrapper's
        // handle is then attached to this message.
        if(stringCache !=null){
        protobuf_array_StringReference_StringCache stringcache=new protobuf_array_StringReference_StringCache();
        stringcache.nxJavaArrayToCPPObject(stringCache);
        setstringCache(stringcache);
        }
       if(datafieldId !=null)
           setdatafieldId(datafieldId);
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        this.formula=getformula();
        // strCache is read only when has_strcache is true, while the two strings are read
        // unconditionally.
        if(has_strcache()){
        this.strCache=getstrCache();
        this.strCache.NXPopulateCPPToJObject(false);
        }
        // There is no has_ check for the repeated field, and the converted array replaces the Java
        // field on every call.
        this.stringCache =getstringCache().nxCPPObjectToJavaArray(false);
        this.datafieldId=getdatafieldId();

        // With recursive true the native object is freed only after all fields have been copied,
        // which is why deletion comes last.
        if(recursive){
            delete();
        }
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
