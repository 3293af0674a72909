/*
 * Holds the fixed XML tag names used when reading metadata; CONTAINER also serves as the
 * containee-type key under which child packages are recorded, and PROJECT is matched
 * case-insensitively against a root element's tag name.
 */
package oracle.jbo.mom;

//--------------------------------------------------------------------
// ---                   XML Document Tags
// -------------------------------------------------------------------
public class Tags
{
  public static final String CONTAINEE = "Containee";
  public static final String CONTAINER = "JboPackage";
  public static final String CONNECTION = "DBConnection";
  public static final String PROJECT    = "JboProject";
  public static final String NAMED_DATA = "NamedData";
  public static final String SUBSTITUTES = "Substitutes";
  public static final String SUBSTITUTE  = "Substitute";
  public static final String OLD_NAME = "OldName";
  public static final String NEW_NAME = "NewName";
}
