/*
 * Supplies the text of a data tick label for a given integer value.
 */
package oracle.dss.graph;


public interface TickLabelCallback {
    public String getTickLabel(DataTickLabelInfo dataTickLabelInfo, int value);
}
