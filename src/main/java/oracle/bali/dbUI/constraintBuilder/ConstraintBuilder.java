package oracle.bali.dbUI.constraintBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraintComponent.ConstraintCompFactory;
import oracle.bali.dbUI.constraintComponent.ConstraintComponent;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.laf.DBUILookAndFeel;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.scrolling.EWTScrollPane;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.sort.Sort;
import oracle.bali.share.util.IntegerUtils;

/** The ConstraintBuilder class is a Swing Component for building and editing ConstraintComponents.
 */
public class ConstraintBuilder extends LWComponent implements Accessible
{
  // -----  Fields

  public static final String PROPERTY_SELECTION_COUNT = "selectionCount";
  public static final String PROPERTY_GROUP_DEPTH = "groupDepth";
  public static final String PROPERTY_LEAF_COUNT = "leafCount";
  
  // Drop Modes: 
  public static final int DROP_MODE_REPLACE = 1;
  public static final int DROP_MODE_SWAP = 2;

  
  
  public Color SELECTION_COLOR = UIManager.getColor("textHighlight");
  public Color DROP_FEEDBACK_COLOR = UIManager.getColor("normalIntensity");
  public final Color DROP_REPLACE_FEEDBACK_COLOR = Color.darkGray;      

  // Constraint Group line drawing.
  static protected final int GROUP_LINE_OFFSET = -1;
  static protected final int GROUP_LINE_DASH_GAP = 1;

  /** The ActionCommand Strings for menu actions.
   */
  final static String _CREATE_AND_COMMAND = "CREATE_AND";
  final static String _CREATE_OR_COMMAND = "CREATE_OR";
  final static String _CREATE_NOT_COMMAND = "CREATE_NOT";
  final static String _CHANGE_TO_AND_COMMAND = "CHANGE_TO_AND";
  final static String _CHANGE_TO_OR_COMMAND = "CHANGE_TO_OR";
  final static String _DELETE_COMMAND = "DELETE";
  final static String _INSERT_COMMAND = "INSERT";
  final static String _ADD_COMMAND = "ADD";
  final static String _SIMPLIFY_COMMAND = "SIMPLIFY";
  final static String _EXPAND_COMMAND = "EXPAND";
  final static String _COLLAPSE_COMMAND = "COLLAPSE";
  final static String _REMOVE_AND_COMMAND = "REMOVE_AND";
  final static String _REMOVE_OR_COMMAND = "REMOVE_OR";
  final static String _REMOVE_NOT_COMMAND = "REMOVE_NOT";
  
  private static final String _CREATE_AND_KEY = "CREATE_AND";
  private static final String _CREATE_OR_KEY = "CREATE_OR";
  private static final String _CREATE_NOT_KEY = "CREATE_NOT";
  private static final String _CHANGE_TO_AND_KEY = "CHANGE_TO_AND";
  private static final String _CHANGE_TO_OR_KEY = "CHANGE_TO_OR";
  private static final String _SIMPLIFY_KEY = "SIMPLIFY";
  private static final String _ADD_CONSTRAINT_KEY = "ADD_CONSTRAINT";
  private static final String _EXPAND_KEY = "EXPAND";
  private static final String _COLLAPSE_KEY = "COLLAPSE";
  private static final String _DELETE_KEY = "DELETE";
  private static final String _REMOVE_AND_KEY = "REMOVE_AND";
  private static final String _REMOVE_OR_KEY = "REMOVE_OR";
  
  /** The maximum width of the drag image.
   */
  private static final int _MAX_IMAGE_WIDTH = 150;

  /** The vertical spacing between components when drawing the drag image.
   */
  private static final int _VOFFSET = 5;
  
  private static final int _MIN_WIDTH = 100;
  private static final int _MIN_HEIGHT = 50;
  private boolean _linesVisible;
  private boolean _alignLeaves;
  private boolean _collapseAllowed;
  // The corners of the drag selection rectangle, in this component's coordinates.
  private int _x1, _x2, _y1, _y2;
  private int _startCount;

  /** The index of the last selected ConstraintBuilderComp. Used for ctrl- and shift-selection behaviour.
  */
  private int _anchorIndex;

  /** The old DataConstraint for firing property changed events.
   */
  private DataConstraint _oldConstraint;

  /** The EWTScrollPane used to display the _parent.
  */
  private EWTScrollPane _scrollBox;

  /** The child component that is the root.
   */
  private RootComponent _parent;

  /** The Property listener for child components.
   */
  private PropertyChangeListener _listener = new Listen();
  
  private boolean _autoSimplify;
  private boolean _isDragging;
  private DragComponent _draggingComponent;
  
 /** The Vector of selected components.
  */
  private Vector _selection;
  private ConstraintBuilderComp _orderedSelection[];
  private boolean _orderedSelectionDirty;
  private ConstraintCompFactory _factory;
  private DataDescriptorProvider _provider;
  private JPopupMenu _menu;
  private ConstraintBuilderCustomizer _customizer;
  private ConstraintBuilderComp _menuComponent;
  // The ActionListener for the menus.
  private ActionListener _menuListener;

  // The current width of all group boxes.
  private int _groupWidth;
  private boolean _groupWidthValid;
  
  private Vector _leaves;
  private boolean _leafWidthValid;
  private int _leafWidth;
  private int _groupDepth;
  /** The drop mode. Either DROP_MODE_REPLACE or DROP_MODE_SWAP.
   */
  private int _dropMode = DROP_MODE_REPLACE;

  // -----   Constructor

  /** Default Constructor.
  */
  public
  ConstraintBuilder()
  {
    this(null);
  }

  /** Constructor.
  */
  public
  ConstraintBuilder(
    DataConstraint dataConstraint)
  {
    super.setLayout(new BorderLayout());
    setBackground(Color.white);
    setOpaque(false);
    _autoSimplify = false;
    _parent = createRootComponent();
    _parent.setConstraintBuilder(this);

    _scrollBox = new EWTScrollPane(_parent);
    add(BorderLayout.CENTER, _scrollBox);
    _selection = new Vector();
    // -1 means no shift-selection anchor.
    _anchorIndex = -1;
    // _x1 = -1 means no drag rectangle is active.
    _x1 = -1;
    _linesVisible = true;
    _alignLeaves = true;
    _leaves = new Vector();
    setDataConstraint(dataConstraint);
    registerKeyboardActions();
  }

  /** Returns the DataConstraint object that is being built.
  */
  public DataConstraint
  getDataConstraint()
  {
    return _parent.getDataConstraint();
  }

  /** Sets the DataConstraint object that is being built. The selection is cleared.
  */
  public void
  setDataConstraint(
    DataConstraint dataConstraint)
  {
    // The old count is taken before clearing, so one selection event reports the change from that
    // count to 0.
    int oldSelectionCount = getSelectionCount();
    clearSelection(false);
    // The next dataConstraint event reports null as its old value.
    _oldConstraint = null;
    // Listeners are detached from the old leaves before the root takes the new constraint.
    removeAllLeaves();
    _parent.setDataConstraint(dataConstraint);
    tryInvalidateLeafLocation();
    trySimplify();
    _layoutConstraintBuilder();
    repaint();
    _fireSelectionEvent(oldSelectionCount, 0);
  }

  /** Set the factory that builds components.
  */
  public void
  setConstraintCompFactory(
    ConstraintCompFactory factory)
  {
    _factory = factory;
  }

  /** Get the factory that builds components.
  */
  public ConstraintCompFactory
  getConstraintCompFactory()
  {
    // Falls back to the shared default factory on first use.
    if (_factory == null)
    {
      _factory = ConstraintCompFactory.getConstraintCompFactory();
    }

    return _factory;
  }

  /** Set the DataDescriptorProvider.
  */
  public void
  setDataDescriptorProvider(
    DataDescriptorProvider provider)
  {
    if (_provider != provider)
    {
      _provider = provider;
    }
  }

  /** Return the DataDescriptorProvider.
  */
  public DataDescriptorProvider
  getDataDescriptorProvider()
  {
    return _provider;
  }

  /** Get the customizer for this ConstraintBuilder
  */
  public ConstraintBuilderCustomizer
  getCustomizer()
  {
    return _customizer;
  }

  /** Set the customizer for this ConstraintBuilder
  */
  public void
  setCustomizer(
    ConstraintBuilderCustomizer customizer)
  {
    if (_customizer != customizer)
    {
      _customizer = customizer;
    }
  }

  /** Add a ConstraintComponent to this component.
   */
  public void
  addConstraintComponent(
    ConstraintComponent component)
  {
    addLeaf(component);
    ConstraintBuilderComp newComp = createDragComponent(component);
    newComp.setConstraintBuilder(this);
    _addConstraintBuilderComp(newComp, _parent);
    setSelection(newComp);
    fireDataConstraintChanged();
  }

  /** Return the number of selected components.
   */
  public final int
  getSelectionCount()
  {
    return _selection.size();
  }

  /** Delete the selected components.
   */
  public void
  deleteSelectedComponents()
  {
    // A copy is used because each removal also takes the component out of the selection.
    ConstraintBuilderComp[] selected = getSelectedComponents();
    int length = selected.length;
    freezeRepaints();

    for (int i = 0; i < length; i++)
    {
      removeConstraintBuilderComp(selected[i]);
    }

    trySimplify();
    _layoutConstraintBuilder();
    repaint();
    unfreezeRepaints();
    fireDataConstraintChanged();
  }

  public final void
  replaceSelectedComponent(
    ConstraintComponent newComponent)
  {
    if (getSelectionCount() == 0)
    {
      return;
    }
    
    replaceConstraintBuilderComp(newComponent, (ConstraintBuilderComp) 
        _selection.elementAt(0));
  }
  
  /** Create a Constraint group with the seleced components.
   */
  public final void
  createAndOrOnSelection(
    boolean and)
  {
    performCreateAndOr(and, false);
  }

  /** Make all the selected components NOT.
   */
  public final void
  createNotOnSelection()
  {
    int selectionCount = _selection.size();

    if (selectionCount == 0)
    {
      return;
    }

    // Remember that the vector might be modified. Take a snapshot.
    ConstraintBuilderComp[] selection = new ConstraintBuilderComp[selectionCount];
    _selection.copyInto(selection);

    for (int i = 0; i < selectionCount; i++)
    {
      selection[i].performNot();
    }

    trySimplify();
    _layoutConstraintBuilder();
    repaint();
    fireDataConstraintChanged();
    // Focus goes to the first component of the snapshot.
    selection[0].requestDBUIFocus(false);
  }

  /** Whether the ConstraintBuilder tries to simplify the component tree when adding and removing 
  components. Simplyfying means removing obsolete AndOrComponent groups, or groups with only
  one leaf, and combining nested groups with the same operator.
   */
  public boolean
  isAutoSimplifyEnabled()
  {
    return _autoSimplify;
  }

  /** Set whether this ConstraintBuilder tries to simplify the component tree when adding and removing 
  components. Simplyfying means removing obsolete AndOrComponent groups, or groups with only
  one leaf, and combining nested groups with the same operator.
   */
  public void
  setAutoSimplifyEnabled(
    boolean autoSimplify)
  {
    if (_autoSimplify != autoSimplify)
    {
      _autoSimplify = autoSimplify;

      if (_autoSimplify)
      {
        // Turning auto simplify on simplifies right away; turning it off leaves the tree as it is.
        simplifyLayout();
        repaint();
      }
    }
  }

  /** Simplify the component tree: remove AndOr components that only have a single
  child or no children, and combine nested AndOr components with the same operator.
   */
  public void
  simplifyLayout()
  {
    Component focusComponent = SwingUtilities.findFocusOwner(this);
    _simplifyParent(_parent);
    _updateIndicies();
    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    repaint();
    // Fire a DataConstraint event since changes may have been made.
    fireDataConstraintChanged();
    
    if ( (focusComponent != null)
      && focusComponent.isDisplayable())
    {
      focusComponent.requestFocus();
    }
  }

  /** Set whether the lines that indicate group depth are visible. The default is true.
   */
  public void
  setGroupLinesVisible(
    boolean visible)
  {
    if (_linesVisible != visible)
    {
      _linesVisible = visible;
      repaint();
    }
  }

  /** Return whether the lines that indicate group depth are visible. The default is true.
   */
  public boolean
  isGroupLinesVisible()
  {
    return _linesVisible;
  }

  /** If this value is true, leaves in different Constraint Groups tend to start at the
  same x location.
   */
  public boolean
  isAlignLeaves()
  {
    return _alignLeaves;
  }

  /** If this value is true, leaves in different Constraint Groups tend to start at the
  same x location.
   */
  public void
  setAlignLeaves(
    boolean alignLeaves)
  {
    if (_alignLeaves != alignLeaves)
    {
      _alignLeaves = alignLeaves;
      // Leaf positions depend on alignment, so they are marked invalid before relayout.
      _parent.setLeafLocationValid(false);
      _layoutConstraintBuilder();
      repaint();
    }
  }

  /** Return whether collapse of AndOr components is allowed.
   */
  public boolean
  isCollapseAllowed()
  {
    return _collapseAllowed;
  }

  /** Set whether collapse of AndOr components is allowed. Default is false.
  When disallowed, all groups are expanded.
  */
  public void
  setCollapseAllowed(
    boolean collapseAllowed)
  {
    if (_collapseAllowed != collapseAllowed)
    {
      _collapseAllowed = collapseAllowed;
      // Disallowing collapse expands every group recursively; allowing it changes nothing on
      // screen.
      if (!_collapseAllowed)
      {
        _setExpanded(_parent, true);
        _layoutConstraintBuilder();
        repaint();
      }
    }
  }

  /** Returns the drop mode for drop operations. The possible values are
  DROP_MODE_REPLACE and DROP_MODE_SWAP. The default mode is DROP_MODE_REPLACE.
   */
  public int
  getDropMode()
  {
    return _dropMode;
  }

  /** Sets the drop mode for drop operations. The possible values are
  DROP_MODE_REPLACE and DROP_MODE_SWAP. The default mode is DROP_MODE_REPLACE.
   */
  public void
  setDropMode(
    int mode)
  {
    if ( (mode != DROP_MODE_SWAP) && (mode != DROP_MODE_REPLACE))
    {
      throw new IllegalArgumentException("Not a valid argument for drop mode");
    }

    _dropMode = mode;
  }

  public void
  replaceConstraintBuilderComp(
    ConstraintBuilderComp[] newComps,
    ConstraintBuilderComp target)
  {
    ConstraintBuilderComp firstNewComp = newComps[0];
    ParentComponent targetParent = target.getParentComponent();
    ParentComponent newParent = firstNewComp.getParentComponent();
    freezeRepaints();

    // Remember the locations of the drop target and the first dropped component.
    int targetLocation = targetParent.getIndex(target);
    // oldParent and oldLocation are captured before anything moves. In swap mode the target is
    // later placed where the first dropped component was. newComps must hold at least one
    // component.
    ParentComponent oldParent = newParent;
    int oldLocation = oldParent.getIndex(firstNewComp);


    // In swap mode, verify that the ConstraintBuilderComps
    // come from this ConstraintBuilder.
    if (getDropMode() == DROP_MODE_SWAP)
    {
      // Checked before any component moves, so a foreign component in swap mode leaves the tree
      // unchanged.
      for (int i = 0; i < newComps.length; i++)
      {
        if (newComps[i].getConstraintBuilder() != this)
        {
          unfreezeRepaints();
          throw new IllegalArgumentException(
            "Swap not possible: ConstraintBuilderComp does not" +
            "belong to this ConstraintBuilder");
        }
      }
    }

    // Hang on to the old selection.
    int oldSelectionCount = _selection.size();
    // The selection is cleared without an event and rebuilt from the dropped components. A single
    // count event is fired at the end.
    clearSelection(false);

    for (int i = 0; i < newComps.length; i++)
    {
      ConstraintBuilderComp newComp = newComps[i];
      ParentComponent newCompParent = newComp.getParentComponent();
      // Move the new component next to the target
      newCompParent.removeChild(newComp);
      // Each dropped component goes in just ahead of the target, keeping drop order:
      // targetLocation, targetLocation + 1, and so on.
      targetParent.addChild(newComp, targetLocation + i);
      addToSelection(newComp, false);
      
      // An emptied source group is removed, except in swap mode when it is the group that will
      // receive the target.
      if ((newCompParent.getChildCount() == 0) && 
          ((getDropMode() == DROP_MODE_REPLACE) || 
           ((getDropMode() == DROP_MODE_SWAP) && (newCompParent != oldParent))))
      {
        // Since it's now empty, remove the remains.
        removeConstraintBuilderComp(newCompParent);
      }
    }

    // Now switch the target with the new component.
    targetParent.removeChild(target);

    // Swap puts the target into the first dropped component's old slot. Replace discards the
    // target and its leaf, so the target must be a DragComponent in that mode.
    if (getDropMode() == DROP_MODE_SWAP)
    {
      oldParent.addChild(target, oldLocation);
    }
    else
    {
      removeLeaf( ( (DragComponent) target).getConstraintComponent());
    }

    tryInvalidateLeafLocation();
    trySimplify();
    _layoutConstraintBuilder();
    unfreezeRepaints();
    repaint();
    _fireSelectionEvent(oldSelectionCount, _selection.size());
    fireDataConstraintChanged();
    newComps[0].requestDBUIFocus(false);
  }

  public void
  replaceConstraintBuilderComp(
    ConstraintComponent newComp,
    ConstraintBuilderComp target)
  {
    ParentComponent parent = target.getParentComponent();

    // A target that is not in the tree is ignored.
    if (parent == null)
    {
      return;
    }

    freezeRepaints();
    addLeaf(newComp);
    ConstraintBuilderComp newBuilderComp = createDragComponent(newComp);
    newBuilderComp.setConstraintBuilder(this);
    // Switch out the target for the newcomp.
    int location = parent.getIndex(target);
    parent.removeChild(target);
    parent.addChild(newBuilderComp, location);
    removeLeaf( ( (DragComponent) target).getConstraintComponent());
    setSelection(newBuilderComp);
    trySimplify();
    _layoutConstraintBuilder();
    unfreezeRepaints();
    repaint();
    fireDataConstraintChanged();
    newBuilderComp.requestDBUIFocus(false);
  }

  public void
  dropConstraintComponent(
    ConstraintComponent newComp,
    ParentComponent targetParent,
    int location)
  {
    freezeRepaints();
    addLeaf(newComp);
    ConstraintBuilderComp newBuilderComp = createDragComponent(newComp);
    newBuilderComp.setConstraintBuilder(this);
    // Insert the new component at the drop location.
    targetParent.addChild(newBuilderComp, location);
    setSelection(newBuilderComp);
    trySimplify();
    _layoutConstraintBuilder();
    unfreezeRepaints();
    repaint();
    fireDataConstraintChanged();
    newBuilderComp.requestDBUIFocus(false);
  }
  
  public void
  dropConstraintBuilderComp(
    ConstraintBuilderComp[] newComps,
    ParentComponent targetParent,
    int location)
  {
    newComps[0].getParentComponent();
    freezeRepaints();

    for (int i = 0; i < newComps.length; i++)
    {
      int newLocation = location + i;
      ConstraintBuilderComp newComp = newComps[i];
      ParentComponent newCompParent = newComp.getParentComponent();
      // Move the component to the drop location
      newCompParent.removeChild(newComp);
      targetParent.addChild(newComp, newLocation);

      if (newCompParent.getChildCount() == 0)
      {
        // Since it's now empty, remove the remains.
        removeConstraintBuilderComp(newCompParent);
      }
    }

    int oldSelectionCount = _selection.size();
    clearSelection(false);

    for (int i = 0; i < newComps.length; i++)
    {
      addToSelection(newComps[i], false);
    }

    trySimplify();
    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    unfreezeRepaints();
    repaint();
    fireDataConstraintChanged();
    _fireSelectionEvent(oldSelectionCount, _selection.size());
    newComps[0].requestDBUIFocus(false);
  }

  /** Clear any previous selection and Add the component to the selection.
  */
  public void
  setSelection(
    ConstraintBuilderComp component)
  {
    setSelection(component, true);
    // The new component becomes the shift-selection anchor. component must not be null; use
    // clearSelection to empty the selection.
    _anchorIndex = component.getIndex();
  }

  /** Return a ConstraintBuilderComp tree for the subtree rooted at this DataConstraint. Every DataConstraint
  is either the parent of its subtree if it's an AndOr operator, or a leaf if it is a simple expression.
   */
  public ConstraintBuilderComp
  parseConstraint(
    DataConstraint parseConstraint)
  {
    ConstraintBuilderComp comp;

    // Boolean and unary expressions both become AndOrComponent groups. Anything else becomes a
    // leaf registered through addLeaf.
    if (parseConstraint instanceof DCBooleanExpression)
    {
      AndOrComponent andOr = createAndOrComponent(true);
      andOr.setConstraintBuilder(this);
      andOr.setDataConstraint(parseConstraint);
      comp = andOr;
    }
    else
    if (parseConstraint instanceof DCUnaryExpression)
    {
      AndOrComponent andOr = createAndOrComponent(true);
      andOr.setConstraintBuilder(this);
      andOr.setDataConstraint(parseConstraint);
      comp = andOr;
    }
    else
    {
      ConstraintComponent constraintComponent = createConstraintComponent(parseConstraint);
      addLeaf(constraintComponent);
      ConstraintBuilderComp dragComp = createDragComponent(constraintComponent);
      dragComp.setConstraintBuilder(this);
      comp = dragComp;
    }

    return comp;
  }

  /** The width of group boxes in pixels.
   */
  public int
  getGroupWidth()
  {
    if (!_groupWidthValid)
    {
      _groupWidth = _computeGroupWidth();
      // A result of -1 leaves the cache invalid, so the width is computed again on the next call.
      _groupWidthValid = (_groupWidth != -1);
    }

    return _groupWidth;
  }

  public void
  replaceConstraintComponent(
    ConstraintBuilderComp builderComp,
    ConstraintComponent component)
  {
    // The component to replace is found as the AWT parent of the given component's view. The call
    // does nothing if that parent is not a ConstraintBuilderComp or has no parent group.
    Container compRoot = component.getComponent().getParent();
    if ( (compRoot == null) || (! (compRoot instanceof ConstraintBuilderComp)))
    {
      return;
    }

    ConstraintBuilderComp builderCompRoot = (ConstraintBuilderComp) compRoot;
    ParentComponent parent = builderCompRoot.getParentComponent();

    if (parent == null)
    {
      return;
    }

    freezeRepaints();
    builderComp.setConstraintBuilder(this);
    // Switch out the target for the newcomp.
    int location = parent.getIndex(builderCompRoot);
    parent.removeChild(builderCompRoot);
    parent.addChild(builderComp, location);
    // The replaced component must be a DragComponent.
    removeLeaf( ( (DragComponent) builderCompRoot).getConstraintComponent());
    setSelection(builderComp);
    trySimplify();
    _layoutConstraintBuilder();
    unfreezeRepaints();
    repaint();
    fireDataConstraintChanged();
    builderComp.requestDBUIFocus(false);
    
  }

  /** Select all the sibling ConstraintBuilderComps at the current level.
  */
  public void
  selectAll()
  {
    freezeRepaints();
    // Only the root's direct children are added; their descendants are not selected individually.
    ConstraintBuilderComp[] children = _parent.getChildren();
    int oldCount = _selection.size();
    clearSelection(false);

    for (int i = 0; i < children.length; i++)
    {
      addToSelection(children[i], false);
    }

    _fireSelectionEvent(oldCount, _selection.size());
    unfreezeRepaints();
  }

  /** Set the look and feel UI for this ConstraintBuilder
  */
  public void
  setUI(
    ComponentUI ui)
  {
    super.setUI(ui);
    // Colors are reread from the new look and feel. The drop feedback color falls back to light
    // gray when none is defined.
    SELECTION_COLOR = UIManager.getColor("textHighlight");
    Color backColor = UIManager.getColor("normalIntensity");
    if (backColor == null)
    {
      backColor = Color.lightGray;
    }
    DROP_FEEDBACK_COLOR = backColor;
  }

  /** Override the remove all method to fire a DataConstraint
  */
  public void
  removeAll()
  {
    _parent.removeAll();
    fireDataConstraintChanged();
    invalidate();
  }

  /** Return the root component's maximum size so that we don't grow higher
  than necessary. 
   */
  public Dimension getMaximumSize()
  {
    return _parent.getMaximumSize();
  }

  /** Override the setEnabled so that the root component is enabled or disabled as well.
   */
  public void
  setEnabled(
    boolean b)
  {
    super.setEnabled(b);
    _parent.setEnabled(b);
  }

  /** Override the setFont so that we know to clear the group widths.
   */
  public void
  setFont(
    Font font)
  {
    super.setFont(font);
    // Group width comes from the paint context, so a font change forces it to be recomputed.
    _groupWidthValid = false;
  }

  // ----  Hooks

  /** Subclass hook for painting after the children painted.
  */
  protected void
  paintOverChildren(
    Graphics g)
  {
    _paintSelection(g);
  }

  /** Subclass hook for allowing changes the menu shown on the AndOrComponent.
   */
  protected JPopupMenu
  getMenuForAndOrComponent(
    boolean isAnd,
    int childCount,
    boolean isRootComponent,
    boolean isNot,
    boolean isExpanded)
  {
    JPopupMenu menu = _getEmptyMenu();
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale);
    JMenuItem item = null;
    item = new JMenuItem(bundle.getString("CREATE_AND"));
    item.setActionCommand(_CREATE_AND_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("CREATE_OR"));
    item.setActionCommand(_CREATE_OR_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("CREATE_NOT"));
    item.setActionCommand(_CREATE_NOT_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);

    // If this is not the root, then this can be unwrapped.
    if ( (!isRootComponent) || (isRootComponent && (childCount == 1)))
    {
      // isRootComponent is true for a group sitting directly under the root. Such a group is
      // offered unwrapping only when it has one child.
      if (isAnd)
      {
        item = new JMenuItem(bundle.getString("REMOVE_AND"));
        item.setActionCommand(_REMOVE_AND_COMMAND);
      }
      else
      {
        item = new JMenuItem(bundle.getString("REMOVE_OR"));
        item.setActionCommand(_REMOVE_OR_COMMAND);
      }

      item.addActionListener(_menuListener);
      menu.add(item);
    }

    item = new JMenuItem(bundle.getString("DELETE"));
    item.setActionCommand(_DELETE_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    menu.addSeparator();

    if (isAnd)
    {
      item = new JMenuItem(bundle.getString("CHANGE_TO_OR"));
      item.setActionCommand(_CHANGE_TO_OR_COMMAND);
      item.addActionListener(_menuListener);
      menu.add(item);
    }
    else
    {
      item = new JMenuItem(bundle.getString("CHANGE_TO_AND"));
      item.setActionCommand(_CHANGE_TO_AND_COMMAND);
      item.addActionListener(_menuListener);
      menu.add(item);
    }

    item = new JMenuItem(bundle.getString("SIMPLIFY"));
    item.setActionCommand(_SIMPLIFY_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("ADD_CONSTRAINT"));
    item.setActionCommand(_ADD_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);

    if (isCollapseAllowed())
    {
      if (isExpanded)
      {
        item = new JMenuItem(bundle.getString("COLLAPSE"));
        item.setActionCommand(_COLLAPSE_COMMAND);
        item.addActionListener(_menuListener);
        menu.add(item);
      }
      else
      {
        item = new JMenuItem(bundle.getString("EXPAND"));
        item.setActionCommand(_EXPAND_COMMAND);
        item.addActionListener(_menuListener);
        menu.add(item);
      }
    }

    return menu;
  }

  /** Subclass hook for allowing changes to the menu of a single component.
  */
  protected JPopupMenu
  getMenuForSingleComponent(
    ConstraintComponent component,
    boolean isInNot)
  {
    JPopupMenu menu = _getEmptyMenu();
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale);
    JMenuItem item = null;
    item = new JMenuItem(bundle.getString("CREATE_AND"));
    item.setActionCommand(_CREATE_AND_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("CREATE_OR"));
    item.setActionCommand(_CREATE_OR_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("CREATE_NOT"));
    item.setActionCommand(_CREATE_NOT_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("DELETE"));
    item.setActionCommand(_DELETE_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);

    return menu;
  }

  /** Subclass hook for a menu for multiple selections.
   */
  protected JPopupMenu
  getMenuForMultipleSelection(
    int selectionCount)
  {
    JPopupMenu menu = _getEmptyMenu();
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale);
    JMenuItem item = null;
    item = new JMenuItem(bundle.getString("CREATE_AND"));
    item.setActionCommand(_CREATE_AND_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("CREATE_OR"));
    item.setActionCommand(_CREATE_OR_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("CREATE_NOT"));
    item.setActionCommand(_CREATE_NOT_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);
    item = new JMenuItem(bundle.getString("DELETE"));
    item.setActionCommand(_DELETE_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);

    return menu;
  }

  /** Subclass hook for the context menu shown over the ConstraintBuilder frame.
  */
  protected JPopupMenu
  getMenuForConstraintBuilder()
  {
    JPopupMenu menu = _getEmptyMenu();
    Locale locale = LocaleUtils.getDefaultableLocale(this);
    ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.dbUI.resource.DBUIBundle", locale);
    JMenuItem item = null;

    item = new JMenuItem(bundle.getString("SIMPLIFY"));
    item.setActionCommand(_SIMPLIFY_COMMAND);
    item.addActionListener(_menuListener);
    // Simplify is disabled while the root has no children.
    item.setEnabled(_parent.getChildCount() != 0);
    menu.add(item);
    item = new JMenuItem(bundle.getString("ADD_CONSTRAINT"));
    item.setActionCommand(_ADD_COMMAND);
    item.addActionListener(_menuListener);
    menu.add(item);

    return menu;

  }

  /** Layout the children of the front end.
  */
  protected void
  layoutChildren()
  {
    _parent.layoutChildren();
  }

   /** Paint the divider lines that show group depth.
   */
  protected void
  paintGroupLines(
    Graphics graphics)
  {
    if (isGroupLinesVisible())
    {
      int groupDepth = getGroupDepth();

      if (groupDepth != 0)
      {
        int x = 0;
        // Starting at the viewport position keeps the lines covering the visible part of the
        // scrolled view.
        int startY = getScrollPane().getViewport().getViewPosition().y;
        getBorderInsets();
        // Paint a dashed vertical line at the line positions.
        int endY = getHeight() + startY;

        graphics.setColor(Color.black);

        for (int i = 0; i < groupDepth; i++)
        {
          // Lines sit at the cumulative group widths, one pixel left of each boundary. Widths 20
          // and 24 give lines at x = 19 and x = 43.
          x += getGroupWidth(i);
          int offX = x + GROUP_LINE_OFFSET;

          // Draws one pixel and then skips GROUP_LINE_DASH_GAP pixels, which gives a dotted line.
          for (int y = startY; y < endY; y += GROUP_LINE_DASH_GAP + 1)
          {
            graphics.drawLine(offX, y, offX, y);
          }
        }
      }
    }
  }

  /** Return the maximum group depth of the ConstraintBuilder.
  */
  protected final int
  getGroupDepth()
  {
    return _groupDepth;
  }

  /** Return the number of leaves.
   */
  public final int
  getLeafCount()
  {
    return _leaves.size();
  }

  /** Return the leaves contained by this ConstraintBuilder. These are 
  the ConstraintComponents. Returns null if there are no leaves.
   */
  public final ConstraintComponent[]
  getLeaves()
  {
    // Returns null, not an empty array, when there are no leaves.
    ConstraintComponent[] leaves = null;
    int leafCount = _leaves.size();

    if (leafCount > 0)
    {
      leaves = new ConstraintComponent[leafCount];
      _leaves.copyInto(leaves);
    }

    return leaves;
  }

  /** Get the group width for the specified depth.
   */
  protected final int
  getGroupWidth(
    int groupDepth)
  {
    return _parent.getGroupWidth(groupDepth);
  }

  /** Return the Scroll pane for this ConstraintBuilder.
  */
  protected final EWTScrollPane
  getScrollPane()
  {
    return _scrollBox;
  }

  /** Subclass hook for notification of contained ConstraintComponent changes. Example property changes
  include constaint changes and prefered size changes.
   */
  protected void
  leafChanged(
    ConstraintComponent component)
  {
    if (!component.getComponent().isValid())
    {
      // Relayout happens only when the leaf's component has been invalidated.
      _leafWidthValid = false;
      _layoutConstraintBuilder();
    }
  }

  /** Remove the target ConstraintBuilderComp from it's parent. If target is a ParentComponent,
  remove it's children's leaves as well.
  */
  protected void
  removeConstraintBuilderComp(
    ConstraintBuilderComp target)
  {
    ParentComponent targetParent = target.getParentComponent();

    // A target that is not in the tree is rejected.
    if (targetParent == null)
    {
      throw new IllegalArgumentException("toRemove not found");
    }

   
    // The focus owner is saved before removal and restored afterward if it still has a peer.
    Component focusComponent = SwingUtilities.findFocusOwner(this);

    removeFromSelection(target);
    targetParent.removeChild(target);
    target.setConstraintBuilder(null);

    // Removing a group drops the leaves of its whole subtree from the leaf list. A single leaf is
    // removed directly.
    if (target instanceof ParentComponent)
    {
      ParentComponent targetParentComponent = (ParentComponent) target;
      ConstraintComponent[] leaves = targetParentComponent.getLeaves();
      _removeLeaves(leaves);
      target.removeAll();
      tryInvalidateLeafLocation();
    }
    else
    {
      ConstraintComponent leaf = ( (DragComponent) target).getConstraintComponent();
      removeLeaf(leaf);
    }


    // Removing the last child of a group removes that group as well, recursing upward. The root is
    // kept even when empty.
    if (targetParent.getChildCount() == 0)
    {
      // Remove the parent group too if it has no more children,
      // unless it is the root.
      if (targetParent != _parent)
      {
        removeConstraintBuilderComp(targetParent);
      }
    }
 
    if ( (focusComponent != null) && focusComponent.isDisplayable())
    {
      focusComponent.requestFocus();
    }
  }

  /** Clear the selection.
   */
  protected void
  clearSelection()
  {
    clearSelection(true);
  }

  /** Fire a PropertyChangeEvent .
  */
  protected void
  fireDataConstraintChanged()
  {
    DataConstraint newConstraint = _parent.getDataConstraint();
    // Each event carries the previous constraint as its old value; setDataConstraint resets it to
    // null.
    firePropertyChange("dataConstraint", _oldConstraint, newConstraint);
    _oldConstraint = newConstraint;
  }

  /** Perform the actual CreateAndOr actions.
   */
  protected void
  performCreateAndOr(
    boolean isAnd,
    boolean isFromMenu)
  {
    int selectionCount = _selection.size();

    ConstraintBuilderComp origin;

    if (selectionCount > 1)
    {
      // With several components selected, the group is built at the position of the component the
      // menu was opened on, or otherwise at the last selected one.
      if (isFromMenu)
      {
        origin = _menuComponent;
      }
      else
      {
        origin = (ConstraintBuilderComp)_selection.lastElement();
      }

      _performAndOrOnSelection(origin, isAnd);
    }
    else
    {
      // A single selection is wrapped in a new group together with a new empty constraint. With
      // nothing selected, nothing happens.
      if (selectionCount == 1)
      {
        _createConstraintGroup( (ConstraintBuilderComp) _selection.firstElement(), isAnd);
      }
    }
  }

  /** Unwraps the parent component.
  */
  protected void
  performRemoveParent()
  {
    // The first selected component must be a group nested under another group; its children take
    // its place, in order.
    ParentComponent oldParent = (ParentComponent) _selection.firstElement();
    ParentComponent parent = oldParent.getParentComponent();
    int index = parent.getIndex(oldParent);
    parent.removeChild(oldParent);
    // Now transfer the children to their new parent.
    ConstraintBuilderComp[] children = oldParent.getChildren();
    oldParent.removeAll();

    for (int i = 0; i < children.length; i++)
    {
      parent.addChild(children[i], index + i);
    }

    clearSelection(false);

    for (int i = 0; i < children.length; i++)
    {
      addToSelection(children[i], true);
    }

    trySimplify();
    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    repaint();
    fireDataConstraintChanged();
    children[0].requestDBUIFocus(false);
  }

  protected void
  performAdd()
  {
    DragComponent newComp = createNewComponent();
    ParentComponent parentComponent;

    // The new constraint goes into the root when nothing is selected. Otherwise it goes into the
    // first selected component, which must be a group.
    if (_selection.size() == 0)
    {
      parentComponent = _parent;
    }
    else
    {
      parentComponent = (ParentComponent) _selection.firstElement();
    }

    _addConstraintBuilderComp(newComp, parentComponent);
    fireDataConstraintChanged();
  }

  /** Add the leaf. Remeber that the leaves here are ConstraintComponents.
  */
  protected void
  addLeaf(
    ConstraintComponent leaf)
  {
    int oldCount = _leaves.size();
    // Each leaf is watched so its property changes fire a dataConstraint event and can trigger
    // relayout. removeLeaf detaches the listener again.
    _leaves.addElement(leaf);
    leaf.addPropertyChangeListener(_listener);
    _leafWidthValid = false;
    _fireIntegerEvent(PROPERTY_LEAF_COUNT, oldCount, _leaves.size());
  }

  /** Remove the leaf. Remeber that the leaves here are ConstraintComponents.
  */
  protected void
  removeLeaf(
    ConstraintComponent leaf)
  {
    int oldCount = _leaves.size();
    _leaves.removeElement(leaf);
    leaf.removePropertyChangeListener(_listener);
    _leafWidthValid = false;
    _fireIntegerEvent(PROPERTY_LEAF_COUNT, oldCount, _leaves.size());
  }

  /** Remove all the leaves.
  */
  protected void
  removeAllLeaves()
  {
    int leafCount = _leaves.size();

    if (leafCount > 0)
    {
      ConstraintComponent[] leaves = new ConstraintComponent[leafCount];
      _leaves.copyInto(leaves);
      _removeLeaves(leaves);
    }
  }

  /** Register the delete and insert keys.
   */
  protected void
  registerKeyboardActions()
  {
    Key key = new Key();
    // The command registered here must equal _DELETE_COMMAND, which Key compares against; both are
    // "DELETE".
    registerKeyboardAction(key, _DELETE_KEY,
      KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
      WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    registerKeyboardAction(key, _DELETE_KEY,
      KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0),
      WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    registerKeyboardAction(key, _INSERT_COMMAND,
      KeyStroke.getKeyStroke(KeyEvent.VK_INSERT, 0),
      WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  /** Create a DragComponent that is to be added as a child component. This is a
  Panel that contains a ConstraintComponent. Subclasses can override this to 
  use another type of DragComponent.
  */
  protected DragComponent
  createDragComponent(
    ConstraintComponent leaf)
  {
    return new DragComponent(leaf);
  }

  /** Create an AndOrComponent group. Subclasses can override this to 
  use another type of AndOrComponent.
  */
  protected AndOrComponent
  createAndOrComponent(
    boolean isAnd)
  {
    return new AndOrComponent(isAnd);
  }

  /** Create a DragComponent that is to be added as a child component. This is a 
  Panel that contains a ConstraintComponent. Subclasses can override this to use another
  type of DragComponent.
  */
  protected DragComponent
  createDragComponent(
    ParentComponent parentComponent,
    LWComponent firstDisplayComponent)
  {
    return new DragComponent(parentComponent, firstDisplayComponent);
  }

  /** Subclasses should override this to make a subclass of RootComponent.
  */
  protected RootComponent
  createRootComponent()
  {
    return new RootComponent();
  }

  /** Return the selected components.
   */
  protected final ConstraintBuilderComp[]
  getSelectedComponents()
  {
    ConstraintBuilderComp[] selectedComponents = new ConstraintBuilderComp[_selection.size()];
    _selection.copyInto(selectedComponents);
    return selectedComponents;
  }

  /** Return the root ParentComponent
   */
  protected final ParentComponent
  getRootComponent()
  {
    return _parent;
  }

    /** Return the accessible context.
   */
  public AccessibleContext 
  getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      accessibleContext = new AccessibleConstraintBuilder();
    }
    
    return accessibleContext;
  }
  

    
  // -----   Package Private methods

  /** Create a ConstraintComponent for the specified DataConstraint.
   */
  ConstraintComponent
  createConstraintComponent(
    DataConstraint parseConstraint)
  {
    DataDescriptorProvider provider = getDataDescriptorProvider();
    ConstraintCompFactory factory = getConstraintCompFactory();
    return factory.createConstraintComponent(provider, null, parseConstraint);
  }

  /** Create a ConstraintComponent for a newly dragged item.
   */
  ConstraintComponent
  createConstraintComponent(
    DataDescriptor descriptor)
  {
    DataDescriptorProvider provider = getDataDescriptorProvider();
    ConstraintCompFactory factory = getConstraintCompFactory();
    return factory.createConstraintComponent(provider, descriptor, null);
  }

  void tryRequestFocus()
  {
    // Moves focus to the root only when the focus owner is outside this builder.
    Component focusComp = SwingUtilities.findFocusOwner(this);
    if (!isAncestorOf(focusComp))
    {
      _parent.requestDBUIFocus(false);  
    }
  }

  void
  startDragSelection(
    ParentComponent origin,
    int x,
    int y)
  {
    // Coordinates arrive relative to origin and are shifted into this component's coordinates.
    Point pt = _getOffset(origin);
    _x1 = pt.x + x;
    _y1 = pt.y + y;
    // -1 means there is no second corner yet, so neither a selection update nor painting happens.
    _x2 = -1;
    _y2 = -1;
    _startCount = _selection.size();

  }

  void
  continueDragSelection(
    ParentComponent origin,
    int x,
    int y)
  {
    Point pt = _getOffset(origin);
    _x2 = pt.x + x;
    _y2 = pt.y + y;

    // Update the selection of components
    _parent.freezeRepaints();
    _updateSelection();
    repaint();
    _parent.unfreezeRepaints();
  }

  void
  finishDragSelection(
    ParentComponent origin,
    int x,
    int y)
  {
    _parent.freezeRepaints();
    _updateSelection();
    // Setting _x1 to -1 ends the drag rectangle, so it is no longer painted.
    _x1 = -1;
    repaint();
    _parent.unfreezeRepaints();
    int selectionCount = _selection.size();
    // One event covers the whole drag, starting from the count when dragging began.
    _fireSelectionEvent(_startCount, selectionCount);
  }

  /** Special operation for situation when the anchor index has changed. This is the
  anchor used for shift key processing. If an anchor is set, the range between the
  anchor and the target is selected.
  */
  void
  addToSelection(
    ConstraintBuilderComp target)
  {
    // Without an anchor, the target is added alone and becomes the anchor. With an anchor, the
    // selection becomes the index range from the anchor to the target.
    if (_anchorIndex == -1)
    {
      _anchorIndex = target.getIndex();
      addToSelection(target, true);
    }
    else
    {
      _setSelection(target.getIndex(), _anchorIndex);
    }
  }

  /** Add the Component to the selection, and make it selected.
   */
  void
  addToSelection(
    ConstraintBuilderComp target,
    boolean doEvent)
  {
    // Skipped when the target is already in the list, is disabled, or is already shown as
    // selected.
    if ( (_selection.indexOf(target) == -1)
      && target.isEnabled()
      && target.isSelected() == false)
    {
      _orderedSelectionDirty = true;
      int oldCount = _selection.size();
      _selection.addElement(target);
      target.setSelected(true);
      int currentCount = _selection.size();
      if (doEvent)
      {
        _fireSelectionEvent(oldCount, currentCount);
      }
    }
  }

  /** Remove from the selection, and display as deselected.
   */
  void
  removeFromSelection(
    ConstraintBuilderComp target)
  {
    removeFromSelection(target, false);
  }

  void
  removeFromSelection(
    ConstraintBuilderComp target,
    boolean doEvent)
  {

    if (_selection.indexOf(target) != -1)
    {
      _orderedSelectionDirty = true;
      int oldCount = _selection.size();
      _selection.removeElement(target);
      target.setSelected(false);
      int currentCount = _selection.size();

      if (doEvent)
      {
        _fireSelectionEvent(oldCount, currentCount);
      }
    }
  }

  /** If this component is already in the selection, then remove it
  from the selection. If this component is _not_ in the current selection, then
  add to the selection.
   */
  void
  toggleSelection(
    ConstraintBuilderComp target)
  {
    if (target.isEnabled() == false)
    {
      return;
    }

    // The toggled component becomes the anchor for a later shift-selection.
    _anchorIndex = target.getIndex();
    // If it's in the selection group, ucheck it.
    int index = _selection.indexOf(target);
    boolean newSelection;

    // A component displayed as selected but missing from the list is left as it is.
    if (target.isSelected() && index == -1)
    {
      // Shown as selected but not in the list.
      return;
    }

    int oldCount = _selection.size();

    if (index == -1)
    {
      // Wasn't in the selection list
      _selection.addElement(target);
      newSelection = true;
    }
    else
    {
      _selection.removeElementAt(index);
      newSelection = false;
    }

    _orderedSelectionDirty = true;
    target.setSelected(newSelection);
    _fireSelectionEvent(oldCount, _selection.size());
  }

  boolean
  isSelected(
    ConstraintBuilderComp component)
  {
    int size = _selection.size();
    boolean selected = false;

    for (int i = 0; i < size; i++)
    {
      if (component == _selection.elementAt(i))
      {
        selected = true;
        break;
      }
    }

    return selected;
  }

  /** Clear the selection and the anchor.
  */
  void
  clearSelection(
    boolean doEvent)
  {
    setSelection(null, doEvent);
    _anchorIndex = -1;
  }

  /** Clear all previous selection and select the target, if any.
  */
  void
  setSelection(
    ConstraintBuilderComp target,
    boolean doEvent)
  {
    int oldCount = _selection.size();

    for (int i = 0; i < _selection.size(); i++)
    {
      ConstraintBuilderComp toDeselect = (ConstraintBuilderComp) _selection.elementAt(i);

      // The target is not switched off here, so it is not repainted as deselected and then
      // selected again.
      if (toDeselect != target)
      {
        // Don't redisplay if not necessary
        toDeselect.setSelected(false);
      }
    }

    _selection.removeAllElements();

    // A null or disabled target leaves the selection empty.
    if ( (target != null) && target.isEnabled())
    {
      _selection.addElement(target);
      target.setSelected(true);
    }

    _orderedSelectionDirty = true;
    int newCount = _selection.size();
    if (doEvent)
    {
      _fireSelectionEvent(oldCount, newCount);
    }
  }

  /** Determine if the target component can be draged.
   */
  boolean
  canDrag(
    ConstraintBuilderComp target)
  {
    // Dragging is refused only when the root has exactly one child and the target is that
    // child.
    if ( (_parent.getChildCount() != 1) || (_parent.getChild(0) != target))
    {
      return true;
    }

    return false;
  }

  /** Open a context sensitve menu for the component. Hooks are provided from the subclasses
  so that sublcasses can override and modify the menu.
   */
  void
  showMenu(
    ParentComponent origin,
    boolean isOverComponent,
    int x,
    int y)
  {
    JPopupMenu menu = null;

    // Opening the menu over empty space clears the selection and shows the builder menu.
    if (isOverComponent == false)
    {
      _menuComponent = null;
      clearSelection();
      // Repaint the selection so that all the dragComponents are deselected.
      paintImmediateInterior();
      menu = _getMenuForConstraintBuilder();
    }
    else
    {
      int selectionCount = getSelectionCount();

      if (selectionCount > 1)
      {
        menu = _getMenuForMultipleSelection(selectionCount);
        // With several components selected, menu actions treat the first selected one as the
        // component the menu belongs to.
        _menuComponent = (ConstraintBuilderComp) _selection.elementAt(0);
      }
      else
      if (selectionCount == 1)
      {
        ConstraintBuilderComp component = (ConstraintBuilderComp) _selection.elementAt(0);
        _menuComponent = component;

        if (component instanceof DragComponent)
        {
          DragComponent drag = (DragComponent) component;
          menu = _getMenuForSingleComponent(drag.getConstraintComponent(), false);
        }
        else
        if (component instanceof ParentComponent)
        {
          ParentComponent parent = (ParentComponent) component;
          if (parent instanceof AndOrComponent)
          {
            AndOrComponent andOr = (AndOrComponent) parent;
            boolean isTopLevel = (andOr.getParentComponent() == _parent);
            boolean isInNot = andOr.isNot();
            menu = _getMenuForAndOrComponent(andOr.isAnd(), 
              andOr.getChildCount(), isTopLevel, isInNot, andOr.isExpanded());
          }
        }
      }
    }

    if (menu != null)
    {
      Point offset = _getOffset(origin);
      Component target = this;
      DBUILookAndFeel.getLookAndFeel().popupMenu(target, menu, x +
        offset.x, y + offset.y);
    }
  }

  void
  showMenu(
    ConstraintBuilderComp component,
    int x,
    int y)
  {
    // Right-clicking an unselected component selects it alone. A component that is already part of
    // a selection keeps that selection.
    if (!isSelected(component) && !(component instanceof RootComponent))
    {
        setSelection(component);
    }
    component.requestDBUIFocus(false);
    _menuComponent = component;
    // Repaint the selection so that all the dragComponents are deselected.
    paintImmediateInterior();
    JPopupMenu menu = _getMenuForComponent(component);

    if (menu != null)
    {
      Point offset = _getOffset(component);
      Component target = this;
      DBUILookAndFeel.getLookAndFeel().popupMenu(target, menu, x +
        offset.x, y + offset.y);
    }
  }

  /** Toggle the operator of the selected AndOrComponent.
   */
  void
  performAndOr(
    boolean isAnd)
  {
    ConstraintBuilderComp target = (ConstraintBuilderComp)_selection.firstElement();

    if (target instanceof AndOrComponent)
    {
      AndOrComponent toChange = (AndOrComponent) target;
      // Flips the operator from its current value. The menu only offers the change to the other
      // operator, so the flip matches the chosen item.
      toChange.setAnd(!toChange.isAnd());
      // Force the redisplay here.
      paintImmediateInterior();
      trySimplify();
      _layoutConstraintBuilder();
      repaint();
    }

    fireDataConstraintChanged();
  }

  /** Simplify the layout tree : remove AndOrComponent groups with a single child and
  remove AndOrComponent groups with no children.
   */
  void
  performSimplify()
  {
    int selectionCount = _selection.size();
    Component focusComponent = SwingUtilities.findFocusOwner(this);

    if (selectionCount == 0)
    {
      _simplifyParent(_parent);
    }
    else
    {
      // With a selection, simplification starts at the first selected component, which must be a
      // group.
      _simplifyParent((ParentComponent) _selection.firstElement());
    }

    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    repaint();
    fireDataConstraintChanged();
    
    if ( (focusComponent != null)
         && focusComponent.isDisplayable())
    {
      focusComponent.requestFocus();
    }
  }

  /** Expand or collapse the selected group.
   */
  void
  performExpand(
    boolean isExpand)
  {
    ParentComponent component = (ParentComponent) _selection.firstElement();
    component.setExpanded(isExpand);
  }

  /** If auto simplify is desired, then go ahead and simplify the constraint tree.
  */
  void
  trySimplify()
  {
    // Without auto simplify, the indices are still renumbered, which simplifyLayout would
    // otherwise do.
    if (isAutoSimplifyEnabled())
    {
      simplifyLayout();
    }
    else
    {
      _updateIndicies();
    }
  }

  /** Create a new component to be added .
   */
  DragComponent
  createNewComponent()
  {
    ConstraintComponent component = createConstraintComponent( (DataConstraint) null);
    addLeaf(component);
    DragComponent newComp = createDragComponent(component);
    newComp.setConstraintBuilder(this);
    return newComp;
  }  
  
  void setDragging(DragComponent dragComponent, boolean val)
  {
    _isDragging = val;
    _draggingComponent = dragComponent;
  }
  
  boolean isDragging()
  {
    return _isDragging;
  }
  
  /** Get the image to draw to represent the selected components while dragging.
  */
  Image
  getDragImage()
  {
    int maxHeight = 0;
    int maxWidth = 0;
    Image image = null;
    // The sorted copy is rebuilt only when the selection has changed since the last sort.
    if (_orderedSelectionDirty)
    {
      _orderSelection();
    }

    int selectionCount = _orderedSelection.length;

    for (int i = 0; i < selectionCount; i++)
    {
      Dimension size = _orderedSelection[i].getSize();

      if (size.width > maxWidth)
      {
        maxWidth = size.width;
      }

      // Height is the sum of component heights plus _VOFFSET between each pair; heights 20 and 30
      // give 20 + 5 + 30 = 55.
      maxHeight += size.height;
      maxHeight += _VOFFSET;
    }

    // Remove last offset.
    maxHeight = maxHeight - _VOFFSET;

    // Width is capped at _MAX_IMAGE_WIDTH, so wider components are cut off at the right.
    if (maxWidth > _MAX_IMAGE_WIDTH)
    {
      maxWidth = _MAX_IMAGE_WIDTH;
    }
    image = createImage(maxWidth, maxHeight);

    if (image != null)
    {
      // Draw the components. Use the image context.
      Graphics imageContext = image.getGraphics();
      imageContext.setColor(_parent.getBackground());
      imageContext.fillRect(0, 0, maxWidth, maxHeight);

      for (int i = 0; i < selectionCount; i++)
      {
        Component selectedComp = _orderedSelection[i];
        Dimension size = selectedComp.getSize();
        // Each component paints into its own band, clipped to its height. The translate then moves
        // the origin to the next band.
        imageContext.setClip(0, 0, maxWidth, size.height);
        imageContext.setColor(selectedComp.getBackground());
        imageContext.fillRect(0, 0, maxWidth, size.height);
        imageContext.setColor(selectedComp.getForeground());
        imageContext.setFont(selectedComp.getFont());
        selectedComp.paint(imageContext);
        imageContext.translate(0, size.height + _VOFFSET);
      }
      
      // Wrap with a truncate filter.
      TruncateFilter truncateFilter = new TruncateFilter(maxWidth, maxHeight);
      Image filteredImage = DBUILookAndFeel.createFilteredImage(image,truncateFilter);
      
      // A grey filter.
      TransparentGrayFilter grayFilter = 
        new TransparentGrayFilter(
        _parent.getBackground(), true);
      
      filteredImage = DBUILookAndFeel.createFilteredImage(filteredImage,grayFilter);

      return filteredImage;
    }

    return image;
  }

  /** Return a DBUI Transferable representing the current drag selection.
   */
  Transferable
  getDragTransferable()
  {
    if (_orderedSelectionDirty)
    {
      _orderSelection();
    }

    int selectionCount = _orderedSelection.length;
    ConstraintBuilderComp[] constraintComps = new ConstraintBuilderComp[selectionCount];

    for (int i = 0; i < selectionCount; i++)
    {
      constraintComps[i] = _orderedSelection[i];
    }

    CBCompArray drgArray = new CBCompArray(constraintComps);

    CBCompTransfer transfer = new CBCompTransfer(drgArray);
    return transfer;
  }

  /** Get the largest preferred width of the leaves.
   */
  final int
  getLeafWidth()
  {
    if (!_leafWidthValid)
    {
      _leafWidth = _computeLeafWidth();
      // The value stays cached until addLeaf, removeLeaf or leafChanged marks it invalid.
      _leafWidthValid = true;
    }

    return _leafWidth;
  }

  /** Compute the width of the group boxes from the paint context.
   */
  private final int
  _computeGroupWidth()
  {
    return DragComponent.getGroupWidth(getPaintContext());
  }

  private final int
  _computeLeafWidth()
  {
    int width = 0;

    for (int i = 0, length = _leaves.size(); i < length; i++)
    {
      ConstraintComponent leaf = (ConstraintComponent) _leaves.elementAt(i);
      int prefWidth = leaf.getComponent().getPreferredSize().width;

      if (prefWidth > width)
      {
        width = prefWidth;
      }
    }

    return width;
  }

  private void
  _removeLeaves(
    ConstraintComponent[] leaves)
  {
    if (leaves != null)
    {
      for (int i = 0; i < leaves.length; i++)
      {
        removeLeaf(leaves[i]);
      }
    }
  }

  /** Get the menu for the component from the subclass hook and let the customizer
  adjust it. Returns null if the customized menu is empty.
   */
  private JPopupMenu
  _getMenuForAndOrComponent(
    boolean isAnd,
    int childCount,
    boolean isRootComponent,
    boolean isNot,
    boolean isExpanded)
  {
    JPopupMenu menu = getMenuForAndOrComponent(isAnd, childCount, isRootComponent, 
      isNot, isExpanded);

    if (menu != null)
    {
      ConstraintBuilderCustomizer customizer = getCustomizer();

      if (customizer != null)
      {
        Locale locale = LocaleUtils.getDefaultableLocale(this);
        customizer.customizeMenuForAndOrComponent(menu, locale, isAnd, childCount, 
          isRootComponent, isNot, 
          isExpanded);
        // A customizer may remove every item. An empty menu is turned into null so nothing is
        // shown.
        int itemCount = menu.getComponentCount();

        if (itemCount == 0)
        {
          menu = null;
        }
      }
    }

    return menu;
  }

  /** Get the menu for the component from the subclass hook and let the customizer
  adjust it. Returns null if the customized menu is empty.
   */
  private JPopupMenu
  _getMenuForSingleComponent(
    ConstraintComponent component,
    boolean isInNot)
  {
    JPopupMenu menu = getMenuForSingleComponent(component, isInNot);

    if (menu != null)
    {
      ConstraintBuilderCustomizer customizer = getCustomizer();

      if (customizer != null)
      {
        Locale locale = LocaleUtils.getDefaultableLocale(this);
        customizer.customizeMenuForSingleComponent(menu, locale, component, isInNot);
        int itemCount = menu.getComponentCount();

        if (itemCount == 0)
        {
          menu = null;
        }
      }
    }

    return menu;
  }

  /** Get the menu for a multiple selection and let the customizer adjust it.
   */
  private JPopupMenu
  _getMenuForMultipleSelection(
    int selectionCount)
  {
    JPopupMenu menu = getMenuForMultipleSelection(selectionCount);

    if (menu != null)
    {
      ConstraintBuilderCustomizer customizer = getCustomizer();
      if (customizer != null)
      {
        Locale locale = LocaleUtils.getDefaultableLocale(this);
        customizer.customizeMenuForMultipleSelection(menu, locale, selectionCount);
        int itemCount = menu.getComponentCount();

        if (itemCount == 0)
        {
          menu = null;
        }
      }
    }

    return menu;
  }

  /** Get the menu for the ConstraintBuilder and let the customizer adjust it.
   */
  private JPopupMenu
  _getMenuForConstraintBuilder()
  {
    JPopupMenu menu = getMenuForConstraintBuilder();

    if (menu != null)
    {
      ConstraintBuilderCustomizer customizer = getCustomizer();

      if (customizer != null)
      {
        Locale locale = LocaleUtils.getDefaultableLocale(this);
        customizer.customizeMenuForConstraintBuilder(menu, locale);
        int itemCount = menu.getComponentCount();

        if (itemCount == 0)
        {
          menu = null;
        }
      }
    }

    return menu;
  }

  /** Set the selection to all children between start and endIndex, inclusive
  */
  private void
  _setSelection(
    int start,
    int end)
  {
    int lower;
    int upper;

    // start and end may come in either order; 7 and 3 both select indices 3 through 7.
    if (start < end)
    {
      lower = start;
      upper = end;
    }
    else
    {
      lower = end;
      upper = start;
    }

    _orderedSelectionDirty = true;
    int oldCount = _selection.size();

    // Only components falling outside the new range are shown as deselected, so those that stay
    // selected are not redrawn twice.
    for (int i = 0; i < oldCount; i++)
    {
      ConstraintBuilderComp selected = (ConstraintBuilderComp) _selection.elementAt(i);
      int index = selected.getIndex();

      if (index < lower || index > upper)
      {
        selected.setSelected(false);
      }
    }

    _selection.removeAllElements();

    // Selects every component whose flat index lies between lower and upper inclusive, at any
    // depth, so a range can take in a group together with its members. The indices must match the
    // current tree.
    for (int i = lower; i <= upper; i++)
    {
      ConstraintBuilderComp selected = _getComponent(i);
      selected.setSelected(true);
      _selection.addElement(selected);
    }

    _fireSelectionEvent(oldCount, _selection.size());
  }

  private void
  _fireSelectionEvent(
    int oldValue,
    int newValue)
  {
    _fireIntegerEvent(PROPERTY_SELECTION_COUNT, oldValue, newValue);
  }

  private void
  _fireIntegerEvent(
    String eventName,
    int oldValue,
    int newValue)
  {
    // No event is fired when the value did not change.
    if (oldValue != newValue)
    {
      firePropertyChange(eventName, IntegerUtils.getInteger(oldValue), IntegerUtils.getInteger(newValue));
    }
  }

  /** This method is only valid if the indicies are first updated.
  */
  private ConstraintBuilderComp
  _getComponent(
    int index)
  {
    return _getComponent(_parent, index);
  }

  private ConstraintBuilderComp
  _getComponent(
    ConstraintBuilderComp top,
    int index)
  {
    // Depth-first search by flat index. Returns null when no component in the subtree has that
    // index.
    if (top.getIndex() == index)
    {
      return top;
    }
    else
    if (top instanceof ParentComponent)
    {
      ParentComponent parent = (ParentComponent) top;
      int childCount = parent.getChildCount();

      for (int i = 0; i < childCount; i++)
      {
        ConstraintBuilderComp topChild = parent.getChild(i);
        ConstraintBuilderComp child = _getComponent(topChild, index);

        if (child != null)
        {
          return child;
        }
      }

      return null;
    }

    return null;
  }

  private void
  _orderSelection()
  {
    int length = _selection.size();
    _orderedSelection = new ConstraintBuilderComp[length];
    _selection.copyInto(_orderedSelection);
    // Sorted with CBCompComparator, so the drag image and the transferable follow that order
    // rather than the order of selecting.
    Sort.qSort(_orderedSelection, length, CBCompComparator.getComparator());
    _orderedSelectionDirty = false;
  }

  private void
  _updateIndicies()
  {
    // The anchor is dropped because the index it held may now name a different component after
    // renumbering.
    _updateIndex(_parent, 0);
    // Make the anchor index invalid.
    _anchorIndex = -1;
  }

  private int
  _updateIndex(
    ConstraintBuilderComp toUpdate,
    int currentIndex)
  {
    // Numbers the tree in preorder: the root gets 0, and each node's children follow it depth
    // first. A root holding a group with two leaves and then one more leaf gets root 0, group 1,
    // leaves 2 and 3, last leaf 4. The return value is the highest index used in this subtree, so
    // the next sibling starts one past it.
    toUpdate.setIndex(currentIndex);
    if (toUpdate instanceof ParentComponent)
    {
      ParentComponent parent = (ParentComponent) toUpdate;
      int childCount = parent.getChildCount();

      for (int i = 0; i < childCount; i++)
      {
        ConstraintBuilderComp child = parent.getChild(i);
        currentIndex = _updateIndex(child, currentIndex + 1);
      }

      return currentIndex;
    }
    else
    {
      return currentIndex;
    }
  }

  /** Update the selection from the drag selection rectangle and redraw.
   */
  private void
  _updateSelection()
  {
    // There is no rectangle until continueDragSelection has set the second corner.
    if (_x2 == -1)
    {
      return;
    }

    int xmin, xmax, ymin, ymax;

    // The rectangle is normalized so dragging up or left also works. x1 = 10 and x2 = 4 give xmin
    // 4 and width 7, counting both edges.
    if (_x2 < _x1)
    {
      xmin = _x2;
      xmax = _x1;
    }
    else
    {
      xmin = _x1;
      xmax = _x2;
    }

    if (_y2 < _y1)
    {
      ymin = _y2;
      ymax = _y1;
    }
    else
    {
      ymin = _y1;
      ymax = _y2;
    }

    int width = xmax - xmin + 1;
    int height = ymax - ymin + 1;
    freezeRepaints();
    _parent.updateSelection(xmin, ymin, width, height);
    unfreezeRepaints();
    this.paintImmediateInterior();
  }

  private void
  _paintSelection(
    Graphics g)
  {
    if (_x1 == -1 || _x2 == -1)
    {
      return;
    }

    // The outline of the region.
    g.setColor(getForeground());
    // XOR drawing lets the same outline be erased by drawing it again.
    g.setXORMode(getBackground());
    g.drawLine(_x1, _y1, _x1, _y2);
    g.drawLine(_x1, _y2, _x2, _y2);
    g.drawLine(_x2, _y2, _x2, _y1);
    g.drawLine(_x2, _y1, _x1, _y1);
    // Make sure not to leave in Xor mode.
    g.setPaintMode();
  }

  /** Create a group by changing the current location of origin to be
  an AndOrComponent group, and adding the new component to the tree.
   */
  private void
  _createConstraintGroup(
    ConstraintBuilderComp origin,
    boolean isAnd)
  {
    ParentComponent originParent = origin.getParentComponent();

    if (originParent == null)
    {
      throw new IllegalArgumentException("parent not found.");
    }

    Component focusComponent = SwingUtilities.findFocusOwner(this);
        
    // The origin's slot is taken by a new group holding the origin followed by a new empty
    // constraint.
    DragComponent newComp = createNewComponent();
    int originIndex = originParent.getIndex(origin);
    originParent.removeChild(origin);
    AndOrComponent newParent = createAndOrComponent(isAnd);
    newParent.setConstraintBuilder(this);
    newParent.addChild(origin);
    newParent.addChild(newComp);
    originParent.addChild(newParent, originIndex);
    setSelection(newParent);
    trySimplify();
    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    validate();
    // Validation runs first so the new group's bounds are current when scrolling to it.
    originParent.scrollRectToVisible(newParent.getBounds());
    fireDataConstraintChanged();
    
    if (focusComponent != null)
    {
      focusComponent.requestFocus();
    }
  }

  /** Add a CBComp to the parent. Fire updates.
  */
  private void
  _addConstraintBuilderComp(
    ConstraintBuilderComp toAdd,
    ParentComponent parentComponent)
  {
    parentComponent.addChild(toAdd);
    trySimplify();
    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    validate();
    parentComponent.scrollRectToVisible(toAdd.getBounds());
  }

  /** Simpliyfy the parent if possible.
   */
  private void
  _simplifyParent(
    ParentComponent parent)
  {
    if (parent == null)
    {
      return;
    }

    freezeRepaints();
    // The children are copied before recursing because simplifying a child can remove or replace
    // it in this parent. Descendants are simplified first, so a group emptied by its children is
    // handled here.
    int childCount = parent.getChildCount();
    ConstraintBuilderComp[] children = parent.getChildren();

    // Loop through the children simplfying as we go along.
    for (int i = 0; i < childCount; i++)
    {
      ConstraintBuilderComp child = children[i];

      if (child instanceof ParentComponent)
      {
        ParentComponent castChild = (ParentComponent) child;
        _simplifyParent(castChild);
      }
    }

    // Root can't be simplified this way.
    if (! (parent instanceof RootComponent) && parent instanceof AndOrComponent)
    {
      // Only non-root AndOr groups are dropped, unwrapped or merged; the root always stays.
      AndOrComponent docParent = (AndOrComponent) parent;
      int grandChildCount = docParent.getChildCount();
      ParentComponent greatParent = docParent.getParentComponent();

      // If this Component node now has no children, remove 
      // from it's parent. If this component has a single child, unwrap
      // it.
      switch (grandChildCount)
      {
        case 0:
          greatParent.removeChild(docParent);
          break;

        // Move the single grand child into this component's place
        case 1:
          // A group with one child is replaced by that child at the same index, removing one
          // nesting level.
          int index = greatParent.getIndex(docParent);
          greatParent.removeChild(docParent);
          ConstraintBuilderComp singleGrandChild = docParent.getChild(0);
          docParent.removeChild(singleGrandChild);
          greatParent.addChild(singleGrandChild, index);
          break;

        // The harder case with two or more children. Peek into each
        // child to see if we can combine and operators.
        default:
          // A nested group whose operator and NOT flag both match this group is flattened, and its
          // children take its place in order. For example, AND(a, AND(b, c)) becomes AND(a, b, c).
          ConstraintBuilderComp[] grandChildren = docParent.getChildren();

          for (int i = 0; i < grandChildren.length; i++)
          {
            ConstraintBuilderComp grandChild = grandChildren[i];

            // If AndOr, then see if we can upack it into this
            // parent, same depth, just shift down
            if (grandChild instanceof AndOrComponent)
            {
              AndOrComponent andOrGrand = (AndOrComponent) grandChild;

              if ( (docParent.isAnd() == andOrGrand.isAnd())
                && (docParent.isNot() == andOrGrand.isNot()))
              {
                boolean wasSelected;
                int oldSelectionCount;
                ConstraintBuilderComp[] greatGrandChildren = andOrGrand.getChildren();
                // We have a match. So unpack the 
                // compoennt
                int unpackIndex = docParent.getIndex(andOrGrand);
                andOrGrand.removeAll();
                docParent.removeChild(andOrGrand);
                // Update the selection array
                wasSelected = isSelected(andOrGrand);
                oldSelectionCount = _selection.size();

                if (wasSelected)
                {
                  removeFromSelection(andOrGrand, false);
                }

                for (int j = 0; j < greatGrandChildren.length; j++)
                {
                  docParent.addChild(greatGrandChildren[j],
                    unpackIndex + j);

                  if (wasSelected)
                  {
                    addToSelection(greatGrandChildren[j], false);
                  }
                }

                if (wasSelected)
                {
                  _fireSelectionEvent(oldSelectionCount, _selection.
                    size());
                }
              }
            }
          }

          break;
      }
    }

    unfreezeRepaints();
  }

  /** Get an empty popup menu, and check to see if the ActionListener is ready.
  */
  private JPopupMenu
  _getEmptyMenu()
  {
    // The listener is created on first use and shared by all menus.
    if (_menuListener == null)
    {
      _menuListener = new Menus();
    }

    _menu = new JPopupMenu();
    return _menu;
  }

  /** Return the menu for the component.
  */
  private JPopupMenu
  _getMenuForComponent(
    ConstraintBuilderComp component)
  {
    JPopupMenu menu = null;
    int selectionCount = _selection.size();
    boolean noRightClickDown = selectionCount > 1;

    // With more than one component selected, the multiple-selection menu is shown whichever
    // component was clicked.
    if (noRightClickDown)
    {
      menu = _getMenuForMultipleSelection(selectionCount);
    }
    else
    {
      if (component instanceof ParentComponent)
      {
        ParentComponent parent = (ParentComponent) component;
        if (parent instanceof AndOrComponent)
        {
          AndOrComponent andOr = (AndOrComponent) component;
          // Top level means the group's parent is the root.
          boolean isTopLevel = (andOr.getParentComponent() == _parent);
          boolean isInNot = andOr.isNot();
          menu = _getMenuForAndOrComponent(andOr.isAnd(), andOr.getChildCount(),
            isTopLevel, isInNot, andOr.isExpanded());
        }
        else
        if (parent instanceof RootComponent)
        {
          menu = _getMenuForConstraintBuilder();
        }
      }
      else
      if (component instanceof DragComponent)
      {
        DragComponent drag = (DragComponent) component;
        boolean isNot = false;

        // A leaf counts as negated when its direct parent group is NOT.
        if (drag.getParentComponent() instanceof AndOrComponent)
        {
          isNot = ( (AndOrComponent) drag.getParentComponent()).isNot();
        }

        menu = _getMenuForSingleComponent(drag.getConstraintComponent(), isNot);
      }
    }

    return menu;
  }

  /** Return the offset of the child pane.
  */
  private Point
  _getOffset(
    Component comp)
  {
    // Sums locations up the parent chain to this component, converting comp's coordinates into
    // this component's. A component at (5, 10) inside a group at (20, 30) gets the offset (25,
    // 40).
    int x = 0, y = 0;
    Component source = comp;

    // Accumulate offset from the parent.
    while (source != null && source != this)
    {
      Point loc = source.getLocation();
      x += loc.x;
      y += loc.y;
      source = source.getParent();
    }

    return new Point(x, y);
  }

  /** Perfom a create And Or operation on the selection.
  */
  private void _performAndOrOnSelection(
    ConstraintBuilderComp origin, 
    boolean isAnd)
  {
    int selectionCount = _selection.size();
    if ((origin == null) || selectionCount == 0)
    {
      return;
    }
        
    Component focusComponent = SwingUtilities.findFocusOwner(this);
    ParentComponent originParent = origin.getParentComponent();
    // Take a snapshot of the selection.
    ConstraintBuilderComp selection[] = new ConstraintBuilderComp[selectionCount];
    _selection.copyInto(selection);
    // This is a global change, so freeze the document.
    freezeRepaints();

    // Every selected component except the origin is detached first; the origin is detached
    // separately so its position can be taken.
    for (int i = 0; i < selectionCount; i++)
    {
      if ( (selection[i] == origin) == false)
      {
        ParentComponent parent = selection[i].getParentComponent();
        if (parent != null)
        {
          // The parent may be null.
          parent.removeChild(selection[i]);
        }
      }
    }

    // The origin's index is read only after the other selected components were detached, so the
    // new group lands where the origin sits after those removals.
    int originIndex = originParent.getIndex(origin);
    originParent.removeChild(origin);
    AndOrComponent newParent = createAndOrComponent(isAnd);
    newParent.setConstraintBuilder(this);

    // Members are added in selection-vector order, not tree order, and the origin is among them.
    for (int i = 0; i < selectionCount; i++)
    {
      newParent.addChild(selection[i]);
    }

    originParent.addChild(newParent, originIndex);
    setSelection(newParent);
    trySimplify();
    tryInvalidateLeafLocation();
    _layoutConstraintBuilder();
    unfreezeRepaints();
    validate();
    originParent.scrollRectToVisible(newParent.getBounds());
    fireDataConstraintChanged();
    
    if (focusComponent != null)
    {
      focusComponent.requestFocus();
    }
  }

  private void _layoutConstraintBuilder()
  {
    // Both the root and the scroll pane are revalidated so the scroll extent follows the root's
    // new size.
    _parent.revalidate();
    _scrollBox.revalidate();
  }
  
  /** Recalculate the depth of the tree and invalidate the leaf location.
   */
  void tryInvalidateLeafLocation()
  {
    // The group depth event fires only when the depth changed, but leaf location is invalidated
    // every time.
    int newGroupDepth = _parent.getGroupDepth();
    if (_groupDepth != newGroupDepth)
    {
      int oldGroupDepth = _groupDepth;
      _groupDepth = newGroupDepth;
      _fireIntegerEvent(PROPERTY_GROUP_DEPTH, oldGroupDepth, _groupDepth);
    }
    _parent.setLeafLocationValid(false);
  }

  /** Recursively set whether the Parent component is expanded.
  */
  private void _setExpanded(ParentComponent comp, boolean isExpanded)
  {
    comp.setExpanded(isExpanded);
    int children = comp.getChildCount();
    for (int i = 0; i < children; i++)
    {
      ConstraintBuilderComp child = comp.getChild(i);
      if (child instanceof ParentComponent)
      {
        _setExpanded((ParentComponent) child, isExpanded);
      }
    }
  }

  /** Accessible context that exposes the root component as its single child.
   */
  private class AccessibleConstraintBuilder extends JComponent.AccessibleJComponent 
  {
    public AccessibleConstraintBuilder()
    {
      super();
      // The root's accessible parent is set to this builder, so the scroll pane between them is
      // skipped.
      ConstraintBuilder.this._parent.getAccessibleContext().setAccessibleParent(ConstraintBuilder.this);
    }

    
    public int getAccessibleChildrenCount()
    {
      // Only the root component is exposed as a child.
      return 1;
    }

    
    public Accessible getAccessibleChild(int i) 
    {
      if ((i < 0) || (i >= getAccessibleChildrenCount()))
      {
        return null;
      }


      return (ConstraintBuilder.this._parent);

    }
  }

  /** Inner Class for handling keyboard actions.
  */
   protected class Key implements ActionListener 
  {
    public void actionPerformed(
      ActionEvent e) 
    {
      String actionCommand = e.getActionCommand();
      if (_DELETE_COMMAND.equals(actionCommand))
      {
        deleteSelectedComponents();
      }
      else if (_INSERT_COMMAND.equals(actionCommand))
      {
        ConstraintComponent comp = createConstraintComponent( (DataConstraint)null);
        addConstraintComponent(comp);
      }
    }
  }

  /** Property Change Listener.
  */
  private class Listen implements PropertyChangeListener
  {
    public void propertyChange(PropertyChangeEvent event)
    {
      fireDataConstraintChanged();
      // The source is a ConstraintComponent because this listener is registered only by addLeaf.
      leafChanged((ConstraintComponent) event.getSource());
      repaint();
    }
  }

  private class Menus implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      String actionCommand = event.getActionCommand();

      if (_CHANGE_TO_AND_COMMAND.equals(actionCommand))
      {
        performAndOr(true);
      }
      else
      if (_CHANGE_TO_OR_COMMAND.equals(actionCommand))
      {
        performAndOr(false);
      }
      else
      if (_CREATE_AND_COMMAND.equals(actionCommand))
      {
        performCreateAndOr(true, true);
      }
      else
      if (_CREATE_OR_COMMAND.equals(actionCommand))
      {
        performCreateAndOr(false, true);
      }
      else
      if (_CREATE_NOT_COMMAND.equals(actionCommand))
      {
        createNotOnSelection();
      }
      else
      if (_DELETE_COMMAND.equals(actionCommand))
      {
        deleteSelectedComponents();
      }
      else
      if (_ADD_COMMAND.equals(actionCommand))
      {
        performAdd();
      }
      else
      if (_SIMPLIFY_COMMAND.equals(actionCommand))
      {
        performSimplify();
      }
      else
      if (_EXPAND_COMMAND.equals(actionCommand))
      {
        performExpand(true);
      }
      else
      if (_COLLAPSE_COMMAND.equals(actionCommand))
      {
        performExpand(false);
      }
      else
      if (_REMOVE_AND_COMMAND.equals(actionCommand))
      {
        // Remove AND, Remove OR and Remove NOT all unwrap the first selected group.
        performRemoveParent();
      }
      else
      if (_REMOVE_OR_COMMAND.equals(actionCommand))
      {
        performRemoveParent();
      }
      else
      if (_REMOVE_NOT_COMMAND.equals(actionCommand))
      {
        performRemoveParent();
      }
    }
  }

}
