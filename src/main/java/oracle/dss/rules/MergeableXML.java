package oracle.dss.rules;

import oracle.dss.util.xml.ObjectNode;

/**
 * A Mergeable that is saved as XML.
 */
public interface MergeableXML extends Mergeable
{
  /**
   * The XML of the settings; only those that are set, unless includeAll.
   */
  public ObjectNode getXML(boolean includeAll);

  /**
   * Restores the settings from node, written by the given version.
   */
  public boolean setXML(ObjectNode node, String version, int objId);
}
