/*
 * Holds a native array of TextBody_TextTranslation elements through one long handle, cppHandle,
 * which every public method passes to a matching private native method. Elements go across by
 * handle in at, get, push, replace and indexOf. The AsValue variants add a WrapJObjectToCpp call
 * before sending or an NXPopulateCPPToJObject(true) call after receiving. A null element or source
 * array is sent as handle 0, and a 0 handle coming back becomes null. The array constructor and
 * splice are built on the two whole-array conversion methods at the end.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class protobuf_array_TextBody_TextTranslation{
	//data members
	@SuppressWarnings("unused")
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Handle of the native array; it is 0 after nxCPPObjectToJavaArray(true) and stays 0 for an
	 * instance built with the NXType constructor.
	 */
	private long cppHandle;
	public long getcppHandle(){ return cppHandle; }
	public void setcppHandle(long _v){ cppHandle = _v; }
	/**
	 * Adopts the handle already held by _v, so no new native array is created here.
	 */
	public protobuf_array_TextBody_TextTranslation(NXDatatype _v){ cppHandle = _v.getcppHandle(); }
	/**
	 * Only records a type tag; no init call runs, so cppHandle keeps its default of 0.
	 */
	public protobuf_array_TextBody_TextTranslation(NXType _v){ _nxtype = _v; }

	// instance creation funcions
	public protobuf_array_TextBody_TextTranslation(){ cppHandle = init_protobuf_array_TextBody_TextTranslation(); }
	private native long init_protobuf_array_TextBody_TextTranslation();
	/**
	 * A temporary wrapper is filled element by element with pushAsValue, and its handle is then
	 * given to the one-argument init; three elements mean three pushes before init runs. A null
	 * array skips the temporary and passes 0.
	 */
	public protobuf_array_TextBody_TextTranslation(TextBody_TextTranslation _nxjoby[]){ long _njhandle_ = 0; if(_nxjoby != null){ protobuf_array_TextBody_TextTranslation _nxjobyWObject = new protobuf_array_TextBody_TextTranslation(); _nxjobyWObject.nxJavaArrayToCPPObject(_nxjoby); _njhandle_ = _nxjobyWObject.getcppHandle();}
			cppHandle = init_protobuf_array_TextBody_TextTranslation(_njhandle_ );
	}
	private native long init_protobuf_array_TextBody_TextTranslation(long _njo);

	// Accesors funcions
	public int getlength(){ return native_getlength(cppHandle); }
	private native int native_getlength(long _njo );
	/**
	 * A native result of 0 is returned as null; any other handle is wrapped in an NXDatatype and
	 * handed to the element constructor without a populate step.
	 */
	public TextBody_TextTranslation at( int i ){ long _njobyHandle_ = native_at(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new TextBody_TextTranslation(_njOby);
	}

	private native long native_at(long _njo  ,int i );
	public TextBody_TextTranslation get( int i ){ long _njobyHandle_ = native_get(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new TextBody_TextTranslation(_njOby);
	}

	private native long native_get(long _njo  ,int i );
	/**
	 * Same lookup as get, but the new element then gets NXPopulateCPPToJObject(true) before it is
	 * returned.
	 */
	public TextBody_TextTranslation getAsValue( int i ){ long _njobyHandle_ = native_getAsValue(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			;TextBody_TextTranslation _njJoby = new TextBody_TextTranslation(_njOby);
			_njJoby.NXPopulateCPPToJObject(true);
			return _njJoby;
	}

	private native long native_getAsValue(long _njo  ,int i );
	public void push( int i, TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_push(cppHandle , i , _njhandle_);}
	private native void native_push(long _njo  ,int i , long _njv);
	public void push( TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_push(cppHandle , _njhandle_);}
	private native void native_push(long _njo  ,long _njv);
	/**
	 * WrapJObjectToCpp runs before getcppHandle, so the handle sent is the one the element holds
	 * after that call; a null element skips both and sends 0.
	 */
	public void pushAsValue( TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _nxJoby.WrapJObjectToCpp(); _njhandle_ = _nxJoby.getcppHandle(); } native_pushAsValue(cppHandle , _njhandle_);}
	private native void native_pushAsValue(long _njo  ,long _njv);
	public void pushAsValue( int i, TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _nxJoby.WrapJObjectToCpp(); _njhandle_ = _nxJoby.getcppHandle(); } native_pushAsValue(cppHandle , i , _njhandle_);}
	private native void native_pushAsValue(long _njo  ,int i , long _njv);
	public int indexOf( TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } return native_indexOf(cppHandle , _njhandle_);}
	private native int native_indexOf(long _njo  ,long _njv);
	public void erase( int begin,  int count ){ native_erase(cppHandle , begin , count);}
	private native void native_erase(long _njo  ,int begin , int count);
	public void CopyFrom( protobuf_array_TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_CopyFrom(cppHandle , _njhandle_);}
	private native void native_CopyFrom(long _njo  ,long _njv);
	public void clear(){ native_clear(cppHandle);}
	private native void native_clear(long _njo);
	public void replace( int i, TextBody_TextTranslation _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_replace(cppHandle , i , _njhandle_);}
	private native void native_replace(long _njo  ,int i , long _njv);
	/**
	 * The native call returns a handle to a separate array, which is converted with isDestroy
	 * true, so that array is deleted once its elements are copied out. A 0 handle gives null
	 * rather than an empty array.
	 */
	public TextBody_TextTranslation[] splice( int begin,  int erase ){ long _njobyHandle_ = native_splice(cppHandle , begin , erase);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new protobuf_array_TextBody_TextTranslation(_njOby).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long _njo  ,int begin , int erase);
	// delete fn
	public void delete(){ native_delete(cppHandle);}
	private native void native_delete(long _njo);
	// conversion functions object cpp to java
	public TextBody_TextTranslation[] nxCPPObjectToJavaArray(boolean isDestroy){
		// The array is sized by one getlength call, and the loop bound calls getlength again on
		// every pass. With length 3, slots 0 to 2 are filled by getAsValue, and a slot whose
		// native handle is 0 stays null.
		TextBody_TextTranslation _data[] = new TextBody_TextTranslation[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
			_data[i] = (TextBody_TextTranslation)this.getAsValue(i);
		// Deleting comes after the loop because getAsValue needs the live handle; delete itself
		// leaves cppHandle unchanged, so it is zeroed here and later calls on this wrapper pass 0.
		if(isDestroy) {
			this.delete();
			this.setcppHandle(0);
		}
		return _data;
	}
	// conversion functions object java to cpp
	public void nxJavaArrayToCPPObject(TextBody_TextTranslation[] _data){
		// A null _data throws NullPointerException on .length; null entries reach pushAsValue and
		// are pushed as handle 0.
		for (int i = 0; i < _data.length; i++)
			this.pushAsValue(_data[i]);
	}
}
