/*
 * Java mirror of a native message holding one Fill, reached through the handle in cppHandle. A
 * Fill is passed to native as its handle, so WrapJObjectToCpp wraps fill before calling setfill.
 * NXPopulateCPPToJObject reads fill back only when has_fill reports it, then zeroes cppHandle.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.Message;
import nexus.support.NXDatatype;
import nexus.support.NXType;

public class StreamObject_StreamBackground extends Message {
private long cppHandle; 
  private NXType _nxtype = NXType.PTR;

 
	//Attribute field
public com.zoho.nexus.shapesproto.Fill fill ;

  /**
   * Adopts an existing native object instead of allocating one, as when StreamObject.getbg wraps a
   * handle returned by native.
   */
  public StreamObject_StreamBackground(NXDatatype obj) {
    cppHandle = obj.getcppHandle();
    super.setcppHandle(cppHandle);
  }
  
  public StreamObject_StreamBackground(NXType obj) {
    _nxtype = obj;
  }


	public StreamObject_StreamBackground() {
		cppHandle = init_StreamObject_StreamBackground();
    		super.setcppHandle(cppHandle);
	      
	}


    public long getcppHandle() {
		return cppHandle;
	}

	public void setcppHandle(long obj) {
        super.setcppHandle(obj);
		this.cppHandle = obj;
	}

    private native long init_StreamObject_StreamBackground();
    public Fill getfill(){
        long handler = native_getfill(cppHandle);
        // 0 from native means no fill is set, so null is returned.
        if(handler ==0){
            return null;
        }
        NXDatatype data = new NXDatatype(handler);
        return new Fill(data);
    }
    private native long native_getfill(long cppHandle);

	public void setfill(Fill obj) {
		long _fl = 0;
		if (obj != null) {
			_fl = obj.getcppHandle();
		}
		native_setfill(cppHandle, _fl);
	}
	
    private native void native_setfill(long cppHandle, long obj);
    public void CopyFrom(StreamObject_StreamBackground obj) {
        long _StreamObject_StreamBackground = 0;
        if (obj != null) {
            _StreamObject_StreamBackground= obj.getcppHandle();
        }
        native_CopyFrom(cppHandle,_StreamObject_StreamBackground);
    }
    private native void native_CopyFrom(long cppHandle,long obj);

    public void Clear() {
        native_Clear(cppHandle);
    }

    private native void native_Clear(long cppHandle);
    public boolean has_fill(){
          return native_has_fill(cppHandle);
      }
  
          private native boolean native_has_fill(long cppHandle);
	public void delete() {
		native_delete(cppHandle);
	}

	private native void native_delete(long cppHandle);

    public void WrapJObjectToCpp() {
        _nxtype =NXType.PTR;
		cppHandle = init_StreamObject_StreamBackground();
        if(fill !=null){
        fill.WrapJObjectToCpp();
        setfill(fill);
        }
    }
    public void NXPopulateCPPToJObject(boolean recursive){
        if(has_fill()){
        this.fill=getfill();
        // The child is populated with false, so it never deletes its native part; only this
        // object's own recursive flag decides whether deletion happens.
        this.fill.NXPopulateCPPToJObject(false);
        }

        if(recursive){
            delete();
        }
        // Marks the object as a plain value; with cppHandle at 0, later native calls receive 0
        // until WrapJObjectToCpp runs again.
        _nxtype = NXType.VALUE;
        cppHandle = 0;
    }

}
