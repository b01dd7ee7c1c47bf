// Stand-in for com.github.barteksc.pdfviewer.PDFView (AndroidPdfViewer, pdfium native): pages drawn by the framework's PdfRenderer into a scrolling list, with the load / page-change / page-error callbacks.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDFView extends FrameLayout {
    private static final String TAG = "PDFView";

    private final ListView listView;
    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private Configurator config;
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setDivider(null);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (totalItemCount > 0) {
                    showPage(firstVisibleItem);
                }
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file, null);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(null, assetName);
    }

    /** Meta data of the open document (PdfRenderer exposes none, so the fields are empty). */
    public PdfDocument.Meta getDocumentMeta() {
        return renderer == null ? null : new PdfDocument.Meta();
    }

    public int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void jumpTo(int page) {
        // A page outside 0 to count minus 1 is ignored here, whereas the library clamps it to the
        // nearest valid page.
        if (renderer != null && page >= 0 && page < renderer.getPageCount()) {
            listView.setSelection(page);
            showPage(page);
        }
    }

    private void showPage(int page) {
        if (page == currentPage || renderer == null) {
            return;
        }
        currentPage = page;
        if (config.scrollHandle != null) {
            config.scrollHandle.setPageNum(page + 1, renderer.getPageCount());
        }
        if (config.onPageChangeListener != null) {
            config.onPageChangeListener.onPageChanged(page, renderer.getPageCount());
        }
    }

    private void open(Configurator configurator) {
        recycle();
        config = configurator;
        currentPage = -1;
        try {
            File file = configurator.file != null ? configurator.file : copyAsset(configurator.assetName);
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (Throwable e) {
            // A document that fails to open is only logged and the view stays empty; this stub
            // offers no error listener, unlike the library's Configurator, which reports load
            // failures through onError.
            Log.e(TAG, "load pdf error", e);
            recycle();
            return;
        }
        // The handle is just added as a child at the right edge; the library instead has the
        // handle lay itself out through setupLayout.
        if (configurator.scrollHandle instanceof View && ((View) configurator.scrollHandle).getParent() == null) {
            addView((View) configurator.scrollHandle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        }
        listView.setDividerHeight(0);
        listView.setAdapter(new PagesAdapter());
        // loadComplete runs before load() returns, on the calling thread; the library decodes in
        // the background and calls it later.
        if (configurator.onLoadCompleteListener != null) {
            configurator.onLoadCompleteListener.loadComplete(renderer.getPageCount());
        }
        int page = Math.max(0, Math.min(configurator.defaultPage, renderer.getPageCount() - 1));
        jumpTo(page);
    }

    private File copyAsset(String assetName) throws IOException {
        File out = new File(getContext().getCacheDir(), "pdfview_" + new File(assetName).getName());
        try (InputStream in = getContext().getAssets().open(assetName); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
        }
        return out;
    }

    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    private class PagesAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return renderer == null ? 0 : renderer.getPageCount();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
            image.setAdjustViewBounds(true);
            int spacingPx = (int) (config.spacingDp * getResources().getDisplayMetrics().density);
            image.setPadding(0, 0, 0, spacingPx);
            image.setImageBitmap(null);
            if (renderer == null) {
                return image;
            }
            try {
                // Each page is rendered whole at the view's width every time its row is shown,
                // with no cache, unlike the library, which renders and caches parts of pages.
                PdfRenderer.Page page = renderer.openPage(position);
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, config.annotationRendering
                        ? PdfRenderer.Page.RENDER_MODE_FOR_PRINT : PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                image.setImageBitmap(bitmap);
            } catch (Throwable t) {
                if (config.onPageErrorListener != null) {
                    config.onPageErrorListener.onPageError(position, t);
                }
            }
            return image;
        }
    }

    /** Collects the options of one document; load() opens it. */
    public class Configurator {
        private final File file;
        private final String assetName;
        private int defaultPage;
        private boolean annotationRendering;
        private int spacingDp;
        private ScrollHandle scrollHandle;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(File file, String assetName) {
            this.file = file;
            this.assetName = assetName;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacingDp = spacingDp;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            this.onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            this.onPageErrorListener = listener;
            return this;
        }

        public void load() {
            open(this);
        }
    }
}
