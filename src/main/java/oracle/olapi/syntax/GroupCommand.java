package oracle.olapi.syntax;

import java.util.List;

import oracle.olapi.metadata.mdm.MdmBaseMeasure;
import oracle.olapi.syntax.parser.ExpParser;

/**
 * Encapsulates the FOR command, which is used to aggregate a Measure and limit
 * the space that must be aggregated.
 * 
 */
public final class GroupCommand extends BuildCommand {
	/** the Commands to be executed */
	private SimpleCommand[] m_Commands;

	/**
	 * Logical syntax for a condition that is always symmetric
	 */
	private SymmetricCondition m_SymmetricCondition;

	/** list of measures to aggregate */
	private BaseMetadataObjectReference[] m_Measures;

	private BaseMetadataObjectReference[] getMeasuresInternal() {
		return m_Measures;
	}

	private SimpleCommand[] getCommandsInternal() {
		return m_Commands;
	}

	/**
	 * Shared body of the array constructors. At least one of whereCondition and measures must be
	 * non-null. Each measure is wrapped in a new MetadataObjectReference, so the caller's measures
	 * array is never kept; clone only decides whether commands is copied.
	 */
	private GroupCommand(SimpleCommand[] commands,
			SymmetricCondition whereCondition, MdmBaseMeasure[] measures,
			boolean clone) {
		// This check runs before any validation, so a command with neither a condition nor
		// measures fails here even when commands is valid.
		if (null == whereCondition && null == measures)
			throw new SyntaxException(
					"List of WhereConditions and/or Measures expected");

		m_SymmetricCondition = whereCondition;
		if (null != measures) {
			validateValues(measures, 0);

			m_Measures = new BaseMetadataObjectReference[measures.length];
			for (int i = 0; i < measures.length; i++)
				m_Measures[i] = new MetadataObjectReference(measures[i],
						MdmBaseMeasure.class);
		}

		validateValues(commands, 1);

		// clone is false only when the array was just built from a List by
		// createSimpleCommandArray, so no caller holds a reference to it.
		if (clone)
			m_Commands = commands.clone();
		else
			m_Commands = commands;

		// Runs last, once every field has been assigned.
		initialize();
	}

	/**
	 * Parser variant: measures are already references, so they are copied or kept as given
	 * according to clone instead of being wrapped.
	 */
	private GroupCommand(ExpParser ep, SimpleCommand[] commands,
			SymmetricCondition whereCondition,
			BaseMetadataObjectReference[] measures, boolean clone) {
		if (null == whereCondition && null == measures)
			throw new SyntaxException(
					"List of WhereConditions and/or Measures expected");

		m_SymmetricCondition = whereCondition;
		if (null != measures) {
			validateValues(measures, 0);

			if (clone)
				m_Measures = measures.clone();
			else
				m_Measures = measures;
		}

		validateValues(commands, 1);

		if (clone)
			m_Commands = commands.clone();
		else
			m_Commands = commands;

		initialize();
	}

	/**
	 * Returns null for a null list; otherwise a new array in list order, e.g. a list of 3 commands
	 * gives a length-3 array.
	 */
	private static SimpleCommand[] createSimpleCommandArray(List<SimpleCommand> list) {
		if (null == list)
			return null;
		SimpleCommand[] array = new SimpleCommand[list.size()];
		list.toArray(array);
		return array;
	}

	private static MdmBaseMeasure[] createMdmBaseMeasureArray(List<MdmBaseMeasure> list) {
		if (null == list)
			return null;
		MdmBaseMeasure[] array = new MdmBaseMeasure[list.size()];
		list.toArray(array);
		return array;
	}

	/**
	 * The ExpParser parameter keeps this overload apart from the List<MdmBaseMeasure> one, since
	 * both List parameters have the same erasure.
	 */
	private static BaseMetadataObjectReference[] createMdmBaseMeasureArray(
			ExpParser ep, List<BaseMetadataObjectReference> list) {
		if (null == list)
			return null;
		BaseMetadataObjectReference[] array = new BaseMetadataObjectReference[list
				.size()];
		list.toArray(array);
		return array;
	}

	/**
	 * Only super.validate runs with this command pushed on the context; the commands, condition
	 * and measures are validated after the pop.
	 */
	public SyntaxObject validate(ValidationContext context) {
		context.push(this);
		super.validate(context);
		context.pop();

		context.validateComponents(this, getCommandsInternal());

		if (null != getWhereCondition())
			context.validateSymmetricCond(getWhereCondition());

		// Each reference is replaced by what context.validate returns. The array is always one
		// this object built or cloned, so no caller's array is changed.
		if (null != getMeasuresInternal())
			for (int i = 0; i < getMeasuresInternal().length; i++)
				getMeasuresInternal()[i] = (BaseMetadataObjectReference)context
						.validate(getMeasuresInternal()[i]);

		return this;
	}

	/**
	 * Returns false at the first incomplete part, checking the condition, then the measures, then
	 * the commands, and asks the superclass last.
	 */
	protected boolean checkIfDefinitionIsComplete() {
		if (null != getWhereCondition()
				&& false == getWhereCondition().isDefinitionComplete())
			return false;

		if (null != getMeasuresInternal())
			for (int i = 0; i < getMeasuresInternal().length; i++)
				if (false == getMeasuresInternal()[i].isDefinitionComplete())
					return false;

		if (false == areComponentsComplete(getCommandsInternal()))
			return false;

		return super.checkIfDefinitionIsComplete();
	}

	/**
	 * The condition and measures are indented under FOR; BUILD returns to the outer indent.
	 * Measures share one line, e.g. "m1, m2)", while each command starts a new line with the ", "
	 * left at the end of the line before.
	 */
	void toSyntax(SyntaxPrintingContext context) {
		context.append("FOR");
		context.incrementIndent();

		if (null != getWhereCondition()) {
			context.newLineAndIndent();
			context.print(getWhereCondition());
		}

		if (null != getMeasuresInternal()) {
			context.newLineAndIndent();
			context.append("MEASURES");

			context.newLineAndIndent();
			context.append("(");

			context.newLineAndIndent();
			for (int i = 0; i < getMeasuresInternal().length; i++) {
				if (0 != i)
					context.append(", ");

				getMeasuresInternal()[i].toSyntax(context);
			}

			context.append(")");
		}

		context.decrementIndent();

		context.newLineAndIndent();
		context.append("BUILD");

		context.newLineAndIndent();
		context.append("(");

		for (int i = 0; i < getCommandsInternal().length; i++) {
			if (0 != i)
				context.append(", ");

			context.newLineAndIndent();
			context.print(getCommandsInternal()[i]);
		}

		context.newLineAndIndent();
		context.append(")");
	}

	/**
	 * Constructs a new instance for a GroupCommand.
	 * 
	 * @param commands
	 *            The commands to execute during aggregation operation
	 * @param whereCondition
	 *            The cross-dimensional condition
	 */
	public GroupCommand(SimpleCommand[] commands,
			SymmetricCondition whereCondition) {
		this(commands, whereCondition, null, true);
	}

	/**
	 * Constructs a new instance for a GroupCommand.
	 * 
	 * @param commands
	 *            The commands to execute during aggregation operation
	 * @param measures
	 *            The measures to aggregate
	 */
	public GroupCommand(SimpleCommand[] commands, MdmBaseMeasure[] measures) {
		this(commands, null, measures, true);
	}

	/**
	 * Constructs a new instance for a GroupCommand.
	 * 
	 * @param commands
	 *            The commands to execute during aggregation operation
	 * @param whereCondition
	 *            The cross-dimensional condition
	 * @param measures
	 *            The measures to aggregate (optional, may be null)
	 */
	public GroupCommand(SimpleCommand[] commands,
			SymmetricCondition whereCondition, MdmBaseMeasure[] measures) {
		this(commands, whereCondition, measures, true);
	}
	
	public GroupCommand(	List<SimpleCommand> commands,
							SymmetricCondition condition,
							List<MdmBaseMeasure> measures) {
		// Passes clone as false because both arrays are built fresh from the lists.
		this(createSimpleCommandArray(commands), condition, createMdmBaseMeasureArray(measures), false);
	}

	// Constructor used by the Syntax Compiler
	public GroupCommand(ExpParser ep,
	                    List<SimpleCommand> commands,
	                    SymmetricCondition condition,
	                    List<BaseMetadataObjectReference> measures) {
		// The leading ExpParser keeps this constructor apart from the one above, whose List
		// parameters have the same erasure.
		this(ep, createSimpleCommandArray(commands), condition, createMdmBaseMeasureArray(ep, measures), false);
	}

	// Visitor pattern method
	public Object visit(SyntaxObjectVisitor visitor, Object data) {
		return visitor.visitGroupCommand(this, data);
	}

	/**
	 * @return a copy of the list of measures to aggregate
	 */
	public MdmBaseMeasure[] getMeasures() {
		// Builds a new array on each call by resolving every reference; null when the command was
		// built with a condition only.
		if (null != getMeasuresInternal()) {
			MdmBaseMeasure[] result = new MdmBaseMeasure[getMeasuresInternal().length];
			for (int i = 0; i < getMeasuresInternal().length; i++)
				result[i] = (MdmBaseMeasure)getMeasuresInternal()[i]
						.getBaseMetadataObject();
			return result;
		}
		return null;
	}

	/**
	 * Returns a copy of the array of Measure IDs for the list of measures to
	 * aggregate on.
	 */
	public String[] getMeasureIDs() {
		if (null != getMeasuresInternal()) {
			String[] result = new String[getMeasuresInternal().length];
			for (int i = 0; i < getMeasuresInternal().length; i++)
				result[i] = getMeasuresInternal()[i].getIdentifier().toString();
			return result;
		}
		return null;
	}

	/**
	 * @return the WhereCondition for the command
	 */
	public SymmetricCondition getWhereCondition() {
		return m_SymmetricCondition;
	}

	/**
	 * @return a copy of the GroupCommand's SimpleCommand list
	 */
	public SimpleCommand[] getCommands() {
		return getCommandsInternal().clone();
	}
}
