/*
 * Supplies class bytes through getBytes, which always returns a new empty array.
 */
package oracle.jbo.server;

class ClassElement {
    byte[] getBytes() {
        return new byte[0];
    }
}
