/*
 * Lookup table from a value 0 to 15 to its lowercase hex digit.
 */
package e.b.a.a.c.o;

/**
 * The hex digits, indexed by a nibble's value.
 */
public class c_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
}
