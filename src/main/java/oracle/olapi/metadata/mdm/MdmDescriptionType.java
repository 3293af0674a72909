package oracle.olapi.metadata.mdm;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A kind of description, such as the long or short description.
 */
public final class MdmDescriptionType extends MdmObject
{
  MdmDescriptionType(MdmMetadataProvider mdp)
  {
    super(mdp);
  }

  public MdmDescriptionType(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
  }

  public MdmDescriptionType(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DESCRIPTIVETYPE_TAG;
  }

  /**
   * A standard kind, known by ID to every provider; it is not registered in any, and
   * descriptions compare kinds by ID.
   */
  public MdmDescriptionType(String id)
  {
    // With no provider and no container, the ID doubles as the name.
    super(id, id, (short)0, null, null);
  }

  /**
   * Shared objects; descriptions read from XML hold new objects with the same IDs, which sameType
   * treats as equal.
   */
  private static final MdmDescriptionType LONG = new MdmDescriptionType("LONG_DESCRIPTION");
  private static final MdmDescriptionType SHORT = new MdmDescriptionType("SHORT_DESCRIPTION");
  private static final MdmDescriptionType PLURAL = new MdmDescriptionType("PLURAL_DESCRIPTION");
  private static final MdmDescriptionType SHORT_PLURAL =
    new MdmDescriptionType("SHORT_PLURAL_DESCRIPTION");

  /** The long description, answered by MdmObject.getDescription(). */
  public static MdmDescriptionType getLongDescriptionDescriptionType()
  {
    return LONG;
  }

  /** The short description, answered by MdmObject.getShortDescription(). */
  public static MdmDescriptionType getShortDescriptionDescriptionType()
  {
    return SHORT;
  }

  public static MdmDescriptionType getPluralDescriptionDescriptionType()
  {
    return PLURAL;
  }

  public static MdmDescriptionType getShortPluralDescriptionDescriptionType()
  {
    return SHORT_PLURAL;
  }

  /** Whether the two are the same kind: the same object or the same ID. */
  static boolean sameType(MdmDescriptionType a, MdmDescriptionType b)
  {
    // The same object, including both null, is the same kind.
    if (a == b)
      return true;
    // Otherwise both IDs must be present and equal; two kinds without an ID are different unless
    // they are the same object.
    return a != null && b != null && a.getID() != null && a.getID().equals(b.getID());
  }
}
