/*
 * Holds one highlighted range, start inclusive and end exclusive, with a mutable type string.
 */
package unnamed

class ZWCodeTokenInfo (start : Int, end: Int, tokenType : String) {
    public var start : Int;
    public var end : Int;
    public var tokenType : String;
    init {
        this.start = start;
        this.end = end;
        this.tokenType = tokenType;
    }
}
