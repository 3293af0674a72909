package oracle.bali.dbUI.constraint;

/**
 * Something whose data can be filtered by a DataConstraint.
 */
public interface Constrainable
{
  /**
   * Sets the constraint that filters this object's data, as read back by getDataConstraint.
   */
  public void setDataConstraint(DataConstraint constraint);

  public DataConstraint getDataConstraint();
}
