/*
 * Maps highlighting token codes to hex colors for four themes, looked up by theme id.
 */
package com.zoho.writer.utils

object ZWCodeTheme {
   val theme1 = mapOf("kwd" to "#6679cc","com" to "#6b7394","str" to "#ac9739","fun" to "#3d8fd1","var" to "#c94922","atv" to "#22a2c9","typ" to "#3d8fd1","tag" to "#c94922","lit" to "#c76b29","atn" to "#c76b29","pln" to "#f5f7ff","pun" to "#f5f7ff","opn" to "#f5f7ff","clo" to "#f5f7ff","dec" to "#c76b29")
   val theme2 = mapOf("kwd" to "#a71d5d","com" to "#969896","str" to "#183691","fun" to "#900","var" to "#008080","atv" to "#183691","typ" to "#0086b3","tag" to "#000080","lit" to "#0086b3","atn" to "#795da3","pln" to "#333","pun" to "#333","opn" to "#333","clo" to "#333","dec" to "#333")
   val theme3 = mapOf("kwd" to "#a71d5d","com" to "#969896","str" to "#183691","fun" to "#a71d5d","var" to "#333","atv" to "#183691","typ" to "#333","tag" to "#63a35c","lit" to "#0086b3","atn" to "#795da3","pln" to "#183691","pun" to "#183691","opn" to "#183691","clo" to "#183691","dec" to "#183691",)
   val theme4 = mapOf("kwd" to "#F92672", "com" to "#75715E", "str" to "#E6DB74", "fun" to "#66D9EF", "var" to "#66D9EF", "atv" to "#E6DB74", "typ" to "#66D9EF", "tag" to "#66D9EF", "lit" to "#AE81FF", "atn" to "#A6E22E", "pln" to "#ffffff", "pun" to "#ffffff", "opn" to "#ffffff", "clo" to "#ffffff", "dec" to "#ffffff")
   /**
    * An unknown theme falls back to theme1, and an unknown token returns null. For example,
    * ("t2","kwd") gives "#a71d5d", while ("x","kwd") gives "#6679cc".
    */
   fun getZWColor(theme:String, token:String): String? {
      return when(theme){
          "t1" -> theme1[token]
          "t2" -> theme2[token]
          "t3" -> theme3[token]
          "t4" -> theme4[token]
           else -> theme1[token]
       }
   }

}
