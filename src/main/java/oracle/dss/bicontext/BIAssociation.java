package oracle.dss.bicontext;

import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;

/**
 * This is a search result that also carries an associate id. The four constructors match
 * BISearchResult's four forms; they differ only in whether a label and bReTraverse are passed.
 */
public class BIAssociation extends BISearchResult
{
  /**
   *@param name identifies this object relative to its 
   *       parent attribute namespace (the "parent" in which it was found)
   *       It consists of only one component.
   *@param obj is  this object.
   *@param attrs are the attributes.
   *@param np is the fully qualified Name.  This is the path with respect to a root item so please note that this
   *       environment is used only for client side convenience. The context bound is found as obj.
   *@param associateId is an associate id
   */
  public BIAssociation(String name, Object obj, Attributes attrs, String np, Attribute associateId)
  {
    // Java requires the super call first, so the id is stored only after BISearchResult is set up.
    // A null associateId is accepted unchecked, and getAssociateID then returns null.
    super(name, obj, attrs, np);
    m_associateID = associateId;
  }

  /**
   *@param name identifies this object relative to its 
   *       parent attribute namespace (the "parent" in which it was found)
   *       It consists of only one component.
   *@param obj is  this object.
   *@param attrs are the attributes.
   *@param np is the fully qualified Name.  This is the path with respect to a root item so please note that this
   *       environment is used only for client side convenience.  The context bound is found as obj.
   *@param associateId is an associate id
   */
  public BIAssociation(String name, Object obj, Attributes attrs, boolean bReTraverse, String np, Attribute associateId)
  {
    // bReTraverse is passed unchanged to BISearchResult. This class never reads it.
    super(name, obj, attrs, bReTraverse, np);
    m_associateID = associateId;
  }

  /**
   *@param name identifies this object relative to its 
   *       parent attribute namespace (the "parent" in which it was found)
   *       It consists of only one component.
   *@param l is a label for this object.
   *@param obj is  this object.
   *@param attrs are the attributes.
   *@param np is the fully qualified Name.  This is the path with respect to a root item so please note that this
   *       environment is used only for client side convenience.  The context bound is found as obj.
   *@param associateId is an associate id
   */
  public BIAssociation(String name, String l, Object obj, Attributes attrs, String np, Attribute associateId)
  {
    super(name, l, obj, attrs, np);
    m_associateID = associateId;
  }

  /**
   *@param name identifies this object relative to its 
   *       parent attribute namespace (the "parent" in which it was found)
   *       It consists of only one component.
   *@param l is a label for this object.
   *@param obj is  this object.
   *@param attrs are the attributes.
   *@param np is the fully qualified Name.  This is the path with respect to a root item so please note that this
   *       environment is used only for client side convenience.  The context bound is found as obj.
   *@param associateId is an associate id
   */
  public BIAssociation(String name, String l, Object obj, Attributes attrs, boolean bReTraverse, String np, Attribute associateId)
  {
    super(name, l, obj, attrs, bReTraverse, np);
    m_associateID = associateId;
  }



  /**
   * returns the associate id
   */
  public Attribute getAssociateID()
  {
    return m_associateID;
  }

  /**
   * This field is package-private, so other classes in this package can replace the id directly.
   * The getter returns this same Attribute instance.
   */
  Attribute m_associateID;
}
