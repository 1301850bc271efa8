/*
 * Gives Java access to a native array of TextBody_TextTranslation_TranslationData elements through
 * a single long handle, cppHandle, which is passed first to each private native method. Element
 * handles are passed unchanged by at, get, push, replace and indexOf. The AsValue variants also
 * call WrapJObjectToCpp on elements sent in or NXPopulateCPPToJObject(true) on elements read out.
 * A null going in is sent as 0, and a 0 coming back is returned as null. The array constructor and
 * splice are composed from the whole-array conversions at the end.
 */
package com.zoho.nexus.shapesproto;

import nexus.support.NXDatatype;
import nexus.support.NXType;

@SuppressWarnings("all")
public class protobuf_array_TextBody_TextTranslation_TranslationData{
	//data members
	@SuppressWarnings("unused")
	private NXType _nxtype = NXType.PTR;
	public int length;
	/**
	 * Handle of the native array. It is zeroed by nxCPPObjectToJavaArray(true) and never assigned
	 * by the NXType constructor, so it is 0 in both cases.
	 */
	private long cppHandle;
	public long getcppHandle(){ return cppHandle; }
	public void setcppHandle(long _v){ cppHandle = _v; }
	/**
	 * No allocation happens; the handle is copied out of _v, so both objects point at the same
	 * native array.
	 */
	public protobuf_array_TextBody_TextTranslation_TranslationData(NXDatatype _v){ cppHandle = _v.getcppHandle(); }
	/**
	 * Only the type tag is stored; without an init call cppHandle remains 0.
	 */
	public protobuf_array_TextBody_TextTranslation_TranslationData(NXType _v){ _nxtype = _v; }

	// instance creation funcions
	public protobuf_array_TextBody_TextTranslation_TranslationData(){ cppHandle = init_protobuf_array_TextBody_TextTranslation_TranslationData(); }
	private native long init_protobuf_array_TextBody_TextTranslation_TranslationData();
	/**
	 * A temporary array is created with the no-argument init and loaded by nxJavaArrayToCPPObject,
	 * and its handle becomes the argument to init(long). Five elements mean five pushAsValue calls
	 * first; a null array skips all that and passes 0.
	 */
	public protobuf_array_TextBody_TextTranslation_TranslationData(TextBody_TextTranslation_TranslationData _nxjoby[]){ long _njhandle_ = 0; if(_nxjoby != null){ protobuf_array_TextBody_TextTranslation_TranslationData _nxjobyWObject = new protobuf_array_TextBody_TextTranslation_TranslationData(); _nxjobyWObject.nxJavaArrayToCPPObject(_nxjoby); _njhandle_ = _nxjobyWObject.getcppHandle();}
			cppHandle = init_protobuf_array_TextBody_TextTranslation_TranslationData(_njhandle_ );
	}
	private native long init_protobuf_array_TextBody_TextTranslation_TranslationData(long _njo);

	// Accesors funcions
	public int getlength(){ return native_getlength(cppHandle); }
	private native int native_getlength(long _njo );
	/**
	 * A 0 result from the native side is returned as null; otherwise an NXDatatype is made around
	 * the handle and the element is built from it, with no populate step.
	 */
	public TextBody_TextTranslation_TranslationData at( int i ){ long _njobyHandle_ = native_at(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new TextBody_TextTranslation_TranslationData(_njOby);
	}

	private native long native_at(long _njo  ,int i );
	public TextBody_TextTranslation_TranslationData get( int i ){ long _njobyHandle_ = native_get(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new TextBody_TextTranslation_TranslationData(_njOby);
	}

	private native long native_get(long _njo  ,int i );
	/**
	 * Adds an NXPopulateCPPToJObject(true) call on the element built from the returned handle,
	 * which at and get do not make; a 0 handle gives null.
	 */
	public TextBody_TextTranslation_TranslationData getAsValue( int i ){ long _njobyHandle_ = native_getAsValue(cppHandle , i);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			;TextBody_TextTranslation_TranslationData _njJoby = new TextBody_TextTranslation_TranslationData(_njOby);
			_njJoby.NXPopulateCPPToJObject(true);
			return _njJoby;
	}

	private native long native_getAsValue(long _njo  ,int i );
	/**
	 * The element's handle goes to the native side unchanged, with 0 for null and no
	 * WrapJObjectToCpp call.
	 */
	public void push( int i, TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_push(cppHandle , i , _njhandle_);}
	private native void native_push(long _njo  ,int i , long _njv);
	public void push( TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_push(cppHandle , _njhandle_);}
	private native void native_push(long _njo  ,long _njv);
	/**
	 * WrapJObjectToCpp must run before getcppHandle, because the handle sent is the one the
	 * element holds after that call; a null element skips both and sends 0.
	 */
	public void pushAsValue( TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _nxJoby.WrapJObjectToCpp(); _njhandle_ = _nxJoby.getcppHandle(); } native_pushAsValue(cppHandle , _njhandle_);}
	private native void native_pushAsValue(long _njo  ,long _njv);
	public void pushAsValue( int i, TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _nxJoby.WrapJObjectToCpp(); _njhandle_ = _nxJoby.getcppHandle(); } native_pushAsValue(cppHandle , i , _njhandle_);}
	private native void native_pushAsValue(long _njo  ,int i , long _njv);
	/**
	 * Returns the native result directly; a null element is looked up as handle 0.
	 */
	public int indexOf( TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } return native_indexOf(cppHandle , _njhandle_);}
	private native int native_indexOf(long _njo  ,long _njv);
	public void erase( int begin,  int count ){ native_erase(cppHandle , begin , count);}
	private native void native_erase(long _njo  ,int begin , int count);
	/**
	 * The source array is passed by handle, and a null source is passed as 0.
	 */
	public void CopyFrom( protobuf_array_TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_CopyFrom(cppHandle , _njhandle_);}
	private native void native_CopyFrom(long _njo  ,long _njv);
	public void clear(){ native_clear(cppHandle);}
	private native void native_clear(long _njo);
	public void replace( int i, TextBody_TextTranslation_TranslationData _nxJoby ){ long _njhandle_ = 0; if(_nxJoby != null){ _njhandle_ = _nxJoby.getcppHandle(); } native_replace(cppHandle , i , _njhandle_);}
	private native void native_replace(long _njo  ,int i , long _njv);
	/**
	 * The native call returns a handle to a separate array. Converting it with isDestroy true
	 * copies its elements into a Java array and then deletes that array. A 0 handle yields null,
	 * not an empty array.
	 */
	public TextBody_TextTranslation_TranslationData[] splice( int begin,  int erase ){ long _njobyHandle_ = native_splice(cppHandle , begin , erase);
			if(_njobyHandle_ == 0){
				return null;
			}
			NXDatatype _njOby = new NXDatatype(_njobyHandle_);
			return new protobuf_array_TextBody_TextTranslation_TranslationData(_njOby).nxCPPObjectToJavaArray(true);
	}

	private native long native_splice(long _njo  ,int begin , int erase);
	// delete fn
	public void delete(){ native_delete(cppHandle);}
	private native void native_delete(long _njo);
	// conversion functions object cpp to java
	public TextBody_TextTranslation_TranslationData[] nxCPPObjectToJavaArray(boolean isDestroy){
		// One getlength call sizes the array, and the loop condition calls it again on every
		// iteration. Each slot is filled by getAsValue, so with length 2 there are two native
		// lookups, and a 0 handle leaves that slot null.
		TextBody_TextTranslation_TranslationData _data[] = new TextBody_TextTranslation_TranslationData[this.getlength()];
		for (int i = 0; i < this.getlength(); i++)
			_data[i] = (TextBody_TextTranslation_TranslationData)this.getAsValue(i);
		// The native array must still be alive while getAsValue runs, so it is deleted only after
		// the loop. Because delete does not clear cppHandle, the handle is set to 0 here.
		if(isDestroy) {
			this.delete();
			this.setcppHandle(0);
		}
		return _data;
	}
	// conversion functions object java to cpp
	public void nxJavaArrayToCPPObject(TextBody_TextTranslation_TranslationData[] _data){
		// A null _data throws NullPointerException at .length; null entries are still passed to
		// pushAsValue, which sends 0.
		for (int i = 0; i < _data.length; i++)
			this.pushAsValue(_data[i]);
	}
}
