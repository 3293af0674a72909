package oracle.dss.selection;

import java.util.Enumeration;
import java.util.Vector;

import oracle.dss.metadataUtil.Comparison;
import oracle.dss.util.QDRMember;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.NoSuchPropertyException;
import oracle.dss.util.xml.PropertyNode;

/**
 * <p>An <code>@olapQDRMember</code> is an object representation of a
 * <code>@QDRMember</code>.  In addition to the parent
 * <code>@QDRMember</code> class's functionality, is adds the ability to
 * compare two objects as well as some static member variables used to
 * translate between an <code>@OlapQDRMember</code> and its string
 * 'type'.</p>
 * 
 * <pre>
 *
 * public class Sample
 * {
 *     public static void main(String[] args)
 *     {
 *
 *         // Create two QDRMembers.
 *         OlapQDRMember qdr1 = new OlapQDRMember( "USA" );
 *         OlapQDRMember qdr2 = new OlapQDRMember( "CDA" );
 *
 *         //
 *         // Is the USA QDRMember equal to the CDA QDRMember ?
 *         //
 *         if ( qdr1.equals( qdr2, (Comparison) null ) == true )
 *             System.out.println( "USA equals CDA" );
 *         else
 *             System.out.println( "USA does not equal CDA" );
 *
 *
 *         //
 *         // Pass a Comparison object.
 *         //
 *
 *         // How is an ID translated to a name.
 *         Comparison comp = new Comparison()
 *                           {
 *                               // Two level ID's are equivalent.
 *                               public boolean areLevelIDsEquivalent(
 *                                   String ID1, String ID2 )
 *                               {
 *                                   if ( ID1.equals( "Country" )  &&
 *                                        ID2.equals( "Country" )  )
 *                                   {
 *                                        return true;
 *                                   }
 *                                   else
 *                                   {
 *                                        return false;
 *                                   }
 *                               }
 *                          };
 *
 *         // Is the USA QDRMember equal to the CDA QDRMember ?
 *         if ( qdr1.equals( qdr2, comp ) == true )
 *             System.out.println( "USA equals CDA" );
 *         else
 *             System.out.println( "USA does not equal CDA" );
 *     }
 * }
 * </pre>
 */
public class OlapQDRMember extends QDRMember implements MemberLevelStruct
{
    /**
     * <p>Creates a new <code>OlapQDRMember</code> object.</p>
     */
    public OlapQDRMember()
    {
    }

    /**
     * <p>Creates a new <code>OlapQDRMember</code> object of the specified
     * type.</p>
     *
     * @param  type  type of <code>@OlapQDRMember</code> to create, can take
     *                    the following values:
     *                    <ul>
     *                      <li><code>@METHOD_FIXED</code></li>
     *                      <li><code>@METHOD_VARIES</code></li>
     *                      <li><code>@METHOD_CURRENT</code></li>
     *                      <li><code>@METHOD_LIST</code></li>
     *                     </ul>
     */
    public OlapQDRMember( int type )
    {
        super( type );
    }

    /**
     * <p>Creates a new <code>OlapQDRMember</code> that is a fixed <code>
     * @member</code>.</p>
     *
     * @param  member  value of the new <code>@OlapQDRMember</code>.
     */
    public OlapQDRMember( String member )
    {
        super( member );
    }

    /**
     * <p>Creates a new <code>OlapQDRMember</code> using the supplied type,
     * data, hierarchy information, and level information.</p>
     *
     * @param  type  type of <code>@OlapQDRMember</code> to create, can take
     *                    the following values:
     *                    <ul>
     *                      <li><code>@METHOD_FIXED</code></li>
     *                      <li><code>@METHOD_VARIES</code></li>
     *                      <li><code>@METHOD_CURRENT</code></li>
     *                      <li><code>@METHOD_LIST</code></li>
     *                     </ul>
     * @param  data  the member data of this 
     *                    <code>@OlapQDRMember</code>.  Can be 
     *                    one of the following:</p>
     *                    <ul>
     *                      <li>A null value</li>
     *                      <li>A single string value of a dimension member
     *                          (if the type of the new instance is 
     *                          <code>@METHOD_FIXED</code>)</li>
     *                      <li>A vector of dimension member string values (if
     *                          the type of the new instance is <code>
     *                          @METHOD_LIST</code>)</li>
     *                    </ul>
     * @param  hier  the hierarchies to associate with the data.  This 
     *                    object must be of the same type as the data 
     *                    parameter.  Namely, if the data object is a vector, 
     *                    then the hierarchy object must also be a vector 
     *                    with the same number of elements.  The order of the
     *                    elements must match that in the data vector.  The
     *                    same is true if the data object is a single string.
     *                    The object can be null if the hierarchy is not 
     *                    specified.
     * @param  level  the levels to associate with the data.  This 
     *                     object must be of the same type as the data 
     *                     parameter.  Namely, if the data object is a vector, 
     *                     then the level object must also be a vector 
     *                     with the same number of elements.  The order of the
     *                     elements must match that in the data vector.  The
     *                     same is true if the data object is a single string.
     *                     The object can be null.
     */
    public OlapQDRMember( int type,
			  Object  data, 
			  Object hier, 
                          Object level )
    {
      // The shapes of data, hier and level are not checked here. contains and getXML index the
      // hierarchy and level Vectors in step with a LIST's data Vector, so the three must have the
      // same length and order.
      super( type, data );
      setHierarchy( hier );
      setLevel( level );
    }
    
    /**
     * <p>Creates a new <code>OlapQDRMember</code> with the <code>@member
     * </code> and <code>@hier</code>archy values.</p>
     *
     * @param  member  value of the new <code>@OlapQDRMember</code>.
     * @param  hier  value of the hierarchy which <code>member</code>is related
     *                    to.
     * @param  level  value of the level which <code>member</code> is related 
     *                     to.
     */
    public OlapQDRMember( String member, 
			  String hier, 
                          String level )
    {
      super( member );
      setHierarchy( hier );
      setLevel( level );
    }

    /**
     * <p>Overrides <code>@Object.hashCode</code>.  Computes its hash code 
     * from the hash code of the parent class and the 
     * <code>@java.lang.String.hashCode</code> of <code>@m_hier</code> and
     * <code>@m_level</code>.</p>
     *
     * @see java.lang.Object#hashCode
     */
    public int hashCode()
    {
      // Only String hierarchies and levels add to the hash. Vector values add nothing, so LIST
      // members that differ only in their hierarchy or level lists get the same hash code.
      int hc = super.hashCode();
      if ( m_hier instanceof String )
	hc = hc + m_hier.hashCode();

      if ( m_level instanceof String )
	hc = hc + m_level.hashCode();

      return hc;
    }


    /**
     * <p>Overrides <code>@Object.clone</code>.  Creates a new 
     * <code>@OlapQDRMember</code> based upon <code>this</code> 
     * <code>@OlapQDRMember</code>.  For example...</p>
     *
     * <pre>
     * OlapQDRMember qdr = this;
     * OlapQDRMember qdrClone = qdr.clone();
     *
     * // qdrClone now equals the value of qdr
     *
     * qdr.setMember( "Russia" );
     *
     * // modifying qdr doesn't affect the value of the qdrClone object
     * </pre>
     *
     * @exception java.lang.CloneNotSupportedException
     * @return clone of this <code>@OlapQDRMember</code>
     */
    public Object clone() throws CloneNotSupportedException
    {
        // The parent clone may share the hierarchy and level Vectors with this member, so each
        // Vector is cloned to keep later changes to one list from reaching the other. The clone is
        // shallow, so the String elements are still shared. String values are immutable, so
        // sharing them is harmless.
        OlapQDRMember qdr = (OlapQDRMember)super.clone();

	// clone the Hierachy/Level too (can be a vector)
	if( m_hier != null && m_hier instanceof Vector )
	{
	    Vector v = (Vector)m_hier;
	    Vector newv = (Vector)v.clone();
	    qdr.setHierarchy( newv );
	}
	if( m_level != null && m_level instanceof Vector )
	{
	    Vector v = (Vector)m_level;
	    Vector newv = (Vector)v.clone();
	    qdr.setLevel( newv );
	}
        return qdr;
    }
    
    /**
     * <p>Compare two <code>@OlapQDRMember</code>s.  The QDR's must be identical,
     * so the hierarchies and levels are checked first.  If both are null then
     * that is taken as a positive hierarchy/level match.  There is fall through
     * processing which handles hierarchy and level equivalence based on <code>
     * @comp</code> for the different QDR methods.</p>
     *
     * @param  qdr  <code>@OlapQDRMember</code> to compare
     * @param  comp  Comparison object associated with identifying hierarchies
     *                    and levels.
     *
     * @return <b>true</b> if each <code>OlapQDRMember</code> fix a same <code>
     *          @member</code>; otherwise, <b>false</b>.
     */
    public boolean equals( OlapQDRMember   qdr, 
			   Comparison      comp )
    {
      // The parent class does some processing.  If it returns true, it says
      // that the QDRs are in fact equivalent.  We want to stop only if the
      // QDRs are not the same.
      boolean stage1 = super.equals( qdr );
      // Hierarchies are compared exactly, with no Comparison. If they match, levels are also
      // compared exactly. If they differ, the result is the level comparison through comp alone.
      // For example, hierarchies "A" and "B" with levels that comp calls equivalent give true.
      if ( stage1 == true )
      {
        if ( comparePieces( getHierarchy(), qdr.getHierarchy(), null ) == true )
          return comparePieces( getLevel(), qdr.getLevel(), null ); 
        else
          return comparePieces( getLevel(), qdr.getLevel(), comp ); 
      }
      else
        return false;
    }


    /**
     * The Structure carries a single member. It applies only when its first member equals this
     * member's data.
     */
    public void setMemberLevels(MemberLevelStruct.Structure mlStruct) 
    {
      // If one of the items we have in our set of members and levels (which is
      // actually a single item) is in this Structure...

      Vector v = mlStruct.getMembers();
      if ( (v != null) && (v.size() > 0) )
      {
	Vector vlev = mlStruct.getLevels();
	if ( (vlev != null) && (vlev.size() > 0) )
	{
	  if ( (getData() != null) && (getData().equals(v.elementAt(0))) )
	  {
	    // An existing hierarchy is kept, but the level is always replaced by the Structure's first
	    // level.
	    if ( (getHierarchy() == null) && (mlStruct.getHierarchy() != null) )
	      setHierarchy(mlStruct.getHierarchy());
	    setLevel(vlev.elementAt(0));
	  }
	}
      }
    }

    /**
     * Returns mlStruct, which is created here only when an entry must be added. A null argument
     * therefore comes back null when nothing is needed.
     */
    public Vector areMemberLevelPropertiesSet(MetadataInfo metaInfoRef, 
					      String dimensionName, 
					      String tag, 
					      Vector mlStruct) throws SelectionException
    {
    	// If we are a VARIES type, then member level properties do not need to be set
    	if (getType() == METHOD_VARIES)
    		return mlStruct;
    	
      // Get the hierarchy we are associated with.  If we're not set,
      // then the default hierarchy of the dimension is used for the
      // determination of whether the member level properties must be set
      // (add to a Structure object).  Otherwise we're fine, we don't need to
      // be added to a Structure object.
      //
      // If the hierarchy is fixed, add the data to a list.  Nothing is added
      // if the hierarchy is not a single value or is not set.
      Object hier = getHierarchy();
      
      // The dimension's default hierarchy is used only for this check. It is never stored on this
      // member.
      if ( hier == null && metaInfoRef != null)
      {
        hier = metaInfoRef.getDefaultHierarchy( dimensionName );
      }

      // A Vector hierarchy or an unresolved null adds nothing.
      if ( hier instanceof String )
      {
        if ( metaInfoRef != null )
        {
          if ( metaInfoRef.hasLevels((String)hier) )
          {
            // We have a hierarchy with levels...  Check to see if our level
            // is set.

            if ( getLevel() == null )
            {
              if ( mlStruct == null )
                mlStruct = new Vector();

              // Need to add this hierarchy to our current list.
              Vector members = new Vector();
              // One entry per list, so setMemberLevels can pair element 0 of the members with
              // element 0 of the levels. The level entry is null at this point, because getLevel()
              // was just found to be null.
              members.addElement( getData() );

              Vector levels = new Vector();
              levels.addElement( getLevel() );

              MemberLevelStruct.Structure mls =
                  new MemberLevelStruct.Structure( this.getClass().getName() +
                                                        ": Hierarchy = " +
                                                        (String)hier,
                                                   this,
                                                   dimensionName,
                                                   (String)hier,
                                                   members,
                                                   levels );

              mlStruct.addElement( mls );
            }
          }
        }
      }
        return mlStruct;
    }

    // see if both have null icds, same icds or equivalent icds
    protected boolean comparePieces( Object left, 
				   Object right, 
				   Comparison comp )
    {
      // Both null counts as a match, and exactly one null as a mismatch, before comp is consulted.
      if ( (left == null) && (right == null) )       
        return true;
      else if ( (left == null) || (right == null) )
        return false;

      // Without comp, pieces match only by equals. With comp, only two Strings are tested, through
      // areLevelIDsEquivalent. Vectors always fall through to the LIST check below.
      if ( comp == null )
      {
        if ( left.equals( right ) == true )
          return true;
      }
      else if ( left instanceof String && right instanceof String )
      {
	if ( comp.areLevelIDsEquivalent( (String)left, (String)right ) == true )
          return true;
      }

      // for LIST types, compare the vectors of values
      if( getType() == QDRMember.METHOD_LIST &&
          left instanceof Vector && right instanceof Vector )
      {
	Vector v1 = (Vector)left;
	Vector v2 = (Vector)right;
	if( comp == null )
	{
	   // With no comp, the sizes must match before the parent utility is asked.
	   return v1.size()==v2.size() && Utility.contains( v1, v2 );
        }
	return contains( v1, v2, comp );
      }

      return false;
    }
    
    // check that every element in right is in left
    protected boolean contains( Vector left, 
				Vector right, 
				Comparison comp )
    {
      // Sizes must match, and then every element of right must be found in left with equals.
      // Duplicates are not counted: left ["a","b"] and right ["a","a"] give true. A non-String
      // element in right throws ClassCastException.
      if( left.size()==right.size() )
      {
         for( Enumeration r = right.elements(); r.hasMoreElements() ; )
         {
            if( !left.contains( (String)r.nextElement() ) )
               return false;
         }
         return true;
      }                 
      return false;
    }
    
    /**
     * A VARIES member contains everything, even a null qdr. Only a LIST can contain something
     * other than an equal member. For example, LIST [USA, CDA] contains FIXED CDA. FIXED and
     * CURRENT members contain only what equals them.
     */
    public boolean contains( OlapQDRMember qdr, Comparison comp )
    {
      if ( getType() == QDRMember.METHOD_VARIES )
        return true;

      if( qdr== null )
        return false;
        
      if( this.equals( qdr, comp ) )
        return true;
        
      int otherType = qdr.getType();
      if( this.getType() == QDRMember.METHOD_LIST &&    // if this is LIST type
          this.getData() instanceof Vector)  
      {
         // get the 3 vectors for this QDR
         Vector geomV = (Vector)this.getData();
         // These casts and the per-index elementAt calls below require the hierarchy and level of
         // a LIST to be Vectors as long as its data. A null or shorter list throws.
         Vector hierV = (Vector)this.getHierarchy();
         Vector levelV = (Vector)this.getLevel();
         
         Object qdrD = qdr.getData();   // get the other QDR data

         if( qdrD != null && geomV != null )
         {
            if( otherType == QDRMember.METHOD_FIXED )
            {
              // go through all the members in this QDR, comparing each against qdr to see if it fixes
              // a same member.
              for( int ii = 0, n = geomV.size();
                   ii < n; ii++ )
              {
                  // Each list entry becomes a single member with its own hierarchy and level, so
                  // the FIXED comparison can use equals with comp.
                  OlapQDRMember qdrM = new OlapQDRMember( (String)geomV.elementAt(ii), (String)hierV.elementAt(ii), (String)levelV.elementAt(ii) );
                  if( qdr.equals( qdrM, comp ) )  // see if these two QDRs fix the same member
                    return true;
              }
            }
            else if( otherType == QDRMember.METHOD_LIST && qdrD instanceof Vector )
            {
                 // every member of qdr must be contained in this QDR
                  Vector geomV2 = (Vector)qdrD;
                  int n = geomV2.size();
                  for( int dc = 0; dc < n; dc++ )
                  {
                    // Each member of the other list is split out and checked by recursing into the
                    // FIXED branch above. An empty other list returns true.
                    if( this.contains( 
                                       new OlapQDRMember( (String)geomV2.elementAt(dc), 
                                                          (String)((Vector)qdr.getHierarchy()).elementAt(dc), 
                                                          (String)((Vector)qdr.getLevel()).elementAt(dc) ),
                                       comp ) == false )
                      return false;
                      
                  }
                  return true;
            }
         }
      }
      // Other types, such as CURRENT, and LIST members whose data is not a Vector, contain only an
      // equal member.
      return false;
    }
    
    /**
     * <p>Compare two <code>@OlapQDRMember</code>s.  The QDR's must be identical,
     * so the hierarchies and levels are checked first.  If both are null then
     * that is taken as a positive hierarchy/level match.  There is fall through
     * processing which handles hierarchy and level equivalence based on <code>
     * @comp</code> for the different QDR methods.</p>
     *
     * @param  o  a possible instance of <code>@OlapQDRMember</code> to compare
     * @param  comp  Comparison object associated with identifying hierarchies
     *                    and levels.
     *
     * @return <b>true</b> if each <code>OlapQDRMember</code> fix a same <code>
     *          @member</code>; otherwise, <b>false</b>.
     */
    public boolean equals( Object        o, 
			   Comparison   comp )
    {
      if ( o instanceof OlapQDRMember )
        return equals( (OlapQDRMember) o, comp );
      else 
        return false;
    }


    /**
     * <p>Overrides <code>@Object.toString</code>.  Returns a concatenated 
     * string including the <code>@QDRMember</code> method type or its member 
     * string, hierachy, and level. The string format is: </p>
     * <MethodType or member> | <hierachy> | <level></p>
     *
     * @return a String representation  of this <code>OlapQDRMember</code>.
     */
    public String toString()
    {
        String s = "";

        // Output format is "value | hierarchy | level", and the parts whose values are null are
        // left out. For example, FIXED "USA", "Customers", "Country" prints the printer's name for
        // "USA" | Customers | Country. For a LIST, the Vector's toString text is passed to the
        // printer.
        switch (getType())
        {
            case METHOD_VARIES:       s += XML_VARIES;
                                      break;

            case METHOD_CURRENT:      s += XML_CURRENT;
                                      break;

            case METHOD_FIXED:
            case METHOD_LIST:         if ( getData() != null )
                                      {
                                        // Uses getMetadataPrinter, which creates the default
                                        // printer when the transient field is null.
                                        s += getMetadataPrinter().getMetadataName(getData().toString(),"value");
                                      }
                                      break;
        }

        if ( m_hier != null )
        {
          s += " | " + m_hier.toString();
        }

        if ( m_level != null )
        {
          s += " | " + m_level.toString();
        }
        
        return s;

    }

    /**
     * The field is transient. Passing null to setMetadataPrinter installs a new
     * DefaultMetadataPrinter, so this never returns null.
     */
    protected MetadataPrinter getMetadataPrinter()
    {
      if ( m_metadataPrinter == null )
        setMetadataPrinter( null );

      return m_metadataPrinter;
    }


    /**
     * <p>Sets the <code>MetadataPrinter</code> object that is used internally
     * by the <code>toString()</code> method.  The default is an object of type
     * <code>DefaultMetadataPrinter</code>.</p>
     *
     * @param  printer  a <code>MetadataPrinter</code> object used in printing
     * metadata data
     */
    public void setMetadataPrinter( MetadataPrinter printer )
    {
      // null is never stored. It resets the printer to the default.
      if ( printer != null )
        m_metadataPrinter = printer;
      else
        m_metadataPrinter = new DefaultMetadataPrinter();
    }


    /**
     * <p>Sets the value of hierarchy for this 
     * <code>@OlapQDRMember</code>.</p>
     *
     * @param  hier  a string representing the value of the hierarchy.
     */
    public void setHierarchy( Object hier )
    {
      m_hier = hier;
    }


    /**
     * <p>Returns the value of the <code>@hierarchy</code> in this 
     * <code>@OlapQDRMember</code>.</p>
     *
     * @returns value of hierarchy.
     */
    public Object getHierarchy()
    {
      return m_hier;
    }


    public void setLevel( Object level )
    {
      m_level = level;
    }


    public Object getLevel()
    {
      return m_level;
    }


    protected Object    m_hier = null;
    protected Object    m_level = null;
    protected transient MetadataPrinter     m_metadataPrinter = 
							 new DefaultMetadataPrinter();
    /**
     * <p>The <code>getTagName</code> method defined in this class returns the
     * string <code>ListOlapQDRMember</code> for LIST types and
     * <code>OlapQDRMember</code> otherwise.</p>
     */
    public String getTagName()
    {
      // Must match the tag chosen in getXML so that written XML and its tag name agree.
      if( getType() == QDRMember.METHOD_LIST )
        return OlapQDRMember.XML_LIST_NAME_OLAP;
      else
        return OlapQDRMember.XML_NAME_OLAP;
    }

    /**
     * <p>The <code>getXML</code> method overrides <code>
     * OraContainerObject.getXML()</code>.  The <code>getXML</code> method 
     * returns a <code>ContainerNode</code> object that contains 
     * the XML data of this object.</p>
     *
     * <p>An example of the XML data written by this method is shown in the 
     * following sample code. Note that the <code>OlapQDRMember</code> is being 
     * placed inside of a container object named <code>OlapQDRMemberOuter</code>. 
     * With respect to this sample, the <code>getXML</code> method is called on 
     * the <code>xc</code> XMLContext object, and the container object is 
     * simply adding <code>&ltOlapQDRMember&gt</code> objects to 
     * itself. This is the same thing that occurs inside the 
     * <code>getContainedObject</code> methods of 
     * any OraContainerObject.</p>
     *
     * <pre>
     *  public class QDRSample extends PersistenceManagerTest
     *  {
     *     public static void main( String[] args ) 
     *     {
     *         QDRSample qt = new QDRSample("QDRSample");
     *         try
     *         {
     *            // create the pm and a simple OlapQDRMember to test against
     *            qt.createPMXML(args);
     *            OlapQDRMember qdr1 = new OlapQDRMember( "USA", "Customers", "Country" );
     *            // place qdr inside of another container object
     *            ContainerNode qdro = new ContainerNode( "OlapQDRMemberOuter" );
     *            // have qdr write its own XML data into XMLContext
     *            Object obj1 = qdr1.getXML( qt.getXMLContext() );
     *            // add qdr as a contained object within the parent container
     *            qdro.addContainedObject( "OlapQDRMember", obj1 );
     *            // write the parent container and its contained objects
     *            qdro.getXML( qt.getXMLContext() );
     *            qt.closePMXML();
     *         }
     *         catch (PersistenceException pe)
     *         {
     *             pe.getException().printStackTrace();
     *         }
     *     }    
     *  }
     *  
     * The XML that would be generated by QDRSample is shown below:
     * 
     *  &lt;OlapQDRMemberOuter&gt;
     *    &lt;OlapQDRMember&gt;
     *      &lt;MemberType value="FIXED"/&gt;
     *      &lt;Member value="USA"/&gt;
     *      &lt;Hierarchy value="Customers"/&gt;
     *      &lt;Level value="Country"/&gt;
     *    &lt;/OlapQDRMember&gt;
     *  &lt;/OlapQDRMemberOuter&gt;
     * </pre>
     *
     * @param  xc	   an <a href="../persistence/XMLContext.html"><code>
     *                         XMLContext</code></a> object.
     */
    public Object getXML( XMLContext xc  )
    {
      String    tagName;

      if( getType() == QDRMember.METHOD_LIST )
        tagName = OlapQDRMember.XML_LIST_NAME_OLAP;
      else
        tagName = OlapQDRMember.XML_NAME_OLAP;

      ContainerNode cn = new ContainerNode( tagName );

      // The type is written first, and setXML reads it first to decide how to read the rest. An
      // unknown type int is written as FIXED.
      cn.addProperty( TYPE_PROPERTY,
                      convertTypeIntToString( getType() ) );

      if ( getData() != null )
      {
	if ( getData() instanceof String )
	  cn.addProperty( MEMBER_PROPERTY, (String)getData(),false );
	else if ( getData() instanceof Vector )
	{
	  // A LIST writes one Member node per element, in order. setXML rebuilds the Vector in that
	  // same order, and each element must be a String.
	  Enumeration dataList = ((Vector)getData()).elements();
	  while ( dataList.hasMoreElements() )
          {
            String s = (String)dataList.nextElement();
	    cn.addContainedObject( new PropertyNode( MEMBER_PROPERTY, s ) );
          }
	}
      }

      // support for List type
      if( m_hier != null )
      {
      	if( m_hier instanceof String )
      		cn.addProperty( HIERARCHY_PROPERTY,(String)m_hier,false );
        else if( m_hier instanceof Vector )
        {
        	// Hierarchy and level Vectors are written element by element in list order. Index i of
        	// each list stays paired with member i when read back.
        	Enumeration e = ((Vector)m_hier).elements();
        	while ( e.hasMoreElements() )
	  	{
    	        String s = (String)e.nextElement();
	  	    cn.addContainedObject( new PropertyNode( HIERARCHY_PROPERTY, s ) );
	  	}
        }
      }

      if( m_level   != null )
      {	
      	if( m_level instanceof String )
        	cn.addProperty( LEVEL_PROPERTY, (String)m_level,false );
        else if( m_level instanceof Vector )
        {
        	Enumeration e = ((Vector)m_level).elements();
        	while ( e.hasMoreElements() )
	  	{
    	        String s = (String)e.nextElement();
	  	    cn.addContainedObject( new PropertyNode( LEVEL_PROPERTY, s ) );
	  	}
        }
      }

      return cn;
    }


    /**
     * <p>The <code>setXML</code> method overrides <code>
     * OraContainerObject.setXML()</code>.  The <code>setXML</code> method 
     * extracts the XML data from the <code>co</code> parameter and sets its 
     * values based on that data.</p>
     *
     * <pre>
     *    // code to parse the XML shown for getXML could look as follows:
     *
     *    PersistenceManager pm = new PersistenceManager(new File("foo.xml"), true);
     *    ContainerNode qdro = (ContainerNode)pm.getProperty("OlapQDRMemberOuter");
     *    // get all OlapQDRMembers within this Outer container
     *    Enumeration qdre = qdro.getContainedObjects("OlapQDRMember");
     *    while (qdre != null && qdre.hasMoreElements() )
     *    {
     *      OlapQDRMember newMember = new OlapQDRMember();
     *      newMember.setXML( qt.getXMLContext(), 
     *                        (ContainerNode)qdre.nextElement() );
     *      System.out.println("newMember XML==="+newMember.getXMLString(2));
     *    }
     * </pre>
     *
     * @param  xc	   an <a href="../persistence/XMLContext.html"><code>
     *                         XMLContext</code></a> object.
     * @param  co  object representing the XML data.
     * @see  #getXML
     */
    public void setXML( XMLContext xc, Object co )
    {
      ContainerNode cn = (ContainerNode)co;

      try
      {

        // The type must be set before data is read, because FIXED reads one Member and LIST reads
        // all of them. An unknown type string gives -1, so no data, hierarchy or level is read. A
        // missing type property skips the data and keeps the current type.
        int tempType = convertTypeStringToInt( cn.getPropertyValueAsString( TYPE_PROPERTY ) );
        // set the type first, then read the data according to it
        setType( tempType );

        if ( tempType == QDRMember.METHOD_FIXED  )
        {
          String member = cn.getPropertyValueAsString( MEMBER_PROPERTY );
	  setData(member);
        }
        else if( tempType == QDRMember.METHOD_LIST  )
        {
          Vector members = new Vector();
          Enumeration theProperties = cn.getPropertyNodes( MEMBER_PROPERTY );
          while ( theProperties.hasMoreElements() )
          {
            String s = ((PropertyNode)theProperties.nextElement()).getValueAsString();
            members.addElement(s);
          }
          // An empty list leaves the current data unchanged instead of storing an empty Vector.
          if( members.size() > 0 )
	    setData( members );
        }
      
      }
      catch ( NoSuchPropertyException pe )
      {
        pe.printStackTrace();
      }
      
      // FIXED types hold a single hierarchy/level, LIST types a list of them
      if( getType() == QDRMember.METHOD_FIXED )
      {
        try	
        {
	  setHierarchy( cn.getPropertyValueAsString( HIERARCHY_PROPERTY ) ); 
	} catch ( NoSuchPropertyException pe )
	{
	  // the hierarchy is optional
	}
      }
      else if( getType() == QDRMember.METHOD_LIST )
      {
  	Vector v = new Vector();
	Enumeration theProperties = cn.getPropertyNodes( HIERARCHY_PROPERTY );
	// As with members, no Hierarchy nodes leaves the current hierarchy unchanged.
	if( theProperties != null )
	{
          while ( theProperties.hasMoreElements() )
          {
    	    String s = ((PropertyNode)theProperties.nextElement()).getValueAsString();
    	    v.addElement(s);
          }
          if( v.size() > 0 )
            m_hier = v;
        }
      }

      if( getType() == QDRMember.METHOD_FIXED )
      {
        try
        {
	  setLevel( cn.getPropertyValueAsString( LEVEL_PROPERTY ) ); 
        } catch ( NoSuchPropertyException pe )
        {
	  // the level is optional
        }
      }
      else if( getType() == QDRMember.METHOD_LIST )
      {
  	Vector v = new Vector();
	Enumeration theProperties = cn.getPropertyNodes( LEVEL_PROPERTY );
	// As with hierarchies, no Level nodes leaves the current level unchanged.
	if( theProperties != null )
	{
          while ( theProperties.hasMoreElements() )
          {
    	    String s = ((PropertyNode)theProperties.nextElement()).getValueAsString();
    	    v.addElement(s);
          }
          if( v.size() > 0 )
            m_level = v;
        }
      }
    }


    protected String convertTypeIntToString( int i ) 
    {
      // Unknown ints map to FIXED. Because of this, a -1 read by convertTypeStringToInt is written
      // back as FIXED.
      String type = XML_FIXED;
      switch ( i )
      {
        case QDRMember.METHOD_FIXED:     type = XML_FIXED;
                                         break;

        case QDRMember.METHOD_VARIES:    type = XML_VARIES;
                                         break;

        case QDRMember.METHOD_CURRENT:   type = XML_CURRENT;
                                         break;

        case QDRMember.METHOD_LIST:      type = XML_LIST;
                                         break;
      }

      return type;
    }


    protected int convertTypeStringToInt( String s )
    {
      // Matching is exact and case-sensitive. Unknown strings return -1, and a null string throws
      // NullPointerException.
      if ( s.equals( XML_FIXED ) )
        return QDRMember.METHOD_FIXED;
      else if ( s.equals( XML_VARIES ) )
        return QDRMember.METHOD_VARIES;
      else if ( s.equals( XML_CURRENT ) )
        return QDRMember.METHOD_CURRENT;
      else if ( s.equals( XML_LIST ) )
        return QDRMember.METHOD_LIST;
        
      return -1;
    }


    /**
     * These tag names are the persisted XML format. Changing them stops previously saved XML from
     * matching.
     */
    public final static java.lang.String XML_NAME_OLAP        = "OlapQDRMember";
    public final static java.lang.String XML_LIST_NAME_OLAP   = "ListOlapQDRMember";
    private final static java.lang.String HIERARCHY_PROPERTY   = "Hierarchy"; 
    private final static java.lang.String LEVEL_PROPERTY       = "Level";
    private final static java.lang.String TYPE_PROPERTY        = "MemberType";
    private final static java.lang.String DATA_PROPERTY        = "Data";
    private final static java.lang.String MEMBER_PROPERTY      = "Member";
    private final static String           XML_FIXED            = "FIXED";
    private final static String           XML_VARIES           = "VARIES";
    private final static String           XML_CURRENT          = "CURRENT";
    private final static String           XML_LIST             = "LIST";
}
