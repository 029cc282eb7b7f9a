/*
 * A WebView subclass that, when inflated from a layout, turns on JavaScript, file, DOM, database
 * and app-cache storage, and hides both scrollbars. It then routes link clicks itself: links
 * ending in pdf or apk go to an outside app through an ACTION_VIEW intent, http and https links
 * load in this same view, and any other link goes to the optional OnUrlCheckListener. Touch
 * handling stops parent views from taking over gestures that start inside the page.
 */
package com.android.edbluetoothproject.com.android.widget.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class X5WebView extends WebView {
	private Context mContext;
	/**
	 * Read when a link is clicked, so it can be set or replaced at any time after construction;
	 * while it is null, non-http links are neither loaded nor reported.
	 */
	private OnUrlCheckListener mListener;

	@SuppressLint("SetJavaScriptEnabled")
	public X5WebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		WebSettings webSetting = this.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAllowFileAccess(true);
		this.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSetting.setDomStorageEnabled(true);//开启 DOM storage
		webSetting.setDatabaseEnabled(true);//开启 database storage API 功能
		webSetting.setAppCacheEnabled(true);
		webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		this.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
		this.setVerticalScrollbarOverlay(false);
		this.setHorizontalScrollBarEnabled(false); //水平不显示滚动条
		this.setHorizontalScrollbarOverlay(false);
		webSetting.setSupportZoom(false);
		webSetting.setBuiltInZoomControls(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setSupportMultipleWindows(false);
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setGeolocationEnabled(true);
		webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
		webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
		webSetting.setAllowContentAccess(true);
		this.requestFocusFromTouch();

		this.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, String url) {
				if ((url.endsWith("pdf")) || (url.endsWith("apk"))) {
					Uri uri = Uri.parse(url);
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						// A Context that cannot start the viewer, or a device with no matching
						// app, ends in the catch, and the link is still treated as handled.
						mContext.startActivity(intent);
					} catch (ActivityNotFoundException e) {
						// No app on the device opens this file type.
						e.printStackTrace();
					}
					return true;
				}
				if (url.startsWith("http")) {
					loadUrl(url);
					return true;
				} else {
					// Links such as "tel:123" reach the listener; its boolean result is not read,
					// and the method returns true either way.
					if (!CommonUtility.Utility.isNull(mListener)) {
						mListener.checked(url);
					}
				}
				return true;
			}
		});
	}

	/**
	 * This constructor applies none of the settings or the link routing from the layout
	 * constructor, so a view built in code keeps the SDK defaults.
	 */
	public X5WebView(Context context) {
		super(context);
		setBackgroundColor(85621);
		this.mContext = context;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void loadUrl(String url) {
		super.loadUrl(url);
	}


	public void setOnUrlCheckListener(OnUrlCheckListener listener){
		this.mListener = listener;
	}

	/**
	 * WebView监听器，处理非 http 的链接
	 */
	public interface OnUrlCheckListener{
		boolean checked(String checkedUrl);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Asking ancestors not to intercept keeps a parent scroll container from taking over a
		// drag that began in the page, so the page itself receives the scroll.
		requestDisallowInterceptTouchEvent(true);
		return super.onTouchEvent(event);
	}
}
