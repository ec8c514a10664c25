package com.sytavel.jandl.baixian.entity;

/**
 * One district of a city (keys area, areaid).
 */
public class Area {
	private String areaid;
	private String area;

	public Area(String areaid, String area) {
		this.areaid = areaid;
		this.area = area;
	}

	public String getAreaid() {
		return areaid;
	}

	public String getArea() {
		return area;
	}
}
