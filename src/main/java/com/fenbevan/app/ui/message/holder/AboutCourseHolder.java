/*
 * Binds one course-booking item to a list row. setData fills in the booker, date, time range and
 * course details. onClick toggles an expandable details section or opens confirm dialogs for
 * ignoring or accepting. The expand flag lives in the holder, so it carries over when the same
 * holder is rebound to another item.
 */
package com.fenbevan.app.ui.message.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.fenbevan.app.R;
import com.fenbevan.app.entity.model.CourseInfo;
import com.fenbevan.app.irecyclerview.IViewHolder;
import com.fenbevan.app.util.TimeUtil;

public class AboutCourseHolder extends IViewHolder<CourseInfo> implements View.OnClickListener {
    private AlertDialog.Builder builder;
    /**
     * Per-holder expand state; setData reads it rather than resetting it, so content visibility
     * and the phone view's checked state follow whatever this holder last toggled.
     */
    private boolean isExpand = false;

    public AboutCourseHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(CourseInfo data) {
        super.setData(data);
        // The date uses the YMD format and the creation time uses the MDHM format. The time line
        // joins start and end, so 09:00 and 10:30 give 09:00-10:30. getCourse() is read
        // repeatedly, so it must be non-null. The same holder is registered as the click listener
        // for the head, ignore and agree views.
        setText(R.id.tv_item_acname, "约课人：" + data.getName())
                .setText(R.id.tv_item_phone, data.getPhone())
                .setText(R.id.tv_item_date, TimeUtil.getStringByFormat(data.getTime(), TimeUtil.dateFormatYMD))
                .setText(R.id.tv_item_time, data.getCourse().getStarttime() + "-" + data.getCourse().getEndtime())
                .setText(R.id.tv_item_createtime, TimeUtil.getStringByFormat(data.getCourse().getCreatetime(), TimeUtil.dateFormatMDHM))
                .setText(R.id.tv_item_name, data.getCourse().getName())
                .setText(R.id.tv_item_address, data.getCourse().getAddress())
                .setText(R.id.tv_item_group, data.getCourse().getTchgroup())
                .setText(R.id.tv_item_note, data.getCourse().getMemo())
                .setVisible(R.id.ly_item_content, isExpand)
                .setChecked(R.id.tv_item_phone, isExpand)
                .setOnClickListener(R.id.tv_item_ignore, this)
                .setOnClickListener(R.id.tv_item_agree, this)
                .setOnClickListener(R.id.ly_item_head, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_item_head:
                // Flips the state and applies it to the same two views that setData sets, keeping
                // the row consistent with what a later rebind would show.
                isExpand = !isExpand;
                setVisible(R.id.ly_item_content, isExpand)
                        .setChecked(R.id.tv_item_phone, isExpand);

                break;
            case R.id.tv_item_ignore:
                // Builds a new dialog on each tap; the cancel button dismisses it.
                builder = new AlertDialog.Builder(mContext)
                        .setMessage(R.string.dialog_ignore_about_course)
                        .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.tv_item_agree:
                // Unlike the ignore dialog, the accept dialog carries a title as well as a
                // message.
                builder = new AlertDialog.Builder(mContext)
                        .setTitle(R.string.dialog_title_about_course)
                        .setMessage(R.string.dialog_accept_about_course)
                        .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
        }
    }
}
