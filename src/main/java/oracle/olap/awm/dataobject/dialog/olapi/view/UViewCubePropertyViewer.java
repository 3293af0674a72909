/*
 * Shows one General tab for a cube's view, holding a text field for the view's name. ViewPanel
 * fills the field from the UCubeViewDO when it is initialised. Its document listener marks the
 * panel changed on every edit, and populating writes the trimmed text back to the data object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.view;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.app.AwmHelpID;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UCubeViewDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer for the view of a cube: the view's name, which UCubeViewDO.update writes to the
 * cube.
 */
public class UViewCubePropertyViewer extends UModelPropertyViewer
{
  public UViewCubePropertyViewer(int mode)
  {
    // The same help ID goes to the base viewer, the panel and the viewer's current topic, since
    // this viewer has only one tab.
    super(mode, AwmHelpID.AW_PROP_MODELER_CUBE_VIEW_GENERAL_TAB);
    m_generalPanel = new ViewPanel(this);
    addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
    AwmHelp.getInstance().setHelpID(m_generalPanel, AwmHelpID.AW_PROP_MODELER_CUBE_VIEW_GENERAL_TAB);
    setHelpID(AwmHelpID.AW_PROP_MODELER_CUBE_VIEW_GENERAL_TAB);
  }

  /** The general tab: the view's name. */
  private static class ViewPanel extends PropertyPanel
  {
    ViewPanel(PropertyViewer viewer)
    {
      super(viewer);
      setLayout(new GridBagLayout());
      // Shared by all three cells: 6 pixels at the top, left and right, none below.
      Insets insets = new Insets(6, 6, 0, 6);
      add(new JLabel(ResourceUtils.getString("MODELER.OLAPI.VIEW.NAME.LABEL")),
          new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
      // A horizontal weight of 1 lets the field widen with the dialog while the label keeps its
      // size.
      add(m_nameField,
          new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      // An empty panel with weights of 1 and 1, spanning both columns, takes the spare space and
      // keeps the label and field at the top.
      add(new JPanel(),
          new GridBagConstraints(0, 1, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
    }

    public void initialiseFieldsFast(DataObject dataObject)
    {
      m_nameField.setText(((UCubeViewDO)dataObject).getViewName());
    }

    public void registerFieldListeners()
    {
      m_nameField.getDocument().addDocumentListener(new DocumentListener()
      {
        // Each inserted or removed character counts as a change, so typing a name fires once per
        // keystroke.
        public void insertUpdate(DocumentEvent e) { fieldValueChanged(); }
        public void removeUpdate(DocumentEvent e) { fieldValueChanged(); }
        public void changedUpdate(DocumentEvent e) { fieldValueChanged(); }
      });
    }

    /**
     * Surrounding spaces are dropped: "  SALES_VIEW " is stored as "SALES_VIEW", and a blank field
     * gives an empty string.
     */
    public void populateDataObject(DataObject dataObject)
    {
      ((UCubeViewDO)dataObject).setViewName(m_nameField.getText().trim());
    }

    /**
     * Created with the instance, before the constructor body runs, so the constructor can already
     * add it to the layout.
     */
    private final JTextField m_nameField = new JTextField();
  }

  private final PropertyPanel m_generalPanel;
}
