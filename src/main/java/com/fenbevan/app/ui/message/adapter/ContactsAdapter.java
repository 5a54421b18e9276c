/*
 * Binds a pre-sorted list of EaseUser contacts to rows, each showing a name and a rounded avatar,
 * with a letter header on the first row of each initial-letter group. notifyDataSetChanged
 * rebuilds two parallel lists, the section letters and their first positions, which the
 * SectionIndexer methods read for sidebar jumps. In selection mode, each row's checkbox toggles
 * the user in checkedUsers and reports the user to CreateChatRoomActivity when that is the host.
 */
package com.fenbevan.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.fenbevan.app.R;
import com.fenbevan.app.ui.message.CreateChatRoomActivity;
import com.fenbevan.app.util.imageloader.ImageLoaderUtils;
import com.fenbevan.app.util.imageloader.PlaceHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 通讯录列表（已按首字母排好序）：每组第一行显示字母，配合 EasySidebar 按字母跳转。
 * resource 为 0 时用普通行；选择模式（selectedEnable(true)）下行内勾选框会回调
 * CreateChatRoomActivity.selectContacts
 */
public class ContactsAdapter extends ArrayAdapter<EaseUser> implements SectionIndexer {

    private LayoutInflater mInflater;
    private int mResource;
    private boolean selectEnable;
    /**
     * 选择模式下已勾选的联系人
     */
    private Set<EaseUser> checkedUsers = new HashSet<>();
    /**
     * sections and sectionPositions are parallel: entry i holds a group's letter and the position
     * of its first row.
     */
    private List<String> sections = new ArrayList<>();
    private List<Integer> sectionPositions = new ArrayList<>();

    public ContactsAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        mInflater = LayoutInflater.from(context);
        // A resource of 0 falls back to item_contact; the chosen layout also decides whether rows
        // have a checkbox.
        mResource = resource == 0 ? R.layout.item_contact : resource;
    }

    /**
     * 打开选择模式
     */
    public void selectedEnable(boolean enable) {
        this.selectEnable = enable;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, parent, false);
            holder = new ViewHolder();
            holder.tvHeader = (TextView) convertView.findViewById(R.id.tv_header);
            holder.imgAvatar = (ImageView) convertView.findViewById(R.id.img_item_avatar);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.cbSelected = (CheckBox) convertView.findViewById(R.id.cb_item_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final EaseUser user = getItem(position);
        String letter = user.getInitialLetter();
        // 每组第一行显示首字母
        if (position == 0 || !TextUtils.equals(letter, getItem(position - 1).getInitialLetter())) {
            holder.tvHeader.setVisibility(View.VISIBLE);
            holder.tvHeader.setText(letter);
        } else {
            holder.tvHeader.setVisibility(View.GONE);
        }
        holder.tvName.setText(user.getUsername());
        ImageLoaderUtils.displayRoundedCornersAvatar(getContext(), holder.imgAvatar, user.getCompressimg(),
                PlaceHolder.createDrawable(getContext(), user.getName()));

        // Layouts without cb_item_selected give a null checkbox, and those rows skip selection
        // handling.
        if (holder.cbSelected != null) {
            if (selectEnable) {
                holder.cbSelected.setVisibility(View.VISIBLE);
                // selected 为 0 的联系人不能改选（如已在群中）
                holder.cbSelected.setEnabled(user.getSelected() != 0);
                // Locked users always appear checked; others are checked only if they are in
                // checkedUsers.
                holder.cbSelected.setChecked(user.getSelected() == 0 || checkedUsers.contains(user));
                // A new listener is set on every bind, so a recycled row acts on the user it
                // currently shows.
                holder.cbSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkedUsers.contains(user)) {
                            checkedUsers.remove(user);
                        } else {
                            checkedUsers.add(user);
                        }
                        if (getContext() instanceof CreateChatRoomActivity) {
                            ((CreateChatRoomActivity) getContext()).selectContacts(user);
                        }
                    }
                });
            } else {
                holder.cbSelected.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // 数据变化后重算分组
        sections.clear();
        sectionPositions.clear();
        // Each change of letter starts a section: letters A, A, B, C, C give sections A, B, C at
        // positions 0, 2, 3.
        for (int i = 0; i < getCount(); i++) {
            String letter = getItem(i).getInitialLetter();
            if (sections.isEmpty() || !TextUtils.equals(letter, sections.get(sections.size() - 1))) {
                sections.add(letter);
                sectionPositions.add(i);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        // The index is only built in notifyDataSetChanged, so a filled adapter that has not been
        // notified yet builds it here on first request.
        if (sections.isEmpty() && getCount() > 0) {
            notifyDataSetChanged();
        }
        return sections.toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Out-of-range section indexes map to row 0 instead of throwing.
        if (sectionIndex < 0 || sectionIndex >= sectionPositions.size()) {
            return 0;
        }
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Scans backwards for the last section that starts at or before position: with starts 0,
        // 2, 3, position 4 gives section 2, and an empty index gives 0.
        for (int i = sectionPositions.size() - 1; i >= 0; i--) {
            if (sectionPositions.get(i) <= position) {
                return i;
            }
        }
        return 0;
    }

    private static class ViewHolder {
        TextView tvHeader;
        ImageView imgAvatar;
        TextView tvName;
        CheckBox cbSelected;
    }
}
