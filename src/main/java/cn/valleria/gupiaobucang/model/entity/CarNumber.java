/*
 * Plain holder for a licence-plate prefix and its area name, read and written by CarNumberDao with
 * carNumber as the key.
 */
package cn.valleria.gupiaobucang.model.entity;

import java.io.Serializable;

/**
 * 车牌归属地实体
 * */
public class CarNumber implements Serializable {
	/**
	 * Fixed so that previously serialized instances still deserialize after field changes.
	 */
	public static final long serialVersionUID = 1L;

	/** 车牌前缀，如“京A” */
	private String carNumber;
	/** 地区名称 */
	private String areaName;

	public CarNumber(String carNumber, String areaName) {
		super();
		this.carNumber = carNumber;
		this.areaName = areaName;
	}

	/**
	 * Leaves both fields null, so CarNumberDao.hasKey reports no key until setCarNumber is called.
	 */
	public CarNumber() {
		super();
	}

	public String getCarNumber() {
		return carNumber;
	}

	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

}
