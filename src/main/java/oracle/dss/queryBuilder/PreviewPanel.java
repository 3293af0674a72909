/*
 * Shows the members of the current dimension's Selection in a list and lets the user reorder them
 * with move buttons or by dragging, or remove them by double-clicking. Each reorder takes one of
 * two routes. If the Selection is a single non-hierarchical MemberStep with no SortSpec, the
 * step's member and level vectors are rewritten in place. Otherwise a MemberSortStep is built and
 * appended to the Selection's SortSpec. Either way the Selection is written back through the
 * selected query access. Selection and property changes rebuild the list only while the panel is
 * active; otherwise they only set the dirty flag.
 */
package oracle.dss.queryBuilder;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

import javax.swing.JLabel;

import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SortSpec;
import oracle.dss.selection.sortStep.MemberSortStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.RangeCollection;
import oracle.dss.util.dimensionList.DimListDataItem;
import oracle.dss.util.dimensionList.DimListDataModel;
import oracle.dss.util.dimensionList.DimensionList;
import oracle.dss.util.dimensionList.DimensionListAdapter;
import oracle.dss.util.dimensionList.DimensionListEvent;

/**
 * This class is used to produce the panel containing the Preview members.
 */
public class PreviewPanel extends DimensionListShuttlePanel
{

  public static final boolean DEBUG = false;

  /**
   * Inner class that handles the listeners for the Preview panel
   * of the Query Builder.
   */
  private class PreviewDimensionListListener
    extends DimensionListAdapter
  {

    /**
     * Keeps buttons 5 and 6 of the move button panel in step with the list selection. Button 5
     * needs a first selected row above row 0, and button 6 needs a last selected row above count -
     * 1. For example, with 4 rows and rows {3} selected, only button 5 is enabled. The work is
     * skipped while m_blnMoving is set, so the list refresh caused by a move's setSelection does
     * not toggle the buttons.
     */
    public void dimensionSelected(DimensionListEvent event)
    {

      // Don't do if is moving up or down
      if (!m_blnMoving)
      {
        // We need to enable/disable the shuttle buttons
        RangeCollection sel = m_dimListPanel.getSelectionModel().
          getRangeCollection();
        // Moving is only allowed for a single range; the first row
        // can't move up and the last row can't move down
        boolean blnEnable = false;
        // A null range collection leaves blnEnable false, so both buttons end up disabled.
        if (sel != null && sel.size() <= 1)
          blnEnable = true;
        int[] indices = m_dimListPanel.getDimensionList().getSelectedIndices();
        int count = m_dimListPanel.getDimensionList().getCount();
        if (m_moveButtonPanel != null)
        {
          m_moveButtonPanel.setEnabled(5,
            (blnEnable && indices.length != 0 && indices[0] != 0));
          m_moveButtonPanel.setEnabled(6,
                                       (blnEnable && indices.length != 0 &&
                                        indices[indices.length - 1] != (count - 1)));
        }
      }
    }

    /**
     * Builds two parallel vectors, values in [0] and level names in [1], by walking every layer of
     * every edge. Each layer reads the siblings under the first member of each outer layer. If the
     * DataAccess throws, the error goes to processError and the vectors are returned as filled so
     * far.
     */
    private Vector[] getMembers(DataAccess dataAccess, ErrorHandler errorHandler)
    {

      Vector[] strMembers = new Vector[2];
      strMembers[0] = new Vector();
      strMembers[1] = new Vector();
      int[] path = null;
      int edge = 0, layer = 0, ordinal = 0;
      try
      {
        for (edge = 0; edge < dataAccess.getEdgeCount(); edge++)
        {
          int nLayers = dataAccess.getLayerCount(edge);
          for (layer = 0;
               layer < nLayers;
               layer++)
          {
            // The array's length equals the layer number, so layer 0 gets an empty path and deeper
            // layers get all-zero paths.
            path = new int[layer]; // Path through the first members above this layer
            int nMembers = dataAccess.getMemberSiblingCount(edge, path, layer);
            for (ordinal = 0;
                 ordinal < nMembers;
                 ordinal++)
            {
              strMembers[0].addElement(dataAccess.getMemberMetadata(edge, path,
                layer, ordinal, "value"));
              strMembers[1].addElement(dataAccess.getMemberMetadata(edge, path,
                layer, ordinal, "levelName"));
            }
          }
        }
      }
      catch (Exception e)
      {
        QueryBuilderUtils.processError(errorHandler, e, getClass(),
                                       "getMembers");
      }
      return strMembers;
    }

    /**
     * Applies a drag-and-drop reorder. A lone non-hierarchical MemberStep with no SortSpec has its
     * member list reordered in place. Any other non-null Selection gets a MemberSortStep
     * positioned by the drop index.
     */
    public void dimensionDragEnd(DimensionListEvent event)
    {

      Selection sel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
        getSelection(m_currentDimension);
      if (sel != null)
      {
        if (sel.getStepCount() == 1 && sel.getStep(0) instanceof MemberStep)
        {
          MemberStep step = (MemberStep)sel.getStep(0);
          if (step.isNonHier() && sel.getSortSpec() == null)
          {
            // The full member list is fetched from the list model's DataAccess, so indices into it
            // match list rows.
            int[] i = m_dimListPanel.getDimensionList().getSelectedIndices();
            if (i != null)
            {
              Vector[] members = getMembers(((QueryBuilderDimensionModel)m_dimListPanel.getDimensionList().getModel()).
                                            getDataAccess(),
                                            m_queryBuilder.getErrorHandler());
              int endIndex = (int)event.getEndIndex();
              // The two directions adjust indices differently. Moving up, each insertion at
              // endIndex shifts the not-yet-moved originals one place right, so iSelectOffset adds
              // that shift. Trace: [a,b,c,d,e], selected {3,4}, drop at 1. e is moved to 1 and
              // removed from 5, then d is read at 3+1 and removed from 5, giving [a,d,e,b,c].
              // Moving down, each removal before endIndex pulls the drop point left, so endIndex
              // is decremented. Trace: selected {0,1}, drop at 4 gives [c,d,a,b,e].
              boolean bMovingUp = (endIndex < i[0]);
              int iSelectOffset = 0;
              for (int x = i.length - 1; x >= 0; x--)
              {
                Object member;
                Object level;
                if (bMovingUp)
                {
                  member = members[0].elementAt(i[x] + iSelectOffset);
                  level = members[1].elementAt(i[x] + iSelectOffset);
                }
                else
                {
                  member = members[0].elementAt(i[x]);
                  level = members[1].elementAt(i[x]);
                }
                members[0].insertElementAt(member, endIndex);
                members[1].insertElementAt(level, endIndex);
                if (bMovingUp)
                {
                  members[0].removeElementAt(i[x] + 1 + iSelectOffset);
                  members[1].removeElementAt(i[x] + 1 + iSelectOffset);
                  iSelectOffset++;
                }
                else
                {
                  members[0].removeElementAt(i[x]);
                  members[1].removeElementAt(i[x]);
                  endIndex--;
                }
              }
              m_blnManuallySorted = true;
              step.setNonHier(true);
              step.setMembers(members[0]);
              step.setLevels(members[1]);
              m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
                setSelection(sel);
            }
            // This route returns whether or not indices were available, so it never falls through
            // to the SortSpec route.
            return;
          }
        }
        // A SortSpec is created and attached on first use so later steps can be appended to it.
        SortSpec ss = sel.getSortSpec();
        if (ss == null)
        {
          ss = new SortSpec();
          sel.setSortSpec(ss);
        }
        try
        {
          long startIndex = event.getStartIndex();
          long endIndex = event.getEndIndex();
          MemberSortStep mss = null;
          Vector members = new Vector();
          Vector levels = new Vector();
          int[] iselected = m_dimListPanel.getDimensionList().
            getSelectedIndices();
          String[] strMember = null;
          // With no selected rows, the member at the drag's start index is moved instead. A null
          // metadata result adds null to both vectors so members and levels stay aligned.
          if (iselected != null && iselected.length != 0)
          {
            for (int x = 0; x < iselected.length; x++)
            {
              strMember =
                DataUtils._makeString(m_queryBuilder.getSelectedQueryAccess().
                                      getMetadataValue(m_currentDimension,
                iselected[x],
                new String[] {"value",
                "levelName"}));
              if (strMember != null)
              {
                members.addElement(strMember[0]);
                levels.addElement(strMember[1]);
              }
              else
              {
                members.addElement(null);
                levels.addElement(null);
              }
            }
          }
          else
          {
            strMember =
              DataUtils._makeString(m_queryBuilder.getSelectedQueryAccess().
                                    getMetadataValue(m_currentDimension,
              (int)startIndex,
              new String[] {"value",
              "levelName"}));
            if (strMember != null)
            {
              members.addElement(strMember[0]);
              levels.addElement(strMember[1]);
            }
            else
            {
              members.addElement(null);
              levels.addElement(null);
            }
          }
          MemberStep step = new MemberStep(m_currentDimension, members);
          step.setLevels(levels);
          step.setHierarchy(m_strHierarchy);
          String strMember2 = null, strLevel = null;
          // The drop position picks the MemberSortStep form. Index 0 uses 0 with no reference
          // member. An index equal to the list size, a drop past the last row, uses 1. Any other
          // positive index uses 2 and takes the member now at that row as reference, with its
          // level. A negative index leaves mss null, so no sort step is added.
          if (endIndex == 0)
          {
            mss = new MemberSortStep(m_currentDimension, step,
                                     0, strMember2);
          }
          else if (endIndex ==
                   m_dimListPanel.getDimensionList().getModel().getSize())
          {
            mss = new MemberSortStep(m_currentDimension, step,
                                     1, strMember2);
          }
          else if (endIndex > 0)
          {
            Object[] o = m_queryBuilder.getSelectedQueryAccess().
              getMetadataValue(m_currentDimension, (int)endIndex,
                               new String[] {"value",
                               "levelName"});
            if (o != null)
            {
              strMember2 = DataUtils._makeString(o[0]);
              strLevel = DataUtils._makeString(o[1]);
            }
            mss =
              new MemberSortStep(m_currentDimension, step, 2,
                                 strMember2);
            mss.setRefMemberLevel(strLevel);
          }
          if (mss != null)
          {
            mss.setAction(1);
            ss.addMemberSortStep(mss);
            sel.setSortSpec(ss);
            m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
              setSelection(sel);
          }
          // The moved members are re-highlighted even when no sort step was added.
          selectMembers(step);
        }
        catch (Exception e)
        {
          m_queryBuilder.getErrorHandler().error
            (e, getClass().getName(), "dimensionDragEnd");
        }
      }
    }
  }

  /**
   * MouseListener that removes the selected items when the user
   * double clicks on an item of the list.
   */
  private class RemoveMouseListener
    extends MouseAdapter
  {
    /**
     * The list whose rows are hit-tested for clicks.
     */
    private DimensionList m_dimensionList;

    public RemoveMouseListener(DimensionList list)
    {
      m_dimensionList = list;
    }

    /**
     * A double-click removes the current selection, but only if the click position maps to a
     * non-null list item.
     */
    public void mouseClicked(MouseEvent e)
    {
      int clickCount = e.getClickCount();
      Point p = e.getPoint();
      int indexPressed = m_dimensionList.locationToIndex(p);
      DimListDataModel model =
        (DimListDataModel)m_dimensionList.getModel();
      Object value = null;
      if (model != null)
      {
        value = (DimListDataItem)model.elementAt(indexPressed);
      }
      if (value != null
          && clickCount == 2
          )
      {
        if (clickCount == 2)
        {
          removeSelectedItems();
        }
      }
    }
  }

  /**
   * True only while moveUp or moveDown push a SortSpec-based Selection; it tells dimensionSelected
   * to skip button updates.
   */
  private boolean m_blnMoving = false;
  /**
   * Set when a non-hierarchical MemberStep's members are reordered directly; nothing in this class
   * clears it.
   */
  private boolean m_blnManuallySorted = false;

  /**
   * Constructor that instantiates the panel for a dimension.
   * @param queryBuilder the QueryBuilder this applies to
   * @param strDimension the Dimension
   */
  public PreviewPanel(QueryBuilder queryBuilder, String strDimension)
  {
    // The cached Selection is read only when a dimension is current after the superclass
    // constructor runs.
    super(queryBuilder, strDimension, false);
    if (m_currentDimension != null)
    {
      m_currentSelection =
        m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
        getSelection(m_currentDimension);
    }
    Utils.setBorders(this);
    if (m_dimListPanel != null)
    {
      DimensionList accDimList = m_dimListPanel.getDimensionList();
      if (accDimList != null)
      {
        // The list's accessible name comes from the localized "selectedMembers" string.
        accDimList.getAccessibleContext().setAccessibleName
          (QueryBuilder.getIntlString("selectedMembers"));
      }
    }
  }

  /**
   * Used by the DimensionPanel to instantiate the panel in a tab.
   */
  public PreviewPanel(QueryBuilder queryBuilder, DimensionPanel dp)
  {
    // Unlike the other constructor, this one neither caches the Selection, sets borders nor names
    // the list for accessibility.
    super(queryBuilder, dp, false);
  }

  /**
   * Returns the title for this panel.
   * @return String (title)
   */
  public String getTitle()
  {
    return QueryBuilder.getIntlString("titleMembers");
  }

  /**
   * Creates the DimensionList it uses for the presentation
   * and attaches the listeners to it.
   */
  public void makeDimensionList()
  {
    // The superclass must build m_dimListPanel first. The toolbar is then hidden and the
    // selection/drag listener and the double-click remover are attached.
    super.makeDimensionList();
    m_dimListPanel.setToolbarVisible(false);
    m_dimListPanel.addDimensionListListener(new PreviewDimensionListListener());
    DimensionList comp = m_dimListPanel.getDimensionList();
    comp.addMouseListener(new RemoveMouseListener(comp));
  }

  /**
   * Query if the members in the current dimension are manually sorted.
   * @return a boolean value indicating if the members are manually sorted.
   */
  public boolean isManuallySorted()
  {
    return m_blnManuallySorted;
  }

  /**
   * Since the PreviewPanel only previews the Selection, but one can update
   * the Selection here, this query whether the Preview is available.
   * @return false if there is no current dimension or its Selection is
   * asymmetric, true otherwise
   */
  private boolean isPreviewAvailable()
  {
    // A missing dimension returns false without touching the components. A null Selection returns
    // true and leaves the display as it is. An asymmetric Selection swaps in the not-available
    // label.
    if (m_currentDimension == null)
    {
      return false;
    }
    Selection sel = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
      getSelection(m_currentDimension);
    if (sel != null)
    {
      if (sel.isAsymmetric())
      {
        _setAvailable(false);
        return false;
      }
      _setAvailable(true);
    }
    return true;
  }

  /**
   * Set the preview as available.
   * If it is not available, then hide all components and show a JLabel
   * with the not available message. If it is available, then remove the
   * not available message and show the shuttle components.
   * @param blnValue whether the preview is available
   */
  private void _setAvailable(boolean blnValue)
  {
    // Order matters in both branches. When showing, the label at index 0 is removed before all
    // components are made visible, so it is not shown with them. When hiding, components are
    // hidden before the label is added, so the label itself stays visible.
    if (blnValue)
    {
      if (getComponent(0) instanceof JLabel)
      {
        remove(0);
      }
      setComponentsVisible(true);
    }
    else
    {
      setComponentsVisible(false);
      JLabel lbl =
        new JLabel(QueryBuilder.getIntlString("previewNotAvailable"));
      lbl.setHorizontalAlignment(JLabel.CENTER);
      add(lbl, 0);
    }
  }

  /**
   * Set the visibility of all components of this panel.
   * @param blnVisible whether the components are visible
   */
  private void setComponentsVisible(boolean blnVisible)
  {
    // Applies the flag to every direct child component, including a not-available label if one is
    // present.
    int nComponents = getComponentCount();
    Component comp;
    for (int x = 0; x < nComponents; x++)
    {
      comp = getComponent(x);
      comp.setVisible(blnVisible);
    }

  }

  /**
   * Nothing to do here; the list is updated when the selection changes.
   */
  public void onActive()
  {
  }

  /**
   * When selection changes, update all data and let GUI know that.
   * @param evt the SelectionChangedEvent being handled
   */
  public void selectionChanged(SelectionChangedEvent evt)
  {
    // When inactive, the dirty flag is set instead of rebuilding the list.
    super.selectionChanged(evt);
    if (!m_blnIsActive)
    {
      // We don't do anything, just mark dirty
      m_blnDirty = true;
    }
    else
    {
      updateDimensionListModel();
    }
  }

  /**
   * A null dimension is ignored. The cached Selection is replaced only when both the cached and
   * the new Selection exist and differ, so a null cache stays null.
   */
  public void setCurrentDimension(String dim)
  {
    if (dim != null)
    {
      super.setCurrentDimension(dim);
      // If different selection, then update
      if (m_queryBuilder.getSelectedQueryAccess() != null)
      {
        Selection sel = m_queryBuilder.getSelectedQueryAccess().
          getQueryAccess().getSelection(dim);
        if (m_currentSelection != null && sel != null)
        {
          if (!m_currentSelection.equals(sel))
          {
            m_currentSelection = sel;
          }
        }
      }
    }
  }

  /**
   * Processes a property change; the list is updated if the panel is
   * active, otherwise it is marked dirty.
   *
   * @param evt the PropertyChangeEvent to process
   */
  public void processPropertyChange(PropertyChangeEvent evt)
  {
    // The superclass sees the event before the null check; only non-null events lead to a rebuild
    // or the dirty flag.
    super.processPropertyChange(evt);
    if (evt == null)
    {
      return;
    }
    if (!m_blnIsActive)
    {
      // We don't do anything, just mark dirty
      m_blnDirty = true;
    }
    else
    {
      updateDimensionListModel();
    }
  }

  /**
   * A method used for moving members up in the list.
   * If the Selection is a single non-hierarchical MemberStep without
   * a SortSpec, the members of the step are reordered directly;
   * otherwise a MemberSortStep is added to the SortSpec.
   */
  protected void moveUp()
  {
    // The up button is enabled only when the first selected row is above row 0, so insertAt starts
    // at 0 or higher.
    int[] iselected = m_dimListPanel.getDimensionList().getSelectedIndices();
    Selection sel =
      m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(
      m_currentDimension);
    if (sel != null && sel.getSortSpec() == null && sel.getStepCount() == 1
        && sel.getStep(0) instanceof MemberStep)
    {
      MemberStep step = (MemberStep)sel.getStep(0);
      if (step.isNonHier())
      {
        if (iselected != null)
        {
          Vector[] members = getMembers(
            ( (QueryBuilderDimensionModel)
            m_dimListPanel.getDimensionList().getModel()).
            getDataAccess(), m_queryBuilder.getErrorHandler());
          // Each selected member is inserted just above the running insertAt, then its original
          // copy is removed one place further on. Trace: [a,b,c,d,e], selected {2,3}, insertAt 1.
          // c goes to 1 and is removed from 3, then d goes to 2 and is removed from 4, giving
          // [a,c,d,b,e]. The moved block then starts at iselected[0] - 1.
          int insertAt = iselected[0] - 1;
          for (int x = 0; x < iselected.length; x++)
          {
            Object member = members[0].elementAt(iselected[x]);
            Object level = members[1].elementAt(iselected[x]);
            members[0].insertElementAt(member, insertAt);
            members[1].insertElementAt(level, insertAt);
            members[0].removeElementAt(iselected[x] + 1);
            members[1].removeElementAt(iselected[x] + 1);
            insertAt++;
          }
          m_blnManuallySorted = true;
          step.setNonHier(true);
          step.setMembers(members[0]);
          step.setLevels(members[1]);
          m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
            setSelection(sel);
          selectMembers(iselected[0] - 1, iselected.length);
        }
        return;
      }
    }
    Vector members = new Vector();
    Vector levels = new Vector();
    String[] strMember = null;
    for (int x = 0; x < iselected.length; x++)
    {
      strMember =
        DataUtils._makeString(m_queryBuilder.getSelectedQueryAccess().
                              getMetadataValue(m_currentDimension,
      iselected[x],
      new String[] {"value",
      "levelName"}));
      if (strMember != null)
      {
        members.addElement(strMember[0]);
        levels.addElement(strMember[1]);
      }
      else
      {
        members.addElement(null);
        levels.addElement(null);
      }
    }

    MemberStep step = new MemberStep(m_currentDimension, members);
    step.setLevels(levels);
    step.setHierarchy(m_strHierarchy);
    MemberSortStep mss = null;
    // The reference row is the one just above the selection. Row 0 uses form 0 with no reference
    // member. Any other row uses form 2, with that row's member and level as reference.
    int i = iselected[0] - 1;
    try
    {
      if (i == 0)
      {
        mss =
          new MemberSortStep(m_currentDimension, step,
                             0, null);
      }
      else
      {
        String strMember2 = null;
        String strLevel = null;
        Object[] o = m_queryBuilder.getSelectedQueryAccess().
          getMetadataValue(m_currentDimension, i,
                           new String[] {"value",
                           "levelName"});
        if (o != null)
        {
          strMember2 = DataUtils._makeString(o[0]);
          strLevel = DataUtils._makeString(o[1]);
        }
        mss =
          new MemberSortStep(m_currentDimension, step, 2,
                             strMember2);
        mss.setRefMemberLevel(strLevel);
      }
      mss.setAction(1);
    }
    catch (InvalidStepArgException e)
    {
      m_queryBuilder.getErrorHandler().error(e, getClass().getName(),
                                        "moveUp");
    }
    if (sel != null)
    {
      SortSpec ss = sel.getSortSpec();
      if (ss == null)
      {
        ss = new SortSpec();
        sel.setSortSpec(ss);
      }
      ss.addMemberSortStep(mss);
      sel.setSortSpec(ss);
      // m_blnMoving is set around setSelection so the list refresh it causes does not re-evaluate
      // the move buttons.
      m_blnMoving = true;
      m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
        setSelection(sel);
      m_blnMoving = false;
      // Hilite the members again
      selectMembers(step);
    }
  }

  /**
   * Same walk as the listener's copy: values in [0] and level names in [1] for every layer of
   * every edge. Errors go to processError and the partly filled vectors are returned.
   */
  private Vector[] getMembers(DataAccess dataAccess, ErrorHandler errorHandler)
  {
    Vector[] strMembers = new Vector[2];
    strMembers[0] = new Vector();
    strMembers[1] = new Vector();
    int[] path = null;
    int edge = 0, layer = 0, ordinal = 0;
    try
    {
      for (edge = 0; edge < dataAccess.getEdgeCount(); edge++)
      {
        int nLayers = dataAccess.getLayerCount(edge);
        for (layer = 0;
             layer < nLayers;
             layer++)
        {
          path = new int[layer]; // Path through the first members above this layer
          int nMembers = dataAccess.getMemberSiblingCount(edge, path, layer);
          for (ordinal = 0;
               ordinal < nMembers;
               ordinal++)
          {
            strMembers[0].addElement(dataAccess.getMemberMetadata(edge, path,
              layer, ordinal, "value"));
            strMembers[1].addElement(dataAccess.getMemberMetadata(edge, path,
              layer, ordinal, "levelName"));
          }
        }
      }
    }
    catch (Exception e)
    {
      QueryBuilderUtils.processError(errorHandler, e, getClass(),
                                     "getMembers");
    }
    return strMembers;
  }

  /**
   * Move the selected members down.
   * If the Selection is a single non-hierarchical MemberStep without
   * a SortSpec, the members of the step are reordered directly;
   * otherwise a MemberSortStep is added to the SortSpec.
   */
  protected void moveDown()
  {
    // The down button is enabled only when the last selected row is not the final row.
    int[] iselected =
      m_dimListPanel.getDimensionList().getSelectedIndices();
    int count = m_dimListPanel.getDimensionList().getCount();
    Selection sel =
      m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(
      m_currentDimension);
    if (sel != null && sel.getSortSpec() == null && sel.getStepCount() == 1
        && sel.getStep(0) instanceof MemberStep)
    {
      MemberStep step = (MemberStep)sel.getStep(0);
      if (step.isNonHier())
      {
        if (iselected != null)
        {
          Vector[] members = getMembers(
            ( (QueryBuilderDimensionModel)
            m_dimListPanel.getDimensionList().getModel()).
            getDataAccess(), m_queryBuilder.getErrorHandler());
          // Selected members are processed from the last one back. Each is inserted at insertAt +
          // 1, which is after the row below the block, and removed from its original index, which
          // is not shifted because the insertion is after it. Trace: [a,b,c,d,e], selected {1,2},
          // insertAt 3. c goes to 4 and is removed from 2, then b goes to 3 and is removed from 1,
          // giving [a,d,b,c,e]. insertAt ends at 1, so the block starts at 2.
          int insertAt = iselected[iselected.length - 1] + 1;
          for (int x = iselected.length - 1; x >= 0; x--)
          {
            Object member = members[0].elementAt(iselected[x]);
            Object level = members[1].elementAt(iselected[x]);
            members[0].insertElementAt(member, insertAt + 1);
            members[1].insertElementAt(level, insertAt + 1);
            members[0].removeElementAt(iselected[x]);
            members[1].removeElementAt(iselected[x]);
            insertAt--;
          }
          m_blnManuallySorted = true;
          step.setMembers(members[0]);
          step.setLevels(members[1]);
          m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
            setSelection(sel);
          selectMembers( (insertAt + 1), iselected.length);
        }
        return;
      }
    }
    Vector members = new Vector();
    Vector levels = new Vector();
    String[] strMember = null;
    for (int x = 0; x < iselected.length; x++)
    {
      strMember =
        DataUtils._makeString(m_queryBuilder.getSelectedQueryAccess().
                              getMetadataValue(m_currentDimension,
      iselected[x],
      new String[] {"value",
      "levelName"}));
      if (strMember != null)
      {
        members.addElement(strMember[0]);
        levels.addElement(strMember[1]);
      }
      else
      {
        members.addElement(null);
        levels.addElement(null);
      }
    }
    MemberStep step = new MemberStep(m_currentDimension, members);
    step.setLevels(levels);
    step.setHierarchy(m_strHierarchy);
    // The reference row is the one just below the selection. If that row is the last one, form 1
    // with no reference member is used. Otherwise form 3 is used, with that row's member and level
    // as reference.
    int i = iselected[iselected.length - 1] + 1;
    MemberSortStep mss = null;
    try
    {
      if (i == (count - 1))
      {
        mss =
          new MemberSortStep(m_currentDimension, step,
                             1, null);
      }
      else
      {
        String strMember2 = null;
        String strLevel = null;
        Object[] o = m_queryBuilder.getSelectedQueryAccess().
          getMetadataValue(m_currentDimension, i,
                           new String[] {"value",
                           "levelName"});
        if (o != null)
        {
          strMember2 = DataUtils._makeString(o[0]);
          strLevel = DataUtils._makeString(o[1]);
        }
        mss =
          new MemberSortStep(m_currentDimension, step, 3,
                             strMember2);
        mss.setRefMemberLevel(strLevel);
      }
      mss.setAction(1);
    }
    catch (InvalidStepArgException e)
    {
      m_queryBuilder.getErrorHandler().error (e, getClass().getName(),
                                         "moveDown");
    }
    if (sel != null)
    {
      SortSpec ss = sel.getSortSpec();
      if (ss == null)
      {
        ss = new SortSpec();
        sel.setSortSpec(ss);
      }
      ss.addMemberSortStep(mss);
      sel.setSortSpec(ss);
      m_blnMoving = true;
      m_queryBuilder.getSelectedQueryAccess().getQueryAccess().
        setSelection(sel);
      m_blnMoving = false;
      // Hilite the members again
      selectMembers(step);
    }
  }

  /**
   * Selects len consecutive rows starting at index; for example, (2, 2) selects rows {2, 3}.
   */
  private void selectMembers(int index, int len)
  {
    int[] iarr = new int[len];
    for (int x = 0; x < len; x++)
    {
      iarr[x] = index + x;
    }
    m_dimListPanel.getDimensionList().setSelectedIndices(iarr);
  }

  /**
   * Finds the row of the step's first member on edge 0, layer 0 by its "value" metadata, then
   * selects getMemberCount consecutive rows from there. This relies on the moved members sitting
   * together in the list. Any lookup failure goes to the error handler.
   */
  private void selectMembers(MemberStep step)
  {
    int index = 0;
    int[] path = new int[] {0};
    String strMember = step.getFirstMember();
    try
    {
      index = ( (QueryBuilderDimensionModel)m_dimListPanel.getDimensionList().
               getModel()).getDataAccess().
        findMember(0, path, 0, strMember, "value", 1);
      int len = step.getMemberCount();
      int[] iarr = new int[len];
      for (int x = 0; x < len; x++)
      {
        iarr[x] = index + x;
      }
      m_dimListPanel.getDimensionList().setSelectedIndices(iarr);
    }
    catch (Exception e)
    {
      m_queryBuilder.getErrorHandler().error(e, getClass().getName(), "selectMembers");
    }
  }

  /**
   * Inserts a Step (filter or sort in this case). If this is a PreviewPanel
   * on a DimensionPanel with a StepsPanel, the corresponding method on the
   * StepsPanel does the actual insert.
   * @param s the step to be added to the query being built
   */
  protected void insertStep(Step s)
  {
    // Delegates only when the panel belongs to a DimensionPanel that has a StepsPanel; otherwise
    // the superclass inserts the step.
    if (m_dimensionPanel != null && m_dimensionPanel.getStepsPanel() != null)
    {
      m_dimensionPanel.getStepsPanel().insertStep(s);
    }
    else
    {
      super.insertStep(s);
    }
  }

}
