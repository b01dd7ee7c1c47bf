// Stand-in for android.databinding.DynamicUtil (made by the data-binding compiler, not in any artifact): null-safe unboxing for generated bindings.
package android.databinding;

public class DynamicUtil {
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
