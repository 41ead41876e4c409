/*
 * Holds the inputs of one LianBan query: share number, buy-in price and times as strings, and the
 * daily and first-day rates as doubles. It is Serializable because LianBanQueryHistory saves lists
 * of these objects to a file with Java serialization.
 */
package cn.valleria.discovery.lianban;

import java.io.Serializable;

public class LianBanQuery implements Serializable {
    /**
     * Changing this value or a field's type makes history files saved earlier unreadable.
     * LianBanQueryHistory then catches the resulting IOException and starts with an empty list.
     */
    public static final long serialVersionUID = 1L;
    private String historyLBshareNumber;
    private String historyLBsharePrice;
    private double historyDailyRateValue;
    private double historyFirstDayRateValue;
    private String historyLBtimes;

    /**
     * Every field stays null or 0.0 until its setter is called.
     */
    public LianBanQuery() {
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
    public void setHistoryDailyRateValue(double rateValue) {
        this.historyDailyRateValue = rateValue;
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
    public void setHistoryLBtimes(String historyLBLatestTimes) {
        this.historyLBtimes = historyLBLatestTimes;
    }


    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
