package oracle.dss.calculation.expression;

/**
 * A ValidationResultInfo represents a single location in
 * an expression validated by a
 * <code>ValidationVisitor</code>
 * which was validated and returned at least one validation error, or one or more validation warnings.
 *
 *
 */
public interface ValidationResultInfo {
    /**
     * Returns the
     * line number (expressed in zero-based origin,
     * that is, 0 corresponds to the first line), or -1 if the error is not
     * positional.
     *
     * @return the beginning line number
     */
    public int getBeginLine();

    /**
     * Returns the zero-based offset within the line string at which the
     * region begins, or -1 if the error is not positional.
     *
     * @return the beginning offset
     */
    public int getBeginColumn();

    /**
     * Returns the ending line number, or
     * -1 if the error is not positional.
     *
     * @return the ending line number
     * @see #getBeginLine
     */
    public int getEndLine();

    /**
     * Returns the zero-based offset within the ending line string at which the
     * region ends, or -1 if the error is not positional.
     *
     * @return the ending offset
     */
    public int getEndColumn();

    /**
     * Returns a short description of the validation result, usually identifying the line number and character offsets corresponding to the result.
     *
     * @return	A short description of the validation result.
     */
    public String getShortDescription();

    /**
     * Returns a more detailed description of the validation result, usually identifying the text that caused the validation
     * result.
     *
     * @return	A detailed description of the validation result.
     */
    public String getLongDescription();

}
