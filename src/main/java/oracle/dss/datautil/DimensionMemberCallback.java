package oracle.dss.datautil;

/**
 * Supplies the members of a level in place of the query, for an application that limits or
 * orders the members that the builders offer.
 */
public interface DimensionMemberCallback
{
  /**
   * The members of the level, each a DimensionMember labelled with the given label type.
   *
   * @param dimension The unique ID of the dimension.
   * @param hierarchy The unique ID of the hierarchy.
   * @param level The unique ID of the level.
   * @param labelType The metadata label type of the members' names (such as "value").
   * @param count The most members wanted.
   */
  public DimensionMember[] getDimensionMembers(String dimension, String hierarchy, String level,
                                               String labelType, int count);
}
