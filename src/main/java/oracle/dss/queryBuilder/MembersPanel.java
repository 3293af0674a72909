package oracle.dss.queryBuilder;

import java.util.Vector;

import javax.accessibility.AccessibleContext;

import oracle.dss.datautil.gui.Utils;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.Step;
import oracle.dss.util.dimensionList.DimensionList;

public class MembersPanel extends DimensionListShuttlePanel
{
  private static final boolean DEBUG = false;
  private boolean m_blnDirty;

  public MembersPanel(QueryBuilder qb, String dimName)
  {
    super(qb, dimName, true);

    Utils.setBorders(this);

    //set the accessible name for the available list
    if (m_dimListPanel != null)
    {
      DimensionList dimList = m_dimListPanel.getDimensionList();
      if (dimList != null)
      {
        AccessibleContext acc = dimList.getAccessibleContext();
        acc.setAccessibleName(QueryBuilder.getIntlString("availableMembers"));
      }
    }
  }

  public String getTitle()
  {
    return QueryBuilder.getIntlString("titleMembers");
  }

  public void makeDimensionList()
  {
    super.makeDimensionList();
    // The toolbar is shown and manual sorting is turned off for the members list, after the base
    // class has created it.
    m_dimListPanel.setToolbarVisible(true);
    m_dimListPanel.setLocale(m_queryBuilder.getLocale());
    m_dimListPanel.getDimensionList().setManualSortGuiEnabled(false);
  }

  /**
   * Set the dimension that should be displayed in this DimensionList.
   * @param  name  name of the dimension
   */
  public void setCurrentDimension(String name)
  {
    // This only stores the name. Nothing is redisplayed until another call such as setHierarchy
    // uses it.
    m_currentDimension = name;
  }

  /**
   * Set the current hierarchy (by unique name) for this panel.  This method is overridden from
   * DimensionListShuttlePanel so that a new selection is made for the hierarchy.
   * A new step with the proper member expansion is placed in the automatic selection.
   * The base class sets the selections on the dimension list.
   */
  public void setHierarchy(String memberName)
  {
    // The automatic selection is rebuilt from scratch. All of its steps are removed and exactly
    // one new step is added.
    Selection autoSel = m_queryBuilder.getAvailableQueryAccess().getAutoSelection(m_currentDimension, memberName, m_queryBuilder.getMetadataManager());
    if (autoSel != null)
    {
      autoSel.removeAllSteps();
      Vector vecExpanded = null;
      try
      {
        MDDimension mdDimension = m_metadataManager.getDimensionByUniqueID(m_currentDimension);
        if (mdDimension != null)
        {
          MDHierarchy mdHierarchy = null;
          // A null hierarchy name is replaced by the default hierarchy's unique ID, so the step
          // and super.setHierarchy receive the resolved name.
          if (memberName == null)
          {
            mdHierarchy = mdDimension.getDefaultHierarchy();
            if (mdHierarchy != null)
              memberName = mdHierarchy.getUniqueID();
          }
          else
          {
            mdHierarchy = (MDHierarchy)m_metadataManager.getMDObject("Unique ID", memberName, "Hierarchy");
          }

          // vecExpanded holds only the first level's unique ID. It stays null when the
          // start-collapsed option is off or the hierarchy has no levels.
          if (m_queryBuilder.isStartCollapsed() && mdHierarchy != null)
          {
            MDLevel[] levels = mdHierarchy.getLevels();
            if (levels != null && levels.length > 0)
            {
              vecExpanded = new Vector();
              vecExpanded.addElement(levels[0].getUniqueID());
            }
          }
        }
      }
      catch (MetadataManagerException mme)
      {
        // The error is reported and the method carries on, so a step is still built with whatever
        // vecExpanded holds.
        m_queryBuilder.getErrorHandler().error(mme,getClass().getName(),"setHierarchy");
      }

      Step currentStep = null;
      if (m_queryBuilder.isStartCollapsed())
      {
        // default step expanded only at the first level of the hierarchy
        try
        {
          // If getDefaultStep throws, currentStep is still null when it is added to the selection.
          currentStep = m_queryBuilder.getAvailableQueryAccess().getQueryAccess()
            .getDefaultStep(m_currentDimension, memberName, true, vecExpanded, 1).getStep();
        }
        catch (Exception jve)
        {
          m_queryBuilder.getErrorHandler().error(jve,getClass().getName(),"setDimensionName");
        }
        autoSel.addStep(currentStep);
      }
      else
      {
        // When not starting collapsed, an AllStep over the dimension and hierarchy is used
        // instead.
        currentStep = new AllStep(m_currentDimension, memberName, null);
        autoSel.addStep(currentStep);
      }

      // The selection is applied to the query access before super.setHierarchy sets the selections
      // on the dimension list.
      m_queryBuilder.getAvailableQueryAccess().getQueryAccess().setSelection(autoSel);
    }

    super.setHierarchy(memberName);
  }

}
