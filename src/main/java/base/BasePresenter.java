/*
 * Presenter base: start() runs once the view has its presenter.
 */
package base;

public interface BasePresenter {

    void start();
}
