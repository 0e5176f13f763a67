package contract.Login;

public interface LoginPresenter {

    void onDestroy();

    /**
     * Also takes a tenant id, which the interactor's login method does not.
     */
    void validateCredentials(String tenantId, final String username, final String password);

    void clearPassword();
}
