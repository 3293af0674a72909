/*
 * Presents the dimensions of the workspace's model AW as a navigator folder. getChildren reads the
 * dimensions, sorts them with AwmComparator and wraps each in a DimensionDO and a
 * ModelerDimensionNode whose expandability comes from m_childNodeExpandable, which only the
 * three-argument constructor changes. The popup menu offers importing a dimension from an XML
 * template and, when BuildWizardHelper accepts this node, launching a build; actionPerformed hands
 * each event to the superclass first and then routes these two commands by prefix.
 * getNewDataObject creates a dimension in the model AW, and getCreateDataObjectTypes names
 * DimensionDO as the type to create.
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
import oracle.olap.awm.dataobject.modeler.DimensionDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.wizard.awbuild.BuildWizardHelper;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

/**
 * ModelerDimensionFolderNode.java <BR>
 *
 * An ModelerFolderNode is a specific instance of the FolderNode, since the folder itself is part of the BusinessModelAW AW.<BR>
 * This also has slight differences to the delegate FolderNode in the methods getChildren and getNewDataObject and getCreateDataObjectTypes.
 */
public class ModelerDimensionFolderNode extends ModelNode
{
    /**
     * Defaults to true; it is read each time getChildren builds nodes, so only children created
     * after a change see the new value.
     */
    private boolean m_childNodeExpandable = true;         // passed on to the child dimension nodes

    /**
     * Registers the folder with no data object class of its own and ModelerDimensionNode as its
     * only child node type.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(ModelerDimensionFolderNode.class,
                                                             null,
                                                             new NodeInfo[] {ModelerDimensionNode.NODE_INFO});

    private static final String ICON_FILENAME    = "dimensionFolder.gif";

    /**
     * Matched by prefix in actionPerformed; the two values share no prefix, so an event triggers
     * at most one of them.
     */
    private static final String ACTION_READ_XML                = "action_read_xml";
    private static final String ACTION_BUILD_WIZARD            = "action_build_wizard";

    public ModelerDimensionFolderNode(WorkspaceDO dobj) {
        // Without a name argument, the label is taken from the resource bundle.
        super(dobj, ResourceUtils.getString("NAVIGATOR.NODE.OLAPCATALOG.DIMENSION_CUBE_FOLDER.LABEL"));
        setIconFile(ICON_FILENAME);
    }

    public ModelerDimensionFolderNode(WorkspaceDO dobj, String nodeName) {
        super(dobj, nodeName);
        setIconFile(ICON_FILENAME);
    }

    // Constructor
    // Parameter: canExpand decides whether the child dimension nodes are expandable
    public ModelerDimensionFolderNode(WorkspaceDO dobj, String nodeName, boolean canExpand) {
        super(dobj, nodeName);
        // The flag is stored after the superclass constructor runs and is passed unchanged to
        // every ModelerDimensionNode that getChildren creates; for example, false here gives false
        // for each child dimension node.
        m_childNodeExpandable = canExpand;
        setIconFile(ICON_FILENAME);
    }

    // Method ModelerDimensionFolderNode.canRefresh( )
    // Paremter: No.
    // Outputs: False
    public boolean canRefresh() {
        return false;
    }

    // Method ModelerDimensionFolderNode.canDelete( )
    // Paremter: No.
    // Outputs: return false

    public boolean canDelete() {
        return false;
    }

    // Method ModelerDimensionFolderNode.getChildren( )
    // Paremter: Nothing
    // Outputs: vector.
    public Vector getChildren() {
      BaseObject moddoBO = null;

      Vector retVal = new Vector( );
      // The cast relies on the data object being the WorkspaceDO given to a constructor.
      WorkspaceDO dobjWS  = (WorkspaceDO) getDataObject( );
      AW modelAWP = dobjWS.getModelAW( );

      Vector dimensions = modelAWP.getDimensions( );
      // Sorting fixes the display order of the dimension children independently of the AW's own
      // order.
      Collections.sort( dimensions, new AwmComparator());
      createNodeFromModelVector( modelAWP, retVal, dimensions );

      return retVal;
    }


    // Definition null
    // Parameter parentBOP: BaseObject  childrenV Vector  modelObjV: Vector
    // Outputs: nothing
    private void createNodeFromModelVector( BaseObject parentBOP,
                                            Vector childrenV,
                                            Vector modelObjV )
    {
      DimensionDO d ;
      ModelerDimensionNode c;
      for (Enumeration e = modelObjV.elements(); e.hasMoreElements();)
      {
        BaseObject obj = (BaseObject)e.nextElement();
        // Each element must be a BaseObject; it is wrapped in a new DimensionDO bound to this
        // folder's workspace so the child node works on the same model AW.
        d = new DimensionDO(obj);
        d.setWorkspaceDO(getWorkspaceDO());
        c = new ModelerDimensionNode( d, m_childNodeExpandable );
        c.setWorkspaceDO(getWorkspaceDO());
        childrenV.addElement(c);
      }
    } //end of createnodefromModelVector



    // Method   ModelerDimensionFolderNode.getNewDataObject( )
    // Paremter: String
    // Outputs: DataObject d
    public DataObject getNewDataObject(String q) throws Exception {
       // q is only logged; the dimension is created without it.
       Logger.logDebug("ModelerDimensionFolderNode.getNewDataObject", "("+q+")");
       DimensionDO d = new DimensionDO();
       d.setWorkspaceDO(getWorkspaceDO());
       d.createDim( getWorkspaceDO().getModelAW() );

       return d;
    }

    public Class[] getCreateDataObjectTypes()
    {
        return new Class[] { DimensionDO.class };
    }

    public JPopupMenu getPopupMenu(InputEvent e)
    {
        boolean isReadOnly = isReadOnlyMode();
        JPopupMenu popup = null;
        JMenuItem item = null;

        if (popup == null)
            popup = new JPopupMenu();

        // The XML import item is added for every node but disabled in read-only mode.
        item = popup.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.DIMENSION.CREATE.FROM.XML")));
        item.setActionCommand(ACTION_READ_XML);
        item.addActionListener(this);
        item.setEnabled(!isReadOnly);

        if(BuildWizardHelper.isInstanceOfAnyFolderNodesFromWhereBuildCanBeLaunched(this) ||
                BuildWizardHelper.isInstanceOfAnyNodesFromWhereBuildCanBeLaunched(this))
        {
            // The empty argument fills the label's placeholder with nothing, since the folder
            // covers all dimensions rather than one named dimension.
            item = popup.add(new JMenuItem(MessageFormat.format(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.BUILD_DIMENSION.LABEL"),"")));
            item.setActionCommand(ACTION_BUILD_WIZARD);
            item.addActionListener(this);
            item.setEnabled(!isReadOnly);

            // 「Dimenson => Morph」でModelObject(親)が存在しない場合のcheckを入れておく
            WorkspaceDO dobj = (WorkspaceDO) getDataObject();
            // With no dimensions in the model AW the build item is disabled even outside read-only
            // mode.
            if (dobj.getModelAW().getDimensions().size() == 0)
            {
                item.setEnabled(false);
            }
        }
        return popup;
    }

    public void actionPerformed(ActionEvent e)
    {
       // The superclass sees every event first, so its handling runs before the import or build
       // branch below, and also for commands this class does not handle.
       super.actionPerformed(e);
       WorkspaceDO dobj  = (WorkspaceDO) getDataObject( );

       if (e.getActionCommand().startsWith(ACTION_READ_XML))
       {
           // Starts template processing in IMPORT mode for a dimension, passing the folder's
           // workspace both as the data object and as the workspace argument.
           TemplateFactory.doTemplateProcessing( CubeCatalogDialog.Mode.IMPORT,
                                                  getDataObject(),
                                                  dobj,
                                                  null,
                                                  ObjectType.DIMENSION);
       }
       else if(e.getActionCommand().startsWith(ACTION_BUILD_WIZARD))
       {
           BuildWizardHelper.runBuild(this);
       }
    }

    // Method  ModelerDimensionFolderNode.getObjectMenuString( )
    // Parameter: none
    // Outputs: strings
    public String[] getObjectMenuString()
    {
      // The menu text comes from a resource key, with no per-dimension name.
      String string = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_DIMENSIONFOLDER.LABEL");
      return new String[] {string};
    }

    public boolean isAddCreateMenuPrefix()
    {
        // Returns false for the create menu prefix, so the resource text above is used as it
        // stands.
        return false;
    }

    public String getPluginType() {
        return "DIMENSION_10G_FOLDER";
    }
}
