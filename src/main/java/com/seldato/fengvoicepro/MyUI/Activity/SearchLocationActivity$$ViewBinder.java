/*
 * Connects SearchLocationActivity's title bar, search view and list view fields to the layout by
 * id on ButterKnife.bind. Each lookup uses findRequiredView, so a missing view fails with the
 * quoted field name, and castView converts the view to the field's type. unbind sets all three
 * fields back to null.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldato.fengvoicepro.R;
import com.seldato.fengvoicepro.View.MyListView;
import com.youyi.yyviewsdklibrary.View.MySearchView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class SearchLocationActivity$$ViewBinder<T extends SearchLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_search_view, "field 'mIdSearchView'");
    target.mIdSearchView = finder.castView(view, R.id.id_search_view, "field 'mIdSearchView'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdSearchView = null;
    target.mIdListview = null;
  }
}
