/*
 * Builds a wizard panel where the user types one file name for dimensions and one for cubes, and
 * picks a directory for each from two combo boxes that setDirectoryList fills. jbInit places a top
 * explanatory label and four label/input rows on an inner panel, then adds that inner panel to
 * this one. The getters read the widgets at the moment they are called, so callers get whatever
 * the user last entered. Both directory getters need setDirectoryList to have been called with at
 * least one entry first.
 */
package oracle.olap.awm.wizard.awimport;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.ui.CheckedList;
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class SpecifyFileLocationPanel extends WizardPanel 
{

    private MultiLineLabel multiLineLabel = new MultiLineLabel();
		
		// Class Constructor
    public SpecifyFileLocationPanel()
    {
        super("wizard_aw_create_select_analytic_workspace");
	jbInit();
    }

    private JPanel jPanel1 = new JPanel();

    // Initialisation code
    private void jbInit() {
      setLayout(new GridBagLayout());
	
      // Top label
      multiLineLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_OBJECTS.TOP_LABEL"));
	    
      jPanel1.setLayout(new GridBagLayout());
				
      m_dimFileChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_FILE_LOCATION.DIM"));
      m_cubeFileChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_FILE_LOCATION.CUBE"));
				
      m_dimDirChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_DIR_LOCATION.DIM"));
      m_cubeDirChooseLabel.setText(ResourceUtils.getString("IMPORT_WIZARD.PAGE.SELECT_DIR_LOCATION.CUBE"));
					
			////////////// GRIDBAG LAYOUT STARTS HERE
      GridBagConstraints gbc = new GridBagConstraints();
			
			// Multi Line label for explaining what action is to be taken by the user on this page
      JPanel panel = new JPanel();    
      // With the row count fixed at 3 and one component, GridLayout works out the columns as (1 +
      // 3 - 1) / 3 = 1. The label gets the top cell, and the panel's preferred height is three
      // times the label's height.
      panel.setLayout(new GridLayout(3,2));
      panel.add(multiLineLabel);

      // Row 0 spans three columns and fills both ways, so the explanatory text takes the full
      // width of the inner panel.
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 3;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.anchor = GridBagConstraints.NORTH;
      jPanel1.add(panel, gbc);
		
			// Create and add a label and a text field in the same row 
      JPanel panel1 = new JPanel();
      // A GridLayout with a non-zero row count ignores its column argument. With 1 row and 2
      // components, the label and the text field each get half of the width.
      panel1.setLayout(new GridLayout(1,10));			
      panel1.add(m_dimFileChooseLabel);
      panel1.add(m_dimFileName);
				
      // The block below overwrites gridx, gridwidth and fill before the add call. panel1 is
      // therefore placed with a RELATIVE column, width 1 and horizontal fill, and it keeps weightx
      // 1.0 and the WEST anchor from this block.
      gbc.gridx = 0;
      gbc.gridy = 1;
      gbc.gridwidth = 2;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;
				
      // Set the focus to the dimension file name
      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridy = 1;
      gbc.gridwidth = 1;
      gbc.gridheight= 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
	    m_dimFileName.grabFocus();
      jPanel1.add(panel1, gbc);
				
      // Create and add a label and a text field in the same row 
      JPanel panel2 = new JPanel();
      panel2.setLayout(new GridLayout(1,10));
      panel2.add(m_cubeFileChooseLabel);
      panel2.add(m_cubeFileName);
						
      gbc.gridx = 0;
      gbc.gridy = 2;
      gbc.gridwidth = 1;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.NONE;
      gbc.anchor = GridBagConstraints.WEST;

      // A gridwidth of REMAINDER makes panel2 the last component in row 2, so nothing else can be
      // placed to its right in that row.
      gbc.gridx = GridBagConstraints.RELATIVE;
      gbc.gridy = 2;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints .WEST; 
      jPanel1.add(panel2, gbc);
		
      JPanel panel3 = new JPanel();
      // As with the file rows, the 5 is ignored and the two components share the width equally.
      panel3.setLayout(new GridLayout(1,5));
      panel3.add(m_dimDirChooseLabel);
      panel3.add(m_dimDirName);
	    // The chosen directory is read only when getDIMDirName is called, because the listener
	    // takes no action on a selection.
	    m_dimDirName.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			    // empty
		    }} );
				
      // Rows 3 and 4 span three columns with horizontal fill, so each directory row stretches to
      // the full width of the inner panel.
      gbc.gridx = 0;
      gbc.gridy = 3;
      gbc.gridwidth = 3;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints .EAST;
      jPanel1.add(panel3, gbc);
					

				
      JPanel panel4 = new JPanel();
      panel4.setLayout(new GridLayout(1,5));
      panel4.add(m_cubeDirChooseLabel);
      panel4.add(m_cubeDirName);
	    m_cubeDirName.addActionListener(new ActionListener() {
		    public void actionPerformed(ActionEvent e) {
			    // empty
		    }} );
				
      gbc.gridx = 0;
      gbc.gridy = 4;
      gbc.gridwidth = 3;
      gbc.gridheight = 1;
      gbc.weightx = 1.0;
      gbc.weighty = 0;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gbc.anchor = GridBagConstraints .EAST;
      jPanel1.add(panel4, gbc);
					
				
		
      // The constraints left over from row 4 are reused. Because jPanel1 is the only child,
      // weightx 1.0 with horizontal fill stretches it across the width, and weighty 0 keeps it at
      // its preferred height.
      add(jPanel1, gbc);
    }

    private void initialiseShuttle()
    {
		}


    /**
     * Each element's toString() is appended to both boxes in list order. Duplicates are kept, a
     * second call adds to the existing entries rather than replacing them, and an empty list adds
     * nothing. A null list or a null element throws.
     */
    public void setDirectoryList(Vector vList){
      for (int i = 0; i < vList.size(); i++) {
      	  m_dimDirName.addItem (vList.elementAt(i).toString());
      	  m_cubeDirName.addItem (vList.elementAt(i).toString());
      }
    }

    private void initialiseNavigator()
    {
		}

    private void installTree(int mode)
    {
		}

    public CheckedList getSelectedList()
    {
			return null;
		}

   	/**
   	 * Returns the raw field text, untrimmed; it is an empty string if the user typed nothing.
   	 */
   	public String getDIMFileName(){
      return m_dimFileName.getText();
	 	}
	 	
		public String getCUBEFileName(){
      return m_cubeFileName.getText();
	 	}

	 	/**
	 	 * If the box has no items, getSelectedItem() returns null and toString() throws, so
	 	 * setDirectoryList must have supplied at least one entry.
	 	 */
	 	public String getDIMDirName(){
      return m_dimDirName.getSelectedItem().toString();
	 	}
	 	
		public String getCUBEDirName(){
      return m_cubeDirName.getSelectedItem().toString();
	 	}
	 	
 	 	private JLabel m_dimFileChooseLabel 	= new JLabel();
 	 	private JLabel m_dimDirChooseLabel 		= new JLabel();
 	 	private JLabel m_cubeFileChooseLabel 	= new JLabel();
 	 	private JLabel m_cubeDirChooseLabel 	= new JLabel();
 	 	 	 	 	
 		/**
 		 * The 20 columns set only the preferred width; the enclosing GridLayout still sizes the
 		 * field to half of its row.
 		 */
 		private JTextField m_dimFileName 			= new JTextField(20);
 		private JTextField m_cubeFileName 		= new JTextField(20);
 		private JComboBox m_dimDirName		 		= new JComboBox();
 		private JComboBox m_cubeDirName		 		= new JComboBox();
}
