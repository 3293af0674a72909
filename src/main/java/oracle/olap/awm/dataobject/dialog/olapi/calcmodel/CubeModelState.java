/*
 * Holds one cube's state for a calculation model dialog: the cube, its original model, a status
 * string usually drawn from the four constants, and a selection flag. The first setSelected call
 * fixes the baseline selection, so hasSelectionChanged reports whether the current value differs
 * from it.
 */
package oracle.olap.awm.dataobject.dialog.olapi.calcmodel;

import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmDimensionCalculationModel;

public class CubeModelState
{
	MdmCube m_cube;
	String m_cubeName;
	String m_state;
	MdmDimensionCalculationModel m_originalModel;
	boolean m_isSelected = false;
	Boolean m_selectionChanged; 
	boolean m_originallySelected;

	public final static String DYNAMIC_MODEL_ALREADY_IN_CUBE = "Model in this cube";
	public final static String PRECOMPUTE_MODEL_ALREADY_IN_CUBE = "This model is already in the cube - but it's not dynamic";
	public final static String DIFFERENT_DYNAMIC_MODEL_ALREADY_IN_CUBE = "Different model in this cube";
	public final static String NO_MODEL_IN_CUBE = "No models in this cube";

	public CubeModelState(MdmCube cube)
	{
		m_cube = cube;
	}

	public MdmCube getCube()
	{
		return m_cube;
	}

	public String getCubeName()
	{
		return m_cube.getName();
	}

	/**
	 * Before any setSelected call both flags are false, so this returns false.
	 */
	public boolean hasSelectionChanged()
	{
		return m_originallySelected != m_isSelected;
	}

	public String getState()
	{
		return m_state;
	}

	public void setState(String state)
	{
		m_state = state;
	}

	public void setOriginalModel(MdmDimensionCalculationModel model)
	{
		m_originalModel = model;
	}

	public MdmDimensionCalculationModel getOriginalModel()
	{
		return m_originalModel;
	}

	public void setSelected(boolean selected)
	{
		m_isSelected = selected;
		// Only the first call records the baseline. Example: setSelected(true) then
		// setSelected(false) gives true from hasSelectionChanged, while setSelected(true) twice
		// gives false.
		if (m_selectionChanged == null) m_originallySelected = m_isSelected;
		m_selectionChanged = new Boolean(true);
	}

	public boolean isSelected()
	{
		return m_isSelected;
	}
}
