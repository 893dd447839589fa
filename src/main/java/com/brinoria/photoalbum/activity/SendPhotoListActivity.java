/*
 * Shows a photo picker grid. Once read-storage permission is granted through PermissionUtils, a
 * worker thread queries MediaStore for JPEG images, newest-modified first. It builds an all-photos
 * list that starts with a camera tile, groups images by parent directory, and copies over the
 * selection flags passed in at launch. A main-looper Handler then builds the grid, a
 * recently-added album and the album list shown by AlbumGroupView. Picking an album swaps the
 * grid's adapter. The send button returns the selected beans of the album currently shown as
 * PHOTO_DATA with RESULT_OK, and camera results insert the new photo right after the camera tile.
 */
package com.brinoria.photoalbum.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinoria.photoalbum.R;
import com.brinoria.photoalbum.adapter.AlbumGroupAdapter;
import com.brinoria.photoalbum.adapter.DividerGridItemDecoration;
import com.brinoria.photoalbum.adapter.SendPhotoListAdapter;
import com.brinoria.photoalbum.bean.ImageBean;
import com.brinoria.photoalbum.bean.ImageListItemBean;
import com.brinoria.photoalbum.utils.PermissionUtils;
import com.brinoria.photoalbum.utils.StatusBarUtils;
import com.brinoria.photoalbum.utils.ToastUtils;
import com.brinoria.photoalbum.view.AlbumGroupView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click listener for the back icon and the send button, and as the grid adapter's
 * listener for selection changes and camera-tile taps.
 */
public class SendPhotoListActivity extends AppCompatActivity implements View.OnClickListener, SendPhotoListAdapter.OnItemClickListener {

    /**
     * Extra key used both for the selection passed in at launch and for the selection returned by
     * setIntent.
     */
    public static final String PHOTO_DATA = "图片数据" ;
    /**
     * onActivityResult treats results with this code as returns that carry "imList" and
     * "isAllImList" extras.
     */
    public static final int REQUEST_CODE = 1 ;
    /**
     * Display name given to the all-photos album in the handler.
     */
    private final String ALL_PHOTO = "所有照片" ;
    public final int CAMERA_REQUEST_CODE = 2 ;
    private RelativeLayout photoListLl ;
    private ImageView goBackIm ;
    private TextView sendTv ;
    private RecyclerView photoListRv ;
    private SendPhotoListAdapter sendPhotoListAdapter ;
    private AlbumGroupView albumGroupView ;
    private PermissionUtils mPermissionUtils ;
    /**
     * Every queried image; index 0 is a camera-tile bean that has only cameraId set and no path.
     */
    private ArrayList<ImageBean> tempAllIm = new ArrayList<>() ;
    /**
     * Images taken within the last month, computed from tempAllIm; the recently-added album holds
     * this same list object.
     */
    private ArrayList<ImageBean> tempNearestIm = new ArrayList<>() ;
    /**
     * Keyed by absolute parent directory path; values share their ImageBean objects with
     * tempAllIm.
     */
    private HashMap<String,ArrayList<ImageBean>> tempFileClassifyIm = new HashMap<>();
    /**
     * Album entries given to AlbumGroupView; rebuilt in place by createListData so the panel's
     * adapter sees the changes.
     */
    private ArrayList<ImageListItemBean> imageListItemData = new ArrayList<>() ;
    /**
     * Album shown in the grid; its imList is what the adapter displays and what the send button
     * counts and returns.
     */
    private ImageListItemBean currentItembean = new ImageListItemBean();
    /**
     * Bound to the main looper so results from the loading thread update views on the UI thread.
     */
    private Handler mHandler;
    /**
     * Absolute path chosen for the pending camera capture; onActivityResult reads it back.
     */
    private String fileName ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_photo_list);
        StatusBarUtils.setStatusLucency( this, true);
        // Must run before init(), because consenting to the permission starts findImages, whose
        // thread posts to mHandler.
        initHandler();
        initViews();
        initEvents();
        init();
    }

    @Override
    protected void onDestroy() {
        if (mPermissionUtils != null)
            mPermissionUtils.release();
        super.onDestroy();
    }

    /** 初始化控件 */
    private void initViews(){
        photoListLl = (RelativeLayout) findViewById( R.id.activity_send_photo_list);
        goBackIm = (ImageView) findViewById(R.id.go_back_im) ;
        sendTv = (TextView) findViewById(R.id.send_tv) ;
        photoListRv = (RecyclerView) findViewById(R.id.photo_list_rv) ;
    }

    /** 初始化事件 */
    private void initEvents(){
        goBackIm.setOnClickListener(this);
        sendTv.setOnClickListener(this);
    }

    private void init(){
        // The image scan starts only when permission is consented; a refusal closes the screen.
        mPermissionUtils = PermissionUtils.
                init(this).
                hint("查看相册需要读取文件权限，否则无法进行！").
                getTaskResult(new PermissionUtils.TaskResult() {
                    @Override
                    public void consent() {
                        findImages();
                    }

                    @Override
                    public void refuse() {
                        finish();
                    }
                }).
                startCheck(Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * 启动类
     * @param activity
     * @param requestCode
     */
    public static void launchActivity(Activity activity,int requestCode){
        Intent intent = new Intent(activity,SendPhotoListActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    /**
     * selectedImgs is stored under PHOTO_DATA; synchronizationSelectedData later copies its flags
     * onto gallery beans with the same path.
     */
    public static void launchActivity(Activity activity,int requestCode,ArrayList<ImageBean> selectedImgs){
        Intent intent = new Intent(activity,SendPhotoListActivity.class);
        intent.putExtra(PHOTO_DATA, selectedImgs);
        activity.startActivityForResult(intent,requestCode);
    }

    /** 同步选中数据 */
    private void synchronizationSelectedData( ArrayList<ImageBean> list ){
        // For each passed-in bean, the first gallery bean with an equal path takes its isSelect
        // and isArtworkMaster flags. For example, 2 selected beans against 100 gallery beans cost
        // at most 200 comparisons; the pathless camera tile never matches.
        ArrayList<ImageBean> mSelectedPhoto = (ArrayList<ImageBean>) getIntent().getSerializableExtra(PHOTO_DATA);
        if(mSelectedPhoto == null || mSelectedPhoto.size() < 0) return;
        for (ImageBean selectedBean:mSelectedPhoto){
            for (ImageBean bean:list){
                if(selectedBean.path.equals(bean.path)){
                    bean.isSelect = selectedBean.isSelect ;
                    bean.isArtworkMaster = selectedBean.isArtworkMaster ;
                    break;
                }
            }
        }
    }

    /** 显示图片 */
    private void showPhoto(){
        // Four columns. The adapter receives currentItembean itself, so later edits to its imList
        // show after notifyDataSetChanged.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        photoListRv.setLayoutManager( gridLayoutManager );
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration( this );
        photoListRv.addItemDecoration(dividerGridItemDecoration);
        sendPhotoListAdapter = new SendPhotoListAdapter( this, currentItembean ) ;
        photoListRv.setAdapter(sendPhotoListAdapter);
        sendPhotoListAdapter.setOnItemClickListener(this);
    }

    /**
     * 计算选中的图片数量
     * @param imList
     * @return
     */
    public int getCheckedNumber( ArrayList<ImageBean> imList ){
        int checkedNumber = 0 ;
        for (ImageBean imageBean:imList){
            if(imageBean.isSelect){
                checkedNumber ++ ;
            }
        }
        return checkedNumber ;
    }

    public void changeSendBtStates(){
        // Counts only the album shown. For example, 3 selected gives "确定(3)", enabled at full
        // alpha; 0 selected gives the plain label, disabled at alpha 0.3.
        int checkedNumber = getCheckedNumber(currentItembean.imList) ;
        boolean isChange = checkedNumber > 0 ;
        if(isChange){
            sendTv.setText("确定(" + checkedNumber +")");
        }else{
            sendTv.setText("确定");
        }
        sendTv.setEnabled(isChange);
        sendTv.setAlpha(isChange?1f:0.3f);
    }

    /** 初始化handler */
    private void initHandler(){
        mHandler = new Handler( this.getMainLooper() ){
            @Override
            public void handleMessage( Message msg ) {
                // Order matters: imList is filled before showPhoto, tempNearestIm is computed
                // before createListData reads it, and the album panel is built last from
                // imageListItemData.
                if(msg.what == 0){
                    currentItembean.fileName = ALL_PHOTO ;
                    // The count excludes the camera tile: a camera tile plus 10 photos gives "10".
                    currentItembean.imageNumber = String.valueOf( tempAllIm.size() - 1 ) ;
                    // Copies references, so selection flags set in the grid are shared with
                    // tempAllIm and the directory lists.
                    currentItembean.imList.addAll( tempAllIm ) ;
                    showPhoto() ;
                    tempNearestIm = changeNearestImages() ;
                    createListData();
                    initAlbumGroupView() ;
                }
                super.handleMessage( msg );
            }
        };
    }

    /**
     * 初始化文件夹相关控件
     */
    private void initAlbumGroupView(){
        // The album panel is attached to the root layout and starts from the entries built by
        // createListData.
        albumGroupView = new AlbumGroupView( this, imageListItemData ) ;
        albumGroupView.initView( photoListLl );
        albumGroupView.photoListAdapter.setOnItemClickListener(new AlbumGroupAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                albumGroupView.closeView();
                // The all-photos entry in imageListItemData is the original currentItembean, so
                // switching back restores it with its selections; the send button then recounts
                // for the chosen album.
                currentItembean = imageListItemData.get(position);
                sendPhotoListAdapter = new SendPhotoListAdapter(SendPhotoListActivity.this, currentItembean);
                photoListRv.setAdapter(sendPhotoListAdapter);
                sendPhotoListAdapter.setOnItemClickListener( SendPhotoListActivity.this );
                changeSendBtStates();
            }
        });
    }

    @Override
    public void onItemSelectClick() {
        changeSendBtStates();
    }

    @Override
    public void onCameraClick() {
        // Same permission flow as init, but for the camera: a refusal only shows a toast, and the
        // screen stays open.
        PermissionUtils.
                init(this).
                hint(getString( R.string.obtain_the_photo_permission_description )).
                getTaskResult(new PermissionUtils.TaskResult() {
                    @Override
                    public void consent() {
                        startCamera() ;
                    }

                    @Override
                    public void refuse() {
                        ToastUtils.showToast( getApplicationContext(),getString( R.string.open_photo_fail ));
                    }
                }).
                startCheck(Manifest.permission.CAMERA);
    }

    /**
     * 获取全部图片路径
     */
    private void findImages(){
        // Lists are cleared on the UI thread before the worker starts filling them.
        tempAllIm.clear();
        tempNearestIm.clear();
        tempFileClassifyIm.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver mContentResolver = SendPhotoListActivity.this.getContentResolver() ;
                // Reads file path, DATE_TAKEN and size for JPEG rows only, sorted by DATE_MODIFIED
                // descending, so the newest images come first.
                Cursor cursor = mContentResolver.query(mImageUri, new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.SIZE }, MediaStore.Images.Media.MIME_TYPE + "=\"image/jpeg\"", null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
                if (cursor != null) {
                    tempAllIm.clear();
                    // Puts the camera tile at index 0; the camera result handler relies on this
                    // when it removes element 0.
                    if(tempAllIm.size() == 0){
                        ImageBean cameraImageBean = new ImageBean();
                        cameraImageBean.cameraId = R.drawable.btn_im_camera ;
                        tempAllIm.add( cameraImageBean );
                    }
                    while (cursor.moveToNext()) {
                        ImageBean imageBean = new ImageBean();
                        String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) ;
                        imageBean.path = path ;
                        try {
                            // If reading DATE_TAKEN throws, the current time is used instead, so
                            // that image counts as recently added.
                            imageBean.time = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN)) ;
                        } catch (Exception e) {
                            imageBean.time = System.currentTimeMillis() ;
                        }
                        imageBean.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) ;
                        tempAllIm.add( imageBean );
                        // Groups each image under its parent directory; the continue skips
                        // creating a new list when the directory is already known.
                        File parentFile = new File( path ).getParentFile();
                        if(parentFile != null){
                            String dirPath = new File( path ).getParentFile().getAbsolutePath();
                            if (tempFileClassifyIm.containsKey(dirPath)) {
                                ArrayList<ImageBean> imageList = tempFileClassifyIm.get(dirPath);
                                imageList.add(imageBean);
                                continue;
                            }
                            ArrayList<ImageBean> imageList = new ArrayList<>();
                            imageList.add(imageBean);
                            tempFileClassifyIm.put(dirPath, imageList);
                        }
                    }
                }
                // Runs on the worker thread before the handler message is sent, so the flags are
                // already set when the grid first draws.
                synchronizationSelectedData( tempAllIm );
                // Sent even when the query returned null, in which case the handler works with
                // whatever the lists hold.
                mHandler.sendEmptyMessage(0);
                if (cursor != null) {
                    cursor.close();
                }
            }
        }).start();
    }

    /** 获取最近添加数据 */
    private ArrayList<ImageBean> changeNearestImages(){
        // Keeps only beans whose time is strictly later than one month before now.
        long precedingMonthTime = getPrecedingMonthTime() ;
        ArrayList<ImageBean> nearestIm = new ArrayList<>() ;
        for (ImageBean bean:tempAllIm){
            long imageTime = bean.time;
            if(imageTime > precedingMonthTime){
                nearestIm.add( bean ) ;
            }
        }
        return nearestIm ;
    }

    /** 获取相对于当前时间前一个月的时间的long值*/
    private long getPrecedingMonthTime(){
        /** 获取当前时间 */
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day of month, so on the 31st of March the cutoff falls on the
        // last day of February.
        Date date = new Date();
        calendar.setTime(date);

        /** 当前时间的月份-1 */
        calendar.add(Calendar.MONTH, -1);

        /** 当前时间前去一个月，即一个月前的时间 */
        Date lastMonth = calendar.getTime();

        return lastMonth.getTime() ;
    }

    private void createListData(){
        // Order of entries: all photos first, recently added second (only if non-empty), then the
        // directories in HashMap iteration order, which is unspecified.
        imageListItemData.clear();
        if(currentItembean.imList.size() > 0){
            imageListItemData.add( currentItembean );
        }
        if(tempNearestIm.size() > 0){
            ImageListItemBean nearestItembean = new ImageListItemBean();
            nearestItembean.fileName = getString( R.string.recently_added );
            // Uses the list object itself rather than a copy, so prepending a camera photo to
            // tempNearestIm also changes this album.
            nearestItembean.imList = tempNearestIm ;
            nearestItembean.imageNumber = String.valueOf( tempNearestIm.size() );
            imageListItemData.add( nearestItembean );
        }

        for (Map.Entry<String, ArrayList<ImageBean>> entry : tempFileClassifyIm.entrySet()) {
            // The album name is the last path segment: "/sdcard/DCIM/Camera" gives "Camera".
            String[] split = entry.getKey().split("/");
            String fileName = split[split.length - 1];
            ArrayList<ImageBean> imageList = entry.getValue();
            ImageListItemBean imageListItemBean = new ImageListItemBean();
            imageListItemBean.fileName = fileName ;
            imageListItemBean.imageNumber = String.valueOf( imageList.size() );
            // Directory lists never contain the camera tile, so the count is the full list size.
            imageListItemBean.imList.addAll( imageList );
            imageListItemData.add( imageListItemBean );
        }
    }

    @Override
    public void onClick( View v ) {
        int id = v.getId();
        if (id == R.id.go_back_im) {
            // The back icon opens the album panel instead of closing; it does nothing until
            // loading has created the panel.
            if(albumGroupView != null){
                albumGroupView.openView() ;
            }
        } else if (id == R.id.send_tv) {
            // The result must be set before finish so that the caller receives it.
            setIntent();
            finish() ;
        }
    }

    /**
     * Collects selected beans from the current album only, in grid order.
     */
    private void setIntent(){
        ArrayList<ImageBean> imageBeans = new ArrayList<>() ;
        Intent intent = new Intent();
        for (ImageBean bean : currentItembean.imList) {
            if (bean.isSelect) {
                imageBeans.add(bean);
            }
        }
        intent.putExtra(PHOTO_DATA, imageBeans);
        setResult(RESULT_OK, intent);
    }

    /**
     * 打开相机
     */
    private void startCamera() {
        // The directory is picked by external storage state and created if it is missing; the name
        // is the current milliseconds plus ".jpeg", which keeps successive captures distinct.
        fileName = "";
        String root;
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            root = "/system/wxy/parent/";
        } else {
            root = "/sdcard/wxy/parent/";
        }
        File destDir = new File(root);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        fileName = root + System.currentTimeMillis() + ".jpeg";
        if (Build.VERSION.SDK_INT >= 24) {
            doTakePhotoIn7(new File(fileName).getAbsolutePath());
        } else {
            Intent i = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(fileName)));
            startActivityForResult(i, CAMERA_REQUEST_CODE);
        }
    }

    private void doTakePhotoIn7(String fileName) {
        try {
            ContentValues contentValues = new ContentValues(1);
            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.Images.Media.DATA, fileName);
            // Registers the target path as a MediaStore row so that the camera writes to its
            // content Uri. An exception is only printed, and then no camera starts.
            Uri photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            takePhoto( CAMERA_REQUEST_CODE , photoUri );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void takePhoto( int requestCode , Uri mCameraTempUri ) {
        Intent cameraIntent = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        // The grant flags let the camera app write to and read the content Uri. Without a Uri, the
        // camera is launched with no output target.
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (mCameraTempUri != null) {
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraTempUri);
            cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        }
        this.startActivityForResult(cameraIntent, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded so that PermissionUtils can fire the consent or refuse callbacks of pending
        // checks.
        PermissionUtils.onRequestPermissionsResult( requestCode, permissions, grantResults );
    }

    private void updateData(Intent data){
        if(data != null){
            // The returning screen supplies the list in "imList"; "isAllImList" true means the
            // list lacks the camera tile, so one is put back at the front.
            ArrayList<ImageBean> imList = (ArrayList<ImageBean>)data.getSerializableExtra("imList") ;

            // Cleared in place because the grid adapter holds this same bean.
            currentItembean.imList.clear();
            if(data.getBooleanExtra("isAllImList",false)){
                ImageBean cameraImageBean = new ImageBean();
                cameraImageBean.cameraId = R.drawable.btn_im_camera ;
                tempAllIm.add( cameraImageBean );
                currentItembean.imList.add( cameraImageBean );
                currentItembean.imList.addAll( imList ) ;
            }else{
                currentItembean.imList.addAll( imList ) ;
            }
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            // RESULT_OK (send) returns the current selection and closes this screen; a cancel
            // (back) refreshes the grid and the send button.
            if(resultCode == Activity.RESULT_OK){
                // The returned list replaces the album's contents before the selection is read
                // from it.
                updateData(data);
                setIntent();
                finish() ;
            }else{
                updateData(data);
                if(sendPhotoListAdapter != null){
                    sendPhotoListAdapter.notifyDataSetChanged();
                }
                changeSendBtStates();
            }
        }else if(requestCode == CAMERA_REQUEST_CODE){
            if(resultCode == Activity.RESULT_OK){
                // fileName was set by startCamera just before the capture.
                if( !TextUtils.isEmpty( fileName ) ){

                    ImageBean newImageBean = new ImageBean() ;
                    newImageBean.path = fileName ;
                    newImageBean.time = System.currentTimeMillis() ;
                    FileInputStream fis = null;
                    try {
                        fis = new FileInputStream(fileName);
                        // For a freshly opened local file, available() gives its byte count; if
                        // opening fails, size stays unset.
                        newImageBean.size = fis.available() ;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            if(fis != null){
                                fis.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Rebuilds the shown album as the tile, the new photo, then the old entries
                    // without the old tile. For example, [tile, A, B] becomes [tile, new, A, B].
                    ArrayList<ImageBean> tempImList = new ArrayList<>();
                    tempImList.addAll( currentItembean.imList );
                    tempImList.remove( 0 );
                    currentItembean.imList.clear();
                    ImageBean cameraImageBean = new ImageBean();
                    cameraImageBean.cameraId = R.drawable.btn_im_camera ;
                    tempAllIm.add( cameraImageBean );
                    currentItembean.imList.add( cameraImageBean );
                    currentItembean.imList.add( newImageBean ) ;
                    currentItembean.imList.addAll( tempImList ) ;

                    if(sendPhotoListAdapter != null){
                        sendPhotoListAdapter.notifyDataSetChanged();
                    }

                    // 向相册插入数据
                    tempImList.clear();
                    // Puts the new photo at the front of the recently-added list.
                    tempImList.addAll(tempNearestIm);
                    tempNearestIm.clear();
                    tempNearestIm.add(newImageBean);
                    tempNearestIm.addAll(tempImList);
                    // The count excludes the tile: 4 entries give "3".
                    currentItembean.imageNumber = String.valueOf( currentItembean.imList.size() - 1 ) ;
                    // Rebuilds the album entries so the panel shows the updated recent list and
                    // counts, then refreshes its adapter.
                    createListData();
                    albumGroupView.photoListAdapter.notifyDataSetChanged();

                    // 通知媒体库扫描新拍的照片
                    Uri scanUri = Uri.fromFile(new File(fileName));
                    Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scanUri);
                    sendBroadcast(scanIntent);
                }
            }
        }
    }
}
