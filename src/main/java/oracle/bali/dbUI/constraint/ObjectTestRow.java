package oracle.bali.dbUI.constraint;

/**
 * One row of objects, addressed by column, that an ObjectTest checks.
 */
interface ObjectTestRow
{
  public int getObjectCount();

  public Object getObject(int column);
}
