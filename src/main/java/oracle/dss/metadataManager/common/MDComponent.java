package oracle.dss.metadataManager.common;

/**
 * A metadata object of a type that has no class of its own; it keeps the type it is given.
 */
public class MDComponent extends MDObject
{
  public MDComponent()
  {
    super();
  }

  public MDComponent(MetadataManagerServices m, String name, MDObject parent)
  {
    // No object type is set here, unlike the other MD classes, so it stays whatever the caller
    // sets.
    super(m, name, parent);
  }
}
