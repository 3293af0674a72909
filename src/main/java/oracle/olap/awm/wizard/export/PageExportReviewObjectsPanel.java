/*
 * Shows the export settings as a two-column table of names and values, taken from the wizard's
 * properties and its dimension/hierarchy table. jbInit builds the labels, the column headers and a
 * SpreadTable over an ArrayTwoDModel. updateGrid clears and refills the model each time the review
 * page is entered. m_wizard is assigned only after jbInit returns, so jbInit must not use it, and
 * updateGrid can run only after construction.
 */
package oracle.olap.awm.wizard.export;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JPanel;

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
import oracle.olap.awm.ui.wizard.WizardPanel;
import oracle.olap.awm.util.ResourceUtils;

public class PageExportReviewObjectsPanel extends WizardPanel {

		ExportWizard m_wizard;
    
    private SpreadTable m_table = null;
		ArrayTwoDModel m_reviewList;
		private EWTScrollPane m_scrollPane    = null;
    private OneDModel m_columnHeaderModel = null;    
    
		public PageExportReviewObjectsPanel(ExportWizard wizard) {
			super("wizard_aw_disco_review");
			jbInit();
			m_wizard = wizard;		
	}

    private MultiLineLabel multiLineLabel1 = new MultiLineLabel();
    private MultiLineLabel multiLineLabel2 = new MultiLineLabel();
    
    private void jbInit() {
			
			GridBagConstraints gbc;
	  	setLayout(new GridBagLayout());

			multiLineLabel1.setTextWrapper(WordWrapper.getTextWrapper()); 
			multiLineLabel1.setText(ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.LABEL_1"));
			multiLineLabel2.setTextWrapper(WordWrapper.getTextWrapper());
			multiLineLabel2.setText(ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.LABEL_2"));
						
			// Column headers for the spread table.
		  String columnHeaderStrings[] =
				{ ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_HEADER1"),              
			      ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.ROW_HEADER2") };
		        	        
			// The model has two columns and starts with no rows. setData takes the column first
			// and then the row, as updateGrid uses it.
			m_reviewList = new ArrayTwoDModel(2, 0);

      m_columnHeaderModel = new ArrayOneDModel(columnHeaderStrings);
    
      m_table = new SpreadTable(m_reviewList, m_columnHeaderModel,null);
      m_table.setRowHeaderVisible(false);      

      // Gives 200 pixels to the name column and 300 to the value column.
      m_table.setColumnWidth(0, 200);        
      m_table.setColumnWidth(1, 300);

      Header colHeader = m_table.getColumnHeader();
            
      colHeader.setCanMoveItems(false);      
      colHeader.setHeaderSelectionManager(
         new GeneralHeaderSelectionManager(1));      

      Grid grid = m_table.getGrid();
      grid.setGridSelectionManager(
      			 new GeneralGridSelectionManager(0, 0, 0));           

      grid.addEditListener(new GridEditListener() {
    	public void cellEditing(GridEvent e) {
		  // do nothing
		  		}
    	public void cellEdited(GridEvent e) {
		  // do nothing
	    	}
		});
      
      // Arrange the ewt object on the panel
			m_scrollPane = new EWTScrollPane();

      m_scrollPane.getViewport().add(m_table);
			
      // Add the panel containing the labels. 
      JPanel panel = new JPanel();
      gbc = new GridBagConstraints();
      // With 3 rows and 1 column, the two labels fill the top two cells and the third stays empty.
      // The panel's preferred height is three times that of the tallest label.
      panel.setLayout(new GridLayout(3,1));
      
     panel.add(multiLineLabel1);      
	 panel.add(multiLineLabel2);
     
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 2;
      gbc.weightx = 1.0;
      gbc.fill = GridBagConstraints.HORIZONTAL;            
      gbc.insets = new Insets(2,0,2,0);
      add(panel, gbc); 
		
      gbc.gridx = 0;
      // Rows 1 and 2 hold nothing, and GridBagLayout gives empty rows zero height, so the table
      // sits directly under the label panel. Its weighty of 2.0 is the only vertical weight, so it
      // takes all extra height.
      gbc.gridy = 3;
      gbc.gridwidth = 2;      
      gbc.gridheight = 2;
      gbc.weightx = 1.0;
      gbc.weighty = 2.0;
      gbc.fill = GridBagConstraints.BOTH;            
      gbc.insets = new Insets(2,0,0,0);
      add(m_scrollPane, gbc); 	
			
	}
	
	public void updateGrid(){

		// The rows are removed only when some exist, so removeRows is never called with a count of
		// zero.
		int rowCount = m_reviewList.getRowCount();
  	 	if(rowCount > 0)
  			m_reviewList.removeRows(0, rowCount);
		
		// Six fixed rows, 0 to 5, each pair a resource label with a property value; a property
		// that is missing leaves a null value cell.
		m_reviewList.addRows(0, 6);
		Properties prop = m_wizard.getProperties();
		
		m_reviewList.setData(0, 0, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.AW_SELECTED"));
		m_reviewList.setData(1, 0, prop.getProperty("AW"));
		m_reviewList.setData(0, 1, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.VIEW_NAME"));
		m_reviewList.setData(1, 1, prop.getProperty("VIEWOWNER"));
		m_reviewList.setData(0, 2, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.BUSINESS_AREA"));
		m_reviewList.setData(1, 2, prop.getProperty("BUSINESSAREA"));
		m_reviewList.setData(0, 3, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.SQL_FILE_NAME"));
		m_reviewList.setData(1, 3, prop.getProperty("SQLOUT"));
		m_reviewList.setData(0, 4, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.XML_FILE_NAME"));
		m_reviewList.setData(1, 4, prop.getProperty("EEXOUT"));
		m_reviewList.setData(0, 5, ResourceUtils.getString("EXPORT_WIZARD.PAGE.REVIEW_OBJECTS.CUBE_SELECTED"));
		m_reviewList.setData(1, 5, prop.getProperty("CUBE"));
		
		Hashtable dimHierList = m_wizard.getDimHierTable();
		
		// Adds one row per map entry after the fixed six. For example, with 2 entries the model
		// grows to 8 rows and the entries fill rows 6 and 7.
		m_reviewList.addRows(6, dimHierList.size());
		Set s = dimHierList.entrySet();
		Iterator it = s.iterator();
		int i=0;
		// Hashtable iteration does not follow insertion order, so the dimension rows can appear in
		// any order. Both keys and values must be Strings for the casts below.
		while (it.hasNext())
		{
			// i is increased before it is used, so the first entry goes to row 5 + 1 = 6, directly
			// after the fixed rows.
			i++;
		    // each entry in the map has key-value
		    // so print them
		    Map.Entry entry = (Map.Entry) it.next();	
		   	// Each key and value is also printed to standard output.
		   	System.out.println((String)entry.getKey());			   	
			System.out.println((String)entry.getValue());
			m_reviewList.setData(0, 5+i, (String)entry.getKey());
			m_reviewList.setData(1, 5+i, (String)entry.getValue());
		}
		
	}
}
