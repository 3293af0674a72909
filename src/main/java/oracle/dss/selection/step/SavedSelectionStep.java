/*
 * A step that stands for a saved, named Selection and hands most questions on to it: dependent
 * IDs, member-level checks, the metadata printer and the hierarchy and dependent-dimension
 * validation properties all go to the held Selection when there is one. setSelection accepts only
 * a Selection whose persistable attributes carry an object name, or null. State persistence nests
 * the child selection's full state plus its full path name, and restoring rebuilds the child's
 * persistable attributes from that path. XML output carries only the aggregate ID under the
 * SelectionName property.
 */
package oracle.dss.selection.step;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.selection.MemberLevelStruct;
import oracle.dss.selection.MetadataInfo;
import oracle.dss.selection.MetadataPrinter;
import oracle.dss.selection.Selection;
import oracle.dss.selection.SelectionException;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.dss.util.persistence.XMLContext;
import oracle.dss.util.xml.ObjectNode;

public class SavedSelectionStep extends Step implements Cloneable, Serializable 
{
  /** Class names **/
  private static String VIEW_CLASS_NAME = "oracle.dss.queryBuilder.stepView.SavedSelectionStepView";
  private static String EVALUATOR_CLASS_NAME = "oracle.dss.dataSource.stepEvaluator.SavedSelectionStepEvaluator";

  /** XML properties **/
  private static final String XML_NAME = "FavoriteStep";
  private final static String SELECTION_NAME_PROPERTY = "SelectionName";

  /**
   * The wrapped saved selection; null means the step has none, and every delegating method then
   * falls back to a null, unchanged or super result.
   */
  private Selection m_selection;
  /**
   * Written to XML as SelectionName by getXML; set only through setAggregateID and never read
   * elsewhere in this class.
   */
  private String m_aggID;

  /**
   * State key of the nested ObjectNode holding the child selection's full state; S below holds its
   * full path name.
   */
  private static final String SELECTION_STATE = "SEL";
  private static final String SELECTION_ID_STATE = "S";

  public final static String STEP_STATE = "SS";

  
  /** Constructor */
  public SavedSelectionStep()
  {
    super();
  }

  /**
   * Constructor
   * @param id Is the id of the new object
   */
  public SavedSelectionStep(String id)
  {
    super(id);
  }

  public SavedSelectionStep(String id, Selection selection) throws SelectionException
  {
    this(id);
    setSelection(selection);
  }

  /**
   * Two steps match only if the base step fields, the child's full path name and the child
   * selections themselves all compare equal; Utility.compareObj is used so that two null
   * selections also match.
   */
  public boolean equals(Object selectionStep)
  {
    if (selectionStep == null || !(selectionStep instanceof SavedSelectionStep))
      return false;

    SavedSelectionStep cmp = (SavedSelectionStep)selectionStep;    
    return super.equals(selectionStep) && Utility.compareObj(getRuntimePath(), cmp.getRuntimePath()) &&
        Utility.compareObj(m_selection, cmp.m_selection);
  }

  /**
   * Clone the SelectionStep object
   * @return A clone of the current copy of selection step
   */
  public Object clone()
    throws CloneNotSupportedException
  {
    // Property-change notifications are switched off on this step and on the clone while the
    // clone's selection is replaced, and switched back on for both before returning.
    m_propSupport.setNoNotification(true);
    SavedSelectionStep sel = (SavedSelectionStep)super.clone();

    m_propSupport.setNoNotification(true);
    sel.m_propSupport.setNoNotification(true);

    // The clone gets its own copy of the selection
    if (m_selection != null)
    {
      try 
      {
        // The clone gets its own copy of the child selection rather than sharing it; if
        // setSelection rejects the copy, the exception is only printed and the clone is still
        // returned.
        sel.setSelection((Selection)m_selection.clone());
      } 
      catch (SelectionException ex2) 
      {
        ex2.printStackTrace();
      }
    }

    m_propSupport.setNoNotification(false);
    sel.m_propSupport.setNoNotification(false);
    return sel;
  }

  public void copyFrom(Step stepObj)
  {
    // copy super elements
    super.copyFrom(stepObj);

    // If stepObj is not a SavedSelectionStep the cast fails, the stack trace is printed and only
    // the base-step fields are copied.
    SavedSelectionStep selstep = null;
    try 
    {
      selstep = (SavedSelectionStep)stepObj;
    } catch (ClassCastException ex) 
    {
      ex.printStackTrace();
    }
    if (selstep != null) 
    {
      try 
      {
        // Unlike clone, this shares the same Selection object with the source step, because
        // setSelection stores the reference it is given.
        setSelection(selstep.getSelection());
      } 
      catch (SelectionException ex1) 
      {
        ex1.printStackTrace();
      }
    }
  }

  /**
  * toString
  */
  public String toString()
  {
    String str = super.toString();
    if (m_selection == null)
    {
      str += "\nSaved selection: null";
    }
    else 
    {
      str += "\nSaved selection: " + m_selection.toString();
    }
    return str;
  }

  /**
   * getDependentIDs - This will call through to the selection object that
   * this step is aggregating to determine what IDs in this given dimension
   * are involved in this step.
   */
  public Vector getDependentIDs(String dim)
  {
    if (m_selection == null)
      return null;
    else
      return m_selection.getDependentIDs(dim);
  }

  public void setMetadataPrinter(MetadataPrinter mp)
  {
    super.setMetadataPrinter(mp);
    // Passing the printer down keeps the nested selection's text, for example in toString, using
    // the same metadata names as this step.
    if (m_selection != null)
      m_selection.setMetadataPrinter(mp);
  }

  /**
   * setDependentIDs
   */
  public Vector setDependentIDs(String dim, Vector IDs)
  {
    // Only support selection for selection in same dimension
    if (m_selection == null || !getDimension().equals(dim))
      return IDs;
    else
      return m_selection.setDependentIDs(dim, IDs);
  }

  /**
   * Calls the Selection object that passed back the MemberLevelStructure to
   * propagate this call to its children.
   * @param mdi
   * @param dimension
   * @param hierarchy
   * @param memberLevelStructs
   */
  public Vector areMemberLevelPropertiesSet(MetadataInfo mdi, 
                                            String dimension, 
                                            String hierarchy, 
                                            Vector memberLevelStructs)
    throws SelectionException
  {
    // The child selection forwards the check to its own steps; with no child the list comes back
    // unchanged.
    if (m_selection != null)
      return m_selection.areMemberLevelPropertiesSet(mdi, dimension, hierarchy, memberLevelStructs);

    return memberLevelStructs;
  } 

  /**
   * Does nothing.
   * @param memberLevelStruct
   */
  public void setMemberLevels(MemberLevelStruct.Structure memberLevelStruct)
  {
  }

  /** Set the stored selection for this aggregate step, as appropriate
  * @param sel the Selection to use.
  */
  public void setSelection (Selection sel) throws SelectionException
  {
    // A non-null selection must already have an object name, because getName and getRuntimePath
    // read it from the persistable attributes; null is accepted and clears the step.
    if (sel != null && sel.getPersistableAttributes(null).getObjectName() == null)
    {
      ResourceBundle resources = ResourceBundle.getBundle("oracle.dss.selection.resource.SelectionBundle",
                                                           Locale.getDefault());
      // The message comes from key 11004 of the selection resource bundle in the default locale.
      throw new SelectionException(resources.getString("11004"), null);
    }

    Selection old_sel = m_selection;
    m_selection = sel;
    m_propSupport.firePropertyChange("Selection", old_sel, m_selection);
  }

  /** Get the associated Selection for this agg step */
  public Selection getSelection()
  {
    return m_selection;
  }

  /**
   * Get the runtime path for the underlying selection - i.e. the ref attr
   * stored in the selection object.
   * @return String, the path or null if no saved selection.
   */
  public String getRuntimePath()
  {
    if (m_selection == null)
      return null;
    else
      return m_selection.getPersistableAttributes(null).getObjectFullPathName();
  }

  public String getName()
  {
    if (m_selection == null)
      return null;

    // The step's name is the saved selection's object name, not the id given to the constructor.
    return m_selection.getPersistableAttributes(null).getObjectName();
  }

  public void setAggregateID(String aggID)
  {
    m_aggID = aggID;
  }

  protected String _getClassName()
  {
    return "oracle.dss.selection.step.FavoriteStep";
  }
  public String getViewClassName()
  {
    return VIEW_CLASS_NAME;
  }

  public Class getEvaluatorClass() throws SelectionException
  {
    return _getEvaluatorClass(EVALUATOR_CLASS_NAME);
  }

  public Object getXML(XMLContext xmlc)
  {
    ObjectNode onAggStep = (ObjectNode)super.getXML(xmlc);

    // The value may be null when setAggregateID was never called; setXML below restores only
    // base-step properties and does not read this one back.
    onAggStep.addProperty(SELECTION_NAME_PROPERTY, m_aggID);

    return onAggStep;
  }

  public void setXML(XMLContext xmlc, Object object) 
  {
    super.setXML(xmlc,object);
  }

  public String getTagName()
  {
    return XML_NAME;
  }

  /**
   * Restores the base step, then rebuilds the child from the nested SEL node and assigns it
   * directly, without the name check or a property-change event. Any exception is swallowed, so a
   * failure after the assignment leaves the restored child in place with its original attributes.
   */
  public void setStateAsObjectNode(ObjectNode on, String refRoot, String[] ids, String[] refs)
  {
    super.setState(on);
    try
    {
      Selection tmpSelection = new Selection();
      tmpSelection.setStateAsObjectNode(on.getPropertyValueAsObjectNode(SELECTION_STATE), refRoot, ids, refs);
      
      m_selection = tmpSelection;

      PersistableAttributes pa = tmpSelection.getPersistableAttributes(null);
      // A fresh PersistableAttributes copies every restored field except the full path name, which
      // is taken from the S property that getStateAsObjectNode wrote.
      PersistableAttributes newPA = 
                     new PersistableAttributes(pa.getObjectName(), pa.getOID(),
                                               pa.getTimeDateCreated(), pa.getTimeDateModified(),
                                               pa.getCreatedBy(), pa.getModifiedBy(),
                                               pa.getUserVisible(), 
                                               Selection.getXMLStringProperty(on.getPropertyValueAsString(SELECTION_ID_STATE)),
                                               pa.getTimeDateLastAccessed());
      // When the restored selection has no name, its full path is used as the name, so the name
      // rule enforced by setSelection still holds.
      if (newPA.getObjectName() == null)
        newPA.setObjectName(newPA.getObjectFullPathName());

      // These fields are not constructor arguments, so they are copied one by one after
      // construction.
      newPA.setDescription(pa.getDescription()); 
      newPA.setKeywords(pa.getKeywords());

      newPA.setApplication(pa.getApplication());
      newPA.setDatabase(pa.getDatabase());
      newPA.setApplicationSubType(pa.getApplicationSubType());
      newPA.setObjectType(pa.getObjectType());
      newPA.setObjectTypeVersion(pa.getObjectTypeVersion());
      newPA.setTitle(pa.getTitle());
      newPA.setCompSubType1(pa.getCompSubType1());
      newPA.setCompSubType2(pa.getCompSubType2());
      newPA.setCompSubType3(pa.getCompSubType3());

      tmpSelection.setPersistableAttributes(newPA);
    }
    catch (Exception ex)
    {
    }
  }

  public ObjectNode getStateAsObjectNode(Selection refSelection, String[] resetIDs)
  {
    // With no child selection only the base state is written, and a later restore finds no SEL
    // node and leaves the step without a selection.
    ObjectNode on = super.getState();
    Selection selection = this.getSelection();
    if (selection != null)
    {
      String id = selection.getPersistableAttributes(null).getObjectFullPathName();
      on.addProperty(SELECTION_ID_STATE, id);

      // resetIDs is passed on to the child, and null is passed in place of refSelection.
      on.addProperty(SELECTION_STATE, selection.getStateAsObjectNode(null, resetIDs));
    }

    return on;
  }

  public String getStateName()
  {
    return STEP_STATE;
  }

  public Object getValidationProperty(String property)
  {
    Selection childSelection = getSelection();

    // Validation of hierarchy uses the child's hierarchy, so a step without a child reports null
    // rather than the base step's value.
    if ("hierarchy".equals(property))
    {
      if (childSelection != null)
      {
        return childSelection.getHierarchy();
      }
      return null;
    }
    else if ("dependentDimensions".equals(property))
    {
      if (childSelection != null)
      {
        Vector dep = childSelection.getDependentDimensions();
        // An empty or null dependent-dimension list falls through to the base step's answer
        // instead of returning an empty array.
        if (dep != null && dep.size() > 0)
        {
          Object[] depObj = Utility.copyVectorToArray(dep);
          return (String[])depObj;
        }
      }
    }

    return super.getValidationProperty(property);
  }
}
