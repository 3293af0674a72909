package oracle.sysman.sdo.sdos;

import java.sql.SQLException;

/**
 * Plain Java copy of one dimension element, with the bounds and tolerance as doubles.
 */
public class SdosDimInfo {
	// The coordinate system or dimension of the SDO_DIM_ELEMENT.
	private String dimName;
	// The coordinate system or dimension minimum (lowest) bound, such as -180
	// degrees (longitude).
	private double lowerBound;
	// The coordinate system or dimension maximum (highest) bound, such as 90
	// degrees (latitude).
	private double upperBound;
	// The distance between the specified coordinate system or dimension values
	// that are still to be considered the same point. For example, if the unit
	// of measurement is the meter, and values that differ by up to 0.005 meters
	// should be considered the same, the tolerance is 0.005.
	private double tolerance;

	/**
	 * Defaults span the full longitude range, -180 to 180, with a tolerance of 0.0000005.
	 */
	public SdosDimInfo() {
		dimName = "";
		lowerBound = -180;
		upperBound = 180;
		tolerance = 0.5E-006;
	}

	/**
	 * A null bound is left at Java's 0.0, not the -180/180 defaults. For example, both bounds null
	 * gives the range 0 to 0. The name bytes are decoded with the platform default charset.
	 */
	public SdosDimInfo(SdosDimElement dimInfo) throws SQLException {
		if (dimInfo.getSdosDimname() != null) {
			byte byteArray[] = dimInfo.getSdosDimname().getBytes();
			dimName = new String(byteArray);
		} else {
			dimName = "";
		}
		if (dimInfo.getSdosLb() != null)
			lowerBound = dimInfo.getSdosLb().doubleValue();
		if (dimInfo.getSdosUb() != null)
			upperBound = dimInfo.getSdosUb().doubleValue();
		if (dimInfo.getSdosTolerance() != null)
			tolerance = dimInfo.getSdosTolerance().doubleValue();
		// A null, zero or negative tolerance becomes 0.0000005. setTolerance() does not apply this
		// rule.
		if (tolerance <= 0.0)
			tolerance = 0.5E-006;
	}

	public String getDimName() {
		return dimName;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getTolerance() {
		return tolerance;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public void setDimName(String inputStr) {
		dimName = inputStr;
	}

	public void setLowerBound(double inputDouble) {
		lowerBound = inputDouble;
	}

	public void setTolerance(double inputDouble) {
		tolerance = inputDouble;
	}

	public void setUpperBound(double inputDouble) {
		upperBound = inputDouble;
	}
}
