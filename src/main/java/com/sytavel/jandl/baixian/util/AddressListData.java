/*
 * Flattens a province, city and district list into static lookup tables for address selection: an
 * array of province names, a map from each province to its city names, a map from province plus
 * city to district names, and a map keyed by district name. initProvinceDatas must run before the
 * tables are read. It also sets the current province, city and district to the first entry at each
 * level, as the default selection. All state is static and shared by every caller.
 */
package com.sytavel.jandl.baixian.util;

import com.sytavel.jandl.baixian.entity.Area;
import com.sytavel.jandl.baixian.entity.City;
import com.sytavel.jandl.baixian.entity.Province;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressListData {

	/**
	 * 所有省
	 */
	public static String[] mProvinceDatas;
	/**
	 * 所有省对应的城市列表
	 */
	public static Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
	/**
	 * 所有城市对应的区或县列表
	 */
	public static Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();
	/**
	 * 所有区或县对应的邮码
	 */
	public static Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

	/**
	 * 当前省的名称
	 */
	public static String mCurrentProviceName;
	/**
	 * 当前市的名称
	 */
	public static String mCurrentCityName;
	/**
	 * 当前区的名称
	 */
	public static String mCurrentDistrictName = "";
	/**
	 * 当前区的邮码
	 */
	public static String mCurrentZipCode = "";

	
	  
    /** 
     * 根据省市区列表初始化数据 
     */  
  
    public static void initProvinceDatas(ArrayList<Province> areaData) {  
        try { 
        	// Defaults are set only when each level has at least one entry. An empty list at any
        	// level leaves the earlier current values in place.
        	if(areaData != null && !areaData.isEmpty()){
        		mCurrentProviceName = areaData.get(0).getProvince();
        		List<City> cityList = areaData.get(0).getCitylist();
        		if(cityList != null && !cityList.isEmpty()){
        			mCurrentCityName = cityList.get(0).getCity();
        			List<Area> districtList = cityList.get(0).getArealist();
        			if(districtList != null && !districtList.isEmpty()){
        				mCurrentDistrictName = districtList.get(0).getArea();
        				mCurrentZipCode = districtList.get(0).getArea(); // 暂以区名代替邮码
        			}
        		}
        	}
        	
	    	// A null areaData skips the defaults above and then throws here. The catch at the end
	    	// prints the error, and the maps are left as they were.
	    	mProvinceDatas = new String[areaData.size()];  
	        for (int i=0; i< areaData.size(); i++) {  
	            // 遍历所有省的数据  
	        	mProvinceDatas[i] = areaData.get(i).getProvince();   
                // A null city or district list throws the same way. That stops the fill partway,
                // and the entries added before it are kept.
                List<City> cityList = areaData.get(i).getCitylist();
                String[] cityNames = new String[cityList.size()];
                for (int j=0;j<cityList.size();j++) {
                	cityNames[j] = cityList.get(j).getCity();
                	List<Area> districtList = cityList.get(j).getArealist();
                	String[] distrinctNameArray = new String[districtList.size()];  
                    Area[] distrinctArray = new Area[districtList.size()];  
                	for (int k=0; k<districtList.size(); k++) {
                		// 遍历市下面的所有区县的数据    
                		Area area = new Area(districtList.get(k).getAreaid(), districtList.get(k).getArea());
                		// Every map is keyed by name and never cleared. A repeated
                		// district name anywhere overwrites the earlier entry, and a second call
                		// merges into the existing data.
                		mZipcodeDatasMap.put(area.getArea(), area.getArea());  
                		distrinctArray[k] = area;
                		distrinctNameArray[k] = area.getArea();      
                    }
                	// The key is the province and city name, as two provinces may have a city of the same name.
                	mDistrictDatasMap.put(mProvinceDatas[i] + cityNames[j], distrinctNameArray); 
                }
                // Replaces any earlier city array stored under the same province name.
                mCitisDatasMap.put(areaData.get(i).getProvince(), cityNames);
                  
            }
                     
        } catch (Throwable e) {  
            e.printStackTrace();  
        }
          
    }  

}
