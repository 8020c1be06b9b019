// Stand-in for androidx.databinding (no registry here serves it): sets an activity's layout and
// binds its root through the app's DataBinderMapperImpl and the mappers that one depends on.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DataBindingUtil {

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the content view's first child is bound here; the library's DataBindingUtil binds
        // through the View[] form when a layout adds several roots.
        return bind(appMapper(activity), content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        if (binding == null) {
            List<DataBinderMapper> dependencies = mapper.collectDependencies();
            for (int i = 0; binding == null && i < dependencies.size(); i++) {
                binding = bind(dependencies.get(i), root, layoutId);
            }
        }
        return (T) binding;
    }

    private static DataBinderMapper appMapper(Activity activity) {
        try {
            return (DataBinderMapper) Class.forName(activity.getPackageName() + ".DataBinderMapperImpl").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no data binding mapper for " + activity.getPackageName(), e);
        }
    }
}
