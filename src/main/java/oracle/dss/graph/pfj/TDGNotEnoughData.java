package oracle.dss.graph.pfj;

/**
 * 
 * class used to hold information about what data is shown and what data
 * is needed for this particular perspective
 */
public class TDGNotEnoughData
{   
    /**
     * Plain public fields, filled in and read by callers. There are no defaults beyond the Java
     * zero and false.
     */
    public boolean bEnoughRowsOfData; // enough rows
    public int nNumActualRowsOfData;  // number of actual rows of data
    public int nNumNeededRowsOfData;  // number of rows of data needed
        
    public boolean bEnoughColsOfData; // enough cols
    public int nNumActualColsOfData;  // number of actual cols of data
    public int nNumNeededColsOfData;  // number of cols of data needed 
            
};
