package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.modeler.ModelDO;

/**
 * The base of the property panels that map the objects of a model (levels, attributes,
 * measures ...) to the columns of relational tables. A column dropped on the panel's mapping
 * grid becomes a source column of a model object when the panel finds the resulting mapping
 * valid; a changed mapping marks the viewer changed through fieldValueChanged.
 */
public abstract class AbstractMappingPanel extends PropertyPanel
{
  public AbstractMappingPanel(PropertyViewer viewer)
  {
    // MappingPanel removes a new link again when isMappingValid returns false. The column is
    // already added when it is judged.
    super(viewer);
  }

  /**
   * Whether the model object may be mapped to the source columns it now holds; each kind of
   * model has its own rules.
   */
  public abstract boolean isMappingValid(ModelDO modelDO);
}
