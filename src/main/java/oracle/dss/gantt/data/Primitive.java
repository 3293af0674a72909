package oracle.dss.gantt.data;

import java.awt.Color;

/**
 * Primitive used to draw in Gantt
 */
public class Primitive {
	/**
	 * Shapes run 0..5 and SOLID is the only type value. The constructor does not check either
	 * range.
	 */
	public static final int FULL_BAR = 0;
	public static final int MIDDLE_HALF_BAR = 1;
	public static final int UPPER_HALF_BAR = 2;
	public static final int LOWER_HALF_BAR = 3;

	public static final int DOWN_PENTAGON = 4;
	public static final int DIAMOND = 5;

	public static final int SOLID = 0;

	private int m_shape;
	private int m_type;
	private Color m_color;
	/**
	 * Construct Primitive object
	 * @param shape int; Primitive.FULL_BAR, MIDDLE_HALF_BAR, UPPER_HALF_BAR,
	 * LOWER_HALF_BAR, DOWN_PENTAGON, DIAMOND
	 * @param type int; Primitive.SOLID
	 * @param color null means default
	 */
	public Primitive(int shape, int type, Color color) {
		// A Primitive can be shared between marker positions, so its setters affect every position
		// holding it.
		m_shape = shape;
		m_type = type;
		m_color = color;
	}

	/**
	 * Return the color
	 * @return color
	 */
	public Color getColor() {
		return m_color;
	}

	/**
	 * Set the new color
	 */
	public void setColor(Color color) {
		m_color = color;
	}

	/**
	 * Get type
	 * @return type
	 */
	public int getType() {
		return m_type;
	}

	/**
	 * Set type for current position
	 * @param type
	 */
	public void setType(int type) {
		m_type = type;
	}

	/**
	 * Get shape
	 * @return shape
	 */
	public int getShape() {
		return m_shape;
	}

	/**
	 * Set shape for current position
	 * @param shape
	 */
	public void setShape(int shape) {
		m_shape = shape;
	}
}
