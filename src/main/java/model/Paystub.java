/*
 * Holds one paystub line as a flat record whose annotated fields Gson maps to the keys in
 * PaystubJsonKeys. Hours, current amount and year-to-date amount are kept as raw Strings, so
 * callers must parse them before doing any arithmetic. The child and parent section ids let a
 * caller build a section tree, line order sorts lines within a section, and the two flags choose
 * how a line is shown. The class does nothing beyond holding and handing back these values.
 */
package model;

import com.google.gson.annotations.SerializedName;

import util.Constants.JsonKeys.PaystubJsonKeys;

/**
 * Paystub class holding all the information necessary for a
 * paystub line
 */
public class Paystub {

    private String mRefSeq;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_SECTION_ID)
    private String mSectionId;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_SECTION_NAME)
    private String mSectionName;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_LINE_ORDER)
    private String mLineOrder;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_LINE_DESCRIPTION)
    private String mLineDescription;
    /**
     * Hours are kept as text; whether they are shown depends on mShowHoursFlag, which the caller
     * reads.
     */
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_CURRENT_HOURS)
    private String mCurrentHours;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_CURRENT_AMOUNT)
    private String mCurrentAmount;
    /**
     * Year-to-date amount, kept separate from the current-period amount and also unparsed.
     */
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_YTD_AMOUNT)
    private String mYTDAmount;
    /**
     * Together with mParentSectionId this links sections both ways, so a caller can walk the tree
     * down from a section or up from one.
     */
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_CHILD_SECTION_ID)
    private String mChildSectionId;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_PARENT_SECTION_ID)
    private String mParentSectionId;
    /**
     * Flag text that tells a caller whether to show the hours column for this line; no value is
     * checked here.
     */
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_SHOW_HOURS_FLAG)
    private String mShowHoursFlag;
    @SerializedName(PaystubJsonKeys.KEY_PAYSTUB_TOTAL_LINE_FLAG)
    private String mTotalLineFlag;

    /**
     * All twelve parameters are Strings, so arguments passed in the wrong order still compile; the
     * parameter named YTDAmount is stored in mYTDAmount.
     */
    public Paystub(String refSeq, String sectionId, String sectionName, String lineOrder, String lineDescription,
                   String currentHours, String currentAmount, String YTDAmount, String childSectionId,
                   String parentSectionId, String showHoursFlag, String totalLineFlag) {
        this.mRefSeq = refSeq;
        this.mSectionId = sectionId;
        this.mSectionName = sectionName;
        this.mLineOrder = lineOrder;
        this.mLineDescription = lineDescription;
        this.mCurrentHours = currentHours;
        this.mCurrentAmount = currentAmount;
        this.mYTDAmount = YTDAmount;
        this.mChildSectionId = childSectionId;
        this.mParentSectionId = parentSectionId;
        this.mShowHoursFlag = showHoursFlag;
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

    public String getCurrentHours() {
        return mCurrentHours;
    }

    public void setCurrentHours(String currentHours) {
        mCurrentHours = currentHours;
    }

    public String getCurrentAmount() {
        return mCurrentAmount;
    }

    public void setCurrentAmount(String currentAmount) {
        mCurrentAmount = currentAmount;
    }

    public String getYTDAmount() {
        return mYTDAmount;
    }

    /**
     * The parameter is named YTDAmount to match the field it sets.
     */
    public void setYTDAmount(String YTDAmount) {
        mYTDAmount = YTDAmount;
    }

    public String getChildSectionId() {
        return mChildSectionId;
    }

    public void setChildSectionId(String childSectionId) {
        mChildSectionId = childSectionId;
    }

    public String getParentSectionId() {
        return mParentSectionId;
    }

    public void setParentSectionId(String parentSectionId) {
        mParentSectionId = parentSectionId;
    }

    public String getShowHoursFlag() {
        return mShowHoursFlag;
    }

    public void setShowHoursFlag(String showHoursFlag) {
        mShowHoursFlag = showHoursFlag;
    }

    public String getTotalLineFlag() {
        return mTotalLineFlag;
    }

    public void setTotalLineFlag(String totalLineFlag) {
        mTotalLineFlag = totalLineFlag;
    }
}
