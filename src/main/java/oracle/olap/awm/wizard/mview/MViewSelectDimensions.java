/*
 * Runs the dimension-selection page of the wizard. On first entry it loads the dimensions used by
 * the wizard's cube into the panel's grid, where every row starts ticked. On leaving, it copies
 * the ticked rows into a CheckedList of wrapped DimensionDO objects, which getSelectedCheckedList
 * exposes. Errors while loading are printed and do not stop the page from opening.
 */
package oracle.olap.awm.wizard.mview;

import java.util.Vector;

import javax.swing.DefaultListModel;

import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.olap.awm.app.AwmHelp;
import oracle.olap.awm.businessobject.olapcatalog.DimensionBO;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.util.ResourceUtils;

public class MViewSelectDimensions extends MViewWizardPage
{
    private MViewWizard m_wizard;    
    
    public MViewSelectDimensions(MViewWizard wizard, CubeDO cubeDO)
    {
        m_wizard = wizard;
        
        m_cubeDO = cubeDO;
        m_panel = new MViewSelectDimensionsPanel(m_wizard);
        String title = ResourceUtils.getString("MVIEW_WIZARD.PAGE.SELECT_DIMENSIONS.TITLE");

        initialise(m_panel, IMAGE, title);
    }
    
    /**
     * Always returns null, so this page never blocks moving on, even when no dimension is ticked.
     */
    protected String validateFields()
    {
        return null;
    }
    
    public MViewSelectDimensionsPanel getPanel()
    {
        return m_panel;
    }


    protected void onEnterPage()
    {   
        m_wizard.showBusyCursor();                
        m_wizard.setButtonsText(4,
                        ResourceUtils.getString("WIZARD_NEXT"));
        m_wizard.setButtonsText(5,
                        ResourceUtils.getString("WIZARD_FINISH"));
        try
        {               
            // The empty vector means nothing has been loaded yet; once loaded, re-entering the
            // page keeps the user's ticks and skips the database query.
            if (m_dimensionsInCube.size() == 0)
            {
            	
            	m_dimensionsInCube = DimensionBO.getDimensionsUsedByCube(m_wizard.getCubeDO().getConnection(), m_wizard.getCubeDO());
            	m_panel.initialiseDimensionsGrid(m_cubeDO, m_dimensionsInCube); 
            }
            getWizardObject().setHelpID("wizard_aggplan_measures");
            AwmHelp.getInstance().getHelpID(getWizardObject());
        }
        catch (Exception ex)
        {
            System.out.println("MViewSelectDimensions.onEnterPage():"+ex);
            ex.printStackTrace();
        }
        
        m_wizard.hideBusyCursor();
    }
    
    public CheckedList getSelectedCheckedList()
    {
        return m_selectedCheckedList;
    }
    
    /**
     * Rebuilds the selected list from scratch on each exit. For example, three rows where only the
     * second is ticked give a one-element model holding that DimensionDO.
     */
    protected void onLeavePage()
    {
        DefaultListModel model = new DefaultListModel();
        
        ArrayTwoDModel dimTwoDModel = 
            getWizardObject().getMViewSelectDimensions().getPanel().
            getDimensionTwoDModel();
        
        int rows = dimTwoDModel.getRowCount();
        for (int i = 0; i<rows; i++)
        {
            // Column 0 holds the tick flag and column 2 holds the hidden DimensionDO, as laid out
            // by MViewSelectDimensionsPanel.
            Boolean isChosen = (Boolean)dimTwoDModel.getData(0,i);
            DimensionDO dim = (DimensionDO)dimTwoDModel.getData(2, i);
            
            // This is a reference comparison with Boolean.TRUE, so a row counts as chosen only
            // when its cell holds that exact instance, as initialiseDimensionsGrid stores.
            if (isChosen==Boolean.TRUE)
            {
                model.addElement(new Wrapper(dim, dim.getDisplayName()));
            }
        }
        
        // setModel swaps in the new model, so selections from an earlier visit are replaced rather
        // than added to.
        m_selectedCheckedList.setModel(model);
    }

    private static final String IMAGE = "awImport.gif";

    private CheckedList m_selectedCheckedList = new CheckedList();
    private MViewSelectDimensionsPanel m_panel = null;
    private CubeDO m_cubeDO;
    
    private Vector m_dimensionsInCube = new Vector();
}
