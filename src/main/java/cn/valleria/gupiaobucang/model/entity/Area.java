/*
 * Holds one region, with its six-digit administrative code as a Long and its name, through getters
 * and setters, and can be written with Java serialization.
 */
package cn.valleria.gupiaobucang.model.entity;

import java.io.Serializable;

/**
 * 地区实体（六位行政区划代码 + 名称）
 * */
public class Area implements Serializable {
	public static final long serialVersionUID = 1L;

	/** 地区id（六位行政区划代码） */
	private Long areaId;
	/** 地区名称 */
	private String areaName;

	public Area(Long areaId, String areaName) {
		super();
		this.areaId = areaId;
		this.areaName = areaName;
	}

	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public Area() {
		super();
	}

	public Long getAreaId() {
		return areaId;
	}

	public void setAreaId(Long areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

}
