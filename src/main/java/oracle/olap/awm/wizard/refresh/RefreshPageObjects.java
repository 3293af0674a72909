/*
 * Wizard page on which the user chooses cubes to refresh and objects to add, wrapping a
 * RefreshPageObjectsPanel. On entry it relabels buttons and sets the help topic. On a forward
 * move, validateFields builds a refresh list from the cubes chosen on the AW cubes page and an add
 * list from the panel's target list. It passes both lists to the wizard and rejects the page only
 * when both are empty.
 */
package oracle.olap.awm.wizard.refresh;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageObjects extends RefreshWizardPage
{
   Vector m_cubesInAW = new Vector();
    public RefreshPageObjects(DataObject contextDO, Vector v1,RefreshWizard wizard)
    {
        // The passed vector replaces the empty default, and the same vector is handed to the
        // panel.
        m_cubesInAW = v1;
       m_panel = new RefreshPageObjectsPanel(contextDO,m_cubesInAW, wizard);
        initialise(m_panel, IMAGE, ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.TITLE"));
    }

    public RefreshPageObjectsPanel getPanel()
    {
        return m_panel;
    }

    protected void onEnterPage()
    {
        getRefreshWizard().setButtonsText(4, ResourceUtils.getString("WIZARD_NEXT"));
        getRefreshWizard().setButtonsText(5, ResourceUtils.getString("WIZARD_FINISH"));
        getWizard().setHelpID("wizard_aw_refresh_addcube");
        AwmHelp.getInstance().getHelpID(getWizard());
    }

    protected void onLeavePage()
    {
    }
    /**
     * Returns null to accept the page or a localized error message to reject it; when Previous was
     * pressed no check runs and null is returned, so going back is never blocked.
     */
    protected String validateFields()
    {
        String message = null;
        
        if(!getRefreshWizard().isPreviousPressed())
        {
        Vector add = new Vector();
        Vector refresh = new Vector();
        // The cast requires the target list to hold a DefaultListModel, as the panel installs when
        // it has a context object.
        DefaultListModel model = (DefaultListModel) m_panel.getSelectedList().getModel();
        Enumeration e = getRefreshWizard().getRefreshPageAWCubesObjects().getPanel().getCubesToRefresh().elements();
        while(e.hasMoreElements())
        {
            CubeDO obj = (CubeDO)e.nextElement();
            refresh.addElement(obj);
        }
        Enumeration ep = model.elements();
        while(ep.hasMoreElements())
        {
            Wrapper wrapper = (Wrapper) ep.nextElement();
            // Target entries are Wrapper objects, so each is unwrapped and the add list holds the
            // underlying objects.
            add.addElement(wrapper.getObject());
        }
        System.out.println("In RefreshPageObjects.java - ValidateFields Refresh Size = " + refresh.size());
        // Both candidate lists are given to the wizard before the emptiness check, so even a
        // rejected page replaces the wizard's earlier candidates.
        getRefreshWizard().refreshRefreshCandidates(refresh);
        getRefreshWizard().refreshCreateCandidates(add);
        // Example: zero cubes to refresh and one object selected gives sizes 0 and 1, so no error
        // and the method returns null.
        if(refresh.size()==0 && add.size()==0)
        {
            message = ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.ERROR.NO_OBJECTS_SELECTED");
        }
        else
        {
            int len = refresh.size();
            for (int i=0; i<len; i++)
            System.out.println("Refresh List = "+ ((CubeDO) refresh.elementAt(i)).getName());
             
            len = add.size();
            for (int i=0; i<len; i++)
                System.out.println("Add List = " + add.elementAt(i));
        }
        }
        return  message;
    }
    private boolean isCubePresentInAW(String text)
    {
        boolean msg = false;
        if(getRefreshWizard().getCubesInAW().contains(text))
        {
            return true;
        }
        return msg;
    }

    private static final String IMAGE = "awImport.gif";

    private RefreshPageObjectsPanel m_panel = null;
}
