package oracle.dss.graph;

/**
 * Tells a DataErrorTextCallback why the data is not enough for the graph type: the condition
 * (1 too few columns, 2 too few rows, 3 too few of both) and the counts the graph has and needs.
 */
public class NotEnoughData {
    /**
     * The fields are public and unchecked; whoever fills them keeps them consistent.
     */
    public int insufficientDataCondition;
    public int actualRowCount;
    public int requiredRowCount;
    public int actualColumnCount;
    public int requiredColumnCount;
}
