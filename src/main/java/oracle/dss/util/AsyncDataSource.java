package oracle.dss.util;

/**
 * A data source that fetches its data in the background and delivers it later through its data
 * directors' events. The web views put such a source behind a cache while a customizer edits the
 * view, and offer no server-side formats for it.
 */
public interface AsyncDataSource extends DataSource
{
}
