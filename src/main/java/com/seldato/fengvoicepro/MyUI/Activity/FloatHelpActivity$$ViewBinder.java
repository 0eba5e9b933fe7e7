/*
 * Fills FloatHelpActivity's title bar field from the layout when ButterKnife.bind runs, failing
 * with the quoted field name if that id is absent, and clears the field again on unbind.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.view.View;

import butterknife.ButterKnife;

import com.seldato.fengvoicepro.R;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;

public class FloatHelpActivity$$ViewBinder<T extends FloatHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
  }
}
