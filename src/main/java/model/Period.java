/*
 * Describes one pay period as Gson-mapped String fields keyed by PeriodJsonKeys, together with a
 * local downloaded flag. Dates, amount, year and period number are kept as text with no parsing or
 * checking. The refSeq value is the same kind of field that the payment and paystub lines carry,
 * so a caller can use it to join a period to its lines.
 */
package model;

import com.google.gson.annotations.SerializedName;

import util.Constants.JsonKeys.PeriodJsonKeys;

/**
 * Period class holding all the information necessary for a
 * pay period object
 */
public class Period {

    @SerializedName(PeriodJsonKeys.KEY_PERIOD_AMOUNT)
    private String mAmount;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_COMPANY_CODE)
    private String mCompanyCode;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_YEAR)
    private String mYear;
    /**
     * The Java name mPeriodNo differs from the constant name KEY_PERIOD; the annotation alone
     * decides the JSON key.
     */
    @SerializedName(PeriodJsonKeys.KEY_PERIOD)
    private String mPeriodNo;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_PAY_DATE)
    private String mPayDate;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_START_DATE)
    private String mStartDate;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_END_DATE)
    private String mEndDate;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_PARTNER_CODE)
    private String mPartnerCode;
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_EMP_NO)
    private String mEmployeeNo;
    /**
     * Bound to the KEY_PERIOD_REF_SEQS key, yet it holds a single String.
     */
    @SerializedName(PeriodJsonKeys.KEY_PERIOD_REF_SEQS)
    private String mRefSeq;

    private boolean mIsDownloaded;

    /**
     * After refSeq the String parameters do not follow field order; they run amount, companyCode,
     * employeeNo, endDate, partnerCode, payDate, periodNo, startDate, year. Since all ten are
     * Strings, a misplaced argument still compiles.
     */
    public Period(String refSeq, String amount, String companyCode, String employeeNo,
                  String endDate, String partnerCode, String payDate, String periodNo,
                  String startDate, String year, boolean isDownloaded){
        this.mRefSeq = refSeq;
        this.mAmount = amount;
        this.mCompanyCode = companyCode;
        this.mEmployeeNo = employeeNo;
        this.mEndDate = endDate;
        this.mPartnerCode = partnerCode;
        this.mPayDate = payDate;
        this.mPeriodNo = periodNo;
        this.mStartDate = startDate;
        this.mYear = year;
        this.mIsDownloaded = isDownloaded;
    }

    public String getRefSeq() {
        return mRefSeq;
    }

    public void setRefSeq(String refSeq) {
        mRefSeq = refSeq;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        mCompanyCode = companyCode;
    }

    public String getEmployeeNo() {
        return mEmployeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        mEmployeeNo = employeeNo;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public String getPartnerCode() {
        return mPartnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        mPartnerCode = partnerCode;
    }

    public String getPayDate() {
        return mPayDate;
    }

    public void setPayDate(String payDate) {
        mPayDate = payDate;
    }

    public String getPeriodNo() {
        return mPeriodNo;
    }

    public void setPeriodNo(String periodNo) {
        mPeriodNo = periodNo;
    }

    public String getStartDate() {
        return mStartDate;
    }

    public void setStartDate(String startDate) {
        mStartDate = startDate;
    }

    public String getYear() {
        return mYear;
    }

    public void setYear(String year) {
        mYear = year;
    }

    public boolean isDownloaded() {
        return mIsDownloaded;
    }

    public void setDownloaded(boolean isDownloaded) {
        mIsDownloaded = isDownloaded;
    }
}
