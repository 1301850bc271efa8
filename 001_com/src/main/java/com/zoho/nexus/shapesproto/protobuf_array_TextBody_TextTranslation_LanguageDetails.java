/*
 * Wraps a native array of TextBody_TextTranslation_LanguageDetails elements behind the long handle
 * cppHandle, and forwards each operation to a private native method that takes that handle first.
 * The plain accessors and mutators pass element handles unchanged. The AsValue variants call
 * WrapJObjectToCpp on the way in or NXPopulateCPPToJObject(true) on the way out. Nulls become
 * handle 0 going in, and a 0 handle becomes null coming out. Bulk conversion between the native
 * array and a Java array is done by nxCPPObjectToJavaArray and nxJavaArrayToCPPObject, and the
 * array constructor and splice both rely on them.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class protobuf_array_TextBody_TextTranslation_LanguageDetails{
	//data members
	@SuppressWarnings("unused")
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Every native call receives this value; 0 means no native array is attached, as after a
	 * destroying conversion or the NXType constructor.
	 */
	private long cppHandle;
	public long getcppHandle(){ return cppHandle; }
	public void setcppHandle(long _v){ cppHandle = _v; }
	/**
	 * Takes over the handle carried by _v rather than allocating, so this wrapper and _v refer to
	 * the same native array.
	 */
	public protobuf_array_TextBody_TextTranslation_LanguageDetails(NXDatatype _v){ cppHandle = _v.getcppHandle(); }
	/**
	 * Sets only the type tag; init is never called, so cppHandle stays at Java's default 0.
	 */
	public protobuf_array_TextBody_TextTranslation_LanguageDetails(NXType _v){ _nxtype = _v; }

	// instance creation funcions
	public protobuf_array_TextBody_TextTranslation_LanguageDetails(){ cppHandle = init_protobuf_array_TextBody_TextTranslation_LanguageDetails(); }
	private native long init_protobuf_array_TextBody_TextTranslation_LanguageDetails();
	/**
	 * Builds the native copy in two steps: a fresh temporary array receives each element through
	 * pushAsValue, then the temporary's handle is passed to init(long). For a two-element input
	 * that is two pushes and one init; a null input passes 0 straight to init.
	 */
	public protobuf_array_TextBody_TextTranslation_LanguageDetails(TextBody_TextTranslation_LanguageDetails _nxjoby[]){ long _njhandle_ = 0; if(_nxjoby != null){ protobuf_array_TextBody_TextTranslation_LanguageDetails _nxjobyWObject = new protobuf_array_TextBody_TextTranslation_LanguageDetails(); _nxjobyWObject.nxJavaArrayToCPPObject(_nxjoby); _njhandle_ = _nxjobyWObject.getcppHandle();}
			cppHandle = init_protobuf_array_TextBody_TextTranslation_LanguageDetails(_njhandle_ );
	}
	private native long init_protobuf_array_TextBody_TextTranslation_LanguageDetails(long _njo);

	// Accesors funcions
	public int getlength(){ return native_getlength(cppHandle); }
	private native int native_getlength(long _njo );
	/**
	 * Returns null when native_at yields 0; otherwise the element is constructed from an
	 * NXDatatype around the returned handle, with no populate call.
	 */
	public TextBody_TextTranslation_LanguageDetails at( int i ){ long _njobyHandle_ = native_at(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new TextBody_TextTranslation_LanguageDetails(_njOby);
	}

	private native long native_at(long _njo  ,int i );
	public TextBody_TextTranslation_LanguageDetails get( int i ){ long _njobyHandle_ = native_get(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new TextBody_TextTranslation_LanguageDetails(_njOby);
	}

	private native long native_get(long _njo  ,int i );
	/**
	 * Unlike get, the element built from the returned handle is passed through
	 * NXPopulateCPPToJObject(true) before return; a 0 handle still gives null.
	 */
	public TextBody_TextTranslation_LanguageDetails getAsValue( int i ){ long _njobyHandle_ = native_getAsValue(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			;TextBody_TextTranslation_LanguageDetails _njJoby = new TextBody_TextTranslation_LanguageDetails(_njOby);
			_njJoby.NXPopulateCPPToJObject(true);
			return _njJoby;
	}

	private native long native_getAsValue(long _njo  ,int i );
	public void push( int i, TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_push(cppHandle , i , _njhandle_);}
	private native void native_push(long _njo  ,int i , long _njv);
	/**
	 * Sends the element's current handle as is, with no WrapJObjectToCpp step; a null element
	 * sends 0.
	 */
	public void push( TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_push(cppHandle , _njhandle_);}
	private native void native_push(long _njo  ,long _njv);
	/**
	 * The element's WrapJObjectToCpp is called first, and only then is its handle read, so the
	 * order of these two calls matters.
	 */
	public void pushAsValue( TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _nxJoby.WrapJObjectToCpp(); _njhandle_ = _nxJoby.getcppHandle(); } native_pushAsValue(cppHandle , _njhandle_);}
	private native void native_pushAsValue(long _njo  ,long _njv);
	public void pushAsValue( int i, TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _nxJoby.WrapJObjectToCpp(); _njhandle_ = _nxJoby.getcppHandle(); } native_pushAsValue(cppHandle , i , _njhandle_);}
	private native void native_pushAsValue(long _njo  ,int i , long _njv);
	/**
	 * The result comes straight from the native side; a null argument searches for handle 0.
	 */
	public int indexOf( TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } return native_indexOf(cppHandle , _njhandle_);}
	private native int native_indexOf(long _njo  ,long _njv);
	public void erase( int begin,  int count ){ native_erase(cppHandle , begin , count);}
	private native void native_erase(long _njo  ,int begin , int count);
	/**
	 * A null source is passed as handle 0 to the native copy.
	 */
	public void CopyFrom( protobuf_array_TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_CopyFrom(cppHandle , _njhandle_);}
	private native void native_CopyFrom(long _njo  ,long _njv);
	public void clear(){ native_clear(cppHandle);}
	private native void native_clear(long _njo);
	public void replace( int i, TextBody_TextTranslation_LanguageDetails _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_replace(cppHandle , i , _njhandle_);}
	private native void native_replace(long _njo  ,int i , long _njv);
	/**
	 * native_splice hands back a separate array handle, which is wrapped and converted with
	 * isDestroy true, freeing that array after its elements are read. For begin 1 and erase 2 the
	 * result is whatever that returned array holds. A 0 handle returns null.
	 */
	public TextBody_TextTranslation_LanguageDetails[] splice( int begin,  int erase ){ long _njobyHandle_ = native_splice(cppHandle , begin , erase);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new protobuf_array_TextBody_TextTranslation_LanguageDetails(_njOby).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long _njo  ,int begin , int erase);
	// delete fn
	public void delete(){ native_delete(cppHandle);}
	private native void native_delete(long _njo);
	// conversion functions object cpp to java
	public TextBody_TextTranslation_LanguageDetails[] nxCPPObjectToJavaArray(boolean isDestroy){
		// Length is read once for the allocation and again on every loop test. Each slot comes
		// from getAsValue, so a length of 4 gives four native lookups plus four populate calls,
		// and 0 handles leave null slots.
		TextBody_TextTranslation_LanguageDetails _data[] = new TextBody_TextTranslation_LanguageDetails[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
			_data[i] = (TextBody_TextTranslation_LanguageDetails)this.getAsValue(i);
		// The native array is deleted only after every element is read, and cppHandle is set to 0
		// afterwards because delete does not clear it.
		if(isDestroy) {
			this.delete();
			this.setcppHandle(0);
		}
		return _data;
	}
	// conversion functions object java to cpp
	public void nxJavaArrayToCPPObject(TextBody_TextTranslation_LanguageDetails[] _data){
		// Throws NullPointerException for a null _data; each entry, null included, goes through
		// pushAsValue.
		for (int i = 0; i < _data.length; i++)
			this.pushAsValue(_data[i]);
	}
}
