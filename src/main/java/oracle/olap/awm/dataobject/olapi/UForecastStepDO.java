package oracle.olap.awm.dataobject.olapi;

import java.util.Hashtable;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.syntax.SymmetricCondition;

/**
 * A step that forecasts the data of a cube; it adds no command to a build script.
 */
public class UForecastStepDO extends USolveDO implements UIDimensionStatusDO
{
  public UForecastStepDO(WorkspaceDO wdo, UCubeDO ucdo)
  {
    // A forecast step has no metadata object of its own; the cube is recorded as its owner
    // instead.
    super(wdo, null);
    setOwnerCubeDO(ucdo);
  }

  public UDimensionDO getDimDO()
  {
    // Null, because a forecast step limits the cube's dimensions, not one dimension.
    return null;
  }

  public UCubeDO getCubeDO()
  {
    return getOwnerCubeDO();
  }

  public SymmetricCondition getDimensionConditions()
  {
    return m_dimensionConditions;
  }

  /**
   * Null leaves the current conditions.
   */
  public void setDimensionConditions(SymmetricCondition conditions)
  {
    // Once conditions are set, this setter cannot take the step back to having none.
    if (conditions != null)
      m_dimensionConditions = conditions;
  }

  public boolean getEditState()
  {
    return m_editState;
  }

  public void setEditState(boolean editState)
  {
    m_editState = editState;
  }

  /** The measure forecast from; null when it is the target itself. */
  public UMeasureDO getSourceMeasure()
  {
    return m_sourceMeasure;
  }

  public void setSourceMeasure(UMeasureDO measure)
  {
    m_sourceMeasure = measure;
  }

  /** The measure the forecast is written to. */
  public UMeasureDO getTargetMeasure()
  {
    return m_targetMeasure;
  }

  public void setTargetMeasure(UMeasureDO measure)
  {
    m_targetMeasure = measure;
  }

  public UDimensionDO getTimeDimension()
  {
    return m_timeDimension;
  }

  public void setTimeDimension(UDimensionDO dimension)
  {
    m_timeDimension = dimension;
  }

  /** The forecast method keyword (AUTOMATIC, LINREG ...), or null for AUTOMATIC. */
  public String getMethod()
  {
    return m_method;
  }

  public void setMethod(String method)
  {
    m_method = method;
  }

  public int getNumberForecastPeriods()
  {
    return m_numForecastPeriods;
  }

  public void setNumberForecastPeriods(int periods)
  {
    m_numForecastPeriods = periods;
  }

  /**
   * The advanced arguments set for the forecast, keyword to value; an argument not there takes
   * its default.
   */
  public Hashtable<String, String> getAdvancedForecastArguments()
  {
    // The table itself is returned, not a copy, so changes made to it change the step's arguments.
    return m_forecastArguments;
  }

  private SymmetricCondition m_dimensionConditions;
  private boolean m_editState;
  private UMeasureDO m_sourceMeasure;
  private UMeasureDO m_targetMeasure;
  private UDimensionDO m_timeDimension;
  private String m_method;
  private int m_numForecastPeriods;
  /**
   * Hashtable takes no null keys or values, so an argument goes back to its default by removing
   * it, not by putting null.
   */
  private final Hashtable<String, String> m_forecastArguments = new Hashtable<String, String>();
}
