/*
 * Lets the user pick, from a fixed set of objects, the ones a data field should or should not
 * belong to, and turns that pick into a collection constraint. A non-editable combo box holds the
 * in or not-in choice, and a multi-select list shows each object's toString text. List row i
 * always matches slot i of _fullArray, which _setCollection fills. getDataConstraint combines the
 * selected objects, the descriptor stored by initState and the combo index into one expression.
 * initState reads such an expression, or one wrapped in a unary negation, back into the combo and
 * the list selection.
 */
package oracle.bali.dbUI.constraintComponent;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import oracle.bali.dbUI.constraint.DCBinaryExpression;
import oracle.bali.dbUI.constraint.DCCollectionExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.util.ArrayCollection;
import oracle.bali.dbUI.util.Collection;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.util.LocaleUtils;

public class CollectionConstraintComp extends LWComponent
  implements ConstraintComponent, Accessible 
{
  private static final String _EQUAL_KEY = "EQUAL";


  private static final String _NOT_EQUAL_KEY = "NOT_EQUAL";

  /**
   * Backing store for the offered objects: only the first _objectCount slots are live, and slot i
   * matches list row i. It starts at length 1 and doubles whenever it is full.
   */
  private Object[]        _fullArray = new Object[1];
  private int             _objectCount;
  private JComboBox       _choice;
  private JList           _list;
  private JScrollPane     _scrollPane;

  private DataDescriptor  _descriptor;

  public CollectionConstraintComp() {
    this(null);
  }


  public CollectionConstraintComp(Collection collection) {
    GridBagLayout gbLayout = new GridBagLayout();
    
    GridBagConstraints gbc = new GridBagConstraints();

    setLayout(gbLayout);

    gbc.insets = new Insets(2, 1, 2, 1);
    gbc.anchor = GridBagConstraints.WEST;
    // RELATIVE makes the combo box the next-to-last cell of the row, so the scroll pane given
    // REMAINDER below lands beside it; the scroll pane's weights give it all the extra space.
    gbc.gridwidth = GridBagConstraints.RELATIVE;

    _choice = new JComboBox();
    _choice.setEditable(false);

    gbLayout.setConstraints(_choice, gbc);

    add(_choice);
    
    gbc.insets = new Insets(2, 1, 2, 2);
    gbc.anchor = GridBagConstraints.EAST;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 2.0d;
    gbc.weighty = 2.0d;

    _list = new JList();
    _list.setVisibleRowCount(4);
    
    _list.getSelectionModel().setSelectionMode(
      ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

    _scrollPane = new JScrollPane(_list);

    gbLayout.setConstraints(_scrollPane, gbc);
    
    add(_scrollPane);

    // The list is loaded before the labels are set; the combo box is still empty at this point, so
    // _updateChoice finds no old selection to restore.
    _setCollection(collection);

    Locale locale = LocaleUtils.getDefaultableLocale(this);
    _setLocaleText(locale);
  }


  public void setCollection(Collection collection) {
    _setCollection(collection);
  }


  public Collection getCollection() {
    return _getCollection();
  }


  /**
   * Index 0 is the EQUAL label and index 1 the NOT_EQUAL label, in the order _updateChoice adds
   * them.
   */
  public void setInCollection(boolean inCollection) {
    int index = inCollection ? 0 : 1;

    _choice.setSelectedIndex(index);
  }


  public boolean isInCollection() {
    return _choice.getSelectedIndex() == 0;
  }


  public void setTestCollection(Collection testCollection) {
    // Clears the selection, then selects the row of each test object that _getIndex finds by
    // equals among the offered objects. Objects that are not offered are skipped, and a null
    // collection leaves nothing selected.
    _list.getSelectionModel().clearSelection();

    if (testCollection != null) {
      for (Enumeration e = testCollection.getEnumeration();
        e.hasMoreElements();) {
        Object obj = e.nextElement();

        int index = _getIndex(obj);
        
        if (index != -1)
          _list.addSelectionInterval(index, index);
      }
    }
  }


  public Collection getTestCollection() {
    // Each selected row index is mapped back to its offered object, so the result holds the
    // original objects, not their display strings. An empty selection gives an empty collection.
    int[] indices = _list.getSelectedIndices();

    if (indices == null)
      return null;

    Object[] objectArray = new Object[indices.length];

    for (int i = 0; i < indices.length; i++)
      objectArray[i] = _getObject(indices[i]);

    return new ArrayCollection(objectArray);
  }


  public void setMultipleSelection(boolean multipleSelection) {
    _list.getSelectionModel().setSelectionMode(multipleSelection ?
      ListSelectionModel.MULTIPLE_INTERVAL_SELECTION :
      ListSelectionModel.SINGLE_SELECTION);
  }


  public boolean isMultipleSelection() {
    return _list.getSelectionModel().getSelectionMode() ==
      ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;
  }


  // overridden methods ... ConstraintComponent

  public Component getComponent() {
    return this;
  }


  public DataConstraint getDataConstraint() {
    // Returns null until initState has supplied a descriptor.
    if (_descriptor == null)
      return null;

    DCConstant value = new DCConstant(getTestCollection());
    DCVariable field = new DCVariable(_descriptor);

    // Operand 5 is written for the in-collection choice and 6 otherwise; initState reads 5 back as
    // in-collection.
    int op = isInCollection() ? 5 : 6;

    return new DCCollectionExpression(field, value, op);
  }


  public DataDescriptor getDataDescriptor() {
    return _descriptor;
  }


  public void initState(DataDescriptor descriptor, DataConstraint dataConstraint) 
  {
    _descriptor = descriptor;

    // A null constraint resets the component to no selection and the in-collection choice.
    if (dataConstraint == null) {
      setTestCollection(null);
      setInCollection(true);

      return;
    }

    boolean not = false;

    // A unary wrapper is taken as the negation of its single inner constraint. For example, a
    // wrapped expression with operand 6 first gives inCollection false, which the flip below turns
    // to true.
    if (dataConstraint instanceof DCUnaryExpression) {
      DCUnaryExpression expression = (DCUnaryExpression)dataConstraint;

      dataConstraint = expression.getConstraint(0);
      not = true;
    }

    if ((dataConstraint instanceof DCCollectionExpression) == false) {
      throw new IllegalArgumentException("dataConstraint " + dataConstraint +
        " is invalid!");
    }

    // The overload _getCollection(DCBinaryExpression) then pulls the constant collection from
    // whichever operand holds it.
    DCCollectionExpression expression = (DCCollectionExpression)dataConstraint;

    boolean inCollection = expression.getOperand() == 5;

    // get the collection

    setTestCollection(_getCollection(expression));

    if (not)
      inCollection = !inCollection;

    setInCollection(inCollection);
  }


  // overridden methods ... LWComponent

  public void setLocale(Locale l) {
    super.setLocale(l);
    // getLocale() is read after super.setLocale, so the labels follow the locale the component now
    // reports.
    _setLocaleText(getLocale());
  }

  /**
   * Requests focus.
   */
  public void requestFocus() {
    _choice.requestFocus();
  }


  // overridden methods ... Accessible

  /**
   * Accessibility: Gets the AccessibleContext associated with this
   */
  public AccessibleContext getAccessibleContext() {
    if (this.accessibleContext == null) {
      this.accessibleContext = new JComponent.AccessibleJComponent() {
      };
    }
    return this.accessibleContext;
  }


  // helper methods
  private void _setLocaleText(Locale locale) {
    ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.bali.dbUI.resource.DBUIBundle", locale);

    // add values for choice
   _updateChoice(bundle);
 }

 private void _updateChoice(ResourceBundle bundle) {
   // The selected index survives relabelling, so a locale change keeps the in or not-in choice. On
   // a new, empty combo the index is -1 and nothing is restored. Adding the first item to a combo
   // box with no selection selects it, so a new component starts on EQUAL, meaning in collection.
   int index = _choice.getSelectedIndex();

   _choice.removeAllItems();

   _choice.addItem(bundle.getString(_EQUAL_KEY));
   _choice.addItem(bundle.getString(_NOT_EQUAL_KEY));

   if (index != -1)
     _choice.setSelectedIndex(index);
 }

  private void _setCollection(Collection collection) {
    // Resets the count but reuses the array. A new list model is built every time, so the rows
    // always match the live slots.
    _objectCount = 0;

    if (collection != null) {
      for (Enumeration e = collection.getEnumeration(); e.hasMoreElements();) {
        Object obj = e.nextElement();

        // Growth example: three objects take the array from length 1 to 2, then to 4.
        if (_objectCount == _fullArray.length) {
          Object[] newArray = new Object[_fullArray.length * 2];

          System.arraycopy(_fullArray, 0, newArray, 0, _objectCount);

          _fullArray = newArray;
        }

        _fullArray[_objectCount] = obj;

        _objectCount++;
      }
    }

    // Rows show each object's toString text, while the objects themselves stay in _fullArray for
    // lookups.
    DefaultListModel listModel = new DefaultListModel();

    for (int i = 0; i < _objectCount; i++)
      listModel.addElement(_fullArray[i].toString());

    _list.setModel(listModel);
  }

  private Collection _getCollection() {
    // Copies only the live slots, so callers never see the spare tail of _fullArray.
    Object[] objectArray = new Object[_objectCount];

    System.arraycopy(_fullArray, 0, objectArray, 0, _objectCount);

    return new ArrayCollection(objectArray);
  }

  private int _getIndex(Object obj) {
    // Linear search by equals over the live slots that returns the first match. With duplicate
    // objects, setTestCollection can only ever select the first of their rows.
    for (int i = 0; i < _objectCount; i++) {
      Object o = _fullArray[i];

      if (o.equals(obj))
        return i;
    }

    return -1;
  }

  private Object _getObject(int index) {
    // Indices at or past the live count give null.
    return index >= _objectCount ? null : _fullArray[index];
  }


  /**
   * The first operand is preferred when both are constants. If neither is a constant, null is
   * returned, and setTestCollection then clears the selection.
   */
  private Collection _getCollection(DCBinaryExpression expression) {
    DataConstraint dc0 = expression.getConstraint(0);
    DataConstraint dc1 = expression.getConstraint(1);

    Collection collection = null;

    if (dc0 instanceof DCConstant)
      collection = (Collection)((DCConstant)dc0).getValue();
    else if (dc1 instanceof DCConstant)
      collection = (Collection)((DCConstant)dc1).getValue();

    return collection;
  }
}
