package oracle.dss.dataView;

public interface ModelListener extends java.util.EventListener {
}
