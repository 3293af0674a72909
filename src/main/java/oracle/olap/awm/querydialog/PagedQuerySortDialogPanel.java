/*
 * Lets the user pick which columns to sort by and set each one's direction and null ordering, with
 * a shuttle that moves column entries between an available list and a reorderable selected list.
 * Each selected entry is a column name, a space, then one of four PagedQueryDialog display strings
 * that combine ascending or descending with nulls first or last. The radio buttons and check box
 * beside the shuttle both show and edit the entry selected in that list, so the row and the
 * controls are kept in step both ways. Any edit enables the dialog's OK button, which is
 * relabelled for applying the sort.
 */
package oracle.olap.awm.querydialog;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.olap.awm.ui.dialog.ThreadedDialogPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class PagedQuerySortDialogPanel extends ThreadedDialogPanel
{
  private PagedQuerySortDialog pagedQuerySortDialog;


  //available columns for this combination
  private List<String> availableSortList;
  /**
   * Row to preselect in the available list when the panel is built; a negative value means no
   * preselection.
   */
  int availableSortListIndex;

  //selected columns for this combination
  private List<String> selectedSortList;
  /**
   * Row to preselect in the selected list, with the same rule for negative values.
   */
  private int selectedSortListIndex;

  private Shuttle shuttle;
  private DefaultListModel availableListModel;
  private JList availableList;
  private DefaultListModel selectedListModel;
  private JList selectedList;
  private ReorderableListPicker toListPicker;
  private ListPicker fromListPicker;

  private JRadioButton ascendingRadioButton;
  private JRadioButton desendingRadioButton;
  private JCheckBox nullsFirstCheckBox;
  
  public PagedQuerySortDialogPanel (PagedQuerySortDialog pagedQuerySortDialog, 
                                    List<String> availableSortListIn, 
                                    int aListIndex,                                             
                                    List<String> selectedSortListIn, 
                                    int sListIndex) 
    
  {
    // Copies the inputs so that later changes to the caller's lists do not reach this panel; the
    // copies only seed the list models in jbInit.
    super(pagedQuerySortDialog,"awmmod_cs_dlg_columns_to_sort");
    
    this.pagedQuerySortDialog = pagedQuerySortDialog;
    this.availableSortList = new ArrayList<String>();
    for (int i=0; i<availableSortListIn.size(); i++) {
        availableSortList.add(availableSortListIn.get(i));        
    }
    this.availableSortListIndex = aListIndex;
    
    this.selectedSortList = new ArrayList<String>();
    for (int i=0; i<selectedSortListIn.size(); i++) {
      selectedSortList.add(selectedSortListIn.get(i));        
    }
    this.selectedSortListIndex = sListIndex;    
    // Construct the dialog
    jbInit();
  }

  /**
   * Reads the model rather than availableSortList, so the result reflects every move made with the
   * shuttle.
   */
  public List<String> getAvailableSortList() {
    List<String> sorts = new ArrayList<String>();
    for (int i = 0; i < this.availableListModel.getSize(); i++)
    {
        sorts.add((String)this.availableListModel.get(i));
    }
    return sorts;
  }
  
  public int getAvailableSortListIndex() {
    // Returns -1 when no row is selected.
    return this.availableList.getSelectedIndex();
  }  
  
  /**
   * Returns entries in their current on-screen order, which carries any reordering, each still
   * suffixed with its direction text.
   */
  public List<String> getSelectedSortList() {
    List<String> sorts = new ArrayList<String>();
    for (int i = 0; i < this.selectedListModel.getSize(); i++)
    {
        sorts.add((String)this.selectedListModel.get(i));
    }
    return sorts;
  }

  public int getSelectedSortListIndex() {
    return this.selectedList.getSelectedIndex();
  }  
  
  /**
   * Builds the layout, seeds both list models, sets the initial control state, then wires the
   * listeners. Listeners are added last, so seeding the models and preselecting rows fire none of
   * them.
   */
  private void jbInit()
  {
    JLabel orderNullsLabel = new JLabel(" ");
    
    ascendingRadioButton = MiscUtils.NewJRadioButton("PAGED_QUERY_DIALOG.ASCENDING");
    desendingRadioButton = MiscUtils.NewJRadioButton("PAGED_QUERY_DIALOG.DESCENDING");
    ButtonGroup buttonGroup = new ButtonGroup();
    buttonGroup.add(ascendingRadioButton);
    buttonGroup.add(desendingRadioButton);
    ascendingRadioButton.setSelected(true); //default is ascending
    nullsFirstCheckBox = MiscUtils.NewJCheckBox("PAGED_QUERY_DIALOG.NULLS_FIRST");
    
    this.setLayout(new GridBagLayout());
    
    // choose Panel
    JPanel choosePanel = new JPanel();
    choosePanel.setLayout(new GridBagLayout());
    
    GridBagConstraints cons = new GridBagConstraints();
    cons.gridx = 0;
    cons.gridy = 0;
    cons.weightx = 1.0;
    cons.weighty = 1.0;
    cons.gridwidth = 1;
    cons.gridheight = 1;
    cons.fill = GridBagConstraints.BOTH;
    cons.insets = new Insets(5, 5, 5, 5);
    cons.anchor = GridBagConstraints.NORTH;
    
    // The same constraints object is reused for every add, so the changes to gridx, gridy and the
    // weights below decide where each later component lands.
    this.add(choosePanel, cons);
    
    // col panel
    JPanel colPanel = new JPanel();
    colPanel.setLayout(new GridBagLayout());
    choosePanel.add(colPanel, cons);
    
    // button panel
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new GridBagLayout());
    
    // The button column sits right of the shuttle with zero horizontal weight, so all extra width
    // goes to the shuttle.
    cons.gridx++;
    cons.weightx = 0;
    choosePanel.add(buttonPanel, cons);
    
    // Reset so the shuttle fills its own column panel.
    cons.gridx = 0;
    cons.weightx = 1;
    
    shuttle = new Shuttle();
    shuttle.setButtonsShown(15);
    
    availableListModel = new DefaultListModel();
    for (int i=0; i<availableSortList.size(); i++) {
      availableListModel.addElement(availableSortList.get(i));
    }
    availableList = new JList(availableListModel);
    
    fromListPicker = new ListPicker(availableList);    
    shuttle.setFromPicker(fromListPicker);
    if (this.availableSortListIndex >= 0)    
       availableList.setSelectedIndex(this.availableSortListIndex);
    JLabel availableListHeader = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.AVAILABLE_COLUMNS");
    availableListHeader.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0)); 
    shuttle.add(availableListHeader, "FromHeader");
    availableListHeader.setLabelFor(fromListPicker.getList());
    
    
    selectedListModel = new DefaultListModel();
    for (int i=0; i<selectedSortList.size(); i++) {
      selectedListModel.addElement(selectedSortList.get(i));
    }
    selectedList = new JList(selectedListModel);
    toListPicker = new ReorderableListPicker(selectedList);    
    shuttle.setToPicker(toListPicker);
    if (this.selectedSortListIndex >= 0)    
       selectedList.setSelectedIndex(this.selectedSortListIndex);
    
    JList toList = toListPicker.getList();
    // Single selection is required because the radio buttons and check box describe exactly one
    // entry.
    toList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);    
    JLabel selectedListTitle = MiscUtils.NewJLabel("PAGED_QUERY_DIALOG.SELECTED_COLUMNS");
    selectedListTitle.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0)); 
    shuttle.add(selectedListTitle, "ToHeader");
    selectedListTitle.setLabelFor(toListPicker.getList());
    
       
    shuttle.setMinimumSize(new Dimension(250, 350)); 
    shuttle.setPreferredSize(new Dimension(500, 500)); 
    colPanel.add(shuttle, cons);
       
    cons.weightx = 0;
    cons.weighty = 0;  
    
    // The blank label is a spacer at row 0; the controls follow in rows 1 to 3.
    buttonPanel.add(orderNullsLabel, cons);
    cons.gridy++;    
    buttonPanel.add(ascendingRadioButton, cons);    
    cons.gridy++;    
    buttonPanel.add(desendingRadioButton, cons);    
    cons.gridy++;    
    buttonPanel.add(nullsFirstCheckBox, cons);
    cons.gridy++;
    // The empty panel takes all extra height, pushing the controls to the top.
    cons.weighty = 1;
    buttonPanel.add(new JPanel(), cons);
    
    // With no selected columns the controls stay disabled. Otherwise they are only enabled if a
    // row is preselected, because setOrderNullsOnPanel does nothing without a selection.
    if (selectedSortList.size() == 0) 
    {
      enableOrderNulls(false);
    } 
    else 
    {
      setOrderNullsOnPanel();
    }
    
    String applySort = ResourceUtils.getString("PAGED_QUERY_DIALOG.APPLY_SORT");
    pagedQuerySortDialog.setOKButtonText(applySort);    
    // OK stays disabled until one of the listeners below records a change.
    pagedQuerySortDialog.setOKButtonEnabled(false);

    
    // add mouse listener to the selected columns list
    toList.addMouseListener(new MouseListener() {
        @Override
        public void mouseClicked(MouseEvent pEvent)
        {
          // A click on any row enables OK, even if nothing is then changed.
          setOrderNullsOnPanel();
          pagedQuerySortDialog.setOKButtonEnabled(true);
        }
        @Override
        public void mousePressed(MouseEvent pEvent){}
        @Override
        public void mouseReleased(MouseEvent pEvent){}
        @Override
        public void mouseEntered(MouseEvent pEvent){}
        @Override
        public void mouseExited(MouseEvent pEvent){}
    }); 
    
    // Keep the controls in step with the selected row however the selection changes.
    toList.addListSelectionListener(new ListSelectionListener() {
        @Override
        public void valueChanged(ListSelectionEvent pEvent)
        {
          // Fires for keyboard changes and programmatic changes too, including the reselection in
          // setOrderNullsInSelectListModel, which then reads the rewritten entry back into the
          // controls.
          setOrderNullsOnPanel();
        }
    });
    
    // Moving, removing or reordering entries refreshes the controls for the current row and
    // enables OK. When no row is left selected, the controls keep their last state.
    shuttle.addShuttleListener(new ShuttleListener() {
      @Override
      public void shuttleItemsMoved(ShuttleEvent e)
      {
        final String TRACE_TAG = "PagedQuerySortDialog.shuttle.addShuttleListener.shuttleItemsMoved";
        setOrderNullsOnPanel();
        pagedQuerySortDialog.setOKButtonEnabled(true);
      }
      @Override
      public void shuttleItemsRemoved(ShuttleEvent e)
      {
        final String TRACE_TAG = "PagedQuerySortDialog.shuttle.addShuttleListener.shuttleItemsRemove";
        setOrderNullsOnPanel();
        pagedQuerySortDialog.setOKButtonEnabled(true);
      }
      @Override
      public void shuttleItemsReordered(ShuttleEvent e)
      {
        final String TRACE_TAG = "PagedQuerySortDialog.shuttle.addShuttleListener.shuttleItemsReorder";
        setOrderNullsOnPanel();
        pagedQuerySortDialog.setOKButtonEnabled(true);
      }        
    });
    
    
    // An action listener fires only on user clicks, not when setOrderNullsOnPanel calls
    // setSelected, so syncing the panel from a row never writes back through these buttons.
    ascendingRadioButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent evt)
      {
        final String TRACE_TAG = "PagedQuerySortDialog.ascendingRadioButton";
        setOrderNullsInSelectListModel();
        pagedQuerySortDialog.setOKButtonEnabled(true);
      }
    });
  
    desendingRadioButton.addActionListener(new ActionListener()
    {
      @Override
      public void actionPerformed(ActionEvent evt)
      {
        final String TRACE_TAG = "PagedQuerySortDialog.descendingRadioButton";
        setOrderNullsInSelectListModel();
        pagedQuerySortDialog.setOKButtonEnabled(true);
      }
    });  
  
    // An item listener also fires when setOrderNullsOnPanel changes the box. The radios are set
    // first, so the entry is rewritten with the values it already had, and OK becomes enabled.
    nullsFirstCheckBox.addItemListener(new ItemListener()
    {
      @Override
      public void itemStateChanged(ItemEvent evt)
      {
        final String TRACE_TAG = "PagedQuerySortDialog.nullsFirstCheckBox";
        setOrderNullsInSelectListModel();
        pagedQuerySortDialog.setOKButtonEnabled(true);
      }
    }); 


  }
 
  /**
   * Parses the selected entry's suffix into the controls. Each entry must contain a space, since
   * the text after the first space is compared with the four display constants. For example, a
   * suffix equal to SORT_DESC_NULLSFIRST_DISPLAY fails the ascending test, so descending is
   * selected, and it matches the nulls-first test, so the box is checked. Any suffix that is not
   * one of the two ascending strings shows as descending.
   */
  private void setOrderNullsOnPanel() 
  {
    int colToSort = selectedList.getSelectedIndex();
    if ( colToSort >= 0 ) 
    {
      String[] splitString = ((String)selectedListModel.get(colToSort)).split(" ",2);
      if ( splitString[1].equals(PagedQueryDialog.SORT_ASC_NULLSLAST_DISPLAY) ||
           splitString[1].equals(PagedQueryDialog.SORT_ASC_NULLSFIRST_DISPLAY)) 
      {
        ascendingRadioButton.setSelected(true);
        desendingRadioButton.setSelected(false);
      } 
      else 
      {
        ascendingRadioButton.setSelected(false);
        desendingRadioButton.setSelected(true);
      }
      if ( splitString[1].equals(PagedQueryDialog.SORT_ASC_NULLSFIRST_DISPLAY) ||
           splitString[1].equals(PagedQueryDialog.SORT_DESC_NULLSFIRST_DISPLAY)) 
      {
        nullsFirstCheckBox.setSelected(true);      
      } 
      else 
      {
        nullsFirstCheckBox.setSelected(false);      
      }
      
      // Controls are only ever re-enabled here, once a row is known.
      enableOrderNulls(true);
    }
  }
  
  /**
   * Rebuilds the selected entry from the controls, the inverse of setOrderNullsOnPanel. The column
   * name is the text before the first space and the suffix is replaced. For example, with
   * descending chosen and the box unchecked, the suffix becomes SORT_DESC_NULLSLAST_DISPLAY.
   */
  private void setOrderNullsInSelectListModel() 
  {    
    int colToSort = selectedList.getSelectedIndex();
    if ( colToSort >= 0 ) 
    {
      String[] splitString = ((String)selectedListModel.get(colToSort)).split(" ",2);
      
      String colNameDir = "";
      String colDirection = "";
      // Direction and null order are first reduced to the PagedQueryDialog tokens and then mapped
      // to one of the four display strings.
      if (ascendingRadioButton.isSelected() == true) {
        colDirection = PagedQueryDialog.ASCENDING; 
      } else {
        colDirection = PagedQueryDialog.DESCENDING;
      }
      
      String colDirectionNulls = "";
      if (nullsFirstCheckBox.isSelected()) {
        colDirectionNulls = PagedQueryDialog.NULLS_FIRST; 
      } else {
          colDirectionNulls = PagedQueryDialog.NULLS_LAST;
      }
      String sortDirection = "";
      if (colDirection.equals(PagedQueryDialog.ASCENDING)) 
      {
        if (colDirectionNulls.equals(PagedQueryDialog.NULLS_FIRST) ) 
        {
          sortDirection = PagedQueryDialog.SORT_ASC_NULLSFIRST_DISPLAY;
        } else {
          sortDirection = PagedQueryDialog.SORT_ASC_NULLSLAST_DISPLAY;
        }
      } else {
        if (colDirectionNulls.equals(PagedQueryDialog.NULLS_FIRST) ) {
          sortDirection = PagedQueryDialog.SORT_DESC_NULLSFIRST_DISPLAY;
        } else {
          sortDirection = PagedQueryDialog.SORT_DESC_NULLSLAST_DISPLAY;
        }
      }
     
      colNameDir = splitString[0]+" " + sortDirection;      
            
      // Replacing in place keeps the entry's position, so the sort order set with the shuttle is
      // preserved. The removal clears the selection, so the row is selected again to keep the
      // controls bound to it.
      selectedListModel.remove(colToSort);
      selectedListModel.add(colToSort, colNameDir);
      selectedList.setSelectedIndex(colToSort);
    }
  }
 
  /**
   * All three controls are toggled together, since they only make sense for a selected entry.
   */
  private void enableOrderNulls(boolean enabled) 
  {
    ascendingRadioButton.setEnabled(enabled);
    desendingRadioButton.setEnabled(enabled);
    nullsFirstCheckBox.setEnabled(enabled);
  }
  
}
