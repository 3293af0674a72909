package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.data.cursor.CompoundCursor;
import oracle.olapi.data.cursor.ValueCursor;
import oracle.olapi.data.source.DataProvider;
import oracle.olapi.data.source.SpecifiedCursorManager;
import oracle.olapi.metadata.mdm.MdmAssignment;
import oracle.olapi.metadata.mdm.MdmAttribute;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;
import oracle.olapi.syntax.Expression;
import oracle.olapi.syntax.SyntaxObject;

/**
 * A calculation model of a dimension: an ordered list of assignments, each computing one member.
 * <p>
 * Two lists are kept. The assignment list mirrors the model as last read or saved; the edit list
 * holds the editor's copies (clones), which the grid shows and changes. populateDataObject of the
 * grid fills both; update writes the assignment list to the model (names, expressions, order; model
 * assignments no longer listed are removed) and commits.
 * <p>
 * Whether the model is used by an aggregation (selected) and whether it runs when the cube is
 * queried rather than when it is built (dynamic) are flags the aggregation step sets; they are not
 * part of the model.
 */
public class UCalcModelDO extends UModelDO
{
  public UCalcModelDO(WorkspaceDO workspaceDO, UDimensionDO dimensionDO,
                      MdmDimensionCalculationModel calcModel) throws CloneNotSupportedException
  {
    super(workspaceDO, calcModel);
    m_dimensionDO = dimensionDO;
    // Both lists are filled before the object is used. A null model leaves them empty.
    readAssignments();
  }

  public MdmDimensionCalculationModel getCalcModel()
  {
    return (MdmDimensionCalculationModel)getMetadataObject();
  }

  public UDimensionDO getDimensionDO()
  {
    return m_dimensionDO;
  }

  /** Reads the name and the assignments from the model again, dropping unsaved edits. */
  public void init()
  {
    super.init();
    readAssignments();
  }

  private void readAssignments()
  {
    // Both lists are cleared first, so a reread never appends to stale entries.
    m_assignmentDOs.clear();
    m_editAssignmentDOs.clear();
    MdmDimensionCalculationModel model = getCalcModel();
    if (model == null)
      return;
    for (Object o : model.getAssignments())
    {
      UCalcModelAssignmentDO a =
        new UCalcModelAssignmentDO(getWorkspaceDO(), m_dimensionDO, this, (MdmAssignment)o);
      m_assignmentDOs.add(a);
      try
      {
        // Each edit entry is a separate clone. Grid edits change these copies, not the assignment
        // list.
        m_editAssignmentDOs.add((UCalcModelAssignmentDO)a.clone());
      }
      catch (CloneNotSupportedException e)
      {
        // The checked exception is not expected here, so it is rethrown unchecked.
        throw new IllegalStateException(e);
      }
    }
  }

  public List<UCalcModelAssignmentDO> getAssignmentDOList()
  {
    return m_assignmentDOs;
  }

  public List<UCalcModelAssignmentDO> getEditAssignmentDOList()
  {
    return m_editAssignmentDOs;
  }

  public void addEditAssignmentDO(UCalcModelAssignmentDO assignmentDO)
  {
    m_editAssignmentDOs.add(assignmentDO);
  }

  /**
   * Parses expression text against the model's metadata provider. Text that cannot be parsed
   * gives a SyntaxException (a RuntimeException) to the caller.
   */
  public Expression convertExpression(String text)
  {
    if (text == null || text.trim().length() == 0)
      return null;
    return (Expression)SyntaxObject.fromSyntax(text, getMetadataProvider());
  }

  /**
   * Loads the assignments from the values of the named attribute of the model's dimension, read
   * through a cursor: one per member that has an expression there, named by the member. They
   * replace the edit list; text that does not parse is kept as the assignment's text. An attribute
   * the dimension does not have is reported.
   */
  public void getAssignments(String attributeName) throws SQLException
  {
    MdmPrimaryDimension dimension = m_dimensionDO.getDimension();
    MdmAttribute attribute = null;
    // When several attributes match without case, the last one wins.
    for (Object a : dimension.getAttributes())
      if (((MdmAttribute)a).getName().equalsIgnoreCase(attributeName))
        attribute = (MdmAttribute)a;
    if (attribute == null)
      throw new SQLException("The dimension " + dimension.getName() + " has no attribute " + attributeName);
    DataProvider dp = getMetadataProvider().getDataProvider();
    SpecifiedCursorManager manager = dp.createCursorManager(dp.createCursorManagerSpecification(attribute.getSource()));
    try
    {
      CompoundCursor cursor = (CompoundCursor)manager.createCursor();
      // The first output gives the member at each position. The base value cursor gives the
      // attribute's text.
      ValueCursor members = (ValueCursor)cursor.getOutputs().get(0);
      // The edit list is cleared only once the cursor exists. A failure opening it keeps the old
      // edits.
      m_editAssignmentDOs.clear();
      // Cursor positions run from 1 to the extent, inclusive.
      for (long position = 1; position <= cursor.getExtent(); position++)
      {
        cursor.setPosition(position);
        // A member without a value counts as empty text and gets no assignment.
        String text = cursor.getValueCursor().hasCurrentValue() ? cursor.getValueCursor().getCurrentValue().toString() : "";
        if (text.trim().length() == 0)
          continue;
        UCalcModelAssignmentDO a = new UCalcModelAssignmentDO(getWorkspaceDO(), m_dimensionDO, this, null);
        a.setName(members.getCurrentValue().toString());
        try
        {
          a.setMemberExpression(convertExpression(text));
        }
        catch (RuntimeException e)
        {
          // Text that does not parse is kept for the grid, and the member expression stays null.
          // One bad expression does not stop the load.
          a.setExpression(text);
        }
        m_editAssignmentDOs.add(a);
      }
    }
    finally
    {
      // The manager is closed even when a cast, a cursor call or a name lookup throws.
      manager.close();
    }
  }

  public boolean isSelected()
  {
    return m_selected;
  }

  public void setSelected(boolean selected)
  {
    m_selected = selected;
  }

  public boolean isDynamic()
  {
    return m_dynamic;
  }

  public void setDynamic(boolean dynamic)
  {
    m_dynamic = dynamic;
  }

  /**
   * Writes the assignments of the edited object (or of this one) to the model: each listed
   * assignment is found or made by name and given its expression; the model's order becomes the
   * list's; model assignments not listed are removed. Then commits.
   */
  public void update(Connection connection, DataObject dataObject) throws Exception
  {
    // When no edited UCalcModelDO is given, this object's own assignment list is written.
    UCalcModelDO edited = dataObject instanceof UCalcModelDO ? (UCalcModelDO)dataObject : this;
    MdmDimensionCalculationModel model = getCalcModel();
    List<MdmAssignment> ordered = new ArrayList<MdmAssignment>();
    for (UCalcModelAssignmentDO a : edited.getAssignmentDOList())
    {
      // Only named assignments can be found or created, so unnamed ones are left out of the model.
      if (a.getName() == null)
        continue;
      MdmAssignment assignment = model.findOrCreateAssignment(a.getName());
      assignment.setMemberExpression(a.getMemberExpression());
      a.setMetadataObject(assignment);
      ordered.add(assignment);
    }
    // Setting the whole list both orders the model's assignments and removes those not listed.
    model.setAssignments(ordered);
    super.update(connection, dataObject);
    // Rebuilds both lists from the committed model. Edits in the edit list that were not saved are
    // lost.
    readAssignments();
  }

  public void copyState(DataObject dataObject)
  {
    super.copyState(dataObject);
    if (dataObject instanceof UCalcModelDO)
    {
      UCalcModelDO other = (UCalcModelDO)dataObject;
      m_dimensionDO = other.m_dimensionDO;
      m_selected = other.m_selected;
      m_dynamic = other.m_dynamic;
    }
  }

  /** The copy gets lists of its own (holding the same assignment objects). */
  public Object clone() throws CloneNotSupportedException
  {
    UCalcModelDO copy = (UCalcModelDO)super.clone();
    // New lists let the copy add or remove entries without touching this object's lists. The
    // assignment objects themselves are shared.
    copy.m_assignmentDOs = new ArrayList<UCalcModelAssignmentDO>(m_assignmentDOs);
    copy.m_editAssignmentDOs = new ArrayList<UCalcModelAssignmentDO>(m_editAssignmentDOs);
    return copy;
  }

  private UDimensionDO m_dimensionDO;
  private List<UCalcModelAssignmentDO> m_assignmentDOs = new ArrayList<UCalcModelAssignmentDO>();
  private List<UCalcModelAssignmentDO> m_editAssignmentDOs = new ArrayList<UCalcModelAssignmentDO>();
  private boolean m_selected;
  private boolean m_dynamic;
}
