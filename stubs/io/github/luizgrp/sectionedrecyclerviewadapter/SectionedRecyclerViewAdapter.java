// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter 1.x (not
// served): lays out the sections in the order added, each as its header row then its item rows.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view type = the section's key + TYPE_HEADER / TYPE_ITEM; keys are never reused, so a recycled
    // holder never goes to another section
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<Section> mSections = new ArrayList<Section>();
    private int mNextKey;

    /**
     * The library's addSection returns the tag it gives the section, while this stub returns
     * nothing.
     */
    public void addSection(Section section) {
        mSections.add(section);
        section.viewTypeKey = mNextKey;
        mNextKey += 2;
    }

    public void removeAllSections() {
        mSections.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections) {
            count += section.getSectionItemsTotal();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        for (Section section : mSections) {
            int total = section.getSectionItemsTotal();
            if (position < total) {
                boolean header = section.hasHeader() && position == 0;
                return section.viewTypeKey + (header ? TYPE_HEADER : TYPE_ITEM);
            }
            position -= total;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Section section = null;
        for (Section candidate : mSections) {
            if (candidate.viewTypeKey == viewType - viewType % 2) {
                section = candidate;
            }
        }
        // Each section has only two view types here, header and item; the library also gives each
        // section footer and loading, failed and empty types.
        boolean header = viewType % 2 == TYPE_HEADER;
        int layoutId = header ? section.parameters.headerResourceId : section.parameters.itemResourceId;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section section : mSections) {
            int total = section.getSectionItemsTotal();
            if (position < total) {
                if (section.hasHeader()) {
                    if (position == 0) {
                        section.onBindHeaderViewHolder(holder);
                        return;
                    }
                    position--;
                }
                section.onBindItemViewHolder(holder, position);
                return;
            }
            position -= total;
        }
    }
}
