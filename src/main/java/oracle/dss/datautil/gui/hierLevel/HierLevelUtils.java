/*
 * Static helpers that move hierarchy and level data between condition steps, the metadata manager
 * and Swing combo boxes. Level names stored in a condition step are resolved to MDLevel objects
 * through the manager's unique-ID lookup, and those results decide which combo box entry is
 * selected. Lookup failures are reported to a shared error handler created on first use rather
 * than thrown, so callers get null or partly filled results instead of exceptions. The remaining
 * helpers convert between arrays, Vectors and combo box contents.
 */
package oracle.dss.datautil.gui.hierLevel;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JComboBox;

import oracle.dss.datautil.ObjectCache;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.step.ConditionStep;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * A set of methods to facilitate usage and manipulation
 * of hierarchy/level information.
 */
public class HierLevelUtils
{
  private static final boolean DEBUG=false;

  /**
   * Shared by every method here; stays null until getErrorHandler first needs it.
   */
  private static transient ErrorHandler m_errorHandler = null;

  static public void removeAllItems(JComboBox comboBox)
  {
    if (comboBox != null)
    {
      // Removes from the last index down so earlier indices stay valid as items shift; an
      // exception on one item is printed and the loop goes on to the next.
      for (int i=comboBox.getItemCount()-1; i >= 0; i--)
      {
        try
        {
          comboBox.removeItemAt(i);
        }
        catch (Exception e)
        {
          System.out.println("exception - removeAllItems");
        }
      }
    }
  }

  static public void addAllItems(JComboBox comboBox, Vector items)
  {
    // A null box or Vector makes this a no-op; items are appended in Vector order after any
    // existing entries.
    if (comboBox != null && items != null)
    {
      Enumeration enumeration = items.elements();
      while (enumeration.hasMoreElements())
      {
        comboBox.addItem(enumeration.nextElement());
      }
    }
  }

  static public  Vector getVectorFromArray(Object[] array)
  {
    Vector vector = new Vector();
    // A null array yields an empty Vector, not null.
    if (array != null)
    {
      for (int i=0; i < array.length; i++)
      {
        vector.addElement(array[i]);
      }
    }
    return vector;
  }

  static public String[] getStringArrayFromVector(Vector vector)
  {
    String[] stringArray=null;
    // A null Vector yields null, while an empty one yields a zero-length array; each element is
    // converted with toString.
    if (vector != null)
    {
      stringArray = new String[vector.size()];
      int index=0;
      Enumeration enumeration = vector.elements();
      while (enumeration.hasMoreElements())
      {
        stringArray[index++] = enumeration.nextElement().toString();
      }
    }
    return stringArray;
  }

  /**
   * return the first level in the list of levels from the
   * condition step
   */

  static public String getFirstLevel(ConditionStep conditionStep)
  {
    String levelName = null;
    // Returns null when the step is null or has no levels; otherwise the toString of the Vector's
    // first element, e.g. levels [A, B] give A.
    if (conditionStep != null)
    {
      Vector levels = conditionStep.getLevels();
      if (levels != null && !levels.isEmpty())
      {
        Enumeration elements = levels.elements();
        if (elements.hasMoreElements())
        {
          levelName = elements.nextElement().toString();
        }
      }
    }
    return levelName;
  }

  /**
   * return the first level in the list of levels from the
   * condition step
   */

  static public MDLevel getFirstLevel(MetadataManager mgr, ConditionStep conditionStep)
  {
    MDLevel levelName = null;
    if (mgr != null && conditionStep != null)
    {
      String tmpLevelName = getFirstLevel(conditionStep);
      // The step must also have a hierarchy, though only the level name is used for the lookup; a
      // failed lookup is reported and null is returned.
      if (tmpLevelName != null && conditionStep.getHierarchy() != null)
      {
        try
        {
          levelName = mgr.getLevelByUniqueID(tmpLevelName);
        }
        catch (MetadataManagerException mmException)
        {
          getErrorHandler().error(mmException, "HierLevelUtils", "getFirstLevel");
        }
      }
    }
    return levelName;
  }

  static public String[] getLevels(MDLevel[] levels)
  {
    String[] levelStrings=null;
    // A null input gives null; each entry becomes its toString in the same position.
    if (levels != null)
    {
      levelStrings = new String[levels.length];
      for (int i=0; i < levels.length; i++)
      {
        levelStrings[i] = levels[i].toString();
      }
    }
    return levelStrings;
  }

  static public MDLevel[] getLevels(MetadataManager mgr, ConditionStep conditionStep)
  {
    MDLevel[] mdLevels = null;
    if (mgr != null && conditionStep != null)
    {
      Vector strLevels = conditionStep.getLevels();
      if (strLevels != null)
      {
        MDLevel mdLevel=null;
        // The array is sized to all stored entries, but only String entries that resolve to a
        // level are packed in from the front, so e.g. three entries with one unresolved leave the
        // last slot null.
        mdLevels = new MDLevel[strLevels.size()];
        int index=0;
        Enumeration enumeration = strLevels.elements();
        while(enumeration.hasMoreElements())
        {
          Object mdObj = enumeration.nextElement();
          if (mdObj instanceof String)
          {
            String mdLevelStr = (String)mdObj;
            try
            {
              mdLevel = mgr.getLevelByUniqueID(mdLevelStr);
              if (mdLevel != null)
                mdLevels[index++] = mdLevel;
            }
            catch (MetadataManagerException mmException)
            {
              getErrorHandler().error(mmException, "HierLevelUtils", "getLevels");
            }
          }
        }
      }
    }
    return mdLevels;
  }

  static public void setSelectedLevels(JComboBox oLevelBox, MetadataManager mgr, ConditionStep curStep, int ruleIndex, String deprecatedVersion)
  {
    if (oLevelBox != null && mgr != null && curStep != null)
    {
      // rule 0 selects a single level, rule 1 selects a grouped set of levels
      if ((0 == ruleIndex) || curStep.getLevels() == null || curStep.getLevels().size() == 1)
      {
        // Reached for rule 0, or for any rule when the step has no level list or exactly one
        // level; falls back to the first combo entry when no level resolves.
        MDLevel selectedLevel = HierLevelUtils.getFirstLevel(mgr, curStep);
        if (selectedLevel != null)
        {
          oLevelBox.setSelectedItem(selectedLevel);
        }
        else
        {
          oLevelBox.setSelectedIndex(0);
        }
      }
      else if (1 == ruleIndex)
      {
        // With several levels under rule 1, the selection is an ObjectCache pairing the step's
        // level Vector with its description text.
        String levels = HierLevelComponent.getLevelsDescription(curStep, deprecatedVersion, mgr);
        oLevelBox.setSelectedItem(new ObjectCache(curStep.getLevels(), levels));
      }
    }
  }

  static public void setSelectedHierarchy(JComboBox oHierarchy, String hierUniqueID)
  {
    if (oHierarchy != null && hierUniqueID != null)
    {
      // Selects the first MDHierarchy whose unique ID equals the given one; other item types are
      // skipped, and with no match the selection is left unchanged.
      int hierCount = oHierarchy.getItemCount();
      for (int j = 0; j < hierCount; j++)
      {
        Object curItem = oHierarchy.getItemAt(j);
        if (curItem instanceof MDHierarchy)
        {
          MDHierarchy mdh = (MDHierarchy)curItem;
          if (mdh.getUniqueID().equals(hierUniqueID))
          {
            oHierarchy.setSelectedIndex(j);
            break;
          }
        }
      }
    }
  }

  /**
   * Creates the DefaultErrorHandler lazily on first call and returns the same instance afterwards.
   */
  private static ErrorHandler getErrorHandler()
  {
    if (m_errorHandler == null)
      m_errorHandler = new DefaultErrorHandler();
    return m_errorHandler;
  }
}
