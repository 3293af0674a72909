/*
 * Models one filter condition on a dimension. It can hold a single member (FIXED), a Vector of
 * members (LIST), a measure comparison held as a Vector of measure, operator symbol and one or two
 * values (VALUE), or a pair of bad and good thresholds (STOPLIGHT). m_type decides how m_Data is
 * read, and the positional VALUE accessors go through getElement and setElement, which check the
 * type and treat m_Data as a Vector. State is persisted three ways: a full XML node, a compact
 * diff against a reference condition, and a string of member indices. Label lookups and state
 * strings need setMetadata first.
 */
package oracle.dss.gridView;

import java.sql.Date;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.rules.discriminator.DateValueDiscriminator;
import oracle.dss.rules.discriminator.NumberValueDiscriminator;
import oracle.dss.rules.discriminator.StringValueDiscriminator;
import oracle.dss.rules.discriminator.ValueDiscriminator;
import oracle.dss.util.MemberContext;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

public class ConditionElement {
    public ConditionElement() {
    }

    public ConditionElement(String strDim, String mbrSelected,
                            boolean threshold, int nData) {
        this(strDim, mbrSelected, nData);
    }

    public ConditionElement(String strDim, String mbrSelected, boolean
                            threshold) {
        this(strDim, mbrSelected);
    }

    public ConditionElement(String strDim, Vector mbrSelected, boolean
                            threshold) {
        this(strDim, mbrSelected);
    }

    public ConditionElement(String strDim, Object data, boolean threshold) {
        this(strDim, data);
    }

    public ConditionElement(String strDim, String mbrSelected, int nData) {
        setDimension(strDim);
        setData(mbrSelected);
        setType(nData);
    }

    public ConditionElement(String strDim, Vector mbrSelected, int iCondition) {
        setDimension(strDim);
        setData(mbrSelected);
        setType(iCondition);
    }

    public ConditionElement(String strDim, String mbrSelected) {
        setDimension(strDim);
        setData(mbrSelected);
        setType(FIXED);
    }

    /**
     * A Vector of two or more members becomes a LIST, while a one-element Vector is unwrapped into
     * a FIXED condition holding just that member. The Vector must not be empty, because
     * elementAt(0) throws on an empty Vector.
     */
    public ConditionElement(String strDim, Vector mbrSelected) {
        setDimension(strDim);
        if(mbrSelected.size() > 1) {
            setType(LIST);
            setData(mbrSelected);
        } else {
            setType(FIXED);
            setData(mbrSelected.elementAt(0));
        }
    }

    /**
     * Unlike the Vector constructor, any Vector here becomes LIST even with one element, and it is
     * stored as given.
     */
    public ConditionElement(String strDim, Object data) {
        if(data instanceof Vector) { //LIST
            setType(LIST);
        } else { //Fixed
            setType(FIXED);
        }
        setDimension(strDim);
        setData(data);
    }

    /**
     * Builds a VALUE condition whose data Vector follows the measure, operator, value1, value2
     * slots, with the dimension name stored in the measure slot. For example, operator 5 with
     * values 10.0 and 20.0 on dimension "D" yields ["D", "BT", 10.0, 20.0].
     */
    public ConditionElement(String strDim, int operator, Double filterValue1,
                            Double filterValue2, boolean selected) {
        Vector v = new Vector();
        v.addElement(strDim);
        // The integer codes match the EQ, LT, LE, GT, GE and BT constants and the order of
        // stateNames; any other code falls back to "=".
        switch (operator) {
        case 0:
            v.addElement("=");
            break;
        case 1:
            v.addElement("<");
            break;
        case 2:
            v.addElement("<=");
            break;
        case 3:
            v.addElement(">");
            break;
        case 4:
            v.addElement(">=");
            break;
        case 5:
            v.addElement("BT");
            break;
        default:
            v.addElement("=");
        }
        v.addElement(filterValue1);
        // The fourth slot is filled only when a second value is given; otherwise the Vector stays
        // at three elements.
        if(filterValue2 != null)
            v.addElement(filterValue2);
        setData(v);
        setType(VALUE);
        setDimension(strDim);
        setSelected(selected);
    }

    /**
     * Same layout as the Double constructor but with java.sql.Date values, so getXML persists them
     * as millisecond longs instead of text.
     */
    public ConditionElement(String strDim, int operator, Date filterValue1,
                            Date filterValue2, boolean selected) {
        Vector v = new Vector();
        v.addElement(strDim);
        switch (operator) {
        case 0:
            v.addElement("=");
            break;
        case 1:
            v.addElement("<");
            break;
        case 2:
            v.addElement("<=");
            break;
        case 3:
            v.addElement(">");
            break;
        case 4:
            v.addElement(">=");
            break;
        case 5:
            v.addElement("BT");
            break;
        default:
            v.addElement("=");
        }
        v.addElement(filterValue1);
        if(filterValue2 != null)
            v.addElement(filterValue2);
        setData(v);
        setType(VALUE);
        setDimension(strDim);
        setSelected(selected);
    }

    /**
     * Each threshold setter derives m_valueType from its argument's class; the explicit valueType
     * set afterwards overrides that, so the order of these calls matters.
     */
    public ConditionElement(Object badThreshold, Object goodThreshold, String valueType) {
        ConditionElement.this.setBadThreshold(badThreshold);
        ConditionElement.this.setGoodThreshold(goodThreshold);
        setType(STOPLIGHT);
        // valueType is declared String, so the String overload runs and stores the name even when
        // it is null.
        setValueType(valueType);
        setSelected(true);
    }

    /**
     * The caller supplies the whole VALUE Vector, so it must already follow the measure, operator,
     * value1, value2 slot order used by the positional getters.
     */
    public ConditionElement(Vector vValueElements) {
        setData(vValueElements); //Vector used for data always
        setType(VALUE);
    }

    public void setData(Object data) {
        m_Data = data;
    }

    public Object getData() {
        return m_Data;
    }

    public void setDimension(String newDim) {
        m_Dim = newDim;
    }

    public String getDimension() {
        return m_Dim;
    }

    public boolean isSelected() {
        return m_Selected;
    }

    public void setSelected(boolean newValue) {
        m_Selected = newValue;
    }

    public boolean isStoplightOK() {
        return m_stoplightOK;
    }

    public void setStoplightOK(boolean value) {
        m_stoplightOK = value;
    }

    public int getType() {
        return m_type;
    }

    public void setType(int type) {
        m_type = type;
    }


    /**
     * Returns the element at index only when the current type equals the requested type and the
     * Vector is long enough; otherwise it returns null. When the type matches, m_Data must be a
     * Vector or null, because it is cast without a check.
     */
    private Object getElement(int type, int index) {
        if (getType() == type) {
            if ( (m_Data != null) && (((Vector) m_Data).size() > index)) {
                return ((Vector) m_Data).elementAt(index);
            }
        }
        return null;
    }

    /**
     * Writes are ignored unless the current type matches. insertElementAt requires index to be no
     * greater than the current size, so slots must be filled in order. Setting the operator on an
     * empty Vector throws, while setting the measure first and then the operator works.
     */
    private void setElement(int type, int index, Object value) {
        if (getType() == type) { //only set elements of the given condition type
            if (m_Data == null) {
                m_Data = new Vector();
            }
            if (m_Data instanceof Vector && ((Vector) m_Data).size() <= index) { //insert incrementally into Vector
                ((Vector) m_Data).insertElementAt(value, index);
            } else {
                ((Vector) m_Data).setElementAt(value, index);
            }
        }
    }

    //VALUE element get/set -- Always Vector based
    public String getMeasure() {
        // Passing the current type makes the type check always pass, so this reads slot 0 for any
        // type, provided m_Data is a Vector or null.
        Object measure = getElement(getType(), MEASURE_INDEX);
        if (measure == null) {
            return null;
        }
        return (String) measure;
    }

    public void setMeasure(String measure) {
        // Like getMeasure, this writes whatever the current type is, subject to the in-order slot
        // rule of setElement.
        setElement(getType(), MEASURE_INDEX, measure);
    }

    public String getOperator() {
        return (String) getElement(VALUE, OPERATOR_INDEX);
    }

    public void setOperator(String op) { //only VALUE conditions hold an operator
        setElement(VALUE, OPERATOR_INDEX, op);
    }

    public Object getValue1() {
        Object value = getElement(VALUE, VALUE1_INDEX);
        if (value == null) {
            return null;
        }
        return value;
    }

    public void setValue1(Object value) throws NumberFormatException { //only VALUE conditions hold a value
        setElement(VALUE, VALUE1_INDEX, value); //resize vector to hold new value
        // getDatatype returns a String, so the String overload runs and a null value clears
        // m_valueType, unlike the threshold setters. The value type also changes when the type is
        // not VALUE and setElement ignored the value.
        setValueType(getDatatype(value));
    }
    //VALUE element get/set

    //STOPLIGHT get/set
    public Object getBadThreshold() {
        return m_badThreshold;
    }


    public void setBadThreshold(Object badThreshold) {
        m_badThreshold = badThreshold;
        // Calls the Object overload, so the value type follows the threshold's class (an Integer
        // gives "Double") and stays unchanged for a null threshold.
        setValueType(badThreshold);
    }


    public Object getGoodThreshold() {
        return m_goodThreshold;
    }

    public void setGoodThreshold(Object goodThreshold) {
        m_goodThreshold = goodThreshold;
        setValueType(goodThreshold);
    }
    //STOPLIGHT get/set

    public String getValueType() {
        return m_valueType;
    }
    private void setValueType(String vstr) {
        m_valueType = vstr;
    }


    // leaves m_valueType unchanged if the datatype can't be determined
    private void setValueType(Object threshold) {
        String thres = getDatatype(threshold);
        if(thres != null) {
            setValueType(thres);
        }
    }

    /**
     * Any Number subclass maps to "Double", so Integer 5 and Float 2.5f both report "Double". A
     * java.sql.Date maps to "Date", a Boolean to "Boolean", and every other non-null object to
     * "String".
     */
    public static String getDatatype(Object value) { //returns null for a null value
      String datatype = null;

        if(value != null) {
          if (value instanceof Number) {
             datatype = "Double";
          } else if (value instanceof Date) {
             datatype = "Date";
          } else if (value instanceof Boolean) {
             datatype = "Boolean";
          } else {
             datatype = "String";
          }
        }
      return datatype;
    }

    /**
     * Restores dimension and selection, then reads the ValCond child; without that child it
     * returns false and leaves the type unchanged. When default is unset or true, or a required
     * property is missing, m_Data becomes null. For example, measure "Sales", op "GT", type
     * "Double" and value1 100 give ["Sales", ">", 100.0].
     */
    public boolean setXML(ObjectNode element) {
        PropertyNode propNode = element.getProperty(a_dimName);
        if (propNode != null) {
            setDimension(propNode.getValueAsString());
        }
        propNode = element.getProperty(a_selected);
        if (propNode != null) {
            setSelected(propNode.getValueAsBoolean());
        }
        Vector values = new Vector();
        ObjectNode conditionElement = element.getPropertyValueAsObjectNode(
                a_valueCondition, true);
        if (conditionElement != null) {
            setType(VALUE);
            // assume default condition unless that property exists and is
            // set to false.
            boolean bDefault = true;
            propNode = conditionElement.getProperty(a_defaultValue);
            if (propNode != null) {
                bDefault = propNode.getValueAsBoolean();
            }
            if(bDefault == false) {
                try {
                    values.addElement(conditionElement.getPropertyValueAsString(
                            a_measure));
                    String op = conditionElement.getPropertyValueAsString(
                            a_operator);
                    // XML stores operator names such as GT while the data Vector stores symbols
                    // such as ">", so each name is translated here and back again in getXML.
                    if (op.equals(eq)) {
                        values.addElement("=");
                    } else if (op.equals(lt)) {
                        values.addElement("<");
                    } else if (op.equals(le)) {
                        values.addElement("<=");
                    } else if (op.equals(gt)) {
                        values.addElement(">");
                    } else if (op.equals(ge)) {
                        values.addElement(">=");
                    } else if (op.equals(bt)) {
                        values.addElement("BT");
                    } else if (op.equals(sl)) {
                        setStoplightXML(conditionElement);
                        return true;
                    }
                    // Anything other than "Double" or "Date" is read back as text. An absent
                    // value2 leaves the Vector at three elements.
                    String valueType = conditionElement.getPropertyValueAsString(a_valueType);
                    if (valueType.equals("Double")) {
                        values.addElement(new Double(conditionElement.
                                                     getPropertyValueAsDouble(a_value1)));
                        propNode = conditionElement.getProperty(a_value2);
                        if (propNode != null) {
                            values.addElement(new Double(propNode.
                                    getValueAsDouble()));
                        }
                    } else if(valueType.equals("Date")) {
                        // Dates are stored as millisecond longs, and getDateXML returns null
                        // instead of throwing, so a missing date is skipped rather than ending the
                        // read.
                        Date value = getDateXML(conditionElement, a_value1);
                        if(value != null) {
                            values.addElement(value);
                        }
                        value = getDateXML(conditionElement, a_value2);
                        if(value != null) {
                            values.addElement(value);
                        }

                    } else { // non-numeric value
                        values.addElement(new String(conditionElement.getPropertyValueAsString(a_value1)));
                        propNode = conditionElement.getProperty(a_value2);
                        if (propNode != null) {
                          values.addElement(new String(propNode.getValueAsString()));
                        }
                    }
                    // m_Data is replaced only after every property read succeeded, so a failure
                    // part way never leaves a partly built Vector.
                    m_Data = values;

                } catch (NoSuchPropertyException e) {
                    // if the property doesn't exist, we'll interpret that to
                    // mean no selection, i.e., not specifying any members.
                    m_Data = null;
                }
            } else {
                // we're dealing with the default condition.
                m_Data = null;
            }
            return true;
        }
        return false;
    }

    /**
     * Only VALUE and STOPLIGHT conditions write content; for any other type the node carries just
     * its name. For a stoplight, the null result of getStoplightXML is ignored, so an unsupported
     * value type still returns this node, holding dimension and selection but no ValCond child.
     */
    public ObjectNode getXML() {
        ObjectNode element = new ObjectNode(NAME_CONDITION_ELEMENT);
        if (getType() == VALUE) {
            element.addProperty(a_dimName, m_Dim);
            element.addProperty(a_selected, m_Selected);
            boolean first = true;
            ObjectNode conditionElement = new ObjectNode(a_valueCondition);
            // Data that is not a Vector, including null, is written as the default condition with
            // no measure.
            if (m_Data instanceof Vector) {
                conditionElement.addProperty(a_defaultValue, false);
                // Remembers whether the last value written was a Double (0) or a Date (1) to
                // choose the type attribute. For example, ["Sales", ">", 100.0] writes measure
                // Sales, op GT, value1 "100.0" and type "Double".
                int lastElementType = 0;
                for (int i = 0; i < ((Vector) m_Data).size(); i++) {
                    Object data = ((Vector) m_Data).elementAt(i);
                    // String elements are classified by content: the six operator symbols become
                    // the op property, and any other string is written as the measure.
                    if (data instanceof String) {
                        String s = (String) data;
                        if (s.equals("=")) {
                            conditionElement.addProperty(a_operator, eq);
                        } else if (s.equals("<")) {
                            conditionElement.addProperty(a_operator, lt);
                        } else if (s.equals("<=")) {
                            conditionElement.addProperty(a_operator, le);
                        } else if (s.equals(">")) {
                            conditionElement.addProperty(a_operator, gt);
                        } else if (s.equals(">=")) {
                            conditionElement.addProperty(a_operator, ge);
                        } else if (s.equals("BT")) {
                            conditionElement.addProperty(a_operator, bt);
                        } else { //must be measure name
                            conditionElement.addProperty(a_measure, s);
                        }
                    } else if (data instanceof Double) {
                        // The first numeric or date value goes to value1 and any later one to
                        // value2.
                        if (first == true) {
                            conditionElement.addProperty(a_value1,
                                    data.toString());
                            first = false;
                        } else {
                            conditionElement.addProperty(a_value2,
                                    data.toString());
                        }
                        lastElementType = 0;
                    } else if(data instanceof Date) {
                        if (first == true) {
                            addDateXML(conditionElement, a_value1, (Date)data);
                            first = false;
                        } else {
                            addDateXML(conditionElement, a_value2, (Date)data);
                        }
                        lastElementType = 1;
                    }
                }
                // if lastElementType is 0, then measure vals are numbers..
                if(lastElementType == 0) {
                    conditionElement.addProperty(a_valueType, "Double");
                } else if(lastElementType == 1) {
                    conditionElement.addProperty(a_valueType, "Date");
                } else {
                    conditionElement.addProperty(a_valueType, "String");
                }
            } else {
                // No selected measure, this is the default condition
                conditionElement.addProperty(a_defaultValue, true);
            }
            element.addProperty(conditionElement);
        } else if (getType() == STOPLIGHT) {
            getStoplightXML(element);
        }
        return element;
    }

    /**
     * Writes a stoplight as a ValCond with an empty measure and the SL operator. The thresholds
     * use the same property names as value1 and value2, which lets setXML route the node back
     * through its SL branch. Numeric types are written as text and dates as millisecond longs. Any
     * other value type returns null after dimension and selection were already added to element.
     */
    public ObjectNode getStoplightXML(ObjectNode element) {
        element.addProperty(a_dimName, m_Dim);
        element.addProperty(a_selected, m_Selected);
        ObjectNode conditionElement = new ObjectNode(a_valueCondition);
        conditionElement.addProperty(a_defaultValue, false);
        conditionElement.addProperty(a_measure, "");
        conditionElement.addProperty(a_operator, sl);
        if(m_valueType.equals("Double") || m_valueType.equals("Short") || m_valueType.equals("Integer") ||
           m_valueType.equals("Long") || m_valueType.equals("Float")) {
            conditionElement.addProperty(a_badThreshold, m_badThreshold.toString());
            conditionElement.addProperty(a_goodThreshold, m_goodThreshold.toString());
        } else if(m_valueType.equals("Date")) {
            addDateXML(conditionElement, a_badThreshold, (Date)m_badThreshold);
            addDateXML(conditionElement, a_goodThreshold, (Date)m_goodThreshold);
        } else {
            return null; // can't deal with non-numeric, non-date stoplight
        }
        conditionElement.addProperty(a_valueType, m_valueType);
        element.addProperty(conditionElement);
        return element;
    }

    /**
     * Reads what getStoplightXML wrote; any value type other than "Double" is read as dates. When
     * a Double property is missing, the catch leaves the thresholds not yet assigned as they were,
     * so a failure on the good threshold can leave only the bad one updated.
     */
    public void setStoplightXML(ObjectNode element) {
       try {
         setType(STOPLIGHT);
         String valueType = element.getPropertyValueAsString(a_valueType);
         setValueType(valueType);
         if(valueType.equals("Double")) {
            m_badThreshold = new Double(element.getPropertyValueAsDouble(a_badThreshold));
            m_goodThreshold = new Double(element.getPropertyValueAsDouble(a_goodThreshold));
         } else { //get Date condition
            m_badThreshold = getDateXML(element, a_badThreshold);
            m_goodThreshold = getDateXML(element, a_goodThreshold);
         }
        } catch(NoSuchPropertyException ex) {
          // Do nothing, leave objects null
        }
    }

    /**
     * Dates are persisted as epoch milliseconds from getTime, which getDateXML turns back into a
     * java.sql.Date.
     */
    public static void addDateXML(ObjectNode parent, String propertyName, Date date) {
        parent.addProperty(propertyName, date.getTime());
    }

    /**
     * Every failure, a missing property or any other exception, yields null, so callers test for
     * null instead of catching.
     */
    public static Date getDateXML(ObjectNode parent, String propName) {
        try {
            return new Date(parent.getPropertyValueAsLong(propName));
        } catch(NoSuchPropertyException ex) {
            return null;
        } catch(Exception ex) {
            return null;
        }
    }

    /**
     * Builds a copy field by field through the setters. The value type is copied first, but for
     * stoplights the threshold setters then derive it again from the thresholds' classes. A Vector
     * payload is copied with Vector.clone, a shallow copy, so the member or value objects and the
     * metadata are shared with the original.
     */
    public Object clone() {
        ConditionElement copy = new ConditionElement();
        copy.setSelected(this.isSelected());
        copy.setType(this.getType());
        copy.setDimension(this.getDimension());
        copy.setValueType(this.getValueType());
        copy.setMetadata(this.getMetadata());

        if(this.getType() == STOPLIGHT) {
            copy.setBadThreshold(this.getBadThreshold());
            copy.setGoodThreshold(this.getGoodThreshold());
        } else if(this.getData() instanceof Vector) {
            copy.setData(((Vector)this.getData()).clone());
        }
        return copy;
    }


    /**
     * The returned code is what addConditionProperty writes under s_datatype, so m_valueType must
     * be kept current whenever values change. Unknown or null types fall back to the String code.
     */
    private char getStateDatatype() { //always maintain m_valueType, when modifing
      String type = getValueType();
      if("Double".equals(type)) {
        return sc_Number;
      } else if("Date".equals(type)) {
        return sc_Date;
      } else if("Boolean".equals(type)) {
        return sc_Boolean;
      }
      return sc_String;//default to String
    }

    /**
     * A missing datatype property, or an unknown code, sets the value type to "String".
     */
    private void setStateDatatype(PropertyNode propNode) {
      char datatype = sc_String;
      if(propNode != null) {
         datatype = propNode.getValueAsCharacter();
      }

      switch(datatype) {
        case sc_Number: {
           setValueType("Double");
        } break;
        case sc_Date: {
           setValueType("Date");
        } break;
        case sc_Boolean: {
           setValueType("Boolean");
        } break;
        case sc_String: {
           setValueType("String");
        } break;
        default: {
           setValueType("String");
        } break;
      }
    }

    /**
     * Applies a compact state node produced by addConditionProperty. The datatype is read first
     * because createDataValue parses by the current value type. Each property present is parsed
     * and makes the result true; each one absent is copied from refCondition when given. For a
     * non-stoplight node the type must already be VALUE and the Vector must already hold its
     * measure, since setOpCode and setValue1 go through setElement. Example: a='n', o=3, b="100"
     * give ">" and 100.0.
     */
    public boolean setStateAsObjectNode(ObjectNode conditionNode, ConditionElement refCondition, boolean isStoplight) {
        boolean isSet = false;
        setStateDatatype(conditionNode.getProperty(s_datatype));
        if(isStoplight) {
          setType(STOPLIGHT);
          PropertyNode stateProp = conditionNode.getProperty(s_badThreshold);
          if (stateProp != null) {
              setBadThreshold(createDataValue(stateProp));
              isSet = true;
          } else if (refCondition != null) {
              setBadThreshold(refCondition.getBadThreshold());
          }
          stateProp = conditionNode.getProperty(s_goodThreshold);
          if (stateProp != null) {
              setGoodThreshold(createDataValue(stateProp));
              isSet = true;
          } else if (refCondition != null) {
              setGoodThreshold(refCondition.getGoodThreshold());
          }
        } else {
          PropertyNode stateProp = conditionNode.getProperty(s_operator);
          if (stateProp != null) {
              setOpCode(stateProp.getValueAsInteger());
              isSet = true;
          } else if (refCondition != null) {
              setOperator(refCondition.getOperator());
          }
          stateProp = conditionNode.getProperty(s_value1);
          if (stateProp != null) {
              setValue1(createDataValue(stateProp));
              isSet = true;
          } else if (refCondition != null) {
              setValue1(refCondition.getValue1());
          }
          stateProp = conditionNode.getProperty(s_conditionSelected);
            if (stateProp != null) {
              setSelected(Utility.getValueAsBoolean(stateProp));
              isSet = true;
            } else if (refCondition != null) {
              setSelected(refCondition.isSelected());
            }
        }
        return isSet;
    }

    // adds the properties that differ from the reference condition
    public boolean addConditionProperty(ObjectNode conditionNode, ConditionElement refCondition) {
        // Writes only what differs from refCondition, or from a fresh default condition when it is
        // null, and returns whether anything was written. The datatype code is appended only after
        // another property was written. Example: a selected VALUE condition with ">" and 100.0
        // against no reference writes o=3, b="100.0" and a='n'. It writes no selection flag, since
        // the default condition is also selected.
        boolean isSet = false;
        if(refCondition == null) {
            refCondition = new ConditionElement();
        }
        // add properties
        if(getType() == STOPLIGHT) {
            if(!Utility.compareObj(refCondition.getBadThreshold(),
                getBadThreshold())) {
              addProperty(conditionNode, s_badThreshold, getBadThreshold());
              isSet = true;
            }
            if(!Utility.compareObj(refCondition.getGoodThreshold(),
                getGoodThreshold())) {
              addProperty(conditionNode, s_goodThreshold, getGoodThreshold());
              isSet = true;
            }
        } else {
            if(!Utility.compareObj(refCondition.getOperator(),
                getOperator())) {
            // The operator goes out as its position in stateNames; an operator not found there
            // gives -1, which is written as is.
            conditionNode.addProperty(s_operator, getOpCode());
            isSet = true;
          }
          if(!Utility.compareObj(refCondition.getValue1(),
                getValue1())) {
            addProperty(conditionNode, s_value1, getValue1());
            isSet = true;
          }
            if (refCondition.isSelected() != isSelected()) {
                conditionNode.addProperty(s_conditionSelected,
                                 Utility.getBooleanAsChar(isSelected()));
                isSet = true;
            }
        }
        if(isSet) {
            conditionNode.addProperty(s_datatype, getStateDatatype());
        }
        return isSet;
    }


    // public state operations
    public int getOpCode() {
        // Position in stateNames is the op code, so "=" is 0 and "BT" is 5, matching EQ through
        // BT, with "SL" as 6. A missing or unknown operator gives -1.
        String op = (String)getElement(VALUE, OPERATOR_INDEX);
        for (int i = 0; i < stateNames.length; i++) {
            if (stateNames[i].equals(op)) {
                return i;
            }
        }
        return -1;
    }

    public void setOpCode(int opCode) {
      // opCode must be within 0 to 6; other values throw from the array access.
      setElement(VALUE, OPERATOR_INDEX, stateNames[opCode]);
    }


    // conversions
    public void addProperty(ObjectNode element, String propertyName,
                                   Object value) {
        // Dates become millisecond longs so createDataValue can rebuild them with getValueAsLong.
        // Everything else is stored as its toString text, so value must not be null.
        if(value instanceof Date) {
            element.addProperty(propertyName, ((Date)value).getTime());
        } else {
            element.addProperty(propertyName, value.toString());
        }
    }

    /**
     * Compares the value type first, then only the fields for this element's type: thresholds for
     * a stoplight, otherwise operator, value1 and selection. Dimension, measure, value2 and member
     * data are not part of the comparison.
     */
    public boolean equals(ConditionElement ce) {
      if(Utility.compareObj(ce.getValueType(), getValueType()) == false) {
        return false;
      } else if(getType() == STOPLIGHT) {
        if(Utility.compareObj(ce.getBadThreshold(), getBadThreshold()) == false) {
          return false;
        }
        if(Utility.compareObj(ce.getGoodThreshold(), getGoodThreshold()) == false) {
          return false;
        }
      } else {
        if(Utility.compareObj(ce.getOperator(), getOperator()) == false) {
          return false;
        }
        if(Utility.compareObj(ce.getValue1(), getValue1()) == false) {
          return false;
        }
        if(ce.isSelected() != isSelected()) {
          return false;
        }
      }
      return true;
    }

    /**
     * Any argument that is not a ConditionElement, including null, compares unequal.
     */
    public boolean equals(Object obj) {
      if(obj instanceof ConditionElement) {
        return equals((ConditionElement)obj);
      }
      return false;
    }


    /**
     * Parses a stored property using the current value type, so setStateDatatype must run first.
     * "Boolean" and unknown types come back as String.
     */
    protected Object createDataValue(PropertyNode stateProp) {
        String type = getValueType();
        if("Double".equals(type)) {
            return new Double(stateProp.getValueAsDouble());
        } else if("Date".equals(type)) {
            return new Date(stateProp.getValueAsLong());
        }
        // default to String
        return new String(stateProp.getValueAsString());
    }




    /**
     * Converts each selected member ID to its display label through the metadata, which must be
     * set; null data gives an empty list.
     */
    public List getSelectedMemberLabelList() {
        ArrayList mList = new ArrayList();
        DimensionMetadata metadata = getMetadata();
        if(getData() instanceof Vector) {
            Vector m = (Vector)getData();
            for(int i = 0; i < m.size(); i++) {
                mList.add(metadata.getMemberLabel(m.elementAt(i).toString()));
            }
        } else if(getData() != null) {
            mList.add(metadata.getMemberLabel(getData().toString()));
        }
        return mList;
    }

    /**
     * Vector elements are added as they are, while a single member is converted with toString.
     */
    public List getSelectedMemberIDList() {
        ArrayList mList = new ArrayList();
        if(getData() instanceof Vector) {
            mList.addAll((Vector)getData());
        } else if(getData() != null) {
            mList.add(getData().toString());
        }
        return mList;
    }

    /**
     * With no selected members, the localized "AnyDimension" pattern is filled with the dimension
     * label. Otherwise labels are joined with MemSep, so "East" and "West" give "East, West".
     */
    public String getMemberLabels(GridViewCommon xlatTable) {
        List members = getSelectedMemberLabelList();
        if(members.size() == 0) {
            return MessageFormat.format(xlatTable.getIntlGridViewString("AnyDimension"),
                    new String[]{getMetadata().getDimLabel()});
        }
        StringBuffer memberLabels = new StringBuffer();
        for(int i=0;i<members.size();i++) {
            memberLabels.append(members.get(i) + MemSep);
        }
        // remove last MemSep
        memberLabels.setLength(memberLabels.length() - MemSep.length());
        return memberLabels.toString();
    }

    public List getAllMemberLabelList() {
        return getMetadata().getMemberLabels();
    }

    public String getDimensionPluralLabel() {
        return getMetadata().getDimPluralLabel();
    }

    public String getDimensionLabel() {
        return getMetadata().getDimLabel();
    }

    public String getMemberID(String memberLabel) {
        return getMetadata().getMemberID(memberLabel);
    }

    public int getMemberIndex(String memberLabel) {
        return getMetadata().getMemberLabelIndex(memberLabel);
    }

    public String getMemberLabel(int index) {
        return getMetadata().getMemberLabel(index);
    }

    public void setMetadata(DimensionMetadata metadata) {
        m_metadata = metadata;
    }

    public DimensionMetadata getMetadata() {
        return m_metadata;
    }

    /*
        Maps the condition operator to the corresponding ValueDiscriminator operator
     */
    private int toValueDiscriminatorOperator() {
      // Looks the operator symbol up in sOperatorList and returns the code at the same position in
      // iOperatorList, so ">=" gives 4. "BT", "SL" and a null operator are not listed and give -1.
      String op = getOperator();
      for(int i = 0; i < sOperatorList.length; i++) {
          if(sOperatorList[i].equals(op)) {
              return iOperatorList[i];
          }
      }
      return -1;
    }

    /*
        Converts the condition element to the corresponding ValueDiscriminator
     */
    public ValueDiscriminator toValueDiscriminator() {
        // Returns null for an unselected condition, or when value1 is not a Double, Date or
        // String.
        ValueDiscriminator vd = null;
        if(isSelected()) {
            int operator = toValueDiscriminatorOperator();
            Object value = getValue1();
            if(value instanceof Double) {
                vd = new NumberValueDiscriminator(((Number)value).doubleValue(), operator);
            } else if(value instanceof Date) {
                vd = new DateValueDiscriminator((Date)value, operator);
            } else if(value instanceof String) {
                vd = new StringValueDiscriminator((String)value, operator);
            }
        }
        return vd;
    }

    /*
      Sets the selected member state for the dimension
     */
    public void setDimensionState(String state) {
        // parse the state
        DimensionMetadata metadata = getMetadata();
        // Each token is a member index, not an ID, and is mapped back to an ID through the
        // metadata; a token that is not an integer throws NumberFormatException. An empty state
        // clears the data. Any other state is stored as a Vector, even for a single member,
        // without changing the type.
        StringTokenizer st = new StringTokenizer(state, MemberContext.MEMBER_SEPARATOR_S);
        Vector members = new Vector();
        while(st.hasMoreTokens()) {
            members.addElement(metadata.getMemberID(Integer.valueOf(st.nextToken()).intValue()));
        }
        if(members.size() == 0) {
            setData(null);
        } else {
            setData(members);
        }
    }

    /**
     * Splits the list state into entries, each holding a list position, the dimension separator
     * and that element's member indices. Entries without the dimension separator are skipped, and
     * each position must index a ConditionElement in conditionList.
     */
    public static void setDimensionListState(List conditionList, String state) {
        //parse list state
        StringTokenizer st = new StringTokenizer(state, MemberContext.ENTRY_SEPARATOR_S);
        while(st.hasMoreTokens()) {
            String entryState = st.nextToken();
            int index = entryState.indexOf(MemberContext.DIMENSION_SEPARATOR_S);
            if(index != -1) {
                int dimensionIndex = Integer.valueOf(entryState.substring(0,index)).intValue();
                ((ConditionElement)conditionList.get(dimensionIndex)).setDimensionState(entryState.substring(index+1));
            }
        }
    }

    /*
      Creates a dimension state string
    */
    public String getDimensionState(int dimensionIndex) {
      // Produces the form setDimensionListState reads: the given index, the dimension separator,
      // then member indices joined by the member separator. Null data leaves only the index and
      // separator, which setDimensionState turns back into null data.
      StringBuffer state = new StringBuffer();
      DimensionMetadata metadata = getMetadata();
      // add dimension
      state.append(dimensionIndex);
      state.append(MemberContext.DIMENSION_SEPARATOR_S);
      if(getData() instanceof Vector) {
          // (MultiSelection)
          Vector members = (Vector)getData();
          // add members
          for(int j = 0; j < members.size(); j++) {
              if(j > 0) {
                  state.append(MemberContext.MEMBER_SEPARATOR_S);
              }
              state.append(metadata.getMemberIndex(members.elementAt(j).toString()));
          }
      } else if(getData() != null){ //must be single selection
          state.append(metadata.getMemberIndex(getData().toString()));
      }
      return state.toString();
    }

    /**
     * Each entry uses its list position as the dimension index, so entries that are not
     * ConditionElements are skipped without shifting the positions of later ones.
     */
    public static String getDimensionListState(List conditionList) {
        // append the state of each condition element in list order
        StringBuffer state = new StringBuffer();
        for(int i = 0; i < conditionList.size(); i++) {
           if(conditionList.get(i) instanceof ConditionElement) {
                if(i > 0) {
                    state.append(MemberContext.ENTRY_SEPARATOR_S);
                }
                state.append(((ConditionElement)conditionList.get(i)).getDimensionState(i));
           }
        }
        return state.toString();
    }


    /* variables */
    private String stateNames[]     = { "=", "<", "<=", ">", ">=", "BT", sl };

    /**
     * Single-character datatype codes written under s_datatype by addConditionProperty and read by
     * setStateDatatype.
     */
    public static final char sc_Number = 'n';
    public static final char sc_Date = 'd';
    public static final char sc_Boolean = 'b';
    public static final char sc_String = 's'; //default
    private static final String s_datatype = "a";

    // stoplight state properties
    private static final String s_badThreshold = "b";
    /**
     * Compact state keys are one character long, and the value1 key reuses "b" from the bad
     * threshold. The two are told apart by the stoplight flag or type, never by the key.
     */
    private static final String s_goodThreshold = "g";
    // Fixed/Value state properties
    private static final String s_value1 = "b"; //same as s_badThreshold
    private static final String s_operator = "o";
    //shared (Fixed/Value/Stoplight) state properties
    private static final String s_conditionSelected = "c";


    //condition types
    public static final int FIXED = 0;
    /**
     * Type codes stored in m_type; the type decides how m_Data is interpreted.
     */
    public static final int LIST = 1;
    public static final int MIXED = 2;
    public static final int VALUE = 3;
    public static final int STOPLIGHT = 4;

    /**
     * Operator codes equal the positions in stateNames and the cases of the operator-code
     * constructors.
     */
    public static final int EQ = 0;
    public static final int GT = 3;
    public static final int GE = 4;
    public static final int LE = 2;
    public static final int LT = 1;
    public static final int BT = 5;

    /**
     * Parallel to iOperatorList: the symbol at each position maps to the code at the same
     * position, matching the EQ through GE constants.
     */
    private static final String[] sOperatorList = { ">",
            ">=",
            "<",
            "<=",
            "="
    };

    private static final int[] iOperatorList = { 3,
            4,
            1,
            2,
            0
    };


    /** XML constants */
    public static final String NAME_CONDITION_ELEMENT = "Cond";

    /**
     * XML property names used by getXML, setXML and the stoplight XML methods.
     */
    private static final String a_dimName = "dimName";
    protected static final String a_selected = "selected";
    // measure value condition
    private static final String a_valueCondition = "ValCond";
    private static final String a_measure = "measure";
    private static final String a_operator = "op";
    private static final String a_value1 = "value1";
    private static final String a_value2 = "value2";
    private static final String a_valueType = "type";
    private static final String a_defaultValue = "default";

    /**
     * The thresholds reuse the value1 and value2 names, so a stoplight's ValCond has the same
     * shape as a value condition's.
     */
    private static final String a_badThreshold = "value1";
    private static final String a_goodThreshold = "value2";


    /**
     * Holds a member ID for FIXED, a Vector of member IDs for LIST, and the slot Vector for VALUE;
     * null means no selection or the default condition.
     */
    private Object m_Data;
    private boolean m_Selected = true; //condition selected by default

    private int m_type = FIXED;
    private String m_Dim = null;


    // stoplight state properties
    private Object m_badThreshold = null;
    private Object m_goodThreshold = null;

    /**
     * Used by the label lookups and state strings; neither getXML nor addConditionProperty writes
     * it.
     */
    private DimensionMetadata m_metadata = null;

    private boolean m_stoplightOK = false;
    /**
     * Separator placed between labels by getMemberLabels.
     */
    public static final String MemSep = ", ";

    /**
     * Drives parsing in createDataValue and the datatype code. getStoplightXML also accepts
     * "Short", "Integer", "Long" and "Float" here, which only the stoplight constructor can set.
     */
    private String m_valueType = "Double"; //default state



    /**
     * XML operator names; setXML and getXML translate between these and the symbols kept in the
     * data Vector.
     */
    private static final String eq = "EQ";
    private static final String le = "LE";
    private static final String lt = "LT";
    private static final String ge = "GE";
    private static final String gt = "GT";
    private static final String bt = "BT";
    private static final String sl = "SL";

    /**
     * Slot positions in a VALUE data Vector; slots must be filled in this order because setElement
     * only appends at the end.
     */
    private static final int MEASURE_INDEX = 0;
    private static final int OPERATOR_INDEX = 1;
    private static final int VALUE1_INDEX = 2;
    private static final int VALUE2_INDEX = 3;


    public static final String DEFAULT_BAD_THRESHOLD = "";
    public static final String DEFAULT_GOOD_THRESHOLD = "";


    /* STATIC constants */
    private static final boolean PERSIST_DATE_IN_LONG = true;
}
