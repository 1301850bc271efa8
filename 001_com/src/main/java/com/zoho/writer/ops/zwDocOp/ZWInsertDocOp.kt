/*
 * Represents inserted text as a serializable doc op whose string is written under the key "is".
 * cut and splitAt both divide the string in place, keep one part on this op and return the other
 * part as a new op.
 */
package com.zoho.writer.ops.zwDocOp

import com.zoho.writer.ops.ZWOpStyle

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ZWInsertDocOp(@SerialName(value = "is") var characters: String) : AbstractZWDocOp() {


    /**
     * Transient keeps the styles out of serialization, and clone does not copy them, so a clone
     * starts with an empty list.
     */
    @Transient
    var insertStyles: ArrayList<ZWOpStyle> = ArrayList<ZWOpStyle>()

    fun getLength(): Int {
        return characters.length
    }

    fun newCharacters(characters: String){
        this.characters = characters
    }

    override fun clone(): ZWInsertDocOp {
        return ZWInsertDocOp(this.characters)
    }

    override fun cut(len: Int): ZWInsertDocOp {
        // cut returns the head and keeps the tail: "hello" with len 2 returns "he" and leaves
        // "llo". A len outside 0..length throws from substring.
        val cutChars: String = this.characters.substring(0,len)
        this.characters = this.characters.substring(len)
        val cutOp: ZWInsertDocOp = ZWInsertDocOp(cutChars)
        return cutOp
    }

    override fun length(len: Int) {
        // Truncates this op to its first len characters.
        this.characters = this.characters.substring(0,len)
    }

    /**
     * Makes another op whose characters contain the rest of the original op's character string and returns that op.
     * and removes remaining part after idx.
     * @returns another ZWInsertDocOp
     */
    override fun splitAt(idx: Int): ZWInsertDocOp {
        // splitAt is the reverse of cut: "hello" at idx 2 keeps "he" here and returns "llo".
        val cloned:ZWInsertDocOp = this.clone()
        cloned.characters = cloned.characters.substring(idx)
        this.characters = this.characters.substring(0,idx)
        return cloned
    }

    override fun length(): Int {
        return this.characters.length
    }

    override fun toString(): String {
        return "{'is':'$characters'}"
    }
}
