/*
 * Presents the solve groups of the workspace's model AW as a navigator folder. getChildren reads
 * the solve groups from the model AW, sorts them with AwmComparator and wraps each one in a
 * CalcPlanDO and a ModelerCalcPlanNode child. The popup menu offers creating a solve group and,
 * when BuildWizardHelper accepts this node, launching a build; actionPerformed routes those two
 * menu commands by their action-command prefix. getNewDataObject creates the new solve group in
 * the same model AW, and several methods cast the data object to WorkspaceDO, so the folder must
 * be built on one.
 */
package oracle.olap.awm.navigator.node.modeler;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.AW;
import oracle.AWXML.BaseObject;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.CalcPlanDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;

/**
 * ソルブ・グループのコレクションに対するフォルダ・ペイン・ビューの管理を担当します
 */
public class ModelerCalcPlansFolderNode extends ModelNode
{
    /**
     * Registers the folder with no data object class of its own and ModelerCalcPlanNode as its
     * only child node type.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(ModelerCalcPlansFolderNode.class,
                                                             null,
                                                             new NodeInfo[] { ModelerCalcPlanNode.NODE_INFO });

    private static final String ICON_FILENAME = "calculationPlanFolder.gif";
    /**
     * These command strings are the same values ModelerCalcPlanNode uses for its build and create
     * items.
     */
    private static final String ACTION_BUILD_CALC              = "action_build_calc";
    private static final String ACTION_CREATE_CALC             = "action_create_calc";

    public ModelerCalcPlansFolderNode(WorkspaceDO dobj, String nodeName) {
        super(dobj, nodeName);
        setIconFile(ICON_FILENAME);
    }

    // Method ModelerCalcPlansFolder.canRefresh()
    // Paremter: no.
    // Outputs: False
    public boolean canRefresh() {
        return false;
    }

    // Method ModelerCalcPlanFolder.canDelete()
    // Paremter: no.
    // Outputs: False
    public boolean canDelete() {
        return false;
    }

    // Method ModelerCalcPlanFolder.getChildren()
    // Paremter: No parameter. Direct parameter is not passed in.
    // Outputs:  retVal
    public Vector getChildren() {
      BaseObject moddoBO = null;

      Vector retVal = new Vector( );
      // The constructor only accepts a WorkspaceDO, and this cast depends on the stored data
      // object still being that workspace.
      WorkspaceDO dobjWS  = (WorkspaceDO) getDataObject( );
      AW modelAWP = dobjWS.getModelAW( );

      Vector solgrps = modelAWP.getSolveGroups( );
      // Sorting with AwmComparator fixes the child order, so the tree does not follow whatever
      // order the AW returns the solve groups in.
      Collections.sort( solgrps, new AwmComparator());
      // true is passed as the expandable flag, but the ModelerCalcPlanNode constructor called with
      // a boolean always passes false to its superclass, so each solve group still appears as a
      // leaf.
      createNodeFromModelVector( modelAWP, retVal, solgrps, true );

      return retVal;
    }

    // Method ModelerCalcPlanFolder.getPopupMenu()
    // Parameter: e InputEvent that trigged this call
    // Outpus: Object JPopupMenu
    public JPopupMenu getPopupMenu(InputEvent e)
    {
        boolean isReadOnly = isReadOnlyMode();
        JPopupMenu popup = null;
        JMenuItem item = null;

        if (popup == null)
            popup = new JPopupMenu();

        item = popup.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_CALC.LABEL")));
        item.setActionCommand(ACTION_CREATE_CALC);
        item.addActionListener(this);
        item.setEnabled(!isReadOnly);

        if(BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
                BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
        {
            // Formatting with an empty string fills the label's placeholder with nothing, because
            // the folder stands for all solve groups rather than one named plan.
            item = popup.add(new JMenuItem(MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_CALC.LABEL_FOLDER"),"")));
            item.setActionCommand(ACTION_BUILD_CALC);
            item.addActionListener(this);
            item.setEnabled(!isReadOnly);

            // CalcPlan のfolderにCalcPlanが無い場合にBuildizardのMorphのチェックは、できなくなる
            WorkspaceDO dobj  = (WorkspaceDO) getDataObject( );
            // With zero solve groups the build item stays visible but is disabled even outside
            // read-only mode, so a build cannot start from an empty folder.
            if (dobj.getModelAW().getSolveGroups().size() == 0)
            {
                item.setEnabled(false);
            }
        }

        return popup;
    }

    // Definition null  -- ModelerCalcPlansFolderNode.actionPerformed()
    // Parameter e ActionEvent.
    // Outputs:  Nothing.
    public void actionPerformed(ActionEvent e)
    {
        String cmd = ((JMenuItem)e.getSource()).getActionCommand();
        WorkspaceDO dobjWS  = (WorkspaceDO) getDataObject();

        // The else-if makes create and build exclusive; their prefixes differ, so at most one
        // command matches anyway.
        if (e.getActionCommand().startsWith(ACTION_CREATE_CALC))
            doCreateAction(cmd);
        else if (e.getActionCommand().startsWith(ACTION_BUILD_CALC)){
            BuildWizardHelper.runBuild(this);
        }
    }

    // Adds a calc plan node to childrenV for every solve group in modelObjV.
    private void createNodeFromModelVector( BaseObject parentBOP,
                                            Vector childrenV,
                                            Vector modelObjV,
                                            boolean expandable )
    {
      CalcPlanDO d;
      ModelerCalcPlanNode c;

      // Every element is cast to BaseObject, so an element of another type would throw
      // ClassCastException and stop the child list part way.
      for (Enumeration e = modelObjV.elements(); e.hasMoreElements();)
      {
        BaseObject obj = (BaseObject)e.nextElement();
        d = new CalcPlanDO(obj);
        // Both the data object and the node get this folder's workspace, so each child resolves
        // the same model AW as the folder.
        d.setWorkspaceDO(getWorkspaceDO());
        c = new ModelerCalcPlanNode( d, expandable );
        c.setWorkspaceDO(getWorkspaceDO());
        childrenV.addElement(c);
      }
    }

    // Creates a new solve group in the model AW.
    public DataObject getNewDataObject(String q) throws Exception {
       // q is only logged; the new solve group does not use it.
       Logger.logDebug("ModelerCalcPlansFolderNode.getNewDataObject", "("+q+")");
       CalcPlanDO d = new CalcPlanDO();
       d.setWorkspaceDO(getWorkspaceDO());
       d.createSolveGroup( getWorkspaceDO().getModelAW() );

       return d;
    }

    public Class[] getCreateDataObjectTypes()
    {
        // Returning null means the folder declares no data object types of its own for creation.
        return null;
    }

    // Method ModelerCalcPlanFolder.getObjectMenuString()
    // Parameter: no direct parameter to be passed in.
    // Outputs: The String which will display on the doee popup menu and tree node.(Type)
    public String[] getObjectMenuString()
    {
      return new String[] { ResourceUtils.getString("NAVIGATOR.NODE.MODELER.CALC_PLAN") };
    }
}
