// Stand-in for androidx.databinding (no registry here serves it): the library's own mapper, which
// has no layouts.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.d_2;

public class DataBinderMapperImpl extends c_2 {
    @Override
    public ViewDataBinding b(d_2 component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding c(d_2 component, View[] views, int layoutId) {
        return null;
    }
}
