/*
 * Builds the wizard panel that lists candidate cubes in a four-column grid. Column 0 holds a
 * refresh checkbox, column 1 the target cube name taken from the wizard, hidden column 2 the
 * CubeDO itself, and column 3 the source cube name. updateGrid fills in rows with every candidate
 * checked, and the user then toggles the checkboxes. generateCubeRefreshList gathers the CubeDOs
 * of the checked rows into the vector that getCubesToRefresh returns, so it must run first for
 * that vector to match the grid. Two checkboxes flip a flag for adding cubes and a dimension
 * refresh policy, and the policy is pushed straight into the wizard.
 */
package oracle.olap.awm.wizard.refresh;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.grid.BooleanInputHandler;
import oracle.bali.ewt.grid.CheckPainter;
import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.grid.GridEditListener;
import oracle.bali.ewt.grid.GridEvent;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class RefreshPageAWCubesObjectsPanel extends WizardPanel implements ActionListener{

	public RefreshPageAWCubesObjectsPanel(RefreshWizard refreshWizard) {
		super( "wizard_aw_refresh_refcube" );
		m_refreshWizard = refreshWizard;
		jbInit();
	}

	private JPanel jPanel1 = new JPanel();
	RefreshWizard m_refreshWizard;
	ArrayTwoDModel m_cubesToBeRefreshed;
	Vector m_toRefreshCubes = new Vector();
	private void jbInit() {
		setLayout(new GridBagLayout());
		String columnHeaders[] = {
				ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.REFRESH"),
				ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.CUBE_NAME"),
				"",
				ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.SOURCE_CUBE_NAME"),
				};

		// The wizard must already have a workspace when the panel is constructed, because its name
		// is formatted into the label text here.
		String topLabel = MessageFormat.format(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.TOP_LABEL2"),
												m_refreshWizard.getWorkspaceDO().getName());
		
		multiLineLabel.setTextWrapper(WordWrapper.getTextWrapper());
		multiLineLabel.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.TOP_LABEL"));
		multiLineLabel1.setText(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.TOP_LABEL1"));
		multiLineLabel2.setText(topLabel);
		String checkBoxLabel = ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.CHECKBOX_LABEL");
		m_addCubes.setText(checkBoxLabel);
		m_addCubes.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The flag starts false and flips on each action event, so it follows the checkbox
				// only while the box starts unchecked and is changed only through user clicks.
				m_addCubesToAW = !m_addCubesToAW;
			}
		});
		
		String refreshDimLabel = ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.CHECKBOX_LABEL_REFRESH_DIM");
		m_refreshDimensions.setText(refreshDimLabel);
		m_refreshDimensions.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_refreshDimensionPolicy = !m_refreshDimensionPolicy;
				// Each new policy value is pushed to the wizard at once, so the wizard never waits
				// for the page to be left to learn it.
				m_refreshWizard.setDimensionRefreshPolicy(m_refreshDimensionPolicy);
			}
		});
		
		
		

		String label = MessageFormat.format(ResourceUtils.getString("REFRESH_WIZARD.PAGE.SELECT_OBJECTS_REFRESH.TOP_LABEL"),
											m_refreshWizard.getWorkspaceDO().getName());
		jLabel.setText(label);

		m_columnHeaderModel = new ArrayOneDModel(columnHeaders);
		// Data access here passes the column first and the row second, as the row loops show, so
		// four columns match the four headers.
		m_cubesToBeRefreshed = new ArrayTwoDModel(4, 0);
		m_table = new SpreadTable(m_cubesToBeRefreshed,
							m_columnHeaderModel,
							null);

		//View
		m_table.setRowHeaderVisible(false);
		m_table.setColumnWidth(0, 100);
		m_table.setColumnWidth(1, 200);
		m_table.setColumnWidth(2, 0);
		m_table.setColumnWidth(3, 200);
		// Column 2 holds the CubeDO object rather than display text, so it is hidden and
		// generateCubeRefreshList reads the cubes from it.
		m_table.setColumnVisible(2,false);

		grid = m_table.getGrid();

		GeneralGridSelectionManager selMgr = new GeneralGridSelectionManager(0, 0, 0);
		grid.setGridSelectionManager(selMgr);

		grid.addEditListener(new GridEditListener() {

			public void cellEditing(GridEvent e) {
				// The test uses ==, so only the Boolean.TRUE instance counts as checked; any other
				// value, including null, is flipped to TRUE.
				if(m_cubesToBeRefreshed.getData(0, e.getRow())==Boolean.TRUE)
					m_cubesToBeRefreshed.setData(0, e.getRow(), Boolean.FALSE);
				else
					m_cubesToBeRefreshed.setData(0, e.getRow(), Boolean.TRUE);
				
				System.out.println("Grid Editing - IN AWCubeObjectsPanel - Size = "+getCubesToBeRefreshed());
			}

			public void cellEdited(GridEvent e){
				if(m_cubesToBeRefreshed.getData(0, e.getRow())==Boolean.TRUE)
				{
					m_cubesToBeRefreshed.setData(0, e.getRow(), Boolean.FALSE);

				}
				else
				{
					m_cubesToBeRefreshed.setData(0, e.getRow(), Boolean.TRUE);
				}
				System.out.println("Grid Edited - IN AWCubeObjectsPanel - Size = "+getCubesToBeRefreshed());
			}
		});

		// The boolean input handler and check painter make column 0 edit and draw as a checkbox.
		m_table.getGrid().setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
		m_table.getGrid().setColumnPainter(0, CheckPainter.getPainter());

		Header headers = m_table.getColumnHeader();
		// Columns cannot be dragged, which keeps the fixed indexes 0 to 3 used by every data
		// access valid.
		headers.setCanMoveItems(false);
		headers.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
		m_scrollPane = new EWTScrollPane();
		m_scrollPane.getViewport().add(m_table);
		
		setLayout(new GridBagLayout());
		
        GridBagConstraints gbc;
		JPanel labelJPanel=new JPanel();
		labelJPanel.setLayout(new GridLayout(4,1));
		labelJPanel.add(multiLineLabel);
		labelJPanel.add(multiLineLabel1);
		labelJPanel.add(multiLineLabel2);
		
		gbc=new GridBagConstraints();
		gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 7;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTH;
        // The label strip spans the top row with a small vertical weight, so most of the extra
        // height goes to the table.
        add(labelJPanel, gbc);
        
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill=GridBagConstraints.BOTH;

        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.fill=GridBagConstraints.BOTH;
        
        // The scroll pane fills in both directions and takes the remaining space below the labels.
        add(m_scrollPane,gbc);
	}

	/**
	 * This counts the rows whose column 0 is Boolean.TRUE; for example, rows TRUE, FALSE, TRUE
	 * give 2.
	 */
	public int getCubesToBeRefreshed(){
		int rows = m_cubesToBeRefreshed.getRowCount();
		int size = 0;
		for(int i=0; i<rows;i++)
		{
			if(m_cubesToBeRefreshed.getData(0, i)==Boolean.TRUE )
				size++;

		}
		System.out.println("Size = "+size);
		return size;

	}
	public void generateCubeRefreshList(){
		int rows = m_cubesToBeRefreshed.getRowCount();
		// The list is cleared before it is rebuilt, so rows that were unchecked since the last
		// call drop out.
		m_toRefreshCubes.clear();
		for(int i=0; i<rows;i++)
		{
			if(m_cubesToBeRefreshed.getData(0, i)==Boolean.TRUE )
			{
				// Cubes are added in row order; for example, if rows 0 and 2 are checked, the list
				// becomes [cube of row 0, cube of row 2].
				m_toRefreshCubes.add(m_cubesToBeRefreshed.getData(2, i));
			}

		}

	}

	public Vector getCubesToRefresh()
	{
		// The live vector is returned, and the next generateCubeRefreshList call rebuilds it in
		// place.
		return m_toRefreshCubes;

	}
	public Grid getGridConfig() {
		return grid;

	}

	private SpreadTable m_table = null;
	private EWTScrollPane m_scrollPane = null;
	private OneDModel m_columnHeaderModel = null;

	private String[] hierList;
	private Grid grid;

	private MultiLineLabel multiLineLabel=new MultiLineLabel();
	private MultiLineLabel multiLineLabel1=new MultiLineLabel();
	private MultiLineLabel multiLineLabel2=new MultiLineLabel();
	private JLabel jLabel=new JLabel("",JLabel.CENTER);
	private JCheckBox m_addCubes = new JCheckBox();
	private JCheckBox m_refreshDimensions = new JCheckBox();
	private boolean m_addCubesToAW = false;
	private boolean m_refreshDimensionPolicy = false;

	public boolean wantToAddCubesToAW() {
		return m_addCubesToAW;}

	public CheckedList getSelectedList(){
		return null;}


	/**
	 * Each candidate i gets one row inserted at index i and starts checked. For example, two
	 * candidates produce rows 0 and 1, both TRUE, each holding its target name, its CubeDO and its
	 * source name. Every element must be a CubeDO, or the cast fails.
	 */
	public void updateGrid(Vector candidates) {

		int candidateSize = candidates.size();

		for (int i=0; i<candidateSize; i++) 
		{
			m_cubesToBeRefreshed.addRows(i, 1);


			m_cubesToBeRefreshed.setData(0, i, Boolean.TRUE);

			CubeDO cube = (CubeDO) candidates.get(i);

			// The target name is looked up through the wizard from the source cube's name, while
			// column 3 keeps the source name itself.
			m_cubesToBeRefreshed.setData(1, i, m_refreshWizard.getTargetCubeName(cube.getName()));
			m_cubesToBeRefreshed.setData(3, i, cube.getName());

			System.out.println("===== In updateGrid of RefreshPageAwCubesObjectsPanel.java - Cube Owner = " + cube.getOwner());
			m_cubesToBeRefreshed.setData(2, i, cube);
		}
	} 
	public void actionPerformed(ActionEvent e) {
	}
	
}
