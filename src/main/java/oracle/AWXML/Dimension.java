/*
 * Holds one dimension of the current AW together with its hierarchies, levels, member selections,
 * calculated members, models and indexes, and moves that tree between three forms: XML text,
 * workspace commands and definitions read back from the workspace. The WriteToXML family nests the
 * child elements under one Dimension element, using the shared static s_Indent counter for
 * indentation. Create, Alter, Delete and ValidateCalculatedMembers send procedure-call strings
 * through an AWConnection and treat a negative status in the first result slot as failure.
 * readAWDefinitions rebuilds the children by querying workspace objects that it first locates
 * through their AW$ROLE property. The create* factories register each new child and project onto
 * it any attribute of this dimension that a SYSTEM/GLOBALATTRIBUTE extended property of the
 * current AW refers to.
 */
package oracle.AWXML;

import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.express.idl.util.XMLWriter;

public class Dimension extends AWObject implements ExtendedXMLWriter {
    /**
     * Holds both Level and MemberSelection instances. getLevels filters this list by type, and the
     * XML writers cast every entry that is not a Level to MemberSelection, so only these two types
     * may be stored here.
     */
    private Vector m_memberSelection = new Vector(0);
    /**
     * The first hierarchy added is flagged as the default by addHierarchy.
     */
    private Vector m_hierarchies = new Vector(0);
    /**
     * Holds both permanent and session calculated members. Every reader of this list casts its
     * entries to CalculatedMember.
     */
    private Vector m_members = new Vector(0);
    private Vector m_models = new Vector(0);
    private boolean m_isTime = false;
    private boolean m_isMeasure = false;
    /**
     * Backs both the UseNativeKey and the IsNativeKeyUnique accessor pairs, so setting either one
     * changes the value the other reports.
     */
    private boolean m_useNativeKey = false;
    /**
     * These eight names of role-tagged workspace objects stay null until readAWDefinitions parses
     * the "role:object" list for this dimension. Later queries such as the calculated-member read
     * depend on them.
     */
    private String m_hierListObj = null;
    private String m_levelListObj = null;
    private String m_hierLevelObj = null;
    private String m_isUniqueObj = null;
    private String m_hierIsValueObj = null;
    private String calculatedMemberObj = null;
    private String calculatedMemberPropObj = null;
    private String calculatedMemberCatalogObj = null;
    /**
     * Filled from the COLUMN_NAME_GID, COLUMN_NAME_PRNTET and COLUMN_NAME_PRNTGID properties of
     * the physical DIMDEF object during readAWDefinitions.
     */
    private String m_gidColumnName = null;
    private String m_prntetColumnName = null;
    private String m_prntgidColumnName = null;
    /**
     * Gains an entry from createIndex, including the one readAWDefinitions makes for each
     * attribute whose AW$ATTR_INDEX property is 1.
     */
    private Vector m_indexes = new Vector(0);
    
    public Dimension()
    {
        // Each of the three constructors assigns AW$DEFAULT to m_schema after the superclass
        // constructor has run, so that value replaces any schema the superclass set.
        super();
        m_schema = "AW$DEFAULT";
    }
    public Dimension(BaseObject obj)
    {
        super(obj);
        m_schema = "AW$DEFAULT";
    }

    /**
     * Builds the whole element as one string. The children are rendered first, with s_Indent
     * raised so that their TAB() prefixes sit one level deeper. A null contents string means there
     * is nothing to nest, and the element is closed on the same line with s_EndElementTag.
     * Otherwise the start tag is closed with s_EndTag, the children follow, and the end tag is
     * written at the dimension's own indent.
     */
    public String WriteToXML()
    {
        String retval = null;
        retval = TAB();
        retval += WriteElementStart("Dimension");
        retval += WriteAttributesToXML();
        // s_Indent is static and shared by every writer, so it must be lowered again right after
        // the children are rendered. If it were not, the closing tag and any later sibling
        // elements would be indented one level too deep.
        s_Indent++;
        String contentsText = WriteContentsToXML();
        s_Indent--;
        if(contentsText == null) {
            retval += s_EndElementTag + s_NEWLINE;
        } else {
            retval += s_EndTag + s_NEWLINE;
            retval += contentsText;
            retval += TAB() + WriteElementEndTag("Dimension") + s_NEWLINE;
        }        
        return retval;
    }
    
    /**
     * Unlike the string form, this version decides whether the element is empty by checking the
     * collections rather than the rendered text. The check covers the inherited m_attributes and
     * m_sourceMapGroup plus the five local lists, and any non-empty one produces an open/close
     * pair of tags.
     */
    public void WriteToXML(StringBuffer xmlData)
    {
        xmlData.append(TAB());
        xmlData.append(WriteElementStart("Dimension"));
        xmlData.append(WriteAttributesToXML());
        if((m_attributes.isEmpty() && m_sourceMapGroup.isEmpty() && m_hierarchies.isEmpty() && m_memberSelection.isEmpty()) 
        && (m_models.isEmpty() && m_members.isEmpty() && m_indexes.isEmpty())) {
            xmlData.append(s_EndElementTag);
            xmlData.append(s_NEWLINE);
        } else {
            xmlData.append(s_EndTag);
            xmlData.append(s_NEWLINE);
            // The indent is raised only after the start tag line is written, so the start tag
            // stays at the dimension's level while the children are one level deeper.
            s_Indent++;
            WriteContentsToXML(xmlData);
            s_Indent--;
            xmlData.append(TAB());
            xmlData.append(WriteElementEndTag("Dimension"));
            xmlData.append(s_NEWLINE);
        }        
    }
    
    /**
     * Same logic as the StringBuffer overload, writing to an XMLWriter. Both overloads must keep
     * the same emptiness test, or one form could emit a self-closed element while the other emits
     * an open/close pair.
     */
    public void WriteToXML(XMLWriter xmlData)
      {
          xmlData.append(TAB());
          xmlData.append(WriteElementStart("Dimension"));
          xmlData.append(WriteAttributesToXML());
          if((m_attributes.isEmpty() && m_sourceMapGroup.isEmpty() && m_hierarchies.isEmpty() && m_memberSelection.isEmpty()) 
          && (m_models.isEmpty() && m_members.isEmpty() && m_indexes.isEmpty())) {
              xmlData.append(s_EndElementTag);
              xmlData.append(s_NEWLINE);
          } else {
              xmlData.append(s_EndTag);
              xmlData.append(s_NEWLINE);
              s_Indent++;
              WriteContentsToXML(xmlData);
              s_Indent--;
              xmlData.append(TAB());
              xmlData.append(WriteElementEndTag("Dimension"));
              xmlData.append(s_NEWLINE);
          }        
      }
    
    /**
     * Appends isTime, isMeasure and UseNativeKey, each as "true" or "false", after the base
     * attributes. The null checks cover a base class that writes no attributes: the first new
     * attribute then starts the string. For example, a time dimension that is not a measure and
     * has native keys off adds isTime="true", isMeasure="false" and UseNativeKey="false" in that
     * order.
     */
    public String WriteAttributesToXML()
    {
        String retval = super.WriteAttributesToXML();
        if(retval == null) {
            retval = WriteAsAttribute("isTime", new Boolean(m_isTime).toString());
        } else {
            retval += WriteAsAttribute("isTime", new Boolean(m_isTime).toString());
        }
        if(retval == null) {
            retval = WriteAsAttribute("isMeasure", new Boolean(m_isMeasure).toString());
        } else {
            retval += WriteAsAttribute("isMeasure", new Boolean(m_isMeasure).toString());
        }
        if (retval == null)
        {
          retval = this.WriteAsAttribute("UseNativeKey", new Boolean(this.m_useNativeKey).toString());
        }
        else {
          retval += this.WriteAsAttribute("UseNativeKey", new Boolean(this.m_useNativeKey).toString());
        }

        return retval;
    }

    /**
     * Renders the children in this order: base-class contents, hierarchies, one MemberSelection
     * wrapper, calculated members, models, indexes. It returns null only when the superclass
     * returned null and every local list is empty, and WriteToXML relies on that null to
     * self-close the element.
     */
    public String WriteContentsToXML()
    {
        String retval = super.WriteContentsToXML();
        Hierarchy hier = null;
        for(Iterator i = m_hierarchies.iterator(); i.hasNext(); ) {
            hier = (Hierarchy)i.next();
            if(retval == null) {
                retval = hier.WriteToXML();
            } else {
                retval += hier.WriteToXML();
            }
        }
        // Levels and member selections are grouped under a single MemberSelection wrapper. Once
        // the wrapper's header has been assigned, retval is non-null, so the inner loop can append
        // with += without a null check.
        if(!m_memberSelection.isEmpty()) {
            if(retval == null) {
                retval = TAB() + WriteElementStart("MemberSelection") + s_EndTag + s_NEWLINE;
            } else {
                retval += TAB() + WriteElementStart("MemberSelection") + s_EndTag + s_NEWLINE;
            }
            // The wrapped entries are written one level deeper than the wrapper, and the indent
            // comes back down before the wrapper's end tag.
            s_Indent++;
            for(Iterator j = m_memberSelection.iterator(); j.hasNext(); ) {
                Object mem = j.next();
                // Any entry that is not a Level is cast to MemberSelection, so any other type in
                // this list would raise ClassCastException here.
                if((mem instanceof Level)) {
                    retval += ((Level)mem).WriteToXML();
                } else {
                    retval += ((MemberSelection)mem).WriteToXML();
                }
            }
            s_Indent--;
            retval += TAB() + WriteElementEndTag("MemberSelection") + s_NEWLINE;
        }
        CalculatedMember mbr = null;
        for(Iterator j = m_members.iterator(); j.hasNext(); ) {
            mbr = (CalculatedMember)j.next();
            if(retval == null)
                retval = mbr.WriteToXML();
            else
                retval += mbr.WriteToXML();
        }
        Model mod = null;
        for(Iterator k = m_models.iterator(); k.hasNext(); ) {
            mod = (Model)k.next();
            if(retval == null)
                retval = mod.WriteToXML();
            else
                retval += mod.WriteToXML();
        }
        Index idx = null;
        for(Iterator il = m_indexes.iterator(); il.hasNext(); ) {
            idx = (Index)il.next();
            if(retval == null)
                retval = idx.WriteToXML();
            else
                retval += idx.WriteToXML();
        }
        
        
        return retval;
    }
    
    /**
     * Writes the same sequence as the string form into a StringBuffer. The base-class text is
     * appended only when it is non-null, because StringBuffer.append(String) would otherwise
     * insert the text "null". Each child supplies its own string through its WriteToXML(),
     * indented from the current s_Indent.
     */
    public void WriteContentsToXML(StringBuffer xmlData)
    {
        String superText = super.WriteContentsToXML();
        if(superText != null)
            xmlData.append(superText);
        Hierarchy hier = null;
        for(Iterator i = m_hierarchies.iterator(); i.hasNext(); ) {
            hier = (Hierarchy)i.next();
            xmlData.append(hier.WriteToXML());
        }
        if(!m_memberSelection.isEmpty()) {
            xmlData.append(TAB());
            xmlData.append(WriteElementStart("MemberSelection"));
            xmlData.append(s_EndTag);
            xmlData.append(s_NEWLINE);
            s_Indent++;
            for(Iterator j = m_memberSelection.iterator(); j.hasNext(); ) {
                Object mem = j.next();
                if((mem instanceof Level)) {
                    xmlData.append(((Level)mem).WriteToXML());
                } else {
                    xmlData.append(((MemberSelection)mem).WriteToXML());
                }
            }
            s_Indent--;
            xmlData.append(TAB());
            xmlData.append(WriteElementEndTag("MemberSelection"));
            xmlData.append(s_NEWLINE);
        }
        CalculatedMember mbr = null;
        for(Iterator j = m_members.iterator(); j.hasNext(); ) {
            mbr = (CalculatedMember)j.next();
            xmlData.append(mbr.WriteToXML());
        }
        Model mod = null;
        for(Iterator k = m_models.iterator(); k.hasNext(); ) {
            mod = (Model)k.next();
            xmlData.append(mod.WriteToXML());
        }          
        Index idx = null;
        for(Iterator il = m_indexes.iterator(); il.hasNext(); ) {
            idx = (Index)il.next();
            xmlData.append(idx.WriteToXML());
        }        
    }

    /**
     * Identical to the StringBuffer version except for the target type. A change to the child
     * order or the wrapper must be made in all three WriteContentsToXML forms so their output
     * stays the same.
     */
    public void WriteContentsToXML(XMLWriter xmlData)
    {
        String superText = super.WriteContentsToXML();
        if(superText != null)
            xmlData.append(superText);
        Hierarchy hier = null;
        for(Iterator i = m_hierarchies.iterator(); i.hasNext(); ) {
            hier = (Hierarchy)i.next();
            xmlData.append(hier.WriteToXML());
        }
        if(!m_memberSelection.isEmpty()) {
            xmlData.append(TAB());
            xmlData.append(WriteElementStart("MemberSelection"));
            xmlData.append(s_EndTag);
            xmlData.append(s_NEWLINE);
            s_Indent++;
            for(Iterator j = m_memberSelection.iterator(); j.hasNext(); ) {
                Object mem = j.next();
                if((mem instanceof Level)) {
                    xmlData.append(((Level)mem).WriteToXML());
                } else {
                    xmlData.append(((MemberSelection)mem).WriteToXML());
                }
            }
            s_Indent--;
            xmlData.append(TAB());
            xmlData.append(WriteElementEndTag("MemberSelection"));
            xmlData.append(s_NEWLINE);
        }
        CalculatedMember mbr = null;
        for(Iterator j = m_members.iterator(); j.hasNext(); ) {
            mbr = (CalculatedMember)j.next();
            xmlData.append(mbr.WriteToXML());
        }
        Model mod = null;
        for(Iterator k = m_models.iterator(); k.hasNext(); ) {
            mod = (Model)k.next();
            xmlData.append(mod.WriteToXML());
        }          
        Index idx = null;
        for(Iterator il = m_indexes.iterator(); il.hasNext(); ) {
            idx = (Index)il.next();
            xmlData.append(idx.WriteToXML());
        }        
    }    
    
    public Dimension(String name, String id)
    {
        super(name, id);
        m_schema = "AW$DEFAULT";
    }

    /**
     * When no explicit id is set, the id is built from the upper-cased name plus the upper-cased
     * simple class name taken from getClass(). For example, a Dimension named "Product" gets
     * "PRODUCT.DIMENSION", while a subclass instance would get its own class name as the suffix.
     * An explicit id is returned upper-cased.
     */
    public String getId()
    {
        if(m_id != null) {
            return m_id.toUpperCase();
        } else {
            String className = this.getClass().getName();
            String szClass = className.substring(className.lastIndexOf('.') + 1);
            szClass = szClass.toUpperCase();            
            return m_name.toUpperCase() + "." + szClass.toUpperCase();
        }            
    }
    
    /**
     * Returns the upper-cased name alone, without the class suffix that getId adds.
     */
    public String getParentId()
    {
        return m_name.toUpperCase();
    }
    
    public boolean getUseNativeKey()
    {
      return this.m_useNativeKey;
    }

    public void setUseNativeKey(boolean val)
    {
      this.m_useNativeKey = val;
    }

    /**
     * Reads the same flag as getUseNativeKey, so for this class the two answers are always equal.
     */
    public boolean isNativeKeyUnique()
    {
      return this.m_useNativeKey;
    }

    public void setIsNativeKeyUnique(boolean val)
    {
      this.m_useNativeKey = val;
    }

    /**
     * The Boolean overloads here and for isTime and isMeasure unbox their argument, so passing
     * null throws NullPointerException.
     */
    public void setUseNativeKey(Boolean val)
    {
      this.m_useNativeKey = val.booleanValue();
    }

    public boolean isTime()
    {
        return m_isTime;
    }
    
    public void setIsTime(boolean val)
    {
        m_isTime = val;
    }

    public void setIsTime(Boolean val)
    {
        m_isTime = val.booleanValue();
    }
       
    public boolean isMeasure()
    {
        return m_isMeasure;
    }
    
    public void setIsMeasure(boolean val)
    {
        m_isMeasure = val;
    }

    public void setIsMeasure(Boolean val)
    {
        m_isMeasure = val.booleanValue();
    }
    
    /**
     * Member selections share one list with levels, in the order they were added. The owner is set
     * to this dimension as the selection is registered.
     */
    public void addMemberSelection(MemberSelection memberSelection)
    {
        m_memberSelection.add(memberSelection);
        memberSelection.setOwner(this);
    }
    
    /**
     * Vector.remove(Object) drops only the first entry equal to the argument and leaves that
     * object's owner unchanged.
     */
    public void removeMemberSelection(MemberSelection memberSelection)
    {
        m_memberSelection.remove(memberSelection);
    }
    
    public Vector getMemberSelections()
    {
        return m_memberSelection;
    }
    
    public void addLevel(Level lvl)
    {
        m_memberSelection.add(lvl);
        lvl.setOwner(this);
    }
    
    public void removeLevel(Level lvl)
    {
        m_memberSelection.remove(lvl);
    }
    
    /**
     * Returns a new Vector containing the Level entries in insertion order, so changes to the
     * result do not affect the dimension. getMemberSelections, by contrast, returns the stored
     * list itself.
     */
    public Vector getLevels()
    {
        Vector retval = new Vector(0);
        for(Iterator i = m_memberSelection.iterator(); i.hasNext(); ) {
        	Object lvl = i.next();
            if((lvl instanceof Level))
                retval.add(lvl);
        }
        return retval;
    }
    
    /**
     * The size check runs after the add, so only the hierarchy that turns the list from empty to
     * one entry is marked default. Later additions leave all default flags as they are.
     */
    public void addHierarchy(Hierarchy hier)
    {
        m_hierarchies.add(hier);
        if(m_hierarchies.size() == 1)
            hier.setIsDefault(true);
        hier.setOwner(this);
    }
    
    /**
     * Removing a hierarchy, including the default one, does not move the default flag to any
     * remaining hierarchy.
     */
    public void removeHierarchy(Hierarchy hier)
    {
        m_hierarchies.remove(hier);
    }
    
    public Vector getHierarchies()
    {
        return m_hierarchies;
    }
    
    /**
     * Creates and registers a selection, then scans the current AW's extended properties for
     * SYSTEM-created GLOBALATTRIBUTE entries that reference an attribute. For each one whose
     * attribute belongs to this dimension, it adds an AttributeProjection to the new selection, so
     * global attributes appear on every selection created afterwards.
     */
    public MemberSelection createMemberSelection()
    {
        MemberSelection memberSelection = new MemberSelection(this);
        addMemberSelection(memberSelection);
        Vector eps = AW.getCurAW().getExtendedProperties();
        for(Iterator i = eps.iterator(); i.hasNext(); ) {
            ExtendedProperty ep = (ExtendedProperty)i.next();
            if(ep.getCreator().equalsIgnoreCase("SYSTEM") && ep.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) {
                String refObj = ep.getReferencedObjectId();
                // Keeps the text after the last dot of the referenced id. For example,
                // "PRODUCT.COLOR.ATTRIBUTE" leaves "ATTRIBUTE", which marks the reference as an
                // attribute.
                refObj = refObj.substring(refObj.lastIndexOf(".") + 1);
                if(refObj.equalsIgnoreCase("ATTRIBUTE")) {
                    String dimName = getNamePart(1,ep.getReferencedObjectId());
                    Dimension dimObj = AW.getCurAW().findDimension(dimName);
                    Attribute attr = dimObj.FindAttribute(getLogicalNamePart(ep.getReferencedObjectId()));
                    // The owner test compares references, not names, so only attribute objects
                    // actually owned by this Dimension instance are projected. A global attribute
                    // of another dimension is skipped.
                    if(attr != null && attr.getOwner() == this) {
                        AttributeProjection atp = memberSelection.createAttributeProjection();
                        atp.setAttribute(attr);
                    }
                }
            }
        }
        return memberSelection;
    }
    
    /**
     * Runs the same global-attribute scan as createMemberSelection, attaching the projections to
     * the new Level. The level is registered through addLevel first, which also sets its owner.
     */
    public Level createLevel()
    {
        Level retval = new Level(this);
        addLevel(retval);
        Vector eps = AW.getCurAW().getExtendedProperties();
        for(Iterator i = eps.iterator(); i.hasNext(); ) {
            ExtendedProperty ep = (ExtendedProperty)i.next();
            if(ep.getCreator().equalsIgnoreCase("SYSTEM") && ep.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) {
                String refObj = ep.getReferencedObjectId();
                refObj = refObj.substring(refObj.lastIndexOf(".") + 1);
                if(refObj.equalsIgnoreCase("ATTRIBUTE")) {
                    String dimName = getNamePart(1,ep.getReferencedObjectId());
                    Dimension dimObj = AW.getCurAW().findDimension(dimName);
                    Attribute attr = dimObj.FindAttribute(getLogicalNamePart(ep.getReferencedObjectId()));
                    if(attr != null && attr.getOwner() == this) {
                        AttributeProjection atp = retval.createAttributeProjection();
                        atp.setAttribute(attr);
                    }
                }
            }
        }
        return retval;
    }

    public Hierarchy createHierarchy()
    {
        Hierarchy retval = new Hierarchy(this);
        addHierarchy(retval);
        // addHierarchy has already applied the same first-hierarchy rule, so this repeated check
        // leaves the flag as it is. The global-attribute scan below then projects this dimension's
        // global attributes onto the new hierarchy.
        if(m_hierarchies.size() == 1)
            retval.setIsDefault(true);
        Vector eps = AW.getCurAW().getExtendedProperties();
        for(Iterator i = eps.iterator(); i.hasNext(); ) {
            ExtendedProperty ep = (ExtendedProperty)i.next();
            if(ep.getCreator().equalsIgnoreCase("SYSTEM") && ep.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) {
                String refObj = ep.getReferencedObjectId();
                refObj = refObj.substring(refObj.lastIndexOf(".") + 1);
                if(refObj.equalsIgnoreCase("ATTRIBUTE")) {
                    String dimName = getNamePart(1,ep.getReferencedObjectId());
                    Dimension dimObj = AW.getCurAW().findDimension(dimName);
                    Attribute attr = dimObj.FindAttribute(getLogicalNamePart(ep.getReferencedObjectId()));
                    if(attr != null && attr.getOwner() == this) {
                        AttributeProjection atp = retval.createAttributeProjection();
                        atp.setAttribute(attr);
                    }
                }
            }
        }        
        return retval;
    }
    
    /**
     * Creates the dimension in the workspace, then calls Create on each child in a fixed order:
     * attributes, levels, hierarchies, calculated members, models, source map groups, indexes. Any
     * AWException thrown by a child stops the sequence, and the children already created are left
     * in place. The method returns "success" only when every step completes.
     */
    public String Create(AWConnection conn)
    {
        String timeSpan = AWNULL;
        String endDate = AWNULL;
        
        // A time dimension needs an attribute classified END_DATE and one classified TIME_SPAN.
        // END_DATE is checked first, so a dimension missing both reports only the END_DATE error.
        if (this.m_isTime == true)
        {
          Attribute timeSpanAttr = getAttributeBasedOnRole("TIME_SPAN");
          Attribute endDateAttr = getAttributeBasedOnRole("END_DATE");
          if (endDateAttr == null)
          {
            throw new AWException("AWXML-ERR-NUM-200002", new Object[] {this.m_name});
          }
          if (timeSpanAttr == null) {
            throw new AWException("AWXML-ERR-NUM-200003", new Object[] {this.m_name});
          }

          timeSpan = quoteValue(timeSpanAttr.getId());
          endDate = quoteValue(endDateAttr.getId());
        }
        
        // For a non-time dimension, the type, end-date and time-span arguments all stay as the
        // unquoted AWNULL. A time dimension passes the quoted value TIME and the quoted ids of the
        // two attributes.
        String dimType = AWNULL;
        if (this.m_isTime == true)
          dimType = quoteValue("TIME");

        // The argument order is: id, short name, long name, plural name, type, end date, time
        // span, native-key flag as true/false, commit mode. Alter sends the same list to
        // alter_dimension, so the two must be changed together.
        String retval = "call create_dimension(" +
                        quoteValue(getId()) + "," +
                        quoteValue(m_shortName) + "," + 
                        quoteValue(m_longName) + "," +
                        quoteValue(m_pluralName) + "," +
                        dimType + "," +
                        endDate + "," +
                        timeSpan + "," +
                        new Boolean(m_useNativeKey).toString() + "," +                        
                        AWConnection.CommitMode + ")";
        conn.executeCommand(retval);
        // Slot 0 of the results holds a numeric status and slot 1 its message text. Both are kept
        // in fields, so they stay readable after the call. A status that is not an integer makes
        // new Integer throw NumberFormatException before the sign check runs.
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-200000", new Object[] {getId(), m_commandResultText});
        }
        
        // Attributes are created before levels and hierarchies, and map groups and indexes come
        // last. getLevels yields only Level entries, so plain MemberSelection objects are not sent
        // any Create call from here.
        Vector atrs = getAttributes();
        for(Iterator j = atrs.iterator(); j.hasNext(); ) {
            Attribute attr = (Attribute)j.next();
            attr.Create(conn);
        }
        
        Vector lvls = getLevels();
        for(Iterator j = lvls.iterator(); j.hasNext(); ) {
            Level lvl = (Level)j.next();
            lvl.Create(conn);
        }
        
        Vector hiers = getHierarchies();
        for(Iterator j = hiers.iterator(); j.hasNext(); ) {
            Hierarchy hier = (Hierarchy)j.next();
            hier.Create(conn);
        }        
        
        CalculatedMember mbr = null;
        for(Iterator j = m_members.iterator(); j.hasNext(); ) {
            mbr = (CalculatedMember)j.next();
            mbr.Create(conn);
        }
        Model mod = null;
        for(Iterator k = m_models.iterator(); k.hasNext(); ) {
            mod = (Model)k.next();
            mod.Create(conn);
        }		
        DimensionMapGroup map = null;
        Vector maps = getSourceMapGroup();
        for(Iterator l = maps.iterator(); l.hasNext(); ) {
            map = (DimensionMapGroup)l.next();
            map.Create(conn);
        }       
        Index idx = null;
        for(Iterator il = m_indexes.iterator(); il.hasNext(); ) {
            idx = (Index)il.next();
            idx.Create(conn);
        }        
        return "success";
    }
    
    /**
     * Sends delete_dimension with the id and commit mode, and throws on a negative status. The
     * extended-property cleanup below runs only after the workspace call has succeeded.
     */
    public String Delete(AWConnection conn)
    {
        String szCmd = "call delete_dimension(" +
                       quoteValue(getId()) +
                       "," + AWConnection.CommitMode + ")";
        conn.executeCommand(szCmd);
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-200001", new Object[] {getId(), m_commandResultText});
        }

        // Collects the SYSTEM/GLOBALATTRIBUTE properties whose referenced attribute id carries
        // this dimension's name as its first name part, compared without regard to case.
        Vector eps = AW.getCurAW().getExtendedProperties();
        Vector dels = new Vector(0);
        for(Iterator i = eps.iterator(); i.hasNext(); ) {
            ExtendedProperty ep = (ExtendedProperty)i.next();
            if(ep.getCreator().equalsIgnoreCase("SYSTEM") && ep.getExtensionName().equalsIgnoreCase("GLOBALATTRIBUTE")) {
                String refObj = ep.getReferencedObjectId();
                refObj = refObj.substring(refObj.lastIndexOf(".") + 1);
                if(refObj.equalsIgnoreCase("ATTRIBUTE") && getNamePart(1, ep.getReferencedObjectId()).equalsIgnoreCase(getName())) {
                    dels.add(ep);
                }
            }
        }
        // Matches are removed in a second pass, so no removal happens while eps is still being
        // iterated.
        if(dels.size() > 0) {
            for(Iterator i = dels.iterator(); i.hasNext(); ) {
                ExtendedProperty ep = (ExtendedProperty)i.next();
                AW.getCurAW().removeExtendedProperty(ep);
            }
        }

        return "success";
    }
    
    /**
     * Sends the same argument list as Create, but to alter_dimension, with the same time-attribute
     * requirements and errors. It does not visit any child objects.
     */
    public String Alter(AWConnection conn)
    {
        String timeSpan = AWNULL;
        String endDate = AWNULL;
        
        if (this.m_isTime == true)
        {
          Attribute timeSpanAttr = getAttributeBasedOnRole("TIME_SPAN");
          Attribute endDateAttr = getAttributeBasedOnRole("END_DATE");
          if (endDateAttr == null)
          {
            throw new AWException("AWXML-ERR-NUM-200002", new Object[] {this.m_name});
          }
          if (timeSpanAttr == null) {
            throw new AWException("AWXML-ERR-NUM-200003", new Object[] {this.m_name});
          }

          timeSpan = quoteValue(timeSpanAttr.getId());
          endDate = quoteValue(endDateAttr.getId());
        }
        
        String dimType = AWNULL;
        if (this.m_isTime == true)
          dimType = quoteValue("TIME");
        
        String szCmd = "call alter_dimension(" +
                       quoteValue(getId()) +
                       "," + quoteValue(m_shortName) + 
                       "," + quoteValue(m_longName) +
                       "," + quoteValue(m_pluralName) +
                       "," + dimType +
                       "," + endDate +
                       "," + timeSpan + 
                       "," + new Boolean(m_useNativeKey).toString() +                                               
                       "," + AWConnection.CommitMode + ")";
        conn.executeCommand(szCmd);
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0) {
            throw new AWException("AWXML-ERR-NUM-200009", new Object[] {getId(), m_commandResultText});
        }
        
        return "success";
    }

    /**
     * Sends "rename <current name> <newName>", for example "rename PRODUCT PRODUCTS". Any
     * exception from the connection is wrapped in an AWException. This method does not change
     * m_name.
     */
    public String Rename(AWConnection conn, String newName)
    {
        try {
            String rename = "rename " + getName() +
                           " " + newName;            
            conn.executeCommand(rename);
        } catch(Exception e) {
            throw new AWException(e);
        } 
        return "success";
    }
    
    /**
     * Despite the parameter name, the argument is compared with each level's name,
     * case-sensitively. The first match is returned, or null if none matches. FindAttribute and
     * FindHierarchy below follow the same rule for their own lists.
     */
    public Level FindLevel(String id)
    {
        Level retval = null;
        for(Iterator i = getLevels().iterator(); i.hasNext(); ) {
            Level lvl = (Level)i.next();
            if(lvl.getName().equals(id)) {
                retval = lvl;
                break;
            }
        }
        return retval;
    }
    
    public Attribute FindAttribute(String id)
    {
        Attribute retval = null;
        for(Iterator i = getAttributes().iterator(); i.hasNext(); ) {
            Attribute attr = (Attribute)i.next();
            if(attr.getName().equals(id)) {
                retval = attr;
                break;
            }
        }
        return retval;        
    }
    
    public Hierarchy FindHierarchy(String id)
    {
        Hierarchy retval = null;
        for(Iterator i = getHierarchies().iterator(); i.hasNext(); ) {
            Hierarchy hier = (Hierarchy)i.next();
            if(hier.getName().equals(id)) {
                retval = hier;
                break;
            }
        }
        return retval;
    }
    
    /**
     * Permanent and session members share m_members, so the XML writers and Create handle them
     * together in insertion order.
     */
    public void addPermanentCalculatedMember(PermanentCalculatedMember m)
    {
        m_members.add(m);
        m.setOwner(this);
    }
    
    public void removePermanentCalculatedMember(PermanentCalculatedMember m)
    {
        m_members.remove(m);
    }    
    
    public void addSessionCalculatedMember(SessionCalculatedMember m)
    {
        m_members.add(m);
        m.setOwner(this);
    }
    
    public void removeSessionCalculatedMember(SessionCalculatedMember m)
    {
        m_members.remove(m);
    }
    
    /**
     * Returns the stored list itself, so changes to it change what Create and the XML writers see.
     */
    public Vector getCalculatedMembers()
    {
        return m_members;
    }
    
    public PermanentCalculatedMember createPermanentCalculatedMember()
    {
        PermanentCalculatedMember retval = new PermanentCalculatedMember(this);
        addPermanentCalculatedMember(retval);
        return retval;
    }
    
    public SessionCalculatedMember createSessionCalculatedMember()
    {
        SessionCalculatedMember retval = new SessionCalculatedMember(this);
        addSessionCalculatedMember(retval);
        return retval;
    }
    
    /**
     * Returns the first attribute whose classification equals the role exactly, or null if none
     * does. Create and Alter use this to find the END_DATE and TIME_SPAN attributes.
     */
    public Attribute getAttributeBasedOnRole(String role)
    {
        Attribute retval = null;
        for(Iterator i = getAttributes().iterator(); i.hasNext(); ) {
            Attribute attr = (Attribute)i.next();
            if(attr.getClassification().equals(role)) {
                retval = attr;
                break;
            }
        }
        return retval;
    }
    
    /**
     * Loads this dimension from the workspace the first time it is called: the role objects, the
     * key-uniqueness flag, physical column names, attributes, source mappings, levels,
     * hierarchies, calculated members and models. Later calls with recurse set refresh only the
     * role object names and re-read the hierarchies. Later calls without recurse do nothing.
     */
    public void readAWDefinitions(AWConnection conn, boolean recurse)
    {
       // The flag is set before any query runs, so a failure partway through still counts as read,
       // and a later call will not repeat the full load.
       if(!m_dataRead) {
            m_dataRead = true;
            // __RTL_NAMETODIMOBJS is called with the status of the all-dimensions object limited
            // to this id. The charlist query then returns one "role:object" line for each related
            // object.
            conn.limitDimension(AW.s_allDimsObj, "TO", getId());
            String exec = "call __RTL_NAMETODIMOBJS('" +
                          getName() + "')"; 
            conn.executeCommand(exec);
            String objLst = conn.getValue("charlist(joincols(obj(property 'AW$ROLE') ':' name))");
            StringTokenizer toks = new StringTokenizer(objLst, "\n");
            while(toks.hasMoreTokens()) {
                String objData = toks.nextToken();
                // Splits each line at its first colon. For example, "HIERLIST:X" gives the role
                // HIERLIST and the object X. A line with no colon makes substring throw
                // StringIndexOutOfBoundsException, and an unknown role is ignored.
                String roleName = objData.substring(0, objData.indexOf(":"));
                String objName = objData.substring(objData.indexOf(":")+ 1);
                if(roleName.equalsIgnoreCase("HIERLIST"))
                    m_hierListObj = objName;
                if(roleName.equalsIgnoreCase("LEVELLIST"))
                    m_levelListObj = objName;
                if(roleName.equalsIgnoreCase("HIER_LEVELS"))
                    m_hierLevelObj = objName;
                if(roleName.equalsIgnoreCase("DIMKEY_IS_UNIQUE"))
                    m_isUniqueObj = objName;
                if(roleName.equalsIgnoreCase("HIER_IS_VALUE"))
                    m_hierIsValueObj = objName;
                if(roleName.equalsIgnoreCase("ALL_CALC_MEMBERS"))
                    calculatedMemberObj = objName;
                if(roleName.equalsIgnoreCase("CALC_MEMBER_PROP"))
                    calculatedMemberPropObj = objName;
                if(roleName.equalsIgnoreCase("CALC_MEMBER_CATALOG"))
                    calculatedMemberCatalogObj = objName;
            }
            
            conn.limitDimension(AW.s_allDimsObj, "TO", getId());
            String curAW = AW.getCurAW().getName();
            // Reads the uniqueness object, qualified with the current AW name, as an integer. "NA"
            // or any value other than 0 or 1 leaves the native-key flag unchanged.
            String isUnique = "convert(" + curAW + "!" + m_isUniqueObj + " integer)"; 
            isUnique = conn.getValue(isUnique);            
            if(!isUnique.equalsIgnoreCase("NA")) {
                if(isUnique.equalsIgnoreCase("0"))
                    setIsNativeKeyUnique(false);
                if(isUnique.equalsIgnoreCase("1"))
                    setIsNativeKeyUnique(true);                
            }
            
            //Read in Physical Properties
            String physObj = conn.getPhysicalObjectName("DIMDEF", m_name);                                    
            // The sort attribute and the default hierarchy are kept in locals. They are used later
            // to flag the default-order attribute and the default hierarchy. Each property is read
            // as the text of a show command.
            String dimProp = "show obj(PROPERTY 'SORT_ATTRIBUTE' '" + physObj + "')";
            String sortAttr = conn.executeCommand(dimProp);     
            dimProp = "show obj(PROPERTY 'DEFAULT_HIERARCHY' '" + physObj + "')";
            String defHier = conn.executeCommand(dimProp);
            dimProp = "show obj(PROPERTY 'COLUMN_NAME_ET' '" + physObj + "')";
            m_columnName = conn.executeCommand(dimProp);
            dimProp = "show obj(PROPERTY 'COLUMN_NAME_GID' '" + physObj + "')";
            m_gidColumnName = conn.executeCommand(dimProp);
            dimProp = "show obj(PROPERTY 'COLUMN_NAME_PRNTET' '" + physObj + "')";
            m_prntetColumnName = conn.executeCommand(dimProp);                        
            dimProp = "show obj(PROPERTY 'COLUMN_NAME_PRNTGID' '" + physObj + "')";
            m_prntgidColumnName = conn.executeCommand(dimProp);
            
            // Read attribute 
            Vector attrs = conn.getRoleBasedObjects("ATTRDEF", getName());
            // Each ATTRDEF object becomes an Attribute named by its logical name. All of the
            // following property queries use the physical object name obj, not the logical name.
            Iterator j = attrs.iterator();
            while(j.hasNext()) { 
                Attribute newAttr = createAttribute();
                String obj = (String)j.next();
                newAttr.setName(conn.getLogicalObjectName(obj));
                
                //Get Descriptors for Attribute
                conn.getDescriptors(newAttr);
                
                //Read if this attribute has a dimension domain
                if(AW.s_relationalAttributeData != null) {
                    // When the workspace defines relational attribute data, the value for this
                    // attribute names a dimension; "NA" means the attribute has no dimension
                    // domain.
                    conn.limitDimension(AW.s_allAttributesObject, "TO", newAttr.getId());
                    String clsType = conn.getValue(AW.s_relationalAttributeData);
                    if(!(clsType.toUpperCase()).equals("NA"))
                        newAttr.setDimensionDomain(AW.s_curAW.findDimension(getLogicalNamePart(clsType)));
                }
                
                //Get General Information
                dimProp = "show obj(PROPERTY 'AW$TYPE' '" + obj + "')";
                String clsType = conn.executeCommand(dimProp);
                String attrData = "show obj(DATA '" + obj + "')";
                attrData = conn.executeCommand(attrData);
                dimProp = "obj(PROPERTY 'AW$ATTR_INDEX' '" + obj + "')";
                dimProp = "show convert(" + dimProp + " integer)";
                String isKey = conn.executeCommand(dimProp);
                dimProp = "show obj(PROPERTY 'DATA_TYPE' '" + obj + "')";
                String dataType = conn.executeCommand(dimProp);                
                // An AW$ATTR_INDEX value of 1 marks a key attribute. It gets an Index and takes
                // its type from DATA_TYPE. Other attributes take the text of their object data as
                // their type, but only when they have no dimension domain.
                if(isKey.equalsIgnoreCase("1")) {
                    Index idx = createIndex();
                    idx.setAttribute(newAttr);
                    newAttr.setDataType(dataType);
                } else {
                    if(newAttr.getDimensionDomain() == null)
                        newAttr.setDataType(attrData);
                }
                dimProp = "show obj(PROPERTY 'COLUMN_NAME' '" + obj + "')";
                String columnName = conn.executeCommand(dimProp);
                newAttr.setColumnName(columnName);
                if(!(clsType.toUpperCase()).equals("NA"))
                    newAttr.setClassification(clsType);
                // The attribute whose name matches the SORT_ATTRIBUTE property, ignoring case,
                // becomes the default ordering attribute.
                if(sortAttr.equalsIgnoreCase(newAttr.getName()))
                    newAttr.setIsDefaultOrder(true);                
                dimProp = "show obj(PROPERTY 'AW$LNG_ATTRIBUTE' '" + obj + "')";
                String mlLang = conn.executeCommand(dimProp);
                if(mlLang.equalsIgnoreCase("YES"))
                    newAttr.setIsMultiLingual(true);                
            }
            
            // The hierarchy and level dimensions are limited to their AW$NONE values for this
            // dimension before the mapping read that follows.
            conn.limitDimension(AW.s_allHierarchiesObject, "TO", m_name + ".AW$NONE.HIERARCHY");
            conn.limitDimension(AW.s_allLevelsObject, "TO", m_name + ".AW$NONE.LEVEL");

            //Read relational mappings
            readSourceMappings(conn, this);                         
                        
            //Read Level definition
            String id = getId();
            id = id.substring(0, id.lastIndexOf("."));
            // Each LEVELLIST value becomes a Level through createLevel, which also attaches any
            // global-attribute projections. The level's column name then comes from the
            // COLUMN_NAME property of its physical LEVELDEF object.
            Vector levels = conn.getRoleBasedDimVals("LEVELLIST", getName());
            for(j = levels.iterator(); j.hasNext(); ) {
                Level newObj = createLevel();
                newObj.setName((String)j.next());
                
                //Set descriptors of Level
                conn.getDescriptors(newObj);
                
                //Read Level Properites
                conn.limitDimension(AW.s_allLevelsObject, "TO", newObj.getId());
                String physName = conn.getPhysicalObjectName("LEVELDEF", newObj.getName(), getName());
                dimProp = "show obj(PROPERTY 'COLUMN_NAME' '" + physName + "')";
                String columnName = conn.executeCommand(dimProp);                
                newObj.setColumnName(columnName);
                
                //Read visible attributes of the Level
                Vector lvlAttrs = new Vector(0);
                // When a visibility object exists, the attribute list is limited to entries marked
                // true. Otherwise lvlAttrs stays empty and the level gets no projections from this
                // step.
                if(AW.s_attrVisibleObject != null) {
                    String cmd = "limit " +
                                 AW.getCurAW().getName() + "!" + AW.s_allAttributesObject +
                                 " TO " + AW.getCurAW().getName() + "!" + AW.s_attrVisibleObject +
                                 " EQ true";                    
                    conn.executeCommand(cmd);
                    lvlAttrs = conn.getDimensionValues(AW.s_allAttributesObject);
                }
                for(Iterator k = lvlAttrs.iterator(); k.hasNext(); ) {
                    String attrId = (String)k.next();
                    // Drops the last dotted segment and then takes the segment before it. For
                    // example, "PRODUCT.COLOR.ATTRIBUTE" becomes "PRODUCT.COLOR" and then the name
                    // "COLOR".
                    attrId = attrId.substring(0, attrId.lastIndexOf("."));
                    String attrName = attrId.substring(attrId.lastIndexOf(".") + 1);
                    AttributeProjection proj = newObj.createAttributeProjection();
                    proj.setName(attrName);
                    proj.setAttribute(findAttribute(attrName));
                } 
                //Read relational mapping for level
                readSourceMappings(conn, newObj);
            }
            
            //Read Hierarchy definition  
            Vector hiers = conn.getRoleBasedDimVals("HIERLIST", getName());                        
            // Each HIERLIST value becomes a Hierarchy through createHierarchy. Its data-read flag
            // is cleared so that a recursive readAWDefinitions on it performs its own full load.
            for(j = hiers.iterator(); j.hasNext(); ) {
                String curAttr = (String)j.next();
                Hierarchy newObj = createHierarchy();
                newObj.setDataRead(false);
                newObj.setName(curAttr);
                
                //Set descriptors
                conn.getDescriptors(newObj);
                // A hierarchy whose name matches the DEFAULT_HIERARCHY property, ignoring case, is
                // flagged default. createHierarchy has already flagged the first hierarchy
                // created.
                if(newObj.getName().equalsIgnoreCase(defHier))
                    newObj.setIsDefault(new Boolean(true));
                newObj.setDataRead(false);
                if(recurse)
                    newObj.readAWDefinitions(conn, true);
                else
                    newObj.setDataRead(false);
            }
            //Read Calculated Members
            Vector calcMembers = new Vector(0);
            // Calculated members are read only when the ALL_CALC_MEMBERS role object was found.
            // The list holds members of every dimension, so values not containing this dimension's
            // logical name part followed by a dot are skipped.
            if (calculatedMemberObj != null)
              calcMembers = conn.getDimensionValues(calculatedMemberObj);
            Iterator calcMember = calcMembers.iterator();
            while (calcMember.hasNext()) {
                String member = (String)calcMember.next();
                if (member.indexOf(getLogicalNamePart(getId()) + ".") < 0)
                    continue;
                conn.limitDimension(calculatedMemberObj, "TO", member);
                PermanentCalculatedMember cm = createPermanentCalculatedMember();
                cm.setName(cm.getLogicalNamePart(member));

                String calcCatalog = AW.getCurAW().getName() + "!" + calculatedMemberCatalogObj;
                String catalogObj;
                
                // Get Base Member Reference
                conn.limitDimension(calculatedMemberPropObj, "TO", "INPUT_MEMBER");
                // Each property is read by limiting the property dimension to one value and then
                // reading the catalog object.
                catalogObj = conn.getValue(calcCatalog);
                String memRef = null;
                // A newline at a position after the start splits the value into the catalog text
                // and a member reference, and such a member is marked as an override. Otherwise
                // the reference stays null.
                if (catalogObj.indexOf("\n") > 0)
                {
                  StringTokenizer toker = new StringTokenizer(catalogObj, "\n");
                  catalogObj = toker.nextToken();
                  memRef = toker.nextToken();
                  cm.setIsOverride(true);
                }
                cm.setMemberReference(memRef);
                
                // The name is set again, this time from the logical part of the INPUT_MEMBER
                // catalog text, replacing the name taken from the member value above.
                cm.setName(getLogicalNamePart(catalogObj));
                
                // Read Properties
                // Short Name
                conn.limitDimension(calculatedMemberPropObj, "TO", "MEMBER_SHORT_DESCRIPTION");
                catalogObj = conn.getValue(calcCatalog);
                cm.setShortName(catalogObj);
                
                //Long Name
                conn.limitDimension(calculatedMemberPropObj, "TO", "MEMBER_LONG_DESCRIPTION");
                catalogObj = conn.getValue(calcCatalog);
                cm.setLongName(catalogObj);
                
                //Read Equation
                conn.limitDimension(calculatedMemberPropObj, "TO", "INPUT_EQUATION");
                catalogObj = conn.getValue(calcCatalog);
                cm.setExpressionText(catalogObj);
                
                //Storage Type
                conn.limitDimension(calculatedMemberPropObj, "TO", "MEMBER_TYPE");
                catalogObj = conn.getValue(calcCatalog);
                cm.setStorageType(catalogObj);               
            }
            
            // Read Model Definitions
            Model currModel = null;
            CalculatedMemberRef modCMRef = null;
            // The models are limited to those related to the current status of the all-dimensions
            // object, which was last limited to this dimension's id.
            conn.executeCommand("limit " +
                                AW.getCurAW().getName() + "!" + AW.s_allModelsObj + 
                                " TO " + AW.getCurAW().getName() + "!" + AW.s_allDimsObj);
            Vector models = conn.getDimensionValues(AW.s_allModelsObj);
            for(Iterator modIt = models.iterator(); modIt.hasNext(); ) {
                String modStr = (String)modIt.next();
                conn.limitDimension(AW.s_allModelsObj, "TO", modStr);
                
                currModel = createModel();
                currModel.setId(modStr);
                currModel.setName(getLogicalNamePart(modStr)); 
                conn.getDescriptors(currModel);
                
                Vector modChildren = conn.getDimensionValues(AW.s_modelMembersObj);
                for(Iterator mi = modChildren.iterator(); mi.hasNext(); ) {
                    String memberTuple = (String)mi.next();
                    // Keeps the text after the first dot of each model member tuple, so "A.B"
                    // yields "B". That text is matched, ignoring case, against the calculated
                    // members already read, and a name with no match is skipped.
                    String memberName = memberTuple.substring(memberTuple.indexOf(".") + 1);
                    Vector calcMembers12 = getCalculatedMembers();
                    CalculatedMember currCalcMbr = null;
                    for(Iterator calMem = calcMembers12.iterator(); calMem.hasNext(); ) {
                        CalculatedMember calMbr = (CalculatedMember)calMem.next();
                        if(calMbr.getName().equalsIgnoreCase(memberName)) {
                            currCalcMbr = calMbr;
                            break;
                        }
                    }
                    if(currCalcMbr != null) {
                        modCMRef = currModel.createCalculatedMemberRef();
                        modCMRef.setCalculatedMember(currCalcMbr);
                    }                    
                }
            }                              
        } else if(recurse) {
            // On a repeat recursive call, only the role object names are parsed again, with the
            // same rules as the first read, and each existing hierarchy is asked to read
            // recursively. No children are created here.
            conn.limitDimension(AW.s_allDimsObj, "TO", getId());
            String exec = "call __RTL_NAMETODIMOBJS('" +
                          getName() + "')"; 
            conn.executeCommand(exec);            
            String objLst = conn.getValue("charlist(joincols(obj(property 'AW$ROLE') ':' name))");
            StringTokenizer toks = new StringTokenizer(objLst, "\n");
            while(toks.hasMoreTokens()) {
                String objData = toks.nextToken();
                String roleName = objData.substring(0, objData.indexOf(":"));
                String objName = objData.substring(objData.indexOf(":")+ 1);
                if(roleName.equalsIgnoreCase("HIERLIST"))
                    m_hierListObj = objName;
                if(roleName.equalsIgnoreCase("LEVELLIST"))
                    m_levelListObj = objName;
                if(roleName.equalsIgnoreCase("HIER_LEVELS"))
                    m_hierLevelObj = objName;
                if(roleName.equalsIgnoreCase("DIMKEY_IS_UNIQUE"))
                    m_isUniqueObj = objName;
                if(roleName.equalsIgnoreCase("HIER_IS_VALUE"))
                    m_hierIsValueObj = objName;
                if(roleName.equalsIgnoreCase("ALL_CALC_MEMBERS"))
                    calculatedMemberObj = objName;
                if(roleName.equalsIgnoreCase("CALC_MEMBER_PROP"))
                    calculatedMemberPropObj = objName;
                if(roleName.equalsIgnoreCase("CALC_MEMBER_CATALOG"))
                    calculatedMemberCatalogObj = objName;
            }      
            conn.limitDimension(AW.s_allDimsObj, "TO", getId());
            for(Iterator i = m_hierarchies.iterator(); i.hasNext(); ) {
                Hierarchy hier = (Hierarchy)i.next();
                hier.readAWDefinitions(conn, true);
            }
        }
    }
    
    /**
     * Builds one DimensionMapGroup on objectToRead for every map group whose key mapping is not
     * NA. Each group gets a key column map, a parent column map for objects other than the
     * Dimension itself, and attribute column maps aimed at the attribute or at its projection on
     * the target. This is called for the dimension and for each level.
     */
    private void readSourceMappings(AWConnection conn, AWObject objectToRead)
    {
        Vector maps = new Vector(0);
        if(AW.s_mapGroupListObject != null) {
            conn.limitDimensionBasedOnData(AW.s_mapGroupListObject, "TO", AW.s_mapKeyObject, "NE", "NA");
            maps = conn.getDimensionValues(AW.s_mapGroupListObject);           
        }
        
        Iterator i = maps.iterator();
        while(i.hasNext()) {
            // The group is created before its key value is read, so a group whose key value turns
            // out to be NA is still attached to the object, just without a key map.
            DimensionMapGroup newMap = objectToRead.createSourceDimensionMapGroup();
            String currMap = (String)i.next();
            conn.limitDimension(AW.s_mapGroupListObject, "TO", currMap);
            
            // Read The Key Column Mapping
            String curAW = AW.getCurAW().getName() + "!";
            String fnList = curAW + AW.s_mapKeyObject;
            String keyMap = conn.getValue(fnList);

            newMap.setName(newMap.getLogicalNamePart(currMap));
            if(!keyMap.toUpperCase().equals("NA")) {
                RestrictedSourceExpression keyExp = newMap.CreateKeyMap();
                // Text after the first "?" becomes a where-clause restriction. For example,
                // "T.ID,T.CODE?T.X>0" gives the restriction "T.X>0" and the key columns "T.ID" and
                // "T.CODE". A "?" at position 0 is not split, because the test is > 0.
                if(keyMap.indexOf("?") > 0) {
                    String restrict = keyMap.substring(keyMap.indexOf("?") + 1);
                    keyMap = keyMap.substring(0, keyMap.indexOf("?")); 
                    WhereClause curRestrict = keyExp.createRestriction();
                    curRestrict.setWhereClause(restrict); 
                }
                if(keyMap.indexOf(",") > 0) {
                    StringTokenizer toks = new StringTokenizer(keyMap, ",");
                    while(toks.hasMoreTokens()) {
                        String col = toks.nextToken();
                        SourceColumn mapColumn = keyExp.CreateSourceColumn();
                        mapColumn.setColumn(col);
                    }                    
                } else {
                    SourceColumn mapColumn = keyExp.CreateSourceColumn();
                    mapColumn.setColumn(keyMap);
                }
            }
            
            //Read Parent Mapping (if Available)
            if(!(objectToRead instanceof Dimension)) {
                // Parent mappings apply only to levels and other non-dimension targets. Here NA is
                // compared case-sensitively, and any exception leaves the group without a parent
                // map.
                try {
                    fnList = curAW + AW.s_mapParentObject;
                    keyMap = conn.getValue(fnList);
                    if(!keyMap.equals("NA")) {
                        HierarchicalParentSourceExpression keyExp = newMap.CreateParentMap();
                        if(keyMap.indexOf(",") > 0) {
                            StringTokenizer toks = new StringTokenizer(keyMap, ",");
                            while(toks.hasMoreTokens()) {
                                String col = toks.nextToken();
                                SourceColumn mapColumn = keyExp.CreateSourceColumn();
                                mapColumn.setColumn(col);
                            }                    
                        } else {
                            SourceColumn mapColumn = keyExp.CreateSourceColumn();
                            mapColumn.setColumn(keyMap);
                        } 
                    }
                } catch(Exception e) {
                    // A missing parent mapping is ignored
                } 
            }
            
            //Read Relational Mapping Attributes
            try { 
                // This limit changes the shared status of the all-attributes object. Any
                // exception, for example an attribute name with no matching attribute, skips the
                // rest of this group's attribute mappings.
                conn.limitDimensionBasedOnData(AW.s_allAttributesObject, "TO", AW.s_mapAttrObject, "NE", "NA");
                Vector attrs = conn.getDimensionValues(AW.s_allAttributesObject);
                Iterator j = attrs.iterator();
                while(j.hasNext()) {
                    String attrObj = (String)j.next();
                    // The attribute name is derived the same way as for level projections:
                    // "PRODUCT.COLOR.ATTRIBUTE" yields "COLOR".
                    attrObj = attrObj.substring(0, attrObj.lastIndexOf("."));
                    String attrName = attrObj.substring(attrObj.lastIndexOf(".") + 1);
                    Attribute a = findAttribute(attrName);
                    
                    fnList = curAW + AW.s_mapAttrObject +
                             "(" + curAW + AW.s_allAttributesObject + 
                             " '" + a.getId() + "')";
                    String attrMap = conn.getValue(fnList);
                    // A mapping without a colon is a single column. It targets the attribute
                    // directly when reading the dimension, or the attribute's projection on a
                    // Level, Hierarchy or HierarchyLevelAssociation.
                    if(attrMap.indexOf(":") < 0) {
                        AttributeSourceExpression attrExp = newMap.CreateAttributeMap();
                        if(objectToRead instanceof Dimension) {
                            attrExp.setTargetObject(a);
                        } else {
                            AttributeProjection proj = null;
                            if(objectToRead instanceof Level) 
                                proj = ((Level)objectToRead).findAttributeProjection(a);
                            if(objectToRead instanceof Hierarchy) 
                                proj = ((Hierarchy)objectToRead).findAttributeProjection(a);
                            if(objectToRead instanceof HierarchyLevelAssociation)
                                proj = ((HierarchyLevelAssociation)objectToRead).findAttributeProjection(a);
                            attrExp.setTargetObject(proj);                          
                        }
                        SourceColumn attrMask = attrExp.CreateSourceColumn();
                        attrMask.setColumn(attrMap);
                    } else {
                        // Mappings with colons are newline-separated entries. Each entry's role is
                        // the text before its first colon and its column is the text after its
                        // last colon, so "R1:T.COL" creates a map for role R1 on column T.COL.
                        StringTokenizer toks = new StringTokenizer(attrMap, "\n");
                        while(toks.hasMoreTokens()) {
                            String entry = toks.nextToken();
                            String role = entry.substring(0, entry.indexOf(":"));
                            entry = entry.substring(entry.lastIndexOf(":") + 1);
                            AttributeSourceExpression attrExp = null;
                            attrExp = newMap.CreateAttributeMap(role);
                            if(objectToRead instanceof Dimension) {
                                attrExp.setTargetObject(a);
                            } else {
                                AttributeProjection proj = null;
                                if(objectToRead instanceof Level) 
                                    proj = ((Level)objectToRead).findAttributeProjection(a);
                                if(objectToRead instanceof Hierarchy) 
                                    proj = ((Hierarchy)objectToRead).findAttributeProjection(a);
                                if(objectToRead instanceof HierarchyLevelAssociation)
                                    proj = ((HierarchyLevelAssociation)objectToRead).findAttributeProjection(a);
                                attrExp.setTargetObject(proj);  
                            }
                            SourceColumn attrMask = attrExp.CreateSourceColumn();
                            attrMask.setColumn(entry);                            
                        }                        
                    }
                }
            } catch (Exception ex) {
                // Missing attribute mappings are ignored
            } 
        }        
    }
    
    public void addModel(Model mod)
    {
    	m_models.add(mod);
    }
    
    public void removeModel(Model mod)
    {
    	m_models.remove(mod);
    }
    
    public Vector getModels()
    {
    	return m_models;
    }
    
    public Model createModel()
    {
    	// The new Model receives this dimension in its constructor and is appended to m_models.
    	// addModel itself sets no owner.
    	Model retval = new Model(this);
    	addModel(retval);
    	return retval;
    }
    
    /**
     * Returns false when a sibling of the same kind already has the name, ignoring case. For
     * example, "YEAR" is rejected when a level "Year" exists. A Level is compared against all
     * member selections as well as levels. For any other object type, iter stays null and the name
     * is accepted.
     */
    public boolean validateName(String name, BaseObject obj)
    {
        boolean retval = true;
        Iterator iter = null;
        if(obj instanceof Attribute)
            iter = m_attributes.iterator();
        if(obj instanceof Level)
            iter = m_memberSelection.iterator();
        if(obj instanceof Hierarchy)
            iter = m_hierarchies.iterator();
        if(obj instanceof Model)
            iter = m_models.iterator();
           
        if(iter != null) {
            for(; iter.hasNext(); ) {
                BaseObject tmp = (BaseObject)iter.next();
                if(tmp.getName().equalsIgnoreCase(name)) {
                    retval = false;
                    break;
                }
            }
        }        
        
        return retval;
    }
    /**
     * Each of these role object and column-name getters returns null until readAWDefinitions has
     * filled its field.
     */
    public String getHierListObj()
    {
        return m_hierListObj;
    }
    
    public String getHierLevelObj()
    {
        return m_hierLevelObj;
    }
    
    public String getHierIsValueObj()
    {
        return m_hierIsValueObj;
    }
    
    public String getGidColumnName()
    {
        return m_gidColumnName;
    }
    
    public String getParentETColumnName()
    {
        return m_prntetColumnName;
    }
    
    public String getParentGidColumnName()
    {
        return m_prntgidColumnName;
    }
 
    /**
     * Removes the attribute's projections from every member selection and level, from every
     * hierarchy-level association and from every hierarchy. It then deletes, in two passes, each
     * extended property of the current AW whose referenced id equals the attribute id, ignoring
     * case.
     */
    protected void removeAttributeReferences(Attribute attr)
    {
        for(Iterator i = m_memberSelection.iterator(); i.hasNext(); ) {
            AWObject awObj = (AWObject)i.next();
            awObj.removeAttributeProjection(attr); 
        }
        
        for(Iterator i = m_hierarchies.iterator(); i.hasNext(); ) {
            Hierarchy hier = (Hierarchy)i.next();
            for(Iterator j = hier.getHierarchyLevels().iterator(); j.hasNext(); ) {
                HierarchyLevelAssociation hla = (HierarchyLevelAssociation)j.next();
                hla.removeAttributeProjection(attr);
            }
            hier.removeAttributeProjection(attr);
        }        
        
        //Remove all Extended Properties associated with Attribute
        Vector eps = AW.getCurAW().getExtendedProperties();
        Vector delEps = new Vector(0);
        for(Iterator i = eps.iterator(); i.hasNext(); ) {
            ExtendedProperty ep = (ExtendedProperty)i.next();
            if(ep.getReferencedObjectId().equalsIgnoreCase(attr.getId()))
                delEps.add(ep);
        }
        if(delEps.size() > 0) {
            for(Iterator i = delEps.iterator(); i.hasNext(); ) {
                ExtendedProperty ep = (ExtendedProperty)i.next();
                AW.getCurAW().removeExtendedProperty(ep);
            }
        }           
    } 
    
    /**
     * Mirrors removeAttributeReferences: the attribute is projected, through the connection, onto
     * every member selection, every hierarchy-level association and every hierarchy.
     */
    protected void createGlobalAttributeReferences(Attribute attr, AWConnection conn)
    {
        for(Iterator i = m_memberSelection.iterator(); i.hasNext(); ) {
            AWObject awObj = (AWObject)i.next();
            awObj.addAttributeProjection(attr, conn); 
        }
        
        for(Iterator i = m_hierarchies.iterator(); i.hasNext(); ) {
            Hierarchy hier = (Hierarchy)i.next();
            for(Iterator j = hier.getHierarchyLevels().iterator(); j.hasNext(); ) {
                HierarchyLevelAssociation hla = (HierarchyLevelAssociation)j.next();
                hla.addAttributeProjection(attr, conn);
            }
            hier.addAttributeProjection(attr, conn);
        }          
    }
    
    /**
     * The new Index gets this dimension through its constructor and is appended. addIndex appends
     * an existing index without setting anything on it.
     */
    public Index createIndex()
    {
        Index retval = new Index(this);
        m_indexes.add(retval);
        return retval;
    }
    
    public void addIndex(Index i)
    {
        m_indexes.add(i);
    }
    
    public void removeIndex(Index i)
    {
        m_indexes.remove(i);
    }
    
    public Vector getIndexes()
    {
        return m_indexes;
    }

    /**
     * Sends validate_dim_calcmember for this dimension's id. A negative status throws with the
     * returned message text; otherwise the method returns "success".
     */
    public String ValidateCalculatedMembers(AWConnection conn) {

        String retval = "success";

        String szCmd = "call validate_dim_calcmember(" +
                          quoteValue(getId()) + "," + AWConnection.CommitMode + ")";
        conn.executeCommand(szCmd);
        m_listResults = conn.getResults();
        m_commandResults = m_listResults[0];
        m_commandResultText = m_listResults[1];
        if(new Integer(m_commandResults).intValue() < 0) {
            throw new AWException("Error Validating Calculated Members: " + m_commandResultText);
        }
        return retval;
    }
}
