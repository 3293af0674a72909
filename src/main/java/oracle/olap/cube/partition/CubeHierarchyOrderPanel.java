/*
 * Shows hierarchy names in a one-column table that the user reorders by swapping adjacent rows,
 * and on OK hands the new order back through the owning dialog. The constructor builds the table,
 * an order control panel, an instruction label and the OK and Cancel buttons. upArrowSelected and
 * downArrowSelected swap table cells and move the selection with the moved name.
 * getOrderedHierarchies reads the rows back from top to bottom, bounded by the same hierarchyCount
 * used to size the table.
 */
package oracle.olap.cube.partition;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.olap.app.Resources;
import oracle.olap.app.util.FetchIcon;

public class CubeHierarchyOrderPanel extends JPanel implements OrderedPanel {

    private Resources resources;
    private FetchIcon fetchIcon;

    private List<String> hierarchyNames;

    private CubeHierarchyOrderDialog parentDialog;

    private JTable hierarchyTable;
    private DefaultTableModel tableModel;

    /**
     * Number of table rows, fixed at construction; it equals the name count, except that an empty
     * list gives 1.
     */
    private int hierarchyCount;

    public CubeHierarchyOrderPanel(CubeHierarchyOrderDialog parentDialog, List<String> hierarchyNames,
            Resources resources, FetchIcon fetchIcon) {
        this.parentDialog = parentDialog;
        this.hierarchyNames = hierarchyNames;
        this.resources = resources;
        this.fetchIcon=fetchIcon;
        jbInit();
    }

    private void jbInit() {

        GridBagLayout gridbag = new GridBagLayout();
        setLayout(gridbag);

        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.NORTHWEST;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(10, 5, 5, 5);

        //Create the hierarchy table
        hierarchyCount = hierarchyNames.size();
        // An empty list still gets one blank row so that selecting row 0 below has a row to
        // select; getOrderedHierarchies then reads that blank row back too.
        if(hierarchyCount==0)
        {
			hierarchyCount=1;
		}
        
        // The model starts with hierarchyCount empty rows under a single column header, and the
        // loop below fills them in list order.
        tableModel = new DefaultTableModel(new String[]{resources.getString("CUBE.PARTITION.HIERARCHY.ORDER.PANEL_HIERARCHY_NAMES.LABEL")},hierarchyCount);
        hierarchyTable = new JTable(tableModel);
		int hierarchyPosition = 0 ;
		for (String hierarchyName : hierarchyNames)
		{
			hierarchyTable.setValueAt(hierarchyName, hierarchyPosition, 0);
			hierarchyPosition++;
		}
		// The first row starts selected, so the arrow moves act at once.
		hierarchyTable.setRowSelectionInterval(0, 0);

		//PartitionOrderPanel
		CubePartitionOrderPanel orderPanel = new CubePartitionOrderPanel(this,this.fetchIcon);
		JPanel spanPane = new JPanel();
		spanPane.setLayout(new BorderLayout());
		// BOTH lets the table area grow in both directions with the dialog, since this first grid
		// row has weighty 1.
		constraints.fill = GridBagConstraints.BOTH;

		//Scrollpane for hierarchy list
		JScrollPane tableScrollPane = new JScrollPane();
		tableScrollPane.setViewportView(hierarchyTable);

		//		 Instruction label for hierarchy table
		JLabel hierarchyInstructionLabel =new JLabel(resources.getString("CUBE.PARTITION.HIERARCHY.ORDER.PANEL_ORDER_INSTRUCTIONS"));
		spanPane.add(hierarchyInstructionLabel,"North");
		spanPane.add(tableScrollPane, "Center");
		spanPane.add(orderPanel, "East");
		add(spanPane, constraints);

		PanelComponentUIHelper panelComponentUIHelper = new PanelComponentUIHelper(this.resources);

		//OK and Cancel buttons	
		constraints.gridy++;
		// The button bar sits in the second row with no vertical weight, so any extra height goes
		// to the table area.
		constraints.weighty = 0;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.fill = GridBagConstraints.HORIZONTAL;		
		ButtonBar bar = new ButtonBar();
		JButton okButton = panelComponentUIHelper.newJButton("MODELER.CUBE.PARTITION.ORDER_HIERARCHIES.OK.BUTTON");
		JButton cancel = panelComponentUIHelper.newJButton("MODELER.CUBE.PARTITION.ORDER_HIERARCHIES.CANCEL.BUTTON");
		bar.add(okButton);
		bar.add(cancel);
		add(bar, constraints);

        parentDialog.getRootPane().setDefaultButton(okButton);

        //listeners
        okButton.addActionListener(new ActionListener() 
				{
			public void actionPerformed(ActionEvent event) {
				// The order is read, passed to the owner and announced as a change, and only then
				// is the dialog closed.
				List<String> orderedHierarchies = getOrderedHierarchies();
				parentDialog.setOrderedHierarchies(orderedHierarchies);
				parentDialog.fieldValueChanged();
				parentDialog.dispose();
			}
		});

        cancel.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent event) 
			{
				// Cancel closes the dialog without calling the owner, so no order is passed back.
				parentDialog.dispose();
			}	
		});
	}

	/**
	 * Move the selected hierarchy name up one row.
	 */
	public void upArrowSelected() 
	{
		int selectedRow=hierarchyTable.getSelectedRow();
		//No selection, no action required
		if(selectedRow == -1){
			return;
		}
		//First row, no action required
		if(selectedRow == 0){
			return;
		}

		// Swaps the selected cell with the one above it and moves the selection along, so repeated
		// presses keep carrying the same name upward; for example, rows A,B,C with row 1 selected
		// become B,A,C with row 0 selected.
		String prevHierarchyName=(String)hierarchyTable.getValueAt(selectedRow-1, 0);
		String selectedHierarchyName=(String)hierarchyTable.getValueAt(selectedRow, 0);
		hierarchyTable.setValueAt(selectedHierarchyName, selectedRow-1, 0);
		hierarchyTable.setValueAt(prevHierarchyName,selectedRow , 0);
		hierarchyTable.setRowSelectionInterval(selectedRow-1,selectedRow-1);
	}


	/**
	 * Move the selected hierarchy name down one row.
	 */
	public void downArrowSelected() 
	{
		int selectedRow=hierarchyTable.getSelectedRow();
		//No selection, no action required
		if(selectedRow == -1){
			return;
		}
		//Last row, no action required
		if(selectedRow >= hierarchyCount -1){
			return;
		}

		// The guard above bounds the move with hierarchyCount; for example, A,B,C with row 1
		// selected becomes A,C,B with row 2 selected.
		String nextHierarchyName=(String)hierarchyTable.getValueAt(selectedRow+1, 0);
		String selectedHierarchyName=(String)hierarchyTable.getValueAt(selectedRow, 0);
		hierarchyTable.setValueAt(selectedHierarchyName, selectedRow+1, 0);
		hierarchyTable.setValueAt(nextHierarchyName,selectedRow , 0);
		hierarchyTable.setRowSelectionInterval(selectedRow+1,selectedRow+1);
	}

	/**
	 *  Creates a list of the hierarchy names in the order shown in the hierarchy table
	 */
	public List<String> getOrderedHierarchies()
	{
		// Reads exactly hierarchyCount rows from the top, so the list follows the on-screen order
		// after any swaps.
		List orderedHierarchies = new ArrayList();
		for (int position=0; position < hierarchyCount; position++)
		{
			orderedHierarchies.add((String)hierarchyTable.getValueAt(position,0));
		}
		return orderedHierarchies;
	}
}
