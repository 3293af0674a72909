package oracle.olap.cube.partition;

import java.util.List;
import java.util.Map;

import oracle.olap.app.ui.GroupCheckBoxModel;

/**
 * A check box model that extends GroupCheckBoxModel.
 */

public class PartitionCheckBoxModel extends GroupCheckBoxModel
{

  /**
   * Constructor using a list of hierarchy names and a map with
   * hierarchy names as keys and a list of associated levels
   * names for each.
   */

  public PartitionCheckBoxModel(List<String> hierarchyNames,
                                Map<String, List<String>> dimensionFamilyMap)
  {
    // Hierarchy names give the column groups in order. The map supplies each one's level names and
    // may hold more keys than the list.
    super(hierarchyNames, dimensionFamilyMap);
  }

}
