package oracle.dss.util;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.dss.util.persistence.IDResolver;
import oracle.dss.util.persistence.ObjectScope;
import oracle.dss.util.persistence.PersistableUtilities;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.persistence.XMLizable;
import oracle.dss.util.xml.BaseObjectNode;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
  * The QDR class represents a query data region.  A QDR consists of
  * an optional measure dimension, a set of dim/member pairs, where each
  * member is represented as an instance of QDRMember, and an optional
  * target, which is also a QDRMember.
  * <p>
  * A dimension whose member is not fixed is paired with a QDRMember
  * marking that the member varies.
  *
  * <b>Sample Usage</b>
  * <pre>
  *
  *     //
  *     // Create a QDR for sales in 1998:
  *     // (Sales year:1998)
  *     //
  *     QDR sales1998 = new QDR("Sales", "Year", "1998");
  *     
  *     
  *     //
  *     // Create a QDR of Unit Sales in the East in 1998:
  *     // (QueryDataRegion 'Sales'(Time:1998, Geography:East))
  *     
  *     QDR unitSales1998EastRegion = 
  *               new QDR("Unit Sales", "Year", "1998");
  *     unitSales1998EastRegion.
  *              addDimMemberPair("Geography", "East");
  * 
  * </pre>
  *
  */

public class QDR implements Cloneable, Serializable, DependentID, XMLizable {
    /** XML Name */
    public static final String XML_NAME = "QDR";
    /** Scope key that selects whether all properties are persisted */
    public static final String ALL_PROPERTIES = "allProperties";
    /** A separator that may occur inside dimension or member names.
        It is replaced while dim/member pair strings are parsed.
    */
    protected static final String PROBLEM_SEPARATOR = "::";
    
    /**
     *  The replacement for the "::" used as the dim-pair separator.
     *  "::" may be part of a dim name and the separator needs to be distinguished
     *  from that.  
     */
    protected static final String REPLACEMENT_SEPARATOR = "\1\1";

    // property names
    private static final String MEASURE_DIM_NAME_PROPERTY = "measureDimName";
    /**
     * setXML reads the same names getXML writes, so changing one side breaks loading XML written
     * by the other.
     */
    private static final String DIM_MEMBER_PAIR_PROPERTY = "DimMemPair";
    private static final String DIMENSION_PROPERTY = "dim";
    private static final String MEMBER_PROPERTY = "mem";
    private static final String TARGET_PROPERTY = "QDRTarget";
    
    /**
     * Constructs a QDR with no dim/member pairs
     * and no target.
     */ 
    public QDR() {
        // m_dimensions and m_members are parallel: the member at index i belongs to the dimension
        // at index i. Every change below updates both at the same index.
        m_dimensions = new Vector();
        m_members = new Vector();
    }

    /**
     * Constructs a QDR which is a clone of another QDR.
     *
     * @param qdr  an existing version to clone
     */ 
    public QDR(QDR qdr) {        
        // Unlike the other constructors this one does not call this(), but the field initializers
        // for m_measureDim and m_memberVaries still run first. setMeasureDim ignores null, so a
        // null source measure dimension leaves the copy at "".
        setMeasureDim(qdr.m_measureDim);
        m_dimensions = (Vector) qdr.m_dimensions.clone();

        try {
            m_members = Utility.cloneVector(qdr.m_members);

            if (qdr.getTarget() != null) {
                setTarget((QDRMember) qdr.getTarget().clone());
            }
        } catch (CloneNotSupportedException ex) {
            // this should not happen
        }
    }

   /**
    * Constructs a QDR containing only the specified measureDim.
    * <p> Use addDimMemberPair to add dim/member pairs.
    * Use setTarget to set the target (optional).
    * 
    * @param measureDim  The measure dimension is the dim name.  For example,
    *                    Unit Sales, Sales, Date Sales.
    */
    public QDR (String measureDim) {

        this();
        setMeasureDim(measureDim);
    }
    
   /**
    * Constructs a QDR containing a specific dim/member pair.
    * <p> Use addDimMemberPair to add additional dim/member pairs.  
    * Use setTarget to set the target (optional).
    * 
    * @param measureDim  the measureDim to associate with the QDR
    * @param dimension       the dim name, e.g., Sales Region
    * @param member          the member value, e.g., West, Date Sales
    * 
    * @see QDR#setMeasureDim
    * @see QDR#addDimMemberPair
    * @see QDR#setTarget
    */ 
    public QDR (String measureDim, String dimension, String member) {
        this(measureDim);  
        addDimMemberPair(dimension, member);
    }

   /**
    * Constructs a QDR containing a specific dim/member pair.
    * <p> Use addDimMemberPair to add additional dim/member pairs.  
    * Use setTarget to set the target (optional).
    * 
    * @param measureDim  the measureDim to associate with the QDR
    * @param dimension   the dim name, e.g., Sales Region
    * @param member      a QDRMember indicating the member OR the member that varies
    * 
    * @see QDR#setMeasureDim
    * @see QDR#addDimMemberPair
    * @see QDR#setTarget
    */ 
    public QDR (String measureDim, String dimension, QDRMember member) {
        this(measureDim);    
        addDimMemberPair (dimension, member);
    }
    
   /**
    * Constructs a QDR containing a specific dim/member pair.
    * <p> Use addDimMemberPair to add additional dim/member pairs.  
    * Use setTarget to set the target (optional).
    * 
    * @param measureDim  the measureDim to associate with the QDR
    * @param pairs       a set of specific dimension-value pairs.  For example,
    *                    "Time:1998", "Sales Region:West".
    * 
    * @see QDR#setMeasureDim
    * @see QDR#addDimMemberPair
    * @see QDR#setTarget
    */ 
    public QDR (String measureDim, String pairs) {
        this(measureDim);
        setDimMemberPairs (pairs);
    }

    /**
     * Returns the measure dimension which is represented by this QDR.
     *
     * @return  the measure dim  (e.g., Unit Sales, Sales)
     */ 
    public String getMeasureDim() {
        return m_measureDim;
    }

    /**
     * Sets the measureDim to the given value.  A null value is ignored.
     *
     * @param measureDim  the measureDim to be associated with the QDR
     */ 
    public void setMeasureDim(String measureDim) {
        if (measureDim != null) {
            m_measureDim = measureDim;
        }
    }

    /**
     * Adds a dim/member pair to the coordinate specification of this QDR
     * or updates the associated member.
     *
     * @param dimension  the dim name, e.g., Time, Sales Region
     * @param member     the member name, e.g., 1998, West
     */ 
    public void addDimMemberPair (String dimension, String member) {
        // A null member string stands for a member that varies.
        QDRMember mbr = null;
            
        if (member != null) {
            mbr = new QDRMember(member);
        }
        else {
            mbr = m_memberVaries;
        }
            
        addDimMemberPair(dimension, mbr);
    }

    /**
     * Adds a dim/member pair to the coordinate specification of this QDR
     * or updates the associated member.  The QDRMember may specify a 
     * member name or may specify a dimension that varies.
     *
     * @param dimension  the dim name, e.g., Time, Sales Region
     * @param member     a QDRMember that represents a member name, e.g., 1998, West, 
     *                   or the dimension that varies, e.g., Time
     */ 
    public void addDimMemberPair (String dimension, QDRMember member) {
        // Null dimension names are never stored, so removal and lookup by null find nothing.
        if (dimension == null) {
            return;
        }

        if (member == null) {
            member = m_memberVaries;
        }

        // Once the QDR holds exactly one pair whose member varies, any further add renames that
        // single dimension in place instead of appending, and the given member is not stored; the
        // varying member stays. Adding ("Time", varies) and then ("Geography", "East") leaves one
        // pair: Geography, varying.
        if (isDimensionOnlyQDR()) {
            m_dimensions.setElementAt(dimension, 0);
        }
        else {
            // Vector.indexOf uses equals, so re-adding an existing dimension replaces its member
            // in place and keeps its position.
            int index = m_dimensions.indexOf(dimension);

            if (index >= 0) {
                m_members.setElementAt(member, index);
            }
            else {
                m_dimensions.addElement(dimension);
                m_members.addElement(member);
            }
        }
    }

    /**
     * Gets the QDRMember corresponding to the specified dimension name.  
     * <p>
     *
     * @param dimension  the dim name
     * 
     * @return           the corresponding QDRMember
     */ 
    
    public QDRMember getDimMember (String dimension) {
        if (dimension == null) {
            return null;
        }

        int index = m_dimensions.indexOf(dimension);

        if (index >= 0) {
            return (QDRMember) m_members.elementAt(index);
        }
        
        return null;
    }

    /** Determines if this is a QDR that contains only a single dimension
    * whose member varies.
    *
    * @return QDR flag.
    */ 

    public boolean isDimensionOnlyQDR() {
        return ((size() == 1) &&
                m_members.elementAt(0).equals(m_memberVaries));
    }
    
    /**
     * Removes the dim/member pair identified by the specified dim.
     *
     * @param dimension  the dim name
     */ 

    public void removeDimMemberPair(String dimension) {
       int index = m_dimensions.indexOf(dimension);

        if (index >= 0) {
            m_dimensions.removeElementAt (index);
            m_members.removeElementAt (index);
        }
    }
    
    /**
     * Gets an enumeration of the dimensions associated with the
     * coordinate specification of this QDR.
     */ 

    public Enumeration getDimensions() {
        return m_dimensions.elements();
    }

    /**
     * Gets the number of dim/member pairs describing this QDR.
     *
     * @return size
     */ 

    public int size() {
        return m_dimensions.size();
    }
    
    /** 
    *	Return a string based on oldString where newSeparator replaces the
    * oldSeparators in oldString
    *
    */
    protected String replaceSeparator(String oldString, String oldSeparator, String newSeparator) {
    	StringBuffer sb = new StringBuffer(256);
    	int index = 0;
    	int sepLen = oldSeparator.length();
    	int len = oldString.length();
    	// Worked example with "::" replaced by "\1\1": "Dim::X:1998" becomes "Dim\1\1X:1998". A
    	// new separator is only written once the buffer is non-empty, so a leading or trailing
    	// separator is dropped: "::X" gives "X" and "X::" gives "X". An empty input gives "".
    	while (index < len) {
    	    int currentIndex = oldString.indexOf(oldSeparator, index);
    	    if (currentIndex > -1) {
    	        if (sb.length() > 0) {
    	           sb.append(newSeparator);
    	        }
            	sb.append(oldString.substring(index, currentIndex));
            	index = currentIndex + sepLen;
    	    }
    	    else {
    	        if (sb.length() > 0) {
    	           sb.append(newSeparator);
    	        }
    	        sb.append(oldString.substring(index, len));
    	        index = len;
    	    }
    	}
    	return sb.toString();
    }

    /**
     * Sets the coordinate specification for the QDR, as a series of 
     * dim/member pairs.
     * <p>
     * This method will parse the specified string and set the dim/member
     * pairs for the QDR.  This uses one of two syntaxes.  The first syntax
     * is a set of dimension-value pairs, separated by semicolons.  For example,
     *  "Time:1998" or "Time:1998;Sales Region:West".
     * <p>
     * The second syntax is a single dimension name.  For example,
     * "Time".
     *
     * @param pairPairs  the string containing the coordinate specification
     */ 

    public void setDimMemberPairs(String pairPairs) {
        QDRMember mbr = null;

        if (pairPairs == null) {
           return;
        }
        
        // Replacing "::" first keeps the ':' tokenizer below from splitting names that contain it.
        // Each piece is mapped back after tokenizing. "\1\1" contains neither ':' nor ';'.
        String pairs = replaceSeparator(pairPairs, PROBLEM_SEPARATOR, REPLACEMENT_SEPARATOR);

        // With neither ';' nor ':' left, the whole string is one dimension name and gets the
        // varying member, e.g. "Time".
        boolean dimensionOnly = ((pairs.indexOf(';') == -1) && (pairs.indexOf(':') == -1));

        //QDR has to be dimension only
        if (dimensionOnly) {
            String dimension = replaceSeparator(pairs, REPLACEMENT_SEPARATOR, PROBLEM_SEPARATOR);
            addDimMemberPair (dimension, (QDRMember) null);
        }
        else {
            StringTokenizer st0 =  new StringTokenizer(pairs, ";");
            String dimension, member;

            while (st0.hasMoreTokens()) {
                // Only entries with exactly two ':'-separated parts are used. "Time", "Time:" and
                // "A:B:C" are skipped without error. StringTokenizer also drops empty entries, so
                // ";;Time:1998;" yields one pair.
                StringTokenizer st1 = new StringTokenizer(st0.nextToken(), ":");
                if (st1.countTokens() == 2) {
                    dimension = replaceSeparator(st1.nextToken(), REPLACEMENT_SEPARATOR, PROBLEM_SEPARATOR);
                    member = replaceSeparator(st1.nextToken(), REPLACEMENT_SEPARATOR, PROBLEM_SEPARATOR);

                    mbr = new QDRMember(member);
                    addDimMemberPair (dimension, mbr);
                }
            }
        }        
    }
    
    /**
     * Gets the coordinate specification for the QDR, as a series of 
     * dim/member pairs.
     * <p>
     * This method will create a set of dimension-member pairs describing the
     * coordinate specification of the QDR.  For example,
     *  "Time:1998;Sales Region:West".
     */ 

    public String getDimMemberPairs() {       
        // The dimension-only form returns the bare name, which is the second syntax
        // setDimMemberPairs accepts, so the two round-trip.
        if(isDimensionOnlyQDR()) {
            return (String) m_dimensions.elementAt(0);
        }
        
        boolean first = true;
        String dim;
        Object obj = null;
        QDRMember mbr;

        StringBuffer sb = new StringBuffer();

        Enumeration dims = m_dimensions.elements();
        Enumeration mbrs = m_members.elements();

        while (dims.hasMoreElements()) {
            dim = (String) dims.nextElement();
            obj = mbrs.nextElement();

            if (obj != null) {
                mbr = (QDRMember) obj;

                // only members of type 0 are written
                if (mbr.getType() == 0) {
                    obj = mbr.getData();

                    if (obj != null) {
                        if (!first) {
                            sb.append(";");
                        }
                        
                        sb.append(dim);
                        sb.append(":");
                        sb.append(obj.toString());
                    }  
                }
            }

            // first is cleared even when the pair was skipped. A skipped first pair therefore
            // makes the result start with ';', and setDimMemberPairs ignores that empty entry.
            first = false;
        }

        return sb.toString();
    }

    /**
     * Sets the target or display tag associated with this QDR.
     *
     * @param target  the target QDRMember
     */ 

    public void setTarget(QDRMember target) {
        m_target = target;
    }

    /**
     * Gets the target or display tag associated with this QDR.
     *
     * @return the target for the QDR
     */ 

    public QDRMember getTarget() {
        return m_target;
    }

    /**
     * Compare two QDRs to determine whether the first contains
     * the other.
     * <p>
     * qdr1 contains qdr2 if, for every dimension of qdr1, the member of
     * qdr1 contains the member that qdr2 has for that dimension.  In
     * addition, if either QDR has a target, qdr2 must have a target, and
     * it must be contained in the target of qdr1 if qdr1 has one.
     *
     * @param qdr1  is the container QDR
     * @param qdr2  is the contained QDR
     * 
     * @return      true if qdr1 contains qdr2; false if not or if either is null
     */ 
    protected static boolean contains(QDR qdr1, QDR qdr2) {
    
        if ((qdr1 == null) || (qdr2 == null)) {
            return false;
        } 
        
        // Only the dimensions of qdr1 are checked, and dimensions that only qdr2 has are ignored.
        // So a QDR with fewer pairs can contain one with more, and an empty qdr1 contains any qdr2
        // whose target passes. The measure dimension is never compared. mbr2 is null when qdr2
        // lacks the dimension, and the result then rests on QDRMember.contains.
        Enumeration dims1 = qdr1.getDimensions();

        // id used to map between qdr1.members and qdr2.members
        int id = 0;
        
        while (dims1.hasMoreElements()) {
            // Reads qdr1's members by position, which relies on m_dimensions and m_members staying
            // index-aligned.
            QDRMember mbr1 = (QDRMember) qdr1.m_members.elementAt(id);
            
            QDRMember mbr2 = qdr2.getDimMember((String) dims1.nextElement());
            
            if (!mbr1.contains(mbr2)) {
                return false;
            }
            
            id++;
        }
        
        
        // let's look at the target as well!
        QDRMember target1 = qdr1.getTarget();
        QDRMember target2 = qdr2.getTarget();
        
        // Target rule: no target on either side passes, a target only on qdr1 fails, a target only
        // on qdr2 passes, and two targets defer to target1.contains.
        if ((target1 != null) || (target2 != null)) {
            if (target2 == null) {
                return false;
            }
            else {
                if ((target1 != null) && !target1.contains(target2)) {
                    return false;
                }
            }
        }
        
        return true;
        
    }

    /**
     * Compare a QDR with another QDR for equality.  Two QDRs A and B
     * are equal if each QDR contains the other.
     *
     * @param qdr   the other QDR to check for equality
     * 
     * @return      true if the QDRs are equal, and false otherwise
     *
     * @see java.lang.Object#equals Standard Object Equals Method
     */ 
    
    public boolean equals (QDR qdr) {
    
        if (qdr == null) {
            return false;
        }
        
        // A dimension-only QDR is compared by its single dimension name alone. The measure
        // dimension and target play no part.
        if (isDimensionOnlyQDR()) {
            return qdr.isDimensionOnlyQDR() && 
                   m_dimensions.elementAt(0).equals(qdr.m_dimensions.elementAt(0));               
        }
        
        // Containment looks pairs up by name, so pair order does not affect equality.
        return (contains (this, qdr) && contains (qdr, this));
    }

    /**
     * Compare a QDR with another QDR for equality.  Two QDRs A and B
     * are equal if each QDR contains the other.
     *
     * @param obj   the other QDR to check for equality
     * 
     * @return      true if the QDRs are equal, and false otherwise
     *
     * @see java.lang.Object#equals Standard Object Equals Method
     */ 
    public boolean equals (Object obj) {
       if((obj != null) && (obj instanceof oracle.dss.util.QDR)) 
           return equals((QDR)obj);
       else
           return false;
   }


    /**
     * Determine if this QDR is a superset of another, but not equal to it.
     *
     * @param qdr   the other QDR that is tested to determine whether
     *              the "this" QDR contains it.
     * 
     * @return      true if this QDR contains qdr and qdr does not
     *              contain this one, and false otherwise.
     * 
     * @see oracle.dss.util.QDR#contains   Containment method
     */ 
    
    public boolean isProperSupersetOf (QDR qdr) {
        return (contains (this, qdr) && !contains (qdr, this));
    }

    /**
     * Determine if this QDR is a subset of another, but not equal to it.
     *
     * @param qdr   the other QDR that is tested to determine whether it
     *              contains the "this" QDR.
     * 
     * @return      true if the QDR qdr contains this one and this one
     *              does not contain qdr, and false otherwise.
     * 
     * @see oracle.dss.util.QDR#contains   QDR containment method
     */ 
    
    public boolean isProperSubsetOf (QDR qdr) {
        return (contains (qdr, this) && !contains (this, qdr));
    }

  /**
    * Determine if one QDR is a subset of or is equal to another.
    *
    * @param qdr   the other QDR that is tested to determine whether it
    *              contains the "this" QDR.
    * 
    * @return      true if the QDR qdr contains this one, and false  
    *              otherwise.
    * 
    * @see oracle.dss.util.QDR#contains   QDR containment method
    */ 
    
    public boolean isSubsetOf (QDR qdr) {
        return (contains (qdr, this));
    }

  /**
    * Determine if one QDR is a superset of or is equal to another.
    *
    * @param qdr   the other QDR that is tested to determine whether
    *              the "this" QDR contains it.
    * 
    * @return      true if this QDR contains qdr, and false  
    *              otherwise.
    * 
    * @see oracle.dss.util.QDR#contains   Containment method
    */ 
    
    public boolean isSupersetOf (QDR qdr) {
        return (contains (this, qdr));
    }    

    /**
     * Overrides the default hashCode() method.  This method computes
     * a hash code value for the QDR.
     * <p>
     * By overriding this method, QDR instances may be used as a hash table
     * key.
     * <p>
     * NOTE: If this method is overriden in a subclass, the
     *       equals() method should be overriden as well to provide
     *       a consistent view of object equality.
     * 
     * @see java.lang.Object#hashCode() Standard Object hashCode method
     */

    public int hashCode() {
        // The sum ignores pair order and leaves out the measure dimension, as contains does.
        int hashCode = 0;
    
        if (m_dimensions != null) {
            Enumeration dims = m_dimensions.elements();
            while (dims.hasMoreElements()) {
                Object obj = dims.nextElement();
                if (obj != null) {
                    hashCode += obj.hashCode();
                }
            }        
        }

        if (m_members != null) {
            Enumeration mbrs = m_members.elements();
            while (mbrs.hasMoreElements()) {
                Object obj = mbrs.nextElement();
                if (obj != null) {
                    hashCode += obj.hashCode();
                }
            }        
        }

        if (m_target != null) {
            hashCode += m_target.hashCode();
        }

        return hashCode;
    }

     

    
    /**
     * Creates and returns a copy of this QDR.
     *
     * @see java.lang.Object#clone Standard Object clone method
     */ 

    public Object clone() {
        QDR qdr = null;
        
        try {
            // getClass().newInstance() keeps the runtime subclass, so a subclass needs an
            // accessible no-arg constructor. If instantiation fails, clone returns null instead of
            // throwing. Fields declared only in a subclass are not copied here.
            qdr = (QDR) this.getClass().newInstance();
        }
        catch (Exception ex) {
            return null;
        }
        
        qdr.setMeasureDim (m_measureDim);
        // Dimension names are immutable Strings, so a shallow copy of this vector is enough.
        qdr.m_dimensions = (Vector) m_dimensions.clone();

        try {
            qdr.m_members = Utility.cloneVector (m_members);

            if (m_target != null) {
                qdr.m_target = (QDRMember) m_target.clone();
            }
        } catch (CloneNotSupportedException ex) {
            // this should not happen
        }

        return qdr;
    }
    

    /**
     * Returns a string representation of this QDR.  The string representation
     * consists of the string representation of each of the dim/member pairs.
     */ 

    public String toString() {
        // The measure dimension, when non-empty, wraps the pairs in parentheses. Pairs are joined
        // by ", " and written as the dimension, a space and the member. Type 0 members are quoted.
        boolean first = true;
         
        StringBuffer sb = new StringBuffer();         
        String md = getMeasureDim();
        if (md != null && !md.equals("")) {
            sb.append(md);
            sb.append("(");
        }
       
        Enumeration dims = m_dimensions.elements();
        Enumeration mbrs = m_members.elements();

        if (dims == null) {
            return null;
        }

        while (dims.hasMoreElements()) {
            String dim = (String) dims.nextElement();
            Object obj = mbrs.nextElement();       

            if (!first) {
                sb.append(", ");
            }
            
            first = false;
            sb.append(dim);

            if (obj != null) {
                sb.append(" ");
                // members of type 0 are quoted
                if (((QDRMember) obj).getType() == 0) {
                    sb.append("'");
                    sb.append(obj.toString());
                    sb.append("'");
                }
                else {
                    sb.append(obj.toString());
                }

            }
       }

        md = getMeasureDim();
        if (md != null && !md.equals("")) {
         sb.append(")");
        }
        return sb.toString();
    }

    /* Returns an Object representation of this object for XML persistence.
     * @see XMLizable#getXML(XMLContext) XMLizable Interface
     */
    
     public Object getXML(XMLContext xmlcontext) {
    
       IDResolver idr = null;
       Boolean allProp = null;
       // Persisting defaults to all properties. Only an explicit Boolean false under
       // ALL_PROPERTIES in the scope lets an empty measure dimension be left out.
       boolean allProperties = true; //default take all properties
       String measDimName = null;
       
       ObjectScope os = null;
       if(xmlcontext!=null && (os = xmlcontext.getScope())!=null) {
           idr = (IDResolver)os.getObject("PersistableIDResolver");
 
           allProp = (Boolean)(os.getObject(QDR.ALL_PROPERTIES));
           if(allProp != null) allProperties = allProp.booleanValue();
           //Cascading properties, i.e. resolve a property external to this object and passed via XMLContext:
           measDimName = (String)(os.getObject("MeasDimName"));           
       }
         ContainerNode cont = new ContainerNode(XML_NAME);

         if (allProperties || !(getMeasureDim().equals("")))
             cont.addProperty(MEASURE_DIM_NAME_PROPERTY, getMeasureDim());        

         String dim = null;
         QDRMember mbr = null;

         Enumeration enu = getDimensions();
         
         ObjectNode propObj;
         while (enu.hasMoreElements()) {
             propObj = new ObjectNode(DIM_MEMBER_PAIR_PROPERTY);
             // Output the name of the dimension
             dim = (String) enu.nextElement();
             propObj.addProperty(DIMENSION_PROPERTY, dim);
             mbr = getDimMember(dim);
             if (mbr != null) {         
                 // Get ObjectNode and convert it into PropertyNode
                 Object data = mbr.getXML(xmlcontext);
                 // A member's XML is added as a property when it is an ObjectNode and is otherwise
                 // cast to ContainerNode. Any other node type throws ClassCastException.
                 if (data instanceof ObjectNode) {
                     propObj.addProperty((ObjectNode) data);
                 }
                 else { // It should be ContainerNode in case of ListQDRMem
                     propObj.addContainer((ContainerNode) data);
                 }                  
             }
             // Pairs are written in vector order, and setXML re-adds them in that order.
             cont.addContainedObject(propObj);
         }
         // A "MeasDimName" value in the scope takes precedence over this QDR's own measure
         // dimension when picking the dependent IDs.
         String mn = (measDimName == null)? m_measureDim : measDimName;
         Vector mvm = getQDRMeasures(mn, xmlcontext);
         PersistableUtilities.setDependentID(xmlcontext, mvm, false, null);
         
         if (m_target != null) {
             propObj = new ObjectNode(TARGET_PROPERTY);
             Object data = m_target.getXML(xmlcontext);
             if (data instanceof ObjectNode) {
                 propObj.addProperty((ObjectNode) data);
             }
             else { // It should be ContainerNode in case of ListQDRMem
                 propObj.addContainer((ContainerNode) data);
             }
             cont.addContainedObject(propObj);
         }
         
         return cont;
     }
     
     public void setXML(XMLContext xmlcontext, Object obj) {
         // Loading merges into the current state. Pairs go through addDimMemberPair, so pairs for
         // other dimensions remain and matching ones are replaced. A missing measure dimension
         // property leaves m_measureDim unchanged.
         ContainerNode cont = (ContainerNode) obj;
         
         PropertyNode propNode = null;
         
         // Obtain the measure dimension name.
         propNode = cont.getProperty(MEASURE_DIM_NAME_PROPERTY);
         if (propNode != null)
            m_measureDim = propNode.getValueAsString();
         
             
         // Obtain the QDRMembers.
         Enumeration enu = cont.getContainedObject(DIM_MEMBER_PAIR_PROPERTY);
         String dim = null;
         BaseObjectNode data = null;
         QDRMember qdrMem = null;
         ObjectNode oNode = null;
         while(enu.hasMoreElements()) {
             oNode = (ObjectNode) enu.nextElement();
             dim = oNode.getProperty(DIMENSION_PROPERTY).getValueAsString();
                          
             //First test for single QDRMember:
             data = (BaseObjectNode)oNode.getPropertyValueAsObjectNode("QDRMem", true);
             if (data == null) {
                 //then test for ListQDRMember:
                 data = oNode.getContainer("ListQDRMem");
             }
             
             // A pair with neither a "QDRMem" property nor a "ListQDRMem" container is dropped,
             // not loaded as varying.
             if(data!=null) {
                 qdrMem = new QDRMember();
                 qdrMem.setXML(xmlcontext, data);
                 addDimMemberPair(dim, qdrMem);
             }
         }
         
         //Process QDR measures:
         String dimName = PersistableUtilities.getMeasureDimName(xmlcontext);
         dimName = (dimName == null) ? m_measureDim : dimName;
         Vector mvm = PersistableUtilities.getDependentID(xmlcontext, getQDRMeasures(dimName, xmlcontext), false, null);
         if (mvm != null)
             setQDRMeasures(dimName, mvm, xmlcontext);
             
         // Obtain the QDRtarget
         enu = cont.getContainedObject(TARGET_PROPERTY);
         // A missing target element clears any existing target. A target element without a
         // readable member leaves the current target as it was.
         if (enu != null && enu.hasMoreElements()) {
            oNode = (ObjectNode) enu.nextElement();

            //First test for single QDRMember:
            data = (BaseObjectNode)oNode.getPropertyValueAsObjectNode("QDRMem", true);
            if (data == null) {
                //then test for ListQDRMember:
                data = oNode.getContainer("ListQDRMem");
            }
            
            if(data != null) {
                qdrMem = new QDRMember();
                qdrMem.setXML(xmlcontext, data);
                setTarget(qdrMem);
            }
         }
         
         else
            setTarget(null); 
    }
     
     public String getTagName() {
        return XML_NAME;
    }
    
   /**
    * Builds a QDR from a state string produced by getStateString.
    */
   public static QDR setStateString(List members, String inStr) {
        String s;
        QDR ref = new QDR();
        StringTokenizer st = new StringTokenizer(inStr, PROPERTY_SEPARATOR_S);
        String label0 = null;
        Vector inputMembers = new Vector();      
        // The first '_' token is the entry list. Each later token is an index into members naming
        // a target dimension. A non-numeric token throws NumberFormatException, and an
        // out-of-range index throws from members.get.
        while (st.hasMoreTokens()) {
            if (label0 == null) {
               label0 = st.nextToken();
               continue;
            }
            s = st.nextToken();
            int num = Integer.parseInt(s);
            MemberContext mc = (MemberContext)members.get(num);
            inputMembers.addElement(mc.getDimID());
        }     
        // Zero target indices give no target, one gives a type 0 member holding that dimension ID,
        // and more give a type 3 member holding the ID vector.
        if (inputMembers.size() == 0) {
            ref.setTarget(null);
        }
        else if (inputMembers.size() == 1) {
            ref.setTarget(new QDRMember(0, inputMembers.elementAt(0)));
        }
        else {
            ref.setTarget(new QDRMember(3, inputMembers));
        }
        if (label0 != null) {
            StringTokenizer st2 = new StringTokenizer(label0, MemberContext.ENTRY_SEPARATOR_S);
            int idx = 0;       
            while (st2.hasMoreTokens()) {
                s = st2.nextToken();
                // Each entry is a dimension index, the dimension separator, then member indices.
                // Entries without the separator are skipped. substring(idx+1) assumes the
                // separator is one character long.
                if ((idx = s.indexOf(MemberContext.DIMENSION_SEPARATOR_S)) == -1) {
                   continue;
                }
                int num = Integer.parseInt(s.substring(0, idx));
                MemberContext mc = (MemberContext)members.get(num);
                String dName = mc.getDimID();
                String ms = s.substring(idx+1);
                StringTokenizer str = new StringTokenizer(ms, MemberContext.MEMBER_SEPARATOR_S);
                Vector membersVector = new Vector();         
                while (str.hasMoreTokens()) {
                    num = Integer.parseInt(str.nextToken());
                    String mbrID = mc.getMemberID(num);
                    membersVector.addElement(mbrID);
                }
                // An entry with no member indices gets a QDRMember built from a null String. One
                // index gives a type 0 member, and several give a type 3 member holding the member
                // IDs.
                if (membersVector.size() == 0) {
                    ref.addDimMemberPair(dName, new QDRMember((String)null));
                }
                else if (membersVector.size() == 1) {
                    ref.addDimMemberPair(dName, new QDRMember(0,
                                                              membersVector.elementAt(0)));
                }
                else {
                    ref.addDimMemberPair(dName, new QDRMember(3,
                                                              membersVector)); 
                }
            }
        }
        return ref;
    }
    
    /**
     * Writes the format setStateString reads: entries joined by MemberContext.ENTRY_SEPARATOR_S,
     * then "_" and a dimension index for each target dimension.
     */
    public String getStateString(List members) {
        boolean first = true;
        String dim;
        Object obj = null;
        StringBuffer sb = new StringBuffer();
        Enumeration dims = m_dimensions.elements();
        if (dims == null) {
            return null;
        }
        String dname = null;
        Enumeration mbrs = m_members.elements();
        int idx = -1;
        while (dims.hasMoreElements()) {
            dname = (String) dims.nextElement();
            obj = mbrs.nextElement();
            if (!first) {
                sb.append(MemberContext.ENTRY_SEPARATOR_S);
            }
            first = false;
            
            //ref to convert dimName to dim#:
            idx = RuleMemberContext.addDimensionMembers(members, dname);
            sb.append(idx);
            if (DEBUG) {
               System.out.println(dname + ": " + idx);
            }            
            if(obj instanceof QDRMember) {
                sb.append(MemberContext.DIMENSION_SEPARATOR_S);
                sb.append(((QDRMember)obj).getStateString((MemberContext)members.get(idx))); 
            }            
        }
        if (m_target != null) {
            obj = m_target.getData();
            // Target data that is a String writes one index, and a Vector writes one per element.
            // Any other data writes nothing, and setStateString then reads back no target.
            if(obj instanceof String) {
                dim = (String) obj;
                idx = RuleMemberContext.addDimensionMembers(members, dim);
                // This literal must equal PROPERTY_SEPARATOR_S, or setStateString cannot split the
                // target indices off.
                sb.append("_");
                sb.append(idx);
            }
            else if(obj instanceof Vector) {
                dims = ((Vector)obj).elements();
                while(dims.hasMoreElements()) {
                    dim = (String) dims.nextElement();
                    idx = RuleMemberContext.addDimensionMembers(members, dim);
                    sb.append("_");
                    sb.append(idx);
                }
            }
        }
        return sb.toString();
    }
    

    /** Returns dependent id's contained by QDR object (in members array) 
    *   associated with the given measure dimension.
    *   @param dimInstName a measure's dimension instance name. If null, the
    *          measure dimension of this QDR is used.
    *   @return the data of the first member of type 0 whose data is a String
    *           and whose dimension matches the given name.
    *           If this QDR doesn't contain dependent id's then null is returned
    *           Supported types - String
    */
    public Vector getDependentIDs(String dimInstName) {
       if(dimInstName == null) {
           dimInstName = m_measureDim;
       }
       // A null context never enables migration, so at most one ID is returned.
       return getQDRMeasures(dimInstName, (XMLContext)null);
    }

    /** Replaces the dependent id's contained by this QDR Object with the
    * given ones, which are consumed from the front of the vector.
    * @param dimInstName a measure's dimension instance name. If null, the
    *        measure dimension of this QDR is used.
    * @return the given vector, or null if it was null
    */ 

    public Vector setDependentIDs(String dimInstName, Vector dependentIDs) {
       if(dimInstName == null) {
           dimInstName = m_measureDim;
       }
       // A null context never enables migration, so at most one member is updated.
       return setQDRMeasures(dimInstName, dependentIDs, (XMLContext)null);
    }

    /**
     * Without migration this returns at most one element: the data of the pair named measureDim,
     * if that member is type 0 with String data. It returns null when nothing matches. Any
     * non-null "migration" object in the scope turns migration on.
     */
    protected Vector getQDRMeasures(String measureDim, XMLContext xmlcontext) {
        boolean isMigration = false;
        if(xmlcontext != null) {
           ObjectScope os = null;
           if((os = xmlcontext.getScope())!=null && os.getObject("migration") != null) { isMigration = true; }
        }     
        Vector ret = null;
        Enumeration dims = getDimensions();
        String dim;
        QDRMember value = null;
        // without a measure dimension name, migration takes the members of all dimensions
        boolean getAll = (measureDim == null || measureDim.equals("")) && isMigration;
        while(dims.hasMoreElements()) {
            dim = (String) dims.nextElement();
            if(!dim.equals(measureDim) && !getAll) {
                continue;
            }
            value = getDimMember(dim);  
            if(value == null || value.getType() != 0 || !(value.getData() instanceof String)) {
                continue;
            }
            if(ret == null) ret = new Vector();
            ret.addElement(value.getData());
            if(!getAll) break; 
        }
        return ret;
    }
    
    /**
     * Consumes IDs from the front of the given vector, mutating it, and writes each into the
     * matching member's data in place. The leftovers are returned. When all dimensions apply, more
     * matching members than IDs makes firstElement throw NoSuchElementException. Dimension names
     * are unique here, so outside migration at most one member changes.
     */
    protected Vector setQDRMeasures(String measureDim, Vector dependentIDs, XMLContext xmlcontext) {
        if(dependentIDs == null) {
            return dependentIDs;
        }
        boolean isMigration = false;
        if(xmlcontext != null) {
           ObjectScope os = null;
           if((os = xmlcontext.getScope())!=null && os.getObject("migration") != null) { isMigration = true; }
        }     
        Enumeration dims = getDimensions();
        String dim;
        QDRMember value = null;
        // without a measure dimension name, migration sets the members of all dimensions
        boolean getAll = (measureDim == null || measureDim.equals("")) && isMigration;

        while(dims.hasMoreElements()) {
            dim = (String) dims.nextElement();
            if(!dim.equals(measureDim) && !getAll) {
                continue;
            }
            value = getDimMember(dim);
            if(value != null && value.getType() == 0 && value.getData() instanceof String) {
                value.setData(dependentIDs.firstElement());
                dependentIDs.removeElementAt(0);
                if(!getAll) return dependentIDs;
            }
        }
        
        return dependentIDs;
    }

    /**
     * Only dimension names are checked: every dimension here must have a member in qdr. Member
     * values and targets are ignored, and an empty QDR is a subset of any non-null qdr.
     */
    public boolean isDimensionSubsetOf(QDR qdr)
    {
        if(qdr == null) return false;

        Enumeration e = getDimensions();

        while(e.hasMoreElements())
          {
            String dim = (String) e.nextElement();

            QDRMember mbr = qdr.getDimMember(dim);
            if(mbr == null) return false;
          }

        return true;
    }
    

    private static boolean DEBUG = false;
    /**
     * Separates the entry list from the target indices in state strings.
     */
    private static final char PROPERTY_SEPARATOR = '_';
    private static final String PROPERTY_SEPARATOR_S = String.valueOf(PROPERTY_SEPARATOR);

    protected QDRMember m_target = null;
    protected Vector m_dimensions = null;
    protected Vector m_members = null;
    /**
     * Starts as "", not null. setMeasureDim ignores null, and toString and getXML compare against
     * "".
     */
    protected String m_measureDim = "";

    // member marking a dimension whose member varies
    protected QDRMember m_memberVaries = new QDRMember(1);
}
