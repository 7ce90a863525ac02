/*
 * Shows a web page in a full-screen dialog and lets the user close it from a toolbar. The URL and
 * an optional refresh flag travel in the fragment arguments written by newInstance. These are read
 * back when the view is created and when each page finishes loading. The view binding exists only
 * between onCreateView and onDestroyView. Dialog style must be set in onCreate and the window size
 * in onStart.
 */
package it.mediaset.rtiuikitnews.view.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.databinding.GenericWebContentBinding

class WebViewDialogFragment : DialogFragment() {

    private var _binding: GenericWebContentBinding? = null
    /**
     * The non-null assertion means any access before onCreateView or after onDestroyView throws a
     * NullPointerException.
     */
    private val binding: GenericWebContentBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be chosen here, before the dialog is created, or the full-screen theme
        // is not applied.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = GenericWebContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the inflated views
        // and the WebView.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog is shown, so the full-screen size is
        // applied here and not earlier.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            toolbar.title = ""
            toolbar.setNavigationIcon(R.drawable.close)
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.settings.loadWithOverviewMode = true
            webview.settings.useWideViewPort = true
            webview.settings.allowFileAccess = true
            webview.settings.setSupportZoom(true)
            webview.settings.builtInZoomControls = true
            webview.settings.displayZoomControls = false
            webview.webChromeClient = WebChromeClient()
            webview.webViewClient = object : WebViewClient() {
                override fun onPageFinished(wView: WebView, url: String) {
                    // The check runs only when newInstance was called with refreshIfNoWebTitle set
                    // to true. Its default is false.
                    if (arguments?.getBoolean(ARGS_REFRESH_IF_NO_WEB_TITLE).safe()) {
                        val title = wView.title
                        // reload the page when it finished loading without a title
                        if (title?.isEmpty().safe()) {
                            // Reloads the URL reported for the finished page. After redirects,
                            // that URL can differ from the one first passed in.
                            wView.loadUrl(url)
                        }
                    }
                }
            }
            // getString returns the empty default when the key is missing. The assertion throws
            // only when the fragment has no arguments bundle at all, so instances should come from
            // newInstance.
            webview.loadUrl(arguments?.getString(ARGS_URL, "")!!)
        }
    }

    companion object {
        private const val ARGS_URL = "args_url"
        private const val ARGS_REFRESH_IF_NO_WEB_TITLE = "args_refresh_if_no_web_title"

        /**
         * Values go into arguments rather than fields, so the system can restore them when it
         * recreates the fragment.
         */
        fun newInstance(
            url: String,
            refreshIfNoWebTitle: Boolean = false,
        ): WebViewDialogFragment {
            return WebViewDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_URL, url)
                    putBoolean(ARGS_REFRESH_IF_NO_WEB_TITLE, refreshIfNoWebTitle)
                }
            }
        }
    }
}
