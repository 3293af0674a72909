package oracle.olapi.metadata.mdm;

/**
 * A column of an MDM query, such as a column of the view of a cube.
 */
public interface MdmQueryColumn
{
  /**
   * For MdmViewColumn this falls back to the name given at creation.
   */
  String getName();
}
