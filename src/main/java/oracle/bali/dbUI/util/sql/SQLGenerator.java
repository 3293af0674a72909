/*
 * Turns a set of selected columns, table relationships, outer joins and a tree of data constraints
 * into one Oracle-style SQL query string. The public getSQLString first has _getSQLString build
 * the SELECT list and FROM list, and _getRelationshipString build the join conditions. It then
 * walks the constraint tree recursively through the protected getSQLString and the private _get*
 * helpers, and joins the two pieces with WHERE or AND. The outer joins passed in are kept in a
 * field so that column references inside constraints can be marked with Oracle's " (+)" outer-join
 * marker. Identifiers are wrapped in double quotes, and literals in single quotes with embedded
 * quotes doubled.
 */
package oracle.bali.dbUI.util.sql;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Locale;

import oracle.bali.dbUI.constraint.DCArithmeticExpression;
import oracle.bali.dbUI.constraint.DCBetweenExpression;
import oracle.bali.dbUI.constraint.DCBinaryExpression;
import oracle.bali.dbUI.constraint.DCBooleanExpression;
import oracle.bali.dbUI.constraint.DCCollectionExpression;
import oracle.bali.dbUI.constraint.DCComparisonExpression;
import oracle.bali.dbUI.constraint.DCConstant;
import oracle.bali.dbUI.constraint.DCExpression;
import oracle.bali.dbUI.constraint.DCUnaryExpression;
import oracle.bali.dbUI.constraint.DCVariable;
import oracle.bali.dbUI.constraint.DataConstraint;
import oracle.bali.dbUI.constraint.FreeFormDataConstraint;
import oracle.bali.dbUI.db.Column;
import oracle.bali.dbUI.db.DataDescriptor;
import oracle.bali.dbUI.db.OuterJoin;
import oracle.bali.dbUI.db.Relationship;
import oracle.bali.dbUI.db.Table;
import oracle.bali.dbUI.db.TableAlias;
import oracle.bali.dbUI.util.Collection;

/**
 * Stateless apart from the outer joins of the call in progress; instances come from
 * getSQLGenerator or from subclasses, since the constructor is protected.
 */
public class SQLGenerator
{
  /**
   * Lazily created shared instance returned by getSQLGenerator.
   */
  private static SQLGenerator _sSQLGenerator;
  /**
   * Outer joins of the current getSQLString call, read by _isColumnInOuterJoin while constraint
   * variables are rendered.
   */
  private OuterJoin[] _outerjoins;
  
  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static SQLGenerator getSQLGenerator()
  {
    if (_sSQLGenerator == null)
      _sSQLGenerator = new SQLGenerator();
      
    return _sSQLGenerator;      
  }
  
  /**
   * Returns a SQL string built from the columns, the data constraint,
   * the relationships and the outer joins passed in.
   * Will return null if the result is empty.
   * @param constraint The data selection constraint for the query.
   * @param relationships The relationships between the tables.
   */      
  public String getSQLString(Column[] columns, 
                             DataConstraint constraint, 
                             Relationship[] relationships,
                             OuterJoin[] outerjoins)
  {
    // Builds the column, FROM and join part first, then renders the constraint separately, so the
    // two can be combined with the right keyword.
    StringBuffer sb = new StringBuffer();
    
    // Must be stored before the constraint is rendered, because _getVariableValue consults it to
    // add " (+)" to columns of outer-joined tables.
    this._outerjoins = outerjoins;   
    _getSQLString(sb, columns, relationships, outerjoins);    
    String s1 = sb.toString();
    int length1 = sb.length();
                             
    // Renders the constraint into its own buffer; with a null constraint this stays empty.
    StringBuffer sb1 = new StringBuffer();
    getSQLString(sb1, constraint);
    String s2 = sb1.toString();              
    int length2 = sb1.length();
    
    // With no select part, the constraint text alone is the result. Otherwise, given "SELECT ...
    // FROM a, b WHERE ( join )" and "( x > '1' )", the result is "SELECT ... FROM a, b WHERE (
    // join ) AND ( x > '1' )".
    if (length1 == 0)
      s1 = s2;
    else if (length2 != 0)
    {
      if (columns != null && columns.length > 0)
      {
        // The select part contains WHERE only when _getSQLString added join conditions, so the
        // constraint either opens the WHERE clause or is ANDed onto it.
        if (s1.indexOf("WHERE") == -1)
          s1 += " WHERE " + s2; 
        else
          s1 += " AND " + s2;
      }
      else
        s1 += " AND " + s2;
    }                          

    // Both parts empty, for example no columns and a null constraint, gives null rather than an
    // empty string.
    if (s1.length() == 0)
      return null;
     
    return s1;
  }

  /**
   * Recursively appends the SQL for one constraint node. Each kind is wrapped in "( ... )", so
   * nesting in the tree becomes nesting of parentheses, and the first matching instanceof branch
   * decides the output.
   */
  protected void getSQLString(StringBuffer stringbuffer, DataConstraint dataconstraint)
  {   
     if (dataconstraint == null)
      return;
    
    // check free form data constraints first
    if (dataconstraint instanceof FreeFormDataConstraint)
    {
      // Free-form text is copied as given, only wrapped in parentheses; no quoting or escaping is
      // applied.
      FreeFormDataConstraint frmConstraint = (FreeFormDataConstraint)dataconstraint;
      
      stringbuffer.append("( ");
      stringbuffer.append(frmConstraint.getString());
      stringbuffer.append(" )");
      
      return;
    }
    
    DataConstraint d1 = null;
    DataConstraint d2 = null;
    int operand = -1;
    
    // Operand codes are read once here; for comparisons they may be mirrored below before
    // rendering.
    if (dataconstraint instanceof DCExpression)
       operand = ((DCExpression)dataconstraint).getOperand();                       
      
    // put the variable first
    if (dataconstraint instanceof DCBinaryExpression)
    {
      DCBinaryExpression dcbinaryexpression = (DCBinaryExpression)dataconstraint;
      d1 = dcbinaryexpression.getConstraint(0);
      d2 = dcbinaryexpression.getConstraint(1);
      
      // Puts the variable on the left when only the right side is a variable. Arithmetic is
      // excluded because swapping its operands changes the value, for example 5 - col versus col -
      // 5.
      if (!(d1 instanceof DCVariable) && (d2 instanceof DCVariable) &&
          !(dataconstraint instanceof DCArithmeticExpression))
      {
        DataConstraint d3 = d1;
        d1 = d2;
        d2 = d3;
        
        // mirror the ordering operators of a comparison
        if (dataconstraint instanceof DCComparisonExpression)
        {
          // After a swap the ordering operators must flip to keep the meaning: 5 > col becomes col
          // < 5, so code 1 (">") turns into 2 ("<") and 5 (">=") into 6 ("<="). Codes 3 ("=") and
          // 4 ("<>") are symmetric and stay unchanged.
          switch (operand)
          {
            case 1 : operand = 2; break;
            case 2 : operand = 1; break;
            case 5 : operand = 6; break;
            case 6 : operand = 5; break;
          }
        }
      }        
    }         
    else if (dataconstraint instanceof DCUnaryExpression)
    {
      DCUnaryExpression dcunaryexpression = (DCUnaryExpression)dataconstraint;
      d1 = dcunaryexpression.getConstraint(0);
    }
   
    // Leaf nodes and composite nodes are dispatched here, using the possibly swapped d1, d2 and
    // operand.
    if (dataconstraint instanceof DCVariable)   
    {
     _getVariableValue(stringbuffer, (DCVariable)dataconstraint);                    
    }
    else if (dataconstraint instanceof DCConstant)   
    {
      _getConstantValue(stringbuffer, (DCConstant)dataconstraint);             
    }
    else if (dataconstraint instanceof DCArithmeticExpression)
    {
      _getArithmetic(stringbuffer, d1, d2, operand);
    }
    else if (dataconstraint instanceof DCBooleanExpression)
    {
      _getBoolean(stringbuffer, (DCBooleanExpression)dataconstraint);      
    }
    else if (dataconstraint instanceof DCUnaryExpression)
    {
      stringbuffer.append("( NOT ");
      getSQLString(stringbuffer, d1);
      stringbuffer.append(" )");
    }
    else if (dataconstraint instanceof DCComparisonExpression)
    {
      _getComparison(stringbuffer, d1, d2, operand);       
    }    
    else if (dataconstraint instanceof DCCollectionExpression)
    { 
      _getCollection(stringbuffer, d1, d2, operand);
    }   
    else if (dataconstraint instanceof DCBetweenExpression)
    {      
      _getBetween(stringbuffer, (DCBetweenExpression)dataconstraint);
    }    
  }   

  /**
   * Emits "( left op right )" with codes 1 to 4 meaning +, -, * and /. Both sides render through
   * getSQLString, so a non-string constant comes out quoted, as in "( col + '2' )".
   */
  private void _getArithmetic(StringBuffer stringbuffer, DataConstraint d1, DataConstraint d2, int operand)
  { 
    stringbuffer.append("( ");    
    getSQLString(stringbuffer, d1);
    
    // An operand outside 1 to 4 appends no operator, and the two sides are written next to each
    // other.
    switch (operand)
    {
      case 1 :
      {
        stringbuffer.append(" + ");
        break;
      }
      case 2 :
      {
        stringbuffer.append(" - ");
        break;
      }
      case 3 :
      {
        stringbuffer.append(" * ");
        break;
      }
      case 4 :
      {
        stringbuffer.append(" / ");
        break;
      }
    }
    
    getSQLString(stringbuffer, d2);       
    stringbuffer.append(" )");
  }

  /**
   * Joins every child of the boolean node with a single connective, for example "( a AND b AND c
   * )".
   */
  private void _getBoolean(StringBuffer stringbuffer, DCBooleanExpression dcbooleanexpression)
  {
    stringbuffer.append("( ");
    
    // Operand 1 selects AND; any other value selects OR.
    String s = (dcbooleanexpression.getOperand() == 1) ? " AND " : " OR ";

    int i = dcbooleanexpression.getConstraintCount();
    // Appends the separator after every child except the last. The last child is rendered after
    // the loop, so at least one child is expected.
    for (int j = 0; j < i - 1; j++)
    {
      DataConstraint dataconstraint = dcbooleanexpression.getConstraint(j);
      getSQLString(stringbuffer, dataconstraint);
      stringbuffer.append(s);
    }

    getSQLString(stringbuffer, dcbooleanexpression.getConstraint(i - 1));
    stringbuffer.append(" )");
  }

  /**
   * Emits "( check BETWEEN low AND high )", or NOT BETWEEN when the operand is not 1. The bounds
   * render as constants, for example "( col BETWEEN '1' AND '5' )".
   */
  private void _getBetween(StringBuffer stringbuffer, DCBetweenExpression dcbetweenexpression)
  {
    String s = (dcbetweenexpression.getOperand() == 1) ? " BETWEEN " : " NOT BETWEEN ";

    stringbuffer.append("( ");
    getSQLString(stringbuffer, dcbetweenexpression.getCheckConstraint());
    stringbuffer.append(s);
    getSQLString(stringbuffer, dcbetweenexpression.getFirstConstraint());
    stringbuffer.append(" AND ");
    getSQLString(stringbuffer, dcbetweenexpression.getSecondConstraint());
    stringbuffer.append(" )");
  }

  /**
   * Emits "( left op right )" using the comparison codes 1 to 6 for >, <, =, <>, >= and <=.
   */
  private void _getComparison(StringBuffer stringbuffer, DataConstraint d1, DataConstraint d2, int operand)
  { 
    stringbuffer.append("( ");
    getSQLString(stringbuffer, d1);
    
    switch (operand)
    {
      case 1 :
      {
        stringbuffer.append(" > ");
        break;
      }
      case 2 :
      {
        stringbuffer.append(" < ");
        break;
      }
      case 3 :
      {
        stringbuffer.append(" = ");
        break;
      }
      case 4 :
      {
        stringbuffer.append(" <> ");
        break;
      }
      case 5 :
      {
        stringbuffer.append(" >= ");
        break;
      }
      case 6 :
      {
        stringbuffer.append(" <= ");
        break;
      }
    }
    
    // A string constant on the right is written here as quotes around its escaped text. For O'Neil
    // this gives "( col = 'O''Neil' )". Any other right side is fully rendered by
    // _getLiteralContent.
    boolean flag = false;
    if ((d2 instanceof DCConstant) && (((DCConstant)d2).getValue() instanceof String))
      flag = true;
    if (flag)
      stringbuffer.append("'");
    
    _getLiteralContent(stringbuffer, d2);
    
    if (flag)
      stringbuffer.append("'");
      
    stringbuffer.append(" )");
  }
  
  /**
   * Renders pattern and membership tests. Codes 1 and 2 build a prefix match "LIKE 'x%'", codes 3
   * and 4 a suffix match "LIKE '%x'", and codes 5 and 6 a contains match or an IN list.
   */
  private void _getCollection(StringBuffer stringbuffer, 
                              DataConstraint d1, 
                              DataConstraint d2, 
                              int operand)
  {    
    // the even operands are the negated forms
    boolean flag = false;
    // Even codes mean the negated form and put NOT right after the opening parenthesis, for
    // example "( NOT col LIKE 'ab%')".
    switch (operand)
    {      
    	case 2:
    	case 4:
    	case 6:
    		flag = true;
    }
    
    if (flag)
      stringbuffer.append("( NOT ");
    else
      stringbuffer.append("( ");
    
    getSQLString(stringbuffer, d1);
    
    // The closing parenthesis is appended inside each case, so an operand outside 1 to 6 leaves
    // the opening "( " unclosed.
    switch (operand)
    {      
    	case 1:
    	case 2:
	    {
	       stringbuffer.append(" LIKE '");
	       _getLiteralContent(stringbuffer, d2);
	       stringbuffer.append("%'");
	       stringbuffer.append(")");
	       break;
	    }	    
    	case 3:
    	case 4:	    
	    {
	     stringbuffer.append(" LIKE '%");
	     _getLiteralContent(stringbuffer, d2);
	     stringbuffer.append("')");
	     break;
	    }	    
    	case 5:
    	case 6:   	
	    {
	      // The kind of constant decides the form: a string gives "LIKE '%x%'", a Collection gives
	      // "IN ( 'a', 'b' )", and anything else is concatenated with wildcards in SQL.
	      if (d2 instanceof DCConstant)
	      {
	        Object obj = ((DCConstant)d2).getValue();
	        if (obj instanceof String)
	        {
	          stringbuffer.append(" LIKE '%");
	          _getLiteralContent(stringbuffer, d2);
	          stringbuffer.append("%'");
	          stringbuffer.append(")");	          
	        }
	        else if (obj instanceof oracle.bali.dbUI.util.Collection)
	        {
	          // The Collection constant renders itself as a parenthesized, quoted list through
	          // _getConstantValue.
	          stringbuffer.append(" IN ");
	          getSQLString(stringbuffer, d2);          
	          stringbuffer.append(" )");                        
	        }
	        else
	        {
	          // A non-string constant renders with its own quotes, so it is concatenated with the
	          // wildcards using || instead of being placed inside one literal.
	          stringbuffer.append(" LIKE '%' || ");
	          getSQLString(stringbuffer, d2);
	          stringbuffer.append(" || '%')");
	        }
	      }
	      else
	      {
	        // A non-constant right side, such as another column, is likewise wrapped as '%' ||
	        // expr || '%'.
	        stringbuffer.append(" LIKE '%' || ");
	        getSQLString(stringbuffer, d2);
	        stringbuffer.append(" || '%')");
	      }
	      break;
	    }	 
    }               
  } 
  
  /**
   * True when the column's table is the destination of any stored outer join. Tables are compared
   * by identity here, not with equals.
   */
  private boolean _isColumnInOuterJoin(Column column)
  {
    if (_outerjoins == null) return false;
    
    // No outer joins at all, or a null array, leaves the loop without a match.
    for (int i = 0; i < _outerjoins.length; i++)
      if (_outerjoins[i].getDestination() == column.getTable())
        return true;
        
    return false;
  }
  
  /**
   * Writes a variable reference. A Column gives quoted "schema"."table"."column", a DataDescriptor
   * gives its bare name, and any other object gives its toString.
   */
  private void _getVariableValue(StringBuffer stringbuffer, DCVariable dcvariable)
  {
    if (dcvariable == null)
      return;
      
    Object o = dcvariable.getVariable();
    
    if (o instanceof Column)
    {
      Column column = (Column)o;
      // An alias is referenced by its own name alone, matching how _getSQLString declares it in
      // the FROM list.
      if (!(column.getTable() instanceof TableAlias))
      {
        stringbuffer.append(_getQuotedString(column.getTable().getSchema().getName()));
        stringbuffer.append(".");
      }
      stringbuffer.append(_getQuotedString(column.getTable().getName()));
      stringbuffer.append(".");
      stringbuffer.append(_getQuotedString(column.getName()));
      // Oracle's (+) marks the optional side of an outer join, here a column of a destination
      // table.
      if (_isColumnInOuterJoin(column))
        stringbuffer.append(" (+)");      
    }
    else if (o instanceof DataDescriptor)
    {
      stringbuffer.append(((DataDescriptor)o).getName());
    }
    else if (o != null)
      stringbuffer.append(o.toString());
  }
  
  /**
   * Writes a literal value. Every non-null value is placed in single quotes, numbers included, and
   * embedded single quotes are doubled.
   */
  private void _getConstantValue(StringBuffer stringbuffer, DCConstant dcconstant)
  {
    if (dcconstant == null)
      return;
      
    Object o = dcconstant.getValue();
    
    // A null value becomes the SQL keyword NULL without quotes.
    if (o == null)
    {
      stringbuffer.append("NULL");
      return;
    }
                  
    // A Collection becomes a list such as "( 'a', 'b' )". Each element is quoted and followed by
    // ", ", and the last comma is cut away afterwards.
    if (o instanceof oracle.bali.dbUI.util.Collection)
    {
      oracle.bali.dbUI.util.Collection c = (oracle.bali.dbUI.util.Collection)o;
      Enumeration e = c.getEnumeration();
      StringBuffer sb = new StringBuffer();
      sb.append("( ");
      
      while (e.hasMoreElements())
      {         
        sb.append("'");
        sb.append(_doubleChar(e.nextElement().toString(), '\''));
        sb.append("', ");        
      }
      
      String tempString = sb.toString();
      // With no elements no comma exists, and the result is "(  )".
      int index = tempString.lastIndexOf(',');
      
      String outputString;
      
      if (index != -1)
        outputString = tempString.substring(0, index) + " )";
      else
        outputString = tempString + " )";
      
      stringbuffer.append(outputString);      
      return;
    }
    
    // Time and Timestamp both extend java.util.Date, so they must be tested before the general
    // Date branch or they would take the date-only format.
    if (o instanceof Time)
    {
      // format as HH:mm:ss
      Format format = new SimpleDateFormat("HH:mm:ss");
      stringbuffer.append("'");
      stringbuffer.append(format.format(o));
      stringbuffer.append("'");
    }
    else if (o instanceof Timestamp)
    {
      // format as dd-MMM-yyyy
      Format format = new SimpleDateFormat("dd-MMM-yyyy");
      // The MMM month abbreviation comes from the default locale used by this SimpleDateFormat.
      stringbuffer.append("'");
      stringbuffer.append(format.format(o));
      stringbuffer.append("'");
    }    
    else if ((o instanceof Date) || (o instanceof java.util.Date))
    {
      // format as dd-MMM-yyyy
      Format format = new SimpleDateFormat("dd-MMM-yyyy");
      // Both java.sql.Date and java.util.Date values are written as day, abbreviated month and
      // four-digit year.
      stringbuffer.append("'");
      stringbuffer.append(format.format(o));
      stringbuffer.append("'");
    }
    else if (o instanceof String)
      stringbuffer.append("'" + _doubleChar(o.toString(), '\'') + "'");
    else
    {
      stringbuffer.append("'");
      stringbuffer.append(_doubleChar(o.toString(), '\''));
      stringbuffer.append("'");
    }
  }
  
  /**
   * Builds the join conditions: one "( left op right )" term per column pair of every
   * relationship, all joined with AND.
   */
  private void _getRelationshipString(StringBuffer sb, Relationship[] relationships,
                                      OuterJoin[] outerjoins)
  {
    if (relationships == null)
      return;
    
    StringBuffer sb1          = new StringBuffer();
    boolean      inOuterJoin1 = false;
    boolean      inOuterJoin2 = false;
    Table        table1       = null;
    Table        table2       = null;
    Column       column1      = null;
    Column       rColumn      = null;
    Relationship relationship = null;
    int          type         = 0;
    // A null outer-join array is treated like an empty one.
    int          outerjoinCount = (outerjoins == null) ? 0 : outerjoins.length;
      
    // determines column relationship
    for (int i = 0; i < relationships.length; i++)
    {
      // The outer-join flags are reset for each relationship and then only set, never cleared, by
      // its column pairs.
      inOuterJoin1 = false;
      inOuterJoin2 = false;
      
      relationship = relationships[i];
      
      int nColumns = relationship.getColumnCount();
      
      for (int j = 0; j < nColumns; j++)
      {
        column1      = relationship.getColumn(j);
        table1       = column1.getTable();
                
        rColumn      = relationship.getReferencedColumn(j);
        table2       = rColumn.getTable();
            
        // Every column pair of a relationship uses the relationship's single type code.
        type         = relationship.getRelationshipType();
            
        // determine if column in an outerjoin
        if (outerjoinCount > 0)
          for (int k = 0; k < outerjoinCount; k++)
          {          
            // outerjoin from first to second
            if ((outerjoins[k].getSource().equals(table1)) && 
                (outerjoins[k].getDestination().equals(table2)))
            {
              // For an outer join from table1 to table2, the (+) goes on the table2 column, the
              // side that may have no matching row.
              inOuterJoin2 = true;
            }
            // outerjoin from second to first
            else if ((outerjoins[k].getSource().equals(table2)) &&
                     (outerjoins[k].getDestination().equals(table1)))
            {
              // The reverse direction marks the table1 column instead.
              inOuterJoin1 = true;
            }
          }   
            
        // append column to string buffer
        sb1.append("( ");
        
        // Aliases are written without a schema prefix, as in _getVariableValue.
        if (!(table1 instanceof TableAlias))
        {
          sb1.append(_getQuotedString(table1.getSchema().getName()));
          sb1.append(".");
        }
        
        sb1.append(_getQuotedString(table1.getName()));
        sb1.append(".");
        sb1.append(_getQuotedString(column1.getName())); 
        if (inOuterJoin1)
          sb1.append(" (+)"); 
        _getTypeString(sb1, type);
        
        if (!(table2 instanceof TableAlias))
        {
          sb1.append(_getQuotedString(table2.getSchema().getName()));      
          sb1.append(".");
        }
        
        sb1.append(_getQuotedString(table2.getName()));      
        sb1.append(".");
        sb1.append(_getQuotedString(rColumn.getName())); 
        if (inOuterJoin2)
          sb1.append(" (+)"); 
        
        // Each term ends with " AND ", and the trailing one is removed after the loops.
        sb1.append(" ) AND ");
      }
    }
        
    String s = sb1.toString();
    // Cutting at the last " AND " drops the trailing separator. With no relationships or no column
    // pairs nothing is found and an empty string is appended.
    int i = s.lastIndexOf(" AND ");
    if (i != -1)
      s = s.substring(0, i);
      
    sb.append(s);    
  } 
  
  /**
   * Maps relationship type codes to operators: 0 "=", 1 "<>", 2 ">", 3 "<", 4 "<=", 5 ">=". Any
   * other code appends nothing.
   */
  private void _getTypeString(StringBuffer sb, int type)
  { 
    switch (type)
    {
      case 0 :
      {
        sb.append(" = ");
        break;
      }      
      case 1 :
      {
        sb.append(" <> ");
        break;
      }     
      case 2 :
      {
        sb.append(" > ");
        break;
      }
      case 3 :
      {
        sb.append(" < ");
        break;
      }
      case 4 :
      {
        sb.append(" <= ");
        break;
      }      
      case 5 :
      {
        sb.append(" >= ");
        break;
      } 
    }
  }
  
  /**
   * Builds "SELECT cols FROM tables", plus "WHERE joins" when more than one table is listed.
   * Nothing is written for null or empty columns.
   */
  private void _getSQLString(StringBuffer buffer, 
                             Column[] columns,
                             Relationship[] relationships, 
                             OuterJoin[] outerjoins)
  {
    // Returning early leaves the buffer empty, which getSQLString reads as having no select part.
    if (columns == null || columns.length == 0)
      return;
      
    // string buffer for column and table names
    StringBuffer s1 = new StringBuffer();
    // s1 collects the select list and s2 the FROM list, each entry followed by ", ".
    StringBuffer s2 = new StringBuffer();    

    // visit each column and append union of all tables
    for (int i = 0; i < columns.length; i++)
    {
      Column column = columns[i];      
      
      // An alias is declared in FROM as "schema"."realTable" "alias" and referenced by the alias
      // alone. A plain table is both declared and referenced as "schema"."table".
      Table table = column.getTable();
      
      // check if current table is a TableAlias        
      TableAlias ta = (table instanceof TableAlias) ? (TableAlias)table : null;
      
      String tableName1 = null;
      String tableName2 = null;
      
      if (ta != null)
      {        
        tableName1 = _getQuotedString(table.getSchema().getName()) + "." + 
                     _getQuotedString(ta.getTable().getName()) + " " + 
                     _getQuotedString(ta.getName());
        tableName2 = _getQuotedString(ta.getName());
      }
      else
      {
        tableName1 = _getQuotedString(table.getSchema().getName()) + "." + 
                     _getQuotedString(table.getName());
        tableName2 = tableName1;
      }
        
      // append FROM portion with this table      
      if ((", " + s2.toString()).indexOf(", " + tableName1 + ", ") == -1)
      {
        // The check searches ", " + list for ", name, ", so a table goes in only once. With a list
        // of "S"."A", the text ", "S"."A", " is found and "S"."A" is not added again.
        s2.append(tableName1);      
        s2.append(", ");
      } 
      
      // append SELECT portion for this column
      String columnName1 = column.getName();
      // The select entry is the table reference and the quoted column name, for example
      // "S"."A"."ID".
      String columnName2 = tableName2 + "." + _getQuotedString(columnName1);
      String columnName3 = column.getDisplayName(Locale.getDefault());
      
      // When the default-locale display name differs from the column name, it is added as a quoted
      // column label with " as ".
      if (columnName1.equals(columnName3))
      {
        s1.append(columnName2);
        s1.append(", ");
      }
      // handle user defined column name
      else
      {
        s1.append(columnName2);
        s1.append(" as ");
        s1.append(_getQuotedString(columnName3));
        s1.append(", ");
      }         
    }         
            
    // add the tables of the relationships to the FROM portion
    if (relationships != null)
    {
      // Tables reached only through relationships are also added to FROM, using the first column
      // pair of each relationship and the same duplicate check.
      for (int i = 0; i < relationships.length; i++)
      {
        Relationship r = relationships[i];        
      
        Table table  = r.getColumn(0).getTable();      
        String tableName1 = null;
        
        if (table instanceof TableAlias)
        {
          tableName1 = _getQuotedString(table.getSchema().getName()) + "." + 
                       _getQuotedString(((TableAlias)table).getTable().getName()) + " " + 
                       _getQuotedString(table.getName());
        }
        else
        {
          tableName1 = _getQuotedString(table.getSchema().getName());      
          tableName1 += "." + _getQuotedString(table.getName());
        }      
      
        if ((", " + s2.toString()).indexOf(", " + tableName1 + ", ") == -1)
        {
          s2.append(tableName1);      
          s2.append(", ");
        }
      
        table = r.getReferencedColumn(0).getTable();      
        String tableName2 = null;
        
        if (table instanceof TableAlias)
        {
          tableName2 = _getQuotedString(table.getSchema().getName()) + "." + 
                       _getQuotedString(((TableAlias)table).getTable().getName()) + " " + 
                       _getQuotedString(table.getName());
        }
        else
        {
          tableName2 = _getQuotedString(table.getSchema().getName());      
          tableName2 += "." + _getQuotedString(table.getName());
        }      
      
        if ((", " + s2.toString()).indexOf(", " + tableName2 + ", ") == -1)
        {
          s2.append(tableName2);      
          s2.append(", ");
        }
      }
    } 
        
    String s3 = s1.toString();
    // The last comma is the one after the final entry, so cutting there removes the trailing
    // separator.
    int i = s3.lastIndexOf(',');
    if (i != -1)   
      s3 = s3.substring(0, i);
      
    String s4 = s2.toString();     
    int j = s4.lastIndexOf(',');
    if (j != -1)   
      s4 = s4.substring(0, j);
      
    if (s3 != "") 
    {    
      buffer.append("SELECT ");
      buffer.append(s3);     
      buffer.append(" FROM ");
      buffer.append(s4);
    }    
    
    // Join conditions are built only when the FROM list still holds a comma after trimming, that
    // is, more than one table.
    StringBuffer sb1 = new StringBuffer();       
      
    // check if multiple tables
    if ((s4.indexOf(',') != -1))
      _getRelationshipString(sb1, relationships, outerjoins);
    
    // If nothing was written yet, the join conditions stand alone; otherwise they open the WHERE
    // clause that getSQLString later checks for.
    if (buffer.length() == 0)     
      buffer.append(sb1);
    else if (sb1.length() != 0)
    {
      buffer.append(" WHERE ");
      buffer.append(sb1.toString());
    }   
  }
  
  /**
   * Quotes an identifier for SQL by doubling embedded double quotes: a"b becomes "a""b".
   */
  private String _getQuotedString(String str)
  {
    return ("\"" + _doubleChar(str, '"') + "\"");
  }

  /**
   * For a string constant, appends only its escaped text, so the caller supplies the surrounding
   * quotes or wildcards. Anything else is rendered in full, and constants then bring their own
   * quotes.
   */
  private void _getLiteralContent(StringBuffer stringbuffer, DataConstraint d)
  {
    if ((d instanceof DCConstant) && (((DCConstant)d).getValue() instanceof String))
      stringbuffer.append(_doubleChar((String)((DCConstant)d).getValue(), '\''));
    else
      getSQLString(stringbuffer, d);
  }

  /**
   * Doubles every occurrence of c, so O'Neil with c = ' becomes O''Neil.
   */
  private String _doubleChar(String str, char c)
  {
    // A null string, or one without c, is returned unchanged without building a copy.
    if (str == null || str.indexOf(c) == -1)
      return str;

    // The extra 8 only sizes the buffer ahead for a few doubled characters; it grows as needed.
    StringBuffer sb = new StringBuffer(str.length() + 8);
    for (int i = 0; i < str.length(); i++)
    {
      char ch = str.charAt(i);
      sb.append(ch);
      if (ch == c)
        sb.append(ch);
    }
    return sb.toString();
  }
  
  /**
   * Protected so that callers go through getSQLGenerator while subclasses can still be created.
   */
  protected SQLGenerator()
  {
   
  }
}
