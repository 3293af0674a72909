package oracle.olap.cube.partition;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;

import oracle.olap.app.Resources;
import oracle.olap.app.ui.GroupCheckBoxObserver;
import oracle.olap.app.ui.GroupCheckBoxSelection;
import oracle.olap.cube.partition.model.HierarchyLevelWrapper;
import oracle.olap.cube.partition.model.PartitionHierarchyLevelHelper;

/**
 * Lets the user pick partition levels for one dimension at a time. Per-dimension selections,
 * auto-order flag, hierarchy order and query counts are cached by dimension name, so switching
 * back to a dimension restores them.
 */
public class ManagePartitionSelectionPanel extends JPanel
  implements OrderedHierarchy, GroupCheckBoxObserver
{

  public ManagePartitionSelectionPanel( MainPartitionPanel mainPartitionPanel,
                                        PartitionHierarchyLevelHelper partitionHierarchyLevelHelper,
                                        Resources resources)
  {
    super();
    this.mainPartitionPanel = mainPartitionPanel;
    this.partitionHierarchyLevelHelper = partitionHierarchyLevelHelper;
    this.resources = resources;
    // The fields are assigned first because jbInit builds the check box table with resources. The
    // table is only added to the panel later, by initializePartitionSelectionPanel.
    jbInit();
  }

  /**
   * Get the partition selections made in the group check box table.
   * Delegate to the group check box table method.
   */

  public List<HierarchyLevelWrapper> getPartitionSelections()
  {
    // Built from the boxes currently checked in the table, not from partitionSelections, and
    // resolved against currentDimensionName. The table must already be initialized for that
    // dimension. The result follows the table's order, with one wrapper per checked box.
    List<HierarchyLevelWrapper> partitionSelectionsList = new ArrayList<HierarchyLevelWrapper>();
    List<GroupCheckBoxSelection> gcbsList = partitionCheckBoxTable.getCheckBoxSelections();
    Iterator gcb = gcbsList.iterator();
    while (gcb.hasNext())
    {
      GroupCheckBoxSelection gcbs = (GroupCheckBoxSelection) gcb.next();
      HierarchyLevelWrapper hierarchyLevelWrapper =
             new HierarchyLevelWrapper(partitionHierarchyLevelHelper.
                                    getPartitionHierarchyLevelFromNames(
                                    currentDimensionName,
                                    gcbs.getColumnName(),
                                    gcbs.getCheckBoxName()));
      partitionSelectionsList.add(hierarchyLevelWrapper);
    }
    return partitionSelectionsList;
  }

  /**
   * This method is called when a GroupCheckBox value changes. Tell the main
   * panel that a field value has changed.
   */

  @Override
  public void fieldValueChanged()
  {
    mainPartitionPanel.fieldValueChanged();
  }

  /**
   * Enable or disable all UI controls on this panel.
   */

  public void enableUI(boolean enabled)
  {
    partitionCheckBoxTable.enableUI(enabled);
  }

  /**
   * Clear all partition selections from the panel
   * and reset any internal state variables.
   * Delegate to the partition check box table.
   *
   * Return true if any of the partition selections were cleared.
   * Return false if no partition choices exist.
   */

  public boolean clearSelections()
  {
    // Measured before the reset. The list is replaced rather than cleared because the old one may
    // also be held in cachePartitionSelections for this dimension.
    boolean selectionsCleared = partitionSelections.size() > 0;
    partitionSelections = new ArrayList<GroupCheckBoxSelection>();
    // The table is rebuilt from the now empty selections before populating, since
    // getPartitionSelections reads the table.
    initializePartitionSelectionPanel(false);
    // send a populate event to clear information from the partition table
    mainPartitionPanel.populatePartitionTable(getPartitionSelections());
    return selectionsCleared;
    }

  /**
   * Initialize the UI.
   * Create the check box group table and an empty bottom panel.
   */

  private void jbInit()
  {
    setLayout(new GridBagLayout());
    setBackground(Color.WHITE);

    // Kept as a field and reused by initializePartitionSelectionPanel, which resets gridy, weighty
    // and fill for each row it adds.
    constraints = new GridBagConstraints();
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1.0;
    constraints.weighty = 0.0;
    constraints.anchor = GridBagConstraints.NORTHWEST;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.insets = new Insets(0, 0, 5, 0);

    bottomPanel = new JPanel();
    bottomPanel.setBackground(Color.WHITE);

    // Not added here. initializePartitionSelectionPanel adds it above the bottom panel on every
    // rebuild.
    partitionCheckBoxTable = new PartitionCheckBoxTable(null, resources);
    }

  /**
   * Initialize the partition check box panel with the specified dimension name
   * and partition selections.
   *
   * @param dimensionName - the dimension selected for partitioning
   * @param partitionSelectionsList - a list of HierarchyLevelWrapper objects
   * that represent the partitioning already selected for a dimension
   */

  public void initializePartitionSelections(String dimensionName,
                                            List<HierarchyLevelWrapper> partitionSelectionsList)
  {
    // clear current selections and caches
    partitionSelections.clear();
    // Every per-dimension cache is dropped as well, so other dimensions lose their saved state.
    // The table itself is not rebuilt by this method.
    cachePartitionSelections.clear();
    cacheAutoCheckBox.clear();
    cacheHierarchyOrder.clear();
    cacheQueryCounts.clear();
    orderedHierarchies.clear();
    queryCounts.clear();
    // cache the current dimension name
    currentDimensionName = dimensionName;
    // Each wrapper becomes a selection with the hierarchy as column and the level as check box,
    // keeping the list order.
    Iterator phli = partitionSelectionsList.iterator();
    while (phli.hasNext())
    {
      HierarchyLevelWrapper hierarchyLevelWrapper = (HierarchyLevelWrapper) phli.next();
      GroupCheckBoxSelection gcbs =
        new GroupCheckBoxSelection( hierarchyLevelWrapper.getHierarchyName(),
                                    hierarchyLevelWrapper.getLevelName());
      partitionSelections.add(gcbs);
    }
    // The first selection's hierarchy is passed as the leading one. It stays null for an empty
    // list.
    String dimensionFirstHierarchy = null;
    if (partitionSelectionsList.size() > 0)
    {
      HierarchyLevelWrapper hierarchyLevelWrapper = partitionSelectionsList.get(0);
      dimensionFirstHierarchy = hierarchyLevelWrapper.getHierarchyName();
    }
    orderedHierarchies =
      partitionHierarchyLevelHelper.determineHierarchyOrderFromPartitionSelections(
        dimensionName, dimensionFirstHierarchy, partitionSelections, orderedHierarchies);
    }

  /**
   * Set the hierarchy order to the specified list using the implied order defined
   * in the list passed to this method.
   * To do this, initialize the partition selection panel and add the check boxes back that
   * were selected before the reordering.  Then set the check boxes that are selected.
   * then repaint the partition
   * check box table component since the order of the hierarchies have changed.
   *
   * Notify the main partition panel when the order is changed.
   *
   * Delegate to the partition check box table.
   */

  @Override
  public void setHierarchyOrder(List<String> orderedHierarchiesList)
  {
    // set the specified list as the ordered hierarchies
    orderedHierarchies.clear();
    // The new order is copied into the existing list in place, so a cached order sharing this list
    // changes too. Passing the list from getOrderedHierarchies would empty it, since it is cleared
    // before the copy. The steps below keep this order: selections are read from the table before
    // the table is rebuilt from them, and the main panel is populated only after the rebuild,
    // because getPartitionSelections reads the table.
    Iterator ohi = orderedHierarchiesList.iterator();
    while (ohi.hasNext())
    {
      String ohn = (String) ohi.next();
      orderedHierarchies.add(ohn);
    }
    // get list of the currently checked partition selections
    partitionSelections = cloneSelectionsFromPartitionSelectionPanel(partitionCheckBoxTable.getCheckBoxSelections());
    // set those hierarchies back into the order
    reorderPartitionSelectionsForNewHierarchyOrder();
    // remove and reinitialize the partition selection panel,
    initializePartitionSelectionPanel(false);
    // send a populate event to update the currently selected partitions
    mainPartitionPanel.populatePartitionTable(getPartitionSelections());
    // since the level names for a partition may have changed, reset those names
    refreshPartitionLevelNames();
    revalidate();
    repaint();
  }

  /**
   * Get the order hierarchies.
   */

  public List<String> getOrderedHierarchies()
  {
    // Returns the live list, not a copy. A caller's changes alter the panel's order.
    return orderedHierarchies;
    }

  /**
   * Are partition selections custom?  When they are non-custom, partitions
   * reflect true dimension levels.
   *
   * Determine this by checking the level depths and the hierarchy grouping
   * of the partition selections.
   *
   * Return true if any selections are custom.  Otherwise return false.
   */

  public boolean arePartitionSelectionsCustom()
  {
    boolean partitionSelectionsCustom = false;

    // used to track the levels selected by each hierarchy
    Map<String, Integer> levelDepthTracker = new HashMap<String, Integer>();

    // Empty selections are never custom.
    if (partitionSelections.size() > 0)
    {
      // a selection deeper than the previous selection of the same hierarchy
      // makes the partition selections custom
      Iterator psi = partitionSelections.iterator();
      while (psi.hasNext())
      {
        GroupCheckBoxSelection dcbs = (GroupCheckBoxSelection) psi.next();
        if (levelDepthTracker.get(dcbs.getColumnName()) == null)
        {
          HierarchyLevelWrapper hierarchyLevelWrapper =
            new HierarchyLevelWrapper(partitionHierarchyLevelHelper.
                                          getPartitionHierarchyLevelFromNames(
                                          currentDimensionName,
                                          dcbs.getColumnName(),
                                          dcbs.getCheckBoxName()));
          levelDepthTracker.put(dcbs.getColumnName(), hierarchyLevelWrapper.getLevelDepth());
        }
        else
        {
          // For one hierarchy, depths 3 then 2 let the check continue, and equal depths do too.
          // Depths 2 then 3 stop it as custom.
          int levelDepth = levelDepthTracker.get(dcbs.getColumnName());
          HierarchyLevelWrapper hierarchyLevelWrapper =
            new HierarchyLevelWrapper(partitionHierarchyLevelHelper.
                                          getPartitionHierarchyLevelFromNames(
                                          currentDimensionName,
                                          dcbs.getColumnName(),
                                          dcbs.getCheckBoxName()));
          // greater depth than the previous selection of this hierarchy
          if (hierarchyLevelWrapper.getLevelDepth() > levelDepth)
          {
            partitionSelectionsCustom = true;
            break;
            }
            else
            {
              hierarchyLevelWrapper =
                new HierarchyLevelWrapper(partitionHierarchyLevelHelper.
                                              getPartitionHierarchyLevelFromNames(
                                              currentDimensionName,
                                              dcbs.getColumnName(),
                                              dcbs.getCheckBoxName()));
              // The latest depth replaces the stored one, so each selection is compared with the
              // one just before it in the same hierarchy.
              levelDepthTracker.put(dcbs.getColumnName(), hierarchyLevelWrapper.getLevelDepth());
            }
         }
        }
        // a hierarchy whose selections are interrupted by another hierarchy
        // and then continued also makes the partition selections custom
        if (!partitionSelectionsCustom)
        {
          // The second pass reuses the map as a set of hierarchies already left behind; the value
          // 1 carries no meaning. For example, H1, H1, H2 passes, while H1, H2, H1 is custom
          // because H1 is met again after being left.
          levelDepthTracker.clear();
          String previousHierarchy = null;
          Iterator psi2 = partitionSelections.iterator();
          while (psi2.hasNext())
          {
            GroupCheckBoxSelection dcbs = (GroupCheckBoxSelection) psi2.next();
            if (previousHierarchy != null)
            {
              String currentHierarchy = dcbs.getColumnName();
              if (!currentHierarchy.equals(previousHierarchy))
              {
                if (levelDepthTracker.get(currentHierarchy) != null)
                {
                  partitionSelectionsCustom = true;
                  break;
                }
                levelDepthTracker.put(previousHierarchy, 1);
                previousHierarchy = currentHierarchy;
              }
            }
            else previousHierarchy = dcbs.getColumnName();
          }
        }
     }
    return partitionSelectionsCustom;
  }

  /**
   * Show the specified dimension name.  First, cache any partition selections for
   * the previously selected dimension.  Then show the specified dimension
   * using the cache value for partition selections.  if the cache value
   * does not exist, then use a new, empty list.
   *
   * If the new dimension name is the same as the currently showing
   * dimension, then the cache is only used when createEntry is set.  Of note,
   * the dimension name can be null, which occurs when a cube is selected
   * without a dimension.  This must be checked for and handled.
   */

  public void showSelectedDimension(String dimensionName, boolean createEntry)
  {
    // A null name clears the table and selections but leaves currentDimensionName and all caches
    // unchanged.
    if (dimensionName == null)
    {
      partitionCheckBoxTable.clearGroupCheckBoxTable();
      partitionSelections = new ArrayList<GroupCheckBoxSelection>();
      return;
    }
    // True only when moving from one non-null dimension to a different one. The very first call
    // just records the name.
    boolean createWithCache = false;
    if (currentDimensionName != null)
    {
      if (!currentDimensionName.equals(dimensionName)) createWithCache = true;
    }
    else currentDimensionName = dimensionName;

    // The live table state of the dimension being left is what gets cached.
    if (createWithCache)
    {
      // get the current partition selections from the partition check box table
      partitionSelections = cloneSelectionsFromPartitionSelectionPanel(partitionCheckBoxTable.getCheckBoxSelections());
    }

    // Stored under currentDimensionName, which still names the dimension being left, so this must
    // run before the name is replaced. The caches hold the live lists and map, not copies.
    if (createEntry || createWithCache)
    {
      // cache the partition selections
      cachePartitionSelections.put(currentDimensionName, partitionSelections);
      // cache the value of the auto check box field
      cacheAutoCheckBox.put(currentDimensionName, mainPartitionPanel.autoManagePartitionOrder());
      // cache the hierarchy order
      cacheHierarchyOrder.put(currentDimensionName, orderedHierarchies);
      // cache the query counts
      cacheQueryCounts.put(currentDimensionName, queryCounts);
    }
    // set the current dimension name to the new one
    currentDimensionName = dimensionName;
    // retrieve and set the ordered values from the cache
    orderedHierarchies = cacheHierarchyOrder.get(dimensionName);
    // The order is taken from the cache even when neither flag is set. With no cached order, or an
    // empty one, every hierarchy of the dimension is used.
    if (orderedHierarchies == null || orderedHierarchies.size() == 0)
      orderedHierarchies = partitionHierarchyLevelHelper.getHierarchyNames(currentDimensionName);
    // When staying on the same dimension without createEntry, the selections, auto flag and query
    // counts are left as they are.
    if (createEntry || createWithCache)
    {
      // retrieve partition selections from the cache
      partitionSelections = cachePartitionSelections.get(dimensionName);
      if (partitionSelections == null) partitionSelections = new ArrayList<GroupCheckBoxSelection>();
      // retrieve check box settings from cache
      Boolean autoCheckBoxSelected = cacheAutoCheckBox.get(dimensionName);
      if (autoCheckBoxSelected == null)
      {
        // A dimension with no cached value defaults to auto-managed order.
        mainPartitionPanel.setAutoCheckBoxSelected(true);
      }
      else mainPartitionPanel.setAutoCheckBoxSelected(autoCheckBoxSelected);
      queryCounts = cacheQueryCounts.get(dimensionName);
      if (queryCounts == null) queryCounts = new HashMap<String, Integer[]>();
    }
    // remove and fully reinitialize the partition selection panel
    initializePartitionSelectionPanel(true);
  }

  /**
   * Initialize the partition selection panel using information
   * stored in the partition selection panel instance variables.
   *
   * Repaint the panel.
   */

  private void initializePartitionSelectionPanel(boolean fullInitialize)
  {
    // remove the current check box group panel
    remove(partitionCheckBoxTable);
    // remove the bottom panel
    remove(bottomPanel);
    // consider only hierarchies that are aggregated
    List<String> aggregatedHierarchies = mainPartitionPanel.getAggregatedHierarchies(currentDimensionName);
    // retain the same ordering for the aggregated hierarchies
    List<String> aggregatedHierarchiesOrderedList = new ArrayList<String>();
    // The table is rebuilt from currentDimensionName, orderedHierarchies and partitionSelections,
    // so these must be set first. fullInitialize is true only when a dimension is shown. Only
    // aggregated hierarchies become columns, kept in orderedHierarchies order; an aggregated
    // hierarchy missing from that order is not shown.
    Iterator ohi2 = orderedHierarchies.iterator();
    while (ohi2.hasNext())
    {
      String hierarchyName = (String) ohi2.next();
      if (aggregatedHierarchies.contains(hierarchyName)) aggregatedHierarchiesOrderedList.add(hierarchyName);
    }
    // create and populate the full level names map
    Map<String, List<String>> levelNamesMapList = new HashMap<String, List<String>>();
    // Level names are gathered for every ordered hierarchy, including ones not shown as columns.
    Iterator hli = orderedHierarchies.iterator();
    while (hli.hasNext())
    {
      String hn = (String) hli.next();
      List<String> cachedHierarchyLevelList = partitionHierarchyLevelHelper.getHierarchyLevelNames(currentDimensionName, hn);
      levelNamesMapList.put(hn, cachedHierarchyLevelList);
      }
    // A new model is built on every call. The table is given copies of the selections, so its
    // later edits alter neither partitionSelections nor a cached list.
    partitionCheckBoxModel = new PartitionCheckBoxModel(aggregatedHierarchiesOrderedList, levelNamesMapList);
    // initialize the check box model with max number of partitions for the dimension
    partitionCheckBoxModel.setMaxGroupSelections(mainPartitionPanel.getMaxNumberOfPartitions());
    // set the partition check box table model
    partitionCheckBoxTable.setModel(partitionCheckBoxModel);
    // set the auto select order
    partitionCheckBoxTable.setAutoManageSelectionOrder(mainPartitionPanel.autoManagePartitionOrder());
    // initialize the partition selection panel with copies of the current selections
    if (fullInitialize)
      partitionCheckBoxTable.fullInitialize(cloneSelectionsForPartitionSelectionPanel(partitionSelections));
    else partitionCheckBoxTable.initialize(cloneSelectionsForPartitionSelectionPanel(partitionSelections));
    // register this instance as an observer of the partition check box table
    partitionCheckBoxTable.registerObserver(this);
    // initialize the component grid bag constraints before adding back panels
    constraints.gridy = 0;
    // A previous call left gridy and weighty at 1, so both are reset before the table row is
    // added. The table keeps its preferred height while the bottom row takes the spare space.
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.BOTH;
    // add the dimension component panel for specifying partitions
    add(partitionCheckBoxTable, constraints);
    // add the bottom panel, which should consume all remaining space
    constraints.weightx = 1.0;
    constraints.weighty = 1.0;
    constraints.gridy = 1;
    constraints.fill = GridBagConstraints.BOTH;
    add(bottomPanel, constraints);
    revalidate();
    repaint();
  }

  /**
   * Handle the check box state changed event.
   * Called from the observed partition check box table object.
   */

  @Override
  public void update(List<GroupCheckBoxSelection> updatedPartitionSelections)
  {
    // A copy is stored so later table edits do not change it. It must be stored before the
    // populate and name refresh, because refreshPartitionLevelNames reads partitionSelections.
    partitionSelections = cloneSelectionsFromPartitionSelectionPanel(updatedPartitionSelections);
    // Notify the main partition panel of the check box selection change.
    // Instruct the main panel to populate the partition table with the specified partition selections.
    mainPartitionPanel.populatePartitionTable(getPartitionSelections());
    // since partition level names for a partition may have changed, reset those names in the partition table
    refreshPartitionLevelNames();
    // tell the main partition panel that a field value has changed
    fieldValueChanged();
  }

  /**
   * Show automatic partition order, if used.
   */

  public void showAutomaticPartitionOrder()
  {
    // When auto order is off, only the table flag is switched; selections and layout are not
    // rebuilt.
    if (mainPartitionPanel.autoManagePartitionOrder())
    {
      // get current partition selections from the super check box selections
      partitionSelections = cloneSelectionsFromPartitionSelectionPanel(partitionCheckBoxTable.getSuperCheckBoxSelections());
      // tell the partition check box table panel to reset
      partitionCheckBoxTable.setAutoManageSelectionOrder(true);
      // initialize the partition panel
      initializePartitionSelectionPanel(false);
      // send a populate event to update the currently selected partitions
      mainPartitionPanel.populatePartitionTable(getPartitionSelections());
      refreshPartitionLevelNames();
     }
     else partitionCheckBoxTable.setAutoManageSelectionOrder(false);
     revalidate();
     repaint();
  }

  /**
   * Refresh the partition level names displayed in the partition table.
   *
   * Delegate some behavior to the partition check box table.
   */

  public void refreshPartitionLevelNames()
  {
    // The two lists are parallel: entry i of each belongs to the same selection, in
    // partitionSelections order.
    List<HierarchyLevelWrapper> currentPartitionsCutList = new ArrayList<HierarchyLevelWrapper>();
    List currentPartitionsLevelNameList = new ArrayList();
    Iterator psi = partitionSelections.iterator();
    while (psi.hasNext())
    {
      GroupCheckBoxSelection gcbs = (GroupCheckBoxSelection) psi.next();
      // partition cut is used for looking up a level partition in the partition table
      currentPartitionsCutList.add(new HierarchyLevelWrapper(partitionHierarchyLevelHelper.
                                                             getPartitionHierarchyLevelFromNames(
                                                             currentDimensionName,
                                                             gcbs.getColumnName(),
                                                             gcbs.getCheckBoxName())));
      currentPartitionsLevelNameList.add(partitionCheckBoxTable.getLevelNamesForPartition(gcbs.getColumnName(),
                                                             gcbs.getCheckBoxName()));
     }
     // The main panel is not called when there are no selections.
     if (currentPartitionsCutList.size() > 0)
       mainPartitionPanel.refreshPartitionLevelNames(currentPartitionsCutList,
                                                     currentPartitionsLevelNameList);
    }

  /**
   * Reorder the partition selections to the specified ordering.
   * Each item holds the hierarchy name and level name separated
   * by a period (.).
   */

  public void reorderPartitionSelections(List<String> newPartitionOrdering)
  {
    List<GroupCheckBoxSelection> newPartitionSelections = new ArrayList<GroupCheckBoxSelection>();
    Iterator npo = newPartitionOrdering.iterator();
    while (npo.hasNext())
    {
      String newPartitionItem = (String) npo.next();
      // parse the item to determine the hierarchy and level names used
      // in the partition selections
      int periodLocation = newPartitionItem.indexOf(".");
      // The item is split at the first period, so a hierarchy name cannot hold a period but a
      // level name may. An item without a period makes indexOf return -1, and substring then
      // throws StringIndexOutOfBoundsException.
      String hierarchyName = newPartitionItem.substring(0, periodLocation);
      String hierarchyLevelName = newPartitionItem.substring(periodLocation + 1);
      // add the check box selection in the current list
      newPartitionSelections.add(findPartitionSelection(hierarchyName, hierarchyLevelName));
    }
    // An item matching no current selection puts null into the list. Only the table is rebuilt
    // here; the main panel is not repopulated.
    partitionSelections = newPartitionSelections;
    // redraw the partition table with the new ordering
    initializePartitionSelectionPanel(false);
  }

  /**
   * Find the partition selection that corresponds to the specified hierarchy name and level name in the
   * ordered list of partition selections.  If the name cannot be found, return null.
   *
   */

  private GroupCheckBoxSelection findPartitionSelection(String hierarchyName, String levelName)
  {
    GroupCheckBoxSelection targetGcbs = null;

    Iterator psi = partitionSelections.iterator();
    while (psi.hasNext())
    {
      GroupCheckBoxSelection gcbs = (GroupCheckBoxSelection) psi.next();
      // Names are matched ignoring case, and the first match in partitionSelections wins.
      if ( gcbs.getColumnName().equalsIgnoreCase(hierarchyName) &&
           gcbs.getCheckBoxName().equalsIgnoreCase(levelName))
      { targetGcbs = gcbs; break; }
    }
    return targetGcbs;
  }

  /**
   * Call this following a change of hierarchy order.  Update the
   * partition selection list to reflect the correct hierarchy order.
   *
   * Use the hierarchy order list as a guide for updating the partition list.
   */

  public void reorderPartitionSelectionsForNewHierarchyOrder()
  {
    // Selections whose hierarchy is not in orderedHierarchies are dropped, and the level order
    // within a hierarchy is kept. For example, [B.x, A.y, B.z] with order [A, B] gives [A.y, B.x,
    // B.z].
    List<GroupCheckBoxSelection> orderedPartitionSelectionsList = new ArrayList<GroupCheckBoxSelection>();
    Iterator ohi = orderedHierarchies.iterator();
    while (ohi.hasNext())
    {
      String hierarchyName = (String) ohi.next();
      // get all partition selections that correspond to this hierarchy (in ordered)
      List<GroupCheckBoxSelection> gcbsOfHierarchyList =
        getPartitionSelectionsForHierarchy(hierarchyName);
      // add ordered partition selections
      Iterator gcbsohi = gcbsOfHierarchyList.iterator();
      while (gcbsohi.hasNext())
      {
        GroupCheckBoxSelection gcbsmOfHierarchy = (GroupCheckBoxSelection) gcbsohi.next();
        // add each partition selection to the end of the ordered list
        orderedPartitionSelectionsList.add(gcbsmOfHierarchy);
      }
    }
    // set the partition ordered list
    partitionSelections = orderedPartitionSelectionsList;
  }

  /**
   * Get a list of partition selections for a hierarchy.
   * Use the list of partition selections as a guide for retaining level order.
   */

  private List<GroupCheckBoxSelection> getPartitionSelectionsForHierarchy(String hierarchyName)
  {
    List<GroupCheckBoxSelection> gcbsohList = new ArrayList<GroupCheckBoxSelection>();
    Iterator psi = partitionSelections.iterator();
    while (psi.hasNext())
    {
      GroupCheckBoxSelection gcbs = (GroupCheckBoxSelection) psi.next();
      // Matched ignoring case, keeping the order of partitionSelections.
      if (gcbs.getColumnName().equalsIgnoreCase(hierarchyName))
        gcbsohList.add(gcbs);
      }
    return gcbsohList;
  }

  /**
   * Get the query counts for the specified cube name.
   * Return null if no counts are found for the cube informed.
   */

  public Integer[] getQueryCounts(String cubeName)
  {
    // Keyed by cube name within the current dimension's map. The stored array itself is returned.
    Integer[] qc = null;
    if (queryCounts.get(cubeName) != null)
      qc = queryCounts.get(cubeName);
    return qc;
  }

  /**
   * Show the query counts for the specified cube name.
   */

  public void showQueryCounts(String cubeName, Integer[] qc)
  {
    // Stored in the current dimension's map, so it is cached with that dimension when another one
    // is shown.
    queryCounts.put(cubeName, qc);
    partitionCheckBoxTable.showQueryCounts(cubeName, qc);
  }

  /**
   * Clone a list of GroupCheckBoxSelection objects.
   * Return the cloned list.
   */

  private List<GroupCheckBoxSelection> cloneSelectionsForPartitionSelectionPanel(List<GroupCheckBoxSelection> gcbs)
  {
    // Only the column and check box names are copied, so the table and this panel never share
    // selection objects.
    List<GroupCheckBoxSelection> gcbsList = new ArrayList<GroupCheckBoxSelection>();
    Iterator gs = gcbs.iterator();
    while (gs.hasNext())
    {
      GroupCheckBoxSelection gs2 = (GroupCheckBoxSelection) gs.next();
      GroupCheckBoxSelection gcbs2 = new GroupCheckBoxSelection(gs2.getColumnName(), gs2.getCheckBoxName());
      gcbsList.add(gcbs2);
    }
    return gcbsList;
  }

  /**
   * Clone a list of GroupCheckBoxSelection objects.
   * Return the cloned list.
   */

  private List<GroupCheckBoxSelection> cloneSelectionsFromPartitionSelectionPanel(List<GroupCheckBoxSelection> gcbs)
  {
    // Same copy as for the table, made in the other direction.
    List<GroupCheckBoxSelection> gcbsList = new ArrayList<GroupCheckBoxSelection>();
    Iterator gs = gcbs.iterator();
    while (gs.hasNext())
    {
      GroupCheckBoxSelection gs2 = (GroupCheckBoxSelection) gs.next();
      GroupCheckBoxSelection gcbs2 = new GroupCheckBoxSelection(gs2.getColumnName(), gs2.getCheckBoxName());
      gcbsList.add(gcbs2);
    }
    return gcbsList;
  }

  // keep track of the partition selections as they are selected
  private List<GroupCheckBoxSelection> partitionSelections = new ArrayList<GroupCheckBoxSelection>();
  // keep track of ordered hierarchies
  private List<String> orderedHierarchies = new ArrayList<String>();
  // object with functionality for aggregating hierarchy and level names
  private PartitionHierarchyLevelHelper partitionHierarchyLevelHelper;
  // used to store partition check box selections and other check box panel
  // settings for the panel's view of each dimension
  // this is useful to retain the dimension's configuration when it is
  // temporarily removed from the view
  private Map<String, List<GroupCheckBoxSelection>> cachePartitionSelections = new HashMap<String, List<GroupCheckBoxSelection>>();
  /**
   * Keyed by dimension name. Filled only by showSelectedDimension and emptied by
   * initializePartitionSelections.
   */
  private Map<String, List<String>> cacheHierarchyOrder = new HashMap<String, List<String>>();
  private Map<String, Boolean> cacheAutoCheckBox = new HashMap<String, Boolean>();

  // specific dimension query counts
  private Map<String, Integer[]> queryCounts = new HashMap<String, Integer[]>();
  // used to store query counts associated with dimensions
  // this is useful for retaining counts for a dimension that is currently not in view
  private Map<String, Map<String, Integer[]>> cacheQueryCounts = new HashMap<String, Map<String, Integer[]>>();

  // save parent panel for callbacks
  private MainPartitionPanel mainPartitionPanel;
  // track dimension currently selected for partition management
  private String currentDimensionName;
  // save resource bundle for nls operations
  private Resources resources;
  // save partition check box panel
  private PartitionCheckBoxTable partitionCheckBoxTable;
  // save the model to prevent a reinitialization
  private PartitionCheckBoxModel partitionCheckBoxModel;
  // layout and insets
  private GridBagConstraints constraints;
  // section of panel not used
  private JPanel bottomPanel;
}
