package oracle.bali.dbUI.constraintComponent;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collection;
import java.util.HashSet;
import java.util.Locale;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.UIManager;

import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.DataDescriptorProvider;
import oracle.bali.dbUI.dnd.DBUIDataFlavors;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.dnd.DropTarget;
import oracle.bali.ewt.dnd.DropTargetContext;
import oracle.bali.ewt.dnd.DropTargetDragEvent;
import oracle.bali.ewt.dnd.DropTargetDropEvent;
import oracle.bali.ewt.dnd.DropTargetEvent;
import oracle.bali.ewt.dnd.DropTargetListener;
import oracle.bali.ewt.painter.BorderPainter;
import oracle.bali.ewt.painter.FixedBorderPainter;
import oracle.bali.ewt.util.LocaleUtils;
import oracle.bali.share.datatransfer.TransferUtils;

/**
* Subclasses may choose to override the following default implementations:
* <ul>
* <li>{@link #getConstraintComponent(DataDescriptor)}</li>
* <li>{@link #createComboBoxModel}</li>
* <li>{@link #createDescriptorSelector}</li>
* </ul>
*/
public class MultiDescriptorComponent
  extends LWComponent
  implements ConstraintComponent, Accessible
{
//-------------------------------------------------------------------------------------------------
  public MultiDescriptorComponent()
  {
    // With a null provider the setter sees no change, so no item list is built until a provider is
    // set or initState runs.
    this((DataDescriptorProvider)null);
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   this()
  public MultiDescriptorComponent(DataDescriptorProvider provider)
  {
    // ... build components of display
    Item item = new Item();
    // This overridable factory runs during construction, before any subclass field initializers.
    JComboBox comp = createDescriptorSelector();
    _item = comp;
    _item.addItemListener(item );

    //  Target the newly created component to support Drag & Drop
    DropTargetListener dropable = new DescriptorDropListener();
    DropTarget target = new DropTarget(_item,dropable);
    // The editor component is a separate target, so drops on either part of the combo are handled.
    DropTarget target2 = new DropTarget(_item.getEditor().getEditorComponent(), dropable);

    setLayout(new MultiLayoutManager());
    add("item", _item );

    // This must exist before setDataDescriptorProvider, which registers it with the provider.
    _propListen = new Update();

    // ... initialize component to deal with empty DataDescriptor
    //     (probably wouldn't have to do this if -1 item index really
    //     could mean no descriptor selected)
    ConstraintComponent cComp = getConstraintComponent(EMPTY_DESCRIPTOR);
    // The empty descriptor gives a non-null constraint component from the start, because
    // setChoiceItems and selectedDescriptorChanged swap it out and never null-check it.
    _constraintComponent = cComp;
    _constraintComponent.addPropertyChangeListener(_propListen);
    addPropertyChangeListener(new UpdateOnSelection());
    add("component", _constraintComponent.getComponent() );
    setBackground(UIManager.getColor("control"));

    setDataDescriptorProvider(provider);
  }

  public void setDataDescriptorProvider(DataDescriptorProvider provider)
  {
    // Setting the same provider again does nothing. Otherwise the listener moves from the old
    // provider to the new one.
    if ( _provider != provider )
    {
      if ( _provider != null )
      {
        _provider.removePropertyChangeListener(_propListen);
      }
      _provider = provider;
      if ( _provider != null )
      {
        _provider.addPropertyChangeListener(_propListen);
      }

      Locale locale = LocaleUtils.getDefaultableLocale(this);

      // A width of 0 drops the cached width so getItemWidth recomputes it from the rebuilt list.
      setItemWidth(0);
      setChoiceItems(locale);
    }
  }

  //-------------------------------------------------------------------------------------------------
  public DataDescriptorProvider getDataDescriptorProvider()
  {
    return _provider;
  }

  //-------------------------------------------------------------------------------------------------
  public void fireDataConstraintChange()
  {
    DataConstraint newValue = getDataConstraint();
    // _oldValue is updated after firing, so each event's old value is the constraint from the
    // previous fire.
    firePropertyChange("dataConstraint", _oldValue, newValue );
    _oldValue = newValue;
  }

  //-------------------------------------------------------------------------------------------------
  public Component getComponent()
  {
    return this;
  }

  //-------------------------------------------------------------------------------------------------
  public DataConstraint getDataConstraint()
  {
    return getConstraintComponent().getDataConstraint();
  }

  //-------------------------------------------------------------------------------------------------
  public DataDescriptor getDataDescriptor()
  {
    return _selectedDescriptor;
  }

  public void initState(DataDescriptor descriptor, DataConstraint constraint)
  {
    // The passed constraint becomes the baseline for the next dataConstraint event.
    _oldValue = constraint;
    _originalDescriptor = descriptor;
    _selectedDescriptor = descriptor;
    _initState(constraint, LocaleUtils.getDefaultableLocale(this));
  }

  public void setSelectedDescriptor(DataDescriptor descriptor)
  {
    DataDescriptor prevDesc = _selectedDescriptor;
    _selectedDescriptor = descriptor;
    updateItems();
    selectedDescriptorChanged(prevDesc != _selectedDescriptor);
    fireDataDescriptorChange();
  }

  //-------------------------------------------------------------------------------------------------
  public Dimension getMinimumSize()
  {
    return _item.getMinimumSize();
  }

  //-------------------------------------------------------------------------------------------------
  public void requestFocus()
  {
    _item.requestFocus();
  }

  //-------------------------------------------------------------------------------------------------
  public void setEnabled(boolean enabled)
  {
    super.setEnabled(enabled);
    _item.setEnabled(enabled);
    ConstraintComponent comp = getConstraintComponent();
    Component c2 = comp.getComponent();
    c2.setEnabled(enabled);
  }

  //-------------------------------------------------------------------------------------------------
  /**
   * Paints this component
   */
  public void paintComponent(Graphics graphics)
  {
    Dimension d = getSize();
    graphics.setColor(getPaintContext().getPaintBackground());
    graphics.fillRect(0, 0, d.width, d.height);
  }

  //-------------------------------------------------------------------------------------------------
  public BorderPainter getBorderPainter()
  {
    if ( _sBorderPainter == null )
    {
      // One painter is shared by every instance and is created on first request.
      _sBorderPainter = new FixedBorderPainter(1, 0, 1, 1);
    }
    return _sBorderPainter;
  }

  //-------------------------------------------------------------------------------------------------
  public AccessibleContext getAccessibleContext()
  {
    if ( accessibleContext == null )
    {
      accessibleContext = new JComponent.AccessibleJComponent()
      {
        // end anon inner class declaration
      };
    }
    return accessibleContext;
  }

  //-------------------------------------------------------------------------------------------------
  protected ConstraintComponent getConstraintComponent()
  {
    return _constraintComponent;
  }

  //-------------------------------------------------------------------------------------------------
  /**
   * Subclasses can override this method to bring their own implementation of constraint components.
   *
   * @param descriptor the descriptor to pass to the constraint component
   * @return a <code>ConstraintComponent</code> instance
   */
  // Used in:
  //   MultiDescriptorComponent.MultiDescriptorComponent
  //   MultiDescriptorComponent.selectedDescriptorChanged
  protected ConstraintComponent getConstraintComponent(DataDescriptor descriptor)
  {
    ConstraintCompFactory factory = ConstraintCompFactory.getConstraintCompFactory();
    return factory.createConstraintComponent(null, descriptor, null);
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.getItemWidth
  protected int getItemPreferredWidth()
  {
    return _item.getPreferredSize().width;
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.setDataDescriptorProvider
  //   MultiDescriptorComponent.updateItems
  protected void setItemWidth(int width)
  {
    if ( _itemWidth != width )
    {
      _itemWidth = width;
      invalidate();
    }
  }

  //-------------------------------------------------------------------------------------------------
  protected int getItemWidth()
  {
    // Zero means "not yet computed"; a preferred width of 0 is recomputed on every call.
    if ( _itemWidth == 0 )
    {
      _itemWidth = getItemPreferredWidth();
    }
    return _itemWidth;
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.Item.itemStateChanged
  protected void selectedItemChanged()
  {
    // This is set while setChoiceItems swaps the model, whose selection events would otherwise be
    // read against a half-built list.
    if ( _ignoreSelectionChanges )
    {
      return;
    }
    DataDescriptor prevDesc = _selectedDescriptor;
    DataDescriptor newDesc = null;
    int item1 = _item.getSelectedIndex();
    // While the empty placeholder is at index 0, picking it changes nothing and every other index
    // is shifted down by one. Example: with 3 provider descriptors, combo index 4 maps to item1 3,
    // which equals pc, the appended extra entry.
    if ( _defaulted )
    {
      if ( item1 == 0 )
      {
        return;
      }
      item1--;
    }
    // Provider entries come first. Index pc is the single extra entry that setChoiceItems may
    // append: the after-change descriptor if present, else the original.
    if ( (_provider!=null) && (item1>=0) )
    {
      int pc = _provider.getDescriptorCount();
      if ( item1 < pc )
      {
        // ... DataDescriptor associated with currently selected item
        //     in new list of DataDescriptor-s
        newDesc = _provider.getDescriptor(item1);
      }
      else if ( item1 == pc )
      {
        if ( _selectedDescriptorAfterChange != null )
        {
          newDesc = _selectedDescriptorAfterChange;
        }
        else
        {
          newDesc = _originalDescriptor;
        }
      }
      else if ( item1 == (pc + 1) )
      {
        newDesc = _originalDescriptor;
      }
    }
    // An index of -1 or past the known entries keeps the current descriptor.
    if ( newDesc == null )
    {
      newDesc = _selectedDescriptor;
    }
    _selectedDescriptor = newDesc;
    // The first real selection removes the placeholder (only for non-editable combos) and clears
    // _defaulted, so indices are no longer shifted.
    if (( _selectedDescriptor != null) && (_defaulted))
    {
    // Only remove the first item if the combo box is not editable, it
    // will be empty in that case, thus we do not want to remove.
      if (!_item.isEditable())
      {
        // Remove the empty default item
        _item.removeItem("");
      }
      _defaulted = false;
    }
    // The constraint component is rebuilt only when the descriptor identity changed; the
    // descriptor event is fired either way.
    selectedDescriptorChanged(prevDesc != _selectedDescriptor);
    fireDataDescriptorChange();
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent._initState
  //   MultiDescriptorComponent.selectedItemChanged
  //   MultiDescriptorComponent.setChoiceItems
  protected void selectedDescriptorChanged(boolean updateItems)
  {
    if ( updateItems )
    {
      // ... for now, eliminate old ConstraintComponent and re-create
      ConstraintComponent cComp = getConstraintComponent(_selectedDescriptor);
      // The factory may return the current component, in which case nothing is swapped.
      if ( cComp != _constraintComponent )
      {
        // eliminate old
        _constraintComponent.removePropertyChangeListener(_propListen);
        remove(_constraintComponent.getComponent());

        _constraintComponent = cComp;
        _constraintComponent.addPropertyChangeListener(_propListen);
        add("component", _constraintComponent.getComponent());
        invalidate();
      }
    }
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent._initState
  //   MultiDescriptorComponent.setDataDescriptorProvider
  //   MultiDescriptorComponent.updateItems
  protected void setChoiceItems(Locale locale)
  {
    // Selection events fired by setModel and setSelectedItem below are ignored until the rebuild
    // ends.
    _ignoreSelectionChanges = true;
    DataDescriptor oldSelectedDescriptor = _selectedDescriptor;
    Vector itemList = new Vector(
        (_provider!=null) ? _provider.getDescriptorCount()+7 : 37);
    boolean runAgain;
    int qualificationType = _sNOT_QUALIFIED;
    String selectedItemName = _sDEFAULT_VALUE;
    boolean useDefault = false;
    boolean foundAfter = false;
    boolean foundOriginal = false;
    boolean foundExisting = false;
    String afterDescName = (_selectedDescriptorAfterChange == null)
      ? _sDEFAULT_VALUE
      : _getQualifiedName(_selectedDescriptorAfterChange, locale, _sSCHEMA_QUALIFIED);
    String origDescName = (_originalDescriptor == null)
      ? _sDEFAULT_VALUE
      : _getQualifiedName(_originalDescriptor, locale, _sSCHEMA_QUALIFIED);
    String tempName;
    // Names start unqualified. On the first duplicate the level is raised and the whole list is
    // rebuilt; at schema level no duplicate check is made, so there are at most three passes.
    // Example: columns ID in tables A and B collide, and the second pass lists "A.ID" and "B.ID".
    rebuild:
    do
    {
      useDefault = false;
      // Will be set again if _selectedDescriptor is not null
      selectedItemName = _sDEFAULT_VALUE;
      runAgain = false;
      itemList.clear();
      // A fresh set each pass, because names from a lower level must not count against the new
      // level.
      Collection names = new HashSet();
      if ( _provider != null )
      {
        int dcCount = _provider.getDescriptorCount();
        int descIdx;
        for ( descIdx = 0; descIdx < dcCount; ++descIdx )
        {
          DataDescriptor desc = _provider.getDescriptor(descIdx);

          tempName = _getQualifiedName(
            desc,
            locale,
            qualificationType);
          if ( qualificationType < _sSCHEMA_QUALIFIED )
          {
            runAgain = !names.add(tempName);
            if ( runAgain )
            {
              ++qualificationType;
              continue rebuild; // rebuild the list with more qualified names
            }
          }
          itemList.addElement(tempName);
          // Presence checks always compare schema-qualified names, whatever level is displayed.
          tempName = _getQualifiedName(
            desc,
            locale,
            _sSCHEMA_QUALIFIED);
          if ( tempName.equals(afterDescName) )
          {
            foundAfter = true;
          }
          if ( tempName.equals(origDescName) )
          {
            foundOriginal = true;
          }
        }
      }

      // At most one entry outside the provider is appended, and the after-change descriptor wins
      // over the original; selectedItemChanged relies on this ordering.
      if ( !foundAfter && (_selectedDescriptorAfterChange != null) )
      {
        tempName = _getQualifiedName(
            _selectedDescriptorAfterChange,
            locale,
            qualificationType);
        if ( qualificationType < _sSCHEMA_QUALIFIED )
        {
          runAgain = !names.add(tempName);
          if ( runAgain )
          {
            ++qualificationType;
            continue;
          }
        }
        itemList.addElement(_getQualifiedName(
            _selectedDescriptorAfterChange,
            locale,
            qualificationType));
        foundExisting = true;
      }
      else if ( !foundOriginal && (_originalDescriptor != null) )
      {
        tempName = _getQualifiedName(
            _originalDescriptor,
            locale,
            qualificationType);
        if ( qualificationType < _sSCHEMA_QUALIFIED )
        {
          runAgain = !names.add(tempName);
          if ( runAgain )
          {
            ++qualificationType;
            continue;
          }
        }
        itemList.addElement(_getQualifiedName(
            _originalDescriptor,
            locale,
            qualificationType));
        foundExisting = true;
      }
      // The selection saved by updateItems survives a rebuild when nothing else is selected.
      if ( _selectedDescriptor == null )
      {
        _selectedDescriptor = _selectedDescriptorAfterChange;
      }

      if ( _selectedDescriptor != null )
      {
        selectedItemName = _getQualifiedName(
            _selectedDescriptor,
            locale,
            qualificationType);
      }
      else if ( !_item.isEditable() )
      {
        useDefault = true;
        itemList.insertElementAt(_sDEFAULT_VALUE, 0);
      }
    } while ( runAgain );

    // Save state
    _qualificationLevel = qualificationType;
    // True when an out-of-provider entry was appended; UpdateOnSelection then rebuilds the list on
    // every descriptor change.
    _isDescriptorListChanged = foundExisting;

    ComboBoxModel model = createComboBoxModel(itemList);
    // Set before the model is installed, so the index shift is in force once the combo shows the
    // placeholder.
    _defaulted = useDefault;
    _item.setModel(model);
    _item.setSelectedItem(selectedItemName);
    selectedDescriptorChanged(oldSelectedDescriptor != _selectedDescriptor);
    _ignoreSelectionChanges = false;
  }

  //-------------------------------------------------------------------------------------------------
  /**
   * Subclasses can override this method to bring their own implementation of the combo box which
   * displays a lists of available <code>DataDescriptor</code>s.
   *
   * @return the combo box used to select a descriptor
   */
  protected JComboBox createDescriptorSelector()
  {
    return new DescriptorCombo(this);
  }

   //-------------------------------------------------------------------------------------------------
  protected JComboBox getDescriptorSelector()
  {
   return _item;
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.selectedItemChanged
  protected void fireDataDescriptorChange()
  {
    DataDescriptor newValue = getDataDescriptor();
    firePropertyChange(PROPERTY_DATA_DESCRIPTOR, _oldDescriptorValue, newValue);
    _oldDescriptorValue = newValue;
  }

  //-------------------------------------------------------------------------------------------------
  /**
   * Subclasses can override this method to bring their own implementation of the combo box model.
   *
   * @param itemList the list of descriptors to show in the combo box
   * @return a <code>ComboBoxModel</code> instance
   */
  protected ComboBoxModel createComboBoxModel(Vector itemList)
  {
    return new DefaultComboBoxModel(itemList);
  }

   /**
   * Indicates whether <code>MultiDescriptorComponent</code> can accept the given drag
   *
   * @param dtde the <code>DropTargetDragEvent</code> passed by the <code>DescriptorDropListener</code>
   * @return <code>true</code> to indicate that <code>MultiDescriptorComponent</code> can accept the
   * drag (if it is a drag that supports the data descriptor flavor), <code>false</code> otherwise
   * @see DescriptorDropListener#dragEnter
   * @see DescriptorDropListener#dragOver
   */
  boolean acceptDrag(DropTargetDragEvent dtde)
  {
    DataFlavor[] fFlavors = dtde.getCurrentDataFlavors();
    if ( fFlavors == null ) return true;
    // A null flavor list counts as acceptable, as in the text drop target.
    return TransferUtils.supportsDataFlavor(fFlavors, DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR);
  }

  /**
   * Performs drag enter feedback
   *
   * @param c the component underneath the dragged object
   * @see DescriptorDropListener#dragEnter
   */
  void dragEnter(Component c)
  {
    // Foreground and background are swapped as feedback. dragExit restores the saved pair, so the
    // pair must be saved before swapping.
    _background = c.getBackground();
    _foreground = c.getForeground();
    c.setBackground(_foreground);
    c.setForeground(_background);
  }

  /**
   * Removes drag feedback
   *
   * @param c the component underneath the dragged object
   * @see DescriptorDropListener#dragExit
   */
  void dragExit(Component c)
  {
    c.setForeground(_foreground);
    c.setBackground(_background);
  }

  //-------------------------------------------------------------------------------------------------
  void drop(Component c, DataDescriptor desc)
  {
    Locale locale = LocaleUtils.getDefaultableLocale(this);

    // Built at the level currently shown, so the string matches a combo entry. For a non-editable
    // combo, a name not in the list leaves the selection unchanged.
    String descItem = _getQualifiedName(desc, locale, _qualificationLevel);
    _item.setSelectedItem(descItem);

    // Called directly as well, so the descriptor is resolved even when re-selecting the current
    // item fires no item event.
    selectedItemChanged();
    fireDataConstraintChange();
  }

  void updateItems()
  {
    // ... make sure the current selection isn't lost from the list
    _selectedDescriptorAfterChange = _selectedDescriptor;

    Locale locale = LocaleUtils.getDefaultableLocale(this);

    setChoiceItems(locale);
    // Done after the rebuild so the recomputed width reflects the new items.
    setItemWidth(0);
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.initState
  private void _initState(DataConstraint dc, Locale locale)
  {
    if (dc == null)
    {
      // update choice items
      selectedDescriptorChanged(true);
      setChoiceItems(locale);
      // update/initialize ConstraintComponent
      _initConstraintComponent(dc);
    }
    else
    {
      DCVariable constraintVariable = null;
      // Only the first DCVariable directly inside an expression is used, and only when no
      // descriptor was passed to initState.
      if(dc instanceof DCExpression){
        DCExpression expr = (DCExpression) dc;
        int count = expr.getConstraintCount();
        for (int i = 0; i < count; i++)
        {
          DataConstraint dc2 = expr.getConstraint(i);
          if (dc2 instanceof DCVariable)
          {
            constraintVariable = (DCVariable) dc2;
            break;
          }
        }
      }
      if ((_selectedDescriptor == null) && (constraintVariable != null))
      {
        _selectedDescriptor = _findDescriptor(constraintVariable.getVariable());
      }
      // The constraint component is matched to the descriptor before the list is built; it is
      // initialized last, so the final component receives the constraint.
      selectedDescriptorChanged(true);
      setChoiceItems(locale);
      _initConstraintComponent(dc);
    }
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent._initState
  private void _initConstraintComponent(DataConstraint constraint)
  {
    ConstraintComponent comp = _constraintComponent;
    comp.initState(_selectedDescriptor, constraint);
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent._initState
  private DataDescriptor _findDescriptor(Object objID)
  {
    Locale locale = LocaleUtils.getDefaultableLocale(this);

    // A Column is matched by its schema-qualified name and a String is used as is. Any other value
    // gives null, which matches nothing, so the method returns null.
    String lookFor = (objID instanceof Column)
      ? _getQualifiedName((Column)objID, locale, _sSCHEMA_QUALIFIED)
      : ((objID instanceof String )
        ? (String)objID : null);
    // The original descriptor is preferred, then the after-change one, then the provider's list.
    if ( (_originalDescriptor != null)
      && _getQualifiedName(_originalDescriptor, locale, _sSCHEMA_QUALIFIED).equals(lookFor) )
    {
      return _originalDescriptor;
    }
    // (in the case that item still exists and OK'd set the _originalDescriptor to the current descriptor)
    else if ( (_selectedDescriptorAfterChange != null)
      && _getQualifiedName(
          _selectedDescriptorAfterChange,
          locale,
          _sSCHEMA_QUALIFIED).equals(lookFor) )
    {
      return _selectedDescriptorAfterChange;
    }
    else if ( _provider != null )
    {
      int dcCount = _provider.getDescriptorCount();
      for ( int descIdx=0; descIdx<dcCount; ++descIdx )
      {
        DataDescriptor temp = _provider.getDescriptor(descIdx);
        String tempString = _getQualifiedName(
          temp,
          locale,
          _sSCHEMA_QUALIFIED);
        if ( tempString.equals(lookFor) )
        {
          return temp;
        }
      }
      return null; // data descriptor may have been deleted
    }
    else
    {
      return null;
    }
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.setChoiceItems
  //   MultiDescriptorComponent.drop
  //   MultiDescriptorComponent._findDescriptor
  private String _getQualifiedName(DataDescriptor desc, Locale locale, int qualType)
  {
    Column col = (desc instanceof Column) ? (Column)desc : null;
    String name;
    // A non-Column always uses its plain display name, whatever level is asked for.
    if ( (col == null) || (qualType == _sNOT_QUALIFIED) )
    {
      name = desc.getDisplayName(locale);
    }
    else
    {
      switch(qualType)
      {
      case _sTABLE_QUALIFIED:
        name = col.getTable().getDisplayName(locale) + '.' + col.getDisplayName(locale);
        break;
      case _sSCHEMA_QUALIFIED:
        // Example: schema HR, table EMP, column ID gives "HR.EMP.ID".
        name = col.getTable().getSchema().getDisplayName(locale) + '.' + col.getTable().getDisplayName(locale) + '.' + col.getDisplayName(locale);
        break;
      default:
        name = desc.getDisplayName(locale);
      }
    }
    return name;
  }

  //-------------------------------------------------------------------------------------------------
  // Used in:
  //   MultiDescriptorComponent.MultiDescriptorComponent
  //   MultiDescriptorComponent.setEnabled
  JComboBox _item;

  private ConstraintComponent _constraintComponent;
  /**
   * Keeps track of whether the presently selected descriptor is from provider
   * or out of provider (loaded from constraint for example)
   */
  // Used in:
  //   MultiDescriptorComponent.setChoiceItems
  //   MultiDescriptorComponent.UpdateOnSelection.propertyChange
  private boolean _isDescriptorListChanged;

  // Used in:
  //   MultiDescriptorComponent.setDataDescriptorProvider
  private DataDescriptorProvider _provider;
  // Used in:
  //   MultiDescriptorComponent.dragEnter
  //   MultiDescriptorComponent.dragExit
  private Color _background;
  // Used in:
  //   MultiDescriptorComponent.dragEnter
  //   MultiDescriptorComponent.dragExit
  private Color _foreground;
  private int _itemWidth;

  private static final String _sDEFAULT_VALUE = "";

  private static final int _sNOT_QUALIFIED = 0;
  private static final int _sTABLE_QUALIFIED = 1;
  private static final int _sSCHEMA_QUALIFIED = 2;

  // Used in:
  //   MultiDescriptorComponent.MultiDescriptorComponent
  //   MultiDescriptorComponent.setDataDescriptorProvider
  private PropertyChangeListener _propListen;
  // Used in:
  //   MultiDescriptorComponent.initState
  //   MultiDescriptorComponent.setChoiceItems
  //   MultiDescriptorComponent.selectedItemChanged
  private DataDescriptor _originalDescriptor;

  /**
   * The descriptor which will be set to selected after the descriptor
   * lists are reset.
   */
  // Used in:
  //   MultiDescriptorComponent.selectedItemChanged
  //   MultiDescriptorComponent.setChoiceItems
  //   MultiDescriptorComponent.updateItems
  private DataDescriptor _selectedDescriptorAfterChange;

  // Used in:
  //   MultiDescriptorComponent.selectedDescriptorChanged
  //   MultiDescriptorComponent.selectedItemChanged
  //   MultiDescriptorComponent.setChoiceItems
  //   MultiDescriptorComponent.setSelectedDescriptor
  //   MultiDescriptorComponent._initConstraintComponent
  //   MultiDescriptorComponent._initState
  private DataDescriptor _selectedDescriptor;
  // Used in:
  //   MultiDescriptorComponent.fireDataConstraintChange
  //   MultiDescriptorComponent.initState
  private DataConstraint _oldValue;
  // Used in:
  //   MultiDescriptorComponent.fireDataDescriptorChange
  private DataDescriptor _oldDescriptorValue;
  /**
   * Stores the qualification level of all items in the combo box so that
   * we can interpret which descriptor item was selected
   */
  // Used in:
  //   MultiDescriptorComponent.drop
  //   MultiDescriptorComponent.setChoiceItems
  private int _qualificationLevel = _sNOT_QUALIFIED;
  /**
   * If set to true then an empty default item was added to the combo box
   */
  // Used in:
  //   MultiDescriptorComponent.selectedItemChanged
  //   MultiDescriptorComponent.setChoiceItems
  boolean _defaulted;

  // Used in:
  //   MultiDescriptorComponent.selectedItemChanged
  //   MultiDescriptorComponent.setChoiceItems
  private boolean _ignoreSelectionChanges = false;
  /**
   * The property name for the data descriptor property.  Its type is
   * {@link oracle.bali.dbUI.db.DataDescriptor}.
   */
  public static final String PROPERTY_DATA_DESCRIPTOR  = "dataDescriptor";
  private static BorderPainter _sBorderPainter;

//-------------------------------------------------------------------------------------------------
  private class Item
  implements ItemListener
  {
    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    public void itemStateChanged(ItemEvent event)
    {
      if ( event.getSource() == _item )
      {
        selectedItemChanged();
      }
      // Constraint events are held back while the list is being rebuilt.
      if ( !_ignoreSelectionChanges )
      {
        fireDataConstraintChange();
      }
    }
  }


  // Handle dropping
  private class DescriptorDropListener implements DropTargetListener
  {

    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    public void dragEnter(DropTargetDragEvent dtde)
    {
      if ( acceptDrag(dtde) )
      {
      DropTargetContext context = dtde.getDropTargetContext();
        MultiDescriptorComponent.this.dragEnter(context.getComponent());
      }
      else
      {
      dtde.rejectDrag();
      }
    }

    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    public void dragOver(DropTargetDragEvent dtde)
    {
    if ( !acceptDrag(dtde) )
    {
      dtde.rejectDrag();
    }
    }

    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    public void dropActionChanged(DropTargetDragEvent dtde)
    {
    }

    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    public void dragExit(DropTargetEvent dte)
    {
    DropTargetContext context = dte.getDropTargetContext();
    MultiDescriptorComponent.this.dragExit(context.getComponent());
    }

    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    public void drop(DropTargetDropEvent dtde)
    {
    DropTargetContext context = dtde.getDropTargetContext();
    Component c = context.getComponent();
    MultiDescriptorComponent.this.dragExit(c);
    // The accept argument is passed through unchanged from the text drop target.
    dtde.acceptDrop(2);
    Transferable tParent = dtde.getTransferable();
    try
    {
      Object oTransferred = tParent.getTransferData(
        DBUIDataFlavors.DATA_DESCRIPTOR_FLAVOR);
      if ( oTransferred instanceof DataDescriptor )
      {
        // Success is reported before the selection is applied, and only for a DataDescriptor
        // payload; any exception reports failure.
        context.dropComplete(true);
        MultiDescriptorComponent.this.drop(c, (DataDescriptor)oTransferred);
      }
      else
      {
        context.dropComplete(false);
      }
    }
    catch(Exception e)
    {
        context.dropComplete(false);
      }
    }
  } // end class

  public static class DescriptorCombo extends JComboBox
  {
    // Used in:
    //   MultiDescriptorComponent.createDescriptorSelector
    public DescriptorCombo(MultiDescriptorComponent descComb)
    {
      super();
      _this = descComb;
      setEditable(false);
    }

    public void setPopupVisible(boolean flag)
    {
      // Opening the popup removes the empty placeholder so it cannot be picked. Clearing
      // _defaulted also stops the index shift in selectedItemChanged.
      if ( _this._defaulted )
      {
        if ( flag )
        {
          // Only remove the first item if the combo box is not editable, it
          // will be empty in that case, thus we do not want to remove.
          if (!_this._item.isEditable())
          {
            boolean ignore = _this._ignoreSelectionChanges;
            _this._ignoreSelectionChanges = true;
        // Remove the empty default item
            this.removeItem(_sDEFAULT_VALUE);
            _this._ignoreSelectionChanges = ignore;
          }
          _this._defaulted = false;
          _this.selectedItemChanged();
          if ( !_this._ignoreSelectionChanges )
          {
            _this.fireDataConstraintChange();
          }
        }
      }
      super.setPopupVisible(flag);
    }

    private MultiDescriptorComponent   _this;
  } // end nested class DescriptorCombo

  // Used in:
  //   MultiDescriptorComponent.MultiDescriptorComponent
  private class Update
  implements PropertyChangeListener
  {
    // Used in:
    //   MultiDescriptorComponent.MultiDescriptorComponent
    //   MultiDescriptorComponent.setDataDescriptorProvider
    public void propertyChange(PropertyChangeEvent pce)
    {
    // ... descriptors based on their DataTypes or somesuch
    //   could take different action on something like binding
    //   change, but for now, all we'll do is propagate the
    //   changed firing along.
      String propName = pce.getPropertyName();
    // This listener serves both the provider and the current constraint component. Constraint
    // changes are passed on; provider count or descriptor changes rebuild the list.
    if ( "dataConstraint".equals(propName) )
    {
      fireDataConstraintChange();
    }
      // ... could restrict the action taken with a flag to
      //     avoid resetting user-defined constraints
      else if ( "descriptorCount".equals(propName)
      || "descriptorChanged".equals(propName) )
    {
      updateItems();
    }
    }
  } // end inner class definition for PropertyChangeListener

  // Used in:
  //   MultiDescriptorComponent.MultiDescriptorComponent
  private class UpdateOnSelection
  implements PropertyChangeListener
  {
  public void propertyChange(PropertyChangeEvent pce)
  {
    String propName = pce.getPropertyName();
    if ( PROPERTY_DATA_DESCRIPTOR.equals(propName) )
    {
      if ( _isDescriptorListChanged )
      {
        updateItems();
      }
    }
  }
  } // end inner class definition for PropertyChangeListener


  /**
   * A shared placeholder with an empty name and data type Object. The class is resolved on first
   * request and cached; a lookup failure becomes NoClassDefFoundError.
   */
  protected static final DataDescriptor EMPTY_DESCRIPTOR =
    new DataDescriptor()
    {
      public String getName()
      {
        return "";
      }

      static Class objectClass;

      public Class getDataType()
    {
        return (objectClass == null)
            ? (objectClass = classForName("java.lang.Object"))
            : (objectClass);
      }

      static Class classForName(String s) {

        try {

            return Class.forName(s);

          } catch (java.lang.ClassNotFoundException e) {

            throw new java.lang.
                 NoClassDefFoundError(e.getMessage());

      }

    }

  }; // end of anonymous inner class

}
