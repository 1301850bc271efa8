/*
 * Mode flag; VALUE keeps RepeatedField lengths in Java.
 */
package nexus.support;

public enum NXType {
    PTR,
    VALUE
}
