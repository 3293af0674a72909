/*
 * Represents one node of a parsed expression tree and evaluates it recursively against a
 * JIValueSupplier, which supplies variables, fields and any operation beyond the built-in Integer,
 * String and Boolean handling (plus Long in comparisons). Binary operators keep their operands in
 * the left and right children. A dotted chain such as a.b.c is stored as a left-child chain, and
 * each link receives the previous link's result through setParentVal before it is evaluated.
 * Assignment works the other way: the right side is evaluated first and its result is pushed into
 * the left side as mVal with the read flag cleared. Evaluation writes parent value, value, read
 * flag and sometimes node type into the nodes, so those fields reflect the most recent evaluation.
 */
package oracle.jbo.expr;

import java.lang.reflect.Array;

public class JIParserNode 
{
  /**
   * Node type codes that evaluate switches on; NODE_TYP_NONE and any code without a case make
   * evaluate throw JIException.
   */
  public final static int NODE_TYP_NONE               = 0;
  public final static int NODE_TYP_NULL               = 1;
  public final static int NODE_TYP_INTEGER            = 2;
  public final static int NODE_TYP_STRING             = 3;
  public final static int NODE_TYP_BOOLEAN            = 4;
  public final static int NODE_TYP_CHAR               = 5;
  public final static int NODE_TYP_LIMIT_LITERAL_VALUES = 10;
  public final static int NODE_TYP_IDENT              = 20;
  public final static int NODE_TYP_LITERAL_IDENT      = 21;
  public final static int NODE_TYP_METHOD_CALL        = 25;
  public final static int NODE_TYP_ARRAY              = 26;
  public final static int NODE_TYP_NEGATIVE           = 30;
  public final static int NODE_TYP_MULTIPLY           = 40;
  public final static int NODE_TYP_DIVIDE             = 41;
  public final static int NODE_TYP_MOD                = 42;
  public final static int NODE_TYP_ADD                = 50;
  public final static int NODE_TYP_SUBTRACT           = 51;
  public final static int NODE_TYP_AND                = 60;
  public final static int NODE_TYP_OR                 = 61;
  public final static int NODE_TYP_NOT                = 62;
  public final static int NODE_TYP_EQ                 = 70;
  public final static int NODE_TYP_GT                 = 71;
  public final static int NODE_TYP_GE                 = 72;
  public final static int NODE_TYP_LT                 = 73;
  public final static int NODE_TYP_LE                 = 74;
  public final static int NODE_TYP_NE                 = 75;
  public final static int NODE_TYP_REGEXP             = 76;
  public final static int NODE_TYP_ASSIGN             = 80;
  public final static int NODE_TYP_NEW                = 81;
  public final static int NODE_TYP_IS_VALID           = 82;

  /**
   * Owning expression, used for class lookup by name and for the null-comparison setting.
   */
  private JIExpr  mExpr       = null;
  private int     mNodeType   = NODE_TYP_NONE;
  private boolean mIsRValue   = true; // true if this is a read as opposed to a write
  /**
   * Result of the link to the left in a dotted chain, set by the parent before evaluate; null
   * marks the head of a chain, whose name is looked up as a variable or class instead.
   */
  private Object  mParentVal  = null;
  private JIParserNode mParent     = null;
  private JIParserNode mLeftChild  = null;
  private JIParserNode mRightChild = null;

  private String  mTokStr     = null;
  /**
   * Literal value for literal nodes, or the value to store when the node is the target of a write.
   */
  private Object  mVal        = null;

  /**
   * Shared locator, built from the method-call and array codes, that NEW evaluation uses to find
   * the constructor call or array-dimension node beneath the class name.
   */
  private static JIByTypeLocator mMethodArrLocator = new JIByTypeLocator(new int[]{NODE_TYP_METHOD_CALL,
                                                                                   NODE_TYP_ARRAY      });

  
  /**
   * Creates a detached node: children and parent start null, and the node counts as a read until
   * setIsRValue(false) is called.
   */
  public JIParserNode(JIExpr expr, int aNodeType, String aTokStr, Object aVal)
  {
    mExpr = expr;
    mNodeType   = aNodeType;
    mTokStr     = aTokStr;
    mVal        = aVal;
  }

  public JIExpr getExpr()
  {
    return mExpr;
  }

  public int getNodeType()
  {
    return mNodeType;
  }
  
  public void setNodeType(int n)
  {
    mNodeType = n;
  }

  /**
   * isRValue - true if this node is read rather than written.
   */
  public boolean isRValue()
  {
    return mIsRValue;
  }

  public void setIsRValue(boolean b)
  {
    mIsRValue = b;
  }

  public String getString()
  {
    return mTokStr;
  }

  public void setString(String str)
  {
    mTokStr = str;
  }

  public Object getVal()
  {
    return mVal;
  }

  public void setVal(Object val)
  {
    mVal = val;
  }
  
  public Object getParentVal()
  {
    return mParentVal;
  }

  public void setParentVal(Object val)
  {
    mParentVal = val;
  }
  
  public JIParserNode getParent()
  {
    return mParent;
  }

  void setParent(JIParserNode parent)
  {
    mParent = parent;
  }
  
  public JIParserNode getLeftChild()
  {
    return mLeftChild;
  }

  public void setLeftChild(JIParserNode leftChild)
  {
    // Keeps the back pointer in step, so getParent works for every node attached through these
    // setters.
    leftChild.setParent(this);
    mLeftChild = leftChild;
  }

  public JIParserNode getRightChild()
  {
    return mRightChild;
  }

  public void setRightChild(JIParserNode rightChild)
  {
    rightChild.setParent(this);    
    mRightChild = rightChild;
  }

  
  public String getFullIdentName()
  {
    // Builds a dotted name by following the left-child chain while nodes are identifiers; a
    // method-call or array node ends the chain with its own token, so IDENT a -> IDENT b ->
    // METHOD_CALL c yields "a.b.c", and any other node type yields null.
    String fullIdent = null;
    
    if (mNodeType == NODE_TYP_IDENT ||
        mNodeType == NODE_TYP_METHOD_CALL ||
        mNodeType == NODE_TYP_ARRAY )
    {
      String leftStr = null;
      if (mLeftChild != null && mNodeType == NODE_TYP_IDENT )
        leftStr = mLeftChild.getFullIdentName();

      if (leftStr != null)
        fullIdent = mTokStr + "." + leftStr;
      else
        fullIdent = mTokStr;
    }

    return fullIdent;
  }

  
  /**
   * Always throws JISyntaxError, so a converter that calls it never returns its default value.
   */
  protected static void cantConvert(Object obj, String newType)
  {
    throw new JISyntaxError("Cannot convert " + obj.getClass().getName() + " into " + newType );
  }

  
  /**
   * Integer is widened, String is parsed as a decimal (NumberFormatException when not numeric),
   * Boolean maps to 1 or 0, and any other type goes to cantConvert.
   */
  public static long convertIntoLong(Object obj)
  {
    long newVal = 0;
    if (obj instanceof Integer)
      newVal = ((Integer)obj).intValue();
    else if (obj instanceof Long)
      newVal = (Long)obj;
    else if (obj instanceof String)
      newVal = new Long((String)obj).longValue();
    else if (obj instanceof Boolean)
      newVal = ((Boolean)obj).booleanValue() ? (long)1:(long)0;
    else
      cantConvert(obj, "Long");
    
    return newVal;
  }

  /**
   * Same mapping as convertIntoLong, but a Long is narrowed by a cast that keeps its low 32 bits,
   * so 4294967297L becomes 1.
   */
  public static int convertIntoInteger(Object obj)
  {
    int newVal = 0;
    if (obj instanceof Integer)
      newVal = ((Integer)obj).intValue();
    else if (obj instanceof Long)
      newVal = (int)((Long)obj).longValue();
    else if (obj instanceof String)
      newVal = new Integer((String)obj).intValue();
    else if (obj instanceof Boolean)
      newVal = ((Boolean)obj).booleanValue() ? 1 : 0;
    else
      cantConvert(obj, "Integer");
    
    return newVal;
  }
  
  /**
   * Accepts only Integer, String and Boolean, so a Long, for instance, is rejected through
   * cantConvert; Integer 7 yields "7" and Boolean true yields "true".
   */
  public static String convertIntoString(Object obj)
  {
    String newVal = "";
    if (obj instanceof Integer)
      newVal = "" + ((Integer)obj).intValue();
    else if (obj instanceof String)
      newVal = (String)obj;
    else if (obj instanceof Boolean)
      newVal = "" + ((Boolean)obj).booleanValue();
    else
      cantConvert(obj, "String");
    
    return newVal;
  }

  /**
   * A non-zero Integer is true; a String is true only when it equals "true" ignoring case, so
   * "yes" becomes false.
   */
  public static boolean convertIntoBoolean(Object obj)
  {
    boolean newVal = false;
    if (obj instanceof Integer)
      newVal = ((Integer)obj).intValue() != 0 ? true : false;
    else if (obj instanceof String)
      newVal = new Boolean((String)obj).booleanValue();
    else if (obj instanceof Boolean)
      newVal = ((Boolean)obj).booleanValue();
    else
      cantConvert(obj, "Boolean");
    
    return newVal;
  }

  
  /**
   * Builds a by-type locator from the given codes and searches this subtree with it.
   */
  public JIParserNode locateNodeOfType(int[] nodeTypeArr, JIParserNode[] parentNodeArr)
  {
    return locateNode(new JIByTypeLocator(nodeTypeArr), parentNodeArr);
  }
  
  /**
   * Pre-order search: this node is tested first, then the whole left subtree, and the right
   * subtree only if nothing was found, so the first qualifying node in that order wins.
   * parentNodeArr is handed unchanged to every nodeQualifies call, and null comes back when no
   * node qualifies.
   */
  public JIParserNode locateNode(JIParserNodeLocator parentLocator, JIParserNode[] parentNodeArr)
  {
    JIParserNode foundNode = null;
    if (parentLocator.nodeQualifies(this, parentNodeArr))
    {
      foundNode = this;
    }
    else if (mLeftChild != null)
    {
      foundNode = mLeftChild.locateNode(parentLocator, parentNodeArr);
    }

    if (foundNode == null && mRightChild != null) 
      foundNode = mRightChild.locateNode(parentLocator, parentNodeArr);

    return foundNode;
  }

  
  /**
   * Computes this node's value by recursing into its children; the assignment case evaluates right
   * before left, the operator cases left before right. Unknown identifiers or classes and
   * unsupported operations raise JISyntaxError.
   */
  public Object evaluate(JIValueSupplier valSupplier)
  {
    Object ret = null;

    switch (this.getNodeType())
    {
    case NODE_TYP_NULL:
      ret = null;
      break;
  
    case NODE_TYP_INTEGER:
    case NODE_TYP_STRING:
    case NODE_TYP_CHAR:
    case NODE_TYP_BOOLEAN:
      {
        ret = this.getVal();
        JIParserNode leftNode = this.getLeftChild();
        // A literal followed by a call, as in "abc".length(), hands the literal to the call node
        // as its target object and returns the call's result instead of the literal.
        if (leftNode != null && leftNode.getNodeType() == NODE_TYP_METHOD_CALL)
        {
          leftNode.setIsRValue(this.isRValue());
          leftNode.setParentVal(ret);
          leftNode.setVal(this.getVal());
          ret = leftNode.evaluate(valSupplier);
        }
      }
      break;

    case NODE_TYP_LITERAL_IDENT:
    case NODE_TYP_IDENT:
    case NODE_TYP_ARRAY:
      {
        Object retBase = null;
        boolean retBaseFound = false;
        JIParserNode leftNode = this.getLeftChild();

        // A node with a trailing link must be read even during a write, because only the last link
        // receives the stored value: for a.b = 5, a is read and b is written.
        boolean isRVal = (isRValue() || leftNode != null);
        boolean searchForClass = false;
        
        if (this.getParentVal() == null)
        {
          // An array variable is read even on a write, because the write goes into one of its
          // elements.
          if (isRVal || this.getNodeType() == NODE_TYP_ARRAY)
          {
            try
            {
              // A JISyntaxError from the supplier means there is no such variable, which switches
              // to the class search below.
              retBase = valSupplier.getVariableVal(this.getString());
              retBaseFound = true;
            }
            catch (JISyntaxError e)
            {
              searchForClass = true;
            }
          }
          
          if (isRVal && searchForClass)
          {
            String clsName = this.getString();
  
            // Each failed lookup appends the next identifier link and consumes it, so
            // java.lang.Math tries "java", then "java.lang", then "java.lang.Math", after which
            // leftNode points at whatever follows the class name.
            while (true)
              //search for names of classes -- keep forming a larger fully qualified class name
              try
              {
                retBase = this.mExpr.findClass(clsName);
                retBaseFound = true;
                break;
              }
              catch (ClassNotFoundException e)
              {
                // The search ends with an error once the next link is not a plain identifier, for
                // example a method call or array node.
                if (leftNode != null && leftNode.getNodeType() == NODE_TYP_IDENT)
                {
                  clsName = clsName + "." + leftNode.getString();
                  leftNode = leftNode.getLeftChild();
                }
                else
                  throw new JISyntaxError("Identifier " + clsName + " not recognized");
              }
          }
          else if (isRVal && !retBaseFound)
            throw new JISyntaxError("Identifier " + this.getString() + " not recognized");
        }
        else
        {
          // Not the head of a chain: the name is a member of the parent's value, reached through
          // the supplier's literal-field or field methods depending on the node type.
          Object base = this.getParentVal();
          String fldName = this.getString();
  
          boolean isLitField = getNodeType() == NODE_TYP_LITERAL_IDENT;        
        
          // Array nodes read the array itself even when writing, since the write targets one
          // element.
          if (isRVal || this.getNodeType() == NODE_TYP_ARRAY)
          {
            if ( isLitField )
              retBase = valSupplier.getLiteralFieldVal(base, fldName);
            else              
              retBase = valSupplier.getFieldVal(base, fldName);
          }          
          else
          {
            if ( isLitField )
              valSupplier.setLiteralFieldVal(base, fldName, this.getVal());
            else
              valSupplier.setFieldVal(base, fldName, this.getVal());
          }                      
        }
        
        //No parent, so this identifier refers to a local variable; assign it.
        if (this.getParentVal() == null && !isRVal && this.getNodeType() != NODE_TYP_ARRAY)
          valSupplier.setVariableVal(this.getString(), this.getVal());
  
        if (this.getNodeType() == NODE_TYP_ARRAY)
        {
          // The right child holds the index expression; the casts below require retBase to be an
          // Object array.
          Object index_value = this.getRightChild().evaluate(valSupplier);
          int index = -1;
          if (index_value instanceof Integer)
            index = ((Integer)index_value).intValue();
          if (isRVal)
          {
            retBase = ((Object[])retBase)[index];
          }
          else
          {
            ((Object[])retBase)[index] = this.getVal();
            // A write into an element returns the stored value, so any trailing link continues
            // from the new element.
            retBase = this.getVal();
          }
        }
      
        if (leftNode != null)
        {
          // Only identifier, call, array and string links continue the chain; for any other left
          // node type ret stays null.
          if (leftNode.getNodeType() == NODE_TYP_IDENT || leftNode.getNodeType() == NODE_TYP_METHOD_CALL ||
              leftNode.getNodeType() == NODE_TYP_ARRAY || leftNode.getNodeType() == NODE_TYP_STRING )
          {
            // A string after a dot is turned permanently into a literal-field node, so later
            // evaluations of this tree take the literal-field path directly.
            if (leftNode.getNodeType() == NODE_TYP_STRING )
              leftNode.setNodeType( NODE_TYP_LITERAL_IDENT );
          
            // Passes on this node's own read flag rather than isRVal, so a write reaches the last
            // link of the chain.
            leftNode.setIsRValue(isRValue());
            leftNode.setParentVal(retBase);
            leftNode.setVal(this.getVal());
            ret = leftNode.evaluate(valSupplier);
          }
        }
        else
          ret = retBase;
      }
      break;

    case NODE_TYP_ASSIGN:
      // The right side is evaluated first, then the left side runs as a write carrying that value;
      // the assigned value is also the result of the assignment.
      ret = this.getRightChild().evaluate(valSupplier);
      this.getLeftChild().setIsRValue(false);
      this.getLeftChild().setVal(ret);
      this.getLeftChild().evaluate(valSupplier);
      break;

    case NODE_TYP_NEW:
      {
        // For new java.util.Vector() the identifier chain yields "java.util.Vector", because the
        // full-name walk stops at the method-call link.
        String clsName = this.getRightChild().getFullIdentName();
  
        JIParserNode mcallNode =
          this.getRightChild().locateNode( mMethodArrLocator, null );
  
        if (mcallNode == null)
          throw new JISyntaxError("Expecting constuctor call for 'new'");
  
        // A constructor call gets the class name as its token and is flagged as a constructor
        // before evaluation; otherwise the node found is an array node whose right child gives the
        // length passed to Array.newInstance.
        if (mcallNode.getNodeType() == NODE_TYP_METHOD_CALL)
        {
          mcallNode.setString( clsName );
          ((JIParserMethodNode)mcallNode).setCons( true );
          ret = mcallNode.evaluate(valSupplier);
        }
        else
        {
          Object index_value = mcallNode.getRightChild().evaluate(valSupplier);
          int index = -1;
          if (index_value instanceof Integer)
            index = ((Integer)index_value).intValue();
          try
          {
            ret = Array.newInstance(mExpr.findClass(clsName), index);
          }
          catch (ClassNotFoundException e)
          {
            throw new JISyntaxError("Class " + clsName + " not found");
          }
        }
        
        // Deal with trailing .clients() or [1]
        JIParserNode leftNode = mcallNode.getLeftChild();
        if (leftNode != null)
        {
          // The newly created object becomes the parent value of the trailing link, which is then
          // evaluated like any other chain link.
          leftNode.setIsRValue(isRValue());
          leftNode.setParentVal(ret);
          leftNode.setVal(this.getVal());
          ret = leftNode.evaluate(valSupplier);
        }
        break;
      }

    case NODE_TYP_NEGATIVE:
      Object valNeg = this.getLeftChild().evaluate(valSupplier);
      // Integers are negated directly; any other type goes to the supplier, whose null answer
      // means the type cannot be negated.
      if (valNeg instanceof Integer)
      {
        int i1 = ((Integer)valNeg).intValue();
        ret = new Integer( -i1 );
      }
      else
      {
        ret = valSupplier.unaryOperation(valNeg, getNodeType());
        if (ret == null)
          throw new JISyntaxError("Cannot negate value of type " + valNeg.getClass().getName());
      }
      break;
  
    case NODE_TYP_MULTIPLY:
    case NODE_TYP_DIVIDE:
    case NODE_TYP_MOD:
    case NODE_TYP_ADD:
    case NODE_TYP_SUBTRACT:
      Object val1 = this.getLeftChild().evaluate(valSupplier);
      Object val2 = this.getRightChild().evaluate(valSupplier);
      // The left operand's type picks the arithmetic. With an Integer on the left the right side
      // is converted, so 1 + "2" yields 3, and DIVIDE or MOD by zero throws ArithmeticException.
      // With a String on the left only ADD is allowed, so "a" + 1 yields "a1". Other left types go
      // to binaryOperation, where null means unsupported.
      if (val1 instanceof Integer)
      {
        int i1 = ((Integer)val1).intValue();
        int i2 = convertIntoInteger(val2);
        if (getNodeType() == NODE_TYP_MULTIPLY)
          ret = new Integer(i1 * i2);
        else if (getNodeType() == NODE_TYP_DIVIDE)
          ret = new Integer(i1 / i2);
        else if (getNodeType() == NODE_TYP_MOD)
          ret = new Integer(i1 % i2);
        else if (getNodeType() == NODE_TYP_ADD)
          ret = new Integer(i1 + i2);
        else if (getNodeType() == NODE_TYP_SUBTRACT)
          ret = new Integer(i1 - i2);
      }
      else if (val1 instanceof String)
      {
        if (getNodeType() == NODE_TYP_ADD)
        {
          String s1 = (String)val1;
          String s2 = convertIntoString(val2);
          ret = s1 + s2;
        }
        else
          throw new JISyntaxError("Invalid binary operation for String's");
      }
      else
      {
        ret = valSupplier.binaryOperation(val1, val2, getNodeType());
        if (ret == null)
          throw new JISyntaxError("Invalid binary operation for " + val1.getClass().getName());
      }
      break;
  
    case NODE_TYP_AND:
    case NODE_TYP_OR:
      // Both operands are always evaluated before combining, so the right side runs even when the
      // left already decides the result; each side passes through convertIntoBoolean, so 0 and
      // "no" count as false.
      val1 = this.getLeftChild().evaluate(valSupplier);
      val2 = this.getRightChild().evaluate(valSupplier);
      boolean b1 = convertIntoBoolean(val1);
      boolean b2 = convertIntoBoolean(val2);
      if (getNodeType() == NODE_TYP_AND)
        ret = new Boolean( b1 && b2 );
      else if (getNodeType() == NODE_TYP_OR)
        ret = new Boolean( b1 || b2 );
      break;

    case NODE_TYP_NOT:
      val1 = this.getLeftChild().evaluate(valSupplier);
      b1 = convertIntoBoolean(val1);
      ret = new Boolean( ! b1 );
      break;
  
    case NODE_TYP_EQ:
    case NODE_TYP_GT:
    case NODE_TYP_GE:
    case NODE_TYP_LT:
    case NODE_TYP_LE:
    case NODE_TYP_NE:
    case NODE_TYP_REGEXP:
      val1 = this.getLeftChild().evaluate(valSupplier);
      val2 = this.getRightChild().evaluate(valSupplier);
  
      // The left operand's type chooses the comparison and the right one is converted to match.
      // Strings compare by compareTo, so "B" < "a" is true, and REGEXP works only for Strings.
      // Booleans allow only EQ and NE, and other types go to compareValues.
      if (val1 != null && val2 != null)
      {
        if (val1 instanceof Integer)
        {
          int i1 = ((Integer)val1).intValue();
          int i2 = convertIntoInteger(val2);;
          if (getNodeType() == NODE_TYP_EQ)
            ret = new Boolean( i1 == i2 );
          else if (getNodeType() == NODE_TYP_GT)
            ret = new Boolean( i1 > i2 );
          else if (getNodeType() == NODE_TYP_GE)
            ret = new Boolean( i1 >= i2 );
          else if (getNodeType() == NODE_TYP_LT)
            ret = new Boolean( i1 < i2 );
          else if (getNodeType() == NODE_TYP_LE)
            ret = new Boolean( i1 <= i2 );
          else if (getNodeType() == NODE_TYP_NE)
            ret = new Boolean( i1 != i2 );
          else
            throw new JISyntaxError("Invalid comparison operation for Integer's");
        }
        else if (val1 instanceof Long)
        {
          long i1 = ((Long)val1).longValue();
          long i2 = convertIntoLong(val2);;
          if (getNodeType() == NODE_TYP_EQ)
            ret = new Boolean( i1 == i2 );
          else if (getNodeType() == NODE_TYP_GT)
            ret = new Boolean( i1 > i2 );
          else if (getNodeType() == NODE_TYP_GE)
            ret = new Boolean( i1 >= i2 );
          else if (getNodeType() == NODE_TYP_LT)
            ret = new Boolean( i1 < i2 );
          else if (getNodeType() == NODE_TYP_LE)
            ret = new Boolean( i1 <= i2 );
          else if (getNodeType() == NODE_TYP_NE)
            ret = new Boolean( i1 != i2 );
          else
            throw new JISyntaxError("Invalid comparison operation for Long's");
        }
        else if (val1 instanceof String)
        {
          String s1 = (String)val1;
          String s2 = convertIntoString(val2);;
          if (getNodeType() == NODE_TYP_EQ)
            ret = new Boolean( s1.compareTo(s2) == 0 );
          else if (getNodeType() == NODE_TYP_GT)
            ret = new Boolean( s1.compareTo(s2) > 0 );
          else if (getNodeType() == NODE_TYP_GE)
            ret = new Boolean( s1.compareTo(s2) >= 0 );
          else if (getNodeType() == NODE_TYP_LT)
            ret = new Boolean( s1.compareTo(s2) < 0 );
          else if (getNodeType() == NODE_TYP_LE)
            ret = new Boolean( s1.compareTo(s2) <= 0 );
          else if (getNodeType() == NODE_TYP_NE)
            ret = new Boolean( s1.compareTo(s2) != 0 );
          else if (getNodeType() == NODE_TYP_REGEXP)
            ret = new Boolean( valSupplier.isRegExpMatch(s1, s2) );
          else
            throw new JISyntaxError("Invalid comparison operation for String's");
        }
        else if (val1 instanceof Boolean)
        {
          boolean bool1 = ((Boolean)val1).booleanValue();
          boolean bool2 = convertIntoBoolean(val2);;
          if (getNodeType() == NODE_TYP_EQ)
            ret = new Boolean( bool1 == bool2 );
          else if (getNodeType() == NODE_TYP_NE)
            ret = new Boolean( bool1 != bool2 );
          else
            throw new JISyntaxError("Invalid comparison operation for Boolean's");
        }
        else
          ret = valSupplier.compareValues(val1, val2, getNodeType());
      }
      else
      {
        // With a null operand, EQ and NE compare references; other operators follow the
        // expression's null-comparison setting: 0 throws, 1 yields false and any other value
        // yields true.
        if (getNodeType() == NODE_TYP_EQ)
          ret = new Boolean( val1 == val2 );
        else if (getNodeType() == NODE_TYP_NE)
          ret = new Boolean( val1 != val2 );
        else if (mExpr.getNullComparison() == 0)
          throw new JISyntaxError("Invalid comparison operation involving null's");
        else if (mExpr.getNullComparison() == 1)
          ret = new Boolean(false);
        else
          ret = new Boolean(true);
      }
      break;
  
    case NODE_TYP_IS_VALID:
      try
      {
        // Reports whether the left side can be evaluated and discards its value; only
        // JISyntaxError counts as invalid, so other exceptions still propagate.
        val1 = this.getLeftChild().evaluate(valSupplier);
        ret = new Boolean(true);
      }
      catch (JISyntaxError e)
      {
        ret = new Boolean(false);
      }
      break;
    
    case NODE_TYP_NONE:
      throw new JIException("Uninitialized parser node type");

    default:
      throw new JIException("Unknown parser node type " + getNodeType());
    }

    return ret;
  }
  
  
  public String indent(int num)
  {
    // Three spaces per level, so depth 2 gives six spaces.
    String str = "";
    for (int i=0; i<num; ++i)
      str += "   ";

    return str;
  }
  
  
  public String toString(int depth, String leadStr)
  {
    // Prints the simple class name, token, type code and read flag, then both children one level
    // deeper, with an explicit line for each missing child.
    String leadingSpaces = indent(depth);

    String str = this.getClass().getName();
    int posSlash = 0;

    if ((posSlash = str.lastIndexOf('.')) >= 0)
      str = str.substring(posSlash+1);

    str = leadingSpaces + leadStr + str + ": ["+mTokStr+"] " +
          "typ="+mNodeType+ ", rval="+mIsRValue+"\n";

    if (mLeftChild == null)
      str += indent(depth+1) + "LeftChild is null\n";
    else 
      str += mLeftChild.toString(depth+1, "LeftChild is ");
    
    if (mRightChild == null)
      str += indent(depth+1) + "RightChild is null\n";
    else
      str += mRightChild.toString(depth+1, "RightChild is ");

    return str;
  }

  
  public String toString()
  {
    return this.toString(0, "");
  }  
  
 
}
