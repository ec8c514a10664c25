/*
 * Holds a city's name, an identifier and its list of Area entries, all reached through plain
 * getters and setters.
 */
package com.sytavel.jandl.baixian.entity;

import java.util.ArrayList;

public class City {
	private String city;//市
	private String cityid;
	private ArrayList<Area> arealist;//市的县

	/**
	 * The constructor leaves cityid null; only setCityid gives it a value.
	 */
	public City(String city,ArrayList<Area> arealist){
		this.city = city;
		this.arealist = arealist;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public ArrayList<Area> getArealist() {
		return arealist;
	}

	public void setArealist(ArrayList<Area> arealist) {
		this.arealist = arealist;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * cityid is left out of this text, so two cities that differ only by id print the same.
	 */
	@Override
	public String toString() {
		return "City{" +
				"city='" + city + '\'' +
				", arealist=" + arealist +
				'}';
	}
}
