package oracle.dss.graph.pfj;

import java.util.Vector;

public class DateGroupLabels implements TDGNestedLabel {
	protected Perspective m_Perspective;

	protected Vector m_level1, m_level2;

	protected Vector m_indexV;

	public DateGroupLabels(Perspective persp) {
		m_Perspective = persp;
	}

	/**
	 * Return the number of grouping levels.
	 */
	public int getNumLevels() {
		// There are two levels only when setLabels received a non-null level2.
		if (m_level2 != null)
			return 2;
		else
			return 1;
	}

	/**
	 * Return the number of labels on a level
	 */
	public int getNumLabelsOnLevel(int level) {
		// Level 0 reads m_level1 and every other level reads m_level2.
		if (level == 0)
			return m_level1.size();
		else
			return m_level2.size();
	}

	/**
	 * Return all the labels on a level.
	 */
	public Vector getAllLabels(int level) {
		if (level == 0)
			return m_level1;
		else
			return m_level2;
	}

	/**
	 * Return the label for a specified index at a specified level.
	 */
	public String getLabel(int level, int index) {
		// Always returns null; labels are read through getAllLabels.
		return null;
	}

	/**
	 * Return the grouping level of a label.
	 */
	public int getLabelGrouping(int level, int index) {
		return level;
	}

	/**
	 * Return the index of its respective grouping on the next level up.
	 */
	public int getParentIndex(int level, int index) {
		// Non-zero indices are looked up by level, so all of them on one level share one parent.
		if (index == 0)
			return 0;
		else
			return ((Integer) m_indexV.elementAt(level)).intValue();
	}

	protected void setLabels(Vector level1, Vector level2, Vector indexV) {
		// The vectors are stored by reference, so caller changes show through.
		m_level1 = level1;
		m_level2 = level2;
		m_indexV = indexV;
	}
}
