package oracle.bali.dbUI.constraint;

/**
 * A value computed from a row: a column, a constant or arithmetic of them.
 */
interface ObjectTestExpression
{
  /**
   * The value for this row; null where none can be worked out, such as an unmatched column.
   */
  public Object getValue(ObjectTestRow row);
}
