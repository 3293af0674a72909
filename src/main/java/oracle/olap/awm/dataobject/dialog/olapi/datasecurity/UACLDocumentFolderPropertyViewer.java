/*
 * Property viewer for an ACL document folder, holding a single general tab and registered as its
 * own change listener. initialise goes ahead only when the database object reports 12-or-later
 * compatibility: in edit mode it first loads the folder's document list, then hands the object to
 * the base viewer. Otherwise it shows a not-supported message and skips base initialisation.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.olapi.UModelPropertyViewer;
import oracle.olap.awm.dataobject.olapi.UACLDocumentFolderDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class UACLDocumentFolderPropertyViewer extends UModelPropertyViewer
  implements ChangeListener
{
    /**
     * Field initialisers run after the super constructor returns and before the constructor body,
     * so the panel already exists when addPanel is called.
     */
    private UACLDocumentFolderGeneralPanel m_generalPanel = new UACLDocumentFolderGeneralPanel(this);

    public UACLDocumentFolderPropertyViewer(int viewerType)
    {
        super(viewerType,null);
	addPanel(ResourceUtils.getString(
	    "PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.GENERAL.TAB.NAME"),
    	           m_generalPanel);
         addChangeListener(this);
    }
    
    public void stateChanged(ChangeEvent e)
    {
        int index = 0;
    }
    
    public void initialise(DataObject dataObject)
    {
        UACLDocumentFolderDO mo = (UACLDocumentFolderDO) dataObject;
        if (mo.getDatabaseDO().isDBCompatibleGreaterEqual12())
        {
          if(isEdit())
          {
            // Runs before super.initialise, so the list is on the data object before the base
            // viewer takes it over.
            mo.readDocumentList();
          }
        
          super.initialise(dataObject);
        }
        else // Data security not supported in this release
        {
            // super.initialise is not called in this branch, so the viewer's panels are never
            // initialised with this object.
            MiscUtils.showMessage(
            ResourceUtils.getString("DATA_SECURITY_NOT_SUPPORTED_TEXT"), 
            ResourceUtils.getString("DATA_SECURITY_NOT_SUPPORTED_TITLE"));
        }
        
    }
    
  }
