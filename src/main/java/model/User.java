package model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * User class holding all the information necessary for a
 * user object holding the employee information
 */
public class User {

    @NonNull
    private String mUser;
    @NonNull
    @SerializedName("EmpCompCode")
    private String mCompanyCode;
    @Nullable
    @SerializedName("EmpPrnCode")
    private String mPartnerCode;
    @Nullable
    @SerializedName("EmpNo")
    private String mEmployeeNo;

    /**
     * No null checks are made here. Partner code and employee number may be null.
     */
    public User(@NonNull String user, @NonNull String companyCode,
                String partnerCode, String employeeNo) {
        this.mUser = user;
        this.mCompanyCode = companyCode;
        this.mPartnerCode = partnerCode;
        this.mEmployeeNo = employeeNo;
    }

    @NonNull
    public String getUser() {
        return mUser;
    }

    public void setUser(@NonNull String user) {
        mUser = user;
    }

    @NonNull
    public String getCompanyCode() {
        return mCompanyCode;
    }

    public void setCompanyCode(@NonNull String companyCode) {
        mCompanyCode = companyCode;
    }

    @Nullable
    public String getPartnerCode() {
        return mPartnerCode;
    }

    public void setPartnerCode(@Nullable String partnerCode) {
        mPartnerCode = partnerCode;
    }

    @Nullable
    public String getEmployeeNo() {
        return mEmployeeNo;
    }

    public void setEmployeeNo(@Nullable String employeeNo) {
        mEmployeeNo = employeeNo;
    }
}
