package oracle.dss.selection.calcStep;

import java.util.Vector;

import oracle.dss.datautil.persistence.Attribute;
import oracle.dss.selection.OlapQDR;
import oracle.dss.util.QDR;

/**
 * Attribute whose name is a composite key built by the static helpers below. CalcStepAttributeBag
 * looks entries up with the same helpers, so both sides must keep the same key format.
 */
public class CalcStepAttribute extends Attribute {
	protected static final String CALCTYPE_EVALTYPE_DELIMITER = "_";
	protected static final String PREFIX_EVALCLASS = "EvalClass";
	protected static final String PREFIX_CALCTYPE = "CalcType";
	protected static final String PREFIX_DELIMITER = ":";
public CalcStepAttribute() {

}
/**
 * Constructor for CalcStepAttribute.
 * @param str String
 * @param obj Object
 * @param cls Class
 */
public CalcStepAttribute(String str, Object obj, Class cls) {
	super(str, obj, cls);

}
/**
 * Constructor for CalcStepAttribute.
 * @param calcStepAttribute CalcStepAttribute
 */
public CalcStepAttribute(CalcStepAttribute calcStepAttribute) {
	super(calcStepAttribute);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param qdr QDR
 */
public CalcStepAttribute(String str, QDR qdr) {
	super(str, qdr);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param qdr OlapQDR
 */
public CalcStepAttribute(String str, OlapQDR qdr) {
	super(str, qdr);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param s String Value
 */
public CalcStepAttribute(String str, String s) {
	super(str, s);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str
 * @param newValue
 * @param calcTypeOrEval
 */
public CalcStepAttribute(String str, String newValue, String calcTypeOrEval) {
	super(str, newValue, calcTypeOrEval);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param i Integer
 */
public CalcStepAttribute(String str, int i) {
	super(str, i);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param l Long
 */
public CalcStepAttribute(String str, long l) {
	super(str, l);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param f Float
 */
public CalcStepAttribute(String str, float f) {
	super(str, f);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param d Double
 */
public CalcStepAttribute(String str, double d) {
	super(str, d);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param b Boolean
 */
public CalcStepAttribute(String str, boolean b) {
	super(str, b);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param obj Object
 */
public CalcStepAttribute(String str, Object obj) {
	super(str, obj);
}
/**
 * Constructor for CalcStepAttribute.
 * @param str Name
 * @param vect Vector
 */
public CalcStepAttribute(String str, Vector vect) throws ClassCastException {
	super(str, vect);
}
public static void main(String[] args) {

}
/**
 * This method is provided to set the evaluator class name.
 * @param index int
 * @param evaluatorType String
 * @param evaluatorClassName String
 * @exception Exception
 */
public void setEvaluatorClassName(int index, String evaluatorType, String evaluatorClassName) throws Exception {
	// If either argument is null, the attribute is left unchanged and nothing signals it.
	if (evaluatorType != null && evaluatorClassName != null) {
		// For example, index 2 and type "OLAPDML" give the key "EvalClass:2_OLAPDML".
		String key = getEvaluatorClassNameKey(index, evaluatorType);
		if (key != null) {
			// The key becomes this attribute's name, so a second call replaces the earlier entry
			// rather than adding one.
			setName(key);
			setType(String.class);
			setValue(evaluatorClassName);
		}
	}

	return;
}
/**
 * This method is provided to get the key to the evaluator class name.
 * @param index int
 * @param evaluatorType String
 * @return String
 * @exception Exception
 */
public static String getEvaluatorClassNameKey(int index, String evaluatorType) throws Exception {
	String key = null;
	if (evaluatorType != null) {
		String indexString = Integer.toString(index);
		// Integer.toString never returns null, so the key is null only when evaluatorType is null.
		if (indexString != null) {
			// format <PREFIX> : <index> <DELIMITER> <evaluatorType>
			key = PREFIX_EVALCLASS + PREFIX_DELIMITER + indexString + CALCTYPE_EVALTYPE_DELIMITER + evaluatorType;
		}
	}
	return key;
}
/**
 * This method is provided to set the calc type.
 * @param index int
 * @param calcTypeXML String
 * @exception Exception
 */
public void setCalcTypeXML(int index, String calcTypeXML) throws Exception {
	if (calcTypeXML != null) {
		// For example, index 3 gives the key "CalcType:3".
		String calcTypeXMLKey = getCalcTypeXMLKey(index);
		if (calcTypeXMLKey != null) {
			setName(calcTypeXMLKey);
			setType(String.class);
			setValue(calcTypeXML);
		}
	}
	return;
}
/**
 * This method is provided to set the calc type.
 * @param calcTypeName String
 * @param calcType int
 * @exception Exception
 */
public void setXMLCalcType(String  calcTypeName, int calcType) throws Exception {
	if (calcTypeName != null) {
		// This shares the "CalcType:" prefix with getCalcTypeXMLKey. A name made only of digits,
		// such as "3", gives the same key as index 3.
		String key = getXMLCalcTypeKey(calcTypeName);
		if (key != null) {
			setName(key);
			// The value is stored as an Integer so CalcStepAttributeBag.getXMLCalcType can read it
			// back as an int.
			setType(Integer.class);
			setValue(new Integer(calcType));
		}
	}
	return;
}
/**
 * This method is provided to get the key to CalcTypeXML.
 * @param index int
 * @return String
 * @exception Exception
 */
public static String getCalcTypeXMLKey(int index) throws Exception {
	String key = null;
	String indexString = Integer.toString(index);
	if (indexString != null) {
		// format <PREFIX> : <index>
		key = PREFIX_CALCTYPE + PREFIX_DELIMITER + indexString;
	}
	return key;
}
/**
 * This method is provided to get the key to calc type.
 * @param calcTypeName String
 * @return String
 * @exception Exception
 */
public static String getXMLCalcTypeKey(String calcTypeName) throws Exception {
	String key = null;
	if (calcTypeName != null) {
		// format <PREFIX> : <calcTypeName>
		key = PREFIX_CALCTYPE + PREFIX_DELIMITER + calcTypeName;
	}
	return key;
}
/**
 * This method is provided to get the key to calc type,
 * given either a calc type name or an index.
 * @param calcType String
 * @return String
 * @exception Exception
 */
public static String getCalcTypeKey(String calcType) throws Exception {
	// This builds the same string as getXMLCalcTypeKey. Passing Integer.toString(index) gives the
	// same key as getCalcTypeXMLKey(index).
	String key = null;
	if (calcType != null) {
		// format <PREFIX> : <calcTypeName or Index>
		key = PREFIX_CALCTYPE + PREFIX_DELIMITER + calcType;
	}
	return key;
}
}
