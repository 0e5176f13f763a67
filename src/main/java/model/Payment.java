/*
 * Holds one payment line as a flat record whose annotated fields Gson maps to the keys in
 * PaymentJsonKeys, both when reading and when writing JSON. Every value, including the amount,
 * date and flags, is kept as a String, so nothing is parsed or checked here and callers must
 * convert or compare the text themselves. The section, parent section and line order fields let a
 * caller group the lines and sort them within a section.
 */
package model;

import com.google.gson.annotations.SerializedName;

import util.Constants.JsonKeys.PaymentJsonKeys;

/**
 * Payment class holding all the information necessary for a
 * payment line
 */
public class Payment {

    private String mRefSeq;
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_SECTION_ID)
    private String mSectionId;
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_SECTION_NAME)
    private String mSectionName;
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_LINE_ORDER)
    private String mLineOrder;
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_LINE_DESCRIPTION)
    private String mLineDescription;
    /**
     * Date text is stored as received; its format is not checked here.
     */
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_DATE)
    private String mDate;
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_EMPLOYEE_BANK_ACCOUNT_NUMBER)
    private String mEmpBankAccountNumber;
    /**
     * Amount stays as text, so summing or formatting it needs an explicit parse by the caller.
     */
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_AMOUNT)
    private String mAmount;
    /**
     * Links this line to another section by id, which lets a caller nest sections.
     */
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_PARENT_SECTION_ID)
    private String mParentSectionId;
    /**
     * Flag text marks a total line; only the caller decides which string values count as set.
     */
    @SerializedName(PaymentJsonKeys.KEY_PAYMENT_TOTAL_LINE_FLAG)
    private String mTotalLineFlag;

    /**
     * All ten parameters are Strings, so the compiler cannot catch two arguments passed in swapped
     * positions; keep call sites in exactly this order.
     */
    public Payment(String refSeq, String sectionId, String sectionName, String lineOrder, String lineDescription,
                   String date, String empBankAccountNumber, String amount, String parentSectionId,
                   String totalLineFlag) {
        this.mRefSeq = refSeq;
        this.mSectionId = sectionId;
        this.mSectionName = sectionName;
        this.mLineOrder = lineOrder;
        this.mLineDescription = lineDescription;
        this.mDate = date;
        this.mEmpBankAccountNumber = empBankAccountNumber;
        this.mAmount = amount;
        this.mParentSectionId = parentSectionId;
        this.mTotalLineFlag = totalLineFlag;
    }

    public String getRefSeq() {
        return mRefSeq;
    }

    public void setRefSeq(String refSeq) {
        mRefSeq = refSeq;
    }

    public String getSectionId() {
        return mSectionId;
    }

    public void setSectionId(String sectionId) {
        mSectionId = sectionId;
    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String sectionName) {
        mSectionName = sectionName;
    }

    public String getLineOrder() {
        return mLineOrder;
    }

    public void setLineOrder(String lineOrder) {
        mLineOrder = lineOrder;
    }

    public String getLineDescription() {
        return mLineDescription;
    }

    public void setLineDescription(String lineDescription) {
        mLineDescription = lineDescription;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getEmpBankAccountNumber() {
        return mEmpBankAccountNumber;
    }

    public void setEmpBankAccountNumber(String empBankAccountNumber) {
        mEmpBankAccountNumber = empBankAccountNumber;
    }

    public String getAmount() {
        return mAmount;
    }

    public void setAmount(String amount) {
        mAmount = amount;
    }

    public String getParentSectionId() {
        return mParentSectionId;
    }

    public void setParentSectionId(String parentSectionId) {
        mParentSectionId = parentSectionId;
    }

    public String getTotalLineFlag() {
        return mTotalLineFlag;
    }

    public void setTotalLineFlag(String totalLineFlag) {
        mTotalLineFlag = totalLineFlag;
    }
}
