package oracle.dss.dataView;


public interface UISeriesColor {
    public java.awt.Color getColor(int value);
}
