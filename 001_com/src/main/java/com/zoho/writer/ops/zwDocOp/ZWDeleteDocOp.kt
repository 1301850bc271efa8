/*
 * Holds the text a delete operation removes, serialized under the "ds" key. The op has no
 * position; its size is the length of that text. cut and splitAt divide the text between this op
 * and a new one, length(len) truncates it in place, and update replaces the text while clearing
 * the priority flags and integral styles.
 */
package com.zoho.writer.ops.zwDocOp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWDeleteDocOp(@SerialName("ds") var deleteCharacters: String): AbstractZWDocOp() {
    // Always reports the current number of characters to delete; the stored value is only kept for serialization.
    var length: Int = 0
        get() = deleteCharacters.length
        set(value) {
            field = value
        }

    var isPriorityDelete: Boolean = false

    /**
     * The copy carries only the characters; isPriorityDelete and inherited fields are not copied.
     */
    override fun clone(): ZWDeleteDocOp {
        return ZWDeleteDocOp(deleteCharacters)
    }

    fun deleteCharactersInternal(charToBeDeleted: String) {
        this.deleteCharacters = charToBeDeleted
    }

    /**
     * With "abcde", cut(2) returns an op for "ab" and leaves "cde" here; a len outside 0..length
     * throws StringIndexOutOfBoundsException.
     */
    override fun cut(len: Int): ZWDeleteDocOp {
        val cutChars: String =   this.deleteCharacters.substring(0, len)
        this.deleteCharacters = deleteCharacters.substring(len)
        val cutOp = ZWDeleteDocOp(cutChars)
        return cutOp
    }

    override fun length(len: Int) {
        this.deleteCharacters = deleteCharacters.substring(0, len)
    }

    /**
     * The mirror of cut: splitAt(2) on "abcde" keeps "ab" here and returns a clone holding "cde".
     */
    override fun splitAt(idx: Int): ZWDeleteDocOp {
        val cloned = clone();
        cloned.deleteCharacters = cloned.deleteCharacters.substring(idx)
        this.deleteCharacters = deleteCharacters.substring(0, idx);
        return cloned;
    }

    override fun length(): Int {
        return this.deleteCharacters.length
    }

    override fun toString(): String {
        return "{'ds':'$deleteCharacters'}"
    }

    fun update(deleteCharacters: String) {
        this.deleteCharacters = deleteCharacters
        // This only stores the backing field; the getter still derives the length from the text.
        this.length = this.deleteCharacters.length
        this.isPriorityDelete = false
        this.integralStyles = null
        this.isPriorityOp = false
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getLength_") fun getLength() = length
}
