package oracle.olapi.syntax;

import java.util.List;

/**
 * Represents a comparison against a list of Expressions. For instance, it can
 * be converted into the following forms of Syntax:
 * <ul>
 * <li><i>expression</i> IN (<i>list</i>), equivalent to <i>expression</i> =
 * ANY (<i>list</i>)</li>
 * <li><i>expression</i> NOT IN (<i>list</i>), equivalent to <i>expression</i>
 * != ALL (<i>list</i>)</li>
 * <li><i>expression</i> <i>ComparisonOperator</i> ALL (<i>list</i>)</li>
 * <li><i>expression</i> <i>ComparisonOperator</i> ANY (<i>list</i>)</li>
 * </ul>
 * where <i>expression</i> is the lhs, <i>ComparisonOperator</i> is the
 * operator, and <i>list</i> is the list of Expressions to compare with.
 */
public final class ListComparisonCondition extends ComparisonCondition {
	/**
	 * The <code>ALL</code> qualifier indicates that a Condition is true if
	 * and only if a comparison with the <i>lhs</i> yields a <code>TRUE</code>
	 * value against all Expressions in the list.
	 */
	public static final String ALL = "ALL";

	/**
	 * The <code>SOME</code> qualifier is a synonym for the <code>ANY</code>
	 * qualifier.
	 * 
	 * @see ANY
	 */
	public static final String SOME = "SOME";

	/**
	 * The <code>ANY</code> qualifier indicates that the Condition is true if
	 * and only if a comparison with the <i>lhs</i> yields a <code>TRUE</code>
	 * value against any Expression in the list.
	 */
	public static final String ANY = "ANY";

	/** The list of Expressions. */
	private TypedExpression[] m_List;

	/** Indicates the ALL, SOME or ANY qualifier for the comparison. */
	private String m_Qualifier;

	private static final String[] ALL_QUALIFIERS = { ALL, SOME, ANY };

	/**
	 * 
	 * @return the internal list with no copy
	 */
	private TypedExpression[] getListInternal() {
		return m_List;
	}

	/**
	 * With operator "=", qualifier ANY and a list of a and b, the output is "x IN (a, b)"; with
	 * "!=" and ALL it is "x NOT IN (a, b)".
	 */
	void toSyntax(SyntaxPrintingContext context) {
		context.print(getLhsArgument());

		// These are reference comparisons, so a match needs the stored strings to be the same
		// instances as these literals and constants; Java interns string literals. SOME is never
		// matched here, so "=" with SOME goes through the general branch below instead of printing
		// IN.
		if (getOperator() == "="
				&& getQualifier() == ANY) {
			// SQL literal syntax (IN) when the operator is "=" and the "ANY"
			// qualifier is specified.
			context.append(" IN");
		} else if (getOperator() == "!="
				&& getQualifier() == ALL) {
			// SQL literal syntax (NOT IN) when the operator is "!=" and
			// the "ALL" qualifier is specified.
			context.append(" NOT IN");
		} else {
			context.append(getOperator());
			context.append(" ");
			context.append(getQualifier());
		}

		context.append(" (");

		for (int i = 0; i < getListInternal().length; i++) {
			if (0 != i)
				context.append(", ");

			context.print(getListInternal()[i]);
		}

		context.append(")");
	}

	/**
	 * Only super.validate runs with this condition pushed; the list elements are validated after
	 * the pop.
	 */
	public SyntaxObject validate(ValidationContext context) {
		context.push(this);
		super.validate(context);
		context.pop();

		context.validateComponents(this, getListInternal());
		return this;
	}

	protected boolean checkIfDefinitionIsComplete() {
		return super.checkIfDefinitionIsComplete()
				&& areComponentsComplete((SyntaxObject[])getListInternal());
	}

	/**
	 * Constructs a new instance.
	 * 
	 * @param lhs
	 *            an Expression on the left-hand side of the comparison
	 * @param operator
	 *            one of the valid ComparisonOperators
	 * @param qualifier
	 *            the qualifier for the statement, ANY, SOME or ALL
	 * @param list
	 *            the list of Expressions to compare to the <i>lhs</i>
	 */
	public ListComparisonCondition(TypedExpression lhs, String operator,
			String qualifier, TypedExpression[] list) {
		// The lhs and operator go to the superclass first. The list is then checked, the qualifier
		// validated against ALL_QUALIFIERS, and the list cloned so later changes to the caller's
		// array do not reach this object.
		super(lhs, operator);

		validateValues(list, 1);
		m_Qualifier = validateEnum(qualifier, ALL_QUALIFIERS);
		m_List = list.clone();

		initialize();
	}

	/**
	 * Copies the list into a new array; the List itself is not kept.
	 */
	public ListComparisonCondition(	TypedExpression lhs, String operator,
									String qualifier, List<TypedExpression> list) {
		super(lhs, operator);
		validateValues(list, 1);
		m_Qualifier = validateEnum(qualifier, ALL_QUALIFIERS);
		m_List = new TypedExpression[list.size()];
		list.toArray(m_List);

		initialize();
	}

	/**
	 * Constructs a new instance with a statement that is transformed into
	 * logically equivalent syntax. <code>!=</code> will use the
	 * <code>ALL</code> qualifier and convert to the <code>!=&nbsp;ALL</code>
	 * syntax. Other operators will use the <code>ANY</code> qualifier.
	 * 
	 * @param lhs
	 *            an Expression on the left-hand side of the comparison
	 * @param operator
	 *            one of the valid ComparisonOperators
	 * @param list
	 *            the list of Expressions to compare to the <i>lhs</i>
	 */
	public ListComparisonCondition(TypedExpression lhs, String operator,
			TypedExpression[] list) {
		// Picks the qualifier from the operator: "!=" gives ALL, printed as NOT IN; any other
		// operator gives ANY, so "=" prints as IN. The == test matches only when validateEnum
		// returns the same instance as the "!=" literal.
		this(lhs, operator, "!=" == validateEnum(operator,
				ALL_OPERATORS, DEFAULT_ALL_OPERATORS) ? ALL : ANY, list);
	}

	/**
	 * Constructs a new instance with a statement that is transformed into
	 * logically equivalent syntax. All conditions use equality and therefore
	 * <code>ANY</code> qualifier, and are represented with the syntax
	 * <code>&nbsp;=&nbsp;ANY</code>.
	 * 
	 * @param lhs
	 *            an Expression on the left-hand side of the comparison
	 * @param list
	 *            the list of Expressions to compare to the <i>lhs</i>
	 */
	public ListComparisonCondition(TypedExpression lhs, TypedExpression[] list) {
		this(lhs, "=", ANY, list);
	}

	public Object visit(SyntaxObjectVisitor visitor, Object data) {
		return visitor.visitListComparisonCondition(this, data);
	}

	/**
	 * @return a copy of the Expression list
	 */
	public TypedExpression[] getList() {
		return m_List.clone();
	}

	/**
	 * Returns the qualifier type from the definition of the object.
	 */
	public String getQualifier() {
		return m_Qualifier;
	}
}
