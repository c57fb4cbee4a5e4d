/*
 * Binds WebViewActivity's web view, progress bar and title text to views found by id under a
 * source view, and sends clicks on the close button to the activity's onViewClick. The constructor
 * fills the activity's fields and installs the listener. unbind clears them, and calling it a
 * second time throws IllegalStateException.
 */
package com.lanlatro.epark.mine.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlatro.epark.R;

/**
 * The type Web view activity view binding.
 */

public class WebViewActivity_ViewBinding implements Unbinder {
	private WebViewActivity target;
	/**
	 * Kept so that unbind can remove the click listener from the close button.
	 */
	private View closeBtnView;

	/**
	 * Instantiates a new Web view activity view binding.
	 *
	 * @param target the target
	 */
	public WebViewActivity_ViewBinding(WebViewActivity target) {
		// Uses the window's decor view as the search root, so every bound id must exist somewhere
		// in the activity's content.
		this(target, target.getWindow().getDecorView());
	}

	public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
		this.target = target;

		View view;
		target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
		target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
		target.mTitleView = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mTitleView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClick'");
		closeBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		WebViewActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mWebView = null;
		target.mProgressBar = null;
		target.mTitleView = null;

		closeBtnView.setOnClickListener(null);
		closeBtnView = null;

	}
}
