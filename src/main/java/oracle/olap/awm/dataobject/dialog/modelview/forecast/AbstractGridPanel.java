/*
 * Provides a base Swing panel that shows an editable spread table inside a scroll pane. The table
 * has one column per header name and starts with no rows. The constructor builds everything
 * through jbInitAdd. Because that call comes from the superclass constructor, any subclass
 * override of it or of setOrderButtons runs before the subclass's own field initialisers. Once
 * addModelListener is called, every row, column or cell change in the table model is forwarded to
 * the parent PropertyPanel as fieldValueChanged. Grid focus moves are recorded in m_rowClicked and
 * passed to the onFocusCell hook. Subclasses must supply the up and down button handlers.
 */
package oracle.olap.awm.dataobject.dialog.modelview.forecast;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import oracle.bali.ewt.grid.GeneralGridSelectionManager;
import oracle.bali.ewt.grid.Grid;
import oracle.bali.ewt.header.GeneralHeaderSelectionManager;
import oracle.bali.ewt.header.Header;
import oracle.bali.ewt.model.ArrayOneDModel;
import oracle.bali.ewt.model.ArrayTwoDModel;
import oracle.bali.ewt.model.TwoDModelEvent;
import oracle.bali.ewt.model.TwoDModelListener;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.table.SpreadTable;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.ValidationError;

public abstract class AbstractGridPanel extends JPanel implements TwoDModelListener {

    PropertyPanel m_parentPanel            = null;
    public int                        m_numberOfColumns       = 0;
    DataObject                        m_dataObject            = null;
    
  
    EWTScrollPane m_scrollPaneTable;
    public SpreadTable m_table;
    public ArrayTwoDModel m_tableModel;
    
    Grid m_grid;
    
    GridBagConstraints c = new GridBagConstraints();
 
    /**
     * Stays -1 until the first non-null focus-cell event, so readers must treat -1 as no row
     * chosen yet.
     */
    int m_rowClicked = -1;
  
    boolean m_allowUserToClickOnGrid = true;
    
	public AbstractGridPanel(PropertyPanel propPanel, String[] headerNames) {
		super();
		
		// Set defaults
		m_parentPanel                = propPanel;
		// The column count is fixed from the header array at construction; a null array throws
		// NullPointerException here.
		m_numberOfColumns            = headerNames.length;

		// Perform all the GUI configuration
		jbInitAdd(headerNames);
	}
	
    /**
     * Called by either create or edit and is used to load the fields from the data
     * object
     *
     * @param dataObject - the dataObject that represents the model object
     */
    public void initialiseFieldsFast(DataObject dataObject)
    {
		// Store the data object
		m_dataObject = dataObject;

    }

  
   public ValidationError validateFields(DataObject dataObject)
   {
	   return null;
   }
   

   public void populateDataObject(DataObject dataObject)
   {
   }
  
    
	  /**
	   * m_table is created in jbInitAdd during construction, so it is non-null whenever this is
	   * called.
	   */
	  public void setEnabledUI(boolean enabled) {
		  m_table.setEnabled(enabled);
	  }

	  public void enableFields() {
	  }
	  

	  public void registerFieldListeners() {
	  }

	  public PropertyPanel getPropertyPanel()
	  {
		  return m_parentPanel;
	  }
	  
	  /**
	   * Extra widths beyond the model's column count are ignored, and columns without an entry
	   * keep the default of 150. Example: for 3 columns, {100, 80, 60, 40} sets three widths and
	   * skips 40.
	   */
	  public void setColumnWidths(int[] widthArray) {
			for(int i=0;i<widthArray.length;i++) {
				if (i < m_tableModel.getColumnCount())
				    m_table.setColumnWidth(i, widthArray[i]);
			}
		}

		/**
		 * The constructor does not register the listener. Until this is called, rows added to the
		 * model produce no fieldValueChanged on the parent.
		 */
		public void addModelListener() {
			m_tableModel.addModelListener(this);
		}
		
		public void removeModelListener() {
			m_tableModel.removeModelListener(this);
		}
		
		public void addToButtonBar(Component b) {
			 
		}
	 
	  
     protected abstract  void upButtonClicked();
     protected abstract  void downButtonClicked();
	 protected void onFocusCell(int row, int column) {}
	     
    
    protected void  jbInitAdd(String[] headerNames) {
	     
        setOrderButtons(false);
        
		// create a simple 2D model
		ArrayOneDModel columnNames      = new ArrayOneDModel(headerNames);
		// The model starts with zero rows, so rows must be added before any cell exists.
		m_tableModel = new ArrayTwoDModel(headerNames.length, 0);
	
	
		// create a table
		m_table = new SpreadTable(m_tableModel, columnNames, null );
		// set the width of each column
        m_table.setDefaultColumnWidth(150);
        m_table.setColumnWidth(0, 150);
		m_grid = m_table.getGrid();
		GeneralGridSelectionManager gm = new GeneralGridSelectionManager(0, 1,1);

		// A null focus cell is ignored. Otherwise the row is stored before onFocusCell runs, so
		// the hook and later code see the same m_rowClicked.
		m_grid.addPropertyChangeListener("focusCell", new PropertyChangeListener() {
			  public void propertyChange(PropertyChangeEvent event) {
				  if (event.getPropertyName().equals("focusCell")) {
					  
					  if (m_grid.getFocusCell() == null)
						  return;
					  int row = m_grid.getFocusCell().row;
					  int column = m_grid.getFocusCell().column;
					  
					  
					  m_rowClicked = row;
					  
					  onFocusCell(row, column);
					  
					  final int rowCount = m_grid.getRowCount();        
					  
				  }
			  }
		});
		
		m_grid.setGridSelectionManager(gm);
		
		Header header = m_table.getColumnHeader();
		// Users may drag column headers to reorder them.
		header.setCanMoveItems(true);
		header.setHeaderSelectionManager(new GeneralHeaderSelectionManager(1));
				 
		 
		m_scrollPaneTable = new EWTScrollPane();
		m_scrollPaneTable.getViewport().add(m_table);
        
		// Initialize all the necessary widgets
        this.setLayout(new GridBagLayout());
      
		m_scrollPaneTable.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		m_scrollPaneTable.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		// The minimum size keeps the table at least 200 by 200 pixels when the layout shrinks the
		// panel.
		m_scrollPaneTable.setMinimumSize(new Dimension(200, 200));
		c.gridx      = 0;
		c.gridy      = 0;
		c.gridheight = 1;
		c.gridwidth  = 1;
		c.weightx    = 1;
		c.weighty    = 1;
		c.fill       = GridBagConstraints.BOTH;
		add(m_scrollPaneTable, c);
		GridBagConstraints constraints = (GridBagConstraints)c.clone();
        
    }
    
    
    public void setOrderButtons(boolean v) {
    	;
    }
    
    public void setGridClicks(boolean b) {
    	m_allowUserToClickOnGrid = b;
    }
    
    public void setFocus() {}
    
    public void cellValueChanged(int c, int r)
    {
    	
        
    }
    
	/* Table listener */
     
	public void columnsAdded(TwoDModelEvent arg0) {
        // Every model event marks the parent panel as changed, whether columns or rows are added,
        // removed or invalidated.
        m_parentPanel.fieldValueChanged();               
	}

	public void columnsRemoved(TwoDModelEvent arg0) {
		  m_parentPanel.fieldValueChanged();
	}

	/**
	 * Only the start row and column of the invalidated range reach cellValueChanged, which takes
	 * the column first and the row second.
	 */
	public void invalidateCells(TwoDModelEvent arg0) {
		m_parentPanel.fieldValueChanged();
		
		int r = arg0.getRowStartIndex();
		int c = arg0.getColumnStartIndex();
		cellValueChanged(c, r);
		
				
		
	}

	public void invalidateColumns(TwoDModelEvent arg0) {
		  m_parentPanel.fieldValueChanged();
        
	}

	public void invalidateRows(TwoDModelEvent arg0) {
	     m_parentPanel.fieldValueChanged();
	}

	public void rowsAdded(TwoDModelEvent arg0) {
   	     m_parentPanel.fieldValueChanged();
   	     
	}

	public void rowsRemoved(TwoDModelEvent arg0) {
	     m_parentPanel.fieldValueChanged();
	     
	}
	
	public void tableModelClear() {
	    // The guard skips removeRows on an empty model. Otherwise every row is removed, which, if
	    // the listener is registered, fires rowsRemoved and so fieldValueChanged.
	    if (m_tableModel.getRowCount() != 0) 	    
	        m_tableModel.removeRows(0, m_tableModel.getRowCount());
		
	}
	
    
}
