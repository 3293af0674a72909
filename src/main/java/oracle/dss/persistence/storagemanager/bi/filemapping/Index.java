package oracle.dss.persistence.storagemanager.bi.filemapping;

import java.util.ArrayList;
import java.util.HashMap;

/**
* EN_US BEGIN
*<p>
* Hash table of file index 
*<p>
* EN_US END
*/
class Index 
{
  /**
   * Maps each id to its file name. Both collections start with room for 500 entries and grow past
   * that.
   */
  private  HashMap m_idMap = new HashMap(500);
  private ArrayList m_files = new ArrayList(500);

  /*** 
  *   EN_US BEGIN
  *   <p>
  *    lookup a file
  *   <p>
  *    @param   // a file index
  *   <p>
  *    @return  // a file name
  *   <p>
  *    EN_US END
  *    ZH_CN BEGIN
  *    <p> 
  *    查找文件
  *   <p> 
  *    @param   // index
  *   <p> 
  *    @return  // name
  *   <p> 
  *   ZH_CN END
  *****/
  String lookup( String id )
  {
    // After cleanup the map is null, so every lookup answers null, the same answer as for an id
    // never bound.
    if( m_idMap != null)
      return (String)m_idMap.get( id );
    else
      return null;
  }

  /*** 
  *   EN_US BEGIN
  *   <p>
  *    bind a file name index
  *   <p>
  *    @param   // a file index
  *   <p>
  *    @param   // a file name
  *   <p>
  *    EN_US END
  *    ZH_CN BEGIN
  *    <p> 
  *    绑定文件
  *   <p> 
  *    @param   // 文件索引
  *   <p> 
  *    @param   // 文件名
  *   <p> 
  *   ZH_CN END
  *****/
  void bind( String id, String filename )
  {  
    // Once cleanup has run, bind does nothing.
    if( m_idMap != null)
    {
      m_idMap.put( id, filename );
      // Several ids may bind the same file name, but the list holds each name only once.
      if( !m_files.contains( filename ) )
        m_files.add( filename );
    }
  }

  /*** 
  *   EN_US BEGIN
  *   <p>
  *    unbind a file
  *   <p>
  *    @param   // file index
  *   <p>
  *    EN_US END
  *    ZH_CN BEGIN
  *    <p> 
  *    解绑定文件
  *   <p> 
  *    @param   // 文件索引
  *   <p> 
  *   ZH_CN END
  *****/
  void unbind( String id )
  {
    if( m_idMap != null)
    {
      String filename = (String)m_idMap.remove( id );
      if( !m_idMap.containsValue( filename ) )
        m_files.remove( filename );
    }
  }

  /*** 
  *   EN_US BEGIN
  *   <p>
  *    check if a file name exists
  *   <p>
  *    @param   // file name
  *   <p>
  *    @return  // flag
  *   <p>
  *    EN_US END
  *    ZH_CN BEGIN
  *    <p> 
  *    检查文件是否存在
  *   <p> 
  *    @param   // 文件名
  *   <p> 
  *    @return  // 标志
  *   <p> 
  *   ZH_CN END
  *****/
  boolean contains( String filename )
  {
    // A linear scan over the bound names. It returns false after cleanup.
    if( m_files != null ) 
      return m_files.contains( filename );
    return false;
  }

  /*** 
  *   EN_US BEGIN
  *   <p>
  *    refresh the hash maps
  *   <p>
  *    EN_US END
  *    ZH_CN BEGIN
  *    <p> 
  *    刷新hash表
  *   <p> 
  *   ZH_CN END
  *****/
  void refresh( )
  {
    if( m_idMap != null )
    {
      // Unlike cleanup, refresh leaves the index empty but still usable for new binds.
      m_idMap.clear( );
      m_files.clear( );
    }
  }

  /*** 
  *   EN_US BEGIN
  *   <p>
  *    clear everything in the hash map and release it
  *   <p>
  *    EN_US END
  *    ZH_CN BEGIN
  *    <p> 
  *    清除hash表所有的内容
  *   <p> 
  *   ZH_CN END
  *****/
  void cleanup( )
  {
    refresh( );
    m_idMap = null;
    m_files = null;
  }
}
