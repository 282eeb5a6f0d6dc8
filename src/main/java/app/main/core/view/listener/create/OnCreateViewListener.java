package app.main.core.view.listener.create;

public interface OnCreateViewListener {
    /**
     * The method name starts with a capital letter; implementers must match it.
     */
    void OnCreateView();
}
