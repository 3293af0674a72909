package oracle.dss.metadataManager.common;

/**
 * A saved selection of the catalog, as a metadata object.
 */
public class MDSelection extends MDObject
{
  public MDSelection()
  {
    super();
    // Both constructors set the type, so lookups by "Selection" find either.
    setObjectType("Selection");
  }

  public MDSelection(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Selection");
  }
}
