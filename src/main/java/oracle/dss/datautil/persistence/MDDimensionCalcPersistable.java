package oracle.dss.datautil.persistence;

/**
 * Extends the calculation contract for dimensions by adding getAWname only.
 */
public interface MDDimensionCalcPersistable
extends MDCalcPersistable
{
    /**  
     *  
     *  The AW name of the dimension
     */  
    public String getAWname();
}
