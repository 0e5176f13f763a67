package contract.Login;

public interface LoginPresenter {

    void onDestroy();

    /**
     * Also takes a company code, which the interactor's login method does not.
     */
    void validateCredentials(final String username, final String password, String companyCode);

    void clearPassword();
}
