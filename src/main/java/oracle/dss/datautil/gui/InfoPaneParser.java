package oracle.dss.datautil.gui;

import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.SimpleAttributeSet;

import oracle.dss.customPane.CustomDocument;
import oracle.dss.customPane.CustomPaneParser;

/**
 * The InfoPaneParser object takes a string with the InfoToken delimeters and
 * returns a CustomDocument object.
 */

public class InfoPaneParser implements CustomPaneParser 
{
  /**
   * The string API that converts a string to a CustomDocument.
   */
  public CustomDocument parse(String input) 
  {
    CustomDocument doc = new CustomDocument();
    invokeParser(input, doc);

    return doc;
  }
  
/**
   * The CustomDocument API that populates a CustomDocument based on the CustomDocument.
   */
  public int parse(CustomDocument doc) 
  {
    // Returns 0 if the text cannot be read or cleared, and -1 once the document has been refilled.
    int returnValue = -1;
    String inputString = null;
    
    try
    {
      // The text is read before the document is cleared, since the same document is then refilled
      // from it.
      inputString = doc.getText(0, doc.getLength());
    }
    catch(BadLocationException e)
    {
      return 0;
    }
    
    try
    {
      doc.remove(0, doc.getLength());
    }
    catch (BadLocationException e)
    {
      return 0;
    }
    
    invokeParser(inputString, doc);
    
    return returnValue;
  }

  ////////////////////////////////////
  //  Unimplemented CustomPaneParer methods
  ////////////////////////////////////
  
  public Vector getAttributeNameList(Object name, Object category){return null;}
  public boolean getSyntaxOnly(){return false;}
  public void setSyntaxOnly(boolean bFlag){}
  public boolean updateAttribute(Object aSet, Object attrName, Object attrValue, Object category, int aFlag){return false;}
  public boolean updateAttributeSet(Object name, Object category, AttributeSet attrs, int aFlag){return false;}
  public boolean updateKeyAttribute(String keyName, Object attrName, Object attrValue, int aFlag){return false;}
  public boolean updateKeyAttributeSet(String key, AttributeSet attrs, int aFlag){return false;}
  public Object getKeyAttributeValue(String key, Object attrName){return null;}
  
  ////////////////////////////////////
  //  End of Unimplemented CustomPaneParer methods
  ////////////////////////////////////
  
  /**
   * The CustomPaneParser API that gets the AttributeSet for the InfoToken key
   */
  public AttributeSet getKeyAttributes(String key) 
  {
    // A null key throws NullPointerException. The returned set is the token's own, not a copy, so
    // changes to it reach every later topic.
    if(key.equals(InfoPaneParser.INFO_TOKEN))
      return m_infoPaneToken.getAttributes();
    
    return null; 
  }

  /**
   * The CustomPaneParser API that gets the key list
  */
  public javax.swing.text.AttributeSet getKeyList() 
  {
    return null;
  }
 
  /**
   * Attribute name for the topic name attribute
   */
  public static final String ATTRIB_TOKEN_NAME = "TokenName";
  /**
   * Attribute name for the topic ID attribute
   */
  public static final String ATTRIB_TOKEN_ID = "ID";
  /**
   * Attribute name for the topic token name
   */
  public static final String INFO_TOKEN = "InfoToken";
  /**
   * String used to recognize the beginning of a topic 
   */
  public static final String BEGIN_DELIMITER = "<";
  /**
   * String used to recognize the end of a topic 
   */
  public static final String END_DELIMITER = ">";

    /**
   * Convenience class for handling information for an InfoPaneToken
   */
  
  private class InfoPaneToken
  {
    public InfoPaneToken()
    {
      // Every topic attribute set carries ATTRIB_TOKEN_NAME set to INFO_TOKEN, and InfoPane's
      // click handler matches on it.
      setName(INFO_TOKEN);
    }

    /** Adds attribute to the attribute set */
    public boolean addAttribute(Object attrName, Object attrValue)
    {
      setAttribute(attrName, attrValue);
      
      return true;
    }

    /**
     * Gets the number of attributes that are part of this key's AttributeSet 
     */
    public int getAttributeCount()
    {
      return m_attribs.getAttributeCount();
    }
    
    /** Gets the AttributeSet associated with this key */
    public AttributeSet getAttributes(){return m_attribs;}
    
    /**
     * Gets the name of the InfoPaneToken object
     */
    public String getName()
    {
      if(m_attribs.isDefined(ATTRIB_TOKEN_NAME))
      {
        return (String)m_attribs.getAttribute(ATTRIB_TOKEN_NAME);
      }
      
      return null;
    }

    /** Removes attribute from the attribute set */
    public boolean removeAttribute(Object attrName)
    {
      m_attribs.removeAttribute(attrName);
      
      return true;
    }

    /** 
     * Gets the attribute value for the specified attribute 
     */
    public Object getAttribute(Object attrName)
    {
      return m_attribs.getAttribute(attrName);
    }

    /** 
     * Sets the attribute value, replacing any value already defined for it.
     */
    public boolean setAttribute(Object attrName, Object attrValue)
    {
      if(m_attribs.isDefined(attrName))
      {
        m_attribs.removeAttribute(attrName);
      }
      
      m_attribs.addAttribute(attrName, attrValue);
      
      return true;
    }
    

    
    /** 
     * Sets the name of the InfoPaneToken object
     */
    public boolean setName(String name)
    {
      if(name == null) return false;
      
      setAttribute(ATTRIB_TOKEN_NAME, name);
      return true;
    }
    
    /**
     * Starts empty; the constructor adds the token name.
     */
    protected SimpleAttributeSet m_attribs = new SimpleAttributeSet(SimpleAttributeSet.EMPTY);
  }

  /*
   * The main class routine that converts a string into a CustomDocument
   */
  private int invokeParser(String input, CustomDocument doc)
  {
    // Use StringTokenizer to parse the input string    
    boolean endOfToken = false;
    SimpleAttributeSet attribs = null;
    // StringTokenizer treats each character of this string as a separate delimiter. Both
    // delimiters must stay single characters for the equals checks below to match.
    String token = BEGIN_DELIMITER + END_DELIMITER;
    
    // returnDelims is true, so '<' and '>' come back as one-character tokens.
    StringTokenizer stringTokenizer = new StringTokenizer(input, token, true);
    
    while(stringTokenizer.hasMoreTokens())
    {
      endOfToken = false;
      token = stringTokenizer.nextToken();
      
      // A trailing BEGIN_DELIMITER is inserted as plain text
      if(token.equals(BEGIN_DELIMITER) && stringTokenizer.hasMoreTokens())
      {
        // Only '<', an ID and '>' in a row form a topic. '<>' produces no text.
        String nextToken = stringTokenizer.nextToken();
        
        if(!nextToken.equals(END_DELIMITER))
        {
          // check that the token ends in an END_DELIMITER
          if(!stringTokenizer.hasMoreTokens()) continue;
          
          String topicId = nextToken;
          nextToken = stringTokenizer.nextToken();
          
          if(nextToken.equals(END_DELIMITER))
          {
            endOfToken = true;
            // The ID is the text between the delimiters; it is not inserted into the document.
            token = topicId;
          }
          else
          {
            continue;
          }
        }
        else
        {
          continue;
        }
      }
      
      if(endOfToken == false)
      {
        doc.insertString(doc.getLength(), token);
      }
      else
      {
        // Get the base attributes of the InfoToken key
        attribs = (SimpleAttributeSet)m_infoPaneToken.getAttributes();
        
        // Add the topic ID to a copy of the key attributes
        SimpleAttributeSet tokenAttribs = new SimpleAttributeSet(attribs);
        // The copy keeps each topic's ID out of the shared token set.
        tokenAttribs.addAttribute(ATTRIB_TOKEN_ID, token);
        
        // The token after '>' becomes the visible topic text. For "Use <t1>Filter<> now", the
        // document reads "Use Filter now", with "Filter" carrying ID t1; the '<>' ends the topic
        // text and adds nothing. If '<t1>' ends the input, nothing is inserted.
        if(stringTokenizer.hasMoreTokens())
        {
          token = stringTokenizer.nextToken();
          doc.insertStringEx(doc.getLength(), token, tokenAttribs);
        }
      }
    }
    
    // Always 1. The public parse methods do not return it.
    return 1;
  }

  private InfoPaneToken m_infoPaneToken = new InfoPaneToken();

}
