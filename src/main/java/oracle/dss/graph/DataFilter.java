/*
 * Maps filtered row and column indexes to the data access's own, and holds the chosen measures
 * with their total.
 */
package oracle.dss.graph;


public interface DataFilter {
    public int getDataAccessColumn(int col);
    public int getDataAccessRow(int row);
    public int[] getMeasures();
    public int getTotalMeasures();
    public void setMeasures(int measures[], int totalMeasures);
}
