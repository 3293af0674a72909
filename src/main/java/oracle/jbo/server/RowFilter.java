/*
 * Describes a row filter: its view object, whether it is empty, its parameter values and how other
 * values match them, and the values used to initialize rows.
 */
package oracle.jbo.server;

/**
 * Interface for row filter specification
 */
public interface RowFilter {
  public ViewObjectImpl getViewObjectImpl();
  public boolean isNull();
  /*--------------------------------------------------------*/
  public int getParamLength();
  public Object[] getParamValues();
  public boolean paramQualifies(Object[] paramValues);
  /*--------------------------------------------------------*/
  public int getRowInitLength();
  public Object[] getRowInitValues();
}
