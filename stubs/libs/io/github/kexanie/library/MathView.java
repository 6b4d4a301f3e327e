/*
 * Stand-in for the MathView library, which no registry here serves: a plain WebView that keeps the
 * TeX it is given and shows it as a plain HTML page. It does not typeset.
 */
package io.github.kexanie.library;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MathView extends WebView {

    private String text;

    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        this.text = text;
        loadDataWithBaseURL(null, "<html><body>" + TextUtils.htmlEncode(text) + "</body></html>",
                "text/html", "utf-8", null);
    }

    public String getText() {
        return text;
    }
}
