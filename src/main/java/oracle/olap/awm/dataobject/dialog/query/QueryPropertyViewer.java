/*
 * Shows a query report's properties through a single general panel, and keeps that panel from
 * editing reports whose workspace is attached read-only. initialise sets roFlag from the
 * workspace's attachment mode. While the flag is set, setDirty and enableApplyAndRevertButtons
 * force their argument to false. cleanup passes on to the panel so its plugin can release the
 * report.
 */
package oracle.olap.awm.dataobject.dialog.query;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.connection.AwAttachmentManager;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.query.LeafDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Property viewer containing the general panel of a query report.
 */
public class QueryPropertyViewer extends PropertyViewer implements ChangeListener
{
  private GeneralPanel m_generalPanel;

  public QueryPropertyViewer(int mode)
  {
    super(mode, "prop_dialog_dimension_basic_tab");
    final String DEBUG_ID = "QueryPropertyViewer(" + mode + ")";

    // The panel keeps this viewer, so its own setDirty and button calls also pass through the
    // read-only overrides below.
    m_generalPanel = new GeneralPanel( this );
    addPanel(  ResourceUtils.getString( "PROPERTY_VIEWER.OLAP_CATALOG.CUBE.GENERAL.TAB.NAME" ), m_generalPanel );
    AwmHelp.getInstance().setHelpID (m_generalPanel, "awmmod_cs_sql_reports");

    addChangeListener(this);
    
    doNotShowInTab();
  }

  public void stateChanged(ChangeEvent e)
  {
    getSelectedIndex();
  }
  
  public void cleanup()
  {
    m_generalPanel.cleanup();
  }
  
  public void initialise( DataObject dataObject )
  {
    super.initialise( dataObject );
    // Reset on every initialise, so a reused viewer opened on a writable report is not left
    // read-only.
    roFlag = false;
    if( dataObject instanceof LeafDO )
    {
      LeafDO ldo  = ( LeafDO )dataObject;
      if( ldo.getWorkspaceDO() != null )
      {
        // Attachment mode 0 is read-only
        if( AwAttachmentManager.getInstance().getAttachmentMode( ldo.getWorkspaceDO() ) == 0 )
        {
          roFlag = true;
        }
      }
    }
  }
  
  public void enableApplyAndRevertButtons(boolean enabled)
  {
    if( roFlag )
    {
      // For example, a call with true on a read-only workspace still leaves Apply and Revert
      // disabled.
      enabled = false;
    }
    super.enableApplyAndRevertButtons( enabled );
  }
  
  public void setDirty( boolean isDirty )
  {
    if( roFlag )
    {
      isDirty = false;
    }
    super.setDirty( isDirty );
  }
  boolean roFlag = false;
}
