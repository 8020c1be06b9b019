// Stand-in for androidx.databinding (no registry here serves it): a mapper from layout ids to
// bindings; a() lists the mappers it depends on, b() binds one root, c() several roots.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class c_2 {
    public List<c_2> a() {
        return Collections.emptyList();
    }

    public abstract ViewDataBinding b(d_2 component, View view, int layoutId);

    public abstract ViewDataBinding c(d_2 component, View[] views, int layoutId);
}
