package oracle.olap.app.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel showing one labelled column per model column with its check boxes below. It records which
 * boxes are ticked, enforces the model's selection limit and tells observers about changes.
 * Nothing is laid out until initialize is called.
 */
public class GroupCheckBoxTable extends JPanel 
                               implements ActionListener 
{
  public GroupCheckBoxTable(GroupCheckBoxModel model) {
    this.groupCheckBoxModel = model;
  }
  
  public void setModel(GroupCheckBoxModel model) {
    this.groupCheckBoxModel = model;
  }
  
  /**
   * Associate an error callback object to forward error reports to caller
   */
  public void registerErrorCallback(GroupCheckBoxError errorCallback) {
    this.errorCallback = errorCallback;
  }
  
  /**
   * Enables or disables checkbox graphics.  Use this method when 
   * we want to hide checkbox graphics since they are not usable.
   * For example, this method may be used when only a single
   * checkbox is selectable per group.
   */
  public void setShowGraphics(boolean showGraphics) {
    this.showGraphics = showGraphics;
  }
  
  /**
   * Connector brackets are painted only while enabled is true. It starts false, so enableUI(true)
   * must be called before they appear.
   */
  public void enableUI(boolean enabled) {
    this.enabled = enabled;
    Iterator<GroupCheckBoxTable.GroupCheckBox> i = groupCheckBoxes.iterator();
    while (i.hasNext()) {
      JCheckBox checkBox = i.next();
      checkBox.setEnabled(enabled);
    }
    revalidate();
    repaint();
  }
  
  /**
   * Empties the tracking lists and removes every child, including the label panels and the bottom
   * panel, so a render starts from an empty panel.
   */
  public void clearGroupCheckBoxTable() {
    /*
     * Remove components to free up GUI memory resources
     */
    Iterator<JLabel> i = columnLabels.iterator();
    while (i.hasNext()) {
      JLabel label = i.next();
      remove(label);
    }
    columnLabels.clear();

    Iterator<GroupCheckBox> j = groupCheckBoxes.iterator();
    while (j.hasNext()) {      
      JCheckBox groupCheckBox = j.next();      
    remove(groupCheckBox);
    }
    groupCheckBoxes.clear();
    
    Component[] components = this.getComponents();
    for (Component comp : components)  {
      if (comp.equals(bottomPanel)) {
        remove(comp);
      }
    }
    
    this.removeAll();    
    
    revalidate();
    repaint();
    
  }
  
  public void initialize(List<GroupCheckBoxSelection> checkBoxSelections) {

    // Order matters here. The constraints and the bottom panel must exist before rendering, and
    // the check boxes must exist before selections can tick them.
    setLayout(new GridBagLayout());
    setBackground(Color.WHITE);
    c = new GridBagConstraints();
    c.gridx      = 0;
    c.gridy      = 0;
    c.gridwidth  = 1;
    c.gridheight = 1;
    c.weightx    = 1.0;
    c.weighty    = 0.0;
    c.anchor     = GridBagConstraints.NORTHWEST;
    c.fill       = GridBagConstraints.HORIZONTAL;
        
    // Use a bottom panel to absorb vertical resize
    bottomPanel = new JPanel();
    bottomPanel.setBackground(Color.WHITE);
    
    // Render components
    renderPanelComponents();
    
    // Initialize selected check boxes
    initializeSelections(checkBoxSelections);
    
  }

  /**
   * Needs initialize to have run once, because it uses the constraints object created there.
   */
  public void renderPanelComponents() {
  
    int gridX = 0;
    int gridY = 0;
    int maxGridY = 0;
    int maxGridX = 0;
    
    clearGroupCheckBoxTable();
    
    c.weighty  = 0.0;
    c.gridwidth= 1;
    c.fill     = GridBagConstraints.HORIZONTAL;
    c.insets   = new Insets(0,0,5,0);
    // Labels and boxes take no extra width; only the bottom panel does.
    c.weightx  = 0.0;

    /*
     * Layout labels
     */
    Iterator<String> i = groupCheckBoxModel.getColumnNames().iterator();
    while (i.hasNext()) {      
      c.gridx = gridX;
      c.gridy = gridY;
      String columnName = i.next();      
      JLabel label = new JLabel(columnName);
      columnLabels.add(label);
      JPanel panel = new JPanel();
      panel.setLayout(new GridLayout(1, 1));
      panel.setBackground(Color.LIGHT_GRAY);
      panel.add(label);
      add(panel, c);
      gridX++;
    }
    
    /*
     * Layout check boxes
     */
    gridX = 0;
    gridY = 1;
    // The 15-pixel left inset leaves room for the bracket that paintComponent draws 10 pixels left
    // of each box.
    c.insets = new Insets(5,15,5,5);
    
    // Boxes are added column by column, top to bottom, and groupCheckBoxes keeps that order. The
    // bracket lookups depend on it. A column missing from the map gets a label but no boxes.
    i = groupCheckBoxModel.getColumnNames().iterator();
    while (i.hasNext()) {
      maxGridX++;
      String columnName = i.next();      
      Iterator<String> j = groupCheckBoxModel.getCheckBoxNamesForColumn(columnName).iterator();
      while (j.hasNext()) {
        c.gridx = gridX;
        c.gridy = gridY;
        String checkBoxName = j.next();
        GroupCheckBox groupCheckBox = new GroupCheckBox(checkBoxName);
        groupCheckBox.columnName = columnName;
        groupCheckBox.checkBoxName = checkBoxName;
        groupCheckBox.setBackground(Color.WHITE);
        groupCheckBox.addActionListener(this);
        add(groupCheckBox, c);        
        groupCheckBoxes.add(groupCheckBox);
        // maxGridY ends one past the lowest row used. Columns of 3 and 2 boxes use rows 1 to 3,
        // which gives 4.
        gridY++;
        if (maxGridY < gridY) {
          maxGridY = gridY;
        }
      }
      gridY=1;
      gridX++;
    }
    
    // Layout the vertical resize bottom panel
    c.weightx    = 1.0;
    // The bottom panel spans every column below the last row and takes all spare width and height,
    // keeping the grid packed at the top left.
    c.weighty    = 1.0;
    c.gridx      = 0;
    c.gridy      = maxGridY;
    c.gridwidth  = maxGridX;
    c.fill       = GridBagConstraints.BOTH;
    add(bottomPanel, c);

    revalidate();
    repaint();
    
  }
  
  private void initializeSelections(List<GroupCheckBoxSelection> checkBoxSelections) {
    
    // First, select the checkboxes passed in by caller
    
    Iterator<GroupCheckBoxSelection> i = checkBoxSelections.iterator();
    // setSelected fires no ActionEvent, so neither the limit nor the observers are involved here.
    // Names match case-insensitively, and unknown names are skipped.
    while (i.hasNext()) {
      GroupCheckBoxSelection selection = i.next();
      setCheckBox(selection.columnName, selection.checkBoxName, true);
    }
    
    // Remove any check box selections not found on the current model.  This is necessary
    // because the user might be providing previously selected checkboxes but those
    // checkboxes are no longer associated with this table.
    
    this.checkBoxSelections.clear();
    // An entry is kept only if its column exists and its check box is on the current model. The
    // stored entries are the caller's own objects.
    List<String> columnNames = groupCheckBoxModel.getColumnNames();
    i = checkBoxSelections.iterator();
    while (i.hasNext()) {
      GroupCheckBoxSelection selection = i.next();
      if (columnNames.contains(selection.columnName) &&
          getCheckBox(selection.columnName, selection.checkBoxName) != null) {
        this.checkBoxSelections.add(selection);
      }
    }
    
    repaint();
    revalidate();
    
  }
  
  public void actionPerformed(ActionEvent e)
  {
    Object obj = e.getSource();
    if (obj instanceof GroupCheckBox)
    {
      GroupCheckBox checkBox = (GroupCheckBox)e.getSource();
      
      // If the user has simply cleared a check box, only remove it from the selections
      if (!checkBox.isSelected()) {
        GroupCheckBoxSelection selectionToDelete = null;
        boolean found = false;
        Iterator<GroupCheckBoxSelection> i = checkBoxSelections.iterator();
        while (i.hasNext()) {
          GroupCheckBoxSelection selection = i.next();
          // Both names must match exactly, and only the first matching entry is removed.
          if ((selection.columnName.equals(checkBox.columnName)) &&
              (selection.checkBoxName.equals(checkBox.checkBoxName)) ) 
          {
            found = true;
            selectionToDelete = selection;
            break;
          }
        }
        if (found) {
          checkBoxSelections.remove(selectionToDelete);
        }
      }
      else {
        
        // The limit is tested before the new tick is counted. With a limit of 2 and 2 stored
        // selections, the third tick is undone.
        int maxSelections = groupCheckBoxModel.getMaxGroupSelections();
        // Do not allow user to select more than the maxium allowed selections 
        if (checkBoxSelections.size() == maxSelections) {
          // Uncheck the box removing it from the selection list and notify caller of error
          checkBox.setSelected(false);
          if (errorCallback !=null) {
            errorCallback.reportErrorTooManySelections();
          }
          return;
        }
        
        // The list is rebuilt from the tick state of every box, so it now includes the new one.
        checkBoxSelections = this.getCheckBoxSelections();  
      }      
      // Reached after a cleared box or an accepted tick. A rejected tick returns earlier and tells
      // no observer.
      updateObservers();      
      revalidate();
      repaint();
    }
  }
  
  public void paintComponent(Graphics g) {
    
    super.paintComponent(g);
    
    // Guard against paint getting called before init()
    if (groupCheckBoxModel == null) {
      return;
    }
    
    // Ensure exit in modes where the graphics are hidden from the user.
    
    if (showGraphics == false) {
      drawHorizontalLine(g);
      return; 
    }
    
    // Only draw connect lines if all componets are enabled.
    if (!enabled) {
      return;
    }
    
    // Each ticked box gets a bracket. One short line runs 10 pixels left from its top corner,
    // another runs left from 20 pixels below the top of its stop box, and a vertical line joins
    // them. The 20 is an assumed box height, not a measured one.
    int horizontalLineXOffset = 10;
    /*
     * Draw a rectangle for every box less one.  So use one as a starting point
     * and then draw a rectangle that connects one checkbox to another starting
     * from the top until we reach a jcheckbox with no rectange below it.
     */
    int checkBoxHeight = 20;
    Iterator<String> i = groupCheckBoxModel.getColumnNames().iterator();
    while (i.hasNext()) {
      String columnName = i.next();
      Iterator<String> j = getCheckBoxNamesSelectedForColumn(columnName).iterator();
      while (j.hasNext()) {
        String checkBoxName = j.next();
        GroupCheckBox checkBoxForStart = getCheckBoxForCheckBoxStart(columnName, checkBoxName);
        // With boxes A, B, C and D in a column and A and C ticked, A's bracket spans A to B and
        // C's spans C to D.
        GroupCheckBox checkBoxForStop = getCheckBoxForCheckBoxStop(columnName, checkBoxName);
        
        Point startLocation = checkBoxForStart.getLocation();

        Point stopLocation = null; 
        if (checkBoxForStop != null) {
          stopLocation = checkBoxForStop.getLocation();   
        }
        else {
          // Without a stop box the bracket covers only the start box, 20 pixels tall.
          stopLocation = startLocation;
        }

        int upperLeftTopX = (int)startLocation.getX();
        int upperLeftTopY = (int)startLocation.getY();
        int upperRightTopX = upperLeftTopX - horizontalLineXOffset;
        int upperRightTopY = upperLeftTopY;
        g.setColor(Color.BLACK);
        g.drawLine(upperLeftTopX, upperLeftTopY, upperRightTopX, upperRightTopY);
        
        int lowerLeftBottomX = (int)stopLocation.getX();
        int lowerLeftBottomY = (int)stopLocation.getY() + checkBoxHeight;
        int lowerRightBottomX = lowerLeftBottomX - horizontalLineXOffset;
        int lowerRightBottomY = lowerLeftBottomY;
        g.drawLine(lowerLeftBottomX, lowerLeftBottomY, lowerRightBottomX, lowerRightBottomY);
        
        g.drawLine(lowerRightBottomX, lowerRightBottomY, upperRightTopX, upperRightTopY);
      }
    }
    drawHorizontalLine(g);
  }

  /**
   * Draws a line across the full width at a y equal to the first label's height, under the header
   * row.
   */
  private void drawHorizontalLine(Graphics g) {
    // No column labels yet, so there is nothing to underline
    if (columnLabels.isEmpty()) {
      return;
    }
    int componentWidth =(int)this.getBounds().getWidth();
    int labelHeight = (int)columnLabels.get(0).getBounds().getHeight();
    g.drawLine(0, labelHeight, componentWidth, labelHeight);
  }
  
  /**
   * Returns a list of GroupCheckBoxSelection objects currently selected form the
   * GroupCheckBox objects associated with this table.
   */  
  public List<GroupCheckBoxSelection> getCheckBoxSelections() {
    // Entries follow the model's column order, and new objects are made on each call.
    List<GroupCheckBoxSelection> selections = new ArrayList<GroupCheckBoxSelection>();
    Iterator<String> i = groupCheckBoxModel.getColumnNames().iterator();
    while (i.hasNext()) {
      String columnName = i.next();
      List<GroupCheckBoxSelection> groupCheckBoxSelections = getCheckBoxSelectionsForColumn(columnName);
      if (groupCheckBoxSelections.size() > 0) 
      {
        Iterator<GroupCheckBoxSelection> j = groupCheckBoxSelections.iterator();
        while (j.hasNext()) {
          GroupCheckBoxSelection groupCheckBoxSelection = j.next();
          selections.add(groupCheckBoxSelection);
        }
      }
    }
    return selections;
  }
  
  /**
   * Returns a list of GroupCheckBoxSelection objects currently selected in the column.
   */
  protected List<GroupCheckBoxSelection> getCheckBoxSelectionsForColumn(String columnName) {
    List<GroupCheckBoxSelection> selections = new ArrayList<GroupCheckBoxSelection>();
    Iterator<GroupCheckBox> i = groupCheckBoxes.iterator();
    while (i.hasNext()) {
      GroupCheckBox groupCheckBox = i.next();
      if (groupCheckBox.columnName.equals(columnName)){
        if (groupCheckBox.isSelected()) {
          // Inserting at the front lists a column's ticked boxes from bottom to top.
          selections.add(0, new GroupCheckBoxSelection(groupCheckBox.columnName, groupCheckBox.checkBoxName));
        }
      }
    }
    return selections;
  }
  
  /**
   * The match ignores case and returns the first hit, or null. The other lookups in this class
   * compare names exactly.
   */
  protected JCheckBox getCheckBox(String columnName, String checkBoxName) {
    GroupCheckBox foundCheckBox = null;
    Iterator<GroupCheckBox> i = groupCheckBoxes.iterator();
    while (i.hasNext()) {
      GroupCheckBox checkBox = i.next();
      if ((checkBox.columnName.equalsIgnoreCase(columnName)) && (checkBox.checkBoxName.equalsIgnoreCase(checkBoxName))) {
        foundCheckBox = checkBox;
        break;
      }
    }
    return foundCheckBox;    
  }

  protected void setCheckBox(String columnName, String checkBoxName, boolean value) {
    JCheckBox checkBox = getCheckBox(columnName, checkBoxName);
    if (checkBox != null) {
      checkBox.setSelected(value);      
    }
  }
  
  /*
   * Code supporting the painting of a graphic iindicating selections on the page.
   */

  /*
   * This method returns the name of all selected check boxes on a specific column.
   */
  protected List<String> getCheckBoxNamesSelectedForColumn(String columnName) {
    List<String> checkBoxNames = new ArrayList<String>();
    Iterator<GroupCheckBox> i = groupCheckBoxes.iterator();
    while (i.hasNext()) {
      GroupCheckBox groupCheckBox = i.next();
      if (groupCheckBox.columnName.equals(columnName)) 
      {
        if (groupCheckBox.isSelected()) {
          checkBoxNames.add(groupCheckBox.checkBoxName);
        }
      }
    }
    return checkBoxNames;
  }

  /*
   * Return the check box that starts a draw of a horizontal line.
   */
  protected GroupCheckBox getCheckBoxForCheckBoxStart(String columnName, String checkBoxName) {
    // Returns the first box with exactly these names, or null.
    GroupCheckBox foundGroupCheckBox = null;
    Iterator<GroupCheckBox> i = groupCheckBoxes.iterator();
    while (i.hasNext()) {
      GroupCheckBox groupCheckBox = i.next();
      if (groupCheckBox.columnName.equals(columnName)) 
      {
        if (groupCheckBox.checkBoxName.equals(checkBoxName)) {
          foundGroupCheckBox = groupCheckBox;
          break;
        }         
      }
    }
    return foundGroupCheckBox;        
  }
  
  /*
   * Return the check box that ends a draw of a horizontal line: the one just above
   * the next selected check box.  If no additional boxes are selected, we return the lowest 
   * checkbox in the column.
   */
  
  protected GroupCheckBox getCheckBoxForCheckBoxStop(String columnName, String checkBoxName) {
    // Walks the model's name list to find the name just above the next ticked box. Returns null if
    // that ticked box is first in the column.
    GroupCheckBox foundGroupCheckBox = null;
    List<String> checkBoxesSelectedBelow = getCheckBoxesSelectedBelow(columnName, checkBoxName);
    if (checkBoxesSelectedBelow.size() > 0) {
      String previousCheckBoxName = null;
      String matchingCheckBoxName = null;
      matchingCheckBoxName = checkBoxesSelectedBelow.get(0);
      Iterator<String> i = groupCheckBoxModel.getCheckBoxNamesForColumn(columnName).iterator();
      while (i.hasNext()) {
        String nextCheckBoxName = i.next();
        if (nextCheckBoxName.equals(matchingCheckBoxName)) {
          if (previousCheckBoxName != null) {
            foundGroupCheckBox = getCheckBoxForCheckBoxStart(columnName, previousCheckBoxName);
            break;
          } else {
            return null;
          }
        }
        previousCheckBoxName = nextCheckBoxName;
      }          
    }
    else {
      foundGroupCheckBox = getCheckBoxAtBottomOfColumn(columnName);
    }
    return foundGroupCheckBox; 
  }
  
  /*
   * Return the list of check boxes that are selected that are below the one passed in.        
   */
    
  protected List<String> getCheckBoxesSelectedBelow(String columnName, String checkBoxName) {
    // Relies on groupCheckBoxes being in top-to-bottom order within a column. The result is empty
    // if the named box is not ticked.
    List<String> checkBoxNames = new ArrayList<String>();
    boolean foundCheckBox = false;
    Iterator<GroupCheckBox> i = groupCheckBoxes.iterator();
    while (i.hasNext()) {
      GroupCheckBox groupCheckBox = i.next();
      if (groupCheckBox.columnName.equals(columnName)) 
      {
        if (groupCheckBox.isSelected()) {
          if (foundCheckBox) {
            checkBoxNames.add(groupCheckBox.checkBoxName);          
          }
          else {
            if (checkBoxName.equals(groupCheckBox.checkBoxName)) {
              foundCheckBox = true;
            }
          }
        }
      }
    }
    return checkBoxNames;    
  }
    
  /**
   * Uses the last name in the model's list for the column. Returns null if the column has no
   * boxes.
   */
  protected GroupCheckBox getCheckBoxAtBottomOfColumn(String columnName) {
    GroupCheckBox foundGroupCheckBox = null;
    List<String> checkBoxNames = groupCheckBoxModel.getCheckBoxNamesForColumn(columnName);
    String groupCheckBoxName = null;
    Iterator<String> i = checkBoxNames.iterator();
    while (i.hasNext()) {
      groupCheckBoxName = i.next();
    }
    
    Iterator<GroupCheckBox> j = groupCheckBoxes.iterator();
    while (j.hasNext()) {
      GroupCheckBox groupCheckBox = j.next();
      if (groupCheckBox.columnName.equals(columnName)) 
      {
        if (groupCheckBox.checkBoxName.equals(groupCheckBoxName)) {
          foundGroupCheckBox = groupCheckBox;
        }
      }
    }
    return foundGroupCheckBox;
  }

  /*
   * Observer pattern support.  Needed so the GroupCheckBoxTable can
   * tell observers when group selections have changed.
   */
  public void registerObserver(GroupCheckBoxObserver observer) {
    // An observer that is already registered, by equals, is not added twice.
    if (!checkBoxObservers.contains(observer)) {
      checkBoxObservers.add(observer);
    }
  }  
  
  public void updateObservers() {
    Iterator<GroupCheckBoxObserver> i = checkBoxObservers.iterator();
    while (i.hasNext()) {
      GroupCheckBoxObserver observer = i.next();
      // Observers get the stored list itself, not a copy.
      observer.update(checkBoxSelections);
    }
  }
  
  /*
   * GroupCheckBox inner class.   Used to encapsulate the JCheckBox
   * a user will select or deselect.  Needed to tie the JCheckbox
   * to the name of it's group.
   */
  public class GroupCheckBox extends JCheckBox {
    
    /**
     * renderPanelComponents sets both names after construction. The text shown is the check box
     * name.
     */
    public GroupCheckBox(String text) {
      super(text);
    }
    
    public String getColumnName() {
      return columnName;
    }
    
    public String getCheckBoxName() {
      return checkBoxName;
    }
    
    protected String columnName;
    protected String checkBoxName;
    
  }
  
  private List<JLabel> columnLabels = new ArrayList<JLabel>();
  private List<GroupCheckBoxObserver> checkBoxObservers = new ArrayList<GroupCheckBoxObserver>();
  protected List<GroupCheckBox> groupCheckBoxes = new ArrayList<GroupCheckBox>();
  private GroupCheckBoxModel groupCheckBoxModel;
  protected List<GroupCheckBoxSelection> checkBoxSelections = new ArrayList<GroupCheckBoxSelection>();
  protected GroupCheckBoxError errorCallback;
  /**
   * Starts false; see enableUI.
   */
  private boolean enabled;
  
  // include flag so we can turn off the graphics xhow user can't configure more than one row
  private boolean showGraphics = true;
  
  private GridBagConstraints c;
  private JPanel bottomPanel;
}
