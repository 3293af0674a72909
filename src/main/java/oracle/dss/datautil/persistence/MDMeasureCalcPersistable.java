package oracle.dss.datautil.persistence;

/**
 * Calculation persistable that also reports the data type of its result.
 */
public interface MDMeasureCalcPersistable extends MDCalcPersistable {
  /**
   * Get the data type for this calculation.
   * 
   * @return The data type for this calculation.
   */
  public String getDataType();  
}
