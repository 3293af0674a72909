/*
 * Adds four ordering conditions, greater, less and their or-equal forms, to the base constraint
 * component. Each conversion hook handles those four and hands any other condition or index to the
 * base class. The four combo entries occupy slots 2 to 5, and the base's between and null entries
 * are pushed down by the same count. getDataConstraint turns a chosen condition plus the value
 * component into a comparison expression, parseConstraint reverses that, and getNotCondition gives
 * each ordering's logical opposite.
 */
package oracle.bali.dbUI.constraintComponent;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.db.DataDescriptor;

/**
 * An extension to base constraint component that also supports comparisons (greater than,
 * less than, greater than or equal to, less than or equal to).
 *
 */
public abstract class ComparisonConstraintComp extends BaseConstraintComponent {
  /**
   * Greater then condition.
   */
  public static final int CONDITION_GREATER_THAN            = 100;
  
  /**
   * Less then condition.
   */
  public static final int CONDITION_LESS_THAN               = 101;
  
  /**
   * Greater then or equal to condition.
   */
  public static final int CONDITION_GREATER_THAN_OR_EQUAL_TO = 102;
  
  /**
   * Less then or equal to condition.
   */
  public static final int CONDITION_LESS_THAN_OR_EQUAL_TO   = 103;


  private static final String _GREATER_KEY = "GREATER";

  private static final String _LESS_KEY = "LESS";
  
  private static final String _GREATER_OR_EQUAL_KEY = "GREATER_OR_EQUAL";

  private static final String _LESS_OR_EQUAL_KEY = "LESS_OR_EQUAL";

  /**
   * The comparison entries take combo slots 2 to 5 in the order greater, less, greater-or-equal,
   * less-or-equal.
   */
  private static final int _GREATER_INDEX = 2;

  private static final int _LESS_INDEX = _GREATER_INDEX + 1;

  private static final int _GREATER_OR_EQUAL_INDEX = _LESS_INDEX + 1;

  private static final int _LESS_OR_EQUAL_INDEX = _GREATER_OR_EQUAL_INDEX + 1;

  /**
   * Number of comparison entries, 5 + 1 - 2 = 4. The base's item count and its between and null
   * indices are each shifted by this.
   */
  private static final int _STRING_COUNT = _LESS_OR_EQUAL_INDEX + 1 - 
    _GREATER_INDEX;
  

  public ComparisonConstraintComp() {
    // Between conditions are switched on for every comparison component.
    setBetweenAllowed(true);
  }


  // overridden methods ... BaseConstraintComponent

  // support
  protected boolean isConditionValid(int condition) {
    // Only the four ordering constants are accepted here; anything else is judged by the base
    // class.
    if (condition != CONDITION_GREATER_THAN &&
        condition != CONDITION_LESS_THAN &&
        condition != CONDITION_GREATER_THAN_OR_EQUAL_TO &&
        condition != CONDITION_LESS_THAN_OR_EQUAL_TO) {
      return super.isConditionValid(condition); 
    }

    return true;
  }

  // condition -> index
  protected int convertConditionToSelection(int condition) {
    int index = -1;

    // Example: CONDITION_LESS_THAN_OR_EQUAL_TO (103) maps to slot 5, and
    // convertSelectionToCondition maps slot 5 back to 103. The two switches must stay mirror
    // images of each other.
    switch (condition) {
      case CONDITION_GREATER_THAN:
        index = _GREATER_INDEX;
        break;

      case CONDITION_LESS_THAN:
        index = _LESS_INDEX;
        break;

      case CONDITION_GREATER_THAN_OR_EQUAL_TO:
        index = _GREATER_OR_EQUAL_INDEX;
        break;

      case CONDITION_LESS_THAN_OR_EQUAL_TO:
        index = _LESS_OR_EQUAL_INDEX;
        break;

      default:
        index = super.convertConditionToSelection(condition);
        break;
    }

    return index;
  }

  // index -> condition
  protected int convertSelectionToCondition(int index) {
    int condition = -1;

    switch (index) {
      case _GREATER_INDEX:
        condition = CONDITION_GREATER_THAN;
        break;

      case _LESS_INDEX:
        condition = CONDITION_LESS_THAN;
        break;

      case _GREATER_OR_EQUAL_INDEX:
        condition = CONDITION_GREATER_THAN_OR_EQUAL_TO;
        break;

      case _LESS_OR_EQUAL_INDEX:
        condition = CONDITION_LESS_THAN_OR_EQUAL_TO;
        break;

      default:
        condition = super.convertSelectionToCondition(index);
        break;
    }

    return condition;
  }

  protected int getBaseBetweenIndex() {
    // The base between and null positions move down by four so they follow the comparison slots; a
    // base value of 2, for instance, would become 6.
    return super.getBaseBetweenIndex() + _STRING_COUNT;
  }

  protected int getBaseNullIndex() {
    return super.getBaseNullIndex() + _STRING_COUNT;
  }

  protected int getItemCount() {
    return super.getItemCount() + _STRING_COUNT;
  }


  protected String[] getChoiceValues(Locale locale) {
    ResourceBundle bundle = ResourceBundle.getBundle(
      "oracle.bali.dbUI.resource.DBUIBundle", locale);

    // Localized labels overwrite slots 2 to 5 of the array the base builds, so that array must
    // already be long enough to hold the extra four.
    String[] values = super.getChoiceValues(locale);

    values[_GREATER_INDEX] = bundle.getString(_GREATER_KEY);
    values[_LESS_INDEX] = bundle.getString(_LESS_KEY);
    values[_GREATER_OR_EQUAL_INDEX] = bundle.getString(_GREATER_OR_EQUAL_KEY);
    values[_LESS_OR_EQUAL_INDEX] = bundle.getString(_LESS_OR_EQUAL_KEY);

    return values;
  }

  protected DataConstraint getDataConstraint(DataDescriptor descriptor,
    int condition) {
    DataConstraint dataConstraint = null;

    // testValue or startValue
    DataConstraint val0 = getValueDataConstraint(getValueComponent(), descriptor,
      condition);

    // target item
    DataConstraint item = getItemDataConstraint(descriptor, condition);

    // The value constant goes in as the first operand and the field as the second. The operand
    // codes 1, 2, 5 and 6 chosen here are the same ones parseConstraint maps back to these
    // conditions.
    switch (condition) {
      // (item > testValue)
      case CONDITION_GREATER_THAN:
        dataConstraint = new DCComparisonExpression(val0, item, 1);
          
        break;

      // (item < testValue)
      case CONDITION_LESS_THAN:
        dataConstraint = new DCComparisonExpression(val0, item, 2);
          
        break;

      // (item >= testValue)
      case CONDITION_GREATER_THAN_OR_EQUAL_TO:
        dataConstraint = new DCComparisonExpression(val0, item, 5);
          
        break;

      // (item <= testValue)
      case CONDITION_LESS_THAN_OR_EQUAL_TO:
        dataConstraint = new DCComparisonExpression(val0, item, 6);
          
        break;

      default:
        // Between, null and any other base conditions are built by the base class.
        dataConstraint = super.getDataConstraint(descriptor, condition);
    }

    return dataConstraint;
  }

  protected void parseConstraint(DataConstraint dataConstraint) {
    // match lt, gt, lt_eq, gt_eq
    if (dataConstraint == null || !(dataConstraint instanceof DCComparisonExpression)) {
      // Null and non-comparison constraints are left entirely to the base class.
      super.parseConstraint(dataConstraint);
      return;
    }

    // between operands are handled by the base class
    int operand = ((DCComparisonExpression)dataConstraint).getOperand();
    
    if (operand == 3 || operand == 4) {
      super.parseConstraint(dataConstraint);
      return;
    }

    DCComparisonExpression compExpression = (DCComparisonExpression)dataConstraint;
    // An operand outside 1, 2, 5 and 6 that is also not a between code leaves -1, and that -1 is
    // still passed to setTestCondition.
    int testCondition = -1;

    switch (compExpression.getOperand()) {
      case 1:
        testCondition = CONDITION_GREATER_THAN;
        break;

      case 2:
        testCondition = CONDITION_LESS_THAN;
        break;

      case 5:
        testCondition = CONDITION_GREATER_THAN_OR_EQUAL_TO;
        break;

      case 6:
        testCondition = CONDITION_LESS_THAN_OR_EQUAL_TO;
        break;

      default:
        break;
    }

    setTestCondition(testCondition);
    
    // The constant may sit on either side of the comparison. If neither side is one, null reaches
    // initValueComponent, and the subclass decides what to show.
    DCConstant constant = _getConstant(compExpression.getConstraint(0),
      compExpression.getConstraint(1));
    Object obj = constant == null ? null : constant.getValue();
    
    initValueComponent(getValueComponent(), obj);
  }

  /**
   * Negation maps each ordering to its complement: greater becomes less-or-equal, less becomes
   * greater-or-equal, and the reverse. For example, NOT (x > 5) is treated as x <= 5.
   */
  protected int getNotCondition(int condition) {
    int notCondition = -1;

    switch (condition) {
      case CONDITION_GREATER_THAN:
        notCondition = CONDITION_LESS_THAN_OR_EQUAL_TO;
        break;

      case CONDITION_LESS_THAN:
        notCondition = CONDITION_GREATER_THAN_OR_EQUAL_TO;
        break;

      case CONDITION_GREATER_THAN_OR_EQUAL_TO:
        notCondition = CONDITION_LESS_THAN;
        break;

      case CONDITION_LESS_THAN_OR_EQUAL_TO:
        notCondition = CONDITION_GREATER_THAN;
        break;

      default:
        notCondition = super.getNotCondition(condition);
        break;
    }

    return notCondition;
  }


  // helper methods
  private DCConstant _getConstant(DataConstraint dc0,DataConstraint dc1) {
    // The first operand wins when both are constants.
    if (dc0 instanceof DCConstant) 
      return (DCConstant)dc0;

    if (dc1 instanceof DCConstant)
      return (DCConstant)dc1;

    return null;
  }
}
