package checkable;

/**
 * A checkable view that also tells one internal listener, its container, of each change.
 */
public interface Checkable<T> extends android.widget.Checkable {

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);

    interface OnCheckedChangeListener<T> {
        void onCheckedChanged(T view, boolean isChecked);
    }
}
