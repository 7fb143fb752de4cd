// Stand-in for AndroidPdfViewer 3: the scroll handle the caller hands over; it shows nothing here.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
