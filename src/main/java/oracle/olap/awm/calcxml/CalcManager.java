package oracle.olap.awm.calcxml;

import java.util.List;

import oracle.olap.awm.plugin.PanelChanged;

/**
 * What a calculation template's panel asks of the metadata behind it: the objects a parameter
 * may take, whether one parameter type depends on another, and the filling of the parameters
 * from the measure being edited. CalcManagerU answers it from OLAP API metadata.
 */
public interface CalcManager
{
  void setPanelChanged(PanelChanged changed);

  void changed();

  boolean isEdit();

  /**
   * The objects a parameter of the type may take.
   */
  List getObjectList(Object obj, CalcParamType paramType, CalcParam param);

  boolean dependsOn(CalcParamType base, CalcParamType dependent);

  /**
   * Fills the template's parameters from the measure being edited.
   */
  void read(Calc calc);

  void cleanup();
}
