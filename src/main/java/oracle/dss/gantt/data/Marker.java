/*
 * Holds up to three Primitive shapes for one task, start, middle and end, plus two binding objects
 * marking where it begins and ends; any slot may be null, and each setter replaces one value
 * without checks or copying.
 */
package oracle.dss.gantt.data;

/**
 * A marker is a grouping of Primitive instances to visualise a task
 */
public class Marker {
	private Primitive m_start;
	private Primitive m_middle;
	private Primitive m_end;

	/**
	 * Bindings are plain objects; the default MarkerMap passes names such as "start" and "finish",
	 * and a milestone uses "start" for both ends.
	 */
	private Object m_startBinding;
	private Object m_endBinding;

	/**
	  * Construct a grouping of primitives for Gantt
	   */
	public Marker(
		Primitive start,
		Primitive middle,
		Primitive end,
		Object startBinding,
		Object endBinding
		) {
		m_start = start;
		m_middle = middle;
		m_end = end;

		m_startBinding = startBinding;
		m_endBinding = endBinding;
	}

	public Primitive getStart() {
		return m_start;
	}

	public void setStart(Primitive start) {
		m_start = start;
	}

	public Primitive getMiddle() {
		return m_middle;
	}

	public void setMiddle(Primitive middle) {
		m_middle = middle;
	}

	public Primitive getEnd() {
		return m_end;
	}

	public void setEnd(Primitive end) {
		m_end = end;
	}

	public Object getEndBinding() {
		return m_endBinding;
	}

	public void setEndBinding(Object endBinding) {
		m_endBinding = endBinding;
	}

	public Object getStartBinding() {
		return m_startBinding;
	}

	public void setStartBinding(Object startBinding) {
		m_startBinding = startBinding;
	}
}
