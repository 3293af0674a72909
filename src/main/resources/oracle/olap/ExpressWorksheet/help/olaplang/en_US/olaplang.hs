<?xml version="1.0" encoding="ISO-8859-1"?>
<helpset version="1.0">
  <title>OLAP DML Reference</title>
  <maps>
    <homeid>olaplang_contents</homeid>
    <mapref location="olaplang_map.xml"/>
  </maps>
  <view>
    <label>Contents</label>
    <title>OLAP DML Reference</title>
    <type>oracle.help.navigator.tocNavigator.TOCNavigator</type>
    <data engine="oracle.help.engine.XMLTOCEngine">olaplang_toc.xml</data>
  </view>
</helpset>
