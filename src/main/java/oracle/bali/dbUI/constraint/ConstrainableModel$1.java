/*
 * Declares a package-private class with no fields, methods or constructors.
 */
package oracle.bali.dbUI.constraint;

class ConstrainableModel$1 {

}
