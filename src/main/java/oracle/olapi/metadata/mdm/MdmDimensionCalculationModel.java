package oracle.olapi.metadata.mdm;

import oracle.olapi.syntax.Expression;
import java.util.List;

import oracle.olapi.metadata.DuplicateMetadataIDException;
import oracle.olapi.metadata.MetadataObject;

import oracle.olapi.metadata.BaseMetadataObject;
import oracle.olapi.metadata.XMLTag;

/**
 * A model that computes the values of members of a dimension.
 */
public final class MdmDimensionCalculationModel extends MdmModel
{

  /** The properties that this class reads from metadata XML, found before those of its superclass. */
  private static final XMLTag[] LOCAL_TAGS =
    { MdmXMLTags.ASSIGNMENT_REF,
      MdmXMLTags.EXPLICIT_DIMENSION };

  /**
   * Local tags are searched first and hide a superclass tag of the same URI and name.
   */
  protected XMLTag getPropertyXMLTag(String uri, String name)
  {
    XMLTag tag = findXMLTag(uri, name, LOCAL_TAGS);
    return (null != tag) ? tag : super.getPropertyXMLTag(uri, name);
  }
  /** True for a model read from the stored metadata, false for one made in this session. */
  private final boolean m_Persistent;

  /**
   * Only this constructor, used when reading from the provider, marks the model persistent.
   */
  MdmDimensionCalculationModel(MdmMetadataProvider mdp)
  {
    super(mdp);
    m_Persistent = true;
  }

  public MdmDimensionCalculationModel(String id, short status, BaseMetadataObject containedBy)
  {
    super(id, status, containedBy);
    m_Persistent = false;
  }

  public MdmDimensionCalculationModel(String id, String name, short status, BaseMetadataObject containedBy)
  {
    super(id, name, status, containedBy.getBaseMetadataProvider(), containedBy);
    m_Persistent = false;
  }

  protected XMLTag getXMLTag()
  {
    return MdmXMLTags.DIMENSION_CALC_MODEL_TAG;
  }

  /** The dimension the model belongs to (the object that contains it). */
  public MdmPrimaryDimension getMdmDimension()
  {
    // Null when the container is not a primary dimension.
    BaseMetadataObject owner = getContainedByObject();
    return owner instanceof MdmPrimaryDimension ? (MdmPrimaryDimension)owner : null;
  }

  /** The assignments of the model in the order they are evaluated. */
  public List getAssignments()
  {
    return getPropertyListValues(MdmXMLTags.ASSIGNMENT_REF);
  }

  /** The assignment of the given name (compared without case), or null. */
  public MdmAssignment findAssignment(String name)
  {
    for (Object o : getAssignments())
    {
      MdmAssignment a = (MdmAssignment)o;
      // Assignments without a name never match; a null name matches none.
      if (a.getName() != null && a.getName().equalsIgnoreCase(name))
        return a;
    }
    return null;
  }

  /**
   * The assignment of the given name (ID MODEL_ID.NAME), made and appended to the assignments when
   * the model has none of that name.
   */
  public MdmAssignment findOrCreateAssignment(String name)
  {
    // The search by name ignores case, so "Total" finds an assignment named "TOTAL" and none is
    // made.
    MdmAssignment found = findAssignment(name);
    if (found != null)
      return found;
    // The ID is built from the name as given, so names differing only in case still give different
    // IDs.
    String id = generateID(this, name);
    synchronized (getMetadataProvider())
    {
      // An assignment already registered under the ID but not in this model's list is reused and
      // appended.
      MetadataObject existing = getMetadataProvider().fetchMetadataObject(id);
      // An object of another class under the ID stops the call instead of replacing it.
      if (existing != null && !(existing instanceof MdmAssignment))
        throw new DuplicateMetadataIDException(existing.getID());
      MdmAssignment assignment = existing != null ? (MdmAssignment)existing
                                                  : new MdmAssignment(id, name, (short)0, this);
      // A new assignment goes to the end, so it is evaluated after all those already there.
      addToListProperty(MdmXMLTags.ASSIGNMENT_REF, assignment);
      return assignment;
    }
  }

  public void removeMdmAssignment(MdmAssignment assignment)
  {
    removeFromListProperty(MdmXMLTags.ASSIGNMENT_REF, assignment);
  }

  /** Replaces the order of the assignments by the given one. */
  public void setAssignments(List<MdmAssignment> assignments)
  {
    // Iterates over a copy, so the removals cannot disturb the iteration whatever list
    // getAssignments answers.
    for (Object o : new java.util.ArrayList<Object>(getAssignments()))
      removeFromListProperty(MdmXMLTags.ASSIGNMENT_REF, (MdmAssignment)o);
    // The given list sets the new evaluation order; it must not be null.
    for (MdmAssignment a : assignments)
      addToListProperty(MdmXMLTags.ASSIGNMENT_REF, a);
  }

  /** The other dimensions the model's expressions name explicitly. */
  public List getExplicitDimensions()
  {
    return getPropertyListValues(MdmXMLTags.EXPLICIT_DIMENSION);
  }

  public void addExplicitDimension(MdmPrimaryDimension dimension)
  {
    // Adds a dimension only once.
    if (!getExplicitDimensions().contains(dimension))
      addToListProperty(MdmXMLTags.EXPLICIT_DIMENSION, dimension);
  }

  public void removeExplicitDimension(MdmPrimaryDimension dimension)
  {
    removeFromListProperty(MdmXMLTags.EXPLICIT_DIMENSION, dimension);
  }

  /** Whether the model was read from the stored metadata rather than made in this session. */
  public boolean isPersistent()
  {
    return m_Persistent;
  }

  /** Assigns the expression to the member of the given name, making its assignment if need be. */
  public void assign(String memberName, Expression expression)
  {
    // The member's name is matched without case, and its expression replaces any earlier one.
    findOrCreateAssignment(memberName).setMemberExpression(expression);
  }
}
