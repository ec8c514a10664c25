package com.sytavel.jandl.baixian.entity;

import java.util.ArrayList;

/**
 * One province and its cities (keys province, provinceid, citylist).
 */
public class Province {
	private String province;
	private String provinceid;
	private ArrayList<City> citylist;

	public String getProvince() {
		return province;
	}

	public String getProvinceid() {
		return provinceid;
	}

	public ArrayList<City> getCitylist() {
		return citylist;
	}
}
