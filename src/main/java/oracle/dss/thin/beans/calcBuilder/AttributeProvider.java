package oracle.dss.thin.beans.calcBuilder;

/**
 * AttributeProvider is an abstract class used by <code>CalcBuilder</code> and 
 * displayed as an attribute and values chooser in the first page of the wizard.
 * The provider is also queried for the member values when chosen from the dialog.
 */
public abstract class AttributeProvider 
{
  /**
   * Query the provider for list of attributes for a dimension.
   * 
   * @param dim
   *          The name of the dimension, whose attributes are needed
   * @return an array of the Metadata describing the attributes of
   *         the dimension dim
   */
  public abstract Metadata[] getAttributes(String dim);
  
  /**
   * Query the provider for the list of valid values of an attribute.
   * 
   * @param dim
   *          The name of the dimension
   * @param attr
   *          The name of the attribute
   * @return array of Metadata of the values that the attribute can take
   */
  public abstract Metadata[] getAttributeValues(String dim, String attr);
}
