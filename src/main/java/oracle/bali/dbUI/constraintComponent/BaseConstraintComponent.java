/*
 * Lets a user build one filter condition on one data item: a non-editable combo box picks the test
 * (equal, not equal, is null, is not null, between, not between), and one or two value components
 * supply the operands. The combo's item list is rebuilt from the descriptor's null permission and
 * the between flag, so combo indices and condition ids are always translated through
 * convertConditionToSelection and convertSelectionToCondition. initState loads a descriptor and an
 * existing DataConstraint into the widgets. Text edits and combo selections both end in
 * dataConstraintChanged, which rebuilds the constraint and fires a "dataConstraint" property
 * change. Cached condition and value widths are read back by BaseLayoutManager when it sizes the
 * children.
 */
package oracle.bali.dbUI.constraintComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

import oracle.bali.dbUI.constraint.DCBetweenExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.util.LocaleUtils;

/**
 * The base ConstraintComponent implementation. Manages the state of the
 * "between" condition as well as a default text input for the value.
 */
public class BaseConstraintComponent extends LWComponent
  implements ConstraintComponent, Accessible
{
  /**
   * Public condition ids run consecutively from 1 (equal) to 6 (not between); they are independent
   * of combo positions, which shift with the allowed options.
   */
  private static final int _BASE_CONDITION = 1;
  public static final int CONDITION_EQUAL_TO = _BASE_CONDITION;
  public static final int CONDITION_NOT_EQUAL_TO = CONDITION_EQUAL_TO + 1;
  public static final int CONDITION_IS_NULL = CONDITION_NOT_EQUAL_TO + 1;
  public static final int CONDITION_IS_NOT_NULL = CONDITION_IS_NULL + 1;
  public static final int CONDITION_BETWEEN = CONDITION_IS_NOT_NULL + 1;
  public static final int CONDITION_NOT_BETWEEN = CONDITION_BETWEEN + 1;
  
  protected static final int RESERVED_ID_MAX = 100;

  private static final String _EQUAL_KEY = "EQUAL";
  private static final String _NOT_EQUAL_KEY = "NOT_EQUAL";
  private static final String _BETWEEN_KEY = "BETWEEN";
  private static final String _NOT_BETWEEN_KEY = "NOT_BETWEEN";
  private static final String _NULL_KEY = "IS_NULL";
  private static final String _NOT_NULL_KEY = "IS_NOT_NULL";
  private static final String _AND_KEY = "AND";

  /**
   * Combo positions when both null and between tests are offered; with nulls disallowed the
   * between pair moves down to positions 2 and 3 (see getBaseBetweenIndex).
   */
  private static final int _EQUAL_INDEX = 0;
  private static final int _NOT_EQUAL_INDEX = _EQUAL_INDEX + 1;
  private static final int _NULL_INDEX = _NOT_EQUAL_INDEX + 1;
  private static final int _NOT_NULL_INDEX = _NULL_INDEX + 1;
  private static final int _BETWEEN_INDEX = _NOT_NULL_INDEX + 1;
  private static final int _NOT_BETWEEN_INDEX = _BETWEEN_INDEX + 1;

  /**
   * Two items for the equal pair and two for each optional pair; _NULL_COUNT (3 - 2 + 1 = 2) is
   * reused for the between pair in getItemCount.
   */
  private static final int _DEFAULT_COUNT = _NOT_EQUAL_INDEX + 1;
  private static final int _NULL_COUNT = _NOT_NULL_INDEX - _NULL_INDEX + 1;

  public BaseConstraintComponent()
  {
    super();
    
    // The combo keeps a back reference so its selection events can drive updateLayout and the
    // change notification.
    _choice = new Choice(this);
    _value = createValueComponent();
    // Children are registered by name so BaseLayoutManager can tell the condition, value and
    // between slots apart.
    setLayout(new BaseLayoutManager());
    add(BaseLayoutManager.CONDITION, _choice);
    add(BaseLayoutManager.VALUE, _value);
    _value.validate();
  }
  
  public void setBetweenAllowed(boolean flag)
  {
    if (flag != _allowBetween)
    {
      _allowBetween = flag;
      // The between panel (an "and" label plus a second value component) is built only the first
      // time between is allowed; turning it off later only hides it.
      if (flag && _between == null)
      {
        _between = new LWComponent();
        _between.setLayout(new BorderLayout(BaseLayoutManager.HINSET, 0));
        _label = new JLabel(getBetweenLabel());
        _betweenValue = createValueComponent();
        _between.add(BorderLayout.CENTER, _label);
        _between.add(BorderLayout.EAST, _betweenValue);
        add(BaseLayoutManager.BETWEEN, _between);
        
        // A newly built panel starts visible only if the current selection is already a between
        // test.
        boolean visible = isBetween(getTestCondition());
        _between.setVisible(visible);
        _betweenValue.validate();
        
        invalidate();
      }
      else if (!flag && _between != null)
      {
        _between.setVisible(false);
        invalidate();
      }
      // The combo items depend on the between flag, so any change rebuilds them.
      updateChoiceValues(LocaleUtils.getDefaultableLocale(this));
    }
  }
  
  public boolean isBetweenAllowed()
  {
    return _allowBetween;
  }
  
  public void setTestCondition(int condition)
  {
    // Rejects unknown ids and tests the current options do not offer, e.g. CONDITION_IS_NULL when
    // the descriptor disallows nulls or is unset.
    if (!isConditionValid(condition))
      throw new IllegalArgumentException(
        "condition " + condition + " is invalid.");
    int index = convertConditionToSelection(condition);
    // When this changes the selection, Choice.itemStateChanged also runs updateLayout and fires
    // the change event before the call below.
    _choice.setSelectedIndex(index);
    testConditionChanged(condition);
  }
  
  public int getTestCondition()
  {
    // Returns -1 when nothing is selected.
    return convertSelectionToCondition(_choice.getSelectedIndex());
  }
  
  public Component getComponent()
  {
    return this;
  }
  
  public DataConstraint getDataConstraint()
  {
    return getDataConstraint(getDataDescriptor(), getTestCondition());
  }
  
  public DataDescriptor getDataDescriptor()
  {
    return _descriptor;
  }
  
  public void initState(DataDescriptor descriptor, DataConstraint constraint)
  {
    // A DCUnaryExpression is treated as a negation: its inner constraint is parsed and the
    // resulting condition is flipped afterwards.
    boolean not = false;
    if (constraint != null && constraint instanceof DCUnaryExpression)
    {
      DCUnaryExpression unary = (DCUnaryExpression)constraint;
      constraint = unary.getConstraint(0);
      not = true;
    }

    // The descriptor must be stored before the combo is rebuilt, because the item list depends on
    // isNullAllowed, which reads it.
    _descriptor = descriptor;
    // The unwrapped inner constraint becomes the old value reported by the next change event.
    _oldValue = constraint;
    updateChoiceValues(LocaleUtils.getDefaultableLocale(this));
    parseConstraint(constraint);
    
    if (not)
    {
      int testCondition = getTestCondition();
      // For example NOT(x = 5) parses as CONDITION_EQUAL_TO, then becomes CONDITION_NOT_EQUAL_TO.
      testCondition = getNotCondition(testCondition);
      setTestCondition(testCondition);
    }
    updateLayout();
  }
  
  public void requestFocus()
  {
    _choice.requestFocus();
  }
  
  public void setEnabled(boolean flag)
  {
    super.setEnabled(flag);
    _choice.setEnabled(flag);
    getValueComponent().setEnabled(flag);
    int condition = getTestCondition();
    // The second value component exists only after between was first allowed, so it is touched
    // only for between tests.
    if (isBetween(condition))
    {
      getBetweenValueComponent().setEnabled(flag);
    }
  }
  
  public int getConditionPreferredWidth()
  {
    return _choice.getPreferredSize().width;
  }
  
  public void setConditionWidth(int w)
  {
    if (_choiceWidth != w)
    {
      _choiceWidth = w;
      invalidate();
    }
  }
  
  public int getConditionWidth()
  {
    // Zero means no width was set; the combo's preferred width is cached on first use.
    if (_choiceWidth == 0)
    {
      _choiceWidth = getConditionPreferredWidth();
    }
    return _choiceWidth;
  }
  
  public int getValuePreferredWidth()
  {
    int w = 0;
    Component c = getValueComponent();
    // Null tests hide the value component, so they report a width of 0; between tests add the
    // between panel's preferred width.
    if (c.isVisible())
    {
      w += getValueComponent().getPreferredSize().width;
      if (isBetween(getTestCondition()))
      {
        w += _between.getPreferredSize().width;
      }
    }
    return w;
  }
  
  public void setValueWidth(int w)
  {
    if (_valueWidth != w)
    {
      _valueWidth = w;
      invalidate();
    }
  }
  
  public int getValueWidth()
  {
    // Zero means unset or reset by testConditionChanged or updateLayout, and triggers
    // recomputation from the preferred sizes.
    if (_valueWidth == 0)
    {
      _valueWidth = getValuePreferredWidth();
    }
    return _valueWidth;
  }
  
  public JComboBox getConditionComponent()
  {
    return _choice;
  }
  
  public AccessibleContext getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      // AccessibleJComponent is an abstract inner class of JComponent, so an empty anonymous
      // subclass is created against this component and cached in the inherited field.
      accessibleContext =
        new JComponent.AccessibleJComponent()
        {
          
        };
    }
    return accessibleContext;
  }
  
  protected void fireDataConstraintChanged(Object oldValue, Object newValue)
  {
    firePropertyChange("dataConstraint", oldValue, newValue);
  }
  
  protected Component createValueComponent()
  {
    // Ten columns wide; the Dirty listener makes every insert or removal in the text fire a
    // constraint change.
    JTextField field = new JTextField(10);
    JTextComponent component = field;
    component.getDocument().addDocumentListener(new Dirty());
    return component;
  }
  
  protected boolean isBetween(int condition)
  {
    return ((condition == CONDITION_BETWEEN) ||
      (condition == CONDITION_NOT_BETWEEN));
  }
  
  protected boolean isNull(int condition)
  {
    return ((condition == CONDITION_IS_NULL) ||
      (condition == CONDITION_IS_NOT_NULL));
  }
  
  protected boolean isNullAllowed()
  {
    DataDescriptor descriptor = getDataDescriptor();
    // With no descriptor, null tests are never offered.
    return (descriptor == null) ? false : descriptor.isNullAllowed();
  }
  
  protected boolean isConditionValid(int condition)
  {
    boolean valid = false;
    switch (condition)
    {
      case CONDITION_EQUAL_TO:
      case CONDITION_NOT_EQUAL_TO:
        valid = true;
        break;
      case CONDITION_IS_NULL:
      case CONDITION_IS_NOT_NULL:
        valid = isNullAllowed();
        break;
      case CONDITION_BETWEEN:
      case CONDITION_NOT_BETWEEN:
        valid = isBetweenAllowed();
        break;
    }
    return valid;
  }
  
  protected int convertConditionToSelection(int condition)
  {
    // Returns -1 for ids outside 1..6.
    int selection = -1;
    switch (condition)
    {
      case CONDITION_EQUAL_TO:
        selection = _EQUAL_INDEX;
        break;
      case CONDITION_NOT_EQUAL_TO:
        selection = _NOT_EQUAL_INDEX;
        break;
      case CONDITION_IS_NULL:
        selection = getBaseNullIndex();
        break;
      case CONDITION_IS_NOT_NULL:
        selection = getBaseNullIndex() + 1;
        break;
      case CONDITION_BETWEEN:
        selection = getBaseBetweenIndex();
        break;
      case CONDITION_NOT_BETWEEN:
        selection = getBaseBetweenIndex() + 1;
        break;
    }
    return selection;
  }
  
  protected int convertSelectionToCondition(int index)
  {
    int condition = -1;
    // -1 (no selection) maps straight to -1.
    if (index == -1)
      return condition;
    switch (index)
    {
      case _EQUAL_INDEX:
        condition = CONDITION_EQUAL_TO;
        break;
      case _NOT_EQUAL_INDEX:
        condition = CONDITION_NOT_EQUAL_TO;
        break;
    }

    // Positions 2 and up depend on the allowed options: with nulls allowed, 2/3 are the null pair
    // and 4/5 the between pair; otherwise 2/3 are the between pair. Unmatched positions stay -1.
    int nullIndex = getBaseNullIndex();
    int betweenIndex = getBaseBetweenIndex();
    if (condition == -1)
    {
      if (isNullAllowed())
      {
        if (index == nullIndex)
        {
          condition = CONDITION_IS_NULL;
        }
        else if (index == nullIndex + 1)
        {
          condition = CONDITION_IS_NOT_NULL;
        }
        else if (index == betweenIndex)
        {
          condition = CONDITION_BETWEEN;
        }
        else if (index == betweenIndex + 1)
        {
          condition = CONDITION_NOT_BETWEEN;
        }
      }
      else
      {
        if (index == betweenIndex)
        {
          condition = CONDITION_BETWEEN;
        }
        else if (index == betweenIndex + 1)
        {
          condition = CONDITION_NOT_BETWEEN;
        }
      }
    }
    return condition;
  }
  
  protected int getBaseBetweenIndex()
  {
    // 4 when nulls are allowed, else 2 directly after the equal pair.
    return isNullAllowed() ? _BETWEEN_INDEX : _NOT_EQUAL_INDEX + 1;
  }
  
  protected int getBaseNullIndex()
  {
    // The null pair always directly follows the equal pair, at position 2.
    return _NOT_EQUAL_INDEX + 1;
  }
  
  protected int getItemCount()
  {
    int count = _DEFAULT_COUNT;
    boolean isNullAllowed = isNullAllowed();
    boolean isBetweenAllowed = isBetweenAllowed();
    if (isNullAllowed)
      count += _NULL_COUNT;
    if (isBetweenAllowed)
      count += _NULL_COUNT;
    return count;
  }
  
  protected String[] getChoiceValues(Locale locale)
  {
    // Labels come from the locale's resource bundle; positions not filled below cannot occur
    // because getItemCount sizes the array for exactly the enabled pairs.
    ResourceBundle rb = ResourceBundle.getBundle(
      "oracle.bali.dbUI.resource.DBUIBundle", locale);
    int count = getItemCount();
    boolean isNullAllowed = isNullAllowed();
    boolean isBetweenAllowed = isBetweenAllowed();
    String[] values = new String[count];
    values[_EQUAL_INDEX] = rb.getString(_EQUAL_KEY);
    values[_NOT_EQUAL_INDEX] = rb.getString(_NOT_EQUAL_KEY);
    if (isNullAllowed)
    {
      int index = getBaseNullIndex();
      values[index] = rb.getString(_NULL_KEY);
      values[index + 1] = rb.getString(_NOT_NULL_KEY);
    }
    if (isBetweenAllowed)
    {
      int index = getBaseBetweenIndex();
      values[index] = rb.getString(_BETWEEN_KEY);
      values[index + 1] = rb.getString(_NOT_BETWEEN_KEY);
    }
    return values;
  }
  
  protected DataConstraint getDataConstraint(
    DataDescriptor descriptor,
    int testCondition)
  {
    // Without a descriptor no constraint can be built, so null is returned.
    if (descriptor == null)
      return null;
    DCExpression constraint = null;
    DataConstraint valueC = getValueDataConstraint(getValueComponent(),
      descriptor, testCondition);
    DataConstraint itemC = getItemDataConstraint(descriptor, testCondition);
    // Null tests use the same comparison operands as equal and not equal, with the shared null
    // constant as the right side. A condition of -1 (nothing selected) falls through and yields
    // null.
    switch (testCondition)
    {
      case CONDITION_EQUAL_TO:
      case CONDITION_IS_NULL:
        // comparison operand: equal to
        constraint = new DCComparisonExpression(itemC, valueC, 3);
        break;
      case CONDITION_NOT_EQUAL_TO:
      case CONDITION_IS_NOT_NULL:
        // comparison operand: not equal to
        constraint = new DCComparisonExpression(itemC, valueC, 4);
        break;
      case CONDITION_BETWEEN:
      case CONDITION_NOT_BETWEEN:
      {
        // The second bound is read from the between value component through an overridable hook.
        Component between = getBetweenValueComponent();
        DataConstraint betweenC = getBetweenValueDataConstraint(between,
          descriptor, testCondition);
        // between operand: 1 = between, 2 = not between
        int op = (testCondition == CONDITION_BETWEEN) ? 1 : 2;
        constraint = new DCBetweenExpression(itemC, valueC, betweenC, op);
        break;
      }
    }
    return constraint;
  }
  
  protected Component getValueComponent()
  {
    return _value;
  }
  
  protected Component getBetweenValueComponent()
  {
    return _betweenValue;
  }
  
  protected DataConstraint getBetweenValueDataConstraint(
    Component comp,
    DataDescriptor descriptor,
    int testCondition)
  {
    return getValueDataConstraint(comp, descriptor, testCondition);
  }
  
  protected DataConstraint getValueDataConstraint(
    Component comp,
    DataDescriptor descriptor,
    int testCondition)
  {
    DataConstraint constraint = null;
    // Null tests always yield the shared null constant, whatever the component holds; a text field
    // yields its raw text, and any other component type yields null unless a subclass overrides
    // this.
    if (isNull(testCondition))
    {
      constraint = DCConstant.getNullConstant();
    }
    else if (comp instanceof JTextField)
    {
      JTextField f = (JTextField)comp;
      constraint = new DCConstant(f.getText());
    }
    return constraint;
  }
  
  protected DataConstraint getItemDataConstraint(
    DataDescriptor descriptor,
    int testCondition)
  {
    // The left side of every expression is a variable wrapping the descriptor.
    return (descriptor == null) ? null : new DCVariable(descriptor);
  }
  
  protected void parseConstraint(DataConstraint constraint)
  {
    // No constraint resets to "equal to" with an empty value.
    if (constraint == null)
    {
      setTestCondition(CONDITION_EQUAL_TO);
      initValueComponent(getValueComponent(), (Object)null);
      return;
    }

    if (constraint instanceof DCComparisonExpression)
    {
      DCComparisonExpression comparison = (DCComparisonExpression)constraint;
      int operand = comparison.getOperand();
      DCConstant c = _getValue(comparison);
      // The constant may sit on either side; _getValue checks the first operand first.
      Object value = (c == null) ?  null : c.getValue();
      initValueComponent(getValueComponent(), value);
      // Null tests are recognised by identity with the shared null constant, so any other
      // constant, even one holding null, reads as equal or not equal.
      setTestCondition(_convertOperandToCondition(operand, c ==
        DCConstant.getNullConstant()));
    }
    else if (constraint instanceof DCBetweenExpression)
    {
      // Between constraints can only be shown once setBetweenAllowed(true) has built the second
      // value component.
      if (!isBetweenAllowed())
        throw new IllegalStateException("between is not allowed");
      DCBetweenExpression between = (DCBetweenExpression)constraint;
      int operand = between.getOperand();
      DataConstraint cTest = between.getFirstConstraint();
      // Non-constant bounds leave the corresponding field empty.
      DCConstant cValue = (cTest instanceof DCConstant) ?
        (DCConstant)cTest : null;
      Object value = (cValue == null) ? null : cValue.getValue();
      initValueComponent(getValueComponent(), value);
      cTest = between.getSecondConstraint();
      cValue = (cTest instanceof DCConstant) ? (DCConstant)cTest : null;
      value = (cValue == null) ? null : cValue.getValue();
      initBetweenValueComponent(getBetweenValueComponent(), value);
      setTestCondition(
        (operand == 1) ?
          CONDITION_BETWEEN : CONDITION_NOT_BETWEEN);
    }
    else
    {
      // Only comparison and between expressions (after initState strips a negation) can be loaded.
      throw new IllegalArgumentException("Illegal DataConstraint " +
        constraint);
    }
  }
  
  protected int getNotCondition(int condition)
  {
    // Each test maps to its opposite; unknown ids are returned unchanged.
    switch (condition)
    {
      case CONDITION_EQUAL_TO:
        condition = CONDITION_NOT_EQUAL_TO;
        break;
      case CONDITION_NOT_EQUAL_TO:
        condition = CONDITION_EQUAL_TO;
        break;
      case CONDITION_IS_NULL:
        condition = CONDITION_IS_NOT_NULL;
        break;
      case CONDITION_IS_NOT_NULL:
        condition = CONDITION_IS_NULL;
        break;
      case CONDITION_BETWEEN:
        condition = CONDITION_NOT_BETWEEN;
        break;
      case CONDITION_NOT_BETWEEN:
        condition = CONDITION_BETWEEN;
        break;
    }
    return condition;
  }
  
  protected void initValueComponent(Component component, Object value)
  {
    // Non-text components are left untouched; subclasses with other value components override
    // this.
    if (component instanceof JTextField)
    {
      JTextField f = (JTextField)component;
      String v = (value == null) ? null : value.toString();
      f.setText(v);
    }
  }
  
  protected void initBetweenValueComponent(Component component, Object value)
  {
    initValueComponent(component, value);
  }
  
  protected String getBetweenLabel()
  {
    return _getBetweenLabel(LocaleUtils.getDefaultableLocale(this));
  }
  
  protected void updateChoiceValues(Locale locale)
  {
    // The old index is only used to derive its condition under the new item layout and reset the
    // cached value width; an index beyond the new item count is ignored.
    int selection = _choice.getSelectedIndex();
    _choice.removeAllItems();
    String[] values = getChoiceValues(locale);
    for (int i = 0; i < values.length; i++)
    {
      _choice.addItem(values[i]);
    }
    if ((selection != -1) && (selection < values.length))
    {
      int condition = convertSelectionToCondition(selection);
      testConditionChanged(condition);
    }
  }
  
  protected void testConditionChanged(int condition)
  {
    // Clearing the cache makes getValueWidth recompute, since the value and between widths differ
    // per test.
    _valueWidth = 0;
    invalidate();
  }
  
  protected void dataConstraintChanged()
  {
    // Rebuilds the constraint from the current widgets and reports it against the previous one,
    // then remembers it for the next event.
    DataConstraint newValue = getDataConstraint();
    fireDataConstraintChanged(_oldValue, newValue);
    _oldValue = newValue;
  }
  
  void updateLayout()
  {
    int condition = getTestCondition();
    
    // The between panel shows only for between tests, and the value field hides for null tests;
    // either change clears the cached value width.
    boolean visible = isBetween(condition);
    boolean invalid = false;
    if (_between != null)
    {
      if (_between.isVisible() != visible)
      {
        _between.setVisible(visible);
        _valueWidth = 0;
        invalid = true;
      }
    }

    visible = !isNull(condition);
    Component c = getValueComponent();
    if (c.isVisible() != visible)
    {
      c.setVisible(visible);
      _valueWidth = 0;
    }
    
    // Only a change in the between panel's visibility triggers invalidate here.
    if (invalid)
    {
      invalidate();
    }
  }
  
  private String _getBetweenLabel(Locale locale)
  {
    ResourceBundle rb = ResourceBundle.getBundle(
      "oracle.bali.dbUI.resource.DBUIBundle", locale);
    return rb.getString(_AND_KEY);
  }
  
  private int _convertOperandToCondition(int operand, boolean isNull)
  {
    int condition = -1;
    // comparison operand 3 is "equal to"
    if (isNull)
    {
      // Operand 3 maps to the equal form; every other operand maps to the "not" form.
      condition = (operand == 3) ?
        CONDITION_IS_NULL : CONDITION_IS_NOT_NULL;
    }
    else
    {
      condition = (operand == 3) ?
        CONDITION_EQUAL_TO : CONDITION_NOT_EQUAL_TO;
    }
    return condition;
  }

  private DCConstant _getValue(DCComparisonExpression expression)
  {
    DCConstant constant = null;
    DataConstraint c0 = expression.getConstraint(0);
    DataConstraint c1 = expression.getConstraint(1);
    // Prefers the first operand; null when neither side is a constant.
    if (c0 instanceof DCConstant)
    {
      constant = (DCConstant)c0;
    }
    else if (c1 instanceof DCConstant)
    {
      constant = (DCConstant)c1;
    }
    return constant;
  }

  private JComboBox _choice;
  private Component _value;
  // control preferred choice cell width.
  private int _choiceWidth;
  // control preferred value cell width.
  private int _valueWidth;

  /**
   * The between panel, its "and" label and second value component stay null until between is first
   * allowed.
   */
  private LWComponent _between;
  private JLabel _label;
  private Component _betweenValue;
  private boolean _allowBetween;
  private DataDescriptor _descriptor;
  /**
   * The last constraint reported, passed as the old value of the next property change.
   */
  private DataConstraint _oldValue;

  /**
   * Any document edit in a value text field rebuilds and reports the constraint.
   */
  private class Dirty implements DocumentListener
  {
    public void insertUpdate(DocumentEvent e)
    {
      dataConstraintChanged();
    }
    public void removeUpdate(DocumentEvent e)
    {
      dataConstraintChanged();
    }
    public void changedUpdate(DocumentEvent e)
    {
      dataConstraintChanged();
    }
  }
  
  private static class Choice extends JComboBox implements ItemListener
  {
    public Choice(BaseConstraintComponent owner)
    {
      super();
      _owner = owner;
      setEditable(false);
      addItemListener(this);
    }
    
    public void itemStateChanged(ItemEvent e)
    {
      // Deselection events are ignored; only the newly selected item drives updates.
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        setPopupVisible(false);
        // Layout is updated first so value visibility matches the new test before the constraint
        // is rebuilt and reported.
        _owner.updateLayout();
        _owner.dataConstraintChanged();
        int index = getSelectedIndex();
        int condition = _owner.convertSelectionToCondition(index);
        _owner.testConditionChanged(condition);
      }
    }
    
    private final BaseConstraintComponent _owner;
  }
}
