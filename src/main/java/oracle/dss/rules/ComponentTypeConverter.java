package oracle.dss.rules;

/**
 * Converts the type of a view component between its name, as saved in XML, and its number.
 */
public interface ComponentTypeConverter
{
  /**
   * The two conversions must be inverse, so a type saved by name reads back as the same number.
   */
  public int convertComponentTypeToInteger(String componentType);

  public String convertComponentTypeToString(int componentType);
}
