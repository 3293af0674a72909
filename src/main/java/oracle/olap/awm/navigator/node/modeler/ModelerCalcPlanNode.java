package oracle.olap.awm.navigator.node.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;

/**
 * このオブジェクトは、1つの実際の計算方法であるソルブ・グループを表しています。
 */


public class ModelerCalcPlanNode extends ModelNode
{
    /**
     * NODE_INFO ties this node class to CalcPlanDO. ModelerCalcPlansFolderNode lists it as its
     * only child type.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(ModelerCalcPlanNode.class, CalcPlanDO.class);

    private static final String CALC_PLAN_ICON = "calculationPlan.gif";

    /**
     * actionPerformed matches these by prefix. The create and build strings are the same text as
     * in ModelerCalcPlansFolderNode.
     */
    private static final String ACTION_BUILD_CALC              = "action_build_calc";
    private static final String ACTION_CREATE_CALC             = "action_create_calc";
    private static final String ACTION_CALC_DELETE             = "action_delete_calc";

    public ModelerCalcPlanNode(CalcPlanDO dobj, String nodeName)
    {
        super(dobj, nodeName);
    }

    //Constructor
    //Parameter: dobj :CalcPlanDO
    //           canExpand : boolean, the node is always created as non-expandable.
    public ModelerCalcPlanNode(CalcPlanDO dobj, boolean canExpand)
    {
        // false is passed whatever canExpand holds, so a calc plan node is always a leaf, even
        // when the folder asks for expandable children.
        super(dobj, false);
        setIconFile(CALC_PLAN_ICON);
        setLabel(dobj.getName());
    }

    // Constructor
    // Parameter: dobj: DataObject
    // OUtputs:  Hold some information and pass it to super class.
    public ModelerCalcPlanNode(CalcPlanDO dobj) {
      super(dobj);
    }

    // Method ModelerCalcPlan.getCreateDataObjectTypes()
    // Paremter: No.
    // OUtputs: null
    public Class[] getCreateDataObjectTypes() {
        return null;
    }

    // Method ModelerCalcPlan.canDelete()
    // Paremter: No.
    // OUtputs: true
    public boolean canDelete() {
        return true;
    }

    // Method ModelerCalcPlan.canRefresh()
    // Paremter: Nothing
    // Outputs: return  True
    public boolean canRefresh()
    {
        return true;
    }

    // Method ModelerCalcPlan.getObjectMenuString()
    // Parameter: no direct parameter to be passed in.
    // Outputs: The String which will display on the doee popup menu and tree node.(Type)
    public String[] getObjectMenuString() {
      return new String[]{ ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_PLAN") };
    }

    // Mthod ModelerCalcPlan.getPopupMenu()
    // Parameter: e InputEvent that trigged this call
    // Outpus: Object JPopupMenu
    public JPopupMenu getPopupMenu(InputEvent e)
    {
        boolean isReadOnly = isReadOnlyMode();
        JPopupMenu popup = null;
        JMenuItem item = null;

        if (popup == null)
            popup = new JPopupMenu();

        // Create and delete stay visible in read-only mode but are disabled.
        item = popup.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_CALC.LABEL")));
        item.setActionCommand(ACTION_CREATE_CALC);
        item.addActionListener(this);
        item.setEnabled(!isReadOnly);

        item = popup.add(new JMenuItem(MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_CALC.LABEL"), getDataObject().getName())));
        item.setActionCommand(ACTION_CALC_DELETE);
        item.addActionListener(this);
        item.setEnabled(!isReadOnly);

        // Build is offered only when BuildWizardHelper accepts this node or its folder type. Its
        // label is formatted with the plan's name.
        if(BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this)||
           BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
        {
            item = popup.add(new JMenuItem(MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CALC.LABEL"),getDataObject().getName())));
            item.setActionCommand(ACTION_BUILD_CALC);
            item.addActionListener(this);
            item.setEnabled(!isReadOnly);
        }

        return popup;
    }

    // Definition null  --ModelerCalcPlanNode.actionPerformed()
    // Parameter e ActionEvent.
    // Outputs:  Nothing.
    public void actionPerformed(ActionEvent e)
    {

      // The event source must be a JMenuItem; any other source fails this cast.
      String cmd = ((JMenuItem)e.getSource()).getActionCommand();

       // The checks are independent ifs rather than else-if. None of the three command strings is
       // a prefix of another, so at most one branch runs.
       if (e.getActionCommand().startsWith(ACTION_CREATE_CALC))
         doCreateAction(cmd);

       if (e.getActionCommand().startsWith(ACTION_CALC_DELETE)){

          doDeleteAction();
       }

       if (e.getActionCommand().startsWith(ACTION_BUILD_CALC))
       {
          BuildWizardHelper.runBuild(this);
       }
    }

    // Creates a new solve group in the model AW.
    public DataObject getNewDataObject(String q) throws Exception {
       Logger.logDebug("ModelerCalcPlanNode.getNewDataObject", "("+q+")");
       // The workspace is set on the new data object before the solve group is created in the
       // model AW.
       CalcPlanDO d = new CalcPlanDO();
       d.setWorkspaceDO(getWorkspaceDO());
       AW moddoAW = getWorkspaceDO().getModelAW();
       getModelDO().getBaseObject();

       d.createSolveGroup( moddoAW );

       return d;
    }

    private String m_nodeName = "";
}
