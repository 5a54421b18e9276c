// Stand-in for ImageSelector's picker screen (the library is not served): lists the device's images
// from MediaStore as checkable rows, keeps the given selection, and on "确定" returns the checked
// paths as the extra ImageSelector.SELECT_RESULT. Views are built in code.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.util.ArrayList;

/**
 * Lists the paths of the device's images from MediaStore, newest first, as plain checkable text
 * rows instead of the library's thumbnail grid. Paths passed in the selected extra start out
 * checked. A tick that would go past the maximum is undone, but only when that maximum is above 1.
 * The confirm button returns the checked paths in list order under ImageSelector.SELECT_RESULT
 * with RESULT_OK.
 */
public class ImageSelectorActivity extends Activity {

    public static final String EXTRA_SINGLE = "single";
    public static final String EXTRA_MAX_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECTED = "selected";

    private final ArrayList<String> mImages = new ArrayList<String>();
    private ListView mListView;
    private int mMaxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE, false);
        mMaxCount = single ? 1 : getIntent().getIntExtra(EXTRA_MAX_SELECT_COUNT, 0);
        ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        loadImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mListView = new ListView(this);
        mListView.setChoiceMode(single ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_multiple_choice, mImages));
        root.addView(mListView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button confirm = new Button(this);
        confirm.setText("确定");
        root.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        if (selected != null) {
            for (String path : selected) {
                int index = mImages.indexOf(path);
                if (index >= 0) {
                    mListView.setItemChecked(index, true);
                }
            }
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mMaxCount > 1 && mListView.isItemChecked(position)
                        && mListView.getCheckedItemCount() > mMaxCount) {
                    mListView.setItemChecked(position, false);
                    Toast.makeText(ImageSelectorActivity.this, "最多只能选择" + mMaxCount + "张图片",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = new ArrayList<String>();
                SparseBooleanArray checked = mListView.getCheckedItemPositions();
                for (int i = 0; i < mImages.size(); i++) {
                    if (checked != null && checked.get(i)) {
                        result.add(mImages.get(i));
                    }
                }
                Intent data = new Intent();
                data.putStringArrayListExtra(ImageSelector.SELECT_RESULT, result);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * Newest first. Without the storage permission the list stays empty.
     */
    private void loadImages() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                mImages.add(cursor.getString(0));
            }
        } catch (SecurityException e) {
            // 没有读取权限
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
