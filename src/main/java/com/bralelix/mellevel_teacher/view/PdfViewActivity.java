/*
 * Shows a PDF in a viewer, taking a path and a display name from the launching Intent. A path
 * containing "http" or "HTTP" is downloaded with FileDownloader into a new folder under DIR and
 * then opened; any other path is opened directly as a local file. The downloaded File and the
 * isDownLoad flag are saved in onSaveInstanceState, so a recreated activity reopens that file
 * instead of downloading again. Page changes update pageNumber and the title, and load completion
 * and page errors come back through the three listener interfaces this class implements.
 */
package com.bralelix.mellevel_teacher.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.gyf.immersionbar.ImmersionBar;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.garrolia.library.component.BaseRxActivity;
import com.garrolia.library.utils.ProgressDialogUtils;
import com.orhanobut.logger.Logger;
import com.bralelix.mellevel_teacher.R;
import com.shockwave.pdfium.PdfDocument;
import com.quanevik.appshelf.components.AppHook;

import java.io.File;
import java.io.IOException;

public class PdfViewActivity extends BaseRxActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private final String TAG = PdfViewActivity.class.getSimpleName();
    public static final String SAMPLE_FILE ="sample.pdf";
    /**
     * Zero-based index of the current page; onPageChanged keeps it updated and each display method
     * opens the document at it.
     */
    Integer pageNumber = 0;
    private String pdfFileName;
    private PDFView pdfView;
    /**
     * Downloaded files go under a "mellevel_teacher" folder in the public Documents directory.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private final String DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + File.separator + "mellevel_teacher";
    private File file;
    private boolean isDownLoad = false;
    private BaseDownloadTask downloadTask;

    /**
     * pdfPath must be non-null, since onCreate calls contains on it directly; pdfName becomes the
     * screen title.
     */
    public static void launchPdfViewActivity(Context context, String pdfPath,String pdfFileName) {
        Intent intent = new Intent(context,PdfViewActivity.class);
        intent.putExtra("pdfPath",pdfPath);
        intent.putExtra("pdfName",pdfFileName);
        context.startActivity(intent);

    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restoring these before the branch below lets a recreated activity show the file it
        // already downloaded; on first creation isDownLoad is false and file is null.
        if(savedInstanceState != null){
            this.isDownLoad = savedInstanceState.getBoolean("isDownLoad");
            this.file = (File) savedInstanceState.getSerializable("file");
        }
        setContentView(R.layout.activity_layout_pdfview);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        pdfView.setBackgroundColor(Color.LTGRAY);
        Intent intent = getIntent();
        String filePath = intent.getStringExtra("pdfPath");
        String pdfName = intent.getStringExtra("pdfName");
        pdfFileName = pdfName;
        setTitle(pdfFileName);
        // This is a substring test, so any path with "http" or "HTTP" anywhere in it takes the
        // download branch, while mixed case such as "Http" does not.
        if(filePath.contains("http") || filePath.contains("HTTP")){
            //网路pdf
            if(isDownLoad){
                displayFromFile(file);
            }else {
                downLoadPdf(filePath,pdfName);
            }

        }else{
            //本地pdf
            file= new File(filePath);
            displayFromFile(file);
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Both values are saved together because onCreate uses file only when isDownLoad is true.
        outState.putBoolean("isDownLoad",isDownLoad);
        outState.putSerializable("file",file);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Pausing the running download when the screen closes keeps its listener from going on to
        // display the file in this destroyed activity; clearing the field leaves nothing to pause
        // again.
        if (downloadTask != null) {
            downloadTask.pause();
            downloadTask = null;
        }
        super.onDestroy();
    }

    @Override
    public void initTitleBar() {
        super.initTitleBar();
        // The status bar is styled on the activity AppHook reports as current, not on this
        // instance directly.
        ImmersionBar.with(AppHook.get().currentActivity())
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void loadComplete(int nbPages) {
        // Only logs the document metadata; nbPages is unused because onPageChanged supplies the
        // page count for the title.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Logger.d("title = "+meta.getTitle());
        Logger.d("author = "+meta.getAuthor());
        Logger.d("subject = "+meta.getSubject());
        Logger.d("keywords = "+meta.getKeywords());
        Logger.d("creator = "+meta.getCreator());
        Logger.d("producer = "+meta.getProducer());
        Logger.d("creationDate = "+meta.getCreationDate());
        Logger.d("modDate = "+meta.getModDate());

    }

    private void displayFromAsset(String assetFileName) {
        pdfFileName = assetFileName;
        pdfView.fromAsset(SAMPLE_FILE)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }


    private void displayFromFile(File file) {
        // Opens the document at pageNumber, routes page changes, load completion and page errors
        // back to this activity, renders annotations, adds a scroll handle and puts 10 dp between
        // pages.
        pdfView.fromFile(file)
                .defaultPage(pageNumber)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }



    @Override
    public void onPageChanged(int page, int pageCount) {
        // Example: page index 2 of a 10-page file named "Unit" gives pageNumber 2 and the title
        // "Unit 3 / 10", since the index is zero-based.
        pageNumber = page;
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // t itself is not logged; only the page index reaches the log.
        Log.e(TAG, "Cannot load page " + page);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void downLoadPdf(String pdfUrl, String pdfFileName){
        // Example: name "lesson" at millisecond 1000 gives DIR/1000/lesson.pdf, so each download
        // gets its own folder and repeated downloads of one name do not overwrite each other.
        file = new File(DIR+File.separator+System.currentTimeMillis()+File.separator+pdfFileName+".pdf");
        // A failed createNewFile is only logged; the download below still starts with the same
        // path.
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Logger.d(e.getMessage());
            }
        }

        // The task writes to the path chosen above, caps progress callbacks at 300 and samples the
        // download speed at most every 400 ms.
        downloadTask = FileDownloader.getImpl().create(pdfUrl)
                .setPath(file.getAbsolutePath())
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // completed() and error() dismiss this dialog; paused and warn only log.
                        ProgressDialogUtils.showDialog(AppHook.get().currentActivity());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        ProgressDialogUtils.dismissDialog();
                        displayFromFile(file);
                        // isDownLoad turns true only here, so a state save before completion makes
                        // a recreated activity download again into a new timestamped folder.
                        isDownLoad = true;

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Logger.d("下载pdf暂停");

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // An error leaves isDownLoad false, so the partial file is not reused
                        // after recreation.
                        Logger.d("下载pdf错误");
                        ProgressDialogUtils.dismissDialog();
                        Toast.makeText(PdfViewActivity.this, "下载pdf错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Logger.d("下载pdf警告");
                    }
                });
        // The task is kept in downloadTask so onDestroy can pause it.
        downloadTask.start();
    }

}
