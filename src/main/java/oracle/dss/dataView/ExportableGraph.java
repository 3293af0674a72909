package oracle.dss.dataView;

public interface ExportableGraph {
}
