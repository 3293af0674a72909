/*
 * Builds the object selection panel: a word-wrapped heading naming the workspace, a Shuttle and a
 * bottom row holding a label. The shuttle's source is a navigator tree of OLAP catalog cubes, and
 * its target is a CheckedList. The constructor turns the given CubeDO vector into a vector of cube
 * names, which installTree passes to the navigator when it shows the cube tree. jbInit lays
 * everything out, then initialiseNavigator sets the navigator as the shuttle's source and
 * initialiseShuttle shows the cube tree and sets the target list.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.navigator.Navigator;
import oracle.olap.awm.navigator.NavigatorManager;
import oracle.olap.awm.navigator.RootNodeModel;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageObjectsPanel extends WizardPanel
{
    RefreshWizard m_refreshWizard;
    Vector m_cubesInAW = new Vector();
    /**
     * Tree selectors understood by installTree; any value other than MEASURE_FOLDER shows the cube
     * tree.
     */
    private static final int MEASURE_FOLDER = 1;
    private static final int CUBE = 2;
    public RefreshPageObjectsPanel(DataObject MetadataDataobject, Vector v2, RefreshWizard wizard)
    {
        super("wizard_aw_create_select_objects");
        m_contextDO = MetadataDataobject;
        // Every element of v2 must be a CubeDO, or the cast throws ClassCastException; names are
        // copied in order and duplicates are kept.
        int len = v2.size();
        for(int i=0; i<len; i++)
        {
            CubeDO cube = (CubeDO)v2.get(i);
            m_cubesInAW.add(cube.getName());
        }
        // The context object and wizard are both stored before jbInit, which reads the workspace
        // through the wizard and the context object in initialiseShuttle.
        m_refreshWizard = wizard;
        jbInit();
    }

    private DataObject m_contextDO = null;

    private Shuttle shuttle1 = new Shuttle();

    private CheckedList selectedList = null;


    private BorderLayout borderLayout1 = new BorderLayout();
    private JPanel jPanel1 = new JPanel();
    private JLabel jLabel1 = new JLabel();
    private JRadioButton foldersRadioButton = new JRadioButton();
    private JRadioButton cubesRadioButton = new JRadioButton();
    private ButtonGroup group = new ButtonGroup();
    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private Navigator navigator = new Navigator();

    private void jbInit()
    {
        this.setLayout(new GridBagLayout());
        this.jPanel1.setLayout(new GridBagLayout());

        GridBagConstraints c = new GridBagConstraints();

        // Bottom row layout: the label keeps its natural size at the left with a 15-pixel gap, and
        // an empty panel with weightx 1 absorbs the extra width so the label stays left-aligned.
        c.gridx = GridBagConstraints.RELATIVE;
        c.gridy = 0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.weightx = 0;
        c.weighty = 0;
        c.fill = GridBagConstraints.NONE;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(0, 0, 0, 15);
        this.jPanel1.add(this.jLabel1, c);

        c.insets  = new Insets(0, 0, 0, 0);
        c.weightx = 1.0;
        c.fill    = GridBagConstraints.HORIZONTAL;
        this.jPanel1.add(new JPanel(), c);

        // Main column: heading, shuttle and bottom row take extra height in the ratio 1 : 7 : 0;
        // for example, 80 spare pixels give 10 to the heading, 70 to the shuttle and none to the
        // bottom row.
        c.gridx      = 0;
        c.gridy      = GridBagConstraints.RELATIVE;
        c.gridwidth  = 1;
        c.gridheight = 1;
        c.weightx    = 1.0;
        c.weighty    = 1.0;
        c.fill       = GridBagConstraints.BOTH;
        this.add(this.multiLineLabel1, c);


        c.weighty = 7.0;
        c.fill    = GridBagConstraints.BOTH;
        this.add(this.shuttle1, c);


        c.weighty = 0.0;
        c.fill    = GridBagConstraints.HORIZONTAL;
        this.add(this.jPanel1, c);

        // The wizard must already hold a workspace object at construction time, since its name is
        // put into the heading.
        String message = MessageFormat.format(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.TOP_LABEL"), m_refreshWizard.getWorkspaceDO().getName());
        this.multiLineLabel1.setText(message);
        this.multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper());

        cubesRadioButton.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.CUBES_BUTTON_LABEL"));
        foldersRadioButton.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.FOLDERS_BUTTON_LABEL"));

        // Only the cubes button joins the group, and the folders button is disabled, so the cubes
        // view is the starting state and matches the tree initialiseShuttle shows.
        group.add(cubesRadioButton);
        foldersRadioButton.setEnabled(false);
        cubesRadioButton.setSelected(true);

        cubesRadioButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                installTree(CUBE);
            }
        });

        foldersRadioButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                installTree(MEASURE_FOLDER);
            }
        });

        // The navigator is wrapped in a scroll pane and made the shuttle's source before
        // initialiseShuttle fills it with the cube tree and sets the target picker.
        this.initialiseNavigator();
        this.initialiseShuttle();
    }


    /**
     * When a context object was given, it is preselected in the target list as a Wrapper labelled
     * with its name; otherwise the new CheckedList keeps whatever model it starts with.
     */
    private void initialiseShuttle()
    {
        installTree(CUBE);
        this.selectedList = new CheckedList();
        // Checkboxes are turned off, so the target list is drawn as a plain list.
        this.selectedList.setDrawCheckboxes(false);
        RefreshMetadataListPicker pick = new RefreshMetadataListPicker(this.selectedList);
        if (this.m_contextDO != null)
        {
            DefaultListModel m = new DefaultListModel();
            m.addElement(new Wrapper(this.m_contextDO, this.m_contextDO.getName()));
            this.selectedList.setModel(m);
        }
        shuttle1.setToPicker (pick);
        shuttle1.setButtonsShown(5);
        // The "FromHeader" and "ToHeader" constraints place these labels as headings of the source
        // and target sides.
        shuttle1.add (new JLabel (ResourceUtils.getString ("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.AVAILABLE_LABEL")), "FromHeader");
        shuttle1.add (new JLabel (ResourceUtils.getString ("REFRESH_WIZARD.PAGE.SELECT_OBJECTS.SELECTED_LABEL")), "ToHeader");
    }


    private void initialiseNavigator()
    {
        // Node popup menus are turned off in this navigator.
        navigator.setProperty ("BASE_NODE.NO_POPUP_MENUS", "Y");
        EWTScrollPane pane = new EWTScrollPane();
        pane.getViewport().add(this.navigator);
        shuttle1.setFromPicker (new RefreshMetadataDTreePicker(this.navigator, pane));
        shuttle1.updateUI();
    }


    /**
     * Shows one catalog tree and hides the other; for the cube tree, it also passes the cube names
     * from the constructor and the workspace's database object. It then sets properties asking
     * cube nodes to leave out dimensions and measures.
     */
    private void installTree(int treeType)
    {
        if (treeType == MEASURE_FOLDER)
        {
            NavigatorManager.showTree(this.navigator, RootNodeModel.OLAP_CATALOG_MEASURE_FOLDERS_NAVIGATOR, true);
            NavigatorManager.showTree(this.navigator, RootNodeModel.OLAP_CATALOG_CUBES_NAVIGATOR, false);
        }
        else{
            NavigatorManager.showTree(this.navigator, RootNodeModel.OLAP_CATALOG_MEASURE_FOLDERS_NAVIGATOR, false);
            NavigatorManager.showTree(this.navigator, RootNodeModel.OLAP_CATALOG_CUBES_NAVIGATOR, true, m_cubesInAW, false, false, m_refreshWizard.getWorkspaceDO().getDatabaseDO());
            navigator.setProperty("CUBE_NODE.EXCLUDE_DIMENSIONS", "Y");
            navigator.setProperty("CUBE_NODE.EXCLUDE_MEASURES", "Y");
        }
    }


    /**
     * Non-null after construction, because jbInit calls initialiseShuttle; RefreshPageObjects
     * reads the chosen objects from this list.
     */
    public CheckedList getSelectedList()
    {
        return(this.selectedList);
    }

}
