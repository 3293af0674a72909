/*
 * Declares no members, so a class implements it without adding any methods.
 */
package oracle.dss.graph;

public interface Border {
}
