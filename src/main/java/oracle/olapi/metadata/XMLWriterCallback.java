package oracle.olapi.metadata;

import oracle.olapi.syntax.SyntaxObject;

/**
 * Asked by the metadata XML writer whether to leave out parts of what it writes.
 */
public interface XMLWriterCallback
{
  /** True to leave out the attribute of the given name and value of the object. */
  boolean suppressXMLAttribute(BaseMetadataObject mo, String name, String value);

  /**
   * True to leave out the owner name of the object. defaultSuppress is what the writer does
   * when asked nothing.
   */
  boolean suppressOwnerName(BaseMetadataObject mo, String ownerName, SyntaxObject ownerSO,
                            boolean defaultSuppress);
}
