package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.directory.SearchControls;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.ListModel;

import oracle.dss.dataSource.common.Query;
import oracle.dss.datautil.DataAccessChangedEvent;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionsChangedEvent;
import oracle.dss.datautil.OLAPDimensionModel;
import oracle.dss.datautil.QueryAccessListener;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.datautil.SelectionChangedEvent;
import oracle.dss.datautil.gui.BuilderDialog;
import oracle.dss.datautil.gui.ButtonPanel;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.datautil.gui.dimensionList.OLAPDimensionListPanel;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.persistence.gui.BasicPersistenceObjectFilter;
import oracle.dss.queryBuilder.stepView.StepView;
import oracle.dss.queryBuilder.stepView.StepViewManager;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MeasConditionStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.SavedSelectionStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TwoMeasConditionStep;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Range;
import oracle.dss.util.RangeCollection;
import oracle.dss.util.dimensionList.DimListSelectionModel;
import oracle.dss.util.dimensionList.DimensionList;
import oracle.dss.util.dimensionList.DimensionListAdapter;
import oracle.dss.util.dimensionList.DimensionListEvent;
import oracle.dss.util.gui.BIJOptionPane;

/**
 * The <CODE>DimensionListShuttlePanel</CODE> is used internally by the <CODE>QueryBuilder</CODE>
 * and is an extension of the <CODE>ShuttlePanel</CODE> that provides methods for manipulating
 * <CODE>DimensionList</CODE> instances.
 */
public class DimensionListShuttlePanel extends ShuttlePanel implements PropertyChangeListener,
        QueryAccessListener {
    public static final boolean DEBUG = false;

    protected boolean m_blnAvailable;
    protected OLAPDimensionListPanel m_dimListPanel;
    protected DimListSelectionModel m_dimSelectionModel;
    protected ButtonPanel m_sortSaveButtonPanel;
    protected ButtonPanel m_moveButtonPanel;
    protected DimensionPanel m_dimensionPanel;
    protected String m_currentDimension;
    protected Selection m_currentSelection;
    protected String m_strHierarchy;
    private QueryAccessUtilities m_queryAccess = null;

    // flag used to indicate whether this panel is active or not.
    // this changes to true when the setActive() method is called with a true value.
    protected boolean m_blnIsActive;

    // flag used to determine whether or not the panel needs to be
    // refreshed, or it can simply la on disk waiting for the next
    // time it becomes active.
    protected boolean m_blnDirty = true;

    /**
     * Holds the last deferred change from propertyChange until processPropertyChange clears it.
     */
    protected PropertyChangeEvent m_propertyChangeEvent = null;

    // use this if you want to process a selection chnage immediately, or if
    // you want to wait, like in a compound panel.
    // The default is false.
    protected boolean m_processImmediate = false;

    // this is a flag that I implemented in order to make sure a focus
    // event is only passed to the parent when the focus requested was not
    // as a resutl of the user clicking/dragging with the mouse on the panel.
    // Unfortunately i had to do this.
    private boolean m_blnFromMouseEvent = false;

    /**
     * Constructs a shuttle panel and provides a custom <CODE>DimensionList</CODE>.
     *
     * @param builder	Builder to which this list belongs.
     * @param dimName	Name of the dimension whose members are displayed in this list
     * @param available	Indicates whether to use persisted data or live data.
     */
    public DimensionListShuttlePanel(QueryBuilder builder, String dimName,
            boolean available) {
        super(builder);

        m_currentDimension = dimName;
        if (available)
            m_queryAccess = m_queryBuilder.getAvailableQueryAccess();
        else
            m_queryAccess = m_queryBuilder.getSelectedQueryAccess();

        // The hierarchy comes from any selection already on the dimension. With no selection it
        // stays null until setHierarchy is called.
        Selection selection = m_queryAccess.getQueryAccess().getSelection(
                m_currentDimension);
        if (selection != null)
            m_strHierarchy = selection.getHierarchy();

        // This panel is registered for selection events before its list and buttons exist.
        // updateSortSaveEnabled is guarded by a null check on the button panel for that reason.
        m_queryAccess.getQueryAccess().addQueryAccessListener(this);

        m_blnAvailable = available;

        registerKeyboardActions();

        // create the dimension list panel
        makeDimensionList();
        // A focus gain on the inner list is reported as a focus gain of this panel, so listeners
        // see the panel as the focus owner. Button panels are built only for the selected (not
        // available) side.
        if (m_dimListPanel != null) {
            DimensionList dimList = m_dimListPanel.getDimensionList();
            if (dimList != null) {
                dimList.getAccessibleContext().setAccessibleName(this.getTitle());
                dimList.addFocusListener(new FocusAdapter() {
                    public void focusGained(FocusEvent e) {
                        fireFocusEvent(new FocusEvent(DimensionListShuttlePanel.this,
                                FocusEvent.FOCUS_GAINED));
                    }
                });
            }
        }

        // if not available, create the button panels and update the enabled state
        if (!available)
            createButtonPanels();
    }

    /**
     * Constructs a shuttle panel and provides a custom <CODE>DimensionList</CODE>.
     *
     * @param builder	Builder to which this list belongs.
     * @param dp		Dimension panel associated with this list
     * @param available	Indicates whether to use persisted data or live data.
     */
    public DimensionListShuttlePanel(QueryBuilder builder, DimensionPanel dp,
            boolean available) {
        // m_dimensionPanel is assigned only after the delegated constructor returns, so it is
        // still null while that constructor runs. Panels built with the other constructor keep it
        // null. doSave, and insertItems when it inserts a saved selection, dereference it.
        this(builder, dp.getCurrentDimension(), available);

        m_dimensionPanel = dp;
    }

    /**
     * Changes the underlying dimension being dislplayed in the control.
     *
     * @param dimName	Dimension whose members are now being displayed
     */
    public void setCurrentDimension(String dimName) {
        // Outside the active state this only marks the panel dirty. The list is rebuilt on the
        // next activation.
        m_currentDimension = dimName;
        refresh();
        if (m_sortSaveButtonPanel != null)
            updateSortSaveEnabled();
    }

    /**
     * Updates the <CODE>DimensionListModel</CODE> that contains the members of
     * the current dimension.
     */
    protected void updateDimensionListModel() {
        // A new model is built on every call. The previous one is cleaned up first, but only when
        // it is a QueryBuilderDimensionModel. No dimension name or no list panel means no change.
        if (m_dimListPanel != null && m_currentDimension != null) {
            ListModel dlm = m_dimListPanel.getDimensionList().getModel();
            if (dlm != null && dlm instanceof QueryBuilderDimensionModel) {
                ((QueryBuilderDimensionModel) dlm).cleanUp();
            }

            dlm = new QueryBuilderDimensionModel(m_queryBuilder, m_blnAvailable);

            ((QueryBuilderDimensionModel) dlm).setHierarchy(m_strHierarchy);
            ((QueryBuilderDimensionModel) dlm).setDimensionName(m_currentDimension);

            m_dimListPanel.getDimensionList().setModel(dlm);
        }
    }

    /**
     * Gets the underlying dimemsion name being displayed in the control.
     *
     * @return String 	Current dimension name
     * @see #setCurrentDimension
     */
    public String getCurDimension() {
        return m_currentDimension;
    }

    /**
     * Returns a reference to the <CODE>OLAPDimensionListPanel</CODE>.
     *
     * @return Object	<CODE>OLAPDimensionListPanel</CODE> associated with this control.
     */
    public OLAPDimensionListPanel getDimensionListPanel() {
        return m_dimListPanel;
    }

    /**
     * Method to create the visual UI component. This method may be customized to
     * display additional information.
     */
    protected void makeDimensionList() {
        // The owner window is chosen the same way as for the other dialogs. A container that is
        // neither a Frame nor a Dialog gets no owner.
        BuilderDialog dlg = m_queryBuilder.getContainer();
        if (dlg instanceof Frame)
            m_dimListPanel = new OLAPDimensionListPanel((Frame)dlg);
        else if (dlg instanceof Dialog)
            m_dimListPanel = new OLAPDimensionListPanel((Dialog)dlg);
        else
            // the QueryBuilder may not be embedded in a parent component
            m_dimListPanel = new OLAPDimensionListPanel((Frame)null);

        // Count label and toolbar are hidden because this panel supplies its own buttons below the
        // list.
        m_dimListPanel.setCountLabelVisible(false);
        m_dimListPanel.setToolbarVisible(false);
        m_dimListPanel.setHelpProvider(m_queryBuilder.getHelpProvider());

        m_dimListPanel.addDimensionListListener(new MyDimensionListAdapter());
        m_dimListPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));

        add(m_dimListPanel, BorderLayout.CENTER);
    }

    /*
     * Inherited method from ShuttlePanel interface. This method must be overwritten
     * based on if the dimension list panel contains a <CODE>DimensionList</CODE>
     * or a <CODE>DimensionTreeTable</CODE>.
     */
    protected void moveUp() {
    }

    /**
     * Empty like moveUp, so the Ctrl+Down key binding and the move-down button have no effect
     * without an override.
     */
    protected void moveDown() {
    }

    /**
     * Creates optional button-panels for Sort and MoveUp/MoveDown.
     * The enabled state is updated as well.
     */
    private void createButtonPanels() {
        // A sort and save panel is built only if at least one of the two is allowed. Save also
        // needs a persistence driver on the metadata manager.
        BitSet bs = new BitSet();

        // button indexes: 0 = sort, 1 = save
        if (m_queryBuilder.isSortAllowed()) {
            bs.set(0);
        }
        if (m_queryBuilder.isSaveAllowed()
                && m_queryBuilder.getMetadataManager().isPersistenceDriverAttached()) {
            bs.set(1);
        }

        if (bs.get(0) || bs.get(1)) {
            m_sortSaveButtonPanel = new ButtonPanel(bs) {
                // handle sort button actions by allowing the user to specify
                // sort criteria for the currently displayed dim members
                protected void doSort() {
                    // The owner type of the dialog follows the container: Dialog, Frame, or no
                    // owner when the builder is not embedded.
                    SortDialog sortDlg = null;

                    if (m_queryBuilder.getContainer() instanceof Dialog)
                        sortDlg = new SortDialog((Dialog)m_queryBuilder.getContainer(), m_queryBuilder,
                                m_currentDimension, m_strHierarchy);
                    else if (m_queryBuilder.getContainer() instanceof Frame)
                        sortDlg = new SortDialog((Frame)m_queryBuilder.getContainer(), m_queryBuilder,
                                m_currentDimension, m_strHierarchy);
                    else
                        // the QueryBuilder may not be embedded in a parent component
                        sortDlg = new SortDialog((Frame)null, m_queryBuilder,
                                m_currentDimension, m_strHierarchy);

                    sortDlg.setLocale(m_queryBuilder.getLocale());
                    sortDlg.setHelpProvider(m_queryBuilder.getHelpProvider());

                    Component queryBuilderComp = null;

                    if (m_queryBuilder.getContainer() instanceof Component)
                        queryBuilderComp = (Component)m_queryBuilder.getContainer();

                    sortDlg.display(queryBuilderComp);
                }

                protected void doSave() {
                    // The selection is read before the dialog opens, so the saved content is what
                    // existed when Save was pressed.
                    Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);
                    final String filterName = QueryBuilder.getIntlString("titleSavedSelections");
                    SaveSelectionDialog ssd = new SaveSelectionDialog(m_queryBuilder.getMetadataManager().getMDRoot());
                    // A null value falls back to the filter's default search controls.
                    final SearchControls sc = m_queryBuilder.getSaveDialogSearchControls();

                    ssd.setLocale(m_queryBuilder.getLocale());
                    ssd.setHelpProvider(m_queryBuilder.getHelpProvider());

                    ssd.addPersistenceObjectFilter(new BasicPersistenceObjectFilter(
                            "Selection", filterName) {
                        public SearchControls getSearchControls() {
                            // this getSearchControls can be used in place of the 
                            // super.getSearchControls() version that you would use 
                            // if there are not any controls set to override the 
                            // default controls.
                            return (sc == null) ? super.getSearchControls()
                                    : sc;

                        }
                    });

                    ssd.setDefaultPersistenceObjectFilter(filterName);
                    ssd.setHomeDirectoryPath(m_queryBuilder.getHomeDirectoryPath());
                    ssd.setCurrentDirectoryPath(m_queryBuilder.getCurrentDirectoryPath());

                    // The result stays -1 only if no dialog branch runs. The save, the panel
                    // reload and the directory update all depend on approval.
                    int res = -1;
                    if (m_queryBuilder.getContainer() instanceof Dialog)
                        res = ssd.showSaveDialog((Dialog)m_queryBuilder.getContainer());
                    else if (m_queryBuilder.getContainer() instanceof Frame)
                        res = ssd.showSaveDialog((Frame)m_queryBuilder.getContainer());
                    else
                        // the QueryBuilder may not be embedded in a parent component
                        res = ssd.showSaveDialog((Frame)null);

                    // 3 means the user approved the save
                    if (res == 3) {
                        QueryBuilderUtils.save(selection,
                                ssd.getSelectedObjectName(),
                                (MDFolder)ssd.getCurrentDirectory(),
                                ssd.getSaveType(),
                                m_queryBuilder.getQuery(),
                                m_queryBuilder.getMetadataManager(),
                                m_queryBuilder.getErrorHandler(),
                                m_queryBuilder);

                        // update the saved selections panel to show the new selection
                        SavedSelectionsPanel ssp = m_dimensionPanel.getSavedSelectionsPanel();
                        if (ssp != null) {
                            ssp.reloadSavedSelections();
                        }

                        // The directory is remembered only after an approved save, and the next
                        // dialog opens there.
                        m_queryBuilder.setCurrentDirectoryPath(ssd.getCurrentDirectoryPathName()); // remember where we were
                    }
                }
            };

            // set the enabled state based on whether the selection has any steps
            updateSortSaveEnabled();

            m_sortSaveButtonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            m_sortSaveButtonPanel.setLocale(m_queryBuilder.getLocale());
        }

        // The move buttons exist only when sorting and manual sorting are both allowed. They start
        // disabled, and this class never enables them.
        if (bs.get(0) && m_queryBuilder.isManualSortAllowed()) {
            // button indexes: 5 = move up, 6 = move down
            bs = new BitSet();
            bs.set(5);
            bs.set(6);

            m_moveButtonPanel = new ButtonPanel(bs) {
                protected void doMoveUp() {
                    moveUp();
                }

                protected void doMoveDown() {
                    moveDown();
                }
            };

            m_moveButtonPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            m_moveButtonPanel.setLocale(m_queryBuilder.getLocale());

            // now set the enabled property, which will be false initially.
            m_moveButtonPanel.setEnabled(5, false);
            m_moveButtonPanel.setEnabled(6, false);
        }

        if (m_sortSaveButtonPanel != null || m_moveButtonPanel != null) {
            JPanel panel = new JPanel(new BorderLayout());

            if (m_sortSaveButtonPanel != null) {
                panel.add(m_sortSaveButtonPanel, BorderLayout.WEST);
            }
            if (m_moveButtonPanel != null) {
                panel.add(m_moveButtonPanel, BorderLayout.EAST);
            }

            add(panel, BorderLayout.SOUTH);
        }
    }

    /**
     * The keys fire while focus is anywhere inside this panel. Both call moveUp and moveDown,
     * which do nothing unless a subclass overrides them.
     */
    private void registerKeyboardActions() {
        ActionListener upAl = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                moveUp();
            }
        };
        ActionListener downAl = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                moveDown();
            }
        };

        registerKeyboardAction(upAl, KeyStroke.getKeyStroke(KeyEvent.VK_UP,
                InputEvent.CTRL_MASK), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        registerKeyboardAction(downAl, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN,
                InputEvent.CTRL_MASK), WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * Converts list positions in this panel's query access into member positions in the available
     * query access, matching members by their "value" metadata. For example, the range 2..4 here
     * becomes 7..9 if those members sit at 7..9 in the available list.
     */
    private RangeCollection getAbsoluteRangeCollection(RangeCollection rc,
            int visualAction) {
        RangeCollection ans = new RangeCollection();

        if (rc != null) {
            Enumeration e = rc.elements();
            while (e.hasMoreElements()) {
                Object o = e.nextElement();
                if (o != null && o instanceof Range) {
                    Range r = (Range)o;

                    // need to convert position indexes to dimmember indexes
                    //
                    int posBegin = r.begin;
                    int posEnd = r.end;

                    String valueBegin = DataUtils._makeString(
                            m_queryAccess.getMetadataValue(
                            m_currentDimension, posBegin, "value"));
                    String valueEnd = DataUtils._makeString(
                            m_queryAccess.getMetadataValue(
                            m_currentDimension, posEnd, "value"));

                    // A range is dropped entirely when either end has no value, so the result may
                    // hold fewer ranges than the input. A null input gives an empty collection.
                    if (valueBegin != null && valueEnd != null) {
                        int dimMemberBegin =
                                m_queryBuilder.getAvailableQueryAccess().getDimMemberPosition(
                                m_currentDimension, valueBegin);
                        int dimMemberEnd =
                                m_queryBuilder.getAvailableQueryAccess().getDimMemberPosition(
                                m_currentDimension, valueEnd);
                        ans.include(new Range(dimMemberBegin, dimMemberEnd));
                    }
                }
            }
        }

        return ans;
    }

    /**
     * All positions are folded into one MemberStep, so the result is either null or a one-element
     * array.
     */
    private Object[] getItems(int[] index, String dimName, String hierName, int
            visualAction) {
        // declare the variable names that we will use
        Object[] objs = null;
        Step step = null;

        step = createMemberStep(index, dimName, hierName, visualAction);
        if (step != null) {
            objs = new Object[1];
            objs[0] = step;
        }

        return objs;
    }

    /**
     * Returns an array of selected items in the list. The items are either
     * <CODE>Step</CODE>s or <CODE>Object</CODE>s, but definitely not <CODE>Selection</CODE>s.
     *
     * @return Object[]		Array of objects that are selected within the list. In groups/tuples,
     * 						these items can be <CODE>Step</CODE>s, <CODE>Object</CODE>s or
     * 						<CODE>Selection</CODE>s.
     * @see #getAllItems
     */
    public Object[] getSelectedItems(int visualAction) {
        // return selected item(s)
        return (getItems(m_dimListPanel.getDimensionList().getSelectedIndices(), m_currentDimension, m_strHierarchy, visualAction));
    }

    /**
     * Returns an array of <B>ALL</B> of the items in the list. The items are either
     * <CODE>Step</CODE>s or <CODE>Object</CODE>s, but definitely not <CODE>Selection</CODE>s.
     *
     * @return Object[]		Array of all objects that are within the list. In groups/tuples, these
     * 						items can be <CODE>Step</CODE>s, <CODE>Object</CODE>s or
     * 						<CODE>Selection</CODE>s.
     * @see #getSelectedItems
     */
    public Object[] getAllItems(int visualAction) {
        // select all steps
        int[] index = new int[m_dimListPanel.getDimensionList().getModel().getSize()];

        // Every model position is included, the tail node and calculated members too. With more
        // than one position, the tail node is skipped when the step is built.
        for (int i = 0; i < index.length; i++) {
            index[i] = i;
        }

        return (getItems(index, m_currentDimension, m_strHierarchy, visualAction));
    }

    /**
     * Returns an array of selected items in the list. The items are either
     * <CODE>Step</CODE>s or <CODE>Object</CODE>s, but definitely not <CODE>Selection</CODE>s.
     *
     * @return Object[]		Array of objects that are selected within the list. In groups/tuples,
     * 						these items can be <CODE>Step</CODE>s, <CODE>Object</CODE>s or
     * 						<CODE>Selection</CODE>s.
     *
     * @see #getAllItems
     */
    public Object[] getSelectedItems() {
        // return selected item(s)
        return (getSelectedItems(m_queryBuilder.getDefaultAction() + 1));
    }

    /**
     * Returns an array of <B>ALL</B> of the items in the list. The items are either
     * <CODE>Step</CODE>s or <CODE>Object</CODE>s, but definitely not <CODE>Selection</CODE>s.
     *
     * @return Object[]		Array of all objects that are within the list. In groups/tuples, these
     * 						items can be <CODE>Step</CODE>s, <CODE>Object</CODE>s or
     * 						<CODE>Selection</CODE>s.
     *
     * @see #getSelectedItems
     */
    public Object[] getAllItems() {
        // select all steps
        return (getAllItems(m_queryBuilder.getDefaultAction() + 1));
    }

    // Inherited from ShuttlePanel interface. This method must be overridden
    // if the control has any nodes that need to be built on demand.
    // If the control only has dimension member nodes, this method should not be called
    // since all members will already be fetched.
    private void insertNode(Object node) {
        // not ready
    }

    /**
     * Sets the hierarchy after the list has been constructed.
     *
     * @param hierName	Hierarchy to be used for the dimension
     */
    public void setHierarchy(String hierName) {
        // As with the dimension, the new hierarchy reaches the list model only through refresh,
        // and so only while the panel is active.
        m_strHierarchy = hierName;
        refresh();
    }

    private void updateRangeCollection(MemberStep step) {
        RangeCollection rc =
                getAbsoluteRangeCollection(m_dimListPanel.getSelectionModel().getRangeCollection(),
                step.getAction());

        step.setRangeCollection(rc);
    }

    private MemberStep createMemberStep(int[] index, String dimName,
            String hierName, int visualAction) {
        // declare the variable names that we will use
        MemberStep s = null;

        // A null or empty position array, or a null dimension, yields null.
        if (index != null && index.length > 0 && dimName != null) {
            try {
                // create MemberStep instance
                OLAPDimensionModel odm = (OLAPDimensionModel)m_dimListPanel.getDimensionList().getModel();

                int size = odm.getRegularMembersSize();
                // The model lists its regular members at positions 0 to size-1, then a tail node
                // at position size, then calculated members after it. A request that holds only
                // the tail node builds no step, and the caller gets null.
                if (index.length == 1 && index[0] == size) {
                    // all we have is the tail node...ignore
                    return null;
                }

                s = new MemberStep(dimName);
                s.setAction(visualAction);
                s.setHierarchy(hierName);

                // set MemberStep's non-hierarchical property, if provided
                Object o =
                        ((Query)m_queryBuilder.getQuery()).getQueryManager().getProperty(
                        "NonHierMemberSteps");
                // The query manager property must hold a Boolean. Any other type fails the cast,
                // and only the two exceptions below are caught.
                if (o != null)
                    s.setNonHier(((Boolean)o).booleanValue());

                // add the specified item(s)
                for (int i = 0; i < index.length; i++) {
                    // Positions below size are regular members, which are resolved through this
                    // panel's query access by their "value" and "levelName" metadata.
                    if (index[i] <= size - 1) {
                        s.addMember(DataUtils._makeString(m_queryAccess.getMetadataValue(
                                dimName, index[i], "value")), DataUtils._makeString(
                                m_queryAccess.getMetadataValue(dimName, index[i], "levelName")));
                    } else {
                        // subtract 1 for extra phantom tail node
                        if (index[i] - 1 - size >= 0) {
                            // The tail node takes one slot, so with 10 regular members, list
                            // position 11 is calculated member 0 and position 12 is calculated
                            // member 1. If the tail node (position 10) is part of a larger
                            // selection, the test above gives -1 and it is skipped.
                            String calcMemberValue =
                                    odm.getCalcMemberValueAt(index[i] - 1 - size);
                            String calcMemberLevelName = odm.getCalcMemberLevel();

                            // if we don't already know our level name, call the static utility method
                            if (calcMemberLevelName == null)
                                calcMemberLevelName =
                                        OLAPDimensionModel.getCalcMemberLevel(m_queryBuilder.getMetadataManager(),
                                        calcMemberValue, hierName);

                            s.addMember(calcMemberValue, calcMemberLevelName);
                        }
                    }
                }

                // The range collection is built from the list's current selection model, not from
                // the index array. For getAllItems it therefore describes whatever is highlighted
                // in the list.
                updateRangeCollection(s);
            } catch (InvalidStepArgException ex) {
                // If the exception is thrown after the step was constructed, the partly filled
                // step is still returned to the caller.
                m_queryBuilder.getErrorHandler().error(ex, getClass().getName(),
                        "createMemberStep");
            } catch (MetadataManagerException ex) {
                m_queryBuilder.getErrorHandler().error(ex, getClass().getName(),
                        "createMemberStep");
            }
        }

        return s;
    }

    /**
     * Inherited from ShuttlePanel interface. Inserts the items into the DimensionList.
     *
     * @param subj	Array of items to be inserted into the list.
     */
    public void insertItems(Object[] subj) {
        if (subj != null) {
            Step step = null;

            Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);

            if (selection != null) {
                boolean insertedSavedSelection = false;

                for (int i = 0; i < subj.length; i++) {
                    try {
                        // Saved selections are wrapped in a SavedSelectionStep. All other items
                        // must already be Steps, otherwise the cast fails and the error handler
                        // reports it.
                        if ("Selection".equals(Utils.getObjectType(subj[i]))) {
                            step = getSavedSelectionStep(subj[i]);
                        } else
                            step = (Step)subj[i];

                        // clone the step since it will live within a selection
                        step = (Step)step.clone();

                        if (step instanceof MeasConditionStep) {
                            ((MeasConditionStep)step).setMeasureAbstract(false); // implicit turning bad step
                            if (step instanceof TwoMeasConditionStep) // into non-visual measure condition step.
                            {
                                ((TwoMeasConditionStep)step).setComparisonMeasureAbstract(false);
                            }

                            // may need to update the Measure Cond step editor if changed to non-visual
                            StepViewManager stepViewManager = m_queryBuilder.getStepViewManager();
                            if (stepViewManager != null) {
                                StepView view = stepViewManager.getStepView(step);

                                if (view != null)
                                {
                                    view.updateStepEditor(step, true, true, selection.getStepCount());
                                }
                            }
                        }

                        // The step is validated against a copy of the selection, and it is handed
                        // to insertStep only when isValid accepts it.
                        // Make sure step is valid by regenerating from scratch.
                        if (isValid(step, (Selection)selection.clone())) {
                            insertStep(step);
                        }

                        // The saved-selection flag is set whether or not the step passed
                        // validation.
                        if (step instanceof SavedSelectionStep) {
                            insertedSavedSelection = true;
                        }
                    } catch (ClassCastException e) {
                        m_queryBuilder.getErrorHandler().error(e, getClass().getName(),
                                "insertItems");
                    } catch (CloneNotSupportedException e) {
                        m_queryBuilder.getErrorHandler().error(e, getClass().getName(),
                                "insertItems");
                    }
                }

                // if inserting a SavedSelectionStep, make sure we update our visuals to show deprecation, if any
                if (insertedSavedSelection) {
                    SavedSelectionsPanel ssp = m_dimensionPanel.getSavedSelectionsPanel();
                    if (ssp != null)
                        ssp.updateVisualDeprecation();
                }
            }
        }
    }

    /**
     * Returns null when the item does not resolve to a Selection, and also when migration or step
     * setup fails after the error has been reported. The selection is migrated to unique names and
     * given level depths before it is wrapped.
     */
    private SavedSelectionStep getSavedSelectionStep(Object item) {
        Selection selection = null;
        Object o = m_queryBuilder.getObject(item, true);

        if (o != null && o instanceof Selection)
            selection = (Selection)o;
        else
            return null;

        try {
            selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().migrateToUnique(
                    selection);
            selection.generateLevelDepths(m_queryBuilder);
            SavedSelectionStep s =
                    new SavedSelectionStep(getCurDimension(), selection);

            try {
                // 1 is the insert action
                s.setAction(1);
                s.setHierarchy(selection.getHierarchy());
            } catch (InvalidStepArgException ex) {
                m_queryBuilder.getErrorHandler().error(ex, getClass().getName(),
                        "getItems");
                return null;
            }

            return s;

        } catch (SelectionException se) {
            m_queryBuilder.getErrorHandler().error(se, getClass().getName(),
                    "getItems");
            return null;
        }
    }

    /**
     * Returns null when there is no metadata manager or the ID is unknown. It also returns null
     * after reporting a lookup failure.
     */
    private String getDimensionLabel(MetadataManager mm, String uniqueID,
            String labelType, ErrorHandler eh) {
        if (mm != null) {
            try {
                MDDimension dimension =
                        mm.getDimensionByUniqueID(uniqueID);
                if (dimension == null) {
                    return null;
                }
                return dimension.toString(labelType);
            } catch (MetadataManagerException mme) {
                eh.error(mme, this.getClass().getName(), "getDimensionLabel");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null when there is no metadata manager or the ID is unknown. It also returns null
     * after reporting a lookup failure.
     */
    private String getHierarchyLabel(MetadataManager mm, String uniqueID,
            String labelType, ErrorHandler eh) {
        if (mm != null) {
            try {
                MDHierarchy hierarchy =
                        mm.getHierarchyByUniqueID(uniqueID);
                if (hierarchy == null) {
                    return null;
                }
                return hierarchy.toString(labelType);
            } catch (MetadataManagerException mme) {
                eh.error(mme, this.getClass().getName(), "getHierarchyLabel");
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The check runs on the complete set of selections from the selected query access, with the
     * new step included. A saved selection step must also pass the layout check. Any message is
     * shown in an error dialog, and only a null message counts as valid.
     */
    private boolean isValid(Step newStep, Selection oldSelection) {
        String msg = null;
        Hashtable selections = QueryBuilderUtils.getSelections(
                m_queryBuilder.getSelectedQueryAccess().getQueryAccess());

        oldSelection.addStep(newStep);
        selections.put(oldSelection.getDimension(), oldSelection);

        if (QueryBuilderUtils.validateSteps(selections, (String[][])null,
                m_queryBuilder.getMetadataManager(), m_queryBuilder.getErrorHandler())) {
            if (newStep instanceof SavedSelectionStep) {
                String[] args = {((SavedSelectionStep)newStep).getName(),
                        getHierarchyLabel(m_queryBuilder.getMetadataManager(),
                        m_strHierarchy, m_queryBuilder.getDisplayLabelType(),
                        m_queryBuilder.getErrorHandler())};
                msg = MessageFormat.format(QueryBuilder.getIntlString("incompatibleHierarchy"), args);
            } else {
                msg = QueryBuilder.getIntlString("incompatibleStep");
            }
        }

        // if above check passed, check layout side of things
        if (msg == null && newStep instanceof SavedSelectionStep) {
            Vector mismatches =
                    QueryBuilderUtils.validateLayout(
                    m_queryBuilder.getSelectedQueryAccess(), newStep);
            if (mismatches.size() > 0) {
                String addlinfo = "";

                for (int i = 0; i < mismatches.size(); i++) {
                    addlinfo += "\n" + getDimensionLabel(m_queryBuilder.getMetadataManager(),
                            mismatches.elementAt(i).toString(), m_queryBuilder.getDisplayLabelType(),
                            m_queryBuilder.getErrorHandler());
                }

                String[] args = {((SavedSelectionStep)newStep).getName()};
                msg = MessageFormat.format(QueryBuilder.getIntlString("invalidLayout"), args) +
                        "\n" + addlinfo;
            }
        }

        if (msg != null) {
            Component qbDlg = null;
            // Without a container the dialog has no parent component. A non-null container must be
            // a BuilderDialog.
            if (m_queryBuilder.getContainer() != null) {
                qbDlg = m_queryBuilder.getContainer().getComponent();
            }
            BIJOptionPane.showMessageDialog(qbDlg,
                    msg,
                    m_queryBuilder.getTitle(),
                    BIJOptionPane.ERROR_MESSAGE);
        }

        return msg == null;
    }

    // Convenience method for inserting a step into the selected dimension's tuple
    // at the last possible insertion point model, where the tail node becomes the
    // insertion point. If any other tuple needs to allow a different insertion point
    // strategy, they can simply override either this method or the insertItems method.
    protected void insertStep(Step step) {
        // Member steps are merged into existing ones when the builder asks for condensed member
        // steps, and otherwise appended. setSelection pushes the changed selection back so other
        // listeners are told.
        Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);

        if (selection != null) {
            selection.addPropertyChangeListener(this); // listen for changes...
            if (step instanceof MemberStep &&
                    m_queryBuilder.isCondenseMemberSteps()) {
                selection.addMemberStepCondensed((MemberStep)step);
            } else {
                selection.addStep(step); // add the new step at the end since this list does not support
            }
            // multiple insertion points.
            m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(
                    selection);

            // The pending event is handled here instead of waiting for a callback. It may be null
            // when no change was recorded since the last call.
            processPropertyChange(m_propertyChangeEvent); // we don't want to wait for the callback to the CG since
        }

        // the other lists have to process the changes
        // when the selection changes...this may be
        // slow, but it makes the tuples behave well.
    }

    /**
     * This callback is called when the selection changes indirectly in some way.
     * Each tuple and compound panel processing PropertyChangeEvents should override
     * this to do the actual chnage once background work has been completed.
     */
    public void processPropertyChange(PropertyChangeEvent e) {
        // Clearing the field means nothing is pending. propertyChange fills it when
        // m_processImmediate is false, and insertStep reads it.
        m_propertyChangeEvent = null; // not pending anything...
    }

    // Inherited from ShuttlePanel interface. This method must be overridden
    // if the control has any nodes that can be deleted.
    // If no nodes exist in the control, this method should not be called.
    private void removeNode(Object node) {
        // not ready
    }

    /**
     * Inherited from ShuttlePanel interface. Removes the selected items from the DimensionTreeTable.
     *
     * @see #insertItems
     */
    public void removeSelectedItems() {
        // 3 is the remove action
        insertItems(getSelectedItems(3));
    }

    /**
     * Inherited from ShuttlePanel interface. Removes all items
     *
     * @see #insertItems
     */
    public void removeAllItems() {
        // The selection is emptied in place and then set again, so listeners see the removal. A
        // dimension with no selection is left alone.
        Selection selection = m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(m_currentDimension);

        if (selection != null) {
            selection.removeAllSteps();
            m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(
                    selection);
        }
    }

    /**
     * Inherited from ShuttlePanel interface. Currently returns null.
     *
     * @return String	"" or null in order to display a titler header.
     */
    public String getTitle() {
        return (null);
    }

    /**
     * Inherited from ShuttlePanel interface. Clears the current selections.
     *
     * @see #getAllItems
     */
    public void clearSelection() {
        // Assumes the list panel was created. The constructor always builds it via
        // makeDimensionList.
        DimensionList dl = m_dimListPanel.getDimensionList();
        if (dl != null) {
            dl.clearSelection();
        }
    }

    // hook called when the panel is refreshed while active
    protected void onActive() {
    }

    /**
     * Sets this panel as the active panel in a <CODE>CompoundPanel</CODE>.
     * This determines if the underlying measures should be fetched and
     * populated into this panel.
     *
     * @param active	Boolean value indicating the right to populate the panel.
     * 					If <CODE>true</CODE>, the panel can refresh itself and populate
     * 					the available items into itself. If <CODE>false</CODE>, the
     * 					panel leaves itself unchanged for now.
     */
    public boolean setActive(boolean active) {
        // The flag is stored before refresh is called, because refresh only rebuilds while the
        // panel is active. A dirty panel deactivated with false stays dirty. The method returns
        // true in every case.
        m_blnIsActive = active;

        // do the work only if we are dirty, otherwise, just sit around doing
        // nothing knowing that soon enough our refresh method will be called.
        if (m_blnDirty) {
            Frame parentFrame = Utils.findParentFrame(this);
            boolean setWaitCursor = false;

            if (parentFrame != null) {
                Cursor waitCursor = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
                if (parentFrame != null && parentFrame.getCursor() != waitCursor) {
                    // set the wait cursor
                    Utils.setParentWindowCursor(this, Cursor.WAIT_CURSOR);
                    setWaitCursor = true;
                }
            }

            // refresh us
            refresh();

            if (m_blnIsActive) {
                onActive();
            }

            fireFocusEvent(new FocusEvent(this, FocusEvent.FOCUS_LOST));
            if (setWaitCursor) {
                // restore the cursor
                Utils.setParentWindowCursor(this, Cursor.DEFAULT_CURSOR);
            }
        }

        return true;
    }

    /**
     * Updates the visual UI component. This should be called whenever the available
     * dimmember changes occur; the model is only rebuilt while the panel is active.
     */
    protected void refresh()
    {
        // The panel is marked dirty on every call. The flag is cleared only after the model has
        // actually been rebuilt, and that happens only while the panel is active. An inactive
        // panel keeps the change pending until setActive runs.
        m_blnDirty = true;
        if (m_blnIsActive)
        {
            Frame parentFrame = Utils.findParentFrame(DimensionListShuttlePanel.this);
            boolean setWaitCursor = false;

            if (parentFrame != null)
            {
                Cursor waitCursor =
                    Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
                if (parentFrame != null && parentFrame.getCursor() != waitCursor)
                {
                    // set the wait cursor
                    Utils.setParentWindowCursor(DimensionListShuttlePanel.this,
                                                Cursor.WAIT_CURSOR);
                    setWaitCursor = true;
                }
            }

            updateDimensionListModel();

            if (setWaitCursor)
            {
                // restore the cursor
                Utils.setParentWindowCursor(DimensionListShuttlePanel.this,
                                            Cursor.DEFAULT_CURSOR);
            }

            // set this to false, meaning that we are now up to date.
            m_blnDirty = false;
        }
    }

    // implementation of PropertyChangeListener interface method
    public void propertyChange(PropertyChangeEvent e) {
        // In immediate mode the changed selection is pushed back into the selected query access
        // and handled at once. Otherwise only the latest event is kept, and an earlier one is
        // overwritten. The event source must be a Selection.
        if (m_processImmediate) {
            m_queryBuilder.getSelectedQueryAccess().getQueryAccess().setSelection(
                    (Selection)e.getSource());
            processPropertyChange(e);
        } else {
            m_propertyChangeEvent = e;
        }
    }

    /**
     * Inherited method from QueryAccessListener interface indicates a selection has
     * been changed from outside this pane (i.e. Filter Pane)
     */
    public void selectionChanged(SelectionChangedEvent e) {
        // Step validation runs on every change, for any dimension. The stored selection is
        // replaced only when the event's dimension matches this panel's.
        validateSelections();

        if (e.getSelection().getDimension().equals(m_currentDimension)) {
            m_currentSelection = e.getSelection();
        }

        if (m_sortSaveButtonPanel != null)
            updateSortSaveEnabled();
    }

    /**
     * Inherited method from QueryAccessListener interface indicates the attached
     * QueryAccess changed
     */
    public void dataAccessChanged(DataAccessChangedEvent e) {
    }

    public void dimensionsChanged(DimensionsChangedEvent e) {
    }

    public boolean isSelectableItemPresent() {
        // The count is zero or less when the list is empty, and a panel without a list never has
        // selectable items.
        if (m_dimListPanel != null) {
            return (m_dimListPanel.getCount() > 0);
        } else {
            return false;
        }
    }

    /**
     * Both the start and the end of a dimension change are reported as this panel losing focus.
     */
    private class MyDimensionListAdapter extends DimensionListAdapter {
        public void dimensionSelecting(DimensionListEvent e) {
            fireFocusEvent(new FocusEvent(DimensionListShuttlePanel.this,
                    FocusEvent.FOCUS_LOST));
        }

        public void dimensionSelected(DimensionListEvent e) {
            fireFocusEvent(new FocusEvent(DimensionListShuttlePanel.this,
                    FocusEvent.FOCUS_LOST));
        }
    }

    protected void validateSelections() {
        // Steps are only checked in tabbed mode. A dimension with no selection set does not count.
        // One visible dimension whose selection is set but has zero steps makes the state false,
        // and an empty dimension list leaves it true.
        if (m_queryBuilder.getMode().equals("tabbed")) {
            Vector v = m_queryBuilder.getValidVisibleDimensions();
            Enumeration e = v.elements();
            boolean stepsPresent = true;

            while (e.hasMoreElements()) {
                String dim = (String)e.nextElement();

                if (m_queryBuilder.getSelectedQueryAccess().getQueryAccess().isSelectionSet(
                        dim) == true &&
                        m_queryBuilder.getSelectedQueryAccess().getQueryAccess().getSelection(
                        dim).getStepCount() == 0) {
                    stepsPresent = false;
                    break;
                }
            }

            DimensionPanel dp = null;
            // The state event always goes to the first dimension panel. Nothing is fired when
            // there are none.
            if (m_queryBuilder.getDimensionPanels().size() > 0)
                dp = (DimensionPanel)m_queryBuilder.getDimensionPanels().firstElement();
            if (dp != null) {
                dp.firePanelStateEvent("steps", stepsPresent);
            }
        }
    }

    protected void processFocusEvent(FocusEvent e) {
        // pass the event to our OutlinerPanel (our parent) so it can
        // determine what needs to happen to our TabbedPane's tab border when
        // the child/child component/OutlinerPanel has focus
        // IMPORTANT NOTE:
        // In the case of the DimensionListShuttlePanel, we only want to do
        // this if it was user initiated. If the OLAPDimensionListPanel
        // requested the focus, we do NOT want to fire an event up to our parent,
        // because that houled make the focus call to our OLAPDimensionListPane,
        // where with our timing, we could leave the focused in our parent, while
        // it has focus in the child.
        super.processFocusEvent(e);

        // Focus is handed down to the inner list only when the event did not come from mouse
        // handling on this panel. A click therefore leaves focus where the mouse put it.
        if (e.getID() == FocusEvent.FOCUS_GAINED && !m_blnFromMouseEvent) {
            // request the focus again onto our inner
            // component (the dimension list), so that we have a nice looking
            // empty centerpanel.
            m_dimListPanel.requestFocus();
        }
    }

    /**
     * The flag is true only for the span of the superclass call, so only focus events processed
     * during that call see it set.
     */
    protected void processMouseEvent(MouseEvent
            e) {
        // this is how we tag whether or not our focus should be propogated higher, like
        // back up to our OutlinerPanel parent.  See the processFocusEvent() method
        // for more information.
        m_blnFromMouseEvent = true;

        super.processMouseEvent(e);

        m_blnFromMouseEvent = false;
    }

    /**
     * Sort and save are enabled only while the current dimension's selection has at least one
     * step. A missing selection disables both. Callers must make sure the button panel exists.
     */
    private void updateSortSaveEnabled() {
        boolean b = false;

        Selection s = m_queryAccess.getQueryAccess().getSelection(m_currentDimension);
        if (s != null)
            b = s.getStepCount() > 0;

        // 0 = sort button, 1 = save button
        m_sortSaveButtonPanel.setEnabled(0, b);
        m_sortSaveButtonPanel.setEnabled(1, b);
    }
}
