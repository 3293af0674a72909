package oracle.olap.awm.dataobject.olapi;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.data.source.BuildResult;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmObject;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.metadata.mdm.MdmTimeDimension;
import oracle.olapi.syntax.ColumnExpression;
import oracle.olapi.syntax.Condition;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.LiteralExpression;
import oracle.olapi.syntax.Query;
import oracle.olapi.syntax.SyntaxObject;

/**
 * Class used to represent a target dimension-level and its relevant source levels.
 * 1.) Target dimension-level.
 * 2.) Source level(s)
 */
public class UModelMapDO extends UModelDO {

	// UModelMapDO - Constructor
	private UModelMapDO(WorkspaceDO wdo, MdmObject object) {
		this(wdo, null, object);
	}

	UModelMapDO(WorkspaceDO wdo, String name) {
		this(wdo, null, (MdmObject)null);
		setName(name);
	}

	/**
	 * Constructor.
	 * @param wdo Workspace the AW object will belong to.
	 * @param parentDO Parent UModelMapDO.
	 * @param name AW object name.
	 */
	public UModelMapDO(final WorkspaceDO wdo, UModelMapDO parentDO, String name) {
		this(wdo, parentDO, (MdmObject)null);
		assert wdo != null;
		setName(name);
	}

	/**
	 * Constructor
	 * @param wdo Workspace the AW object will belong to.
	 * @param parentDO Parent UModelMapDO.
	 * @param object OlapAPI metadata object handle.
	 */
	public UModelMapDO(final WorkspaceDO wdo, UModelMapDO parentDO, MdmObject object) {
		super(wdo, object);
		assert wdo != null;

		m_parentDO			= parentDO;
		// Entries that ColumnComparator orders as equal are kept only once.
		m_columns 			= new TreeSet<UModelMapDO>(new ColumnComparator());
		m_dimensionMaps 	= new ArrayList<UModelMapDO>();
		m_dimensionParentMaps = new ArrayList<UModelMapDO>();
	}

	/**
	 * Retrieve the expression for the column represented by the parameter String object.
	 * @param columnName The SQL column text description.
	 * @return The generated Expression object.
	 */
	public Expression getExpression(String columnName) {

		// Each part is quoted unless it is uppercase letters, _, $, # and (after the first
		// character) digits. For example "SALES.orders.AMT" becomes SALES."orders".AMT. An empty
		// part passes the check unquoted, and the join below then leaves it out.
		String strSchemaName = extractSchemaName(columnName);
		if (!IsValidUnquotedIdentifierChar(strSchemaName)) {
			strSchemaName = "\"" + strSchemaName + "\"";
		}
		String strTableName = extractTableName(columnName);
		if (!IsValidUnquotedIdentifierChar(strTableName)) {
			strTableName = "\"" + strTableName + "\"";
		}
		String strColumnName = extractColumnName(columnName);
		if (!IsValidUnquotedIdentifierChar(strColumnName)) {
			strColumnName = "\"" + strColumnName + "\"";
		}
		String strFullName = GetFullQualifiedName(strSchemaName, strTableName, strColumnName);

		Expression expr = null;
		// A null or empty column name gives a null expression. The parsing above still runs first,
		// because it maps null to three empty parts.
		if (columnName != null && columnName.length() > 0) {
			String strSyntaxSchema = getSchema().getName();
			try {
				// If the quoted, qualified form fails to parse, the raw text is tried instead. A
				// failure there is not caught, and a result that is not an Expression leaves null.
				expr = (Expression) SyntaxObject.fromSyntax(strFullName, this.getMetadataProvider(), strSyntaxSchema);
			} catch (Throwable e) {
				SyntaxObject target = SyntaxObject.fromSyntax(columnName, this.getMetadataProvider(), strSyntaxSchema);
				if (target instanceof Expression) {
					expr = (Expression) target;
				}
			}
		}
		return expr;
	}

	/**
	 * Generate the condition that equates the two parameter value.
	 * @param col 	 String representation for one of the columns involve in the equality statement.
	 * @param factCol String representation for one of the columns involve in the equality statement.
	 * @return The generated Condition object.
	 */
	public Condition getEQCondition(String col, String factCol) {
		// The condition is built as text and parsed in this object's schema. Text that parses to
		// anything other than a Condition gives null.
		String strExpr = col + " = " + factCol;

		String strSyntaxSchema = getSchema().getName();
		SyntaxObject target = SyntaxObject.fromSyntax(strExpr, this.getMetadataProvider(), strSyntaxSchema);
		if (target instanceof Condition) {
			return (Condition) target;
		}
		return null;
	}

	/**
	 * Retrieve the generated SQL statement for this object.
	 * @return The BuildResult object containing the generated SQL statement.
	 *
	 * @exception Exception
	 */
	public BuildResult getSQL() throws Exception {
		return null;
	}

	/**
	 * Get list of all UModelMapDO dimension level maps.
	 * @return List
	 * 		List of UModelMapDO level maps objects.
	 */
	public List<UModelMapDO> getDimensionMaps() {
		// This is the live list, so changes made by callers change this object.
		return m_dimensionMaps;
	}

	/**
	 * Get list of all UModelMapDO dimension level map parents.
	 * @return List
	 * 		List of UModelMapDO level map parents objects.
	 */
	public List<UModelMapDO> getDimensionParentMaps() {
		return m_dimensionParentMaps;
	}

	/**
	 * Add a dimension level map.
	 * @param levelMap dimension level map object.
	 */
	public void addDimensionMap(UModelMapDO levelMap) {
		m_dimensionMaps.add(levelMap);
	}

	/**
	 * Add a dimension level map parent.
	 * @param levelMapParent dimension level map parent object.
	 */
	public void addDimensionParentMap(UModelMapDO levelMapParent) {
		m_dimensionParentMaps.add(levelMapParent);
	}

	/**
	 * Retrieve UAttributeProjectionMapDO objects for this level-map.
	 * @return List of UAttributeProjectionMapDO objects owned by this object.
	 */
	public List<UAttributeProjectionMapDO> getAttributeProjectionDOs() {
		// A new empty list on every call, so adding to it does not change this object.
		return new ArrayList<UAttributeProjectionMapDO>();
	}

	/**
	 * Generate a list of the standard attributes for an dimension.
	 * @param dimension Dimension to get generate attribute list for.
	 * @return List<MdmAttribute> List of the standard attributes for an dimension.
	 */
	public static List<MdmAttribute> GetStandardAttributes(MdmPrimaryDimension dimension) {

		// Generate attribute list.
		List<MdmAttribute> list = new ArrayList<MdmAttribute>();

		// Add value description.
		MdmAttribute attr = dimension.getValueDescriptionAttribute();
		// The order is value description, short value description, then end date and time span for
		// time dimensions. Only attributes visible for all are added. The contains checks keep a
		// single entry when one attribute fills two roles.
		if ((attr != null) && attr.isVisibleForAll()) {
			if (!list.contains(attr)) {
				list.add(attr);
			}
		}

		// Add short value description.
		attr = dimension.getShortValueDescriptionAttribute();
		if ((attr != null) && attr.isVisibleForAll()) {
			if (!list.contains(attr)) {
				list.add(attr);
			}
		}

		if (dimension instanceof MdmTimeDimension) {
			MdmTimeDimension dimTime = (MdmTimeDimension) dimension;

			// Add end date attribute.
			attr = dimTime.getEndDateAttribute();
			if ((attr != null) && attr.isVisibleForAll()) {
				if (!list.contains(attr)) {
					list.add(attr);
				}
			}

			// Add time span attribute.
			attr = dimTime.getTimeSpanAttribute();
			if ((attr != null) && attr.isVisibleForAll()) {
				if (!list.contains(attr)) {
					list.add(attr);
				}
			}
		}
		return list;
	}

	/**
	 * The table column this dimension-level maps to.
	 * @param column Name of the column expression.
	 */
	public void setColumn(String column) {
		// Null or blank input is ignored and the current column is kept.
		if (column == null) {
			return;
		}
		if (column.trim().length() == 0) {
			return;
		}

		// Set column.
		m_column = column;

		// Must be a UModelMapDO.
		if (m_columns == null) {
			m_columns = new TreeSet<UModelMapDO>(new ColumnComparator());
		}

		// Register column.
		if (column != null) {
			// Each column is wrapped in its own map object with no parent, sharing this metadata
			// object, so the sorted set can hold it.
			UModelMapDO model = new UModelMapDO(getWorkspaceDO(), this.getMetadataObject());
			model.m_column = column;
			m_columns.add(model);
		}
	}

	/**
	 * The table column this dimension-level maps to.
	 * @param column_list Name of the column expression.
	 */
	public void setColumn(List<UModelMapDO> column_list) {

		// Register column if present.
		if (column_list.size() > 0) {
			// The first entry becomes the primary column, and an empty list leaves it unchanged.
			// The list's own objects go into the set, not copies.
			m_column = column_list.get(0).m_column;
		}

		// Add to columns.
		if (m_columns == null) {
			m_columns = new TreeSet<UModelMapDO>(new ColumnComparator());
		}
		m_columns.addAll(column_list);
	}

	/**
	 * Replace a column definition with a new definition.
	 * @param oldColumn old column definition.
	 * @param newColumn new column definition.
	 */
	public void replaceColumn(String oldColumn, String newColumn) {
		// The old column goes first. So an empty new column leaves m_column as "", and a null one
		// throws at length() after the removal is done.
		removeColumn(oldColumn);
		if (newColumn.length() > 0) {
			setColumn(newColumn);
		}
	}

	/**
	 * Clear all columns.
	 */
	public void clearColumns() {
		// Unlike removeColumn, which leaves "", this leaves m_column null. isColumnExpression
		// treats both as a simple column.
		m_column = null;
		m_columns = new TreeSet<UModelMapDO>(new ColumnComparator());
	}

	/**
	 * Remove a column from this object.
	 * @param column column syntax.
	 */
	public void removeColumn(String column) {
		// Clear old definition of column.
		m_column = "";

		// Remove column from columns.
		for (Iterator it = m_columns.iterator(); it.hasNext();) {
			// m_column is already blanked even if nothing matches. Entries whose column is null
			// are dropped whatever the argument.
			UModelMapDO model = (UModelMapDO) it.next();
			String translatedColumnName = model.getColumn();
			if ((translatedColumnName == null) ||
					(translatedColumnName.equals(column))) {
				it.remove();
			}
		}
	}

	/**
	 * Get the column name.
	 * @return column name.
	 */
	public String getColumn() {
		return m_column;
	}

	/**
	 * Get the columns.
	 * @return Set columns.
	 */
	public Set getColumns() {
		// The live set, which is also shared with clones.
		return m_columns;
	}

	/**
	 * Return true if the column expression for this map is a simple column expression.
	 * @return boolean true if the column expression for this map is a simple column expression.
	 */
	public boolean isColumnExpression() {
		String strSyntax = getColumn();
		// No column at all counts as a simple column expression. A parse failure, or a parse to
		// anything other than a plain column, gives false.
		if (strSyntax == null) {
			return true;
		}
		if (strSyntax.trim().length() == 0) {
			return true;
		}

		String strSyntaxSchema = getSchema().getName();
		try {
			SyntaxObject target = SyntaxObject.fromSyntax(strSyntax, this.getMetadataProvider(), strSyntaxSchema);
			if (target instanceof ColumnExpression) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Is multimaps supported.
	 * @return boolean.
	 */
	public boolean isMultiMapSupported() {
		// Stored inverted, so the default false field means a new object supports multimaps.
		return !m_multiMapNotSupported;
	}

	/**
	 * Set whether multimaps are supported.
	 * @param bool boolean.
	 */
	public void setMultiMapSupported(boolean bool) {
		m_multiMapNotSupported = !bool;
	}

	private Query query = null;

	/**
	 * Get the query of the first column expression found in an expression.
	 * @param filter Expression to search.
	 * @param flag Unused.
	 */
	Query extractQuery(Expression filter, boolean flag) {
		// The field is reset because the visitor writes into it. Only the first ColumnExpression
		// visited is kept. On SQLException, whatever was found so far is returned.
		query = null;
		String username = this.getDatabaseDO().getUsername().toUpperCase();
		try {
			SyntaxTree.Traverse(filter, new SyntaxVisitor() {
				public void visit(SyntaxObject node) throws SQLException {
					if (query == null) {
						if (node instanceof ColumnExpression) {
							ColumnExpression column = (ColumnExpression) node;
							query = column.getQuery();
						}
					}
					
					if ((node instanceof LiteralExpression)) {
					}

				}
			});
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return query;
	}

	private ColumnExpression cexpr = null;
	
	/**
	 * return the name[3] of this object.
	 *
	 * @return An array containing the table details.
	 *    String:             [0] Schema Name
	 *    String:             [1] Table Name
	 *    String:             [2] Column Name
	 */
	public String[] parseColumnName() {
		String strColumnName = getColumn();

		// The text is resolved to an expression, and the syntax of a column found in it is split.
		// The result is uppercased, so "s.t.c" gives {"S", "T", "C"}.
		Expression expr = getExpression(strColumnName);
		cexpr = null;
		try {
			SyntaxTree.Traverse(expr, new SyntaxVisitor() {
				public void visit(SyntaxObject node) throws SQLException {
					if (cexpr == null) {
						if (node instanceof ColumnExpression) {
							cexpr = (ColumnExpression) node;
						}
					}

				}
			});
		} catch (SQLException e) {
		}

		if (cexpr != null) {
			strColumnName = cexpr.toSyntax();
		}

		if (strColumnName != null) {
			strColumnName= strColumnName.toUpperCase();
		}
		return parseColumnName(strColumnName);
	}

	/**
	 * return the schema name
	 *
	 * @return Schem Name
	 */
	public String getSourceSchemaName() {
		// Only a simple column expression yields a schema; anything else gives "".
		if (isColumnExpression()) {
			return parseColumnName()[0];
		} else {
			return "";
		}
	}

	/**
	 * return the table name
	 *
	 * @return Table Name
	 */
	public String getSourceTableName() {
		return parseColumnName()[1];
	}

	/**
	 * return the column name
	 *
	 * @return Column Name
	 */
	public String getSourceColumnName() {
		return parseColumnName()[2];
	}

	/**
	 * Extract the schema name from a schema expression.
	 * @param strName Schema expression.
	 * @return Return the schema name.
	 */
	public static String extractSchemaName(String strName) {
		return parseColumnName(strName)[0];
	}

	/**
	 * Extract the table name from a schema expression.
	 * @param strName Schema expression.
	 * @return Return the table name.
	 */
	public static String extractTableName(String strName) {
		return parseColumnName(strName)[1];
	}

	/**
	 * Extract the column name from a schema expression.
	 * @param strName Schema expression.
	 * @return Return the column name.
	 */
	public static String extractColumnName(String strName) {
		return parseColumnName(strName)[2];
	}

	/**
	 * Extract the qualified table name from a schema expression.
	 * @param strExpr Schema expression.
	 * @return Return the qualified table name.
	 */
	public static String extractQualifiedTableName(String strExpr) {
		String strSchemaName = extractSchemaName(strExpr);
		String strTableName = extractTableName(strExpr);
		// "S.T.C" gives "S.T", and "T.C" gives "T".
		if (strSchemaName.length() == 0) {
			return strTableName;
		} else {
			return (strSchemaName + "." + strTableName);
		}
	}

	/**
	 * Parse a column name.
	 *
	 * @param strColumnName The name of the table column that we wish to parse.
	 * @return An array containing the table details.
	 *    String:             [0] Schema Name
	 *    String:             [1] Table Name
	 *    String:             [2] Column Name
	 */
	private static String[] parseColumnName(String strColumnName) {
		// Check that there is something to parse.
		if (strColumnName == null) {
			// Null gives three empty strings rather than null, so callers can index the result
			// directly.
			return new String[]{"", "", ""};
		}

		// break the column name into parts using the '.' character.
		StringTokenizer iColumnNameParts = new StringTokenizer(strColumnName, ".");

		// Reserve a temp array for the table column parts.
		String[] astrTempParts = new String[iColumnNameParts.countTokens()];

		// Copy all of the tokens from the tokenizer to the temporary array.
		int iTokenIndex = 0;
		while (iColumnNameParts.hasMoreTokens()) {
			astrTempParts[iTokenIndex++] = iColumnNameParts.nextToken();
		}

		// Reserve an array for holding the parsed column parts.
		String[] astrParsedColumnName = new String[3];

		// Now copy the correct parts into the appropriate places in the destination array.
		for (int iLoopIndex = 0; iLoopIndex < 3; iLoopIndex++) {
			// Parts are aligned from the right. "A.B.C.D" gives B, C, D, and "C" gives "", "",
			// "C". The tokenizer skips empty tokens and ignores quotes, so "A..C" gives "", "A",
			// "C".
			astrParsedColumnName[2 - iLoopIndex] = "";
			if (astrTempParts.length > iLoopIndex) {
				astrParsedColumnName[2 - iLoopIndex] = astrTempParts[(astrTempParts.length - 1) - iLoopIndex];
			}
		}

		// return the result.
		return astrParsedColumnName;
	}

	/**
	 * Return the qualified name from schema, table and column names.
	 * Without a table name only the schema prefix is returned.
	 * @param schemaName Schema name.
	 * @param tableName Table name.
	 * @param columnName Column name.
	 * @return Full Qualified Name.
	 */
	private static String GetFullQualifiedName(String schemaName, String tableName, String columnName) {
		// ("S","T","C") gives "S.T.C", and ("","T","C") gives "T.C".
		String fullName = "";
		if ((schemaName != null) && (schemaName.length() > 0)) {
			fullName = fullName + schemaName + ".";
		}
		if ((tableName != null) && (tableName.length() > 0)) {
			fullName = fullName + tableName + "." + columnName;
		} else {
			String unqualifiedName = columnName;
		}
		return fullName;
	}

	/**
	 * Return true if the parameter String object is only composed of valid
	 * characters that make up an unquoted identifier.
	 * @param identifier The name of the object that is being identified.
	 * @return True if the parameter String object is only composed of valid
	 * characters that make up an unquoted identifier.
	 */
	private static boolean IsValidUnquotedIdentifierChar(String identifier) {
		boolean initalCharacter = true;
		// An empty string returns true. A lowercase character fails, so lowercase names get
		// quoted.
		for (int iIndex = 0; iIndex < identifier.length(); iIndex++) {
			if (!IsValidUnquotedIdentifierChar(identifier.charAt(iIndex), initalCharacter)) {
				return false;
			}
			initalCharacter = false;
		}
		return true;
	}

	/**
	 * Return true if the character parameter is valid for as for use as part of an unquoted identifier.
	 * @param character The character being tested for validity.
	 * @param initalCharacter If this is set to true, indicates that we are dealing with the first character
	 * of the identifier.
	 * @return True is the character parameter is valid for as for use as part of
	 * an unquoted identifier.
	 */
	private static boolean IsValidUnquotedIdentifierChar(char character, boolean initalCharacter) {
		// Only ASCII A to Z count as letters, and a digit is rejected in first position.
		return
		(((character >= 'A') && (character <= 'Z'))) //     letters, and
		|| (character == '_') //     underscores, and
		|| (character == '$') //	$ (dollar sign), and
		|| (character == '#') //	# (pound sign),
		|| (!(initalCharacter) && ((character >= '0') && (character <= '9'))); // and numerals
	}

	/**
	 * Return a String with all " quote characters removed.
	 * @return String with all " quote characters removed.
	 */
	private static String StripQuote(String in) {
		StringBuffer out = new StringBuffer(in);
		for (int iIndex = 0; iIndex < out.length(); iIndex++) {
			if (out.charAt(iIndex) == '"') {
				out.deleteCharAt(iIndex);
			}
		}
		return out.toString();
	}

	/**
	 * Clear the maps associated with this object.
	 */
	public void clearMaps() {
		// New instances are created rather than cleared, so lists handed out earlier or shared
		// with a clone keep their contents.
		m_dimensionMaps = new ArrayList<UModelMapDO>();
		m_dimensionParentMaps = new ArrayList<UModelMapDO>();

		m_column = null;
		m_columns = new TreeSet<UModelMapDO>(new ColumnComparator());
	}

	/**
	 * Get the clone for this object.
	 * @return Object clone.
	 * @throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException {
		UModelMapDO clone = (UModelMapDO) super.clone();

		// The clone shares these lists and the set with this object. A change through either shows
		// in both, until clearMaps or clearColumns replaces them on one side.
		clone.m_dimensionMaps = m_dimensionMaps;
		clone.m_dimensionParentMaps = m_dimensionParentMaps;

		clone.m_columns = m_columns;
		clone.m_column = m_column;
		return clone;
	}

	// Generic map attributes.
	private List m_dimensionMaps;
	private List m_dimensionParentMaps;

	// Fact column used for the map.
	private String m_column;
	private TreeSet m_columns;

	// Parent DO.
	private UModelMapDO m_parentDO;

	// Multimap support.
	private boolean m_multiMapNotSupported;

	// Generic roles.
	final static String MEMBER 			= "Member";
	final static String PARENT 			= "Parent";
	final static String MEMBER_COLUMN 	= "MemberColumn";
	final static String PARENT_COLUMN 	= "ParentColumn";
}
