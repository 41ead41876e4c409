/*
 * Holds four double amounts: a fee, a tax fee and two other fees. The constructor sets all four
 * together, and each is then changed or read on its own through a setter or getter; no checks or
 * arithmetic run, so negative or NaN values pass through as given.
 */
package cn.valleria.gupiaobucang.fragment.query;

/**
 * 将交易手续费相关数据进行封装。
 */
public class DeliverFeesDataEvent {

    private double fees;
    private double taxFee;
    private double acChngFee;
    private double cnntFee;

    /**
     * Arguments go in field order, and all four are doubles, so swapped arguments still compile.
     */
    public DeliverFeesDataEvent(double fees, double taxFee, double acChngFee, double cnntFee) {
        this.fees = fees;
        this.taxFee = taxFee;
        this.acChngFee = acChngFee;
        this.cnntFee = cnntFee;
    }

    public void setFees(double fees) {
        this.fees = fees;
    }

    public void setTaxFee(double taxFee) {
        this.taxFee = taxFee;
    }

    public void setAcChngFee(double acChngFee) {
        this.acChngFee = acChngFee;
    }

    public void setCnntFee(double cnntFee) {
        this.cnntFee = cnntFee;
    }

    public double getFees() {
        return fees;
    }

    public double getTaxFee() {
        return taxFee;
    }

    public double getAcChngFee() {
        return acChngFee;
    }

    public double getCnntFee() {
        return cnntFee;
    }
}
