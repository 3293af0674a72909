/*
 * Declares an empty package-private class with no fields, methods or behavior.
 */
package oracle.bali.dbUI.viewBuilder;

class RelationshipLinkPainter$1
{
}
