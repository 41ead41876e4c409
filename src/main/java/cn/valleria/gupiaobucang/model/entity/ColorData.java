/*
 * Serializable value object describing one colour band. It holds minimum and maximum text for the
 * red, green and blue channels and for a hex form, a tab code, and two result texts. It is filled
 * either through the full constructor or through the no-arg constructor and setters, and carries
 * no logic of its own.
 */
package cn.valleria.gupiaobucang.model.entity;

import java.io.Serializable;

public class ColorData implements Serializable {
	/**
	 * Kept fixed so that instances written earlier still deserialize while the field layout stays
	 * compatible.
	 */
	public static final long serialVersionUID = 1L;
	
	private String number;
	private Integer tabCode;
	/**
	 * Channel bounds are stored as strings; no parsing or range check happens here, so any text is
	 * accepted.
	 */
	private String redmin;
	private String redmax;
	private String gremin;
	private String gremax;
	private String blumin;
	private String blumax;
	
	private String hexmin;
	private String hexmax;
	private String generesult;
	private String genefontresult;
	

	/**
	 * Sets every field except number, which stays null.
	 */
	public ColorData(Integer tabCode,String redmin, String redmax, String gremin,
			String gremax, String blumin, String blumax, String hexmin,
			String hexmax, String generesult, String genefontresult) {
		super();
		this.tabCode = tabCode;
		this.redmin = redmin;
		this.redmax = redmax;
		this.gremin = gremin;
		this.gremax = gremax;
		this.blumin = blumin;
		this.blumax = blumax;
		this.hexmin = hexmin;
		this.hexmax = hexmax;
		this.generesult = generesult;
		this.genefontresult = genefontresult;
	}

	/**
	 * Leaves every field null, for callers that fill the object through setters.
	 */
	public ColorData() {
		
		
	}


	/**
	 * Returns the boxed Integer, which is null on a no-arg instance; unboxing it then throws
	 * NullPointerException.
	 */
	public Integer getTabCode() {
		return tabCode;
	}

	public void setTabCode(Integer tabCode) {
		this.tabCode = tabCode;
	}

	public String getRedmin() {
		return redmin;
	}

	public void setRedmin(String redmin) {
		this.redmin = redmin;
	}

	public String getRedmax() {
		return redmax;
	}

	public void setRedmax(String redmax) {
		this.redmax = redmax;
	}

	public String getGremin() {
		return gremin;
	}

	public void setGremin(String gremin) {
		this.gremin = gremin;
	}

	public String getGremax() {
		return gremax;
	}

	public void setGremax(String gremax) {
		this.gremax = gremax;
	}

	public String getBlumin() {
		return blumin;
	}

	public void setBlumin(String blumin) {
		this.blumin = blumin;
	}

	public String getBlumax() {
		return blumax;
	}

	public void setBlumax(String blumax) {
		this.blumax = blumax;
	}

	public String getHexmin() {
		return hexmin;
	}

	public void setHexmin(String hexmin) {
		this.hexmin = hexmin;
	}

	public String getHexmax() {
		return hexmax;
	}

	public void setHexmax(String hexmax) {
		this.hexmax = hexmax;
	}

	public String getGeneresult() {
		return generesult;
	}

	public void setGeneresult(String generesult) {
		this.generesult = generesult;
	}

	public String getGenefontresult() {
		return genefontresult;
	}

	public void setGenefontresult(String genefontresult) {
		this.genefontresult = genefontresult;
	}
	

	

	

}
