package cn.valleria.kkcore.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the web page whose address comes in the arguments under "url_key".
 */
public class KKWebFragment extends KKBaseFragment {

    public static KKWebFragment getInstance(Bundle bundle) {
        KKWebFragment fragment = new KKWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(_mActivity);
        // Links open in this view rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getArguments().getString("url_key"));
        return attachToSwipeBack(webView);
    }
}
