// Stand-in for androidx.databinding (no registry here serves it): a mapper from layout ids to
// bindings; collectDependencies() lists the mappers it depends on, getDataBinder() binds one root
// or several roots.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * No getLayoutId or convertBrIdToString here.
 */
public abstract class DataBinderMapper {
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);
}
