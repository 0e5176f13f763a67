/*
 * View base: the presenter hands itself over through setPresenter.
 */
package base;

public interface BaseView<T> {

    void setPresenter(T presenter);
}
