package oracle.dss.dataView;

public interface UIBundle {
}
