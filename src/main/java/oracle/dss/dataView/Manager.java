/*
 * An empty marker type; ModelAdapter holds one as its format manager.
 */
package oracle.dss.dataView;

public interface Manager {
}
