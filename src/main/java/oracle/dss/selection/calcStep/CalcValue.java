package oracle.dss.selection.calcStep;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import oracle.dss.selection.OlapQDR;
import oracle.dss.util.Parameter;
import oracle.dss.util.QDR;

/**
 * Parameter whose value may be a scalar, a String, a QDR, an OlapQDR, another CalcValue, or a
 * Vector of CalcValue.
 */
public class CalcValue extends Parameter implements Cloneable {
	private static final String XML_NAME = "CalcValue";
	public CalcValue() {
		super();
	}
	/**
	 * @param value
	 * @param type
	 */
	public CalcValue(Object value, Class type) {
		super(value, type);
	}
	/**
	 * Copy Constructor
	 * @param calcValue CalcValue
	 */
	public CalcValue(CalcValue calcValue) {
		// Copies only the value and type. A null argument gives a CalcValue with neither set.
		super();
		if (calcValue != null) {
			setValue(calcValue.getValue());
			setType(calcValue.getType());
		}
	}
	/**
	 * @param qdr QDR
	 */
	public CalcValue(QDR qdr) {
		super(qdr);
	}
	/**
	 * @param qdr OlapQDR
	 */
	public CalcValue(OlapQDR qdr) {
		super();
		// The OlapQDR is copied so later changes to the argument do not reach this value. The type
		// is OlapQDR even when qdr is null.
		setValue((qdr != null) ? new OlapQDR(qdr) : null);
		setType(OlapQDR.class);
	}
	/**
	 * @param s String
	 */
	public CalcValue(String s) {
		super(s);
	}
	/**
	 *
	 * @param dimension String
	 * @param member String
	 */
	public CalcValue(String dimension, String member) {
		super();
		// Builds a QDR with a single pair, which getValueDimensionMember later reads back.
		QDR qdr = new QDR();
		qdr.addDimMemberPair(dimension, member);
		setValue(qdr);
		setType(QDR.class);
	}
	/**
	 * @param i int
	 */
	public CalcValue(int i) {
		super(i);
	}
	/**
	 * @param l long
	 */
	public CalcValue(long l) {
		super(l);
	}
	/**
	 * @param f float
	 */
	public CalcValue(float f) {
		super(f);
	}
	/**
	 * @param d double
	 */
	public CalcValue(double d) {
		super(d);
	}
	/**
	 * @param b boolean
	 */
	public CalcValue(boolean b) {
		super(b);
	}
	/**
	 * @param obj Object
	 */
	public CalcValue(Object obj) {
		super(obj);

		// Check to see if we need to deep copy this object
		if (obj != null) {
			if (obj instanceof OlapQDR) {
				setValue(new OlapQDR((OlapQDR)obj));
				setType(OlapQDR.class);
			} else if (obj instanceof CalcValue) {
				setValue(new CalcValue((CalcValue)obj));
				setType(CalcValue.class);
			} else if (obj instanceof List) {
				List list = (List)obj;
				initList(list);
			}
		}
		return;
	}
	/**
	 * @param vect Vector
	 */
	public CalcValue(Vector vect) throws ClassCastException {
		super();
		// A Vector is always a List, so this cast cannot fail. A null or empty Vector leaves the
		// value unset.
		List list = (List)vect;
		initList(list);
		return;
	}
	/**
	 * @return Class
	 */
	public Class getType() {
		return super.getType();
	}
	/**
	 * @return Object
	 */
	public Object getValue() {
		return super.getValue();
	}
	/**
	 * This method is provided to get the Tag Name.
	 * @return String
	 */
	public String getTagName() {
		return XML_NAME;
	}
	/**
	 * Method to determine whether the same
	 * @param obj the object with which to test
	 * @return boolean
	 */
	public boolean equals(Object obj) {
		// Only another CalcValue can be equal; the value comparison itself is left to Parameter.
		if (obj != null && obj instanceof CalcValue) {
			return super.equals(obj);
		} else {
			return false;
		}
	}
	/**
	 * Overrides Object method in a similar way
	 * as the copy constructor.
	 * @return Object
	 */
	public Object clone() {
		CalcValue cv = null;
		try {
			cv = (CalcValue)super.clone();
			// Only QDR and OlapQDR values get their own copy here; any other value stays as
			// super.clone left it.
			if ((getType() == OlapQDR.class) || (getType() == QDR.class) ) {
				QDR qdr = (QDR)getValue();
				if (qdr != null) {
					cv.setValue(qdr.clone());
				}
			}
		} catch (CloneNotSupportedException cnse) {
			// When cloning fails, the message is printed and null is returned.
			System.out.println("Error cloning the CalcValue object: " + cnse);
		}

		return cv;
	}
	/**
	 * This method is provided to get the value QDR.
	 * @return QDR
	 */
	public QDR getValueQDR() {
		return (QDR)getValue();
	}
	/**
	 * This method is provided to get the value OlapQDR.
	 * @return OlapQDR
	 */
	public OlapQDR getValueOlapQDR() {
		return (OlapQDR)getValue();
	}
	/**
	 * This method is provided to get the value as a String.
	 * @return String
	 */
	public String getValueString() {
		return (String)getValue();
	}
	/**
	 * This method is provided to get the dimension's member.
	 * @return String
	 */
	public String getValueDimensionMember() {
		String dimensionMember = null;
		Object obj = getValue();
		// With a QDR value, returns the member of the first dimension enumerated; any other value
		// gives null. A QDR with no dimensions makes nextElement throw.
		if (obj != null && (obj instanceof QDR)) {
			QDR qdr = (QDR)getValue();
			if (qdr != null) {
				dimensionMember = (String)qdr.getDimMember((String)qdr.getDimensions().nextElement()).getData();
			}
		}
		return dimensionMember;
	}
	/**
	 * This method is provided to get a Vector of dimension's member.
	 * @return Vector
	 */
	public Vector getValueDimensionMembers() {
		Vector vector = new Vector();

		Object obj = getValue();
		if (obj != null) {
			if (obj instanceof Vector) {
				Vector vect = (Vector)obj;
				Enumeration enumeration = vect.elements();
				while (enumeration.hasMoreElements()) {
					// Each element must be a CalcValue, or the cast throws. Elements without a QDR
					// member are skipped, so [QDR(Time=Q1), "x"] gives ["Q1"].
					CalcValue cv = (CalcValue)enumeration.nextElement();
					String dimensionMember = cv.getValueDimensionMember();
					if (dimensionMember != null) {
						vector.add(dimensionMember);
					}
				}
			} else {
				String dimensionMember = getValueDimensionMember();
				if (dimensionMember != null) {
					vector.add(dimensionMember);
				}
			}
		}
		return vector;
	}
	/**
	 * This method is provided to get the value as an int.
	 * @return int
	 */
	public int getValueInt() {
		// These getters cast directly: a different stored type throws ClassCastException, and a
		// null value throws NullPointerException.
		return ((Integer)getValue()).intValue();
	}
	/**
	 * This method is provided to get the value as a long.
	 * @return long
	 */
	public long getValueLong() {
		return ((Long)getValue()).longValue();
	}
	/**
	 * This method is provided to get the value as a float.
	 * @return float
	 */
	public float getValueFloat() {
		return ((Float)getValue()).floatValue();
	}
	/**
	 * This method is provided to get the value as a double.
	 * @return double
	 */
	public double getValueDouble() {
		return ((Double)getValue()).doubleValue();
	}
	/**
	 * This method is provided to get the value as a boolean.
	 * @return boolean
	 */
	public boolean getValueBoolean() {
		return ((Boolean)getValue()).booleanValue();
	}
	/**
	 * This method is provided to get the value as a List.
	 * @return List
	 */
	public List getValueList() {
		return (List)getValue();
	}
	/**
	 * This method is provided to get the value as a Vector.
	 * @return Vector
	 */
	public Vector getValueVector() {
		return (Vector)getValue();
	}
	/**
	 * This method is provided to initialize a List.
	 * @param list
	 */
	protected void initList(List list) throws ClassCastException {
		// Null entries are dropped. CalcValue entries are unwrapped and then rewrapped through
		// CalcValue(Object), so nested OlapQDR and List values are copied again. For example, [a,
		// null, cv(b)] gives a Vector of two CalcValues. If nothing remains, value and type stay
		// unchanged.
		Vector vector = null;

		if ((list != null) && !list.isEmpty()) {
			Iterator iter = list.iterator();
			CalcValue cv = null;
			Object obj = null;
			Object value = null;
			vector = new Vector();

			while (iter.hasNext()) {
				obj = iter.next();
				if (obj != null) {
					value = obj;
					if (obj instanceof CalcValue) {
						value = ((CalcValue)obj).getValue();
					}
					cv = new CalcValue(value);
					if (cv != null) {
						vector.add(cv);
					}
				}
			}

			if (vector != null && !vector.isEmpty()) {
				setValue(vector);
				setType(Vector.class);
			}
		}
		return;
	}
}
