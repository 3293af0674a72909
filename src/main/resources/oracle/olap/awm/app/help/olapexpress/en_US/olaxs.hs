<?xml version="1.0" encoding="ISO-8859-1"?>
<helpset version="1.0">
  <title>OLAP Data Security Help</title>
  <maps>
    <homeid>olaxs_contents</homeid>
    <mapref location="olaxs_map.xml"/>
  </maps>
  <view>
    <label>Contents</label>
    <title>OLAP Data Security Help</title>
    <type>oracle.help.navigator.tocNavigator.TOCNavigator</type>
    <data engine="oracle.help.engine.XMLTOCEngine">olaxs_toc.xml</data>
  </view>
</helpset>
