package oracle.olap.awm.dataobject.dialog.olapi;

import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;

/**
 * The translations tab of an OLAP API object. UModelPropertyViewer.addLanguagePanel adds none, so
 * its viewers have no such tab.
 */
public class ULangPanel extends PropertyPanel
{
  public ULangPanel(PropertyViewer viewer)
  {
    // Adds no fields or behaviour of its own to PropertyPanel.
    super(viewer);
  }
}
