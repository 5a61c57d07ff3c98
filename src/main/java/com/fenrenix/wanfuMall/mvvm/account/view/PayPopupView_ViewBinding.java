/*
 * Connects PayPopupView to its layout. The constructor looks up tv_del, edt_pwd and tv_forgot and
 * stores them in the popup's fields. It also gives each of the ten digit views a click listener
 * that calls onViewClikc. Each digit view is kept in a field of its own so that unbind can detach
 * its listener later. unbind clears the popup's fields and all ten listeners, and may run only
 * once per instance.
 */
package com.fenrenix.wanfuMall.mvvm.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrenix.wanfuMall.R;

public class PayPopupView_ViewBinding implements Unbinder {
  private PayPopupView target;

  private View tv0View;

  private View tv1View;

  private View tv2View;

  private View tv3View;

  private View tv4View;

  private View tv5View;

  private View tv6View;

  private View tv7View;

  private View tv8View;

  private View tv9View;

  /**
   * Uses the popup itself as the view to search, which works because PayPopupView is a View.
   */
  public PayPopupView_ViewBinding(PayPopupView target) {
    this(target, target);
  }

  public PayPopupView_ViewBinding(final PayPopupView target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the member in the exception raised when the id is missing or the
    // view has another type.
    target.tv_del = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tv_del'", RelativeLayout.class);
    target.edt_pwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edt_pwd'", EditText.class);
    target.tv_forgot = Utils.findRequiredViewAsType(source, R.id.tv_forgot, "field 'tv_forgot'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClikc'");
    tv0View = view;
    // Each listener passes the clicked view on, so onViewClikc can read that digit's label text.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClikc'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClikc'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClikc'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClikc'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClikc'");
    tv5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6, "method 'onViewClikc'");
    tv6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_7, "method 'onViewClikc'");
    tv7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_8, "method 'onViewClikc'");
    tv8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_9, "method 'onViewClikc'");
    tv9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClikc(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayPopupView target = this.target;
    // target is cleared first, so a second unbind fails here instead of acting on views already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_del = null;
    target.edt_pwd = null;
    target.tv_forgot = null;

    // Detaching each listener drops the anonymous listener's reference to the popup, which it
    // captured as target.
    tv0View.setOnClickListener(null);
    tv0View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
    tv5View.setOnClickListener(null);
    tv5View = null;
    tv6View.setOnClickListener(null);
    tv6View = null;
    tv7View.setOnClickListener(null);
    tv7View = null;
    tv8View.setOnClickListener(null);
    tv8View = null;
    tv9View.setOnClickListener(null);
    tv9View = null;
  }
}
