/*
 * Builds the dialog for adding a database connection by putting a DatabaseGeneralPanel into an
 * AwPropertyViewer as a tab. The same help ID is kept on the dialog and its panel.
 */
package oracle.olap.awm.dataobject.dialog.modelview;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.aw.AwPropertyViewer;
import oracle.olap.awm.util.ResourceUtils;

public class DatabasePropertyViewer extends AwPropertyViewer implements ChangeListener {
	public DatabasePropertyViewer(int mode)
	{
		super(mode, "olapawm_cs_dlg_create_dataobject");
		m_generalPanel = new DatabaseGeneralPanel(this);
		addPanel(ResourceUtils.getString("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"), m_generalPanel);
		// register our  general panel in anticipamtion of a call to setHelpID later
		AwmHelp.getInstance().setHelpID(m_generalPanel, "olapawm_cs_dlg_create_dataobject");
    // Because the viewer listens to itself, each change event resets the help ID through
    // stateChanged.
    addChangeListener(this);
	}

  @Override
  public void stateChanged(ChangeEvent e) {
    setHelpID("olapawm_cs_dlg_create_dataobject");
  }

  @Override
  public void initialise(DataObject dataObject)
  {
    super.initialise(dataObject);

    // The host dialog may be absent, so the title and pack are applied only when there is one.
    // Packing after the title sizes the dialog to the panel's preferred size.
    JEWTDialog jewt = getHostDialog();
    
    if(jewt != null)
    {
      jewt.setTitle(oracle.olap.awm.util.ResourceUtils.getString("MODELER.DATABASE.ADD.TO.TREE.DIALOG.TITLE"));
      
      jewt.pack();
    }
  }

  @Override
  public ValidationError doCreateAction() {
		ValidationError ve = null;
		DatabaseDO dimDO = (DatabaseDO) getDataObject();
		// The superclass result is returned unchanged, null when there is no error.
		ve = super.doCreateAction();
		if (ve != null) {
			return ve;
		} else {
			return ve;
		}
  }
	
  private DatabaseGeneralPanel m_generalPanel = null;
}
