package oracle.dss.graph;


public interface DataFilter {
    public int getDataAccessColumn(int col);
    public int getDataAccessRow(int row);
}
