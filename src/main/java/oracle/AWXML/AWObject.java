/*
 * Models an object that owns two ordered lists, its attributes (including attribute projections)
 * and its source mapping groups, and writes both as XML inside an AWObject element. Create methods
 * build a child, append it to the matching list and make this object its owner. Remove methods
 * first drop any attribute maps in the mapping groups that target the child, then drop the child
 * itself. Indentation comes from the shared s_Indent counter, which is raised while nested
 * elements are written and lowered afterwards.
 */
package oracle.AWXML;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An AW Object is the mapping to the aw database Object element of a XML schema 
 * for 9iOLAP
 *
 */

abstract public class AWObject extends BaseObject { 

  /**
   * Holds Attribute and AttributeProjection children in insertion order; lookups return the first
   * match.
   */
  protected Vector m_attributes = new Vector(0);
  /**
   * Holds MappingGroup children (dimension or cube groups); its size also numbers new group names.
   */
  protected Vector m_sourceMapGroup = new Vector(0);


  protected AWObject(){}
  public AWObject(BaseObject object) {
    super(object);
  }

  protected AWObject(String sQual, String sName)
  {
    super(sQual, sName);
  }

  public String WriteToXML() {
    String sXML = null;
    String sStartTag = WriteElementStart("AWObject");
    sXML = sStartTag;
	String sAttrXML = WriteAttributesToXML();
	if(sAttrXML != null)
	  sXML += sAttrXML;
    String sContentsXML = WriteContentsToXML();
    if(sContentsXML != null)
      sXML += sContentsXML;
    sXML += WriteElementEndTag("AWObject");
  return sXML;
  }
  protected String WriteAttributesToXML()
  {
      return super.WriteAttributesToXML();
  }

  /**
   * Returns null when the base class, the attribute list and the mapping groups all produce
   * nothing; otherwise attributes come first, then one SourceMappingGroup element around every
   * group.
   */
  protected String WriteContentsToXML() {
    String sXML = super.WriteContentsToXML();
    Attribute attr = null;
    Enumeration ea = m_attributes.elements();

    while (ea.hasMoreElements())
    {
      attr = (Attribute)ea.nextElement();
      if(sXML == null)
        sXML = attr.WriteToXML();
      else
        sXML += attr.WriteToXML();
    }

    if(m_sourceMapGroup.size() > 0) {
      MappingGroup mapgroup; 
      if(sXML == null) {
        sXML  = TAB() +  WriteElementStart("SourceMappingGroup") + s_EndTag +
        s_NEWLINE; 
      }
      else {
        sXML +=  TAB() + WriteElementStart("SourceMappingGroup") + s_EndTag +
        s_NEWLINE;
      }
      // Raising the shared indent makes each group's XML nest one level under the wrapper; it must
      // be lowered again before the closing tag is written.
      s_Indent++; 
      Enumeration e = m_sourceMapGroup.elements();
      while(e.hasMoreElements()) {
        mapgroup = (MappingGroup)e.nextElement();
         if(sXML == null)  {
              sXML = mapgroup.WriteToXML();
         }
         else {
             sXML +=  mapgroup.WriteToXML();
         }
      }
      s_Indent--;
      // sXML cannot be null here because the opening wrapper tag was already appended above.
      sXML += TAB() + WriteElementEndTag("SourceMappingGroup") + s_NEWLINE;
    }

    return sXML;
  }
    //Add, insert, and remove methods for Attributes
  public void addAttribute(Attribute attr) {
    m_attributes.add(attr);
    attr.setOwner(this);
  }

  /**
   * Every mapping group is cast to DimensionMapGroup and this object to Dimension, so this only
   * works on a Dimension whose groups are all dimension groups; otherwise a ClassCastException is
   * thrown.
   */
  public void removeAttribute(Attribute attr) {
  Enumeration enumHierarchy;
  Enumeration enumAttrMap;
     AttributeSourceExpression attrMap;
     DimensionMapGroup mapGroup;
     Vector attributeMaps = new Vector(0);

  enumHierarchy = m_sourceMapGroup.elements();
     while(enumHierarchy.hasMoreElements()) {  //we need to remove attribute maps
        mapGroup = (DimensionMapGroup)enumHierarchy.nextElement();
    enumAttrMap = mapGroup.getAttributeMaps().elements();
      //first make a list of all the attr maps so we can remove them
    while(enumAttrMap.hasMoreElements()) {
        attrMap = (AttributeSourceExpression)enumAttrMap.nextElement();
        if(attrMap.getTargetObject() == attr)
          attributeMaps.add(attrMap);
    }
      //remove attribute maps  from mapgroup
    enumAttrMap = attributeMaps.elements();
    while(enumAttrMap.hasMoreElements()) {
        attrMap = (AttributeSourceExpression)enumAttrMap.nextElement();
    mapGroup.removeAttributeMap(attrMap);
    }
     }
     // The attribute leaves the list only after its maps are gone.
     m_attributes.remove(attr);
     ((Dimension)this).removeAttributeReferences(attr);
  }

  //Add and remove methods for Attribute Projections
  public void addAttributeProjection(AttributeProjection attrProj) {
    m_attributes.add(attrProj);
    attrProj.setOwner(this);
  }
  /**
   * Compares targets by reference, so only maps holding this exact projection instance are
   * removed.
   */
  public void removeAttributeProjection(AttributeProjection attrProj) {
    Enumeration e;
    Enumeration sourceMapGroups;
      AttributeSourceExpression attrMap;
  DimensionMapGroup mapGroup;
  Vector attrMaps = new Vector(0);
      //remove all attribute maps that refer to the dimension projection
      //we must do this before the projection is removed because the maps retain
      //pointers to the projection
      sourceMapGroups = m_sourceMapGroup.elements();
  while(sourceMapGroups.hasMoreElements()) {
    mapGroup = (DimensionMapGroup)sourceMapGroups.nextElement();
    e = mapGroup.getAttributeMaps().elements();
        while(e.hasMoreElements()) {     //create a list of all the attribute maps to remove first
              attrMap = (AttributeSourceExpression)e.nextElement();
              if(attrMap.getTargetObject() == attrProj) {
                  attrMaps.add(attrMap);
              }
        }
        e = attrMaps.elements();
        while(e.hasMoreElements()) {
          attrMap = (AttributeSourceExpression)e.nextElement();
          mapGroup.removeAttributeMap(attrMap);
        }
      }


     //remove the attribute For Attribute Projections
    m_attributes.remove(attrProj);
  }

  /**
   * Finds the first projection whose underlying attribute is the same instance as targetAttr and
   * removes it; does nothing if none matches.
   */
  public void removeAttributeProjection( Attribute targetAttr) {
    Enumeration e = m_attributes.elements();
    AttributeProjection attrProj = null;
    Attribute tempAttr;

    while (e.hasMoreElements()) {
          tempAttr = (Attribute) e.nextElement();
          if(! (tempAttr instanceof oracle.AWXML.AttributeProjection) )
            continue;
          attrProj = (AttributeProjection)tempAttr;
          if(attrProj.getAttribute() == targetAttr)
            break;
          // Reset so that a scan with no match leaves attrProj null and nothing is removed.
          attrProj = null;
    }
    if(attrProj != null) {
      removeAttributeProjection(attrProj);
    }
  }
  /**
   * Ensures at most one new projection per target attribute: an existing projection is reused,
   * otherwise one is created, and it is written to the database only when a connection is given.
   */
  protected void addAttributeProjection(Attribute targetAttr, AWConnection connection) {
    Enumeration e = m_attributes.elements();
    AttributeProjection attrProj = null;
    Attribute tempAttr;
    boolean projectionExists = false;

    //walk through the projections on this object and see if there is one that
    //references the target attribute
    while (e.hasMoreElements()) {
          tempAttr = (Attribute) e.nextElement();
          if(! (tempAttr instanceof oracle.AWXML.AttributeProjection) )
            continue;
          attrProj = (AttributeProjection)tempAttr;
          if(attrProj.getAttribute() == targetAttr) {
          projectionExists = true;
          break;
        }
        attrProj = null;
    }

    //attribute projection does not exist so create it
    if(!projectionExists) {
      // createAttributeProjection already adds the new projection to m_attributes and sets its
      // owner.
      attrProj = createAttributeProjection();
      attrProj.setAttribute(targetAttr);
      if(connection != null)
        attrProj.Create(connection);
    }

  }

  /**
   * Returns the live list, not a copy, so callers' changes affect this object.
   */
  public Vector getAttributes() {
    return m_attributes;
  }

  public void addSourceMappingGroup(MappingGroup mapGroup) {
  m_sourceMapGroup.add(mapGroup);
  mapGroup.setOwner(this);
  }
  public void removeSourceMappingGroup(MappingGroup mapGroup) {
  m_sourceMapGroup.remove(mapGroup);

  }
  public void addSourceDimensionMapGroup(DimensionMapGroup  hmapGroup) {
  m_sourceMapGroup.add(hmapGroup);
  hmapGroup.setOwner(this);
  }
  public void addSourceCubeMapGroup(CubeMapGroup  dmapGroup) {
  m_sourceMapGroup.add(dmapGroup);
  dmapGroup.setOwner(this);
  }
  public Vector getSourceMapGroup() {
  return m_sourceMapGroup;
  }

  /**
   * Only a Dimension may own plain attributes; any other subclass gets AWException with code
   * AWXML-ERR-NUM-900007 and this object's id.
   */
  public Attribute createAttribute() {
      Attribute attrb = null;
      if(this instanceof oracle.AWXML.Dimension) {
          attrb = new Attribute(this);
          addAttribute(attrb);
          attrb.setOwner(this);
          return attrb;
      }
      else {
          throw
              new AWException("AWXML-ERR-NUM-900007",
                  new Object[] { getId() }
              );
      }
  }

  /**
   * The projection's hierarchy and level are filled in from this object's own type: a level
   * association supplies its owning Hierarchy and its Level, a Hierarchy supplies itself, and a
   * Level supplies itself.
   */
  public AttributeProjection createAttributeProjection() {
      AttributeProjection  attrProject = new AttributeProjection(this);
      addAttribute(attrProject); //add it to the dimension
      attrProject.setOwner(this);

      if(this instanceof oracle.AWXML.HierarchyLevelAssociation) {
        attrProject.setHierarchy((Hierarchy)this.getOwner());
        //this is the levelAssociation
        attrProject.setLevel(((HierarchyLevelAssociation)this).getLevel());

      }
      if(this instanceof oracle.AWXML.Hierarchy) {
        attrProject.setHierarchy((Hierarchy )this);
      }
      if(this instanceof oracle.AWXML.Level) {
       attrProject.setLevel((Level)this);
      }

      return attrProject;
  }

  public DimensionMapGroup createSourceDimensionMapGroup() {
      DimensionMapGroup hMapGroup = new DimensionMapGroup(this);
      addSourceMappingGroup(hMapGroup);
      // The name is taken after the add, so the first group becomes MAPGROUP1 and the third
      // MAPGROUP3; after a removal a later group can repeat an existing name.
      hMapGroup.setName("MAPGROUP" + m_sourceMapGroup.size());
      // The checks run in order and each match overwrites the type, so if more than one applies,
      // the last match wins; with none, the type stays unset.
      if(this instanceof oracle.AWXML.Dimension) {
       hMapGroup.setType("DIMENSION");
      }
      if(this instanceof oracle.AWXML.Level) {
       hMapGroup.setType("LEVEL");
      }
      if(this instanceof oracle.AWXML.Hierarchy) {
       hMapGroup.setType("HIERARCHY");
      }
      if(this instanceof oracle.AWXML.HierarchyLevelAssociation) {
       hMapGroup.setType("HIERARCHYLEVEL");
      }
      return hMapGroup;
  }

  public CubeMapGroup createSourceCubeMapGroup() {
      CubeMapGroup dMapGroup = new CubeMapGroup(this);
      addSourceMappingGroup(dMapGroup);
      dMapGroup.setName("MAPGROUP" + m_sourceMapGroup.size());
      return dMapGroup;
  }

  /**
   * Returns the first group with this exact name that is a CubeMapGroup, skipping same-named
   * dimension groups; null if none.
   */
  protected CubeMapGroup findCubeMapGroup(String name) {
      CubeMapGroup cmg = null;
      MappingGroup mapgroup;
      Enumeration e = m_sourceMapGroup.elements();

      while( e.hasMoreElements() ) {
          mapgroup = (MappingGroup)e.nextElement();
          if( mapgroup.getName().equals(name)) {
              if(mapgroup instanceof oracle.AWXML.CubeMapGroup) {
                  cmg = (CubeMapGroup)mapgroup;
                  break;
              }
          }
      }
      return cmg;
  }

  protected DimensionMapGroup findDimensionMapGroup(String name) {
      DimensionMapGroup dmg = null;
      MappingGroup mapgroup;
      Enumeration e = m_sourceMapGroup.elements();

      while( e.hasMoreElements() ) {
          mapgroup = (MappingGroup)e.nextElement();
          if( mapgroup.getName().equals(name)) {
              if(mapgroup instanceof oracle.AWXML.DimensionMapGroup) {
                  dmg = (DimensionMapGroup)mapgroup;
                  break;
              }
          }
      }
      return dmg;
  }

  /**
   * Returns the first attribute or projection whose name equals the argument exactly; on an empty
   * list or no match the loop leaves attr null.
   */
  protected Attribute findAttribute(String name) {
      Enumeration e = m_attributes.elements();
      Attribute attr = null;

      while( e.hasMoreElements() ) {
          attr = (Attribute)e.nextElement();
          if( attr.getName().equals(name)) {
              break;
          }
          else
              attr = null;
      }
      return attr;
  }




}
