/*
 * Serializable postal-code record with province, city, area, street text and an area id, which
 * also assembles address strings. buildDetailAddress extends the result of buildAreaAddress with
 * the street text, so both follow the same province and city rule.
 */
package cn.valleria.gupiaobucang.model.entity;

import java.io.Serializable;

/**
 * 邮编实体
 * */
public class Postcode implements Serializable{
	
	public static final long serialVersionUID = 1L;
	
	/** 邮编 */
	private String postcode;
	/** 地区id */
	private long areaId;
	/** 街道 */
	private String places;
	/** 省份 */
	private String province;
	/** 城市 */
	private String city;
	/** 地区 */
	private String area;

	public Postcode(String postcode, long areaId, String places, String province, String city, String area) {
		super();
		this.postcode = postcode;
		this.areaId = areaId;
		this.places = places;
		this.province = province;
		this.city = city;
		this.area = area;
	}
	
	public Postcode() {
		super();
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public long getAreaId() {
		return areaId;
	}

	public void setAreaId(long areaId) {
		this.areaId = areaId;
	}

	public String getPlaces() {
		return places;
	}

	public void setPlaces(String places) {
		this.places = places;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getArea() {
		return area;
	}

	public void setArea(String area) {
		this.area = area;
	}
	
	/**
	 * 构建地区地址（省 + 市 +地区）
	 * */
	public StringBuilder buildAreaAddress(){
		// Throws NullPointerException when province is null; a null city, area or places instead
		// appends the text "null".
		StringBuilder areaAddress = new StringBuilder(province);
		// 省份以“市”结尾时不追加城市
		if(!province.endsWith("市")){
			areaAddress.append(city);
		}
		// Example: 广东省, 广州市, 天河区 gives 广东省广州市天河区, while province 北京市 with area 东城区 gives 北京市东城区.
		areaAddress.append(area);
		return areaAddress;
	}
	
	/**
	 * 构建详细地址（省 + 市 +地区 + 街道 等）
	 * */
	public String buildDetailAddress(){
		// Appends to the builder just returned, so no extra copy is made before the street is
		// added.
		StringBuilder detailAddress = buildAreaAddress();
		detailAddress.append(places);
		return detailAddress.toString();
	}

}
