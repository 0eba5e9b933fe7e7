/*
 * Connects LogListActivity's title bar and RecyclerView fields to their layout views by id when
 * ButterKnife.bind runs; a missing id makes findRequiredView fail with the quoted field name.
 * unbind resets both fields to null so the views can be released.
 */
package com.seldato.fengvoicepro.MyUI.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.seldato.fengvoicepro.R;
import com.lmiot.tiblebarlibrary.LmiotTitleBar;

public class LogListActivity$$ViewBinder<T extends LogListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_recycle, "field 'mIdRecycle'");
    target.mIdRecycle = finder.castView(view, R.id.id_recycle, "field 'mIdRecycle'");
  }

  @Override public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdRecycle = null;
  }
}
