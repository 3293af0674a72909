package oracle.olapi.syntax;

/**
 * Encapsulates the load command. The default generation is LOAD. If a
 * Condition is supplied, a WHERE Condition clause is appended. If a
 * cubeMapName is supplied, a FROM cubeMapName clause is appended. If both are
 * present in the constructor, a LOAD FROM cubeMapName WHERE Condition command
 * is generated. The SYNCH option is treated as the default option.
 */
public final class LoadCommand extends SimpleCommand {
	/** Load option: no option */
	public static final String DEFAULT_OPTION = "";

	/** Load option: SYNCH. */
	public static final String SYNCH_OPTION = "SYNCH";

	/** Load option: NO SYNCH. */
	public static final String NO_SYNCH_OPTION = "NO SYNCH";

	/** Load option: PRUNE. */
	public static final String PRUNE_OPTION = "PRUNE";
	
	/** Load option : SERIAL **/
	public static final String SERIAL_OPTION = "SERIAL";
	
	/** Load option : PARALLEL **/
	public static final String PARALLEL_OPTION = "PARALLEL";
	
	/** Load option: RETAIN. */
	public static final String RETAIN_OPTION = "RETAIN";

	/** Load option: execute DELTA after load. */
	public static final String DELTA = "DELTA";

	/** Load option: execute DELTA ADD after load. */
	public static final String DELTA_ADD = "DELTA ADD";

	/** Load option: execute DELTA SUBTRACT after load. */
	public static final String DELTA_SUBTRACT = "DELTA SUBTRACT";

	/**
	 * These arrays must stay above the static LoadCommand instances below. Static fields
	 * initialize in textual order, and each of those instances validates its options against these
	 * arrays while it is being constructed.
	 */
	static final String[] ALL_LOAD_OPTIONS = { DEFAULT_OPTION, SYNCH_OPTION,
			NO_SYNCH_OPTION, PRUNE_OPTION, PARALLEL_OPTION, SERIAL_OPTION, RETAIN_OPTION };

	static final String[] ALL_DELTA_OPTIONS = { DEFAULT_OPTION, DELTA,
			DELTA_ADD, DELTA_SUBTRACT };

	/** DEFAULT LOAD command. */
	public static final LoadCommand DEFAULT = new LoadCommand(DEFAULT_OPTION);

	/** SYNCH LOAD command. */
	public static final LoadCommand SYNCH = new LoadCommand(SYNCH_OPTION);
	
	/** SERIAL LOAD command. */
	public static final LoadCommand SERIAL = new LoadCommand(SERIAL_OPTION);

	/** PARALLEL LOAD command */
	public static final LoadCommand PARALLEL = new LoadCommand(PARALLEL_OPTION);

	/** NO SYNCH LOAD command. */
	public static final LoadCommand NO_SYNCH = new LoadCommand(NO_SYNCH_OPTION);

	/** PRUNE LOAD command. */
	public static final LoadCommand PRUNE = new LoadCommand(PRUNE_OPTION);

	/** RETAIN LOAD command. */
	public static final LoadCommand RETAIN = new LoadCommand(RETAIN_OPTION);

	/**
	 * Output order is LOAD, delta option, load option, FROM cube map, WHERE condition, e.g. "LOAD
	 * DELTA ADD PRUNE FROM m WHERE c". The delta option needs metadata version 2.1 or later and
	 * RETAIN needs 2.0 or later; the other load options are printed at every version.
	 */
	void toSyntax(SyntaxPrintingContext context) {
		context.append("LOAD");

		// skip delta option before 2.1
		if (getDeltaOption() != DEFAULT_OPTION
				&& context.isMetadataXMLVersionSameOrLaterThan("2.1")) {
			context.append(" ");
			context.append(getDeltaOption());
		}

		// skip RETAIN option if pre-2.0
		boolean skipRetain = getLoadOption() == RETAIN_OPTION
				&& context.isMetadataXMLVersionSameOrLaterThan("2.0") == false;

		// SYNCH never appears here, because the constructor stores it as DEFAULT_OPTION.
		if (getLoadOption() != DEFAULT_OPTION && skipRetain == false) {
			context.append(" ");
			context.append(getLoadOption());
		}

		if (null != getCubeMapName()) {
			context.append(" FROM ");
			context.append(getCubeMapName());
		}

		if (null != getWhereCondition()) {
			context.append(" WHERE ");
			context.print(getWhereCondition());
		}
	}

	private String m_Option;

	private String m_DeltaOption;

	private String m_CubeMapName;

	private Condition m_WhereCondition;

	/**
	 * Constructs a new instance with the specified synchronization option.
	 * 
	 * @param synch
	 *            Indicates synchronization.
	 */
	public LoadCommand(boolean synch) {
		// true leads to SYNCH_OPTION, which the main constructor stores as DEFAULT_OPTION; false
		// keeps NO_SYNCH_OPTION.
		this(synch ? SYNCH_OPTION : NO_SYNCH_OPTION);
	}

	/**
	 * @return <code>true</code> if synch
	 */
	public boolean isSynch() {
		// Treats DEFAULT_OPTION as synchronized, because the main constructor stores SYNCH_OPTION
		// as DEFAULT_OPTION.
		return (SYNCH_OPTION == m_Option || DEFAULT_OPTION == m_Option);
	}

	/**
	 * @return <code>true</code> if prune
	 */
	public boolean isPrune() {
		return (PRUNE_OPTION == m_Option);
	}

	/**
	 * @return <code>true</code> if retain
	 */
	public boolean isRetain() {
		return (RETAIN_OPTION == m_Option);
	}

	/**
	 * Load command with the default option. Typically this is the same as
	 * SYNCH.
	 */
	public LoadCommand() {
		this(DEFAULT_OPTION, null, null);
	}

	/**
	 * Constructs a new instance with the SYNCH, NO SYNCH, PARALLEL, or PRUNE
	 * option.
	 * 
	 * @param option
	 *            load option SYNCH, NO SYNCH, PARALLEL, or PRUNE.
	 */
	public LoadCommand(String option) {
		this(option, null, null);
	}

	/**
	 * Constructs a new instance with the Condition where clause to load from.
	 * No FROM cubeMapName is used.
	 * 
	 * @param option
	 *            the load option
	 * @param condition
	 *            the where condition defining criteria for the load.
	 */
	public LoadCommand(String option, Condition condition) {
		this(option, condition, null);
	}

	/**
	 * Constructs a new instance that loads from another cubeMap with the
	 * Condition where clause.
	 * 
	 * @param option
	 *            the load option (SYNCH or PRUNE)
	 * @param condition
	 *            the where condition defining the data to load.
	 * @param cubeMapName
	 *            the location to load from .
	 */
	public LoadCommand(String option, Condition condition, String cubeMapName) {
		this(option, DEFAULT_OPTION, condition, cubeMapName);
	}

	/**
	 * Constructs a new instance that loads from another cubeMap with the
	 * Condition where clause.
	 * 
	 * @param option
	 *            the load option (SYNCH or PRUNE)
	 * @param deltaOption
	 *            the delta option (DELTA, DELTA ADD, or DELTA SUBTRACT)
	 * @param whereCondition
	 *            the where condition defining the data to load.
	 * @param cubeMapName
	 *            the location to load from .
	 */
	public LoadCommand(String option, String deltaOption,
			Condition whereCondition, String cubeMapName) {
		// SYNCH is a synonym for the default option.
		if (option == SYNCH_OPTION)
			option = DEFAULT_OPTION;

		// The SYNCH remap above compares references, so only the SYNCH_OPTION instance, or an
		// equal interned literal, is remapped before validation.
		m_Option = validateEnum(option, ALL_LOAD_OPTIONS);
		m_DeltaOption = validateEnum(deltaOption, ALL_DELTA_OPTIONS);
		// Neither the cube map name nor the condition is checked; a null value leaves the FROM or
		// WHERE clause out of the output.
		m_CubeMapName = cubeMapName;
		m_WhereCondition = whereCondition;
	}

	/**
	 * Constructs a new instance that loads from another cubeMap.
	 * 
	 * @param option
	 *            the load option (SYNC, NO SYNC, PRUNE or RETAIN)
	 * @param cubeMapName
	 *            the location to load from .
	 */
	public LoadCommand(String option, String cubeMapName) {
		// A call with a bare null as the second argument does not compile, since it matches both
		// this constructor and the (String, Condition) one; cast the null to pick one of them.
		this(option, null, cubeMapName);
	}

	public Object visit(SyntaxObjectVisitor visitor, Object data) {
		return visitor.visitLoadCommand(this, data);
	}

	/** Returns the CubeMapName from the definition of the object. */
	public String getCubeMapName() {
		return m_CubeMapName;
	}

	/** Returns the LoadOption from the definition of the object. */
	public String getLoadOption() {
		return m_Option;
	}

	/** Returns the DeltaOption from the definition of the object. */
	public String getDeltaOption() {
		return m_DeltaOption;
	}

	/** Returns the WhereCondition from the definition of the object. */
	public Condition getWhereCondition() {
		return m_WhereCondition;
	}
}
