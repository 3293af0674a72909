/*
 * Holds a selection step that compares one measure with a second measure using a comparison
 * operator. When offset calculation is on, it also carries a numeric operator, an offset number
 * and a percent flag. Each setter checks its value where a check exists, stores it and fires a
 * property change through the inherited m_propSupport. The step is saved in two forms.
 * getXML/setXML use readable operator tokens and a float-rounded offset. getState/setState use
 * short keys, raw operator codes, 1/0 flags and the offset's full string.
 */
package oracle.dss.selection.step;

import java.util.Vector;

import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;

public class TwoMeasNumStep extends TwoMeasConditionStep {

    /**
     * These are fully qualified class names, loaded by name through _getEvaluatorClass when
     * evaluation is needed. They are not final, and getAWEvaluatorClass checks the third one for
     * null before using it.
     */
    private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.TwoMeasNumStepView";
    private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.TwoMeasNumStepEvaluator";
    private static String AW_EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.AWTwoMeasNumStepEvaluator";

    /**
     * Comparison operator codes run from 0 to 5. setCmpOperator rejects any other int, and the
     * convertOperator* methods map each code to and from its XML token.
     */
    public static final int OP_GREATER = 0;
    public static final int OP_LESS = 1;
    public static final int OP_GREATER_EQUAL = 2;
    public static final int OP_LESS_EQUAL = 3;
    public static final int OP_EQUAL = 4;
    public static final int OP_NOT_EQUAL = 5;

    /**
     * Numeric operator codes reuse the values 0 to 3 that the comparison codes also use. A raw int
     * only has meaning together with the field it belongs to: 0 is OP_GREATER in m_intCmpOperator
     * but OP_PLUS in m_intNumOperator.
     */
    public static final int OP_PLUS = 0;
    public static final int OP_MINUS = 1;
    public static final int OP_TIMES = 2;
    public static final int OP_DIVIDE = 3;

    private static final String XML_NAME            = "TwoMeasNumStep";
    private static final String CMP_OPERATOR_PROPERTY  = "ComparisonOperator";
    private static final String CALCULATE_OFFSET_PROPERTY = "IsOffsetCalculated";
    private static final String NUMERIC_OPERATOR_PROPERTY = "NumericOperator";
    private static final String OFFSET_NUM_PROPERTY = "OffsetNumber";
    private static final String PERCENT_PROPERTY = "Percent";
    private static final String XML_OP_PLUS         = "OP_PLUS";
    private static final String XML_OP_MINUS        = "OP_MINUS";
    private static final String XML_OP_TIMES        = "OP_TIMES";
    private static final String XML_OP_DIVIDE       = "OP_DIVIDE";
    private static final String XML_OP_GREATER      = "OP_GREATER";
    private static final String XML_OP_LESS         = "OP_LESS";
    private static final String XML_OP_GREATER_EQUAL= "OP_GREATER_EQUAL";
    private static final String XML_OP_LESS_EQUAL   = "OP_LESS_EQUAL";
    private static final String XML_OP_EQUAL        = "OP_EQUAL";
    private static final String XML_OP_NOT_EQUAL    = "OP_NOT_EQUAL";
    /**
     * getStateName returns STEP_STATE. The short keys that follow it are the property names
     * written by getState and read by setState.
     */
    public static final String STEP_STATE   = "TMN";
    private static final String CMP_OPERATOR_STATE = "CO";
    private static final String NUM_OPERATOR_STATE = "N";
    private static final String OFFSET_NUM_STATE = "ON";
    private static final String OFFSET_STATE  = "O";
    private static final String PERCENT_STATE = "P";

    /**
     * Before any setter runs, both operators are 0 (OP_GREATER and OP_PLUS), offset calculation is
     * off, the offset is a Double 0.0 and percent is off.
     */
    private int m_intCmpOperator;
    private int m_intNumOperator;
    private boolean m_bOffset;
    private Number m_offsetNum = new Double(0.0);
    private boolean m_bPercent;

    public TwoMeasNumStep() {
        super();
    }

    public TwoMeasNumStep(String name) {
        super(name);
    }

    /**
     * Turns offset calculation on before setting the numeric operator, offset and percent. An
     * out-of-range cmpOp or numOp makes the matching setter throw InvalidStepArgException, so no
     * step is constructed.
     */
    public TwoMeasNumStep(String name, String meas, String cmpMeas, int cmpOp, int numOp,
      Number offset, boolean percent) throws InvalidStepArgException {
        super(name);

        setMeasure(meas);
        setCmpMeasure(cmpMeas);
        setCmpOperator(cmpOp);
        setOffsetCalculated(true);
        setNumOperator(numOp);
        setOffset(offset);
        setPercent(percent);
    }

    public TwoMeasNumStep(String name, String meas, String cmpMeas, int cmpOp, int numOp,
      Float offset, boolean percent) throws InvalidStepArgException {
        // The cast is needed. Without it, a Float argument would pick this same Float overload as
        // the most specific match, and the constructor would call itself instead of the Number
        // version.
        this (name, meas, cmpMeas, cmpOp, numOp, (Number)offset, percent);
    }

    /**
     * Builds a plain measure-versus-measure comparison with offset calculation off. The numeric
     * operator, offset and percent keep their field defaults.
     */
    public TwoMeasNumStep(String name, String hierarchy, Vector levels, String meas,
      String cmpMeas, int cmpOp) throws InvalidStepArgException {
        super(name);

        setHierarchy(hierarchy);
        setLevels(levels);
        setMeasure(meas);
        setCmpMeasure(cmpMeas);
        setCmpOperator(cmpOp);
        setOffsetCalculated(false);
    }

    public TwoMeasNumStep(String name, String hierarchy, Vector levels, String meas,
      String cmpMeas, int cmpOp, int numOp, Number offset, boolean percent)
                                                throws InvalidStepArgException {
        // Delegating first means the offset fields are already set and checked. Hierarchy and
        // levels are applied afterwards through their own setters.
        this(name, meas, cmpMeas, cmpOp, numOp, offset, percent);
        setHierarchy(hierarchy);
        setLevels(levels);
    }

    public TwoMeasNumStep(String name, String hierarchy, Vector levels, String meas,
      String cmpMeas, int cmpOp, int numOp, Float offset, boolean percent)
                                                throws InvalidStepArgException {
        this(name, hierarchy, levels, meas, cmpMeas, cmpOp, numOp, (Number)offset, percent);
    }

    /**
     * Two steps are equal only if the base step matches and all five fields of this class match.
     * The offset is compared through Utility.compareObj instead of ==, so two distinct Number
     * objects can still count as equal.
     */
    public boolean equals(Object other) {
        boolean retVal = false;

        if (other != null && other instanceof TwoMeasNumStep) {
            TwoMeasNumStep step = (TwoMeasNumStep)other;

            if (super.equals(other) &&
                m_bOffset == step.m_bOffset &&
                m_intCmpOperator == step.m_intCmpOperator &&
                m_intNumOperator == step.m_intNumOperator &&
                m_bPercent == step.m_bPercent &&
                Utility.compareObj(m_offsetNum, step.m_offsetNum)) {

                retVal = true;
            }
        }
        return retVal;
    }

    /**
     * The base part is copied first. If other is not a TwoMeasNumStep, the failed cast is printed
     * and only the base part is copied. All five setters share one try block, so an invalid
     * operator in the source stops the copy of the fields after it.
     */
    public void copyFrom(Step other) {
        super.copyFrom(other);

        TwoMeasNumStep otherStep = null;

        try {
            otherStep = (TwoMeasNumStep)other;
        }

        catch (ClassCastException exc) {
            exc.printStackTrace();
        }

        if (otherStep != null) {
            try {
                setCmpOperator(otherStep.getCmpOperator());
                setOffsetCalculated(otherStep.isOffsetCalculated());
                setNumOperator(otherStep.getNumOperator());
                // Goes through the Number accessors, so the offset keeps its type and precision.
                setOffset(otherStep.getOffset());
                setPercent(otherStep.isPercent());
            }

            catch (InvalidStepArgException exc) {
                exc.printStackTrace();
            }
        }
    }

    /**
     * An operator code outside the switch gives empty operator text. For example, OP_LESS with
     * offset on, OP_TIMES, offset 1.5 and percent on adds "Operator: <; Comparison Measure: M",
     * then "Offset calculated: true; Offset: * 1.5%".
     */
    public String toString() {
        String stText = null;
        String operatorText = "";

        stText = super.toString();

        switch (m_intCmpOperator) {
            case OP_GREATER : operatorText = ">";
                break;
            case OP_LESS : operatorText = "<";
                break;
            case OP_GREATER_EQUAL : operatorText = ">=";
                break;
            case OP_LESS_EQUAL : operatorText = "<=";
                break;
            case OP_EQUAL : operatorText = "=";
                break;
            case OP_NOT_EQUAL : operatorText = "!=";
                break;
        }

        stText +=
          "\nOperator: " + operatorText +
          "; Comparison Measure: " + getCmpMeasure() +
          "\nOffset calculated: " + m_bOffset;

        if (m_bOffset) {
            operatorText = "";

            switch(m_intNumOperator) {
                case OP_PLUS : operatorText = "+";
                    break;
                case OP_MINUS : operatorText = "-";
                    break;
                case OP_TIMES : operatorText = "*";
                    break;
                case OP_DIVIDE : operatorText = "/";
                    break;
            }

            stText +=
              "; Offset: " + operatorText + " " + m_offsetNum.toString() +
              (isPercent() ? "%" : "");
        }

        return stText;
    }

    public void setCmpOperator(int intOp) throws InvalidStepArgException {
        // Any int other than the six comparison codes is rejected before the field changes, and
        // the bad value is passed along as text. For example, -1 (what convertOperatorStringToInt
        // returns for an unknown token) throws here.
        if (intOp != OP_GREATER &&
            intOp != OP_LESS &&
            intOp != OP_GREATER_EQUAL &&
            intOp != OP_LESS_EQUAL &&
            intOp != OP_EQUAL &&
            intOp != OP_NOT_EQUAL) {

            throw new InvalidStepArgException(Integer.toString(intOp),"setCmpOperator",this);
        }

        // The old value is boxed before the assignment so listeners get both the old and the new
        // value. PropertyChangeSupport sends no event when the two are equal.
        Integer oldValue = new Integer(m_intCmpOperator);
        m_intCmpOperator = intOp;
        m_propSupport.firePropertyChange(CMP_OPERATOR_PROPERTY, oldValue, new Integer(m_intCmpOperator));
    }
    public int getCmpOperator() {
        return m_intCmpOperator;
    }

    /**
     * This flag decides whether toString shows the offset part. It has no check, since every
     * boolean is valid.
     */
    public void setOffsetCalculated(boolean bCalculated) {
        Boolean oldValue = new Boolean(m_bOffset);
        m_bOffset = bCalculated;
        m_propSupport.firePropertyChange(CALCULATE_OFFSET_PROPERTY, oldValue, new Boolean(m_bOffset));
    }
    public boolean isOffsetCalculated() {
        return m_bOffset;
    }

    public void setNumOperator(int intOp) throws InvalidStepArgException {
        // Only the four numeric codes pass. The -1 from convertNumOpStringToInt, or a comparison
        // code such as 5, throws here.
        if (intOp != OP_PLUS &&
            intOp != OP_MINUS &&
            intOp != OP_TIMES &&
            intOp != OP_DIVIDE) {

            throw new InvalidStepArgException(Integer.toString(intOp),"setNumOperator",this);
        }

        Integer oldValue = new Integer(m_intNumOperator);
        m_intNumOperator = intOp;
        m_propSupport.firePropertyChange(NUMERIC_OPERATOR_PROPERTY, oldValue, new Integer(m_intNumOperator));
    }
    public int getNumOperator() {
        return m_intNumOperator;
    }

    /**
     * Any Number subclass is stored exactly as given, including null, with no range check. The
     * exact type is kept, so a Double here and a Float in another step can hold the same value.
     */
    public void setOffset(Number flNum) {
        Number oldNum = m_offsetNum;
        m_offsetNum = flNum;
        m_propSupport.firePropertyChange(OFFSET_NUM_PROPERTY, oldNum, m_offsetNum);
    }

    /**
     * This is a Float-typed bridge to setOffset. It exists so callers that work in Float terms can
     * set the shared Number field.
     */
    public void setOffsetNum(Float offsetNum) {
        setOffset(offsetNum);
    }

    public Number getOffset() {
        return m_offsetNum;
    }

    /**
     * Narrows the stored Number to float precision. For example, a Double 0.1 comes back as Float
     * 0.1f, whose double value is about 0.10000000149. A null offset returns null instead of
     * throwing.
     */
    public Float getOffsetNum() {
        Float offset = null;

        if (m_offsetNum != null) {
            offset = new Float(m_offsetNum.floatValue());
        }

        return offset;
    }

    public void setPercent(boolean bPercent) {
        Boolean oldValue = new Boolean(m_bPercent);
        m_bPercent = bPercent;
        m_propSupport.firePropertyChange(PERCENT_PROPERTY, oldValue, new Boolean(m_bPercent));
    }
    public boolean isPercent() {
        return m_bPercent;
    }

    public String getViewClassName() {
        return VIEW_CLASS_NAME;
    }

    public Class getEvaluatorClass() throws SelectionException {
        return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
    }

    public Class getAWEvaluatorClass() throws SelectionException {
        // If the analytic workspace evaluator name is null, this falls back to the general
        // evaluator class from getEvaluatorClass.
        Class rclass;
        if (AW_EVALUATOR_CLASS_NAME != null)
            rclass = _getEvaluatorClass(AW_EVALUATOR_CLASS_NAME);
        else
            rclass = getEvaluatorClass();
        return rclass;
    }
    /**
     * Operators are written as tokens, not codes. The offset goes through getOffsetNum, so a
     * Double offset is rounded to float precision in the XML. A null offset is written as a null
     * property value.
     */
    public Object getXML(XMLContext context) {
        ObjectNode objNode = (ObjectNode)super.getXML(context);

        objNode.addProperty(CALCULATE_OFFSET_PROPERTY, isOffsetCalculated());
        objNode.addProperty(CMP_OPERATOR_PROPERTY, convertOperatorIntToString(getCmpOperator()));
        objNode.addProperty(NUMERIC_OPERATOR_PROPERTY, convertNumOpIntToString(getNumOperator()));

        Float offsetNum = getOffsetNum();
        String tempString = null;

        if (offsetNum != null) {
        	tempString = offsetNum.toString();
        }
        objNode.addProperty(OFFSET_NUM_PROPERTY, tempString);
        objNode.addProperty(PERCENT_PROPERTY, isPercent());

        return objNode;
    }

    /**
     * Properties are read in a fixed order inside one try block. A missing property stops every
     * read after it, while the settings already applied stay in place. A token that does not parse
     * becomes -1, the setter rejects it, and the field keeps its old value.
     */
    public void setXML(XMLContext context, Object dss) {
        super.setXML(context, dss);

        ObjectNode propertyList = (ObjectNode)dss;

        try {
            String operatorString = propertyList.getPropertyValueAsString(CMP_OPERATOR_PROPERTY);

            try {
                setCmpOperator(convertOperatorStringToInt(operatorString));
            }
            catch (InvalidStepArgException exc) {
                exc.printStackTrace();
            }

            setOffsetCalculated(propertyList.getPropertyValueAsBoolean(CALCULATE_OFFSET_PROPERTY));

            operatorString = propertyList.getPropertyValueAsString(NUMERIC_OPERATOR_PROPERTY);

            try {
                setNumOperator(convertNumOpStringToInt(operatorString));
            }
            catch (InvalidStepArgException exc) {
                exc.printStackTrace();
            }
            operatorString = propertyList.getPropertyValueAsString(OFFSET_NUM_PROPERTY);

            try {
                // The offset is always read back as a Double. A Float written by getXML, such as
                // "2.5", comes back as Double 2.5, so its runtime type can differ from the type
                // before saving.
                setOffset(Double.valueOf(operatorString));
            }
            catch (NumberFormatException exc) {
                exc.printStackTrace();
            }

            setPercent(propertyList.getPropertyValueAsBoolean(PERCENT_PROPERTY));
        }
        catch (NoSuchPropertyException exc) {
            exc.printStackTrace();
        }
    }

    public String getTagName() {
        return XML_NAME;
    }

    /**
     * Any code outside the four numeric operators falls through to the initial XML_OP_PLUS token.
     * Such a code is therefore saved as plus, not lost.
     */
    protected String convertNumOpIntToString(int intOp) {
        String operatorToken = XML_OP_PLUS;

        switch (intOp) {
            case OP_PLUS : operatorToken = XML_OP_PLUS;
                break;
            case OP_MINUS : operatorToken = XML_OP_MINUS;
                break;
            case OP_TIMES : operatorToken = XML_OP_TIMES;
                break;
            case OP_DIVIDE : operatorToken = XML_OP_DIVIDE;
                break;
        }

        return operatorToken;
    }

    /**
     * An unknown token returns -1. setNumOperator then rejects that value, so setXML leaves the
     * current numeric operator unchanged.
     */
    protected int convertNumOpStringToInt(String strOp) {
        if (strOp.equals(XML_OP_PLUS)) {
            return OP_PLUS;
        }
        else if (strOp.equals(XML_OP_MINUS)) {
            return OP_MINUS;
        }
        else if (strOp.equals(XML_OP_TIMES)) {
            return OP_TIMES;
        }
        else if (strOp.equals(XML_OP_DIVIDE)) {
            return OP_DIVIDE;
        }
        return -1;
    }

    /**
     * An unknown comparison code falls back to the XML_OP_GREATER token set before the switch.
     */
    protected String convertOperatorIntToString(int cmpOp) {
        String operatorToken = XML_OP_GREATER;

        switch (cmpOp) {
            case OP_GREATER : operatorToken = XML_OP_GREATER;
                break;
            case OP_LESS : operatorToken = XML_OP_LESS;
                break;
            case OP_GREATER_EQUAL : operatorToken = XML_OP_GREATER_EQUAL;
                break;
            case OP_LESS_EQUAL : operatorToken = XML_OP_LESS_EQUAL;
                break;
            case OP_EQUAL : operatorToken = XML_OP_EQUAL;
                break;
            case OP_NOT_EQUAL : operatorToken = XML_OP_NOT_EQUAL;
                break;
        }

        return operatorToken;
    }

    /**
     * Exact, case-sensitive match against the six tokens. Anything else returns -1, which
     * setCmpOperator rejects.
     */
    protected int convertOperatorStringToInt(String strOp) {
        if (strOp.equals(XML_OP_GREATER)) {
            return OP_GREATER;
        }
        else if (strOp.equals(XML_OP_LESS)) {
            return OP_LESS;
        }
        else if (strOp.equals(XML_OP_GREATER_EQUAL)) {
            return OP_GREATER_EQUAL;
        }
        else if (strOp.equals(XML_OP_LESS_EQUAL)) {
            return OP_LESS_EQUAL;
        }
        else if (strOp.equals(XML_OP_EQUAL)) {
            return OP_EQUAL;
        }
        else if (strOp.equals(XML_OP_NOT_EQUAL)) {
            return OP_NOT_EQUAL;
        }
        return -1;
    }


    // state support
    public void setState(ObjectNode data) {
        // Unlike setXML, each property sits in its own try block. A missing or invalid entry skips
        // only that field and leaves the others to be restored.
        super.setState(data);

        try {
            int op = data.getPropertyValueAsInteger(CMP_OPERATOR_STATE);
            setCmpOperator(op);
        }
        catch (NoSuchPropertyException exc) {
            // Do nothing
        }
        catch  (InvalidStepArgException exc) {
            // Do nothing
        }

        try {
            // Flags are stored as ints, and any positive value counts as true. getState writes 1
            // or 0.
            boolean offset = data.getPropertyValueAsInteger(OFFSET_STATE) > 0;
            setOffsetCalculated(offset);
        }
        catch (NoSuchPropertyException exc) {
            // Do nothing
        }

        try {
            // The raw code is passed to setNumOperator. A stored value outside 0 to 3 is rejected
            // there, and the exception is ignored.
            int op = data.getPropertyValueAsInteger(NUM_OPERATOR_STATE);
            setNumOperator(op);
        }
        catch (NoSuchPropertyException exc) {
            // Do nothing
        }
        catch  (InvalidStepArgException exc) {
            // Do nothing
        }

        try {
            boolean percent = data.getPropertyValueAsInteger(PERCENT_STATE) > 0;
            setPercent(percent);
        }
        catch (NoSuchPropertyException exc) {
            // Do nothing
        }

        try {
            // The offset is kept as text and parsed as a Double. Text that does not parse leaves
            // the current offset untouched.
            String offset = data.getPropertyValueAsString(OFFSET_NUM_STATE);

            try {
                setOffset(Double.valueOf(offset));
            }
            catch (NumberFormatException exc) {
                // Do nothing - keep the current offset
            }
        }
        catch (NoSuchPropertyException exc) {
            // Do not set it
        }
    }


    /**
     * Operators are written as raw codes and flags as 1/0. The offset is written with its own
     * toString, so, unlike in getXML, a Double keeps full precision. For example, 0.1 is stored as
     * "0.1", not rounded through float.
     */
    public ObjectNode getState() {
        ObjectNode ll = super.getState();
        ll.addProperty(CMP_OPERATOR_STATE, m_intCmpOperator);
        ll.addProperty(NUM_OPERATOR_STATE, m_intNumOperator);
        ll.addProperty(OFFSET_STATE, m_bOffset ? 1 : 0);
        ll.addProperty(OFFSET_NUM_STATE, m_offsetNum != null ? m_offsetNum.toString() : null);
        ll.addProperty(PERCENT_STATE, m_bPercent ? 1 : 0);
        return  ll;
    }

    /**
     * This name is the public STEP_STATE constant.
     */
    public String getStateName() {
        return  STEP_STATE;
    }
}
