// Consent page bridge, prepended to every snippet the consent WebView runs.
function sdk_injectStyle(css) {
    var style = document.getElementById('sdk_custom_style');
    if (!style) {
        style = document.createElement('style');
        style.id = 'sdk_custom_style';
        (document.head || document.documentElement).appendChild(style);
    }
    style.textContent = css;
}
