// Stand-in for AndroidPdfViewer 3: load() reads the asset and counts its page objects, reports
// loadComplete(pages) then onPageChanged(defaultPage, pages); it draws a plain page, dark in night mode.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private final Paint paint = new Paint();
    private OnPageChangeListener pageChangeListener;
    private boolean nightMode;
    private int page, pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        invalidate();
    }

    public void jumpTo(int page) {
        this.page = page;
        if (pageChangeListener != null) pageChangeListener.onPageChanged(page, pageCount);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(nightMode ? Color.BLACK : Color.LTGRAY);
        paint.setColor(nightMode ? Color.DKGRAY : Color.WHITE);
        float margin = getWidth() * 0.05f;
        canvas.drawRect(margin, margin, getWidth() - margin, getHeight() - margin, paint);
    }

    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
        // Pages are counted by matching their type entry in the raw bytes, not by parsing the PDF
        // as the library does, so pages inside compressed object streams are missed.
        Matcher matcher = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        int count = 0;
        while (matcher.find()) count++;
        return count;
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener loadListener;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            pageChangeListener = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            loadListener = listener;
            return this;
        }

        public Configurator nightMode(boolean night) {
            nightMode = night;
            return this;
        }

        public Configurator pageFling(boolean fling) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotations) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            return this;
        }

        /**
         * Loads synchronously, so loadComplete runs before load returns, whereas the library loads
         * in the background. A failed open is dropped silently here.
         */
        public void load() {
            try (InputStream in = getContext().getAssets().open(assetName)) {
                pageCount = countPages(in);
            } catch (IOException e) {
                return;
            }
            if (loadListener != null) loadListener.loadComplete(pageCount);
            jumpTo(defaultPage);
        }
    }
}
