/*
 * Builds the navigator folder node that lists the measures of one cube in the modeler. getChildren
 * turns the cube's measures into child measure nodes, each wrapping a new MeasureDO, sorted with
 * AwmComparator. The folder can create new measures in its cube. Its popup menu offers only import
 * from a table, which runs template processing in import mode for measures. The folder itself can
 * be neither refreshed nor deleted.
 */
package oracle.olap.awm.navigator.node.modeler.cube;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.modeler.AwmComparator;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

public class ModelerMeasureFolderNode extends ModelNode
{

    /**
     * Uses the localized "measures" label as the folder name.
     */
    public ModelerMeasureFolderNode(ModelDO modeldo)
    {
        super(modeldo, ResourceUtils.getString("NAVIGATOR.NODE.MODELER.MEASURES"));
        setIconFile("measureFolder.gif");
    }

    public ModelerMeasureFolderNode(ModelDO modeldo, String s)
    {
        super(modeldo, s);
        setIconFile("measureFolder.gif");
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        super.actionPerformed(actionevent);
        // Needs the data object to be a CubeDO; its name becomes the current area for the measure
        // import.
        if(actionevent.getActionCommand().equals("action_import_from_table"))
        {
        	CubeCatalogDialog.Mode m =  (CubeCatalogDialog.Mode.IMPORT);
        	CubeDO cubeDO = (CubeDO)getDataObject();
	        TemplateFactory.doTemplateProcessing(
	  	            				  		  m
	  	            				  		, this.getDataObject()			   /*selected objects*/
	  	            						  , cubeDO.getWorkspaceDO()  /*workspace*/
	  	            						  , cubeDO.getName()         /*current area*/
	  	            						  , ObjectType.MEASURE
	  	            					  		);  
    	}               
    }

    public JPopupMenu getPopupMenu(InputEvent inputevent)
    {
        boolean flag = isReadOnlyMode();
        JPopupMenu jpopupmenu = new JPopupMenu();
        JMenuItem jMenuItem = jpopupmenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.POPUP_MENU.IMPORT_FROM_TABLE", DataObjectUtils.getObjectTypeDisplayName(UMeasureDO.class))));
        jMenuItem.setActionCommand("action_import_from_table");
        jMenuItem.addActionListener(this);
        // Import changes the model, so it is turned off when the node is read-only.
        jMenuItem.setEnabled(!flag);
        return jpopupmenu;
    }

    public boolean canRefresh()
    {
        return false;
    }

    public boolean canDelete()
    {
        return false;
    }

    /**
     * Needs this node's base object to be a Cube.
     */
    public Vector getChildren()
    {
        ModelDO modeldo = (ModelDO)getDataObject();
        Object obj = null;
        BaseObject baseobject = modeldo.getBaseObject();
        Cube cube = (Cube)baseobject;
        Vector vector = cube.getMeasures();
        // Sorts the vector returned by getMeasures in place before the nodes are built, so the
        // children appear in comparator order.
        Collections.sort(vector, new AwmComparator());
        boolean flag = false;
        return createNodeFromModelVector(cube, vector, flag);
    }

    /**
     * Wraps each base object in a new MeasureDO and ModelerMeasureNode, and sets the folder's
     * workspace on both. The order of the input vector is kept, and an empty vector gives an empty
     * result.
     */
    private Vector createNodeFromModelVector(BaseObject baseobject, Vector vector, boolean flag)
    {
        Vector vector1 = new Vector();
        for(Enumeration enumeration = vector.elements(); enumeration.hasMoreElements();)
        {
            BaseObject baseobject1 = (BaseObject)enumeration.nextElement();
            MeasureDO measuredo = new MeasureDO(baseobject1);
            measuredo.setWorkspaceDO(getWorkspaceDO());
            ModelerMeasureNode modelermeasurenode = new ModelerMeasureNode(measuredo, flag);
            modelermeasurenode.setWorkspaceDO(getWorkspaceDO());
            vector1.addElement(modelermeasurenode);
        }

        return vector1;
    }

    public DataObject getNewDataObject(String s) throws Exception
    {
        Logger.logDebug("ModelerMeasureFolderNode.getNewDataObject", "(" + s + ")");
        MeasureDO measuredo = new MeasureDO();
        measuredo.setWorkspaceDO(getWorkspaceDO());
        getWorkspaceDO().getModelAW();
        // Unlike the derived-measure node, the folder's own base object is the Cube, so the new
        // measure is created directly in it.
        measuredo.createMeasure((Cube)getModelDO().getBaseObject());
        return measuredo;
    }

    public Class[] getCreateDataObjectTypes()
    {
        return (new Class[] {
            oracle.olap.awm.dataobject.modeler.MeasureDO.class
        });
    }
    
    public String[] getObjectMenuString(){
        String s = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_MEASUREFOLDER.LABEL");
    	return new String[] {s};
    }    


    public boolean isAddCreateMenuPrefix()
    {
        return false;
    }

    public String getPluginType()
    {
        return "CUBE_MEASURE_10G_FOLDER";
    }

    /**
     * Lists ModelerMeasureNode as the child node kind, with no data-object class for the folder
     * itself.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(oracle.olap.awm.navigator.node.modeler.cube.ModelerMeasureFolderNode.class, null, new NodeInfo[] {
        ModelerMeasureNode.NODE_INFO
    });
    private static final String MEASURE_FOLDER_ICON = "measureFolder.gif";

}
