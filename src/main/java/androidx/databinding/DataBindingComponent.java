package androidx.databinding;

/**
 * Every @BindingAdapter in the app is static, so the component declares no getters.
 */
public interface DataBindingComponent {
}
