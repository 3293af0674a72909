package oracle.olap.awm.dataobject.dialog.olapi;

import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

/**
 * One dimension qualifying a measure: the dimension, the member chosen (key and description,
 * null while none is chosen) and whether a member must be chosen.
 */
public class QualifyDimension
{
  private MdmPrimaryDimension dimension;
  private String member;
  private String description;
  private boolean qualifyRequired;

  /**
   * member and description may be null while no member is chosen.
   */
  public QualifyDimension(MdmPrimaryDimension dimension, String member, String description, boolean required)
  {
    this.dimension = dimension;
    this.member = member;
    this.description = description;
    this.qualifyRequired = required;
  }

  public MdmPrimaryDimension getDimension()
  {
    return dimension;
  }

  public String getMember()
  {
    return member;
  }

  public String getDescription()
  {
    return description;
  }

  /** Sets the chosen member: its key and its description. */
  public void setMember(String member, String description)
  {
    this.member = member;
    this.description = description;
  }

  /**
   * Whether a member is required can change after construction.
   */
  public void setQualifyRequired(boolean required)
  {
    qualifyRequired = required;
  }

  public boolean isQualifyRequired()
  {
    return qualifyRequired;
  }
}
