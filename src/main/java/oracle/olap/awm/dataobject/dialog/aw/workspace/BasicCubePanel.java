/*
 * Shows the cubes of an analytic workspace in a read-only grid with two columns: each cube's
 * logical name and the name of its source cube. When the panel is filled, initialiseFieldsFast
 * asks AwmFrame for the workspace source. Only the "OC" source triggers a catalog query, which
 * setCubesInAW stores in two parallel Vectors; updateGrid then copies them into the grid model.
 * Any other source just empties the grid. The slow-initialisation, validation and populate hooks
 * only cast the data object, so this tab never loads lazily and never blocks or changes a save.
 */
package oracle.olap.awm.dataobject.dialog.aw.workspace;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JPanel;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.TextFieldInputHandler;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.jdbc.OracleResultSet;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.jdbc.SQLParam;
import oracle.olap.awm.util.jdbc.SQLWrapper;

/**
 * Property Dialog tab listing the cubes of an analytic workspace.
 *
 */
public class BasicCubePanel extends PropertyPanel {
	private static final String ICON_FILENAME	= "workspaceLarge.gif";


	/**
	 * Create the panel.
	 */
	public BasicCubePanel(PropertyViewer parent) {
		super(parent, "prop_dialog_aw_cubes_tab");
		jbInit();
	}

	/**
	 * Called by PropertyViewer for the slow field initialisation.
	 * Nothing needs to be loaded here for this panel.
	 */
	public void initialiseFieldsSlow(Connection connection, DataObject object)
	throws SQLException {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;
	}

	/**
	 * Test if the initialiseFieldsSlow() method is necessary. As this test takes much less
	 * time than initialiseFieldsSlow() this saves the time required to open a Thread for
	 * initialiseFieldsSlow() if it is unnecessary.
	 */
	public boolean isInitialiseFieldsSlowNecessary(DataObject dataObject) {
		return false;
	}

	/**
	 * Called to set the field values of the panel fields.
	 */
	public void initialiseFieldsFast(DataObject object) {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;
		System.out.println(" Name = " + workspaceDO.getName() + " Owner = " + workspaceDO.getOwner());
		// The source string picks one of two paths below: reload from the catalog, or empty the
		// grid.
		String sourceOfWS = AwmFrame.getInstance().getWorkspaceSource(workspaceDO,workspaceDO.getName()).toString();	
		if (sourceOfWS != null) {	
			// For "OC" the lists are requeried and the grid is rebuilt. For any other source,
			// every row is removed so that rows shown for an earlier workspace do not remain.
			if (sourceOfWS.equals("OC")) {
				setCubesInAW(workspaceDO);
				updateGrid();
			} else {
				int size = m_cubesToBeRefreshed.getRowCount();
				m_cubesToBeRefreshed.removeRows(0,size);
			}
		}
	}

	/**
	 * Called to validate the fields.  This panel has nothing to validate.
	 */
	public ValidationError validateFields(DataObject object) {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;
		return null;
	}

	/**
	 * Called to set the object attributes from the screen fields.
	 * This panel has no editable fields.
	 */
	public void populateDataObject(DataObject object) {
		WorkspaceDO workspaceDO = (WorkspaceDO)object;
	}

	/**
	 * Called to add listeners to fields.
	 */
	public void registerFieldListeners() {
	}


	private JPanel namePanel = new JPanel();

	private MultiLineLabel nameLabel = new MultiLineLabel();
	private RestrictedTextField nameTextField = new RestrictedTextField();
		
	private MultiLineLabel tablespaceLabel = new MultiLineLabel();
	private WrapperComboBox tablespaceComboBox = new WrapperComboBox();

	/**
	 * Create the panel.
	 */
	private void jbInit() {
		// Set the layout
		setLayout(new GridBagLayout());

		String[] columnHeaders = {ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.CUBE_NAME"),
							      ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.SOURCE_CUBE_NAME")};

		m_columnHeaderModel = 	new ArrayOneDModel(columnHeaders);
		// Two columns and zero rows. Column 0 holds the cube name and column 1 the source cube
		// name, matching the two header strings. Rows are added only by updateGrid.
		m_cubesToBeRefreshed = new ArrayTwoDModel(2, 0);
		m_table = new SpreadTable(m_cubesToBeRefreshed, m_columnHeaderModel, null);
		m_table.setRowHeaderVisible(false);
		m_table.setColumnWidth(0, 200);
		m_table.setColumnWidth(1, 200);
		grid = m_table.getGrid();
		GeneralGridSelectionManager gridSelectionManager = new GeneralGridSelectionManager(0, 0, 0);
		grid.setGridSelectionManager(gridSelectionManager);
		// Text input is set on column 0 only, but updateGrid disables the whole table afterwards.
		m_table.getGrid().setColumnCellInputHandler(0, TextFieldInputHandler.getCellInputHandler());
		Header columnHeader = m_table.getColumnHeader();
		columnHeader.setCanMoveItems(false);
		columnHeader.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
		m_scrollPane = new EWTScrollPane();
		m_scrollPane.getViewport().add(m_table);
		this.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.BOTH;
		this.add(m_scrollPane, constraints);
    	}
    /**
     * Fills m_cubesInAW and m_cubesInAWFromOC from all_olap2_aw_cubes for this workspace. The
     * workspace name goes into the SQL as a literal with single quotes doubled (O'X becomes O''X),
     * while the owner is bound as a parameter.
     */
    private void setCubesInAW(WorkspaceDO workspaceDO) {
		String aw = workspaceDO.getName();
		// escape quotes so the name cannot break out of the SQL literal
		if (aw != null) {
			aw = aw.replace("'", "''");
		}
		// Both lists are cleared first so that repeated calls replace the rows instead of
		// appending to them.
		m_cubesInAW.removeAllElements();
		m_cubesInAWFromOC.removeAllElements();
		SQLParam param = null;
		StringBuffer sqlStm = new StringBuffer("select aw_logical_name, source_owner, source_name from all_olap2_aw_cubes where aw_name='");    
		sqlStm.append(aw);
		sqlStm.append("'");    
		sqlStm.append(" and aw_owner=?");
		try {
			param = SQLWrapper.execute(workspaceDO.getConnection(), sqlStm.toString(), new SQLParam(workspaceDO.getOwner()));
			OracleResultSet rs = param.getResultSet();
			// Each row adds to both lists at the same index, so entry i of one list and entry i of
			// the other describe the same cube.
			while (rs.next()) {
				String source_name = rs.getString(3);
				String owner = rs.getString(2);
				System.out.println("Cube Owner = " + owner);
				CubeDO cube = CubeDO.createCubeDO(rs.getString(1),owner);
				m_cubesInAW.add(cube);
				m_cubesInAWFromOC.add(source_name);
			}
		} catch (SQLException ex) {
			System.out.println("Exception in Getting rows from all_olap2_aw_cubes view, in BasicCubePanel.java");
			ex.fillInStackTrace();
		} finally {
			if (param!= null) {
				param.closeResultSet();
			}
		} 		
			
    }    
	/**
	 * Rebuilds the grid from the two lists. It empties the model, adds one row per CubeDO with its
	 * name in column 0, then writes source names into column 1 by index. This relies on
	 * setCubesInAW having filled both lists together. For example, 3 cubes give rows 0 to 2 and
	 * three source names written to the same rows.
	 */
	public void updateGrid() {
		int size = m_cubesInAW.size();
		int gridSize = m_cubesToBeRefreshed.getRowCount();
		System.out.println("Grid Size = " + gridSize);
		if (gridSize > 0) {
			m_cubesToBeRefreshed.removeRows(0,gridSize);
		}
		for (int i=0;i<size;i++) {
		    m_cubesToBeRefreshed.addRows(i,1);
			CubeDO cube = (CubeDO)m_cubesInAW.get(i);
			m_cubesToBeRefreshed.setData(0,i,cube.getName());	
		}
		int sizeOC = m_cubesInAWFromOC.size(); 
		for (int j=0;j<sizeOC;j++) {
			String sourceCubeName = (String)m_cubesInAWFromOC.get(j);
			m_cubesToBeRefreshed.setData(1, j, sourceCubeName);
		} 
		// Disabling both the table and its scroll pane makes the grid display-only after every
		// rebuild.
		m_scrollPane.setEnabled(false);
		m_table.setEnabled(false);
	    }
    
    	private SpreadTable m_table = null;    
	private EWTScrollPane m_scrollPane = null;    
	private OneDModel m_columnHeaderModel = null;
	private Grid grid;
	private ArrayTwoDModel m_cubesToBeRefreshed;
    
  /**
   * Parallel to m_cubesInAWFromOC: the two lists are always filled and cleared together in
   * setCubesInAW.
   */
  private Vector m_cubesInAW =  new Vector();
  private Vector m_cubesInAWFromOC =  new Vector();
}
