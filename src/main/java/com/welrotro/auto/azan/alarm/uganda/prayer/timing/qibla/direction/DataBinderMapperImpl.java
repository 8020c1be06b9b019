/*
 * Data binding mapper that knows a single layout, activity_terms_and_conditions, and defers other
 * layouts to the base adapters mapper. getDataBinder maps the layout id to an internal id, checks
 * the root view's tag, and builds ActivityTermsAndConditionsBinding only when that tag matches.
 */
package com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.welrotro.auto.azan.alarm.uganda.prayer.timing.qibla.direction.databinding.ActivityTermsAndConditionsBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to internal binding ids.
  private static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(R.layout.activity_terms_and_conditions, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registered as a dependency so the base adapters mapper can resolve the layouts it owns.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
    // SparseIntArray.get returns 0 for unknown keys, so unregistered layouts skip to the final
    // null.
    int layoutId = layoutIds.get(localizedLayoutId);
    if(layoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(layoutId) {
        case  1: {
          // The tag must equal this string exactly. Any other non-null tag throws instead of
          // returning null.
          if ("layout/activity_terms_and_conditions_0".equals(tag)) {
            return new ActivityTermsAndConditionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. No case here builds a binding from several views, so a
    // registered layout with a tag still returns null.
    int layoutId = layoutIds.get(localizedLayoutId);
    if(layoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

}
