package oracle.dss.graph;


/**
 * Takes error texts and a NotEnoughData value, and returns an array of strings.
 */
public interface DataErrorTextCallback {
    public String[] getDataErrorText(String[] texts, NotEnoughData notEnoughData);
}
