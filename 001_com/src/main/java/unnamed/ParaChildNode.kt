/*
 * Declares no members; it only lets types share one common supertype.
 */
package unnamed

interface ParaChildNode
