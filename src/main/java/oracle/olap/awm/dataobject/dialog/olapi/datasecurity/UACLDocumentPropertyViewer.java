/*
 * Property viewer for a single ACL document, holding one General tab built from
 * UACLDocumentGeneralPanel with its help ID. initialise reads schemas into the data object and,
 * when editing, reads the document named by the object. It then passes the object to the base
 * viewer and adds a focus listener that, in create mode, moves focus to the name field whenever
 * the first tab gains focus.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.util.ResourceUtils;

public class UACLDocumentPropertyViewer extends UModelPropertyViewer
  implements ChangeListener
{
  private UACLDocumentGeneralPanel m_generalPanel;
  
  public UACLDocumentPropertyViewer(int viewerType)
  {
    super(viewerType,"awmmod_cs_prop_ds_role_gen_tab");
    setHelpID("awmmod_cs_prop_ds_role_gen_tab");
    // Must be created after super(), because the panel's constructor casts its viewer to this
    // class.
    m_generalPanel = new UACLDocumentGeneralPanel(this);
    addPanel(ResourceUtils.getString(
    "PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
             m_generalPanel);
    AwmHelp.getInstance().setHelpID(
        m_generalPanel,
        "awmmod_cs_prop_ds_role_gen_tab");
    addChangeListener(this);
  }
  public void stateChanged(ChangeEvent e)
  {
    
  }
  
  public void initialise(DataObject dataObject)
  {
      UACLDocumentDO mo = (UACLDocumentDO) dataObject;
        
      // Reading schemas and, in edit mode, the existing document fills the data object before
      // super.initialise hands it to the panels.
      mo.readSchemas("");
     
      if(isEdit())
        mo.readACLDocument(mo.getName());
     
      super.initialise(dataObject);
      
      setNameFocus();
 }
  
/**
     * Adds a listener to the tabbed pane to set focus in the desired
     * field when the General tab is selected.
     */
  private void setNameFocus()
  {
    getTab().addFocusListener(
        new FocusListener()
        {
          public void focusGained(FocusEvent e)
          {
             // Acts only in create mode with the first tab selected, since the name field is
             // hidden when editing.
             if (isCreate() && getTab().getSelectedIndex() == 0)
            {
              if (m_generalPanel != null)
              {
                m_generalPanel.setFocus();
              }
            }
          }

          public void focusLost(FocusEvent e)
          {
          }
        });

  }

}
