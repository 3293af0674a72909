/*
 * Builds the navigator node for one derived measure in the modeler. It hooks the calculation
 * builder into creating and editing a derived measure, and imports derived measures from XML files
 * picked by the user. Its popup menu offers import, export and a data viewer; its per-language
 * entries carry the language in the action command. actionPerformed sends each command to the data
 * viewer, an XML file save, or template import/export. Creation reads the owning cube from this
 * node's model object, so that object's base object must be a measure owned by a Cube.
 */
package oracle.olap.awm.navigator.node.modeler.cube;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.IOException;
import java.util.Iterator;
import java.util.StringTokenizer;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.AWXML.BaseObject;
import oracle.AWXML.Cube;
import oracle.AWXML.Measure;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.modelview.derivedmeasure.BeanDerivedMeasures;
import oracle.olap.awm.dataobject.dialog.modelview.measure.MeasureDataViewer;
import oracle.olap.awm.dataobject.modeler.CubeDO;
import oracle.olap.awm.dataobject.modeler.DerivedMeasureDO;
import oracle.olap.awm.dataobject.modeler.MeasureDO;
import oracle.olap.awm.dataobject.modeler.ModelDO;
import oracle.olap.awm.navigator.node.NodeInfo;
import oracle.olap.awm.navigator.node.modeler.ModelNode;
import oracle.olap.awm.ui.BusyBarDialog;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.Lookup;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.NoSuchItemException;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.cubetemplate.CubeCatalogDialog;
import oracle.olap.cubetemplate.ObjectType;
import oracle.olap.olapitemplate.TemplateFactory;

public class ModelerDerivedMeasureNode extends ModelNode
{

    /**
     * Pairs this node class with the DerivedMeasureDO data-object class so the navigator can match
     * the two.
     */
    public static final NodeInfo NODE_INFO = new NodeInfo(ModelerDerivedMeasureNode.class, oracle.olap.awm.dataobject.modeler.DerivedMeasureDO.class);
    /**
     * Set by the two constructors that take a CubeDO; the single-argument constructor leaves it
     * null.
     */
    private CubeDO m_cubeDO;
    private static final String DERIVED_MEASURE_ICON = "derivedMeasure.gif";

    /**
     * Uses the given string as the label and sets no icon, unlike the boolean constructor.
     */
    public ModelerDerivedMeasureNode(CubeDO cubedo, ModelDO modeldo, String s)
    {
        super(modeldo, s);
        m_cubeDO = cubedo;
    }

    /**
     * Sets the derived-measure icon and labels the node with the model object's own name.
     */
    public ModelerDerivedMeasureNode(CubeDO cubedo, ModelDO modeldo, boolean flag)
    {
        super(modeldo, flag);
        setIconFile("derivedMeasure.gif");
        String s = modeldo.getName();
        m_cubeDO = cubedo;
        setLabel(s);
    }

    public ModelerDerivedMeasureNode(ModelDO modeldo)
    {
        super(modeldo);
    }

    public Class[] getCreateDataObjectTypes()
    {
        return (new Class[] {
            oracle.olap.awm.dataobject.modeler.DerivedMeasureDO.class
        });
    }

    public boolean canDelete()
    {
        return true;
    }

    public boolean canRefresh()
    {
        return true;
    }

    public String[] getObjectMenuString(){
    	String s = ResourceUtils.getString("NAVIGATOR.POPUP_MENU.CREATE_DERIVEDMEASUREFOLDER.LABEL");
    	return new String[] {s};
    }

    /**
     * Returns a new DerivedMeasureDO bound to this node's workspace, with its measure created in
     * the Cube that owns this node's base object.
     */
    public DataObject getNewDataObject(String s) throws Exception { 
    	
    	Logger.logDebug("ModelerDerivedMeasureNode.getNewDataObject", "(" + s + ")");
    	DerivedMeasureDO deriveddo = new DerivedMeasureDO();
    	deriveddo.setWorkspaceDO(getWorkspaceDO());
    	Cube acube[] = null;
    	getWorkspaceDO().getModelAW();
    	// The cast needs the base object's owner to be a Cube; any other owner makes this throw
    	// ClassCastException to the caller.
    	deriveddo.createDerivedMeasure((Cube)getModelDO().getBaseObject().getOwner());
    	return deriveddo; 
    }    
	  /**
	   * Opens the calculation builder in edit mode for this node's measure and always returns a
	   * fixed placeholder label, whether or not the builder started.
	   */
	  public JComponent getEditComponent() {

		  try {
			  
			  ModelDO m_measuredo = getModelDO();
			  BaseObject m_owner = m_measuredo.getBaseObject();
			  // Needs the base object to be a Measure and its owner a Cube; a failed cast is
			  // caught below and only printed to standard output.
			  Measure m_measure  = (Measure)m_owner;
			  Cube m_cube = (Cube) m_owner.getOwner();
	       	  WorkspaceDO m_workspacedo = m_measuredo.getWorkspaceDO();
			  BeanDerivedMeasures bdm = new BeanDerivedMeasures(m_workspacedo, m_cube);
			  bdm.editCalcBuilder(null, getConnection(),getUsername(),m_measure);
		  }
		  catch(Exception e){
			  
			  System.out.println("Exception in edit when launching= " + e);
		  }
		  
		  return new JLabel("Show BI Bean Calc Builder in Edit Mode");
	  }
    

    /**
     * Creates the new data object first and then opens the calculation builder in create mode. Any
     * failure is logged and the navigator gets no error back.
     */
    public void doCreateAction(String s)
    {
    try{
    	WorkspaceDO m_workspacedo;
    	Cube m_cube;
    	MeasureDO m_measuredo = new MeasureDO();
    	m_measuredo.setWorkspaceDO(getWorkspaceDO());
    	getWorkspaceDO().getModelAW();
    	ModelDO modeldo = (ModelDO)getDataObject();
    	m_cube = (Cube)modeldo.getBaseObject().getOwner();
       	m_workspacedo = modeldo.getWorkspaceDO();

    	BeanDerivedMeasures bdm = new BeanDerivedMeasures(m_workspacedo, m_cube);

    	// The node takes its create context from the new derived measure before the builder opens,
    	// so the builder works against an object that already exists in the cube.
    	initialiseWithCreateContext(getNewDataObject(s));
    	bdm.createCalcBuilder(getConnection(),getUsername());
    	}
    	  catch(Exception exception){
    	    Logger.logError("ModelerDerivedMeasureFolderNode.doCreateAction", exception);
    	  }

    }

    /**
     * Lets the user pick one or more XML files and builds a derived measure in the given cube from
     * each of them. The work runs on a background thread while a modal busy bar blocks the UI.
     */
    public static void createDerivedMeasureFromFile(CubeDO cubedo)
    {
        String s = "";
        String s1 = ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.FROM.XML.TITLE");
        String as[] = MiscUtils.getOpenFilesUsingFileChooser(AwmFrame.getInstance(), s1, ResourceUtils.getString("NAVIGATOR.MODELER.TEMPLATE.CREATE.BUTTON"), ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.TEMPLATE.TYPE"), "XML", true);
        // A null result from the chooser means the user cancelled, so nothing is loaded or
        // refreshed.
        if(as == null)
            return;
        try
        {
            Object obj = null;
            final String filenames[] = as;
            final CubeDO cubedo2 = cubedo;
            final BusyBarDialog bb = new BusyBarDialog(AwmFrame.getInstance(), ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.TEMPLATE.TITLE"), ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.TEMPLATE.MESSAGE"));
            // construct returns any exception instead of throwing it, so the calling thread can
            // rethrow it after the dialog closes; a null return means every file loaded.
            SwingWorker swingworker = new SwingWorker() {

                public Object construct()
                {
                    try
                    {
                        DerivedMeasureDO derivedmeasuredo = null;
                        for(int i = 0; i < filenames.length; i++)
                        {
                            String s2 = filenames[i];
                            derivedmeasuredo = DerivedMeasureDO.createFromFile(cubedo2, s2);
                            if(derivedmeasuredo == null)
                                throw new NoSuchItemException();
                        }

                        // A file that gives no derived measure stops the loop above. An empty
                        // selection leaves it null and also ends in NoSuchItemException.
                        if(derivedmeasuredo == null)
                            throw new NoSuchItemException();
                        else
                            return null;
                    }
                    catch(Exception exception)
                    {
                        return exception;
                    }
                }

                public void finished()
                {
                    // Stopping the busy bar ends the modal wait begun by startModal on the calling
                    // thread.
                    bb.stop();
                }
            };
            swingworker.start();
            // Blocks here until finished stops the bar; get then collects the result of construct.
            bb.startModal();
            Object obj1 = swingworker.get();
            if(obj1 != null)
                throw (Exception)obj1;
            // Runs only on success and refreshes the navigator nodes for all DerivedMeasureDO
            // objects, so the new measures show up.
            AwmFrame.getInstance().getNavigator().refreshDataObjects(oracle.olap.awm.dataobject.modeler.DerivedMeasureDO.class, null);
            AwmFrame.getInstance().getNavigator().grabFocus();
        }
        catch(NoSuchItemException nosuchitemexception)
        {
            // A NoSuchItemException, from a file that gave no measure or from an empty selection,
            // gets its own error message.
            Logger.logError("ModelerDimensionNode.createModelFromFile", nosuchitemexception);
            MiscUtils.showError(ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.FROM.XML.NO.DIMENSION.ERROR2", s), nosuchitemexception);
        }
        catch(Exception exception)
        {
            Logger.logError("ModelerDimensionNode.createModelFromFile", exception);
            MiscUtils.showError(ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.FROM.XML.ERROR", s), exception);
        }
    }

    /**
     * Import is turned off in read-only mode, but export stays on. With more than one language the
     * data viewer becomes a submenu with one entry per language; otherwise it is a single entry.
     */
    public JPopupMenu getPopupMenu(InputEvent inputevent)
    {
        boolean flag = isReadOnlyMode();
        DerivedMeasureDO derivedmeasuredo = (DerivedMeasureDO)getDataObject();
        WorkspaceDO workspaceDO = derivedmeasuredo.getWorkspaceDO();
        JPopupMenu jpopupmenu = new JPopupMenu();
        JMenuItem jMenuItem = jpopupmenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.CREATE.FROM.XML")));
        jMenuItem.setActionCommand("action_import_from_table");
        jMenuItem.addActionListener(this);
        jMenuItem.setEnabled(!flag);
        JMenuItem jmenuitem1 = jpopupmenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.SAVE.TO.XML")));
        jmenuitem1.setActionCommand("action_export_to_table");
        jmenuitem1.addActionListener(this);

        if(derivedmeasuredo.getLanguages().size()>1) {
	        JMenu jmenu1 = new JMenu(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER", derivedmeasuredo.getName()));
	        jpopupmenu.add(jmenu1);
	        Lookup lookup = workspaceDO.getAllLanguagesLookup();
	        Iterator iterator = derivedmeasuredo.getLanguages().iterator();
	        // Adds one entry per language. Each entry shows the lookup's display name for the code
	        // and carries the raw code after "data_viewer." in its command.
	        do{
	            if(!iterator.hasNext())
	                break;
	            String s1 = (String)iterator.next();
	            JMenuItem jmenuitem2 = jmenu1.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER.LANGUAGE", derivedmeasuredo.getName(), lookup.getValue(s1))));
	            // actionPerformed splits this command on "."; for example "data_viewer.X" gives
	            // language "X".
	            jmenuitem2.setActionCommand("data_viewer." + s1);
	            jmenuitem2.addActionListener(this);
	        } while(true);
        }
        else {
	        JMenuItem jmenuitem = jpopupmenu.add(new JMenuItem(ResourceUtils.getString("NAVIGATOR.MODELER.MEASURE.DATA.VIEWER", derivedmeasuredo.getName())));
	        jmenuitem.setActionCommand("data_viewer");
	        jmenuitem.addActionListener(this);
        }
        return jpopupmenu;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
    	String s;
        // The superclass handles shared commands first; the checks below only pick out this node's
        // own commands.
        super.actionPerformed(actionevent);
        DerivedMeasureDO derivedmeasuredo = (DerivedMeasureDO)getDataObject();
        if(actionevent.getActionCommand().startsWith("data_viewer"))
        {

            StringTokenizer stringtokenizer = new StringTokenizer(actionevent.getActionCommand(), ".");
            String s1 = "";
            // A plain "data_viewer" has one token and keeps the empty language string; two or more
            // tokens use the second as the language.
            if(stringtokenizer.countTokens() > 1)
            {
                stringtokenizer.nextToken();
                s1 = stringtokenizer.nextToken();
            }
            DerivedMeasureDO derivedmeasuredo1 = (DerivedMeasureDO)getDataObject();
            MeasureDataViewer measuredataviewer = new MeasureDataViewer(derivedmeasuredo1.getWorkspaceDO());
            measuredataviewer.showData(derivedmeasuredo1, s1);
        }
        // The user picks a save file that defaults to the measure name plus ".XML"; cancelling
        // returns with nothing written, and an IOException is shown to the user.
        if(actionevent.getActionCommand().startsWith("action_save_xml"))
        {
            s = ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.SAVE.TO.XML.TITLE");
            String s2 = MiscUtils.getSaveFileUsingFileChooser(AwmFrame.getInstance(), s, derivedmeasuredo.getName() + ".XML", ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.TEMPLATE.TYPE"), "XML");
            if(s2 == null)
                return;
            Logger.logDebug("ModelerDerivedMeasureNode.actionPerformed", " save to " + s2);
            try
            {
                derivedmeasuredo.saveToXMLFile(s2);
            }
            catch(IOException ioexception)
            {
                Logger.logError("ModelerDerivedMeasureNode.actionPerformed", ioexception);
                MiscUtils.showError(ResourceUtils.getString("NAVIGATOR.MODELER.DERIVEDMEASURE.SAVE.TO.XML.ERROR", s2), ioexception);
            }
        } else

        if(actionevent.getActionCommand().startsWith("action_export_to_table") ||
    	   actionevent.getActionCommand().equals("action_import_from_table")){

        	// Defaults to export; only the exact import command switches the mode.
        	CubeCatalogDialog.Mode m =  (CubeCatalogDialog.Mode.EXPORT);

            if(actionevent.getActionCommand().equals("action_import_from_table")){
            	m =  (CubeCatalogDialog.Mode.IMPORT);
            }
	        // Runs template import or export for this derived measure, with the owning cube's name
	        // as the current area.
	        TemplateFactory.doTemplateProcessing(
		  	            				  		  m
		  	            				  		, this.getDataObject()				      /*selected objects*/
		  	            						  , derivedmeasuredo.getWorkspaceDO() /*workspace*/
		  	            						  , derivedmeasuredo.getOwnerCube().getName()        /*current area*/
		  	            						  , ObjectType.DERIVED_MEASURE
		  	            					  		);
        }
    }

    public String getDeleteMenuString()
    {
        return ResourceUtils.getString("NAVIGATOR.POPUP_MENU.DELETE_DERIVEDMEASUREFOLDER.LABEL", getDataObject().getName());
    }

    public boolean isAddCreateMenuPrefix()
    {
        return false;
    }

    private String m_nodeName = "";
    /**
     * Action command strings; the data viewer one is matched as a prefix so that per-language
     * commands also reach it.
     */
    private static final String ACTION_DATA_VIEWER = "data_viewer";
    private static final String ACTION_SAVE_XML = "action_save_xml";
    private static final String ACTION_READ_XML = "action_read_xml";

}
