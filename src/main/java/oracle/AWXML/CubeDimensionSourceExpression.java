package oracle.AWXML;

import java.util.Iterator;
import java.util.Vector;

/**
 * m_level holds either Level objects or a single Dimension, and its first element decides which.
 * Create, Alter and Delete all address the map group derived from this object's id.
 */
public class CubeDimensionSourceExpression extends RestrictedSourceExpression
{
  
  protected CubeDimensionSourceExpression ()
  {
    super ();
  }
  
  public CubeDimensionSourceExpression (BaseObject owner)
  {
    super (owner);
  }
  
  public String WriteToXML ()
  {
    BaseObject ctxt = null;
    String s = TAB() + WriteElementStart("CubeDimensionSourceExpression");
    s +=       WriteAttributesToXML();
    
    ++s_Indent;
    String t = WriteContentsToXML();
    --s_Indent;
    
    if (t == null)
    {
      s += s_EndElementTag + s_NEWLINE;
    }
    else
    {
      s += s_EndTag + s_NEWLINE;
      s += t;
      s += TAB() + WriteElementEndTag("CubeDimensionSourceExpression") + s_NEWLINE;
    }
    
    return s;
  }
  
  public String WriteAttributesToXML ()
  {
    return super.WriteAttributesToXML();
  }
  
  public String WriteContentsToXML ()
  {
    String s = super.WriteContentsToXML();
    
    // Assume IDREF
    if (m_level.size() > 0)
    {
      // Only the first element is type-checked. A Dimension mixed in after a Level makes the cast
      // in the loop throw ClassCastException, and in the Dimension case only the first element is
      // written.
      if (m_level.elementAt(0) instanceof Level)
      {
        Level lvl;
        Iterator it = m_level.iterator();
        while (it.hasNext())
        {
          lvl = (Level) it.next();
          
          if (s == null)
          {
            s = WriteAsIDRef("Level",lvl);
          }
          else
          {
            s += WriteAsIDRef("Level",lvl);
          }
        }
      }
      else if(m_level.elementAt(0) instanceof Dimension)
      {
        // Assume this IS a dimension reference
        Dimension dim = (Dimension)m_level.elementAt(0);

        if (s == null)
        {
          s = WriteAsIDRef("Dimension", dim);
        }
        else
        {
          s += WriteAsIDRef("Dimension", dim);
        }
      }
    }
    
    return s;
  }
  
  public void addLevel (Level level)
    {
      // Nothing is cleared here. After setDimension, added levels stay behind the Dimension, so
      // getLevels returns null and they are never written.
      m_level.add(level);
    }

  /**
   * Retrieves a vector of levels ONLY if a vector of levels (which is
   * represented internally in a single vector) is valid.  This is specified
   * by the XML schema description of CubeDimensionSourceExpression thus if
   * the vector contains a dimension or null this method will return null.
   *
   * @return - Vector of levels if valid otherwise <NULL>.
   */
  public Vector getLevels()
  {
    Vector ret_val = null;

    if(m_level.size() > 0 && m_level.elementAt(0) instanceof Level)
    {
      // Returns the internal vector, not a copy.
      ret_val = m_level;
    }

    return ret_val;
  }

  public void setDimension(Dimension dim)
  {
    // Replaces any levels with the single dimension.
    m_level.removeAllElements();
    m_level.add(dim);
  }

/**
   * Retrieves a dimension ONLY if a vector containing a single
   * dimension is valid.  This is specified
   * by the XML schema description of CubeDimensionSourceExpression thus if
   * the vector is empty or contains levels this method will return null.
   *
   * @return - Dimension if valid otherwise <NULL>.
   */  public Dimension getDimension()
    {
     Dimension ret_val = null;

      if(m_level.size() > 0 && m_level.elementAt(0) instanceof Dimension)
      {
        ret_val = (Dimension)m_level.elementAt(0);
      }

      return ret_val;
    }

  public String Create (AWConnection conn)
  {
    String ret = "Success";
    
    // Get the map group from the model id
    String model_id = this.getId();
    // The map group name drops the last two dot-separated parts of the id. For example, "A.B.C.D"
    // gives "A.B.C", then "A.B", then "A.B.CUBEMAPGROUP". The id needs at least two dots;
    // otherwise lastIndexOf returns -1 and substring throws StringIndexOutOfBoundsException.
    String model_cube_id = model_id.substring(0, model_id.lastIndexOf("."));
    String mapgroup_id = model_cube_id.substring(0, model_cube_id.lastIndexOf("."));
    String mapgroup_name = mapgroup_id + "." + "CUBEMAPGROUP";
    String level_names = AWNULL;
    String dim_name = AWNULL;
    
    // At most one of dim_name and level_names ends up quoted. With an empty m_level, both are sent
    // as AWNULL.
    if(m_level.size() > 0)
    {
		  if(m_level.elementAt(0) instanceof Level)
			{
    		for(Iterator it = m_level.iterator(); it.hasNext();)
        {
          Level level = (Level)it.next();

          // There is no syntax for specifying more than 1
          // measure map for an attribute, so we aggregate multiples into
          // 1 string with an embedded \n.
          if(level_names.equals(AWNULL))
          {
            level_names = level.getId();
          }
          else
          {
            // The Java literal "\\n" inserts a backslash and an n, two characters, not a newline.
            // Levels L1 and L2 become L1\nL2 before quoting.
            level_names = level_names + "\\n" + level.getId();
          }
        }

        level_names = quoteValue(level_names);
			}
		  else if(m_level.elementAt(0) instanceof Dimension)
			{
				dim_name = quoteValue(((Dimension)m_level.elementAt(0)).getId());	
			}
    }
	
    // Source column names are joined by commas in iteration order. For example, columns C1 and C2
    // with where clause X give "C1,C2?X".
    String key_list = null;
    
    Iterator it = getSourceColumns().iterator();
    while(it.hasNext())
    {
      SourceColumn sc = (SourceColumn)it.next();
      if(key_list == null)
      {
        key_list = sc.getColumn();
      }
      else
      {
        key_list = key_list + "," + sc.getColumn();
      }
    }
    
    if(m_restriction != null)
    {
      // A restriction must return a non-null where clause. An empty clause adds nothing to the key
      // list.
      if (m_restriction.getWhereClause().length() > 0)
      {
        key_list = key_list + "?" + m_restriction.getWhereClause();
      }
    }
    
    // Create, Alter and Delete all call the same procedure. Only the key expression argument
    // differs.
    conn.executeCommand("call set_measure_key_expression(" + 
                                    quoteValue(mapgroup_name) + "," +
                                    dim_name + "," 				+
                                    level_names + "," +
                                    quoteValue(key_list) + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-500006", new Object[] {getId(), m_commandResultText});
    }
    
    return ret;
  }
  
  public String Alter (AWConnection conn)
  {
    String ret = "Success";
    
    // Every exception raised inside, including the AWException thrown for a negative result, is
    // rethrown as a new AWException without a message id or result text.
    try
    {
      // Get the map group from the model id
      String model_id = this.getId();
      String model_cube_id = model_id.substring(0, model_id.lastIndexOf("."));
      String mapgroup_id = model_cube_id.substring(0, model_cube_id.lastIndexOf("."));
      String mapgroup_name = mapgroup_id + "." + "CUBEMAPGROUP";
      String level_names = AWNULL;
      String dim_name	 = AWNULL;
      if(m_level.size() > 0)
      {
        if(m_level.elementAt(0) instanceof Level)
			  {
    		  for(Iterator it = m_level.iterator(); it.hasNext();)
          {
            Level level = (Level)it.next();

            // There is no syntax for specifying more than 1
            // measure map for an attribute, so we aggregate multiples into
            // 1 string with an embedded \n.
            if(level_names.equals(AWNULL))
            {
              level_names = level.getId();
            }
            else
            {
              level_names = level_names + "\\n" + level.getId();
            }
          }

          level_names = quoteValue(level_names);
			  }
		    else if(m_level.elementAt(0) instanceof Dimension)
			  {
				  dim_name = quoteValue(((Dimension)m_level.elementAt(0)).getId());	
			  }
      }
      
      String key_list = null;
      
      Iterator it = getSourceColumns().iterator();
      while(it.hasNext())
      {
        SourceColumn sc = (SourceColumn)it.next();
        if(key_list == null)
        {
          key_list = sc.getColumn();
        }
        else
        {
          key_list = key_list + "," + sc.getColumn();
        }
      }
      
      if(m_restriction != null)
      {
        if (m_restriction.getWhereClause().length() > 0)
        {
          key_list = key_list + "?" + m_restriction.getWhereClause();
        }
      }
      
      conn.executeCommand("call set_measure_key_expression(" + 
                                      quoteValue(mapgroup_name) + "," +
                                      dim_name + "," +
                                      level_names + "," +
                                      quoteValue(key_list) + "," +
                                      conn.CommitMode + ")");
      m_listResults = conn.getResults();
      m_commandResults = m_listResults[0];
      m_commandResultText = m_listResults[1];
      
      if(new Integer(m_commandResults).intValue() < 0) 
      {
        throw new AWException("AWXML-ERR-NUM-500008", new Object[] {getId(), m_commandResultText});
      }
      
      return ret;
    }
    catch(Exception e)
    {
      throw new AWException();
    }
  }
  
  public String Delete (AWConnection conn)
  {
    String ret = "Success";
    
    // Get the map group from the model id
    String model_id = this.getId();
    String model_cube_id = model_id.substring(0, model_id.lastIndexOf("."));
    String mapgroup_id = model_cube_id.substring(0, model_cube_id.lastIndexOf("."));
    String mapgroup_name = mapgroup_id + "." + "CUBEMAPGROUP";
    String level_names = AWNULL;
    String dim_name	= AWNULL;
    
    if(m_level.size() > 0)
    {
      if(m_level.elementAt(0) instanceof Level)
      {        
        for(Iterator it = m_level.iterator(); it.hasNext();)
        {
          Level level = (Level)it.next();
          
          // There is no syntax for specifying more than 1
          // measure map for an attribute, so we aggregate multiples into
          // 1 string with an embedded \n.
          if(level_names.equals(AWNULL))
          {
            level_names = level.getId();
          }
          else
          {
            level_names = level_names + "\\n" + level.getId();
          }
        }

        level_names = quoteValue(level_names);
      }
      else if(m_level.elementAt(0) instanceof Dimension)
			{
				dim_name = quoteValue(((Dimension)m_level.elementAt(0)).getId());	
			}
    }
    
    // Delete passes AWNULL as the key expression and reads neither the source columns nor the
    // restriction.
    conn.executeCommand("call set_measure_key_expression(" + 
                                    quoteValue(mapgroup_name) + "," +
                                    dim_name + "," +
									level_names + "," +
                                    AWNULL + "," +
                                    conn.CommitMode + ")");
    m_listResults = conn.getResults();
    m_commandResults = m_listResults[0];
    m_commandResultText = m_listResults[1];
    
    if(new Integer(m_commandResults).intValue() < 0) 
    {
      throw new AWException("AWXML-ERR-NUM-500007", new Object[] {getId(), m_commandResultText});
    }
    
    return ret;
  }
  
  /**
   * Holds Level objects or a single Dimension. Callers outside this class should only change it
   * through addLevel and setDimension.
   */
  protected Vector    m_level = new Vector(0);
  
}
