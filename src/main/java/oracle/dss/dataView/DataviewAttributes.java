package oracle.dss.dataView;

public interface DataviewAttributes {
}
