package oracle.dss.selection.calcStep;

import oracle.dss.datautil.persistence.Attribute;
import oracle.dss.datautil.persistence.AttributeBag;

/**
 * Reads back the entries that the CalcStepAttribute setters store, building each key with the same
 * static helpers.
 */
public class CalcStepAttributeBag extends AttributeBag {
public CalcStepAttributeBag() {

}
public static void main(String[] args) {

}
/**
 * This method is provided to get the evaluator class name.
 * @param index int
 * @param evaluatorType String
 * @return String
 * @exception Exception
 */
public String getEvaluatorClassName(int index, String evaluatorType) throws Exception {
	// Returns null when evaluatorType is null or when no attribute has the key.
	String className = null;
	String key = CalcStepAttribute.getEvaluatorClassNameKey(index, evaluatorType);
	if (key != null) {
		Attribute attribute = getAttribute(key);
		if (attribute != null) {
			className = attribute.getValueString();
		}
	}
	return className;
}
/**
 * This method is provided to get the calc type XML.
 * @param index int
 * @return String
 * @exception Exception
 */
public String getCalcTypeXML(int index) throws Exception {
	String xml = null;
	String key = CalcStepAttribute.getCalcTypeXMLKey(index);
	if (key != null) {
		Attribute attribute = getAttribute(key);
		if (attribute != null) {
			xml = attribute.getValueString();
		}
	}
	return xml;
}
/**
 * This method is provided to get the calc type.
 * @param calcTypeName String
 * @return int
 * @exception Exception
 */
public int getXMLCalcType(String calcTypeName) throws Exception {
	// -1 means no entry was found. The key from getCalcTypeKey equals the one setXMLCalcType
	// stores under.
	int calcType = -1;
	String key = CalcStepAttribute.getCalcTypeKey(calcTypeName);
	if (key != null) {
		Attribute attribute = getAttribute(key);
		if (attribute != null) {
			calcType = attribute.getValueInt();
		}
	}
	return calcType;
}
}
