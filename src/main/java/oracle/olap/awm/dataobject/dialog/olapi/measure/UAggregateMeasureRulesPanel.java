package oracle.olap.awm.dataobject.dialog.olapi.measure;

import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.aggregate.UAggregateRulesPanel;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;

/**
 * The aggregation tab of a measure: the aggregation rules panel over the measure's cube, where a
 * text measure is offered no operator but NOAGG.
 */
public class UAggregateMeasureRulesPanel extends UAggregateRulesPanel
{
  public UAggregateMeasureRulesPanel(PropertyViewer viewer)
  {
    super(viewer);
  }

  /** The measure whose aggregation is shown; its data type limits the operators. */
  public void setMeasure(UMeasureDO measureDO)
  {
    m_measureDO = measureDO;
    // The operator grid is given the same measure, since its data type decides which operators the
    // grid offers.
    getDimensionModelOperatorGridPanel().setMeasure(measureDO);
  }

  public UMeasureDO getMeasure()
  {
    return m_measureDO;
  }

  private UMeasureDO m_measureDO;
}
