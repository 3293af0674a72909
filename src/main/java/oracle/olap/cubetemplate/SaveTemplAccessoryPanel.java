/*
 * Builds the accessory panel for the save-to-template dialog: a tabbed pane with an object preview
 * tab and an export options tab. The preview is filled once from the tree helper, and the getters
 * below pass the options tab's choices on to the caller.
 */
package oracle.olap.cubetemplate;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.olap.app.Resources;

public class SaveTemplAccessoryPanel extends JPanel {
  protected final JTabbedPane tabbedPane;
  
  private final ObjectPreviewPanel objPrePanel;
  private final ExportOptionsPanel exportOptsPanel;
  
  public SaveTemplAccessoryPanel( boolean canSaveOlapDml,
                                  String workspace,
                                  String cube,
                                  TreeModelHelper helper, 
                                  Resources resources)
  {
    super(new GridBagLayout());
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    // With both weights at 1.0 and fill BOTH, the tabbed pane takes all the space the dialog gives
    // this panel; 400x200 is only its preferred size.
    gbc.fill = gbc.BOTH;
    
    tabbedPane = new JTabbedPane();
    add(tabbedPane, gbc);
    tabbedPane.setPreferredSize(new Dimension( 400,200 ));
    
    objPrePanel = new ObjectPreviewPanel(resources);
    tabbedPane.addTab(resources.getString("SAVE_TO_TEMPLATE_DLG.OBJECTS_TAB_TITLE"), objPrePanel);

    exportOptsPanel = new ExportOptionsPanel(canSaveOlapDml, workspace, cube, resources);
    tabbedPane.addTab(resources.getString("SAVE_TO_TEMPLATE_DLG.OPTIONS_TAB_TITLE"), exportOptsPanel);
    
    // The preview is configured only here, so it shows the helper's tree as it was at
    // construction.
    objPrePanel.configure(helper, false);    
  }

  public boolean includeSchemaNameInOLAPObjects() {
    return exportOptsPanel.includeSchemaNameInOLAPObjects();
  }

  public String includeSchemaNameInMappedObjects() {
    return exportOptsPanel.includeSchemaNameInMappedObjects();
  }

  public String getFileFormatVersion() {
    return exportOptsPanel.getFileFormatVersion();
  }

  @Override
  public void setEnabled( boolean b ) {
      // Tab indexes follow the addTab order above: 0 is the object preview and 1 is the options
      // tab. When disabled, the preview stays browsable but the options tab is turned off.
      if( !b ) {
        tabbedPane.setEnabledAt(0, true);
        tabbedPane.setEnabledAt(1, false);
      }

      super.setEnabled(b); 
  }
}
