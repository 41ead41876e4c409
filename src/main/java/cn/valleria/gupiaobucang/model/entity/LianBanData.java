/*
 * Serializable holder of history values under the historyLB names: three text fields and two
 * double rate values. It is built either with all values at once or empty and then filled through
 * setters, and holds no logic.
 */
package cn.valleria.gupiaobucang.model.entity;

import java.io.Serializable;

public class LianBanData implements Serializable {
	public static final long serialVersionUID = 1L;
	
	private String number;
	private String historyLBshareNumber;
	private String historyLBsharePrice;
	private String historyLBtimes;
	/**
	 * The primitive doubles default to 0.0 on a no-arg instance, while the text fields stay null.
	 */
	private double historyDailyRateValue;
	private double historyFirstDayRateValue;

	/**
	 * Fills every field except number, which stays null.
	 */
	public LianBanData(String historyLBshareNumber,
			String historyLBsharePrice, String historyLBtimes,
			double historyDailyRateValue, double historyFirstDayRateValue) {
		super();
		this.historyLBshareNumber = historyLBshareNumber;
		this.historyLBsharePrice = historyLBsharePrice;
		this.historyLBtimes = historyLBtimes;
		this.historyDailyRateValue = historyDailyRateValue;
		this.historyFirstDayRateValue = historyFirstDayRateValue;
	}

	/**
	 * Leaves the text fields null and the rates at 0.0, for filling through setters.
	 */
	public LianBanData() {

	}

	public String getHistoryLBshareNumber() {
		return historyLBshareNumber;
	}

	public void setHistoryLBshareNumber(String historyLBshareNumber) {
		this.historyLBshareNumber = historyLBshareNumber;
	}

	public String getHistoryLBsharePrice() {
		return historyLBsharePrice;
	}

	public void setHistoryLBsharePrice(String historyLBsharePrice) {
		this.historyLBsharePrice = historyLBsharePrice;
	}

	public double getHistoryDailyRateValue() {
		return historyDailyRateValue;
	}

	public void setHistoryDailyRateValue(double historyDailyRateValue) {
		this.historyDailyRateValue = historyDailyRateValue;
	}

	public double getHistoryFirstDayRateValue() {
		return historyFirstDayRateValue;
	}

	public void setHistoryFirstDayRateValue(double historyFirstDayRateValue) {
		this.historyFirstDayRateValue = historyFirstDayRateValue;
	}

	public String getHistoryLBtimes() {
		return historyLBtimes;
	}

	public void setHistoryLBtimes(String historyLBtimes) {
		this.historyLBtimes = historyLBtimes;
	}

}
