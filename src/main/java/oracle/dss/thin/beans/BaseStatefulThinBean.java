/*
 * Converts a thin bean's state to an escaped XML string and back, while subclasses supply and
 * consume the state as an ObjectNode. Export goes through getStateAsObjectNode, XMLObjectWriter
 * and Utility.escapeStateString. Import runs the reverse steps and hands the parsed node to
 * setStateAsObjectNode. A checkpoint flag picks one of the two state kinds at every step. Static
 * helpers record a property only when it differs from a reference value, and read properties back
 * with defaults, storing arrays and vectors as semicolon-joined text. The public unchecked entry
 * points wrap ThinException in ThinRuntimeException.
 */
package oracle.dss.thin.beans;

import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.util.Utility;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;
import oracle.dss.util.xml.XMLObjectReader;
import oracle.dss.util.xml.XMLObjectWriter;

public abstract class BaseStatefulThinBean implements ThinBean, CheckpointState, ThinBeanState
{
  /**
   * Used as the object name handed to getStateAsObjectNode on export; it stays null until
   * setThinBeanName is called.
   */
  protected String m_thinBeanName;

  

  public void setThinBeanName( String name )
  {
    m_thinBeanName = name;
  }

  

  public String getThinBeanName()
  {
    return m_thinBeanName;
  }

  

  /**
   * Final, so subclasses change checkpoint behaviour only through establishCheckpointState; the
   * wrapper keeps the original exception as the cause.
   */
  public final void checkpointState()
  {
    try
    {
      establishCheckpointState();
    }
    catch ( ThinException ex )
    {
      throw new ThinRuntimeException( ex.getMessage(), ex );
    }
  }

  public abstract void establishCheckpointState() throws ThinException;


  

  /**
   * Same wrapping as checkpointState, around the establishBaseState hook.
   */
  public final void setBaseState()
  {    
    try
    {
      establishBaseState();
    }
    catch ( ThinException ex )
    {
      throw new ThinRuntimeException( ex.getMessage(), ex );
    }
  }

  public abstract void establishBaseState() throws ThinException;
  
  

  /**
   * Unchecked form of getStateString; it exports the non-checkpoint state.
   */
  public String getState()
  {
    try
    {
      return getStateString();
    }
    catch ( ThinException ex )
    {
      throw new ThinRuntimeException( ex.getMessage(), ex );
    }
  }

  

  public String getStateString() throws ThinException
  {
    return getState( false );
  }


  

  public void setState( String state )
  {
    try
    {
      setStateString( state );
    }
    catch ( ThinException ex )
    {
      throw new ThinRuntimeException( ex.getMessage(), ex );
    }
  }

  

  public void setStateString( String state ) throws ThinException
  {
    setState( state, false );
  }

  

  public String getCheckpointState()
  {
    try
    {
      return getCheckpointStateString();
    }
    catch ( ThinException ex )
    {
      throw new ThinRuntimeException( ex.getMessage(), ex );
    }
  }

  

  public String getCheckpointStateString() throws ThinException
  {
    return getState( true );
  }


  

  /**
   * Unlike setState(String), this still declares ThinException and does no wrapping.
   */
  public void setCheckpointState( String state ) throws ThinException
  {
    setCheckpointStateString( state );
  }

  

  public void setCheckpointStateString( String state ) throws ThinException
  {
    setState( state, true );
  }


  

  /**
   * The incoming string is compared with the currently exported string of the same kind. When the
   * two match by Utility.compareObj, nothing is parsed or applied.
   */
  protected void setState( String state, boolean checkpointFlag )
    throws ThinException
  {
    String thisState;

    if ( checkpointFlag )
      thisState = getCheckpointStateString();
    else
      thisState = getStateString();

    // Only apply the state when it differs from the current one
    if ( ! Utility.compareObj( state, thisState ) )
    {
      ObjectNode objNode = null;

      // Null, empty or blank input leaves objNode null, so setStateAsObjectNode must accept a null
      // node.
      if ( ( state != null ) && ( ! state.trim().equals( "" ) ) )
      {
        String unescapedState;

        // Must use the same three escape settings as getState. Otherwise characters replaced on
        // export stay encoded and the XML parse fails.
        unescapedState = Utility.unescapeStateString( state, getEscapeChars(), 
          getReplaceChars(), getEscapeChar() );

        XMLObjectReader xmlReader = new XMLObjectReader( unescapedState );
        // Reader failures are rethrown unchecked rather than as the declared ThinException.
        try
        {
          objNode = xmlReader.readObjectNode();
        }
        catch ( BIIOException ex )
        {
          throw new ThinRuntimeException( ex.getMessage(), ex );
        }
        catch ( BIParseException ex )
        {
          throw new ThinRuntimeException( ex.getMessage(), ex );
        }
        catch ( BISAXException ex )
        {
          throw new ThinRuntimeException( ex.getMessage(), ex );
        }
      }

      setStateAsObjectNode( objNode, checkpointFlag );
    }
  }

  

  /**
   * Returns an empty string, not null, when the subclass returns no node, so callers always get a
   * string back.
   */
  protected String getState( boolean checkpointFlag ) throws ThinException
  {
    String exportedState = "";

    ObjectNode objectNode = getStateAsObjectNode( getThinBeanName(), checkpointFlag );

    if ( objectNode != null )
    {
      XMLObjectWriter xmlWriter = new XMLObjectWriter();

      try
      {
        xmlWriter.writeObjectNode( objectNode );
      }
      catch ( BIIOException ex )
      {
        throw new ThinRuntimeException( ex.getMessage(), ex );
      }

      String xmlObjectString = xmlWriter.toString();

      // Replaces the markup characters listed in REPLACE_CHARS so the XML can travel as a plain
      // state string.
      String escapedStateString = Utility.escapeStateString( xmlObjectString, 
        getEscapeChars(), getReplaceChars(), getEscapeChar() );

      exportedState = escapedStateString;
    }

    return exportedState;
  }


  public abstract ObjectNode getStateAsObjectNode( String objectName, 
    boolean checkpointFlag ) throws ThinException;


  public abstract void setStateAsObjectNode( ObjectNode objNode,
    boolean checkpointFlag ) throws ThinException;


  

  protected static PropertyNode getPropertyNode( ObjectNode objNode, String propertyName )
  {
    PropertyNode propNode = null;
    if ( objNode != null )
    {
      propNode = objNode.getProperty( propertyName );
    }

    return propNode;
  }

  

  /**
   * Adds the property only when newValue differs from oldValue, and reports whether it did. For
   * example, "a" against "a" adds nothing and returns false. objNode must be non-null whenever the
   * values differ.
   */
  protected static boolean addStateProperty( ObjectNode objNode, String newValue,
    String oldValue, String propertyName )
  {
    boolean set = false;
    if ( ! Utility.compareObj( newValue, oldValue ) )
    {
      objNode.addProperty( propertyName, newValue );
      set = true;
    }

    return set;
  }

  

  protected static boolean addStateProperty( ObjectNode objNode, boolean newValue,
    boolean oldValue, String propertyName )
  {
    boolean set = false;

    if ( newValue != oldValue )
    {
      objNode.addProperty( propertyName, newValue );
      set = true;
    }

    return set;
  }

  

  protected static boolean addStateProperty( ObjectNode objNode, int newValue, int oldValue,
        String propertyName )
  {
    boolean set = false;

    if ( newValue != oldValue )
    {
      objNode.addProperty( propertyName, newValue );
      set = true;
    }

    return set;
  }

  

  /**
   * The array is stored joined by ';', so {"a","b"} becomes "a;b". A null array gives a null
   * property, and an element containing ';' reads back as two elements.
   */
  protected static boolean addStateProperty( ObjectNode objectNode, String[] newArray,
    String[] oldArray, String stateName )
  {
    boolean set = false;

    if ( ! Utility.compareObj( newArray, oldArray ) )
    {
      String delimitedString = getDelimitedString( newArray, ';' );
      objectNode.addProperty( stateName, delimitedString );
      set = true;
    }

    return set;
  }

  

  /**
   * A null vector is stored as an explicit null property. Otherwise the vector is copied to a
   * String[], so every element must be a String or toArray throws ArrayStoreException.
   */
  protected static boolean addStateProperty( ObjectNode objectNode, Vector newVector, Vector oldVector, String stateName )
  {
    boolean set = false;

    if ( ! Utility.compareObj( newVector, oldVector ) )
    {
      if ( newVector == null )
      {
        objectNode.addProperty( stateName, ( String )null );
      }
      else
      {
        int size = newVector.size();
        String[] vectorArray = new String[size];
        vectorArray = ( String[] )newVector.toArray( vectorArray );
        objectNode.addProperty( stateName, getDelimitedString( vectorArray, ';' ) );
      }
      set = true;
    }
    return set;
  }

  

  /**
   * defaultValue is used only when the property is absent, or when objectNode itself is null.
   */
  protected static String getStateProperty( ObjectNode objectNode, String defaultValue,
    String stateName )
  {
    PropertyNode propNode = getPropertyNode( objectNode, stateName );
    String state;

    if ( propNode == null )
    {
      state = defaultValue;
    }
    else
    {
      state = propNode.getValueAsString();
    }

    return state;
  }

  

  protected static boolean getStateProperty( ObjectNode objectNode, boolean defaultValue,
    String stateName )
  {
    PropertyNode propNode = getPropertyNode( objectNode, stateName );
    boolean state;
    if ( propNode == null )
    {
      state = defaultValue;
    }
    else
    {
      state = propNode.getValueAsBoolean();
    }

    return state;
  }

  

  /**
   * The default is cloned so that a caller changing the result leaves the shared default
   * untouched; the clone is shallow.
   */
  protected static Vector getStateProperty( ObjectNode objectNode, Vector defaultValue,
    String stateName )
  {
    PropertyNode propNode = getPropertyNode( objectNode, stateName );
    Vector state;
    if ( propNode == null )
    {
      if ( defaultValue == null )
      {
        state = null;
      }
      else
      {
        state = ( Vector )defaultValue.clone();
      }
    }
    else
    {
      String delimitedString = propNode.getValueAsString();
      // StringTokenizer drops empty tokens, so "a;;b" reads back as [a, b] and "" reads back as an
      // empty vector.
      state = parseDelimitedStringVector( delimitedString, ";" );
    }
    return state;
  }

  

  protected static String[] getStateProperty( ObjectNode objectNode, String[] defaultValue, String stateName )
  {
    PropertyNode propNode = getPropertyNode( objectNode, stateName );
    String[] state;

    if ( propNode == null )
    {
      if ( defaultValue == null )
      {
        state = null;
      }
      else
      {
        // Cloned for the same reason as the Vector default.
        state = defaultValue.clone();
      }
    }
    else
    {
      String delimitedString = propNode.getValueAsString();
      state = parseDelimitedStringArray( delimitedString, ";" );
    }
    return state;
  }


  

  protected static int getStateProperty( ObjectNode objectNode, int defaultValue, String stateName )
  {
    PropertyNode propNode = getPropertyNode( objectNode, stateName );
    int state;

    if ( propNode == null )
    {
      state = defaultValue;
    }
    else
    {
      state = propNode.getValueAsInteger();
    }

    return state;
  }

  

  /**
   * Converts the vector form to an array, keeping null as null.
   */
  private static String[] parseDelimitedStringArray( String delimitedString, String delimiter )
  {
    Vector vector = parseDelimitedStringVector( delimitedString, delimiter );
    String[] array;
    if ( vector == null )
    {
      array = null;
    }
    else
    {
      array = new String[vector.size()];
      array = ( String[] ) vector.toArray( array );
    }

    return array;
  }

  

  /**
   * Null input gives null, so a null property reads back as null. An empty array written as ""
   * reads back as an empty array.
   */
  private static Vector parseDelimitedStringVector( String delimitedString, String delimiter )
  {
    Vector vector;
    if ( ( delimitedString == null ) || ( delimiter == null ) )
    {
      vector = null;
    }
    else
    {
      vector = new Vector();
      StringTokenizer tokenizer = new StringTokenizer( delimitedString, delimiter );
      while ( tokenizer.hasMoreTokens() )
      {
        vector.addElement( tokenizer.nextToken() );
      }
    }
    return vector;
  }

  

  /**
   * The delimiter goes before every element except the first, so {"x","y","z"} becomes "x;y;z". A
   * null element is appended as the text "null".
   */
  private static String getDelimitedString( String[] array, char delimiter )
  {
    String delimited;

    if ( array == null )
    {
      delimited = null;
    }
    else
    {
      StringBuffer delimitedBuffer = new StringBuffer();

      for ( int j = 0; j < array.length; j ++ )
      {
        if ( j != 0 )
          delimitedBuffer.append( delimiter );
        delimitedBuffer.append( array[j] );
      }

      delimited = delimitedBuffer.toString();
    }

    return delimited;
  }


  /**
   * Both escaping and unescaping read this value through getEscapeChar, so an override changes
   * both directions together.
   */
  protected static final char ESCAPE_CHAR = '-';

  

  protected char getEscapeChar()
  {
    return ESCAPE_CHAR;
  }


  // Characters written in place of the matching REPLACE_CHARS entries
  protected static final char[] ESCAPE_CHARS =
  new char[]
  {
    'x', 'y', 'z', 'w', 'j', 'k'
  };


  /**
   * Paired by index with ESCAPE_CHARS, so '<' matches 'x' and '?' matches 'k'. Both arrays must
   * keep the same length and order.
   */
  protected static final char[] REPLACE_CHARS =
  new char[]
  {
    '<', '>', '=', '"', '/', '?'
  };


  

  /**
   * Returns the shared static array, not a copy.
   */
  protected char[] getEscapeChars()
  {
    return ESCAPE_CHARS;
  }

  

  protected char[] getReplaceChars()
  {
    return REPLACE_CHARS;
  }


  private static final boolean DEBUG = false;
}
