package oracle.olap.awm.dataobject.olapi;

import java.util.List;

/**
 * A solve step that works on a selection of the measures of its cube.
 */
public interface UIMeasureSelectionDO
{
  UCubeDO getOwnerCubeDO();

  List<UMeasureDO> getTargetMeasures();

  void addTargetMeasure(UMeasureDO measure);

  /**
   * Together with addTargetMeasure, this lets a caller replace the whole selection of measures.
   */
  void removeAllTargetMeasures();
}
